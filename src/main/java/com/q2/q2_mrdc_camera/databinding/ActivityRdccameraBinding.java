package com.q2.q2_mrdc_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.q2.q2_mrdc_camera.R;
import com.q2.q2_mrdc_camera.widgets.TapToFocusPreviewView;

/**
 * Binds the check camera screen: the preview, its header, the overlay message and the help and
 * cancel buttons.
 */
public final class ActivityRdccameraBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final Button rdccameraCameraCancelButton;
    @NonNull public final RdccameraCheckOverlayMessageBinding rdccameraCameraCheckOverlayMessageGroup;
    @NonNull public final TextView rdccameraCameraHeaderText;
    @NonNull public final Button rdccameraCameraHelpButton;
    @NonNull public final TapToFocusPreviewView rdccameraCameraTapToFocusPreviewView;

    private ActivityRdccameraBinding(@NonNull FrameLayout rootView, @NonNull Button cancelButton,
            @NonNull RdccameraCheckOverlayMessageBinding overlayMessageGroup, @NonNull TextView headerText,
            @NonNull Button helpButton, @NonNull TapToFocusPreviewView tapToFocusPreviewView) {
        this.rootView = rootView;
        this.rdccameraCameraCancelButton = cancelButton;
        this.rdccameraCameraCheckOverlayMessageGroup = overlayMessageGroup;
        this.rdccameraCameraHeaderText = headerText;
        this.rdccameraCameraHelpButton = helpButton;
        this.rdccameraCameraTapToFocusPreviewView = tapToFocusPreviewView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRdccameraBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_rdccamera, null, false));
    }

    @NonNull
    public static ActivityRdccameraBinding bind(@NonNull View rootView) {
        Button cancelButton = rootView.findViewById(R.id.rdccamera_camera_cancel_button);
        View overlayMessageGroup = rootView.findViewById(R.id.rdccamera_camera_check_overlay_message_group);
        TextView headerText = rootView.findViewById(R.id.rdccamera_camera_header_text);
        Button helpButton = rootView.findViewById(R.id.rdccamera_camera_help_button);
        TapToFocusPreviewView previewView = rootView.findViewById(R.id.rdccamera_camera_tap_to_focus_preview_view);
        if (cancelButton == null || overlayMessageGroup == null || headerText == null || helpButton == null || previewView == null) {
            throw new NullPointerException("Missing required view in activity_rdccamera");
        }
        return new ActivityRdccameraBinding((FrameLayout) rootView, cancelButton,
                RdccameraCheckOverlayMessageBinding.bind(overlayMessageGroup), headerText, helpButton, previewView);
    }
}
