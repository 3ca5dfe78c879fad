package com.beltera.mcs.views.transaction.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.utils.OnDotAsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "was this information useful" feedback of a transaction's enrichment. Without an answer
 * it checks whether the user still has to give one; with an answer it builds the feedback
 * request, which the page sends. A sent feedback is remembered per transaction.
 */
public class FeedbackController extends OnDotAsyncTask<Context, Void, JSONObject> {

    public interface FeedbackCallback {
        void onFeedbackRequestReady(JSONObject params);

        void onFeedbackValidated(boolean show);
    }

    static final String PREFS = "transaction_feedback";
    static final String KEY_TRANSACTION = "transactionReferenceId";
    static final String KEY_WORK_TYPE = "workType";
    static final String KEY_USEFUL = "isUseful";

    private final OndotTransaction transaction;
    private final FeedbackCallback callback;
    private String workType;
    private String isUseful;
    private boolean alreadyGiven;

    public FeedbackController(OndotTransaction transaction, FeedbackCallback callback) {
        this.transaction = transaction;
        this.callback = callback;
    }

    public FeedbackController workType(String workType) {
        this.workType = workType;
        return this;
    }

    public FeedbackController setIsUsefull(String isUseful) {
        this.isUseful = isUseful;
        return this;
    }

    @Override
    public JSONObject doInBackground(Context... contexts) {
        alreadyGiven = preferences(contexts[0]).getBoolean(transaction.getTransactionReferenceId(), false);
        if (isUseful == null) {
            return null;
        }
        try {
            return new JSONObject().put(KEY_TRANSACTION, transaction.getTransactionReferenceId())
                    .put(KEY_WORK_TYPE, workType).put(KEY_USEFUL, isUseful);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(JSONObject request) {
        if (request != null) {
            callback.onFeedbackRequestReady(request);
        } else {
            callback.onFeedbackValidated(!alreadyGiven);
        }
    }

    /** Remembers that the user gave his feedback on this transaction. */
    public void updateFeedbackStatus(Context context) {
        preferences(context).edit().putBoolean(transaction.getTransactionReferenceId(), true).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
