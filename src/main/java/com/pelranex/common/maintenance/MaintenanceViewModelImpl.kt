/*
 * Builds the maintenance screen state: a logo, a shelf image, and title and apology text taken
 * from I18N, plus a loyalty card and a description driven by streams. The init block binds the
 * card's content and visibility to the loyalty identity stream, and the description to the
 * maintenance page flow. The description starts as the MAINTENANCE_MODE_TEXT1 translation and
 * keeps it until the page supplies a non-blank message.
 */
package com.pelranex.common.maintenance

import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.localImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.text
import com.pelranex.common.card.LoyaltyVirtualCardViewModelImpl
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.maintenance.usecase.MaintenanceUseCase
import com.pelranex.common.resource.CommonImageResource
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory

@Factory
internal class MaintenanceViewModelImpl(i18N: I18N,
                                        cancellableManager: CancellableManager,
                                        identityUseCase: LoyaltyIdentityUseCase,
                                        maintenanceUseCase: MaintenanceUseCase,
) :
    BaseMaintenanceViewModelImpl(i18N[KWordTranslation.MAINTENANCE_MODE_TEXT1], cancellableManager), MaintenanceViewModel {
    override val imageLogo: VMDImageViewModelImpl = localImage(CommonImageResource.BRAND_LOGO)
    override val imageShelf: VMDImageViewModelImpl = localImage(CommonImageResource.MAINTENANCE_EMPTY_SHELF)
    override val title: VMDTextViewModelImpl = text(i18N[KWordTranslation.MAINTENANCE_MODE_TITLE])
    override val apologyText: VMDTextViewModelImpl = text(i18N[KWordTranslation.MAINTENANCE_MODE_TEXT2])
    override val virtualCard = LoyaltyVirtualCardViewModelImpl(i18N, cancellableManager)

    init {
        // Only data states whose value is a LoyaltyIdentityViewData.Value reach the card; any
        // other state or value is dropped rather than forwarded.
        virtualCard.bind(identityUseCase.loyaltyIdentity.filterIsData().map { it.value }.filterNotNull { it as? LoyaltyIdentityViewData.Value })
        // Every identity emission updates visibility, and the card is hidden unless the value is a
        // Value, the same test that decides which emissions reach the card's content.
        virtualCard.bindHidden(identityUseCase.loyaltyIdentity.map { it.value !is LoyaltyIdentityViewData.Value })
        bindDescriptionText(maintenanceUseCase.maintenancePage().asPublisher().map {
            // A null page value, a null message or a blank message falls back to the initial
            // translation. For example, a message of three spaces shows MAINTENANCE_MODE_TEXT1,
            // while "Back soon" is shown as is.
            it.value?.message?.takeUnless(String::isBlank) ?: i18N[KWordTranslation.MAINTENANCE_MODE_TEXT1]
        })
    }
}
