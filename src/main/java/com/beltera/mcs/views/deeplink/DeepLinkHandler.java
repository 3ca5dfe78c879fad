package com.beltera.mcs.views.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.LoginActivity;

import java.util.List;

/**
 * Routes a deep link: to the app's own screen that handles the link, to the app home, or through
 * the login when there is no session.
 */
public final class DeepLinkHandler {

    private DeepLinkHandler() {
    }

    /**
     * Opens the screen of this app, other than the scheme entry itself, that handles the link.
     *
     * @return false when no such screen exists
     */
    public static boolean openUri(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(activity.getPackageName());
        List<ResolveInfo> handlers = activity.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo handler : handlers) {
            if (!handler.activityInfo.name.equals(SchemeActivity.class.getName())) {
                intent.setClassName(activity, handler.activityInfo.name);
                activity.startActivity(intent);
                return true;
            }
        }
        return false;
    }

    public static void navigateToAppHome(Activity activity) {
        activity.startActivity(OnDotAppUtils.getLandingPageIntent(activity));
    }

    /**
     * Starts the login, which leads to the landing page, keeping the link for after it.
     */
    public static void navigateToLandingPage(Activity activity, Intent intent) {
        Intent login = new Intent(activity, LoginActivity.class);
        login.setData(intent.getData());
        login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(login);
    }
}
