package com.q2.app.core.modules;

/**
 * The kinds of host module that "mob_modules" can enable.
 */
public enum ModuleTypes {
    PUSH, AUTH_INBOUND_SSO
}
