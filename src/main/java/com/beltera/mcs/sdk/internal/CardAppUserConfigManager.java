/*
 * Applies a card app user configuration on each init call. The constructor stores it and runs
 * configure, which clears the session when the subscriber differs from the stored one and then
 * stores the new subscriber reference id. When a session id is given, configure also logs, resets
 * the silent session-out flag and persists the session as a cookie. getInstance returns null until
 * init has run.
 */
package com.beltera.mcs.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.CardAppUserConfiguration;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class CardAppUserConfigManager {

    private static CardAppUserConfigManager instance;
    private final CardAppUserConfiguration configuration;

    private void configure(Context context, CardAppUserConfiguration config) {
        MCSLogger logger = new MCSLogger();

        // This comparison must run before setUniqueSubscriberCredentials below overwrites the
        // stored value, or a changed subscriber would never be detected.
        if (isSubscriberChanged(config.getSubscriberReferenceId())) {
            CardAppSessionHelper.getInstance().clearSession();
        }

        MCSUserModel userModel = MCSUserModel.getSharedInstance(context);
        // parseInt("0") equals 0, so the subscriber reference id is stored on every call.
        if (Integer.parseInt("0") == 0) {
            // setting the subscribersReferenceId
            userModel.setUniqueSubscriberCredentials(config.getSubscriberReferenceId());
        }

        // A null or empty session id skips the logging, the flag reset and cookie persistence,
        // leaving any earlier saved session in place.
        if (!TextUtils.isEmpty(config.getOndotSessionId())) {
            int tagSeed = StringDecoder.seed();
            String tag = StringDecoder.decode(tagSeed * 5 % tagSeed != 0
                    ? StringDecryptor.decrypt(2, "") : "", 5);
            int messageSeed = StringDecoder.seed();
            logger.debug(tag,
                    StringDecoder.decode(messageSeed * 5 % messageSeed != 0
                    ? StringDecoder.decode("", 49)
                    : "",
                    31));
            // resetting the ondot session out flag
            OnDotAppUtils.setSessionOutBySilent(context, false);
            // saving the OnDot session
            OndotAuthObject.persistOndotCookie(config.getOndotSessionId(), context);
        }
    }

    /**
     * This method used to find the subscriber id is changed or not.
     *
     * @param subscriberReferenceId the subscriber id to compare with the stored one
     *
     * @return isSubscriberChanged
     */
    private boolean isSubscriberChanged(String subscriberReferenceId) {
        boolean isSameSubscriber;

        try {
            MCSUserModel userModel = MCSUserModel.getSharedInstance(MCSApplicationInstance.getInstance());
            // The comparison ignores case, so ABC against a stored value that decodes to abc
            // counts as the same subscriber and returns false.
            isSameSubscriber = subscriberReferenceId.equalsIgnoreCase(Integer.parseInt("0") != 0 ? null
                    : OnDotApiUtils.decode(userModel.getUniqueSubscriberCredentials()));
        } catch (CardAppUserConfigManagerException e) {
            return false;
        }
        return !isSameSubscriber;
    }

    private CardAppUserConfigManager(Context context, CardAppUserConfiguration config) {
        this.configuration = config;
        configure(context, config);
    }

    public static CardAppUserConfigManager getInstance() {
        return instance;
    }

    public static void init(Context context, CardAppUserConfiguration config) {
        try {
            instance = new CardAppUserConfigManager(context, config);
        } catch (CardAppUserConfigManagerException ignore) {
        }
    }

    public CardAppUserConfiguration getCardAppUserConfiguration() {
        return configuration;
    }
}
