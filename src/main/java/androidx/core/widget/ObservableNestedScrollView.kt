/*
 * Adds two derived events to the raw scroll changes of a nested scroll view. Each scroll change
 * restarts a 100 ms settle check, and so does each release, so onScrollEnd comes once a drag or
 * fling goes quiet with the finger up. Touch state from dispatchTouchEvent and drag direction from
 * onTouchEvent feed the top-pull test in onOverScrolled.
 */
package androidx.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * A NestedScrollView that reports to one [NestedScrollViewListener]: every scroll change, the end
 * of a scroll once a drag or fling has settled, and a pull past the top while the finger is down.
 */
class ObservableNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    interface NestedScrollViewListener {
        fun onScrollChanged(scrollView: ObservableNestedScrollView, x: Int, y: Int, oldx: Int, oldy: Int)
        fun onScrollEnd(scrollView: ObservableNestedScrollView)
        fun overScrollTop()
    }

    private var scrollViewListener: NestedScrollViewListener? = null
    /**
     * Kept in dispatchTouchEvent, which sees every event of a gesture even when a child handles
     * it.
     */
    private var isTouching = false
    private var overScrollTopSent = false
    private var lastTouchY = 0f
    private var isPullingDown = false

    // Runs once no scroll change came for SETTLE_DELAY_MS and the finger is up.
    private val scrollEndCheck = Runnable {
        if (!isTouching) scrollViewListener?.onScrollEnd(this)
    }

    fun setScrollViewListener(listener: NestedScrollViewListener?) {
        scrollViewListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollViewListener?.onScrollChanged(this, l, t, oldl, oldt)
        // Removing before reposting makes the check run only after 100 ms with no further scroll
        // change, such as after a fling's last frame.
        removeCallbacks(scrollEndCheck)
        postDelayed(scrollEndCheck, SETTLE_DELAY_MS)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isTouching = true
                overScrollTopSent = false
                lastTouchY = ev.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isTouching = false
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Only the latest move counts: a pull down followed by a one-pixel move back up is
                // no longer pulling down.
                isPullingDown = ev.y > lastTouchY
                lastTouchY = ev.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A fling started by this release moves the view and posts the check again.
                removeCallbacks(scrollEndCheck)
                postDelayed(scrollEndCheck, SETTLE_DELAY_MS)
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Pulled down while already at the top: told once per touch.
        if (isTouching && isPullingDown && clampedY && scrollY == 0 && !overScrollTopSent) {
            overScrollTopSent = true
            scrollViewListener?.overScrollTop()
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scrollEndCheck)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val SETTLE_DELAY_MS = 100L
    }
}
