/*
 * Drives the loyalty card linking screen from one shared `state` value held by the base
 * controller, together with its `isLoading` and `loyaltyError` values. `bindModelData` maps
 * `state` into the icon, title, subtitle and button contents. `bindNumberSection` wires the card
 * number field and hides it in two ghost card states. When a button is tapped, its action reads
 * `state.value` at that moment and either links the card or opens a URL through
 * `navigationDelegate`. `linkCard` reads the number once, validates it, calls the link use case,
 * then navigates to code verification on success or hands the error to `handleError`. Nothing is
 * shown until both bind methods have been called, because they attach the publishers.
 */
package com.pelranex.common.loyalty.viewmodels.shared

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.analytics.Screen
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.extensions.onErrorOn
import com.pelranex.common.extensions.onSuccessOn
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.model.LoyaltyError
import com.pelranex.common.loyalty.model.LoyaltyErrorType
import com.pelranex.common.loyalty.usecase.LoyaltyCardNumberFormatterUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyLinkCardUseCase
import com.pelranex.common.loyalty.viewmodels.CodeValidationNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkingNavigationDelegate
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkingViewModelImpl
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyBaseViewModelController.State
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent
import com.pelranex.common.viewmodels.common.content.TextLoadingContent
import org.reactivestreams.Publisher

/**
 * Passes its formatter, dispatch queue and analytics use case up to the base controller, which
 * owns `state`, `isLoading`, `loyaltyError` and the number and edit sections used here.
 */
