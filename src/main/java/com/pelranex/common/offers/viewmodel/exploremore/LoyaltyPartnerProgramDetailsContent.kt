/*
 * Defines the two kinds of row content for the program details list. Each kind exposes an
 * identifier taken from its id and builds its own child view model as soon as the instance is
 * created.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.pelranex.common.offers.usecase.LoyaltyPartnerBannerAction
import com.pelranex.common.offers.usecase.LoyaltyPartnerProgramDetailsViewData

sealed class LoyaltyPartnerProgramDetailsContent : VMDIdentifiableContent {

    /**
     * Data class equality compares the constructor values, including the onCta lambda, which
     * compares by reference. The built programDetailsViewModel takes no part in equality, and
     * copy() builds a new one.
     */
    data class ProgramDetails(
        private val id: String,
        private val programDetailsViewData: LoyaltyPartnerProgramDetailsViewData,
        val onCta: (ctaAction: LoyaltyPartnerBannerAction) -> Unit,
        val cancellableManager: CancellableManager
    ) : LoyaltyPartnerProgramDetailsContent() {

        override val identifier: String = id

        val programDetailsViewModel = LoyaltyPartnerProgramDetailsViewModelImpl(
            programDetailsViewData,
            onCta,
            cancellableManager
        )

    }

    data class ImageCarousel(
        private val id: String,
        private val imageUrls: List<String>,
        val cancellableManager: CancellableManager
    ) : LoyaltyPartnerProgramDetailsContent() {
        override val identifier: String = id

        /**
         * Built once per instance from imageUrls, so a copy() with other URLs gets its own
         * carousel view model.
         */
        val imageCarouselViewModel = LoyaltyPartnerProgramDetailsImageCarouselViewModelImpl(
            imageUrls,
            cancellableManager
        )
    }

}
