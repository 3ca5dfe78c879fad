package com.q2.app.core.qr_code;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import c5.a_2;

import java.io.IOException;

import p6.b_2;
import p6.f_2;

public class QrCapturePresenter implements QrCaptureContract.Presenter {

    private static final String TAG = "QrCapturePresenter";
    /**
     * A value must stay in view for this long before it is accepted. The result is then posted
     * after this same delay, so about 4000 ms pass from first sighting to finish.
     */
    private static final long requiredDetectionTime = 2000; //2 seconds
    private QrCaptureContract.View qrView;
    private a_2 surfaceSize;
    private a_2 cameraSize;
    private float xScaleFactor;
    private float yScaleFactor;
    private p6.a_2 cameraSource;
    private q6.b_2 barcodeDetector;
    private long firstDetectionTime;
    private String detectedValue;
    private boolean cameraPermissionGranted;
    /**
     * Once set, this stays true for the life of the presenter and makes every tracker callback
     * return early.
     */
    private boolean barcodeCaptured;

    private boolean previewSurfaceIsReady;
    private SurfaceHolder previewSurfaceHolder;
    private boolean cameraPermissionRequested;
    private boolean userReturningFromOsSettings;

    private SurfaceHolder.Callback previewSurfaceHolderCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Each surface change records the new size and retries starting the camera, which also
            // needs the permission.
            previewSurfaceIsReady = true;
            surfaceSize = new a_2(width, height);
            cameraEventOccurred();

        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            previewSurfaceHolder = holder;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }
    };

    private f_2 barcodeTracker = new f_2<q6.a_2>(){
        @Override
        public void onNewItem(int id, q6.a_2 item) {
            super.onNewItem(id, item);
            if(barcodeCaptured){
                return;
            }
            // The timer restarts only when a different value appears; seeing the same value again
            // keeps the original start time.
            if(detectedValue == null || !detectedValue.equals(item.s)){
                firstDetectionTime = System.currentTimeMillis();
                detectedValue = item.s;

            }

            qrView.drawRectangle(translateBoundBox(item.b()));
        }

        @Override
        public void onUpdate(b_2.a_2 detectionResults, q6.a_2 item) {
            super.onUpdate(detectionResults, item);
            if(barcodeCaptured){
                return;
            }
            qrView.drawRectangle(translateBoundBox(item.b()));
            long currentTime = System.currentTimeMillis();
            // Example: first seen at t=1000 ms and updated at t=3000 ms, so 2000 ms have passed
            // and the capture is latched.
            if((currentTime - firstDetectionTime) >= requiredDetectionTime){
                barcodeCaptured = true;
                new Handler(Looper.getMainLooper()).postDelayed(()->{
                    qrView.finishActivityWithResult(item.s);
                },requiredDetectionTime);

            }
        }

        @Override
        public void onMissing(b_2.a_2 detectionResults) {
            super.onMissing(detectionResults);

        }

        @Override
        public void onDone() {
            super.onDone();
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
     * Synchronized because it is reached both from the surface callback and from resume and the
     * permission callback. Every call reopens the source.
     */
    private synchronized void cameraEventOccurred(){
        if(previewSurfaceIsReady == false || cameraPermissionGranted == false){
            //Only start the camera source if camera permission has been granted and we're ready to draw
            return;
        }

        openCameraSource();
        try {
            cameraSource.c(previewSurfaceHolder);
        } catch (SecurityException e) {
            // The failure finishes the activity, but the scale factors are still computed below.
            qrView.finishActivityWithFailure(QrCaptureActivity.QR_FAILURE_CAMERA_ACCESS_DENIED);
        } catch (IOException e) {
            qrView.finishActivityWithFailure(QrCaptureActivity.QR_FAILURE_QR_CAPTURE_NOT_SUPPORTED);
        }
        setScaleFactor();
    }

    private synchronized void closeCameraSource(){
        // The detector is released too, so the next open builds a fresh one.
        if(barcodeDetector != null){
            barcodeDetector.d();
            barcodeDetector = null;
        }
        if(cameraSource != null){
            cameraSource.d();
            cameraSource.b();
            cameraSource = null;
        }
    }

    private synchronized void openCameraSource(){
        // Closing first avoids holding two sources when several events arrive in a row.
        if(cameraSource != null){
            //close previous source
            closeCameraSource();
        }
        if ( barcodeDetector == null ) {
            barcodeDetector = qrView.getBarcodeDetector(256);
            barcodeDetector.f(new qrFocusingProcessor(barcodeDetector, barcodeTracker));
        }

        cameraSource = qrView.getCameraSourceBuilder(barcodeDetector).b(true)
                .c(0)
                .e(2046, 2046)
                .d(20.0f).a();
    }

    private void setScaleFactor(){
        if(cameraSource != null && previewSurfaceIsReady) {
            // The camera size is read once and kept for the life of the presenter. The surface
            // size is refreshed by each surfaceChanged.
            if(cameraSize == null){
                cameraSize = cameraSource.a();
            }
            if(surfaceSize == null){
                Rect surfaceFrame = previewSurfaceHolder.getSurfaceFrame();
                surfaceSize = new a_2(surfaceFrame.width(), surfaceFrame.height());
            }

        }

        if(cameraSize != null && surfaceSize != null){
            xScaleFactor = (float) surfaceSize.b() / cameraSize.a();
            yScaleFactor = (float) surfaceSize.a() / cameraSize.b();
        }else{
            // Zero factors make every translated box collapse to zero size.
            xScaleFactor = 0;
            yScaleFactor = 0;
        }
    }

    private Rect translateBoundBox(Rect boundingBox){
        Rect translatedBox = new Rect();
        // An empty box is returned until a source exists and the surface is ready.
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
        // Checked on every resume because the user may have changed the permission in settings.
        cameraPermissionGranted = qrView.cameraPermissionGranted();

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
        closeCameraSource();
    }

    @Override
    public SurfaceHolder.Callback getPreviewSurfaceCallback() {
        return previewSurfaceHolderCallback;
    }
}
