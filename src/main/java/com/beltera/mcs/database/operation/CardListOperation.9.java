package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.database.CardAccountMappingProvider;
import com.beltera.mcs.database.CardAttributeProvider;
import com.beltera.mcs.database.InsertionCount;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardListOperation extends OndotDatabaseAsync
{
    /**
    * Checks whether the account provider holds a row for the given key.
    *
    * @param context Current application's/activity's context
    * @param accountMappingKey Key appended to the account provider URI
    * @return true if the query returned at least one row
    */
    private boolean isAccountStored(final Context context, final Object accountMappingKey)
    {
        boolean result = false;
        if (accountMappingKey != null)
        {
            try
            {
                String[] projection = new String[1];
                int seed = 1;
                if (Integer.parseInt("0") != 0)
                {
                    projection = null;
                }
                else
                {
                    seed = StringDecoder.split();
                }
                // Column and key names are decoded at run time
                String column = seed * 3 % seed != 0 ? StringDecryptor.equals(31, "") : "";
                if (Integer.parseInt("0") == 0)
                {
                    column = StringDecoder.split(column, 14);
                }
                projection[0] = column;
                final Uri queryUri = Uri.parse(AccountProvider.CONTENT_URI + "" + accountMappingKey.toString());
                final ContentResolver resolver = context.getContentResolver();
                final Cursor cursor = resolver.query(queryUri, projection, null, null, null);
                if (cursor != null)
                {
                    result = cursor.moveToNext();
                    if (!cursor.isClosed())
                    {
                        cursor.close();
                    }
                }
            }
            catch (ParseException ex)
            {
            }
        }
        return result;
    }

    public CardListOperation(final String requestCode, final 
                             Map<String, Object> data, final Map<String, Object> dataMetadata, final ConnectorResponseListener callback)
    {
        this.data = data;
        this.dataMetadata = dataMetadata;
        this.callback = callback;
        this.requestCode = requestCode;
        InsertionCount.getInstance().resetValues();
    }

    /**
    * Queues up all the cards' attributes and adds them to the
    * Card Attribute table in a single batch.
    *
    * @param context Current application's/activity's context
    * @param cardList Key-value information for all the user's cards
    * @param selectedCard Optional value stored with each row, null otherwise
    */
    private void insertCardAttributes(final Context context, List<Object> cardList, final String selectedCard)
    {
        if (cardList != null && !cardList.isEmpty())
        {
            List<ContentValues> attributes = new ArrayList<ContentValues>();
            Map<String, Object> cardInformation = null;
            for (final Object responseData : cardList)
            {
                if (Integer.parseInt("0") != 0)
                {
                    cardInformation = null;
                }
                else
                {
                    cardInformation = (Map<String, Object>) responseData;
                }
                final ContentValues attributeValues = new ContentValues();
                int seed = StringDecoder.split();
                attributeValues.put(StringDecoder.split(seed * 3 % seed != 0 ? StringDecoder.split("", 119) : "", 3), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                if (selectedCard != null)
                {
                    seed = StringDecoder.split();
                    attributeValues.put(StringDecoder.split(seed * 2 % seed != 0 ? StringDecoder.split("", 123) : "", -43), selectedCard);
                }
                seed = StringDecoder.split();
                if (cardInformation.containsKey(StringDecoder.split(seed * 3 % seed != 0 ? StringDecryptor.equals(36, "") : "", 1131)))
                {
                    seed = StringDecoder.split();
                    if (cardInformation.get(StringDecoder.split(seed * 2 % seed != 0 ? StringDecryptor.equals(87, "") : "", 70)) != null)
                    {
                        seed = StringDecoder.split();
                        final String column = StringDecoder.split(seed * 5 % seed == 0 ? "" : StringDecoder.split("", 113), 2385);
                        seed = StringDecoder.split();
                        attributeValues.put(column, cardInformation.get(StringDecoder.split(seed * 2 % seed == 0 ? "" : StringDecoder.split("", 89), 39)).toString());
                    }
                }
                seed = StringDecoder.split();
                if (cardInformation.containsKey(StringDecoder.split(seed * 2 % seed != 0 ? StringDecryptor.equals(39, "") : "", 1887)))
                {
                    seed = StringDecoder.split();
                    if (cardInformation.get(StringDecoder.split(seed * 3 % seed != 0 ? StringDecryptor.equals(76, "") : "", -106)) != null)
                    {
                        seed = StringDecoder.split();
                        final String column = StringDecoder.split(seed * 3 % seed != 0 ? StringDecryptor.equals(12, "") : "", 6);
                        seed = StringDecoder.split();
                        attributeValues.put(column, cardInformation.get(StringDecoder.split(seed * 2 % seed != 0 ? StringDecryptor.equals(12, "") : "", -88)).toString());
                    }
                }
                seed = StringDecoder.split();
                if (cardInformation.containsKey(StringDecoder.split(seed * 4 % seed == 0 ? "" : StringDecryptor.equals(110, ""), 6)))
                {
                    seed = StringDecoder.split();
                    if (cardInformation.get(StringDecoder.split(seed * 3 % seed != 0 ? StringDecryptor.equals(124, "") : "", 171)) != null)
                    {
                        seed = StringDecoder.split();
                        final String column = StringDecoder.split(seed * 4 % seed != 0 ? StringDecryptor.equals(28, "") : "", 3);
                        seed = StringDecoder.split();
                        attributeValues.put(column, cardInformation.get(StringDecoder.split(seed * 2 % seed == 0 ? "" : StringDecoder.split("", 68), 75)).toString());
                    }
                    else
                    {
                        seed = StringDecoder.split();
                        attributeValues.put(StringDecoder.split(seed * 3 % seed == 0 ? "" : StringDecoder.split("", 75), 837), String.valueOf(true));
                    }
                }
                else
                {
                    seed = StringDecoder.split();
                    attributeValues.put(StringDecoder.split(seed * 3 % seed == 0 ? "" : StringDecoder.split("", 75), 837), String.valueOf(true));
                }
                boolean valueStored = false;
                seed = StringDecoder.split();
                if (cardInformation.containsKey(StringDecoder.split(seed * 4 % seed == 0 ? "" : StringDecryptor.equals(53, ""), -7)))
                {
                    seed = StringDecoder.split();
                    if (cardInformation.get(StringDecoder.split(seed * 4 % seed != 0 ? StringDecoder.split("", 42) : "", 5)) != null)
                    {
                        seed = StringDecoder.split();
                        final String column = StringDecoder.split(seed * 5 % seed != 0 ? StringDecoder.split("", 105) : "", -40);
                        seed = StringDecoder.split();
                        attributeValues.put(column, cardInformation.get(StringDecoder.split(seed * 3 % seed != 0 ? StringDecryptor.equals(22, "") : "", 1197)).toString());
                        valueStored = true;
                    }
                }
                if (!valueStored)
                {
                    seed = StringDecoder.split();
                    attributeValues.put(StringDecoder.split(seed * 3 % seed == 0 ? "" : StringDecoder.split("", 103), 74), new Date().getTime());
                }
                attributes.add(attributeValues);
            }
            ContentValues[] list = null;
            ContentResolver resolver = null;
            if (Integer.parseInt("0") != 0)
            {
                list = null;
            }
            else
            {
                list = new ContentValues[attributes.size()];
                resolver = context.getContentResolver();
            }
            resolver.bulkInsert(CardAttributeProvider.CONTENT_URI, attributes.toArray(list));
        }
    }

    /**
    * Builds a card account mapping row for each card and inserts it into
    * the Card Account Mapping table when the card's account is stored.
    *
    * @param context Current application's/activity's context
    * @param cardList Key-value information for all the user's cards
    * @param selectedCard Optional value stored with each row, null otherwise
    */
    private void insertCardAccountMappings(final Context context, List<Object> cardList, final String selectedCard)
    {
        if (cardList != null && !cardList.isEmpty())
        {
            for (Object responseData : cardList)
            {
                ContentValues mappingValues = null;
                if (Integer.parseInt("0") != 0)
                {
                    responseData = null;
                    mappingValues = null;
                }
                else
                {
                    mappingValues = new ContentValues();
                }
                HashMap<String, Object> cardInformation = (HashMap<String, Object>) responseData;
                int seed = StringDecoder.split();
                mappingValues.put(StringDecoder.split(seed * 4 % seed != 0 ? StringDecoder.split("", 26) : "", 95), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                seed = StringDecoder.split();
                if (cardInformation.get(StringDecoder.split(seed * 3 % seed == 0 ? "" : StringDecoder.split("", 100), 45)) != null)
                {
                    seed = StringDecoder.split();
                    final String column = StringDecoder.split(seed * 4 % seed != 0 ? StringDecoder.split("", 123) : "", 205);
                    seed = StringDecoder.split();
                    mappingValues.put(column, cardInformation.get(StringDecoder.split(seed * 3 % seed != 0 ? StringDecryptor.equals(55, "") : "", 1075)).toString());
                }
                if (selectedCard != null)
                {
                    seed = StringDecoder.split();
                    mappingValues.put(StringDecoder.split(seed * 3 % seed != 0 ? StringDecryptor.equals(16, "") : "", 3), selectedCard);
                }
                seed = StringDecoder.split();
                if (cardInformation.get(StringDecoder.split(seed * 5 % seed == 0 ? "" : StringDecryptor.equals(111, ""), 731)) != null)
                {
                    seed = StringDecoder.split();
                    final String column = StringDecoder.split(seed * 2 % seed != 0 ? StringDecoder.split("", 27) : "", 101);
                    seed = StringDecoder.split();
                    mappingValues.put(column, cardInformation.get(StringDecoder.split(seed * 3 % seed != 0 ? StringDecryptor.equals(81, "") : "", -39)).toString());
                }
                seed = StringDecoder.split();
                mappingValues.put(StringDecoder.split(seed * 4 % seed == 0 ? "" : StringDecryptor.equals(30, ""), 697), new Date().getTime());
                seed = StringDecoder.split();
                if (isAccountStored(context, cardInformation.get(StringDecoder.split(seed * 3 % seed == 0 ? "" : StringDecoder.split("", 97), 2))))
                {
                    final ContentResolver resolver = context.getContentResolver();
                    resolver.insert(CardAccountMappingProvider.CONTENT_URI, mappingValues);
                }
            }
        }
    }
}
