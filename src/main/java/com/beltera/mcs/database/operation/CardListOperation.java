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

/**
 * Operations to perform operation of card List table
 * <p/>
 * Implementations:
 * - Insert card details
 * - Delete card details
 */

public class CardListOperation extends OndotDatabaseAsync {

    /**
     * Insert card details for the credentials which is set in Mcs instance
     */
    private void syncCardList(Context context) {
        Map cards;
        if (Integer.parseInt("0") != 0) {
            cards = null;
        } else {
            cards = new HashMap<>();
        }
        Map<String, Object> cardData = this.cardData;
        if (cardData != null) {
            int keyIndex;
            int step;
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
            if (cardData.containsKey(StringDecryptor.equals(keyIndex,
                    seed * factor % divisor == 0 ? ""
                    : StringDecryptor.equals(64, "")))) {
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
                Map alertUpdateResponse = (Map) data.get(StringDecryptor.equals(keyIndex1,
                        seed1 * factor1 % divisor1 != 0
                        ? StringDecryptor.equals(4, "")
                        : ""));
                if (alertUpdateResponse != null) {
                    int seed2 = StringDecryptor.equals();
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
                    updateStatus = Integer.parseInt(alertUpdateResponse.get(StringDecryptor.equals(-17,
                            seed3 * 4 % seed3 != 0
                            ? StringDecoder.split("", 93)
                            : "")).toString());
                    if (updateStatus == -1 || updateStatus == 2) {
                        int seed4;
                        Intent intent = new Intent(StringDecryptor.equals(-21,
                                (seed4 = StringDecryptor.equals()) * 4 % seed4 == 0
                                ? ""
                                : StringDecryptor.equals(97,
                                "")));
                        intent.setPackage(context.getPackageName());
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
            List list = (List) data.get(StringDecryptor.equals(keyIndex1,
                    seed1 * factor1 % divisor1 != 0
                    ? StringDecryptor.equals(70, "")
                    : ""));
            if (!list.isEmpty()) {
                for (Object account : list) {
                    if (account != null) {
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
            int size = cards.size();
            int deleteState = 0;
            if (size > 0) {
                InsertionCount mInsertionCount = InsertionCount.getInstance();
                int totalCount = cards.size();
                Set entries;
                if (Integer.parseInt("0") != 0) {
                    entries = null;
                } else {
                    mInsertionCount.setTotalCounts(totalCount);
                    entries = cards.entrySet();
                }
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
                        position++;
                        insertionCount = InsertionCount.getInstance();
                        text = "0";
                        loopStep = 9;
                    }
                    Object entry;
                    if (loopStep != 0) {
                        insertionCount.setCounts(position);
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
                        entry = ((Map.Entry) entry).getValue();
                        loopStep += 5;
                        text = "0";
                    }
                    Map map;
                    ContentValues mCardDetailsNeeded;
                    if (loopStep != 0) {
                        map = (Map) entry;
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
                    Map cardInfo = (Map) map.get(StringDecryptor.equals(-31,
                            seed4 * 3 % seed4 != 0
                            ? StringDecoder.split("", 111)
                            : ""));
                    if (cardInfo == null) {
                        return;
                    }
                    int seed5 = StringDecryptor.equals();
                    mCardDetailsNeeded.put(StringDecryptor.equals(-82,
                            seed5 * 3 % seed5 != 0 ? StringDecoder.split("", 69)
                            : ""),
                            MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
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
                    mCardDetailsNeeded.put(StringDecryptor.equals(17,
                            seed7 * 5 % seed7 == 0 ? ""
                            : StringDecryptor.equals(6, "")), accountGroup);
                    int seed8 = StringDecryptor.equals();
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
                    if (alert != null && alert.size() > 0) {
                        int seed32 = StringDecryptor.equals();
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
                            mCardDetailsNeeded.put(key,
                                    (Integer) alert.get(StringDecryptor.equals(2303,
                                    seed41 * 4 % seed41 == 0 ? ""
                                    : StringDecryptor.equals(85,
                                    ""))));
                        }
                    }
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
                    context.getContentResolver().insert(CardsProvider.CONTENT_URI, mCardDetailsNeeded);
                    int seed39 = StringDecryptor.equals();
                    insertAlertMappings(context,
                            map.get(StringDecryptor.equals(4,
                            seed39 * 2 % seed39 == 0 ? ""
                            : StringDecryptor.equals(120,
                            "")))
                            .toString(), alert);
                    int seed40 = StringDecryptor.equals();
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
                    if (alert.get(StringDecryptor.equals(177,
                            seed42 * 4 % seed42 != 0 ? StringDecryptor.equals(33, "")
                            : "")) != null) {
                        int seed43 = StringDecryptor.equals();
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
            ContentResolver contentResolver = context.getContentResolver();
            if (Integer.parseInt("0") == 0) {
                contentResolver.notifyChange(CardsProvider.CONTENT_URI, null);
            }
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
                    projectionRef[columnIndex] = projectionColumn;
                    dividend = 340;
                    divisorValue = 65;
                    selectionStep = 14;
                }
                int seed3;
                int selectionKeyIndex;
                int divisor3;
                if (selectionStep != 0) {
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
                selectionArgs[0] = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
                Cursor cursor = cr.query(uri, projection, selection, selectionArgsRef, null);
                if (cursor == null) {
                    return;
                }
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
                        typedArray = new String[numbers.size()];
                        builderStep = 14;
                        deleteState += 14;
                    }
                    String[] accountNumberArgs = (String[]) (deleteState != 0 ? this.accountNumbers.toArray(typedArray) : null);
                    int factor3 = 4;
                    if (updateStatus == 0 || updateStatus == 4) {
                        Map<String, Object> extraData = this.extraData;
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
                                    String prefix = StringDecryptor.equals(prefixKeyIndex,
                                            seed6 * factor3 % divisor5 == 0 ? ""
                                            : StringDecoder.split("",
                                            96));
                                    if (Integer.parseInt("0") != 0) {
                                        builderStep = 15;
                                    } else {
                                        whereBuilder.append(prefix);
                                        placeholderCount = accountNumberArgs.length;
                                    }
                                    String suffix;
                                    if (builderStep != 0) {
                                        whereBuilder.append(OnDotDatabaseUtils.makeQueryPlaceHolder(placeholderCount));
                                        suffix = "";
                                    } else {
                                        suffix = null;
                                    }
                                    whereClause = whereBuilder.append(suffix).toString();
                                } else {
                                    whereClause = null;
                                }
                                context.getContentResolver().delete(deleteUri, whereClause, accountNumberArgs);
                            }
                        }
                    }
                }
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
    }
}
