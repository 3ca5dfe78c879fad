package com.beltera.mcs.database.operation;

import android.content.ContentValues;
import android.content.Context;
import com.beltera.mcs.database.SubscriberRegionsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class CardListOperation extends OndotDatabaseAsync {
    /**
     * Insert Card list into content provider.
     *
     * @param context Context.
     * @param cardtypeid int.
     * @param cardlist ArrayList card list.
     * @param targetcurtype String.
     */
    private void insertCardRows(Context context, int cardtypeid, ArrayList<Object> cardlist,
                                String targetcurtype) {
        if (cardlist != null && !cardlist.isEmpty()) {
            for (Object card : cardlist) {
                Map<String, Object> cardjson;
                if (Integer.parseInt("0") != 0) {
                    cardjson = null;
                } else {
                    cardjson = (Map) card;
                }
                if (!cardjson.entrySet().isEmpty()) {
                    ContentValues temp = new ContentValues();
                    // Column names and map keys are decoded at runtime.
                    int seed;

                    if (MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() != null) {
                        seed = StringDecryptor.opaqueValue();
                        temp.put(StringDecryptor.decrypt(-30,
                                seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(104, "")),
                                MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                    }

                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(6,
                            seed * 5 % seed != 0 ? StringDecoder.decode("", 90) : "")) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(957,
                                seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(21, ""));
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column,
                                cardjson.get(StringDecryptor.decrypt(-12,
                                        seed * 4 % seed == 0 ? "" : StringDecoder.decode("88888", 9)))
                                        .toString());
                    }
                    if (targetcurtype != null) {
                        seed = StringDecryptor.opaqueValue();
                        temp.put(StringDecryptor.decrypt(82,
                                seed * 3 % seed != 0 ? StringDecryptor.decrypt(2, "") : ""), targetcurtype);
                    }

                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(-28,
                            seed * 3 % seed != 0 ? StringDecryptor.decrypt(120, "") : "")) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(-12,
                                seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 18));
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column, cardjson.get(StringDecryptor.decrypt(88,
                                seed * 4 % seed != 0 ? StringDecryptor.decrypt(32, "") : "")).toString());
                    }
                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(-65,
                            seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(126, ""))) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(133,
                                seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 49));
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column, cardjson.get(StringDecryptor.decrypt(36,
                                seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 107))).toString());
                    }
                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(5,
                            seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 107))) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(3,
                                seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(14, ""));
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column, cardjson.get(StringDecryptor.decrypt(3843,
                                seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(115, ""))).toString());
                    }

                    seed = StringDecryptor.opaqueValue();
                    temp.put(StringDecryptor.decrypt(-37,
                            seed * 4 % seed != 0 ? StringDecryptor.decrypt(33, "") : ""), cardtypeid);

                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(38,
                            seed * 3 % seed != 0 ? StringDecryptor.decrypt(99, "") : "")) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(45,
                                seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(102, ""));
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column, cardjson.get(StringDecryptor.decrypt(76,
                                seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(5, ""))).toString());
                    }
                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(5,
                            seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 54))) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(108,
                                seed * 2 % seed != 0 ? StringDecoder.decode("", 47) : "");
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column, cardjson.get(StringDecryptor.decrypt(4,
                                seed * 3 % seed != 0 ? StringDecryptor.decrypt(18, "") : "")).toString());
                    }
                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(23,
                            seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(96, ""))) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(37,
                                seed * 4 % seed != 0 ? StringDecoder.decode("", 77) : "");
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column, cardjson.get(StringDecryptor.decrypt(3,
                                seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(89, ""))).toString());
                    }
                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(1715,
                            seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 93))) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(175,
                                seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt(19, ""));
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column, cardjson.get(StringDecryptor.decrypt(279,
                                seed * 5 % seed != 0 ? StringDecryptor.decrypt(40, "") : "")).toString());
                    }
                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(215,
                            seed * 5 % seed != 0 ? StringDecoder.decode("", 7) : "")) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(162,
                                seed * 5 % seed != 0 ? StringDecoder.decode("", 103) : "");
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column, cardjson.get(StringDecryptor.decrypt(3,
                                seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt(81, ""))).toString());
                    }
                    seed = StringDecryptor.opaqueValue();
                    if (cardjson.get(StringDecryptor.decrypt(-56,
                            seed * 3 % seed != 0 ? StringDecoder.decode("", 28) : "")) != null) {
                        seed = StringDecryptor.opaqueValue();
                        String column = StringDecryptor.decrypt(897,
                                seed * 3 % seed != 0 ? StringDecoder.decode("", 60) : "");
                        seed = StringDecryptor.opaqueValue();
                        temp.put(column, cardjson.get(StringDecryptor.decrypt(1711,
                                seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 14))).toString());
                    }

                    seed = StringDecryptor.opaqueValue();
                    temp.put(StringDecryptor.decrypt(-40,
                            seed * 2 % seed != 0 ? StringDecryptor.decrypt(37, "") : ""), new Date().getTime());

                    context.getContentResolver().insert(SubscriberRegionsProvider.CONTENT_URI, temp);
                }
            }
        }
    }

    @Override
    public String doInBackground(Context... params) {
        try {
            syncCardList(params[0]);
            return super.doInBackground(params);
        } catch (ParseException e) {
            return null;
        }
    }
}
