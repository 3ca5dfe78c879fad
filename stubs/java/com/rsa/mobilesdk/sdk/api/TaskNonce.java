// Stand-in for the RSA mobile SDK's nonce request (the SDK isn't served).
package com.rsa.mobilesdk.sdk.api;

import com.rsa.mobilesdk.sdk.api.model.Nonce;

import org.json.JSONObject;

public class TaskNonce extends Task<Nonce> {
    public TaskNonce(Nonce request, TaskCallback<Nonce> callback) {
        super(request.getUrl(), request.toJson(), callback);
    }

    @Override
    protected Nonce parse(JSONObject answer) {
        return new Nonce(answer.optString("nonce", null));
    }
}
