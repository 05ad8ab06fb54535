/*
 * Declares a publisher of progress bar animation states for the offers header, each paired with an
 * optional animation.
 */
package com.pelranex.common.offers.viewmodel.header

import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation

import kotlin.Pair

import org.reactivestreams.Publisher

interface OffersHeaderProgressBarAnimationCoordinator {
    val animationState: Publisher<Pair<OffersHeaderProgressBarAnimationState, VMDAnimation?>>
}
