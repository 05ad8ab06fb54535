/*
 * Data binding adapters that feed a RecyclerView's list adapter and clip a view to a shape; both
 * are static for generated binding code and keep no state.
 */
package com.dralanor.scratch.viewmodel.android

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.JvmStatic

/**
 * Data binding entry points for the list adapter and crop attributes.
 */
object BindingAdapterPropertyCustom {
    /**
     * Hands [items] to the list adapter already set on the view. An adapter that is not a
     * [ListAdapter] is fed by its owner and is left alone.
     */
    @androidx.databinding.BindingAdapter("adapter")
    @JvmStatic
    fun bindAdapter(view: RecyclerView, items: List<Any?>?) {
        // The as? cast yields null for any other adapter or for no adapter, and then nothing is
        // submitted; null items reach submitList as they are.
        @Suppress("UNCHECKED_CAST")
        (view.adapter as? ListAdapter<Any?, *>)?.submitList(items)
    }

    /**
     * Clips the view to the [crop] shape.
     */
    @androidx.databinding.BindingAdapter("cropView")
    @JvmStatic
    fun bindCropView(view: View, crop: ViewCrop) {
        when (crop) {
            ViewCrop.CIRCLE -> view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The size is taken when the outline is asked for, so a square view gets a
                    // circle and a wider one gets an ellipse.
                    outline.setOval(0, 0, view.width, view.height)
                }
            }
        }
        // Clipping makes the content, not only the shadow, take the provider's shape.
        view.clipToOutline = true
    }
}
