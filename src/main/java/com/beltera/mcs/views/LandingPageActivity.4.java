package com.beltera.mcs.views;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.utils.ProcessorMigrationUtility;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.cards.CardDataHelper;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.usermigration.UserMigrationSetup;

public class LandingPageActivity extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnClickListener, listeners.ScreenEvents.Listener {
	boolean dataRequested = false;
	boolean companionInitialized;

	/*
	 * True when no passcode is stored, a session cookie exists, the passcode feature is enabled
	 * and the passcode page may be shown.
	 */
	private boolean shouldShowPasscodePage() {
		boolean showPasscode = false;
		try {
			Cursor passcodeQueryCursor = getPasscodeQueryCursor();
			String Hmm = null;
			if (passcodeQueryCursor != null) {
				while (passcodeQueryCursor.moveToNext()) {
					int seedValue = StringDecryptor.seed();
					Hmm = passcodeQueryCursor.getString(passcodeQueryCursor.getColumnIndex(StringDecryptor.decrypt(-63,
							seedValue * 2 % seedValue != 0
							? StringDecryptor.decrypt(102, "")
							: "")));
				}
			}

			if (passcodeQueryCursor != null) {
				passcodeQueryCursor.close();
			}
			if (Hmm == null && !OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
				Context applicationContext = getApplicationContext();
				int branch;
				int keyLeft;
				SystemConfig config;
				int keyRight;
				if (Integer.parseInt("0") != 0) {
					branch = 13;
					keyLeft = 0;
					config = null;
					keyRight = 0;
				} else {
					config = SystemConfig.getSharedInstance(applicationContext);
					keyRight = 61;
					branch = 4;
					keyLeft = 45;
				}
				int seedValue;
				int key;
				int modulus;
				if (branch != 0) {
					seedValue = StringDecryptor.seed();
					key = keyRight * keyLeft;
					modulus = seedValue;
				} else {
					seedValue = 1;
					modulus = 1;
					key = 1;
				}
				if (config.isFeatureEnable(StringDecryptor.decrypt(key,
						seedValue * 3 % modulus != 0
						? StringDecoder.decode("", 63) : ""))
						&& canShowPasscodePage()) {
					showPasscode = true;
				}
			}
		} catch (ArrayOutOfBoundsException e) {
		}
		return showPasscode;
	}

