package com.q2.app.core.qr_code;

import android.graphics.Rect;
import android.util.SparseArray;

import p6.b_2;
import p6.c_2;
import p6.f_2;

import q6.a_2;

/**
 * Makes the tracker follow whichever detection has the largest bounding box.
 */
public class qrFocusingProcessor extends c_2 {
    public qrFocusingProcessor(b_2 detector, f_2 tracker) {
        super(detector, tracker);
    }

    @Override
    public void receiveDetections(b_2.a_2 detections) {
        super.receiveDetections(detections);
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * Returns the key of the largest detection, not its position in the array. It returns 0 when
     * there are no detections or every area is zero.
     */
    @Override
    public int selectFocus(b_2.a_2 detections) {
        SparseArray<a_2> detectionArray = detections.a();
        if(detectionArray.size()> 0){
            int largestAreaIndex = 0;
            int largestArea = 0;
            for(int i = 0; i < detectionArray.size(); i++){
                Rect boundRect = detectionArray.valueAt(i).b();
                int detectionArea = (boundRect.bottom - boundRect.top)*(boundRect.right - boundRect.left);
                // The strict comparison means a tie keeps the earlier entry; for example, areas
                // 40x40=1600 and 1600 keep the first one.
                if(detectionArea > largestArea) {
                    largestArea = detectionArea;
                    largestAreaIndex = detectionArray.keyAt(i);
                }
            }
            return largestAreaIndex;
        }

        return 0;
    }
}
