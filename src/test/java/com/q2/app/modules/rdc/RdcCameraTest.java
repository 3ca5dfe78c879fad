package com.q2.app.modules.rdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.q2.q2_mrdc_camera.R;
import com.q2.q2_mrdc_camera.camera.RDCCameraActivity;
import com.q2.q2_mrdc_camera.checkconfirmation.CheckConfirmationActivity;
import com.q2.q2_mrdc_camera.models.CapturedCheckImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * The check camera: each captured side goes to the confirmation screen, and the capture ends with
 * the confirmed images once the required sides are there.
 */
@RunWith(RobolectricTestRunner.class)
public class RdcCameraTest {
    private static final String KEYS = "com.q2.module_interface.rdccamera.intentresultkeys.";
    private static final String REQUIRED = "com.q2.module_interfaces.rdccamera.requiredcheckcapture.";

    /**
     * The screen up to resumed, but not yet shown: the camera starts once the preview is attached,
     * and this machine has none, which would end the capture (see the last test).
     */
    private static RDCCameraActivity open(String required) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(RDCCameraActivity.class,
                RDCCameraActivity.getIntent(RuntimeEnvironment.getApplication(), required)).create().start().resume().get();
    }

    /** Hands the camera a captured side and answers its confirmation screen. */
    private static File capture(RDCCameraActivity camera, int side, int button) throws Exception {
        File image = File.createTempFile("check", ".jpg", camera.getRdcDir());
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        camera.showConfirmImageView(new CapturedCheckImage(image, side, false));
        Intent confirm = shadowOf(camera).getNextStartedActivity();
        assertEquals(CheckConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        CheckConfirmationActivity confirmation = Robolectric.buildActivity(CheckConfirmationActivity.class, confirm).setup().get();
        confirmation.findViewById(button).performClick();
        assertTrue(confirmation.isFinishing());
        shadowOf(camera).receiveResult(confirm, Activity.RESULT_OK, shadowOf(confirmation).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return image;
    }

    @Test
    public void aConfirmedFrontEndsTheCaptureWithItsImage() throws Exception {
        RDCCameraActivity camera = open(REQUIRED + "front_capture");
        File front = capture(camera, 0, R.id.rdccamera_checkconfirm_confirm_button);

        assertTrue(camera.isFinishing());
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals(front, result.getSerializableExtra(KEYS + "image_result_front"));
        assertNull(result.getSerializableExtra(KEYS + "image_result_back"));
        assertNull(result.getStringExtra(KEYS + "image_result_error_title"));
    }

    @Test
    public void bothSidesAreAskedForInTurnAndARetakenSideIsDropped() throws Exception {
        RDCCameraActivity camera = open(REQUIRED + "front_and_back_capture");
        File front = capture(camera, 0, R.id.rdccamera_checkconfirm_confirm_button);
        assertFalse(camera.isFinishing());
        assertEquals("Back of check", ((TextView) camera.findViewById(R.id.rdccamera_camera_header_text)).getText().toString());

        File blurred = capture(camera, 1, R.id.rdccamera_checkconfirm_retake_button);
        assertFalse(camera.isFinishing());
        for (long end = System.currentTimeMillis() + 5000; blurred.exists() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(blurred.exists());

        File back = capture(camera, 1, R.id.rdccamera_checkconfirm_confirm_button);
        assertTrue(camera.isFinishing());
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals(front, result.getSerializableExtra(KEYS + "image_result_front"));
        assertEquals(back, result.getSerializableExtra(KEYS + "image_result_back"));
    }

    @Test
    public void withoutTheCameraPermissionTheCaptureEndsWithItsError() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        RDCCameraActivity camera = Robolectric.buildActivity(RDCCameraActivity.class,
                RDCCameraActivity.getIntent(RuntimeEnvironment.getApplication(), REQUIRED + "front_capture")).create().get();

        assertTrue(camera.isFinishing());
        assertEquals("Camera access needed", shadowOf(camera).getResultIntent().getStringExtra(KEYS + "image_result_error_title"));
    }

    @Test
    public void aDeviceWithoutACameraEndsTheCaptureWithTheCameraError() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RDCCameraActivity camera = Robolectric.buildActivity(RDCCameraActivity.class,
                RDCCameraActivity.getIntent(RuntimeEnvironment.getApplication(), REQUIRED + "front_capture")).setup().get();
        for (long end = System.currentTimeMillis() + 10000; !camera.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(camera.isFinishing());
        assertEquals("Camera error", shadowOf(camera).getResultIntent().getStringExtra(KEYS + "image_result_error_title"));
    }
}
