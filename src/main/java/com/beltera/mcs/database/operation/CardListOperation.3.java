package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import com.beltera.mcs.database.MessageProvider;
import com.beltera.mcs.database.TravelDestinationProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CardListOperation extends OndotDatabaseAsync {

    private void storeCardRows(Context context, ArrayList<Object> cards, String extra) {
        if (cards == null || cards.isEmpty()) {
            return;
        }

        ArrayList<ContentValues> contentValues = new ArrayList<ContentValues>();
        Iterator<Object> iterator = cards.iterator();

        ContentResolver cr = null;

        //Loop all cards
        while (iterator.hasNext()) {
            Object oneObject = iterator.next();
            ContentValues values = null;
            HashMap<String, String> oneCard;
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 15;
                oneCard = null;
            } else {
                oneCard = (HashMap<String, String>) oneObject;
                step = 13;
            }
            if (step != 0) {
                values = new ContentValues();
            } else {
                oneCard = null;
            }

            if (MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() != null) {
                int split = StringDecoder.split();
                values.put(StringDecoder.split(split * 5 % split == 0 ? ""
                        : StringDecoder.split("", 39), 105),
                        MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
            }

            if (extra != null) {
                int split = StringDecoder.split();
                values.put(StringDecoder.split(split * 2 % split == 0 ? ""
                        : StringDecryptor.equals(92, ""), 29), extra);
            }

            int split = StringDecoder.split();
            String firstValue = oneCard.get(StringDecoder.split(split * 2 % split == 0 ? ""
                    : StringDecryptor.equals(85, ""), 3));
            int split1 = StringDecoder.split();
            String secondValue = oneCard.get(StringDecoder.split(split1 * 4 % split1 != 0
                    ? StringDecryptor.equals(44, "") : "", 70));

            // The first value is preferred; the second is stored only when the first is empty
            if (!StringUtils.isEmpty(firstValue)) {
                int split2 = StringDecoder.split();
                values.put(StringDecoder.split(split2 * 4 % split2 == 0 ? ""
                        : StringDecoder.split("", 40), 9), firstValue);
            }
            else {
                int split2 = StringDecoder.split();
                values.put(StringDecoder.split(split2 * 5 % split2 == 0 ? ""
                        : StringDecoder.split("", 116), 25), secondValue);
            }

            contentValues.add(values);
        }

        if (contentValues.isEmpty()) {
            return;
        }

        // Bulk insert
        int size = contentValues.size();
        ContentValues[] rows;
        if (Integer.parseInt("0") != 0) {
            rows = null;
        } else {
            rows = new ContentValues[size];
            cr = context.getContentResolver();
        }

        cr.bulkInsert(TravelDestinationProvider.CONTENT_URI, contentValues.toArray(rows));
    }

    private void storeCardMaps(Context context, List<Object> maps, String extra) {
        if (maps == null || maps.isEmpty()) {
            return;
        }

        ArrayList<ContentValues> contentValues = new ArrayList<ContentValues>();
        Iterator<Object> iterator = maps.iterator();
        ContentResolver cr = null;

        while (iterator.hasNext()) {
            Object oneObject = iterator.next();
            Object current = null;
            ContentValues values;
            if (Integer.parseInt("0") != 0) {
                values = null;
            } else {
                values = new ContentValues();
                current = oneObject;
            }
            Map<String, Object> oneMap = (Map<String, Object>) current;

            int split = StringDecoder.split();
            values.put(StringDecoder.split(split * 2 % split == 0 ? ""
                    : StringDecoder.split("", 124), 5),
                    MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

            int split1 = StringDecoder.split();
            if (oneMap.get(StringDecoder.split(split1 * 4 % split1 == 0 ? ""
                    : StringDecoder.split("", 74), 95)) != null) {
                int split2 = StringDecoder.split();
                String column = StringDecoder.split(split2 * 4 % split2 != 0
                        ? StringDecryptor.equals(118, "") : "", 200);
                int split3 = StringDecoder.split();
                values.put(column, oneMap.get(StringDecoder.split(split3 * 5 % split3 != 0
                        ? StringDecoder.split("", 44) : "", 15)).toString());
            }

            int split2 = StringDecoder.split();
            if (oneMap.get(StringDecoder.split(split2 * 5 % split2 != 0
                    ? StringDecoder.split("", 37) : "", 6)) != null) {
                int split3 = StringDecoder.split();
                String column = StringDecoder.split(split3 * 5 % split3 == 0 ? ""
                        : StringDecryptor.equals(117, ""), 187);
                int split4 = StringDecoder.split();
                values.put(column, oneMap.get(StringDecoder.split(split4 * 3 % split4 == 0 ? ""
                        : StringDecryptor.equals(88, ""), 2793)).toString());
            }

            int split3 = StringDecoder.split();
            if (oneMap.get(StringDecoder.split(split3 * 5 % split3 == 0 ? ""
                    : StringDecryptor.equals(56, ""), -36)) != null) {
                int split4 = StringDecoder.split();
                String encodedValue = oneMap.get(StringDecoder.split(split4 * 2 % split4 != 0
                        ? StringDecryptor.equals(112, "") : "", 6)).toString();
                // The value is URL-encoded; on failure the raw value is kept
                try {
                    int split5 = StringDecoder.split();
                    encodedValue = URLEncoder.encode(encodedValue, StringDecoder.split(split5 * 2 % split5 != 0
                            ? StringDecryptor.equals(57, "") : "", 5));
                } catch (Exception e) {
                }

                int split5 = StringDecoder.split();
                values.put(StringDecoder.split(split5 * 5 % split5 != 0
                        ? StringDecryptor.equals(77, "") : "", 275), encodedValue);
            }

            int split4 = StringDecoder.split();
            String optionalValue;
            if (oneMap.get(StringDecoder.split(split4 * 3 % split4 == 0 ? ""
                    : StringDecoder.split("", 44), 102)) != null) {
                int split5 = StringDecoder.split();
                optionalValue = oneMap.get(StringDecoder.split(split5 * 3 % split5 != 0
                        ? StringDecryptor.equals(35, "") : "", 59)).toString();
            } else {
                optionalValue = "";
            }

            int split5 = StringDecoder.split();
            values.put(StringDecoder.split(split5 * 3 % split5 != 0
                    ? StringDecoder.split("", 21) : "", 114), optionalValue);

            int split6 = StringDecoder.split();
            String fixedColumn = StringDecoder.split(split6 * 2 % split6 != 0
                    ? StringDecryptor.equals(21, "") : "", 7);
            int split7 = StringDecoder.split();
            values.put(fixedColumn, StringDecoder.split(split7 * 2 % split7 == 0 ? ""
                    : StringDecoder.split("", 35), 2107));

            int split8 = StringDecoder.split();
            if (oneMap.get(StringDecoder.split(split8 * 5 % split8 == 0 ? ""
                    : StringDecryptor.equals(91, ""), 135)) != null) {
                int split9 = StringDecoder.split();
                String column = StringDecoder.split(split9 * 5 % split9 == 0 ? ""
                        : StringDecoder.split("", 122), 104);
                int split10 = StringDecoder.split();
                values.put(column, oneMap.get(StringDecoder.split(split10 * 2 % split10 == 0 ? ""
                        : StringDecoder.split("", 114), -16)).toString());
            }

            int split9 = StringDecoder.split();
            if (oneMap.get(StringDecoder.split(split9 * 4 % split9 == 0 ? ""
                    : StringDecryptor.equals(69, ""), 112)) != null) {
                int split10 = StringDecoder.split();
                String column = StringDecoder.split(split10 * 2 % split10 != 0
                        ? StringDecoder.split("", 14) : "", -21);
                int split11 = StringDecoder.split();
                values.put(column, oneMap.get(StringDecoder.split(split11 * 5 % split11 != 0
                        ? StringDecryptor.equals(50, "") : "", 32)).toString());
            }

            int split10 = StringDecoder.split();
            if (oneMap.get(StringDecoder.split(split10 * 5 % split10 != 0
                    ? StringDecryptor.equals(54, "") : "", 3025)) != null) {
                int split11 = StringDecoder.split();
                String column = StringDecoder.split(split11 * 3 % split11 != 0
                        ? StringDecryptor.equals(70, "") : "", 30);
                int split12 = StringDecoder.split();
                values.put(column, oneMap.get(StringDecoder.split(split12 * 5 % split12 != 0
                        ? StringDecryptor.equals(3, "") : "", 4)).toString());
            }

            int split11 = StringDecoder.split();
            if (oneMap.get(StringDecoder.split(split11 * 2 % split11 == 0 ? ""
                    : StringDecoder.split("", 73), 11)) != null) {
                int split12 = StringDecoder.split();
                String column = StringDecoder.split(split12 * 4 % split12 == 0 ? ""
                        : StringDecryptor.equals(74, ""), 64);
                int split13 = StringDecoder.split();
                values.put(column, oneMap.get(StringDecoder.split(split13 * 3 % split13 != 0
                        ? StringDecryptor.equals(122, "") : "", 3)).toString());
            }

            // Insertion time in milliseconds
            int split12 = StringDecoder.split();
            values.put(StringDecoder.split(split12 * 5 % split12 == 0 ? ""
                    : StringDecoder.split("", 17), -120), new Date().getTime());

            int split13 = StringDecoder.split();
            values.put(StringDecoder.split(split13 * 2 % split13 != 0
                    ? StringDecoder.split("", 54) : "", 135), extra);

            contentValues.add(values);
        }

        // Bulk insert
        int size = contentValues.size();
        ContentValues[] rows;
        if (Integer.parseInt("0") != 0) {
            rows = null;
        } else {
            rows = new ContentValues[size];
            cr = context.getContentResolver();
        }
        cr.bulkInsert(MessageProvider.CONTENT_URI, contentValues.toArray(rows));
    }

}
