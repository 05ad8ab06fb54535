/*
 * Loads every stored cart entry as strings, or deletes them all.
 */
package com.pelranex.common.bridge

interface PersistenceServiceBridge {
    fun loadAllOfTypeCart(): List<String>
    fun deleteAllOfTypeCart()
}
