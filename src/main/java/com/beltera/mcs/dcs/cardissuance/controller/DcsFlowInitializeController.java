/*
 * Drives the start-up chain of the card issuance flow: fetch the device location, register device
 * info once, request an application reference id, then open a new journey or the resume menu. Each
 * step starts from a public method and continues from an interactor callback on this object, so
 * the caller never orders the steps itself. All callbacks use the stored activity for the loader,
 * errors and navigation. The DcsManager singleton holds the sent-device-info flag, the location
 * and the reference id.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interactor.DcsFlowInitializerInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.DcsFlowInitializerInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.manager.JourneyType;
import com.beltera.mcs.dcs.cardissuance.utils.BuildRequestUtil;
import com.beltera.mcs.dcs.cardissuance.views.activity.resumemenu.ResumeMenuActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.JourneyFlowManagerListener;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class DcsFlowInitializeController implements DcsFlowInitializerInteractorListener {

	/**
	 * Used by every callback below for dialogs and navigation; callNextJourneyType replaces it, so
	 * later responses act on the newest activity.
	 */
	private Activity activity;
	private DcsJourneyFlowCallBack callBack;
	private JourneyFlowManagerListener listener;
	private DcsFlowInitializerInteractor interactor;
	
	public DcsFlowInitializeController(Activity activity,
			DcsJourneyFlowCallBack callBack,
			JourneyFlowManagerListener listener) {
		super();
		this.activity = activity;
		this.callBack = callBack;
		this.listener = listener;
		this.interactor = new DcsFlowInitializerInteractor();
	}
	
	/**
	 * Entry point of the chain; the location callback runs next and continues to device
	 * registration whether or not a location was found.
	 */
	public void startLocationGetTask(Context context) {
		callBack.showDcsLoadingView(activity);
		interactor.fetchLocationData(context, this);
	}
	
	public void registerDeviceInfoToServer(Context context) {
		try {
			// Device info is sent once per DcsManager lifetime; after the flag is set, later calls
			// skip straight to the reference id request.
			if (DcsManager.getInstance().isSentDeviceInfo()) {
				proceedAfterDeviceInfo(context);
				return;
			}
			// The check avoids stacking a second loader when startLocationGetTask already showed
			// one.
			if (!isLoadingViewShowing(activity)) {
				callBack.showDcsLoadingView(activity);
			}
			interactor.sendDeviceInfo(context, this);
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	public void requestApplicationReferenceId(Context context, boolean forceRequest) {
		// The context is cast to Activity and then to BaseActivity in getLoadingDialog, so callers
		// must pass a BaseActivity.
		if (!isLoadingViewShowing((Activity) context)) {
			callBack.showDcsLoadingView(activity);
		}
		// The forceRequest flag is passed into the request parameters; every call from inside this
		// class passes true.
		interactor.getApplicationReferenceId(context, BuildRequestUtil.getAppReferenceIdParams(context, forceRequest), this);
	}
	
	private void proceedAfterDeviceInfo(Context context) {
		// Only the reason text differs by SDK level; both branches issue the same forced request.
		if (Build.VERSION.SDK_INT >= 30) {
			requestReferenceIdSafely(context, StringDecryptor.decrypt(6, ""));
		}
		else {
			requestReferenceIdSafely(context, StringDecryptor.decrypt(1325, ""));
		}
	}
		
	public void callNextJourneyType(final Activity activity, final JourneyType journeyType) {
		// Replaces the stored activity so that nextJourneyTypeSuccess and the error calls use the
		// caller's screen.
		this.activity = activity;
		interactor.getNextJourneyType(this.activity, journeyType.getString(), this);
	}
	
	// The reason text is not used; the reference id is always requested with force enabled.
	private void requestReferenceIdSafely(final Context context, final String reason) {
		try {
			requestApplicationReferenceId(context, true);
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	public boolean isLoadingViewShowing(Activity mActivity) {
		try {
			final Dialog progress = getLoadingDialog(mActivity);
			// A null activity gives a null dialog, which counts as not showing.
			return progress != null && progress.isShowing();
		} catch (ArrayOutOfBoundsException e) {
			return false;
		}
	}

	private Dialog getLoadingDialog(final Activity activity) {
		return activity != null ? ((BaseActivity) activity).getLoadingDialog() : null;
	}

	private void showErrorMessage(final ErrorType errorType, final String msg, final int defaultStringResId) {
		try {
			callBack.dismissDcsLoadingView();
			// For NETWORK errors the text comes from the given string resource and msg is ignored;
			// any other type shows the server message.
			callBack.showDcsError(activity, errorType, errorType == ErrorType.NETWORK ? activity.getString(defaultStringResId) : msg, false);
		} catch (ArrayOutOfBoundsException e) {
		}
	}
	
	@Override
	public void onSendDeviceInfoSuccess(BaseDcsResponse responseObj) {
		try {
			// Setting the flag before continuing makes a repeat registerDeviceInfoToServer go
			// directly to the reference id step.
			DcsManager.getInstance().setSentDeviceInfo(true);
			proceedAfterDeviceInfo((Context) activity);
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	@Override
	public void onFetchApplicationReferenceIdSuccess(AppReferenceIdResponse response) {
		// Only the first entry of the response list is read; any further entries are ignored.
		if (response != null && response.getResponseDataList() != null && !response.getResponseDataList().isEmpty()) {
			final AppReferenceIdResponse.Content responseData = response.getResponseDataList().get(0);
			final boolean isNewApplication = responseData.isNewApplication();
			
			final String appRefId = response.getResponseDataList().get(0).getApplicationReferenceId();
			// An empty id stores nothing and opens no screen; the loader is then closed below
			// unless the entry is a new application.
			if (!TextUtils.isEmpty(appRefId)) {
				DcsManager.getInstance().setAppReferenceId(activity, appRefId);
				DcsManager.getInstance().setUserType(DcsManager.USER_TYPE.EXISTING_USER);
				
				// New applications start a fresh journey; existing ones go to the resume menu.
				if (isNewApplication) {
					listener.startJourney(activity, null);
				} else {
					
					final Intent intent = new Intent(activity, ResumeMenuActivity.class);
					activity.startActivity(intent);
				}
			}
			
			// A new application returns before the loader is dismissed, so it stays on screen
			// while the journey starts.
			if (isNewApplication) {
				return;
			}
		} else {
			final String errorMessage = ErrorHandler.getUserMessage(response);
			// A null message shows no dialog, but the loader is still dismissed.
			if (errorMessage != null) {
				callBack.showDcsError(activity, ErrorType.HTTP, errorMessage, false);
			}
		}
		callBack.dismissDcsLoadingView();
	}

	@Override
	public void onFetchApplicationReferenceIdFailed(ErrorType errorType, String msg) {
		try {
			showErrorMessage(errorType, msg, R.string.app_global_serverUnreachable_text);
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	@Override
	public void nextJourneyTypeSuccess(JourneyTypeResponse response) {
		if (response != null && response.getResponseDataList() != null && !response.getResponseDataList().isEmpty()) {
			final JourneyTypeResponse.Content data = response.getResponseDataList().get(0);
			// These DcsManager values are stored before decideNextJourney runs, so the next
			// journey can read them.
			DcsManager.getInstance().setResumeExpiryTime(data.getResumeExpiryTime());
			DcsManager.getInstance().setJourneyExitMenuEnabled(data.isJourneyExitMenuEnabled());
			DcsManager.getInstance().setJourneyExitMenuOptionList(data.getJourneyExitMenuOptionList());
			
			listener.decideNextJourney(activity, data);
		} else {
			// On an empty response the loader is closed through the journey flow manager rather
			// than through callBack.
			DcsJourneyFlowManager.get().handleLoadingViewDismissal();
			callBack.showDcsError(activity, ErrorType.HTTP, ErrorHandler.getUserMessage(response), false);
		}
	}

	@Override
	public void nextJourneyTypeFailure(ErrorType errorType, String msg) {
		callBack.dismissDcsLoadingView();
		callBack.showDcsError(activity, errorType, msg, false);
	}

	@Override
	public void onFetchLocationSuccess(Location location) {
		try {
			// The location is stored in DcsManager before registration so the device info request
			// can include it.
			DcsManager.getInstance().setlocation(location);
			registerDeviceInfoToServer(activity);
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	@Override
	public void onFetchLocationFailed() {
		try {
			// A failed location lookup does not stop the chain; registration goes ahead without a
			// stored location.
			registerDeviceInfoToServer(activity);
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	@Override
	public void onSendDeviceInfoFailed(ErrorType errorType, String msg) {
		try {
			// Errors while sending device info are reported like reference id errors, using the
			// same fallback string for network failures.
			showErrorMessage(errorType, msg, R.string.app_global_serverUnreachable_text);
		} catch (ArrayOutOfBoundsException e) {
		}
	}

}
