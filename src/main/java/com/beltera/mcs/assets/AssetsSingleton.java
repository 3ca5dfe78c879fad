package com.beltera.mcs.assets;

import android.content.Context;

import com.beltera.mcs.constants.AssetsCategoryConstants;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The FI's assets as the server hands them over: category, then group id, then asset name.
 * A group with no entry falls back to the group "0" (the FI's defaults).
 */
public class AssetsSingleton {

    public static final String DEFAULT_GROUP = "0";
    private static AssetsSingleton sharedInstance;
    private Map<String, Object> assets = new HashMap<>();

    public static synchronized AssetsSingleton getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new AssetsSingleton();
        }
        return sharedInstance;
    }

    public void setAssets(Map<String, Object> assets) {
        this.assets = assets == null ? new HashMap<>() : assets;
    }

    /**
     * @return the assets of the category for the group (or the default group), never null
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getAssetsForCategoryWithGroupId(Context context, String category, String groupId) {
        Object byGroup = assets.get(category);
        if (!(byGroup instanceof Map)) {
            return new HashMap<>();
        }
        Object group = ((Map<String, Object>) byGroup).get(groupId == null ? DEFAULT_GROUP : groupId);
        if (!(group instanceof Map)) {
            group = ((Map<String, Object>) byGroup).get(DEFAULT_GROUP);
        }
        return group instanceof Map ? (Map<String, Object>) group : new HashMap<>();
    }

    /**
     * @return the named asset of the category as a map, or the whole category when no name is given
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getAssetsForCategory(Context context, String category, String assetName, String groupId) {
        Map<String, Object> categoryAssets = getAssetsForCategoryWithGroupId(context, category, groupId);
        if (assetName == null || assetName.isEmpty()) {
            return categoryAssets;
        }
        Object asset = categoryAssets.get(assetName);
        return asset instanceof Map ? (Map<String, Object>) asset : new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    public List<Object> getAssetsListForCategory(Context context, String category, String assetName, String groupId) {
        Object asset = getAssetsForCategoryWithGroupId(context, category, groupId).get(assetName);
        return asset instanceof List ? (List<Object>) asset : new ArrayList<>();
    }

    /**
     * @return the branding image's URL on the card server, or null when the FI has none
     */
    public String getBrandingUrl(Context context, String imageName, String groupId) {
        Object path = getAssetsForCategoryWithGroupId(context, AssetsCategoryConstants.ASSET_CATEGORY_BRANDING_IMGAGE, groupId).get(imageName);
        if (path == null) {
            return null;
        }
        String url = path.toString();
        return url.startsWith("http") ? url : OnDotAppUtils.getBaseUrl(context) + url;
    }

    /**
     * @return the message that the FI gives for the code, or the default message
     */
    public String getDisaplaybleMessage(Context context, String messageCode, String defaultMessage) {
        Object message = getAssetsForCategoryWithGroupId(context, AssetsCategoryConstants.ASSET_CATEGORY_MESSAGE_CODE, null).get(messageCode);
        return message == null ? defaultMessage : message.toString();
    }

    /**
     * @return the message for the status's code, or the status's own message
     */
    public String getMessageFromResponseData(Context context, Map<String, Object> status) {
        if (status == null) {
            return null;
        }
        Object code = status.get("messageCode");
        Object message = status.get("message");
        return getDisaplaybleMessage(context, code == null ? null : code.toString(), message == null ? null : message.toString());
    }

    /**
     * @return the text with each {key} replaced by the value of the data map
     */
    @SuppressWarnings("unchecked")
    public static String getDynamicMessageText(String text, Object data) {
        if (text == null || !(data instanceof Map)) {
            return text;
        }
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) data).entrySet()) {
            text = text.replace("{" + entry.getKey() + "}", String.valueOf(entry.getValue()));
        }
        return text;
    }

    /**
     * @return the label of the card type within the card program's group
     */
    public static String getCardType(Context context, String cardType, String groupId) {
        Object label = getSharedInstance().getAssetsForCategoryWithGroupId(context, AssetsCategoryConstants.ASSET_CATEGORY_GLOBAL, groupId).get(cardType);
        return label == null ? cardType : label.toString();
    }

    public static String getCardInstrumentType(Context context, String instrumentTypeCode, String groupId) {
        return getCardType(context, instrumentTypeCode, groupId);
    }
}
