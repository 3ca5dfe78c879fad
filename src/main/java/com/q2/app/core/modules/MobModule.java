package com.q2.app.core.modules;

/**
 * One entry of the settings' "mob_modules" array, read by Gson: the module's type, and the class
 * that implements it (built through its static getInstance(SdkUtils), else its constructor).
 */
public class MobModule {
    public boolean enabled;
    public ModuleTypes type;
    public String className;
}
