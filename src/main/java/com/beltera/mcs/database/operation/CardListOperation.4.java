package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltera.mcs.database.AlertChannelMappingProvider;
import com.beltera.mcs.database.AlertGroupMappingProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CardListOperation extends OndotDatabaseAsync {

    /**
     * This method breaks down the card elements (containing the alert settings) and
     * bulk-inserts them into the alert group mapping and alert channel mapping tables.
     *
     * @param context The context from the calling activity.
     * @param userId The user id stored with each card mapping.
     * @param cards the map containing all of the card elements and attributes.
     */
    private void insertAlertMappings(Context context, String userId, Map<String, Object> cards) {
        try {
            if (cards != null && cards.size() > 0) {
                List<ContentValues> alertGroupMappingList = new ArrayList<>();
                List<ContentValues> alertChannelMappingList = new ArrayList<>();
                int seed = StringDecoder.split();
                Object cardsObject = cards.get(StringDecoder.split(seed * 3 % seed != 0
                        ? StringDecoder.split("", 13)
                        : "", 175));
                ContentResolver resolver = null;
                if (cardsObject != null) {
                    String subscriberId = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
                    seed = StringDecoder.split();
                    List<Object> cardsList = (List<Object>) cards.get(StringDecoder.split(seed * 3 % seed == 0
                            ? ""
                            : StringDecryptor.equals(87, ""), 3));
                    for (Object cardObject : cardsList) {
                        int branch;
                        String numberText;
                        Map<String, Object> card;
                        if (Integer.parseInt("0") != 0) {
                            branch = 10;
                            numberText = "0";
                            card = null;
                        } else {
                            card = (Map<String, Object>) cardObject;
                            branch = 14;
                            numberText = "0";
                        }
                        ContentValues cards_alerts_mapping;
                        if (branch != 0) {
                            cards_alerts_mapping = new ContentValues();
                            numberText = "0";
                        } else {
                            cards_alerts_mapping = null;
                            card = null;
                        }
                        if (Integer.parseInt(numberText) != 0) {
                            cards_alerts_mapping = null;
                        } else {
                            putCardFields(userId, subscriberId, cards_alerts_mapping, card);
                        }
                        alertGroupMappingList.add(cards_alerts_mapping);
                        seed = StringDecoder.split();
                        if (card.get(StringDecoder.split(seed * 2 % seed != 0
                                ? StringDecoder.split("", 9)
                                : "", 39)) != null) {
                            seed = StringDecoder.split();
                            List<Map<String, Object>> alertSettings =
                                    (List<Map<String, Object>>) card.get(StringDecoder.split(seed * 5 % seed == 0
                                            ? ""
                                            : StringDecoder.split("", 116), 67));
                            if (alertSettings != null) {
                                for (Map<String, Object> alertSetting : alertSettings) {
                                    seed = StringDecoder.split();
                                    ContentValues alertChannelMapping = buildContentValues(subscriberId,
                                            userId, ((Integer) card.get(StringDecoder.split(seed * 3 % seed != 0
                                                    ? StringDecoder.split("", 61)
                                                    : "", 273))).intValue(), alertSetting);
                                    alertChannelMappingList.add(alertChannelMapping);
                                }
                            }
                        }
                    }
                }
                if (!alertGroupMappingList.isEmpty()) {
                    int size = alertGroupMappingList.size();
                    ContentValues[] values;
                    ContentResolver groupResolver;
                    if (Integer.parseInt("0") != 0) {
                        values = null;
                        groupResolver = null;
                    } else {
                        values = new ContentValues[size];
                        groupResolver = context.getContentResolver();
                    }
                    groupResolver.bulkInsert(AlertGroupMappingProvider.CONTENT_URI, alertGroupMappingList.toArray(values));
                }
                if (!alertChannelMappingList.isEmpty()) {
                    int size = alertChannelMappingList.size();
                    ContentValues[] values;
                    if (Integer.parseInt("0") != 0) {
                        values = null;
                    } else {
                        values = new ContentValues[size];
                        resolver = context.getContentResolver();
                    }
                    resolver.bulkInsert(AlertChannelMappingProvider.CONTENT_URI, alertChannelMappingList.toArray(values));
                }
            }
        } catch (ParseException ignored) {}
    }

    /**
     * This is the handler for the card fields being inserted into the Database.
     * Before inserting, we have to verify if the values are null.
     *
     * @param userId The user id stored with the card mapping.
     * @param subscriberId The unique subscriber credentials of the user.
     * @param cards_alerts_mapping This element is the content values element that is being
     *                             inserted into the content resolver.
     * @param card The attributes of the card that is being broken down.
     */
    private void putCardFields(String userId, String subscriberId, ContentValues cards_alerts_mapping, Map<String, Object> card) {
        int seed = StringDecryptor.equals();
        if (card.get(StringDecryptor.equals(4,
                seed * 2 % seed != 0 ? StringDecoder.split("", 120) : "")) != null) {
            seed = StringDecryptor.equals();
            String key = StringDecryptor.equals(10,
                    seed * 2 % seed != 0 ? StringDecoder.split("", 23) : "");
            seed = StringDecryptor.equals();
            cards_alerts_mapping.put(key, (Integer) card.get(StringDecryptor.equals(8,
                    seed * 5 % seed != 0 ? StringDecoder.split("", 44) : "")));
        }
        seed = StringDecryptor.equals();
        if (card.get(StringDecryptor.equals(97,
                seed * 3 % seed != 0 ? StringDecryptor.equals(107, "") : "")) != null) {
            seed = StringDecryptor.equals();
            String key = StringDecryptor.equals(4,
                    seed * 4 % seed == 0 ? "" : StringDecryptor.equals(48, ""));
            seed = StringDecryptor.equals();
            cards_alerts_mapping.put(key, (Boolean) card.get(StringDecryptor.equals(377,
                    seed * 2 % seed == 0 ? "" : StringDecoder.split("", 45))));
        }
        seed = StringDecryptor.equals();
        if (card.get(StringDecryptor.equals(-55,
                seed * 2 % seed != 0 ? StringDecryptor.equals(69, "") : "")) != null) {
            seed = StringDecryptor.equals();
            String key = StringDecryptor.equals(6,
                    seed * 2 % seed != 0 ? StringDecryptor.equals(57, "") : "");
            seed = StringDecryptor.equals();
            cards_alerts_mapping.put(key, (Integer) card.get(StringDecryptor.equals(4,
                    seed * 2 % seed != 0 ? StringDecryptor.equals(116, "") : "")));
        }
        seed = StringDecryptor.equals();
        cards_alerts_mapping.put(StringDecryptor.equals(47,
                seed * 5 % seed == 0 ? "" : StringDecoder.split("", 62)), userId);
        if (!TextUtils.isEmpty(subscriberId)) {
            seed = StringDecryptor.equals();
            cards_alerts_mapping.put(StringDecryptor.equals(5,
                    seed * 3 % seed != 0 ? StringDecryptor.equals(76, "") : ""), subscriberId);
        }
    }

    /**
     * If the necessary settings are present, put the values into
     * the content values element.
     *
     * @param customId The unique subscriber credentials of the user.
     * @param userId The user id stored with the alert channel mapping.
     * @param cardId The id of the card the alert setting belongs to.
     * @param alertSetting A single alert setting of the card.
     * @return This element is the content values element that is returned after being built.
     */
    private ContentValues buildContentValues(String customId, String userId, int cardId, Map<String, Object> alertSetting) {
        ContentValues alert_channel_mapping = new ContentValues();
        int seed = StringDecryptor.equals();
        if (alertSetting.get(StringDecryptor.equals(210,
                seed * 3 % seed != 0 ? StringDecoder.split("", 10) : "")) != null) {
            seed = StringDecryptor.equals();
            String key = StringDecryptor.equals(136,
                    seed * 5 % seed != 0 ? StringDecryptor.equals(122, "") : "");
            seed = StringDecryptor.equals();
            alert_channel_mapping.put(key, alertSetting.get(StringDecryptor.equals(-3,
                    seed * 3 % seed != 0 ? StringDecoder.split("", 29) : "")).toString());
        }
        seed = StringDecryptor.equals();
        if (alertSetting.get(StringDecryptor.equals(131,
                seed * 3 % seed != 0 ? StringDecryptor.equals(82, "") : "")) != null) {
            seed = StringDecryptor.equals();
            String key = StringDecryptor.equals(1375,
                    seed * 4 % seed != 0 ? StringDecoder.split("", 124) : "");
            seed = StringDecryptor.equals();
            alert_channel_mapping.put(key, (Boolean) alertSetting.get(StringDecryptor.equals(111,
                    seed * 5 % seed == 0 ? "" : StringDecryptor.equals(120, ""))));
        }
        seed = StringDecryptor.equals();
        if (alertSetting.get(StringDecryptor.equals(319,
                seed * 4 % seed == 0 ? "" : StringDecryptor.equals(36, ""))) != null) {
            seed = StringDecryptor.equals();
            String key = StringDecryptor.equals(70,
                    seed * 3 % seed == 0 ? "" : StringDecoder.split("", 45));
            seed = StringDecryptor.equals();
            alert_channel_mapping.put(key, (Boolean) alertSetting.get(StringDecryptor.equals(265,
                    seed * 3 % seed == 0 ? "" : StringDecoder.split("", 24))));
        }
        seed = StringDecryptor.equals();
        if (alertSetting.get(StringDecryptor.equals(50,
                seed * 4 % seed != 0 ? StringDecryptor.equals(110, "") : "")) != null) {
            seed = StringDecryptor.equals();
            String key = StringDecryptor.equals(75,
                    seed * 5 % seed != 0 ? StringDecryptor.equals(107, "") : "");
            seed = StringDecryptor.equals();
            alert_channel_mapping.put(key, (Integer) alertSetting.get(StringDecryptor.equals(4,
                    seed * 5 % seed == 0 ? "" : StringDecoder.split("", 78))));
        }
        seed = StringDecryptor.equals();
        if (alertSetting.get(StringDecryptor.equals(83,
                seed * 3 % seed != 0 ? StringDecryptor.equals(108, "") : "")) != null) {
            seed = StringDecryptor.equals();
            Object weekDaysObject = alertSetting.get(StringDecryptor.equals(6,
                    seed * 5 % seed == 0 ? "" : StringDecoder.split("", 25)));
            Gson gson;
            List<Integer> weekDayList;
            if (Integer.parseInt("0") != 0) {
                gson = null;
                weekDayList = null;
            } else {
                weekDayList = (List<Integer>) weekDaysObject;
                gson = new Gson();
            }
            String weekDays = gson.toJson(weekDayList);
            seed = StringDecryptor.equals();
            alert_channel_mapping.put(StringDecryptor.equals(6,
                    seed * 4 % seed == 0 ? "" : StringDecryptor.equals(106, "")), weekDays);
        }
        seed = StringDecryptor.equals();
        alert_channel_mapping.put(StringDecryptor.equals(23,
                seed * 3 % seed == 0 ? "" : StringDecryptor.equals(62, "")), Integer.valueOf(cardId));
        seed = StringDecryptor.equals();
        alert_channel_mapping.put(StringDecryptor.equals(220,
                seed * 3 % seed == 0 ? "" : StringDecoder.split("", 33)), userId);
        if (!TextUtils.isEmpty(customId)) {
            seed = StringDecryptor.equals();
            alert_channel_mapping.put(StringDecryptor.equals(437,
                    seed * 3 % seed == 0 ? "" : StringDecryptor.equals(53, "")), customId);
        }
        return alert_channel_mapping;
    }
}
