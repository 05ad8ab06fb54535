package com.dralanor.itch.core.property;

import java.util.Map;

/**
 * Resolves replace values of message, which take the format "{value}".
 */
public interface ItchPropertyResolver {
    /**
     * Resolve the property with the given key
     *
     * @param key the property key
     * @return the value of the corresponding key, or null if no value found
     */
    Object get(String key);

    /**
     * Checks if this resolver has the given key
     *
     * @param key the property key
     * @return true if the key is resolved, false otherwise
     */
    boolean contains(String key);

    /**
     * Replaces each "{key}" in the message with the value of that key; a backslash makes the next
     * character literal.
     */
    String resolve(String message);

    /**
     * Same as resolve(String), but keys present in additionalProperties take priority over this
     * resolver's own values.
     */
    String resolve(String message, Map<String, Object> additionalProperties);
}
