/*
 * Connects the admin panel's sections to debug settings held by AdminPanelUseCase. onCreate binds
 * the use case's sections into the view model, along with callbacks for toggles, buttons, text
 * inputs, pickers and sharing. Each callback switches on the item type and forwards the value to
 * the matching use-case call. Any type not listed in a callback falls through to else and is
 * ignored. Navigation effects run on the UI queue, and unlinking is wrapped in a blocking loader
 * that is hidden when the promise settles.
 */
package com.pelranex.common.admin.viewmodel

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.admin.usecase.AdminPanelItemType
import com.pelranex.common.admin.usecase.AdminPanelItemType.*
import com.pelranex.common.admin.usecase.AdminPanelUseCase
import com.pelranex.common.analytics.Screen
import com.pelranex.common.extensions.finallyOn
import com.pelranex.common.extensions.onErrorOn
import com.pelranex.common.extensions.onSuccessOn
import com.pelranex.common.loyalty.model.LoyaltyAccountStatus
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.common.viewmodels.topbar.TopBarUseCase

import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

@Factory
class AdminPanelViewModelController(
    i18N: I18N,
    private val adminPanelUseCase: AdminPanelUseCase,
    topBarUseCase: TopBarUseCase,
    @Named("DISPATCH_QUEUE_UI") private val uiQueue: TrikotDispatchQueue,
    analyticsUseCase: AnalyticsUseCase,
) : BaseViewModelController<AdminPanelViewModel, AdminPanelNavigationDelegate>(Screen.AdminPanel, analyticsUseCase) {

    /**
     * Built when the controller is constructed, so it already exists when onCreate binds content
     * into it.
     */
    override val viewModel: AdminPanelViewModelImpl = AdminPanelViewModelImpl(
        i18N = i18N,
        cancellableManager = cancellableManager,
        navigationDelegateProvider = navigationDelegateProvider,
        topBarUseCase = topBarUseCase,
    )

    override fun onCreate() {
        viewModel.bindContent(
            sections = adminPanelUseCase.getSections(),
            onToggleValueChanged = ::onToggleValueChanged,
            onButtonAction = ::onButtonAction,
            onTextInputChanged = ::onTextInputChanged,
            onShareContent = ::onShareContent,
            onPickerValueChanged = ::onPickerValueChanged,
        )
    }

    /**
     * Only the listed toggle types change a setting; any other type is silently ignored.
     */
    internal fun onToggleValueChanged(type: AdminPanelItemType, newValue: Boolean) {
        when (type) {
            ALLOW_PREVIEW -> adminPanelUseCase.updateAllowPreviewMode(newValue)
            OVERRIDE_STAMPS_CAMPAIGN -> adminPanelUseCase.updateOverrideStampsCampaign(newValue)
            FORCE_OFFERS_POP_UP -> adminPanelUseCase.updateForceOffersPopup(newValue)
            VALIDITY_PERIOD_DIALOG -> adminPanelUseCase.updateAlwaysShowValidityPeriodDialog(newValue)
            OVERWRITE_POINTS_BALANCE -> adminPanelUseCase.updateOverwriteLoyaltyPointsBalance(newValue)
            OVERWRITE_ACCOUNT_STATUS -> adminPanelUseCase.updateOverwriteLoyaltyAccountStatus(newValue)
            OVERRIDE_LINK_STATUS -> adminPanelUseCase.updateOverwriteLoyaltyLinkStatus(newValue)
            DISABLE_CACHE -> adminPanelUseCase.updateDisableCache(newValue)
            SHOW_UPDATE_CARD -> adminPanelUseCase.updateShowUpdateCard(newValue)
            else -> Unit
        }
    }

    internal fun onButtonAction(type: AdminPanelItemType) {
        when (type) {
            UNLINK_CARD -> unlinkLoyaltyCard()
            // Thrown on purpose and not caught here, so the exception escapes to whatever invoked
            // the button callback.
            CRASH -> throw RuntimeException("Manually crashed the app !!")
            CORRUPT_OVERTURE_TOKEN -> adminPanelUseCase.corruptOvertureToken()
            else -> Unit
        }
    }

    internal fun onTextInputChanged(type: AdminPanelItemType, newValue: String) {
        when (type) {
            POINTS_BALANCE -> {
                // Only whole numbers in Int range are applied: "250" sets the balance to 250,
                // while "", "12a" or "99999999999" give null and leave the balance unchanged.
                newValue.toIntOrNull()?.let(adminPanelUseCase::updateLoyaltyPointsBalance)
            }
            OVERTURE_PROBLEM_COUNT -> {
                // Same parsing rule as the balance, so partial or non-numeric input is dropped
                // rather than stored.
                newValue.toIntOrNull()?.let(adminPanelUseCase::updateSimulateOvertureProblemCount)
            }
            STAMPS_CAMPAIGN_ID -> adminPanelUseCase.updateStampsCampaignId(newValue)
            else -> Unit
        }
    }

    internal fun onPickerValueChanged(type: AdminPanelItemType, newValue: String) {
        when (type) {
            // valueOf throws IllegalArgumentException unless newValue exactly matches a
            // LoyaltyAccountStatus constant name, so picker values must be those names.
            ACCOUNT_STATUS -> adminPanelUseCase.updateLoyaltyAccountStatus(LoyaltyAccountStatus.valueOf(newValue))
            // These pickers pass the raw string through unchanged; the use case decides how to
            // read it.
            OVERTURE_PROBLEM_TYPE -> adminPanelUseCase.updateOvertureProblemType(newValue)
            STAMPS_CAMPAIGN_STATUS -> adminPanelUseCase.updateStampsCampaignStatus(newValue)
            else -> Unit
        }
    }

    internal fun onShareContent(content: String) {
        // Dispatching keeps navigation on the UI queue whatever thread calls this; if no
        // navigation delegate is attached, nothing happens.
        uiQueue.dispatch {
            navigationDelegate?.navigateToShareContent(content)
        }
    }

    private fun unlinkLoyaltyCard() {
        // The loader stays up until the unlink promise settles, whether it succeeds or fails.
        doWhileBlockingLoading {
            adminPanelUseCase.unlinkLoyaltyCard()
                .onSuccessOn(uiQueue) {
                    // The success toast asks for a restart.
                    navigationDelegate?.showLegacyToastSuccessMessage("Card unlinked. Restart the app.")
                }
                .onErrorOn(uiQueue) {
                    navigationDelegate?.showLegacyToastErrorMessage("Error unlinking the card.")
                }
                .onSuccessReturn {
                    Promise.resolve(Unit)
                }
        }
    }

    // Shows the blocking loader until the promise settles, on success or error.
    private fun doWhileBlockingLoading(promise: () -> Promise<Unit>) {
        uiQueue.dispatch {
            navigationDelegate?.setBlockingLoadingVisible(true)
        }
        // The promise lambda is invoked only after the show request is dispatched; finallyOn hides
        // the loader on both success and error.
        promise().finallyOn(uiQueue) {
            navigationDelegate?.setBlockingLoadingVisible(false)
        }
    }
}
