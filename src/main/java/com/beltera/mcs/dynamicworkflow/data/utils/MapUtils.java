/*
 * Null-safe typed readers for Map<String, Object> values. Each one falls back to a default when
 * the map is null or the stored value has a different type.
 */
package com.beltera.mcs.dynamicworkflow.data.utils;

import java.util.Map;

public class MapUtils {
    private MapUtils(){

    }

    /**
     * Returns the stored Boolean when the value is a Boolean, and false otherwise. A missing key
     * or the string "true" also gives false.
     */
    public static Boolean getBooleanFromMap(Map<String, Object> map, String key) {
        boolean keyValue = false;
        if (map != null && map.get(key) instanceof Boolean) {
            keyValue = true;
            return (Boolean) map.get(key);
        }
        return keyValue;
    }

    /**
     * Only an Integer counts here: a Long or a Double of 5 gives 0, the same as a missing key.
     */
    public static Integer getIntegerFromMap(Map<String, Object> map, String key) {
        int keyValue = 0;
        if (map != null && map.get(key) instanceof Integer) {
            keyValue = (Integer) map.get(key);
        }
        return keyValue;
    }

    public static Object getObjectFromMap(Map<String, Object> map, String key) {
        Object keyValue = null;
        if (map != null) {
            keyValue = map.get(key);
        }
        return keyValue;
    }

    public static String getStringFromMap(Map<String, Object> map, String key){
        String keyValue = null;
        try {
            if (map != null) {
                if (map.get(key) instanceof String) {
                    keyValue = (String) map.get(key);
                }
            }
        } catch(MapUtils$ArrayOutOfBoundsException e){
        }
        return keyValue;
    }
}
