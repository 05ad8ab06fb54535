/*
 * Plain-function forms that just return the dpToPx, screenX and screenY property values, computing
 * nothing themselves.
 */
package com.dralanor.coffeeshop.extensions

import android.view.View

/*
 * Function forms of the property extensions, for callers that use them as functions. They live in
 * their own file because their JVM names are those of the property getters.
 */
fun Int.getDpToPx(): Int = dpToPx

fun getScreenX(view: View): Int = view.screenX

fun getScreenY(view: View): Int = view.screenY
