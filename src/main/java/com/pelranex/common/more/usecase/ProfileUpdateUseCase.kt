/*
 * Contract for emitting profile update screen content as a Publisher.
 */
package com.pelranex.common.more.usecase

import org.reactivestreams.Publisher

interface ProfileUpdateUseCase {
    fun profileUpdateContent(): Publisher<MoreViewData>
}
