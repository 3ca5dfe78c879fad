package com.q2.app.ws.models.preLogonUser;

/**
 * The host's answer to a pre-logon.
 */
public class PreLogonUserResponse {
}
