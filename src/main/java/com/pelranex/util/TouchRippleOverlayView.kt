/*
 * Frame layout that flashes a child ripple view where a tap lands, while only watching touches in
 * onInterceptTouchEvent. It records the down position, and on up it shows the ripple only if the
 * finger moved less than the touch slop on both axes. A child with id ripple_view must exist after
 * inflation, since it is looked up once in onFinishInflate.
 */
package com.pelranex.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.pelranex.R
import kotlin.math.abs

class TouchRippleOverlayView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var rippleView: View

    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onFinishInflate() {
        super.onFinishInflate()
        rippleView = findViewById(R.id.ripple_view)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
        }
        if (event?.actionMasked == MotionEvent.ACTION_UP) {
            // The comparison is strict. With a slop of 8, down at (100,100) and up at (105,97)
            // shows the ripple, while up at (108,100) counts as a drag.
            if (abs(downX - event.x) < touchSlop && abs(downY - event.y) < touchSlop) {
                showRippleView(event)
            }
        }
        // Defers to the base class, so this view intercepts only as FrameLayout would.
        return super.onInterceptTouchEvent(event)
    }

    private fun showRippleView(event: MotionEvent) {
        with(rippleView) {
            // Centers the ripple on the touch. A tap at x=300 with width 80 puts its left edge at
            // 260.
            x = event.x - measuredWidth / 2
            y = event.y - measuredHeight / 2
            isPressed = true
            // The pressed state drives the ripple and is reset 200 ms later through the view's
            // message queue.
            postDelayed( { isPressed = false }, 200)
        }
    }

}
