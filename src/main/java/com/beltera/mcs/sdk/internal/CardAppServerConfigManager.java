/*
 * Holds one process-wide card app server configuration and derives connection settings from it.
 * init builds the instance, and getInstance returns it, or null before init has run. getBaseUrl
 * and getServerDeploymentType parse the configured endpoint as a URL, using its scheme and
 * authority or its path. Both return null when the endpoint is empty or malformed. getSSLMode
 * picks the HTTP auth mode from the SSL flag and from whether public keys are present.
 */
package com.beltera.mcs.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.sdk.CardAppServerConfiguration;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.net.MalformedURLException;
import java.net.URL;

public class CardAppServerConfigManager {

    private static CardAppServerConfigManager instance;
    private CardAppServerConfiguration configuration;

    /**
     * The context is accepted but not kept; only the configuration is stored.
     */
    private CardAppServerConfigManager(Context context, CardAppServerConfiguration config) {
        this.configuration = config;
    }

    public static CardAppServerConfigManager getInstance() {
        return instance;
    }

    /**
     * Each call replaces the previous instance, so later getInstance callers see the newest
     * configuration.
     */
    public static void init(Context context, CardAppServerConfiguration config) {
        try {
            instance = new CardAppServerConfigManager(context, config);
        } catch (CardAppServerConfigManagerException ignore) {

        }
    }

    public String getBaseUrl() {
        String seedText = "0";
        if (TextUtils.isEmpty(configuration.getEndPoint())) {
            return null;
        }

        try {
            URL url = new URL(configuration.getEndPoint());
            int state;
            String fallbackText;
            StringBuilder builder;
            // Integer.parseInt("0") is 0, so the else branch runs: a builder is created and state
            // becomes 14, which makes the next step append the protocol and reset state to 0.
            if (Integer.parseInt("0") != 0) {
                state = 10;
                fallbackText = "0";
                builder = null;
                url = null;
            } else {
                builder = new StringBuilder();
                state = 14;
                fallbackText = "0";
            }
            if (state != 0) {
                builder.append(url.getProtocol());
                state = 0;
            } else {
                state += 9;
                seedText = fallbackText;
            }
            // seedText stays "0", so parsed is 0, decodeKey becomes 3 and state becomes 3. The
            // non-zero state then fetches a seed from StringDecryptor, with factor 2 and the
            // divisor set to that seed.
            int parsed = Integer.parseInt(seedText);
            int seed = 1;
            int decodeKey;
            if (parsed != 0) {
                state += 15;
                decodeKey = 1;
            } else {
                decodeKey = 3;
                state += 3;
            }
            int factor;
            int divisor;
            if (state != 0) {
                seed = StringDecryptor.seed();
                factor = 2;
                divisor = seed;
            } else {
                factor = 1;
                divisor = 1;
            }
            return builder.append(StringDecryptor.decrypt(decodeKey,
                    seed * factor % divisor != 0 ? StringDecoder.decode("", 19) : ""))
                    .append(url.getAuthority()).toString();
        } catch (MalformedURLException e) {
            // ignore crash
        }
        return null;
    }

    public CardAppServerConfiguration getCardAppServerConfiguration() {
        return configuration;
    }

    public String[] getPublicKeys () {
        try {
            return configuration.getPublicKeys();
        } catch (CardAppServerConfigManagerException ignore) {
            // nothing to do, returns null
        }
        return null;
    }

    /**
     * Disabled SSL wins over keys. With SSL on, one or more public keys selects pinning, and a
     * null or empty key array falls back to plain SSL.
     */
    public HttpAuthModeEnum getSSLMode () {
        try {
            if (configuration.isDisableSSL()) {
                return HttpAuthModeEnum.AUTH_NO_SSL;
            } else {
                HttpAuthModeEnum authModeEnum = HttpAuthModeEnum.AUTH_SSL;
                String[] pubKeys = configuration.getPublicKeys();

                if (pubKeys != null && pubKeys.length > 0) {
                    authModeEnum = HttpAuthModeEnum.AUTH_PUBLIC_KEY_PINNING;
                }
                return authModeEnum;
            }
        } catch (CardAppServerConfigManagerException ignore) {
            // nothing to do, returns null
        }
        return null;
    }

    public String getServerDeploymentType() {
        if (TextUtils.isEmpty(configuration.getEndPoint())) {
            return null;
        }

        try {
            URL url = new URL(configuration.getEndPoint());
            return url.getPath();
        } catch (MalformedURLException e) {
            // ignore crash
        }
        return null;
    }
}
