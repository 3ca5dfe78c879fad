package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.database.TravelDestinationProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class CardListOperation extends OndotDatabaseAsync {

    /**
     * Builds one row per non-empty record map, bulk-inserts the rows into the subscriber country
     * provider and then stores the same records as travel destinations.
     */
    private void insertCardRecordsWithType(Context operationContext, int type, ArrayList<Object> records, String accountId) {
        if (records == null || records.isEmpty()) {
            return;
        }

        ArrayList<ContentValues> contentValueReference = new ArrayList<ContentValues>();
        Iterator<Object> iterator = records.iterator();

        while (iterator.hasNext()) {
            Object r = iterator.next();
            Map data = null;
            if (Integer.parseInt("0") == 0) {
                data = (Map) r;
            }
            if (!data.entrySet().iterator().hasNext()) {
                continue;
            }

            ContentValues values = new ContentValues();

            if (MCSUserModel.getSharedInstance(operationContext).getUniqueSubscriberCredentials() != null) {
                int seed = StringDecryptor.seed();
                values.put(StringDecryptor.decrypt(2109,
                                seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 33)),
                        MCSUserModel.getSharedInstance(operationContext).getUniqueSubscriberCredentials());
            }

            int seed = StringDecryptor.seed();
            if (data.get(StringDecryptor.decrypt(6,
                    seed * 5 % seed != 0 ? StringDecryptor.decrypt(118, "") : "")) != null) {
                int seed1 = StringDecryptor.seed();
                String key = StringDecryptor.decrypt(166,
                        seed1 * 3 % seed1 != 0 ? StringDecryptor.decrypt(30, "") : "");
                int seed2 = StringDecryptor.seed();
                values.put(key, data.get(StringDecryptor.decrypt(103,
                        seed2 * 5 % seed2 != 0 ? StringDecryptor.decrypt(87, "") : "")).toString());
            }

            if (accountId != null) {
                int seed1 = StringDecryptor.seed();
                values.put(StringDecryptor.decrypt(1581,
                        seed1 * 5 % seed1 != 0 ? StringDecryptor.decrypt(7, "") : ""), accountId);
            }
            int seed1 = StringDecryptor.seed();
            values.put(StringDecryptor.decrypt(133,
                    seed1 * 5 % seed1 == 0 ? "" : StringDecryptor.decrypt(34, "")), 1);

            int seed2 = StringDecryptor.seed();
            if (data.get(StringDecryptor.decrypt(4,
                    seed2 * 3 % seed2 != 0 ? StringDecoder.decode("", 100) : "")) != null) {
                int seed3 = StringDecryptor.seed();
                String key = StringDecryptor.decrypt(5,
                        seed3 * 3 % seed3 == 0 ? "" : StringDecoder.decode("", 21));
                int seed4 = StringDecryptor.seed();
                values.put(key, data.get(StringDecryptor.decrypt(93,
                        seed4 * 4 % seed4 != 0 ? StringDecryptor.decrypt(84, "") : "")).toString());
            }

            int seed3 = StringDecryptor.seed();
            values.put(StringDecryptor.decrypt(4,
                    seed3 * 4 % seed3 == 0 ? "" : StringDecoder.decode("", 30)), type);

            int seed4 = StringDecryptor.seed();
            if (data.get(StringDecryptor.decrypt(25,
                    seed4 * 5 % seed4 == 0 ? "" : StringDecryptor.decrypt(51, ""))) != null) {
                int seed5 = StringDecryptor.seed();
                String key = StringDecryptor.decrypt(1085,
                        seed5 * 5 % seed5 == 0 ? "" : StringDecryptor.decrypt(22, ""));
                int seed6 = StringDecryptor.seed();
                values.put(key, data.get(StringDecryptor.decrypt(3,
                        seed6 * 5 % seed6 == 0 ? "" : StringDecoder.decode("", 31))).toString());
            }
            int seed5 = StringDecryptor.seed();
            if (data.get(StringDecryptor.decrypt(1593,
                    seed5 * 3 % seed5 != 0 ? StringDecoder.decode("", 116) : "")) != null) {
                int seed6 = StringDecryptor.seed();
                String key = StringDecryptor.decrypt(-25,
                        seed6 * 5 % seed6 == 0 ? "" : StringDecryptor.decrypt(108, ""));
                int seed7 = StringDecryptor.seed();
                values.put(key, data.get(StringDecryptor.decrypt(3,
                        seed7 * 4 % seed7 == 0 ? "" : StringDecoder.decode("", 108))).toString());
            }

            int seed6 = StringDecryptor.seed();
            if (data.get(StringDecryptor.decrypt(4,
                    seed6 * 2 % seed6 != 0 ? StringDecoder.decode("", 19) : "")) != null) {
                int seed7 = StringDecryptor.seed();
                String key = StringDecryptor.decrypt(5,
                        seed7 * 5 % seed7 == 0 ? "" : StringDecryptor.decrypt(48, ""));
                int seed8 = StringDecryptor.seed();
                values.put(key, data.get(StringDecryptor.decrypt(98,
                        seed8 * 5 % seed8 == 0 ? "" : StringDecryptor.decrypt(75, ""))).toString());
            }

            int seed7 = StringDecryptor.seed();
            if (data.get(StringDecryptor.decrypt(81,
                    seed7 * 5 % seed7 == 0 ? "" : StringDecryptor.decrypt(39, ""))) != null) {
                int seed8 = StringDecryptor.seed();
                String key = StringDecryptor.decrypt(385,
                        seed8 * 4 % seed8 != 0 ? StringDecryptor.decrypt(105, "") : "");
                int seed9 = StringDecryptor.seed();
                values.put(key, data.get(StringDecryptor.decrypt(6,
                        seed9 * 3 % seed9 != 0 ? StringDecoder.decode("", 63) : "")).toString());
            }
            int seed8 = StringDecryptor.seed();
            values.put(StringDecryptor.decrypt(126,
                    seed8 * 3 % seed8 == 0 ? "" : StringDecoder.decode("", 67)), new Date().getTime());
            contentValueReference.add(values);
        }

        if (contentValueReference.isEmpty()) {
            return;
        }
        int cvLength = contentValueReference.size();
        ContentValues[] cv = null;
        ContentResolver cr = null;
        if (Integer.parseInt("0") != 0) {

        } else {
            cv = new ContentValues[cvLength];
            cr = operationContext.getContentResolver();
        }
        cr.bulkInsert(SubscriberCountryProvider.CONTENT_URI, contentValueReference.toArray(cv));
        insertTravelDestinationRecords(operationContext, records);
    }

    /**
     * Builds one row per non-empty record map and bulk-inserts the rows into the travel
     * destination provider.
     */
    private void insertTravelDestinationRecords(Context operationContext, ArrayList<Object> records) {
        if (records == null || records.isEmpty()) {
            return;
        }
        ArrayList<ContentValues> contentValueReference1 = new ArrayList<ContentValues>();
        Iterator<Object> iterator = records.iterator();

        while (iterator.hasNext()) {
            Object r = iterator.next();
            Map data1 = null;
            if (Integer.parseInt("0") == 0) {
                data1 = (Map) r;
            }
            if (!data1.entrySet().iterator().hasNext()) {
                continue;
            }
            ContentValues values = new ContentValues();

            if (MCSUserModel.getSharedInstance(operationContext).getUniqueSubscriberCredentials() != null) {
                int seed = StringDecryptor.seed();
                values.put(StringDecryptor.decrypt(-57,
                                seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 72)),
                        MCSUserModel.getSharedInstance(operationContext).getUniqueSubscriberCredentials());
            }

            int seed = StringDecryptor.seed();
            if (data1.get(StringDecryptor.decrypt(-73,
                    seed * 5 % seed != 0 ? StringDecoder.decode("", 54) : "")) != null) {
                int seed1 = StringDecryptor.seed();
                String key = StringDecryptor.decrypt(3,
                        seed1 * 3 % seed1 != 0 ? StringDecryptor.decrypt(18, "") : "");
                int seed2 = StringDecryptor.seed();
                values.put(key, data1.get(StringDecryptor.decrypt(5,
                        seed2 * 5 % seed2 == 0 ? "" : StringDecryptor.decrypt(75, ""))).toString());
            }

            int seed1 = StringDecryptor.seed();
            if (data1.get(StringDecryptor.decrypt(-31,
                    seed1 * 4 % seed1 == 0 ? "" : StringDecryptor.decrypt(89, ""))) != null) {
                int seed2 = StringDecryptor.seed();
                String key = StringDecryptor.decrypt(6,
                        seed2 * 4 % seed2 != 0 ? StringDecryptor.decrypt(100, "") : "");
                int seed3 = StringDecryptor.seed();
                values.put(key, data1.get(StringDecryptor.decrypt(4,
                        seed3 * 3 % seed3 != 0 ? StringDecoder.decode("", 62) : "")).toString());
            }

            int seed2 = StringDecryptor.seed();
            if (data1.get(StringDecryptor.decrypt(3,
                    seed2 * 3 % seed2 != 0 ? StringDecryptor.decrypt(84, "") : "")) != null) {
                int seed3 = StringDecryptor.seed();
                String key = StringDecryptor.decrypt(78,
                        seed3 * 2 % seed3 == 0 ? "" : StringDecryptor.decrypt(27, ""));
                int seed4 = StringDecryptor.seed();
                values.put(key, data1.get(StringDecryptor.decrypt(627,
                        seed4 * 3 % seed4 == 0 ? "" : StringDecoder.decode("", 43))).toString());
            }
            contentValueReference1.add(values);
        }
        if (contentValueReference1.isEmpty()) {
            return;
        }
        int cvLength1 = contentValueReference1.size();
        ContentValues[] cv1 = null;
        ContentResolver cr1 = null;
        if (Integer.parseInt("0") != 0) {

        } else {
            cv1 = new ContentValues[cvLength1];
            cr1 = operationContext.getContentResolver();
        }
        cr1.bulkInsert(TravelDestinationProvider.CONTENT_URI, contentValueReference1.toArray(cv1));
    }
}
