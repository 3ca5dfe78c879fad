package com.beltera.mcs.views.dynamiclink;

import android.net.Uri;
import android.util.Base64;

import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkWebViewLaunchListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dynamic links of the SDK's pages: their page groups, the single-sign-on payload that links
 * to the bank's pages carry, and the replies that the web pages get from native components.
 */
public class DynamicLinkManager {

    private static DynamicLinkManager instance;

    private final Map<String, List<DynamicLinkPageGroup>> pageGroups = new HashMap<>();
    private String ssoPayload;
    private DynamicLinkListCompleteListener settingsListener;
    private DynamicLinkWebViewLaunchListener dynamicLinkWebViewLaunchListener;

    public static synchronized DynamicLinkManager getInstance() {
        if (instance == null) {
            instance = new DynamicLinkManager();
        }
        return instance;
    }

    public void setSSOPayload(String ssoPayload) {
        this.ssoPayload = ssoPayload;
    }

    public void clearSettingsListener() {
        settingsListener = null;
    }

    /**
     * The page groups of a page group name and type; an unknown page has an empty list, which
     * callers may sort and extend.
     */
    public synchronized List<DynamicLinkPageGroup> getDynamicLinkPageGroup(String groupName, String groupType) {
        List<DynamicLinkPageGroup> groups = pageGroups.get(groupName + '/' + groupType);
        return groups == null ? new ArrayList<>() : new ArrayList<>(groups);
    }

    public DynamicLinkWebViewLaunchListener getDynamicLinkWebViewLaunchListener() {
        return dynamicLinkWebViewLaunchListener;
    }

    public void setDynamicLinkWebViewLaunchListener(DynamicLinkWebViewLaunchListener listener) {
        this.dynamicLinkWebViewLaunchListener = listener;
    }

    /**
     * A native component's reply to the page: the component's id, the kind of value and the value.
     */
    public String getUpdatedValue(String componentId, String type, String value) {
        try {
            return new JSONObject().put("id", componentId).put("type", type).put("value", value).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * The same reply as form data, for a page that takes it posted.
     */
    public String getUpdatedValuePostData(String componentId, String type, String value) {
        return "id=" + Uri.encode(componentId) + "&type=" + Uri.encode(type) + "&value=" + Uri.encode(value);
    }

    /**
     * The reply as the page's script takes it: Base64 text, URL-safe when asked.
     */
    public String getEncodedObject(String value, boolean urlSafe) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8),
                Base64.NO_WRAP | (urlSafe ? Base64.URL_SAFE : 0));
    }
}
