package com.pelranex.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.pelranex.R

/**
 * Computes a width/height pair from the view's measured size, a width:height ratio and optional
 * height bounds; the caller applies the pair.
 */
class AspectRatioDelegate(private val view: View) {
    var ratio: Float? = null
    var minHeight: Int? = null
    private var maxHeight: Int? = null

    /**
     * Leaves every field null when attrs is null, so measureWithAspectRatio returns the measured
     * size unchanged.
     */
    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.AspectRatio, defStyleAttr, 0)

            if (a.hasValue(R.styleable.AspectRatio_aspect_ratio)) {
                ratio = a.getFloat(R.styleable.AspectRatio_aspect_ratio, 1.0f)
            }

            if (a.hasValue(R.styleable.AspectRatio_min_height)) {
                minHeight = a.getDimensionPixelSize(R.styleable.AspectRatio_min_height, 0)
            }

            if (a.hasValue(R.styleable.AspectRatio_max_height)) {
                maxHeight = a.getDimensionPixelSize(R.styleable.AspectRatio_max_height, 0)
            }

            a.recycle()
        }
    }

    fun measureWithAspectRatio(): Pair<Int, Int> {
        var width = view.measuredWidth
        var height = view.measuredHeight
        val ratio = ratio

        // Missing both width and height we can't do anything, nor if there is no ratio set
        if ((width == 0 && height == 0) || ratio == null) {
            return Pair(width, height)
        }

        // Change measured height according to given width
        if (width > 0) {
            // Width wins when both are known: with width 300 and ratio 1.5 the height becomes 200,
            // truncated toward zero.
            height = (width.toFloat() / ratio).toInt()
        } else {
            // Change measured width according to given height
            width = (height.toFloat() * ratio).toInt()
        }

        // Check min and max heights
        val minH = minHeight
        // Min is applied before max, so if min exceeds max the max height wins. Width is not
        // recomputed, so clamping breaks the ratio.
        if (minH != null) {
            height = height.coerceAtLeast(minH)
        }
        val maxH = maxHeight
        if (maxH != null) {
            height = height.coerceAtMost(maxH)
        }

        // Return new measures
        return Pair(width, height)
    }
}
