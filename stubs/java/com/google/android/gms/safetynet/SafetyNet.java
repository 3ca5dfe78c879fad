// Stand-in for Google's SafetyNet client library (not served by the registries this project
// reaches): the attestation service can't be reached, so each attestation fails.
package com.google.android.gms.safetynet;

import android.content.Context;

public final class SafetyNet {
    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient();
    }
}
