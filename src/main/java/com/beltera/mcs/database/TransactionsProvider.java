package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * The content provider of the transactions table: the sync operations write to it and the
 * screens read it through DBProvider.
 */
public class TransactionsProvider extends DBProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://"
            + ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), TransactionsProvider.class)
            + "/" + OndotTables.TRANSACTIONS.getName());
}
