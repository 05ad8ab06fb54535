/*
 * Provides the loyalty identity as a single-value publisher chosen once at construction from
 * PreviewState. LOADING yields pending, and any other state yields data built by
 * PreviewData.loyaltyIdentityLoggedIn with the given I18N. refresh does nothing, so the emitted
 * value never changes after construction.
 */
package com.pelranex.common.preview

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import org.reactivestreams.Publisher

class LoyaltyIdentityUseCasePreview(i18n: I18N, previewState: PreviewState): LoyaltyIdentityUseCase {
    override fun refresh() {}

    override val loyaltyIdentity: Publisher<DataState<LoyaltyIdentityViewData, Throwable>> = when (previewState) {
        PreviewState.LOADING -> just(stateDataPending())
        else -> just(stateDataData(PreviewData.loyaltyIdentityLoggedIn(i18n)))
    }
    override fun buildLoyaltyIdentityViewData(loyaltyIdentity: LoyaltyIdentity): LoyaltyIdentityViewData {
        TODO("Not yet implemented")
    }
}
