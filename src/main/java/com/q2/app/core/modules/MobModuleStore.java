package com.q2.app.core.modules;

import android.content.Context;
import android.util.Log;

import com.q2.app.core.CoreAppProvider;
import com.q2.app.core.modules.sdk.Q2SdkUtils;
import com.q2.app.core.utils.Settings;
import com.q2.app.q2_modules.SdkModuleConfig;
import com.q2.sdk_interfaces.SdkUtils;

import java.util.EnumMap;
import java.util.Map;

/**
 * The host modules that the settings' "mob_modules" enable, one per type, each built on first use.
 */
public class MobModuleStore {
    private static final String TAG = "MobModuleStore";
    public static final MobModuleStore instance = new MobModuleStore();
    private final Map<ModuleTypes, Object> modules = new EnumMap<>(ModuleTypes.class);

    public static MobModuleStore getInstance() {
        return instance;
    }

    /**
     * The enabled module of that type, or null when none is enabled or it can't be built.
     */
    public synchronized <T> T getModuleByType(Class<T> type, ModuleTypes moduleType) {
        Object module = modules.get(moduleType);
        if (module == null) {
            module = build(CoreAppProvider.INSTANCE.getApplicationContext(), moduleType);
            if (module != null) {
                modules.put(moduleType, module);
            }
        }
        return type.isInstance(module) ? type.cast(module) : null;
    }

    private Object build(Context context, ModuleTypes moduleType) {
        for (MobModule config : Settings.getInstance().getEnabledModules(context)) {
            if (config.type != moduleType) {
                continue;
            }
            SdkUtils sdkUtils = new Q2SdkUtils(new SdkModuleConfig(moduleType.name(), moduleType.name(), true, new com.google.gson.JsonObject(), config.className));
            try {
                Class<?> moduleClass = Class.forName(config.className);
                try {
                    return moduleClass.getMethod("getInstance", SdkUtils.class).invoke(null, sdkUtils);
                } catch (NoSuchMethodException e) {
                    return moduleClass.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "Module " + config.className + " can't be built", e);
            }
        }
        return null;
    }
}
