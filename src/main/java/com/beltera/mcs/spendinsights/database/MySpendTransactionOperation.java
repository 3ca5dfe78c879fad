package com.beltera.mcs.spendinsights.database;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;
import com.beltera.mcs.R;
import com.beltera.mcs.database.EnrichmentDataProvider;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.CofStatus;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.utils.MySpendConstants;
import com.beltera.mcs.spendinsights.view.MySpendActivity;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.transaction.TransactionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete implementation of OnDotAsyncTask for loading the transactions or cards from a database cursor
 * and returning them to a {@link MySpendDatabaseCallback}.
 */

public class MySpendTransactionOperation extends OnDotAsyncTask<Context, Integer, Object> {

    private final MySpendDatabaseCallback callback;
    private Object results = null;
    private final int type;
    private final Cursor cursor;
    private final int requestCode;
    private final String key;
    private List<MySpendTransactionOperation> runningTasks;

    /**
     * Constructor.
     * @param type The operation to perform; selects whether transactions or cards are loaded.
     * @param callback The interface that gets the results of the operation on the Cursor.
     * @param cursor The {@link Cursor} from the database to load the data from.
     * @param requestCode Passed back to the callback together with the results.
     * @param key Passed back to the callback together with the results.
     * @param runningTasks The list this task removes itself from once finished.
     */
    public MySpendTransactionOperation(final int type, final MySpendDatabaseCallback callback, final Cursor cursor,
                                       final int requestCode, final String key, final List<MySpendTransactionOperation> runningTasks) {
        super();
        this.callback = callback;
        this.type = type;
        this.cursor = cursor;
        this.requestCode = requestCode;
        this.key = key;
        this.runningTasks = runningTasks;
    }

    @Override
    public Object doInBackground(Context... contexts) {
        try {
            // Types 101, 102, 104 and 105 load transactions, 103 loads cards.
            if (type == 101 || type == 104
                    || type == 105
                    || type == 102) {
                return loadTransactions(contexts[0], type, cursor);
            } else if (type == 103) {
                return loadCards(contexts[0], type, cursor);
            }
        } catch (Exception e) {
            new MCSLogger().error(StringDecryptor.decrypt(1007, ""), e.getMessage());
        }
        return null;
    }

    @Override
    public void onPostExecute(Object o) {
        callback.onDatabaseDataCollected(type, results, requestCode, key);
        super.onPostExecute(o);
        // REMOVE COMPLETED TASK FROM THE LIST.
        runningTasks.remove(this);
    }

