/*
 * Builds the program details page: the title is styled once at construction from two translations,
 * and the item list starts empty and fills only after bindContent hands it a publisher of page
 * data. Each page emission is flattened into one item per carousel section and one item per
 * reward, with ids derived from section and reward positions. The CTA callback passed to
 * bindContent is handed to every reward item, so a button tap there reaches the caller.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.extensions.rangeOf
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.offers.usecase.LoyaltyPartnerBannerAction
import com.pelranex.common.offers.usecase.LoyaltyPartnerProgramDetailsPageSectionViewData
import com.pelranex.common.offers.usecase.LoyaltyPartnerProgramDetailsPageViewData
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import com.pelranex.common.viewmodels.common.impl.AttributedTextViewModelImpl
import org.reactivestreams.Publisher

class LoyaltyPartnerProgramDetailsPageViewModelImpl(
    cancellableManager: CancellableManager, i18N: I18N
) : VMDViewModelImpl(cancellableManager),
    LoyaltyPartnerProgramDetailsPageViewModel {

    /**
     * Starts empty and stays empty until bindContent is called.
     */
    override val loyaltyPartnerProgramDetailsList: VMDListViewModelImpl<LoyaltyPartnerProgramDetailsContent> =
        VMDComponents.List.empty(cancellableManager)

    override val title = AttributedTextViewModelImpl(cancellableManager).apply {
        val text = i18N.get(KWordTranslation.LOYALTY_EXPLORE_MORE_PROGRAM_DETAILS_TITLE)

        this.text = (
            AttributedTextContent(
                text = text.uppercase(),
                attributes = buildList {
                    // The alternative-font span is found by looking up the second translation
                    // inside the first; if rangeOf returns null, no attribute is added and the
                    // whole title uses the default font.
                    text.rangeOf(
                        subText = i18N.get(KWordTranslation.LOYALTY_EXPLORE_MORE_PROGRAM_DETAILS_TITLE_ALTERNATIVE_FONT),
                    )?.let { range ->
                        add(TextAttribute(range, TextAttributeType.ALTERNATIVE_FONT))
                    }
                },
            )
        )
    }

    /**
     * Call once the page data publisher is available; every emission replaces the whole list.
     */
    fun bindContent(
        partnerProgramDetailsPage: Publisher<LoyaltyPartnerProgramDetailsPageViewData>,
        onCta: (LoyaltyPartnerBannerAction) -> Unit
    ) {
        bindElements(
            loyaltyPartnerProgramDetailsList,
            partnerProgramDetailsPage,
            onCta
        )
    }

    private fun bindElements(
        list: VMDListViewModelImpl<LoyaltyPartnerProgramDetailsContent>,
        publisher: Publisher<LoyaltyPartnerProgramDetailsPageViewData>,
        onCta: (LoyaltyPartnerBannerAction) -> Unit,
    ) {
        list.bindElements(
            publisher.map { loyaltyPartnerProgramDetailsDataList ->
                val newList = mutableListOf<LoyaltyPartnerProgramDetailsContent>()
                // Ids come from section positions: sections [ImageCarousel, ProgramDetails with
                // two rewards] yield items "0", "1-0", "1-1". A ProgramDetails section with no
                // rewards adds no item but still uses up its index.
                loyaltyPartnerProgramDetailsDataList.sections.forEachIndexed { index, section ->
                    when (section) {
                        is LoyaltyPartnerProgramDetailsPageSectionViewData.ImageCarousel -> newList.add(
                            LoyaltyPartnerProgramDetailsContent.ImageCarousel(
                                index.toString(),
                                section.imageUrls,
                                cancellableManager
                            )
                        )

                        is LoyaltyPartnerProgramDetailsPageSectionViewData.ProgramDetails -> section.rewards.forEachIndexed { rewardIndex, reward ->
                            newList.add(
                                LoyaltyPartnerProgramDetailsContent.ProgramDetails(
                                    "$index-$rewardIndex",
                                    reward,
                                    onCta,
                                    cancellableManager
                                )
                            )
                        }
                    }
                }

                // Hands over a read-only copy of the builder list; an empty sections list yields
                // an empty page.
                newList.toList()
            }
        )
    }
}
