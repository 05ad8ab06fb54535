/*
 * Turns ProductViewData into ProductCellContent, which holds the cell's image, texts, formatted
 * prices, action buttons and a quantity stepper. Each product id keeps one BehaviorSubject of
 * StepperState in stepperStates, and the id's cached stepper and that cell's buttons share it. A
 * button tap moves the subject to Cart or List and shows the stepper. A committed stepper value
 * then goes through updateQuantity to the cart or list use case, using the newest ProductViewData
 * for that id. Button states that are not quantity pickers lead to navigation instead, and the
 * no-store dialog's answer comes back through handleBackData.
 */
package com.pelranex.common.products.viewmodels

import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.analytics.Screen
import com.pelranex.common.bridge.NoStoreSelectedDialogUseCaseBridge
import com.pelranex.common.extensions.multiLet
import com.pelranex.common.extensions.rangeOf
import com.pelranex.common.extensions.toDialogType
import com.pelranex.common.formatter.CurrencyFormatter
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.lists.viewmodel.detail.component.stepper.StepperStyle
import com.pelranex.common.lists.viewmodel.detail.component.stepper.StepperViewModel
import com.pelranex.common.lists.viewmodel.detail.component.stepper.StepperViewModelCache
import com.pelranex.common.lists.viewmodel.detail.component.stepper.StepperViewModelImpl
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.products.usecases.ProductButtonState
import com.pelranex.common.products.usecases.ProductButtonVisualState
import com.pelranex.common.products.usecases.ProductListUseCase
import com.pelranex.common.products.usecases.imageResource
import com.pelranex.common.products.usecases.ProductPriceViewData
import com.pelranex.common.products.usecases.ProductPricesViewData
import com.pelranex.common.products.usecases.ProductViewData
import com.pelranex.common.products.usecases.UpdateQuantityInFavouriteListResult
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.toast.Toast
import com.pelranex.common.toast.ToastHandler
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.ImageLoadingContent
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import com.pelranex.common.viewmodels.dialog.DialogButtonNavigationData
import com.pelranex.common.viewmodels.dialog.DialogNavigationData
import com.pelranex.common.viewmodels.dialog.DialogResultData
import com.pelranex.common.viewmodels.factory.withContent

import kotlinx.serialization.json.Json

/**
 * Every navigation step calls navigationDelegateProvider again at the time it runs, and when that
 * returns null the step is skipped. origin selects two things: which buttons a cell gets, and
 * which use case a List quantity goes to.
 */
