// Stand-in for the RSA mobile SDK's payload callback (the SDK isn't served).
package com.rsa.mobilesdk.sdk;

public interface CollectionModuleCallback {
    /** The collected payload, or null when it couldn't be built. */
    void onCollectionComplete(String payload);
}
