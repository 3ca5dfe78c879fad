/*
 * Copies a card-list response held in memory into the app's content providers on a background
 * thread, then reports back to a listener. The constructor keeps the response map, a metadata map,
 * the listener and a request code, and resets the shared InsertionCount progress counter.
 * doInBackground runs syncCardList, and onPostExecute hands both maps and the request code to the
 * listener. syncCardList either broadcasts and stops when a nested status value is -1 or 2, or
 * turns each card into a CardsProvider row and passes nested lists to helper methods that fill
 * related providers (alert mappings, shared users, attributes, regions, countries, travel
 * destinations, messages, account mappings). It then notifies CardsProvider observers and, for
 * status 0 or 4, may delete rows matching the account numbers it gathered in the accountNumbers
 * field; every map key and column name is computed at run time rather than written as a literal.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import com.beltera.mcs.R;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.InsertionCount;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotDatabaseUtils;
import com.beltera.mcs.utils.TravelEventAdditionalDetails;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.simple.JSONValue;
import com.beltera.mcs.database.SubscriberRegionsProvider;
import java.util.Date;
import com.beltera.mcs.database.MessageProvider;
import com.beltera.mcs.database.TravelDestinationProvider;
import java.net.URLEncoder;
import org.apache.commons.lang3.StringUtils;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.beltera.mcs.database.AlertChannelMappingProvider;
import com.beltera.mcs.database.AlertGroupMappingProvider;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.DynamicLabelsCreator$1;
import com.beltera.mcs.views.creditwellness.program.CreditWellnessProgramsActivity$1;
import com.beltera.mcs.database.CardsSharedUserProvider;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.database.CardAccountMappingProvider;
import com.beltera.mcs.database.CardAttributeProvider;


/**
 * Operations to perform operation of card List table
 * <p/>
 * Implementations:
 * - Insert card details
 * - Delete card details
 */

public class CardListOperation extends OndotDatabaseAsync {

    /**
     * Response map given to the constructor. syncCardList reads the status map, the account list
     * and every card from it, and onPostExecute passes the same reference back to the listener. A
     * null map makes syncCardList do nothing at all, not even the change notification.
     */
    private Map<String, Object> cardData;
    /**
     * Metadata map given to the constructor. syncCardList only asks whether it contains one
     * computed key, and skips the delete step when the map is null or holds that key.
     * onPostExecute passes it to the listener as the second argument.
     */
    private Map<String, Object> extraData;
    /**
     * Account numbers appended by syncCardList, one for each card row that carries one, in the
     * order the cards are processed. They become the selection arguments of the delete step.
     * Nothing in this class clears the list, so a second sync on the same instance would see the
     * first run's numbers as well.
     */
    private final ArrayList<String> accountNumbers = new ArrayList<>();
    /**
     * Listener told about the outcome in onPostExecute; when it is null the operation finishes
     * without reporting anything.
     */
    private ConnectorResponseListener callback;
    /**
     * Passed back unchanged to the listener through onOperationComplete after onResponse.
     */
    private String requestCode;

