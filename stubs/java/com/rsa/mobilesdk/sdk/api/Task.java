// Stand-in for the RSA mobile SDK's validation-server call (the SDK isn't served): POSTs the
// request's JSON to its URL and hands the parsed answer to the callback; a failed call answers
// with status false.
package com.rsa.mobilesdk.sdk.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public abstract class Task<T> implements Runnable {
    public interface TaskCallback<T> {
        void onSuccess(ApiResponse<T> response);
    }

    private final String url;
    private final JSONObject request;
    private final TaskCallback<T> callback;

    protected Task(String url, JSONObject request, TaskCallback<T> callback) {
        this.url = url;
        this.request = request;
        this.callback = callback;
    }

    protected abstract T parse(JSONObject answer) throws JSONException;

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() / 100 != 2) {
                callback.onSuccess(new ApiResponse<>(false, null));
                return;
            }
            try (InputStream in = connection.getInputStream()) {
                String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                callback.onSuccess(new ApiResponse<>(true, parse(new JSONObject(answer))));
            }
        } catch (IOException | JSONException e) {
            callback.onSuccess(new ApiResponse<>(false, null));
        }
    }
}
