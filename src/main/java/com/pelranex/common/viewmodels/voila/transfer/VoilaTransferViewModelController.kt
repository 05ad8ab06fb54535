/*
 * Runs the screen that matches a shopping cart against Voila products and then transfers it there.
 * Every piece of screen state lives in a BehaviorSubject that is bound to the view model once, and
 * the handlers below change the screen only by writing to those subjects. The flow is fixed:
 * onAppearFirst starts matchProducts, a match either skips straight to doTransfer or switches the
 * first button to CONFIRM_CART, and that button or the retry action then calls doTransfer.
 * firstButtonState and retryCount are shared across both phases, so retry() re-runs the phase that
 * failed and gives up on the fourth failure.
 */
package com.pelranex.common.viewmodels.voila.transfer

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.foundation.concurrent.setOrThrow
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.delay
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.analytics.Screen
import com.pelranex.common.extensions.rangeOf
import com.pelranex.common.formatter.NumberFormatter
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.Locale
import com.pelranex.common.model.voila.ProductToTransfer
import com.pelranex.common.model.voila.TransferShoppingCartToVoilaResult
import com.pelranex.common.model.voila.TransferShoppingCartToVoilaSource
import com.pelranex.common.model.voila.matchToVoilaProduct.OriginalProductToMatch
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaDirectMatchProduct
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaDirectNearAndNotMatchedProducts
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaNearMatchProduct
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaNotMatchedProduct
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.usecase.locale.LocaleUseCase
import com.pelranex.common.usecase.voila.TransferShoppingCartToVoilaUseCase
import com.pelranex.common.usecase.voila.VoilaMatchingProductsUseCase
import com.pelranex.common.usecase.voila.VoilaNavigationUseCaseCommon
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import com.pelranex.common.viewmodels.common.content.TextButtonStyleContent
import com.pelranex.common.viewmodels.voila.VoilaNavigationDelegate
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam
import org.reactivestreams.Publisher

/**
 * Built through Koin as a factory, with the navigation data passed in when the controller is
 * created; the other dependencies come from the container.
 */
