package com.pelranex.common.loyalty.more.usecase

import com.pelranex.common.more.usecase.MoreViewData
import org.reactivestreams.Publisher

/**
 * Supplies the rows of the privacy policy screen.
 */
interface PrivacyPolicyUseCase {
    fun privacyPolicyContent(): Publisher<MoreViewData>
}
