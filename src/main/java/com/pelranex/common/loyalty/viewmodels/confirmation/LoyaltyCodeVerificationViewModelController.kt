/*
 * Drives the loyalty-card code verification screen by feeding reactive publishers into a shared
 * card-linking view model and sending button taps to use-case calls. Most of the content switches
 * on the inherited `state`: in `INVALID_GHOST_CARD` the buttons open contact and register URLs and
 * the code and edit sections are hidden; otherwise the first button verifies the entered code and
 * the second one resends it. Loading and countdown flags are behavior subjects that `bindData`
 * reads, so every action changes the UI only by setting these subjects. A verified code reports
 * analytics and closes the screen with a serialized result under the caller's result key.
 */
package com.pelranex.common.loyalty.viewmodels.confirmation

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.asPublisher
import com.dralanor.trikot.streams.reactive.delay
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.analytics.Screen
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.extensions.onErrorOn
import com.pelranex.common.extensions.onSuccessOn
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.model.LoyaltyError
import com.pelranex.common.loyalty.model.LoyaltyErrorType
import com.pelranex.common.loyalty.usecase.LoyaltyCardNumberFormatterUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyLinkVerifyCodeUseCase
import com.pelranex.common.loyalty.viewmodels.CodeValidationNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkingViewModelImpl
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyBaseViewModelController
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardLinkingNumberViewModelImpl
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardLinkingResultData
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCodeInputViewModel
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.usecase.LoyaltyCardNumberUseCase
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent
import com.pelranex.common.viewmodels.common.content.TextLoadingContent

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam
import org.koin.core.annotation.Named
import org.reactivestreams.Publisher

