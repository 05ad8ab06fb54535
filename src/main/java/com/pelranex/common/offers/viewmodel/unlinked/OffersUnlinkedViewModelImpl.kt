/*
 * Builds the unlinked-offers screen from translated strings and fixed local images. Each of the
 * three sections is created once, while the object is constructed, from its title and description
 * keys in I18N. The strings are not read again later, so the sections keep the text of that
 * moment. Every image, text and section receives the same CancellableManager that was given to
 * this view model.
 */
package com.pelranex.common.offers.viewmodel.unlinked

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.extensions.toAttributedText
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import com.pelranex.common.viewmodels.common.impl.AttributedTextViewModelImpl

class OffersUnlinkedViewModelImpl(
    i18N: I18N,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), OffersUnlinkedViewModel {
    /**
     * Declared as the concrete section type, which Kotlin still accepts as an override of the
     * interface property.
     */
    override val topSection: OffersUnlinkedSectionViewModelImpl = OffersUnlinkedSectionViewModelImpl(
        VMDComponents.Image.local(CommonImageResource.LOYALTY_LOGO, cancellableManager),
        AttributedTextViewModelImpl(cancellableManager).apply {
            // The title and its alternative-font string are both uppercased, so the second string
            // stays in the same case as the title it is paired with.
            text = (
                i18N.get(KWordTranslation.OFFERS_UNLINKED_TOP_SECTION_TITLE).uppercase().toAttributedText(
                    i18N.get(KWordTranslation.OFFERS_UNLINKED_TOP_SECTION_TITLE_ALTERNATIVE_FONT).uppercase(),
                    TextAttributeType.ALTERNATIVE_FONT
                )
            )
        },
        VMDComponents.Text.withContent(
            i18N.get(KWordTranslation.OFFERS_UNLINKED_TOP_SECTION_DESCRIPTION),
            cancellableManager
        ),
        cancellableManager
    )
    /**
     * Built the same way as the top section, using the middle keys and image.
     */
    override val middleSection: OffersUnlinkedSectionViewModelImpl = OffersUnlinkedSectionViewModelImpl(
        VMDComponents.Image.local(CommonImageResource.OFFERS_EMPTY_VIEW, cancellableManager),
        AttributedTextViewModelImpl(cancellableManager).apply {
            text = (
                i18N.get(KWordTranslation.OFFERS_UNLINKED_MIDDLE_SECTION_TITLE).uppercase().toAttributedText(
                    i18N.get(KWordTranslation.OFFERS_UNLINKED_MIDDLE_SECTION_TITLE_ALTERNATIVE_FONT).uppercase(),
                    TextAttributeType.ALTERNATIVE_FONT
                )
            )
        },
        VMDComponents.Text.withContent(
            i18N.get(KWordTranslation.OFFERS_UNLINKED_MIDDLE_SECTION_DESCRIPTION),
            cancellableManager
        ),
        cancellableManager
    )
    override val bottomSection: OffersUnlinkedSectionViewModelImpl = OffersUnlinkedSectionViewModelImpl(
        VMDComponents.Image.local(CommonImageResource.OFFERS_HOT_AIR_BALLOON, cancellableManager),
        AttributedTextViewModelImpl(cancellableManager).apply {
            // Unlike the other two sections, the bottom title is wrapped in AttributedTextContent
            // directly, so it carries no alternative-font attribute.
            text = (AttributedTextContent(i18N.get(KWordTranslation.OFFERS_UNLINKED_BOTTOM_SECTION_TITLE).uppercase()))
        },
        VMDComponents.Text.withContent(
            i18N.get(KWordTranslation.OFFERS_UNLINKED_BOTTOM_SECTION_DESCRIPTION),
            cancellableManager
        ),
        cancellableManager
    )
}
