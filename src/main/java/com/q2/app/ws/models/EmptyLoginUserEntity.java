package com.q2.app.ws.models;

/**
 * The body of a logon that the session token alone carries.
 */
public class EmptyLoginUserEntity {
}