@Factory
 class LoyaltyCodeVerificationViewModelController (
     val i18N: I18N,
     private val loyaltyLinkVerifyCodeUseCase: LoyaltyLinkVerifyCodeUseCase,
     private val cardNumberFormatterUseCase: LoyaltyCardNumberFormatterUseCase,
    analyticsUseCase: AnalyticsUseCase,
    private val loyaltyCardNumberUseCase: LoyaltyCardNumberUseCase,
    private val environment: PelranexEnvironment,
     @InjectedParam private val navigationData: CodeValidationNavigationData,
     @Named("DISPATCH_QUEUE_UI") private val uiThreadDispatchQueue: TrikotDispatchQueue,
     coroutineFactory: CoroutineFactory
) : LoyaltyBaseViewModelController<LoyaltyCodeVerificationNavigationDelegate>(
    i18N = i18N,
    analyticsUseCase = analyticsUseCase,
    uiThreadDispatchQueue = uiThreadDispatchQueue,
    cardNumberFormatterUseCase = cardNumberFormatterUseCase,
    screen = Screen.LoyaltyCodeVerification
) {

    /**
     * Result key sent to the edit screen, kept apart from `navigationData.resultKey`, which is
     * used only when this screen closes.
     */
    private val editCardNumberResultKey = "LoyaltyCodeVerificationViewModelController_edit"
    /**
     * Background scope; only the resend countdown launches work in it.
     */
    private val coroutineScope = coroutineFactory.buildBackgroundCoroutineScope()

    /**
     * True while card linking or code verification is running; swaps the first button label for a
     * loading indicator.
     */
    private val firstButtonIsLoading = Publishers.behaviorSubject(false)
    /**
     * Starts false and stays false in this file; when true, the resend button shows a checkmark
     * instead of text.
     */
    private val secondButtonIsSuccess = Publishers.behaviorSubject(false)
    /**
     * True while the resend cooldown runs, not only while the request is in flight; it disables
     * the second button and shows the countdown label.
     */
    private val secondButtonIsLoading = Publishers.behaviorSubject(false)

    /**
     * This screen never asks for a card number, so the number section is hidden from the start.
     */
    override val numberSectionViewModel = LoyaltyCardLinkingNumberViewModelImpl(
            i18N = i18N,
            cardNumberLength = cardNumberFormatterUseCase.getCardNumberLengthWithoutPrefix(),
            cardNumberFormatAction = cardNumberFormatterUseCase::formatCardNumberWithSpaces,
            cancellableManager = cancellableManager
    ).apply { this.setHidden(true) }

    /**
     * Seconds left before the code can be resent; only read while `secondButtonIsLoading` is true.
     */
    private val resendCodeCountDown = Publishers.behaviorSubject(0)

    override val viewModel: LoyaltyCardLinkingViewModelImpl = LoyaltyCardLinkingViewModelImpl(
            i18N = i18N,
            codeSection = codeSectionViewModel,
            numberSection = numberSectionViewModel,
        editSection = editSectionViewModel,
            cancellableManager = cancellableManager
    )

    /**
     * A ghost card needs no code, so the contact button is always enabled; otherwise it is enabled
     * only once the code input reports it is complete.
     */
    override val isFirstButtonEnabled = state.switchMap {
        when(it) {
            State.INVALID_GHOST_CARD -> true.asPublisher()
            else -> codeSectionViewModel.codeInput.publisherForProperty(LoyaltyCodeInputViewModel::isComplete)
        }
    }

    init {
        // When the caller has already linked the card, no link request is sent and the screen only
        // verifies the code.
        if (!navigationData.cardLinked) {
            // Set before the request starts so the first button shows loading until `finally`
            // clears it, on success and on failure alike.
            firstButtonIsLoading.setValue(true)
            loyaltyLinkVerifyCodeUseCase.linkCard()
                .onErrorOn(uiThreadDispatchQueue) { error: Throwable ->
                    handleError(error = error as? LoyaltyError
                        ?: LoyaltyError(LoyaltyErrorType.UNKNOWN))
                }
                .finally { firstButtonIsLoading.setValue(false) }
        }

        // Binds once; later changes reach the view only through the publishers passed here.
        viewModel.bindData(
            isFirstButtonEnabled = isFirstButtonEnabled,
            isSecondButtonHidden = false.just(),
            isSecondButtonEnabled = secondButtonIsLoading.map { !it },
            closeButtonContent = VMDImageContent(CommonImageResource.CLOSE_X_ICON).just(),
            loyaltyCardIconImageDescriptor = VMDImageDescriptor.Local(CommonImageResource.LOYALTY_CARD_ICON_VERIFY).just(),
            titleContent = state.map {
                when(it) {
                    State.INVALID_GHOST_CARD -> i18N[KWordTranslation.LOYALTY_CARD_LINKING_TITLE_GHOST_CARD]
                        .uppercase()
                    else -> i18N[KWordTranslation.LOYALTY_CARD_CODE_VERIFICATION_TITLE]
                        .uppercase()
                }
            },
            topMessageContent = state.map {
                when(it) {
                    State.INVALID_GHOST_CARD -> i18N[KWordTranslation.LOYALTY_CARD_LINKING_SUB_TITLE_GHOST_CARD]
                    else -> i18N[KWordTranslation.LOYALTY_CARD_CODE_VERIFICATION_SUB_TITLE]
                }
            },
            firstButtonContent = firstButtonIsLoading.safeCombine(state).map { (isLoading, state) ->
                when (state) {
                    // While loading the text is null, so only the indicator is shown.
                    State.INVALID_GHOST_CARD -> TextLoadingContent(
                        text = if (isLoading) null else i18N[KWordTranslation.LOYALTY_CARD_LINKING_CONTACT]
                            .uppercase(), isLoading = isLoading
                    )
                    else -> TextLoadingContent(
                        text = if (isLoading) null else i18N[KWordTranslation.LOYALTY_CARD_CODE_VERIFICATION_VERIFY_BUTTON]
                            .uppercase(),
                        isLoading = isLoading
                    )
                }
            },
            secondButtonContent = secondButtonIsLoading.switchMap { isLoading ->
                if (isLoading) {
                    // Re-emits on each tick, e.g. count 12 gives "<resend label> (12s)".
                    resendCodeCountDown.map { count ->
                        ImageTextLoadingContent.ImageText(
                            "${i18N[KWordTranslation.LOYALTY_CARD_CODE_VERIFICATION_RESEND_BUTTON].uppercase()} (${count}s)"
                        )
                    }
                } else {
                    // The flag is named `hasNoError` here, but it is the value of
                    // `secondButtonIsSuccess`: true shows no text (plus a checkmark outside the
                    // ghost state), false shows the register or resend text.
                    secondButtonIsSuccess.safeCombine(state).map { (hasNoError, state) ->
                        when (state) {
                            State.INVALID_GHOST_CARD -> ImageTextLoadingContent.ImageText(
                                if (hasNoError) null else i18N[KWordTranslation.LOYALTY_CARD_LINKING_REGISTER].uppercase()
                            )
                            else -> ImageTextLoadingContent.ImageText(
                                if (hasNoError) null else i18N[KWordTranslation.LOYALTY_CARD_CODE_VERIFICATION_RESEND_BUTTON].uppercase(),
                                if (hasNoError) CommonImageResource.ICON_CHECKMARK else null
                            )
                        }
                    }
                }
            },
            helpButtonHidden = false.just(),
            closeAction = ::closeAction,
            helpAction = ::helpAction,
            firstButtonAction = ::firstButtonAction,
            secondButtonAction = ::secondButtonAction
        )

        // The edit link is hidden for ghost cards and the displayed number follows
        // `formatCardNumberWithSpaces`.
        editSectionViewModel.bindData(
            cardNumber = formatCardNumberWithSpaces(),
            editAction = ::editAction,
            isEditHidden = state.map { it == State.INVALID_GHOST_CARD }
        )

        // A ghost card cannot be verified by code, so the code input is hidden in that state.
        codeSectionViewModel.bindHidden(
            state.map { it == State.INVALID_GHOST_CARD }
        )

        codeSectionViewModel.bindContent(
            errorMessage()
        )
    }

    /**
     * Returns as soon as the job is launched; the countdown runs in `coroutineScope`, not in the
     * caller.
     */
    private suspend fun launchResetTimer() {
        coroutineScope.launch {
            // Emits 31 values, 30 down to 0, with a one-second pause after each, so the cooldown
            // lasts about 31 seconds.
            for (index in 30 downTo 0) {
                resendCodeCountDown.setValue(index)
                delay(1_000)
            }

            // Ending the cooldown re-enables the second button and brings back its normal label.
            secondButtonIsLoading.setValue(false)
        }
    }

    /**
     * Reads the current state at tap time, so the same button changes meaning when the state
     * changes.
     */
    private fun firstButtonAction() = when (state.value) {
        State.INVALID_GHOST_CARD -> ghostContactAction()
        else -> verifyCodeAction()
    }

    /**
     * Register link for ghost cards, otherwise resend the code.
     */
    private fun secondButtonAction() = when (state.value) {
        State.INVALID_GHOST_CARD -> ghostLinkingAction()
        else -> resendCodeAction()
    }

    private fun verifyCodeAction() {
        // Sets both the base loading flag and the button flag; `finally` clears both whatever the
        // outcome.
        isLoading.setValue(true)
        firstButtonIsLoading.setValue(true)

        loyaltyLinkVerifyCodeUseCase.verifyCode(
            code = codeSectionViewModel.getVerificationCode()
        )
            .onSuccessOn(uiThreadDispatchQueue) { handleSuccess() }
            .onErrorOn(uiThreadDispatchQueue) {
                println("Error on verify code: $it")
                // Any error that is not a `LoyaltyError` is reported to `handleError` as
                // `UNKNOWN`.
                handleError(error = it as? LoyaltyError
                    ?: LoyaltyError(LoyaltyErrorType.UNKNOWN))
            }
            .finally {
                isLoading.setValue(false)
                firstButtonIsLoading.setValue(false)
            }
    }

    private fun resendCodeAction() {
        isLoading.setValue(true)
        // The countdown job belongs to `coroutineScope`, not to `runBlocking`, so this call does
        // not wait for the 30 seconds to pass.
        runBlocking {
            launchResetTimer()
        }
        // Switches the second button to the countdown label; the countdown may already have
        // emitted 30, and the behavior subject replays it.
        secondButtonIsLoading.setValue(true)

        // Clears the old code so it is not sent with the new one.
        codeSectionViewModel.clear()
        // Success and failure end the same way: the loading flag clears and the success flag is
        // reset.
        loyaltyLinkVerifyCodeUseCase.resendCode().finally {
            isLoading.setValue(false)
            // Resets `secondButtonIsSuccess` to false two seconds after the resend finishes.
            Promise.from(
                Unit.just().delay(duration = 2.seconds)
            )
                .onSuccess {
                    secondButtonIsSuccess.setValue(false)
                }
        }
    }

    /**
     * The register page comes from the environment configuration.
     */
    private fun ghostLinkingAction() =
        navigationDelegate?.navigateToUrl(environment.loyalty.cardLinkingRegisterUrl)

    /**
     * The contact URL is a translated string, so it can differ per language.
     */
    private fun ghostContactAction() =
        navigationDelegate?.navigateToUrl(i18N[KWordTranslation.LOYALTY_CARD_LINKING_CONTACT_URL])

    /**
     * Runs on the UI queue after a successful verification.
     */
    private fun handleSuccess() {
        analyticsUseCase.track(
            name = "loyalty_card_linked",
            success = true
        )

        // Returns to the caller under the result key it supplied, with an empty
        // `LoyaltyCardLinkingResultData` serialized to JSON.
        navigationDelegate?.close(
            resultKey = navigationData.resultKey,
            resultSerializedData = LoyaltyCardLinkingResultData().toJson()
        )
    }

    /**
     * Opens the edit screen with this controller's own key and screen as the origin.
     */
    private fun editAction() {
        navigationDelegate?.navigateToEditCode(
            navigationData = LoyaltyCardLinkNavigationData(
                resultKey = editCardNumberResultKey,
                origin = screen
            )
        )
    }

    /**
     * A null card number becomes an empty string, so the edit section always receives a String.
     */
    private fun formatCardNumberWithSpaces(): Publisher<String> {
        // Emits a new formatted value on every emission of `cardNumber`; for example a stored
        // number becomes the spaced form from `formatCardNumberWithSpaces`.
        return loyaltyCardNumberUseCase.cardNumber.map {
            if (it != null )
                cardNumberFormatterUseCase.formatCardNumberWithSpaces(it) else ""
        }
    }

}
