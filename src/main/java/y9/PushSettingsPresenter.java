package y9;

/**
 * The push settings screen's actions.
 */
public interface PushSettingsPresenter {
    void onResume();

    void onPushEnabled();

    void onPushDisabled();
}
