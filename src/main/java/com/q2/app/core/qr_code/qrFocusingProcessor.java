/*
 * Chooses which single barcode the tracker follows. From each detection set it picks the item
 * whose bounding box has the largest area, and the base FocusingProcessor then passes that item's
 * updates to the tracker given in the constructor.
 */
package com.q2.app.core.qr_code;

import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.FocusingProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

public class qrFocusingProcessor extends FocusingProcessor<Barcode> {
    public qrFocusingProcessor(Detector<Barcode> detector, Tracker<Barcode> tracker) {
        super(detector, tracker);
    }

    /**
     * Delegates to the base class unchanged.
     */
    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        super.receiveDetections(detections);
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public int selectFocus(Detector.Detections<Barcode> detections) {
        // The return value is a detection id, the SparseArray key, not a position in the array.
        SparseArray<Barcode> detectionArray = detections.getDetectedItems();
        if(detectionArray.size()> 0){
            int largestAreaIndex = 0;
            int largestArea = 0;
            for(int i = 0; i < detectionArray.size(); i++){
                Rect boundRect = detectionArray.valueAt(i).getBoundingBox();
                // Area is computed from the edges. Example: left 10, right 110, top 20, bottom 70
                // gives 100*50 = 5000.
                int detectionArea = (boundRect.bottom - boundRect.top)*(boundRect.right - boundRect.left);
                // The strict comparison keeps the earlier item on ties. If every box has zero
                // area, the result stays 0.
                if(detectionArea > largestArea) {
                    largestArea = detectionArea;
                    largestAreaIndex = detectionArray.keyAt(i);
                }
            }
            return largestAreaIndex;
        }

        // With no detections, id 0 is returned.
        return 0;
    }
}
