/*
 * Runs a scan from permission to result. The camera source starts into the preview surface only
 * when permission is granted and the surface has reported its size. Surface changes, resume and
 * the permission answer all lead to cameraEventOccurred, which checks both conditions, while pause
 * releases the camera and detector. Detections pass through qrFocusingProcessor to barcodeTracker,
 * which draws the outline scaled into surface coordinates. Once one raw value has been tracked for
 * requiredDetectionTime, the tracker latches barcodeCaptured and later returns the value.
 */
package com.q2.app.core.qr_code;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;


public class QrCapturePresenter implements QrCaptureContract.Presenter {

    private static final String TAG = "QrCapturePresenter";
    /**
     * In milliseconds. It is used both as the hold time before a code is accepted and as the delay
     * before the result is returned.
     */
    private static final long requiredDetectionTime = 2000; //2 seconds
    private QrCaptureContract.View qrView;
    private Size surfaceSize;
    /**
     * Only filled while null, so the first preview size read is kept across camera restarts, while
     * surfaceSize is refreshed on every surfaceChanged.
     */
    private Size cameraSize;
    private float xScaleFactor;
    private float yScaleFactor;
    private CameraSource cameraSource;
    private BarcodeDetector barcodeDetector;
    /**
     * The time detectedValue was first seen. It is reset only when a different value appears.
     */
    private long firstDetectionTime;
    private String detectedValue;
    private boolean cameraPermissionGranted;
    /**
     * Latched true when a code is accepted and never reset here. It makes every tracker callback
     * return early afterwards.
     */
    private boolean barcodeCaptured;

    private boolean previewSurfaceIsReady;
    private SurfaceHolder previewSurfaceHolder;
    /**
     * Keeps the permission prompt to at most once for this presenter.
     */
    private boolean cameraPermissionRequested;
    /**
     * Set when the user picks settings in the denial dialog. The next resume then re-checks
     * permission instead of prompting.
     */
    private boolean userReturningFromOsSettings;

