/*
 * Scales and fades carousel items by their distance from the centered position, with a Builder to
 * set the minimum scale and alpha.
 */
package com.pelranex.mealplanner

import android.view.View
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer

class MealImageTransformer : DiscreteScrollItemTransformer {

    private var minScale: Float = .8f
    private var maxMinScaleDiff: Float = .2f // (maxScale - minScale)
    private var minAlpha: Float = 0f

    override fun transformItem(item: View, position: Float) {
        // With the defaults, position 0 gives scale 1 and alpha 1, position 0.5 gives scale 0.9
        // and alpha 0.5, and position 1 gives scale 0.8 and alpha 0.
        val scale = minScale + maxMinScaleDiff * (1 - Math.abs(position))
        val alpha = minAlpha + (1 - minAlpha) * (1 - Math.abs(position))
        item.scaleX = scale
        item.scaleY = scale
        item.alpha = alpha
    }

    class Builder {
        private val transformer: MealImageTransformer = MealImageTransformer()
        private var maxScale: Float = 1f

        fun setMinScale(minScale: Float): Builder {
            transformer.minScale = minScale
            return this
        }

        fun setMinAlpha(minAlpha: Float): Builder {
            transformer.minAlpha = minAlpha
            return this
        }

        fun build(): MealImageTransformer {
            // The difference is computed from the minimum scale set at this point, so setMinScale
            // must come before build; every build call returns the same instance.
            transformer.maxMinScaleDiff = maxScale - transformer.minScale
            return transformer
        }
    }
}
