/*
 * Builds the view model for one product row on a shopping list detail screen from a single product
 * view data snapshot. The image, uppercased brand and name, size, formatted price and checked
 * markers are all derived once, at construction. Quantity edits go from a stepper, looked up in a
 * cache by product id, back to onUpdateQuantity. The quantity button shows the stepper's text and
 * reveals the stepper when tapped.
 */
package com.pelranex.common.lists.viewmodel.detail.items

import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import com.dralanor.trikot.viewmodels.declarative.animation.withAnimation
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithText
import com.dralanor.trikot.viewmodels.declarative.viewmodel.localImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.remoteImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.text
import com.pelranex.common.formatter.CurrencyFormatter
import com.pelranex.common.lists.usecase.PriceViewData
import com.pelranex.common.lists.viewmodel.detail.component.TintedTextViewModelImpl
import com.pelranex.common.lists.viewmodel.detail.component.stepper.StepperStyle
import com.pelranex.common.lists.viewmodel.detail.component.stepper.StepperViewModel
import com.pelranex.common.lists.viewmodel.detail.component.stepper.StepperViewModelCache
import com.pelranex.common.lists.viewmodel.detail.component.stepper.StepperViewModelImpl
import com.pelranex.common.lists.viewmodel.detail.viewdata.ShoppingListDetailProductViewData
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.shared.ListItemStyle
import java.util.Locale

/**
 * Removal is sent to the superclass as a quantity update to 0. The toggle sends the negation of
 * the checked state captured at construction, so a product with isChecked true sends false.
 */
class ShoppingListProductViewModelImpl(
    private val viewData: ShoppingListDetailProductViewData,
    i18n: I18N,
    timerFactory: TimerFactory,
    private val currencyFormatter: CurrencyFormatter,
    private val navigateToProductDetail: (ShoppingListDetailProductViewData) -> Unit,
    private val onUpdateQuantity: (productId: String, newQuantity: Int) -> Unit,
    private val onToggleChecked: (productId: String, newChecked: Boolean) -> Unit,
    cancellableManager: CancellableManager,
    style: ListItemStyle = ListItemStyle.MIDDLE,
    stepperViewModelCache: StepperViewModelCache
) :
    ShoppingListItemViewModelImpl(
        viewData.isChecked,
        i18n,
        { onUpdateQuantity(viewData.productId, 0) },
        { onToggleChecked(viewData.productId, !viewData.isChecked) },
        cancellableManager,
        style
    ),
    ShoppingListProductViewModel {

    override val image: VMDImageViewModelImpl = remoteImage(
        viewData.imageUrl,
        CommonImageResource.PLACEHOLDER_PRODUCT
    )

    // A null brand yields no view model. Locale.ROOT keeps the uppercasing independent of the
    // device locale, as it is for name.
    override val brand: VMDTextViewModelImpl? = viewData.brand?.uppercase(Locale.ROOT)?.let {
        text(it)
    }

    override val name: VMDTextViewModelImpl = viewData.name.uppercase(Locale.ROOT).let {
        text(it)
    }

    override val size: VMDTextViewModelImpl? = viewData.size?.let {
        text(it)
    }

    // A null price yields no price view model. Otherwise the price is formatted through makePrice.
    override val price: TintedTextViewModelImpl? = viewData.price?.let { priceViewData ->
        makePrice(priceViewData)
    }

    // This label starts as the raw quantity, for example "3". The binding in init then replaces it
    // with the stepper's text.
    override val quantityButton: VMDButtonViewModelImpl<VMDTextContent> = buttonWithText(viewData.quantity.toString())

    // The stepper is looked up by productId. When the factory lambda builds a new one, the stepper
    // is seeded with the current quantity through just and reports changes to
    // onStepperValueChanged.
    override val stepper: StepperViewModel = stepperViewModelCache.getStepperViewModel(viewData.productId) {
        StepperViewModelImpl(
            cancellableManager,
            ::onStepperValueChanged,
            timerFactory,
            just(viewData.quantity),
            StepperStyle.UPDATE_LIST
        )
    }

    // The icon is hidden unless the product was checked when this view model was built.
    override val checkedImage: VMDImageViewModelImpl = localImage(CommonImageResource.ICON_CHECK_GREEN) {
        isHidden = !viewData.isChecked
    }

    override val checkedText: VMDTextViewModelImpl = text(i18n[KWordTranslation.SHOPPING_LIST_ITEM_CHECKED]) {
        isHidden = !viewData.isChecked
    }

    override val actionBlock: () -> Unit = {
        navigateToProductDetail(viewData)
    }

    init {
        // Property initializers run before init in declaration order, so stepper and
        // quantityButton already exist here.
        quantityButton.bindContent(
            stepper.textValue
                .publisherForProperty(stepper.textValue::text)
                .map { VMDTextContent(it) }
        )
        // A tap reveals the stepper with a tween animation. Nothing in this class hides it again.
        quantityButton.action = {
            withAnimation(VMDAnimation.Tween()) {
                stepper.isHidden = false
            }
        }
    }

    private fun onStepperValueChanged(newValue: Int) {
        // Each stepper change is sent with this row's productId, so the callback knows which
        // product to update.
        onUpdateQuantity(viewData.productId, newValue)
    }

    // The parameter shadows the viewData property, so viewData here is the PriceViewData. isSale
    // is passed as the tint flag.
    private fun makePrice(viewData: PriceViewData): TintedTextViewModelImpl =
        TintedTextViewModelImpl(
            currencyFormatter.format(viewData.currentPrice),
            viewData.isSale,
            cancellableManager
        )
}
