/*
 * Extension helpers for Android View: resource lookups forwarded to the view's Context, visibility
 * toggles, position and size reads, and padding, margin, size and gravity edits. The layout-param
 * edits change the existing params object and assign it back to layoutParams so the view lays out
 * again. Geometry helpers read measured size and on-screen or in-window location, so they give
 * zeros before the first layout. The deferred helpers register ViewTreeObserver or attach-state
 * listeners so callbacks wait until the view has a nonzero measured size or a window.
 */
package com.dralanor.coffeeshop.extensions

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.RequiresApi
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.lifecycle.LifecycleOwner

/**
 * Each bind* and res* helper forwards its id to the extension of the same name on the view's
 * context, so the result matches calling it from that Context.
 */
fun View.bindDimen(id: Int) = context.bindDimen(id)
fun View.bindInt(id: Int) = context.bindInt(id)
fun View.bindBool(id: Int) = context.bindBool(id)
fun View.bindString(id: Int) = context.bindString(id)
fun View.bindColor(id: Int) = context.bindColor(id)
fun View.bindDrawable(id: Int) = context.bindDrawable(id)

fun View.resInt(resId: Int) = context.resInt(resId)

fun View.resDimen(resId: Int) = context.resDimen(resId)

fun View.resString(resId: Int) = context.resString(resId)

fun View.resColor(resId: Int) = context.resColor(resId)

fun View.resBool(resId: Int) = context.resBool(resId)

fun View.resDrawable(resId: Int) = context.resDrawable(resId)

/**
 * The getter is true only for VISIBLE, so INVISIBLE and GONE both read false. Setting false picks
 * GONE, which also removes the view from layout; setInvisible keeps its space.
 */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * The keyboard is requested only when focus was granted and the context implements LifecycleOwner;
 * otherwise nothing is shown. The delay is passed on to that owner's showKeyboard.
 */
fun View.focusAndShowKeyboard(delay: Long = 0L) {
    if (requestFocus()) {
        (context as? LifecycleOwner)?.showKeyboard(delay)
    }
}

/**
 * The cast throws if parent is null or not a View. The work is posted to the parent so getHitRect
 * reads bounds after the pending layout. Example: a hit rect of 10,10 to 58,58 with extraSpace 8
 * becomes 2,2 to 66,66. A parent holds one touchDelegate, so calling this on a second child
 * replaces the first child's delegate.
 */
fun View.increaseTouchArea(extraSpace: Int) {
    val parent = parent as View
    parent.post {
        val rect = Rect()
        getHitRect(rect)
        rect.run {
            top -= extraSpace
            bottom += extraSpace
            left -= extraSpace
            right += extraSpace
        }
        parent.touchDelegate = TouchDelegate(rect, this)
    }
}

/**
 * x and y include translation. The setters move the view so its right or bottom edge lands on the
 * value and keep its size.
 */
var View.endX: Float
    get() = x + width
    set(value) {
        x = value - width
    }

var View.endY: Float
    get() = y + height
    set(value) {
        y = value - height
    }

/**
 * Each of these four getters makes a new array and asks for the location again. Screen values
 * include the window's offset on screen, and window values do not.
 */
val View.screenX: Int
    get() {
        val location = IntArray(2)
        getLocationOnScreen(location)
        return location[0]
    }

val View.screenY: Int
    get() {
        val location = IntArray(2)
        getLocationOnScreen(location)
        return location[1]
    }

val View.windowX: Int
    get() {
        val location = IntArray(2)
        getLocationInWindow(location)
        return location[0]
    }

val View.windowY: Int
    get() {
        val location = IntArray(2)
        getLocationInWindow(location)
        return location[1]
    }

/**
 * Uses measured sizes, so both views must already be measured. The tolerances shrink only this
 * view's rectangle on each side: a view 100 wide at x=0 with toleranceX 10 spans 10 to 90.
 * Rect.intersect needs a strict overlap, so edges that only touch return false.
 */
fun View.isOverlapping(otherView: View, toleranceX: Int = 0, toleranceY: Int = 0): Boolean {
    val location: IntArray = IntArray(2)
    val otherViewLocation = IntArray(2)
    getLocationOnScreen(location)
    otherView.getLocationOnScreen(otherViewLocation)

    val rect1 = Rect(
        location[0] + toleranceX,
        location[1] + toleranceY,
        location[0] + measuredWidth - toleranceX,
        location[1] + measuredHeight - toleranceY
    )
    val rect2 = Rect(
        otherViewLocation[0],
        otherViewLocation[1],
        otherViewLocation[0] + otherView.measuredWidth,
        otherViewLocation[1] + otherView.measuredHeight
    )
    return rect1.intersect(rect2)
}

