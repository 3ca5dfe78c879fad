package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * The content provider of the card_attribute table: the sync operations write to it and the
 * screens read it through DBProvider.
 */
public class CardAttributeProvider extends DBProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://"
            + ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), CardAttributeProvider.class)
            + "/" + OndotTables.CARD_ATTRIBUTE.getName());
}
