package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * The content provider of the dynamic_links_page_structure table: the sync operations write to it and the
 * screens read it through DBProvider.
 */
public class DynamicLinksPageStructureProvider extends DBProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://"
            + ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), DynamicLinksPageStructureProvider.class)
            + "/" + OndotTables.DYNAMIC_LINKS_PAGE_STRUCTURE.getName());
}
