/*
 * Wraps the Google Maps SupportMapFragment so that touches on the map can be reported to a
 * listener. onCreateView lays a transparent TouchableWrapper over the map view, and the wrapper
 * tells the listener from setListener each time a touch is released.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;
import com.beltera.mcs.interfaces.OnTouchListener;

import androidx.core.content.ContextCompat;

public class MapviewSupportFragment extends SupportMapFragment {

	private OnTouchListener listener;

	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		// The view returned by the superclass is cast to ViewGroup below, so it must be a
		// container for the overlay to be added.
		View rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
		int flag = Integer.parseInt("0");
		View overlay = null;
		int step;
		TouchableWrapper touchablewrapper;
		if (flag != 0) {
			step = 8;
			rootView = null;
			touchablewrapper = null;
		} else {
			touchablewrapper = new TouchableWrapper(getActivity());
			step = 10;
		}
		if (step != 0) {
			// A transparent background keeps the map visible through the overlay.
			touchablewrapper.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
			overlay = touchablewrapper;
		}
		// Transparent overlay on top of the map that reports released touches.
		((ViewGroup) rootView).addView(overlay, new ViewGroup.LayoutParams(-1, -1));
		return rootView;
	}

	public void setListener(OnTouchListener touchlistener) {
		try {
			listener = touchlistener;
		} catch (Exception exception) {
		}
	}

	public class TouchableWrapper extends FrameLayout {

		public TouchableWrapper(Context context) {
			super(context);
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent motionevent) {
			// Action 1 is MotionEvent.ACTION_UP; setListener must have been called before then,
			// since listener is used without a check. The event is still dispatched afterwards, so
			// the map keeps handling gestures.
			if (motionevent.getAction() == 1)
				listener.onTouch(false);
			return super.dispatchTouchEvent(motionevent);
		}
	}

}
