// Stand-in for the RSA mobile SDK's nonce request and answer (the SDK isn't served).
package com.rsa.mobilesdk.sdk.api.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Nonce {
    private String url, accessKey, tenantId, androidId, packageName, nonce;
    private List<String> apkCertificateDigests;

    public Nonce(String url, String accessKey, String tenantId, String androidId, String packageName,
                 List<String> apkCertificateDigests) {
        this.url = url;
        this.accessKey = accessKey;
        this.tenantId = tenantId;
        this.androidId = androidId;
        this.packageName = packageName;
        this.apkCertificateDigests = apkCertificateDigests;
    }

    public Nonce(String nonce) {
        this.nonce = nonce;
    }

    public String getUrl() {
        return url;
    }

    public String getNonce() {
        return nonce;
    }

    public JSONObject toJson() {
        try {
            return new JSONObject().put("accessKey", accessKey).put("tenantId", tenantId).put("androidId", androidId)
                    .put("packageName", packageName).put("apkCertificateDigests", new JSONArray(apkCertificateDigests));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
