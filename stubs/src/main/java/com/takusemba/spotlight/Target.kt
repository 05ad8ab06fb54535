// Stand-in for takusemba Spotlight's Target (com.takusemba.spotlight), which no registry here
// serves: the view to highlight, the hole's shape, the overlay shown with it and its listener.
package com.takusemba.spotlight

import android.view.View
import com.takusemba.spotlight.shape.RoundedRectangle
import com.takusemba.spotlight.shape.Shape

class Target private constructor(
    internal val anchor: View?,
    internal val shape: Shape,
    val overlay: View?,
    internal val listener: OnTargetListener?,
) {
    class Builder {
        private var anchor: View? = null
        private var shape: Shape = RoundedRectangle(0f, 0f, 0f)
        private var overlay: View? = null
        private var listener: OnTargetListener? = null

        fun setAnchor(view: View): Builder = apply { anchor = view }

        fun setShape(shape: Shape): Builder = apply { this.shape = shape }

        fun setOverlay(overlay: View): Builder = apply { this.overlay = overlay }

        fun setOnTargetListener(listener: OnTargetListener): Builder = apply { this.listener = listener }

        fun build(): Target = Target(anchor, shape, overlay, listener)
    }
}
