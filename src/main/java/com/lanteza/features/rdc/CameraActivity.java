package com.lanteza.features.rdc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanteza.StringDecoder;

import com.lanteza.BaseActivity;
import com.lanteza.CancelClickListener;
import com.lanteza.CaptureClickListener;
import com.lanteza.HandledException;
import com.lanteza.MainApplication;
import com.lanteza.R;

/**
 * Full-screen camera screen. It reports RESULT_CAPTURED with an extra, or RESULT_CANCELED after
 * clearing the shared capture data.
 */
public class CameraActivity extends BaseActivity {
	public static final int RESULT_CAPTURED = 80;
	public static final int RESULT_CANCELED = 81;
	
	private CameraPreview preview;
	
	public final void onCancelClick(View v) {
		try {
			MainApplication.captureData = null; 
			setResult(RESULT_CANCELED);
			finish();
		}
		catch (HandledException error) {
		}
	}
	
	public final void onCaptureClick(View v) {
		try {
			preview.startAutoFocus();
		}
		catch (HandledException error) {
		}
	}
	public final void returnCapture() {
		Intent i = new Intent();
		// The extra value is fixed; the captured data itself is left in shared application state.
		i.putExtra(StringDecoder.concat(30, "|mifjwj`ut"), 50);
		setResult(RESULT_CAPTURED, i);
		finish();
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// finish if recreated from a saved state
		if (savedInstanceState != null) {
			finish();
			return;
		}
		// Android requires requestWindowFeature before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.camera);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		TextView cancel = (TextView) findViewById(R.id.buttonCancel);
		preview = (CameraPreview) findViewById(R.id.cameraPreview);
		CameraOverlay overlay = (CameraOverlay) findViewById(R.id.cameraOverlay);
		TextView info = (TextView) findViewById(R.id.labelInfo);
		info.setText(getResources().getString(R.string.RdcCapturePrompt));
		Bundle params = getIntent().getExtras();
		if (params != null)
			overlay.setLabel(params.getString(StringDecoder.concat(4, "gjk)jfb%m\u007fmgyewp`;Uvu|hzSk{ml`{Wmqjb")));
		
		cancel.setOnClickListener(new CancelClickListener(this));
		overlay.setOnCaptureListener(new CaptureClickListener(this));
		
		// Default outcome is a cancel with no stale data, so leaving by Back reports
		// RESULT_CANCELED.
		MainApplication.captureData = null;
		setResult(RESULT_CANCELED);
    }
}
