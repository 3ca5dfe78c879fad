package com.q2.app.core.modules;

/**
 * One entry of the settings' "mob_modules" array, read by Gson.
 */
public class MobModule {
    public boolean enabled;
}
