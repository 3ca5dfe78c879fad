// Stand-in for the RSA mobile SDK's facade (the SDK isn't served): the constants its collector
// reads.
package com.rsa.mobilesdk.sdk;

public class MobileAPI {
    /** The value of a datum that the app has no permission to read. */
    public static final String RESULT_NO_PERMISSIONS = "-1";
    public static boolean ENABLE_LOGS = false;
}