    /**
     * Load the cards from the given Cursor.
     *
     * @param context Needed to build the cards.
     * @param type The type of operation to perform. Cards are only loaded for type 103.
     * @param cursor The Cursor that will be used to load the cards.
     *
     * @return List of cards, or null if nothing was loaded.
     */
    @SuppressWarnings("unchecked")
    private Object loadCards(final Context context, final int type, final Cursor cursor) {
        if (cursor != null && !cursor.isClosed() && type == 103) {
            final List cards = new ArrayList<>();
            while(!cursor.isClosed() && cursor.moveToNext()) {
                cards.add(MySpendActivity.getOndotCard(cursor, context));
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            results = cards;
            return cards;
        }
        return null;
    }

    /**
     * Load the transactions from the database depending on the Cursor given to it, together with
     * their enrichment data.
     *
     * @param context Needed for the string resources, the country names and the content resolver.
     * @param type The type of operation to perform. In this case its all about loading the transactions.
     * @param cursor The cursor that will be used to load the transactions.
     *
     * @return List of transactions for types 101, 104 and 105, otherwise null.
     */
    @SuppressWarnings("unchecked")
    private Object loadTransactions(final Context context, final int type, final Cursor cursor) {
        final List<OndotTransaction> transactions = new ArrayList<>();
        if (cursor != null && !cursor.isClosed()) {
            while(!cursor.isClosed() && cursor.moveToNext()) {
                final String transactionReferenceId = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(125, "")));
                final String transactionId = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(3, "")));
                final OndotTransaction tran = new OndotTransaction();
                tran.setTransactionReferenceId(transactionReferenceId);
                tran.setTransMerchant(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(4, ""))));
                tran.setTransDate(parseTimestamp(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(179, "")))));
                tran.settransAmount("" + cursor.getDouble(cursor.getColumnIndex(StringDecryptor.decrypt(105, ""))));
                tran.settransStatus(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(-61, ""))));
                tran.settag("");
                tran.setalertStatus(StringDecryptor.decrypt(1003, ""));
                tran.settranCurrency(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(6, ""))));
                tran.settranType(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(3, ""))));
                tran.setCity(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(122, ""))));
                tran.settransMerchantAddress("");
                tran.setcardUsed("");
                tran.setactNumber("");
                tran.setpostedDate(Long.MIN_VALUE);
                tran.setGeneratedAlert("");

                final CofStatus cofStatus = new CofStatus();
                if (cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(-27, ""))) != null) {
                    cofStatus.setActive(
                            cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(175, "")))
                                    .equalsIgnoreCase(StringDecryptor.decrypt(2537, "")));
                }

                if (cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(-7, ""))) != null) {
                    cofStatus.setNeedCofFeedback(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(-36, "")))
                            .equalsIgnoreCase(StringDecryptor.decrypt(46, "")));
                }

                cofStatus.setStatusReason(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(-71, ""))));
                cofStatus.setDetectionReason(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(5, ""))));
                cofStatus.setCofType(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(77, ""))));
                cofStatus.setMerchantClassId(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(4, ""))));
                cofStatus.setMerchantClass(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(25, ""))));
                tran.setCofStatus(cofStatus);

                tran.setTransactionId(transactionId);
                tran.setCardReferenceId(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(2025, ""))));
                tran.setCardNumberMask(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(47, ""))));
                tran.setalertGenerated(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(55, ""))),
                        context.getString(R.string.app_global_yes_text), context.getString(R.string.app_global_no_text));
                tran.settranSubType(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(42, ""))));
                tran.setTransactionGroupId(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(4, ""))));
                tran.setMerchantPostalCode(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(101, ""))));
                tran.setMerchantType(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(146, ""))));
                tran.setState(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(1785, ""))));
                tran.setCountryCode(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(74, ""))));

                String countryName = TransactionUtils.getCountryName(context, tran.getCountryCode(), tran.getTransactionGroupId());
                tran.setCountry(countryName);

                tran.setSubscriberLat(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(24, ""))));
                tran.setSubscriberLong(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(38, ""))));
                tran.setSubscriberLocationAccuracy(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(-12, ""))));

                tran.setTransactionLatitude(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(12, ""))));
                tran.setTransactionLongitude(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(13, ""))));
                tran.setPostalCodeLatitude(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(6, ""))));
                tran.setPostalCodeLongitude(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(-16, ""))));
                tran.setPostalCodeLocationAccuracy(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(75, ""))));

                String selection = StringDecryptor.decrypt(527, "") + "?";
                String[] selectionArgs = {transactionReferenceId};
                String uri = EnrichmentDataProvider.CONTENT_URI + "";
                Cursor enrichmentCursor = transactionReferenceId == null ? null
                        : context.getContentResolver().query(Uri.parse(uri), MySpendConstants.getEnrichmentDataProjection(),
                        selection, selectionArgs, null);
                if (enrichmentCursor != null) {
                    while (enrichmentCursor.moveToNext()) {
                        String enrichmentString = enrichmentCursor.getString(
                                enrichmentCursor.getColumnIndex(StringDecryptor.decrypt(651, "")));
                        EnrichmentData enrichmentData;
                        try {
                            enrichmentData = new Gson().fromJson(OnDotAppUtils.mapToJSON(
                                    enrichmentString).toString(), EnrichmentData.class);
                        } catch (Exception e) {
                            new MCSLogger().error(StringDecryptor.decrypt(165, ""), e.getMessage());
                            enrichmentData = null;
                        }
                        tran.setEnrichmentData(enrichmentData);
                    }
                    if (!enrichmentCursor.isClosed()) {
                        enrichmentCursor.close();
                    }
                }
                transactions.add(tran);
            }

            if (type == 104 ||
                    type == 101 || type == 105) {
                results = transactions;
                return transactions;
            }
            results = transactions;
        }
        return null;
    }

    /**
     * Parse the timestamp string to long.
     * @param timestamp The timestamp string read from the cursor.
     * @return long
     */
    private long parseTimestamp(final String timestamp) {
        try {
            return Long.parseLong(timestamp != null ? timestamp : "");
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
