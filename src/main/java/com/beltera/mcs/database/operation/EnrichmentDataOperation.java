/*
 * Turns a JSON payload of enrichment records into ContentValues rows, at most one per JSON object,
 * without storing them anywhere itself. getEnrichmentData parses the text, reads a key field and a
 * data field from each object and hands them to doInsert, which turns the data into JSON text and
 * calls buildContentValues. That builder calls queryColumnValue, which reads one column from the
 * EnrichmentDataProvider for the row matching the record's key, so each built row costs one
 * content-resolver query. The static projection array is shared by all those queries and is filled
 * once when the class loads.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.beltera.mcs.database.EnrichmentDataProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class EnrichmentDataOperation extends OndotDatabaseAsync {

    /**
     * Set only by the constructor; the static methods below work from their arguments and do not
     * read these fields.
     */
    String label = "";
    Object data = null;
    // Query projection; column names are decoded when the class is loaded
    private static final String[] projection;

    static {
        String[] columns = new String[3];
        int key = StringDecoder.split();
        columns[0] = StringDecoder.split(key * 4 % key == 0 ? ""
                : StringDecryptor.equals(126, ""), -36);
        int key1 = StringDecoder.split();
        columns[1] = StringDecoder.split(key1 * 5 % key1 != 0
                ? StringDecryptor.equals(93, "") : "", 131);
        int key2 = StringDecoder.split();
        columns[2] = StringDecoder.split(key2 * 4 % key2 != 0
                ? StringDecryptor.equals(65, "") : "", 18);
        projection = columns;
    }

    /**
     * Stores both values as given; data is marked non-null for callers but is not checked here.
     */
    public EnrichmentDataOperation(String label, @NonNull Object data) {
        this.label = label;
        this.data = data;
    }

    /**
     * Builds one row: the label is always put, the key object and data string only when non-null,
     * and last a value looked up from the provider by the key. The object is cast to String for
     * that lookup, so callers must pass a String or null; doInsert passes a non-null String.
     */
    private static ContentValues buildContentValues(Context context,
            String label,
            Object object, String data) {
        ContentValues values = new ContentValues();
        int labelKey = StringDecoder.split();
        values.put(StringDecoder.split(labelKey * 2 % labelKey != 0
                ? StringDecryptor.equals(38, "") : "", 31),
                label);
        if (object != null) {
            int objectKey = StringDecoder.split();
            values.put(StringDecoder.split(objectKey * 4 % objectKey != 0
                    ? StringDecryptor.equals(2, "") : "", 34),
                    object.toString());
        }
        if (data != null) {
            int dataKey = StringDecoder.split();
            values.put(StringDecoder.split(dataKey * 2 % dataKey != 0
                    ? StringDecryptor.equals(26, "") : "", 3),
                    data);
        }

        // When no provider row matches, this column still gets an entry, holding an empty string
        // rather than being left out.
        String columnValueData = queryColumnValue(context, (String) object);

        int valueKey = StringDecoder.split();
        values.put(StringDecoder.split(valueKey * 5 % valueKey == 0 ? ""
                : StringDecoder.split("", 75), 3),
                columnValueData);
        return values;
    }

    /**
     * Returns one column from the first row whose selection column matches dataobject. A null
     * cursor, no matching row, or a null or empty value all give an empty string, so callers never
     * get null.
     */
    private static String queryColumnValue(Context context, String dataobject) {
        String colValueData = "";
        StringBuilder selection = new StringBuilder();
        int selectionKey = StringDecoder.split();
        // The selection is a fragment from StringDecoder followed by a single '?' placeholder,
        // which the query binds to dataobject as a selection argument instead of splicing it into
        // the text.
        selection.append(StringDecoder.split(selectionKey * 3 % selectionKey == 0 ? ""
                : StringDecryptor.equals(125, ""), 629)).append("?");
        Uri queryUri = Uri.parse(EnrichmentDataProvider.CONTENT_URI + "");
        Cursor cursor = context.getContentResolver().query(queryUri, projection, selection.toString(),
                new String[] { dataobject }, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int columnKey = StringDecoder.split();
                colValueData = cursor.getString(cursor.getColumnIndex(StringDecoder.split(columnKey * 2 % columnKey != 0
                        ? StringDecoder.split("", 67) : "", 6)));
                // A null column value becomes an empty string, the same result as when no row
                // matches.
                if(TextUtils.isEmpty(colValueData))
                    colValueData = "";
                // Only the first matching row is read; any further rows are ignored.
                break;
            }
            // The cursor is closed whether or not a row was found.
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return colValueData;
    }

    /**
     * Builds but does not store a row. It returns null when label, dataobjectValue or data is
     * null, or when OnDotAppUtils.mapToJSON throws JSONException. Otherwise it passes the JSON
     * text of data on as the data column.
     */
    public static ContentValues doInsert(Context context,
                                 String label, String dataobjectValue, Object data) {

        ContentValues values = null;
        if (label != null && data != null && dataobjectValue != null) {
            try {
                JSONObject json = OnDotAppUtils.mapToJSON(data);
                values = buildContentValues(context, label, dataobjectValue, json.toString());

            } catch (JSONException ex) {
                // values stays null
            }
        }

        return values;
    }

    /**
     * Accepts a single JSON object or an array of objects from string.toString(). Null input or
     * any other JSON value yields an empty list. For "[{...},{...}]" the loop calls doInsert twice
     * and returns up to two rows, leaving out any call that returned null. Parse errors, a missing
     * field, or a non-object array element throw JSONException to the caller.
     */
    public static List<ContentValues> getEnrichmentData(@NonNull Context context, String label,
            Object string) throws JSONException {
        List<ContentValues> values = new ArrayList<ContentValues>();
        if (string == null) {
            return values;
        }
        // The tokener is used only to tell an object from an array; the text is then parsed again
        // by the matching constructor.
        Object json = new JSONTokener(string.toString()).nextValue();
        if (json instanceof JSONObject) {
            JSONObject object = new JSONObject(string.toString());
            int key = StringDecryptor.equals();
            int dataKey = StringDecryptor.equals();
            // getString and get both throw JSONException when their field is absent, so a missing
            // field ends the call instead of skipping the record.
            ContentValues contentValues = doInsert(context, label,
                    object.getString(StringDecryptor.equals(137, key * 3 % key != 0
                            ? StringDecryptor.equals(38, "") : "")),
                    object.get(StringDecryptor.equals(6, dataKey * 3 % dataKey == 0 ? ""
                            : StringDecoder.split("", 67))));
            if (contentValues != null) {
                values.add(contentValues);
            }
        } else if (json instanceof JSONArray) {
            JSONArray jsonArray = new JSONArray(string.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int key = StringDecryptor.equals();
                int dataKey = StringDecryptor.equals();
                // A missing field in any element throws, and the rows already built for earlier
                // elements are lost with the exception.
                ContentValues contentValues =
                        doInsert(context, label,
                                jsonObject.getString(StringDecryptor.equals(5, key * 4 % key != 0
                                        ? StringDecryptor.equals(30, "") : "")),
                                jsonObject.get(StringDecryptor.equals(5, dataKey * 5 % dataKey == 0 ? ""
                                        : StringDecoder.split("", 97))));
                if (contentValues != null) {
                    values.add(contentValues);
                }
            }
        }
        return values;
    }
}
