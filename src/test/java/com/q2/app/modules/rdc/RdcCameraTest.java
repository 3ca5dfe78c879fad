package com.q2.app.modules.rdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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
 * The check camera: a captured side goes to the confirmation screen, and a confirmed side that
 * meets the requirement ends the capture with its image.
 */
@RunWith(RobolectricTestRunner.class)
public class RdcCameraTest {
    private static final String FRONT = "com.q2.module_interfaces.rdccamera.requiredcheckcapture.front_capture";

    @Test
    public void aConfirmedFrontEndsTheCaptureWithItsImage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RDCCameraActivity camera = Robolectric.buildActivity(RDCCameraActivity.class,
                RDCCameraActivity.getIntent(RuntimeEnvironment.getApplication(), FRONT)).setup().get();
        File front = camera.createOutputImageFile();
        Files.write(front.toPath(), new byte[] {1, 2, 3});

        camera.showConfirmImageView(new CapturedCheckImage(front, 0, false));
        Intent confirm = shadowOf(camera).getNextStartedActivity();
        assertEquals(CheckConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        CheckConfirmationActivity confirmation = Robolectric.buildActivity(CheckConfirmationActivity.class, confirm).setup().get();
        confirmation.findViewById(R.id.rdccamera_checkconfirm_confirm_button).performClick();
        assertTrue(confirmation.isFinishing());

        shadowOf(camera).receiveResult(confirm, Activity.RESULT_OK, shadowOf(confirmation).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(camera.isFinishing());
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals(front, result.getSerializableExtra("com.q2.module_interface.rdccamera.intentresultkeys.image_result_front"));
        assertNull(result.getSerializableExtra("com.q2.module_interface.rdccamera.intentresultkeys.image_result_back"));
        assertNull(result.getStringExtra("com.q2.module_interface.rdccamera.intentresultkeys.image_result_error_title"));
    }
}
