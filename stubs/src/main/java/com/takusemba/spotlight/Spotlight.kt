// Stand-in for takusemba Spotlight (com.takusemba.spotlight), which no registry here serves. A plain
// working view: start() lays a tinted layer over the container with a hole cut around the first
// target's view and that target's overlay on top; next() moves to the following target and, after
// the last one, removes the layer and ends the tour.
package com.takusemba.spotlight

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

class Spotlight private constructor(
    private val container: ViewGroup,
    private val targets: List<Target>,
    backgroundColor: Int,
    private val interpolator: TimeInterpolator,
    private val listener: OnSpotlightListener?,
) {
    private val layer = SpotlightLayer(container.context, backgroundColor)
    private var index = -1
    private var finished = false

    fun start() {
        if (index >= 0 || finished) return
        if (targets.isEmpty()) {
            finished = true
            return
        }
        container.addView(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layer.alpha = 0f
        layer.animate().alpha(1f).setDuration(FADE_MILLIS).setInterpolator(interpolator).start()
        listener?.onStarted()
        show(0)
    }

    fun next() {
        if (index < 0 || finished) return
        endCurrent()
        if (index + 1 < targets.size) {
            show(index + 1)
        } else {
            finished = true
            container.removeView(layer)
            listener?.onEnded()
        }
    }

    private fun show(newIndex: Int) {
        index = newIndex
        val target = targets[newIndex]
        target.overlay?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            layer.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        layer.target = target
        layer.invalidate()
        target.listener?.onStarted()
    }

    private fun endCurrent() {
        val target = targets[index]
        target.listener?.onEnded()
        target.overlay?.let { layer.removeView(it) }
        layer.target = null
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        private var interpolator: TimeInterpolator = DecelerateInterpolator()
        private var container: ViewGroup? = null
        private var colorRes: Int = 0
        private var listener: OnSpotlightListener? = null

        fun setTargets(targets: List<Target>): Builder = apply { this.targets = targets }

        fun setAnimation(interpolator: TimeInterpolator): Builder = apply { this.interpolator = interpolator }

        fun setContainer(container: ViewGroup): Builder = apply { this.container = container }

        /** Takes a colour resource id. */
        fun setBackgroundColor(colorRes: Int): Builder = apply { this.colorRes = colorRes }

        fun setOnSpotlightListener(listener: OnSpotlightListener): Builder = apply { this.listener = listener }

        fun build(): Spotlight {
            val root = container ?: activity.window.decorView as ViewGroup
            val color = if (colorRes != 0) ContextCompat.getColor(activity, colorRes) else DEFAULT_COLOR
            return Spotlight(root, targets, color, interpolator, listener)
        }
    }

    private class SpotlightLayer(context: Context, private val color: Int) : FrameLayout(context) {
        var target: Target? = null
        private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private val location = IntArray(2)
        private val anchorLocation = IntArray(2)

        init {
            setWillNotDraw(false)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        override fun dispatchDraw(canvas: Canvas) {
            canvas.drawColor(color)
            val current = target
            val anchor = current?.anchor
            if (anchor != null) {
                getLocationInWindow(location)
                anchor.getLocationInWindow(anchorLocation)
                val centerX = anchorLocation[0] - location[0] + anchor.width / 2f
                val centerY = anchorLocation[1] - location[1] + anchor.height / 2f
                current.shape.draw(canvas, centerX, centerY, holePaint)
            }
            super.dispatchDraw(canvas)
        }
    }

    private companion object {
        const val FADE_MILLIS = 300L
        const val DEFAULT_COLOR = 0x99000000.toInt()
    }
}
