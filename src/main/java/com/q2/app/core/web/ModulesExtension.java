/*
 * Exposes a "modules" bridge so page JavaScript can call methods on SDK modules, read a module's
 * info, and open UI modules, with every answer sent back as a JSON string through postMessage.
 * callModule and getModuleInfo each first register the caller's callback id under their own fixed
 * slot and then post to that slot. onMessage handles the open path: it parses the message, works
 * out a vendor id, builds the module data and hands it to openModule. openModule runs on the main
 * thread and registers a result callback with MainActivity before it starts the module, so the
 * activity result can reach the page.
 */
package com.q2.app.core.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.q2_modules.SdkModuleConfig;
import com.q2.app.q2_modules.SdkModuleInfo;
import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.module_interfaces.WebViewExtension;
import com.q2.q2_ui_components.R;
import com.q2.sdk_interfaces.MethodModule;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extension to allow modules to run methods through the webview.
 *
 */
public class ModulesExtension extends WebViewExtension {
    private static String name = "modules";
    private static final String TAG = "ModulesExtension";

    private Context context;

    Boolean nativeMrdc = false;

    /**
     * Fixed slot numbers that addCallback maps to the JavaScript callback ids, one per entry
     * point, so later postMessage calls only need the slot.
     */
    private static final int CALLBACK_OPEN_MODULE = 0;
    private static final int CALLBACK_CALL_MODULE_METHOD = 1;
    private static final int CALLBACK_GET_MODULE_INFO = 2;

    /**
     * Constructor.
     */
    public ModulesExtension(final Context context, final WebView webView) {
        super(name, webView);
        this.context = context;
    }

    /**
     * Runs a named method of a module with the message's "data" object. The answer comes either
     * from the module callback or from one of the error objects below, and in both cases it goes
     * to the CALLBACK_CALL_MODULE_METHOD slot.
     */
    @JavascriptInterface
    public void callModule(String msgString, String msgCallbackId) {
        addCallback(CALLBACK_CALL_MODULE_METHOD, msgCallbackId);
        JSONObject jsonMsg = getJsonObjectFromString(msgString);
        if (jsonMsg == null) {
            // A message that is not a JSON object ends here, and the error goes to the slot
            // registered just above.
            postMessage(CALLBACK_CALL_MODULE_METHOD, "{\"error\": \"missingRequiredParameters\", \"executed\": \"false\", \"response\": \"null\"}");
            return;
        }

        // getIdentifier gives "" instead of null when the key is absent, so in the check below
        // only a missing methodName sends the call to the missingRequiredParameters reply.
        String identifier = getIdentifier(jsonMsg);
        final String methodName = getMethodName(jsonMsg);
        // A missing or unparseable "data" value becomes an empty object, so the module receives
        // "{}" rather than failing.
        String callModuleMethodData = getCallModuleMsgData(jsonMsg).toString();
        String errorMessage = "{\"error\": \"missingRequiredParameters\", \"executed\": \"false\", \"response\": \"null\"}";

        if (identifier != null && methodName != null) {
            try {
                // On success the module answers later through returnValue, so this branch returns
                // without posting anything itself. Each exception type is mapped to its own error
                // code below.
                SdkModuleStore.INSTANCE.callMethodModule(identifier, methodName, callModuleMethodData,
                        new MethodModule.MethodModuleCallback() {
                            @Override
                            public void returnValue(String responseStr) {
                                JsonElement javascriptValue = null;
                                try {
                                    // If the reply parses as JSON it is nested as a structured
                                    // value, so {"a":1} becomes "response":{"a":1}. If parsing
                                    // fails, javascriptValue stays null and the raw text is added
                                    // as a JSON string.
                                    javascriptValue = JsonParser.parseString(responseStr);
                                } catch (JsonParseException e) {
                                    // not JSON, returned below as a plain string
                                }

                                JsonObject javascriptResponse = new JsonObject();
                                javascriptResponse.addProperty("error", (String) null);
                                javascriptResponse.addProperty("executed", true);

                                if (javascriptValue != null) {
                                    javascriptResponse.add("response", javascriptValue);
                                } else {
                                    javascriptResponse.addProperty("response", responseStr);
                                }
                                // Every backslash in the serialized reply is doubled before
                                // posting, so an escaped \n inside the JSON text is posted as \\n.
                                postMessage(CALLBACK_CALL_MODULE_METHOD, javascriptResponse.toString().replace("\\", "\\\\"));
                            }
                        },
                        MainActivity.getInstance().getWindow().getContext());
                return;
            } catch (ClassNotFoundException | ClassCastException e) {
                // The exception message is placed into the "response" field of the error object.
                // Lookup failures (class missing or of the wrong type) share the
                // unableToFindModule code.
                errorMessage = "{\"error\": \"unableToFindModule\", \"executed\": \"false\", \"response\": \"" + e.getMessage() + "\"}";
            } catch (NoSuchMethodException e) {
                errorMessage = "{\"error\": \"methodSignatureUnavailable\", \"executed\": \"false\", \"response\": \"" + e.getMessage() + "\"}";
            } catch (InstantiationException e) {
                errorMessage = "{\"error\": \"failedToInstantiateModule\", \"executed\": \"false\", \"response\": \"" + e.getMessage() + "\"}";
            } catch (Exception e) {
                errorMessage = "{\"error\": \"otherError\", \"executed\": \"false\", \"response\": \"" + e.getMessage() + "\"}";
            }
        }
        // This is reached when methodName is missing or the module call threw. The post carries
        // whichever error object was chosen last.
        postMessage(CALLBACK_CALL_MODULE_METHOD, errorMessage);
    }

