/*
 * Reports whether the device has any rear-facing camera by scanning every camera ID from the
 * system camera service and returning at the first match. Any exception is reported to Bugsnag and
 * treated as no rear camera.
 */
package com.q2.app.core.utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.bugsnag.android.Bugsnag;

public class Camera {
    private static final String TAG = "Camera";

    public static Boolean hasBackCamera(Activity activity) {
        try {
            CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer cameraOrientation = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (cameraOrientation == CameraCharacteristics.LENS_FACING_BACK) {
                    return true;
                }
            }
        } catch (Exception e)  {
            Bugsnag.notify(e);
        }
        // Reached when the ID list was empty, no lens faced backward, or a lookup threw.
        return false;
    }
}
