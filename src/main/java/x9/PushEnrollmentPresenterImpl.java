package x9;

import com.app.q2.modules.push.q2_push_service.Q2PushService;
import com.q2.module_interfaces.PushModule;
import com.q2.push.pushsettings.OsPushNotificationSettingsDialog;
import com.q2.sdk_interfaces.SdkUtils;

/**
 * Enrolls the device in push through the push service once notifications are allowed on the
 * device; while they are off, the user is sent to the system settings and enrollment follows on
 * return. Declining turns push off, so the prompt is not shown again.
 */
public class PushEnrollmentPresenterImpl implements PushEnrollmentPresenter {
    private final PushEnrollmentView view;
    private final SdkUtils sdkUtils;
    private final PushModule pushService;
    private boolean awaitingSettings = false;
    private boolean sacAlerts = false;

    public PushEnrollmentPresenterImpl(PushEnrollmentView view, SdkUtils sdkUtils) {
        this.view = view;
        this.sdkUtils = sdkUtils;
        this.pushService = Q2PushService.getInstance(sdkUtils);
        view.setSacChecked(pushService.getPushEnabledForSAC());
    }

    private final OsPushNotificationSettingsDialog.PushSettingsDialogListener settingsListener =
            new OsPushNotificationSettingsDialog.PushSettingsDialogListener() {
                @Override
                public void onSettingsClicked() {
                    awaitingSettings = true;
                }

                @Override
                public void onCancelClicked() {
                    awaitingSettings = false;
                }
            };

    @Override
    public void onResume() {
        if (awaitingSettings && pushService.pushIsEnabledAtOS()) {
            awaitingSettings = false;
            enroll(true, true, sacAlerts);
        }
    }

    @Override
    public void onAllowClicked(boolean accountAlerts, boolean securityAlerts, boolean sacAlerts) {
        this.sacAlerts = sacAlerts;
        if (pushService.pushIsEnabledAtOS()) {
            enroll(accountAlerts, securityAlerts, sacAlerts);
        } else {
            view.showSettingsDialog(settingsListener);
        }
    }

    @Override
    public void onOpenSettingsClicked() {
        view.showSettingsDialog(settingsListener);
    }

    @Override
    public void onDenyClicked() {
        view.showDeclineDialog();
    }

    @Override
    public void onDeclineConfirmed() {
        pushService.unenroll((enabled, deviceId) -> view.closeScreen());
    }

    private void enroll(boolean accountAlerts, boolean securityAlerts, boolean sacAlerts) {
        pushService.enroll(sdkUtils.getUserDefinedDeviceName(), accountAlerts, securityAlerts, sacAlerts,
                (status, fcmToken, deviceNickname, error, fullError) ->
                        view.returnResult(status, fcmToken, deviceNickname, fullError));
    }
}
