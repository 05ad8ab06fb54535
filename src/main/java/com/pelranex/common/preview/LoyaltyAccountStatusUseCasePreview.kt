/*
 * Exposes one account status through a publisher built once at construction. It emits the
 * constructor argument, which is LoyaltyAccountStatus.DEFAULT unless another status is passed.
 */
package com.pelranex.common.preview

import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.loyalty.model.LoyaltyAccountStatus
import com.pelranex.common.loyalty.usecase.LoyaltyAccountStatusUseCase
import org.reactivestreams.Publisher

class LoyaltyAccountStatusUseCasePreview(status: LoyaltyAccountStatus = LoyaltyAccountStatus.DEFAULT): LoyaltyAccountStatusUseCase {
    override val accountStatus: Publisher<LoyaltyAccountStatus> = just(status)
}
