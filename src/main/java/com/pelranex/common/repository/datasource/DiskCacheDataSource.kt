/*
 * Caches values as JSON files in the cache area of disk storage, with each request's relative path
 * as the file location. A read decodes the file and sets its expiry to the file's last-modified
 * time plus the request's lifetime. Any read or decode failure is turned into a NotInCacheError
 * rejection.
 */
package com.pelranex.common.repository.datasource

import com.dralanor.trikot.datasources.BaseExpiringDataSource
import com.dralanor.trikot.datasources.ExpiringValue
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.service.DiskStorage
import com.pelranex.common.service.StorageType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

open class DiskCacheDataSource<R : DiskCacheDataSourceRequest, T>(
    private val diskStorage: DiskStorage,
    private val jsonParser: Json,
    private val serializer: KSerializer<T>
) : BaseExpiringDataSource<R, T, ExpiringValue<T>>() {
    /**
     * For example, a file modified at 1,000 ms with a 300,000 ms lifetime expires at 301,000 ms.
     */
    override fun internalRead(request: R): Promise<ExpiringValue<T>> =
        diskStorage.read(request.relativePath, StorageType.CACHE).onSuccessReturn { content ->
            content.let {
                try {
                    val decodedFromString = jsonParser.decodeFromString(serializer, it.fileData)
                    Promise.resolve(
                        ExpiringValue(
                            value = decodedFromString,
                            expirationTimestamp = it.lastModifiedEpoch + request.expiredInMilliseconds
                        )
                    )
                } catch (e: Exception) {
                    println("Read error decoding data: $e")
                    Promise.reject(NotInCacheError())
                }
            }
        }.onErrorReturn {
        println("Read error for request: $request, error: $it")
        Promise.reject(NotInCacheError())
    }

    /**
     * A null value writes nothing, and a write failure is only logged, so the caller gets no
     * result.
     */
    override fun save(request: R, data: ExpiringValue<T>?) {
        data?.let {
            diskStorage.write(
                jsonParser.encodeToString(serializer, it.value),
                request.relativePath,
                StorageType.CACHE
            ).onError {
                println("Write error for request: $request.")
            }
        }
    }

    /**
     * Unlike save, this returns the write promise so callers can wait on it or see a failure; only
     * the value is encoded, not the expiration timestamp.
     */
    fun saveWithResult(request: R, data: ExpiringValue<T>): Promise<Unit> =
        diskStorage.write(
            jsonParser.encodeToString(serializer, data.value),
            request.relativePath,
            StorageType.CACHE
        ).onError {
            println("Write error for request: $request.")
        }
}