	private View createFullScreenImageView() {
		ImageView view = new ImageView(getApplicationContext());
		if (Integer.parseInt("0") != 0) {
			view = null;
		} else {
			view.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
		return view;
	}

	/*
	 * Picks the screen that follows: fingerprint login, login, user migration, location on-boarding
	 * or the landing page, then closes the current task and broadcasts its end.
	 */
	private void routeToStartScreen() {
		LandingPageActivity activity = this;
		boolean appIsCompanionAppEnabled = BaseActivity.appIsCompanionAppEnabled;
		int requestBranch = 10;
		int finishBranch = 14;
		String pendingText = "0";
		int broadcastStep = 0;
		int multiplier = 2;
		int factor = 5;
		String numberText = "0";
		int seed = 1;
		if (appIsCompanionAppEnabled) {
			getApiKeyDetails();

			if (ClickToCallManager.getInstance().doFetchClickToCallNumbers(this)) {
				getClickToCallNumbers();
			}

			AppLocationOnBoardingHandler onBoardingHandler = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance());
			int userStep;
			LandingPageActivity subscriberActivity;
			String userText;
			if (Integer.parseInt("0") != 0) {
				userStep = 8;
				subscriberActivity = null;
				userText = "0";
			} else {
				onBoardingHandler.incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LOGIN_LAUNCH_ATTEMPT);
				subscriberActivity = activity;
				userText = "0";
				userStep = 3;
			}
			int finishStep = 11;
			String subCredential;
			int userOffset;
			if (userStep != 0) {
				subCredential = MCSUserModel.getSharedInstance(subscriberActivity).getUniqueSubscriberCredentials();
				userOffset = 0;
				userText = "0";
			} else {
				userOffset = userStep + 11;
				subCredential = null;
			}
			String fpleasld;
			if (Integer.parseInt(userText) != 0) {
				userOffset += 9;
				fpleasld = null;
			} else {
				fpleasld = MCSUserModel.getSharedInstance(this).getFingerPrintForSub();
				userOffset += 15;
				userText = "0";
			}
			MCSUserModel sharedInstance;
			if (userOffset != 0) {
				sharedInstance = MCSUserModel.getSharedInstance(this);
				userText = "0";
			} else {
				sharedInstance = null;
				fpleasld = null;
			}
			String fplastaeasldSUB;
			if (Integer.parseInt(userText) != 0) {
				fplastaeasldSUB = null;
			} else {
				fplastaeasldSUB = sharedInstance.getFingerPrintAttemptedSubscriberId();
			}

			fingerprintCheck: {
				if (isBiometricLoginAvailable()) {
					if (fplastaeasldSUB != null || fpleasld != null) {
						if (subCredential.equalsIgnoreCase(fplastaeasldSUB)) {
							break fingerprintCheck;
						}
						MCSUserModel.getSharedInstance(this).setFingerPrintAttemptedSubscriberId(null);
					}

					Intent fintent = new Intent(this, LoginFingerprint.class);
					fintent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					int seedValue = StringDecryptor.seed();
					fintent.putExtra(StringDecryptor.decrypt(5,
							seedValue * 4 % seedValue == 0 ? ""
							: StringDecryptor.decrypt(75, "")), true);
					startActivity(fintent);
					return;
				}
			}
			boolean migrationShown = ProcessorMigrationUtility.hasProcessorMigrationShownForSubscriber(this);
			boolean isLandingPageStart = this.isLandingPageStart;
			int sendFactor = 4;

			if (isLandingPageStart && !dataRequested) {
				if (this.controller == null) {
					this.controller = new LandingPageViewController(this, this);
				}

				String cStringBoi = OndotAuthObject.getOndotCookie(getApplicationContext());
				if (!cStringBoi.equalsIgnoreCase("")) {
					BaseViewController controller = this.controller;
					int requestStep;
					int requestKey;
					if (Integer.parseInt("0") != 0) {
						requestStep = 6;
						requestKey = 1;
					} else {
						requestKey = 2009;
						requestStep = 4;
					}
					int seedValue;
					int modulus;
					int requestMultiplier;
					if (requestStep != 0) {
						seedValue = StringDecryptor.seed();
						modulus = seedValue;
						requestMultiplier = 3;
					} else {
						seedValue = 1;
						modulus = 1;
						requestMultiplier = 1;
					}
					controller.requestData(StringDecryptor.decrypt(requestKey,
							seedValue * requestMultiplier % modulus == 0 ? ""
							: StringDecoder.decode("", 20)), null);
				}
				if (getResources().getBoolean(com.beltera.mcs.R.bool.app_isCompanionApp_enabled)
						&& !getResources().getBoolean(com.beltera.mcs.R.bool.app_companionapp_directLogin_enabled)) {
					showCompanionScreen(false);
				} else {
					openLoginActivity();
				}
			} else if (isUserMigrationEnabled() && !migrationShown) {
				Intent i = new Intent(this, UserMigrationSetup.class);
				startActivity(i);
			} else if (canShowLocationOnBoarding()) {
				AppLocationOnBoardingHandler launchHandler = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance());
				Intent onbordingIntent;
				if (Integer.parseInt("0") != 0) {
					onbordingIntent = null;
				} else {
					launchHandler.resetLaunchCounter();
					onbordingIntent = new Intent(this, LocationOnBoardingFragmentActivity.class);
				}
				startActivity(onbordingIntent);
			} else {
				if (!CardDataHelper.isManageCardPresent()) {
					if (this.controller == null) {
						this.controller = new LandingPageViewController(this, this);
					}
					BaseViewController controller = this.controller;
					int requestKey;
					if (Integer.parseInt("0") != 0) {
						requestKey = 1;
						multiplier = 12;
					} else {
						requestKey = -104;
					}
					int modulus;
					if (multiplier != 0) {
						seed = StringDecryptor.seed();
						modulus = seed;
					} else {
						modulus = 1;
						factor = 1;
					}
					controller.requestData(StringDecryptor.decrypt(requestKey,
							seed * factor % modulus == 0 ? ""
							: StringDecoder.decode("", 57)), null);
					return;
				}
				Intent intent = OnDotAppUtils.getLandingPageIntent(this);
				int seedValue = StringDecryptor.seed();
				intent.putExtra(StringDecryptor.decrypt(44,
						seedValue * 5 % seedValue == 0 ? ""
						: StringDecoder.decode("", 2)), BaseActivity.appIsCompanionAppEnabled);
				int secondSeed = StringDecryptor.seed();
				intent.putExtra(StringDecryptor.decrypt(225,
						secondSeed * 2 % secondSeed == 0 ? ""
						: StringDecoder.decode("", 25)), true);
				int thirdSeed = StringDecryptor.seed();
				intent.putExtra(StringDecryptor.decrypt(11,
						thirdSeed * 2 % thirdSeed == 0 ? ""
						: StringDecoder.decode("", 121)), true);
				if (Integer.parseInt("0") == 0) {
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}
				startActivity(intent);
			}

