/*
 * Keeps the state of the push notification being handled in one shared instance: its ids,
 * category, payload and flags. Callers fill it through setters. sendBroadCast copies the
 * notification id, action op id, location flag, payload and category into a broadcast inside the
 * app. resetValues then clears most of that state. The pending update text is cleared only by
 * resetNewNotificationDataForUpdate, because resetValues leaves it alone.
 */
package com.beltera.mcs.model;

import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.push.model.DeniedTransactionAlertModel;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class PushActionHandler {
    /**
     * Created on the first getSharedInstance call. Every caller then reads and writes this same
     * state.
     */
    private static PushActionHandler sInstance;
    private String actionOpId;
    private String buttonId;
    private String category;
    private String newNotificationDataForUpdate;
    /**
     * Zero until it is set. resetValues puts -1 here, not 0.
     */
    private int notificationId;
    private DeniedTransactionAlertModel payLoadData;
    private String pushDataString;
    private boolean isNavigatingViaPush = false;
    private boolean sendLocation;
    private boolean isActionNotification = false;

    public static PushActionHandler getSharedInstance() {
        if (sInstance == null) {
            sInstance = new PushActionHandler();
        }
        return sInstance;
    }

    public String getActionOpId() {
        return this.actionOpId;
    }

    public String getButtonId() {
        return this.buttonId;
    }

    public String getCategory() {
        return this.category;
    }

    public String getNewNotificationDataForUpdate() {
        return this.newNotificationDataForUpdate;
    }

    public int getNotificationId() {
        return this.notificationId;
    }

    public DeniedTransactionAlertModel getPayLoadData() {
        return this.payLoadData;
    }

    public String getPushDataString() {
        return this.pushDataString;
    }

    public boolean isActionNotification() {
        return this.isActionNotification;
    }

    public boolean isNavigatingViaPush() {
        return this.isNavigatingViaPush;
    }

    public boolean isSendLocation() {
        return this.sendLocation;
    }

    public void resetNewNotificationDataForUpdate() {
        try {
            this.newNotificationDataForUpdate = null;
        } catch (PushActionHandlerException ignored) {
        }
    }

    /**
     * Does not touch newNotificationDataForUpdate; call resetNewNotificationDataForUpdate to clear
     * that field.
     */
    public void resetValues() {
        // clears the push state step by step, guarded by parsed flags
        String finalFlag = "0";
        // Trace: parseInt of "0" gives 0, so the else arm clears isNavigatingViaPush and sets step
        // to 15. Step is nonzero, so notificationId becomes -1 and step 0. Flag is "0", so
        // actionOpId is cleared and step becomes 9. Next sendLocation is cleared and step returns
        // to 0. Then payLoadData is cleared and step becomes 13, so category is cleared. finalFlag
        // stays "0", so buttonId is cleared too.
        int initialFlag = Integer.parseInt("0");
        String carriedFlag = "0";
        int step;
        int resetId;
        String flag;
        if (initialFlag != 0) {
            step = 6;
            resetId = 1;
            flag = "0";
        } else {
            this.isNavigatingViaPush = false;
            resetId = -1;
            step = 15;
            flag = "0";
        }
        if (step != 0) {
            this.notificationId = resetId;
            flag = "0";
            step = 0;
        } else {
            step += 5;
        }
        if (Integer.parseInt(flag) != 0) {
            step += 4;
        } else {
            this.actionOpId = null;
            step += 9;
            flag = "0";
        }
        if (step != 0) {
            this.sendLocation = false;
            flag = "0";
            step = 0;
        } else {
            step += 7;
        }
        if (Integer.parseInt(flag) != 0) {
            step += 11;
            carriedFlag = flag;
        } else {
            this.payLoadData = null;
            step += 13;
        }
        if (step != 0) {
            this.category = null;
        } else {
            finalFlag = carriedFlag;
        }
        if (Integer.parseInt(finalFlag) == 0) {
            this.buttonId = null;
        }
        // These two fields are cleared no matter how the flag steps above went.
        this.pushDataString = null;
        this.isActionNotification = false;
    }

    /**
     * Broadcasts the stored push state within this app. Only PushActionHandlerException is caught,
     * so any other exception from decoding or sending reaches the caller.
     */
    public void sendBroadCast(Context context) {
        try {
            // action, extra keys and permission suffix are decoded at runtime
            int actionKey = StringDecoder.key();
            Intent intent = new Intent(StringDecoder.decode(actionKey * 2 % actionKey
                    == 0 ? "" : StringDecoder.decode("", 89),
                    4));
            // Adds the package name as a category, so only receivers whose filter lists that
            // category match.
            intent.addCategory(context.getPackageName());
            int idKey = StringDecoder.key();
            // Each extra key is decoded just before it is used. Each key test picks either an
            // empty string or a second decoded string as the input to decode.
            intent.putExtra(StringDecoder.decode(idKey * 2 % idKey != 0
                    ? StringDecoder.decode("", 53)
                    : "", 117), this.notificationId);
            int opIdKey = StringDecoder.key();
            intent.putExtra(StringDecoder.decode(opIdKey * 2 % opIdKey == 0 ? ""
                    : StringDecryptor.decode(64, ""), 4), this.actionOpId);
            int locationKey = StringDecoder.key();
            intent.putExtra(StringDecoder.decode(locationKey * 5 % locationKey != 0
                    ? StringDecoder.decode("", 62) : "", 144),
                    this.sendLocation);
            int payloadKey = StringDecoder.key();
            // The payload is added as it stands; it can be null if none was set or if resetValues
            // ran first.
            intent.putExtra(StringDecoder.decode(payloadKey * 4 % payloadKey == 0 ? ""
                    : StringDecoder.decode("", 106), 13), this.payLoadData);
            int categoryKey = StringDecoder.key();
            intent.putExtra(StringDecoder.decode(categoryKey * 3 % categoryKey == 0 ? ""
                    : StringDecoder.decode("", 113), 209), this.category);
            // setPackage limits delivery to components of this app.
            intent.setPackage(context.getPackageName());
            StringBuilder sb = new StringBuilder().append(context.getPackageName());
            int permissionKey = StringDecoder.key();
            // Only receivers that hold the permission named by the package name plus the decoded
            // suffix get the broadcast.
            context.sendBroadcast(intent,
                    sb.append(StringDecoder.decode(permissionKey * 2 % permissionKey == 0 ? ""
                    : StringDecoder.decode("", 40), 160)).toString());
        } catch (PushActionHandlerException ignored) {
        }
    }

    public void setActionNotification(boolean isActionNotification) {
        try {
            this.isActionNotification = isActionNotification;
        } catch (PushActionHandlerException ignored) {
        }
    }

    public void setActionOpId(String actionOpId) {
        try {
            this.actionOpId = actionOpId;
        } catch (PushActionHandlerException ignored) {
        }
    }

    public void setButtonId(String buttonId) {
        try {
            this.buttonId = buttonId;
        } catch (PushActionHandlerException ignored) {
        }
    }

    public void setCategory(String category) {
        try {
            this.category = category;
        } catch (PushActionHandlerException ignored) {
        }
    }

    public void setNavigatingViaPush(boolean isNavigatingViaPush) {
        try {
            this.isNavigatingViaPush = isNavigatingViaPush;
        } catch (PushActionHandlerException ignored) {
        }
    }

    public void setNewNotificationDataForUpdate(String newNotificationDataForUpdate) {
        try {
            this.newNotificationDataForUpdate = newNotificationDataForUpdate;
        } catch (PushActionHandlerException ignored) {
        }
    }

    public void setNotificationId(int notificationId) {
        try {
            this.notificationId = notificationId;
        } catch (PushActionHandlerException ignored) {
        }
    }

    public void setPayLoadData(DeniedTransactionAlertModel payLoadData) {
        try {
            this.payLoadData = payLoadData;
        } catch (PushActionHandlerException ignored) {
        }
    }

    public void setPushDataString(String pushDataString) {
        try {
            this.pushDataString = pushDataString;
        } catch (PushActionHandlerException ignored) {
        }
    }

    public void setSendLocation(boolean sendLocation) {
        try {
            this.sendLocation = sendLocation;
        } catch (PushActionHandlerException ignored) {
        }
    }
}
