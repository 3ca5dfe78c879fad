package com.beltera.mcs.sdk.internal.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ApiUtils {

    private ApiUtils() {
    }

    /**
     * Extract the API response data so that the individual fields can be read and processed
     *
     * @param apiResponse the raw response received from the API
     * @return the inner object that is used for processing response fields
     */
    public static HashMap<String, Object> getResponseData(Object apiResponse) {
        HashMap<String, Object> returnVal = null;

        List<Object> respList = null;
        if(apiResponse != null && apiResponse.getClass().isArray()) {
            respList = Arrays.asList((Object[]) apiResponse);
        } else if(apiResponse instanceof Collection) {
            respList = new ArrayList<>((Collection<?>)apiResponse);
        }
        if(respList != null) {
            // The last element of the list is the one returned
            Iterator<Object> respListIter = respList.iterator();
            while(respListIter.hasNext()) {
                returnVal = (HashMap<String, Object>) respListIter.next();
            }
        }

        return returnVal;
    }
}
