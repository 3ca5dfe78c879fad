package com.beltera.mcs.sdk.internal.utils;

import android.content.Context;

import com.beltera.mcs.model.MCSUserModel;

/**
 * Whether the move to the card processor's sign-in (UserMigrationSetup) was done for the subscriber.
 */
public class ProcessorMigrationUtility {

    private ProcessorMigrationUtility() {
    }

    public static boolean hasProcessorMigrationShownForSubscriber(Context context) {
        return MCSUserModel.getSharedInstance(context).isUserMigrated();
    }
}
