/*
 * Keeps key-value settings in a private in-memory map for previews. Setters store a value under
 * its key, and getters cast it back, falling to the default when the key is missing or holds
 * another type. Only Int and Boolean have setters, so getLong and both getString overloads always
 * return the default or null.
 */
package com.pelranex.common.preview

import com.pelranex.common.bridge.SCRATCHKeyValueStorageBridge

class KeyValueStoragePreview : SCRATCHKeyValueStorageBridge {

    private var inMemoryStorage: MutableMap<String, Any?> = mutableMapOf()

    override fun getInt(key: String, defValue: Int): Int {
        // For example, after setBoolean("k", true), getInt("k", 5) returns 5 because the Int cast
        // fails.
        return (inMemoryStorage[key] as? Int) ?: defValue
    }

    override fun getString(key: String, defValue: String): String {
        return (inMemoryStorage[key] as? String)  ?: defValue
    }

    override fun getString(key: String): String? {
        return (inMemoryStorage[key] as? String)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return (inMemoryStorage[key] as? Boolean) ?: defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        return (inMemoryStorage[key] as? Long) ?: defValue
    }

    override fun setInt(key: String, value: Int) {
        inMemoryStorage[key] = value
    }

    override fun setBoolean(key: String, value: Boolean) {
        inMemoryStorage[key] = value
    }

    override fun remove(key: String) {
        inMemoryStorage.remove(key)
    }
}
