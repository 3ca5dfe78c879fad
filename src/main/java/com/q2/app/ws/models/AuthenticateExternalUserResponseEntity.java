package com.q2.app.ws.models;

/**
 * The host's answer to an external (SSO) login code.
 */
public class AuthenticateExternalUserResponseEntity {
}
