/*
 * Exposes cart persistence to shared code by delegating to PersistenceService with the CART
 * contents type.
 */
package com.pelranex.bridge

import com.pelranex.common.bridge.PersistenceServiceBridge
import com.pelranex.service.PersistenceService
import com.pelranex.service.PersistenceServiceFileContentsType

class AndroidPersistenceServiceBridge(private val persistenceService: PersistenceService) : PersistenceServiceBridge {

    override fun loadAllOfTypeCart(): List<String> {
        // A null result from loadAll becomes an empty list, so callers never handle null.
        return persistenceService.loadAll(PersistenceServiceFileContentsType.CART) ?: emptyList()
    }

    override fun deleteAllOfTypeCart() {
        persistenceService.deleteAll(PersistenceServiceFileContentsType.CART)
    }
}
