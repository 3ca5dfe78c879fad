package com.beltera.mcs.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.interfaces.CloudApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.utils.OndotJSONUtils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The card server's HTTP client, on Volley. A request for an API is a JSON POST to
 * {endPoint}/{apiId}; the session cookie goes with it and the one the server sets is kept.
 */
public class OndotVolleyHttpHandler {

    private static final String TAG = "OndotVolleyHttpHandler";
    private static OndotVolleyHttpHandler sharedInstance;
    private RequestQueue requestQueue;

    public static synchronized OndotVolleyHttpHandler getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new OndotVolleyHttpHandler();
        }
        return sharedInstance;
    }

    private synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    private static String getEndPoint() {
        CardAppServerConfigManager manager = CardAppServerConfigManager.getInstance();
        String endPoint = manager == null ? null : manager.getCardAppServerConfiguration().getEndPoint();
        return endPoint == null ? "" : endPoint.replaceAll("/+$", "");
    }

    private static Map<String, String> headers(Context context) {
        Map<String, String> headers = new HashMap<>();
        String cookie = OndotAuthObject.getOndotCookie(context);
        if (!cookie.isEmpty()) {
            headers.put("Cookie", cookie);
        }
        return headers;
    }

    private static void keepCookie(Context context, NetworkResponse response) {
        String cookie = response.headers == null ? null : response.headers.get("Set-Cookie");
        if (cookie != null) {
            OndotAuthObject.persistOndotCookie(cookie.split(";")[0], context);
        }
    }

    /**
     * Posts the request data of an API to the card server; the reply's JSON reaches the listener as a map.
     */
    public void httpData(final Context context, Map<String, Object> data, String moduleId, final String callBackId,
                         final String apiId, final ConnectorResponseListener listener) {
        JSONObject body = new JSONObject(data == null ? new HashMap<>() : data);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, getEndPoint() + "/" + apiId, body,
                response -> {
                    try {
                        listener.onResponse(OndotJSONUtils.toMap(response), null);
                        listener.onOperationComplete(callBackId);
                    } catch (Exception e) {
                        MCSLogger.error(TAG, apiId + ": " + e.getMessage(), e);
                        listener.onError(0, e.getMessage());
                    }
                },
                error -> listener.onError(statusOf(error), String.valueOf(error.getMessage()))) {
            @Override
            public Map<String, String> getHeaders() {
                return headers(context);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                keepCookie(context, response);
                return super.parseNetworkResponse(response);
            }
        };
        request.setShouldCache(false);
        request.setTag(apiId);
        getRequestQueue(context).add(request);
    }

    /**
     * Posts a payload to a cloud API's URL; the reply's text reaches the listener.
     */
    public void httpCloudApiCall(final Context context, final String url, final String payload, final CloudApiResponseListener listener) {
        StringRequest request = new StringRequest(Request.Method.POST, url.startsWith("http") ? url : getEndPoint() + "/" + url,
                response -> listener.onResponse(url, response),
                error -> listener.onError(String.valueOf(statusOf(error)), String.valueOf(error.getMessage()))) {
            @Override
            public byte[] getBody() {
                return payload == null ? null : payload.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() {
                return headers(context);
            }
        };
        request.setShouldCache(false);
        getRequestQueue(context).add(request);
    }

    /**
     * Fetches an image from the card server; the bitmap reaches the listener under the image's id.
     */
    public void httpImageData(final Context context, Map<String, Object> data, final String imageId, final String callBackId,
                              final ConnectorResponseListener listener) {
        Object url = data == null ? null : data.get("url");
        String imageUrl = url == null ? getEndPoint() + "/" + imageId : url.toString();
        ImageRequest request = new ImageRequest(imageUrl, bitmap -> {
            Map<String, Object> result = new HashMap<>();
            result.put(imageId, bitmap);
            listener.onResponse(result, null);
            listener.onOperationComplete(callBackId);
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888,
                error -> listener.onError(statusOf(error), String.valueOf(error.getMessage())));
        getRequestQueue(context).add(request);
    }

    /** Drops every request still waiting for its reply. */
    public void cancellAll() {
        if (requestQueue != null) {
            requestQueue.cancelAll(request -> true);
        }
    }

    /** Drops the waiting requests of an API. */
    public void cancellAll(String apiId) {
        if (requestQueue != null) {
            requestQueue.cancelAll(apiId);
        }
    }

    private static int statusOf(VolleyError error) {
        return error.networkResponse == null ? 0 : error.networkResponse.statusCode;
    }
}
