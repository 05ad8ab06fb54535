/*
 * Decides whether the main screen should show a loyalty-problem dialog, and reacts to the button
 * the user picks in it. A behavior subject holds whether a dialog may be shown. The app's
 * foreground state sets it, and onDialogShown clears it. getMainDialog combines that flag with the
 * repository's account status. When the dialog returns a result under its own key, handleBackData
 * may start a phone call.
 */
package com.pelranex.common.dialog

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.subscribe
import com.pelranex.common.bridge.SCRATCHApplicationStateBridge
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.model.LoyaltyAccountStatus
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.main.usecase.MainDialog
import com.pelranex.common.model.ApplicationState
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.dialog.DialogButtonNavigationData
import com.pelranex.common.viewmodels.dialog.DialogNavigationData
import com.pelranex.common.viewmodels.dialog.DialogResultData
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher
import java.util.Locale

@Factory
class LoyaltyProblemDialogUseCaseImpl(
    private val loyaltyIdentityRepository: LoyaltyIdentityRepository,
    applicationState: SCRATCHApplicationStateBridge,
    private val i18N: I18N,
) : LoyaltyProblemDialogUseCase {
    /**
     * Starts true so the dialog can appear before any application state arrives; after
     * onDialogShown clears it, only a change to FOREGROUND sets it true again.
     */
    private val dialogCanBeShown: BehaviorSubject<Boolean> = Publishers.behaviorSubject(true)
    /**
     * Used as the built dialog's dialogId, and handleBackData only acts on results that carry this
     * key.
     */
    private val dialogResultKey: String = "loyaltyProblemDialog"
    /**
     * ActionId of the call button; the close button's empty actionId never matches it, so closing
     * does nothing.
     */
    private val dialogResultActionCall: String = "loyaltyProblemDialogCall"

    init {
        // distinctUntilChanged stops a repeated FOREGROUND emission from turning the flag back on
        // right after onDialogShown cleared it.
        applicationState.applicationState().distinctUntilChanged().subscribe(CancellableManager()) {
            dialogCanBeShown.value = (it == ApplicationState.FOREGROUND)
        }
    }

    override fun getMainDialog(): Publisher<MainDialog> {
        // Emits again whenever either source changes; for example, flag true with status SUSPENDED
        // yields LoyaltyProblem, and the same stream emits None once onDialogShown sets the flag
        // false.
        return dialogCanBeShown.safeCombine(loyaltyIdentityRepository.accountStatus)
            .map { (showDialog, accountStatus) ->
                if (showDialog && accountStatus == LoyaltyAccountStatus.SUSPENDED) {
                    MainDialog.LoyaltyProblem(dialogNavigationData = buildNavigationData())
                } else {
                    MainDialog.None
                }
            }
    }

    /**
     * Built again on each emission; the message fills its "number" placeholder with the translated
     * phone number, and button titles are uppercased with Locale.ROOT so the casing does not
     * depend on the device locale.
     */
    private fun buildNavigationData(): DialogNavigationData {
        return DialogNavigationData(
            dialogId = dialogResultKey,
            imageResource = CommonImageResource.LOYALTY_ERROR_EXCLAMATION,
            title = null,
            message = i18N.t(
                KWordTranslation.LOYALTY_DIALOG_PROBLEM_MESSAGE,
                "number" to i18N.get(KWordTranslation.LOYALTY_DIALOG_PROBLEM_PHONE_NUMBER)
            ),
            buttons = listOf(
                DialogButtonNavigationData(
                    title = i18N.get(KWordTranslation.LOYALTY_DIALOG_PROBLEM_CALL)
                        .uppercase(Locale.ROOT),
                    actionId = dialogResultActionCall,
                    buttonStyle = PelranexButtonStyle.ACCENT
                ),
                DialogButtonNavigationData(
                    title = i18N.get(KWordTranslation.CLOSE).uppercase(Locale.ROOT),
                    actionId = "",
                    buttonStyle = PelranexButtonStyle.NEGATIVE
                )
            )
        )
    }

    override fun onDialogShown(dialog: MainDialog) {
        dialogCanBeShown.value = false
    }

    override fun handleBackData(
        resultKey: String,
        resultSerializedData: String,
        baseNavigationDelegate: BaseNavigationDelegate
    ) {
        if (resultKey == this.dialogResultKey) {
            val resultData = DialogResultData.fromJson(resultSerializedData)
            if (resultData.selectedActionId == this.dialogResultActionCall) {
                // Dials the same translated number that the dialog message shows.
                baseNavigationDelegate.navigateToPhoneCall(
                    i18N.get(KWordTranslation.LOYALTY_DIALOG_PROBLEM_PHONE_NUMBER)
                )
            }
        }
    }
}
