/*
 * Returns one fixed product, id "1", with a regular price of 1.0 and a comparison price of 2.00
 * per kg, for any requested id. The single-product call wraps it in an anonymous
 * ProductDetailsWithDynamicPrices, while the list call builds a plain ProductDetails with equal
 * prices. Both emit a single data state and complete, never pending or error.
 */
package com.pelranex.foodjourney.common.usecase.preview

import com.dralanor.trikot.datasources.DataState
import com.pelranex.foodjourney.common.models.ProductComparisonPrice
import com.pelranex.foodjourney.common.models.ProductDetails
import com.pelranex.foodjourney.common.models.ProductDetailsWithDynamicPrices
import com.pelranex.foodjourney.common.models.ProductPrice
import com.pelranex.foodjourney.common.models.ProductPrices
import com.pelranex.foodjourney.common.usecase.ProductUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ProductUseCasePreview : ProductUseCase {
    /**
     * productId is ignored; each call builds new price objects and a new flow.
     */
    override fun getProductDetails(productId: String): Flow<DataState<ProductDetailsWithDynamicPrices, Throwable>> {
        val productPrices = ProductPrices(
            regularPrice = ProductPrice(1.0, isWeightedPrice = false),

            comparisonPrice = ProductComparisonPrice(2.00, "kg")
        )

        // The anonymous subclass supplies buildPrices inline, capturing productPrices from above,
        // so every caller gets the same object back.
        val productDetails = object : ProductDetailsWithDynamicPrices(
            "1",
            "Product Name"
        ) {
            override fun buildPrices(flyerEndDate: String): ProductPrices? {
                // Same fixed prices whatever the flyer end date
                return productPrices
            }
        }

        return flowOf(DataState.data(productDetails))
    }

    override fun getProductsDetails(productIds: List<String>): Flow<DataState<List<ProductDetails>, Throwable>> {
        // Always one item, whatever productIds holds, even an empty list; the unnamed null and
        // true arguments follow the ProductDetails constructor order.
        val productDetailsList = listOf(
            ProductDetails(
                "1",
                "Product Name",
                null,
                null,
                null,
                null,
                ProductPrices(
                    regularPrice = ProductPrice(1.0, isWeightedPrice = false),

                    comparisonPrice = ProductComparisonPrice(2.00, "kg")
                ),
                true,
                true
            )
        )

        return flowOf(DataState.data(productDetailsList))
    }
}