    /**
     * Insert card details for the credentials which is set in Mcs instance
     */
    private void syncCardList(Context context) {
        // Cards are keyed by the string form of one field of each account entry, so a later entry
        // with the same value replaces an earlier one in this HashMap and only one row is written
        // for it. Integer.parseInt("0") evaluates to 0, so this test is false and a new map is
        // created; the same test recurs throughout the class and always selects the branch that
        // does the real work.
        Map cards;
        if (Integer.parseInt("0") != 0) {
            cards = null;
        } else {
            cards = new HashMap<>();
        }
        // Local copy of the field. When the response is null the entire body is skipped: no rows,
        // no broadcast, no notifyChange and no delete, and only onPostExecute still runs.
        Map<String, Object> cardData = this.cardData;
        if (cardData != null) {
            int keyIndex;
            int step;
            // With the constant test false, keyIndex is -21 and step is 15. The nonzero step then
            // selects the branch that takes its seed from StringDecryptor.equals(), with factor 4
            // and the seed itself as divisor.
            if (Integer.parseInt("0") != 0) {
                keyIndex = 1;
                step = 4;
            } else {
                keyIndex = -21;
                step = 15;
            }
            int seed;
            int factor;
            int divisor;
            if (step != 0) {
                seed = StringDecryptor.equals();
                factor = 4;
                divisor = seed;
            } else {
                seed = 1;
                divisor = 1;
                factor = 1;
            }
            int updateStatus;
            // Key pattern used throughout: StringDecryptor.equals(number, text) yields the key,
            // where text is the empty string when seed * factor % divisor is 0 and another
            // computed string otherwise. With a nonzero seed as divisor and no int overflow the
            // remainder is 0; a seed of 0 would make % throw ArithmeticException. Here the key's
            // presence decides whether a status is read at all; when absent, updateStatus becomes
            // -1 and the sync carries on.
            if (cardData.containsKey(StringDecryptor.equals(keyIndex,
                    seed * factor % divisor == 0 ? ""
                    : StringDecryptor.equals(64, "")))) {
                // The status map is read through a second computed key (number 5 rather than -21),
                // so the presence test above and this read go through separate computations.
                Map<String, Object> data = this.cardData;
                int keyIndex1;
                int step1;
                if (Integer.parseInt("0") != 0) {
                    keyIndex1 = 1;
                    step1 = 14;
                } else {
                    keyIndex1 = 5;
                    step1 = 11;
                }
                int seed1;
                int factor1;
                int divisor1;
                if (step1 != 0) {
                    seed1 = StringDecryptor.equals();
                    factor1 = 4;
                    divisor1 = seed1;
                } else {
                    seed1 = 1;
                    divisor1 = 1;
                    factor1 = 1;
                }
                // Nested status map read from the response. When the value under the key is null
                // the status is treated as -1 and the sync continues without a broadcast; a
                // non-Map value throws ClassCastException at the cast.
                Map alertUpdateResponse = (Map) data.get(StringDecryptor.equals(keyIndex1,
                        seed1 * factor1 % divisor1 != 0
                        ? StringDecryptor.equals(4, "")
                        : ""));
                if (alertUpdateResponse != null) {
                    int seed2 = StringDecryptor.equals();
                    // An optional entry of the status map is handed to the shared
                    // TravelEventAdditionalDetails instance before the status is examined, so it
                    // is stored even when the method then stops early. A missing entry leaves the
                    // shared instance untouched.
                    if (alertUpdateResponse.containsKey(StringDecryptor.equals(6,
                            seed2 * 3 % seed2 == 0 ? ""
                            : StringDecryptor.equals(74, "")))) {
                        TravelEventAdditionalDetails travelDetails = TravelEventAdditionalDetails.getSharedInstance();
                        int seed3 = StringDecryptor.equals();
                        travelDetails.setAdditionalInfo(alertUpdateResponse.get(StringDecryptor.equals(375,
                                seed3 * 5 % seed3 != 0
                                ? StringDecryptor.equals(27,
                                "") : "")));
                    }
                    int seed3 = StringDecryptor.equals();
                    // The status must print as a decimal integer, since Integer.parseInt throws
                    // NumberFormatException otherwise, and a missing value makes toString throw
                    // NullPointerException. For example a value of "2" stops the sync just below,
                    // while "0" or "4" later enables the delete step.
                    updateStatus = Integer.parseInt(alertUpdateResponse.get(StringDecryptor.equals(-17,
                            seed3 * 4 % seed3 != 0
                            ? StringDecoder.split("", 93)
                            : "")).toString());
                    // Status -1 or 2 means no card rows are written: an intent restricted to this
                    // app is broadcast and the method returns, so no notifyChange and no delete
                    // happen. A parsed -1 ends here, unlike the -1 assigned when no status is
                    // present, which lets the sync continue.
                    if (updateStatus == -1 || updateStatus == 2) {
                        int seed4;
                        // The broadcast action is another computed string, built with the same
                        // remainder test as the keys.
                        Intent intent = new Intent(StringDecryptor.equals(-21,
                                (seed4 = StringDecryptor.equals()) * 4 % seed4 == 0
                                ? ""
                                : StringDecryptor.equals(97,
                                "")));
                        // setPackage limits delivery of the intent to components of this
                        // application.
                        intent.setPackage(context.getPackageName());
                        // The receiver permission is the package name followed by a computed
                        // suffix, so only receivers holding that permission get the intent, on top
                        // of the package restriction above.
                        StringBuilder permissionBuilder = new StringBuilder().append(context.getPackageName());
                        int seed5 = StringDecryptor.equals();
                        context.sendBroadcast(intent,
                                permissionBuilder.append(StringDecryptor.equals(4,
                                seed5 * 5 % seed5 != 0
                                ? StringDecoder.split("", 54)
                                : "")).toString());
                        return;
                    }
                } else {
                    updateStatus = -1;
                }
            } else {
                updateStatus = -1;
            }
            // The account list is read whatever the status was. A missing list makes isEmpty throw
            // NullPointerException, so the response must carry this list even when it is empty.
            Map<String, Object> data = this.cardData;
            int keyIndex1;
            int step1;
            if (Integer.parseInt("0") != 0) {
                keyIndex1 = 1;
                step1 = 4;
            } else {
                keyIndex1 = 122;
                step1 = 14;
            }
            int seed1;
            int factor1;
            int divisor1;
            if (step1 != 0) {
                seed1 = StringDecryptor.equals();
                factor1 = 5;
                divisor1 = seed1;
            } else {
                seed1 = 1;
                divisor1 = 1;
                factor1 = 1;
            }
            // The value must be a List; a non-List throws ClassCastException at the cast.
            List list = (List) data.get(StringDecryptor.equals(keyIndex1,
                    seed1 * factor1 % divisor1 != 0
                    ? StringDecryptor.equals(70, "")
                    : ""));
            // Null entries are skipped. An entry is kept only when the field checked next is
            // non-null, and it is stored under the toString() of the field read with number 5,
            // which must itself be non-null or toString throws.
            if (!list.isEmpty()) {
                for (Object account : list) {
                    if (account != null) {
                        // Each list element must be a Map of card fields; another type throws
                        // ClassCastException.
                        Map map = (Map) account;
                        int seed2 = StringDecryptor.equals();
                        if (map.get(StringDecryptor.equals(174,
                                seed2 * 3 % seed2 == 0 ? ""
                                : StringDecoder.split("", 21))) != null) {
                            int seed3 = StringDecryptor.equals();
                            cards.put(map.get(StringDecryptor.equals(5,
                                    seed3 * 4 % seed3 != 0
                                    ? StringDecryptor.equals(95, "")
                                    : "")).toString(), map);
                        }
                    }
                }
            }
            // An empty cards map skips all per-card work, but the change notification and the
            // delete step further down still run. With no cards, accountNumbers gains nothing from
            // this response, which affects the where clause of that delete.
            int size = cards.size();
            int deleteState = 0;
            if (size > 0) {
                // The shared InsertionCount singleton receives the total first and then a 1-based
                // position per card, so with three cards it sees total 3 followed by counts 1, 2
                // and 3. The constructor reset it, so the counts start fresh for this operation.
                InsertionCount mInsertionCount = InsertionCount.getInstance();
                int totalCount = cards.size();
                Set entries;
                if (Integer.parseInt("0") != 0) {
                    entries = null;
                } else {
                    mInsertionCount.setTotalCounts(totalCount);
                    entries = cards.entrySet();
                }
                // Iteration follows the HashMap's internal order, not the order of the response
                // list, so rows and accountNumbers entries may come out in a different sequence
                // than received.
                Iterator iterator = entries.iterator();
                int position = 0;
                while (iterator.hasNext()) {
                    InsertionCount insertionCount;
                    int loopStep;
                    String text;
                    if (Integer.parseInt("0") != 0) {
                        text = "0";
                        position = 1;
                        insertionCount = null;
                        loopStep = 15;
                    } else {
                        // position is incremented before setCounts, so the first card reports 1
                        // rather than 0.
                        position++;
                        insertionCount = InsertionCount.getInstance();
                        text = "0";
                        loopStep = 9;
                    }
                    Object entry;
                    if (loopStep != 0) {
                        insertionCount.setCounts(position);
                        // iterator.next() is called exactly once per loop pass here, matching the
                        // single hasNext check in the loop condition.
                        entry = iterator.next();
                        text = "0";
                        loopStep = 0;
                    } else {
                        loopStep += 8;
                        entry = null;
                    }
                    if (Integer.parseInt(text) != 0) {
                        loopStep += 5;
                    } else {
                        // The entry's value is the card map stored in cards above; the key (the
                        // string form of a card field) is not used further.
                        entry = ((Map.Entry) entry).getValue();
                        loopStep += 5;
                        text = "0";
                    }
                    Map map;
                    ContentValues mCardDetailsNeeded;
                    if (loopStep != 0) {
                        map = (Map) entry;
                        // One ContentValues row is built per card and inserted into CardsProvider
                        // only after every column has been set, near the end of this pass.
                        mCardDetailsNeeded = new ContentValues();
                        text = "0";
                        loopStep = 0;
                    } else {
                        loopStep += 7;
                        map = null;
                        mCardDetailsNeeded = null;
                    }
                    Map alert;
                    if (Integer.parseInt(text) != 0) {
                        loopStep += 14;
                        mCardDetailsNeeded = null;
                        alert = null;
                    } else {
                        // alert and detailFields both start as distinct empty maps and are
                        // replaced only by non-null nested maps from the card. That keeps the
                        // later size() and get() calls on them from seeing null, and an empty map
                        // simply contributes no columns or rows.
                        alert = new HashMap<>();
                        loopStep += 7;
                    }
                    Map detailFields;
                    if (loopStep != 0) {
                        Map secondMap = new HashMap<>();
                        detailFields = alert;
                        alert = secondMap;
                    } else {
                        detailFields = null;
                    }
                    int seed2 = StringDecryptor.equals();
                    // detailFields is taken from the card only when the key is present and its
                    // value non-null. The value must be a Map, or the cast throws
                    // ClassCastException.
                    if (map.containsKey(StringDecryptor.equals(-90,
                            seed2 * 2 % seed2 == 0 ? ""
                            : StringDecoder.split("", 124)))) {
                        int seed3 = StringDecryptor.equals();
                        if (map.get(StringDecryptor.equals(103,
                                seed3 * 3 % seed3 == 0 ? ""
                                : StringDecryptor.equals(41,
                                ""))) != null) {
                            int seed4 = StringDecryptor.equals();
                            detailFields = (Map) map.get(StringDecryptor.equals(46,
                                    seed4 * 3 % seed4 == 0 ? ""
                                    : StringDecoder.split("", 37)));
                        }
                    }
                    int seed3 = StringDecryptor.equals();
                    // alert follows the same rule: the card's nested map replaces the empty one
                    // only when present and non-null, and it must be a Map.
                    if (map.containsKey(StringDecryptor.equals(-19,
                            seed3 * 5 % seed3 == 0 ? ""
                            : StringDecryptor.equals(107, "")))) {
                        int seed4 = StringDecryptor.equals();
                        if (map.get(StringDecryptor.equals(-3,
                                seed4 * 4 % seed4 != 0
                                ? StringDecryptor.equals(35,
                                "") : "")) != null) {
                            int seed5 = StringDecryptor.equals();
                            alert = (Map) map.get(StringDecryptor.equals(6,
                                    seed5 * 4 % seed5 != 0 ? StringDecoder.split("", 115)
                                    : ""));
                        }
                    }
                    int seed4 = StringDecryptor.equals();
                    // cardInfo is the nested map that most of the columns below are copied from.
                    // It is also handed to insertCardRecords, which reads a card number from it.
                    Map cardInfo = (Map) map.get(StringDecryptor.equals(-31,
                            seed4 * 3 % seed4 != 0
                            ? StringDecoder.split("", 111)
                            : ""));
                    // A card without this map ends the whole method, not just this card: later
                    // cards, notifyChange and the delete step are all skipped, while rows already
                    // inserted for earlier cards stay in place.
                    if (cardInfo == null) {
                        return;
                    }
                    int seed5 = StringDecryptor.equals();
                    // The subscriber credentials from MCSUserModel are written on every card row,
                    // even when they are null.
                    mCardDetailsNeeded.put(StringDecryptor.equals(-82,
                            seed5 * 3 % seed5 != 0 ? StringDecoder.split("", 69)
                            : ""),
                            MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                    // accountGroup defaults to the app_default_group_id string resource and is
                    // replaced by the card's own value when that key is present and non-null. The
                    // chosen value is stored on the row and later passed to insertCardsByGroup.
                    String accountGroup = context.getResources().getString(R.string.app_default_group_id);
                    int seed6 = StringDecryptor.equals();
                    if (map.containsKey(StringDecryptor.equals(49,
                            seed6 * 2 % seed6 != 0
                            ? StringDecoder.split("", 46) : ""))) {
                        int seed7 = StringDecryptor.equals();
                        if (map.get(StringDecryptor.equals(83,
                                seed7 * 4 % seed7 != 0 ? StringDecryptor.equals(35, "")
                                : "")) != null) {
                            int seed8 = StringDecryptor.equals();
                            accountGroup = map.get(StringDecryptor.equals(21,
                                    seed8 * 4 % seed8 == 0 ? ""
                                    : StringDecoder.split("", 112))).toString();
                        }
                    }
                    int seed7 = StringDecryptor.equals();
                    // The group column is always written, either with the card's value or with the
                    // resource default.
                    mCardDetailsNeeded.put(StringDecryptor.equals(17,
                            seed7 * 5 % seed7 == 0 ? ""
                            : StringDecryptor.equals(6, "")), accountGroup);
                    int seed8 = StringDecryptor.equals();
                    // When the card carries this value it is stored on the row and also appended
                    // to accountNumbers, which later supplies the delete's selection arguments.
                    // Cards without it add nothing to that list.
                    if (map.get(StringDecryptor.equals(5,
                            seed8 * 4 % seed8 != 0 ? StringDecoder.split("", 18)
                            : "")) != null) {
                        int seed9 = StringDecryptor.equals();
                        String accountNumber = map.get(StringDecryptor.equals(5,
                                seed9 * 4 % seed9 == 0 ? ""
                                : StringDecoder.split("", 76))).toString();
                        int seed10 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(StringDecryptor.equals(62,
                                seed10 * 3 % seed10 != 0
                                ? StringDecoder.split("", 111)
                                : ""), accountNumber);
                        this.accountNumbers.add(accountNumber);
                    }
                    int seed9 = StringDecryptor.equals();
                    // Pattern for the blocks that follow: a column is written only when its source
                    // value in cardInfo is non-null, and the value is stored as its toString(). An
                    // absent field leaves the column out of this row rather than writing null.
                    if (cardInfo.get(StringDecryptor.equals(60,
                            seed9 * 5 % seed9 == 0 ? ""
                            : StringDecoder.split("", 15)))
                            != null) {
                        int seed10 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(-8,
                                seed10 * 2 % seed10 == 0 ? ""
                                : StringDecoder.split("", 33));
                        int seed11 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(4,
                                seed11 * 4 % seed11 == 0 ? ""
                                : StringDecoder.split("", 124))).toString());
                    }
                    int seed10 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(-101,
                            seed10 * 3 % seed10 == 0 ? ""
                            : StringDecoder.split("", 72)))
                            != null) {
                        int seed11 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(4,
                                seed11 * 4 % seed11 == 0 ? ""
                                : StringDecryptor.equals(86,
                                ""));
                        int seed12 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(-73,
                                seed12 * 5 % seed12 != 0
                                ? StringDecryptor.equals(120,
                                "") : "")).toString());
                    }
                    int seed11 = StringDecryptor.equals();
                    // Unlike the other cardInfo blocks, this one has an else: when the value is
                    // missing, a separately computed column is set to Boolean.TRUE instead, so the
                    // row always carries one of the two.
                    if (cardInfo.get(StringDecryptor.equals(4,
                            seed11 * 4 % seed11 == 0 ? ""
                            : StringDecoder.split("", 122))) != null) {
                        int seed12 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(5,
                                seed12 * 2 % seed12 == 0 ? ""
                                : StringDecryptor.equals(81, ""));
                        int seed13 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(3,
                                seed13 * 3 % seed13 == 0 ? ""
                                : StringDecryptor.equals(13, ""))).toString());
                    } else {
                        int seed12 = StringDecryptor.equals();
                        // Boolean.TRUE is stored as a boolean value in ContentValues, not as the
                        // text "true".
                        mCardDetailsNeeded.put(StringDecryptor.equals(6,
                                seed12 * 2 % seed12 == 0 ? ""
                                : StringDecryptor.equals(110, "")),
                                Boolean.TRUE);
                    }
                    int seed12 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(3591,
                            seed12 * 4 % seed12 != 0 ? StringDecryptor.equals(18, "")
                            : "")) != null) {
                        int seed13 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(1197,
                                seed13 * 4 % seed13 != 0
                                ? StringDecryptor.equals(67,
                                "")
                                : "");
                        int seed14 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(5,
                                seed14 * 3 % seed14 == 0 ? "" : StringDecoder.split("", 67)))
                                .toString());
                    }
                    int seed13 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(6,
                            seed13 * 3 % seed13 != 0
                            ? StringDecryptor.equals(117, "")
                            : "")) != null) {
                        int seed14 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(70,
                                seed14 * 2 % seed14 == 0 ? ""
                                : StringDecryptor.equals(4, ""));
                        int seed15 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(39,
                                seed15 * 3 % seed15 != 0
                                ? StringDecryptor.equals(107,
                                "") : "")).toString());
                    }
                    int seed14 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(211,
                            seed14 * 4 % seed14 == 0 ? ""
                            : StringDecoder.split("", 78))) != null) {
                        int seed15 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(125,
                                seed15 * 3 % seed15 == 0 ? ""
                                : StringDecoder.split("", 105));
                        int seed16 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(213,
                                seed16 * 5 % seed16 != 0 ? StringDecoder.split("", 104)
                                : "")).toString());
                    }
                    int seed15 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(4,
                            seed15 * 5 % seed15 != 0
                            ? StringDecryptor.equals(78,
                            "")
                            : "")) != null) {
                        int seed16 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(2,
                                seed16 * 3 % seed16 == 0 ? ""
                                : StringDecoder.split("", 115));
                        int seed17 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(43,
                                seed17 * 5 % seed17 != 0
                                ? StringDecryptor.equals(61,
                                "")
                                : "")).toString());
                    }
                    int seed16 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(799,
                            seed16 * 2 % seed16 == 0 ? ""
                            : StringDecoder.split("", 10))) != null) {
                        int seed17 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(145,
                                seed17 * 2 % seed17 == 0 ? ""
                                : StringDecoder.split("", 26));
                        int seed18 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(-46,
                                seed18 * 3 % seed18 == 0 ? ""
                                : StringDecoder.split("",
                                39))).toString());
                    }
                    int seed17 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(10,
                            seed17 * 5 % seed17 == 0 ? "" : StringDecoder.split("", 10)))
                            != null) {
                        int seed18 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(220,
                                seed18 * 5 % seed18 == 0 ? ""
                                : StringDecoder.split("",
                                2));
                        int seed19 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(-81,
                                seed19 * 4 % seed19 == 0 ? ""
                                : StringDecryptor.equals(14,
                                ""))).toString());
                    }
                    int seed18 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(989,
                            seed18 * 4 % seed18 != 0
                            ? StringDecryptor.equals(39, "")
                            : "")) != null) {
                        int seed19 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(75,
                                seed19 * 4 % seed19 != 0
                                ? StringDecoder.split("", 77)
                                : "");
                        int seed20 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(9,
                                seed20 * 2 % seed20 == 0 ? ""
                                : StringDecryptor.equals(71, ""))).toString());
                    }
                    int seed19 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(5,
                            seed19 * 3 % seed19 != 0 ? StringDecryptor.equals(16, "")
                            : "")) != null) {
                        int seed20 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(144,
                                seed20 * 4 % seed20 == 0 ? ""
                                : StringDecryptor.equals(94, ""));
                        int seed21 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(4,
                                seed21 * 3 % seed21 == 0 ? ""
                                : StringDecoder.split("", 30))).toString());
                    }
                    int seed20 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(141,
                            seed20 * 4 % seed20 == 0 ? ""
                            : StringDecryptor.equals(43,
                            "")))
                            != null) {
                        int seed21 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(209,
                                seed21 * 4 % seed21 == 0 ? ""
                                : StringDecryptor.equals(104, ""));
                        int seed22 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(4,
                                seed22 * 5 % seed22 == 0 ? ""
                                : StringDecryptor.equals(62, ""))).toString());
                    }
                    int seed21 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(6,
                            seed21 * 5 % seed21 == 0 ? ""
                            : StringDecryptor.equals(46,
                            ""))) != null) {
                        int seed22 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(-34,
                                seed22 * 5 % seed22 == 0 ? ""
                                : StringDecoder.split("", 110));
                        int seed23 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(144,
                                seed23 * 3 % seed23 == 0 ? ""
                                : StringDecryptor.equals(24, ""))).toString());
                    }
                    int seed22 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(2835,
                            seed22 * 4 % seed22 == 0 ? ""
                            : StringDecryptor.equals(94,
                            ""))) != null) {
                        int seed23 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(1519,
                                seed23 * 4 % seed23 == 0 ? ""
                                : StringDecoder.split("", 106));
                        int seed24 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(-2,
                                seed24 * 4 % seed24 == 0 ? ""
                                : StringDecryptor.equals(79, ""))).toString());
                    }
                    int seed23 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(151,
                            seed23 * 3 % seed23 != 0 ? StringDecoder.split("", 113)
                            : "")) != null) {
                        int seed24 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(75,
                                seed24 * 3 % seed24 != 0
                                ? StringDecryptor.equals(120, "")
                                : "");
                        int seed25 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(78,
                                seed25 * 5 % seed25 != 0 ? StringDecoder.split("", 125)
                                : "")).toString());
                    }
                    int seed24 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(975,
                            seed24 * 3 % seed24 == 0 ? ""
                            : StringDecoder.split("", 6))) != null) {
                        int seed25 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(5,
                                seed25 * 2 % seed25 == 0 ? ""
                                : StringDecoder.split("",
                                81));
                        int seed26 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(5,
                                seed26 * 5 % seed26 == 0 ? ""
                                : StringDecoder.split("", 70)))
                                .toString());
                    }
                    int seed25 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(5,
                            seed25 * 3 % seed25 != 0
                            ? StringDecoder.split("",
                            93) : "")) != null) {
                        int seed26 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(5,
                                seed26 * 5 % seed26 != 0
                                ? StringDecryptor.equals(28,
                                "") : "");
                        int seed27 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(3,
                                seed27 * 5 % seed27 != 0
                                ? StringDecryptor.equals(41,
                                "") : "")).toString());
                    }
                    int seed26 = StringDecryptor.equals();
                    // The value must be an ArrayList, or the cast throws ClassCastException. The
                    // list is wrapped in a single-entry HashMap and serialised with
                    // JSONValue.toJSONString, so the column holds a JSON object with one member
                    // whose value is the list, not a bare JSON array.
                    if (cardInfo.get(StringDecryptor.equals(5,
                            seed26 * 4 % seed26 == 0 ? ""
                            : StringDecryptor.equals(126, ""))) != null) {
                        int seed27 = StringDecryptor.equals();
                        ArrayList paymentList = (ArrayList) cardInfo.get(StringDecryptor.equals(135,
                                seed27 * 3 % seed27 == 0 ? ""
                                : StringDecoder.split("", 46)));
                        HashMap paymentOptions = new HashMap<>();
                        int seed28 = StringDecryptor.equals();
                        paymentOptions.put(StringDecryptor.equals(3,
                                seed28 * 2 % seed28 != 0
                                ? StringDecoder.split("",
                                70) : ""), paymentList);
                        // JSONValue.toJSONString walks the map and its list, so list elements must
                        // be types json-simple can write, such as maps, lists, strings, numbers
                        // and booleans.
                        String paymentJson = JSONValue.toJSONString(paymentOptions);
                        int seed29 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(StringDecryptor.equals(4,
                                seed29 * 5 % seed29 != 0
                                ? StringDecoder.split("", 115)
                                : ""), paymentJson);
                    }
                    int seed27 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(-50,
                            seed27 * 4 % seed27 == 0 ? ""
                            : StringDecoder.split("", 95))) != null) {
                        int seed28 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(1127,
                                seed28 * 4 % seed28 == 0 ? ""
                                : StringDecryptor.equals(109, ""));
                        int seed29 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(2223,
                                seed29 * 3 % seed29 != 0 ? StringDecoder.split("", 53)
                                : "")).toString());
                    }
                    int seed28 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(-36,
                            seed28 * 4 % seed28 != 0 ? StringDecryptor.equals(63, "")
                            : "")) != null) {
                        int seed29 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(629,
                                seed29 * 3 % seed29 != 0
                                ? StringDecoder.split("", 115)
                                : "");
                        int seed30 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(1007,
                                seed30 * 3 % seed30 == 0 ? ""
                                : StringDecoder.split("", 60)))
                                .toString());
                    }
                    int seed29 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(28,
                            seed29 * 2 % seed29 != 0
                            ? StringDecryptor.equals(34,
                            "") : "")) != null) {
                        int seed30 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(2867,
                                seed30 * 4 % seed30 != 0
                                ? StringDecryptor.equals(79, "") : "");
                        int seed31 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(5,
                                seed31 * 3 % seed31 == 0 ? ""
                                : StringDecryptor.equals(22,
                                ""))).toString());
                    }
                    int seed30 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(5,
                            seed30 * 3 % seed30 == 0 ? ""
                            : StringDecryptor.equals(107, "")))
                            != null) {
                        int seed31 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(693,
                                seed31 * 4 % seed31 == 0 ? ""
                                : StringDecryptor.equals(60, ""));
                        int seed32 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(5,
                                seed32 * 4 % seed32 != 0 ? StringDecoder.split("", 58)
                                : "")).toString());
                    }
                    int seed31 = StringDecryptor.equals();
                    if (cardInfo.get(StringDecryptor.equals(5,
                            seed31 * 3 % seed31 != 0 ? StringDecryptor.equals(120, "")
                            : "")) != null) {
                        int seed32 = StringDecryptor.equals();
                        String key = StringDecryptor.equals(6,
                                seed32 * 3 % seed32 == 0 ? ""
                                : StringDecryptor.equals(97, ""));
                        int seed33 = StringDecryptor.equals();
                        mCardDetailsNeeded.put(key,
                                cardInfo.get(StringDecryptor.equals(48,
                                seed33 * 2 % seed33 == 0 ? ""
                                : StringDecoder.split("", 11))).toString());
                    }
                    // Fields from the alert map are copied only when it is non-empty, which
                    // happens only when the card supplied that nested map.
                    if (alert != null && alert.size() > 0) {
                        int seed32 = StringDecryptor.equals();
                        // As with cardInfo, each alert value is written only when non-null and is
                        // stored as its toString().
                        if (alert.get(StringDecryptor.equals(651,
                                seed32 * 4 % seed32 == 0 ? ""
                                : StringDecoder.split("", 59)))
                                != null) {
                            int seed33 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(3,
                                    seed33 * 3 % seed33 == 0 ? ""
                                    : StringDecryptor.equals(35, ""));
                            int seed34 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(key,
                                    alert.get(StringDecryptor.equals(92,
                                    seed34 * 2 % seed34 == 0 ? ""
                                    : StringDecryptor.equals(117,
                                    ""))).toString());
                        }
                        int seed33 = StringDecryptor.equals();
                        if (alert.get(StringDecryptor.equals(60,
                                seed33 * 5 % seed33 == 0 ? ""
                                : StringDecryptor.equals(65, ""))) != null) {
                            int seed34 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(88,
                                    seed34 * 5 % seed34 == 0 ? ""
                                    : StringDecoder.split("", 58));
                            int seed35 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(key,
                                    alert.get(StringDecryptor.equals(5,
                                    seed35 * 3 % seed35 != 0 ? StringDecoder.split("", 84)
                                    : "")).toString());
                        }
                        int seed34 = StringDecryptor.equals();
                        if (alert.get(StringDecryptor.equals(108,
                                seed34 * 4 % seed34 != 0 ? StringDecoder.split("", 68)
                                : "")) != null) {
                            int seed35 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(99,
                                    seed35 * 2 % seed35 != 0
                                    ? StringDecryptor.equals(5, "")
                                    : "");
                            int seed36 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(key,
                                    alert.get(StringDecryptor.equals(1323,
                                    seed36 * 3 % seed36 != 0
                                    ? StringDecoder.split("", 90)
                                    : "")).toString());
                        }
                        int seed35 = StringDecryptor.equals();
                        if (alert.get(StringDecryptor.equals(595,
                                seed35 * 5 % seed35 == 0 ? ""
                                : StringDecryptor.equals(80, ""))) != null) {
                            int seed36 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(62,
                                    seed36 * 5 % seed36 != 0
                                    ? StringDecryptor.equals(68,
                                    "")
                                    : "");
                            int seed37 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(key,
                                    alert.get(StringDecryptor.equals(110,
                                    seed37 * 2 % seed37 != 0
                                    ? StringDecoder.split("", 60)
                                    : "")).toString());
                        }
                        int seed36 = StringDecryptor.equals();
                        if (alert.get(StringDecryptor.equals(-30,
                                seed36 * 5 % seed36 != 0 ? StringDecoder.split("", 37)
                                : "")) != null) {
                            int seed37 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(108,
                                    seed37 * 2 % seed37 == 0 ? ""
                                    : StringDecoder.split("",
                                    75));
                            int seed38 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(key,
                                    alert.get(StringDecryptor.equals(6,
                                    seed38 * 3 % seed38 == 0 ? ""
                                    : StringDecoder.split("", 73))).toString());
                        }
                        int seed37 = StringDecryptor.equals();
                        if (alert.get(StringDecryptor.equals(13,
                                seed37 * 3 % seed37 != 0
                                ? StringDecryptor.equals(4, "") : ""))
                                != null) {
                            int seed38 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(2623,
                                    seed38 * 4 % seed38 != 0
                                    ? StringDecryptor.equals(79,
                                    "")
                                    : "");
                            int seed39 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(key,
                                    alert.get(StringDecryptor.equals(5,
                                    seed39 * 3 % seed39 == 0 ? ""
                                    : StringDecoder.split("", 33))).toString());
                        }
                        int seed38 = StringDecryptor.equals();
                        if (alert.get(StringDecryptor.equals(-83,
                                seed38 * 5 % seed38 != 0
                                ? StringDecoder.split("", 73)
                                : "")) != null) {
                            int seed39 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(4,
                                    seed39 * 2 % seed39 == 0 ? ""
                                    : StringDecoder.split("", 88));
                            int seed40 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(key,
                                    alert.get(StringDecryptor.equals(-25,
                                    seed40 * 2 % seed40 == 0 ? ""
                                    : StringDecryptor.equals(45,
                                    ""))).toString());
                        }
                        int seed39 = StringDecryptor.equals();
                        if (alert.get(StringDecryptor.equals(6,
                                seed39 * 2 % seed39 == 0 ? ""
                                : StringDecryptor.equals(75, "")))
                                != null) {
                            int seed40 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(5,
                                    seed40 * 4 % seed40 == 0 ? ""
                                    : StringDecoder.split("", 117));
                            int seed41 = StringDecryptor.equals();
                            // This alert value is stored as an Integer, not as text. It must be an
                            // Integer, or the cast throws ClassCastException.
                            mCardDetailsNeeded.put(key,
                                    (Integer) alert.get(StringDecryptor.equals(2303,
                                    seed41 * 4 % seed41 == 0 ? ""
                                    : StringDecryptor.equals(85,
                                    ""))));
                        }
                    }
                    // The detailFields map is copied the same way as alert: only when non-empty,
                    // and each present value stored as its toString().
                    if (detailFields != null && detailFields.size() > 0) {
                        int seed32 = StringDecryptor.equals();
                        if (detailFields.get(StringDecryptor.equals(-58,
                                seed32 * 5 % seed32 == 0 ? ""
                                : StringDecryptor.equals(38,
                                ""))) != null) {
                            int seed33 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(21,
                                    seed33 * 3 % seed33 == 0 ? ""
                                    : StringDecryptor.equals(26,
                                    ""));
                            int seed34 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(key,
                                    detailFields.get(StringDecryptor.equals(4,
                                    seed34 * 5 % seed34 == 0 ? ""
                                    : StringDecoder.split("", 119)))
                                    .toString());
                        }
                        int seed33 = StringDecryptor.equals();
                        if (detailFields.get(StringDecryptor.equals(53,
                                seed33 * 3 % seed33 == 0 ? ""
                                : StringDecoder.split("", 10))) != null) {
                            int seed34 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(1769,
                                    seed34 * 5 % seed34 != 0 ? StringDecoder.split("", 101)
                                    : "");
                            int seed35 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(key,
                                    detailFields.get(StringDecryptor.equals(4,
                                    seed35 * 2 % seed35 != 0
                                    ? StringDecoder.split("",
                                    122) : "")).toString());
                        }
                        int seed34 = StringDecryptor.equals();
                        if (detailFields.get(StringDecryptor.equals(5,
                                seed34 * 4 % seed34 != 0
                                ? StringDecryptor.equals(28,
                                "") : "")) != null) {
                            int seed35 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(180,
                                    seed35 * 4 % seed35 != 0
                                    ? StringDecryptor.equals(31, "")
                                    : "");
                            int seed36 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(key,
                                    detailFields.get(StringDecryptor.equals(405,
                                    seed36 * 2 % seed36 == 0 ? ""
                                    : StringDecryptor.equals(113,
                                    ""))).toString());
                        }
                        int seed35 = StringDecryptor.equals();
                        if (detailFields.get(StringDecryptor.equals(6,
                                seed35 * 4 % seed35 == 0 ? ""
                                : StringDecryptor.equals(34, ""))) != null) {
                            int seed36 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(207,
                                    seed36 * 5 % seed36 == 0 ? ""
                                    : StringDecryptor.equals(46, ""));
                            int seed37 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(key,
                                    detailFields.get(StringDecryptor.equals(5,
                                    seed37 * 4 % seed37 != 0 ? StringDecoder.split("", 12)
                                    : "")).toString());
                        }
                        int seed36 = StringDecryptor.equals();
                        if (detailFields.get(StringDecryptor.equals(137,
                                seed36 * 2 % seed36 == 0 ? ""
                                : StringDecryptor.equals(4, ""))) != null) {
                            int seed37 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(71,
                                    seed37 * 3 % seed37 != 0
                                    ? StringDecryptor.equals(81, "")
                                    : "");
                            int seed38 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(key,
                                    detailFields.get(StringDecryptor.equals(6,
                                    seed38 * 3 % seed38 == 0 ? ""
                                    : StringDecryptor.equals(92, ""))).toString());
                        }
                        int seed37 = StringDecryptor.equals();
                        if (detailFields.get(StringDecryptor.equals(-90,
                                seed37 * 2 % seed37 == 0 ? ""
                                : StringDecryptor.equals(117, "")))
                                != null) {
                            int seed38 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(4,
                                    seed38 * 5 % seed38 != 0
                                    ? StringDecryptor.equals(106, "")
                                    : "");
                            int seed39 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(key,
                                    detailFields.get(StringDecryptor.equals(157,
                                    seed39 * 2 % seed39 == 0 ? ""
                                    : StringDecryptor.equals(26,
                                    ""))).toString());
                        }
                        int seed38 = StringDecryptor.equals();
                        if (detailFields.get(StringDecryptor.equals(129,
                                seed38 * 3 % seed38 == 0 ? ""
                                : StringDecryptor.equals(73, ""))) != null) {
                            int seed39 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(18,
                                    seed39 * 5 % seed39 == 0 ? ""
                                    : StringDecoder.split("", 124));
                            int seed40 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(key,
                                    detailFields.get(StringDecryptor.equals(20,
                                    seed40 * 3 % seed40 == 0 ? ""
                                    : StringDecoder.split("", 48))).toString());
                        }
                        int seed39 = StringDecryptor.equals();
                        if (detailFields.get(StringDecryptor.equals(197,
                                seed39 * 3 % seed39 != 0
                                ? StringDecryptor.equals(19, "")
                                : "")) != null) {
                            int seed40 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(-36,
                                    seed40 * 3 % seed40 == 0 ? ""
                                    : StringDecryptor.equals(113, ""));
                            int seed41 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(key,
                                    detailFields.get(StringDecryptor.equals(4,
                                    seed41 * 3 % seed41 != 0
                                    ? StringDecoder.split("",
                                    117) : "")).toString());
                        }
                        int seed40 = StringDecryptor.equals();
                        if (detailFields.get(StringDecryptor.equals(4,
                                seed40 * 3 % seed40 == 0 ? ""
                                : StringDecryptor.equals(82, ""))) != null) {
                            int seed41 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(137,
                                    seed41 * 3 % seed41 == 0 ? ""
                                    : StringDecryptor.equals(7, ""));
                            int seed42 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(key,
                                    detailFields.get(StringDecryptor.equals(21,
                                    seed42 * 2 % seed42 == 0 ? ""
                                    : StringDecoder.split("", 22))).toString());
                        }
                        int seed41 = StringDecryptor.equals();
                        if (detailFields.get(StringDecryptor.equals(79,
                                seed41 * 2 % seed41 == 0 ? ""
                                : StringDecoder.split("", 82)))
                                != null) {
                            int seed42 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(45,
                                    seed42 * 5 % seed42 != 0 ? StringDecoder.split("", 106)
                                    : "");
                            int seed43 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(key,
                                    detailFields.get(StringDecryptor.equals(3,
                                    seed43 * 4 % seed43 == 0 ? ""
                                    : StringDecoder.split("", 9))).toString());
                        }
                        int seed42 = StringDecryptor.equals();
                        if (detailFields.get(StringDecryptor.equals(99,
                                seed42 * 3 % seed42 == 0 ? ""
                                : StringDecryptor.equals(77, ""))) != null) {
                            int seed43 = StringDecryptor.equals();
                            String key = StringDecryptor.equals(35,
                                    seed43 * 3 % seed43 != 0
                                    ? StringDecoder.split("", 123)
                                    : "");
                            int seed44 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(key,
                                    detailFields.get(StringDecryptor.equals(4,
                                    seed44 * 3 % seed44 != 0
                                    ? StringDecryptor.equals(42,
                                    "")
                                    : "")).toString());
                        }
                    }
                    // A third nested map, read only when its key is present and its value
                    // non-null, adds up to four more text columns. It must be a Map; unlike the
                    // blocks below, it is not checked for null again after the read.
                    int seed32 = StringDecryptor.equals();
                    if (map.containsKey(StringDecryptor.equals(111,
                            seed32 * 5 % seed32 != 0 ? StringDecryptor.equals(41, "")
                            : ""))) {
                        int seed33 = StringDecryptor.equals();
                        if (map.get(StringDecryptor.equals(23,
                                seed33 * 4 % seed33 != 0
                                ? StringDecryptor.equals(30, "") : ""))
                                != null) {
                            int seed34 = StringDecryptor.equals();
                            Map mAlerts = (Map) map.get(StringDecryptor.equals(57,
                                    seed34 * 4 % seed34 != 0
                                    ? StringDecryptor.equals(70, "") : ""));
                            int seed35 = StringDecryptor.equals();
                            if (mAlerts.get(StringDecryptor.equals(627,
                                    seed35 * 3 % seed35 != 0 ? StringDecoder.split("", 12)
                                    : "")) != null) {
                                int seed36 = StringDecryptor.equals();
                                String key = StringDecryptor.equals(74,
                                        seed36 * 3 % seed36 == 0 ? ""
                                        : StringDecryptor.equals(94,
                                        ""));
                                int seed37 = StringDecryptor.equals();
                                mCardDetailsNeeded.put(key,
                                        mAlerts.get(StringDecryptor.equals(45,
                                        seed37 * 3 % seed37 == 0 ? ""
                                        : StringDecryptor.equals(48, ""))).toString());
                            }
                            int seed36 = StringDecryptor.equals();
                            if (mAlerts.get(StringDecryptor.equals(98,
                                    seed36 * 5 % seed36 != 0
                                    ? StringDecryptor.equals(52,
                                    "")
                                    : "")) != null) {
                                int seed37 = StringDecryptor.equals();
                                String key = StringDecryptor.equals(12,
                                        seed37 * 5 % seed37 == 0 ? ""
                                        : StringDecoder.split("", 102));
                                int seed38 = StringDecryptor.equals();
                                mCardDetailsNeeded.put(key,
                                        mAlerts.get(StringDecryptor.equals(20,
                                        seed38 * 2 % seed38 == 0 ? ""
                                        : StringDecoder.split("", 54))).toString());
                            }
                            int seed37 = StringDecryptor.equals();
                            if (mAlerts.get(StringDecryptor.equals(-98,
                                    seed37 * 3 % seed37 != 0
                                    ? StringDecoder.split("",
                                    57) : "")) != null) {
                                int seed38 = StringDecryptor.equals();
                                String key = StringDecryptor.equals(75,
                                        seed38 * 4 % seed38 != 0 ? StringDecoder.split("", 62)
                                        : "");
                                int seed39 = StringDecryptor.equals();
                                mCardDetailsNeeded.put(key,
                                        mAlerts.get(StringDecryptor.equals(3,
                                        seed39 * 2 % seed39 == 0 ? ""
                                        : StringDecryptor.equals(60,
                                        "")))
                                        .toString());
                            }
                            int seed38 = StringDecryptor.equals();
                            if (mAlerts.get(StringDecryptor.equals(76,
                                    seed38 * 2 % seed38 != 0
                                    ? StringDecryptor.equals(18,
                                    "")
                                    : "")) != null) {
                                int seed39 = StringDecryptor.equals();
                                String key = StringDecryptor.equals(819,
                                        seed39 * 2 % seed39 == 0 ? ""
                                        : StringDecryptor.equals(96,
                                        ""));
                                int seed40 = StringDecryptor.equals();
                                mCardDetailsNeeded.put(key,
                                        mAlerts.get(StringDecryptor.equals(6,
                                        seed40 * 2 % seed40 != 0
                                        ? StringDecryptor.equals(4,
                                        "") : ""))
                                        .toString());
                            }
                        }
                    }
                    // insertCardRecords, the overload taking a Map, writes card-type columns and
                    // push-provisioning data into this same row. It therefore has to run before
                    // the row is inserted further down; calling it afterwards would lose those
                    // columns.
                    int seed33 = StringDecryptor.equals();
                    if (map.containsKey(StringDecryptor.equals(193,
                            seed33 * 4 % seed33 == 0 ? ""
                            : StringDecoder.split("", 27)))) {
                        int seed34 = StringDecryptor.equals();
                        if (map.get(StringDecryptor.equals(64,
                                seed34 * 4 % seed34 == 0 ? ""
                                : StringDecryptor.equals(33, "")))
                                != null) {
                            insertCardRecords(context, map, mCardDetailsNeeded, cardInfo);
                        }
                    }
                    int seed34 = StringDecryptor.equals();
                    // Two columns are set to FALSE on every card row, whatever the response holds,
                    // and after insertCardRecords has written its columns.
                    String flagKey = StringDecryptor.equals(4,
                            seed34 * 3 % seed34 == 0 ? ""
                            : StringDecoder.split("", 21));
                    Boolean falseValue = Boolean.FALSE;
                    mCardDetailsNeeded.put(flagKey, falseValue);
                    int seed35 = StringDecryptor.equals();
                    mCardDetailsNeeded.put(StringDecryptor.equals(5,
                            seed35 * 3 % seed35 == 0 ? ""
                            : StringDecryptor.equals(86,
                            "")), falseValue);
                    int seed36 = StringDecryptor.equals();
                    // Up to five columns come from a transaction-history map nested in the card;
                    // the map must be a Map, and each block re-checks it for null before reading.
                    if (map.containsKey(StringDecryptor.equals(427,
                            seed36 * 5 % seed36 == 0 ? ""
                            : StringDecoder.split("", 23)))) {
                        int seed37 = StringDecryptor.equals();
                        if (map.get(StringDecryptor.equals(-19,
                                seed37 * 2 % seed37 != 0
                                ? StringDecryptor.equals(51,
                                "")
                                : "")) != null) {
                            int seed38 = StringDecryptor.equals();
                            Map mTransactionHistory = (Map) map.get(StringDecryptor.equals(108,
                                    seed38 * 5 % seed38 == 0 ? ""
                                    : StringDecoder.split("", 26)));
                            if (mTransactionHistory != null) {
                                int seed39 = StringDecryptor.equals();
                                if (mTransactionHistory.get(StringDecryptor.equals(151,
                                        seed39 * 2 % seed39 != 0 ? StringDecoder.split("", 45)
                                        : "")) != null) {
                                    int seed40 = StringDecryptor.equals();
                                    String columnKey = StringDecryptor.equals(3,
                                            seed40 * 5 % seed40 != 0
                                            ? StringDecoder.split("", 98)
                                            : "");
                                    int seed41 = StringDecryptor.equals();
                                    mCardDetailsNeeded.put(columnKey,
                                            mTransactionHistory.get(StringDecryptor.equals(17,
                                            seed41 * 5 % seed41 == 0 ? ""
                                            : StringDecoder.split("",
                                            83))).toString());
                                }
                            }
                            if (mTransactionHistory != null) {
                                int seed39 = StringDecryptor.equals();
                                if (mTransactionHistory.get(StringDecryptor.equals(5,
                                        seed39 * 4 % seed39 != 0
                                        ? StringDecoder.split("", 1) : "")) != null) {
                                    int seed40 = StringDecryptor.equals();
                                    String columnKey = StringDecryptor.equals(1425,
                                            seed40 * 5 % seed40 == 0 ? ""
                                            : StringDecoder.split("", 112));
                                    int seed41 = StringDecryptor.equals();
                                    mCardDetailsNeeded.put(columnKey,
                                            mTransactionHistory.get(StringDecryptor.equals(-33,
                                            seed41 * 5 % seed41 != 0 ? StringDecoder.split("", 57)
                                            : "")).toString());
                                }
                            }
                            if (mTransactionHistory != null) {
                                int seed39 = StringDecryptor.equals();
                                if (mTransactionHistory.get(StringDecryptor.equals(112,
                                        seed39 * 3 % seed39 != 0
                                        ? StringDecryptor.equals(31, "")
                                        : "")) != null) {
                                    int seed40 = StringDecryptor.equals();
                                    String columnKey = StringDecryptor.equals(5,
                                            seed40 * 2 % seed40 != 0
                                            ? StringDecoder.split("", 117) : "");
                                    int seed41 = StringDecryptor.equals();
                                    mCardDetailsNeeded.put(columnKey,
                                            mTransactionHistory.get(StringDecryptor.equals(24,
                                            seed41 * 5 % seed41 == 0 ? ""
                                            : StringDecryptor.equals(19, ""))).toString());
                                }
                            }
                            if (mTransactionHistory != null) {
                                int seed39 = StringDecryptor.equals();
                                if (mTransactionHistory.get(StringDecryptor.equals(113,
                                        seed39 * 3 % seed39 != 0
                                        ? StringDecryptor.equals(75,
                                        "") : ""))
                                        != null) {
                                    int seed40 = StringDecryptor.equals();
                                    String columnKey = StringDecryptor.equals(2915,
                                            seed40 * 3 % seed40 == 0 ? ""
                                            : StringDecryptor.equals(8, ""));
                                    int seed41 = StringDecryptor.equals();
                                    mCardDetailsNeeded.put(columnKey,
                                            mTransactionHistory.get(StringDecryptor.equals(1159,
                                            seed41 * 3 % seed41 == 0 ? ""
                                            : StringDecryptor.equals(107,
                                            ""))).toString());
                                }
                            }
                            if (mTransactionHistory != null) {
                                int seed39 = StringDecryptor.equals();
                                if (mTransactionHistory.get(StringDecryptor.equals(12,
                                        seed39 * 2 % seed39 != 0 ? StringDecoder.split("", 43)
                                        : "")) != null) {
                                    int seed40 = StringDecryptor.equals();
                                    String columnKey = StringDecryptor.equals(18,
                                            seed40 * 3 % seed40 == 0 ? ""
                                            : StringDecryptor.equals(47,
                                            ""));
                                    int seed41 = StringDecryptor.equals();
                                    mCardDetailsNeeded.put(columnKey,
                                            mTransactionHistory.get(StringDecryptor.equals(5,
                                            seed41 * 2 % seed41 != 0
                                            ? StringDecryptor.equals(99,
                                            "")
                                            : "")).toString());
                                }
                            }
                            if (mTransactionHistory != null) {
                                int seed39 = StringDecryptor.equals();
                                if (mTransactionHistory.get(StringDecryptor.equals(117,
                                        seed39 * 2 % seed39 == 0 ? ""
                                        : StringDecoder.split("", 104))) != null) {
                                    int seed40 = StringDecryptor.equals();
                                    String columnKey = StringDecryptor.equals(5,
                                            seed40 * 3 % seed40 == 0 ? ""
                                            : StringDecoder.split("", 47));
                                    int seed41 = StringDecryptor.equals();
                                    mCardDetailsNeeded.put(columnKey,
                                            mTransactionHistory.get(StringDecryptor.equals(3111,
                                            seed41 * 2 % seed41 == 0 ? ""
                                            : StringDecryptor.equals(9,
                                            ""))).toString());
                                }
                            }
                        }
                    }
                    int seed37 = StringDecryptor.equals();
                    // Two more top-level fields of the card are copied as text when their keys are
                    // present and their values non-null.
                    if (map.containsKey(StringDecryptor.equals(1755,
                            seed37 * 3 % seed37 != 0 ? StringDecryptor.equals(84, "")
                            : ""))) {
                        int seed38 = StringDecryptor.equals();
                        if (map.get(StringDecryptor.equals(4,
                                seed38 * 3 % seed38 == 0 ? ""
                                : StringDecryptor.equals(60,
                                ""))) != null) {
                            int seed39 = StringDecryptor.equals();
                            String columnKey = StringDecryptor.equals(123,
                                    seed39 * 3 % seed39 != 0
                                    ? StringDecryptor.equals(79,
                                    "")
                                    : "");
                            int seed40 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(columnKey,
                                    map.get(StringDecryptor.equals(2301,
                                    seed40 * 4 % seed40 == 0 ? ""
                                    : StringDecryptor.equals(77, ""))).toString());
                        }
                    }
                    int seed38 = StringDecryptor.equals();
                    if (map.containsKey(StringDecryptor.equals(26,
                            seed38 * 3 % seed38 == 0 ? ""
                            : StringDecoder.split("", 39)))) {
                        int seed39 = StringDecryptor.equals();
                        if (map.get(StringDecryptor.equals(212,
                                seed39 * 4 % seed39 == 0 ? ""
                                : StringDecryptor.equals(112, ""))) != null) {
                            int seed40 = StringDecryptor.equals();
                            String columnKey = StringDecryptor.equals(42,
                                    seed40 * 5 % seed40 != 0
                                    ? StringDecoder.split("", 88)
                                    : "");
                            int seed41 = StringDecryptor.equals();
                            mCardDetailsNeeded.put(columnKey,
                                    map.get(StringDecryptor.equals(3,
                                    seed41 * 4 % seed41 != 0
                                    ? StringDecryptor.equals(20, "")
                                    : "")).toString());
                        }
                    }
                    // The card row is inserted only now, once every column is set. The helper
                    // calls that follow write related rows to other providers, most of them tagged
                    // with a field of this card.
                    context.getContentResolver().insert(CardsProvider.CONTENT_URI, mCardDetailsNeeded);
                    int seed39 = StringDecryptor.equals();
                    // The alert map goes to insertAlertMappings with a card field as the user id;
                    // that field must be non-null or toString throws. An empty alert map writes
                    // nothing there.
                    insertAlertMappings(context,
                            map.get(StringDecryptor.equals(4,
                            seed39 * 2 % seed39 == 0 ? ""
                            : StringDecryptor.equals(120,
                            "")))
                            .toString(), alert);
                    int seed40 = StringDecryptor.equals();
                    // A list under this key goes to bulkInsertCards with a card field as its
                    // document id. The value must be an ArrayList; a null value is accepted
                    // because bulkInsertCards returns early on null.
                    if (map.containsKey(StringDecryptor.equals(-7,
                            seed40 * 2 % seed40 == 0 ? ""
                            : StringDecryptor.equals(92, "")))) {
                        int seed41 = StringDecryptor.equals();
                        ArrayList items = (ArrayList) map.get(StringDecryptor.equals(211,
                                seed41 * 3 % seed41 != 0 ? StringDecoder.split("", 26)
                                : ""));
                        int seed42 = StringDecryptor.equals();
                        bulkInsertCards(context, items,
                                map.get(StringDecryptor.equals(3,
                                seed42 * 3 % seed42 == 0 ? ""
                                : StringDecoder.split("", 105)))
                                .toString());
                    }
                    int seed41 = StringDecryptor.equals();
                    // The attribute list goes to insertCardAttributes. Only the key's presence is
                    // checked here; a null value is harmless because insertCardAttributes returns
                    // early on null.
                    if (map.containsKey(StringDecryptor.equals(5,
                            seed41 * 3 % seed41 != 0
                            ? StringDecoder.split("",
                            75) : ""))) {
                        int seed42 = StringDecryptor.equals();
                        List items = (List) map.get(StringDecryptor.equals(4,
                                seed42 * 2 % seed42 == 0 ? ""
                                : StringDecoder.split("", 91)));
                        int seed43 = StringDecryptor.equals();
                        insertCardAttributes(context, items,
                                map.get(StringDecryptor.equals(4,
                                seed43 * 5 % seed43 != 0 ? StringDecoder.split("", 82)
                                : "")).toString());
                    }
                    int seed42 = StringDecryptor.equals();
                    // A list from alert goes to insertCardRows with card type 5 and, next, a list
                    // from detailFields with card type 6, so each region row records which nested
                    // map it came from through that number.
                    if (alert.get(StringDecryptor.equals(177,
                            seed42 * 4 % seed42 != 0 ? StringDecryptor.equals(33, "")
                            : "")) != null) {
                        int seed43 = StringDecryptor.equals();
                        // Both lists must be ArrayLists; other List types would throw
                        // ClassCastException at these casts.
                        ArrayList items = (ArrayList) alert.get(StringDecryptor.equals(427,
                                seed43 * 4 % seed43 != 0 ? StringDecoder.split("", 60)
                                : ""));
                        int seed44 = StringDecryptor.equals();
                        insertCardRows(context, 5, items,
                                map.get(StringDecryptor.equals(6,
                                seed44 * 5 % seed44 == 0 ? ""
                                : StringDecoder.split("", 122)))
                                .toString());
                    }
                    int seed43 = StringDecryptor.equals();
                    if (detailFields.get(StringDecryptor.equals(2565,
                            seed43 * 4 % seed43 == 0 ? ""
                            : StringDecryptor.equals(100, ""))) != null) {
                        int seed44 = StringDecryptor.equals();
                        ArrayList items = (ArrayList) detailFields.get(StringDecryptor.equals(3,
                                seed44 * 5 % seed44 != 0
                                ? StringDecoder.split("", 34)
                                : ""));
                        int seed45 = StringDecryptor.equals();
                        insertCardRows(context, 6, items,
                                map.get(StringDecryptor.equals(129,
                                seed45 * 4 % seed45 == 0 ? ""
                                : StringDecryptor.equals(125,
                                ""))).toString());
                    }
                    int seed44 = StringDecryptor.equals();
                    // insertIndexedCardRows gets the same split: a list from alert with type 5 and
                    // one from detailFields with type 6.
                    if (alert.get(StringDecryptor.equals(1485,
                            seed44 * 2 % seed44 == 0 ? ""
                            : StringDecoder.split("", 63))) != null) {
                        int seed45 = StringDecryptor.equals();
                        ArrayList items = (ArrayList) alert.get(StringDecryptor.equals(5,
                                seed45 * 4 % seed45 != 0
                                ? StringDecryptor.equals(107,
                                "") : ""));
                        int seed46 = StringDecryptor.equals();
                        insertIndexedCardRows(context, 5, items,
                                map.get(StringDecryptor.equals(-93,
                                seed46 * 2 % seed46 != 0 ? StringDecoder.split("", 82)
                                : "")).toString());
                    }
                    int seed45 = StringDecryptor.equals();
                    if (detailFields.get(StringDecryptor.equals(5,
                            seed45 * 2 % seed45 == 0 ? ""
                            : StringDecryptor.equals(1, "")))
                            != null) {
                        int seed46 = StringDecryptor.equals();
                        ArrayList items = (ArrayList) detailFields.get(StringDecryptor.equals(57,
                                seed46 * 5 % seed46 == 0 ? ""
                                : StringDecryptor.equals(120, "")));
                        int seed47 = StringDecryptor.equals();
                        insertIndexedCardRows(context, 6, items,
                                map.get(StringDecryptor.equals(221,
                                seed47 * 3 % seed47 != 0
                                ? StringDecryptor.equals(76,
                                "") : ""))
                                .toString());
                    }
                    int seed46 = StringDecryptor.equals();
                    // A second list from the card also goes to bulkInsertCards; here only the
                    // value is tested for null, without a containsKey check first.
                    if (map.get(StringDecryptor.equals(93,
                            seed46 * 2 % seed46 != 0 ? StringDecoder.split("", 37)
                            : "")) != null) {
                        int seed47 = StringDecryptor.equals();
                        ArrayList items = (ArrayList) map.get(StringDecryptor.equals(33,
                                seed47 * 2 % seed47 != 0
                                ? StringDecryptor.equals(103, "")
                                : ""));
                        int seed48 = StringDecryptor.equals();
                        bulkInsertCards(context, items,
                                map.get(StringDecryptor.equals(5,
                                seed48 * 4 % seed48 != 0 ? StringDecoder.split("", 59)
                                : "")).toString());
                    }
                    int seed47 = StringDecryptor.equals();
                    // The group list goes to insertCardsByGroup along with accountGroup, which is
                    // either the card's own group value or the resource default chosen earlier.
                    if (map.containsKey(StringDecryptor.equals(131,
                            seed47 * 5 % seed47 != 0
                            ? StringDecoder.split("", 34)
                            : ""))) {
                        int seed48 = StringDecryptor.equals();
                        if (map.get(StringDecryptor.equals(8,
                                seed48 * 4 % seed48 != 0
                                ? StringDecoder.split("", 115)
                                : "")) != null) {
                            int seed49 = StringDecryptor.equals();
                            insertCardsByGroup(context,
                                    (List) map.get(StringDecryptor.equals(60,
                                    seed49 * 5 % seed49 != 0 ? StringDecoder.split("", 91)
                                    : "")), accountGroup);
                        }
                    }
                    int seed48 = StringDecryptor.equals();
                    // Account mapping rows are built for each listed item, but
                    // insertCardAccountMappings inserts one only when isAccountStored finds a
                    // matching row in AccountProvider.
                    if (map.containsKey(StringDecryptor.equals(57,
                            seed48 * 5 % seed48 != 0
                            ? StringDecryptor.equals(22, "")
                            : ""))) {
                        int seed49 = StringDecryptor.equals();
                        if (map.get(StringDecryptor.equals(3025,
                                seed49 * 4 % seed49 != 0 ? StringDecoder.split("", 61)
                                : "")) != null) {
                            int seed50 = StringDecryptor.equals();
                            List items = (List) map.get(StringDecryptor.equals(5,
                                    seed50 * 5 % seed50 != 0
                                    ? StringDecryptor.equals(28,
                                    "") : ""));
                            int seed51 = StringDecryptor.equals();
                            insertCardAccountMappings(context, items,
                                    map.get(StringDecryptor.equals(1767,
                                    seed51 * 4 % seed51 != 0 ? StringDecoder.split("", 49)
                                    : "")).toString());
                        }
                    }
                }
            }
            // Observers of CardsProvider are notified once after all cards, rather than after each
            // insert; the change is reported even when no card was written.
            ContentResolver contentResolver = context.getContentResolver();
            if (Integer.parseInt("0") == 0) {
                contentResolver.notifyChange(CardsProvider.CONTENT_URI, null);
            }
            // The delete step needs subscriber credentials because they form the single selection
            // argument of the query below; without them the step is skipped.
            if (MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() != null) {
                ContentResolver cr = context.getContentResolver();
                int queryStep;
                String text;
                String[] projection;
                Uri uri;
                if (Integer.parseInt("0") != 0) {
                    queryStep = 7;
                    text = "0";
                    projection = null;
                    uri = null;
                } else {
                    // The projection holds one column, whose name is computed below and placed in
                    // slot 0.
                    uri = CardsProvider.CONTENT_URI;
                    projection = new String[1];
                    text = "0";
                    queryStep = 9;
                }
                String[] projectionRef;
                int offset;
                int columnIndex;
                int multiplier;
                if (queryStep != 0) {
                    text = "0";
                    projectionRef = projection;
                    offset = 0;
                    columnIndex = 0;
                    multiplier = 15;
                } else {
                    offset = queryStep + 6;
                    projectionRef = null;
                    multiplier = 0;
                    columnIndex = 1;
                }
                int offsetState;
                int columnKeyIndex;
                if (Integer.parseInt(text) != 0) {
                    offsetState = offset + 11;
                    columnKeyIndex = 1;
                } else {
                    // On this path multiplier is 15, so columnKeyIndex = 15 * 39 = 585, and
                    // offsetState = 0 + 4 = 4. The nonzero offsetState makes the next block take
                    // its seed from StringDecryptor.equals().
                    columnKeyIndex = multiplier * 39;
                    offsetState = offset + 4;
                }
                int seed2;
                int divisor2;
                int factor2;
                if (offsetState != 0) {
                    seed2 = StringDecryptor.equals();
                    divisor2 = seed2;
                    factor2 = 2;
                } else {
                    seed2 = 1;
                    factor2 = 1;
                    divisor2 = 1;
                }
                String projectionColumn = StringDecryptor.equals(columnKeyIndex,
                        seed2 * factor2 % divisor2 == 0 ? ""
                        : StringDecryptor.equals(24, ""));
                int dividend;
                int divisorValue;
                int selectionStep;
                if (Integer.parseInt("0") != 0) {
                    dividend = 256;
                    divisorValue = 0;
                    selectionStep = 12;
                } else {
                    // Fills the projection's only slot; columnIndex is 0 on this path, so the
                    // array is never indexed out of range.
                    projectionRef[columnIndex] = projectionColumn;
                    dividend = 340;
                    divisorValue = 65;
                    selectionStep = 14;
                }
                int seed3;
                int selectionKeyIndex;
                int divisor3;
                if (selectionStep != 0) {
                    // selectionKeyIndex = 340 / 65 = 5 by integer division, which selects the
                    // computed selection string.
                    selectionKeyIndex = dividend / divisorValue;
                    seed3 = StringDecryptor.equals();
                    divisor3 = seed3;
                } else {
                    divisor3 = 1;
                    seed3 = 1;
                    selectionKeyIndex = 1;
                }
                String selection = StringDecryptor.equals(selectionKeyIndex,
                        seed3 * 3 % divisor3 != 0
                        ? StringDecryptor.equals(22, "")
                        : "");
                String[] selectionArgs;
                String[] selectionArgsRef;
                int placeholderCount;
                if (Integer.parseInt("0") != 0) {
                    selectionArgs = null;
                    selectionArgsRef = null;
                    placeholderCount = 1;
                } else {
                    placeholderCount = 1;
                    selectionArgs = new String[1];
                    selectionArgsRef = selectionArgs;
                }
                // The subscriber credentials are the only selection argument, so the cursor covers
                // this subscriber's card rows.
                selectionArgs[0] = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
                Cursor cursor = cr.query(uri, projection, selection, selectionArgsRef, null);
                // A null cursor ends the method without deleting anything.
                if (cursor == null) {
                    return;
                }
                // Deletion is considered only when this subscriber already has at least one card
                // row.
                if (cursor.getCount() > 0) {
                    StringBuilder uriBuilder = new StringBuilder();
                    int suffixKeyIndex;
                    int uriStep;
                    if (Integer.parseInt("0") != 0) {
                        suffixKeyIndex = 0;
                        uriStep = 12;
                    } else {
                        uriBuilder.append(CardsProvider.CONTENT_URI);
                        uriStep = 6;
                        suffixKeyIndex = 79;
                    }
                    int seed4;
                    if (uriStep != 0) {
                        // suffixKeyIndex = 79 + 62 = 141; the string computed from it is appended
                        // to CardsProvider.CONTENT_URI, and the result is parsed as the delete
                        // URI.
                        suffixKeyIndex += 62;
                        seed4 = StringDecryptor.equals();
                    } else {
                        suffixKeyIndex = 1;
                        seed4 = 1;
                    }
                    String pathSuffix = StringDecryptor.equals(suffixKeyIndex,
                            seed4 * 5 % seed4 != 0 ? StringDecryptor.equals(117, "")
                            : "");
                    int deleteStep;
                    String deleteText;
                    Uri deleteUri;
                    if (Integer.parseInt("0") != 0) {
                        deleteUri = null;
                        deleteStep = 5;
                        deleteText = "0";
                    } else {
                        deleteUri = Uri.parse(uriBuilder.append(pathSuffix).toString());
                        deleteText = "0";
                        deleteStep = 15;
                    }
                    ArrayList<String> numbers;
                    if (deleteStep != 0) {
                        // numbers refers to the accountNumbers field itself, so the array sized
                        // below matches the numbers gathered during this sync.
                        numbers = this.accountNumbers;
                        deleteText = "0";
                    } else {
                        deleteState = deleteStep + 11;
                        numbers = null;
                        deleteUri = null;
                    }
                    String[] typedArray;
                    int builderStep;
                    if (Integer.parseInt(deleteText) != 0) {
                        deleteState += 4;
                        typedArray = null;
                        builderStep = 14;
                    } else {
                        // deleteState goes from 0 to 0 + 14 = 14 here, so the nonzero test below
                        // converts accountNumbers into a String array of the same length.
                        typedArray = new String[numbers.size()];
                        builderStep = 14;
                        deleteState += 14;
                    }
                    // accountNumberArgs holds every account number gathered from this response,
                    // possibly none; toArray fills the presized array in list order.
                    String[] accountNumberArgs = (String[]) (deleteState != 0 ? this.accountNumbers.toArray(typedArray) : null);
                    int factor3 = 4;
                    // Only status 0 or 4 allows the delete. The -1 used when no status was present
                    // never does, and -1 or 2 never reach this point.
                    if (updateStatus == 0 || updateStatus == 4) {
                        Map<String, Object> extraData = this.extraData;
                        // A null metadata map skips the delete, and so does a metadata map that
                        // contains the key tested next.
                        if (extraData != null) {
                            int extraStep;
                            int extraKeyIndex;
                            if (Integer.parseInt("0") != 0) {
                                extraStep = 11;
                                extraKeyIndex = 1;
                            } else {
                                extraKeyIndex = 38;
                                extraStep = 2;
                            }
                            int seed5;
                            int factor4;
                            int divisor4;
                            if (extraStep != 0) {
                                seed5 = StringDecryptor.equals();
                                factor4 = 4;
                                divisor4 = seed5;
                            } else {
                                seed5 = 1;
                                divisor4 = 1;
                                factor4 = 1;
                            }
                            if (!extraData.containsKey(StringDecryptor.equals(extraKeyIndex,
                                    seed5 * factor4 % divisor4 != 0 ? StringDecoder.split("", 79)
                                    : ""))) {
                                String whereClause;
                                // With account numbers, the where clause is a computed prefix
                                // followed by OnDotDatabaseUtils.makeQueryPlaceHolder(count). For
                                // example three numbers give a count of 3, and the three-entry
                                // argument array supplies one value per placeholder.
                                if (accountNumberArgs.length > 0) {
                                    StringBuilder whereBuilder = new StringBuilder();
                                    int whereStep;
                                    int prefixKeyIndex;
                                    if (Integer.parseInt("0") != 0) {
                                        whereStep = 11;
                                        prefixKeyIndex = 1;
                                    } else {
                                        whereStep = 10;
                                        prefixKeyIndex = 6;
                                    }
                                    int seed6;
                                    int divisor5;
                                    if (whereStep != 0) {
                                        seed6 = StringDecryptor.equals();
                                        divisor5 = seed6;
                                    } else {
                                        divisor5 = 1;
                                        factor3 = 1;
                                        seed6 = 1;
                                    }
                                    // factor3 stays 4 on this path, so the remainder test is seed
                                    // * 4 % seed.
                                    String prefix = StringDecryptor.equals(prefixKeyIndex,
                                            seed6 * factor3 % divisor5 == 0 ? ""
                                            : StringDecoder.split("",
                                            96));
                                    if (Integer.parseInt("0") != 0) {
                                        builderStep = 15;
                                    } else {
                                        whereBuilder.append(prefix);
                                        // placeholderCount is set to the number of account numbers
                                        // so the helper can emit one placeholder for each.
                                        placeholderCount = accountNumberArgs.length;
                                    }
                                    String suffix;
                                    // builderStep is 14 on this path, so the placeholders are
                                    // appended and the suffix is the empty string, which adds
                                    // nothing to the clause.
                                    if (builderStep != 0) {
                                        whereBuilder.append(OnDotDatabaseUtils.makeQueryPlaceHolder(placeholderCount));
                                        suffix = "";
                                    } else {
                                        suffix = null;
                                    }
                                    whereClause = whereBuilder.append(suffix).toString();
                                } else {
                                    // With no account numbers the where clause is null and the
                                    // argument array is empty, so the delete carries no filter of
                                    // its own.
                                    whereClause = null;
                                }
                                // Deletes through the suffixed URI; how the where clause and
                                // arguments are applied is up to the provider behind that URI.
                                context.getContentResolver().delete(deleteUri, whereClause, accountNumberArgs);
                            }
                        }
                    }
                }
                // The cursor is closed whether or not a delete ran, provided the method gets this
                // far.
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
    }
    /**
     * Insert Card list into content provider.
     *
     * @param context Context.
     * @param cardtypeid int.
     * @param cardlist ArrayList card list.
     * @param targetcurtype String.
     */
    private void insertCardRows(Context context, int cardtypeid, ArrayList<Object> cardlist,
                                String targetcurtype) {
        // Each non-empty card map becomes one row in SubscriberRegionsProvider, written with a
        // separate insert call per map rather than one bulk insert. A null or empty list inserts
        // nothing.
        if (cardlist != null && !cardlist.isEmpty()) {
            for (Object card : cardlist) {
                Map<String, Object> cardjson;
                if (Integer.parseInt("0") != 0) {
                    cardjson = null;
                } else {
                    // Each element must be a Map; a null element makes entrySet throw
                    // NullPointerException, and an empty map is skipped.
                    cardjson = (Map) card;
                }
                if (!cardjson.entrySet().isEmpty()) {
                    ContentValues temp = new ContentValues();
                    // Column names and map keys are decoded at runtime.
                    int seed;

                    // The credentials column is written only when MCSUserModel reports non-null
                    // credentials; the credentials are fetched a second time for the value.
                    if (MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() != null) {
                        // StringDecryptor.opaqueValue() supplies the seed in this method. The
                        // empty string is passed when seed * factor % seed is 0, and a zero seed
                        // would make % throw ArithmeticException.
                        seed = StringDecryptor.opaqueValue();
                        temp.put(StringDecryptor.decrypt(-30,
                                seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(104, "")),
                                MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                    }

                    seed = StringDecryptor.opaqueValue();
                    // Pattern for the card fields below: a column is written only when the map
                    // value is non-null, and the value is stored as its toString().
                    if (cardjson.get(StringDecryptor.decrypt(6,
                            seed * 5 % seed != 0 ? StringDecoder.decode("", 90) : "")) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(957,
                                seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(21, ""));
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column,
                                cardjson.get(StringDecryptor.decrypt(-12,
                                        seed * 4 % seed == 0 ? "" : StringDecoder.decode("88888", 9)))
                                        .toString());
                    }
                    // targetcurtype, the text of a card field supplied by syncCardList, is stored
                    // on each row when non-null.
                    if (targetcurtype != null) {
                        seed = StringDecryptor.opaqueValue();
                        temp.put(StringDecryptor.decrypt(82,
                                seed * 3 % seed != 0 ? StringDecryptor.decrypt(2, "") : ""), targetcurtype);
                    }

                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(-28,
                            seed * 3 % seed != 0 ? StringDecryptor.decrypt(120, "") : "")) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(-12,
                                seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 18));
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column, cardjson.get(StringDecryptor.decrypt(88,
                                seed * 4 % seed != 0 ? StringDecryptor.decrypt(32, "") : "")).toString());
                    }
                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(-65,
                            seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(126, ""))) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(133,
                                seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 49));
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column, cardjson.get(StringDecryptor.decrypt(36,
                                seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 107))).toString());
                    }
                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(5,
                            seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 107))) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(3,
                                seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(14, ""));
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column, cardjson.get(StringDecryptor.decrypt(3843,
                                seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(115, ""))).toString());
                    }

                    // cardtypeid, 5 or 6 as passed by syncCardList, is stored on every row as an
                    // int.
                    seed = StringDecryptor.opaqueValue();
                    temp.put(StringDecryptor.decrypt(-37,
                            seed * 4 % seed != 0 ? StringDecryptor.decrypt(33, "") : ""), cardtypeid);

                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(38,
                            seed * 3 % seed != 0 ? StringDecryptor.decrypt(99, "") : "")) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(45,
                                seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(102, ""));
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column, cardjson.get(StringDecryptor.decrypt(76,
                                seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(5, ""))).toString());
                    }
                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(5,
                            seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 54))) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(108,
                                seed * 2 % seed != 0 ? StringDecoder.decode("", 47) : "");
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column, cardjson.get(StringDecryptor.decrypt(4,
                                seed * 3 % seed != 0 ? StringDecryptor.decrypt(18, "") : "")).toString());
                    }
                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(23,
                            seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(96, ""))) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(37,
                                seed * 4 % seed != 0 ? StringDecoder.decode("", 77) : "");
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column, cardjson.get(StringDecryptor.decrypt(3,
                                seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(89, ""))).toString());
                    }
                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(1715,
                            seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 93))) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(175,
                                seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(19, ""));
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column, cardjson.get(StringDecryptor.decrypt(279,
                                seed * 5 % seed != 0 ? StringDecryptor.decrypt(40, "") : "")).toString());
                    }
                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(215,
                            seed * 5 % seed != 0 ? StringDecoder.decode("", 7) : "")) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(162,
                                seed * 5 % seed != 0 ? StringDecoder.decode("", 103) : "");
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column, cardjson.get(StringDecryptor.decrypt(3,
                                seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt(81, ""))).toString());
                    }
                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(-56,
                            seed * 3 % seed != 0 ? StringDecoder.decode("", 28) : "")) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(897,
                                seed * 3 % seed != 0 ? StringDecoder.decode("", 60) : "");
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column, cardjson.get(StringDecryptor.decrypt(1711,
                                seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 14))).toString());
                    }

                    // Each row ends with the insertion time as milliseconds since the epoch.
                    seed = StringDecryptor.opaqueValue();
                    temp.put(StringDecryptor.decrypt(-40,
                            seed * 2 % seed != 0 ? StringDecryptor.decrypt(37, "") : ""), new Date().getTime());

                    // The row is inserted straight away, so rows for earlier maps are already
                    // stored if a later map throws.
                    context.getContentResolver().insert(SubscriberRegionsProvider.CONTENT_URI, temp);
                }
            }
        }
    }

    @Override
    public String doInBackground(Context... params) {
        // params[0] must be supplied, or indexing throws. The sync runs first and the superclass
        // result is returned afterwards; a ParseException thrown inside yields null instead.
        try {
            syncCardList(params[0]);
            return super.doInBackground(params);
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(String result) {
        // The listener is called even when the sync returned early or failed, and receives the
        // original response and metadata maps followed by the request code; the result string is
        // not used.
        if (callback != null) {
            callback.onResponse(cardData, extraData);
            callback.onOperationComplete(requestCode);
        }
    }

    private void insertCardList(Context context, ArrayList<Object> cards, String extra) {
        // A null or empty list inserts nothing; otherwise all rows go into
        // TravelDestinationProvider in one bulkInsert call.
        if (cards == null || cards.isEmpty()) {
            return;
        }

        ArrayList<ContentValues> contentValues = new ArrayList<ContentValues>();
        Iterator<Object> iterator = cards.iterator();

        ContentResolver cr = null;

        //Loop all cards
        while (iterator.hasNext()) {
            Object oneObject = iterator.next();
            ContentValues values = null;
            HashMap<String, String> oneCard;
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 15;
                oneCard = null;
            } else {
                // Each element must be a HashMap of strings; another type throws
                // ClassCastException at the cast.
                oneCard = (HashMap<String, String>) oneObject;
                step = 13;
            }
            if (step != 0) {
                // step is 13 on this path, so a fresh ContentValues is created for every element.
                values = new ContentValues();
            } else {
                oneCard = null;
            }

            if (MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() != null) {
                // StringDecoder.split() supplies the seed in this method, and
                // StringDecoder.split(text, number) produces each column or key name.
                int split = StringDecoder.split();
                values.put(StringDecoder.split(split * 5 % split == 0 ? ""
                        : StringDecoder.split("", 39), 105),
                        MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
            }

            // extra, built by the List overload of insertCardRecords as a prefix plus a card
            // field, is stored when non-null.
            if (extra != null) {
                int split = StringDecoder.split();
                values.put(StringDecoder.split(split * 2 % split == 0 ? ""
                        : StringDecryptor.equals(92, ""), 29), extra);
            }

            int split = StringDecoder.split();
            // Both values are read before the choice is made; either may be null.
            String firstValue = oneCard.get(StringDecoder.split(split * 2 % split == 0 ? ""
                    : StringDecryptor.equals(85, ""), 3));
            int split1 = StringDecoder.split();
            String secondValue = oneCard.get(StringDecoder.split(split1 * 4 % split1 != 0
                    ? StringDecryptor.equals(44, "") : "", 70));

            // The first value is preferred; the second is stored only when the first is empty
            if (!StringUtils.isEmpty(firstValue)) {
                int split2 = StringDecoder.split();
                values.put(StringDecoder.split(split2 * 4 % split2 == 0 ? ""
                        : StringDecoder.split("", 40), 9), firstValue);
            }
            else {
                int split2 = StringDecoder.split();
                // When firstValue is null or empty, secondValue is written even if it is null too,
                // so every row carries one of the two columns.
                values.put(StringDecoder.split(split2 * 5 % split2 == 0 ? ""
                        : StringDecoder.split("", 116), 25), secondValue);
            }

            contentValues.add(values);
        }

        if (contentValues.isEmpty()) {
            return;
        }

        // Bulk insert
        int size = contentValues.size();
        ContentValues[] rows;
        if (Integer.parseInt("0") != 0) {
            rows = null;
        } else {
            // The presized array has one slot per row, so toArray fills it instead of allocating
            // another.
            rows = new ContentValues[size];
            cr = context.getContentResolver();
        }

        cr.bulkInsert(TravelDestinationProvider.CONTENT_URI, contentValues.toArray(rows));
    }

    private void insertCardsByGroup(Context context, List<Object> maps, String extra) {
        // A null or empty list inserts nothing; otherwise one bulkInsert into MessageProvider
        // covers every element. extra is the accountGroup chosen in syncCardList.
        if (maps == null || maps.isEmpty()) {
            return;
        }

        ArrayList<ContentValues> contentValues = new ArrayList<ContentValues>();
        Iterator<Object> iterator = maps.iterator();
        ContentResolver cr = null;

        while (iterator.hasNext()) {
            Object oneObject = iterator.next();
            Object current = null;
            ContentValues values;
            if (Integer.parseInt("0") != 0) {
                values = null;
            } else {
                values = new ContentValues();
                current = oneObject;
            }
            // Each element must be a Map; a null element makes the later get calls throw
            // NullPointerException.
            Map<String, Object> oneMap = (Map<String, Object>) current;

            int split = StringDecoder.split();
            // Credentials are written on every row here, without the null check used by some other
            // helpers.
            values.put(StringDecoder.split(split * 2 % split == 0 ? ""
                    : StringDecoder.split("", 124), 5),
                    MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

            int split1 = StringDecoder.split();
            // Pattern for the optional fields: copied as text only when the map value is non-null.
            if (oneMap.get(StringDecoder.split(split1 * 4 % split1 == 0 ? ""
                    : StringDecoder.split("", 74), 95)) != null) {
                int split2 = StringDecoder.split();
                String column = StringDecoder.split(split2 * 4 % split2 != 0
                        ? StringDecryptor.equals(118, "") : "", 200);
                int split3 = StringDecoder.split();
                values.put(column, oneMap.get(StringDecoder.split(split3 * 5 % split3 != 0
                        ? StringDecoder.split("", 44) : "", 15)).toString());
            }

            int split2 = StringDecoder.split();
            if (oneMap.get(StringDecoder.split(split2 * 5 % split2 != 0
                    ? StringDecoder.split("", 37) : "", 6)) != null) {
                int split3 = StringDecoder.split();
                String column = StringDecoder.split(split3 * 5 % split3 == 0 ? ""
                        : StringDecryptor.equals(117, ""), 187);
                int split4 = StringDecoder.split();
                values.put(column, oneMap.get(StringDecoder.split(split4 * 3 % split4 == 0 ? ""
                        : StringDecryptor.equals(88, ""), 2793)).toString());
            }

            int split3 = StringDecoder.split();
            if (oneMap.get(StringDecoder.split(split3 * 5 % split3 == 0 ? ""
                    : StringDecryptor.equals(56, ""), -36)) != null) {
                int split4 = StringDecoder.split();
                String encodedValue = oneMap.get(StringDecoder.split(split4 * 2 % split4 != 0
                        ? StringDecryptor.equals(112, "") : "", 6)).toString();
                // The value is URL-encoded; on failure the raw value is kept
                try {
                    // The charset name given to URLEncoder.encode is computed by
                    // StringDecoder.split. URLEncoder turns a space into + and escapes reserved
                    // characters, so "a b&c" becomes "a+b%26c"; any exception, such as an
                    // unsupported charset name, is swallowed.
                    int split5 = StringDecoder.split();
                    encodedValue = URLEncoder.encode(encodedValue, StringDecoder.split(split5 * 2 % split5 != 0
                            ? StringDecryptor.equals(57, "") : "", 5));
                } catch (Exception e) {
                }

                int split5 = StringDecoder.split();
                values.put(StringDecoder.split(split5 * 5 % split5 != 0
                        ? StringDecryptor.equals(77, "") : "", 275), encodedValue);
            }

            int split4 = StringDecoder.split();
            String optionalValue;
            // When this field is missing, an empty string is written instead of leaving the column
            // out of the row.
            if (oneMap.get(StringDecoder.split(split4 * 3 % split4 == 0 ? ""
                    : StringDecoder.split("", 44), 102)) != null) {
                int split5 = StringDecoder.split();
                optionalValue = oneMap.get(StringDecoder.split(split5 * 3 % split5 != 0
                        ? StringDecryptor.equals(35, "") : "", 59)).toString();
            } else {
                optionalValue = "";
            }

            int split5 = StringDecoder.split();
            values.put(StringDecoder.split(split5 * 3 % split5 != 0
                    ? StringDecoder.split("", 21) : "", 114), optionalValue);

            int split6 = StringDecoder.split();
            // A column receives a constant string computed like the keys, the same for every row.
            String fixedColumn = StringDecoder.split(split6 * 2 % split6 != 0
                    ? StringDecryptor.equals(21, "") : "", 7);
            int split7 = StringDecoder.split();
            values.put(fixedColumn, StringDecoder.split(split7 * 2 % split7 == 0 ? ""
                    : StringDecoder.split("", 35), 2107));

            int split8 = StringDecoder.split();
            if (oneMap.get(StringDecoder.split(split8 * 5 % split8 == 0 ? ""
                    : StringDecryptor.equals(91, ""), 135)) != null) {
                int split9 = StringDecoder.split();
                String column = StringDecoder.split(split9 * 5 % split9 == 0 ? ""
                        : StringDecoder.split("", 122), 104);
                int split10 = StringDecoder.split();
                values.put(column, oneMap.get(StringDecoder.split(split10 * 2 % split10 == 0 ? ""
                        : StringDecoder.split("", 114), -16)).toString());
            }

            int split9 = StringDecoder.split();
            if (oneMap.get(StringDecoder.split(split9 * 4 % split9 == 0 ? ""
                    : StringDecryptor.equals(69, ""), 112)) != null) {
                int split10 = StringDecoder.split();
                String column = StringDecoder.split(split10 * 2 % split10 != 0
                        ? StringDecoder.split("", 14) : "", -21);
                int split11 = StringDecoder.split();
                values.put(column, oneMap.get(StringDecoder.split(split11 * 5 % split11 != 0
                        ? StringDecryptor.equals(50, "") : "", 32)).toString());
            }

            int split10 = StringDecoder.split();
            if (oneMap.get(StringDecoder.split(split10 * 5 % split10 != 0
                    ? StringDecryptor.equals(54, "") : "", 3025)) != null) {
                int split11 = StringDecoder.split();
                String column = StringDecoder.split(split11 * 3 % split11 != 0
                        ? StringDecryptor.equals(70, "") : "", 30);
                int split12 = StringDecoder.split();
                values.put(column, oneMap.get(StringDecoder.split(split12 * 5 % split12 != 0
                        ? StringDecryptor.equals(3, "") : "", 4)).toString());
            }

            int split11 = StringDecoder.split();
            if (oneMap.get(StringDecoder.split(split11 * 2 % split11 == 0 ? ""
                    : StringDecoder.split("", 73), 11)) != null) {
                int split12 = StringDecoder.split();
                String column = StringDecoder.split(split12 * 4 % split12 == 0 ? ""
                        : StringDecryptor.equals(74, ""), 64);
                int split13 = StringDecoder.split();
                values.put(column, oneMap.get(StringDecoder.split(split13 * 3 % split13 != 0
                        ? StringDecryptor.equals(122, "") : "", 3)).toString());
            }

            // Insertion time in milliseconds
            int split12 = StringDecoder.split();
            values.put(StringDecoder.split(split12 * 5 % split12 == 0 ? ""
                    : StringDecoder.split("", 17), -120), new Date().getTime());

            int split13 = StringDecoder.split();
            // extra is stored on every row, null included, under a column computed with number
            // 135.
            values.put(StringDecoder.split(split13 * 2 % split13 != 0
                    ? StringDecoder.split("", 54) : "", 135), extra);

            contentValues.add(values);
        }

        // Bulk insert
        int size = contentValues.size();
        ContentValues[] rows;
        if (Integer.parseInt("0") != 0) {
            rows = null;
        } else {
            rows = new ContentValues[size];
            cr = context.getContentResolver();
        }
        // cr is assigned in the else branch above, which is the branch that runs, so the single
        // bulkInsert sees a resolver.
        cr.bulkInsert(MessageProvider.CONTENT_URI, contentValues.toArray(rows));
    }

    /**
     * This method breaks down the card elements (containing the alert settings) and
     * bulk-inserts them into the alert group mapping and alert channel mapping tables.
     *
     * @param context The context from the calling activity.
     * @param userId The user id stored with each card mapping.
     * @param cards the map containing all of the card elements and attributes.
     */
    private void insertAlertMappings(Context context, String userId, Map<String, Object> cards) {
        // A ParseException thrown anywhere inside is swallowed and the method simply returns, so a
        // failure after the group rows were inserted can leave channel rows unwritten.
        try {
            // A null or empty map, such as the empty alert map syncCardList starts with for each
            // card, writes nothing.
            if (cards != null && cards.size() > 0) {
                List<ContentValues> alertGroupMappingList = new ArrayList<>();
                List<ContentValues> alertChannelMappingList = new ArrayList<>();
                int seed = StringDecoder.split();
                // The object under this key is only tested for null. The list is then read under a
                // separately computed key and must be a List, or the cast or the loop throws.
                Object cardsObject = cards.get(StringDecoder.split(seed * 3 % seed != 0
                        ? StringDecoder.split("", 13)
                        : "", 175));
                ContentResolver resolver = null;
                if (cardsObject != null) {
                    // The credentials are read once and shared by every group and channel row
                    // built below.
                    String subscriberId = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
                    seed = StringDecoder.split();
                    List<Object> cardsList = (List<Object>) cards.get(StringDecoder.split(seed * 3 % seed == 0
                            ? ""
                            : StringDecryptor.equals(87, ""), 3));
                    for (Object cardObject : cardsList) {
                        int branch;
                        String numberText;
                        Map<String, Object> card;
                        if (Integer.parseInt("0") != 0) {
                            branch = 10;
                            numberText = "0";
                            card = null;
                        } else {
                            // Each element must be a Map of card fields; another type throws
                            // ClassCastException.
                            card = (Map<String, Object>) cardObject;
                            branch = 14;
                            numberText = "0";
                        }
                        ContentValues cards_alerts_mapping;
                        if (branch != 0) {
                            cards_alerts_mapping = new ContentValues();
                            numberText = "0";
                        } else {
                            cards_alerts_mapping = null;
                            card = null;
                        }
                        if (Integer.parseInt(numberText) != 0) {
                            cards_alerts_mapping = null;
                        } else {
                            // putCardFields fills the group row from the card's own fields. The
                            // row is added to the list even if only the user id ended up in it.
                            putCardFields(userId, subscriberId, cards_alerts_mapping, card);
                        }
                        alertGroupMappingList.add(cards_alerts_mapping);
                        seed = StringDecoder.split();
                        // Channel rows exist only for cards carrying a settings list; each setting
                        // yields one channel row tied to the card's id.
                        if (card.get(StringDecoder.split(seed * 2 % seed != 0
                                ? StringDecoder.split("", 9)
                                : "", 39)) != null) {
                            seed = StringDecoder.split();
                            List<Map<String, Object>> alertSettings =
                                    (List<Map<String, Object>>) card.get(StringDecoder.split(seed * 5 % seed == 0
                                            ? ""
                                            : StringDecoder.split("", 116), 67));
                            if (alertSettings != null) {
                                for (Map<String, Object> alertSetting : alertSettings) {
                                    seed = StringDecoder.split();
                                    // The card id must be an Integer because intValue() follows
                                    // the cast; a missing id throws NullPointerException, which
                                    // the ParseException handler does not catch.
                                    ContentValues alertChannelMapping = buildContentValues(subscriberId,
                                            userId, ((Integer) card.get(StringDecoder.split(seed * 3 % seed != 0
                                                    ? StringDecoder.split("", 61)
                                                    : "", 273))).intValue(), alertSetting);
                                    alertChannelMappingList.add(alertChannelMapping);
                                }
                            }
                        }
                    }
                }
                // Group rows and channel rows go to two providers with one bulkInsert each, group
                // rows first.
                if (!alertGroupMappingList.isEmpty()) {
                    int size = alertGroupMappingList.size();
                    ContentValues[] values;
                    ContentResolver groupResolver;
                    if (Integer.parseInt("0") != 0) {
                        values = null;
                        groupResolver = null;
                    } else {
                        values = new ContentValues[size];
                        groupResolver = context.getContentResolver();
                    }
                    groupResolver.bulkInsert(AlertGroupMappingProvider.CONTENT_URI, alertGroupMappingList.toArray(values));
                }
                if (!alertChannelMappingList.isEmpty()) {
                    int size = alertChannelMappingList.size();
                    ContentValues[] values;
                    if (Integer.parseInt("0") != 0) {
                        values = null;
                    } else {
                        values = new ContentValues[size];
                        resolver = context.getContentResolver();
                    }
                    // resolver is set in the else branch above, which is the branch that runs, so
                    // the bulkInsert sees a resolver.
                    resolver.bulkInsert(AlertChannelMappingProvider.CONTENT_URI, alertChannelMappingList.toArray(values));
                }
            }
        } catch (ParseException ignored) {}
    }

    /**
     * This is the handler for the card fields being inserted into the Database.
     * Before inserting, we have to verify if the values are null.
     *
     * @param userId The user id stored with the card mapping.
     * @param subscriberId The unique subscriber credentials of the user.
     * @param cards_alerts_mapping This element is the content values element that is being
     *                             inserted into the content resolver.
     * @param card The attributes of the card that is being broken down.
     */
    private void putCardFields(String userId, String subscriberId, ContentValues cards_alerts_mapping, Map<String, Object> card) {
        // The first three columns are copied only when present: two as Integer and one as Boolean,
        // so a value of another type throws ClassCastException.
        int seed = StringDecryptor.equals();
        if (card.get(StringDecryptor.equals(4,
                seed * 2 % seed != 0 ? StringDecoder.split("", 120) : "")) != null) {
            seed = StringDecryptor.equals();
            String key = StringDecryptor.equals(10,
                    seed * 2 % seed != 0 ? StringDecoder.split("", 23) : "");
            seed = StringDecryptor.equals();
            cards_alerts_mapping.put(key, (Integer) card.get(StringDecryptor.equals(8,
                    seed * 5 % seed != 0 ? StringDecoder.split("", 44) : "")));
        }
        seed = StringDecryptor.equals();
        if (card.get(StringDecryptor.equals(97,
                seed * 3 % seed != 0 ? StringDecryptor.equals(107, "") : "")) != null) {
            seed = StringDecryptor.equals();
            String key = StringDecryptor.equals(4,
                    seed * 4 % seed == 0 ? "" : StringDecryptor.equals(48, ""));
            seed = StringDecryptor.equals();
            cards_alerts_mapping.put(key, (Boolean) card.get(StringDecryptor.equals(377,
                    seed * 2 % seed == 0 ? "" : StringDecoder.split("", 45))));
        }
        seed = StringDecryptor.equals();
        if (card.get(StringDecryptor.equals(-55,
                seed * 2 % seed != 0 ? StringDecryptor.equals(69, "") : "")) != null) {
            seed = StringDecryptor.equals();
            String key = StringDecryptor.equals(6,
                    seed * 2 % seed != 0 ? StringDecryptor.equals(57, "") : "");
            seed = StringDecryptor.equals();
            cards_alerts_mapping.put(key, (Integer) card.get(StringDecryptor.equals(4,
                    seed * 2 % seed != 0 ? StringDecryptor.equals(116, "") : "")));
        }
        seed = StringDecryptor.equals();
        // userId is written on every group row; subscriberId only when TextUtils.isEmpty reports
        // it neither null nor empty.
        cards_alerts_mapping.put(StringDecryptor.equals(47,
                seed * 5 % seed == 0 ? "" : StringDecoder.split("", 62)), userId);
        if (!TextUtils.isEmpty(subscriberId)) {
            seed = StringDecryptor.equals();
            cards_alerts_mapping.put(StringDecryptor.equals(5,
                    seed * 3 % seed != 0 ? StringDecryptor.equals(76, "") : ""), subscriberId);
        }
    }

    /**
     * If the necessary settings are present, put the values into
     * the content values element.
     *
     * @param customId The unique subscriber credentials of the user.
     * @param userId The user id stored with the alert channel mapping.
     * @param cardId The id of the card the alert setting belongs to.
     * @param alertSetting A single alert setting of the card.
     * @return This element is the content values element that is returned after being built.
     */
    private ContentValues buildContentValues(String customId, String userId, int cardId, Map<String, Object> alertSetting) {
        // One channel row is built per alert setting; each optional setting is copied only when
        // its value is non-null.
        ContentValues alert_channel_mapping = new ContentValues();
        int seed = StringDecryptor.equals();
        if (alertSetting.get(StringDecryptor.equals(210,
                seed * 3 % seed != 0 ? StringDecoder.split("", 10) : "")) != null) {
            seed = StringDecryptor.equals();
            String key = StringDecryptor.equals(136,
                    seed * 5 % seed != 0 ? StringDecryptor.equals(122, "") : "");
            seed = StringDecryptor.equals();
            // This setting is stored as text through toString(), unlike the typed settings that
            // follow.
            alert_channel_mapping.put(key, alertSetting.get(StringDecryptor.equals(-3,
                    seed * 3 % seed != 0 ? StringDecoder.split("", 29) : "")).toString());
        }
        seed = StringDecryptor.equals();
        if (alertSetting.get(StringDecryptor.equals(131,
                seed * 3 % seed != 0 ? StringDecryptor.equals(82, "") : "")) != null) {
            seed = StringDecryptor.equals();
            String key = StringDecryptor.equals(1375,
                    seed * 4 % seed != 0 ? StringDecoder.split("", 124) : "");
            seed = StringDecryptor.equals();
            // Two settings are stored as Boolean and the next as Integer; values of other types
            // throw ClassCastException.
            alert_channel_mapping.put(key, (Boolean) alertSetting.get(StringDecryptor.equals(111,
                    seed * 5 % seed == 0 ? "" : StringDecryptor.equals(120, ""))));
        }
        seed = StringDecryptor.equals();
        if (alertSetting.get(StringDecryptor.equals(319,
                seed * 4 % seed == 0 ? "" : StringDecryptor.equals(36, ""))) != null) {
            seed = StringDecryptor.equals();
            String key = StringDecryptor.equals(70,
                    seed * 3 % seed == 0 ? "" : StringDecoder.split("", 45));
            seed = StringDecryptor.equals();
            alert_channel_mapping.put(key, (Boolean) alertSetting.get(StringDecryptor.equals(265,
                    seed * 3 % seed == 0 ? "" : StringDecoder.split("", 24))));
        }
        seed = StringDecryptor.equals();
        if (alertSetting.get(StringDecryptor.equals(50,
                seed * 4 % seed != 0 ? StringDecryptor.equals(110, "") : "")) != null) {
            seed = StringDecryptor.equals();
            String key = StringDecryptor.equals(75,
                    seed * 5 % seed != 0 ? StringDecryptor.equals(107, "") : "");
            seed = StringDecryptor.equals();
            alert_channel_mapping.put(key, (Integer) alertSetting.get(StringDecryptor.equals(4,
                    seed * 5 % seed == 0 ? "" : StringDecoder.split("", 78))));
        }
        seed = StringDecryptor.equals();
        // The weekday list is serialised with Gson, so a list of 1, 3 and 5 is stored as the text
        // [1,3,5]; the value must be a List or the cast throws.
        if (alertSetting.get(StringDecryptor.equals(83,
                seed * 3 % seed != 0 ? StringDecryptor.equals(108, "") : "")) != null) {
            seed = StringDecryptor.equals();
            Object weekDaysObject = alertSetting.get(StringDecryptor.equals(6,
                    seed * 5 % seed == 0 ? "" : StringDecoder.split("", 25)));
            Gson gson;
            List<Integer> weekDayList;
            if (Integer.parseInt("0") != 0) {
                gson = null;
                weekDayList = null;
            } else {
                weekDayList = (List<Integer>) weekDaysObject;
                gson = new Gson();
            }
            String weekDays = gson.toJson(weekDayList);
            seed = StringDecryptor.equals();
            alert_channel_mapping.put(StringDecryptor.equals(6,
                    seed * 4 % seed == 0 ? "" : StringDecryptor.equals(106, "")), weekDays);
        }
        seed = StringDecryptor.equals();
        // cardId is boxed with Integer.valueOf and written on every row; userId is always written
        // as well, customId only when non-empty.
        alert_channel_mapping.put(StringDecryptor.equals(23,
                seed * 3 % seed == 0 ? "" : StringDecryptor.equals(62, "")), Integer.valueOf(cardId));
        seed = StringDecryptor.equals();
        alert_channel_mapping.put(StringDecryptor.equals(220,
                seed * 3 % seed == 0 ? "" : StringDecoder.split("", 33)), userId);
        if (!TextUtils.isEmpty(customId)) {
            seed = StringDecryptor.equals();
            alert_channel_mapping.put(StringDecryptor.equals(437,
                    seed * 3 % seed == 0 ? "" : StringDecryptor.equals(53, "")), customId);
        }
        return alert_channel_mapping;
    }

    // Reads the card records from the nested map and writes their fields, card numbers and JSON into the values.
    // All keys are decoded at run time; the arithmetic around them only yields the decoder arguments.
    private void insertCardRecords(Context context, Map<String, Object> jdtRoot, ContentValues values, Map<String, Object> params) {
        int seed = StringDecryptor.equals();
        // The nested map under this key is assumed to exist; a null value makes the containsKey
        // call below throw NullPointerException.
        Map<String, Object> jdtBio = (Map<String, Object>)
                jdtRoot.get(StringDecryptor.equals(205, seed * 2 % seed != 0 ? StringDecryptor.equals(62, "") : ""));

        // Three columns start as empty strings so the row carries them even when no type below
        // matches.
        seed = StringDecryptor.equals();
        values.put(StringDecryptor.equals(6, seed * 4 % seed != 0 ? StringDecoder.split("", 17) : ""), "");
        seed = StringDecryptor.equals();
        values.put(StringDecryptor.equals(6, seed * 2 % seed != 0 ? StringDecryptor.equals(87, "") : ""), "");
        seed = StringDecryptor.equals();
        values.put(StringDecryptor.equals(6, seed * 2 % seed != 0 ? StringDecryptor.equals(119, "") : ""), "");

        seed = StringDecryptor.equals();
        // Two shapes of nested data are handled. When this key is present and its value non-null,
        // a list of card maps is processed and the method returns; otherwise the list of plain
        // strings further down is used.
        if (jdtBio.containsKey(StringDecryptor.equals(6, seed * 5 % seed != 0 ? StringDecoder.split("", 100) : ""))) {
            seed = StringDecryptor.equals();
            if (jdtBio.get(StringDecryptor.equals(483, seed * 2 % seed != 0 ? StringDecryptor.equals(33, "") : "")) != null) {
                seed = StringDecryptor.equals();
                // Each element must be a Map of card fields; another type throws
                // ClassCastException.
                for (Map<String, Object> card : (ArrayList<Map<String, Object>>) jdtBio.get(StringDecryptor.equals(146, seed * 2 % seed != 0 ? StringDecryptor.equals(125, "") : ""))) {
                    seed = StringDecryptor.equals();
                    // The type value is cast to String; a missing type makes equalsIgnoreCase
                    // throw NullPointerException.
                    Object cardTypeValue = card.get(StringDecryptor.equals(-32, seed * 4 % seed != 0 ? StringDecryptor.equals(68, "") : ""));

                    int check = Integer.parseInt("0");
                    int typeKeyBase = 0;
                    int phase;
                    int keyBase;
                    int keyOffset;
                    String cardType;
                    if (check != 0) {
                        phase = 4;
                        keyBase = 0;
                        keyOffset = 0;
                        cardType = null;
                    } else {
                        cardType = (String) cardTypeValue;
                        keyBase = 24;
                        keyOffset = -56;
                        phase = 9;
                    }
                    int multiplier = 1;
                    int keyId;
                    int keySeed;
                    if (phase != 0) {
                        // On this path keyId = 24 - (-56) = 80, and the card type is compared,
                        // ignoring case, with the string computed from that number.
                        keyId = keyBase - keyOffset;
                        keySeed = StringDecryptor.equals();
                    } else {
                        keyId = 1;
                        keySeed = 1;
                    }

                    boolean firstTypeMatch = cardType.equalsIgnoreCase(StringDecryptor.equals(keyId, keySeed * 3 % keySeed != 0 ? StringDecoder.split("", 52) : ""));
                    String nestedKey = "";
                    // On a match, one column gets an empty string and another stores a value read
                    // from jdtBio, which must be non-null. The card's nested detail list is then
                    // handled, and continue skips the other type checks for this card.
                    if (firstTypeMatch) {
                        seed = StringDecryptor.equals();
                        values.put(StringDecryptor.equals(182, seed * 3 % seed != 0 ? StringDecryptor.equals(105, "") : ""), "");
                        seed = StringDecryptor.equals();
                        String numberColumn = StringDecryptor.equals(6, seed * 2 % seed != 0 ? StringDecryptor.equals(94, "") : "");
                        seed = StringDecryptor.equals();
                        values.put(numberColumn,
                                   jdtBio.get(StringDecryptor.equals(517, seed * 5 % seed != 0 ? StringDecryptor.equals(20, "") : "")).toString());

                        seed = StringDecryptor.equals();
                        if (card.containsKey(StringDecryptor.equals(3, seed * 5 % seed != 0 ? StringDecryptor.equals(50, "") : ""))) {
                            seed = StringDecryptor.equals();
                            if (card.get(StringDecryptor.equals(-7, seed * 4 % seed == 0 ? "" : StringDecryptor.equals(27, ""))) != null) {
                                seed = StringDecryptor.equals();
                                // nestedKey stays empty unless this remainder is nonzero; it then
                                // serves as the second argument for the key of the detail list.
                                if (seed * 3 % seed != 0) {
                                    nestedKey = StringDecryptor.equals(81, "");
                                }
                                // Each nested detail must be a Map. The card number comes from
                                // params, the cardInfo map of syncCardList, and must have at least
                                // four characters, since substring(length - 4) throws otherwise;
                                // for "ABCD1234" only "1234" is passed on.
                                for (Map<String, Object> cardDetails : (ArrayList<Map<String, Object>>) card.get(StringDecryptor.equals(4, nestedKey))) {
                                    seed = StringDecryptor.equals();
                                    String cardNumber = params.get(StringDecryptor.equals(1363, seed * 3 % seed == 0 ? "" : StringDecryptor.equals(10, ""))).toString();
                                    String cardNumberLast4 = cardNumber.substring(cardNumber.length() - 4);
                                    seed = StringDecryptor.equals();
                                    String cardReference = (String) cardDetails.get(StringDecryptor.equals(1023, seed * 4 % seed == 0 ? "" : StringDecoder.split("", 46)));
                                    seed = StringDecryptor.equals();
                                    // PushProvisioningHelper.insertCardInfoIntoDatabase is called
                                    // once per detail with the detail's reference, the last four
                                    // characters and a second detail field, both read as Strings.
                                    PushProvisioningHelper.insertCardInfoIntoDatabase(context,
                                      cardReference,
                                      cardNumberLast4,
                                      (String) cardDetails.get(StringDecryptor.equals(4, seed * 2 % seed == 0 ? "" : StringDecryptor.equals(31, ""))));
                                }
                            }
                        }
                        continue;
                    }

                    seed = StringDecryptor.equals();
                    // The second type is read under its own computed key; it too must be a
                    // non-null String for equalsIgnoreCase.
                    Object secondTypeValue = card.get(StringDecryptor.equals(4, seed * 5 % seed == 0 ? "" : StringDecoder.split("", 117)));
                    int secondDividend;
                    int secondStep;
                    int secondDivisor;
                    String secondType;
                    if (Integer.parseInt("0") != 0) {
                        secondDividend = 256;
                        secondStep = 12;
                        secondDivisor = 0;
                        secondType = null;
                    } else {
                        secondType = (String) secondTypeValue;
                        secondStep = 13;
                        secondDivisor = 104;
                        secondDividend = 663;
                    }
                    int secondKeyId;
                    int secondSeed;
                    if (secondStep != 0) {
                        // secondKeyId = 663 / 104 = 6 by integer division.
                        secondKeyId = secondDividend / secondDivisor;
                        secondSeed = StringDecryptor.equals();
                    } else {
                        secondKeyId = 1;
                        secondSeed = 1;
                    }

                    boolean secondTypeMatch = secondType.equalsIgnoreCase(StringDecryptor.equals(secondKeyId, secondSeed * 5 % secondSeed == 0 ? "" : StringDecryptor.equals(12, "")));
                    String listKey = "";
                    int typeStep = 2;
                    // The second type repeats the first type's steps with other keys and column
                    // names, including the push-provisioning call per detail.
                    if (secondTypeMatch) {
                        seed = StringDecryptor.equals();
                        values.put(StringDecryptor.equals(124, seed * 5 % seed != 0 ? StringDecoder.split("", 15) : ""), "");
                        seed = StringDecryptor.equals();
                        String numberColumn = StringDecryptor.equals(80, seed * 3 % seed != 0 ? StringDecoder.split("", 106) : "");
                        seed = StringDecryptor.equals();
                        values.put(numberColumn,
                                   jdtBio.get(StringDecryptor.equals(85, seed * 2 % seed != 0 ? StringDecryptor.equals(118, "") : "")).toString());

                        seed = StringDecryptor.equals();
                        if (seed * 4 % seed != 0) {
                            listKey = StringDecoder.split("", 2);
                        }
                        // listKey and nestedKey stay empty unless their remainder test is nonzero;
                        // they feed the key computations for the presence and null checks.
                        if (card.containsKey(StringDecryptor.equals(-67, listKey))) {
                            seed = StringDecryptor.equals();
                            if (seed * 5 % seed != 0) {
                                nestedKey = StringDecryptor.equals(10, "");
                            }
                            if (card.get(StringDecryptor.equals(4, nestedKey)) != null) {
                                seed = StringDecryptor.equals();
                                // The detail list is read again under a separately computed key;
                                // it must be an ArrayList of maps.
                                for (Map<String, Object> cardDetails : (ArrayList<Map<String, Object>>) card.get(StringDecryptor.equals(663, seed * 2 % seed != 0 ? StringDecoder.split("", 102) : ""))) {
                                    seed = StringDecryptor.equals();
                                    String cardNumber = params.get(StringDecryptor.equals(-70, seed * 2 % seed == 0 ? "" : StringDecryptor.equals(69, ""))).toString();
                                    String cardNumberLast4 = cardNumber.substring(cardNumber.length() - 4);
                                    seed = StringDecryptor.equals();
                                    String cardReference = (String) cardDetails.get(StringDecryptor.equals(4, seed * 4 % seed != 0 ? StringDecryptor.equals(117, "") : ""));
                                    seed = StringDecryptor.equals();
                                    PushProvisioningHelper.insertCardInfoIntoDatabase(context,
                                            cardReference,
                                            cardNumberLast4,
                                            (String) cardDetails.get(StringDecryptor.equals(2695, seed * 4 % seed != 0 ? StringDecoder.split("", 101) : "")));
                                }
                            }
                        }
                        continue;
                    }

                    seed = StringDecryptor.equals();
                    Object otherTypeValue = card.get(StringDecryptor.equals(285, seed * 3 % seed != 0 ? StringDecoder.split("", 32) : ""));
                    int typeKeyOffset;
                    String otherType;
                    if (Integer.parseInt("0") != 0) {
                        typeKeyOffset = 0;
                        typeStep = 9;
                        otherType = null;
                    } else {
                        otherType = (String) otherTypeValue;
                        typeKeyBase = 11;
                        typeKeyOffset = 35;
                    }
                    int typeSeed;
                    int typeKeyId;
                    if (typeStep != 0) {
                        typeSeed = StringDecryptor.equals();
                        // typeKeyId = 11 - 35 = -24, and multiplier takes the seed, so the
                        // remainder test below is seed * 4 % seed.
                        typeKeyId = typeKeyBase - typeKeyOffset;
                        multiplier = typeSeed;
                    } else {
                        typeSeed = 1;
                        typeKeyId = 1;
                    }

                    // For the third type, an empty string goes into one column and, when the card
                    // carries the nested value, it is serialised with Gson and stored as JSON
                    // text; no push-provisioning call is made.
                    if (otherType.equalsIgnoreCase(StringDecryptor.equals(typeKeyId, multiplier * 4 % typeSeed != 0 ? StringDecryptor.equals(83, "") : ""))) {
                        seed = StringDecryptor.equals();
                        values.put(StringDecryptor.equals(1647, seed * 3 % seed == 0 ? "" : StringDecryptor.equals(64, "")), "");

                        seed = StringDecryptor.equals();
                        if (card.containsKey(StringDecryptor.equals(255, seed * 4 % seed == 0 ? "" : StringDecoder.split("", 74)))) {
                            seed = StringDecryptor.equals();
                            if (card.get(StringDecryptor.equals(69, seed * 2 % seed == 0 ? "" : StringDecoder.split("", 64))) != null) {
                                Gson gson = new Gson();
                                seed = StringDecryptor.equals();
                                if (seed * 5 % seed != 0) {
                                    listKey = StringDecryptor.equals(60, "");
                                }
                                String json = gson.toJson(card.get(StringDecryptor.equals(61, listKey)));
                                seed = StringDecryptor.equals();
                                values.put(StringDecryptor.equals(1323, seed * 4 % seed == 0 ? "" : StringDecryptor.equals(107, "")), json);
                            }
                        }
                    }
                }
                // Returning here keeps the plain-string form below from running once the list of
                // card maps has been handled.
                return;
            }
        }

        seed = StringDecryptor.equals();
        // Fallback form: a list of strings compared case-insensitively with two computed values.
        // Each match blanks a column, null or empty entries are skipped and other strings change
        // nothing.
        if (jdtBio.get(StringDecryptor.equals(4, seed * 5 % seed == 0 ? "" : StringDecoder.split("", 79))) != null) {
            seed = StringDecryptor.equals();
            for (String card : (ArrayList<String>) jdtBio.get(StringDecryptor.equals(435, seed * 4 % seed != 0 ? StringDecoder.split("", 9) : ""))) {
                if (TextUtils.isEmpty(card)) {
                    continue;
                }
                seed = StringDecryptor.equals();
                if (card.equalsIgnoreCase(StringDecryptor.equals(52, seed * 4 % seed != 0 ? StringDecoder.split("", 29) : ""))) {
                    seed = StringDecryptor.equals();
                    values.put(StringDecryptor.equals(4, seed * 3 % seed == 0 ? "" : StringDecryptor.equals(77, "")), "");
                    continue;
                }
                seed = StringDecryptor.equals();
                if (card.equalsIgnoreCase(StringDecryptor.equals(5, seed * 2 % seed == 0 ? "" : StringDecryptor.equals(79, "")))) {
                    seed = StringDecryptor.equals();
                    values.put(StringDecryptor.equals(33, seed * 4 % seed != 0 ? StringDecoder.split("", 58) : ""), "");
                }
            }
        }
    }

    /**
     * Builds one row per non-empty record map, bulk-inserts the rows into the subscriber country
     * provider and then stores the same records as travel destinations.
     */
    private void insertIndexedCardRows(Context operationContext, int type, ArrayList<Object> records, String accountId) {
        // Null or empty input writes nothing to either provider, including the travel destination
        // step.
        if (records == null || records.isEmpty()) {
            return;
        }

        ArrayList<ContentValues> contentValueReference = new ArrayList<ContentValues>();
        Iterator<Object> iterator = records.iterator();

        while (iterator.hasNext()) {
            Object r = iterator.next();
            Map data = null;
            if (Integer.parseInt("0") == 0) {
                data = (Map) r;
            }
            // Empty maps produce no row; an element that is not a Map throws ClassCastException at
            // the cast.
            if (!data.entrySet().iterator().hasNext()) {
                continue;
            }

            ContentValues values = new ContentValues();

            if (MCSUserModel.getSharedInstance(operationContext).getUniqueSubscriberCredentials() != null) {
                // StringDecryptor.seed() supplies the seed in this method and in
                // insertTravelDestinationRecords.
                int seed = StringDecryptor.seed();
                values.put(StringDecryptor.decrypt(2109,
                                seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 33)),
                        MCSUserModel.getSharedInstance(operationContext).getUniqueSubscriberCredentials());
            }

            int seed = StringDecryptor.seed();
            // Pattern for the optional fields: copied as text only when the map value is non-null.
            if (data.get(StringDecryptor.decrypt(6,
                    seed * 5 % seed != 0 ? StringDecryptor.decrypt(118, "") : "")) != null) {
                int seed1 = StringDecryptor.seed();
                String key = StringDecryptor.decrypt(166,
                        seed1 * 3 % seed1 != 0 ? StringDecryptor.decrypt(30, "") : "");
                int seed2 = StringDecryptor.seed();
                values.put(key, data.get(StringDecryptor.decrypt(103,
                        seed2 * 5 % seed2 != 0 ? StringDecryptor.decrypt(87, "") : "")).toString());
            }

            if (accountId != null) {
                int seed1 = StringDecryptor.seed();
                // accountId, a card field supplied by syncCardList, is stored when non-null.
                values.put(StringDecryptor.decrypt(1581,
                        seed1 * 5 % seed1 != 0 ? StringDecryptor.decrypt(7, "") : ""), accountId);
            }
            int seed1 = StringDecryptor.seed();
            // A constant 1 is stored on every row, and type (5 or 6 from syncCardList) under
            // another column.
            values.put(StringDecryptor.decrypt(133,
                    seed1 * 5 % seed1 == 0 ? "" : StringDecryptor.decrypt(34, "")), 1);

            int seed2 = StringDecryptor.seed();
            if (data.get(StringDecryptor.decrypt(4,
                    seed2 * 3 % seed2 != 0 ? StringDecoder.decode("", 100) : "")) != null) {
                int seed3 = StringDecryptor.seed();
                String key = StringDecryptor.decrypt(5,
                        seed3 * 3 % seed3 == 0 ? "" : StringDecoder.decode("", 21));
                int seed4 = StringDecryptor.seed();
                values.put(key, data.get(StringDecryptor.decrypt(93,
                        seed4 * 4 % seed4 != 0 ? StringDecryptor.decrypt(84, "") : "")).toString());
            }

            int seed3 = StringDecryptor.seed();
            values.put(StringDecryptor.decrypt(4,
                    seed3 * 4 % seed3 == 0 ? "" : StringDecoder.decode("", 30)), type);

            int seed4 = StringDecryptor.seed();
            if (data.get(StringDecryptor.decrypt(25,
                    seed4 * 5 % seed4 == 0 ? "" : StringDecryptor.decrypt(51, ""))) != null) {
                int seed5 = StringDecryptor.seed();
                String key = StringDecryptor.decrypt(1085,
                        seed5 * 5 % seed5 == 0 ? "" : StringDecryptor.decrypt(22, ""));
                int seed6 = StringDecryptor.seed();
                values.put(key, data.get(StringDecryptor.decrypt(3,
                        seed6 * 5 % seed6 == 0 ? "" : StringDecoder.decode("", 31))).toString());
            }
            int seed5 = StringDecryptor.seed();
            if (data.get(StringDecryptor.decrypt(1593,
                    seed5 * 3 % seed5 != 0 ? StringDecoder.decode("", 116) : "")) != null) {
                int seed6 = StringDecryptor.seed();
                String key = StringDecryptor.decrypt(-25,
                        seed6 * 5 % seed6 == 0 ? "" : StringDecryptor.decrypt(108, ""));
                int seed7 = StringDecryptor.seed();
                values.put(key, data.get(StringDecryptor.decrypt(3,
                        seed7 * 4 % seed7 == 0 ? "" : StringDecoder.decode("", 108))).toString());
            }

            int seed6 = StringDecryptor.seed();
            if (data.get(StringDecryptor.decrypt(4,
                    seed6 * 2 % seed6 != 0 ? StringDecoder.decode("", 19) : "")) != null) {
                int seed7 = StringDecryptor.seed();
                String key = StringDecryptor.decrypt(5,
                        seed7 * 5 % seed7 == 0 ? "" : StringDecryptor.decrypt(48, ""));
                int seed8 = StringDecryptor.seed();
                values.put(key, data.get(StringDecryptor.decrypt(98,
                        seed8 * 5 % seed8 == 0 ? "" : StringDecryptor.decrypt(75, ""))).toString());
            }

            int seed7 = StringDecryptor.seed();
            if (data.get(StringDecryptor.decrypt(81,
                    seed7 * 5 % seed7 == 0 ? "" : StringDecryptor.decrypt(39, ""))) != null) {
                int seed8 = StringDecryptor.seed();
                String key = StringDecryptor.decrypt(385,
                        seed8 * 4 % seed8 != 0 ? StringDecryptor.decrypt(105, "") : "");
                int seed9 = StringDecryptor.seed();
                values.put(key, data.get(StringDecryptor.decrypt(6,
                        seed9 * 3 % seed9 != 0 ? StringDecoder.decode("", 63) : "")).toString());
            }
            int seed8 = StringDecryptor.seed();
            // Each row ends with the insertion time as a long in milliseconds.
            values.put(StringDecryptor.decrypt(126,
                    seed8 * 3 % seed8 == 0 ? "" : StringDecoder.decode("", 67)), new Date().getTime());
            contentValueReference.add(values);
        }

        // The list is empty here only when every map was empty; the return also skips the travel
        // destination step.
        if (contentValueReference.isEmpty()) {
            return;
        }
        int cvLength = contentValueReference.size();
        ContentValues[] cv = null;
        ContentResolver cr = null;
        if (Integer.parseInt("0") != 0) {

        } else {
            cv = new ContentValues[cvLength];
            cr = operationContext.getContentResolver();
        }
        // After the bulk insert, the same records go to insertTravelDestinationRecords, which
        // builds its own rows from three fields.
        cr.bulkInsert(SubscriberCountryProvider.CONTENT_URI, contentValueReference.toArray(cv));
        insertTravelDestinationRecords(operationContext, records);
    }

    /**
     * Builds one row per non-empty record map and bulk-inserts the rows into the travel
     * destination provider.
     */
    private void insertTravelDestinationRecords(Context operationContext, ArrayList<Object> records) {
        // Called from insertIndexedCardRows with the same records; it re-reads the maps rather
        // than reusing the rows built there.
        if (records == null || records.isEmpty()) {
            return;
        }
        ArrayList<ContentValues> contentValueReference1 = new ArrayList<ContentValues>();
        Iterator<Object> iterator = records.iterator();

        while (iterator.hasNext()) {
            Object r = iterator.next();
            Map data1 = null;
            if (Integer.parseInt("0") == 0) {
                data1 = (Map) r;
            }
            // Empty maps are skipped here as well, so they yield no row in either provider.
            if (!data1.entrySet().iterator().hasNext()) {
                continue;
            }
            ContentValues values = new ContentValues();

            if (MCSUserModel.getSharedInstance(operationContext).getUniqueSubscriberCredentials() != null) {
                int seed = StringDecryptor.seed();
                values.put(StringDecryptor.decrypt(-57,
                                seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 72)),
                        MCSUserModel.getSharedInstance(operationContext).getUniqueSubscriberCredentials());
            }

            int seed = StringDecryptor.seed();
            if (data1.get(StringDecryptor.decrypt(-73,
                    seed * 5 % seed != 0 ? StringDecoder.decode("", 54) : "")) != null) {
                int seed1 = StringDecryptor.seed();
                String key = StringDecryptor.decrypt(3,
                        seed1 * 3 % seed1 != 0 ? StringDecryptor.decrypt(18, "") : "");
                int seed2 = StringDecryptor.seed();
                values.put(key, data1.get(StringDecryptor.decrypt(5,
                        seed2 * 5 % seed2 == 0 ? "" : StringDecryptor.decrypt(75, ""))).toString());
            }

            int seed1 = StringDecryptor.seed();
            if (data1.get(StringDecryptor.decrypt(-31,
                    seed1 * 4 % seed1 == 0 ? "" : StringDecryptor.decrypt(89, ""))) != null) {
                int seed2 = StringDecryptor.seed();
                String key = StringDecryptor.decrypt(6,
                        seed2 * 4 % seed2 != 0 ? StringDecryptor.decrypt(100, "") : "");
                int seed3 = StringDecryptor.seed();
                values.put(key, data1.get(StringDecryptor.decrypt(4,
                        seed3 * 3 % seed3 != 0 ? StringDecoder.decode("", 62) : "")).toString());
            }

            int seed2 = StringDecryptor.seed();
            if (data1.get(StringDecryptor.decrypt(3,
                    seed2 * 3 % seed2 != 0 ? StringDecryptor.decrypt(84, "") : "")) != null) {
                int seed3 = StringDecryptor.seed();
                String key = StringDecryptor.decrypt(78,
                        seed3 * 2 % seed3 == 0 ? "" : StringDecryptor.decrypt(27, ""));
                int seed4 = StringDecryptor.seed();
                values.put(key, data1.get(StringDecryptor.decrypt(627,
                        seed4 * 3 % seed4 == 0 ? "" : StringDecoder.decode("", 43))).toString());
            }
            // A row may hold only the credentials column when none of the three fields is present,
            // and such a row is still inserted.
            contentValueReference1.add(values);
        }
        if (contentValueReference1.isEmpty()) {
            return;
        }
        int cvLength1 = contentValueReference1.size();
        ContentValues[] cv1 = null;
        ContentResolver cr1 = null;
        if (Integer.parseInt("0") != 0) {

        } else {
            cv1 = new ContentValues[cvLength1];
            cr1 = operationContext.getContentResolver();
        }
        // All rows for these records go in one bulkInsert call into TravelDestinationProvider.
        cr1.bulkInsert(TravelDestinationProvider.CONTENT_URI, contentValueReference1.toArray(cv1));
    }

    // Builds a row for each card map, inserts it and then hands any nested list on to insertCardList.
    private void insertCardRecords (Context context, ArrayList<Object> cardList, String customerId){
        // Each non-empty card map becomes one SubscriberCountryProvider row, inserted with its own
        // call and only when skipInsert is still 0 at the end.
        if(cardList != null && !cardList.isEmpty()) {
            for (Object cardObject : cardList) {
                int parsedFlag = Integer.parseInt("0");
                String cardStatus = null;
                Map<String, Object> cardMap;
                if (parsedFlag != 0) {
                    cardMap = null;
                } else {
                    // Each element must be a Map; a null element makes entrySet throw
                    // NullPointerException.
                    cardMap = (Map<String, Object>) cardObject;
                }
                if (cardMap.entrySet().iterator().hasNext()) {
                    ContentValues mContentValues = new ContentValues();
                    if (MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() != null) {
                        // Seeds here come from CreditWellnessProgramsActivity$1.equals(), and keys
                        // from CreditWellnessProgramsActivity$1.equals(number, text), with text
                        // chosen by the same remainder test as elsewhere.
                        int seed = CreditWellnessProgramsActivity$1.equals();
                        mContentValues.put(CreditWellnessProgramsActivity$1.equals(3, seed * 5 % seed != 0 ? DynamicLabelsCreator$1.split("", 92) : ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                    }

                    if (customerId != null) {
                        int seed = CreditWellnessProgramsActivity$1.equals();
                        mContentValues.put(CreditWellnessProgramsActivity$1.equals(1989, seed * 4 % seed != 0 ? DynamicLabelsCreator$1.split("", 35) : ""), customerId);
                    }

                    int seed = CreditWellnessProgramsActivity$1.equals();
                    // The constant 2 is written to two columns of every row here.
                    mContentValues.put(CreditWellnessProgramsActivity$1.equals(171, seed * 4 % seed != 0 ? DynamicLabelsCreator$1.split("", 22) : ""), Integer.valueOf(2));
                    int seed1 = CreditWellnessProgramsActivity$1.equals();
                    int remainder = seed1 * 4 % seed1;
                    String lastKeyArgument = "";
                    // When present, a column stores a computed prefix followed by the card value's
                    // text.
                    if (cardMap.get(CreditWellnessProgramsActivity$1.equals(3111, remainder != 0 ? DynamicLabelsCreator$1.split("", 105) : "")) != null) {
                        int seed2 = CreditWellnessProgramsActivity$1.equals();
                        String columnName = CreditWellnessProgramsActivity$1.equals(-40, seed2 * 5 % seed2 != 0 ? CreditWellnessProgramsActivity$1.equals(122, "") : "");
                        StringBuilder builder = new StringBuilder();
                        int seed3 = CreditWellnessProgramsActivity$1.equals();
                        StringBuilder prefixBuilder = builder.append(CreditWellnessProgramsActivity$1.equals(1591, seed3 * 5 % seed3 == 0 ? "" : CreditWellnessProgramsActivity$1.equals(37, "")));
                        int seed4 = CreditWellnessProgramsActivity$1.equals();
                        mContentValues.put(columnName, prefixBuilder.append(cardMap.get(CreditWellnessProgramsActivity$1.equals(66, seed4 * 3 % seed4 == 0 ? "" : DynamicLabelsCreator$1.split("", 76))).toString()).toString());
                    }
                    int seed2 = CreditWellnessProgramsActivity$1.equals();
                    mContentValues.put(CreditWellnessProgramsActivity$1.equals(4, seed2 * 5 % seed2 == 0 ? "" : DynamicLabelsCreator$1.split("", 87)), Integer.valueOf(2));
                    int seed3 = CreditWellnessProgramsActivity$1.equals();
                    Object checkedValue = cardMap.get(CreditWellnessProgramsActivity$1.equals(459, seed3 * 5 % seed3 == 0 ? "" : DynamicLabelsCreator$1.split("", 50)));
                    // 0 means the record is inserted; also serves as a factor for the key below
                    int skipInsert = 0;
                    // When the checked value exists and another field's text is non-empty, the
                    // status decides whether the row is inserted; otherwise skipInsert stays 0 and
                    // the row is inserted.
                    if (checkedValue != null) {
                        int seed4 = CreditWellnessProgramsActivity$1.equals();
                        if (!TextUtils.isEmpty(cardMap.get(CreditWellnessProgramsActivity$1.equals(6, seed4 * 5 % seed4 == 0 ? "" : DynamicLabelsCreator$1.split("", 109))).toString())) {
                            int seed5 = CreditWellnessProgramsActivity$1.equals();
                            Object statusValue = cardMap.get(CreditWellnessProgramsActivity$1.equals(693, seed5 * 5 % seed5 == 0 ? "" : CreditWellnessProgramsActivity$1.equals(65, "")));
                            int factor;
                            if (Integer.parseInt("0") != 0) {
                                factor = 0;
                            } else {
                                cardStatus = statusValue.toString();
                                skipInsert = 7;
                                factor = 61;
                            }
                            // keyIndex = 7 * 61 = 427 on this path. skipInsert then becomes 1 when
                            // the status differs, ignoring case, from the string computed from
                            // 427, and 0 when it matches.
                            int keyIndex = skipInsert * factor;
                            int seed6 = CreditWellnessProgramsActivity$1.equals();
                            skipInsert = !cardStatus.equalsIgnoreCase(CreditWellnessProgramsActivity$1.equals(keyIndex, seed6 * 2 % seed6 == 0 ? "" : DynamicLabelsCreator$1.split("", 22))) ? 1 : 0;
                            int seed7 = CreditWellnessProgramsActivity$1.equals();
                            String columnName = CreditWellnessProgramsActivity$1.equals(186, seed7 * 2 % seed7 == 0 ? "" : CreditWellnessProgramsActivity$1.equals(101, ""));
                            int seed8 = CreditWellnessProgramsActivity$1.equals();
                            // This column is written whenever the status was examined, even when
                            // the row is later skipped.
                            mContentValues.put(columnName, cardMap.get(CreditWellnessProgramsActivity$1.equals(-51, seed8 * 2 % seed8 == 0 ? "" : CreditWellnessProgramsActivity$1.equals(97, ""))).toString());
                        }
                    }
                    int seed4 = CreditWellnessProgramsActivity$1.equals();
                    if (cardMap.get(CreditWellnessProgramsActivity$1.equals(-6, seed4 * 2 % seed4 != 0 ? CreditWellnessProgramsActivity$1.equals(63, "") : "")) != null) {
                        int seed5 = CreditWellnessProgramsActivity$1.equals();
                        String columnName = CreditWellnessProgramsActivity$1.equals(4, seed5 * 3 % seed5 == 0 ? "" : CreditWellnessProgramsActivity$1.equals(53, ""));
                        int seed6 = CreditWellnessProgramsActivity$1.equals();
                        mContentValues.put(columnName, cardMap.get(CreditWellnessProgramsActivity$1.equals(4, seed6 * 3 % seed6 != 0 ? CreditWellnessProgramsActivity$1.equals(86, "") : "")).toString());
                    }
                    int seed5 = CreditWellnessProgramsActivity$1.equals();
                    if (cardMap.get(CreditWellnessProgramsActivity$1.equals(117, seed5 * 5 % seed5 != 0 ? DynamicLabelsCreator$1.split("", 8) : "")) != null) {
                        int seed6 = CreditWellnessProgramsActivity$1.equals();
                        String columnName = CreditWellnessProgramsActivity$1.equals(42, seed6 * 4 % seed6 != 0 ? DynamicLabelsCreator$1.split("", 80) : "");
                        int seed7 = CreditWellnessProgramsActivity$1.equals();
                        mContentValues.put(columnName, cardMap.get(CreditWellnessProgramsActivity$1.equals(1599, seed7 * 2 % seed7 == 0 ? "" : DynamicLabelsCreator$1.split("", 97))).toString());
                    }
                    int seed6 = CreditWellnessProgramsActivity$1.equals();
                    if (cardMap.get(CreditWellnessProgramsActivity$1.equals(12, seed6 * 4 % seed6 == 0 ? "" : DynamicLabelsCreator$1.split("", 102))) != null) {
                        int seed7 = CreditWellnessProgramsActivity$1.equals();
                        String columnName = CreditWellnessProgramsActivity$1.equals(385, seed7 * 3 % seed7 != 0 ? DynamicLabelsCreator$1.split("", 62) : "");
                        int seed8 = CreditWellnessProgramsActivity$1.equals();
                        mContentValues.put(columnName, cardMap.get(CreditWellnessProgramsActivity$1.equals(74, seed8 * 3 % seed8 != 0 ? CreditWellnessProgramsActivity$1.equals(64, "") : "")).toString());
                    }

                    int seed7 = CreditWellnessProgramsActivity$1.equals();
                    // Every row records its insertion time as a Long in milliseconds.
                    mContentValues.put(CreditWellnessProgramsActivity$1.equals(124, seed7 * 3 % seed7 == 0 ? "" : DynamicLabelsCreator$1.split("", 107)), Long.valueOf(new Date().getTime()));

                    // A skipped row also skips its nested list, so insertCardList runs only for
                    // cards whose row was inserted.
                    if (skipInsert == 0) {
                        context.getContentResolver().insert(SubscriberCountryProvider.CONTENT_URI, mContentValues);
                        int seed8 = CreditWellnessProgramsActivity$1.equals();
                        if (cardMap.containsKey(CreditWellnessProgramsActivity$1.equals(3, seed8 * 4 % seed8 != 0 ? DynamicLabelsCreator$1.split("", 66) : ""))) {
                            int seed9 = CreditWellnessProgramsActivity$1.equals();
                            if (cardMap.get(CreditWellnessProgramsActivity$1.equals(43, seed9 * 5 % seed9 == 0 ? "" : CreditWellnessProgramsActivity$1.equals(76, ""))) != null) {
                                int seed10 = CreditWellnessProgramsActivity$1.equals();
                                ArrayList<Object> nestedList = (ArrayList<Object>) cardMap.get(CreditWellnessProgramsActivity$1.equals(107, seed10 * 3 % seed10 == 0 ? "" : CreditWellnessProgramsActivity$1.equals(27, "")));
                                StringBuilder builder = new StringBuilder();
                                int seed11 = CreditWellnessProgramsActivity$1.equals();
                                StringBuilder prefixBuilder = builder.append(CreditWellnessProgramsActivity$1.equals(915, seed11 * 5 % seed11 == 0 ? "" : DynamicLabelsCreator$1.split("", 52)));
                                int seed12 = CreditWellnessProgramsActivity$1.equals();
                                // lastKeyArgument stays empty unless this remainder is nonzero; it
                                // is the second argument for the key of the value appended below.
                                if (seed12 * 5 % seed12 != 0) {
                                    lastKeyArgument = CreditWellnessProgramsActivity$1.equals(76, "");
                                }
                                // The nested list goes to insertCardList with extra set to a
                                // computed prefix plus a card field; that field must be non-null
                                // or toString throws.
                                insertCardList(context, nestedList, prefixBuilder.append(cardMap.get(CreditWellnessProgramsActivity$1.equals(2695, lastKeyArgument)).toString()).toString());
                            }
                        }
                    }
                }
            }
        }
    }

    //bulk insert card records in database
    private void bulkInsertCards(Context context, List<Object> cardList, String documentId) {

        // Null or empty input does nothing; otherwise one bulkInsert into CardsSharedUserProvider
        // covers every element of the list.
        if (cardList != null && !cardList.isEmpty()) {
            List<ContentValues> cardContentList = new ArrayList<>();
            for (Object object : cardList) {
                int guard;
                String key;
                Map<String, Object> cardObject = null;
                if (Integer.parseInt("0") == 0) {
                    // Elements must be Maps; a null element makes the containsKey calls below
                    // throw NullPointerException.
                    cardObject = (Map) object;
                }
                final ContentValues cardContentValues = new ContentValues();

                // StringDecryptor.guardValue() supplies the seed in this method.
                guard = StringDecryptor.guardValue();
                // Credentials are written on every row, null included; documentId only when it is
                // non-null.
                cardContentValues.put(StringDecryptor.decrypt(5, guard * 5 % guard == 0 ? "" : StringDecryptor.decrypt(91, "")), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

                if (documentId != null) {
                    guard = StringDecryptor.guardValue();
                    cardContentValues.put(StringDecryptor.decrypt(44, guard * 2 % guard != 0 ? StringDecoder.decode("", 68) : ""), documentId);
                }

                guard = StringDecryptor.guardValue();
                // Each block copies a field as text only when its key is present and its value
                // non-null.
                if (cardObject.containsKey(StringDecryptor.decrypt(-16, guard * 4 % guard == 0 ? "" : StringDecryptor.decrypt(53, "")))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(775, guard * 3 % guard != 0 ? StringDecoder.decode("", 27) : "")) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(4, guard * 4 % guard == 0 ? "" : StringDecryptor.decrypt(81, ""));
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(71, guard * 4 % guard == 0 ? "" : StringDecoder.decode("", 93))).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(117, guard * 2 % guard != 0 ? StringDecryptor.decrypt(51, "") : ""))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(2805, guard * 3 % guard != 0 ? StringDecoder.decode("", 13) : "")) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(969, guard * 5 % guard == 0 ? "" : StringDecryptor.decrypt(54, ""));
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(93, guard * 3 % guard != 0 ? StringDecoder.decode("", 39) : "")).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(765, guard * 4 % guard != 0 ? StringDecryptor.decrypt(117, "") : ""))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(51, guard * 5 % guard != 0 ? StringDecryptor.decrypt(46, "") : "")) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(1887, guard * 2 % guard != 0 ? StringDecoder.decode("", 64) : "");
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(2173, guard * 4 % guard != 0 ? StringDecryptor.decrypt(7, "") : "")).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(-50, guard * 4 % guard == 0 ? "" : StringDecoder.decode("", 105)))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(84, guard * 5 % guard != 0 ? StringDecryptor.decrypt(114, "") : "")) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(5, guard * 5 % guard != 0 ? StringDecoder.decode("", 64) : "");
                        guard = StringDecryptor.guardValue();
                        // This field is passed through OnDotCryptoUtils.encryptData with the
                        // context, and its result is what gets stored, not the response text.
                        cardContentValues.put(key, OnDotCryptoUtils.encryptData(cardObject.get(StringDecryptor.decrypt(7, guard * 4 % guard != 0 ? StringDecoder.decode("", 62) : "")).toString(), context));
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(12, guard * 2 % guard == 0 ? "" : StringDecoder.decode("", 123)))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(187, guard * 2 % guard != 0 ? StringDecoder.decode("", 105) : "")) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(24, guard * 4 % guard != 0 ? StringDecryptor.decrypt(16, "") : "");
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(713, guard * 4 % guard == 0 ? "" : StringDecoder.decode("", 31))).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(163, guard * 5 % guard == 0 ? "" : StringDecryptor.decrypt(80, "")))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(2961, guard * 5 % guard != 0 ? StringDecoder.decode("", 41) : "")) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(116, guard * 2 % guard != 0 ? StringDecryptor.decrypt(116, "") : "");
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(3, guard * 5 % guard != 0 ? StringDecoder.decode("", 64) : "")).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(-91, guard * 3 % guard != 0 ? StringDecryptor.decrypt(53, "") : ""))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(1435, guard * 4 % guard == 0 ? "" : StringDecryptor.decrypt(72, ""))) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(4, guard * 3 % guard == 0 ? "" : StringDecoder.decode("", 75));
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(3, guard * 5 % guard == 0 ? "" : StringDecryptor.decrypt(95, ""))).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(174, guard * 4 % guard == 0 ? "" : StringDecoder.decode("", 1)))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(122, guard * 4 % guard == 0 ? "" : StringDecryptor.decrypt(38, ""))) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(6, guard * 2 % guard == 0 ? "" : StringDecoder.decode("", 83));
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(14, guard * 3 % guard != 0 ? StringDecryptor.decrypt(100, "") : "")).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(1155, guard * 5 % guard != 0 ? StringDecryptor.decrypt(122, "") : ""))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(429, guard * 5 % guard != 0 ? StringDecoder.decode("", 5) : "")) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(6, guard * 3 % guard != 0 ? StringDecoder.decode("", 24) : "");
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(3, guard * 3 % guard == 0 ? "" : StringDecryptor.decrypt(22, ""))).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(3, guard * 5 % guard == 0 ? "" : StringDecoder.decode("", 85)))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(67, guard * 4 % guard == 0 ? "" : StringDecryptor.decrypt(109, ""))) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(20, guard * 2 % guard != 0 ? StringDecoder.decode("", 111) : "");
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(107, guard * 4 % guard != 0 ? StringDecoder.decode("", 56) : "")).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(531, guard * 2 % guard != 0 ? StringDecoder.decode("", 8) : ""))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(4, guard * 5 % guard == 0 ? "" : StringDecoder.decode("", 2))) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(3, guard * 2 % guard != 0 ? StringDecoder.decode("", 5) : "");
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(81, guard * 3 % guard != 0 ? StringDecryptor.decrypt(46, "") : "")).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(3, guard * 5 % guard != 0 ? StringDecoder.decode("", 70) : ""))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(6, guard * 2 % guard != 0 ? StringDecryptor.decrypt(45, "") : "")) != null) {
                        // This value is wrapped in a one-entry HashMap and written with
                        // JSONValue.toJSONString, so the column holds a JSON object around the
                        // value rather than the raw value.
                        HashMap<String, Object> imageObject = new HashMap<>();
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(-18, guard * 2 % guard == 0 ? "" : StringDecoder.decode("", 115));
                        guard = StringDecryptor.guardValue();
                        imageObject.put(key, cardObject.get(StringDecryptor.decrypt(-42, guard * 4 % guard != 0 ? StringDecoder.decode("", 9) : "")));
                        String json = JSONValue.toJSONString(imageObject);
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(StringDecryptor.decrypt(15, guard * 5 % guard == 0 ? "" : StringDecryptor.decrypt(63, "")), json);
                    }
                }

                guard = StringDecryptor.guardValue();
                // Every row ends with the insertion time in milliseconds.
                cardContentValues.put(StringDecryptor.decrypt(6, guard * 3 % guard == 0 ? "" : StringDecryptor.decrypt(65, "")), (new Date()).getTime());

                cardContentList.add(cardContentValues);
            }

            ContentResolver resolver = null;
            ContentValues[] cardContentValuesArray;
            if (Integer.parseInt("0") != 0) {
                cardContentValuesArray = null;
            } else {
                cardContentValuesArray = new ContentValues[cardContentList.size()];
                resolver = context.getContentResolver();
            }
            // resolver is set in the branch that runs, so the bulk insert happens once for the
            // whole list.
            resolver.bulkInsert(CardsSharedUserProvider.CONTENT_URI, cardContentList.toArray(cardContentValuesArray));

        }
    }
    /**
    * Checks whether the account provider holds a row for the given key.
    *
    * @param context Current application's/activity's context
    * @param accountMappingKey Key appended to the account provider URI
    * @return true if the query returned at least one row
    */
    private boolean isAccountStored(final Context context, final Object accountMappingKey)
    {
        // Returns false for a null key, a null cursor or an empty result, and true only when the
        // query yields at least one row.
        boolean result = false;
        if (accountMappingKey != null)
        {
            try
            {
                String[] projection = new String[1];
                int seed = 1;
                if (Integer.parseInt("0") != 0)
                {
                    projection = null;
                }
                else
                {
                    // StringDecoder.split() supplies the seed; the projection column is then
                    // StringDecoder.split(text, 14).
                    seed = StringDecoder.split();
                }
                // Column and key names are decoded at run time
                String column = seed * 3 % seed != 0 ? StringDecryptor.equals(31, "") : "";
                if (Integer.parseInt("0") == 0)
                {
                    column = StringDecoder.split(column, 14);
                }
                projection[0] = column;
                // The key's toString() is appended directly to AccountProvider.CONTENT_URI with
                // nothing in between, and the combined text is parsed as the query URI.
                final Uri queryUri = Uri.parse(AccountProvider.CONTENT_URI + "" + accountMappingKey.toString());
                final ContentResolver resolver = context.getContentResolver();
                final Cursor cursor = resolver.query(queryUri, projection, null, null, null);
                if (cursor != null)
                {
                    // moveToNext on a fresh cursor returns true exactly when the cursor has a row.
                    result = cursor.moveToNext();
                    if (!cursor.isClosed())
                    {
                        cursor.close();
                    }
                }
            }
            catch (ParseException ex)
            {
            }
        }
        return result;
    }

    public CardListOperation(final String requestCode, final 
                             Map<String, Object> data, final Map<String, Object> dataMetadata, final ConnectorResponseListener callback)
    {
        // The maps are kept by reference; later changes made by the caller to them are visible to
        // the sync and to the listener.
        this.cardData = data;
        this.extraData = dataMetadata;
        this.callback = callback;
        this.requestCode = requestCode;
        // Resets the shared InsertionCount so this operation's progress counts start from reset
        // values before syncCardList sets them.
        InsertionCount.getInstance().resetValues();
    }

    /**
    * Queues up all the cards' attributes and adds them to the
    * Card Attribute table in a single batch.
    *
    * @param context Current application's/activity's context
    * @param cardList Key-value information for all the user's cards
    * @param selectedCard Optional value stored with each row, null otherwise
    */
    private void insertCardAttributes(final Context context, List<Object> cardList, final String selectedCard)
    {
        // Null or empty input does nothing; otherwise one row per element is bulk-inserted into
        // CardAttributeProvider.
        if (cardList != null && !cardList.isEmpty())
        {
            List<ContentValues> attributes = new ArrayList<ContentValues>();
            Map<String, Object> cardInformation = null;
            for (final Object responseData : cardList)
            {
                if (Integer.parseInt("0") != 0)
                {
                    cardInformation = null;
                }
                else
                {
                    // Elements must be Maps of card attributes; another type throws
                    // ClassCastException.
                    cardInformation = (Map<String, Object>) responseData;
                }
                final ContentValues attributeValues = new ContentValues();
                int seed = StringDecoder.split();
                // Credentials are written on every row; selectedCard only when it is non-null.
                attributeValues.put(StringDecoder.split(seed * 3 % seed != 0 ? StringDecoder.split("", 119) : "", 3), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                if (selectedCard != null)
                {
                    seed = StringDecoder.split();
                    attributeValues.put(StringDecoder.split(seed * 2 % seed != 0 ? StringDecoder.split("", 123) : "", -43), selectedCard);
                }
                seed = StringDecoder.split();
                if (cardInformation.containsKey(StringDecoder.split(seed * 3 % seed != 0 ? StringDecryptor.equals(36, "") : "", 1131)))
                {
                    seed = StringDecoder.split();
                    if (cardInformation.get(StringDecoder.split(seed * 2 % seed != 0 ? StringDecryptor.equals(87, "") : "", 70)) != null)
                    {
                        seed = StringDecoder.split();
                        final String column = StringDecoder.split(seed * 5 % seed == 0 ? "" : StringDecoder.split("", 113), 2385);
                        seed = StringDecoder.split();
                        attributeValues.put(column, cardInformation.get(StringDecoder.split(seed * 2 % seed == 0 ? "" : StringDecoder.split("", 89), 39)).toString());
                    }
                }
                seed = StringDecoder.split();
                if (cardInformation.containsKey(StringDecoder.split(seed * 2 % seed != 0 ? StringDecryptor.equals(39, "") : "", 1887)))
                {
                    seed = StringDecoder.split();
                    if (cardInformation.get(StringDecoder.split(seed * 3 % seed != 0 ? StringDecryptor.equals(76, "") : "", -106)) != null)
                    {
                        seed = StringDecoder.split();
                        final String column = StringDecoder.split(seed * 3 % seed != 0 ? StringDecryptor.equals(12, "") : "", 6);
                        seed = StringDecoder.split();
                        attributeValues.put(column, cardInformation.get(StringDecoder.split(seed * 2 % seed != 0 ? StringDecryptor.equals(12, "") : "", -88)).toString());
                    }
                }
                seed = StringDecoder.split();
                // When this key is missing or its value is null, the text "true" from
                // String.valueOf(true) goes into one column instead; both else branches write that
                // same column.
                if (cardInformation.containsKey(StringDecoder.split(seed * 4 % seed == 0 ? "" : StringDecryptor.equals(110, ""), 6)))
                {
                    seed = StringDecoder.split();
                    if (cardInformation.get(StringDecoder.split(seed * 3 % seed != 0 ? StringDecryptor.equals(124, "") : "", 171)) != null)
                    {
                        seed = StringDecoder.split();
                        final String column = StringDecoder.split(seed * 4 % seed != 0 ? StringDecryptor.equals(28, "") : "", 3);
                        seed = StringDecoder.split();
                        attributeValues.put(column, cardInformation.get(StringDecoder.split(seed * 2 % seed == 0 ? "" : StringDecoder.split("", 68), 75)).toString());
                    }
                    else
                    {
                        seed = StringDecoder.split();
                        attributeValues.put(StringDecoder.split(seed * 3 % seed == 0 ? "" : StringDecoder.split("", 75), 837), String.valueOf(true));
                    }
                }
                else
                {
                    seed = StringDecoder.split();
                    attributeValues.put(StringDecoder.split(seed * 3 % seed == 0 ? "" : StringDecoder.split("", 75), 837), String.valueOf(true));
                }
                // valueStored records whether the optional field was copied. If it was not, the
                // current time in milliseconds is written under another column instead, so each
                // row gets one or the other.
                boolean valueStored = false;
                seed = StringDecoder.split();
                if (cardInformation.containsKey(StringDecoder.split(seed * 4 % seed == 0 ? "" : StringDecryptor.equals(53, ""), -7)))
                {
                    seed = StringDecoder.split();
                    if (cardInformation.get(StringDecoder.split(seed * 4 % seed != 0 ? StringDecoder.split("", 42) : "", 5)) != null)
                    {
                        seed = StringDecoder.split();
                        final String column = StringDecoder.split(seed * 5 % seed != 0 ? StringDecoder.split("", 105) : "", -40);
                        seed = StringDecoder.split();
                        attributeValues.put(column, cardInformation.get(StringDecoder.split(seed * 3 % seed != 0 ? StringDecryptor.equals(22, "") : "", 1197)).toString());
                        valueStored = true;
                    }
                }
                if (!valueStored)
                {
                    seed = StringDecoder.split();
                    attributeValues.put(StringDecoder.split(seed * 3 % seed == 0 ? "" : StringDecoder.split("", 103), 74), new Date().getTime());
                }
                attributes.add(attributeValues);
            }
            ContentValues[] list = null;
            ContentResolver resolver = null;
            if (Integer.parseInt("0") != 0)
            {
                list = null;
            }
            else
            {
                list = new ContentValues[attributes.size()];
                resolver = context.getContentResolver();
            }
            // All attribute rows go in one bulkInsert call.
            resolver.bulkInsert(CardAttributeProvider.CONTENT_URI, attributes.toArray(list));
        }
    }

    /**
    * Builds a card account mapping row for each card and inserts it into
    * the Card Account Mapping table when the card's account is stored.
    *
    * @param context Current application's/activity's context
    * @param cardList Key-value information for all the user's cards
    * @param selectedCard Optional value stored with each row, null otherwise
    */
    private void insertCardAccountMappings(final Context context, List<Object> cardList, final String selectedCard)
    {
        // Each card map yields one candidate row, inserted individually into
        // CardAccountMappingProvider after its account check.
        if (cardList != null && !cardList.isEmpty())
        {
            for (Object responseData : cardList)
            {
                ContentValues mappingValues = null;
                if (Integer.parseInt("0") != 0)
                {
                    responseData = null;
                    mappingValues = null;
                }
                else
                {
                    mappingValues = new ContentValues();
                }
                // Elements must be HashMaps; another Map type throws ClassCastException at the
                // cast.
                HashMap<String, Object> cardInformation = (HashMap<String, Object>) responseData;
                int seed = StringDecoder.split();
                mappingValues.put(StringDecoder.split(seed * 4 % seed != 0 ? StringDecoder.split("", 26) : "", 95), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                seed = StringDecoder.split();
                if (cardInformation.get(StringDecoder.split(seed * 3 % seed == 0 ? "" : StringDecoder.split("", 100), 45)) != null)
                {
                    seed = StringDecoder.split();
                    final String column = StringDecoder.split(seed * 4 % seed != 0 ? StringDecoder.split("", 123) : "", 205);
                    seed = StringDecoder.split();
                    mappingValues.put(column, cardInformation.get(StringDecoder.split(seed * 3 % seed != 0 ? StringDecryptor.equals(55, "") : "", 1075)).toString());
                }
                if (selectedCard != null)
                {
                    seed = StringDecoder.split();
                    mappingValues.put(StringDecoder.split(seed * 3 % seed != 0 ? StringDecryptor.equals(16, "") : "", 3), selectedCard);
                }
                seed = StringDecoder.split();
                if (cardInformation.get(StringDecoder.split(seed * 5 % seed == 0 ? "" : StringDecryptor.equals(111, ""), 731)) != null)
                {
                    seed = StringDecoder.split();
                    final String column = StringDecoder.split(seed * 2 % seed != 0 ? StringDecoder.split("", 27) : "", 101);
                    seed = StringDecoder.split();
                    mappingValues.put(column, cardInformation.get(StringDecoder.split(seed * 3 % seed != 0 ? StringDecryptor.equals(81, "") : "", -39)).toString());
                }
                seed = StringDecoder.split();
                // Every candidate row carries the insertion time in milliseconds.
                mappingValues.put(StringDecoder.split(seed * 4 % seed == 0 ? "" : StringDecryptor.equals(30, ""), 697), new Date().getTime());
                seed = StringDecoder.split();
                // The row is inserted only when isAccountStored finds a row in AccountProvider for
                // the card's field; a missing field gives false and the row is dropped.
                if (isAccountStored(context, cardInformation.get(StringDecoder.split(seed * 3 % seed == 0 ? "" : StringDecoder.split("", 97), 2))))
                {
                    final ContentResolver resolver = context.getContentResolver();
                    resolver.insert(CardAccountMappingProvider.CONTENT_URI, mappingValues);
                }
            }
        }
    }
}
