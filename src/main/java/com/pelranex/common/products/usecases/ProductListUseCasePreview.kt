/*
 * Stands in for ProductListUseCase with fixed results picked by a PreviewState. productList emits
 * a single state: pending, an error, an Empty result with a set of filters, or Content with five
 * sample products. All mutation methods resolve at once without touching any data, so the preview
 * never changes the list it emits. The class is open, so subclasses can override single operations
 * while keeping the sample data.
 */
package com.pelranex.common.products.usecases

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.analytics.Screen
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.preview.PreviewState
import com.pelranex.common.products.model.ProductListFilter
import org.reactivestreams.Publisher

internal open class ProductListUseCasePreview(
    private val state: PreviewState = PreviewState.DATA,
) : ProductListUseCase {
    /**
     * Every sample product is derived from this one, so shared fields such as the brand, format
     * and disabled buttons stay the same across the list.
     */
    private val basicProduct =
        ProductViewData(
            id = "1",
            imageUrl = null,
            name = "Basic product",
            shortName = "Basic",
            madeInType = null,
            brand = "Gusto",
            format = "250 g",
            prices =
            ProductPricesViewData(
                regularPrice = ProductPriceViewData(1.99, false),
                salePrice = null,
                comparisonPrice = ProductComparisonPriceViewData(0.44, "100 g")
            ),
            isInPromotion = false,
            listButtonState = ProductButtonState.Disabled,
            cartButtonState = ProductButtonState.Disabled,
            internalCartLineItem = CartLineItem(productId = "1"),
        )

    /**
     * Each copy changes one aspect, such as the made-in type, a sale price, a weighted regular
     * price or the promotion flag with a long name. Each copy also gets a distinct id, so the
     * products differ on that field.
     */
    val productViewDataList = listOf(
        basicProduct,
        basicProduct.copy(
            id = "2",
            name = "Product made in Québec",
            madeInType = ProductMadeInType.FOOD_FROM_QUEBEC,
        ),
        basicProduct.copy(
            id = "3",
            name = "Product with sale price",
            prices = basicProduct.prices?.copy(
                salePrice = ProductPriceViewData(0.99, false)
            ),
        ),
        basicProduct.copy(
            id = "4",
            name = "Weighted product",
            prices = basicProduct.prices?.copy(
                regularPrice = ProductPriceViewData(1.99, true)
            ),
        ),
        basicProduct.copy(
            id = "5",
            name = "Product in promotion with a long name",
            isInPromotion = true,
        ),
    )

    /**
     * The query is ignored, so every query gets the same single emission for a given state.
     */
    override fun productList(query: ProductListQuery): Publisher<DataState<ProductListViewData, Throwable>> =
        when (state) {
            PreviewState.LOADING -> just(stateDataPending())
            PreviewState.ERROR -> just(stateDataError(Throwable()))
            // This state shows the filter row without any products, with EmptyReason.Default.
            PreviewState.EMPTY -> just(
                stateDataData(
                    ProductListViewData.Empty(
                        filteringData = ProductListFilteringData(
                            filters = listOf(
                                ProductListFilterViewData(productListFilter = ProductListFilter.POPULAR_PRODUCTS),
                                ProductListFilterViewData(productListFilter = ProductListFilter.IN_PROMOTION),
                                ProductListFilterViewData(productListFilter = ProductListFilter.IN_FLYER),
                                ProductListFilterViewData(productListFilter = ProductListFilter.GLUTEN_FREE),
                                ProductListFilterViewData(productListFilter = ProductListFilter.PAST_PURCHASES),
                            )
                        ),
                        reason = EmptyReason.Default
                    )
                )
            )
            // This state emits all five sample products as one page with hasMore false, so no
            // further page is suggested.
            PreviewState.DATA -> just(
                stateDataData(
                    ProductListViewData.Content(
                        filteringData = ProductListFilteringData(),
                        products = productViewDataList,
                        hasMore = false
                    )
                )
            )
        }

    /**
     * These mutations succeed immediately and leave productList's output unchanged.
     */
    override fun updateProductQuantityInCart(
        productViewData: ProductViewData,
        quantity: Int,
        screen: Screen
    ): Promise<Unit> = Promise.resolve(Unit)

    override fun updateProductQuantityInFavouriteList(
        productViewData: ProductViewData,
        quantity: Int
    ): Promise<UpdateQuantityInFavouriteListResult> =
        Promise.resolve(UpdateQuantityInFavouriteListResult.OK)

    override fun updateProductQuantityInList(
        productViewData: ProductViewData,
        quantity: Int,
        shoppingListId: String,
        keywordToRemove: String?
    ): Promise<Unit> = Promise.resolve(Unit)

    override fun createDefaultShoppingList(): Promise<Unit> = Promise.resolve(Unit)
}
