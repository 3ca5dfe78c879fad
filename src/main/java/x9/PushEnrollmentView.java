package x9;

import com.q2.push.pushsettings.OsPushNotificationSettingsDialog;

/**
 * What the push enrollment presenter asks of its screen.
 */
public interface PushEnrollmentView {
    void showSettingsDialog(OsPushNotificationSettingsDialog.PushSettingsDialogListener listener);

    void showDeclineDialog();

    void setSacChecked(boolean checked);

    void closeScreen();

    void returnResult(int successStatus, String fcmToken, String deviceNickname, String errorMessage);
}
