package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * The content provider of the subscriber_regions table: the sync operations write to it and the
 * screens read it through DBProvider.
 */
public class SubscriberRegionsProvider extends DBProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://"
            + ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), SubscriberRegionsProvider.class)
            + "/" + OndotTables.SUBSCRIBER_REGIONS.getName());
}
