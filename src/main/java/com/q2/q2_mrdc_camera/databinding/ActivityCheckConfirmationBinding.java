package com.q2.q2_mrdc_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.q2.q2_mrdc_camera.R;

/**
 * Binds the confirmation screen: the captured image and the confirm and retake buttons.
 */
public final class ActivityCheckConfirmationBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final Button rdccameraCheckconfirmConfirmButton;
    @NonNull public final ImageView rdccameraCheckconfirmPreviewImage;
    @NonNull public final Button rdccameraCheckconfirmRetakeButton;

    private ActivityCheckConfirmationBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
            @NonNull ImageView previewImage, @NonNull Button retakeButton) {
        this.rootView = rootView;
        this.rdccameraCheckconfirmConfirmButton = confirmButton;
        this.rdccameraCheckconfirmPreviewImage = previewImage;
        this.rdccameraCheckconfirmRetakeButton = retakeButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_check_confirmation, null, false));
    }

    @NonNull
    public static ActivityCheckConfirmationBinding bind(@NonNull View rootView) {
        Button confirmButton = rootView.findViewById(R.id.rdccamera_checkconfirm_confirm_button);
        ImageView previewImage = rootView.findViewById(R.id.rdccamera_checkconfirm_preview_image);
        Button retakeButton = rootView.findViewById(R.id.rdccamera_checkconfirm_retake_button);
        if (confirmButton == null || previewImage == null || retakeButton == null) {
            throw new NullPointerException("Missing required view in activity_check_confirmation");
        }
        return new ActivityCheckConfirmationBinding((LinearLayout) rootView, confirmButton, previewImage, retakeButton);
    }
}
