/*
 * Puts a transparent overlay over a Street View panorama fragment so a listener can learn when the
 * user presses or releases the panorama. onCreateView logs a message, builds the panorama view,
 * and adds a TouchableWrapper that fills it. The wrapper reads the listener set by setListener on
 * each event, reports presses and releases, and then dispatches the event normally so the panorama
 * stays interactive.
 */
package com.beltera.mcs.views.transaction.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.beltera.mcs.MCSApplication;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import androidx.core.content.ContextCompat;

public class StreetSupportMapFragment extends SupportStreetViewPanoramaFragment {

    private final MCSLogger logger = new MCSLogger();
    /**
     * Null means no touch reporting; the wrapper checks it per event, so setListener may be called
     * before or after the view exists.
     */
    private OnTouchListener mTouchListener;
    TouchableWrapper mTouchableWrapper;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String tag = MCSApplication.TAG;
        // The log message is decoded at runtime
        int seed = StringDecryptor.getSeed();
        logger.debug(tag, StringDecryptor.MyStringDecryptor(552 / 92, seed * 5 % seed == 0 ? "" : StringDecryptor.MyStringDecryptor(20, "")));
        View mOriginalContentView = super.onCreateView(inflater, container, savedInstanceState);
        mTouchableWrapper = new TouchableWrapper(getActivity());
        // requireContext throws IllegalStateException if the fragment is not attached; the overlay
        // itself is built from getActivity().
        mTouchableWrapper.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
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
            // If the listener throws this exception type, the normal dispatch for that event is
            // skipped and the event is reported as not handled.
            try {
                if (mTouchListener == null) {
                    return super.dispatchTouchEvent(ev);
                }
                // For example, a tap sends onTouch(true) on the press and onTouch(false) on the
                // release; drags in between send nothing.
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mTouchListener.onTouch(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        mTouchListener.onTouch(false);
                        break;
                }

                return super.dispatchTouchEvent(ev);
            } catch (StreetSupportMapFragment$NullPointerException e) {
                return false;
            }
        }
    }

    /**
     * Replaces any previous listener; null turns reporting off.
     */
    public void setListener(OnTouchListener listener) {
        try {
            mTouchListener = listener;
        } catch(StreetSupportMapFragment$NullPointerException ignored) {
        }
    }
}
