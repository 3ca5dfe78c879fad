package com.q2.app.core.events.login;

/**
 * Too many wrong PINs: PIN login is locked.
 */
public class PINLockoutEvent {
}
