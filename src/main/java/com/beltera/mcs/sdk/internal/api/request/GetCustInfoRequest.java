/*
 * Builds the customer info request as a new map with a single entry, whose key comes from
 * StringDecoder.decode and whose value is the Integer 15.
 */
package com.beltera.mcs.sdk.internal.api.request;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public final class GetCustInfoRequest {
    private GetCustInfoRequest() {
    }

    public static Map<String, Object> create() {
        Map<String, Object> parameters = new HashMap<>();
        int seed;
        seed = StringDecoder.seed();

        parameters.put(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt(77, ""), -63), 15);

        return parameters;
    }
}
