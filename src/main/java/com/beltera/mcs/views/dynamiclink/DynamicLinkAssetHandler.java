/*
 * Keeps a JSON theme/asset document in private SharedPreferences and fills it with the app's own
 * light and dark color values. saveAssetData loads the stored document, pulls the inner map out of
 * the first list entry of both the stored and the incoming map, and adds the native color config
 * to one of them. It merges incoming entries into the stored inner map and writes one of the two
 * documents back as JSON. Dark color lookups change the uiMode of the shared Configuration, and
 * getNativeDefaultColorConfig puts the previous value back afterward.
 */
package com.beltera.mcs.views.dynamiclink;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Used as a lazily created singleton through getInstance; the instance holds only its logger.
 */
public class DynamicLinkAssetHandler {
    private static DynamicLinkAssetHandler instance = null;

    private MCSLogger logger = new MCSLogger();

    @SuppressWarnings("unchecked")
    private Map<String,Object> extractAssetMap(Map<String, Object> assetMap) {
        Map<String, Object> map = null;
        if (assetMap != null) {
            try {
                // A missing key gives a null list, so the loop throws; a wrong type throws
                // ClassCastException. Both are caught below and give a null result.
                ArrayList<HashMap<String, Object>> assetMapList = (ArrayList<HashMap<String, Object>>) assetMap.get(StringDecoder.decode("", 1131));

                // only the first entry of the list is used
                for(HashMap<String, Object> assetData : assetMapList) {
                    // The cast returns the nested map object held inside assetMap itself, so later
                    // puts on the result also change the enclosing document.
                    map = (HashMap<String, Object>) assetData.get(StringDecoder.decode("", 1));
                    break;
                }
            } catch (Exception e) {
                logger.debug(StringDecoder.decode("", 1071), StringDecoder.decode("", 2107));
            }
        }

        return map;
    }

    @SuppressWarnings("unchecked")
    private void injectNativeDefaultColorConfig(Context context, Map<String,Object> assetMap) {
        // Any map that fails these checks is left unchanged.
        if (assetMap != null && !assetMap.isEmpty()) {
            if (assetMap.containsKey(StringDecoder.decode("", 1127))) {
                if (assetMap.get(StringDecoder.decode("", 345)) != null) {
                    Map<String, Object> themeMap = (HashMap<String, Object>) assetMap.get(StringDecoder.decode("", 112));
                    // Replaces any existing entry under this key with a freshly built light/dark
                    // color config.
                    themeMap.put(StringDecoder.decode("", -65), getNativeDefaultColorConfig(context));
                }
            }
        }
    }

    private String getColorHexByName(Context context, String name, boolean isDarkCheck) {
        Resources res = context.getResources();
        if (isDarkCheck) res = getDarkModeResources(context);
        String hexValue = "";
        // getIdentifier returns 0 when no resource of that name and type exists, so the
        // empty-string default is kept.
        int id = res.getIdentifier(name, StringDecoder.decode("", 10), context.getPackageName());
        if (id > 0) {
            hexValue = res.getString(id);
            // Values longer than seven characters lose their first three characters and are
            // upper-cased, e.g. "#ff1a2b3c" becomes "1A2B3C". Shorter values such as "#1A2B3C" are
            // returned unchanged.
            if (!TextUtils.isEmpty(hexValue) && hexValue.length() > 7) {
                hexValue = new StringBuilder().append("").append(hexValue.substring(3).toUpperCase(Locale.ROOT)).toString();
            }
        }
        return hexValue;
    }

    // Changes the uiMode of the shared configuration; getNativeDefaultColorConfig restores it.
    private Resources getDarkModeResources(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // This assignment replaces all uiMode bits, not only the night bits.
        configuration.uiMode = Configuration.UI_MODE_NIGHT_YES;
        Context configurationContext = context.createConfigurationContext(configuration);
        return configurationContext.getResources();
    }

    private Map<String,Object> loadAssetMap(Context context) {
        Map<String, Object> assetMap = null;
        String assetData = getAssetData(context);
        try {
            // Parse failures are logged and leave the result null, so callers must handle a null
            // map.
            assetMap = OndotJSONUtils.toMap(assetData);
        } catch (Exception e) {
            logger.error(StringDecoder.decode("", 529), StringDecoder.decode("", 6) + e.getMessage());
        }
        return assetMap;
    }

    public static DynamicLinkAssetHandler getInstance() {
        // Creation happens under the class lock, so concurrent first calls still create a single
        // instance.
        synchronized (DynamicLinkAssetHandler.class) {
            if (instance == null) {
                instance = new DynamicLinkAssetHandler();
            }
        }

        return instance;
    }

    public String getAssetData(Context context) {
        // Returns null when nothing has been stored under the key.
        return context.getSharedPreferences(StringDecryptor.decrypt(125, ""), Context.MODE_PRIVATE).getString(StringDecryptor.decrypt(125, ""), null);
    }

