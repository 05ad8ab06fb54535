/*
 * Declares the typed reads, writes and removal that common code uses on platform key-value data;
 * every getter that takes a default has a non-null result, and only the one-argument getString can
 * yield null.
 */
package com.pelranex.common.bridge

/**
 * Key-value storage of the platform, handed to the common code by the bootstrap.
 */
public interface SCRATCHKeyValueStorageBridge {
    public fun getInt(key: String, defValue: Int): Int

    public fun getString(key: String, defValue: String): String

    /**
     * Returns null when the key is missing.
     */
    public fun getString(key: String): String?

    public fun getBoolean(key: String, defValue: Boolean): Boolean

    public fun getLong(key: String, defValue: Long): Long

    public fun setInt(key: String, value: Int)

    public fun setBoolean(key: String, value: Boolean)

    public fun remove(key: String)
}
