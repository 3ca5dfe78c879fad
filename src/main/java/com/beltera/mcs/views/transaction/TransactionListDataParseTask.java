/*
 * Turns the rows of a transaction cursor into the sectioned list items shown on the transaction
 * screen, doing the work in doInBackground and handing the result to a listener in onPostExecute.
 * buildListItems reads each row into an OndotTransaction and fills a CofStatus from the same row.
 * It then labels the card through a query against the cards provider and attaches enrichment data
 * parsed from a query against the enrichment provider. The transactions are laid out as a pending
 * section followed by date sections sorted with compareTransactions. The context must be a
 * TransactionActivity because the list item types are its inner classes, and the cursor is read
 * forward from its current position.
 */
package com.beltera.mcs.views.transaction;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.EnrichmentDataProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.model.transactionenrichment.CofStatus;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.TransactionActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.builder.CompareToBuilder;

/**
 * Takes no parameters and reports no progress; the result is the finished list of headers,
 * separators and transaction items.
 */
public class TransactionListDataParseTask
        extends OnDotAsyncTask<Void, Void,
        ArrayList<BaseActivity.ListItem>> {

    /**
     * May be null, in which case the built list is dropped after onPostExecute.
     */
    private OnTransactionListDataParseListener listener;
    // Columns read from the enrichment data provider
    private static final String[] projection;
    /**
     * Used only on the failure paths: an exception thrown by the listener and enrichment JSON that
     * cannot be parsed.
     */
    MCSLogger logger = new MCSLogger();

    static {
        // The three column names are resolved once when the class loads and are shared by every
        // enrichment query that buildListItems runs.
        String[] columns = new String[3];
        int key = StringDecryptor.key();
        columns[0] = StringDecryptor.decrypt(3477, key * 3 % key != 0 ? StringDecryptor.decrypt(9, "") : "");
        key = StringDecryptor.key();
        columns[1] = StringDecryptor.decrypt(5, key * 3 % key == 0 ? "" : StringDecryptor.decrypt(60, ""));
        key = StringDecryptor.key();
        columns[2] = StringDecryptor.decrypt(371, key * 3 % key == 0 ? "" : StringDecryptor.decrypt(47, ""));
        projection = columns;
    }

    /**
     * Receives the list built by buildListItems, which is null when the cursor was null or already
     * closed.
     */
    public interface OnTransactionListDataParseListener {
        void onTransactionListItemsDataParsed(
                ArrayList<BaseActivity.ListItem> transactionItems);
    }

    /**
     * Builds the card label (card type, number prefix and last four digits)
     * from the card row that belongs to the transaction's card reference id.
     */
    @SuppressLint("Range")
    private void applyCardTypeLabel(Context context, OndotTransaction transaction) {

        // The id is appended directly to the cards content URI so the query addresses one card's
        // rows; it is set only when the transaction row had a non-empty card column.
        String cardReferenceId = transaction.getCardReferenceId();

        String CONTENT_PROVIDER_CARD_URL =
                CardsProvider.CONTENT_URI + "" + cardReferenceId;

        int key = StringDecoder.key();
        String cardTypeColumn = StringDecoder.decode(key * 2 % key == 0 ? "" : StringDecryptor.decrypt(43, ""), -12);
        key = StringDecoder.key();
        String cardGroupColumn = StringDecoder.decode(key * 2 % key == 0 ? "" : StringDecoder.decode("", 22), 4);

        final String[] FIRST_QUERY_PROJECTION = {
                cardTypeColumn,
                cardGroupColumn
        };

        ContentResolver resolver = context.getContentResolver();

        // Only the card type and card group columns resolved above are requested.
        Cursor c = resolver.query(
                Uri.parse(CONTENT_PROVIDER_CARD_URL), FIRST_QUERY_PROJECTION, null, null, null);

        // Integer.parseInt("0") is 0, so the default group id from resources is the value kept
        // when the card query yields no rows.
        String cardGroupId = Integer.parseInt("0") != 0 ? null : context
                .getApplicationContext().getString(R.string.app_default_group_id);

        String cardType = null;

        // Every row overwrites cardType and cardGroupId, so with several rows the last one wins;
        // with none, cardType stays null and the group id keeps the resource default.
        if(c != null) {
            while (c.moveToNext()) {
                key = StringDecoder.key();
                cardType = c.getString(c.getColumnIndex(StringDecoder.decode(key * 2 % key == 0 ? ""
                        : StringDecryptor.decrypt(51, ""), 38)));
                key = StringDecoder.key();
                cardGroupId = c.getString(c.getColumnIndex(StringDecoder.decode(key * 5 % key == 0 ? ""
                        : StringDecryptor.decrypt(18, ""), 4)));
            }
            if(!c.isClosed()) {
                c.close();
            }
        }
        // The label is built from the last four characters of the masked number: for
        // "XXXXXXXX1234" (length 12), substring(8, 12) gives "1234", which follows the card type
        // name and the prefix text. A null mask or one shorter than four characters throws, the
        // exception is swallowed and the label is left unset.
        try {

            String cardNumberMask = transaction.getCrdNoMask();
            String cardNumberText = cardNumberMask.substring(transaction.getCrdNoMask().length() - 4,
                    transaction.getCrdNoMask().length());

            transaction.setCardTypeLabel(AssetsSingleton.getCardType(context.getApplicationContext(), cardType, cardGroupId)
                    + context.getString(R.string.app_card_number_prefix_text) + cardNumberText);
        } catch (Exception ignored) { }
    }

    /**
     * Held for the whole task so the provider queries, string resources and inner item classes can
     * be reached from the background work.
     */
    private Context context;
    /**
     * Owned by the caller: the task reads from it but never closes it.
     */
    private Cursor cursor;
    /**
     * Kept on the instance and cleared at the start of each build, so every run rebuilds it from
     * the cursor.
     */
    ArrayList<OndotTransaction> transactions;

    /**
     * Only stores the references; no query runs until the task executes.
     */
    public TransactionListDataParseTask(Context context, Cursor cursor, OnTransactionListDataParseListener listener) {
        this.context = context;
        this.cursor = cursor;
        this.listener = listener;
    }

    @Override
    public ArrayList<BaseActivity.ListItem> doInBackground(Void... params) {
        // All provider queries, cursor reads and JSON parsing happen inside this call.
        return buildListItems();
    }

    @Override
    public void onPostExecute(ArrayList<BaseActivity.ListItem> transactionItems) {
        super.onPostExecute(transactionItems);
        // The listener is read once into a local so the null check and the call use the same
        // reference; anything the listener throws is caught and logged with its message instead of
        // leaving onPostExecute.
        try {
            OnTransactionListDataParseListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onTransactionListItemsDataParsed(transactionItems);
            }
        } catch (Exception e) {
            int key = StringDecryptor.key();
            String tag = StringDecryptor.decrypt(1815, key * 2 % key != 0 ? StringDecoder.decode("", 29) : "");
            key = StringDecryptor.key();
            logger.error(tag, StringDecryptor.decrypt(130,
                    key * 2 % key != 0 ? StringDecoder.decode("", 50) : "") +
                    e.getMessage());
        }
    }

    /**
     * Returns null when the cursor is null or closed. Otherwise it returns a list, which is empty
     * when no rows remain.
     */
    @SuppressLint("Range")
    private ArrayList<BaseActivity.ListItem> buildListItems() {
        if (transactions == null) {
            transactions = new ArrayList<>();
        }
        transactions.clear();
        if (cursor != null) {
            if (!cursor.isClosed()) {
                // The cast throws unless the context is a TransactionActivity; the instance is
                // needed to create its inner header, separator and item classes.
                TransactionActivity currentActivity = (TransactionActivity) context;

                // isClosed is checked before every moveToNext, so reading stops as soon as the
                // cursor is closed.
                while (!cursor.isClosed() && cursor.moveToNext()) {

                    int key = StringDecoder.key();
                    String referenceIdColumn = key * 2 % key != 0 ? StringDecoder.decode("", 1) : "";
                    if (Integer.parseInt("0") == 0) {
                        referenceIdColumn = StringDecoder.decode(referenceIdColumn, 6);
                    }
                    final String referenceId = cursor.getString(cursor.getColumnIndex(referenceIdColumn));

                    OndotTransaction t = new OndotTransaction();
                    // Each reference id is also registered with the shared
                    // TransactionsCurrentValue instance as the rows are read.
                    TransactionsCurrentValue.getSharedInstance().setTransactionIdsForBatchRequest(referenceId);
                    t.setTransactionReferenceId(referenceId);

                    key = StringDecoder.key();
                    t.setTransMerchant(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 2 % key != 0
                            ? StringDecoder.decode("", 69) : "", 138))));
                    key = StringDecoder.key();
                    // parseTimestamp turns the stored text into a long, giving 0 when the column
                    // is null.
                    t.setTransDate(parseTimestamp(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 3 % key != 0
                            ? StringDecryptor.decrypt(67, "") : "", -12)))));
                    key = StringDecoder.key();
                    // The amount is kept as text through string concatenation, so 12.5 becomes
                    // "12.5" and 10 becomes "10.0".
                    t.settransAmount("" + cursor.getDouble(cursor.getColumnIndex(StringDecoder.decode(key * 2 % key != 0
                            ? StringDecryptor.decrypt(74, "") : "", 4))));
                    key = StringDecoder.key();
                    t.settransStatus(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 3 % key == 0 ? ""
                            : StringDecryptor.decrypt(12, ""), 220))));
                    // Fields that this cursor does not supply get fixed values, mostly empty
                    // strings, so later code does not read null for them.
                    t.settag("");
                    key = StringDecoder.key();
                    t.setalertStatus(StringDecoder.decode(key * 3 % key != 0 ? StringDecoder.decode("", 90) : "", -41));
                    key = StringDecoder.key();
                    t.settranCurrency(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 3 % key == 0 ? ""
                            : StringDecryptor.decrypt(61, ""), 21))));
                    key = StringDecoder.key();
                    t.settranType(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 3 % key == 0 ? ""
                            : StringDecoder.decode("", 36), 107))));
                    key = StringDecoder.key();
                    t.setCity(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 5 % key != 0
                            ? StringDecoder.decode("", 30) : "", 36))));

                    if (Integer.parseInt("0") == 0) {
                        t.settransMerchantAddress("");
                    }

                    t.setcardUsed("");

                    t.setactNumber("");

                    t.setpostedDate(Long.MIN_VALUE);

                    t.setGeneratedAlert("");

                    key = StringDecoder.key();
                    // getColumnIndex returns -1 for a missing column, so the card reference id is
                    // read only when the cursor has the column and its value is non-empty;
                    // otherwise the transaction keeps its default.
                    if (cursor.getColumnIndex(StringDecoder.decode(key * 4 % key == 0 ? ""
                            : StringDecryptor.decrypt(94, ""), 4)) != -1) {
                        key = StringDecoder.key();
                        String cardColumn = key * 4 % key != 0 ? StringDecryptor.decrypt(57, "") : "";
                        if (Integer.parseInt("0") == 0) {
                            cardColumn = StringDecoder.decode(cardColumn, 5);
                        }
                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(cardColumn)))) {
                            key = StringDecoder.key();
                            t.setCardReferenceId(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 5 % key == 0 ? ""
                                    : StringDecryptor.decrypt(9, ""), 1007))));
                        }
                    }

                    key = StringDecoder.key();
                    String disputableColumn = key * 3 % key == 0 ? "" : StringDecryptor.decrypt(94, "");
                    if (Integer.parseInt("0") == 0) {
                        disputableColumn = StringDecoder.decode(disputableColumn, -10);
                    }
                    // Disputable is set only for a non-empty value, and Boolean.parseBoolean gives
                    // true only for "true" in any letter case, so "yes" or "1" give false.
                    final String disputable = cursor.getString(cursor.getColumnIndex(disputableColumn));
                    if(!TextUtils.isEmpty(disputable)) {
                        t.setDisputable(Boolean.parseBoolean(disputable));
                    }

                    key = StringDecoder.key();
                    String isOffNetworkColumn = key * 4 % key != 0 ? StringDecoder.decode("", 15) : "";
                    if (Integer.parseInt("0") == 0) {
                        isOffNetworkColumn = StringDecoder.decode(isOffNetworkColumn, 3);
                    }
                    // Unlike disputable, the off-network flag is always set, falling back to
                    // false, because compareTransactions orders transactions by it.
                    final String isOffNetworkStr = cursor.getString(cursor.getColumnIndex(isOffNetworkColumn));
                    if(!TextUtils.isEmpty(isOffNetworkStr)) {
                        t.setIsOffNetwork(Boolean.parseBoolean(isOffNetworkStr));
                    } else {
                        t.setIsOffNetwork(false);
                    }

                    key = StringDecoder.key();
                    t.setDisputableInfo(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 3 % key != 0
                            ? StringDecoder.decode("", 105) : "", 473))));
                    key = StringDecoder.key();
                    // The raw column value is passed together with the localized yes and no texts.
                    t.setalertGenerated(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 4 % key == 0 ? ""
                                    : StringDecryptor.decrypt(17, ""), 1767))),
                            context.getString(R.string.app_global_yes_text), context.getString(R.string.app_global_no_text));
                    key = StringDecoder.key();
                    t.settranSubType(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 4 % key == 0 ? ""
                            : StringDecoder.decode("", 101), 82))));
                    key = StringDecoder.key();
                    t.setTransactionGroupId(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 5 % key != 0
                            ? StringDecryptor.decrypt(114, "") : "", 22))));
                    key = StringDecoder.key();
                    String countryCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 4 % key != 0
                            ? StringDecoder.decode("", 105) : "", 4)));
                    key = StringDecoder.key();
                    // The country name comes from TransactionUtils, which receives the country
                    // code read above and the value of a second column.
                    t.setCountry(TransactionUtils.getCountryName(context, countryCode,
                            cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 4 % key != 0
                                    ? StringDecryptor.decrypt(4, "") : "", -54)))));
                    key = StringDecoder.key();
                    t.setMccCode(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 5 % key != 0
                            ? StringDecryptor.decrypt(28, "") : "", 91))));
                    key = StringDecoder.key();
                    t.setMerchantPostalCode(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 2 % key != 0
                            ? StringDecoder.decode("", 56) : "", -14))));
                    key = StringDecoder.key();
                    t.setMerchantType(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 3 % key == 0 ? ""
                            : StringDecryptor.decrypt(92, ""), 1767))));
                    key = StringDecoder.key();
                    t.setState(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 3 % key == 0 ? ""
                            : StringDecoder.decode("", 61), 2583))));
                    key = StringDecoder.key();
                    t.setSubscriberLat(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 2 % key != 0
                            ? StringDecryptor.decrypt(101, "") : "", 48))));
                    key = StringDecoder.key();
                    t.setSubscriberLong(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 5 % key != 0
                            ? StringDecryptor.decrypt(62, "") : "", 4))));
                    key = StringDecoder.key();
                    t.setSubscriberLocationAccuracy(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 2 % key == 0 ? ""
                            : StringDecoder.decode("", 14), 6))));
                    key = StringDecoder.key();
                    t.setTransactionLatitude(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 4 % key != 0
                            ? StringDecoder.decode("", 115) : "", 6))));
                    key = StringDecoder.key();
                    t.setTransactionLongitude(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 5 % key == 0 ? ""
                            : StringDecoder.decode("", 44), 48))));
                    key = StringDecoder.key();
                    t.setPostalCodeLatitude(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 4 % key == 0 ? ""
                            : StringDecryptor.decrypt(48, ""), 4))));
                    key = StringDecoder.key();
                    t.setPostalCodeLongitude(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 3 % key == 0 ? ""
                            : StringDecoder.decode("", 113), 68))));
                    key = StringDecoder.key();
                    t.setPostalCodeLocationAccuracy(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 5 % key == 0 ? ""
                            : StringDecryptor.decrypt(63, ""), 9))));
                    key = StringDecoder.key();
                    t.setCardNumberMask(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 3 % key == 0 ? ""
                            : StringDecryptor.decrypt(114, ""), 1595))));

                    // Selection for the enrichment rows of this transaction
                    key = StringDecoder.key();
                    // The selection is the resolved prefix followed directly by the reference id,
                    // with no selection arguments, so the id becomes part of the query text.
                    String selectionPrefix = key * 3 % key != 0 ? StringDecoder.decode("", 68) : "";
                    if (Integer.parseInt("0") == 0) {
                        selectionPrefix = StringDecoder.decode(selectionPrefix, 98);
                    }
                    String enrichmentSelection = selectionPrefix + referenceId;

                    Uri enrichmentUri = Uri.parse(EnrichmentDataProvider.CONTENT_URI + "");
                    // The card-on-file details come from the same transaction row, not from a
                    // separate query.
                    CofStatus cofStatus = new CofStatus();

                    key = StringDecoder.key();
                    // The active flag is set only when its column is non-null, by a
                    // case-insensitive match against a resolved value; otherwise CofStatus keeps
                    // its default.
                    if (cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 4 % key == 0 ? ""
                            : StringDecoder.decode("", 78), 88))) != null) {
                        key = StringDecoder.key();
                        String cofStatusStr = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 2 % key != 0
                                ? StringDecoder.decode("", 112) : "", 181)));
                        key = StringDecoder.key();
                        cofStatus.setActive(cofStatusStr.equalsIgnoreCase(StringDecoder.decode(key * 5 % key != 0
                                ? StringDecoder.decode("", 95) : "", 137)));
                    }
                    key = StringDecoder.key();
                    cofStatus.setStatusReason(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 2 % key != 0
                            ? StringDecryptor.decrypt(116, "") : "", 4))));
                    key = StringDecoder.key();
                    cofStatus.setDetectionReason(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 5 % key == 0 ? ""
                            : StringDecoder.decode("", 51), 19))));
                    key = StringDecoder.key();
                    cofStatus.setCofType(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 4 % key != 0
                            ? StringDecryptor.decrypt(30, "") : "", 86))));
                    key = StringDecoder.key();
                    // The need-feedback flag follows the same rule: set only for a non-null
                    // column, by a case-insensitive match.
                    if (cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 5 % key != 0
                            ? StringDecryptor.decrypt(81, "") : "", 150))) != null) {
                        key = StringDecoder.key();
                        String needFeedbackStr = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 2 % key == 0 ? ""
                                : StringDecryptor.decrypt(110, ""), 441)));
                        key = StringDecoder.key();
                        cofStatus.setNeedCofFeedback(needFeedbackStr.equalsIgnoreCase(StringDecoder.decode(key * 3 % key == 0 ? ""
                                : StringDecoder.decode("", 85), 150)));
                    }
                    key = StringDecoder.key();
                    cofStatus.setMerchantClass(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 2 % key != 0
                            ? StringDecryptor.decrypt(46, "") : "", -102))));
                    key = StringDecoder.key();
                    cofStatus.setMerchantClassId(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(key * 3 % key == 0 ? ""
                            : StringDecoder.decode("", 105), 5))));

                    // Attached before applyCardTypeLabel so the transaction is complete apart from
                    // its label and enrichment data.
                    t.setCofStatus(cofStatus);

                    // Must run after setCardReferenceId, since the card query is addressed by that
                    // id.
                    applyCardTypeLabel(context, t);

                    // Enrichment data for this transaction

                    Cursor transactionExtraAttributeCursor =
                            context.getContentResolver().query(enrichmentUri, projection, enrichmentSelection, null, null);

                    // setEnrichmentData is called for every enrichment row, so with several rows
                    // the last row's result is kept, and a row with null JSON or a parse failure
                    // sets it back to null.
                    while (transactionExtraAttributeCursor.moveToNext()) {
                        key = StringDecoder.key();
                        String json = transactionExtraAttributeCursor.getString(
                                transactionExtraAttributeCursor.getColumnIndex(StringDecoder.decode(key * 3 % key == 0 ? ""
                                        : StringDecoder.decode("", 62), 987)));

                        EnrichmentData brandEnrichmentData = null;
                        if (json != null) {
                            try {

                                // The column text goes through OnDotAppUtils.mapToJSON before Gson
                                // maps the resulting JSON onto EnrichmentData.
                                final String jsonString = Integer.parseInt("0") != 0 ? null : OnDotAppUtils.mapToJSON(json).toString();
                                brandEnrichmentData = new Gson().fromJson(jsonString, EnrichmentData.class);

                            } catch (Exception e) {
                                key = StringDecoder.key();
                                logger.error(
                                        StringDecoder.decode(
                                                key * 2 % key != 0 ? StringDecoder.decode("", 69) : "",
                                                3), e.getMessage(), e);
                                // A parse failure is logged with its exception and the data is
                                // treated as absent rather than stopping the whole build.
                                brandEnrichmentData = null;
                            }
                        }
                        t.setEnrichmentData(brandEnrichmentData);
                    }
                    // The enrichment cursor is closed for every transaction, so at most one is
                    // open beside the main cursor.
                    if (!transactionExtraAttributeCursor.isClosed()) {
                        transactionExtraAttributeCursor.close();
                    }
                    transactions.add(t);
                }

                // headers records each section title already emitted and is shared by the pending
                // pass and the date pass, so no title is added twice.
                ArrayList<String> headers = new ArrayList<>();
                ArrayList<BaseActivity.ListItem> listItems = new ArrayList<>();
                listItems.clear();

                // In the first pass, in cursor order, transactions whose status matches a resolved
                // value and whose date falls inside the pending window go under one pending
                // header, created on the first match.
                for (OndotTransaction t : transactions) {
                    if (t.gettransStatus() != null) {
                        String status = t.gettransStatus();
                        int key = StringDecoder.key();
                        if (status.equalsIgnoreCase(StringDecoder.decode(key * 2 % key == 0 ? ""
                                : StringDecoder.decode("", 81), 3))
                                && isWithinPendingWindow(t.getTransDate())) {
                            int pendingHeaderId = R.string.header_pending_transaction;
                            if (!headers.contains(context.getString(pendingHeaderId))) {
                                headers.add(context.getString(pendingHeaderId));
                                listItems.add(currentActivity.new TransactionHeader(context.getString(pendingHeaderId), context));
                            }
                            TransactionActivity.TransactionItem item = currentActivity.new TransactionItem(t);
                            // contains relies on TransactionItem's equality, which decides whether
                            // a repeated transaction is skipped.
                            if (!listItems.contains(item)) {
                                listItems.add(item);
                            }
                        }
                    }
                }

                ArrayList<String> transactionIdsForBatchRequest = Integer.parseInt("0") != 0 ? null : new ArrayList<>();

                int key = StringDecoder.key();
                String postedDateSortBy = key * 4 % key != 0 ? StringDecoder.decode("", 108) : "";
                if (Integer.parseInt("0") == 0) {
                    postedDateSortBy = StringDecoder.decode(postedDateSortBy, -27);
                }

                final String sortKey = postedDateSortBy;
                // Sorting happens after the pending pass, so the pending section keeps cursor
                // order while the date sections follow compareTransactions.
                Collections.sort(transactions, (ondotTransaction, t1) -> compareTransactions(sortKey, ondotTransaction, t1));

                for (OndotTransaction t : transactions) {
                    if (Integer.parseInt("0") != 0) {
                        t = null;
                    } else {
                        transactionIdsForBatchRequest.add(t.getTransactionReferenceId());
                    }

                    // In the second pass, transactions whose status matches another resolved value
                    // are skipped; the rest are grouped under their date formatted with a resolved
                    // pattern.
                    if (t.gettransStatus() != null) {
                        String status = t.gettransStatus();
                        key = StringDecoder.key();
                        if (status.equalsIgnoreCase(StringDecoder.decode(key * 4 % key != 0
                                ? StringDecryptor.decrypt(121, "") : "", -42))) {
                            continue;
                        }
                    }

                    key = StringDecoder.key();
                    String headerDateFormat = key * 4 % key == 0 ? "" : StringDecryptor.decrypt(45, "");
                    if (Integer.parseInt("0") == 0) {
                        headerDateFormat = StringDecoder.decode(headerDateFormat, -19);
                    }
                    String headerText = OndotDateUtils.getLocaleDateFromUTCValue(context.getApplicationContext(),
                            t.getTransDate(), headerDateFormat, false);

                    if (!headers.contains(headerText)) {
                        headers.add(headerText);
                        // A separator goes before each new date header unless the list is still
                        // empty: with a pending header and two items, the first date header gets a
                        // separator in front of it; with no pending items it starts the list
                        // without one.
                        if (!listItems.isEmpty()) {
                            listItems.add(currentActivity.new SeparatorItem(context));
                        }
                        listItems.add(currentActivity.new TransactionHeader(headerText, context));
                    }
                    TransactionActivity.TransactionItem item = currentActivity.new TransactionItem(t);
                    if (!listItems.contains(item)) {
                        listItems.add(item);
                    }
                }
                // Only the local title record is cleared; the returned list keeps its headers.
                headers.clear();
                return listItems;
            }
        }
        return null;
    }

    /**
     * The day strings are formatted with sortKey as the pattern and compared as plain strings in
     * reverse. CompareToBuilder stops at the first field that differs. Boolean false orders before
     * true, so within one day string on-network transactions come before off-network ones. Both
     * dates are formatted again on every comparison the sort makes.
     */
    private int compareTransactions(String sortKey, OndotTransaction t1, OndotTransaction t2) {
        // Localized day strings of both transactions, used for grouping
        String t1Date = OndotDateUtils.getLocaleDateFromUTCValue(context.getApplicationContext(),
                t1.getTransDate(), sortKey, false);
        String t2Date = OndotDateUtils.getLocaleDateFromUTCValue(context.getApplicationContext(),
                t2.getTransDate(), sortKey, false);

        CompareToBuilder compareToBuilder = new CompareToBuilder()

                // Group by dates, newest first
                .append(t2Date, t1Date)
                // Group by network
                .append(t1.getIsOffNetwork(), t2.getIsOffNetwork())
                // Finish sorting by dates
                .append(t2.getTransDate(), t1.getTransDate())
                // Always return the same result by breaking all ties with the reference id
                .append(t2.getTransactionReferenceId(), t1.getTransactionReferenceId());

        // The result is a compareTo compatible integer (< 0, 0, > 0)
        return compareToBuilder.toComparison();
    }

    /**
     * A null value gives 0, and numeric text such as "1500" gives 1500, which is used as the
     * transaction time in milliseconds by the pending and date logic.
     */
    private long parseTimestamp(String dateStr) {
        try {
            if (dateStr != null) {
                return Long.parseLong(dateStr);
            }
            return Long.parseLong("0");
        } catch (TransactionListDataParseTask$ParseException ignored) {
            return 0L;
        }
    }


    /**
     * Measures the window back from the last second of today in local time, not from now. For a
     * configured value of 3 days, the limit is 23:59:59 three days before today, so a transaction
     * at midnight two days ago is pending while one at noon three days ago is not.
     */
    private boolean isWithinPendingWindow(long timeInMs) {
        Calendar todayEnd = new GregorianCalendar();

        // The fields are set one by one on a calendar for the current instant, giving 23:59:59.000
        // of the current local day.
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);

        todayEnd.set(Calendar.MINUTE, 59);

        todayEnd.set(Calendar.SECOND, 59);

        todayEnd.set(Calendar.MILLISECOND, 0);

        long todayEndInMillis = todayEnd.getTimeInMillis();

        // The resource value counts days, converted here to milliseconds; 3 days give 259,200,000
        // ms.
        long pendingTransactionWindowInMillis = TimeUnit.DAYS.toMillis(
                context.getResources().getInteger(R.integer.app_transaction_pendingTransactionTimeout_value)
        );

        long pendingTransactionExpireTimeInMs = todayEndInMillis - pendingTransactionWindowInMillis;
        boolean out = false;
        // The comparison is strict, so a transaction exactly at the limit counts as outside the
        // window.
        if (timeInMs > pendingTransactionExpireTimeInMs) {
            out = true;
        }
        return out;
    }
}
