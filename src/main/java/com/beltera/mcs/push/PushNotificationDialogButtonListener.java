/*
 * Callback reporting which dialog button was pressed, along with the in-app notification data tied
 * to that dialog.
 */
package com.beltera.mcs.push;

import com.beltera.mcs.push.model.InAppNotificationData;
import com.beltera.mcs.utils.OnDotDialogUtils;

public interface PushNotificationDialogButtonListener {

    public void onDialogButtonClicked(OnDotDialogUtils.DialogButtonType dialogButtonType, InAppNotificationData inAppNotificationData);
}