    public Map<String,Object> getNativeDefaultColorConfig(Context context) {
        Map<String, Object> assetMap = new HashMap<>();
        Map<String, Object> themeMap = new HashMap<>();
        Resources res = context.getResources();
        Configuration configuration = res.getConfiguration();
        // Saved before any lookup because each dark lookup rewrites this Configuration's uiMode.
        int previousUiMode = configuration.uiMode;

        //light colors
        Map<String, Object> defColors = new HashMap<>();
        // All light lookups run before any dark lookup, so they come before getDarkModeResources
        // changes uiMode.
        defColors.put(StringDecryptor.decrypt(2091,""), getColorHexByName(context, StringDecryptor.decrypt(22,""), false));
        defColors.put(StringDecryptor.decrypt(1269,""), getColorHexByName(context, StringDecryptor.decrypt(62,""), false));
        defColors.put(StringDecryptor.decrypt(6,""), getColorHexByName(context, StringDecryptor.decrypt(2295,""), false));
        defColors.put(StringDecryptor.decrypt(945,""), getColorHexByName(context, StringDecryptor.decrypt(203,""), false));
        defColors.put(StringDecryptor.decrypt(3,""), getColorHexByName(context, StringDecryptor.decrypt(41,""), false));
        defColors.put(StringDecryptor.decrypt(-50,""), getColorHexByName(context, StringDecryptor.decrypt(25,""), false));
        defColors.put(StringDecryptor.decrypt(94,""), getColorHexByName(context, StringDecryptor.decrypt(15,""), false));
        defColors.put(StringDecryptor.decrypt(62,""), getColorHexByName(context, StringDecryptor.decrypt(36,""), false));
        defColors.put(StringDecryptor.decrypt(481,""), getColorHexByName(context, StringDecryptor.decrypt(-5,""), false));
        defColors.put(StringDecryptor.decrypt(-81,""), getColorHexByName(context, StringDecryptor.decrypt(3,""), false));
        defColors.put(StringDecryptor.decrypt(-16,""), getColorHexByName(context, StringDecryptor.decrypt(1007,""), false));
        defColors.put(StringDecryptor.decrypt(6,""), getColorHexByName(context, StringDecryptor.decrypt(4,""), false));
        // The light map and the dark map are nested under separate keys of themeMap, and themeMap
        // is nested under one key of the returned map.
        themeMap.put(StringDecryptor.decrypt(150,""), defColors);

        //dark colors
        defColors = new HashMap<>();
        // Each call with true builds a new night-mode configuration context for its lookup.
        defColors.put(StringDecryptor.decrypt(2655,""), getColorHexByName(context, StringDecryptor.decrypt(413,""), true));
        defColors.put(StringDecryptor.decrypt(-19,""), getColorHexByName(context, StringDecryptor.decrypt(139,""), true));
        defColors.put(StringDecryptor.decrypt(1599,""), getColorHexByName(context, StringDecryptor.decrypt(-49,""), true));
        defColors.put(StringDecryptor.decrypt(48,""), getColorHexByName(context, StringDecryptor.decrypt(33,""), true));
        defColors.put(StringDecryptor.decrypt(111,""), getColorHexByName(context, StringDecryptor.decrypt(6,""), true));
        defColors.put(StringDecryptor.decrypt(2793,""), getColorHexByName(context, StringDecryptor.decrypt(75,""), true));
        defColors.put(StringDecryptor.decrypt(46,""), getColorHexByName(context, StringDecryptor.decrypt(68,""), true));
        defColors.put(StringDecryptor.decrypt(3,""), getColorHexByName(context, StringDecryptor.decrypt(-97,""), true));
        defColors.put(StringDecryptor.decrypt(115,""), getColorHexByName(context, StringDecryptor.decrypt(-76,""), true));
        defColors.put(StringDecryptor.decrypt(18,""), getColorHexByName(context, StringDecryptor.decrypt(3843,""), true));
        defColors.put(StringDecryptor.decrypt(105,""), getColorHexByName(context, StringDecryptor.decrypt(67,""), true));
        defColors.put(StringDecryptor.decrypt(1449,""), getColorHexByName(context, StringDecryptor.decrypt(17,""), true));
        themeMap.put(StringDecryptor.decrypt(1519,""), defColors);

        assetMap.put(StringDecryptor.decrypt(65,""), themeMap);

        // Puts back the uiMode saved above. This runs only if every lookup returned without
        // throwing.
        configuration.uiMode = previousUiMode;

        return assetMap;
    }

    public void saveAssetData(Context context, Map<String,Object> assetMap) {
        // oAssetMap is the stored document and may be null. pAssetMap and oPAssetMap are the inner
        // maps of the incoming and stored documents.
        Map<String, Object> oAssetMap = loadAssetMap(context);
        Map<String, Object> pAssetMap = extractAssetMap(assetMap);
        Map<String, Object> oPAssetMap = extractAssetMap(oAssetMap);

        // Defaults go into the incoming inner map when it exists. Otherwise they go into the
        // stored inner map, which is written back through oAssetMap.
        if (pAssetMap != null) {
            injectNativeDefaultColorConfig(context, pAssetMap);
        } else if (oPAssetMap != null) {
            injectNativeDefaultColorConfig(context, oPAssetMap);
        }

        // Incoming values win on key clashes. Because oPAssetMap is a map held inside oAssetMap,
        // the merge appears when oAssetMap is serialized.
        if (oPAssetMap != null && !oPAssetMap.isEmpty() && pAssetMap != null && !pAssetMap.isEmpty()) {
            for (Map.Entry<String, Object> entry : pAssetMap.entrySet()) {
                oPAssetMap.put(entry.getKey(), entry.getValue());
            }

        }

        String assetJson = null;

        // Example: the stored document has an inner map and the incoming one adds key A, so the
        // merged stored document is written. If the stored document has no inner map and the
        // incoming one is non-empty, the else branch writes the incoming document.
        if (oAssetMap != null && !oAssetMap.isEmpty() && (oPAssetMap != null && !oPAssetMap.isEmpty() || assetMap == null || assetMap.isEmpty())) {
            Gson gson = new Gson();
            assetJson = gson.toJson(oAssetMap);
        } else if (assetMap != null && !assetMap.isEmpty()) {
            Gson gson = new Gson();
            assetJson = gson.toJson(assetMap);
        }

        // When neither branch ran, assetJson is null, and putString with null removes the key.
        context.getSharedPreferences(StringDecoder.decode("", 4), Context.MODE_PRIVATE).edit().putString(StringDecoder.decode("", 2597), assetJson).apply();
    }
}
