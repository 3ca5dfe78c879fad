package com.beltera.mcs.views.scancard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Starts a card scan with the OCR framework once the camera permission is granted, and hands the
 * scanned card back to the screen that asked for it.
 */
public class ScanCardManager {

    /** The request code of the scan activity (see DyScan). */
    private static final int SCAN_CARD_REQUEST_CODE = 1012;
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 1013;

    private final Context context;
    private final IOCRFramework ocrFramework;

    public ScanCardManager(Context context) {
        this.context = context;
        this.ocrFramework = new OCRFrameworkFactory().createOCRFramework();
    }

    public void scanCard() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            ocrFramework.scanCard(context);
        } else {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA},
                    CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    public boolean isScanCardActivityRequestCode(int requestCode) {
        return requestCode == SCAN_CARD_REQUEST_CODE;
    }

    public void handleOnActivityResult(int requestCode, Intent data, ICardDetailsDisplay cardDetailsDisplay) {
        ocrFramework.handleScanCardResult(requestCode, data, cardDetailsDisplay::displayCardDetails);
    }

    public void handleOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ocrFramework.scanCard(context);
        }
    }
}
