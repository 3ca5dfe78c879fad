package x9;

/**
 * The push enrollment screen's actions.
 */
public interface PushEnrollmentPresenter {
    void onResume();

    void onAllowClicked(boolean accountAlerts, boolean securityAlerts, boolean sacAlerts);

    void onOpenSettingsClicked();

    void onDenyClicked();

    void onDeclineConfirmed();
}
