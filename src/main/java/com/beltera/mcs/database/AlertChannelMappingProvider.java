package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * The content provider of the alert_channel_mapping table: the sync operations write to it and the
 * screens read it through DBProvider.
 */
public class AlertChannelMappingProvider extends DBProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://"
            + ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), AlertChannelMappingProvider.class)
            + "/" + OndotTables.ALERT_CHANNEL_MAPPING.getName());
}
