package com.beltera.mcs.views.additionalalerts;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.gson.Gson;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.model.CardSummary;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads what the additional-alerts screen shows of a card from the SDK's database: the card's row
 * in the cards table, watched by a loader, so the screen follows each sync of the card. The
 * summary of the card goes to the data callback.
 */
public class AdditionalAlertDataManager implements LoaderManager.LoaderCallbacks<Cursor> {

    /** Told of the card's summary each time its row is loaded. */
    public interface DataCallback {
        void onCardSummaryUpdated(CardSummary summary);
    }

    private static final int CARD_LOADER = 16;
    private FragmentActivity activity;
    private String cardId;
    private DataCallback callback;

    public void registerLoaderManager(FragmentActivity activity, String cardId, ResultReceiver resultReceiver, DataCallback callback) {
        this.activity = activity;
        this.cardId = cardId;
        this.callback = callback;
        LoaderManager.getInstance(activity).initLoader(CARD_LOADER, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(activity, Uri.withAppendedPath(CardsProvider.CONTENT_URI, cardId), null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (cursor == null || !cursor.moveToFirst()) {
            return;
        }
        Map<String, String> row = new HashMap<>();
        for (int column = 0; column < cursor.getColumnCount(); column++) {
            row.put(cursor.getColumnName(column), cursor.getString(column));
        }
        Gson gson = new Gson();
        callback.onCardSummaryUpdated(gson.fromJson(gson.toJson(row), CardSummary.class));
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
