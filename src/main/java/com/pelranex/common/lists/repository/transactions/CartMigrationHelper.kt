/*
 * Moves legacy carts from the persistence bridge into the anonymous data source file once, and
 * records completion under a settings key.
 */
package com.pelranex.common.lists.repository.transactions

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.russhwolf.settings.Settings
import com.pelranex.common.bridge.PersistenceServiceBridge
import com.pelranex.common.lists.model.CartCommon
import kotlinx.serialization.json.Json

class CartMigrationHelper(
    private val settings: Settings,
    private val persistenceServiceBridge: PersistenceServiceBridge,
    private val dataSource: AnonymousInternalDataSource,
    private val overtureJson: Json
) {
    private val migrationKey = "ShoppingCartMigration"

    /**
     * Any existing value under the key counts as done. The flag is set only after doMigration
     * succeeds, so a failed migration is attempted again on the next read.
     */
    fun migrateLegacyCartsIfNeeded(): Promise<Unit> {
        if (settings.hasKey(migrationKey)) {
            // Nothing to do
            return Promise.resolve(Unit)
        } else {
            return doMigration().onSuccess {
                settings.putBoolean(migrationKey, true)
            }
        }
    }

    private fun doMigration(): Promise<Unit> {
        println("ShoppingLists - Starting Cart migration")

        val carts = persistenceServiceBridge.loadAllOfTypeCart()

        // An empty legacy store resolves at once, so the flag still gets set.
        if (carts.isEmpty()) {
            println("ShoppingLists - Nothing to migrate")
            return Promise.resolve(Unit)
        }

        // Carts that fail to decode are logged and dropped rather than failing the migration, yet
        // they are still deleted below.
        val cartCommons = carts.map {
            try {
                 overtureJson.decodeFromString(CartCommon.serializer(), it)
            } catch (e: Exception) {
                println("ShoppingLists - Read error decoding data: $e")
                null
            }
        }.filterNotNull()

        println("ShoppingLists - Migrating ${cartCommons.size} legacy carts")

        // Legacy carts are deleted only after the write succeeds, so a failed write leaves them in
        // place for the retry.
        return dataSource.write(cartCommons).onSuccess {
            persistenceServiceBridge.deleteAllOfTypeCart()
        }
    }
}
