package com.q2.app.core.utils.use_cases;

public interface LocalStorage {
    String get(String key);

    void save(String key, String value);

    void delete(String key);
}
