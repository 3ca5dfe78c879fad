package com.q2.app.core.managers.login;

import android.app.Activity;
import android.text.TextUtils;

import com.q2.app.core.managers.login.response.LoginResponseBehavior;
import com.q2.app.core.utils.login.UserCredentialsHolder;
import com.q2.app.ws.ServiceBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the host's answer to a logon: on success it keeps the session (token, cookies, user) and
 * hands the answer to the behavior; otherwise the behavior hears the host's error.
 */
public class Q2LoginResponseManager implements Callback<ResponseBody> {
    private final Activity activity;
    private final LoginResponseBehavior behavior;
    private final String baseUrl;

    public Q2LoginResponseManager(Activity activity, LoginResponseBehavior behavior, String baseUrl) {
        this.activity = activity;
        this.behavior = behavior;
        this.baseUrl = baseUrl;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (!response.isSuccessful()) {
                ResponseBody error = response.errorBody();
                JSONObject errorJson = new JSONObject(error == null ? "{}" : error.string());
                behavior.reauthenticateCredentialsAfterPasswordChange(errorJson.optString("error", "HTTP " + response.code()));
                return;
            }
            JSONObject json = new JSONObject(response.body().string());
            JSONObject data = json.optJSONObject("data") == null ? new JSONObject() : json.optJSONObject("data");
            String q2Token = response.headers().get("q2token");
            if (q2Token == null) {
                q2Token = ServiceBuilder.getQ2Token();
            }
            String cookies = TextUtils.join("; ", response.headers().values("Set-Cookie"));
            for (String cookie : response.headers().values("Set-Cookie")) {
                ServiceBuilder.setCookie(cookie);
                android.webkit.CookieManager.getInstance().setCookie(baseUrl, cookie);
            }
            String userName = data.optString("loginName");
            ServiceBuilder.setQ2Token(q2Token);
            UserCredentialsHolder.getInstance().setUser(data.optString("userId"), userName);
            behavior.setLastLoginMethodUsed();
            behavior.setLastUserName(userName);
            behavior.onLoginSuccess(json, data.optInt("accounts"), data.optInt("dpl"), q2Token, cookies, userName);
        } catch (IOException | JSONException e) {
            behavior.onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        behavior.onFailure(call, t);
    }
}
