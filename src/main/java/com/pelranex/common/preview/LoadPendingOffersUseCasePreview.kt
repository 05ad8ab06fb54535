/*
 * Answers every pending-offers load at once with the fixed count 2, touching no state.
 */
package com.pelranex.common.preview

import com.pelranex.common.offers.usecase.LoadPendingOffersUseCase

class LoadPendingOffersUseCasePreview : LoadPendingOffersUseCase {
    override suspend fun load(): Int = 2
}
