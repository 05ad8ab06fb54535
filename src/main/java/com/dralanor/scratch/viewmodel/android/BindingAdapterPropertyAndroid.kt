/*
 * Data binding adapters for three layout attributes. Each is static so generated binding code can
 * call it, and each writes straight to the view, keeping no state between calls.
 */
package com.dralanor.scratch.viewmodel.android

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView

import com.dralanor.scratch.viewmodel.color.Color
import com.dralanor.scratch.viewmodel.components.control.action.Action

import kotlin.jvm.JvmStatic

/**
 * Data binding entry points for plain view properties (corner radius, tap action, background colour).
 */
object BindingAdapterPropertyAndroid {
    /**
     * Rounds the view's corners by [radiusDp] density-independent pixels; the content is clipped to
     * the rounded outline.
     */
    @androidx.databinding.BindingAdapter("cornerRadiusDp")
    @JvmStatic
    fun bindCornerRadiusDp(view: View, radiusDp: Float) {
        // Converts to pixels with the screen density; for example, 8 dp at density 2.75 gives 22
        // px.
        val radiusPx = radiusDp * view.resources.displayMetrics.density
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Width and height are read when the outline is asked for, not when bound, so the
                // rounded shape follows later size changes.
                outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
            }
        }
        // Without clipping, the outline would only shape the shadow, and the content would keep
        // square corners.
        view.clipToOutline = true
    }

    /**
     * A tap on the view performs [action]; a null action removes the tap handling.
     */
    @androidx.databinding.BindingAdapter("tapAction")
    @JvmStatic
    fun bindTapAction(view: View, action: Action?) {
        if (action == null) {
            view.setOnClickListener(null)
            return
        }
        view.setOnClickListener { action.perform() }
    }

    /**
     * Paints the view's background with [backgroundColor]; a null colour leaves the view as it was.
     */
    @androidx.databinding.BindingAdapter("backgroundColor")
    @JvmStatic
    fun bind(view: TextView, backgroundColor: Color?) {
        backgroundColor ?: return
        view.setBackgroundColor(backgroundColor.intValue)
    }
}
