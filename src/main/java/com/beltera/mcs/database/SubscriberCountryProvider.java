package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * The content provider of the subscriber_country table: the sync operations write to it and the
 * screens read it through DBProvider.
 */
public class SubscriberCountryProvider extends DBProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://"
            + ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), SubscriberCountryProvider.class)
            + "/" + OndotTables.SUBSCRIBER_COUNTRY.getName());
}
