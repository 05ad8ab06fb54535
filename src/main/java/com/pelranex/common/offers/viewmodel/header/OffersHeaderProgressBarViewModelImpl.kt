/*
 * Exposes the offers header progress bar as a declarative view model whose observable values are
 * filled from publishers. Each value lives in a published delegate, and the name-keyed mapping
 * lets the framework find those delegates. bindContent subscribes the properties under the shared
 * cancellableManager. Points come from the loyalty identity stream, and all other values come from
 * the animation coordinator's state paired with an animation.
 */
package com.pelranex.common.offers.viewmodel.header

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import org.reactivestreams.Publisher

class OffersHeaderProgressBarViewModelImpl(
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), OffersHeaderProgressBarViewModel {

    /**
     * Starts at 0 until the points publisher bound in bindContent emits.
     */
    private val pointsDelegate = published(0, this)

    override val points: Int by pointsDelegate

    private val milestonesDelegate = published<List<OffersHeaderProgressBarMilestone>>(emptyList(), this)

    override val milestones: List<OffersHeaderProgressBarMilestone> by milestonesDelegate

    private val progressDelegate = published(0f, this)

    override val progress: Float by progressDelegate

    /**
     * Starts with no text; bindContent supplies its text and hidden state.
     */
    override val pointsLabel = VMDComponents.Text.empty(cancellableManager)

    private val isProgressBarHiddenDelegate = published(false, this)

    override val isProgressBarHidden: Boolean by isProgressBarHiddenDelegate

    private val isPointsValueHiddenDelegate = published(false, this)

    override val isPointsValueHidden: Boolean by isPointsValueHiddenDelegate

    private val isPlayingCelebrationDelegate = published(false, this)

    override val isPlayingCelebration: Boolean by isPlayingCelebrationDelegate

    /**
     * Copies the base mapping and keys each delegate by the interface property name, so name-based
     * lookups reach these delegates; it is built lazily on first read.
     */
    override val propertyMapping by lazy {
        super.propertyMapping.toMutableMap().apply {
            this[OffersHeaderProgressBarViewModel::points.name] = pointsDelegate
            this[OffersHeaderProgressBarViewModel::milestones.name] = milestonesDelegate
            this[OffersHeaderProgressBarViewModel::progress.name] = progressDelegate
            this[OffersHeaderProgressBarViewModel::isProgressBarHidden.name] =
                isProgressBarHiddenDelegate
            this[OffersHeaderProgressBarViewModel::isPointsValueHidden.name] =
                isPointsValueHiddenDelegate
            this[OffersHeaderProgressBarViewModel::isPlayingCelebration.name] =
                isPlayingCelebrationDelegate
        }
    }

    /**
     * Every subscription is tied to cancellableManager and ends when it is cancelled. Each
     * animationState emission is a (state, animation) pair, and the maps keep the animation so
     * changes can be applied animated.
     */
    fun bindContent(
        animationCoordinator: OffersHeaderProgressBarAnimationCoordinator,
        loyaltyIdentity: Publisher<LoyaltyIdentityViewData.Value>
    ) {
        // withPreviousValue pairs each emission with the one before it, and only the newer value
        // is kept. For a pair (prev, next), the result is next.milestones.
        val milestonePublisher = loyaltyIdentity
            .withPreviousValue()
            .map { (_, next) -> next.milestones }

        ::isProgressBarHidden.updateAnimatedPropertyPublisher(
            cancellableManager, animationCoordinator.animationState
                .map { (state, animation) -> state.isProgressBarHidden to animation }
        )

        // Points come straight from the loyalty identity, not from the animation
        ::points.updatePropertyPublisher(
            cancellableManager,
            milestonePublisher.map { it.currentPoints }
        )
        // Progress
        ::milestones.updateAnimatedPropertyPublisher(
            cancellableManager, animationCoordinator.animationState
                .map { (state, animation) -> state.milestones to animation }
        )

        ::progress.updateAnimatedPropertyPublisher(
            cancellableManager, animationCoordinator.animationState
                .map { (state, animation) -> state.progress to animation }
        )

        // The label's own hidden flag follows isPointsValueHidden from the animation state.
        pointsLabel::isHidden.updateAnimatedPropertyPublisher(
            cancellableManager, animationCoordinator.animationState
                .map { (state, animation) -> state.isPointsValueHidden to animation }
        )

        // The text ignores the animation and updates at once.
        pointsLabel.bindText(animationCoordinator.animationState
            .map { (state, _) -> state.pointsLabel })

        // Binds the label's hidden state to the same isPointsValueHidden-and-animation pair used
        // just above.
        pointsLabel.bindHiddenAnimated(animationCoordinator.animationState
            .map { (state, animation) -> state.isPointsValueHidden to animation })

        ::isPointsValueHidden.updateAnimatedPropertyPublisher(
            cancellableManager, animationCoordinator.animationState
                .map { (state, animation) -> state.isPointsValueHidden to animation }
        )

        ::isPlayingCelebration.updateAnimatedPropertyPublisher(
            cancellableManager, animationCoordinator.animationState
                .map { (state, animation) -> state.isPlayingCelebration to animation }
        )
    }
}
