/*
 * Builds the Retrofit clients for the app's web service and keeps their shared static state: the
 * endpoint, a cookie map, two tokens, the device id and an APIGuard instance. initMainService sets
 * the endpoint and guard and drops the cached main client, so the next getMainService call builds
 * a new one against the new URL. The main client's interceptor reads the tokens, device id and
 * cookie map on every request, so their setters take effect without a rebuild. Cookies enter
 * through setCookie, which strips attributes from a cookie string, or through UUXCookieJar from
 * responses, and leave as one Cookie header. shapeInterceptor adds APIGuard headers to prelogin,
 * login and SSO login requests and passes the response headers back to APIGuard.
 */
package com.q2.app.ws;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.apiguard3.APIGuard;
import com.bugsnag.android.Bugsnag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import networkmonitor.NetworkEventPlugin;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceBuilder {
    private static final String TAG = "ServiceBuilder";
    /**
     * Set only by initMainService; while it is null, shapeInterceptor sends requests without
     * APIGuard headers.
     */
    private static APIGuard apiGuard;
    /**
     * Base URL with a trailing slash, set by initMainService. Retrofit rejects an empty base URL,
     * so getMainService must not build a client while this is still empty.
     */
    private static String webserviceEndpoint = "";
    /**
     * Name-to-value map shared by setCookie, UUXCookieJar and the main interceptor.
     * resetStaticFields swaps in a new map instead of clearing this one, so a reference taken
     * earlier from getCookieMap keeps the old entries.
     */
    private static HashMap<String, String> webserviceCookies = new HashMap<>();
    /**
     * Sent as the x-csrf header on every main-service request, even while it is still empty.
     */
    private static String mToken = "";
    /**
     * Sent as the q2token header on every main-service request, even while it is still empty.
     */
    private static String mQ2Token = "";
    /**
     * Cached main client; null means the next getMainService call builds a new one.
     */
    private static Retrofit webService = null;
    /**
     * Replaced by each getGenericService call.
     */
    private static Retrofit genericService = null;
    private static final NetworkEventPlugin BUGSNAG_OK_HTTP_PLUGIN = new NetworkEventPlugin();
    /**
     * Sent as the Device-Id header by the main client.
     */
    private static String ANDROID_ID = "";

    public static APIGuard getApiGuard() {
        return apiGuard;
    }

    public static void clearCookies() {
        webserviceCookies.clear();
    }

    public static HashMap getCookieMap() {
        return webserviceCookies;
    }

    public static String getAndroidId() {
        return ANDROID_ID;
    }

    public static NetworkEventPlugin getBugsnagOkHttpPlugin() {
        return BUGSNAG_OK_HTTP_PLUGIN;
    }

    /**
     * Lowercase names of the standard cookie attributes. A new list is built on each call, and
     * stringIsCookieAttribute compares lowercased names against it.
     */
    private static List<String> getCookieAttributes() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("comment");
        arrayList.add("commenturl");
        arrayList.add("discard");
        arrayList.add("domain");
        arrayList.add("expires");
        arrayList.add("httponly");
        arrayList.add("max-age");
        arrayList.add("path");
        arrayList.add("port");
        arrayList.add("secure");
        arrayList.add("version");
        return arrayList;
    }

    /**
     * Builds a new client on every call, with no cookie jar, tokens, device id or Cookie header. A
     * slash is always appended to endpoint because Retrofit requires a base URL that ends in one.
     */
    public static Retrofit getGenericService(String endpoint) {
        // OkHttp runs application interceptors in the order they are added, so shapeInterceptor
        // sees the request before the default headers below are added.
        OkHttpClient.Builder addInterceptor = new OkHttpClient().newBuilder().eventListener(BUGSNAG_OK_HTTP_PLUGIN).connectTimeout(120L, TimeUnit.SECONDS).readTimeout(120L, TimeUnit.SECONDS).writeTimeout(120L, TimeUnit.SECONDS).addInterceptor(new shapeInterceptor(null));
        Interceptor interceptor = chain -> {
            Request.Builder newBuilder = chain.request().newBuilder();
            newBuilder.addHeader("User-Agent", Constants.USER_AGENT);
            newBuilder.addHeader("Content-Type", Constants.CONTENT_TYPE);
            newBuilder.addHeader("Accept", Constants.ACCEPT_HEADER);
            return chain.proceed(newBuilder.build());
        };
        OkHttpClient build = addInterceptor.addInterceptor(interceptor).build();
        Retrofit build2 = new Retrofit.Builder().baseUrl(endpoint + "/").client(build).addConverterFactory(GsonConverterFactory.create()).build();
        genericService = build2;
        return build2;
    }

    /**
     * Lazily builds the main client once and reuses it until initMainService or resetStaticFields
     * sets it back to null.
     */
    public static Retrofit getMainService() {
        if (webService == null) {
            // UUXCookieJar supplies no cookies on requests and only records cookies from
            // responses. The interceptor below sends the whole map as its own Cookie header.
            OkHttpClient build = new OkHttpClient().newBuilder().eventListener(BUGSNAG_OK_HTTP_PLUGIN).connectTimeout(120L, TimeUnit.SECONDS).readTimeout(120L, TimeUnit.SECONDS).writeTimeout(120L, TimeUnit.SECONDS).cookieJar(new UUXCookieJar(null)).addInterceptor(new shapeInterceptor(null)).addInterceptor(chain -> {
                String str = "";
                Request.Builder newBuilder = chain.request().newBuilder();
                newBuilder.addHeader("User-Agent", Constants.USER_AGENT);
                newBuilder.addHeader("Content-Type", Constants.CONTENT_TYPE);
                newBuilder.addHeader("Accept", Constants.ACCEPT_HEADER);
                newBuilder.addHeader("Device-Id", getAndroidId());
                // Joins entries as name=value pairs separated by "; ". For example, {a=1, b=2}
                // gives "a=1; b=2", in HashMap order. An empty map gives an empty Cookie value.
                for (Map.Entry<String, String> entry : webserviceCookies.entrySet()) {
                    if (!str.isEmpty()) {
                        str = str + "; ";
                    }
                    str = str + entry.getKey() + "=" + entry.getValue();
                }
                newBuilder.addHeader("q2token", mQ2Token);
                newBuilder.addHeader("x-csrf", mToken);
                newBuilder.addHeader("Cookie", str);
                return chain.proceed(newBuilder.build());
            }).build();
            // Fails here if webserviceEndpoint is still empty or is not a valid URL.
            webService = new Retrofit.Builder().baseUrl(webserviceEndpoint).client(build).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return webService;
    }

    public static String getQ2Token() {
        return mQ2Token;
    }

    public static HashMap<String, String> getWebserviceCookies() {
        return webserviceCookies;
    }

    /**
     * An empty url keeps the previous endpoint, but the guard is always replaced and the cached
     * client is always dropped.
     */
    public static void initMainService(String url, APIGuard guard) {
        if (!url.isEmpty()) {
            webserviceEndpoint = url + "/";
        }
        apiGuard = guard;
        webService = null;
    }

    /**
     * Splits on ';' and returns the last segment that is not an attribute, left untrimmed. For
     * example, "id=5; Path=/; HttpOnly" gives "id=5". If every segment is an attribute, the result
     * is empty.
     */
    public static String removeAttributesFromCookie(String cookie) {
        String[] split = cookie.split(";");
        String nameValue = "";
        for (String segment : split) {
            if (!stringIsCookieAttribute(segment)) {
                nameValue = segment;
            }
        }
        return nameValue;
    }

    /**
     * apiGuard and genericService are left as they are.
     */
    public static void resetStaticFields() {
        webserviceEndpoint = "";
        webserviceCookies = new HashMap<>();
        mToken = "";
        mQ2Token = "";
        webService = null;
        ANDROID_ID = "";
    }

    public static void setAndroidId(String androidId) {
        ANDROID_ID = androidId;
    }

    /**
     * Stores only the name=value part. The split limit of 2 keeps any '=' inside the value, so
     * "t=a=b" stores key "t" with value "a=b". Input with no '=' left after stripping is ignored.
     * A pair that was not the first segment keeps its leading space in the key.
     */
    public static void setCookie(String cookieString) {
        String removeAttributesFromCookie = removeAttributesFromCookie(cookieString);
        if (removeAttributesFromCookie != "" && removeAttributesFromCookie.contains("=")) {
            String[] split = removeAttributesFromCookie.split("=", 2);
            try {
                webserviceCookies.put(split[0], split[1]);
            } catch (ArrayIndexOutOfBoundsException e) {
                new StringBuilder().append("Exception parsing cookie: ").append(cookieString).append("\n\tException: ").append(e.getMessage());
            }
        }
    }

    public static void setQ2Token(String token) {
        mQ2Token = token;
    }

    public static void setToken(String token) {
        mToken = token;
    }

    /**
     * Uses the text before the first '=', trimmed and lowercased, so both "Max-Age=0" and "
     * Secure" count as attributes.
     */
    private static boolean stringIsCookieAttribute(String part) {
        String trim = part.split("=")[0].trim();
        Iterator<String> it = getCookieAttributes().iterator();
        while (it.hasNext()) {
            if (trim.toLowerCase().equals(it.next())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves each response cookie by name into the shared map, overwriting any earlier value and
     * dropping domain, path and expiry. Returns nothing for requests because the main interceptor
     * sends the map itself.
     */
    public static class UUXCookieJar implements CookieJar {
        public UUXCookieJar(CookieJarConstructorTag tag) {
            this();
        }

        private UUXCookieJar() {
        }

        @Override
        @NonNull
        public List<Cookie> loadForRequest(@NonNull HttpUrl httpUrl) {
            return new ArrayList<>();
        }

        @Override
        public void saveFromResponse(@NonNull HttpUrl httpUrl, @NonNull List<Cookie> list) {
            for (Cookie cookie : list) {
                new StringBuilder().append("Adding cookie ").append(cookie.name()).append(" = ").append(cookie.value());
                ServiceBuilder.getCookieMap().put(cookie.name(), cookie.value());
            }
        }
    }

    public static class shapeInterceptor implements Interceptor {
        public shapeInterceptor(InterceptorConstructorTag tag) {
            this();
        }

        private shapeInterceptor() {
        }

        /**
         * Joins repeated header values with commas; for example, a header with values a=1 and b=2
         * becomes "a=1,b=2". A null input gives an empty map.
         */
        public static Map<String, String> multiMapToFlatMap(@Nullable Map<String, List<String>> map) {
            Map<String, String> hashMap = new HashMap<>();
            if (map != null) {
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                    hashMap.put(entry.getKey(), TextUtils.join(",", entry.getValue()));
                }
            }
            return hashMap;
        }

        /**
         * endsWith matching means a URL with a query string after preLogonUser or logonUser is not
         * decorated.
         */
        private boolean shouldDecorateRequest(String url) {
            return url.endsWith(ServiceCalls.URL_PRELOGIN) || url.endsWith(ServiceCalls.URL_LOGIN) || url.contains("ardent/ssoLogin");
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            if (shouldDecorateRequest(request.url().toString()) && ServiceBuilder.getApiGuard() != null) {
                try {
                    // The guard's headers are added alongside a fixed Mob header.
                    Map requestHeaders = ServiceBuilder.getApiGuard().getRequestHeaders(request.url().toString(), null);
                    requestHeaders.put("Mob", "a");
                    Request.Builder newBuilder = request.newBuilder();
                    // addHeader appends, so any header of the same name that is already on the
                    // request stays in place.
                    requestHeaders.forEach((BiConsumer<String, String>) (name, value) -> newBuilder.addHeader(name, value));
                    Response proceed = chain.proceed(newBuilder.build());
                    // The response headers are flattened because APIGuard takes one value per
                    // name.
                    ServiceBuilder.getApiGuard().parseResponseHeaders(multiMapToFlatMap(proceed.headers().toMultimap()));
                    return proceed;
                } catch (Exception e) {
                    new StringBuilder().append("Exception trying to get ApiGuard request: ").append(e.getMessage());
                    // Any failure, including one from chain.proceed or parseResponseHeaders, is
                    // reported to Bugsnag. The code then falls through and sends the original,
                    // undecorated request.
                    Bugsnag.notify(e);
                }
            }
            return chain.proceed(request);
        }
    }
}
