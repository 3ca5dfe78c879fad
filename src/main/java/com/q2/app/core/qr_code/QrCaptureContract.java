/*
 * Defines the two-way contract for the scanning screen. The Presenter receives cancel and
 * lifecycle events and supplies the preview surface callback. The View handles permission prompts,
 * builds the detector and camera objects, draws or clears the outline and finishes the screen. The
 * two callback interfaces carry the asynchronous permission and settings-dialog answers back to
 * the presenter.
 */
package com.q2.app.core.qr_code;

import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.BarcodeDetector;

public interface QrCaptureContract {
    interface Presenter {
        void cancel();
        void resume();
        void pause();
        SurfaceHolder.Callback getPreviewSurfaceCallback();
    }

    interface View {
        void finishActivityWithResult(String value);
        void finishActivityWithFailure(int failureType);
        void finishActivity();
        void requestCameraPermission(PermissionRequestCallback permissionRequestCallback);
        boolean cameraPermissionGranted();
        void displayCameraSettingsDialog(CameraSettingsDialogCallback cameraSettingsDialogCallback);
        CameraSource.Builder getCameraSourceBuilder(BarcodeDetector detector);
        BarcodeDetector getBarcodeDetector(int types);
        void drawRectangle(Rect rect);
        void clearRectangle();
        void displaySuccessMsg(String barcodeValue);
    }

    interface PermissionRequestCallback {
        /**
         * The activity passes a computed boolean, so granted is never null when it comes from
         * there.
         */
        void permissionResult(Boolean granted);
    }

    interface CameraSettingsDialogCallback {
        void goToSettingsClicked();
        void cancelClicked();
    }


}
