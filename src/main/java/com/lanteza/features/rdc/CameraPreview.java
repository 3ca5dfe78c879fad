/*
 * Shows a live camera preview on this surface and takes one picture when asked. Construction opens
 * the back-facing camera and sets it up: preview format, preview and picture sizes, flash, focus
 * mode and rotation. The view then registers itself as its own surface callback. The surface
 * callbacks start the preview and, when the surface goes away, stop and release the camera.
 * startAutoFocus begins a capture: the autofocus callback takes a picture, and the picture
 * callback stores the bytes in MainApplication and hands control back to the activity. The
 * focusing flag and MainApplication's static preview size, picture size and picture data are the
 * state shared between these steps.
 */
package com.lanteza.features.rdc;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;


import com.lanteza.MainApplication;
import com.lanteza.SafeCallException;
import com.lanteza.StringDecoder;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * True from startAutoFocus until the picture arrives or the surface is destroyed, so repeated
     * taps cannot start a second capture while one is in flight.
     */
    private boolean focusing;

    /**
     * Set by casting the constructor's context, so this view only works inside a CameraActivity;
     * any other context throws ClassCastException during construction.
     */
    private CameraActivity activity;

    /**
     * Null until openCamera succeeds, and null again after surfaceDestroyed releases it.
     */
    private Camera camera;

    private SurfaceHolder holder;

    /**
     * Set only when openCamera selects NV21 as the preview format; read before capture.
     */
    private boolean nv21Supported;

    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override // android.hardware.Camera.AutoFocusCallback
        public void onAutoFocus(boolean success, Camera camera) {
            try {
                if (CameraPreview.this.nv21Supported) {
                    // The success flag is ignored, so a picture is taken even when focusing
                    // failed.
                    CameraPreview.this.camera.setPreviewCallback(null);
                }
                // The callback is passed in the JPEG slot of takePicture, so data arrives as JPEG
                // bytes; there are no shutter or raw callbacks.
                camera.takePicture(null, null, pictureCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override // android.hardware.Camera.PictureCallback
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                // The activity reads the capture from this static field inside returnCapture.
                MainApplication.pictureData = data;
                // Cleared before handing control back, so the next startAutoFocus can begin a new
                // capture.
                setFocusing(false);
                CameraPreview.this.activity.returnCapture();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Every constructor calls init, so the camera is opened as soon as the view is inflated.
     */
    public CameraPreview(Context context) {
        super(context);
        init(context);
    }

    public CameraPreview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public CameraPreview(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    /**
     * Returns the index of the first camera whose facing is 0 (back); with front at 0 and back at
     * 1 it returns 1. If no back camera is found it falls back to 0.
     */
    private final int findBackCameraId() {
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == 0) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Orders sizes by descending width, then descending height: 1920x1080 sorts before 1280x720,
     * and 1280x960 before 1280x720.
     */
    private class SizeComparator implements Comparator {
        @Override // java.util.Comparator
        public int compare(Object obj, Object obj2) {
            try {
                return compareSizes((Camera.Size) obj, (Camera.Size) obj2);
            } catch (SafeCallException unused) {
                return 0;
            }
        }

        private SizeComparator() {
        }

        public int compareSizes(Camera.Size left, Camera.Size right) {
            try {
                // Subtracting left from right, not right from left, is what makes the order
                // descending.
                int first = right.width - left.width;
                if (first != 0) {
                    return first;
                } else {
                    return right.height - left.height;
                }
            } catch (SafeCallException unused) {
                return 0;
            }
        }
    }

    /**
     * The holder must be bound before startPreview so frames have a target; this is a no-op while
     * the camera is closed.
     */
    private final void startPreview() {
        try {
            if (this.camera != null) {
                this.camera.setPreviewDisplay(this.holder);
                this.camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void setFocusing(boolean value) {
        try {
            this.focusing = value;
        } catch (SafeCallException unused) {
        }
    }

    /**
     * Combines the display rotation (0–3, mapped to 0/90/180/270 degrees) with the sensor
     * orientation to get the clockwise degrees used for both the display and the saved JPEG.
     */
    private final int getDisplayOrientation(Activity activity, int cameraId) {
        int step;
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            if (Integer.parseInt("0") != 0) {
                step = 4;
            } else {
                Camera.getCameraInfo(cameraId, cameraInfo);
                step = 14;
            }
            int rotation = (step != 0 ? activity.getWindowManager().getDefaultDisplay() : null).getRotation();
            int offset = 0;
            int modulus = 256;
            int degrees = 90;
            switch (rotation) {
                case 1:
                    break;
                case 2:
                    degrees = 180;
                    break;
                case 3:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
                    break;
            }
            if (cameraInfo.facing == 1) {
                // front camera: compensate for the mirror
                int frontOrientation = cameraInfo.orientation;
                if (Integer.parseInt("0") != 0) {
                    frontOrientation = 1;
                } else {
                    frontOrientation += degrees;
                    modulus = 360;
                }
                // Example: front sensor 270, rotation 0 gives (360 - 270 % 360) % 360 = 90.
                return (modulus - (frontOrientation % modulus)) % 360;
            }
            int backOrientation = cameraInfo.orientation;
            if (Integer.parseInt("0") == 0) {
                backOrientation -= degrees;
                offset = 360;
            }
            // Example: back sensor 90, rotation 0 gives 90; at rotation 1 (90 degrees) it gives (0
            // + 360) % 360 = 0.
            return (backOrientation + offset) % 360;
        } catch (SafeCallException unused) {
            return 0;
        }
    }

    private final void init(Context context) {
        this.activity = (CameraActivity) context;
        this.focusing = false;
        this.nv21Supported = false;
        // Opening here means surfaceCreated normally finds the camera ready and only has to start
        // the preview.
        openCamera();
        this.focusing = false;
        this.holder = getHolder();
        this.holder.addCallback(this);
        // SURFACE_TYPE_PUSH_BUFFERS
        this.holder.setType(3);
    }

    /**
     * Returns early if a camera is already open. Settings are collected in p and applied only by
     * the final setParameters, so an exception partway through leaves the opened camera on its
     * defaults.
     */
    private final void openCamera() {
        if (this.camera != null) {
            return;
        }
        try {
            int cameraId = findBackCameraId();
            this.camera = Camera.open(cameraId);
            Camera.Parameters p = this.camera.getParameters();
            List<Integer> formats = p.getSupportedPreviewFormats();

            if (formats.contains(ImageFormat.NV21)) {
                p.setPreviewFormat(ImageFormat.NV21);
                this.nv21Supported = true;
            }

            // The smaller screen side becomes min and the larger becomes max, so the size test
            // works the same in portrait and landscape.
            int min = MainApplication.getScreenWidth(this.activity);
            int max = MainApplication.getScreenHeight(this.activity);
            if (min >= max) {
                int swap = min;
                min = max;
                max = swap;
            }
            // After the descending sort, the first size that fits is the largest one whose width
            // is within the long side and whose height is within 1% over the short side. Example:
            // screen 1080x2340 accepts 1920x1080 (1080 ≤ 1090.8) but rejects 2560x1440. If nothing
            // fits, the camera's default preview size stays and previewSize is not set here.
            List supportedPreviewSizes = p.getSupportedPreviewSizes();
            if (supportedPreviewSizes != null) {
                Collections.sort(supportedPreviewSizes, new SizeComparator());
                Iterator it = supportedPreviewSizes.iterator();
                while (it.hasNext()) {
                    Camera.Size supportedSize = (Camera.Size) it.next();
                    if (supportedSize.width <= max && ((double) supportedSize.height) <= ((double) min) * 1.01d) {
                        p.setPreviewSize(supportedSize.width, supportedSize.height);
                        MainApplication.previewSize = p.getPreviewSize();
                        break;
                    }
                }
            }
            // Takes the first listed picture size whose ratio matches the preview, compared by
            // cross-multiplying to avoid fractions: 4000x2250 against 1920x1080 gives 4000·1080 =
            // 2250·1920. This list is not sorted.
            List<Camera.Size> supportedPictureSizes = p.getSupportedPictureSizes();
            if (supportedPictureSizes != null) {
                Iterator<Camera.Size> it2 = supportedPictureSizes.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Camera.Size supportedPictureSize = (Camera.Size) it2.next();
                    // picture size with the same aspect ratio as the preview
                    if (supportedPictureSize.width * p.getPreviewSize().height == supportedPictureSize.height * p.getPreviewSize().width) {
                        p.setPictureSize(supportedPictureSize.width, supportedPictureSize.height);
                        break;
                    }
                }
            }
            // Recorded even when no ratio matched, in which case it is the camera's default
            // picture size.
            MainApplication.pictureSize = p.getPictureSize();

            // Flash and focus modes are set only when the camera reports them as supported. For
            // focus, the candidates are tried in order and the first supported one wins.
            List<String> flashModes = p.getSupportedFlashModes();
            if (flashModes != null) {
                if (flashModes.contains(StringDecoder.concat(31, "pfg"))) {
                    p.setFlashMode(StringDecoder.endsWith("j`a", 5));
                }
            }
            List<String> focusModes = p.getSupportedFocusModes();
            if (focusModes != null) {
                if (focusModes.contains(StringDecoder.concat(-5, "833*6ntmvw(vnk}\u007fyi"))) {
                    p.setFocusMode(StringDecoder.endsWith("ehf}ceyb{|=a{p``dr", 6));
                } else if (focusModes.contains(StringDecoder.endsWith("l{{\u007f", 45))) {
                    p.setFocusMode(StringDecoder.concat(100, "%02("));
                } else if (focusModes.contains(StringDecoder.endsWith("589)3", 88))) {
                    p.setFocusMode(StringDecoder.concat(3, "nefth"));
                }
            }
            // The same angle rotates both the on-screen preview and the saved picture.
            int orientation = getDisplayOrientation(this.activity, cameraId);
            p.setRotation(orientation);
            this.camera.setDisplayOrientation(orientation);
            this.camera.setParameters(p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignored while a capture is pending. Any exception, including a closed camera, is swallowed.
     */
    public final void startAutoFocus() {
        try {
            if (!this.focusing) {
                this.focusing = true;
                this.camera.autoFocus(this.autoFocusCallback);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * The measure specs are ignored: the view sizes itself to the chosen preview size, or to the
     * screen before one is known.
     */
    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        if (MainApplication.previewSize != null) {
            width = MainApplication.previewSize.width;
            height = MainApplication.previewSize.height;
        } else {
            width = MainApplication.getScreenWidth(this.activity);
            height = MainApplication.getScreenHeight(this.activity);
        }
        setMeasuredDimension(width, height);
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        try {
            // Stores the camera's actual preview size before starting, since the size picked in
            // openCamera may not have been set.
            MainApplication.previewSize = this.camera.getParameters().getPreviewSize();
            startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // After a destroy-and-recreate the camera is reopened here; the preview then starts from
        // surfaceChanged, which follows surfaceCreated.
        if (this.camera != null) {
            startPreview();
        } else {
            openCamera();
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Releases the camera for other users, and resets camera and focusing so a later
        // surfaceCreated can reopen it and allow a new capture.
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
            this.focusing = false;
        }
    }
}
