/*
 * Builds the app's launcher dynamic shortcuts from the "footer" items in the bundled settings. A
 * "phone" item becomes a "callus" shortcut, and a "subpage" item whose path contains "branch"
 * becomes a "locations" shortcut. Each shortcut opens LauncherActivity with a "shortcut_action"
 * extra naming it. createShortcuts reports false when setting the shortcuts fails.
 */
package com.q2.app.core.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.q2.app.core.R;
import com.q2.app.core.models.DynamicItem;
import com.q2.app.core.ui.LauncherActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ShortCuts {

    private static final String TAG = "ShortCuts";

    /**
     * Creates launcher shortcuts from the footer items
     *
     * @param callingActivity activity calling this method
     */
    public static boolean createShortcuts(Activity callingActivity) {
        boolean result = true;
        // If the footer entry is missing or unreadable, getDynamicItems returns an empty array;
        // the empty list is still passed on and clears existing dynamic shortcuts.
        DynamicItem[] items = Settings.getInstance().getDynamicItems(callingActivity, "footer");
        final ArrayList<ShortcutInfo> shortcutInfoList = new ArrayList<>();
        for (DynamicItem item : items) {
            String curAction = item.getAction().toLowerCase();
            if (curAction.equalsIgnoreCase("phone")) {
                result = shortcutInfoList.add(getShortCut(callingActivity, item.getTitle(), R.drawable.ic_shortcut_callus, "callus"));
                if (!result) break;
            } else if (curAction.equalsIgnoreCase("subpage") && item.getPath().toLowerCase().contains("branch")) {
                result = shortcutInfoList.add(getShortCut(callingActivity, item.getTitle(), R.drawable.ic_shortcut_locations, "locations"));
                //Return if adding any shortcut fails
                if (!result) break;
            }
        }
        // The && means the shortcut manager is called only when every add above succeeded.
        return result && setShortcuts(callingActivity, shortcutInfoList);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
     */
    public static Intent getIntentToCallFI(final String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        return intent;
    }

    private static ShortcutInfo getShortCut(Activity callingActivity, String title, int iconResId, String action) {
        // An explicit intent to LauncherActivity; ShortcutInfo needs the intent to carry an
        // action, which ACTION_VIEW provides.
        Intent intent = new Intent(Intent.ACTION_VIEW, null, callingActivity, LauncherActivity.class);
        intent.putExtra("shortcut_action", action);
        // The action string serves as both the shortcut id and the extra, so two matching items of
        // the same kind share one id.
        return new ShortcutInfo.Builder(callingActivity, action)
                .setIntent(intent)
                .setIcon(Icon.createWithResource(callingActivity, iconResId))
                .setShortLabel(title)
                .setLongLabel(title)
                .build();
    }

    /**
     * Sets the dynamic shortcuts using the activity's shortcut manager
     *
     * @param callingActivity activity that called the method
     * @param shortcuts       the shortcuts to be set using the activity
     */
    private static boolean setShortcuts(Activity callingActivity, ArrayList<ShortcutInfo> shortcuts) {
        try {
            ShortcutManager shortcutManager = callingActivity.getSystemService(ShortcutManager.class);
            // setDynamicShortcuts replaces every dynamic shortcut the app already published with
            // this list; a null manager throws here and is reported as false.
            shortcutManager.setDynamicShortcuts(shortcuts);
            return true;
        } catch (NullPointerException e) {
            Bugsnag.leaveBreadcrumb("Exception setting shortcuts",
                    new HashMap<String, Object>() {{
                        put("message", e.getMessage());
                    }}, BreadcrumbType.ERROR);
            return false;
        }
    }


}
