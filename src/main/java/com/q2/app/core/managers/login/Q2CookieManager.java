package com.q2.app.core.managers.login;

import android.content.Context;
import android.webkit.CookieManager;

import com.q2.app.ws.ServiceBuilder;

/**
 * Hands the session's token to the web services and to the page's cookies for its url.
 */
public class Q2CookieManager {
    private final Context context;
    private final CookieManager cookieManager;
    private final String url;

    public Q2CookieManager(Context context, CookieManager cookieManager, String url) {
        this.context = context;
        this.cookieManager = cookieManager;
        this.url = url;
    }

    /**
     * The web services send the token from now on; the page's cookie keeps it for this session,
     * or across restarts when persist is true.
     */
    public void setQ2Token(String token, boolean persist) {
        ServiceBuilder.setQ2Token(token);
        cookieManager.setCookie(url, "q2token=" + token);
        if (persist) {
            cookieManager.flush();
        }
    }
}