/**
 * The default pivots are read from width and height at call time, which is the centre once the
 * view is laid out and 0,0 before that.
 */
fun View.scale(
    factor: Float,
    pivotX: Float = width / 2f,
    pivotY: Float = height / 2f
) {
    this.pivotX = pivotX
    this.pivotY = pivotY
    scaleX = factor
    scaleY = factor
}

/**
 * Each helper replaces one side or one pair and copies the current values for the rest. These use
 * left and right, not start and end.
 */
fun View.setPaddingTop(padding: Int) = setPadding(paddingLeft, padding, paddingRight, paddingBottom)
fun View.setPaddingLeft(padding: Int) = setPadding(padding, paddingTop, paddingRight, paddingBottom)
fun View.setPaddingRight(padding: Int) = setPadding(paddingLeft, paddingTop, padding, paddingBottom)
fun View.setPaddingBottom(padding: Int) = setPadding(paddingLeft, paddingTop, paddingRight, padding)
fun View.setPaddingHorizontal(padding: Int) = setPadding(padding, paddingTop, padding, paddingBottom)
fun View.setPaddingVertical(padding: Int) = setPadding(paddingLeft, padding, paddingRight, padding)

/**
 * Assigning layoutParams to itself makes the view lay out again, and this is skipped when the
 * value is unchanged. The view must already have layout params.
 */
fun View.setHeight(height: Int) {
    if (layoutParams.height != height) {
        layoutParams.height = height
        layoutParams = layoutParams
    }
}

fun View.setWidth(width: Int) {
    if (layoutParams.width != width) {
        layoutParams.width = width
        layoutParams = layoutParams
    }
}

/**
 * These set start and end rather than left and right, so they mirror under right-to-left layouts.
 */
fun View.setMarginStart(marginStart: Int) = setMarginLayoutParams { marginLayoutParams ->
    marginLayoutParams.marginStart = marginStart
}

fun View.setMarginEnd(marginEnd: Int) = setMarginLayoutParams { marginLayoutParams ->
    marginLayoutParams.marginEnd = marginEnd
}

fun View.setMarginTop(marginTop: Int) = setMarginLayoutParams { marginLayoutParams ->
    marginLayoutParams.topMargin = marginTop
}

fun View.setMarginBottom(marginBottom: Int) = setMarginLayoutParams { marginLayoutParams ->
    marginLayoutParams.bottomMargin = marginBottom
}

fun View.setMarginsHorizontal(marginsHorizontal: Int) = setMarginLayoutParams { marginLayoutParams ->
    marginLayoutParams.marginStart = marginsHorizontal
    marginLayoutParams.marginEnd = marginsHorizontal
}

fun View.setMarginsVertical(marginVertical: Int) = setMarginLayoutParams { marginLayoutParams ->
    marginLayoutParams.topMargin = marginVertical
    marginLayoutParams.bottomMargin = marginVertical
}

fun View.setMargins(margins: Int) = setMarginLayoutParams { marginLayoutParams ->
    marginLayoutParams.topMargin = margins
    marginLayoutParams.bottomMargin = margins
    marginLayoutParams.marginStart = margins
    marginLayoutParams.marginEnd = margins
}

/**
 * The arguments run left, right, top, bottom. left is stored as start and right as end.
 */
fun View.setMargins(leftMargin: Int, rightMargin: Int, topMargin: Int, bottomMargin: Int) = setMarginLayoutParams { marginLayoutParams ->
    marginLayoutParams.topMargin = topMargin
    marginLayoutParams.bottomMargin = bottomMargin
    marginLayoutParams.marginStart = leftMargin
    marginLayoutParams.marginEnd = rightMargin
}

/**
 * When the params are null or not MarginLayoutParams, the change is skipped without error.
 * Assigning the params back makes the view lay out again.
 */
private fun View.setMarginLayoutParams(function: (marginLayoutParams: ViewGroup.MarginLayoutParams) -> Unit) {
    val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
    if (marginLayoutParams != null) {
        function(marginLayoutParams)
        layoutParams = marginLayoutParams
    }
}

/**
 * The outline is the view's full bounds, computed again on each outline request so it follows size
 * changes. This replaces any earlier outline provider, and clipToOutline clips the content and
 * children to the rounded shape.
 */
fun View.setCornerRadius(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view == null || outline == null) return
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

/**
 * f runs at once when both sizes are positive. Otherwise f waits for the first global layout with
 * a positive size, and the listener then removes itself so f runs once. Until then the listener
 * stays registered.
 */
