/*
 * Each image and text is set once, from a fixed resource or string, so nothing changes after
 * construction. The cancellable manager, a new one by default, goes to both the base class and the
 * virtual card.
 */
package com.pelranex.splash

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.localImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.text
import com.pelranex.common.card.LoyaltyVirtualCardViewModelImpl
import com.pelranex.common.maintenance.BaseMaintenanceViewModelImpl
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.ui.preview.PreviewI18N

/**
 * Fixed maintenance screen content for the MaintenanceView preview: the brand logo, the empty
 * shelf, placeholder texts and a hidden virtual card.
 */
internal class PreviewMaintenanceViewModel(
    cancellableManager: CancellableManager = CancellableManager()
) : BaseMaintenanceViewModelImpl("We are currently updating the app.", cancellableManager) {
    override val imageLogo: VMDImageViewModelImpl = localImage(CommonImageResource.BRAND_LOGO)
    override val imageShelf: VMDImageViewModelImpl = localImage(CommonImageResource.MAINTENANCE_EMPTY_SHELF)
    override val title: VMDTextViewModelImpl = text("Maintenance")
    override val apologyText: VMDTextViewModelImpl = text("Sorry for the inconvenience.")
    /**
     * Built with the preview strings; apply sets isHidden right after construction, before the
     * view model is used.
     */
    override val virtualCard = LoyaltyVirtualCardViewModelImpl(PreviewI18N(), cancellableManager).apply { isHidden = true }
}
