/*
 * Reads resources in two forms: res* functions read at once, and bind* functions wrap the same
 * reads in a lazy delegate. The Fragment form reads through the fragment's context, and the
 * keyboard helpers ask an activity's window for the input method, optionally after a delay.
 */
package com.dralanor.coffeeshop.extensions

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
 * The bind* functions return lazy delegates, so a property declared with `by bindColor(...)` reads
 * the resource on first use, once the context is ready, and keeps the value.
 */
fun Context.bindDimen(id: Int): Lazy<Float> = lazy { resources.getDimension(id) }
/**
 * Each bind* body calls the matching res* reader, so both forms give the same value; bindDimen
 * alone gives unrounded float pixels from getDimension, while resDimen rounds to an int.
 */
fun Context.bindInt(id: Int): Lazy<Int> = lazy { resInt(id) }
fun Context.bindBool(id: Int): Lazy<Boolean> = lazy { resBool(id) }
fun Context.bindString(id: Int): Lazy<String> = lazy { resString(id) }
fun Context.bindColor(id: Int): Lazy<Int> = lazy { resColor(id) }
fun Context.bindDrawable(id: Int): Lazy<Drawable?> = lazy { resDrawable(id) }

fun bindColor(view: View, id: Int): Lazy<Int> = view.bindColor(id)
fun bindDrawable(view: View, id: Int): Lazy<Drawable?> = view.bindDrawable(id)

fun Context.resInt(resId: Int): Int = resources.getInteger(resId)

/** In whole pixels, rounded, as layout sizes and paddings take them. */
fun Context.resDimen(resId: Int): Int = resources.getDimensionPixelSize(resId)

fun Context.resString(resId: Int): String = getString(resId)

/** A resolved color value for the current theme, not the resource id. */
fun Context.resColor(resId: Int): Int = ContextCompat.getColor(this, resId)

fun Context.resBool(resId: Int): Boolean = resources.getBoolean(resId)

fun Context.resDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(this, resId)

/**
 * requireContext throws IllegalStateException when the fragment is not attached, so call this only
 * while attached.
 */
fun Fragment.resColor(resId: Int): Int = requireContext().resColor(resId)

/** Asks for the soft keyboard on this activity's window, for whichever editor has focus. */
fun Activity.showKeyboard() {
    WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.ime())
}

/**
 * Shows the keyboard after [delay] ms, while this owner is alive; a destroyed owner cancels it.
 * Only an activity has a window to show it on, so other owners do nothing.
 */
fun LifecycleOwner.showKeyboard(delay: Long) {
    lifecycleScope.launch {
        // This call is the coroutine delay function; the parameter of the same name is only its
        // argument.
        delay(delay)
        (this@showKeyboard as? Activity)?.showKeyboard()
    }
}