class ProductCellContentFactory(
    private val i18N: I18N,
    private val currencyFormatter: CurrencyFormatter,
    private val cancellableManager: CancellableManager,
    private val timerFactory: TimerFactory,
    private val analyticsUseCase: AnalyticsUseCase,
    private val noStoreSelectedDialogUseCase: NoStoreSelectedDialogUseCaseBridge,
    private val navigationDelegateProvider: () -> BaseNavigationDelegate?,
    private val toastHandler: ToastHandler,
    private val productListUseCase: ProductListUseCase,
    private val origin: ProductListOrigin,
) {
    /**
     * dialogIdStore is both the id of the no-store dialog and the result key that handleBackData
     * matches. The two action ids are compared against DialogResultData.selectedActionId.
     */
    companion object {
        private const val dialogIdStore = "noStoreDialog"
        private const val navigateToStorePositive = "resultNavigateToStoreSelectionPositive"
        private const val navigateToStoreNegative = "resultNavigateToStoreSelectionNegative"
    }

    private val stepperViewModelCache = StepperViewModelCache(cancellableManager)

    /**
     * Holds one subject per product id, written only when the cache runs its builder. If the cache
     * builds a new stepper for an id, the new subject replaces the old entry. That way the buttons
     * built afterwards drive the same subject as the current stepper.
     */
    private val stepperStates = mutableMapOf<String, BehaviorSubject<StepperState>>()

    /**
     * Overwritten on every build. A stepper's commit callback is created once, when that stepper
     * is built, so it reads this map to get the newest data instead of the productViewData it
     * first captured.
     */
    private val latestProductViewData = mutableMapOf<String, ProductViewData>()

    fun buildProductCellContent(productViewData: ProductViewData): ProductCellContent {
        // This must happen before getStepperViewModel runs. It guarantees that the getValue inside
        // the commit callback finds an entry for the id.
        latestProductViewData[productViewData.id] = productViewData

        // The stepper is cached per product id while it is shown, so this builder lambda only runs
        // when no shown stepper exists for the id; a rebuilt cell reuses that stepper and its
        // stepperState, and a commit reads the latest productViewData stored for that id.
        val stepperViewModel = stepperViewModelCache.getStepperViewModel(productViewData.id) {
            // Every new stepper starts in Hidden; the stepper only appears after a button tap
            // moves this subject to Cart or List.
            val stepperState = Publishers.behaviorSubject<StepperState>(StepperState.Hidden)
            // The entry is stored before buildButtonsContent runs below, and that call reads it
            // with getValue. Both lookups therefore always find a subject.
            stepperStates[productViewData.id] = stepperState
            StepperViewModelImpl(
                cancellableManager = cancellableManager,
                onValueCommitted = { newValue ->
                    stepperState.value?.let {
                        // The state is read at commit time, not at build time. After a cart tap,
                        // the same stepper's commits go to the cart; after a list tap, they go to
                        // the list. A Hidden state reaches updateQuantity and does nothing there.
                        updateQuantity(newValue, it, latestProductViewData.getValue(productViewData.id))
                    }
                },
                timerFactory = timerFactory,
                externalValue = stepperState.map {
                    // Feeds the stepper the quantity it displays. For example, Cart(3) shows 3 and
                    // Hidden shows 0.
                    when (it) {
                        is StepperState.Hidden -> 0
                        is StepperState.Cart -> it.quantity
                        is StepperState.List -> it.quantity
                    }
                },
            ).apply {
                // Keeps the stepper hidden whenever the subject is in Hidden.
                bindHidden(stepperState.map { it is StepperState.Hidden })
            }
        }

        return ProductCellContent(
            isLoading = false,
            image = productViewData.imageUrl?.let {
                VMDImageDescriptor.Remote(
                    it,
                    CommonImageResource.PLACEHOLDER_PRODUCT,
                )
            } ?: VMDImageDescriptor.Local(imageResource = CommonImageResource.PLACEHOLDER_PRODUCT),
            displayName = productViewData.name?.uppercase() ?: "",
            madeInImage = productViewData.madeInType?.let { VMDImageDescriptor.Local(it.imageResource) },
            brand = productViewData.brand?.uppercase(),
            format = productViewData.format?.takeIf { it.isNotEmpty() },
            promotionBannerImage = if (productViewData.isInPromotion) {
                // The small promotion banner is shown only when isInPromotion is true.
                VMDImageDescriptor.Local(imageResource = CommonImageResource.PRODUCT_IN_PROMOTION_BANNER_SMALL)
            } else {
                null
            },
            mainPrice = productViewData.prices.getMainPrice(),
            secondaryPrice = productViewData.prices.getSecondaryPrice(),
            comparisonPrice = productViewData.prices.getComparisonPrice(),
            buttons = buildButtonsContent(
                productViewData = productViewData,
                stepperState = stepperStates.getValue(productViewData.id),
                stepperViewModel = stepperViewModel,
            ),
            stepper = stepperViewModel,
        )
    }

    /**
     * Keys other than dialogIdStore are ignored. The payload is decoded from JSON into
     * DialogResultData, and decodeFromString throws on malformed input.
     */
    fun handleBackData(resultKey: String, resultSerializedData: String) {
        when (resultKey) {
            dialogIdStore -> handleStoreDialogResult(Json.decodeFromString(resultSerializedData))
        }
    }

    /**
     * A sale price takes precedence and gets the Sale style. Otherwise the regular price is used
     * with the Normal style. A null receiver, or a receiver with neither price, gives null.
     */
    private fun ProductPricesViewData?.getMainPrice(): ProductPrice? {
        return (this?.salePrice?.toProductPrice(ProductPriceStyle.Sale)
                ?: this?.regularPrice?.toProductPrice(ProductPriceStyle.Normal))
    }

    private fun ProductPricesViewData?.getSecondaryPrice(): ProductPrice? {
        // Both the regular and sale prices are passed to multiLet, but the block only uses the
        // regular price. That price is shown struck through, with weighted decoration turned off.
        // For example, a sale at 2.99 over a regular 3.49 gives a main price of 2.99 and a
        // secondary price of 3.49.
        return multiLet(this?.regularPrice, this?.salePrice) { regularPrice, _ ->
            regularPrice.toProductPrice(
                style = ProductPriceStyle.StrikeThrough,
                supportsWeighted = false,
            )
        }
    }

    private fun ProductPriceViewData.toProductPrice(
        style: ProductPriceStyle,
        supportsWeighted: Boolean = true,
    ): ProductPrice {
        // The formatted price is used as-is unless weighted decoration applies.
        val price = currencyFormatter.format(rawPrice)
        // Weighted decoration needs both conditions: supportsWeighted is true and the price is
        // weighted. For example, if the translations were "approx." and "kg", 3.49 would read
        // "approx. $3.49 / kg", with the prefix and suffix drawn small in the alternative font.
        if (supportsWeighted && this.isWeightedPrice) {
            val approxValue = "${i18N[KWordTranslation.PRODUCT_PRICE_APPROX]} "
            val unitValue = " / ${i18N[KWordTranslation.PRODUCT_PRICE_UNIT]}"
            val value = "$approxValue$price$unitValue"

            // If rangeOf finds no match, IntRange.EMPTY is used, so that attribute styles no
            // characters.
            val approxRange: IntRange = value.rangeOf(approxValue) ?: IntRange.EMPTY
            val unitRange: IntRange = value.rangeOf(unitValue) ?: IntRange.EMPTY

            return ProductPrice(
                text = AttributedTextContent(
                    text = value,
                    TextAttribute(
                        range = approxRange,
                        TextAttributeType.ALTERNATIVE_FONT,
                        TextAttributeType.SMALL,
                    ),
                    TextAttribute(
                        range = unitRange,
                        TextAttributeType.ALTERNATIVE_FONT,
                        TextAttributeType.SMALL,
                    ),
                ),
                style = style,
            )
        } else {
            return ProductPrice(
                text = AttributedTextContent(
                    text = price,
                ),
                style = style,
            )
        }
    }

    private fun ProductPricesViewData?.getComparisonPrice(): String? {
        // Builds "formatted price / measure", for example "$1.20 / 100 g". It is null when there
        // is no comparison price.
        return this?.comparisonPrice?.let {
            "${currencyFormatter.format(it.rawPrice)} / ${it.comparisonMeasure}"
        }
    }

    private fun buildButtonsContent(
        productViewData: ProductViewData,
        stepperState: BehaviorSubject<StepperState>,
        stepperViewModel: StepperViewModel,
    ): ProductButtonsContent {
        // A shopping-list origin gets only the Choose button. Every other origin gets separate
        // cart and list buttons.
        return if (origin is ProductListOrigin.ShoppingList) {
            buildChooseButton(productViewData, stepperState, stepperViewModel)
        } else {
            buildRegularButtons(productViewData, stepperState, stepperViewModel)
        }
    }

    private fun buildRegularButtons(
        productViewData: ProductViewData,
        stepperState: BehaviorSubject<StepperState>,
        stepperViewModel: StepperViewModel,
    ): ProductButtonsContent.Regular {
        return ProductButtonsContent.Regular(
            addToCartButton = VMDComponents.Button.withContent(
                content = when (productViewData.cartButtonState.visualState) {
                    ProductButtonVisualState.LOADING -> ImageTextLoadingContent.Loading
                    ProductButtonVisualState.NON_EMPTY -> ImageTextLoadingContent.ImageText(
                        image = CommonImageResource.ICON_ADD_TO_CART_NOT_EMPTY,
                        text = (productViewData.cartButtonState as? ProductButtonState.QuantityPicker)?.initialQuantity?.toString() ?: "",
                    )
                    ProductButtonVisualState.EMPTY -> ImageTextLoadingContent.ImageText(
                        image = CommonImageResource.ICON_ADD_TO_CART_EMPTY,
                    )
                },
                cancellableManager = cancellableManager,
            ) {
                // The tap handler uses the button state captured when this cell was built. A newer
                // state only takes effect after buildProductCellContent is called again.
                when (val state = productViewData.cartButtonState) {
                    is ProductButtonState.QuantityPicker -> {
                        stepperViewModel.apply {
                            style = StepperStyle.ADD_TO_CART
                            hidden = false
                        }
                        // Setting the subject updates the stepper's displayed value to
                        // initialQuantity. It also makes later commits go to the cart path in
                        // updateQuantity.
                        stepperState.value = StepperState.Cart(state.initialQuantity)
                    }
                    else -> handleButtonNavigationState(buttonState = state)
                }
            },
            addToListButton = VMDComponents.Button.withContent(
                content = when (productViewData.listButtonState.visualState) {
                    // Unlike the cart button, the list button shows only an icon and never a
                    // count.
                    ProductButtonVisualState.LOADING -> ImageLoadingContent.Loading
                    ProductButtonVisualState.NON_EMPTY -> ImageLoadingContent.Image(image = CommonImageResource.ICON_ADD_TO_LISTS_NOT_EMPTY)
                    ProductButtonVisualState.EMPTY -> ImageLoadingContent.Image(image = CommonImageResource.ICON_ADD_TO_LISTS_EMPTY)
                },
                cancellableManager = cancellableManager,
            ) {
                // Same flow as the cart button, but through initializeStepperState, which puts the
                // stepper into list mode.
                when (
                    val state =
                        productViewData.listButtonState
                ) {
                    is ProductButtonState.QuantityPicker -> initializeStepperState(
                        state.initialQuantity,
                        stepperState,
                        stepperViewModel,
                    )
                    else -> handleButtonNavigationState(buttonState = state)
                }
            },
        )
    }

    private fun buildChooseButton(
        productViewData: ProductViewData,
        stepperState: BehaviorSubject<StepperState>,
        stepperViewModel: StepperViewModel,
    ): ProductButtonsContent.Choose {
        return ProductButtonsContent.Choose(
            chooseButton = VMDComponents.Button.withContent(
                content = when (productViewData.listButtonState.visualState) {
                    // The label reads chosen or choose, in upper case, depending on whether the
                    // list state is NON_EMPTY.
                    ProductButtonVisualState.LOADING -> ImageTextLoadingContent.Loading
                    ProductButtonVisualState.NON_EMPTY -> ImageTextLoadingContent.ImageText(
                        image = CommonImageResource.ICON_ADD_TO_LISTS_NOT_EMPTY,
                        text = i18N[KWordTranslation.ACTION_CHOSEN].uppercase(),
                    )
                    ProductButtonVisualState.EMPTY -> ImageTextLoadingContent.ImageText(
                        image = CommonImageResource.ICON_ADD_TO_LISTS_EMPTY,
                        text = i18N[KWordTranslation.ACTION_CHOOSE].uppercase(),
                    )
                },
                cancellableManager = cancellableManager,
            ) {
                // Same handling as the regular list button, so in a shopping list a chosen
                // quantity takes the List path.
                when (
                    val state =
                        productViewData.listButtonState
                ) {
                    is ProductButtonState.QuantityPicker -> initializeStepperState(
                        state.initialQuantity,
                        stepperState,
                        stepperViewModel,
                    )
                    else -> handleButtonNavigationState(buttonState = state)
                }
            },
        )
    }

    @Suppress("DEPRECATION")
    private fun initializeStepperState(
        initialQuantity: Int,
        stepperState: BehaviorSubject<StepperState>,
        stepperViewModel: StepperViewModel,
    ) {
        stepperViewModel.apply {
            style = StepperStyle.ADD_TO_LIST
            hidden = false
        }
        stepperState.value = StepperState.List(initialQuantity)
    }

    /**
     * Handles the button states that are not quantity pickers. Any state not listed below does
     * nothing.
     */
    private fun handleButtonNavigationState(buttonState: ProductButtonState) {
        when (buttonState) {
            ProductButtonState.NavigateToLogin -> {
                navigationDelegateProvider()?.navigateToGigya(
                    GigyaNavigationData.Login(screen = Screen.ProductList),
                )
            }
            // The dialog's id is dialogIdStore, so its result comes back through handleBackData.
            ProductButtonState.NavigateToStoreSelection -> {
                navigationDelegateProvider()?.showDialog(
                    navigationData = DialogNavigationData(
                        dialogId = dialogIdStore,
                        imageResource = CommonImageResource.DIALOG_STORE_LOCATOR,
                        title = i18N[KWordTranslation.NO_STORE_SELECTED_DIALOG_TITLE].uppercase(),
                        message = i18N[KWordTranslation.NO_STORE_SELECTED_DIALOG_MESSAGE],
                        buttons = listOf(DialogButtonNavigationData(
                            title = i18N[KWordTranslation.NO_STORE_SELECTED_DIALOG_BUTTON_POSITIVE].uppercase(),
                            actionId = navigateToStorePositive,
                            buttonStyle = PelranexButtonStyle.ACCENT,
                        ),
                        DialogButtonNavigationData(
                            title = i18N[KWordTranslation.NO_STORE_SELECTED_DIALOG_BUTTON_NEGATIVE].uppercase(),
                            actionId = navigateToStoreNegative,
                            buttonStyle = PelranexButtonStyle.NEGATIVE,
                        )),
                    ),
                )
                // This runs even when the provider returns null and no dialog is shown, because
                // only the showDialog call is guarded by ?. .
                noStoreSelectedDialogUseCase.markNoStoreSelectedDialogAsShown()
            }
            is ProductButtonState.NavigateToVoila -> {
                // The postal code shown by the dialog comes from displayInfo on the button state.
                navigationDelegateProvider()?.navigateToVoilaDialog(
                    voilaDialogNavigationData = VoilaDialogNavigationData(
                        type = buttonState.type.toDialogType(),
                        postalCode = buttonState.displayInfo,
                        productToAdd = buttonState.productToAdd,
                        originScreen = Screen.ProductList,
                    ),
                )
            }
            else -> {
                // other states need no navigation
            }
        }
    }

    /**
     * Picks the target from the stepper's state at commit time. For List, it also checks origin: a
     * shopping list goes to updateProductQuantityInList, and any other origin goes to the
     * favourites list.
     */
    private fun updateQuantity(
        newValue: Int,
        stepperState: StepperState,
        productViewData: ProductViewData,
    ) {
        when (stepperState) {
            is StepperState.Hidden -> {
                // do nothing, stepper is hidden
            }
            is StepperState.Cart -> {
                productListUseCase.updateProductQuantityInCart(
                    productViewData = productViewData,
                    quantity = newValue,
                    screen = Screen.ProductList,
                )
            }
            is StepperState.List -> {
                when (origin) {
                    is ProductListOrigin.ShoppingList -> {
                        // keywordToRemove carries the search term only when isReplacingKeyword is
                        // true; otherwise it is null.
                        productListUseCase.updateProductQuantityInList(
                            productViewData = productViewData,
                            quantity = newValue,
                            shoppingListId = origin.shoppingListId,
                            keywordToRemove = origin.searchTerm.takeIf { origin.isReplacingKeyword },
                        ).onSuccess {
                            // The keyword-replaced event is tracked only after a successful update
                            // that replaced a keyword.
                            if (origin.isReplacingKeyword) {
                                analyticsUseCase.track(
                                    name = "list_keyword_replaced",
                                    itemId = productViewData.id,
                                    searchTerm = origin.searchTerm,
                                )
                            }
                        }
                    }
                    else -> {
                        // On success, a toast appears only when the result reports that the list
                        // was just created. On error, the shopping-list error message is shown.
                        // Both toasts need a non-null navigation delegate.
                        productListUseCase.updateProductQuantityInFavouriteList(
                            productViewData = productViewData,
                            quantity = newValue,
                        ).onSuccess { result ->
                            if (result == UpdateQuantityInFavouriteListResult.LIST_CREATED) {
                                navigationDelegateProvider()?.let { navigationDelegate ->
                                    toastHandler.show(
                                        toast = Toast.defaultListCreated(
                                            i18n = i18N,
                                            navigationDelegate = navigationDelegate,
                                        ),
                                        delegate = navigationDelegate,
                                    )
                                }
                            }
                        }.onError {
                            navigationDelegateProvider()?.showLegacyToastErrorMessage(i18N[KWordTranslation.SHOPPING_LIST_ERROR])
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the positive action opens the store selector. The negative action, or any other id,
     * does nothing.
     */
    private fun handleStoreDialogResult(result: DialogResultData) {
        when (result.selectedActionId) {
            navigateToStorePositive -> {
                navigationDelegateProvider()?.navigateToStoreSelector()
            }
        }
    }
}
