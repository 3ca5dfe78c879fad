package com.q2.q2_mrdc_camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.q2.q2_mrdc_camera.R;

/**
 * Binds the message shown over the check frame, with its notification icon.
 */
public final class RdccameraCheckOverlayMessageBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView cameraNotificationImageView;
    @NonNull public final TextView checkOverlayMessage;

    private RdccameraCheckOverlayMessageBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView cameraNotificationImageView, @NonNull TextView checkOverlayMessage) {
        this.rootView = rootView;
        this.cameraNotificationImageView = cameraNotificationImageView;
        this.checkOverlayMessage = checkOverlayMessage;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RdccameraCheckOverlayMessageBinding bind(@NonNull View rootView) {
        ImageView cameraNotificationImageView = rootView.findViewById(R.id.camera_notification_image_view);
        TextView checkOverlayMessage = rootView.findViewById(R.id.check_overlay_message);
        if (cameraNotificationImageView == null || checkOverlayMessage == null) {
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(rootView.getId()));
        }
        return new RdccameraCheckOverlayMessageBinding((LinearLayout) rootView, cameraNotificationImageView, checkOverlayMessage);
    }
}
