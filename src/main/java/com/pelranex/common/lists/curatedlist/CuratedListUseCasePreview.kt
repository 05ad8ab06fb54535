/*
 * Serves fixed in-memory curated-list data through the CuratedListUseCase interface, and the
 * constructor's PreviewState decides whether the list flows report data, an empty list, an error
 * or pending. The curatedLists flow emits one state built from the three summaries in lists.
 * curatedList(id) looks up one of those summaries and builds three sample products unless the id
 * is "empty". favoriteShoppingList plays a timed sequence, and the refresh, add and deep-link
 * methods do nothing or return null.
 */
package com.pelranex.common.lists.curatedlist

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.FavoriteShoppingList
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.usecase.PriceViewData
import com.pelranex.common.preview.PreviewState
import com.pelranex.common.products.model.ProductDetails
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlin.time.Duration.Companion.seconds

class CuratedListUseCasePreview(
    private val state: PreviewState = PreviewState.DATA
) : CuratedListUseCase {

    /**
     * These three ids are the only ones curatedList can resolve, and curatedList gives the "empty"
     * id no products.
     */
    private val lists = listOf(
        makeSummary("1", "List 1"),
        makeSummary("2", "List 2"),
        makeSummary("empty", "Empty List")
    )

    private fun makeSummary(id: String, name: String) =
        CuratedListSummaryViewData(id, name, null, null)

    /**
     * The flow emits exactly one value; any PreviewState other than DATA, EMPTY or ERROR falls to
     * pending.
     */
    override val curatedLists: Flow<DataState<List<CuratedListSummaryViewData>, Throwable>> = flowOf(
        when (state) {
            PreviewState.DATA -> stateDataData(lists)
            PreviewState.EMPTY -> stateDataData(emptyList())
            PreviewState.ERROR -> stateDataError(Throwable())
            else -> stateDataPending()
        }
    )

    // Simulates loading, then an unset favorite list, then a set one
    override val favoriteShoppingList: Flow<DataState<FavoriteShoppingList, Throwable>> = flow {
        emit(stateDataPending())
        // The sequence takes about eight seconds in total: pending, then NotSet after 3 seconds,
        // then the named list 5 seconds later.
        delay(3.seconds)
        emit(stateDataData(FavoriteShoppingList.NotSet))
        delay(5.seconds)
        emit(stateDataData(FavoriteShoppingList.Value(ShoppingList(CartCommon(name = "Favorite")))))
    }

    override suspend fun refreshCuratedLists() {
    }

    /**
     * first throws NoSuchElementException for an unknown id, and this happens when the flow is
     * collected, not when curatedList is called.
     */
    override fun curatedList(id: String): Flow<DataState<CuratedListViewData, Throwable>> = flow {
        val data = lists.first { it.id == id }
        val products = if (data.id == "empty") {
            emptyList()
        } else {
            (0..2).map {
                makeProduct(it.toString(), "Product $it")
            }
        }
        emit(
            when (state) {
                PreviewState.ERROR -> stateDataError(Throwable())
                else -> stateDataData(
                    makeList(
                        data.id,
                        data.name,
                        products,
                        products.size,
                        "https://links.example/curatedlist/${data.id}"
                    )
                )
            }
        )
    }

    /**
     * The image URL is always an empty string and the sponsor logo is null.
     */
    private fun makeList(
        id: String, name: String, products: List<CuratedListViewData.Product>? = null,
        productCount: Int, shareableUrl: String
    ) = CuratedListViewData(
        id, name, "", null, products, productCount, shareableUrl
    )

    private fun makeProduct(
        id: String, name: String
    ) = CuratedListViewData.Product(
        productId = id,
        imageUrl = null,
        brand = "Some brand",
        name = name,
        overriddenName = null,
        size = "Some size",
        price = PriceViewData(12.00, null, null),
        internalProductDetails = ProductDetails(),
    )

    override suspend fun addProductsToFavoriteList(products: List<CuratedListViewData.Product>) {
    }

    override suspend fun findIdByDeepLink(deepLinkIdenfifier: String): String? = null
}
