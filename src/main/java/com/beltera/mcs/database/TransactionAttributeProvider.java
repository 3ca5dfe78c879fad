package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * The content provider of the transaction_attribute table: the sync operations write to it and the
 * screens read it through DBProvider.
 */
public class TransactionAttributeProvider extends DBProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://"
            + ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), TransactionAttributeProvider.class)
            + "/" + OndotTables.TRANSACTION_ATTRIBUTE.getName());
}
