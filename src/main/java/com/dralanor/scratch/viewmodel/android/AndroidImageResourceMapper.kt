/*
 * Turns view model image resources into drawables through a fixed table of resource ids; the
 * top-level imageMapper holds the instance that binding code reaches.
 */
package com.dralanor.scratch.viewmodel.android

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dralanor.scratch.viewmodel.ImageResource

/**
 * The mapper the binding adapters use; the application sets it at start.
 */
var imageMapper: AndroidImageResourceMapper? = null

/**
 * Maps the view models' image resources to the drawables shown for them.
 */
open class AndroidImageResourceMapper(private val drawables: Map<out ImageResource, Int>) {
    /**
     * A null resource, or one missing from the table, gives null before any drawable is loaded.
     */
    fun getDrawableResource(context: Context, imageResource: ImageResource?): Drawable? =
        imageResource?.let { drawables[it] }?.let { ContextCompat.getDrawable(context, it) }
}
