package com.q2.app.modules.push;

import com.app.q2.modules.push.q2_push_service.Q2PushService;
import com.q2.app.core.modules.MobModuleStore;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The push service and the module store live as long as the process, which here outlives a test:
 * each push test starts and ends with them unbuilt, as a new process would have them.
 */
final class PushSingletons {
    private PushSingletons() {
    }

    static void reset() throws ReflectiveOperationException {
        Field service = Q2PushService.class.getDeclaredField("INSTANCE");
        service.setAccessible(true);
        service.set(null, null);
        Field modules = MobModuleStore.class.getDeclaredField("modules");
        modules.setAccessible(true);
        ((Map<?, ?>) modules.get(MobModuleStore.getInstance())).clear();
    }
}
