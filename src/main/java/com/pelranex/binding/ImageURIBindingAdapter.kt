/*
 * Converts the view model's ScaleType into the matching ImageView.ScaleType, one value for one
 * value.
 */
package com.pelranex.binding

import android.widget.ImageView
import com.pelranex.viewmodel.components.imageURI.ScaleType

internal fun mapScaleType(scaleType: ScaleType) =
    when (scaleType) {
        ScaleType.FIT_CENTER -> ImageView.ScaleType.FIT_CENTER
        ScaleType.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
        ScaleType.CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
    }
