// Stand-in for Google's SafetyNet client (not served): attest fails, as with no Play services.
package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SafetyNetClient {
    public Task<SafetyNetApi.AttestationResponse> attest(byte[] nonce, String apiKey) {
        return Tasks.forException(new IllegalStateException("SafetyNet attestation service unavailable"));
    }
}
