package com.q2.push.pushsettings;

import com.app.q2.modules.push.q2_push_service.Q2PushService;
import com.q2.module_interfaces.PushModule;
import com.q2.sdk_interfaces.SdkUtils;

import y9.PushSettingsPresenter;

/**
 * Shows whether push is on, and turns it on (through enrollment, once the device allows
 * notifications) or off through the push service.
 */
public class PushSettingsPresenterImpl implements PushSettingsPresenter {
    private final PushSettingsView view;
    private final PushModule pushService;

    public PushSettingsPresenterImpl(PushSettingsView view, SdkUtils sdkUtils) {
        this.view = view;
        this.pushService = Q2PushService.getInstance(sdkUtils);
    }

    @Override
    public void onResume() {
        view.setPushEnabled(pushService.pushIsEnabled() && pushService.pushIsEnabledAtOS());
    }

    @Override
    public void onPushEnabled() {
        if (pushService.pushIsEnabledAtOS()) {
            view.openEnrollment();
        } else {
            view.setPushEnabled(false);
            view.showSettingsDialog(new OsPushNotificationSettingsDialog.PushSettingsDialogListener() {
                @Override
                public void onSettingsClicked() {
                }

                @Override
                public void onCancelClicked() {
                }
            });
        }
    }

    @Override
    public void onPushDisabled() {
        pushService.unenroll((enabled, deviceId) -> view.setPushEnabled(pushService.pushIsEnabled()));
    }
}
