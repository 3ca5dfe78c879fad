/*
 * Passes a web page's request for image capture to a native capture activity, then returns the
 * captured images to that page. onMessage parses the JSON request, clears both slots of the static
 * storage array and remembers the caller's instance id. It then starts Camera2Activity for a
 * result, carrying the text and mode extras. The public storage array is never filled with bytes
 * in this class. handleResult reads its two slots, Base64-encodes them and replies to the id saved
 * by onMessage, so it only makes sense after an onMessage call.
 */
package com.q2.app.core.web;

import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.bugsnag.android.Bugsnag;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.q2.app.core.R;
import com.q2.app.core.mrdc.camera2.Camera2Activity;
import com.q2.module_interfaces.WebViewExtension;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraExtension extends WebViewExtension
{
    private static final String TAG = "CameraExtension";

    /**
     * Index 0 and index 1 are the only slots read. Being static, the array is shared by all
     * instances. processPreview nulls a slot once it has been encoded.
     */
    public static byte[][] storage = new byte[2][];
    private Fragment mFragment;
    private Gson gson = new Gson();
    /**
     * handleResult replies to this id, so a second request made before a result arrives takes over
     * the reply.
     */
    private int lastCallBack;

    public CameraExtension(Fragment fragment, WebView webView)
    {
        super("camera", webView);
        mFragment = fragment;
    }

    @Override
    public void onMessage(int instanceId, String input)
    {
        JsonParser parser = new JsonParser();
        // The cast requires the message to be a JSON object; any other JSON value throws
        // ClassCastException here.
        JsonObject inputAsJsonObj = (JsonObject) parser.parse(input);

        // Clearing both slots before the launch keeps images left over from an earlier capture out
        // of this request's reply.
        storage[0] = null;
        storage[1] = null;

        this.lastCallBack = instanceId;

        Intent intent = new Intent();
        intent.setClass(mFragment.getActivity(), Camera2Activity.class);

        // Custom help text is used only when forceUseHelpText is present and true; otherwise the
        // localized string resource is used. If forced with no helpText key, getData gives "".
        String helpText = inputAsJsonObj.has("forceUseHelpText")
                && inputAsJsonObj.get("forceUseHelpText").getAsBoolean()
                ? getData(inputAsJsonObj.get("helpText"))
                : mFragment.getString(R.string._t_mob_rdc_camera_help);
        intent.putExtra("helpText", helpText);
        // Unlike the text fields, oneAndDone and frontMode must be present: get returns null for a
        // missing key, and getAsBoolean on it throws.
        intent.putExtra("oneAndDone", inputAsJsonObj.get("oneAndDone").getAsBoolean());

        // Overlay values
        intent.putExtra("overlayTextFront", getData(inputAsJsonObj.get("overlayTextFront")));
        intent.putExtra("overlayTextBack", getData(inputAsJsonObj.get("overlayTextBack")));
        intent.putExtra("frontMode", inputAsJsonObj.get("frontMode").getAsBoolean());

        intent.putExtra("captureButtonTextFront", getData(inputAsJsonObj.get("captureButtonTextFront")));
        intent.putExtra("captureButtonTextBack", getData(inputAsJsonObj.get("captureButtonTextBack")));
        intent.putExtra("cancelButtonText", getData(inputAsJsonObj.get("cancelButtonText")));

        // Request code 22 identifies this launch when the fragment receives the activity result.
        mFragment.startActivityForResult(intent, 22);
    }

    /**
     * Maps an absent field to "" so that the string extras are never null.
     */
    private String getData(JsonElement input)
    {
        if (input == null)
        {
            return "";
        }
        else return input.getAsString();
    }

    /**
     *
     * @param cameraPreviewNumber   Index of the preview in storage
     * @return                      Base64 encoded string of the preview bytes, or "" if there is none
     */
    private String processPreview(int cameraPreviewNumber)
    {
        byte[] previewImageBytes = storage[cameraPreviewNumber];

        if (previewImageBytes == null)
        {
            return "";
        }

        // NO_WRAP keeps the Base64 text on one line, so it can sit inside a JSON string value
        // without line breaks.
        String base64String = new String(Base64.encode(previewImageBytes, Base64.NO_WRAP));
        // Nulling the slot after encoding means each image is delivered at most once.
        storage[cameraPreviewNumber] = null;

        return base64String;
    }

    /**
     * Slot 0 alone decides success. If it is empty, the page gets success false and no images.
     * Otherwise the array always has two entries, with "" for an empty slot 1, e.g. ["<base64>",
     * ""] when only one image exists. The success reply carries no success key.
     */
    public void handleResult()
    {
        if (storage[0] == null)
        {
            postMessage(lastCallBack, "{ \"success\": false, \"images\": []  }");
            return;
        }

        String json = "";
        JSONArray images = new JSONArray();
        images.put(processPreview(0));
        images.put(processPreview(1));

        try
        {
            json = new JSONObject()
                    .put("images", images)
                    .toString();

            postMessage(lastCallBack, json);
        }
        catch (JSONException e)
        {
            String message = "Exception creating JSON Object.  Trying to put images: " + e.getMessage();
            // If building the JSON fails, nothing is posted to the page; only the error report is
            // sent.
            Bugsnag.notify(e);
        }
    }
}
