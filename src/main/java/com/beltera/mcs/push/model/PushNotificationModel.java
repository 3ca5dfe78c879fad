/*
 * Base for the push payload models: every interface getter returns null unless a subclass
 * overrides it, and it carries a rich-push flag.
 */
package com.beltera.mcs.push.model;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class PushNotificationModel implements Serializable, IPushNotificationModel {

    private boolean isRichPush;

    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public String getMessageHtml() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public String getMerchantTypeCode() {
        return null;
    }

    public boolean isRichPush() {
        return isRichPush;
    }

    public void setRichPush(boolean richPush) {
        isRichPush = richPush;
    }
}
