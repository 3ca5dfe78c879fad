package com.beltera.mcs.api.stub;

import android.content.Context;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.utils.OndotJSONUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

/**
 * Answers an API from the app's stub data (assets/stub/{apiId}.json) while stub data is switched on.
 */
public class OndotStubDataHandler {

    private static OndotStubDataHandler sharedInstance;

    public static synchronized OndotStubDataHandler getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new OndotStubDataHandler();
        }
        return sharedInstance;
    }

    public void getJsonData(Context context, Map<String, Object> data, Map<String, Object> dbData, String apiId, String callBackId,
                            ConnectorResponseListener listener) {
        try (InputStream stream = context.getAssets().open("stub/" + apiId + ".json");
             Scanner scanner = new Scanner(stream, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            listener.onResponse(OndotJSONUtils.toMap(scanner.hasNext() ? scanner.next() : "{}"), dbData);
            listener.onOperationComplete(callBackId);
        } catch (Exception e) {
            listener.onError(0, e.getMessage());
        }
    }
}
