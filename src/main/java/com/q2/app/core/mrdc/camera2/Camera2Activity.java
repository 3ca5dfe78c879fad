/*
 * Runs a full-screen capture screen for the first back-facing camera: it shows a live preview on a
 * TextureView and, when onClick is invoked, drives autofocus and auto-exposure before taking a
 * still whose bytes are stored in CameraExtension.storage. Opening starts in onResume or when the
 * preview surface becomes available, goes through the CameraDevice state callback into
 * createPreviewSession, and ends with a repeating preview request. The camera, session and reader
 * callbacks are posted to one background HandlerThread. The capture listener moves cameraState
 * through focus lock and precapture until captureStillPicture fires; the image listener then
 * stores the bytes and either finishes with RESULT_OK or, in two-capture runs, switches from front
 * mode to back mode and resumes preview for a second shot. A one-permit semaphore is shared by
 * open, session setup and close, and static accessors let the anonymous callbacks reach private
 * state.
 */
package com.q2.app.core.mrdc.camera2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bugsnag.android.Bugsnag;
import com.q2.app.core.R;
import com.q2.app.core.views.Camera2PreviewView;
import com.q2.app.core.web.CameraExtension;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;

public class Camera2Activity extends Activity {
    public static final int CAMERA_REQUEST = 22;

