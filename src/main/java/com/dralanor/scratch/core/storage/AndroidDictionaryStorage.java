/*
 * Shared-preferences key-value storage offered under the dictionary storage interface, adding no
 * behaviour of its own.
 */
package com.dralanor.scratch.core.storage;

import android.content.SharedPreferences;

/**
 * A configuration dictionary kept in Android's shared preferences.
 */
public class AndroidDictionaryStorage extends SharedPreferencesKeyValueStorage implements SCRATCHDictionaryStorage {
    public AndroidDictionaryStorage(SharedPreferences preferences) {
        super(preferences);
    }
}
