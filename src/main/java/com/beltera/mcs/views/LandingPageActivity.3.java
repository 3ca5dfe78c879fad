package com.beltera.mcs.views;

import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ViewSwitcher;
import callbacks.result.ActivityResultListener;
import com.beltera.mcs.R;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.utils.DeviceUuidFactory;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import java.security.KeyStore;

import org.apache.commons.lang3.StringUtils;

public class LandingPageActivity extends BaseActivity implements
		ViewSwitcher.ViewFactory, View.OnClickListener, ActivityResultListener {
	SharedPreferences preferences;
	KeyStore keyStore;
	private static String pushExtraKey;

	private String ssoPayload = null;

	private void handleLaunchIntent() {
		ssoPayload = null;

		if (appIsCompanionAppEnabled) {
			MCSUserModel.getSharedInstance(LandingPageActivity.this)
					.setParentPackageName(getString(R.string.app_parentAppPackageName_value));
			MCSUserModel.getSharedInstance(LandingPageActivity.this)
					.settCustomerBankingName(getString(R.string.app_parentAppName_value));
			if (getResources().getBoolean(
					R.bool.app_auto_redirect_companion_enabled)) {
				pushExtraKey = StringDecryptor.decrypt(26, "");
			}
		}
		Uri uri = null;
		if (getIntent() != null && getIntent().getData() != null) {
			uri = Uri.parse(Uri.decode(getIntent().getData().toString()));
		}

		if (getIntent().getIntExtra(
                StringDecryptor.decrypt(104, ""), 0) != 404) {
			PushNavHander.getSharedInstance(this).resetValues();
		}

		/** session values handed over in the launch extras **/
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(
                        StringDecryptor.decrypt(5, ""))) {

			OnDotAppUtils.setSessionOutBySilent(getApplicationContext(), false);
			String authCookie = getIntent().getExtras()
					.getString(StringDecryptor.decrypt(6, ""));
			OndotAuthObject.persistOndotCookie(authCookie, LandingPageActivity.this);

			MCSUserModel.getSharedInstance(LandingPageActivity.this)
					.setFiToken(
							getIntent().getExtras().getString(
									OndotConstants.PrefName.FI_TKN.getName()));
			MCSUserModel.getSharedInstance(LandingPageActivity.this)
					.setUniqueSubscriberCredentials(
							getIntent()
									.getExtras()
									.getString(
                                            StringDecryptor.decrypt(52, "")));
			MCSUserModel.getSharedInstance(LandingPageActivity.this)
					.setPageRef(
							getIntent()
									.getExtras()
									.getString(
                                            StringDecryptor.decrypt(11, "")));
			new DeviceUuidFactory(LandingPageActivity.this)
					.setDeviceUuid(getIntent().getExtras().getString(
                            StringDecryptor.decrypt(-46, "")));

			String encryptedValue = null;
			if (!TextUtils.isEmpty(getIntent().getExtras().getString(
					StringDecryptor.decrypt(127, "")))) {
				encryptedValue = OnDotCryptoUtils
						.encryptData(
								getIntent().getExtras().getString(
                                        StringDecryptor.decrypt(105, "")).trim(), this);
			}
			if (encryptedValue != null && !encryptedValue.isEmpty()) {
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString(StringDecryptor.decrypt(3, ""), encryptedValue
						.trim());
				editor.commit();
			}
			setSessionAsCCView(true);

			final String notification = getIntent().getExtras().getString(
					pushExtraKey);
			if (notification != null) {
				PushNavHander.getSharedInstance(this).resetValues();
				PushNavHander.getSharedInstance(this).logoutWhileNavigating(
						true);
				PushNavHander.getSharedInstance(this).setNavigatingViaPush(true);
				handlePushBasedLaunch(getIntent().getExtras().getString(
						pushExtraKey));
			}

			DynamicLinkManager.getInstance().setSSOPayload(ssoPayload);
			return;
		}

		/** Single Sign On values passed in the link query **/
		if (uri != null
				&& uri.getQueryParameter(StringDecryptor.decrypt(3, "")) != null) {
			OnDotAppUtils.setSessionOutBySilent(getApplicationContext(),
					false);
			String query = uri.getEncodedQuery();

			if (query != null && query.contains("")) {
				String[] params = query.split("");
				String signOnId = null, encSignOnId = null;
				String cookieValue = null;
				String password = null;
				String ppt = null;
				String paramString;
				for (int i = 0; i < params.length; i++) {
					paramString = params[i];
					if (paramString != null
							&& paramString.contains(StringDecryptor.decrypt(3, ""))) {
						cookieValue = paramString.replace(StringDecryptor.decrypt(125, ""), "");

					} else if (paramString != null
							&& paramString.contains(StringDecryptor.decrypt(48, ""))) {
						signOnId = paramString.replace(StringDecryptor.decrypt(31, ""), "");

					} else if (paramString != null
							&& paramString.contains(StringDecryptor.decrypt(3, ""))) {
						encSignOnId = paramString.replace(StringDecryptor.decrypt(39, ""), "");

					} else if (paramString != null
							&& paramString.contains(StringDecryptor.decrypt(5, ""))) {
						password = paramString.replace(StringDecryptor.decrypt(-24, ""), "");

					} else if (paramString != null
							&& paramString.contains(pushExtraKey)) {
						ppt = params[i].replace(pushExtraKey + "", "");
					}
				}
				if (!TextUtils.isEmpty(ppt)) {
					PushNavHander.getSharedInstance(this).resetValues();
					PushNavHander.getSharedInstance(this).logoutWhileNavigating(
							true);
					PushNavHander.getSharedInstance(this).setNavigatingViaPush(
							true);
					handlePushBasedLaunch(getIntent().getExtras().getString(
							pushExtraKey));
				}

				/** Persisting Auth Cookie **/
				OndotAuthObject.persistOndotCookie(cookieValue,
						LandingPageActivity.this);

				MCSUserModel.getSharedInstance(LandingPageActivity.this).setFiToken(signOnId);
				MCSUserModel.getSharedInstance(LandingPageActivity.this)
						.setUniqueSubscriberCredentials(encSignOnId);
				MCSUserModel.getSharedInstance(LandingPageActivity.this)
						.setPageRef(password);
				new DeviceUuidFactory(LandingPageActivity.this).setDeviceUuid(
						uri.getQueryParameter(StringDecryptor.decrypt(5, "")));

				if (encSignOnId != null) {
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString(
							StringDecryptor.decrypt(275, ""), OnDotCryptoUtils
									.encryptData(encSignOnId, this)
									.trim());
					editor.commit();
				}

				setSessionAsCCView(true);

				DynamicLinkManager.getInstance().setSSOPayload(ssoPayload);

				return;
			}
			return;
		}

		/** Single Sign On values passed in the launch extras **/
		if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(
                StringDecryptor.decrypt(1961, ""))) {

			isSSODataLoading = true;
			MCSUserModel.getSharedInstance(this).setUniqueSubscriberCredentials(getIntent().getExtras().getString(
                    StringDecryptor.decrypt(-41, "")));

			OnDotAppUtils.setSessionOutBySilent(getApplicationContext(), false);
			MCSUserModel.getSharedInstance(this).setPageRef(getIntent()
                    .getExtras().getString(StringDecryptor.decrypt(4, "")));
			logger.debug(StringDecryptor.decrypt(-24, ""),
					new StringBuilder(StringDecryptor.decrypt(6, "")).
                            append(getIntent().getExtras()
							.getString(StringDecryptor.decrypt(2091, "")))
							.toString());

			/** setting CCPageRef value to NULL */
			MCSUserModel.getSharedInstance(this).setCCPageRef(null);
			if (getIntent().getExtras().getString(pushExtraKey) != null){

				PushNavHander.getSharedInstance(this).resetValues();
				PushNavHander.getSharedInstance(this).logoutWhileNavigating(true);
				PushNavHander.getSharedInstance(this).setNavigatingViaPush(true);
				handlePushBasedLaunch(getIntent().getExtras().getString(pushExtraKey));

				logger.debug(StringDecryptor.decrypt(45, ""),
						new StringBuilder(StringDecryptor.decrypt(6, "")).
								append(getIntent().getExtras().getString(pushExtraKey)).toString());
			}
			final String passThruSsoPayload = getIntent().getExtras()
						.getString(StringDecryptor.decrypt(4, ""));

			if(getIntent().hasExtra(StringDecryptor.decrypt(85, ""))) {
				new DeviceUuidFactory(this).setDeviceUuid(getIntent()
						.getExtras().getString(StringDecryptor.decrypt(-93, "")));
			}

			ssoPayload = passThruSsoPayload;

			if(controller == null){

				controller = new LandingPageViewController(LandingPageActivity.this, this);
			}
			controller.requestData(StringDecryptor.decrypt(175, ""), null);
			controller.requestData(StringDecryptor.decrypt(82, ""), null);

			setSessionAsCCView(true);

			DynamicLinkManager.getInstance().setSSOPayload(ssoPayload);

			return;
		}

		/** Single Sign On values passed in the link query in encrypted form **/
		if (uri != null
				&& uri.getQueryParameter(StringDecryptor.decrypt(897, "")) != null) {
			isSSODataLoading = true;
			OnDotAppUtils.setSessionOutBySilent(getApplicationContext(), false);

			String query = uri.getEncodedQuery();
			logger.debug(StringDecryptor.decrypt(94, ""), "SSO link query received");

			String cookieValue = null, encSignOnId = null, ppt = null;
			if (query != null && query.contains("")) {
				String[] params = query.split("");
				String paramString;
				for (int i = 0; i < params.length; i++) {
					paramString = params[i];
					if (paramString != null
							&& paramString.contains(StringDecryptor.decrypt(-36, ""))) {
						cookieValue = paramString.replace(StringDecryptor.decrypt(167, ""), "");

					} else if (paramString != null
							&& paramString.contains(StringDecryptor.decrypt(513, ""))) {
						encSignOnId = paramString.replace(StringDecryptor.decrypt(62, ""), "");

					} else if (paramString != null
							&& paramString.contains(pushExtraKey)) {
						ppt = params[i].replace(pushExtraKey + "", "");
					} else if (paramString != null
							&& paramString.contains(StringDecryptor.decrypt(103, ""))) {
						MCSUserModel.getSharedInstance(
								LandingPageActivity.this).setUniqueSubscriberCredentials(
								params[i].replace(StringDecryptor.decrypt(-12, ""), ""));
					}
				}
			}

			MCSUserModel.getSharedInstance(LandingPageActivity.this)
					.setPageRef(encSignOnId);

			/** setting CCPageRef value to NULL */
			MCSUserModel.getSharedInstance(LandingPageActivity.this)
					.setCCPageRef(null);

			if(ppt!=null)
			{
				PushNavHander.getSharedInstance(this).resetValues();
				PushNavHander.getSharedInstance(this).logoutWhileNavigating(true);
				PushNavHander.getSharedInstance(this).setNavigatingViaPush(true);
				handlePushBasedLaunch(ppt);
			}

			final String passThruSsoPayload = cookieValue;
			ssoPayload = passThruSsoPayload;

			query = uri.getQueryParameter(StringDecryptor.decrypt(-90, ""));
			if(!StringUtils.isEmpty(query)) {
				new DeviceUuidFactory(this).setDeviceUuid(query);
			}

			if(controller == null){
				controller = new LandingPageViewController(LandingPageActivity.this,
						LandingPageActivity.this);
			}
			controller.requestData(StringDecryptor.decrypt(97, ""), null);
			controller.requestData(StringDecryptor.decrypt(183, ""), null);

			setSessionAsCCView(true);

			DynamicLinkManager.getInstance().setSSOPayload(ssoPayload);

			return;
		}

		/** restoring the stored values in encrypted form **/
		final String authHeader = getPreferenceValue(
				StringDecryptor.decrypt(-93, ""));

		if (!authHeader.isEmpty()) {
			setSessionAsCCView(true);
			if(null == keyStore)
			{
				initKeyStore();
			}

			String theAuthCookie = OnDotCryptoUtils.decryptData(
					StringDecryptor.decrypt(2365, ""),
					getPreferenceValue(StringDecryptor.decrypt(875, "")), this);
			OndotAuthObject.persistOndotCookie(theAuthCookie, this);

			String pin = OnDotCryptoUtils.decryptData(StringDecryptor.decrypt(108, ""),
					getPreferenceValue(OndotConstants.PrefName.FI_TKN
							.getName()), this);
			MCSUserModel.getSharedInstance(this).setFiToken(pin);

			String uniqueUserName = OnDotCryptoUtils.decryptData(
					StringDecryptor.decrypt(91, ""),
					getPreferenceValue(StringDecryptor.decrypt(33, "")),
					this);
			MCSUserModel.getSharedInstance(this).setUniqueSubscriberCredentials(
					uniqueUserName);

			continueWithStoredSession();
		} else if (!getPreferenceValue(StringDecryptor.decrypt(10, "")).isEmpty()) {
			setSessionAsCCView(true);
			if(null == keyStore)
			{
				initKeyStore();
			}

			ssoPayload = OnDotCryptoUtils.decryptData(
					StringDecryptor.decrypt(72, ""),
					getPreferenceValue(StringDecryptor.decrypt(5, "")), this);

			if(controller == null){
				controller = new LandingPageViewController(LandingPageActivity.this,
						LandingPageActivity.this);
			}
			controller.requestData(StringDecryptor.decrypt(329, ""), null);
			controller.requestData(StringDecryptor.decrypt(165, ""), null);

			setSessionAsCCView(true);
		}

		DynamicLinkManager.getInstance().setSSOPayload(ssoPayload);

    }
}
