/*
 * Methods PushSettingsActivity exposes: set the switch, show the settings dialog, open enrollment.
 */
package com.q2.push.pushsettings;

public interface PushSettingsView {
    public void setPushEnabled(boolean enabled);
    public void showSettingsDialog(OsPushNotificationSettingsDialog.PushSettingsDialogListener listener);
    public void openEnrollment();
}
