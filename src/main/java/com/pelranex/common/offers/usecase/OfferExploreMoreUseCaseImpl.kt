/*
 * Converts repository streams into view-state publishers for offer pages. Banners from one
 * repository stream are split by section into earn and redeem lists. Program-details page sections
 * are mapped into section view data. All three publishers are built in the constructor, and every
 * view-data item is wrapped with the same injected banner.
 */
package com.pelranex.common.offers.usecase

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.map
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.model.LoyaltyPartnerBannerSection
import com.pelranex.common.offers.model.LoyaltyPartnerProgramDetails
import com.pelranex.common.offers.model.PrismicLoyaltyPartnerProgramDetailsPageSection
import com.pelranex.common.offers.model.PrismicLoyaltyPartnerProgramDetailsPageSectionType
import com.pelranex.common.offers.repository.LoyaltyPartnerBannerRepository
import com.pelranex.common.offers.repository.LoyaltyPartnerProgramDetailsPageRepository
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
class OfferExploreMoreUseCaseImpl(
    private val loyaltyPartnerBannerRepository: LoyaltyPartnerBannerRepository,
    loyaltyPartnerProgramDetailsPageRepository: LoyaltyPartnerProgramDetailsPageRepository,
    private val banner: Banner
) : OfferExploreMoreUseCase {
    /**
     * Earn and redeem each get their own pipeline over the same banner stream, and differ only in
     * the section they keep.
     */
    override val earnMoreBanners: Publisher<DataState<List<LoyaltyPartnerBannerViewData>, Throwable>> =
        filterBanners(LoyaltyPartnerBannerSection.EARN)

    override val redeemBanners: Publisher<DataState<List<LoyaltyPartnerBannerViewData>, Throwable>> =
        filterBanners(LoyaltyPartnerBannerSection.REDEEM)

    /**
     * Any state that carries a value becomes data. Only a state without a value falls through to
     * pending or error.
     */
    override val partnerProgramDetailsPage: Publisher<DataState<LoyaltyPartnerProgramDetailsPageViewData, Throwable>> =
        loyaltyPartnerProgramDetailsPageRepository.programDetailsPage.asPublisher().map { data ->
            data.value()
                ?.let { sections ->
                    DataState.data(
                        LoyaltyPartnerProgramDetailsPageViewData(
                            sections = buildPartnerProgramDetailsData(sections)
                        )
                    )
                } ?:
            if (data.isPending()) {
                DataState.pending()
            } else {
                // When the state has no error to pass on, a new Throwable is used so subscribers
                // still receive an error state.
                DataState.error(data.error() ?: Throwable())
            }
        }

    private fun filterBanners(
        section: LoyaltyPartnerBannerSection
    ): Publisher<DataState<List<LoyaltyPartnerBannerViewData>, Throwable>> {
        // The filter keeps source order: banners [EARN a, REDEEM b, EARN c] give [a, c] for the
        // EARN section.
        return loyaltyPartnerBannerRepository.banners.asPublisher()
            .mapData { banners ->
                banners.filter {
                    it.section == section
                }.map { LoyaltyPartnerBannerViewDataImpl(it, banner) }
            }
    }

    private fun buildPartnerProgramDetailsData(
        sections : List<PrismicLoyaltyPartnerProgramDetailsPageSection>?,
    ): List<LoyaltyPartnerProgramDetailsPageSectionViewData> {
        // A null section list yields an empty list. Carousels without any icon URL are dropped by
        // mapNotNull, so the result can be shorter than the input.
        return sections?.mapNotNull { section ->
            when (section.type  ) {
                PrismicLoyaltyPartnerProgramDetailsPageSectionType.PROGRAM_DETAILS -> {
                    // Each item becomes one details entry that copies title1, description, image,
                    // ctaTitle and ctaWebUrl.
                    LoyaltyPartnerProgramDetailsPageSectionViewData.ProgramDetails(
                        section.items.map { programDetails ->
                            LoyaltyPartnerProgramDetailsViewDataImpl(
                                LoyaltyPartnerProgramDetails(
                                    programDetails.title1,
                                    programDetails.description,
                                    programDetails.image,
                                    programDetails.ctaTitle,
                                    programDetails.ctaWebUrl
                                ),
                                banner = banner
                            )
                        }
                    )
                }
                PrismicLoyaltyPartnerProgramDetailsPageSectionType.IMAGE_CAROUSEL -> {
                    // A carousel without any image is left out
                    val images =  section.items.mapNotNull { item ->
                        item.icon?.url
                    }
                    // Items whose icon or icon URL is null are skipped, so three items with one
                    // missing icon give a two-image carousel.
                    if (images.isNotEmpty()) {
                        LoyaltyPartnerProgramDetailsPageSectionViewData.ImageCarousel(
                            images
                        )
                    } else {
                        null
                    }
                }
            }
        }?.takeUnless { it.isEmpty() } ?: emptyList()
    }
}
