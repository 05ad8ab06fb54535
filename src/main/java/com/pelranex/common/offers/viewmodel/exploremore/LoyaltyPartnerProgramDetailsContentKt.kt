/*
 * Holds two top-level content values with hard-coded data, one for each
 * LoyaltyPartnerProgramDetailsContent case. The JvmName annotation fixes the name of the
 * Java-facing class that holds them. Because they are top-level vals, both are created when that
 * class is initialized, and each builds its child view model at that moment.
 */
@file:JvmName("LoyaltyPartnerProgramDetailsContentKt")

package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.model.LoyaltyPartnerProgramDetails
import com.pelranex.common.offers.model.LoyaltyPrismicImage
import com.pelranex.common.offers.model.PrismicImageDimensions
import com.pelranex.common.offers.usecase.LoyaltyPartnerProgramDetailsViewDataImpl

/**
 * Uses Banner.IGA and a no-op onCta, so invoking the CTA does nothing. It gets its own
 * CancellableManager, separate from the carousel's, and its id "5678" differs from the carousel's
 * "1234", so the two identifiers never collide.
 */
val previewProgramDetailsContent = LoyaltyPartnerProgramDetailsContent.ProgramDetails(
    id = "5678",
    programDetailsViewData = LoyaltyPartnerProgramDetailsViewDataImpl(
        LoyaltyPartnerProgramDetails(
            title = "Earning has never been easier",
            description = "Get $10 for every 1000 PTS earned on your Scene+ card. Redeem anytime in store.",
            image = LoyaltyPrismicImage(
                url = "https://images.example/preview/e495bd01-98f5-4ac6-ab49-9d1837e056f2_Shopping+cart+add.png?auto=compress,format&rect=0,10,560,560&w=800&h=800",
                dimensions = PrismicImageDimensions(800, 800)
            ),
            ctaTitle = "View Scotiabank Cards",
            ctaWebUrl = "https://www.scotiabank.com/ca/en/personal.html"
        ),
        Banner.IGA
    ),
    onCta = {},
    cancellableManager = CancellableManager()
)

/**
 * Passes six image URLs straight to the carousel view model created inside ImageCarousel.
 */
val previewProgramDetailsImageCarouselContent =
    LoyaltyPartnerProgramDetailsContent.ImageCarousel(
        id = "1234",
        imageUrls = listOf(
            "https://images.example/preview/3ac11b62-c54f-406a-b5ed-c56814e7489c_Icon.png",
            "https://images.example/preview/0572cf83-e895-4f95-9e68-72b530c25363_Icon.png",
            "https://images.example/preview/8cc4d614-d09e-42c1-9fd0-b9c999b16150_Icon.png",
            "https://images.example/preview/bda0dc1d-c6ee-4946-bde0-76c49916437f_Icon.png",
            "https://images.example/preview/3969d4c6-9bbc-41a2-837e-c5e6869107d9_Icon.png",
            "https://images.example/preview/1aaa8669-b767-42f4-bdfe-95b5ce88b560_Icon.png"

        ),
        cancellableManager = CancellableManager()
    )
