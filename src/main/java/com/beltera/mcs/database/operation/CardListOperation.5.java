package com.beltera.mcs.database.operation;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import java.util.ArrayList;
import java.util.Map;

public class CardListOperation extends OndotDatabaseAsync {

    // Reads the card records from the nested map and writes their fields, card numbers and JSON into the values.
    // All keys are decoded at run time; the arithmetic around them only yields the decoder arguments.
    private void insertCardRecords(Context context, Map<String, Object> jdtRoot, ContentValues values, Map<String, Object> params) {
        int seed = StringDecryptor.equals();
        Map<String, Object> jdtBio = (Map<String, Object>)
                jdtRoot.get(StringDecryptor.equals(205, seed * 2 % seed != 0 ? StringDecryptor.equals(62, "") : ""));

        seed = StringDecryptor.equals();
        values.put(StringDecryptor.equals(6, seed * 4 % seed != 0 ? StringDecoder.split("", 17) : ""), "");
        seed = StringDecryptor.equals();
        values.put(StringDecryptor.equals(6, seed * 2 % seed != 0 ? StringDecryptor.equals(87, "") : ""), "");
        seed = StringDecryptor.equals();
        values.put(StringDecryptor.equals(6, seed * 2 % seed != 0 ? StringDecryptor.equals(119, "") : ""), "");

        seed = StringDecryptor.equals();
        if (jdtBio.containsKey(StringDecryptor.equals(6, seed * 5 % seed != 0 ? StringDecoder.split("", 100) : ""))) {
            seed = StringDecryptor.equals();
            if (jdtBio.get(StringDecryptor.equals(483, seed * 2 % seed != 0 ? StringDecryptor.equals(33, "") : "")) != null) {
                seed = StringDecryptor.equals();
                for (Map<String, Object> card : (ArrayList<Map<String, Object>>) jdtBio.get(StringDecryptor.equals(146, seed * 2 % seed != 0 ? StringDecryptor.equals(125, "") : ""))) {
                    seed = StringDecryptor.equals();
                    Object cardTypeValue = card.get(StringDecryptor.equals(-32, seed * 4 % seed != 0 ? StringDecryptor.equals(68, "") : ""));

                    int check = Integer.parseInt("0");
                    int typeKeyBase = 0;
                    int phase;
                    int keyBase;
                    int keyOffset;
                    String cardType;
                    if (check != 0) {
                        phase = 4;
                        keyBase = 0;
                        keyOffset = 0;
                        cardType = null;
                    } else {
                        cardType = (String) cardTypeValue;
                        keyBase = 24;
                        keyOffset = -56;
                        phase = 9;
                    }
                    int multiplier = 1;
                    int keyId;
                    int keySeed;
                    if (phase != 0) {
                        keyId = keyBase - keyOffset;
                        keySeed = StringDecryptor.equals();
                    } else {
                        keyId = 1;
                        keySeed = 1;
                    }

                    boolean firstTypeMatch = cardType.equalsIgnoreCase(StringDecryptor.equals(keyId, keySeed * 3 % keySeed != 0 ? StringDecoder.split("", 52) : ""));
                    String nestedKey = "";
                    if (firstTypeMatch) {
                        seed = StringDecryptor.equals();
                        values.put(StringDecryptor.equals(182, seed * 3 % seed != 0 ? StringDecryptor.equals(105, "") : ""), "");
                        seed = StringDecryptor.equals();
                        String numberColumn = StringDecryptor.equals(6, seed * 2 % seed != 0 ? StringDecryptor.equals(94, "") : "");
                        seed = StringDecryptor.equals();
                        values.put(numberColumn,
                                   jdtBio.get(StringDecryptor.equals(517, seed * 5 % seed != 0 ? StringDecryptor.equals(20, "") : "")).toString());

                        seed = StringDecryptor.equals();
                        if (card.containsKey(StringDecryptor.equals(3, seed * 5 % seed != 0 ? StringDecryptor.equals(50, "") : ""))) {
                            seed = StringDecryptor.equals();
                            if (card.get(StringDecryptor.equals(-7, seed * 4 % seed == 0 ? "" : StringDecryptor.equals(27, ""))) != null) {
                                seed = StringDecryptor.equals();
                                if (seed * 3 % seed != 0) {
                                    nestedKey = StringDecryptor.equals(81, "");
                                }
                                for (Map<String, Object> cardDetails : (ArrayList<Map<String, Object>>) card.get(StringDecryptor.equals(4, nestedKey))) {
                                    seed = StringDecryptor.equals();
                                    String cardNumber = params.get(StringDecryptor.equals(1363, seed * 3 % seed == 0 ? "" : StringDecryptor.equals(10, ""))).toString();
                                    String cardNumberLast4 = cardNumber.substring(cardNumber.length() - 4);
                                    seed = StringDecryptor.equals();
                                    String cardReference = (String) cardDetails.get(StringDecryptor.equals(1023, seed * 4 % seed == 0 ? "" : StringDecoder.split("", 46)));
                                    seed = StringDecryptor.equals();
                                    PushProvisioningHelper.insertCardInfoIntoDatabase(context,
                                      cardReference,
                                      cardNumberLast4,
                                      (String) cardDetails.get(StringDecryptor.equals(4, seed * 2 % seed == 0 ? "" : StringDecryptor.equals(31, ""))));
                                }
                            }
                        }
                        continue;
                    }

                    seed = StringDecryptor.equals();
                    Object secondTypeValue = card.get(StringDecryptor.equals(4, seed * 5 % seed == 0 ? "" : StringDecoder.split("", 117)));
                    int secondDividend;
                    int secondStep;
                    int secondDivisor;
                    String secondType;
                    if (Integer.parseInt("0") != 0) {
                        secondDividend = 256;
                        secondStep = 12;
                        secondDivisor = 0;
                        secondType = null;
                    } else {
                        secondType = (String) secondTypeValue;
                        secondStep = 13;
                        secondDivisor = 104;
                        secondDividend = 663;
                    }
                    int secondKeyId;
                    int secondSeed;
                    if (secondStep != 0) {
                        secondKeyId = secondDividend / secondDivisor;
                        secondSeed = StringDecryptor.equals();
                    } else {
                        secondKeyId = 1;
                        secondSeed = 1;
                    }

                    boolean secondTypeMatch = secondType.equalsIgnoreCase(StringDecryptor.equals(secondKeyId, secondSeed * 5 % secondSeed == 0 ? "" : StringDecryptor.equals(12, "")));
                    String listKey = "";
                    int typeStep = 2;
                    if (secondTypeMatch) {
                        seed = StringDecryptor.equals();
                        values.put(StringDecryptor.equals(124, seed * 5 % seed != 0 ? StringDecoder.split("", 15) : ""), "");
                        seed = StringDecryptor.equals();
                        String numberColumn = StringDecryptor.equals(80, seed * 3 % seed != 0 ? StringDecoder.split("", 106) : "");
                        seed = StringDecryptor.equals();
                        values.put(numberColumn,
                                   jdtBio.get(StringDecryptor.equals(85, seed * 2 % seed != 0 ? StringDecryptor.equals(118, "") : "")).toString());

                        seed = StringDecryptor.equals();
                        if (seed * 4 % seed != 0) {
                            listKey = StringDecoder.split("", 2);
                        }
                        if (card.containsKey(StringDecryptor.equals(-67, listKey))) {
                            seed = StringDecryptor.equals();
                            if (seed * 5 % seed != 0) {
                                nestedKey = StringDecryptor.equals(10, "");
                            }
                            if (card.get(StringDecryptor.equals(4, nestedKey)) != null) {
                                seed = StringDecryptor.equals();
                                for (Map<String, Object> cardDetails : (ArrayList<Map<String, Object>>) card.get(StringDecryptor.equals(663, seed * 2 % seed != 0 ? StringDecoder.split("", 102) : ""))) {
                                    seed = StringDecryptor.equals();
                                    String cardNumber = params.get(StringDecryptor.equals(-70, seed * 2 % seed == 0 ? "" : StringDecryptor.equals(69, ""))).toString();
                                    String cardNumberLast4 = cardNumber.substring(cardNumber.length() - 4);
                                    seed = StringDecryptor.equals();
                                    String cardReference = (String) cardDetails.get(StringDecryptor.equals(4, seed * 4 % seed != 0 ? StringDecryptor.equals(117, "") : ""));
                                    seed = StringDecryptor.equals();
                                    PushProvisioningHelper.insertCardInfoIntoDatabase(context,
                                            cardReference,
                                            cardNumberLast4,
                                            (String) cardDetails.get(StringDecryptor.equals(2695, seed * 4 % seed != 0 ? StringDecoder.split("", 101) : "")));
                                }
                            }
                        }
                        continue;
                    }

                    seed = StringDecryptor.equals();
                    Object otherTypeValue = card.get(StringDecryptor.equals(285, seed * 3 % seed != 0 ? StringDecoder.split("", 32) : ""));
                    int typeKeyOffset;
                    String otherType;
                    if (Integer.parseInt("0") != 0) {
                        typeKeyOffset = 0;
                        typeStep = 9;
                        otherType = null;
                    } else {
                        otherType = (String) otherTypeValue;
                        typeKeyBase = 11;
                        typeKeyOffset = 35;
                    }
                    int typeSeed;
                    int typeKeyId;
                    if (typeStep != 0) {
                        typeSeed = StringDecryptor.equals();
                        typeKeyId = typeKeyBase - typeKeyOffset;
                        multiplier = typeSeed;
                    } else {
                        typeSeed = 1;
                        typeKeyId = 1;
                    }

                    if (otherType.equalsIgnoreCase(StringDecryptor.equals(typeKeyId, multiplier * 4 % typeSeed != 0 ? StringDecryptor.equals(83, "") : ""))) {
                        seed = StringDecryptor.equals();
                        values.put(StringDecryptor.equals(1647, seed * 3 % seed == 0 ? "" : StringDecryptor.equals(64, "")), "");

                        seed = StringDecryptor.equals();
                        if (card.containsKey(StringDecryptor.equals(255, seed * 4 % seed == 0 ? "" : StringDecoder.split("", 74)))) {
                            seed = StringDecryptor.equals();
                            if (card.get(StringDecryptor.equals(69, seed * 2 % seed == 0 ? "" : StringDecoder.split("", 64))) != null) {
                                Gson gson = new Gson();
                                seed = StringDecryptor.equals();
                                if (seed * 5 % seed != 0) {
                                    listKey = StringDecryptor.equals(60, "");
                                }
                                String json = gson.toJson(card.get(StringDecryptor.equals(61, listKey)));
                                seed = StringDecryptor.equals();
                                values.put(StringDecryptor.equals(1323, seed * 4 % seed == 0 ? "" : StringDecryptor.equals(107, "")), json);
                            }
                        }
                    }
                }
                return;
            }
        }

        seed = StringDecryptor.equals();
        if (jdtBio.get(StringDecryptor.equals(4, seed * 5 % seed == 0 ? "" : StringDecoder.split("", 79))) != null) {
            seed = StringDecryptor.equals();
            for (String card : (ArrayList<String>) jdtBio.get(StringDecryptor.equals(435, seed * 4 % seed != 0 ? StringDecoder.split("", 9) : ""))) {
                if (TextUtils.isEmpty(card)) {
                    continue;
                }
                seed = StringDecryptor.equals();
                if (card.equalsIgnoreCase(StringDecryptor.equals(52, seed * 4 % seed != 0 ? StringDecoder.split("", 29) : ""))) {
                    seed = StringDecryptor.equals();
                    values.put(StringDecryptor.equals(4, seed * 3 % seed == 0 ? "" : StringDecryptor.equals(77, "")), "");
                    continue;
                }
                seed = StringDecryptor.equals();
                if (card.equalsIgnoreCase(StringDecryptor.equals(5, seed * 2 % seed == 0 ? "" : StringDecryptor.equals(79, "")))) {
                    seed = StringDecryptor.equals();
                    values.put(StringDecryptor.equals(33, seed * 4 % seed != 0 ? StringDecoder.split("", 58) : ""), "");
                }
            }
        }
    }
}
