package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * The content provider of the alert_group_channel_mapping table: the sync operations write to it and the
 * screens read it through DBProvider.
 */
public class AlertGroupMappingProvider extends DBProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://"
            + ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), AlertGroupMappingProvider.class)
            + "/" + OndotTables.ALERT_GROUP_CHANNEL_MAPPING.getName());
}
