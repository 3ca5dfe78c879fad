/*
 * A Checkable that also lets listeners be added and removed, each told of the view and its new
 * checked state.
 */
package com.beltera.mcs.widgets;

import android.view.View;
import android.widget.Checkable;

public interface RadioCheckable extends Checkable {
    void addOnCheckChangeListener(OnCheckedChangeListener listener);

    void removeOnCheckChangeListener(OnCheckedChangeListener listener);

    interface OnCheckedChangeListener {
        void onCheckedChanged(View v, boolean isChecked);
    }
}