abstract class LoyaltyCardBaseViewModelController(
    val i18N: I18N,
    private val linkCardUseCase: LoyaltyLinkCardUseCase,
    val cardNumberFormatterUseCase: LoyaltyCardNumberFormatterUseCase,
    private val navigationData: LoyaltyCardLinkNavigationData,
    private val uiThreadDispatchQueue: TrikotDispatchQueue,
    analyticsUseCase: AnalyticsUseCase,
    private val environment: PelranexEnvironment,
    screen: Screen
) : LoyaltyBaseViewModelController<LoyaltyCardLinkingNavigationDelegate>(
    i18N,
    analyticsUseCase,
    uiThreadDispatchQueue,
    cardNumberFormatterUseCase,
    screen
) {

    /**
     * Open so subclasses can change the icon shown in `State.DEFAULT` and in any state the icon
     * mapping does not list.
     */
    open val defaultIcon: CommonImageResource = CommonImageResource.LOYALTY_CARD_ICON_ADD
    /**
     * Used for the title in `State.DEFAULT` and in any state the title mapping does not list; it
     * is uppercased when shown.
     */
    open val defaultTitle: KWordTranslation = KWordTranslation.LOYALTY_CARD_LINKING_TITLE
    /**
     * The code section starts hidden and this controller never unhides it.
     */
    final override val codeSectionViewModel = LoyaltyCardLinkingCodeViewModelImpl(i18N, cancellableManager).apply {
        setHidden(true)
    }

    /**
     * Enables the first button from a length check on the raw input only; the full validity check
     * happens in `linkCard`, after the prefix is added.
     */
    final override val isFirstButtonEnabled = numberSectionViewModel.cardNumber.map {
        cardNumberFormatterUseCase.isCardNumberLengthValid(it)
    }

    override val viewModel = LoyaltyCardLinkingViewModelImpl(
        i18N,
        codeSectionViewModel,
        numberSectionViewModel,
        editSectionViewModel,
        cancellableManager
    )

    /**
     * Calls the base `onAppear` before reading `state`. `first()` reads a single value, so this
     * mapping runs once per appearance, not on every later change.
     */
    override fun onAppear() {
        super.onAppear()
        // A ghost card seen again on appear is shown as already registered
        state.first().subscribe(cancellableManager) {
            state.value = when (it) {
                State.GHOST_CARD -> State.GHOST_CARD_REGISTERED
                else -> it
            }
        }
    }

    /**
     * Every content below except the constant ones is derived from `state`, so setting
     * `state.value` alone updates the whole screen. For example, `REQUEST_ERROR` yields the error
     * icon, the error title and subtitle, a CONTACT first button, and no second button text.
     */
    fun bindModelData() {
        viewModel.bindData(
            isFirstButtonEnabled = isFirstButtonEnabled,
            isSecondButtonHidden = just(false),
            isSecondButtonEnabled = just(true),
            closeButtonContent = just(VMDImageContent(CommonImageResource.CLOSE_X_ICON)),
            loyaltyCardIconImageDescriptor = state.map {
                // The `else` branches here and below cover any states not listed, and fall back to
                // the default icon, title or message.
                when (it) {
                    State.DEFAULT -> VMDImageDescriptor.Local(defaultIcon)
                    State.INVALID_ACCOUNT_LINKAGE,
                    State.INVALID_NUMBER,
                    State.SUSPENDED_ACCOUNT,
                    State.CLOSED_ACCOUNT,
                    State.INVALID_EMAIL,
                    State.REQUEST_ERROR -> VMDImageDescriptor.Local(CommonImageResource.TEXT_FIELD_ERROR_ICON)
                    State.INVALID_GHOST_CARD,
                    State.GHOST_CARD,
                    State.GHOST_CARD_REGISTERED -> VMDImageDescriptor.Local(CommonImageResource.LOYALTY_CARD_ICON_REGISTER)
                    else -> VMDImageDescriptor.Local(defaultIcon)
                }
            },
            titleContent = state.map {
                when (it) {
                    // Every title branch is uppercased; the top message below is used as returned
                    // by `i18N`.
                    State.DEFAULT -> i18N[defaultTitle].uppercase()
                    State.GHOST_CARD,
                    State.INVALID_GHOST_CARD -> i18N[KWordTranslation.LOYALTY_CARD_LINKING_TITLE_GHOST_CARD].uppercase()
                    State.GHOST_CARD_REGISTERED -> i18N[KWordTranslation.LOYALTY_CARD_LINKING_TITLE_REGISTERED].uppercase()
                    State.INVALID_ACCOUNT_LINKAGE,
                    State.INVALID_NUMBER,
                    State.INVALID_EMAIL,
                    State.REQUEST_ERROR,
                    State.CLOSED_ACCOUNT,
                    State.SUSPENDED_ACCOUNT -> i18N[KWordTranslation.LOYALTY_CARD_LINKING_TITLE_ERROR].uppercase()
                    else -> i18N[defaultTitle].uppercase()
                }
            },
            topMessageContent = state.map {
                // The subtitle has text only in ghost card and error states; `DEFAULT` falls to
                // `else`.
                when (it) {
                    State.GHOST_CARD,
                    State.INVALID_GHOST_CARD -> i18N[KWordTranslation.LOYALTY_CARD_LINKING_SUB_TITLE_GHOST_CARD]
                    State.GHOST_CARD_REGISTERED -> i18N[KWordTranslation.LOYALTY_CARD_LINKING_SUB_TITLE_GHOST_CARD_REGISTERED]
                    State.INVALID_ACCOUNT_LINKAGE,
                    State.INVALID_NUMBER,
                    State.INVALID_EMAIL,
                    State.REQUEST_ERROR,
                    State.CLOSED_ACCOUNT,
                    State.SUSPENDED_ACCOUNT -> i18N[KWordTranslation.LOYALTY_CARD_LINKING_SUB_TITLE_ERROR]
                    else -> ""
                }
            },
            firstButtonContent = state.safeCombine(isLoading).map { (state, isLoading) ->
                TextLoadingContent(
                    firstButtonText(state, isLoading),
                    isLoading
                )
            },
            secondButtonContent = state.map { ImageTextLoadingContent.ImageText(secondButtonText(it)) },
            helpButtonHidden = just(false),
            closeAction = ::closeAction,
            helpAction = ::helpAction,
            firstButtonAction = ::firstButtonAction,
            secondButtonAction = ::secondButtonAction
        )
    }

    /**
     * The default initial value starts the field from `just("")`; callers can pass a publisher
     * holding a prefilled number instead.
     */
    fun bindNumberSection(initialValue: Publisher<String> = just("")) {
        numberSectionViewModel.bindContent(
            initialInputValue = initialValue,
            errorContent = errorMessage(),
            enabled = just(true)
        )

        // The field is hidden only for `GHOST_CARD` and `GHOST_CARD_REGISTERED`;
        // `INVALID_GHOST_CARD` keeps it visible so the number can be edited.
        numberSectionViewModel.bindHidden(
            shouldHide = state.map {
                it == State.GHOST_CARD_REGISTERED || it == State.GHOST_CARD
            }
        )
    }

    /**
     * Returns null whenever `isLoading` is true, whatever the state, so the loading flag passed
     * alongside it in `TextLoadingContent` is the only content then.
     */
    private fun firstButtonText(state: State, isLoading: Boolean): String? {
        if (isLoading) {
            return null
        }
        return when (state) {
            State.DEFAULT,
            State.GHOST_CARD_REGISTERED -> i18N[KWordTranslation.LOYALTY_CARD_LINKING_CONTINUE].uppercase()
            State.GHOST_CARD -> i18N[KWordTranslation.LOYALTY_CARD_LINKING_REGISTER].uppercase()
            State.INVALID_ACCOUNT_LINKAGE,
            State.SUSPENDED_ACCOUNT,
            State.INVALID_NUMBER,
            State.CLOSED_ACCOUNT -> i18N[KWordTranslation.LOYALTY_CARD_LINKING_ADD_CARD].uppercase()
            State.REQUEST_ERROR,
            State.INVALID_EMAIL,
            State.INVALID_GHOST_CARD -> i18N[KWordTranslation.LOYALTY_CARD_LINKING_CONTACT].uppercase()
            else -> null
        }
    }

    /**
     * The branches match those in `firstButtonText`, so each label leads to its action. For
     * example, `GHOST_CARD` shows REGISTER and opens the environment's register URL, while
     * `INVALID_EMAIL` shows CONTACT and opens the translated contact URL.
     */
    private fun firstButtonAction() =
        when (state.value) {
            State.DEFAULT,
            State.GHOST_CARD_REGISTERED,
            State.INVALID_ACCOUNT_LINKAGE,
            State.SUSPENDED_ACCOUNT,
            State.CLOSED_ACCOUNT,
            State.INVALID_NUMBER -> linkCard()
            State.GHOST_CARD -> navigationDelegate?.navigateToUrl(environment.loyalty.cardLinkingRegisterUrl)
            State.REQUEST_ERROR,
            State.INVALID_EMAIL,
            State.INVALID_GHOST_CARD -> navigationDelegate?.navigateToUrl(i18N[KWordTranslation.LOYALTY_CARD_LINKING_CONTACT_URL])
            else -> linkCard()
        }

    /**
     * `REQUEST_ERROR`, `INVALID_EMAIL` and any unlisted state get null text.
     */
    private fun secondButtonText(state: State): String? {
        return when (state) {
            State.DEFAULT -> i18N[KWordTranslation.LOYALTY_CARD_LINKING_SIGN_UP].uppercase()
            State.INVALID_ACCOUNT_LINKAGE,
            State.SUSPENDED_ACCOUNT,
            State.CLOSED_ACCOUNT,
            State.GHOST_CARD,
            State.GHOST_CARD_REGISTERED,
            State.INVALID_NUMBER -> i18N[KWordTranslation.LOYALTY_CARD_LINKING_CONTACT].uppercase()
            State.INVALID_GHOST_CARD -> i18N[KWordTranslation.LOYALTY_CARD_LINKING_REGISTER].uppercase()
            else -> null
        }
    }

    /**
     * The `else` branch covers `DEFAULT` (SIGN_UP), `INVALID_GHOST_CARD` (REGISTER) and the states
     * with null text, and sends all of them to the register URL.
     */
    private fun secondButtonAction() =
        when (state.value) {
            State.INVALID_ACCOUNT_LINKAGE,
            State.SUSPENDED_ACCOUNT,
            State.CLOSED_ACCOUNT,
            State.GHOST_CARD_REGISTERED,
            State.GHOST_CARD,
            State.INVALID_NUMBER -> navigationDelegate?.navigateToUrl(
                i18N[KWordTranslation.LOYALTY_CARD_LINKING_CONTACT_URL]
            )
            else -> navigationDelegate?.navigateToUrl(environment.loyalty.cardLinkingRegisterUrl)
        }

    /**
     * Clears the previous error before anything else, so a stale message is not left showing
     * during a new attempt.
     */
    private fun linkCard() {
        loyaltyError.value = null
        // `first()` takes the card number current at tap time, once, rather than following later
        // edits.
        numberSectionViewModel.cardNumber.first().subscribe(cancellableManager) {
            // The prefix is added before validation and before sending, so the use case always
            // receives the prefixed number.
            val cardNumberString = cardNumberFormatterUseCase.addPrefix(it)
            if (cardNumberFormatterUseCase.isCardNumberValid(cardNumberString)) {
                // Set only on the network path; the local validation failure below never shows
                // loading.
                isLoading.value = true
                linkCardUseCase.linkLoyaltyCard(cardNumberString)
                    .onSuccessOn(uiThreadDispatchQueue) {
                        // Both outcomes report the same event name, told apart by `success`, and
                        // use the screen the user came from.
                        analyticsUseCase.track(
                            name = "loyalty_card_link_started",
                            success = true,
                            screen = navigationData.origin
                        )
                        // The result key from the incoming navigation data is passed on to the
                        // code verification step.
                        navigationDelegate?.navigateToCodeVerification(
                            CodeValidationNavigationData(
                                navigationData.resultKey,
                                true
                            )
                        )
                    }
                    .onErrorOn(uiThreadDispatchQueue) {
                        analyticsUseCase.track(
                            name = "loyalty_card_link_started",
                            success = false,
                            screen = navigationData.origin
                        )
                        // Failures that are not a LoyaltyError, such as a network error, become UNKNOWN.
                        handleError(it as? LoyaltyError ?: LoyaltyError(LoyaltyErrorType.UNKNOWN))
                    }
                    .finally {
                        // Runs after either outcome, so the button leaves the loading state
                        // whether linking succeeded or failed.
                        isLoading.value = false
                    }
            } else {
                // An invalid number is reported as `INVALID_MEMBER_CARD_NUMBER` without calling
                // the use case or sending analytics.
                handleError(LoyaltyError(LoyaltyErrorType.INVALID_MEMBER_CARD_NUMBER))
            }
        }
    }
}
