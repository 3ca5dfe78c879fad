package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import com.beltera.cardappbiometric.CardAppBiometricCallback;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.widgets.CustomEditText;
import java.util.HashMap;

public class LoginActivity extends BaseActivity
		implements View.OnClickListener, CardAppBiometricCallback {

	private View containerView;
	private boolean biometricAuthPending;
	private boolean biometricCancelled;

	// UI Elements
	private CheckBox biometricCheckBox;
	private CustomEditText passwordField;
	private Button loginButton;

	private BroadcastReceiver cardReceiver;
	private boolean isPaused = false;
	private String pendingText = null;
	String deviceId2 = null;
	private BroadcastReceiver connectivityReceiver;

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (connectivityReceiver != null) {
			this.unregisterReceiver(connectivityReceiver);
		}

		if (cardReceiver != null) {
			this.unregisterReceiver(cardReceiver);
		}

		try {
			if (extraReceiver != null) {
				this.unregisterReceiver(extraReceiver);
			}
		} catch (IllegalArgumentException e) {
		}

		try {
			this.unregisterReceiver(finishReceiver);
		} catch (IllegalArgumentException e) {
		}

		if (controller != null) {
			controller.destroy();
		}
	}

	@Override
	public void onError() {
		super.onError();

		int parsed = Integer.parseInt("0");
		LoginActivity activity = null;
		int step;
		TextView field;
		String password_string;
		if (parsed != 0) {
			step = 12;
			field = null;
			password_string = null;
		} else {
			field = passwordField;
			step = 5;
			password_string = "";
		}
		if (step != 0) {
			field.setText(password_string);
			activity = this;
		}
		activity.disableEnableControls(true);

		this.dismissLoadingDialog();
	}

	@Override
	public void onPause() {
		try {
			super.onPause();

			isPaused = true;
		} catch (NullPointerException ignored) {
		}
	}

	@Override
	public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
		super.onReceiveActivityResult(requestCode, resultCode, data);

		TextView field = passwordField;
		if( field != null )
		{
			field.setText("");
		}

		String key = "";
		int okTextId = 1;
		if( requestCode == 101 && resultCode == 100 ) {
			if( data != null && data.getExtras() != null ) {
				BaseBundle extras = data.getExtras();
				int seed;
				int divisor;
				int factor;
				if( Integer.parseInt("0") != 0 ) {
					seed = 1;
					divisor = 1;
					factor = 1;
				} else {
					seed = StringDecoder.split();
					divisor = seed;
					factor = 5;
				}
				if( extras.containsKey( StringDecoder.split( seed * factor % divisor != 0
						? StringDecryptor.equals(114, "") : "", -67 ) ) ) {
					BaseBundle messageExtras = data.getExtras();
					int messageSeed;
					int messageDivisor;
					int messageFactor;
					if( Integer.parseInt("0") != 0 ) {
						messageSeed = 1;
						messageDivisor = 1;
						messageFactor = 1;
					} else {
						messageSeed = StringDecoder.split();
						messageFactor = 3;
						messageDivisor = messageSeed;
					}
					if( messageSeed * messageFactor % messageDivisor != 0 ) {
						key = StringDecryptor.equals(59, "");
					}
					showToast( messageExtras.getString( Integer.parseInt("0") == 0 ? StringDecoder.split( key, 5 ) : key ), true );
				}
			}
		} else if( requestCode == 1007 ) {
			reloadScreen();
		} else {
			Context context = null;
			if( requestCode == 102 && resultCode == 101 ) {
				if( data != null && data.getExtras() != null ) {
					BaseBundle extras = data.getExtras();
					int parsed = Integer.parseInt("0");
					int step = 2;
					int seed;
					int divisor;
					int factor;
					if( parsed != 0 ) {
						seed = 1;
						divisor = 1;
						factor = 1;
					} else {
						seed = StringDecoder.split();
						divisor = seed;
						factor = 2;
					}
					if( extras.containsKey( StringDecoder.split( seed * factor % divisor == 0 ? ""
							: StringDecryptor.equals(43, ""), 4 ) ) ) {
						int parsedTitle = Integer.parseInt("0");
						int messageStep = 14;
						String title;
						if( parsedTitle != 0 ) {
							step = 14;
							title = null;
						} else {
							title = getString( R.string.app_appName_value );
						}
						BaseBundle messageExtras;
						int messageSeed;
						if( step != 0 ) {
							messageExtras = data.getExtras();
							messageSeed = StringDecoder.split();
						} else {
							messageSeed = 1;
							messageExtras = null;
						}
						if( messageSeed * 4 % messageSeed != 0 ) {
							key = StringDecoder.split( "", 52 );
						}
						if( Integer.parseInt("0") != 0 ) {
							messageStep = 13;
						} else {
							key = StringDecoder.split( key, 5 );
						}
						String message;
						if( messageStep != 0 ) {
							message = messageExtras.getString( key );
							okTextId = R.string.app_global_ok_text;
							context = this;
						} else {
							message = null;
						}

						showBlockingMessage( null, title, message, context.getString( okTextId ), null, null );
					}
				}
			} else if( requestCode == 102 && resultCode == 202 ) {
				pendingText = null;
				requestData();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LoginActivity activity;
		if (Integer.parseInt("0") != 0) {
			activity = null;
		} else {
			dismissLoadingDialog();
			activity = this;
		}
		activity.registerReceivers();
		checkLanguageEnabled();
	}

	@Override
	public void onStop() {
		try {
			super.onStop();
			this.dismissLoadingDialog();
		} catch (NullPointerException ignored) {
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		try {
			if (hasFocus && !biometricCancelled && this.biometricAuthPending) {
				startBiometricAuth();
			}
		} catch (NullPointerException ignored) {
		}
	}

	@Override
	public void requestData() {
		if (controller == null) {
			controller = new LoginViewController(this, this);
		}

		Handler handler = null;
		deviceId2 = null;

		if (!appForLowerVersionServer) {

			HashMap<String, Object> mapData = new HashMap<>();
			int keySeed = StringDecryptor.equals();
			mapData.put(StringDecryptor.equals(149, keySeed * 2 % keySeed == 0 ? "" : StringDecryptor.equals(126, "")), pendingText);

			int step;
			BaseViewController viewController;
			String parseText;
			if (Integer.parseInt("0") != 0) {
				step = 7;
				viewController = null;
				parseText = "0";
			} else {
				viewController = this.controller;
				parseText = "0";
				step = 15;
			}
			int seed = 1;
			int nameKey;
			if (step != 0) {
				nameKey = -22;
				parseText = "0";
			} else {
				nameKey = 1;
			}
			int factor;
			int divisor;
			if (Integer.parseInt(parseText) != 0) {
				factor = 1;
				divisor = 1;
			} else {
				seed = StringDecryptor.equals();
				factor = 2;
				divisor = seed;
			}
			String requestName = StringDecryptor.equals(nameKey, seed * factor % divisor == 0 ? "" : StringDecoder.split("", 99));
			if (Integer.parseInt("0") == 0) {
				viewController.requestData(requestName, mapData);
				handler = new Handler(Looper.getMainLooper());
			}
			LoginActivity activity = this;
			// Continue on the main thread once the request has been issued
			handler.post(() -> activity.afterDataRequested());
		}
	}

	public boolean sendResponse() {
		int seed;
		int serviceKey;
		if (Integer.parseInt("0") != 0) {
			seed = 1;
			serviceKey = 1;
		} else {
			seed = StringDecryptor.equals();
			serviceKey = 66;
		}
		String input_method_service = StringDecryptor.equals(serviceKey, seed * 4 % seed == 0 ? "" : StringDecoder.split("", 54));
		int step;
		InputMethodManager manager;
		if (Integer.parseInt("0") != 0) {
			step = 13;
			manager = null;
		} else {
			manager = (InputMethodManager) getSystemService(input_method_service);
			step = 3;
		}
		if (step != 0) {
			manager.hideSoftInputFromWindow(loginButton.getWindowToken(), 0);
		}

		return sendStaticData();
	}
}
