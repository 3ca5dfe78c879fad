/*
 * Decides whether a URL path counts as a landing page. Any path containing "landingPage" does;
 * otherwise the path must contain the trimmed targetURLBase from settings and end with none of the
 * listed login, password, MFA and news suffixes.
 */
package com.q2.app.core.utils;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Web {
    private static final String TAG = Web.class.getSimpleName();

    public static boolean isLandingPage(String path, JSONObject settings) {
        try {

            if (path.contains("landingPage")) {
                return true;
            }
            else {
                // Trimmed so stray whitespace in settings doesn't stop the match; getString throws
                // JSONException when the key is absent.
                final String targetURLBase = settings.getString("targetURLBase").trim();
                // With targetURLBase "/app", "/app/accounts" gives true while "/app/mfa/targets"
                // gives false.
                return (path.contains(targetURLBase)
                    && !path.endsWith("interstitial")
                    && !path.endsWith("login")
                    && !path.endsWith("branches")
                    && !path.endsWith("newUserProfile")
                    && !path.endsWith("changePassword")
                    && !path.endsWith("resetPasswordUsername")
                    && !path.endsWith("passwordExpirationWarning")
                    && !path.endsWith("mfa/targets")
                    && !path.endsWith("mfa/entertarget")
                    && !path.endsWith("mfa/register")
                    && !path.endsWith("news")
                    && !path.endsWith("login/push/auth")
                );
            }
        }
        catch (JSONException e) {
            String msg="";
            msg += "Exception checking for landing page.  ";
            msg += "\n\tPath: " + path;
            msg += "\n\tSettings: " + settings.toString();
            msg += "\n\tException:" + e.getMessage();
            Bugsnag.leaveBreadcrumb("Exception checking for landing page", new HashMap<String, Object>() {{
                put("message", e.getMessage());
                put("path", path);
                put("settings", settings.toString());
            }} , BreadcrumbType.ERROR);
        }

        // Reached only after a JSONException, so a missing targetURLBase means not a landing page.
        return false;

    }
}
