/*
 * Turns a product details stream and the selected flyer stream into one ProductViewData state for
 * the product screen. Whenever either source emits, the product's data state decides between
 * error, loading and a built product, and buildProduct turns the model plus the flyer's dates into
 * display strings. The price helpers share formatPriceValue, which rounds to cents and passes
 * dollars and cents to the translation for the currency format.
 */
package com.pelranex.foodjourney.common.viewmodels.product

import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.viewmodel.viewModelScope
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.extensions.eagerlyStateIn
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.models.ProductComparisonPrice
import com.pelranex.foodjourney.common.models.ProductDetailsWithDynamicPrices
import com.pelranex.foodjourney.common.models.ProductPrice
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource
import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.usecase.FlyersUseCase
import com.pelranex.foodjourney.common.usecase.ProductUseCase
import kotlin.math.round
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam

@Factory
class ProductDetailsViewModelImpl(
    val i18N: I18N,
    productUseCase: ProductUseCase,
    flyersUseCase: FlyersUseCase,
    @InjectedParam override val navigationData: ProductNavigationData
) : ProductDetailsViewModel(i18N) {

    /**
     * Recomputes on every emission of either flow, and the result is held as a state flow in
     * viewModelScope starting from Loading.
     */
    override var content: StateFlow<ProductViewData> = productUseCase.getProductDetails(navigationData.productId).combine(
        flyersUseCase.selectedNextOrCurrentFlyer()
    ) { state, flyer ->
        when (state) {
            is DataState.Error -> ProductViewData.Error(
                i18N.t(KWordTranslation.ERROR_PRODUCT_DETAILS)
            )
            is DataState.Pending -> state.value?.let { buildProduct(it, flyer) }
                ?: ProductViewData.Loading
            is DataState.Data -> buildProduct(state.value, flyer)
        }
    }.eagerlyStateIn(viewModelScope, ProductViewData.Loading)

    private fun buildProduct(
        dynamicProduct: ProductDetailsWithDynamicPrices,
        flyer: DataState<FlyerViewData, Throwable>
    ): ProductViewData {
        // Passes the flyer's end date, or null when the flyer state has no value, to build the
        // product.
        val product = dynamicProduct.buildWithEndDate(flyer.value()?.endDate)

        return ProductViewData.Product(
            id = product.id ?: "",
            image = PilotRemoteImage(
                url = navigationData.imageUrl.replace("small", "large"),
                default = FoodJourneyImageResource.PRODUCT_PREVIEW
            ),
            name = product.shortName?.uppercase(),
            madeInType = product.madeInType?.let { ProductMadeInType.fromValue(it) },
            brand = product.brand?.uppercase(),
            format = product.format,
            prices = PricesViewData(
                mainPrice = product.prices.salePrice?.format()
                    ?: product.prices.regularPrice?.format()
                    ?: "",
                secondaryPrice = if (product.prices.salePrice != null) {
                    product.prices.regularPrice?.format(weightedFormat = false)
                } else {
                    null
                },
                comparisonPrice = product.prices.comparisonPrice?.format()?.uppercase() ?: ""
            ),
            isInPromotion = product.isInPromotion,
            validityPeriod = flyer.value()?.let {
                i18N.t(
                    KWordTranslation.PRODUCT_PRICE_VALIDITY,
                    "start" to it.startDate,
                    "end" to it.endDate
                ).uppercase()
            }?.takeIf { product.isInValidityPeriod }
        )
    }

    /**
     * For a raw price of 2.5 the currency text is built from dollars "2" and cents "50", then " /
     * " and the comparison measure are appended.
     */
    fun ProductComparisonPrice.format() = "${formatPriceValue(rawPrice)} / $comparisonMeasure"

    /**
     * Weighted wording is added only when the price is weighted and weightedFormat is left true.
     */
    fun ProductPrice.format(weightedFormat: Boolean = true) = formatPriceValue(rawPrice).let {
        if (isWeightedPrice && weightedFormat) {
            i18N.t(KWordTranslation.FORMAT_PRICE_WEIGHTED, "value" to it)
        } else {
            it
        }
    }

    private fun formatPriceValue(price: Double): String {
        // Rounded to whole cents so binary fractions like 0.29 don't lose a cent
        val totalCents = round(price * 100).toLong()
        // For 12.3 the rounding gives 1230 cents, so dollars "12" and cents "30"; for 0.05 it
        // gives "0" and "05" because of the padding.
        return i18N.t(
            KWordTranslation.FORMAT_CURRENCY_VALUE,
            "dollars" to (totalCents / 100).toString(),
            "cents" to (totalCents % 100).toString().padStart(2, '0')
        )
    }
}
