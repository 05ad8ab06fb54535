/*
 * Supplies a loyalty dialog view model filled with fixed images, texts and buttons, so the dialog
 * can be shown without live data. Every component is built eagerly when the object is created,
 * each with its own new CancellableManager rather than the one given to the view model base.
 */
package com.pelranex.common.offers.viewmodel.loyaltydialog

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.resource.CommonImageResource

/**
 * Internal to the module and takes no arguments, so the base class also gets a fresh
 * CancellableManager of its own.
 */
internal class PreviewIGALoyaltyDialogViewModel : VMDViewModelImpl(CancellableManager()),
    LoyaltyDialogViewModel {
    /**
     * The close button shows only an image and has no text label.
     */
    override val closeButton = VMDComponents.Button.withImage(
        CommonImageResource.CLOSE_BOLD_X_ICON,
        cancellableManager = CancellableManager()
    )

    override val primaryImage = VMDComponents.Image.local(
        CommonImageResource.LOYALTY_DIALOG_CHARACTER,
        CancellableManager()			)

    override val secondaryImage = VMDComponents.Image.local(
        CommonImageResource.LOYALTY_DIALOG_BUBBLE,
            CancellableManager()
        )

    override val loyaltyImage = VMDComponents.Image.local(
        CommonImageResource.LOYALTY_LOGO, CancellableManager()
    )

    override val headerTitle = VMDComponents.Text.withContent(
        text = "IGA present Scene+",
        cancellableManager = CancellableManager()
    )

    override val title = VMDComponents.Text.withContent(
        text = "Cheers for points and rewards!",
        cancellableManager = CancellableManager()
    )

    override val description = VMDComponents.Text.withContent(
        text = "",
        cancellableManager = CancellableManager()
    )

    /**
     * This is the primary action label, and the second button below carries the secondary label.
     */
    override val callToActionButton = VMDComponents.Button.withText(
        text = "Get Started",
        cancellableManager = CancellableManager()
    )

    override val secondCallToActionButton = VMDComponents.Button.withText(
        text = "Learn more",
        cancellableManager = CancellableManager()
    )
}
