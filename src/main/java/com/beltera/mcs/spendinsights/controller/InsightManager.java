/*
 * Runs Android loaders that query the transaction and card content providers, and turns finished
 * transaction cursors into MySpendTransactionOperation tasks. A caller first calls
 * registerLoaderManager to bind the activity, the callback and the LoaderManager, and to start a
 * loader. setSelectedTransactionIds or restartLoader later re-run a loader, and the former passes
 * a comma-separated id list in a bundle. onCreateLoader builds the CursorLoader for an id, and
 * onLoadFinished starts an operation only for the visible tab's loader or for loader 102. Each
 * operation is added to a task list that stopAllTasks cancels, and monthly results are shared
 * through a static map.
 */
package com.beltera.mcs.spendinsights.controller;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.TransactionsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.spendinsights.database.MySpendTransactionOperation;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.utils.MySpendConstants;
import com.beltera.mcs.spendinsights.view.MySpendActivity;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

import org.apache.commons.lang3.StringUtils;

public class InsightManager implements LoaderManager.LoaderCallbacks {

    private LoaderManager loaderManager;
    private MySpendDatabaseCallback callback;
    private Activity activity;
    private int monthNumber;
    private String selectedCardId;
    /**
     * Each operation started by onLoadFinished is appended here, and the same list is handed to
     * each operation. This class only adds to the list, and stopAllTasks cancels the entries.
     */
    private List<MySpendTransactionOperation> tasks = new ArrayList<>();
    // Set once a loader has been started, cleared when it is destroyed
    private boolean loaderCreated = false;
    /**
     * Static, so it is shared by every instance rather than held per manager.
     */
    private static Map<String, MonthlyInsight> monthlyInsightData;
    private String bundleKey;

    public static Map<String, MonthlyInsight> getMonthlyInsightData() {
        return monthlyInsightData;
    }

    public static void setMonthlyInsightData(Map<String, MonthlyInsight> monthlyInsightDataRaw) {
        monthlyInsightData = monthlyInsightDataRaw;
    }

    public int getMonthNumber() {
        return monthNumber;
    }

    public String getSelectedCardID() {
        return selectedCardId;
    }

    public boolean hasLoaderCreated() {
        return loaderCreated;
    }