    private SurfaceHolder.Callback previewSurfaceHolderCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Readiness is marked here rather than in surfaceCreated because this callback carries
            // the dimensions.
            previewSurfaceIsReady = true;
            surfaceSize = new Size(width, height);
            // Does nothing until permission is granted. In that case resume or the permission
            // answer starts the camera later.
            cameraEventOccurred();

        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // This stored holder is the one cameraSource.start draws into.
            previewSurfaceHolder = holder;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Only clears the flag. pause is what closes the camera source.
            previewSurfaceIsReady = false;
        }
    };

    private Tracker<Barcode> barcodeTracker = new Tracker<Barcode>(){
        @Override
        public void onNewItem(int id, Barcode item) {
            super.onNewItem(id, item);
            if(barcodeCaptured){
                return;
            }
            // A new or different value restarts the timer. The same value re-found after being
            // lost keeps its earlier start time.
            if(detectedValue == null || !detectedValue.equals(item.rawValue)){
                firstDetectionTime = System.currentTimeMillis();
                detectedValue = item.rawValue;

            }

            qrView.drawRectangle(translateBoundBox(item.getBoundingBox()));
        }

        @Override
        public void onUpdate(Detector.Detections<Barcode> detectionResults, Barcode item) {
            super.onUpdate(detectionResults, item);
            if(barcodeCaptured){
                return;
            }
            qrView.drawRectangle(translateBoundBox(item.getBoundingBox()));
            long currentTime = System.currentTimeMillis();
            // Example: first seen at t=1000 ms. An update at t=3000 ms passes because 2000 >=
            // 2000, and the result is delivered about 2000 ms after that.
            if((currentTime - firstDetectionTime) >= requiredDetectionTime){
                // Set before posting, so later updates return early instead of posting again.
                barcodeCaptured = true;
                new Handler(Looper.getMainLooper()).postDelayed(()->{
                    qrView.finishActivityWithResult(item.rawValue);
                },requiredDetectionTime);

            }
        }

        @Override
        public void onMissing(Detector.Detections<Barcode> detectionResults) {
            super.onMissing(detectionResults);

        }

        @Override
        public void onDone() {
            super.onDone();
            // After capture the last outline is left on screen.
            if(barcodeCaptured){
                return;
            }
            qrView.clearRectangle();
        }
    };
    public QrCapturePresenter(QrCaptureContract.View view) {
        this.qrView = view;
        previewSurfaceIsReady = false;
    }

    /**
     * Synchronized because surface callbacks, resume and the permission answer can each reach it.
     */
    private synchronized void cameraEventOccurred(){
        if(previewSurfaceIsReady == false || cameraPermissionGranted == false){
            //Only start the camera source if camera permission has been granted and we're ready to draw
            return;
        }

        // openCameraSource closes any running source first, so each repeat call, such as each
        // surfaceChanged, restarts the camera.
        openCameraSource();
        try {
            cameraSource.start(previewSurfaceHolder);
        } catch (SecurityException e) {
            // A SecurityException from start ends the screen as access denied, and an IOException
            // ends it as not supported.
            qrView.finishActivityWithFailure(QrCaptureActivity.QR_FAILURE_CAMERA_ACCESS_DENIED);
        } catch (IOException e) {
            qrView.finishActivityWithFailure(QrCaptureActivity.QR_FAILURE_QR_CAPTURE_NOT_SUPPORTED);
        }
        // Runs after start because it reads the camera's preview size.
        setScaleFactor();
    }

    /**
     * Both references are nulled so openCameraSource rebuilds the detector and the camera.
     */
    private synchronized void closeCameraSource(){
        if(barcodeDetector != null){
            barcodeDetector.release();
            barcodeDetector = null;
        }
        if(cameraSource != null){
            cameraSource.stop();
            cameraSource.release();
            cameraSource = null;
        }
    }

    private synchronized void openCameraSource(){
        // Closing also releases the detector, so a fresh one is built below.
        if(cameraSource != null){
            //close previous source
            closeCameraSource();
        }
        if ( barcodeDetector == null ) {
            barcodeDetector = qrView.getBarcodeDetector(256);
            // Detections go through focus selection before reaching barcodeTracker.
            barcodeDetector.setProcessor(new qrFocusingProcessor(barcodeDetector, barcodeTracker));
        }

        // The requested size and frame rate are targets. The size actually used is read back in
        // setScaleFactor.
        cameraSource = qrView.getCameraSourceBuilder(barcodeDetector).setAutoFocusEnabled(true)
                .setFacing(0)
                .setRequestedPreviewSize(2046, 2046)
                .setRequestedFps(20.0f).build();
    }

    private void setScaleFactor(){
        if(cameraSource != null && previewSurfaceIsReady) {
            if(cameraSize == null){
                cameraSize = cameraSource.getPreviewSize();
            }
            if(surfaceSize == null){
                Rect surfaceFrame = previewSurfaceHolder.getSurfaceFrame();
                surfaceSize = new Size(surfaceFrame.width(), surfaceFrame.height());
            }

        }

        if(cameraSize != null && surfaceSize != null){
            // Width and height are crossed between surface and camera. Example: a 1080x1920
            // surface with a 1280x720 preview gives 1080/720 = 1.5 and 1920/1280 = 1.5.
            xScaleFactor = (float) surfaceSize.getWidth() / cameraSize.getHeight();
            yScaleFactor = (float) surfaceSize.getHeight() / cameraSize.getWidth();
        }else{
            // With either size unknown both factors are zero, so every translated box collapses to
            // the origin.
            xScaleFactor = 0;
            yScaleFactor = 0;
        }
    }

    private Rect translateBoundBox(Rect boundingBox){
        Rect translatedBox = new Rect();
        // Without a running camera and ready surface, an empty rectangle is drawn.
        if(cameraSource == null || previewSurfaceIsReady == false){
            return translatedBox;
        }
        // Scale detector coordinates to preview surface coordinates
        translatedBox.top = Math.round(boundingBox.top * yScaleFactor);
        translatedBox.bottom = Math.round(boundingBox.bottom * yScaleFactor);
        translatedBox.left = Math.round(boundingBox.left * xScaleFactor);
        translatedBox.right = Math.round(boundingBox.right * xScaleFactor);
        return translatedBox;
    }

    @Override
    public void cancel() {
        qrView.finishActivityWithFailure(QrCaptureActivity.QR_FAILURE_CANCELED_BY_USER);
    }

    @Override
    public void resume() {
        // Re-read on every resume because the user may have changed it in system settings.
        cameraPermissionGranted = qrView.cameraPermissionGranted();

        // Coming back from settings never prompts again. Still denied ends the screen.
        if(userReturningFromOsSettings){
            userReturningFromOsSettings = false;
            if(cameraPermissionGranted){
                cameraEventOccurred();
            }else{
                qrView.finishActivityWithFailure(QrCaptureActivity.QR_FAILURE_CAMERA_ACCESS_DENIED);
            }
        }else if(cameraPermissionGranted == false && cameraPermissionRequested == false) {
            cameraPermissionRequested = true;
            qrView.requestCameraPermission((granted)->{
                if (granted) {
                    cameraPermissionGranted = true;
                    cameraEventOccurred();
                } else {
                    qrView.displayCameraSettingsDialog(new QrCaptureContract.CameraSettingsDialogCallback() {
                        @Override
                        public void goToSettingsClicked() {
                            // Only flags the return. The check happens in resume when the user
                            // comes back.
                            userReturningFromOsSettings = true;
                        }

                        @Override
                        public void cancelClicked() {
                            cancel();
                        }
                    });
                }
            });
        }else if(cameraPermissionGranted == true){
            cameraEventOccurred();
        }
    }

    @Override
    public void pause() {
        // Called on every pause, so the camera never runs while the screen is in the background.
        closeCameraSource();
    }

    @Override
    public SurfaceHolder.Callback getPreviewSurfaceCallback() {
        return previewSurfaceHolderCallback;
    }
}
