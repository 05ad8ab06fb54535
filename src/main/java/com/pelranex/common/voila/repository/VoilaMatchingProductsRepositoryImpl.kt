/*
 * Sorts a batch of products into direct, near and unmatched lists using the remote matching API.
 * First, if any sku carries the invalid prefix, every sku in the list is looked up through the
 * bridge and replaced. Then the skus and prices go to the API. Each response entry is placed by
 * its mapping type and a price comparison, then joined back to the original entry by sku to
 * recover display name and quantity. A failure in either step resolves with three empty lists
 * instead of an error, and Koin provides the class as a single instance.
 */
package com.pelranex.common.voila.repository

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.bridge.ProductControllerBridge
import com.pelranex.common.http.cfc2.CFC2AzureApi
import com.pelranex.common.http.cfc2.body.ProductToMatch
import com.pelranex.common.http.cfc2.response.MatchedProduct
import com.pelranex.common.http.cfc2.response.VoilaProductMappingType
import com.pelranex.common.model.voila.matchToVoilaProduct.OriginalProductToMatch
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaDirectMatchProduct
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaDirectNearAndNotMatchedProducts
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaNearMatchProduct
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaNotMatchedProduct

import org.koin.core.annotation.Single

@Single
class VoilaMatchingProductsRepositoryImpl(
    private val cfC2AzureApi: CFC2AzureApi,
    private val productControllerBridge: ProductControllerBridge,
) : VoilaMatchingProductsRepository {

    /**
     * One sku starting with this prefix is enough to send the whole list through sku replacement.
     */
    private val invalidSkuPrefix = "00000_"

    override fun matchToVoilaProducts(originalProductsToMatch: List<OriginalProductToMatch>): Promise<VoilaDirectNearAndNotMatchedProducts> {
        // The API call runs only after the sku step resolves, so the request and the later join by
        // sku both use the rewritten skus.
        return fixOriginalProductSkus(originalProductsToMatch).onSuccessReturn { fixedOriginalProductsToMatch ->
            val productsToMatch = fixedOriginalProductsToMatch.map {
                // Only sku and price are sent; display name and quantity stay in the fixed list
                // for the join in the builders.
                ProductToMatch(it.sku, it.igaPrice)
            }
            // Each builder filters the same response on its own, so an entry whose mapping type
            // none of them accepts appears in no list.
            cfC2AzureApi.matchToVoilaProducts(productsToMatch).onSuccessReturn { response ->
                Promise.resolve(
                    VoilaDirectNearAndNotMatchedProducts(
                        buildMatchedProducts(response, fixedOriginalProductsToMatch),
                        buildNearMatchProducts(response, fixedOriginalProductsToMatch),
                        buildNoMatchProducts(response, fixedOriginalProductsToMatch)
                    )
                )
            }.onErrorReturn {
                // An API failure resolves to empty lists, so callers never see the error.
                Promise.resolve(
                    VoilaDirectNearAndNotMatchedProducts(
                        listOf(),
                        listOf(),
                        listOf()
                    )
                )
            }
        }.onErrorReturn {
            // Reached when the bridge lookup fails, since the API call's own failures are already
            // recovered above.
            Promise.resolve(
                VoilaDirectNearAndNotMatchedProducts(
                    listOf(), listOf(), listOf()
                )
            )
        }
    }

    /**
     * When no sku has the prefix, the list is returned as is and the bridge is never called.
     */
    private fun fixOriginalProductSkus(productList: List<OriginalProductToMatch>): Promise<List<OriginalProductToMatch>> {
        return if (containsInvalidSkus(productList)) {
            replaceSkus(productList)
        } else {
            Promise.resolve(productList)
        }
    }

    private fun containsInvalidSkus(productToMatch: List<OriginalProductToMatch>): Boolean {
        return productToMatch.any { it.sku.startsWith(invalidSkuPrefix) }
    }

    // Treats the current skus as product ids and swaps in the skus found for them, keeping the original when none is found
    private fun replaceSkus(productList: List<OriginalProductToMatch>): Promise<List<OriginalProductToMatch>> {
        // Every sku is sent as an id, not just the prefixed ones.
        val skus = productList.map { it.sku }
        // A failure here propagates to the caller's error handler rather than falling back to the
        // original skus.
        return productControllerBridge.getProductSkusByProductIds(skus).onSuccessReturn { skuMap ->
            Promise.resolve(
                productList.map { match ->
                    OriginalProductToMatch(
                        skuMap[match.sku] ?: match.sku, match.igaPrice, match.displayName, match.quantity
                    )
                }
            )
        }
    }

    /**
     * Only get MainArticle where mapped price is not superior to source price
     */
    internal fun buildMatchedProducts(
        products: List<MatchedProduct>,
        originalProductsToMatch: List<OriginalProductToMatch>
    ): List<VoilaDirectMatchProduct> {
        // For example, a MAIN_ARTICLE entry with source "3.99" and mapped "3.49" lands here, while
        // mapped "4.49" goes to the near list instead.
        return products
            .filter { product -> product.isDirectMatch() }
            .mapNotNull { product ->
                val match = originalProductsToMatch.firstOrNull { it.sku == product.sku }
                // A MAIN_ARTICLE entry with a null mapped price passes the filter but is dropped
                // here, and it is not a near match either, so it vanishes. The first original with
                // the same sku supplies the name, and quantity falls back to 1 when there is none.
                if (product.mappedId != null && product.mappedPrice != null) {
                    VoilaDirectMatchProduct(
                        product.sku,
                        product.mappedId,
                        match?.displayName,
                        match?.quantity ?: 1
                    )
                } else {
                    null
                }
            }
            .toList()
    }

    internal fun buildNearMatchProducts(
        products: List<MatchedProduct>,
        originalProductsToMatch: List<OriginalProductToMatch>
    ): List<VoilaNearMatchProduct> {
        return products
            .filter { product -> product.isNearMatch() }
            .mapNotNull { product ->
                val match = originalProductsToMatch.firstOrNull { it.sku == product.sku }
                // A near match missing either product name or the mapped fields is dropped rather
                // than reported as unmatched.
                if (product.mappedId != null && product.mappedPrice != null && product.englishProductName != null && product.frenchProductName != null) {
                    VoilaNearMatchProduct(
                        product.sku,
                        product.mappedId,
                        product.mappedPrice,
                        product.englishProductName,
                        product.frenchProductName,
                        match?.quantity ?: 1
                    )
                } else {
                    null
                }
            }
            .toList()
    }

    private fun MatchedProduct.isDirectMatch(): Boolean {
        // The price check uses not-greater, so equal prices still count as a direct match.
        return mappingType == VoilaProductMappingType.MAIN_ARTICLE
                && !isMappedPriceGreaterThanSourcePrice(sourcePrice, mappedPrice)
    }

    private fun MatchedProduct.isNearMatch(): Boolean {
        // A MAIN_ARTICLE entry moves here only when its mapped price exceeds the source price.
        return mappingType == VoilaProductMappingType.MANUAL_MAPPING
                || mappingType == VoilaProductMappingType.SUBSTITUTE
                || mappingType == VoilaProductMappingType.MAIN_ARTICLE && isMappedPriceGreaterThanSourcePrice(
            sourcePrice,
            mappedPrice
        )
    }

    private fun isMappedPriceGreaterThanSourcePrice(
        rawSourcePrice: String,
        rawMappedPrice: String?
    ): Boolean {
        // An unparsable or null price counts as 0.0. So source "abc" against mapped "1.00" is
        // greater, while a null mapped price is never greater than a non-negative source.
        val sourcePrice = rawSourcePrice.toDoubleOrNull() ?: 0.0
        val mappedPrice = rawMappedPrice?.toDoubleOrNull() ?: 0.0
        return mappedPrice > sourcePrice
    }

    internal fun buildNoMatchProducts(
        products: List<MatchedProduct>,
        originalProductsToMatch: List<OriginalProductToMatch>
    ): List<VoilaNotMatchedProduct> {
        // Only NONE entries are kept; the original list is used only for display names.
        val noMatchProducts =
            products.filter { product -> product.mappingType == VoilaProductMappingType.NONE }

        return noMatchProducts.map { product ->
            val match = originalProductsToMatch.firstOrNull { it.sku == product.sku }

            // The source price is passed through as the raw response string.
            VoilaNotMatchedProduct(
                product.sku,
                product.sourcePrice,
                match?.displayName
            )
        }.toList()
    }
}
