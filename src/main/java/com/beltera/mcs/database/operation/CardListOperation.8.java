package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import com.beltera.mcs.database.CardsSharedUserProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.simple.JSONValue;

public class CardListOperation extends OndotDatabaseAsync {

    //bulk insert card records in database
    private void bulkInsertCards(Context context, List<Object> cardList, String documentId) {

        if (cardList != null && !cardList.isEmpty()) {
            List<ContentValues> cardContentList = new ArrayList<>();
            for (Object object : cardList) {
                int guard;
                String key;
                Map<String, Object> cardObject = null;
                if (Integer.parseInt("0") == 0) {
                    cardObject = (Map) object;
                }
                final ContentValues cardContentValues = new ContentValues();

                guard = StringDecryptor.guardValue();
                cardContentValues.put(StringDecryptor.decrypt(5, guard * 5 % guard == 0 ? "" : StringDecryptor.decrypt(91, "")), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

                if (documentId != null) {
                    guard = StringDecryptor.guardValue();
                    cardContentValues.put(StringDecryptor.decrypt(44, guard * 2 % guard != 0 ? StringDecoder.decode("", 68) : ""), documentId);
                }

                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(-16, guard * 4 % guard == 0 ? "" : StringDecryptor.decrypt(53, "")))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(775, guard * 3 % guard != 0 ? StringDecoder.decode("", 27) : "")) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(4, guard * 4 % guard == 0 ? "" : StringDecryptor.decrypt(81, ""));
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(71, guard * 4 % guard == 0 ? "" : StringDecoder.decode("", 93))).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(117, guard * 2 % guard != 0 ? StringDecryptor.decrypt(51, "") : ""))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(2805, guard * 3 % guard != 0 ? StringDecoder.decode("", 13) : "")) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(969, guard * 5 % guard == 0 ? "" : StringDecryptor.decrypt(54, ""));
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(93, guard * 3 % guard != 0 ? StringDecoder.decode("", 39) : "")).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(765, guard * 4 % guard != 0 ? StringDecryptor.decrypt(117, "") : ""))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(51, guard * 5 % guard != 0 ? StringDecryptor.decrypt(46, "") : "")) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(1887, guard * 2 % guard != 0 ? StringDecoder.decode("", 64) : "");
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(2173, guard * 4 % guard != 0 ? StringDecryptor.decrypt(7, "") : "")).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(-50, guard * 4 % guard == 0 ? "" : StringDecoder.decode("", 105)))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(84, guard * 5 % guard != 0 ? StringDecryptor.decrypt(114, "") : "")) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(5, guard * 5 % guard != 0 ? StringDecoder.decode("", 64) : "");
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, OnDotCryptoUtils.encryptData(cardObject.get(StringDecryptor.decrypt(7, guard * 4 % guard != 0 ? StringDecoder.decode("", 62) : "")).toString(), context));
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(12, guard * 2 % guard == 0 ? "" : StringDecoder.decode("", 123)))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(187, guard * 2 % guard != 0 ? StringDecoder.decode("", 105) : "")) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(24, guard * 4 % guard != 0 ? StringDecryptor.decrypt(16, "") : "");
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(713, guard * 4 % guard == 0 ? "" : StringDecoder.decode("", 31))).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(163, guard * 5 % guard == 0 ? "" : StringDecryptor.decrypt(80, "")))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(2961, guard * 5 % guard != 0 ? StringDecoder.decode("", 41) : "")) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(116, guard * 2 % guard != 0 ? StringDecryptor.decrypt(116, "") : "");
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(3, guard * 5 % guard != 0 ? StringDecoder.decode("", 64) : "")).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(-91, guard * 3 % guard != 0 ? StringDecryptor.decrypt(53, "") : ""))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(1435, guard * 4 % guard == 0 ? "" : StringDecryptor.decrypt(72, ""))) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(4, guard * 3 % guard == 0 ? "" : StringDecoder.decode("", 75));
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(3, guard * 5 % guard == 0 ? "" : StringDecryptor.decrypt(95, ""))).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(174, guard * 4 % guard == 0 ? "" : StringDecoder.decode("", 1)))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(122, guard * 4 % guard == 0 ? "" : StringDecryptor.decrypt(38, ""))) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(6, guard * 2 % guard == 0 ? "" : StringDecoder.decode("", 83));
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(14, guard * 3 % guard != 0 ? StringDecryptor.decrypt(100, "") : "")).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(1155, guard * 5 % guard != 0 ? StringDecryptor.decrypt(122, "") : ""))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(429, guard * 5 % guard != 0 ? StringDecoder.decode("", 5) : "")) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(6, guard * 3 % guard != 0 ? StringDecoder.decode("", 24) : "");
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(3, guard * 3 % guard == 0 ? "" : StringDecryptor.decrypt(22, ""))).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(3, guard * 5 % guard == 0 ? "" : StringDecoder.decode("", 85)))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(67, guard * 4 % guard == 0 ? "" : StringDecryptor.decrypt(109, ""))) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(20, guard * 2 % guard != 0 ? StringDecoder.decode("", 111) : "");
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(107, guard * 4 % guard != 0 ? StringDecoder.decode("", 56) : "")).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(531, guard * 2 % guard != 0 ? StringDecoder.decode("", 8) : ""))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(4, guard * 5 % guard == 0 ? "" : StringDecoder.decode("", 2))) != null) {
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(3, guard * 2 % guard != 0 ? StringDecoder.decode("", 5) : "");
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(key, cardObject.get(StringDecryptor.decrypt(81, guard * 3 % guard != 0 ? StringDecryptor.decrypt(46, "") : "")).toString());
                    }
                }
                guard = StringDecryptor.guardValue();
                if (cardObject.containsKey(StringDecryptor.decrypt(3, guard * 5 % guard != 0 ? StringDecoder.decode("", 70) : ""))) {
                    guard = StringDecryptor.guardValue();
                    if (cardObject.get(StringDecryptor.decrypt(6, guard * 2 % guard != 0 ? StringDecryptor.decrypt(45, "") : "")) != null) {
                        HashMap<String, Object> imageObject = new HashMap<>();
                        guard = StringDecryptor.guardValue();
                        key = StringDecryptor.decrypt(-18, guard * 2 % guard == 0 ? "" : StringDecoder.decode("", 115));
                        guard = StringDecryptor.guardValue();
                        imageObject.put(key, cardObject.get(StringDecryptor.decrypt(-42, guard * 4 % guard != 0 ? StringDecoder.decode("", 9) : "")));
                        String json = JSONValue.toJSONString(imageObject);
                        guard = StringDecryptor.guardValue();
                        cardContentValues.put(StringDecryptor.decrypt(15, guard * 5 % guard == 0 ? "" : StringDecryptor.decrypt(63, "")), json);
                    }
                }

                guard = StringDecryptor.guardValue();
                cardContentValues.put(StringDecryptor.decrypt(6, guard * 3 % guard == 0 ? "" : StringDecryptor.decrypt(65, "")), (new Date()).getTime());

                cardContentList.add(cardContentValues);
            }

            ContentResolver resolver = null;
            ContentValues[] cardContentValuesArray;
            if (Integer.parseInt("0") != 0) {
                cardContentValuesArray = null;
            } else {
                cardContentValuesArray = new ContentValues[cardContentList.size()];
                resolver = context.getContentResolver();
            }
            resolver.bulkInsert(CardsSharedUserProvider.CONTENT_URI, cardContentList.toArray(cardContentValuesArray));

        }
    }

}
