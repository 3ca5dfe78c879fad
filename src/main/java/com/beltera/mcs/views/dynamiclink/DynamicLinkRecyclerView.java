/*
 * Adds no behaviour of its own to RecyclerView. Each constructor passes its arguments straight to
 * the matching superclass constructor, so the view can be created from code or inflated from XML
 * with attributes and a default style.
 */
package com.beltera.mcs.views.dynamiclink;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class DynamicLinkRecyclerView extends RecyclerView {

    public DynamicLinkRecyclerView(@NonNull Context context) {
        super(context);
    }

    public DynamicLinkRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicLinkRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
