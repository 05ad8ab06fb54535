/*
 * Serves product prices from an in-memory map held in a behavior subject, backed by a JSON cache
 * file on disk whose name comes from the current period start date or now. getPricesForProducts
 * loads that file into the subject when the map is empty and waits while a fetch is flagged. It
 * then asks the product API for requested ids still absent, merges the answer, writes the merged
 * map to disk and publishes it to the subject. The flag and the subject are shared by every
 * caller, so one caller's publish re-drives all subscribed chains.
 */
package com.pelranex.common.lists.repository.prices

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.Constants
import com.pelranex.common.date.DateRepository
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.http.overture.OvertureProductApi
import com.pelranex.common.lists.model.ProductPriceResponse
import com.pelranex.common.service.DiskStorage
import com.pelranex.common.service.StorageType
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class PriceRepositoryImpl(
    private val diskStorage: DiskStorage,
    private val overtureProductApi: OvertureProductApi,
    dateRepository: DateRepository,
    private val dateFormatter: DateFormatter,
    @Named("JSON_OVERTURE") private val json: Json,
) : PriceRepository {

    /**
     * Shared by all chains; it is false before a fetch starts and true while one runs, and
     * setOrThrow is called with exactly those expected values.
     */
    internal val fetchInProgress = AtomicReference(false)
    private val mapSerializer = MapSerializer(String.serializer(), ProductPriceResponse.serializer())

    /**
     * Date sent to the price API; filePath derives from the same date source, so the fetched
     * prices and the cache file refer to the same day.
     */
    private val formattedEffectiveDate =
        dateRepository
            .getCurrentPeriodStartDateOrNow()
            .map { dateFormatter.format(it.utc, Constants.ISO_8601_FORMAT) }

    /**
     * A date formatted as yyyy-MM-dd becomes /prices/<that date>.json, so each period gets its own
     * cache file.
     */
    private val filePath: Publisher<String> =
        dateRepository
            .getCurrentPeriodStartDateOrNow()
            .map { dateFormatter.format(it.utc, "yyyy-MM-dd") }
            .map { "/prices/$it.json" }

    /**
     * Starts empty, which is what makes the first subscription try the disk cache.
     */
    internal val priceMap = Publishers.behaviorSubject<Map<String, ProductPriceResponse>>(emptyMap())

    override fun getPricesForProducts(
        productIds: List<String>,
    ): Publisher<List<ProductPriceResponse>> {
        // Example: asking for ids A and B while the map holds only A fetches B and publishes the
        // merged map; the chain runs again, finds nothing missing and emits prices for A and B in
        // request order. Ids without a price are dropped from the list.
        return priceMap
            .distinctUntilChanged()
            // Check if we need to load the prices from disk
            .switchMap { priceMap ->
                loadProductMapIfNeeded(priceMap)
            }
            // Hold until the fetch is done
            .filter { !fetchInProgress.value }
            // Latest product map from reactive stream; an equal map stored again is not re-emitted
            .switchMap { priceMap.distinctUntilChanged() }
            // Fetch any products not available in cache yet
            .switchMap { currentPriceMap ->
                val missingProductIds = productIds.filterNot { it in currentPriceMap }
                // When another chain's fetch is running this one passes its map on; that fetch's
                // publish later re-runs this chain.
                if (missingProductIds.isNotEmpty() && !fetchInProgress.value) {
                    println("ShoppingLists - Fetching prices for products $missingProductIds")
                    // Set before the request so the filter above holds back emissions caused in
                    // the meantime.
                    fetchInProgress.setOrThrow(false, true)
                    fetchPricesAndSaveMap(missingProductIds, currentPriceMap)
                        .onError {
                            // Cleared on failure too, so one failed request does not hold every
                            // chain at the filter.
                            fetchInProgress.setOrThrow(true, false)
                        }
                        .onSuccess {
                            fetchInProgress.setOrThrow(true, false)
                            // Publishing the merged map re-runs the chain through
                            // distinctUntilChanged. Ids the service has no price for stay missing:
                            // once a fetch adds nothing the map is equal, is not re-emitted, and
                            // this fetch's map goes on.
                            priceMap.value = it
                        }
                } else {
                    // Reached when every id is present or another fetch is running.
                    just(currentPriceMap)
                }
            }
            // Grab the price from cache
            .map { priceMap ->
                productIds.mapNotNull { priceMap[it] }
            }
    }

    /**
     * Returns the current price map if not empty. Otherwise, tries to load price map from disk,
     * then return it.
     */
    private fun loadProductMapIfNeeded(
        currentMap: Map<String, ProductPriceResponse>,
    ): Publisher<Map<String, ProductPriceResponse>> {
        // A non-empty map was already loaded or fetched, so the disk is skipped.
        return if (currentMap.isNotEmpty()) {
            just(currentMap)
        } else {
            println("ShoppingLists - Loading price cache")
            filePath.switchMap { path ->
                loadProductMap(path)
                    .onSuccess {
                        // A non-empty loaded map re-enters the outer chain, and that pass takes
                        // the branch above; an empty result equals the current value and is not
                        // re-emitted.
                        priceMap.value = it
                    }
            }
        }
    }

    /**
     * A failed read and undecodable content both resolve to an empty map, so a missing or corrupt
     * cache only leads to a fetch.
     */
    private fun loadProductMap(filePath: String): Promise<Map<String, ProductPriceResponse>> {
        return diskStorage
            .read(filePath, StorageType.CACHE)
            .onSuccessReturn {
                val priceMap =
                    try {
                        json.decodeFromString(mapSerializer, it.fileData)
                    } catch (e: Exception) {
                        println("ShoppingLists - Read error for price cache: $e")
                        emptyMap()
                    }
                Promise.resolve(priceMap)
            }
            .onErrorReturn {
                Promise.resolve(emptyMap())
            }
    }

    /**
     * Steps run in order: fetch, merge with the given map, write to disk, then resolve with the
     * merged map.
     */
    internal fun fetchPricesAndSaveMap(productIds: List<String>, priceMap: Map<String, ProductPriceResponse>): Promise<Map<String, ProductPriceResponse>> {
        return fetchPrices(productIds)
            .onSuccessReturn { productPricesList -> Promise.from(getUpdatedMap(productPricesList, priceMap)) }
            .onSuccessReturn { priceMap -> saveMap(priceMap) }
    }

    private fun fetchPrices(productIds: List<String>): Promise<List<ProductPriceResponse>> {
        return Promise.from(formattedEffectiveDate)
            .onSuccessReturn {
                println("ShoppingLists - Fetching prices for date $it")
                overtureProductApi.getProductPrices(productIds, it)
            }
    }

    /**
     * Encodes the whole merged map and resolves with the map passed in, not with the write result.
     */
    private fun saveMap(priceMap: Map<String, ProductPriceResponse>): Promise<Map<String, ProductPriceResponse>> {
        return Promise.from(filePath)
            .onSuccessReturn {
                diskStorage.write(
                    json.encodeToString(mapSerializer, priceMap),
                    it,
                    StorageType.CACHE,
                )
            }
            .onSuccessReturn { Promise.resolve(priceMap) }
    }

    private fun getUpdatedMap(
        newPrices: List<ProductPriceResponse>,
        priceMap: Map<String, ProductPriceResponse>,
    ): Publisher<Map<String, ProductPriceResponse>> {
        // New prices overwrite entries with the same productId: old {A:1, B:2} plus new [B:3, C:4]
        // gives {A:1, B:3, C:4}.
        val allPriceMap = mutableMapOf<String, ProductPriceResponse>().apply {
            putAll(priceMap)
            newPrices.forEach { this[it.productId] = it }
        }
        return just(allPriceMap)
    }
}
