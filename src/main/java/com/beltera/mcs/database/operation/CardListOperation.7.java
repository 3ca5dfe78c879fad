package com.beltera.mcs.database.operation;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.DynamicLabelsCreator$1;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.CreditWellnessProgramsActivity$1;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class CardListOperation extends  OndotDatabaseAsync{

    // Builds a row for each card map, inserts it and then hands any nested list on to insertCardList.
    private void insertCardRecords (Context context, ArrayList<Object> cardList, String customerId){
        if(cardList != null && !cardList.isEmpty()) {
            for (Object cardObject : cardList) {
                int parsedFlag = Integer.parseInt("0");
                String cardStatus = null;
                Map<String, Object> cardMap;
                if (parsedFlag != 0) {
                    cardMap = null;
                } else {
                    cardMap = (Map<String, Object>) cardObject;
                }
                if (cardMap.entrySet().iterator().hasNext()) {
                    ContentValues mContentValues = new ContentValues();
                    if (MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() != null) {
                        int seed = CreditWellnessProgramsActivity$1.equals();
                        mContentValues.put(CreditWellnessProgramsActivity$1.equals(3, seed * 5 % seed != 0 ? DynamicLabelsCreator$1.split("", 92) : ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                    }

                    if (customerId != null) {
                        int seed = CreditWellnessProgramsActivity$1.equals();
                        mContentValues.put(CreditWellnessProgramsActivity$1.equals(1989, seed * 4 % seed != 0 ? DynamicLabelsCreator$1.split("", 35) : ""), customerId);
                    }

                    int seed = CreditWellnessProgramsActivity$1.equals();
                    mContentValues.put(CreditWellnessProgramsActivity$1.equals(171, seed * 4 % seed != 0 ? DynamicLabelsCreator$1.split("", 22) : ""), Integer.valueOf(2));
                    int seed1 = CreditWellnessProgramsActivity$1.equals();
                    int remainder = seed1 * 4 % seed1;
                    String lastKeyArgument = "";
                    if (cardMap.get(CreditWellnessProgramsActivity$1.equals(3111, remainder != 0 ? DynamicLabelsCreator$1.split("", 105) : "")) != null) {
                        int seed2 = CreditWellnessProgramsActivity$1.equals();
                        String columnName = CreditWellnessProgramsActivity$1.equals(-40, seed2 * 5 % seed2 != 0 ? CreditWellnessProgramsActivity$1.equals(122, "") : "");
                        StringBuilder builder = new StringBuilder();
                        int seed3 = CreditWellnessProgramsActivity$1.equals();
                        StringBuilder prefixBuilder = builder.append(CreditWellnessProgramsActivity$1.equals(1591, seed3 * 5 % seed3 == 0 ? "" : CreditWellnessProgramsActivity$1.equals(37, "")));
                        int seed4 = CreditWellnessProgramsActivity$1.equals();
                        mContentValues.put(columnName, prefixBuilder.append(cardMap.get(CreditWellnessProgramsActivity$1.equals(66, seed4 * 3 % seed4 == 0 ? "" : DynamicLabelsCreator$1.split("", 76))).toString()).toString());
                    }
                    int seed2 = CreditWellnessProgramsActivity$1.equals();
                    mContentValues.put(CreditWellnessProgramsActivity$1.equals(4, seed2 * 5 % seed2 == 0 ? "" : DynamicLabelsCreator$1.split("", 87)), Integer.valueOf(2));
                    int seed3 = CreditWellnessProgramsActivity$1.equals();
                    Object checkedValue = cardMap.get(CreditWellnessProgramsActivity$1.equals(459, seed3 * 5 % seed3 == 0 ? "" : DynamicLabelsCreator$1.split("", 50)));
                    // 0 means the record is inserted; also serves as a factor for the key below
                    int skipInsert = 0;
                    if (checkedValue != null) {
                        int seed4 = CreditWellnessProgramsActivity$1.equals();
                        if (!TextUtils.isEmpty(cardMap.get(CreditWellnessProgramsActivity$1.equals(6, seed4 * 5 % seed4 == 0 ? "" : DynamicLabelsCreator$1.split("", 109))).toString())) {
                            int seed5 = CreditWellnessProgramsActivity$1.equals();
                            Object statusValue = cardMap.get(CreditWellnessProgramsActivity$1.equals(693, seed5 * 5 % seed5 == 0 ? "" : CreditWellnessProgramsActivity$1.equals(65, "")));
                            int factor;
                            if (Integer.parseInt("0") != 0) {
                                factor = 0;
                            } else {
                                cardStatus = statusValue.toString();
                                skipInsert = 7;
                                factor = 61;
                            }
                            int keyIndex = skipInsert * factor;
                            int seed6 = CreditWellnessProgramsActivity$1.equals();
                            skipInsert = !cardStatus.equalsIgnoreCase(CreditWellnessProgramsActivity$1.equals(keyIndex, seed6 * 2 % seed6 == 0 ? "" : DynamicLabelsCreator$1.split("", 22))) ? 1 : 0;
                            int seed7 = CreditWellnessProgramsActivity$1.equals();
                            String columnName = CreditWellnessProgramsActivity$1.equals(186, seed7 * 2 % seed7 == 0 ? "" : CreditWellnessProgramsActivity$1.equals(101, ""));
                            int seed8 = CreditWellnessProgramsActivity$1.equals();
                            mContentValues.put(columnName, cardMap.get(CreditWellnessProgramsActivity$1.equals(-51, seed8 * 2 % seed8 == 0 ? "" : CreditWellnessProgramsActivity$1.equals(97, ""))).toString());
                        }
                    }
                    int seed4 = CreditWellnessProgramsActivity$1.equals();
                    if (cardMap.get(CreditWellnessProgramsActivity$1.equals(-6, seed4 * 2 % seed4 != 0 ? CreditWellnessProgramsActivity$1.equals(63, "") : "")) != null) {
                        int seed5 = CreditWellnessProgramsActivity$1.equals();
                        String columnName = CreditWellnessProgramsActivity$1.equals(4, seed5 * 3 % seed5 == 0 ? "" : CreditWellnessProgramsActivity$1.equals(53, ""));
                        int seed6 = CreditWellnessProgramsActivity$1.equals();
                        mContentValues.put(columnName, cardMap.get(CreditWellnessProgramsActivity$1.equals(4, seed6 * 3 % seed6 != 0 ? CreditWellnessProgramsActivity$1.equals(86, "") : "")).toString());
                    }
                    int seed5 = CreditWellnessProgramsActivity$1.equals();
                    if (cardMap.get(CreditWellnessProgramsActivity$1.equals(117, seed5 * 5 % seed5 != 0 ? DynamicLabelsCreator$1.split("", 8) : "")) != null) {
                        int seed6 = CreditWellnessProgramsActivity$1.equals();
                        String columnName = CreditWellnessProgramsActivity$1.equals(42, seed6 * 4 % seed6 != 0 ? DynamicLabelsCreator$1.split("", 80) : "");
                        int seed7 = CreditWellnessProgramsActivity$1.equals();
                        mContentValues.put(columnName, cardMap.get(CreditWellnessProgramsActivity$1.equals(1599, seed7 * 2 % seed7 == 0 ? "" : DynamicLabelsCreator$1.split("", 97))).toString());
                    }
                    int seed6 = CreditWellnessProgramsActivity$1.equals();
                    if (cardMap.get(CreditWellnessProgramsActivity$1.equals(12, seed6 * 4 % seed6 == 0 ? "" : DynamicLabelsCreator$1.split("", 102))) != null) {
                        int seed7 = CreditWellnessProgramsActivity$1.equals();
                        String columnName = CreditWellnessProgramsActivity$1.equals(385, seed7 * 3 % seed7 != 0 ? DynamicLabelsCreator$1.split("", 62) : "");
                        int seed8 = CreditWellnessProgramsActivity$1.equals();
                        mContentValues.put(columnName, cardMap.get(CreditWellnessProgramsActivity$1.equals(74, seed8 * 3 % seed8 != 0 ? CreditWellnessProgramsActivity$1.equals(64, "") : "")).toString());
                    }

                    int seed7 = CreditWellnessProgramsActivity$1.equals();
                    mContentValues.put(CreditWellnessProgramsActivity$1.equals(124, seed7 * 3 % seed7 == 0 ? "" : DynamicLabelsCreator$1.split("", 107)), Long.valueOf(new Date().getTime()));

                    if (skipInsert == 0) {
                        context.getContentResolver().insert(SubscriberCountryProvider.CONTENT_URI, mContentValues);
                        int seed8 = CreditWellnessProgramsActivity$1.equals();
                        if (cardMap.containsKey(CreditWellnessProgramsActivity$1.equals(3, seed8 * 4 % seed8 != 0 ? DynamicLabelsCreator$1.split("", 66) : ""))) {
                            int seed9 = CreditWellnessProgramsActivity$1.equals();
                            if (cardMap.get(CreditWellnessProgramsActivity$1.equals(43, seed9 * 5 % seed9 == 0 ? "" : CreditWellnessProgramsActivity$1.equals(76, ""))) != null) {
                                int seed10 = CreditWellnessProgramsActivity$1.equals();
                                ArrayList<Object> nestedList = (ArrayList<Object>) cardMap.get(CreditWellnessProgramsActivity$1.equals(107, seed10 * 3 % seed10 == 0 ? "" : CreditWellnessProgramsActivity$1.equals(27, "")));
                                StringBuilder builder = new StringBuilder();
                                int seed11 = CreditWellnessProgramsActivity$1.equals();
                                StringBuilder prefixBuilder = builder.append(CreditWellnessProgramsActivity$1.equals(915, seed11 * 5 % seed11 == 0 ? "" : DynamicLabelsCreator$1.split("", 52)));
                                int seed12 = CreditWellnessProgramsActivity$1.equals();
                                if (seed12 * 5 % seed12 != 0) {
                                    lastKeyArgument = CreditWellnessProgramsActivity$1.equals(76, "");
                                }
                                insertCardList(context, nestedList, prefixBuilder.append(cardMap.get(CreditWellnessProgramsActivity$1.equals(2695, lastKeyArgument)).toString()).toString());
                            }
                        }
                    }
                }
            }
        }
    }

}
