/*
 * Hosts the product details screen and picks which ProductDetailsFragment to show from the extras
 * injected into its fields. A ready ProductViewData comes first, then a product id, then a UPC
 * code. The id and UPC paths build a route that carries the name, list, keyword, cart and search
 * values. The view-data path passes only the section type and validity period. The required fields
 * must be injected before initialFragment runs, because every fragment-building path reads
 * analyticsSectionTypeOrigin.
 */
package com.pelranex.productdetails

import androidx.fragment.app.Fragment

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseFragmentContainerActivity
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.main.UpdatableActivity
import com.pelranex.routes.RouteBuilder
import com.pelranex.service.analytics.SectionType

import javax.annotation.Nullable

@ItchInjectable
class ProductDetailsActivity : BaseFragmentContainerActivity(), UpdatableActivity {

    @JvmField @Nullable var productViewData: ProductViewData? = null

    @JvmField @Nullable var priceValidityViewData: PriceValidityViewData? = null

    @JvmField @Nullable var productId: String? = null

    @JvmField @Nullable var productUpc: String? = null

    @JvmField @Nullable var productName : String? = null

    @JvmField @Nullable var listName : String? = null

    @JvmField @Nullable var searchTerm : String? = null

    @JvmField var isReplacingKeyword : Boolean = false

    @JvmField var hideAddToCart = false

    /**
     * Reading this lateinit field before injection throws UninitializedPropertyAccessException.
     * Its name is written into the route as the screen source.
     */
    lateinit var analyticsSectionTypeOrigin: SectionType

    override fun initialFragment(): Fragment {
        // The fields are copied into locals because Kotlin cannot smart-cast mutable properties to
        // non-null types. The null checks below rely on these copies.
        var productViewDataCopy = productViewData
        var productIdCopy = productId
        var productUpcCopy = productUpc
        var priceValidityViewDataCopy = priceValidityViewData

        // This is null when no price validity extra was given. The UPC route below never receives
        // it.
        val validityPeriod = priceValidityViewDataCopy?.validityPeriod

        if (productViewDataCopy != null) {
            return ProductDetailsFragment.newInstance(
                    productViewData = productViewDataCopy,
                    sectionType = analyticsSectionTypeOrigin,
                    validityPeriod = validityPeriod)
        } else if (productIdCopy != null) {
            val route = RouteBuilder.productDetailsWithProductId(productIdCopy,productName, analyticsSectionTypeOrigin.name,listName,isReplacingKeyword,hideAddToCart,searchTerm,validityPeriod)

            return ProductDetailsFragment.newInstance(
                    route = route,
                    sectionType = analyticsSectionTypeOrigin)

        } else if (productUpcCopy != null) {
            val route = RouteBuilder.productDetailsWithUpcCode(productUpcCopy, productName ,analyticsSectionTypeOrigin.name,listName,isReplacingKeyword,hideAddToCart,searchTerm)

            return ProductDetailsFragment.newInstance(
                    route = route,
                    sectionType = analyticsSectionTypeOrigin)

        }

        // Reached only when none of productViewData, productId or productUpc was supplied.
        throw IllegalStateException("Invalid initial state")
    }
}
