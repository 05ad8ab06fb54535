/*
 * Stores the anonymous user's carts as one JSON list in a disk file, and runs the one-time legacy
 * cart migration before each read of that file. A disk error and undecodable JSON both become an
 * error state carrying NotInCacheError, so callers see a missing cache rather than the underlying
 * exception. Writes encode the whole list and only log failures.
 */
package com.pelranex.common.lists.repository.transactions

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.russhwolf.settings.Settings
import com.pelranex.common.bridge.PersistenceServiceBridge
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.repository.datasource.NotInCacheError
import com.pelranex.common.service.DiskStorage
import com.pelranex.common.service.StorageType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class AnonymousInternalDataSource(
    private val diskStorage: DiskStorage,
    @Named("JSON_OVERTURE") internal val overtureJson: Json,
    settings: Settings,
    persistenceServiceBridge: PersistenceServiceBridge
) : InternalDataSource {

    /**
     * All carts share this one file, so each write encodes the complete list rather than a single
     * cart.
     */
    internal val path = "/shoppingListDataSource/anonymous.json"
    internal val serializer: KSerializer<List<CartCommon>> = ListSerializer(CartCommon.serializer())

    /**
     * Built with this instance so the migration can save legacy carts through write(), and read()
     * chains it ahead of the disk read.
     */
    private val migrationHelper =
        CartMigrationHelper(settings, persistenceServiceBridge, this, overtureJson)

    override fun read(): Publisher<DataState<List<CartCommon>, Throwable>> =
        migrationHelper.migrateLegacyCartsIfNeeded().onSuccessReturn {
            diskStorage.read(path, StorageType.DATA).onSuccessReturn<DataState<List<CartCommon>, Throwable>> {
                // A decode failure returns early from the lambda, so the data state below is
                // produced only for a fully parsed list.
                val data = try {
                    overtureJson.decodeFromString(serializer, it.fileData)
                } catch (ex: Exception) {
                    println("Read error decoding data: $ex")
                    return@onSuccessReturn Promise.resolve(DataState.error(NotInCacheError()))
                }
                Promise.resolve(DataState.data(data))
            }.onErrorReturn { error ->
                println("Read error for $path error: $error")
                return@onErrorReturn Promise.resolve(DataState.error(NotInCacheError()))
            }
        }

    override fun write(data: List<CartCommon>): Promise<Unit> =
        diskStorage.write(overtureJson.encodeToString(serializer, data), path, StorageType.DATA).onError {
            println("Write error for file: $path.")
        }
}
