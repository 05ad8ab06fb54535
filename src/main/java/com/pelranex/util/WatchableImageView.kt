/*
 * Image view that keeps one listener and calls it, passing itself, only when its onImageLoaded
 * method is invoked.
 */
package com.pelranex.util

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class WatchableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface OnImageLoadedListener {
        fun onImageLoaded(watchableImageView: WatchableImageView)
    }

    private var listener: OnImageLoadedListener? = null

    /**
     * Replaces any earlier listener; it cannot be cleared back to null.
     */
    fun setOnImageLoadedListener(eventListener: OnImageLoadedListener) {
        listener = eventListener
    }

    fun onImageLoaded() {
        listener?.onImageLoaded(this)
    }
}
