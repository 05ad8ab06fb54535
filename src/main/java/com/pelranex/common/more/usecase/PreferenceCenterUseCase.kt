/*
 * Contract for emitting preference center content as a reactive Publisher.
 */
package com.pelranex.common.more.usecase

import org.reactivestreams.Publisher

interface PreferenceCenterUseCase {
    fun preferenceCenterContent(): Publisher<MoreViewData>
}
