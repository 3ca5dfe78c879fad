/*
 * Signature pad events: drawing started, image bytes captured, close confirmation requested.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

public interface SignatureCaptureListener {

    void onSignatureDrawingBegins();
    void signatureCaptured(byte[] imageData);
    void showSignatureCloseConfirmation();
}
