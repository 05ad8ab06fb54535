/*
 * Runs the contact-us screen of the More section. onCreate binds the use case's content list into
 * a MoreViewModelImpl and routes each tapped row by its type to a phone call, the feedback form,
 * an external URL or the chat flow. The call and feedback paths use only the first phone number or
 * locale emitted, and their subscriptions are tied to cancellableManager. The chat path shows a
 * blocking loader, checks whether an agent is available, and then either opens the chat or shows a
 * no-agents dialog. That dialog's result returns through handleBackData, where choosing to
 * complete the form opens the feedback form.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.subscribe
import com.pelranex.common.analytics.Screen
import com.pelranex.common.appupdate.ApplicationVersionUseCase
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.extensions.finallyOn
import com.pelranex.common.extensions.onErrorOn
import com.pelranex.common.extensions.onSuccessOn
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.more.usecase.ChatAgentAvailability
import com.pelranex.common.loyalty.more.usecase.ChatSessionCompletionStatus
import com.pelranex.common.loyalty.more.usecase.LoyaltyCustomerChatUseCase
import com.pelranex.common.more.usecase.ContactUsUseCase
import com.pelranex.common.more.usecase.MoreItemViewData
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.usecase.locale.LocaleUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.dialog.DialogButtonNavigationData
import com.pelranex.common.viewmodels.dialog.DialogNavigationData
import com.pelranex.common.viewmodels.dialog.DialogResultData
import com.pelranex.common.viewmodels.topbar.TopBarContext
import com.pelranex.common.viewmodels.topbar.TopBarUseCase

import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

/**
 * Koin creates a new controller for each injection request.
 */
