/*
 * Serves a loyalty identity that stays fixed on a cached copy until asked to refresh, wrapping
 * another repository's stream with a disk cache. Each non-value identity from upstream deletes the
 * cache file and passes through unchanged. A value identity is handled according to the shared
 * bufferMode: in USE_BUFFER the cached copy wins over the fresh one, and in UPDATE_BUFFER the
 * fresh one overwrites the cache. Calling updateToLatestLoyaltyIdentityValue sets UPDATE_BUFFER
 * and then fires refreshTrigger. After one successful write the mode falls back to USE_BUFFER.
 */
package com.pelranex.common.loyalty.repository.impl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.foundation.concurrent.setOrThrow
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.switchMapDataState
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.loyalty.repository.BufferedLoyaltyIdentityRepository
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.service.CrashReportingServiceV2
import com.pelranex.common.service.DiskStorage
import com.pelranex.common.service.StorageType
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class BufferedLoyaltyIdentityRepositoryImpl(
    private val loyaltyIdentityRepository: LoyaltyIdentityRepository,
    private val diskStorage: DiskStorage,
    private val json: Json,
    private val crashReportingService: CrashReportingServiceV2

) : BufferedLoyaltyIdentityRepository {

    /**
     * Delete, read and write all use this one cache-relative path, so they always act on the same
     * single file.
     */
    private val relativePath = "/LoyaltyIdentity/buffer.json"

    /**
     * Seeded with Unit so the upstream stream is subscribed at once; each later setValue restarts
     * the switchMap and drops the previous upstream subscription.
     */
    private val refreshTrigger: BehaviorSubject<Unit> = Publishers.behaviorSubject(Unit)
    /**
     * Starts in USE_BUFFER, so the first value emitted tries the cache before writing anything.
     */
    private val bufferMode = AtomicReference(BufferingMode.USE_BUFFER)

    override val loyaltyIdentity: Publisher<DataState<LoyaltyIdentity, Throwable>> =
        refreshTrigger.switchMap {
            loyaltyIdentityRepository.loyaltyIdentity
        }.switchMapDataState { loyaltyIdentity ->
            // if loyaltyIdentity is not a value delete the cache file
            // then return the loyaltyIdentity without updating the cache
            if (loyaltyIdentity !is LoyaltyIdentity.Value) {
                diskStorage.delete(
                    relativePath,
                    StorageType.CACHE
                ).map {
                    stateDataData(loyaltyIdentity)
                }
            } else {
                // if loyaltyIdentity is a value and:
                // - use buffer mode is activate try to read the cache to fetch the value,
                // if the reading process fail update the cache with the loyalty value
                // - update buffer mode is activate just update the cache with the new loyalty value
                when (bufferMode.value) {
                    // Example: the cache holds A and upstream emits B, so A is emitted and the
                    // file keeps A; only a missing, unreadable or empty file makes B get written
                    // and emitted.
                    BufferingMode.USE_BUFFER ->
                        read()
                            .onSuccessReturn {
                                Promise.resolve(it)
                            }.onErrorReturn {
                                write(loyaltyIdentity)
                            }.map {
                                stateDataData(it)
                            }
                    // The mode is reset without a forced refresh, so later emissions read the
                    // buffer, which by then holds the value just written.
                    BufferingMode.UPDATE_BUFFER ->
                        write(loyaltyIdentity)
                            .onSuccess {
                                updateBufferMode(BufferingMode.USE_BUFFER)
                            }.map {
                                stateDataData(it)
                            }
                }
            }
        }

    /**
     * Resolves with the given value itself rather than reading the file back.
     */
    private fun write(loyaltyIdentity: LoyaltyIdentity.Value): Promise<LoyaltyIdentity> =
        json.encodeToString(
            LoyaltyIdentity.Value.serializer(),
            loyaltyIdentity
        ).let { rawData ->
            diskStorage.write(rawData, relativePath, StorageType.CACHE)
                .onSuccessReturn {
                    Promise.resolve(loyaltyIdentity)
                }
        }

    /**
     * An empty file is turned into a rejection so the USE_BUFFER branch falls back to writing the
     * fresh value.
     */
    private fun read(): Promise<LoyaltyIdentity> {
        return diskStorage.read(relativePath, StorageType.CACHE).onSuccessReturn {
            if (it.fileData.isNotEmpty()) {
                Promise.resolve(json.decodeFromString(LoyaltyIdentity.Value.serializer(), it.fileData))
            } else {
                Promise.reject(Throwable("Cached file data is empty."))
            }
        }
    }

    /**
     * The upstream value that arrives after the refresh overwrites the cache, whatever the cache
     * held before.
     */
    override fun updateToLatestLoyaltyIdentityValue() {
        updateBufferMode(BufferingMode.UPDATE_BUFFER, true)
    }

    /**
     * The trigger fires only after the mode has been stored; if setOrThrow throws, nothing is
     * refreshed and the failure is only logged.
     */
    private fun updateBufferMode(newValue: BufferingMode,  forceRefresh: Boolean = false) {
        try {
            bufferMode.setOrThrow(newValue)
            if (forceRefresh) {
                refreshTrigger.setValue(Unit)
            }
        } catch (e: Exception) {
            crashReportingService.log("Buffering mode update failed $e")
        }
    }

    enum class BufferingMode {
        USE_BUFFER,
        UPDATE_BUFFER
    }
}