fun View.doOnMeasure(f: () -> Unit) {
    if (measuredWidth > 0 && measuredHeight > 0) {
        f()
    } else {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    f()
                }
            }
        })
    }
}

/**
 * Example: measuredWidth 100 with start 16 and end 8 gives 124. Without margin params the result
 * is just measuredWidth. The height version adds top and bottom instead.
 */
fun View.measuredWidthWithMargins(): Int =
    measuredWidth + if (layoutParams is ViewGroup.MarginLayoutParams) {
        MarginLayoutParamsCompat.getMarginStart(layoutParams as ViewGroup.MarginLayoutParams)
    } else {
        0
    } + if (layoutParams is ViewGroup.MarginLayoutParams) {
        MarginLayoutParamsCompat.getMarginEnd(layoutParams as ViewGroup.MarginLayoutParams)
    } else {
        0
    }

fun View.measuredHeightWithMargins(): Int =
    measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

/**
 * These give the same values as the two functions above, as properties.
 */
val View.widthWithMargins: Int
    get() = measuredWidth + if (layoutParams is ViewGroup.MarginLayoutParams) {
        MarginLayoutParamsCompat.getMarginStart(layoutParams as ViewGroup.MarginLayoutParams)
    } else {
        0
    } + if (layoutParams is ViewGroup.MarginLayoutParams) {
        MarginLayoutParamsCompat.getMarginEnd(layoutParams as ViewGroup.MarginLayoutParams)
    } else {
        0
    }

val View.heightWithMargins: Int
    get() = measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

/**
 * The annotation applies to the getter only. It throws while detached, and stableInsetTop is read
 * from the root window insets.
 */
val View.windowTopInset: Int
    @RequiresApi(23)
    get() {
        if (isAttachedToWindow.not()) {
            throw RuntimeException(
                "Cannot access windowTopInset if View is not attached to Window. Call this method from method View.onAttachedToWindow()"
            )
        }

        return rootWindowInsets.stableInsetTop
    }

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

/**
 * Only Frame, Linear and Coordinator layout params get the gravity. Any other params type is left
 * as it is.
 */
fun View.setGravity(gravity: Int) {
    val params = layoutParams
    when (params) {
        is FrameLayout.LayoutParams -> {
            params.gravity = gravity
            layoutParams = params
        }
        is LinearLayout.LayoutParams -> {
            params.gravity = gravity
            layoutParams = params
        }
        is CoordinatorLayout.LayoutParams -> {
            params.gravity = gravity
            layoutParams = params
        }
    }
}

/**
 * Works like doOnMeasure but checks before each draw. Returning true lets every draw go ahead,
 * including the one that fires the callback.
 */
fun View.doOnPreDrawWhenMeasured(function: () -> Unit) {
    if (measuredWidth > 0 && measuredHeight > 0) {
        function()
    } else {
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    viewTreeObserver.removeOnPreDrawListener(this)
                    function.invoke()
                }
                return true
            }
        })
    }
}

/**
 * The tracked size starts at 0x0, so the first layout with a nonzero size fires f. Each later
 * change to either dimension fires f again. The listener is never removed.
 */
fun View.doOnMeasureChange(f: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        private var latestWidth = 0
        private var latestHeight = 0
        override fun onGlobalLayout() {
            if (measuredWidth != latestWidth || measuredHeight != latestHeight) {
                latestWidth = measuredWidth
                latestHeight = measuredHeight
                f()
            }
        }
    })
}

/**
 * Each corner calls windowX or windowY, and each of those calls looks up the location again.
 */
val View.windowRect: Rect
    get() = Rect(
        windowX,
        windowY,
        windowX + measuredWidth,
        windowY + measuredHeight
    )

/**
 * Listener for applying window insets on a view in a way that doesn't clobber padding.
 *
 * Installing this callback on a view will automatically call
 * [View.requestApplyInsets] for that View once it is attached. When called back, the callback
 * receives the view's padding as it was when the callback was installed.
 * @param f The callback which is invoked when insets changes
 */
fun View.doOnApplyWindowInsets(f: (View, WindowInsets, Padding) -> Unit) {
    // Create a snapshot of the view's padding state
    val initialPadding = Padding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    // This replaces any earlier insets listener on this view. The insets are returned unchanged,
    // so they still reach the children. Each dispatch gets the padding captured at install time,
    // so applying insets again does not add to earlier changes.
    setOnApplyWindowInsetsListener { v, insets ->
        f(v, insets, initialPadding)
        insets
    }
    requestApplyInsetsWhenAttached()
}

/**
 * When the view is not attached, the listener waits for attach, removes itself, and requests
 * insets once.
 */
fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * Uses flags 0. The input method generally shows only for a view that has focus.
 */
fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}
