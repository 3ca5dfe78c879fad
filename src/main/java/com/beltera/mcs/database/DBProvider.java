package com.beltera.mcs.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

/**
 * Content provider over the SQLCipher database held by DBHandler. The standard overrides do
 * nothing: delete and update return 0, and insert and query return null. Reads go through
 * getCursor and writes through bulkInsert.
 */
public class DBProvider extends ContentProvider{

    public static final String UN_SUPPORTED_URI = "Unsupported URI: ";
    public static final String UNKNOWN_COLUMNS = "Unknown columns: ";
    /*auth settings*/
    public static final String AUTH_ON_OFF_STATE = "auth_on_off_state";
    public static final String ALERT_ALWAYS = "alert_always";
    public static final String AUTH_WEEKLY_SPEND_THRESHOLD = "auth_weekly_spend_threshold";
    public static final String AUTH_MONTHLY_SPEND_THRESHOLD = "auth_monthly_spend_threshold";
    public static final String AUTH_MAX_TXN_AMOUNT = "auth_max_txn_amount";
    public static final String AUTH_ENABLED_BITMAP = "auth_enabled_bitmap";
    public static final String AUTH_TRANSACTION_TYPE_BITMAP = "auth_transaction_type_bitmap";
    public static final String AUTH_MERCHANT_TYPE_BITMAP = "auth_merchant_type_bitmap";
    /*alerts settings*/
    public static final String ALERT_ENABLED_BITMAP = "alert_enabled_bitmap";
    public static final String ALERT_WEEKLY_SPEND_THRESHOLD = "alert_weekly_spend_threshold";
    public static final String ALERT_MONTHLY_SPEND_THRESHOLD = "alert_monthly_spend_threshold";
    public static final String ALERT_MINIMUM_TRANS_AMOUNT = "alert_minimum_trans_amount";
    public static final String ALERT_TRANSACTION_TYPE_BITMAP = "alert_transaction_type_bitmap";
    public static final String ALERT_MERCHANT_TYPE_BITMAP = "alert_merchant_type_bitmap";

    public static final String ALERT_ALLOWED_CHANNEL_BITMAP = "allowed_channel_bitmap";
    public static final String LAST_UPDATE_TIME = "last_update_time";
    public static final String CREATE_TIME = "create_time";

    public static final String CARD_REFERENCE_ID = "card_reference_id";
    public static final String IS_LATEST = "isLatest";
    public static final String AND = " AND ";

    /**
     * Set in onCreate. The helper methods below dereference it without a check.
     */
    DBHandler dbHandler;
    private MCSLogger logger = new MCSLogger();

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        String type = null;
        try {
            // Gives the type of the system settings URI whatever uri is passed; a
            // DBProviderException leaves the result null.
            type = getContext().getContentResolver().getType(Settings.System.CONTENT_URI);
        } catch (DBProviderException e) {
        }
        return type;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // The provider reports a successful create only when DBHandler returns an instance.
        dbHandler = DBHandler.getInstance(getContext());
        return (dbHandler != null);
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection,
                        @Nullable String selection, @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        return null;
    }

    /**
     * Any exception during the query, including opening the database, is swallowed and yields
     * null, so callers must null-check. A returned cursor watches uri, so a notifyChange on that
     * same uri, as bulkInsert sends, reaches it.
     */
    public Cursor getCursor(SQLiteQueryBuilder builder, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;

        try {
            SQLiteDatabase db = dbHandler.getReadableDatabase();
            cursor = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
            if (cursor != null) {
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
            }
        } catch (Exception e) {
        }
        return cursor;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values,
                      @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    /**
     * Get SQLiteDatabase instance on writable mode
     *
     * @return - writable instance of database
     */
    public SQLiteDatabase getSQLiteDatabase() {
        // Null if opening throws DBProviderException.
        SQLiteDatabase db = null;
        try {
            db = dbHandler.getWritableDatabase();
        } catch (DBProviderException e) {
        }
        return db;
    }

    /**
     * Bulk insertion with all or none attempt
     *
     * @param context         - system context for notifying observers
     * @param tableName       - entity that has to perform bulk insertion
     * @param uri             - Uri for notifying observer
     * @param values          - ContentValues array for inserting
     * @param failOnException - selects which insert method of the database is used for each row
     * @return - number of inserted items
     * @throws SQLException if a row could not be inserted
     */
    public int bulkInsert(Context context, String tableName, Uri uri, ContentValues[] values, boolean failOnException)
            throws SQLException {

        int rowsInserted = 0;
        SQLiteDatabase db = getSQLiteDatabase();
        db.beginTransaction();
        try {
            for (ContentValues cv : values) {
                long rowId;
                // failOnException picks insertOrThrow or insert for every row; with either, a row id of zero or
                // below aborts the batch.
                if (failOnException) {
                    rowId = db.insertOrThrow(tableName, null, cv);
                } else {
                    rowId = db.insert(tableName, null, cv);
                }
                // Rows after the first failed one are never attempted, and setTransactionSuccessful and notifyChange are
                // skipped.
                if (rowId <= 0) {
                    int seed;
                    throw new SQLException(StringDecoder.decode((seed = StringDecoder.seed()) * 4 % seed != 0 ? StringDecoder.decode("<??idm!yvy | &r-\u007f~uwy-34hb71fm;n<of;8oa", 90) : "Cgndln+xb.f~bwa`5dxo9suhr>", 5) + uri);
                }
            }
            // Reaching here means no row failed, so the full array length is the count.
            rowsInserted = values.length;
            // An empty array returns 0 without calling setTransactionSuccessful or notifying observers.
            if (rowsInserted > 0) {
                db.setTransactionSuccessful();
                context.getContentResolver().notifyChange(uri, null);
            }
        } finally {
            // Runs on both the success and the failure path; on success it follows setTransactionSuccessful.
            db.endTransaction();
        }
        return rowsInserted;
    }

    /**
     * Only this overload is synchronized; the five-argument form called directly takes no lock. A
     * caught DBProviderException returns 0, the same result as an empty array.
     */
    public synchronized int bulkInsert(Context context, String tableName, Uri uri, ContentValues[] values) {
        try {
            return bulkInsert(context, tableName, uri, values, false);
        } catch (DBProviderException e) {
        }
        return 0;
    }
}