    /**
     * Take the incoming message string to a JSONObject.
     *
     * @param msgString String from the javascript
     * @return Message as a JSONObject.
     */
    private JSONObject getJsonObjectFromString(String msgString) {
        // Returns null instead of throwing on malformed input, and callers treat null as "missing
        // required parameters".
        JSONObject object = null;
        try {
            object = new JSONObject(msgString);
        } catch (JSONException e) {
            Logger.tag(TAG).log("Unable to parse to JSONObject from String: %s", msgString);
        }
        return object;
    }

    /**
     * Get the "identifier" element from the message data
     *
     * @param msgData Message data
     * @return The message identifier
     */
    private String getIdentifier(JSONObject msgData) {
        // Defaults to "" when "identifier" is absent or not a string.
        String identifier = "";
        try {
            identifier = msgData.getString("identifier");
        } catch (JSONException e) {
            Logger.tag(TAG).log("Unable to parse route from JSONObject: %s", msgData);
        }
        return identifier;
    }

    /**
     * Get the "vendorId" element from the message data
     *
     * @param msgData    Message data
     * @param identifier The identifier of the module
     * @return The vendor id.
     */
    private int getVendorId(JSONObject msgData, String identifier) {
        // The vendor id is read from "vendorId" inside the parsed "data" object. Only when "data"
        // exists but is not valid JSON does it fall back to the drawer item whose route matches
        // the identifier. A missing "data" key or a missing vendorId jumps to the catch, and the
        // result stays 0.
        int vendorId = 0;
        try {
            JSONObject vendorData = getJsonObjectFromString(msgData.getString("data"));
            if (vendorData != null) {
                vendorId = vendorData.getInt("vendorId");
            } else if (MainActivity.getInstance()
                    .getDrawerItemByRoute(identifier) != null) {
                vendorId = MainActivity.getInstance()
                        .getDrawerItemByRoute(identifier).getVendorId();
            }
        } catch (JSONException e) {
            Logger.tag(TAG).log("Unable to parse vendor id from JSONObject: %s", msgData);
        }
        return vendorId;
    }

    /**
     * Get the "methodName" element from the message data
     *
     * @param msgData Message data
     * @return The method name
     */
    private String getMethodName(JSONObject msgData) {
        // Unlike the identifier, this stays null when absent, and callModule relies on that null.
        String methodName = null;
        try {
            methodName = msgData.getString("methodName");
        } catch (JSONException e) {
            Logger.tag(TAG).log("Unable to parse method name from JSONObject: %s", msgData);
        }
        return methodName;
    }

    /**
     * Get the "callModuleMethodData" element from the message data
     *
     * @param msgData method message data
     * @return Info about the module executing the function
     */
    private JSONObject getCallModuleMsgData(JSONObject msgData) {
        // Starts as an empty object so callers never receive null, even if "data" is missing or
        // malformed.
        JSONObject data = new JSONObject();
        try {
            data = new JSONObject(msgData.getString("data"));
        } catch (JSONException e) {
            Logger.tag(TAG).log("Unable to parse data from JSONObject: %s", msgData);
        }
        return data;
    }

    /**
     * Get the "moduleData" element from the message data
     *
     * @param moduleData module message data
     * @return Info about the module executing the function
     */
    public JSONObject getModuleData(String identifier, JSONObject moduleData) {
        // Builds the payload for a UI module: the parsed "data" of the message, plus name,
        // identifier and config_data taken from the stored config. When no config exists for the
        // identifier, only "data" is present, and even that is left out if it fails to parse.
        JSONObject data = new JSONObject();
        SdkModuleConfig config = SdkModuleStore.INSTANCE.getModuleConfig(identifier);
        try {
            data.put("data", new JSONObject(moduleData.getString("data")));
        } catch (JSONException e) {
            Logger.tag(TAG).log("Unable to parse data from JSONObject: %s", moduleData);
        }

        if (config != null) {
            try {
                data.put("name", config.getName());
                data.put("identifier", config.getIdentifier());

                // The config data is re-parsed from its string form into a new org.json object
                // before it is nested, so a malformed value throws here and the catch below leaves
                // config_data out.
                JSONObject configDataObject = new JSONObject(config.getData().toString());
                data.put("config_data", configDataObject);
            } catch (JSONException e) {
                Logger.tag(TAG).log("Exception putting data: %s", e.getMessage());
            }
        }

        return data;
    }