			int seedValue;
			Intent finishIntent = new Intent(StringDecryptor.decrypt(153,
					(seedValue = StringDecryptor.seed()) * 2 % seedValue == 0 ? ""
					: StringDecryptor.decrypt(108, "")));
			int builderStep;
			StringBuilder builder;
			String builderText;
			if (Integer.parseInt("0") != 0) {
				builderStep = 11;
				builder = null;
				builderText = "0";
			} else {
				builder = new StringBuilder();
				builderStep = 13;
				builderText = "0";
			}
			if (builderStep != 0) {
				builder.append(getPackageName());
				builderStep = 0;
				builderText = "0";
			} else {
				builderStep += 4;
			}
			int permissionStep;
			int permissionKey;
			if (Integer.parseInt(builderText) != 0) {
				permissionStep = builderStep + 5;
				permissionKey = 1;
			} else {
				permissionStep = builderStep + 14;
				permissionKey = 41;
			}
			int permissionSeed;
			int permissionModulus;
			int permissionFactor;
			if (permissionStep != 0) {
				permissionSeed = StringDecryptor.seed();
				permissionModulus = permissionSeed;
				permissionFactor = 4;
			} else {
				permissionSeed = 1;
				permissionModulus = 1;
				permissionFactor = 1;
			}
			String permissionSuffix = StringDecryptor.decrypt(permissionKey,
					permissionSeed * permissionFactor % permissionModulus != 0 ? StringDecryptor.decrypt(2, "")
					: "");
			if (Integer.parseInt("0") != 0) {
				pendingText = "0";
			} else {
				sendBroadcast(finishIntent, builder.append(permissionSuffix).toString());
				finishStep = 9;
			}
			if (finishStep != 0) {
				finishAffinity();
			} else {
				broadcastStep = finishStep + 10;
				numberText = pendingText;
				activity = null;
			}
			int broadcastKey;
			if (Integer.parseInt(numberText) != 0) {
				broadcastStep += 5;
				broadcastKey = 1;
			} else {
				broadcastStep += 12;
				broadcastKey = 4;
			}
			int broadcastModulus;
			if (broadcastStep != 0) {
				seed = StringDecryptor.seed();
				broadcastModulus = seed;
			} else {
				broadcastModulus = 1;
				sendFactor = 1;
			}
			activity.broadCastSend(StringDecryptor.decrypt(broadcastKey,
					seed * sendFactor % broadcastModulus != 0
					? StringDecryptor.decrypt(122, "")
					: ""));
		} else {
			if (this.isLandingPageStart) {
				if (this.controller == null) {
					this.controller = new LandingPageViewController(this, this);
				}

				String cStringBoi = OndotAuthObject.getOndotCookie(getApplicationContext());

				if (!cStringBoi.equalsIgnoreCase("")) {
					BaseViewController controller = this.controller;
					int requestKey;
					if (Integer.parseInt("0") != 0) {
						requestBranch = 14;
						requestKey = 1;
					} else {
						requestKey = 561;
					}
					int seedValue;
					int modulus;
					if (requestBranch != 0) {
						seedValue = StringDecryptor.seed();
						modulus = seedValue;
					} else {
						seedValue = 1;
						modulus = 1;
						multiplier = 1;
					}
					controller.requestData(StringDecryptor.decrypt(requestKey,
							seedValue * multiplier % modulus != 0
							? StringDecoder.decode("", 97)
							: ""), null);
				}

				Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
				int seedValue = StringDecryptor.seed();
				intent.putExtra(StringDecryptor.decrypt(3,
						seedValue * 4 % seedValue != 0 ? StringDecryptor.decrypt(57, "")
						: ""), this.companionInitialized);
				(Integer.parseInt("0") != 0 ? null : getStartActivityForResultWrapper()).launch(intent, 0, this);
			} else {
				setAppIsCompanionAppEnabled(false);
				Intent intent = OnDotAppUtils.getLandingPageIntent(this);
				int seedValue = StringDecryptor.seed();
				intent.putExtra(StringDecryptor.decrypt(3,
						seedValue * 4 % seedValue != 0
						? StringDecoder.decode("", 86) : ""),
						true);
				int secondSeed = StringDecryptor.seed();
				intent.putExtra(StringDecryptor.decrypt(-54,
						secondSeed * 5 % secondSeed != 0
						? StringDecryptor.decrypt(63, "")
						: ""), true);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}

			int closeSeed;
			int closeKey;
			if (Integer.parseInt("0") != 0) {
				closeSeed = 1;
				closeKey = 1;
			} else {
				closeSeed = StringDecryptor.seed();
				closeKey = 29;
			}
			String closeAction = StringDecryptor.decrypt(closeKey,
					closeSeed * 3 % closeSeed == 0 ? ""
					: StringDecryptor.decrypt(94, ""));
			if (Integer.parseInt("0") != 0) {
				finishBranch = 5;
				pendingText = "0";
			} else {
				broadCastSend(closeAction);
				finishAffinity();
			}
			int keyDividend;
			int keyDivisor;
			if (finishBranch != 0) {
				keyDividend = 565;
				keyDivisor = 147;
			} else {
				keyDividend = 256;
				keyDivisor = 256;
				numberText = pendingText;
				activity = null;
			}
			int finalModulus;
			int finalKey;
			if (Integer.parseInt(numberText) != 0) {
				finalModulus = 1;
				finalKey = 1;
			} else {
				finalKey = keyDividend / keyDivisor;
				finalModulus = StringDecryptor.seed();
				seed = finalModulus;
			}
			activity.broadCastSend(StringDecryptor.decrypt(finalKey,
					seed * 5 % finalModulus != 0
					? StringDecryptor.decrypt(77, "") : ""));
		}
	}

	private void openLoginActivity() {
		Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
		int seedValue = StringDecryptor.seed();
		intent.putExtra(StringDecryptor.decrypt(9,
				seedValue * 5 % seedValue != 0 ? StringDecoder.decode("", 69) : ""), this.companionInitialized);
		startActivity(intent);
	}
}
