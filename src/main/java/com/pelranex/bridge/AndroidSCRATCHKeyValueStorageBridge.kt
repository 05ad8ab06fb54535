/*
 * Adapts SCRATCHKeyValueStorage to the shared storage bridge, passing each read, write and removal
 * straight through under the same key.
 */
package com.pelranex.bridge

import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage
import com.pelranex.common.bridge.SCRATCHKeyValueStorageBridge

class AndroidSCRATCHKeyValueStorageBridge(
    private val keyValueStorage: SCRATCHKeyValueStorage
) : SCRATCHKeyValueStorageBridge {

    override fun getInt(key: String, defValue: Int): Int = keyValueStorage.getInt(key, defValue)

    /**
     * The storage may still return null despite the default, so the default is applied again here
     * to keep the result non-null.
     */
    override fun getString(key: String, defValue: String): String = keyValueStorage.getString(key, defValue) ?: defValue

    /**
     * Passing null as the default lets a missing key come back as null.
     */
    override fun getString(key: String): String? = keyValueStorage.getString(key, null)

    override fun getBoolean(key: String, defValue: Boolean): Boolean = keyValueStorage.getBoolean(key, defValue)

    override fun getLong(key: String, defValue: Long): Long = keyValueStorage.getLong(key, defValue)

    override fun setInt(key: String, value: Int) = keyValueStorage.putInt(key, value)

    override fun setBoolean(key: String, value: Boolean) = keyValueStorage.putBoolean(key, value)

    override fun remove(key: String) = keyValueStorage.remove(key)

}