    /**
     * Passed as JPEG_QUALITY for the still, on the 1 to 100 scale that key uses.
     */
    private static final int FINAL_IMAGE_COMPRESSION = 30;
    /**
     * Upper bounds for the chosen capture size: getImageCaptureSize skips any camera size wider
     * than 1600 or taller than 1200.
     */
    private static final int FINAL_IMAGE_HEIGHT = 1200;
    private static final int FINAL_IMAGE_WIDTH = 1600;
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 1;
    private static final int STATE_PICTURE_TAKEN = 4;
    private static final int STATE_PREVIEW = 0;
    private static final int STATE_WAITING_LOCK = 1;
    private static final int STATE_WAITING_NON_PRECAPTURE = 3;
    private static final int STATE_WAITING_PRECAPTURE = 2;
    private static final String TAG = "Camera2Activity";
    private Camera2PreviewView camera2PreviewView;
    private Handler cameraBackgroundHandler;
    private HandlerThread cameraBackgroundThread;
    private CaptureRequest.Builder cameraCaptureRequestBuilder;
    private CameraCaptureSession cameraCaptureSession;
    private CameraDevice cameraDevice;
    private String cameraId;
    private ImageReader cameraImageReader;
    private CameraManager cameraManager;
    private Button captureButton;
    private Size imageCaptureSize;
    /**
     * True while the first of two captures is pending; it starts from the frontMode extra and the
     * image listener clears it after that capture.
     */
    private boolean isFrontMode;
    /**
     * When true, the first stored image ends the activity instead of switching to back mode.
     */
    private boolean oneAndDone;
    /**
     * One permit shared by open, session setup and close; openCamera takes it and
     * cameraStateCallback gives it back when the open succeeds, errors or disconnects.
     */
    private Semaphore cameraOpenCloseLock = new Semaphore(1);
    /**
     * Read by the capture listener on the background thread and written there and by
     * startAutoFocus, so it selects how each capture result is handled.
     */
    private int cameraState = STATE_PREVIEW;
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        // Maps display rotation (0 to 3, as returned by getRotation) to JPEG_ORIENTATION in
        // degrees; for example rotation 1 gives 0 and rotation 0 gives 90.
        ORIENTATIONS.append(0, 90);
        ORIENTATIONS.append(1, 0);
        ORIENTATIONS.append(2, 270);
        ORIENTATIONS.append(3, 180);
    }

    /**
     * Installed only when onResume finds the preview surface not yet available; it opens the
     * camera once the surface exists.
     */
    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            new StringBuilder().append("onSurfaceTextureAvailable: width: ").append(Integer.toString(width))
                    .append(" height: ")
                    .append(Integer.toString(height));
            Camera2Activity.requestOpenCamera(Camera2Activity.this);
        }

        // Closing here stops the camera before the surface it draws to goes away; returning true
        // lets the view release the SurfaceTexture itself.
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            Camera2Activity.requestCloseCamera(Camera2Activity.this);
            return true;
        }

        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            new StringBuilder().append("onSurfaceTextureSizeChanged: width: ").append(Integer.toString(width))
                    .append(" height: ")
                    .append(Integer.toString(height));
            // A new view size needs a new transform and a preview rebuilt on the surface, so an
            // open camera is closed and reopened; with cameraId still null nothing was set up, so
            // the close is skipped.
            Camera2Activity.requestTransformImage(Camera2Activity.this, width, height);
            if (Camera2Activity.getCameraId(Camera2Activity.this) != null) {
                Camera2Activity.requestCloseCamera(Camera2Activity.this);
            }

            Camera2Activity.requestOpenCamera(Camera2Activity.this);
        }

        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    /**
     * These callbacks arrive on cameraBackgroundHandler, as passed to CameraManager.openCamera.
     */
    private final CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        public void onClosed(@NonNull CameraDevice camera) {
            // Clearing the device makes createPreviewSession and the onConfigured check treat the
            // camera as gone.
            Camera2Activity.setCameraDevice(Camera2Activity.this, null);
            super.onClosed(camera);
        }

        public void onDisconnected(@NonNull CameraDevice camera) {
            // The permit taken in openCamera is released before closeCamera, which acquires it
            // again and would otherwise block on the single permit.
            Camera2Activity.getCameraOpenCloseLock(Camera2Activity.this).release();
            Camera2Activity.requestCloseCamera(Camera2Activity.this);
            Camera2Activity.setCameraDevice(Camera2Activity.this,
                    null
            );
        }

        public void onError(@NonNull CameraDevice cameraDevice, int error) {
            new StringBuilder().append("cameraStateCallback onError called with error: ").append(Integer.toString(error));
            Camera2Activity.getCameraOpenCloseLock(Camera2Activity.this).release();
            Camera2Activity.requestCloseCamera(Camera2Activity.this);
            Camera2Activity.setCameraDevice(Camera2Activity.this,
                    null
            );
        }

        public void onOpened(@NonNull CameraDevice camera) {
            // The device is stored before the preview session is requested, because
            // createPreviewSession opens the camera again when cameraDevice is null.
            Camera2Activity.getCameraOpenCloseLock(Camera2Activity.this).release();
            Camera2Activity.setCameraDevice(Camera2Activity.this, camera);
            Camera2Activity.requestPreviewSession(Camera2Activity.this);
        }
    };

    /**
     * Receives results for the repeating preview and the one-off trigger requests; partial and
     * complete results both go through process, so the state can advance on a partial result.
     */
    private final CameraCaptureSession.CaptureCallback captureListener = new CameraCaptureSession.CaptureCallback() {

        // Steps through the capture states: 0 preview, 1 waiting for focus lock, 2 waiting for
        // precapture to start, 3 waiting for precapture to end, 4 picture taken.
        private void process(CaptureResult partialResults) {
            switch (Camera2Activity.getCameraState(Camera2Activity.this)) {
                case STATE_PREVIEW:
                    break;
                case STATE_WAITING_LOCK:
                    Integer afState = partialResults.get(CaptureResult.CONTROL_AF_STATE);

                    // A missing AF state restarts the trigger, which sets the state back to
                    // waiting for lock.
                    if (afState == null) {
                        Camera2Activity.requestAutoFocus(Camera2Activity.this);
                    } else if (afState.intValue() == CameraMetadata.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                        // AF has not worked, so just request another one
                        Camera2Activity.requestAutoFocus(Camera2Activity.this);
                    } else if (afState.intValue() == CameraMetadata.CONTROL_AF_STATE_PASSIVE_FOCUSED
                            || afState.intValue() == CameraMetadata.CONTROL_AF_STATE_FOCUSED_LOCKED) {
                        // AF worked
                        transitionFromFocusLock(partialResults);
                    } else {
                        new StringBuilder().append("Camera auto focus is in unexpected state: ").append(Integer.toString(afState
                                .intValue())
                        );
                        // Any other AF state, such as a scan still in progress, moves on to
                        // exposure handling instead of waiting.
                        transitionFromFocusLock(partialResults);
                    }
                    break;
                case STATE_WAITING_PRECAPTURE:
                    Integer aeState = partialResults.get(CaptureResult.CONTROL_AE_STATE);

                    // No state, or any of these three, means the precapture trigger has taken
                    // effect, so the next step waits for it to finish.
                    if (aeState == null || aeState.intValue() == CaptureResult.CONTROL_AE_STATE_PRECAPTURE
                            || aeState.intValue() == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED
                            || aeState.intValue() == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                        Camera2Activity.setCameraState(Camera2Activity.this, STATE_WAITING_NON_PRECAPTURE
                        );
                    }
                    break;
                case STATE_WAITING_NON_PRECAPTURE:
                    Integer aE = partialResults.get(CaptureResult.CONTROL_AE_STATE);
                    new StringBuilder().append("Capture Callback STATE_WAITING_NON_PRECAPTURE AE State: ").append(String
                            .valueOf(aE)
                    );

                    // The still is taken once exposure leaves the precapture state or reports no state.
                    if (aE == null || aE.intValue() != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                        Camera2Activity.runStillCapture(Camera2Activity.this);
                    }
                    break;
                default:
                    new StringBuilder().append("Camera in unexpected state: ").append(Integer.toString(Camera2Activity.getCameraState(
                            Camera2Activity.this)));
                    break;
            }

            return;
        }

        // Skips precapture when exposure is already converged or unreported; otherwise the
        // precapture trigger runs and the state moves to 2.
        private void transitionFromFocusLock(CaptureResult result) {
            Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
            if (aeState == null || aeState.intValue() == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                Camera2Activity.runStillCapture(Camera2Activity.this);
            } else {
                Camera2Activity.requestPrecapture(Camera2Activity.this);
            }
        }

        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                       @NonNull TotalCaptureResult result
        ) {
            process(result);
        }

        public void onCaptureProgressed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                        @NonNull CaptureResult partialResult
        ) {
            process(partialResult);
        }
    };

    private void captureStillPicture() {
        // State 4 is set first, so later results reaching process fall to its default case and
        // cannot start a second still.
        cameraState = STATE_PICTURE_TAKEN;

        try {
            CameraDevice cameraDev = cameraDevice;
            if (cameraDev == null) return;
            CaptureRequest.Builder captureBuilder = cameraDev.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // Only the image reader is a target, so the still bytes reach imageReaderListener and
            // none go to the preview.
            captureBuilder.addTarget(cameraImageReader.getSurface());

            captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            captureBuilder.set(CaptureRequest.JPEG_QUALITY, (byte) FINAL_IMAGE_COMPRESSION);

            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            // Example: a display at rotation 0 gets JPEG_ORIENTATION 90 from ORIENTATIONS.
            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, (ORIENTATIONS.get(rotation)));

            CameraCaptureSession.CaptureCallback CaptureCallback
                    = new CameraCaptureSession.CaptureCallback() {
                public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                               @NonNull TotalCaptureResult result
                ) {
                    Camera2Activity.setCameraState(Camera2Activity.this,
                            STATE_PICTURE_TAKEN
                    );
                }
            };

            // The repeating preview is stopped and pending requests are dropped before the single
            // still request is sent.
            cameraCaptureSession.stopRepeating();
            cameraCaptureSession.abortCaptures();

            CameraCaptureSession session = cameraCaptureSession;
            CaptureRequest captureRequest = captureBuilder.build();
            // A null handler makes the session deliver this callback on the calling thread's
            // looper, which here is the background thread running process.
            Handler handler = null;

            session.capture(captureRequest, CaptureCallback, handler);
            return;
        } catch (CameraAccessException err) {
            new StringBuilder().append("CameraAccessException in captureStillPicture: ").append(err.getMessage());
            return;
        }

    }

    /**
     * Checks the handler, which openBackgroundThread sets together with the thread; quitSafely
     * lets already-queued messages run and join waits for the thread to end unless interrupted.
     */
    private void closeBackgroundThread() {
        if (cameraBackgroundHandler != null) {
            cameraBackgroundThread.quitSafely();
            try {
                cameraBackgroundThread.join();
            } catch (InterruptedException e) {
                new StringBuilder().append("Exception joining background thread: ").append(e.getMessage());
            }
            cameraBackgroundThread = null;
            cameraBackgroundHandler = null;
        }
    }

    private void closeCamera() {
        try {
            // Blocks until the permit is free, so a close waits for an open or session setup that
            // holds it; the teardown in finally runs even if the wait is interrupted.
            cameraOpenCloseLock.acquire();
        } catch (InterruptedException e) {
            new StringBuilder().append("Exception acquiring camera lock while closing camera: ").append(e.getMessage());
        } finally {
            // Session, then device, then reader: the session closes before its device, and each
            // field is nulled so createPreviewSession and getImageReader build new ones on the
            // next open.
            if (cameraCaptureSession != null) {

                try {
                    cameraCaptureSession.abortCaptures();
                } catch (CameraAccessException err) {
                    new StringBuilder().append("Exception closing camera: ").append(err.getMessage());
                }

                cameraCaptureSession.close();
                cameraCaptureSession = null;
            }

            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }

            if (cameraImageReader != null) {
                cameraImageReader.close();
                cameraImageReader = null;
            }

            cameraOpenCloseLock.release();
        }

    }

    private void createPreviewSession() {
        try {

            // Waits up to 2.5 seconds for the permit and carries on after the wait either way; the
            // finally block releases it.
            cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS);

            if (cameraId == null || imageCaptureSize == null) {
                setUpCamera();
            }

            if (cameraDevice != null) {

                // The reader is kept while it exists; closeCamera nulls it, so a reopened camera
                // gets a new one sized to imageCaptureSize.
                if (cameraImageReader == null) {
                    cameraImageReader = getImageReader();
                }

                SurfaceTexture texture = camera2PreviewView.getSurfaceTexture();
                Surface previewLayer = new Surface(texture);

                // The preview request targets only the preview surface; the session below lists
                // both surfaces so the still request can later target the reader.
                cameraCaptureRequestBuilder = cameraDevice.createCaptureRequest(1);

                cameraCaptureRequestBuilder.addTarget(previewLayer);

                cameraDevice.createCaptureSession(Arrays.asList(previewLayer, cameraImageReader
                        .getSurface()), new CameraCaptureSession.StateCallback() {

                    public void onClosed(@NonNull CameraCaptureSession cameraCaptureSession) {
                        super.onClosed(cameraCaptureSession);
                    }

                    public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    }

                    // Runs on the background handler; the device check drops a session whose
                    // camera was closed or replaced while it was configuring.
                    public void onConfigured(@NonNull CameraCaptureSession session) {
                        try {
                            Camera2Activity.getCameraOpenCloseLock(Camera2Activity.this).tryAcquire(2500, TimeUnit.MILLISECONDS);

                            if (Camera2Activity.getCameraDevice(Camera2Activity.this) != null && session.getDevice() == Camera2Activity.getCameraDevice(
                                            Camera2Activity.this
                                    )) {
                                Camera2Activity.setCameraCaptureSession(
                                        Camera2Activity.this, session
                                );

                                try {
                                    // This builder is kept in cameraCaptureRequestBuilder and
                                    // reused by the trigger requests, so values set here stay in
                                    // every later request built from it unless overwritten.
                                    Camera2Activity.getCameraCaptureRequestBuilder(Camera2Activity.this).set(CaptureRequest
                                            .CONTROL_AF_TRIGGER, 2
                                    );

                                    Camera2Activity.getCameraCaptureRequestBuilder(Camera2Activity.this).set(CaptureRequest
                                            .CONTROL_AF_MODE, 4
                                    );

                                    CaptureRequest request = Camera2Activity.getCameraCaptureRequestBuilder(Camera2Activity.this)
                                            .build();
                                    CameraCaptureSession.CaptureCallback captureCallback = Camera2Activity.getCaptureListener
                                            (Camera2Activity.this);
                                    Handler cameraBackgroundHandler = Camera2Activity.getCameraBackgroundHandler(Camera2Activity.this);

                                    session.setRepeatingRequest(request, captureCallback, cameraBackgroundHandler
                                    );

                                    return;
                                } catch (CameraAccessException e) {
                                    new StringBuilder().append("Camera Access Exception: ").append(e.getMessage());
                                }

                            }

                        } catch (InterruptedException e) {
                            new StringBuilder().append("Exception trying to acuire lock in onConfigured preview sessions: ").append(e.getMessage());
                        } finally {
                            Camera2Activity.getCameraOpenCloseLock(Camera2Activity.this).release();
                        }
                    }
                }, cameraBackgroundHandler);

            } else {
                // With no open device, opening the camera leads back here through onOpened.
                openCamera();
            }


            return;

        } catch (CameraAccessException e) {
            new StringBuilder().append("Exception creating preview session: ").append(e.getMessage());
        } catch (InterruptedException e) {
            new StringBuilder().append("Exception calling createPreviewSession: ").append(e.getMessage());
        } finally {
            cameraOpenCloseLock.release();
        }
    }

    /**
     * Picks a size no larger than desiredWidth by desiredHeight whose height-to-width ratio is
     * closest to the preview's, stopping at the first exact match. Example: a 1920 by 1080 preview
     * gives ratio 0.5625; a 1920x1080 candidate is skipped as too wide, 1600x1200 (0.75) is taken
     * first, then 1280x720 (0.5625) matches exactly and ends the loop.
     */
    private Size getImageCaptureSize(Size[] possibleCameraSizes, int desiredWidth, int desiredHeight, Size
            previewSize
    ) {
        // 0 by 0 means nothing chosen yet and is what returns when no size fits the bounds.
        Size imageSize = new Size(0, 0);

        // If the view is still 0 wide, the ratio is infinite or NaN, so no later size compares
        // closer and the first size that fits is kept.
        float desiredAspectRatio = (float) previewSize.getHeight() / previewSize.getWidth();

        new StringBuilder().append("Got aspect ratio ").append(Float.toString(desiredAspectRatio));

        for (Size possibleSize : possibleCameraSizes) {

            int possibileWidth = possibleSize.getWidth();
            int possibleHeight = possibleSize.getHeight();

            new StringBuilder().append("Got possible size ").append(Integer.toString(possibileWidth)).append(" x ")
                    .append(Integer.toString(possibleHeight)
                    );

            // Oversized candidates are skipped before they can become the baseline.
            if (possibileWidth > desiredWidth || possibleHeight > desiredHeight) {
                continue;
            }

            float possibleAspectRatio = (float) possibleHeight / possibileWidth;
            new StringBuilder().append("Got possible ratio ").append(Float.toString(possibleAspectRatio));

            if (possibleAspectRatio == desiredAspectRatio) {
                imageSize = possibleSize;
                break;
            }

            // The first size that fits becomes the baseline for later comparisons.
            if (imageSize.getWidth() == 0 || imageSize.getHeight() == 0) {
                imageSize = possibleSize;
                continue;
            }

            float currentAspectRatio = (float) imageSize.getHeight() / imageSize.getWidth();

            new StringBuilder().append("Got preview aspect ratio ").append(Float.toString(possibleAspectRatio));

            // Ties keep the earlier size because the comparison is strict.
            if (Math.abs(possibleAspectRatio - desiredAspectRatio) < Math.abs(currentAspectRatio -
                    desiredAspectRatio)) {
                imageSize = possibleSize;
            }

        }

        new StringBuilder().append("Got preview size: ").append(Integer.toString(imageSize.getWidth())).append(" x ")
                .append(Integer.toString(imageSize.getHeight())
                );

        return imageSize;
    }

    /**
     * Closes any existing reader before creating one at imageCaptureSize, so setUpCamera must have
     * run first; the reader holds up to two images and its listener runs on the background
     * handler, started here if needed.
     */
    private ImageReader getImageReader() {
        if (cameraImageReader != null) {
            cameraImageReader.close();
            cameraImageReader = null;
        }


        cameraImageReader = ImageReader.newInstance(imageCaptureSize.getWidth(), imageCaptureSize
                .getHeight(), 256, 2
        );

        if (cameraBackgroundHandler == null) {
            openBackgroundThread();
        }

        cameraImageReader.setOnImageAvailableListener(imageReaderListener, cameraBackgroundHandler
        );

        return cameraImageReader;
    }

    /**
     * Runs on the background thread once per still delivered to the reader.
     */
    private final ImageReader.OnImageAvailableListener imageReaderListener = new ImageReader.OnImageAvailableListener() {
        public void onImageAvailable(ImageReader reader) {
            // acquireLatestImage may return null; then nothing is stored, but the mode switch or
            // finish below still happens.
            Image picture = reader.acquireLatestImage();

            if (picture != null) {
                // The still is copied as one byte array from plane 0, using the full buffer
                // capacity.
                ByteBuffer buffer = picture.getPlanes()[0].getBuffer();
                byte[] output = new byte[buffer.capacity()];
                buffer.get(output);


                // first capture goes to slot 0, every later one to slot 1
                if (CameraExtension.storage[0] == null) {
                    CameraExtension.storage[0] = output;
                } else {
                    CameraExtension.storage[1] = output;
                }

                picture.close();

            }
            // Only the first capture of a two-capture run switches to back mode; the text change
            // runs on the main thread, and the preview restart is posted to the background thread
            // from inside that runnable, so it follows the text update.
            if (!Camera2Activity.isOneAndDone(Camera2Activity.this) && Camera2Activity.isFrontMode(
                    Camera2Activity.this)) {
                Camera2Activity.setFrontMode(Camera2Activity.this,
                        false
                );

                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    public void run() {
                        Camera2Activity.requestUpdateMode(Camera2Activity.this, Camera2Activity.isFrontMode(
                                Camera2Activity.this));
                        Camera2Activity.getCameraBackgroundHandler(Camera2Activity.this).post(new Runnable() {
                            public void run() {
                                Camera2Activity.requestReturnToPreview(Camera2Activity.this);
                            }
                        });
                    }
                };
                mainHandler.post(myRunnable);

                return;
            }

            // This branch is reached after a single-capture run or after the back capture.
            setResult(RESULT_OK, new Intent());
            // The result intent carries no data; the bytes remain only in CameraExtension.storage,
            // and the exit animation slides out to the right.
            finish();
            overridePendingTransition(0, android.R.anim.slide_out_right);
        }

    };

    /**
     * Started in onResume and, if missing, by getImageReader; the camera, session and reader
     * callbacks in this class are posted to this thread's looper.
     */
    private void openBackgroundThread() {
        cameraBackgroundThread = new HandlerThread("camera_background_thread");
        cameraBackgroundThread.start();
        cameraBackgroundHandler = new Handler(cameraBackgroundThread.getLooper());
    }

    private void openCamera() {

        // Any result other than 0 requests the permission with request code 1 and returns without
        // opening; onRequestPermissionsResult checks that same code.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            requestPermissions(new String[]{
                    "android.permission.CAMERA"
            }, 1);
        } else {
            if (cameraId == null || imageCaptureSize == null) {
                setUpCamera();
            }


            try {
                // The permit taken here is released by cameraStateCallback once the open succeeds,
                // errors or disconnects.
                cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS);

                try {
                    cameraManager.openCamera(cameraId, cameraStateCallback, cameraBackgroundHandler);
                    return;
                } catch (CameraAccessException err) {

                    new StringBuilder().append("CameraAccessException in returnToPreviewCapture: ").append(err.getMessage());
                    // Open failures are also reported to Bugsnag, unlike the other camera errors
                    // here.
                    Bugsnag.notify(err);
                }
            } catch (InterruptedException e) {
                new StringBuilder().append("Exception acquiring camera lock while opening camera: ").append(e.getMessage()
                );
            }
        }

        return;
    }

    private void returnToPreviewCapture() {

        try {
            // Called after the first capture of a two-capture run: one request carrying trigger
            // value 2 for both AE precapture and AF is sent before the repeating preview resumes.
            cameraCaptureRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 2
            );
            cameraCaptureRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 2
            );

            CameraCaptureSession session = cameraCaptureSession;
            CaptureRequest captureRequest = cameraCaptureRequestBuilder.build();
            CameraCaptureSession.CaptureCallback captureCallback = captureListener;
            Handler background = cameraBackgroundHandler;

            session.capture(captureRequest, captureCallback, background
            );

            // State 0 is set before the repeating preview restarts, so process ignores the preview
            // results.
            cameraState = STATE_PREVIEW;

            cameraCaptureSession.setRepeatingRequest(cameraCaptureRequestBuilder.build(),
                    captureListener, cameraBackgroundHandler
            );
            return;
        } catch (CameraAccessException err) {
            new StringBuilder().append("CameraAccessException in returnToPreviewCapture: ").append(err.getMessage());
        }

        return;
    }

    /**
     * Reached from transitionFromFocusLock when exposure has not converged; the state is set
     * before the request goes out so its results land in the precapture case.
     */
    private void runPrecaptureSequence() {
        try {

            // This trigger value stays in the shared builder, so it is part of any later request
            // built from it until returnToPreviewCapture overwrites it.
            cameraCaptureRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    1
            );

            cameraState = STATE_WAITING_PRECAPTURE;

            CameraCaptureSession session = cameraCaptureSession;
            CaptureRequest captureRequest = cameraCaptureRequestBuilder.build();
            CameraCaptureSession.CaptureCallback captureCallback = captureListener;
            Handler background = cameraBackgroundHandler;

            session.capture(captureRequest, captureCallback, background);


        } catch (CameraAccessException err) {
            new StringBuilder().append("CameraAccessException in runPrecaptureSequence: ").append(err.getMessage());
        }

        return;
    }

    /**
     * Uses the first back-facing camera. Capture sizes are bounded by
     * FINAL_IMAGE_WIDTH and FINAL_IMAGE_HEIGHT. With no back camera, cameraId stays null.
     */
    private void setUpCamera() {
        try {
            for (String possibleCameraId : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(possibleCameraId);
                // The first camera whose LENS_FACING is back is used; later ids are not examined.
                if (characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == CameraMetadata.LENS_FACING_BACK) {
                    cameraId = possibleCameraId;

                    // Sizes offered for SurfaceTexture output serve both the preview buffer and,
                    // through imageCaptureSize, the ImageReader.
                    Size[] cameraSizes = (characteristics
                            .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)).getOutputSizes(SurfaceTexture.class);

                    // The view's current size sets the target aspect ratio, so the result depends
                    // on the view having been laid out.
                    Size previewSize = new Size(camera2PreviewView.getWidth(), camera2PreviewView
                            .getHeight()
                    );

                    imageCaptureSize = getImageCaptureSize(cameraSizes, FINAL_IMAGE_WIDTH, FINAL_IMAGE_HEIGHT,
                            previewSize);

                    camera2PreviewView.setAspectRatio(imageCaptureSize.getWidth(), imageCaptureSize
                            .getHeight()
                    );


                    // The surface texture must exist here; setUpCamera is reached from openCamera
                    // after the surface is available, or from createPreviewSession after the
                    // camera has opened.
                    camera2PreviewView.getSurfaceTexture()
                            .setDefaultBufferSize(imageCaptureSize.getWidth(), imageCaptureSize
                                    .getHeight()
                            );


                    return;
                }

                continue;
            }

        } catch (CameraAccessException e) {
            new StringBuilder().append("Camera Access Exception setting camera up: ").append(e.getMessage());
        }

        return;
    }


    /**
     * Begins a capture: state 1 is set before the AF start trigger is sent so the results go to
     * the focus-lock case; the listener calls this again when AF does not lock.
     */
    private void startAutoFocus() {
        cameraState = STATE_WAITING_LOCK;
        cameraCaptureRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START
        );

        try {
            cameraCaptureSession.capture(cameraCaptureRequestBuilder.build(), captureListener,
                    cameraBackgroundHandler);
        } catch (CameraAccessException err) {
            new StringBuilder().append("CameraAccessException in startAutoFocus: ").append(err.getMessage());
        }
    }

    /**
     * Fits the camera buffer to the view: maps the view rectangle onto the capture size with width
     * and height swapped and centered on the view, then scales by view height over capture height
     * and view width over capture width. Example: a 1080 by 1920 view and a 1280x720 capture give
     * scaleX 1920/720 = 2.67 and scaleY 1080/1280 = 0.84.
     */
    private void transformImage(int width, int height) {
        Size previewSize = imageCaptureSize;

        // Returns quietly before setUpCamera has chosen a size.
        if (previewSize == null || camera2PreviewView == null) {
            return;
        }

        Matrix transformMatrix = new Matrix();

        int rotation = getWindowManager().getDefaultDisplay().getRotation();

        RectF textureRectF = new RectF(0.0F, 0.0F, width, height);

        RectF previewRectF = new RectF(0.0F, 0.0F, previewSize.getHeight(), previewSize.getWidth()
        );

        float centerX = textureRectF.centerX();
        float centerY = textureRectF.centerY();

        previewRectF.offset(centerX - previewRectF.centerX(), centerY - previewRectF.centerY());

        transformMatrix.setRectToRect(textureRectF, previewRectF, Matrix.ScaleToFit.FILL);

        float scaleX = (float) height / previewSize.getHeight();
        float scaleY = (float) width / previewSize.getWidth();

        transformMatrix.postScale(scaleX, scaleY, centerX, centerY);

        // (rotation - 2) * 90 turns rotation 1 into -90 degrees and rotation 3 into 90; rotations
        // 0 and 2 get no extra rotation.
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            transformMatrix.postRotate((rotation - 2) * 90, centerX, centerY);
        }

        camera2PreviewView.setTransform(transformMatrix);
    }

    private void updateMode(boolean frontMode) {
        // Reads every label from the starting intent on each call, choosing front or back variants
        // by frontMode; it passes the inverse of frontMode, so the endorsement message appears in
        // back mode.
        Intent intent = getIntent();
        String helpText = intent.getStringExtra("helpText");
        String cancelButtonText = intent.getStringExtra("cancelButtonText");
        String captureButtonText = frontMode
                ? intent.getStringExtra("captureButtonTextFront")
                : intent.getStringExtra("captureButtonTextBack");
        String overlayText = frontMode
                ? intent.getStringExtra("overlayTextFront")
                : intent.getStringExtra("overlayTextBack");

        updateUIText(helpText, overlayText, captureButtonText, cancelButtonText, !frontMode);
    }

    private void updateUIText(String helpText, String overlayText, String captureButtonText, String
            cancelButtonText, boolean isFront
    ) {
        TextView overlayView = findViewById(R.id.overlayText);
        TextView helpTextView = findViewById(R.id.helpText);
        Button captureButton = findViewById(R.id.captureButton);
        Button cancelButton = findViewById(R.id.cancelButton);

        overlayView.setText(overlayText);
        helpTextView.setText(helpText);
        captureButton.setText(captureButtonText);
        cancelButton.setText(cancelButtonText);
        // The container is only made visible here, never hidden, and only when the endorsement
        // string resource is not empty.
        if (isFront) {
            if (! getResources().getString(R.string._t_mob_rdc_camera_back_endorsement_message).isEmpty()) {
                ConstraintLayout endorsementMessageContainer = findViewById(R.id.endorsement_message_Container);
                endorsementMessageContainer.setVisibility(View.VISIBLE);
                TextView message = findViewById(R.id.endorsement_message_TextView);
                message.setText(R.string._t_mob_rdc_camera_back_endorsement_message);
            }
        }
    }

    /**
     * These static accessors and the request wrappers below let the anonymous callbacks read and
     * change private fields and call private methods through the activity reference.
     */
    public static Handler getCameraBackgroundHandler(Camera2Activity activity) {
        return activity.cameraBackgroundHandler;
    }

    public static CaptureRequest.Builder getCameraCaptureRequestBuilder(Camera2Activity activity) {
        return activity.cameraCaptureRequestBuilder;
    }

    public static CameraDevice getCameraDevice(Camera2Activity activity) {
        return activity.cameraDevice;
    }

    public static String getCameraId(Camera2Activity activity) {
        return activity.cameraId;
    }

    public static Semaphore getCameraOpenCloseLock(Camera2Activity activity) {
        return activity.cameraOpenCloseLock;
    }

    public static int getCameraState(Camera2Activity activity) {
        return activity.cameraState;
    }

    public static CameraCaptureSession.CaptureCallback getCaptureListener(Camera2Activity activity) {
        return activity.captureListener;
    }

    public static boolean isFrontMode(Camera2Activity activity) {
        return activity.isFrontMode;
    }

    public static boolean isOneAndDone(Camera2Activity activity) {
        return activity.oneAndDone;
    }

    public static void setCameraCaptureSession(Camera2Activity activity,
                                               CameraCaptureSession cameraCaptureSession
    ) {
        activity.cameraCaptureSession = cameraCaptureSession;
    }

    public static void setCameraDevice(Camera2Activity activity, CameraDevice cameraDevice) {
        activity.cameraDevice = cameraDevice;
    }

    public static void setCameraState(Camera2Activity activity, int state) {
        activity.cameraState = state;
    }

    public static void setFrontMode(Camera2Activity activity, boolean frontMode) {
        activity.isFrontMode = frontMode;
    }

    public static void runStillCapture(Camera2Activity activity) {
        activity.captureStillPicture();
    }

    public static void requestCloseCamera(Camera2Activity activity) {
        activity.closeCamera();
    }

    public static void requestPreviewSession(Camera2Activity activity) {
        activity.createPreviewSession();
    }

    public static void requestOpenCamera(Camera2Activity activity) {
        activity.openCamera();
    }

    public static void requestReturnToPreview(Camera2Activity activity) {
        activity.returnToPreviewCapture();
    }

    public static void requestPrecapture(Camera2Activity activity) {
        activity.runPrecaptureSequence();
    }

    public static void requestAutoFocus(Camera2Activity activity) {
        activity.startAutoFocus();
    }

    public static void requestTransformImage(Camera2Activity activity, int width, int height) {
        activity.transformImage(width, height);
    }

    public static void requestUpdateMode(Camera2Activity activity, boolean frontMode) {
        activity.updateMode(frontMode);
    }

    public void onCancel(View view) {
        // No result is set here, so the caller gets the default canceled result, while any bytes
        // already in storage stay there.
        finish();
    }

    public void onClick(View view) {
        // Ignored until the preview session is configured, since autofocus needs the camera id,
        // the request builder and a session.
        if (cameraId != null && cameraCaptureRequestBuilder != null && cameraCaptureSession != null) {
            startAutoFocus();
        }

        return;
    }

    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_camera2);

        captureButton = findViewById(R.id.captureButton);
        camera2PreviewView = findViewById(R.id.camera2Preview);

        // "camera" is the system camera service name.
        cameraManager = (CameraManager) getSystemService("camera");


        // frontMode defaults to true and oneAndDone to false, so without extras a run takes a
        // front image and then a back image.
        oneAndDone = getIntent().getBooleanExtra("oneAndDone", false);

        isFrontMode = getIntent().getBooleanExtra("frontMode", true);
        updateMode(this.isFrontMode);

    }

    public void onPause() {
        // The camera closes while its callback thread is still running; the thread is stopped
        // after.
        closeCamera();
        closeBackgroundThread();
        super.onPause();
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A different request code, an empty result or a denial closes the screen; a grant opens
        // nothing here.
        if (requestCode != 1 || grantResults.length == 0 || grantResults[0] != 0) {
            finish();
            return;
        }
    }

    public void onResume() {
        super.onResume();

        // A new background thread starts on every resume to pair with the one stopped in onPause.
        openBackgroundThread();

        // If the preview surface already exists the camera opens now; otherwise the listener opens
        // it when the surface arrives.
        if (camera2PreviewView.isAvailable()) {
            openCamera();
        } else {
            camera2PreviewView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }
}
