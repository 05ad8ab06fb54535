/*
 * Resolves placeholders from a ConcurrentHashMap seeded with the constructor's entries, so put can
 * add or replace values while other threads resolve messages.
 */
package com.dralanor.itch.core.property;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * A {@link ItchPropertyResolver} implementation which supports modifying properties after initialization
 */
public class ItchDynamicPropertyResolver extends ItchAbstractPropertyResolver {
    private ConcurrentMap<String, Object> dynamicProperties = new ConcurrentHashMap<>();

    public ItchDynamicPropertyResolver(Map<String, Object> initialProperties) {
        dynamicProperties.putAll(initialProperties);
    }

    public void put(String key, Object value) {
        // ConcurrentHashMap rejects null keys and values, so putting either throws
        // NullPointerException.
        dynamicProperties.put(key, value);
    }

    @Override
    public boolean contains(String key) {
        return dynamicProperties.containsKey(key);
    }

    @Override
    public Object get(String key) {
        return dynamicProperties.get(key);
    }
}
