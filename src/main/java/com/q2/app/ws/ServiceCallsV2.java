/*
 * Declares the login-phase web service calls. Two of them are Kotlin suspend functions seen from
 * Java, taking a Continuation and returning Object, and they resolve to a full retrofit2.Response
 * so callers can check status codes. postEmptyLogonUser and preLogonUser use the login and
 * prelogin paths that shapeInterceptor decorates with APIGuard headers.
 */
package com.q2.app.ws;

import com.q2.app.ws.models.AuthenticateExternalUserResponseEntity;
import com.q2.app.ws.models.EmptyLoginUserEntity;
import com.q2.app.ws.models.preLogonUser.PreLogonUserResponse;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ServiceCallsV2 {

    @POST("ssoLogin")
    Object authenticateExternalUser(@Query("code") String code, Continuation<? super Response<AuthenticateExternalUserResponseEntity>> continuation);

    @POST(ServiceCalls.URL_LOGIN)
    Call<ResponseBody> postEmptyLogonUser(@Body EmptyLoginUserEntity emptyLoginUserEntity);

    @GET(ServiceCalls.URL_PRELOGIN)
    Object preLogonUser(Continuation<? super Response<PreLogonUserResponse>> continuation);
}
