package com.beltera.mcs.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ViewSwitcher;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import java.util.HashMap;
import java.util.Map;

public class LandingPageActivity extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnClickListener,
		activityresult.ResultWrapper.ActivityResultListener {


	private static final int PASSCODE_REQUEST_CODE = 1007;

	boolean dataRequested = false;

	/**
	 * Shows the passcode screen when a passcode is stored (or not yet set) and the feature allows it,
	 * otherwise routes on to the start screen.
	 */
	private void showPasscodeIfNeeded() {
		Dialog dialog = this.dialog;
		if (dialog != null) {
			dialog.dismiss();
		}

		Cursor cursor = getPasscodeQueryCursor();
		String correctPassCode = null;

		if (cursor != null) {
			while (cursor.moveToNext()) {
				int columnKey = StringDecryptor.seed();
				correctPassCode = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(-24,
						columnKey * 2 % columnKey == 0 ? ""
						: StringDecoder.decode("", 15))));
			}
		}

		if (cursor != null) {
			cursor.close();
		}

		boolean empty = TextUtils.isEmpty(correctPassCode);
		String zeroText = "0";
		int baseId = 0;
		int multiplier = 4;
		int checkKey = 1;

		if (!empty) {
			int matchKey;
			int matchDivisor;
			int matchId;
			if (Integer.parseInt("0") != 0) {
				matchKey = 1;
				matchDivisor = 1;
				matchId = 1;
			} else {
				matchKey = StringDecryptor.seed();
				matchId = 40;
				matchDivisor = matchKey;
			}
			if (StringDecryptor.decrypt(matchId,
					matchKey * 4 % matchDivisor == 0 ? ""
					: StringDecryptor.decrypt(58, ""))
					.equalsIgnoreCase(correctPassCode) && !OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
				Context applicationContext = getApplicationContext();
				int step;
				int idFactorA;
				int idFactorB;
				SystemConfig config;
				if (Integer.parseInt("0") != 0) {
					step = 8;
					idFactorA = 0;
					idFactorB = 0;
					config = null;
				} else {
					config = SystemConfig.getSharedInstance(applicationContext);
					step = 7;
					idFactorB = 57;
					idFactorA = 63;
				}
				int featureKey;
				int featureId;
				int featureDivisor;
				if (step != 0) {
					featureKey = StringDecryptor.seed();
					featureId = idFactorA * idFactorB;
					featureDivisor = featureKey;
				} else {
					featureKey = 1;
					featureId = 1;
					featureDivisor = 1;
				}
				if (config.isFeatureEnable(StringDecryptor.decrypt(featureId,
						featureKey * 3 % featureDivisor == 0 ? ""
						: StringDecryptor.decrypt(45, "")))
						&& canShowPasscodePage()) {

					if(appIsCompanionAppEnabled){
						if(controller == null){
							controller = new LandingPageViewController(this, this);
						}

						Map <String, Object> extraData = new HashMap<String, Object>();

						int extraKey = StringDecryptor.seed();
						extraData.put(StringDecryptor.decrypt(205,
								extraKey * 4 % extraKey == 0 ? ""
								: StringDecoder.decode("", 68)),
								Boolean.TRUE);

						int requestStep;
						BaseViewController requestController;
						if (Integer.parseInt("0") != 0) {
							requestStep = 12;
							zeroText = "0";
							requestController = null;
						} else {
							requestController = controller;
							requestStep = 9;
						}
						int requestId;
						if (requestStep != 0) {
							requestId = 188;
							zeroText = "0";
						} else {
							requestId = 1;
						}
						int requestDivisor;
						if (Integer.parseInt(zeroText) != 0) {
							requestDivisor = 1;
							multiplier = 1;
						} else {
							checkKey = StringDecryptor.seed();
							requestDivisor = checkKey;
						}
						requestController.requestData(StringDecryptor.decrypt(requestId,
								checkKey * multiplier % requestDivisor != 0
								? StringDecryptor.decrypt(125, "")
								: ""), extraData);

					}

					if(!dataRequested) {
						Intent nextScreen = new Intent(getApplicationContext(), PasscodeActivity.class);
						nextScreen.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						int extraKey = StringDecryptor.seed();
						nextScreen.putExtra(StringDecryptor.decrypt(156,
								extraKey * 5 % extraKey != 0
								? StringDecryptor.decrypt(123, "") : ""), 0);
						(Integer.parseInt("0") != 0 ? null : getStartActivityForResultWrapper())
								.launch(nextScreen, PASSCODE_REQUEST_CODE, this);
					}else{
						try {
							routeToStartScreen();
						} catch (Exception e) {
							// routing failures are ignored
						}
					}

					return;
				}
			}
		}

		if (correctPassCode == null && !OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
			Context applicationContext = getApplicationContext();
			int step;
			int idPart;
			SystemConfig config;
			if (Integer.parseInt("0") != 0) {
				step = 5;
				idPart = 0;
				config = null;
			} else {
				config = SystemConfig.getSharedInstance(applicationContext);
				baseId = 38;
				idPart = 96;
				step = 4;
			}
			int featureId;
			int featureKey;
			int featureDivisor;
			if (step != 0) {
				featureId = baseId + idPart;
				featureKey = StringDecryptor.seed();
				featureDivisor = featureKey;
			} else {
				featureKey = 1;
				featureDivisor = 1;
				featureId = 1;
			}
			if (config.isFeatureEnable(StringDecryptor.decrypt(featureId,
					featureKey * 5 % featureDivisor == 0 ? ""
					: StringDecryptor.decrypt(119, "")))
					&& canShowPasscodePage()) {

				if(appIsCompanionAppEnabled){
					if(controller == null){
						controller = new LandingPageViewController(this, this);
					}

					Map <String, Object> extraData = new HashMap<String, Object>();

					int extraKey = StringDecryptor.seed();
					extraData.put(StringDecryptor.decrypt(-45,
							extraKey * 4 % extraKey != 0 ? StringDecoder.decode("", 23)
							: ""), Boolean.TRUE);

					BaseViewController requestController;
					if (Integer.parseInt("0") != 0) {
						multiplier = 5;
						zeroText = "0";
						requestController = null;
					} else {
						requestController = controller;
					}
					int requestId;
					if (multiplier != 0) {
						requestId = 6;
						zeroText = "0";
					} else {
						requestId = 1;
					}
					int requestKey;
					int requestDivisor;
					int requestFactor;
					if (Integer.parseInt(zeroText) != 0) {
						requestKey = 1;
						requestDivisor = 1;
						requestFactor = 1;
					} else {
						requestKey = StringDecryptor.seed();
						requestFactor = 2;
						requestDivisor = requestKey;
					}
					requestController.requestData(StringDecryptor.decrypt(requestId,
							requestKey * requestFactor % requestDivisor == 0 ? ""
							: StringDecryptor.decrypt(62, "")),
							extraData);

				}

				Intent nextScreen = new Intent(getApplicationContext(), PasscodeActivity.class);
				nextScreen.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				int modeKey = StringDecryptor.seed();
				nextScreen.putExtra(StringDecryptor.decrypt(3,
						modeKey * 2 % modeKey != 0 ? StringDecoder.decode("", 16) : ""), 1);
				int flagKey = StringDecryptor.seed();
				nextScreen.putExtra(StringDecryptor.decrypt(3,
						flagKey * 3 % flagKey != 0 ? StringDecoder.decode("", 16) : ""), true);
				(Integer.parseInt("0") != 0 ? null : getStartActivityForResultWrapper())
						.launch(nextScreen, PASSCODE_REQUEST_CODE, this);
				return;

			}
		}

		try {
			routeToStartScreen();
		} catch (Exception e) {
			// routing failures are ignored
		}
	}

}
