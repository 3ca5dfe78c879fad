// Stand-in for the DyScan card-scanner SDK (a camera device SDK that no registry serves): the
// timings of the current scan.
package com.torrator.android.dyscan;

import android.os.SystemClock;

public class ScanLogger {

    private static final ScanLogger INSTANCE = new ScanLogger();

    public long startTime = SystemClock.elapsedRealtime();
    public Long allCornersElapsed;

    public static ScanLogger getInstance() {
        return INSTANCE;
    }
}
