package com.beltera.mcs.database;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * Finds the authority under which the manifest registers a provider.
 */
public class ContentProviderUtility {

    /** @return the provider's authority in the manifest, or its class name (the manifest's choice) */
    public static String getAuthority(Context context, Class<?> providerClass) {
        if (context != null) {
            try {
                ProviderInfo info = context.getPackageManager().getProviderInfo(new ComponentName(context, providerClass), 0);
                return info.authority;
            } catch (PackageManager.NameNotFoundException e) {
                // not registered: the class name is the authority
            }
        }
        return providerClass.getName();
    }
}
