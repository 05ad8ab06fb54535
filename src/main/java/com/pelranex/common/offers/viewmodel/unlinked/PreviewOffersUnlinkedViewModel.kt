/*
 * Provides the unlinked-offers screen with hard-coded English text in place of translations, so it
 * needs no I18N instance. It builds the same three sections, with the same images and attribute
 * types, as the translated implementation.
 */
package com.pelranex.common.offers.viewmodel.unlinked

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.extensions.toAttributedText
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import com.pelranex.common.viewmodels.common.impl.AttributedTextViewModelImpl

/**
 * Creates its own CancellableManager. The sections below reach it through the inherited
 * cancellableManager property, because this class has no constructor parameter.
 */
class PreviewOffersUnlinkedViewModel : VMDViewModelImpl(CancellableManager()), OffersUnlinkedViewModel {
    /**
     * A dollar sign followed by a digit is not a Kotlin string template, so the description below
     * shows $10 literally.
     */
    override val topSection: OffersUnlinkedSectionViewModelImpl = OffersUnlinkedSectionViewModelImpl(
        VMDComponents.Image.local(CommonImageResource.LOYALTY_LOGO, cancellableManager),
        AttributedTextViewModelImpl(cancellableManager).apply {
            // The alternative-font string is a substring of the title in the same case, for
            // example GROCERIES on the second line. The literal is already uppercase, so
            // uppercase() leaves it unchanged.
            text = (
                "TURN POINTS\nINTO GROCERIES".uppercase().toAttributedText(
                    "GROCERIES",
                    TextAttributeType.ALTERNATIVE_FONT
                )
            )
        },
        VMDComponents.Text.withContent(
            "Get $10 for every 1,000 points earned\non your Scene+ card. Redeem anytime in store or online.",
            cancellableManager
        ),
        cancellableManager
    )
    override val middleSection: OffersUnlinkedSectionViewModelImpl = OffersUnlinkedSectionViewModelImpl(
        VMDComponents.Image.local(CommonImageResource.OFFERS_EMPTY_VIEW, cancellableManager),
        AttributedTextViewModelImpl(cancellableManager).apply {
            // Here the styled part, YOUR, sits in the middle of a one-line title.
            text = ("EARN REWARDS YOUR WAY".uppercase().toAttributedText(
                "YOUR",
                TextAttributeType.ALTERNATIVE_FONT
            ))
        },
        VMDComponents.Text.withContent(
            "Earn Scene+ Points on the things you love. Sign up for Maplewood Grocers emails to have personalized offers delivered\nstraight to your inbox.",
            cancellableManager
        ),
        cancellableManager
    )
    override val bottomSection: OffersUnlinkedSectionViewModelImpl = OffersUnlinkedSectionViewModelImpl(
        VMDComponents.Image.local(CommonImageResource.OFFERS_HOT_AIR_BALLOON, cancellableManager),
        AttributedTextViewModelImpl(cancellableManager).apply {
            // Plain content with no attribute, matching the translated bottom section.
            text = (AttributedTextContent("NOT ALREADY A\nSCENE+ MEMBER?".uppercase()))
        },
        VMDComponents.Text.withContent(
            "Scene+ is free to join any time at www.sceneplus.ca  or by downloading the Scene+ app.",
            cancellableManager
        ),
        cancellableManager
    )
}
