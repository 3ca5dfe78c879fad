/*
 * Entry activity for incoming links. onCreate reads the intent's data URI and checks it with
 * hasDeepLinkParam. If the URI has the parameter, handleDeepLink stores it in
 * DeepLinkNavigationHelper, and when a session cookie exists and the app is running, it validates
 * the session before opening the link. Otherwise the user goes to the landing page. Each route
 * that completes ends with finish(), so the activity only forwards and never stays on screen
 * itself.
 */
package com.beltera.mcs.views.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.interfaces.OndotCheckSessionUtilListener;
import com.beltera.mcs.utils.DeepLinkNavigationHelper;
import com.beltera.mcs.utils.OndotCheckSessionUtil;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class SchemeActivity extends AppCompatActivity {

    /**
     * Key passed to StringDecoder.split to build the query parameter name that hasDeepLinkParam
     * looks for.
     */
    private static final int PARAM_INDEX_KEY = 51;

    /**
     * Static entry point used from the session callback; it runs routeIntent and catches
     * SchemeActivityException so the callback does not throw.
     */
    public static void routeIntentSafely(SchemeActivity activity, Intent intent) {
        try {
            activity.routeIntent(intent);
        } catch (SchemeActivityException e) {
            //no route by default
        }
    }

    /**
     * The URI goes into the shared DeepLinkNavigationHelper singleton before any routing.
     * Integer.parseInt("0") is always 0, so the navigation flag is always set.
     */
    private void handleDeepLink(final Uri uri) {
        DeepLinkNavigationHelper.getInstance().setDeepLinkUri(uri);
        if (Integer.parseInt("0") == 0) {
            DeepLinkNavigationHelper.getInstance().setDeepLinkNavigation(true);
        }
        // Check the session only when a cookie exists and the app is running
        if (!TextUtils.isEmpty(OndotAuthObject.getOndotCookie(this)) && MCSApplicationInstance.isAppRunning()) {
            // implicitly check session
            OndotCheckSessionUtil ondotCheckSessionUtil = new OndotCheckSessionUtil();
            // The listener picks the route: onError falls back to the landing page, and onSuccess
            // tries to open the stored URI itself.
            ondotCheckSessionUtil.checkSession(this, new OndotCheckSessionUtilListener() {

                @Override
                public void onError() {
                    try {
                        routeIntentSafely(SchemeActivity.this, getIntent());
                    } catch (SchemeActivityException e) {
                        //route not found
                    }
                }

                @Override
                public void onSuccess() {
                    try {
                        // True from openUri means the link was handled, so the helper's stored
                        // values are reset; false falls back to the app home, and both paths then
                        // finish.
                        if (DeepLinkHandler.openUri(SchemeActivity.this, uri)) {
                            // To reset any values if deep link is handled via openUri method
                            DeepLinkNavigationHelper.getInstance().resetValues(SchemeActivity.this);
                        } else {
                            DeepLinkHandler.navigateToAppHome(SchemeActivity.this);
                        }
                        SchemeActivity.this.finish();
                    } catch (SchemeActivityException e) {
                        //route not found
                    }
                }
            });
        } else {
            // push user to their landing screen instead
            routeIntent(getIntent());
        }
    }

    /**
     * If no route is found, the exception is caught before finish(), so the activity stays open.
     */
    private void routeIntent(Intent intent) {
        try {
            DeepLinkHandler.navigateToLandingPage(this, intent);
            finish();
        } catch (SchemeActivityException e) {
            //route not found
        }
    }

    /**
     * A null URI (intent without data) gives false. Otherwise the result is true only when the
     * parameter has a non-empty value, so a parameter given with an empty value counts as absent.
     */
    private boolean hasDeepLinkParam(Uri uri) {
        if (uri == null) {
            return false;
        }
        int seed = StringDecoder.split();
        String paramName = StringDecoder.split(seed * 2 % seed != 0
                ? StringDecryptor.equals(88, "")
                : "", PARAM_INDEX_KEY);
        return !TextUtils.isEmpty(uri.getQueryParameter(paramName)); // checks if the parameter is present or not
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data;
        // Integer.parseInt("0") is always 0, so data is always the intent's data URI, which may
        // itself be null.
        if (Integer.parseInt("0") != 0) {
            data = null;
        } else {
            data = getIntent().getData();
        }
        // Links without the parameter skip the session check and go straight to the landing route.
        if (hasDeepLinkParam(data)) {
            handleDeepLink(data);
        } else {
            // open the activity as default
            routeIntent(getIntent());
        }
    }

}
