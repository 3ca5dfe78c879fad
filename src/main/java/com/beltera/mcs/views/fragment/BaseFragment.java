package com.beltera.mcs.views.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The base of the SDK's fragments, the counterpart of {@link BaseActivity}: once its view is
 * created it builds its screen (buildUserInterface) and asks for its data (requestData); its
 * controller hands the answers back through onData.
 */
public abstract class BaseFragment extends Fragment implements UserInterfaceDelegate,
        StartActivityForResultWrapper.ActivityResultListener {

    public BaseViewController controller;
    public MCSLogger logger = new MCSLogger();
    private final StartActivityForResultWrapper resultWrapper = new StartActivityForResultWrapper();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultWrapper.register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buildUserInterface();
        requestData();
    }

    public void buildUserInterface() {
    }

    public void requestData() {
    }

    public Context getApplicationContext() {
        return requireContext().getApplicationContext();
    }

    public StartActivityForResultWrapper getStartActivityForResultWrapper() {
        return resultWrapper;
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onData(Map<String, Object> dataMap) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
    }

    @Override
    public void updateApplicationInfo() {
    }

    @Override
    public void onQuit() {
    }

    @Override
    public void onError() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onError();
        }
    }

    @Override
    public void onNetworkError(String errorMsg) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onNetworkError(errorMsg);
        }
    }

    @Override
    public void onUpdateComplete(String url) {
    }

    @Override
    public void onUpdateProgress() {
    }

    public int getColor(int colorId) {
        return ContextCompat.getColor(requireContext(), colorId);
    }

    public void showLoadingDialog(FragmentActivity activity, String message, boolean cancelable) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingDialog(activity, message, cancelable);
        }
    }

    /** Asks the server for the API keys of the SDK's services; the answer comes to onData. */
    public void getApiKeyDetails() {
        new LandingPageViewController(requireActivity(), this).requestData(CbesApiConstants.CBES_GET_APIKEY_DETAILS, new HashMap<>());
    }

    /** Asks the server for the click-to-call numbers; the answer comes to onData. */
    public void getClickToCallNumbers() {
        new LandingPageViewController(requireActivity(), this).requestData(CbesApiConstants.CBES_GET_CLICK_TO_CALL_NUMBERS, new HashMap<>());
    }
}
