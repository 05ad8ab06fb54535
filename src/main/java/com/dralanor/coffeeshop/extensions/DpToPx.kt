package com.dralanor.coffeeshop.extensions

import android.content.res.Resources
import kotlin.math.roundToInt

/** This many dp in whole pixels at the device density. */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
