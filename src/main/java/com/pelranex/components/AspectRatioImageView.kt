/*
 * Lets the platform measure the image first, then replaces that size with the one the delegate
 * derives from the ratio and the height bounds read from the XML attributes in init. For example,
 * a measured width of 300 with ratio 1.5 gives a height of 200.
 */
package com.pelranex.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelranex.delegates.Alias

class AspectRatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(
    context, attrs, defStyleAttr
) {
    private val aspectRatioDelegate = AspectRatioDelegate(this)

    var ratio by Alias(aspectRatioDelegate::ratio)
    var minHeight by Alias(aspectRatioDelegate::minHeight)

    init {
        aspectRatioDelegate.init(context, attrs, defStyleAttr)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        aspectRatioDelegate.measureWithAspectRatio().apply {
            setMeasuredDimension(first, second)
        }
    }
}
