package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * The content provider of the travel_destination table: the sync operations write to it and the
 * screens read it through DBProvider.
 */
public class TravelDestinationProvider extends DBProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://"
            + ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), TravelDestinationProvider.class)
            + "/" + OndotTables.TRAVEL_DESTINATION.getName());
}
