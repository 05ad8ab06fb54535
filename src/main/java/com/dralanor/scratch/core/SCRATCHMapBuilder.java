package com.dralanor.scratch.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keys keep their insertion order. A repeated key replaces its value but keeps its first position.
 */
public class SCRATCHMapBuilder<K, V> {
    private final Map<K, V> map = new LinkedHashMap<>();

    /**
     * Creates a new instance of a builder of map.
     *
     * @param <K> the type of keys in the map.
     * @param <V> the type of values in the map.
     * @return the new builder.
     */
    public static <K, V> SCRATCHMapBuilder<K, V> builder() {
        return new SCRATCHMapBuilder<K, V>();
    }

    // Values of any type may follow the first one: of("a", "x").and("b", 1).
    public static <K> SCRATCHMapBuilder<K, Object> of(K key, Object value) {
        return SCRATCHMapBuilder.<K, Object>builder().and(key, value);
    }

    public static <K, V> Map<K, V> single(K key, V value) {
        return SCRATCHMapBuilder.<K, V>builder().and(key, value).build();
    }

    public SCRATCHMapBuilder<K, V> and(K key, V value) {
        map.put(key, value);
        return this;
    }

    // Typed by the caller's target, so builder().and("value", false).build() can be a
    // Map<String, Object>.
    @SuppressWarnings("unchecked")
    public <MK extends K, MV extends V> Map<MK, MV> build() {
        // The view is read-only but shares the builder's map, so later calls to and() still show
        // through maps that were already built.
        return (Map<MK, MV>) Collections.unmodifiableMap(map);
    }
}