@Factory
class ContactUsViewModelController(
    private val i18N: I18N,
    analyticsUseCase: AnalyticsUseCase,
    private val contactUsUseCase: ContactUsUseCase,
    private val customerChatUseCase: LoyaltyCustomerChatUseCase,
    @Named("DISPATCH_QUEUE_UI") private val uiQueue: TrikotDispatchQueue,
    private val localeUseCase: LocaleUseCase,
    topBarUseCase: TopBarUseCase,
    applicationVersionUseCase: ApplicationVersionUseCase,
    private val environment: PelranexEnvironment
) : BaseViewModelController<MoreViewModel, ContactUsNavigationDelegate>(Screen.ContactUs, analyticsUseCase) {

    /**
     * handleBackData matches dialog results against these ids, so they must equal the ids set when
     * the no-agents dialog is built.
     */
    companion object {
        const val noAgentsDialogId = "noAgentsDialog"
        const val noAgentsCompleteFormActionId = "noAgentsCompleteFormAction"
    }

    /**
     * The top bar title is the translated contact-us section title in upper case; the cancellable
     * manager and navigation delegate provider come from the base controller.
     */
    override val viewModel = MoreViewModelImpl(
        i18N,
        cancellableManager,
        topBarUseCase.getTopBar(i18N.get(KWordTranslation.SECTION_TITLE_CONTACT_US).uppercase(), TopBarContext.MORE),
        applicationVersionUseCase,
        navigationDelegateProvider
    )

    override fun onCreate() {
        // Each tapped row is passed to onItemTapped, and the second stream is a constant false.
        viewModel.bindContent(
            contactUsUseCase.contactUsContent(),
            just(false),
            ::onItemTapped
        )
    }

    fun onItemTapped(moreItemViewData: MoreItemViewData) {
        // An external URL row whose url is null is ignored, and any type not listed here throws
        // IllegalStateException.
        when (moreItemViewData.type) {
            MoreItemViewData.Type.SUBMIT_FEEDBACK -> onSubmitFeedback()
            MoreItemViewData.Type.CHAT_WITH_US -> onChatWithUs()
            MoreItemViewData.Type.CALL_US -> onCallUs()
            MoreItemViewData.Type.EXTERNAL_URL -> moreItemViewData.externalUrl?.let { url ->
                navigationDelegate?.navigateToUrl(url)
            }
            else -> throw IllegalStateException("Unsupported type for VMC $moreItemViewData.type")
        }
    }

    private fun onCallUs() {
        analyticsUseCase.track("contact_us_call")
        // first() limits this to one emitted number, so a later change does not start another
        // call.
        contactUsUseCase.contactUsPhoneNumber().first().subscribe(cancellableManager) { phoneNumber ->
            navigationDelegate?.navigateToPhoneCall(phoneNumber.number)
        }
    }

    override fun handleBackData(resultKey: String, resultSerializedData: String) {
        super.handleBackData(resultKey, resultSerializedData)

        // Only results from the no-agents dialog are handled here, after the base class has seen
        // every result.
        if (resultKey == noAgentsDialogId) {
            val resultData = DialogResultData.fromJson(resultSerializedData)

            // Any other selected action leaves the screen unchanged.
            if (resultData.selectedActionId == noAgentsCompleteFormActionId) {
                onSubmitFeedback()
            }
        }
    }

    private fun onSubmitFeedback() {
        analyticsUseCase.track("contact_us_submit_feedback")
        localeUseCase.currentLocale().first().subscribe(cancellableManager) { locale ->
            val formUrl = environment.user.contactUsUrl.replace("{{language}}", locale.value)
            navigationDelegate?.navigateToUrl(formUrl)
        }
    }

    private fun onChatWithUs() {
        // The loader is shown on the UI queue before the request, and finallyOn hides it again
        // after either success or error.
        uiQueue.dispatch {
            navigationDelegate?.setBlockingLoadingVisible(true)
        }
        // An availability that is neither Available nor NotAvailable triggers no navigation; only
        // the loader is hidden.
        customerChatUseCase.hasAvailableAgent()
            .onSuccessOn(uiQueue) { availability ->
                if (availability is ChatAgentAvailability.Available) {
                    onAvailableAgents(availability)
                } else if (availability is ChatAgentAvailability.NotAvailable) {
                    onNotAvailableAgents()
                }
            }
            .onErrorOn(uiQueue) { error ->
                analyticsUseCase.track("contact_us_chat", success = false)
                // When the error has no message, the generic unknown-error translation is shown
                // instead.
                navigationDelegate?.showLegacyToastErrorMessage(error.message ?: i18N.get(KWordTranslation.GENERIC_UNKNOWN_ERROR))
            }
            .finallyOn(uiQueue) {
                navigationDelegate?.setBlockingLoadingVisible(false)
            }
    }

    private fun onAvailableAgents(availability: ChatAgentAvailability.Available) {
        // Nothing happens when no navigation delegate is attached. A chat that ends with
        // NO_AGENTS_AVAILABLE shows the same no-agents dialog as the availability check, and any
        // other completion status is tracked as a success.
        navigationDelegate?.navigateToCustomerSupportChat(availability.chatConfiguration)?.onSuccess { chatCompletionStatus ->
            if (chatCompletionStatus == ChatSessionCompletionStatus.NO_AGENTS_AVAILABLE) {
                onNotAvailableAgents()
            } else {
                analyticsUseCase.track("contact_us_chat", success = true)
            }
        }
    }

    private fun onNotAvailableAgents() {
        // Failure is tracked here as well as in the error path, so both no-agents cases report
        // contact_us_chat as unsuccessful.
        analyticsUseCase.track("contact_us_chat", success = false)
        // The accent button carries noAgentsCompleteFormActionId, which handleBackData turns into
        // the feedback form.
        navigationDelegate?.showDialog(
            DialogNavigationData(
                dialogId = noAgentsDialogId,
                imageResource = CommonImageResource.MORE_SECTION_CHAT_WITH_US,
                title = i18N.get(KWordTranslation.LOYALTY_CONTACT_US_NO_AGENTS_TITLE),
                message = i18N.get(KWordTranslation.LOYALTY_CONTACT_US_NO_AGENTS_MESSAGE),
                buttons = listOf(
                    DialogButtonNavigationData(
                        title = i18N.get(KWordTranslation.LOYALTY_CONTACT_US_NO_AGENTS_COMPLETE_FORM),
                        actionId = noAgentsCompleteFormActionId,
                        buttonStyle = PelranexButtonStyle.ACCENT
                    ),
                    DialogButtonNavigationData(
                        title = i18N.get(KWordTranslation.CANCEL),
                        actionId = "",
                        buttonStyle = PelranexButtonStyle.NEGATIVE
                    )
                )
            )
        )
    }
}
