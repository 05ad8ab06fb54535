/*
 * Keeps a logged-in customer's shopping lists as a JSON file in disk cache, at a path built from
 * the customer id and the current locale. `read` starts a new disk read each time the locale
 * publisher emits a path, then decodes the file into a list of `CartCommon`. Both a failed read
 * and a failed decode become a `NotInCacheError` data state rather than a failed stream. `write`
 * takes the path for the current locale once, encodes the list and stores it at that path.
 */
package com.pelranex.common.lists.repository.transactions

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.common.bridge.CrashReportingServiceBridge
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.repository.logValues
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.repository.datasource.NotInCacheError
import com.pelranex.common.service.DiskStorage
import com.pelranex.common.service.StorageType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.reactivestreams.Publisher

internal class LoggedInInternalDataSource(
    private val diskStorage: DiskStorage,
    internal val overtureJson: Json,
    localRepository: LocaleRepository,
    gigyaUser: CommonGigyaUser.Value,
    internal val crashReportingService: CrashReportingServiceBridge
) : InternalDataSource {
    /**
     * The path is built inside the locale stream, so each locale gets its own file; for customer
     * id 42 and a locale that renders as en, the path is shoppingListDataSource/42_en.json.
     */
    private val pathPublisher: Publisher<String> = localRepository.currentLocale().map { locale ->
        "shoppingListDataSource/${gigyaUser.customerId}_$locale.json"
    }
    internal val serializer: KSerializer<List<CartCommon>> = ListSerializer(CartCommon.serializer())

    override fun read(): Publisher<DataState<List<CartCommon>, Throwable>> {
        // `switchMap` drops a pending read for the old path when the locale changes, so only the
        // current locale's file feeds the returned stream.
        return pathPublisher.switchMap { path ->
            diskStorage.read(path, StorageType.CACHE)
                .onSuccessReturn<DataState<List<CartCommon>, Throwable>> { fileData ->
                    val list = try {
                        // Decoding uses the shared `overtureJson` configuration with the same list
                        // serializer that `write` uses, so a file written here can be read back
                        // here.
                        overtureJson.decodeFromString(serializer, fileData.fileData)
                    } catch (e: Exception) {
                        println("Read error decoding data: $e")
                        // The labelled return leaves only the success lambda. A file that cannot
                        // be decoded is reported the same way as a missing file, so callers treat
                        // a corrupt cache as no cache.
                        return@onSuccessReturn Promise.resolve(DataState.error(NotInCacheError()))
                    }
                    crashReportingService.log("Read shopping list from disk: ${list.logValues}")
                    Promise.resolve(DataState.data(list))
                }.onErrorReturn { error ->
                    println("Read error for $path error: $error")
                    Promise.resolve(DataState.error(NotInCacheError()))
                }
        }
    }

    override fun write(data: List<CartCommon>): Promise<Unit> {
        // `first()` takes only the path at call time; a later locale change does not redirect this
        // write.
        return Promise.from(pathPublisher.first()).onSuccessReturn { path ->
            crashReportingService.log("Writing shopping list to $path: ${data.logValues}")
            diskStorage.write(
                overtureJson.encodeToString(serializer, data), path, StorageType.CACHE
            ).onError {
                println("Write error for file: $path.")
            }
        }
    }
}
