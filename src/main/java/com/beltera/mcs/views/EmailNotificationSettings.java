package com.beltera.mcs.views;

import com.beltera.mcs.R;

/**
 * The e-mail notification settings, opened from the settings list.
 */
public class EmailNotificationSettings extends BaseActivity {

    @Override
    public void buildUserInterface() {
        setMainContent(getLayoutInflater().inflate(R.layout.layout_email_notification_settings, null));
        setTitleBar(true, true, false, getString(R.string.menu_email_notifications));
    }
}
