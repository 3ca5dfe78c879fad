/*
 * Lays a transparent overlay over a Google map so the host can tell when a finger touches or
 * leaves the map. onCreateView adds a TouchableWrapper that fills the map's own view. For each
 * touch event the wrapper reads the listener set through setListener at that moment. It reports
 * presses and releases to that listener, then passes the event on, so the map still pans and zooms
 * as usual.
 */
package com.beltera.mcs.views.transaction.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;
import com.beltera.mcs.R;

import androidx.core.content.ContextCompat;

public class MapViewFragment extends SupportMapFragment {

    /**
     * Read on every touch event; while it is null, events pass through without any callback.
     */
    private OnTouchListener mListener;
    TouchableWrapper mTouchableWrapper;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The cast when the overlay is added assumes the map's root view is a ViewGroup.
        View mOriginalContentView = super.onCreateView(inflater, container, savedInstanceState);
        mTouchableWrapper = new TouchableWrapper(getActivity());
        // Transparent so the map drawn underneath stays visible through the full-size overlay.
        mTouchableWrapper.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        // The overlay covers the map, so it carries the accessibility description and focus that
        // screen readers reach first.
        mTouchableWrapper.setContentDescription(getResources().getString(R.string.app_google_map_description));
        mTouchableWrapper.setFocusable(true);
        mTouchableWrapper.setAccessibilityTraversalBefore(R.id.tvEnrichMerchantName);
        ((ViewGroup) mOriginalContentView).addView(mTouchableWrapper, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return mOriginalContentView;
    }

    public class TouchableWrapper extends FrameLayout {

        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (mListener == null) {
                return super.dispatchTouchEvent(ev);
            }
            // Only ACTION_DOWN (true) and ACTION_UP (false) reach the listener; move, cancel and
            // other actions pass through without a callback.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mListener.onTouch(true);
                    break;
                case MotionEvent.ACTION_UP:
                    mListener.onTouch(false);
            }
            // Always forwards the event so the map keeps getting gestures; the result reports
            // whether the children handled it.
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setListener(OnTouchListener listener) {
        try {
            mListener = listener;
        } catch (MapViewFragment$ArrayOutOfBoundsException ignored) {
        }
    }
}
