/*
 * Builds the card list request as a new map with one entry. The key is returned by
 * StringDecryptor.decrypt with key 903, and the value is the card details bitmap from
 * ApiBitmapUtils for the given context.
 */
package com.beltera.mcs.sdk.internal.api.request;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public class GetCardsListRequest {

    private GetCardsListRequest() {
    }

    public static Map<String, Object> create(Context context) {
        Map<String, Object> parameters = new HashMap<>();
        int seed;
        seed = StringDecryptor.seed();

        parameters.put(StringDecryptor.decrypt(903, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 50)), ApiBitmapUtils.getGetCardDetailsBitmap(context));

        return parameters;
    }
}
