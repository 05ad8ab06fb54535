/*
 * Defines what a product details screen model exposes: a state flow of product view data and the
 * navigation data it was opened with, on top of the banner base model.
 */
package com.pelranex.foodjourney.common.viewmodels.product

import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.viewmodels.custom.BannerPilotViewModel
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationRoute
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

abstract class ProductDetailsViewModel(i18N: I18N) : BannerPilotViewModel(i18N) {
    abstract var content: StateFlow<ProductViewData>

    companion object {
        // Packs the route's product as the only Koin parameter for the view model's factory.
        fun parameters(route: NavigationRoute.ProductDetails): ParametersHolder = parametersOf(route.product)
    }

    abstract val navigationData: ProductNavigationData
}
