/*
 * Shared base for the loyalty card screens. It keeps three subjects (loading, current state and
 * last error) and builds the code, number and edit section view models on the base class's
 * cancellable manager. It also combines the three subjects into one localized error hint.
 * Subclasses call handleError when a request fails: it maps the error type to a State and stores
 * the error, whose code the hint then shows. Navigation goes through the nullable navigation
 * delegate and does nothing when the delegate is null.
 */
package com.pelranex.common.loyalty.viewmodels.shared

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.pelranex.common.analytics.AnalyticsRepository
import com.pelranex.common.analytics.Screen
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.model.LoyaltyError
import com.pelranex.common.loyalty.model.LoyaltyErrorType
import com.pelranex.common.loyalty.usecase.LoyaltyCardNumberFormatterUseCase
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkingViewModel
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.reactivestreams.Publisher

/**
 * Generic over the navigation delegate so each subclass can use its own navigation type, while the
 * view model type is fixed to LoyaltyCardLinkingViewModel.
 */
abstract class LoyaltyBaseViewModelController<N : BaseNavigationDelegate>(
    private val i18N: I18N,
    analyticsUseCase: AnalyticsUseCase,
    private val uiThreadDispatchQueue: TrikotDispatchQueue,
    private val cardNumberFormatterUseCase: LoyaltyCardNumberFormatterUseCase,
    screen: Screen
) : BaseViewModelController<LoyaltyCardLinkingViewModel, N>(screen = screen, analyticsUseCase = analyticsUseCase) {


    /**
     * Starts false. While it is true, errorMessage emits an empty string whatever the state is.
     */
    val isLoading = Publishers.behaviorSubject(false)
    /**
     * Starts at DEFAULT, which gives an empty hint until handleError or a subclass sets another
     * value.
     */
    val state = Publishers.behaviorSubject(State.DEFAULT)
    /**
     * Starts null and holds the last error passed to handleError. Its code fills the "code"
     * placeholder of several hints.
     */
    protected val loyaltyError = Publishers.behaviorSubject<LoyaltyError>(null)

    open val codeSectionViewModel = LoyaltyCardLinkingCodeViewModelImpl(
        i18N, cancellableManager
    )


    /**
     * Receives the card number length without the prefix and a reference to the formatter, so the
     * section can format typed digits with spaces.
     */
    open val numberSectionViewModel = LoyaltyCardLinkingNumberViewModelImpl(
        i18N,
        cardNumberFormatterUseCase.getCardNumberLengthWithoutPrefix(),
        cardNumberFormatterUseCase::formatCardNumberWithSpaces,
        cancellableManager
    )


    open val editSectionViewModel = LoyaltyCardEditNumberViewModelImpl(
        i18N,
        cancellableManager
    )

    /**
     * Emits again whenever any of the three subjects changes. For example, with isLoading false,
     * INVALID_NUMBER gives a fixed hint, while REQUEST_ERROR with an error code of 42 fills "code"
     * with "42".
     */
    open fun errorMessage(): Publisher<String> = isLoading.safeCombine(state, loyaltyError)
        .map { (isLoading, state, loyaltyError) ->
            if (isLoading) return@map ""

            when (state) {
                State.INVALID_NUMBER -> i18N.get(
                    KWordTranslation.LOYALTY_CARD_LINKING_ERROR_HINT_INVALID_CARD_NUMBER
                )
                State.REQUEST_ERROR -> i18N.t(
                    KWordTranslation.LOYALTY_CARD_LINKING_ERROR_HINT_REQUEST_ERROR,
                    "code" to loyaltyError.code.toString()
                )
                State.INVALID_ACCOUNT_LINKAGE -> i18N.t(
                    KWordTranslation.LOYALTY_CARD_LINKING_ERROR_HINT_INVALID_ACCOUNT_LINKAGE,
                    "code" to loyaltyError.code.toString()
                )

                State.INVALID_EMAIL -> i18N.t(
                    KWordTranslation.LOYALTY_CARD_LINKING_ERROR_HINT_INVALID_EMAIL,
                    "code" to loyaltyError.code.toString()
                )

                State.INVALID_GHOST_CARD -> i18N.t(
                    KWordTranslation.LOYALTY_CARD_LINKING_ERROR_HINT_INVALID_GHOST_CARD,
                    "code" to loyaltyError.code.toString()
                )
                // handleError never sets the two ghost card states, so they only come from
                // subclasses, and they show no hint.
                State.GHOST_CARD -> ""
                State.GHOST_CARD_REGISTERED -> ""

                State.VERIFICATION_RETRY_ATTEMPTS_EXCEEDED -> i18N.get(
                    KWordTranslation.LOYALTY_CARD_CODE_VERIFICATION_ERROR_TOO_MANY_ATTEMPTS
                )
                State.VERIFICATION_CODE_EXPIRED -> i18N.get(
                    KWordTranslation.LOYALTY_CARD_CODE_VERIFICATION_ERROR_CODE_EXPIRED
                )
                State.VERIFICATION_ERROR_GENERIC -> i18N.get(
                    KWordTranslation.LOYALTY_CARD_CODE_VERIFICATION_ERROR_GENERIC
                )

                // Closed and suspended accounts share one hint, and only the error code tells them
                // apart.
                State.CLOSED_ACCOUNT,
                State.SUSPENDED_ACCOUNT -> i18N.t(
                    KWordTranslation.LOYALTY_CARD_LINKING_ERROR_HINT_ISSUE_SCENE_ACCOUNT,
                    "code" to loyaltyError.code.toString()
                )
                State.DEFAULT -> ""
            }
        }

    /**
     * The help link is itself a translation entry, so its value can differ by locale.
     */
    open fun helpAction() {
        navigationDelegate?.navigateToUrl(
            i18N.get(KWordTranslation.LOYALTY_CARD_LINKING_HELP_URL)
        )
    }

    /**
     * Records a "loyalty_card_linked" analytics event on every error, then picks the State from
     * the error type.
     */
    open fun handleError(error: LoyaltyError) {
        (analyticsUseCase as AnalyticsRepository).track("loyalty_card_linked", null, null, false)
        when (error.type) {
            LoyaltyErrorType.INVALID_MEMBER_CARD_NUMBER -> {
                state.value = State.INVALID_NUMBER
            }
            LoyaltyErrorType.INVALID_GIGYA_UID -> {
                state.value = State.REQUEST_ERROR
            }
            LoyaltyErrorType.INVALID_EMAIL -> {
                state.value = State.INVALID_EMAIL
            }
            LoyaltyErrorType.INVALID_ACCOUNT_LINKAGE -> {
                state.value = State.INVALID_ACCOUNT_LINKAGE
            }
            LoyaltyErrorType.INVALID_ACCOUNT_STATUS_GHOST -> {
                state.value = State.INVALID_GHOST_CARD
            }
            LoyaltyErrorType.INVALID_ACCOUNT_STATUS_SUSPENDED -> {
                state.value = State.SUSPENDED_ACCOUNT
            }
            LoyaltyErrorType.INVALID_ACCOUNT_STATUS_CLOSED -> {
                state.value = State.CLOSED_ACCOUNT
            }
            LoyaltyErrorType.RETRY_ATTEMPTS_EXCEEDED -> {
                state.value = State.VERIFICATION_RETRY_ATTEMPTS_EXCEEDED
            }
            LoyaltyErrorType.VERIFICATION_CODE_EXPIRED -> {
                state.value = State.VERIFICATION_CODE_EXPIRED
            }
            LoyaltyErrorType.VERIFICATION_CODE_INVALID -> {
                state.value = State.VERIFICATION_ERROR_GENERIC
            }
            // These two types fall into REQUEST_ERROR together with INVALID_GIGYA_UID, so all
            // three show the same hint with the error code.
            LoyaltyErrorType.UNKNOWN,
            LoyaltyErrorType.GIGYA_USER_NOT_FOUND -> {
                state.value = State.REQUEST_ERROR
            }
        }
        // The error is stored after the state, so the stored error stays available for the code
        // placeholder.
        loyaltyError.value = error
    }

    /**
     * Each subclass defines when its primary button is enabled.
     */
    abstract val isFirstButtonEnabled: Publisher<Boolean>

    open fun closeAction() {
        // Navigating back is posted to the UI dispatch queue, whereas helpAction navigates
        // directly.
        uiThreadDispatchQueue.dispatch {
            navigationDelegate?.navigateBack()
        }
    }

    /**
     * The when in errorMessage covers every value, so adding a value requires a new branch there.
     */
    enum class State {
        CLOSED_ACCOUNT,
        DEFAULT,
        GHOST_CARD,
        GHOST_CARD_REGISTERED,
        INVALID_ACCOUNT_LINKAGE,
        INVALID_EMAIL,
        INVALID_GHOST_CARD,
        INVALID_NUMBER,
        REQUEST_ERROR,
        SUSPENDED_ACCOUNT,

        // Loyalty card code verification
        VERIFICATION_RETRY_ATTEMPTS_EXCEEDED,
        VERIFICATION_CODE_EXPIRED,
        VERIFICATION_ERROR_GENERIC,
    }
}
