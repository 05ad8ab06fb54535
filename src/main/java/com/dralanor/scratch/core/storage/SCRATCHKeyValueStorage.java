/*
 * Typed get and put of persistent values by string key, so callers need not know the store behind
 * it.
 */
package com.dralanor.scratch.core.storage;

import javax.annotation.Nullable;

/**
 * Values kept under string keys that outlive the process; a getter answers its default for a
 * missing key.
 */
public interface SCRATCHKeyValueStorage {
    /**
     * Use contains to tell a missing key from one whose stored value happens to equal the default.
     */
    boolean contains(String key);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    @Nullable
    String getString(String key, @Nullable String defaultValue);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, @Nullable String value);

    void remove(String key);
}
