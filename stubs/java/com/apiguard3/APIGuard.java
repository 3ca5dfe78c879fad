// Stand-in for the APIGuard bot-defence SDK, which no registry serves. It adds no headers and
// ignores the server's: ServiceBuilder works the same whether a guard is set or not.
package com.apiguard3;

import java.util.HashMap;
import java.util.Map;

public class APIGuard {
    public Map<String, String> getRequestHeaders(String url, byte[] body) {
        return new HashMap<>();
    }

    public void parseResponseHeaders(Map<String, String> headers) {
    }
}