    @JavascriptInterface
    public void getModuleInfo(String moduleName, String callbackId) {
        Logger.tag("Javascript").log("getModuleInfo. moduleName: %s", moduleName);

        // The module lookup uses the display name, not the identifier. An unknown name is reported
        // as {"module":null} rather than as an error.
        addCallback(CALLBACK_GET_MODULE_INFO, callbackId);

        // get the module
        SdkModuleConfig module = SdkModuleStore.INSTANCE.getModuleConfigForName(moduleName);

        // return data
        if (module == null) {
            postMessage(CALLBACK_GET_MODULE_INFO, "{\"module\":null}");
        } else {
            SdkModuleInfo moduleInfo = module.toModuleInfo();
            Gson gson = new Gson();
            // Gson serializes the SdkModuleInfo fields, and the result is wrapped under a "module"
            // key.
            postMessage(CALLBACK_GET_MODULE_INFO, "{\"module\":" + gson.toJson(moduleInfo) + "}");
        }
    }

    @Override
    public void onMessage(int callback, String msgString) {
        // The open-module path, reached through the WebViewExtension message route with a callback
        // id that was already registered. Invalid JSON gets the same missingRequiredParameters
        // reply as callModule.
        JSONObject jsonMsg = getJsonObjectFromString(msgString);
        if (jsonMsg == null) {
            postMessage(callback, "{\"error\": \"missingRequiredParameters\", \"executed\": \"false\", \"response\": \"null\"}");
            return;
        }

        String identifier = getIdentifier(jsonMsg);
        int vendorId = getVendorId(jsonMsg, identifier);

        // vendorId is added after getModuleData, so it sits next to data, name, identifier and
        // config_data in the object the module receives.
        JSONObject moduleData = getModuleData(identifier, jsonMsg);
        try {
            moduleData.put("vendorId", vendorId);
        } catch (JSONException e) {
            Logger.tag(TAG).log("Exception parsing JSON string: " + moduleData + "  --- Got exception: " + e.getMessage());
        }

        openModule(identifier, moduleData, callback);
    }

    /**
     * Open the native module.
     */
    public void openModule(String moduleID, JSONObject moduleData, int callback) {
        // All work is posted to the main looper, so starting the module and its error reply happen
        // on the UI thread, whichever thread called openModule.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            try {
                // The callback is registered before start() so that the activity result of the
                // launched module has a receiver. It converts that result into an
                // error/executed/response object for the caller's callback id.
                MainActivity.getInstance().registerUiModuleCallback(new UIModuleCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
                        JsonElement javascriptValue = null;
                        try {
                            if (data != null && data.getDataString() != null) {
                                javascriptValue = JsonParser.parseString(data.getDataString());
                            }
                        } catch (JsonParseException e) {
                            Logger.error(e);
                        }

                        JsonObject javascriptResponse = new JsonObject();
                        // getOpenModuleErrorMessage turns RESULT_OK into a null error and any
                        // other code into text, while executed is always true here.
                        javascriptResponse.addProperty("error", getOpenModuleErrorMessage(resultCode));
                        javascriptResponse.addProperty("executed", true);

                        if (javascriptValue != null) {
                            javascriptResponse.add("response", javascriptValue);
                        } else {
                            // Data that failed to parse as JSON is still passed on as the raw data
                            // string.
                            if(data != null && data.getDataString() != null) {
                                javascriptResponse.addProperty("response", data.getDataString());
                            }
                            else {
                                // With no result intent or no data string, the response field is
                                // set to JSON null.
                                javascriptResponse.add("response", null);
                            }
                        }
                        // Backslashes are doubled here just as in callModule's reply.
                        postMessage(callback, javascriptResponse.toString().replace("\\", "\\\\"));
                    }
                });

                //Start the UI Module
                SdkModuleStore.INSTANCE.getUIModule(moduleID).start(MainActivity.getInstance(), moduleData, 5);
            } catch (ClassCastException | ClassNotFoundException e) {
                // A module that cannot be found or cast produces an error using the localized
                // "module not found" string, with the exception message as the response.
                String errorMessage = "{\"error\": \"" + context.getString(R.string._t_mob_modules_module_not_found) + "\", \"executed\": \"false\", \"response\": \"" + e.getMessage() + "\"}";
                postMessage(callback, errorMessage);
            }
        });
    }

    /**
     * Helper method to return an error message based on the result code
     *
     * @param resultCode the activity result code
     * @return error message
     */
    private String getOpenModuleErrorMessage(int resultCode) {
        // Activity.RESULT_OK (-1) means success. RESULT_CANCELED (0) and every other code each get
        // a fixed message.
        switch (resultCode) {
            case Activity.RESULT_OK:
                return null;
            case Activity.RESULT_CANCELED:
                return "Module result canceled";
            default:
                return "Module returned unknown result";
        }
    }

    /**
     * Implemented for openModule and handed to MainActivity, which forwards the launched module's
     * activity result to it.
     */
    public interface UIModuleCallback {
        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    }
}