@Factory
class VoilaTransferViewModelController internal constructor(
    @InjectedParam private val navigationData: VoilaTransferNavigationData,
    private val i18N: I18N,
    private val voilaMatchingProductsUseCase: VoilaMatchingProductsUseCase,
    private val transferShoppingCartToVoilaUseCase: TransferShoppingCartToVoilaUseCase,
    private val voilaNavigationUseCaseCommon: VoilaNavigationUseCaseCommon,
    private val localeUseCase: LocaleUseCase,
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<VoilaTransferViewModel, VoilaNavigationDelegate>(
    screen = Screen.VoilaTransfer,
    analyticsUseCase = analyticsUseCase,
) {
    /**
     * A publisher that emits Unit once after three seconds. Results are pulled through it with
     * switchMap, so the user sees the loading message for at least three seconds.
     */
    private val loadingAnimationDelay: Publisher<Unit> = Unit
        .just()
        .delay(3.toDuration(DurationUnit.SECONDS))

    /**
     * Created with no initial value, so the view gets no action message until a success or error
     * handler sets one.
     */
    private val actionMessageContent: BehaviorSubject<AttributedTextContent> = Publishers
        .behaviorSubject<AttributedTextContent>()
    private val similarProductList: BehaviorSubject<List<VoilaNearMatchProduct>> = Publishers
        .behaviorSubject(emptyList())
    private val unavailableProductList: BehaviorSubject<List<VoilaNotMatchedProduct>> = Publishers
        .behaviorSubject(emptyList())
    private val matchingProductList: BehaviorSubject<List<VoilaDirectMatchProduct>> = Publishers
        .behaviorSubject(emptyList())
    /**
     * Starts as true, so the loading state shows before matching begins. firstButtonAction ignores
     * taps while it is true.
     */
    private val isLoading: BehaviorSubject<Boolean> = Publishers
        .behaviorSubject(true)
    /**
     * Counts retries for the current phase. retry() adds one and the error handlers give up at 3.
     * This allows the first attempt plus three retries: failures at 0, 1 and 2 can still be
     * retried, and a failure at 3 is final.
     */
    private val retryCount: AtomicReference<Int> = AtomicReference(0)

    /**
     * Says what tapping the action message does. Only the retryable error sets RETRY; every other
     * outcome resets it to NO_ACTION.
     */
    private enum class ActionMessageAction {
        RETRY,
        NO_ACTION
    }

    private val actionMessageAction: BehaviorSubject<ActionMessageAction> = Publishers
        .behaviorSubject(ActionMessageAction.NO_ACTION)

    /**
     * Chooses both the label and the style of the first button. retry() also reads it to decide
     * whether matching or transfer failed.
     */
    internal enum class FirstButtonState {
        SHOP_ONLINE,
        CONFIRM_CART
    }

    private val firstButtonState: BehaviorSubject<FirstButtonState> = Publishers.behaviorSubject(FirstButtonState.SHOP_ONLINE)
    /**
     * Begins with the matching text for the source; doTransfer replaces it with the transfer text.
     */
    private val loadingMessage: BehaviorSubject<String> = Publishers.behaviorSubject(
        when (navigationData.source) {
            TransferShoppingCartToVoilaSource.Flyer -> i18N.get(KWordTranslation.VOILA_TRANSFER_FLYER_ITEM_LOADING_MESSAGE)
            else -> i18N.get(KWordTranslation.VOILA_MATCHING_ITEMS_LOADING_MESSAGE)
        }
    )

    /**
     * Formats unit prices with 0 to 2 fraction digits in English format whatever the user's locale
     * is, so the price string sent for matching keeps the same format.
     */
    private val numberFormatter = NumberFormatter(0, 2, Locale.EN.value)
    override val viewModel: VoilaTransferViewModelImpl = VoilaTransferViewModelImpl(
        i18N = i18N,
        localeUseCase = localeUseCase,
        navigationData = navigationData,
        cancellableManager = cancellableManager
    ).also {
        // Every subject is bound once through distinctUntilChanged, so writing a value equal to
        // the current one does not re-emit it. firstButtonState is mapped to an upper-cased label:
        // SHOP_ONLINE uses the normal style and CONFIRM_CART the accent style.
        it.bind(
            isLoading = isLoading.distinctUntilChanged(),
            currentLocale = localeUseCase.currentLocale(),
            actionButtonContent = actionMessageContent.distinctUntilChanged(),
            similarProductList = similarProductList.distinctUntilChanged(),
            unavailableProductList = unavailableProductList.distinctUntilChanged(),
            firstButtonText = firstButtonState
                .map { state ->
                    TextButtonStyleContent(
                        text = i18N.get(
                            when (state) {
                                FirstButtonState.SHOP_ONLINE -> KWordTranslation.VOILA_DIALOG_CALL_TO_ACTION_TITLE
                                FirstButtonState.CONFIRM_CART -> KWordTranslation.VOILA_DIALOG_CONFIRM_CART
                            }
                        ).uppercase(),
                        buttonStyle = when (state) {
                            FirstButtonState.SHOP_ONLINE -> PelranexButtonStyle.NORMAL
                            FirstButtonState.CONFIRM_CART -> PelranexButtonStyle.ACCENT
                        },
                    )
                }
                .distinctUntilChanged(),
            loadingMessageText = loadingMessage.distinctUntilChanged(),
            actionButtonAction = { actionMessageAction() },
            firstButtonAction = ::firstButtonAction,
            closeAction = ::close
        )
    }

    /**
     * Matching starts the first time the screen appears, not at construction time.
     */
    override fun onAppearFirst() {
        super.onAppearFirst()
        matchProducts()
    }

    private fun matchProducts() {
        // Builds the match request from the cart. sku falls back to upc. A missing unit price is
        // sent as the literal text "null", so the request always carries a price string.
        val products: List<OriginalProductToMatch> = navigationData.products.map { product ->
            OriginalProductToMatch(
                sku = product.sku ?: product.upc,
                igaPrice = product.unitPrice?.let(numberFormatter::formatNumberDecimal) ?: "null",
                displayName = product.displayName,
                quantity = product.quantity
            )
        }
        // The use case is called before the delay is subscribed. The delay only holds back
        // delivery of the result.
        val result: Promise<VoilaDirectNearAndNotMatchedProducts> =
            voilaMatchingProductsUseCase.matchToVoilaProducts(products)

        // Results are only delivered once the loading animation delay has elapsed
        Promise.from(loadingAnimationDelay.switchMap { result })
            .onSuccess {
                // Lists are stored before the outcome is chosen. matchingProductList is what
                // doTransfer later combines with the near matches the user selects.
                isLoading.value = false
                similarProductList.value = it.nearMatchProducts
                unavailableProductList.value = it.noMatchProducts
                matchingProductList.value = it.directMatchProducts
                // If there are no direct and no near matches, nothing can be transferred, so this
                // ends as a permanent error even when the call succeeded.
                if (it.directMatchProducts.isEmpty() && it.nearMatchProducts.isEmpty()) {
                    handlePermanentError()
                } else {
                    handleMatchingSuccess(it)
                }
            }
            .onError {
                // Matching failures share the retry budget with transfer failures, in the form
                // left by the last handleMatchingSuccess reset.
                isLoading.value = false
                if (retryCount.value == 3) {
                    handlePermanentError()
                } else {
                    handleRetryableError()
                }
            }
    }

    /**
     * Either transfers at once or asks the user to confirm the matched cart.
     */
    private fun handleMatchingSuccess(directNearAndNotMatched: VoilaDirectNearAndNotMatchedProducts) {
        // When the source is Flyer and every item matched, no confirmation is asked for.
        // Unit.just() passes no extra delay, because the match already waited. firstButtonState
        // stays SHOP_ONLINE on this path, so a retry after a failed transfer runs matchProducts
        // again.
        if (skipConfirmationStep(directNearAndNotMatched)) {
            doTransfer(Unit.just())
        } else {
            actionMessageContent.value = getSuccessActionMessageContent(directNearAndNotMatched)
            actionMessageAction.value = ActionMessageAction.NO_ACTION
            firstButtonState.value = FirstButtonState.CONFIRM_CART
            // Resets the counter so the transfer phase gets its own three retries.
            retryCount.setOrThrow(0)
        }
    }

    private fun skipConfirmationStep(directNearAndNotMatched: VoilaDirectNearAndNotMatchedProducts): Boolean = directNearAndNotMatched.isAllMatch() && navigationData.source == TransferShoppingCartToVoilaSource.Flyer

    /**
     * Builds the confirmation text and bolds the matched count and the total count in it.
     */
    private fun getSuccessActionMessageContent(directNearAndNotMatched: VoilaDirectNearAndNotMatchedProducts): AttributedTextContent {
        val directMatchProducts = directNearAndNotMatched.directMatchProducts
        val nearMatchProducts = directNearAndNotMatched.nearMatchProducts
        val noMatchProducts = directNearAndNotMatched.noMatchProducts
        if (directNearAndNotMatched.isAllMatch()) {
            return AttributedTextContent(
                text = i18N.t(KWordTranslation.VOILA_TRANSFER_ALL_MATCH_CONFIRMATION),
                attributes = emptyList(),
            )
        }

        // The first branch that fits picks the message. For example, 2 direct, 0 near and 1
        // unmatched gives MATCHED_AND_ONE_UNMATCHED; 0 direct and 3 near gives
        // NONE_MATCHED_AND_SIMILARS; 2 direct and 2 near falls through to MATCHED_AND_SIMILARS.
        val messageAttrKey =
            when {
                directMatchProducts.isEmpty() && nearMatchProducts.isEmpty() && noMatchProducts.isEmpty() -> KWordTranslation.VOILA_TRANSFER_ITEMS_MATCHING_SUCCESS_MATCHED
                directMatchProducts.isNotEmpty() && nearMatchProducts.isEmpty() && noMatchProducts.size == 1 -> KWordTranslation.VOILA_TRANSFER_ITEMS_MATCHING_SUCCESS_MATCHED_AND_ONE_UNMATCHED
                directMatchProducts.isNotEmpty() && nearMatchProducts.isEmpty() && noMatchProducts.size > 1 -> KWordTranslation.VOILA_TRANSFER_ITEMS_MATCHING_SUCCESS_MATCHED_AND_UNMATCHED
                directMatchProducts.isNotEmpty() && nearMatchProducts.size == 1 -> KWordTranslation.VOILA_TRANSFER_ITEMS_MATCHING_SUCCESS_MATCHED_AND_ONE_SIMILAR
                directMatchProducts.isEmpty() && nearMatchProducts.size == 1 -> KWordTranslation.VOILA_TRANSFER_ITEMS_MATCHING_SUCCESS_NONE_MATCHED_AND_ONE_SIMILAR
                directMatchProducts.isEmpty() && nearMatchProducts.size > 1 -> KWordTranslation.VOILA_TRANSFER_ITEMS_MATCHING_SUCCESS_NONE_MATCHED_AND_SIMILARS
                else -> KWordTranslation.VOILA_TRANSFER_ITEMS_MATCHING_SUCCESS_MATCHED_AND_SIMILARS
            }

        val directMatchesCount = directMatchProducts.size.toString()
        // The total is first formatted as its own translated phrase and then put into the main
        // message, so the same phrase can be found again to bold it.
        val totalAvailableElements = i18N.t(
            KWordTranslation.VOILA_TRANSFER_ITEMS_SUCCESS_MESSAGE_ITEM_COUNT,
            "item_count" to navigationData.products.size.toString(),
        )
        val matchingSuccessMessage = i18N.t(
            messageAttrKey,
            "success_count" to directMatchesCount,
            "total_count" to totalAvailableElements
        )

        val attributes: MutableList<TextAttribute> = mutableListOf()
        // The total is searched for starting from the end of the count's range, so the count's
        // digits are not mistaken for the total. Bold is added only when both ranges are found;
        // otherwise the message stays plain.
        matchingSuccessMessage.rangeOf(directMatchesCount)
            ?.let { successCountRange ->
                matchingSuccessMessage.rangeOf(totalAvailableElements, successCountRange.last)
                    ?.let { itemCountRange ->
                        attributes += TextAttribute(successCountRange, TextAttributeType.BOLD)
                        attributes += TextAttribute(itemCountRange, TextAttributeType.BOLD)
                    }
            }

        return AttributedTextContent(
            text = matchingSuccessMessage,
            attributes = attributes
        )
    }

    /**
     * animationDelay is the minimum wait before the result is shown. trackConfirmation is true
     * only when the user taps confirm.
     */
    private fun doTransfer(animationDelay: Publisher<Unit>, trackConfirmation: Boolean = false) {
        isLoading.value = true
        // The loading text changes to the transfer text, except for Flyer, which keeps its single
        // message for both phases.
        loadingMessage.value = when (navigationData.source) {
            TransferShoppingCartToVoilaSource.Flyer -> i18N.get(KWordTranslation.VOILA_TRANSFER_FLYER_ITEM_LOADING_MESSAGE)
            else -> i18N.get(KWordTranslation.VOILA_TRANSFER_ITEMS_LOADING_MESSAGE)
        }

        // The transfer list puts the direct matches first and then only the near matches the user
        // selected. Near matches take their name for the current locale; direct matches keep their
        // own displayName.
        val productsToTransfer = matchingProductList
            .safeCombine(viewModel.selectedNearMatchProducts, localeUseCase.currentLocale())
            .map { (directMatchProducts, selectedNearMatchProducts, locale) ->
                directMatchProducts
                    .map {
                        ProductToTransfer(
                            rawSku = it.rawSku,
                            quantity = it.quantity,
                            displayName = it.displayName
                        )
                    }
                    .plus(
                        selectedNearMatchProducts.map {
                            ProductToTransfer(
                                rawSku = it.rawSku,
                                quantity = it.quantity,
                                displayName = it.name(locale)
                            )
                        }
                    )
            }

        // Tied to cancellableManager, so the transfer is not started once the controller is torn
        // down.
        Promise.from(productsToTransfer, cancellableManager).onSuccess {
                if (trackConfirmation) {
                    analyticsUseCase.track(
                        name = "confirm_selection",
                        quantity = it.size.toLong(),
                    )
                }
                val transferResult: Promise<TransferShoppingCartToVoilaResult> = transferShoppingCartToVoilaUseCase.transferShoppingCartToVoila(
                    products = it,
                    source = navigationData.source
                )
                // Unlike matching, this ties the delay to the transfer call's result. `finally`
                // clears loading after both success and error.
                Promise.from(animationDelay.switchMap { transferResult })
                    .onSuccess {
                        // On success the button goes back to SHOP_ONLINE and the lists are cleared
                        // before the outcome is shown. A failure leaves CONFIRM_CART in place, so
                        // a retry calls doTransfer again.
                        firstButtonState.value = FirstButtonState.SHOP_ONLINE
                        clearData()
                        // No added products counts as failure even though the call succeeded. Any
                        // unavailable items give a mixed message.
                        if (it.addedProducts.isEmpty()) {
                            handlePermanentError()
                        } else if (it.unavailableProducts.isEmpty()) {
                            handleTransferSuccess()
                        } else {
                            handleTransferSuccessWithError(it)
                        }
                    }
                    .onError {
                        if (retryCount.value == 3) {
                            handlePermanentError()
                        } else {
                            handleRetryableError()
                        }
                    }
                    .`finally` {
                        isLoading.value = false
                    }
            }
    }

    /**
     * A final state: the message offers no retry and the lists are emptied.
     */
    private fun handlePermanentError() {
        actionMessageContent.value = AttributedTextContent(
            text = i18N.get(KWordTranslation.VOILA_TRANSFER_ITEMS_ERROR_MESSAGE_NO_RETRY),
            attributes = emptyList(),
        )
        actionMessageAction.value = ActionMessageAction.NO_ACTION
        clearData()
    }

    /**
     * Empties all three lists. unavailableProductList may then be refilled by
     * handleTransferSuccessWithError.
     */
    private fun clearData() {
        similarProductList.value = emptyList()
        unavailableProductList.value = emptyList()
        matchingProductList.value = emptyList()
    }

    /**
     * The lists are kept, and the phrase that invites a retry is bolded and underlined when it is
     * found in the message.
     */
    private fun handleRetryableError() {
        val errorMessage = i18N.get(KWordTranslation.VOILA_TRANSFER_ITEMS_ERROR_MESSAGE_WITH_RETRY)
        val bold = i18N.get(KWordTranslation.VOILA_TRANSFER_ITEMS_ERROR_MESSAGE_WITH_RETRY_BOLD_UNDERLINE_TEXT)
        val attributes: List<TextAttribute> = errorMessage.rangeOf(bold)
            ?.let {
                listOf(
                    TextAttribute(it, TextAttributeType.BOLD),
                    TextAttribute(it, TextAttributeType.UNDERLINE),
                )
            }
            .orEmpty()

        actionMessageContent.value = AttributedTextContent(
            text = errorMessage,
            attributes = attributes,
        )
        actionMessageAction.value = ActionMessageAction.RETRY
    }

    /**
     * Joins three translated parts with spaces, each chosen as singular or plural. For example, 1
     * added and 3 errors gives PART1, then PART2_SINGULAR, then PART3_PLURAL with error_count 3.
     * Only the added-count phrase is bolded, and only if it is found.
     */
    private fun handleTransferSuccessWithError(transferShoppingCartToVoilaResult: TransferShoppingCartToVoilaResult) {
        val addedCount = transferShoppingCartToVoilaResult.addedProducts.size
        val errorCount = transferShoppingCartToVoilaResult.unavailableProducts.size
        val fullMessage =
            i18N.t(KWordTranslation.VOILA_TRANSFER_ITEMS_TRANSFER_SUCCESS_WITH_ERRORS_PART1) +
                " " +
                (
                    if (addedCount == 1) {
                        i18N.t(KWordTranslation.VOILA_TRANSFER_ITEMS_TRANSFER_SUCCESS_WITH_ERRORS_PART2_SINGULAR)
                    } else {
                        i18N.t(KWordTranslation.VOILA_TRANSFER_ITEMS_TRANSFER_SUCCESS_WITH_ERRORS_PART2_PLURAL, "item_count" to addedCount.toString())
                    }
                ) +
                " " +
                (
                    if (errorCount == 1) {
                        i18N.t(KWordTranslation.VOILA_TRANSFER_ITEMS_TRANSFER_SUCCESS_WITH_ERRORS_PART3_SINGULAR)
                    } else {
                        i18N.t(KWordTranslation.VOILA_TRANSFER_ITEMS_TRANSFER_SUCCESS_WITH_ERRORS_PART3_PLURAL, "error_count" to errorCount.toString())
                    }
                )
        val attributes: List<TextAttribute> = fullMessage.rangeOf(
            if (addedCount == 1) {
                i18N.t(KWordTranslation.VOILA_TRANSFER_ITEMS_TRANSFER_SUCCESS_WITH_ERROR_BOLD_SINGULAR)
            } else {
                i18N.t(KWordTranslation.VOILA_TRANSFER_ITEMS_TRANSFER_SUCCESS_WITH_ERROR_BOLD_PLURAL, "item_count" to addedCount.toString())
            }
        )
            ?.let { range ->
                listOf(
                    TextAttribute(range, TextAttributeType.BOLD)
                )
            }
            .orEmpty()

        actionMessageContent.value = AttributedTextContent(
            text = fullMessage,
            attributes = attributes,
        )
        actionMessageAction.value = ActionMessageAction.NO_ACTION

        // Shows the items the transfer rejected as unmatched products, keeping just their sku and
        // name.
        unavailableProductList.value = transferShoppingCartToVoilaResult.unavailableProducts
            .map {
                VoilaNotMatchedProduct(
                    rawSku = it.rawSku,
                    displayName = it.displayName
                )
            }
    }

    private fun handleTransferSuccess() {
        actionMessageContent.value = AttributedTextContent(
            text = i18N.t(KWordTranslation.VOILA_TRANSFER_SUCCESS),
            attributes = emptyList(),
        )
        actionMessageAction.value = ActionMessageAction.NO_ACTION
    }

    /**
     * Reads the current action once from the subject. Only RETRY does anything.
     */
    private fun actionMessageAction() {
        Promise.from(actionMessageAction)
            .onSuccess {
                when (it) {
                    ActionMessageAction.RETRY -> retry()
                    ActionMessageAction.NO_ACTION -> Unit
                }
            }
    }

    private fun retry() {
        // Compare-and-set from the current value to the value plus one, so the count grows by
        // exactly one for each retry.
        retryCount.setOrThrow(retryCount.value, retryCount.value + 1)
        isLoading.value = true

        // CONFIRM_CART means matching already succeeded, so the transfer is repeated with the
        // loading delay; otherwise matching is repeated.
        if (firstButtonState.value == FirstButtonState.CONFIRM_CART) {
            doTransfer(loadingAnimationDelay)
        } else {
            matchProducts()
        }
    }

    private fun firstButtonAction() {
        // Taps during loading are ignored, so the same transfer cannot be started twice.
        if (isLoading.value == true) return
        when (firstButtonState.value) {
            // Does nothing when there is no navigation delegate; the postal code is passed only
            // when the navigation data has one.
            FirstButtonState.SHOP_ONLINE -> {
                navigationDelegate?.also {
                    analyticsUseCase.track(
                        "go_to_voila",
                        screen = Screen.VoilaTransfer,
                    )
                    navigationData.postalCode?.let { postalCode ->
                        voilaNavigationUseCaseCommon.navigateToVoila(it, postalCode)
                    } ?: kotlin.run {
                        voilaNavigationUseCaseCommon.navigateToVoila(it)
                    }
                }
            }
            // Confirms with the loading delay and records how many products were sent.
            FirstButtonState.CONFIRM_CART -> {
                doTransfer(loadingAnimationDelay, true)
            }
            else -> Unit
        }
    }

    /**
     * Goes back through the delegate, if one is set.
     */
    private fun close() {
        navigationDelegate?.navigateBack()
    }
}
