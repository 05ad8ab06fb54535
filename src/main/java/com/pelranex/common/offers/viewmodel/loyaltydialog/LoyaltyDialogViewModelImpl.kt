/*
 * Builds the loyalty dialog's view-model components and fits them to the banner passed in. The
 * three images and the two call-to-action labels are each chosen by a when over Banner, which
 * covers IGA and THRIFTY_FOODS. The header, title and description texts are the same for both
 * banners. All values are fixed at construction. The buttons get their click handlers only when
 * bindContent runs, so a caller must invoke it before any tap can do anything.
 */
package com.pelranex.common.offers.viewmodel.loyaltydialog

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource

class LoyaltyDialogViewModelImpl(
    i18N: I18N,
    private val banner: Banner,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), LoyaltyDialogViewModel {

    override val closeButton = VMDComponents.Button.withImage(
        image = CommonImageResource.CLOSE_BOLD_X_ICON,
        cancellableManager = cancellableManager
    )

    override val primaryImage = VMDComponents.Image.local(
        imageResource = when (banner) {
            Banner.IGA -> CommonImageResource.LOYALTY_DIALOG_CHARACTER
            Banner.THRIFTY_FOODS -> CommonImageResource.LOYALTY_CARD
        },
        cancellableManager = cancellableManager
    )

    override val secondaryImage = VMDComponents.Image.local(
        imageResource = when (banner) {
            Banner.IGA -> CommonImageResource.LOYALTY_DIALOG_BUBBLE
            Banner.THRIFTY_FOODS -> CommonImageResource.BRAND_LOGO

        },
        cancellableManager = cancellableManager
    )

    override val loyaltyImage = VMDComponents.Image.local(
        imageResource = when (banner) {
            Banner.IGA -> CommonImageResource.LOYALTY_LOGO
            Banner.THRIFTY_FOODS -> CommonImageResource.LOYALTY_LOGO_DARK
        },
        cancellableManager = cancellableManager
    )

    override val headerTitle = VMDComponents.Text.withContent(
        i18N[KWordTranslation.LOYALTY_DIALOG_HEADER_TITLE],
        cancellableManager
    )

    override val title = VMDComponents.Text.withContent(
        i18N[KWordTranslation.LOYALTY_DIALOG_TITLE],
        cancellableManager
    )

    override val description = VMDComponents.Text.withContent(
        i18N[KWordTranslation.LOYALTY_DIALOG_DESCRIPTION],
        cancellableManager
    )

    /**
     * The two buttons swap labels by banner. IGA puts register first and learn more second, while
     * THRIFTY_FOODS puts learn more first and uppercases both labels.
     */
    override val callToActionButton = VMDComponents.Button.withText(
        text = when (banner) {
            Banner.IGA -> i18N[KWordTranslation.LOYALTY_DIALOG_REGISTER]
            Banner.THRIFTY_FOODS -> i18N[KWordTranslation.LOYALTY_DIALOG_LEARN_MORE].uppercase()
        },
        cancellableManager = cancellableManager
    )

    override val secondCallToActionButton = VMDComponents.Button.withText(
        text = when (banner) {
            Banner.IGA -> i18N[KWordTranslation.LOYALTY_DIALOG_LEARN_MORE]
            Banner.THRIFTY_FOODS -> i18N[KWordTranslation.LOYALTY_DIALOG_REGISTER].uppercase()
        },
        cancellableManager = cancellableManager
    )

    fun bindContent(
        cardLinkingCallToAction: () -> Unit,
        learnMoreCallToAction: () -> Unit,
        dismissAction: () -> Unit
    ) {
        // Actions follow the same swap as the labels, so the button showing the register text
        // always triggers cardLinkingCallToAction and the one showing learn more always triggers
        // learnMoreCallToAction. Changing one of these when blocks without the other would pair a
        // label with the wrong action.
        when (banner) {
            Banner.IGA -> {
                callToActionButton.setAction(cardLinkingCallToAction)
                secondCallToActionButton.setAction(learnMoreCallToAction)
            }
            Banner.THRIFTY_FOODS -> {
                callToActionButton.setAction(learnMoreCallToAction)
                secondCallToActionButton.setAction(cardLinkingCallToAction)
            }
        }
        // The close action is the same for every banner.
        closeButton.setAction(dismissAction)
    }
}
