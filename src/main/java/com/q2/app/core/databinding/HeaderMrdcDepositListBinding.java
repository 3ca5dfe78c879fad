/*
 * Wraps the deposit-list header layout, which has no child views referenced by id. bind therefore
 * only checks the root for null and casts it, and both stored references point to that one view.
 */
package com.q2.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.q2.app.core.R;

public final class HeaderMrdcDepositListBinding {
    /**
     * This is the same object as rootView, exposed publicly under this name.
     */
    @NonNull public final LinearLayout layout_6;
    @NonNull private final LinearLayout rootView;

    private HeaderMrdcDepositListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layout6) {
        this.rootView = rootView;
        this.layout_6 = layout6;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public View getRoot_2() {
        return getRoot();
    }

    @NonNull
    public static HeaderMrdcDepositListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderMrdcDepositListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_mrdc_deposit_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderMrdcDepositListBinding bind(@NonNull View rootView) {
        // Because there are no child lookups, this is the only check. A null root throws with the
        // message "rootView" instead of naming a missing id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
        LinearLayout layout6 = (LinearLayout) rootView;

        return new HeaderMrdcDepositListBinding((LinearLayout) rootView, layout6);
    }
}
