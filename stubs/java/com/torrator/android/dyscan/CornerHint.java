// Stand-in for the DyScan card-scanner SDK (a camera device SDK that no registry serves): the hint
// given when only some corners of the card are in view.
package com.torrator.android.dyscan;

import android.content.Context;
import android.widget.Toast;

final class CornerHint {

    private CornerHint() {
    }

    static void onCornersFound(Context context, int found) {
        Toast.makeText(context, found + "/4", Toast.LENGTH_SHORT).show();
    }
}
