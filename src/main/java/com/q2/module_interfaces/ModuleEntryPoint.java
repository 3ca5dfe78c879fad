package com.q2.module_interfaces;

import java.util.Map;

/**
 * A module that receives the host's analytics events.
 */
public interface ModuleEntryPoint {
    void logEvent(String eventName, Map<String, Object> dataElements);
}
