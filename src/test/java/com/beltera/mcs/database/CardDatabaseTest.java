package com.beltera.mcs.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static com.beltera.mcs.sdk.CardAppSDKTest.await;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.net.Uri;


import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.operation.CardListOperation;
import com.beltera.mcs.database.operation.EnrichmentDataOperation;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;


@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSQLCipher.Connection.class, ShadowSQLCipher.Window.class})
public class CardDatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bulkInsertKeepsAllRowsOrNone() {
        // the encrypted database opens with its kept key and has run its schema statements
        SQLiteDatabase db = DBHandler.getInstance(app).getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS bulk_test (name TEXT UNIQUE)");
        DBProvider provider = Robolectric.buildContentProvider(DBProvider.class).create().get();
        Uri uri = Uri.parse("content://com.beltera.mcs.database.DBProvider/bulk_test");

        assertEquals(2, provider.bulkInsert(app, "bulk_test", uri, new ContentValues[]{row("a"), row("b")}, true));
        try {
            provider.bulkInsert(app, "bulk_test", uri, new ContentValues[]{row("c"), row("a")}, true);
            fail("a duplicate row fails the batch");
        } catch (SQLException expected) {
        }
        try (Cursor cursor = db.rawQuery("SELECT name FROM bulk_test ORDER BY name", null)) {
            assertEquals(2, cursor.getCount());
        }
    }

    /** Two enrichment rows match the merchant. */
    public static class TwoRows extends DBProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(new String[] {""});// the column's hidden name is "" here
            rows.addRow(new Object[] {"Cafe"});
            rows.addRow(new Object[] {"Shop"});
            return rows;
        }
    }

    @Test
    public void enrichmentTakesTheFirstMatchingRow() throws Exception {
        Robolectric.buildContentProvider(TwoRows.class).create(EnrichmentDataProvider.CONTENT_URI.getAuthority());
        List<ContentValues> values = EnrichmentDataOperation.getEnrichmentData(app, "merchant", "{\"\": {\"name\": \"Cafe\"}}");
        assertEquals("Cafe", values.get(0).getAsString(""));
    }

    @Test
    public void aCardListSyncTellsItsListenerOnceStored() throws Exception {
        String[] completed = new String[1];
        new CardListOperation("getCardList", null, null, new ConnectorResponseListener() {
            public void onOperationComplete(String callBackId) { completed[0] = callBackId; }
            public void onResponse(Map<String, Object> successData, Map<String, Object> dbData) { }
            public void onError(int errorCode, String errorMessage) { }
        }).execute(app);
        await(() -> completed[0] != null);
        assertEquals("getCardList", completed[0]);
    }

    private static ContentValues row(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        return values;
    }
}
