/*
 * Exposes the loyalty partner program details page as a flow of section-list data states, with
 * Throwable errors.
 */
package com.pelranex.common.offers.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.offers.model.PrismicLoyaltyPartnerProgramDetailsPageSection
import kotlinx.coroutines.flow.Flow

interface LoyaltyPartnerProgramDetailsPageRepository {
    val programDetailsPage: Flow<DataState<List<PrismicLoyaltyPartnerProgramDetailsPageSection>, Throwable>>
}
