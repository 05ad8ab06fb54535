/*
 * Resolves placeholders from one fixed map, passed in directly or collected by Builder one entry
 * at a time.
 */
package com.dralanor.itch.core.property;

import java.util.HashMap;
import java.util.Map;

public class ItchSimplePropertyResolver extends ItchAbstractPropertyResolver {
    private Map<String, Object> properties;

    public ItchSimplePropertyResolver(Map<String, Object> properties) {
        // The map is kept by reference, so later changes by the caller show through.
        this.properties = properties;
    }

    @Override
    public boolean contains(String key) {
        return properties.containsKey(key);
    }

    @Override
    public Object get(String key) {
        return properties.get(key);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Map<String, Object> properties = new HashMap<>();

        public Builder add(String key, Object value) {
            // A repeated key fails instead of overwriting, and a key added with a null value
            // counts as present because containsKey is used.
            if (properties.containsKey(key)) {
                throw new IllegalArgumentException("Key already present.");
            }
            properties.put(key, value);
            return this;
        }

        public ItchSimplePropertyResolver build() {
            return new ItchSimplePropertyResolver(properties);
        }
    }
}
