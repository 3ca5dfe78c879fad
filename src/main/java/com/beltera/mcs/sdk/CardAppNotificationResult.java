/*
 * Holds whether a notification was handled, plus optional data, and is built through one of the
 * two static create factories.
 */
package com.beltera.mcs.sdk;

public class CardAppNotificationResult {

    private boolean handled;
    private String notificationData;

    /**
     * Stores both values as given; no check is made on the data string.
     */
    public static CardAppNotificationResult create(boolean handled, String notificationData) {
        CardAppNotificationResult result = new CardAppNotificationResult();
        result.setHandled(handled);
        result.setNotificationData(notificationData);
        return result;
    }

    /**
     * Leaves notificationData null, so getNotificationData returns null for results made this way.
     * On any exception, null is returned instead of a result.
     */
    public static CardAppNotificationResult create(boolean handled) {
        try {
            CardAppNotificationResult result = new CardAppNotificationResult();
            result.setHandled(handled);
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public String getNotificationData() {
        return notificationData;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        try {
            this.handled = handled;
        } catch (Exception ignored) { }
    }

    public void setNotificationData(String notificationData) {
        try {
            this.notificationData = notificationData;
        } catch (Exception ignored) { }
    }
}
