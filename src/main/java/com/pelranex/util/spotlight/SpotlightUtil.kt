/*
 * Turns a list of spotlight entries into an on-screen walkthrough that highlights views one at a
 * time. showSpotlight asks a mapper for each entry's views and builds a faded-out overlay for it.
 * buildTarget wraps the two into an AlignedTarget whose overlay fades with its step.
 * buildSpotlight then joins the targets into one library Spotlight that shows the container while
 * running, hides it at the end, and moves to the next step on each tap. If no entry maps to a view
 * yet, the whole pass is retried a few times after short delays.
 */
package com.pelranex.util.spotlight

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.pelranex.R
import com.pelranex.common.spotlight.Spotlight
import com.pelranex.common.spotlight.SpotlightEvent
import com.pelranex.spotlight.SpotlightOverlayView
import com.pelranex.spotlight.SpotlightOverlayViewModelView
import com.pelranex.util.spotlight.targetmapper.SpotlightTargetMapperCommon
import com.pelranex.viewmodel.spotlight.SpotlightViewModel
import com.pelranex.viewmodel.spotlight.target.SpotlightTargetViewModel
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.OnTargetListener
import com.takusemba.spotlight.Target

object SpotlightUtil {

    /**
     * The overlay starts fully transparent (alpha 0) so that it only becomes visible when its
     * target's onStarted fade runs.
     */
    fun buildOverlay(context: Context, viewModel: SpotlightTargetViewModel): View {
        return SpotlightOverlayViewModelView(context).apply {
            alpha = 0.0f
            setViewModel(viewModel)
        }
    }

    /**
     * Same as the public overload, but fills the overlay from a single spotlight entry;
     * showSpotlight uses it for each entry it maps.
     */
    private fun <T> buildOverlay(context: Context, spotlight: Spotlight<T>): View {
        return SpotlightOverlayView(context).apply {
            alpha = 0.0f
            setSpotLight(spotlight)
        }
    }

    /**
     * Returns null when mappedTarget is null, which lets callers drop unmapped entries with
     * mapNotNull. Otherwise the library target anchors and shapes itself on viewToHighlight, while
     * the AlignedTarget also carries viewToPoint, the alignments and xOffset.
     */
    fun buildTarget(
        mappedTarget: MappedTarget?,
        overlay: View,
        context: Context
    ): AlignedTarget? {
        return mappedTarget?.let {
            AlignedTarget(
                Target.Builder()
                    .setAnchor(it.viewToHighlight)
                    .setShape(it.shape)
                    .setOverlay(overlay)
                    .setOnTargetListener(object : OnTargetListener {
                        // Fades the overlay in over 500 ms as this target becomes active, easing
                        // in with an accelerating curve.
                        override fun onStarted() {
                            overlay.animate()
                                .setDuration(
                                    500
                                )
                                .setInterpolator(AccelerateInterpolator())
                                .alpha(1.0f)
                                .start()
                        }

                        // Fades the overlay back to alpha 0 over 500 ms as this target ends, so
                        // the next target's overlay is not drawn over it.
                        override fun onEnded() {
                            overlay.animate()
                                .setDuration(
                                    500
                                )
                                .setInterpolator(DecelerateInterpolator())
                                .alpha(0.0f)
                                .start()
                        }
                    })
                    .build(),
                it.viewToHighlight,
                it.viewToPoint,
                it.alignmentX,
                it.alignmentY,
                it.xOffset,
                context
            )
        }
    }

    /**
     * Reports the end of the whole walkthrough to the view model through spotlightFinished.
     */
    fun buildSpotlight(
        viewModel: SpotlightViewModel,
        targets: List<AlignedTarget>,
        container: ViewGroup,
        activity: Activity
    ): com.takusemba.spotlight.Spotlight {
        return buildSpotlight(targets, container, activity) {
            viewModel.spotlightFinished()
        }
    }

    private fun buildSpotlight(
        targets: List<AlignedTarget>,
        container: ViewGroup,
        activity: Activity,
        onFinished: () -> Unit
    ): com.takusemba.spotlight.Spotlight {
        // The target order follows the order of the targets list.
        return com.takusemba.spotlight.Spotlight.Builder(activity)
            .setTargets(targets.map { it.target })
            .setAnimation(DecelerateInterpolator())
            .setContainer(container)
            .setBackgroundColor(R.color.spotLightOverlay)
            .setOnSpotlightListener(object : OnSpotlightListener {
                override fun onStarted() {
                    // The container stays in the layout while the walkthrough runs, so it can
                    // receive the taps that advance it.
                    container.visibility = View.VISIBLE
                }

                override fun onEnded() {
                    // The container is set to GONE before onFinished runs, so any finish logic
                    // sees it already removed from the layout.
                    container.visibility = View.GONE
                    onFinished()
                }
            })
            .build()
            .also { spotlight ->
                container.setOnClickListener {
                    // Each tap anywhere on the container moves to the next target, and tapping
                    // past the last target ends the walkthrough.
                    spotlight.next()
                }
            }
    }

    fun <T, B> showSpotlight(
        spotlightEvent: SpotlightEvent<T>,
        spotLightTargetMapper: SpotlightTargetMapperCommon<T, B>,
        spotlightContainer: ViewGroup,
        binding: B,
        activity: Activity,
        retryCount: Int = 0,
        onFinished: () -> Unit
    ) {
        // Entries whose mapper returns null are dropped, so targets may be shorter than
        // spotlightList or even empty.
        val targets = spotlightEvent.spotlightList.mapNotNull { spotlight ->
            buildTarget(
                spotLightTargetMapper.getMappedTarget(spotlight.target, binding),
                buildOverlay(
                    activity,
                    spotlight
                ),
                activity
            )
        }

        // If no entry maps, the call schedules itself again. For example, the first call has
        // retryCount 0 and the retries run with 1 through 5, which gives at most six attempts
        // about 100 ms apart. After that the method does nothing and onFinished is not called.
        if (targets.isNotEmpty()) {
            buildSpotlight(
                targets,
                spotlightContainer,
                activity,
                onFinished
            ).start()
        } else if (retryCount < 5) {
            // Views may not be laid out yet; retry shortly
            spotlightContainer.postDelayed({
                // retryCount + 1 makes the retry stop once it reaches 5.
                showSpotlight(
                    spotlightEvent,
                    spotLightTargetMapper,
                    spotlightContainer,
                    binding,
                    activity,
                    retryCount + 1,
                    onFinished
                )
            }, 100)
        }
    }
}