    public InsightManager() {
        int seed = StringDecoder.seed();
        // The key under which setSelectedTransactionIds stores the id list and onCreateLoader
        // reads it back. Both sides use this one field, so they agree for a given instance.
        bundleKey = StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 51) : "", 81);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle bundle) {
        Loader cursorLoader = null;

        // Ids 101, 104 and 105 share one query, with the bundle's id list appended to the
        // selection. An empty string is appended when the bundle is null or lacks the key, as with
        // restartLoader's empty bundle.
        if (id == 101 || id == 104 || id == 105) {

            String selectedTxnIds = "";
            if (bundle != null && bundle.containsKey(bundleKey)) {
                selectedTxnIds = bundle.getString(bundleKey);
            }

            int seed = StringDecryptor.seed();
            String selection = StringDecryptor.decode(39,
                    seed * 4 % seed != 0 ? StringDecoder.decode("", 43) : "");
            int sortSeed = StringDecryptor.seed();
            String sortOrder = StringDecryptor.decode(4,
                    sortSeed * 4 % sortSeed == 0 ? "" : StringDecryptor.decode(55, ""));

            cursorLoader = new CursorLoader(activity, TransactionsProvider.CONTENT_URI,
                    MySpendConstants.getTxnProjection(), selection + selectedTxnIds + "", null, sortOrder);
        } else if (id == 102) {
            int seed = StringDecryptor.seed();
            // Loader 102 queries every transaction with no selection, only a sort order.
            cursorLoader = new CursorLoader(activity, TransactionsProvider.CONTENT_URI,
                    MySpendConstants.getTxnProjection(), null, null,
                    StringDecryptor.decode(137, seed * 4 % seed == 0 ? "" : StringDecryptor.decode(78, "")));
        } else if (id == 103) {
            // Cards loader
            int seed = StringDecryptor.seed();
            String decrypted = StringDecryptor.decode(4,
                    seed * 3 % seed == 0 ? "" : StringDecryptor.decode(32, ""));
            // The cards URI is the provider URI with the StringDecryptor result and then the digit
            // 4 appended as text.
            Uri uri = Uri.parse(CardsProvider.CONTENT_URI + decrypted + 4);
            cursorLoader = new CursorLoader(activity, uri, MySpendConstants.getCardsProjection(),
                    null, null, null);
        }
        // Null for any id other than 101 to 105.
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        try {
            // Routes the untyped framework callback to the Cursor overload below.
            onLoadFinished(loader, (Cursor) data);
        } catch (NullPointerException npe) {
        }

    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * The method is invoked once data is loaded for the specific loader ID.
     *
     * @param loader  The loader object.
     * @param cursor  The cursor object associated with the data for the loader.
     */
    public void onLoadFinished(Loader loader, Cursor cursor) {
        if (cursor == null) {
            return;
        }
        // moveToFirst followed by moveToPrevious leaves the cursor before the first row, the
        // position a fresh cursor starts at, whatever position an earlier reader left it in.
        if (!cursor.isClosed()) {
            cursor.moveToFirst();
            cursor.moveToPrevious();
        }

        // Stays -1 when the activity is not a MySpendActivity, and then only loader 102 can pass
        // the check below.
        int selectedTab = -1;
        if (activity instanceof MySpendActivity) {
            selectedTab = ((MySpendActivity) activity).getViewPager().getCurrentItem();
        }
        MySpendTransactionOperation transactionOperation = null;
        // Only run the operation for the loader matching the visible tab, or for selected transactions
        if ((loader.getId() == 101 || loader.getId() == 104
                || loader.getId() == 105
                || loader.getId() == 102)
                && ((selectedTab == 0 && loader.getId() == 101)
                || (selectedTab == 1 && loader.getId() == 104)
                || (selectedTab == 2 && loader.getId() == 105)
                || loader.getId() == 102)) {
            // For example, with tab 1 showing, a finish from loader 104 or 102 creates an
            // operation, while a finish from 101 or 105 creates none.
            transactionOperation = new MySpendTransactionOperation(loader.getId(), callback,
                    cursor, monthNumber, selectedCardId, tasks);
        }

        if (transactionOperation != null) {
            // The task is added before execute, so it is in the list for stopAllTasks even if the
            // executor then rejects it.
            tasks.add(transactionOperation);
            try {
                transactionOperation.execute(activity);
            } catch (RejectedExecutionException ree) {
                // A rejected execution is only logged, and the task stays in the list.
                MCSLogger logger = new MCSLogger();
                int seed = StringDecryptor.seed();
                String logMessage = StringDecryptor.decode(-52,
                        seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 26));
                logger.error(logMessage, ree.getMessage());
            }
        }
    }

    /**
     * Sets the activity and the callback that onCreateLoader and onLoadFinished read, so it must
     * run before those callbacks do. initLoader reuses an existing loader with the same id instead
     * of creating a new one.
     */
    public void registerLoaderManager(int loaderId, FragmentActivity fragmentActivity, MySpendDatabaseCallback callback) {

        this.activity = fragmentActivity;
        this.callback = callback;
        loaderManager = LoaderManager.getInstance(fragmentActivity);
        loaderManager.initLoader(loaderId, null, this);
        loaderCreated = true;
    }

    public void restartLoader(int loaderId) {
        if (loaderManager == null) {
            // Falls back to the stored activity, which must be a FragmentActivity for this cast.
            loaderManager = LoaderManager.getInstance((FragmentActivity) activity);
        }
        // The empty bundle carries no id list, so onCreateLoader appends nothing to the selection.
        Bundle bundle = new Bundle();
        loaderManager.restartLoader(loaderId, bundle, this);
        loaderCreated = true;
    }

    public void setSelectedTransactionIds(int loaderId, List<Long> checkedTransactions,
                                          int monthVal, String cardID, MySpendDatabaseCallback databaseCallback) {
        //Get string of comma separated Selected transaction ids
        //Create a bundle to pass to loaderManager
        try {
            Bundle bundle = null;
            // For ids [12, 40] this yields "12,40", and an empty list yields an empty string.
            String selectedTxnIds = StringUtils.join(checkedTransactions, ',');
            monthNumber = monthVal;
            selectedCardId = cardID;

            callback = databaseCallback;
            bundle = new Bundle();
            bundle.putString(bundleKey, selectedTxnIds);

            // Without a loader manager, the month, card and callback are still updated, but no
            // query runs.
            if (loaderManager != null) {
                loaderManager.restartLoader(loaderId, bundle, this);
            }
        }
        catch(NullPointerException e) {

        }
    }

    public void unRegisterLoaderManager(int loaderId, FragmentActivity activity) {
        if (loaderManager != null)
            loaderManager.destroyLoader(loaderId);
        // The flag is cleared even when there was no loader manager to destroy.
        loaderCreated = false;
    }

    public void stopAllTasks() {
        try {
            Iterator<MySpendTransactionOperation> iterator = tasks.iterator();
            while (iterator.hasNext()) {
                OnDotAsyncTask task = iterator.next();
                // Tasks that are already cancelled are skipped, and the list itself is not
                // cleared.
                if (!task.isCancelled()) {
                    task.cancel(true);
                }
            }
        }
        catch(NullPointerException npe) {

        }
    }

}
