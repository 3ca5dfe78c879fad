/*
 * Joins a fixed list of JavaScript assets into one stream, in array order, so they can be read as
 * a single script. Each file is opened through the AssetManager. A file that fails to open is
 * reported to Bugsnag and skipped, so the result may hold fewer files. The SequenceInputStream
 * closes each part when it reaches that part's end.
 */
package com.q2.app.core.utils;

import android.content.res.AssetManager;

import com.bugsnag.android.Bugsnag;

import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.Enumeration;
import java.util.Vector;

public class JavascriptFileLoader {

    private static final String TAG = "JavascriptFileLoader";
    /**
     * Streams are joined in exactly this sequence, so each script's text follows the ones listed
     * before it.
     */
    private String[] javascriptFileNames = {
            // order IS important here
            "js/uuxintegration/uux-integration-adapter.js",
            "js/uuxintegration/mob-integration-controller.js",
            "js/uuxintegration/mctr-integration-controller.js",
            "js/uuxintegration/uux-integration-pre-440.js",
            "js/mob.js",
            "js/android-plugins.js"
    };

    private AssetManager assetManager;

    public JavascriptFileLoader(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    private InputStream openInputStream(String filename) {

        InputStream inputStream = null;

        try {
            inputStream = this.assetManager.open(filename);
        } catch (IOException e) {
            Bugsnag.notify(e);
        }
        return inputStream;
    }

    private Vector<InputStream> getInputStreamsForJavascriptAssets() {
        Vector<InputStream> inputStreams = new Vector<InputStream>();

        for (String filename : this.javascriptFileNames) {
            InputStream is = openInputStream(filename);
            if (is != null) {
                inputStreams.add(is);
            }
        }

        return inputStreams;
    }

    /**
     * If no asset opens, the returned stream is empty and its first read returns -1.
     */
    public InputStream getInputStreamForJavascriptAssets() {
        Vector<InputStream> v = getInputStreamsForJavascriptAssets();
        Enumeration<InputStream> e = v.elements();

        SequenceInputStream sis = new SequenceInputStream(e);
        return sis;
    }
}
