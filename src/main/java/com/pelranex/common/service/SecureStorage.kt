/*
 * String key-value storage with nullable reads, single-key deletion and full clearing.
 */
package com.pelranex.common.service

interface SecureStorage {
    fun putString(key: String, value: String)
    fun getString(key: String): String?
    fun delete(key: String)
    fun clear()
}
