/*
 * Turns a repository stream of curated lists into view data and can add a list's products to the
 * favorite shopping list. One upstream flow, taken once at construction, is shared by every
 * reader: curatedLists maps it to summaries, while curatedList and findIdByDeepLink read its first
 * state left by filterNotPending. curatedList emits in stages: pending, then pending with header
 * data, then either the full list with products or an error that still carries the header.
 * addProductsToFavoriteList fails unless a favorite shopping list is already set.
 */
package com.pelranex.common.lists.curatedlist

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.config.ImageSize
import com.pelranex.common.extensions.filterNotPending
import com.pelranex.common.extensions.launch
import com.pelranex.common.helper.ProductHelper
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.lists.model.ShoppingListTransactionData
import com.pelranex.common.lists.repository.ShoppingListRepository
import com.pelranex.common.lists.usecase.PriceViewData
import com.pelranex.common.products.repository.ProductRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Factory

@Factory
internal class CuratedListUseCaseImpl(
    private val curatedListRepository: CuratedListRepository,
    private val productRepository: ProductRepository,
    private val configurationRepository: ConfigurationRepository,
    internal val shoppingListRepository: ShoppingListRepository
) : CuratedListUseCase {
    /**
     * Every lookup below reads this one flow, so all of them see the same repository state.
     */
    private val curatedListInternal = curatedListRepository.getCuratedLists()

    /**
     * distinctUntilChanged drops a state equal to the previous one, so summaries are rebuilt only
     * when the lists really change.
     */
    override val curatedLists = curatedListInternal
        .distinctUntilChanged()
        .mapValue { it.map { CuratedListSummaryViewData(it.id, it.name, it.imageUrl, it.sponsorLogoUrl) } }
    /**
     * Exposed as the repository gives it; addProductsToFavoriteList reads its first value.
     */
    override val favoriteShoppingList = shoppingListRepository.favoriteShoppingList

    override fun curatedList(id: String): Flow<DataState<CuratedListViewData, Throwable>> =
        flow {
            emit(stateDataPending())

            // Suspends while lists are still loading, so the lookup below runs on a settled state.
            val state = curatedListInternal.filterNotPending().first()
            val list = state.value()?.firstOrNull { it.id == id }

            if (list == null) {
                // A repository error is passed on as it is; with no error, e.g. id "abc" missing
                // from a loaded list, the result is NoSuchElementException("abc not found").
                val error = state.error() ?: NoSuchElementException("$id not found")
                emit(stateDataError(error))
                return@flow
            }

            // productCount counts the curated entries, so it can exceed the final number of
            // products when some are skipped below.
            val listViewData = CuratedListViewData(
                id = list.id,
                name = list.name,
                imageUrl = list.imageUrl,
                sponsorLogoUrl = list.sponsorLogoUrl,
                products = null,
                productCount = list.productList.size,
                shareableUrl = list.shareableUrl,
            )
            // Lets the screen show the name and images while the products are still being fetched.
            emit(stateDataPending(listViewData))

            try {
                // Configuration and the price date are read once and reused for every product.
                val configuration = configurationRepository.configuration().first()
                val locale = configuration.locale
                val imageBasePath = configuration.imageBasePaths[ImageSize.MEDIUM]
                val priceEffectiveDate = productRepository.getPriceEffectiveDate().first()

                // Products that fail to load, or lack a name, id or SKU, are skipped
                val products = list.productList.mapNotNull { curatedProduct ->
                    try {
                        // Products are fetched one after another, each waiting for its first state
                        // past filterNotPending.
                        val productDetailsState = productRepository.getProductByUpc(curatedProduct.upc.cleanupUpc())
                            .filterNotPending()
                            .first()
                        // A state without a value drops this product rather than failing the whole
                        // list.
                        val productDetails = productDetailsState.value() ?: return@mapNotNull null
                        CuratedListViewData.Product(
                            productId = productDetails.id.orEmpty(),
                            imageUrl = productDetails.propertyBag?.productImageFile?.let {
                                // The medium base path is joined with the lowercased file name,
                                // e.g. "img/" and "Apple.JPG" give "img/apple.jpg".
                                imageBasePath + it.lowercase()
                            },
                            brand = productDetails.propertyBag?.brandName?.value?.value(locale),
                            name = ProductHelper.getFullDisplayName(
                                productDetails.displayName?.value(locale).orEmpty(),
                                productDetails.propertyBag?.additionalInformation?.value?.value(locale).orEmpty(),
                                locale
                            ),
                            overriddenName = curatedProduct.name,
                            size = productDetails.propertyBag?.size?.value?.value(locale),
                            price = PriceViewData.fromPriceEntries(productDetails.prices, priceEffectiveDate),
                            internalProductDetails = productDetails
                        ).takeIf {
                            // Kept only with a non-empty name, product id and SKU, since
                            // productId falls back to an empty string when missing.
                            it.name.isNotEmpty()
                                    && it.productId.isNotEmpty()
                                    && it.internalProductDetails.sku.isNullOrEmpty().not()
                        }
                    } catch (error: Throwable) {
                        // A failure for one UPC is only logged and that product is dropped, so the
                        // rest still load.
                        println("fetching products - upc ${curatedProduct.upc} error $error")
                        null
                    }
                }
                // If every product was dropped, the error still carries the header data so it
                // stays on screen.
                if (products.isEmpty()) {
                    emit(
                        stateDataError(
                            NoSuchElementException("No product detail found with provided UPC list"),
                            listViewData
                        )
                    )
                } else {
                    emit(
                        stateDataData(
                            listViewData.copy(
                                products = products
                            )
                        )
                    )
                }
            } catch (e: Throwable) {
                // On cancellation the flow ends quietly instead of emitting an error state.
                if (e is CancellationException) return@flow
                // Any other failure, such as configuration or the price date not loading, keeps
                // the header data.
                emit(stateDataError(e, listViewData))
            }
        }

    override suspend fun refreshCuratedLists() {
        // Fresh results reach callers only if the repository pushes them into the flow taken at
        // construction.
        curatedListRepository.refresh()
    }

    /**
     * Returns null when the lists have no value or none has a matching deep link identifier.
     */
    override suspend fun findIdByDeepLink(deepLinkIdentifier: String): String? =
        curatedListInternal.filterNotPending().first().value()?.firstOrNull { list ->
            list.deepLinkIdentifier == deepLinkIdentifier
        }?.id

    override suspend fun addProductsToFavoriteList(products: List<CuratedListViewData.Product>) {
        // Waits for the first value of the favorite list; when favoriteOrNull gives null, nothing
        // is started.
        val favoriteList = favoriteShoppingList.filterValue().first().favoriteOrNull()
            ?: throw IllegalStateException("Favorite shopping list is not set")

        val locale = configurationRepository.configuration().first().locale

        // The transaction is started on the favorite list id, and only on success is it run with
        // the full product details and the current locale.
        shoppingListRepository.startBulkAddProductsWithDetailsTransaction(favoriteList.shoppingListId)
            .onSuccessReturn { transaction ->
                shoppingListRepository.executeTransaction(
                    ShoppingListTransactionData.BulkAddProductsWithDetails(
                        transaction = transaction,
                        locale = locale,
                        productList = products.map { it.internalProductDetails }
                    )
                )
            }.launch()
    }
}
