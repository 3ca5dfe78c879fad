package com.beltera.mcs.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.beltera.mcs.logger.MCSLogger;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

import java.security.SecureRandom;

/**
 * The card app's encrypted database (SQLCipher). Its key is made once and kept in the app's
 * private preferences; a new database runs the schema statements of DatabaseQueryConstants.
 */
public class DBHandler extends SQLiteOpenHelper {

    private static final String TAG = "DBHandler";
    private static final String DB_FILE = "mcs_cards.db";
    private static final int DB_VERSION = 1;
    private static DBHandler instance;

    static {
        try {
            System.loadLibrary("sqlcipher");
        } catch (UnsatisfiedLinkError e) {
            // A host without SQLCipher's native library (a JVM) opens no database.
            MCSLogger.error(TAG, "SQLCipher's native library is missing: " + e.getMessage());
        }
    }

    private DBHandler(Context context) {
        super(context, DB_FILE, key(context), null, DB_VERSION, 0, null, null, false);
    }

    public static synchronized DBHandler getInstance(Context context) {
        if (instance == null) {
            instance = new DBHandler(context.getApplicationContext());
        }
        return instance;
    }

    private static String key(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("mcs_db", Context.MODE_PRIVATE);
        String key = preferences.getString("key", null);
        if (key == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            key = Base64.encodeToString(bytes, Base64.NO_WRAP);
            preferences.edit().putString("key", key).apply();
        }
        return key;
    }

    /** Runs each schema statement; one that SQLite refuses is logged and the others still run. */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String statement : new DatabaseQueryConstants().getSchemaStatements()) {
            if (statement == null || statement.trim().isEmpty()) {
                continue;
            }
            try {
                db.execSQL(statement);
            } catch (android.database.SQLException e) {
                MCSLogger.error(TAG, "schema statement refused: " + e.getMessage());
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
