/*
 * Drives ObservableNestedScrollView under Robolectric and records each listener callback as a
 * string in events, so each test can assert the exact sequence. scrollView makes the view an
 * activity's content with a 3000-pixel-tall child, which gives it room to scroll. It runs the
 * pending layout and then attaches the recording listener. drag feeds the view one synthetic
 * gesture. The tests check that a downward pull at the top reports overScrollTop once per touch,
 * even when the pull starts on a clickable child. They also check that scroll changes are reported
 * in order, followed by a single end once they stop.
 */
package androidx.core.widget

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObservableNestedScrollViewTest {

    private val events = mutableListOf<String>()

    private fun scrollView(): ObservableNestedScrollView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ObservableNestedScrollView(activity, null)
        view.addView(View(activity).apply { minimumHeight = 3000 }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3000))
        activity.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Runs the pending layout so the view has a size and a scroll range before any scroll or
        // touch. The listener is attached only afterwards, so nothing from layout ends up in
        // events.
        ShadowLooper.idleMainLooper()
        view.setScrollViewListener(object : ObservableNestedScrollView.NestedScrollViewListener {
            override fun onScrollChanged(scrollView: ObservableNestedScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
                events += "changed $oldy->$y"
            }

            override fun onScrollEnd(scrollView: ObservableNestedScrollView) {
                events += "end"
            }

            override fun overScrollTop() {
                events += "overScrollTop"
            }
        })
        return view
    }

    /**
     * Sends one gesture at x 200. The first y is ACTION_DOWN, the last is ACTION_UP, and every y
     * in between is a MOVE. All events share one down time and come 16 ms apart. For 100, 200,
     * 300, 400, 400 that is DOWN, three MOVEs and UP, and the repeated 400 ends the gesture
     * without moving further.
     */
    private fun drag(view: View, vararg ys: Float) {
        val down = SystemClock.uptimeMillis()
        ys.forEachIndexed { index, y ->
            val action = when (index) {
                0 -> MotionEvent.ACTION_DOWN
                ys.size - 1 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            val event = MotionEvent.obtain(down, down + index * 16L, action, 200f, y, 0)
            view.dispatchTouchEvent(event)
            // Each obtained event goes back to the pool once it has been dispatched.
            event.recycle()
        }
    }

    @Test
    fun pullingDownAtTheTopReportsOverScrollTopOncePerTouch() {
        val view = scrollView()

        // The content sits at scroll 0, so moving the finger from 100 to 400 pulls past the top.
        // The three MOVEs in this one touch must still count only once.
        drag(view, 100f, 200f, 300f, 400f, 400f)
        assertEquals(1, events.count { it == "overScrollTop" })

        // Dragging up scrolls the content instead, and is no pull past the top.
        events.clear()
        drag(view, 400f, 300f, 200f, 200f)
        assertEquals(0, events.count { it == "overScrollTop" })
    }

    @Test
    fun pullingDownFromAClickableChildAtTheTopReportsOverScrollTop() {
        val view = scrollView()
        view.getChildAt(0).isClickable = true

        drag(view, 100f, 200f, 300f, 400f, 400f)
        assertEquals(1, events.count { it == "overScrollTop" })
    }

    @Test
    fun scrollChangesAreReportedAndTheEndOnceTheyStop() {
        val view = scrollView()

        // scrollTo reports each change at once, since events is checked before the looper runs at
        // all.
        view.scrollTo(0, 200)
        view.scrollTo(0, 300)
        assertEquals(listOf("changed 0->200", "changed 200->300"), events)

        // Advancing the main looper 150 ms with no further scrolling must be enough for the view
        // to report a single end.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS)
        assertEquals(listOf("changed 0->200", "changed 200->300", "end"), events)
    }
}
