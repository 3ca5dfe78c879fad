// Stand-in for the Pendo analytics SDK, which no registry reachable here serves (analytics
// service: not rebuilt). It keeps what the app hands it: the key it was set up with, the current
// session's visitor and account, and the events tracked in it. Nothing is sent anywhere.
package sdk.pendo.io;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pendo {
    public static String apiKey;
    public static String visitorId;
    public static String accountId;
    public static boolean sessionActive;
    public static final List<String> trackedEvents = new ArrayList<>();

    private Pendo() {
    }

    public static void setup(Context context, String key, Object options, PendoPhasesCallbackInterface callback) {
        if (key == null || key.isEmpty()) {
            callback.onInitFailed();
            return;
        }
        apiKey = key;
        callback.onInitComplete();
    }

    public static void startSession(String visitor, String account, Map<String, Object> visitorData, Map<String, Object> accountData) {
        if (apiKey == null) {
            throw new IllegalStateException("Pendo is not set up");
        }
        visitorId = visitor;
        accountId = account;
        sessionActive = true;
        trackedEvents.clear();
    }

    public static void endSession() {
        visitorId = null;
        accountId = null;
        sessionActive = false;
    }

    public static void track(String event, Map<String, Object> properties) {
        if (sessionActive) {
            trackedEvents.add(event + (properties == null ? "" : " " + properties));
        }
    }
}
