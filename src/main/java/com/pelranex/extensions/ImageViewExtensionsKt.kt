/*
 * ImageView helpers that load an Image through Picasso and tint the drawn image with one colour.
 */
package com.pelranex.extensions

import android.content.res.ColorStateList
import android.util.Log
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.pelranex.presenter.resources.Image
import com.pelranex.presenter.resources.LocalImageKey
import com.pelranex.presenter.resources.impl.WebImage
import com.pelranex.util.ImageKeyMapper
import com.squareup.picasso.Picasso

/**
 * Local keys resolve to a resource id through ImageKeyMapper and web images load from their URL;
 * any other Image type only logs an error.
 */
fun ImageView.setImage(image: Image) {
    if (image is LocalImageKey) {
        Picasso.get().load(ImageKeyMapper.getId(image)).into(this)
    } else if (image is WebImage) {
        Picasso.get().load(image.imageUrl).into(this)
    } else {
        Log.e("Type error", "Unsupported Image Type")
    }
}

/**
 * Resolves the colour resource against the view's own context before tinting.
 */
fun ImageView.setTintRes(@ColorRes colorRes: Int) {
    this.setTint(ContextCompat.getColor(this.context, colorRes))
}

/**
 * ColorStateList.valueOf applies the same colour in every view state.
 */
fun ImageView.setTint(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}
