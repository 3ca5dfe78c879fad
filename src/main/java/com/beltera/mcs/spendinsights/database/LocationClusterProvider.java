package com.beltera.mcs.spendinsights.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.database.ContentProviderUtility;
import com.beltera.mcs.database.DBHandler;
import com.beltera.mcs.database.OndotTables;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.Objects;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

/**
 * Provider to store location cluster entities.
 */
public class LocationClusterProvider extends ContentProvider {

    private static final String authority          = resolveAuthority();
    private static final String tableName          = OndotTables.LOCATION_CLUSTER.getName();
    public static final Uri CONTENT_URI            = Uri.parse(StringDecryptor.decrypt(74,
            ")$\"9+!$k}|")
            + authority
            + "/"
            + tableName
    );
    public static final String ID                  = "_id";
    public static final String LATITUDE            = "latitude";
    public static final String LONGITUDE           = "longitude";
    public static final String COUNTRY_CODE        = "country_code";
    public static final String LOCATION_NAME       = "name";
    public static final String LOCATION_RESOLVED_NAME = "resolved_name";
    public static final String TYPE                = "type";
    public static final String RADIUS              = "radius";

    public static String[] getLocationClusterProjection() {
        return new String[] {
                StringDecryptor.decrypt(147, "L}q"),
                StringDecryptor.decrypt(4, "jdkb"),
                StringDecryptor.decrypt(96, "2$1,(3##\u0017'+&)"),
                StringDecryptor.decrypt(255, "<otlwv|Ydgmo"),
                StringDecryptor.decrypt(42, "fjxdzztt"),
                StringDecryptor.decrypt(3, "okkan||nn"),
                StringDecryptor.decrypt(3111, "uimc~\u007f"),
                StringDecryptor.decrypt(105, "=3;)")
        };
    }

    private static String resolveAuthority() {
        try {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), LocationClusterProvider.class);
        } catch (ProviderException e) {
            return null;
        }
    }

    private DBHandler dbHandler;

    @Override
    public synchronized int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] valuesArray) {
        int numInserted;
        String tableName = OndotTables.LOCATION_CLUSTER.getName();

        SQLiteDatabase db = dbHandler.getWritableDatabase();

        db.beginTransaction();
        try {
            long rowID;

            for (ContentValues cv : valuesArray) {
                rowID = db.insertOrThrow(tableName, null, cv);

                if (rowID <= 0) {
                    throw new SQLException(StringDecoder.decode("\u0004\"-)##h=%k%#=*\"%r!;\"v>6-5{", 66) + uri);
                }
            }

            numInserted = valuesArray.length;
            db.setTransactionSuccessful();

            Objects.requireNonNull(getContext()).getContentResolver().notifyChange(uri, null);
        } finally {
            db.endTransaction();
        }

        return numInserted;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        int result = 0;

        try {
            SQLiteDatabase db = dbHandler.getWritableDatabase();
            result = db.delete(OndotTables.LOCATION_CLUSTER.getName(), selection, selectionArgs);

            Objects.requireNonNull(getContext()).getContentResolver().notifyChange(CONTENT_URI, null);
        } catch (ProviderException ex) {
            return 0;
        }

        return result;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        try {
            return Objects.requireNonNull(getContext()).getContentResolver().getType(Settings.System.CONTENT_URI);
        } catch (ProviderException e) {
            return null;
        }
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        SQLiteDatabase db = dbHandler.getWritableDatabase();

        long rowID = db.insertOrThrow(OndotTables.LOCATION_CLUSTER.getName(), null, contentValues);

        return Uri.parse(tableName + "/" + rowID);
    }

    @Override
    public boolean onCreate() {
        try {
            dbHandler = DBHandler.getInstance(getContext());
            return true;
        } catch (ProviderException e) {
            return false;
        }
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(OndotTables.LOCATION_CLUSTER.getName());

        SQLiteDatabase db = dbHandler.getWritableDatabase();

        if (sortOrder == null){
            sortOrder = StringDecoder.decode("Fs\u007f", 697);
        }

        Cursor cursor = queryBuilder.query(db, projection,
                selection, selectionArgs, null, null, sortOrder);

        cursor.setNotificationUri(Objects.requireNonNull(getContext()).getContentResolver(), uri);

        return cursor;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {
        SQLiteDatabase db = dbHandler.getWritableDatabase();

        int rowsUpdated = db.update(OndotTables.LOCATION_CLUSTER.getName(), contentValues,
                selection, selectionArgs);

        Objects.requireNonNull(getContext()).getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }
}
