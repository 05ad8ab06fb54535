/*
 * Supplies a loyalty dialog view model with fixed content for a second variant, using a loyalty
 * card and a brand logo as its images and the dark loyalty logo. All components are created
 * eagerly when the object is built, each with a separate new CancellableManager, so reading them
 * needs no setup or call order.
 */
package com.pelranex.common.offers.viewmodel.loyaltydialog

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.resource.CommonImageResource

internal class PreviewTFLoyaltyDialogViewModel : VMDViewModelImpl(CancellableManager()),
    LoyaltyDialogViewModel {
    override val closeButton = VMDComponents.Button.withImage(
        CommonImageResource.CLOSE_BOLD_X_ICON,
        cancellableManager = CancellableManager()
    )

    override val primaryImage = VMDComponents.Image.local(
        CommonImageResource.LOYALTY_CARD,
        CancellableManager()			)

    override val secondaryImage = VMDComponents.Image.local(
        CommonImageResource.BRAND_LOGO,
            CancellableManager()
        )

    /**
     * Uses the dark logo asset, whereas the IGA preview uses LOYALTY_LOGO.
     */
    override val loyaltyImage = VMDComponents.Image.local(
        CommonImageResource.LOYALTY_LOGO_DARK, CancellableManager()
    )

    override val headerTitle = VMDComponents.Text.withContent(
        text = "Earn Scene+ points",
        cancellableManager = CancellableManager()
    )

    override val title = VMDComponents.Text.withContent(
        text = "Add Scene+ to your shopping list",
        cancellableManager = CancellableManager()
    )

    override val description = VMDComponents.Text.withContent(
        text = "Turn points into groceries with the new Scene+ program. Earn points through personalized offers, in-store events, and everyday product offers that will get you closer to your next reward.",
        cancellableManager = CancellableManager()
    )

    /**
     * Button labels are uppercase literals here, and their order is swapped compared with the IGA
     * preview: "learn more" is the primary action and "get started" is the secondary one.
     */
    override val callToActionButton = VMDComponents.Button.withText(
        text = "LEARN MORE",
        cancellableManager = CancellableManager()
    )

    override val secondCallToActionButton = VMDComponents.Button.withText(
        text = "GET STARTED",
        cancellableManager = CancellableManager()
    )
}
