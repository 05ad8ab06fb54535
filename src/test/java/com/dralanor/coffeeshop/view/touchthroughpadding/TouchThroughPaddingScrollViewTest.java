/*
 * Checks that TouchThroughPaddingScrollView claims only touches that land on its content. A false
 * result from dispatchTouchEvent means the touch was not handled, so a touch on the top padding or
 * the empty area below is left to views behind.
 */
package com.dralanor.coffeeshop.view.touchthroughpadding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchThroughPaddingScrollViewTest {

    @Test
    public void aTouchOnThePaddingIsLeftToTheViewsBehindAndOneOnTheContentIsTaken() {
        TouchThroughPaddingScrollView scrollView = new TouchThroughPaddingScrollView(RuntimeEnvironment.getApplication());
        // With 300 px of top padding and a 400 px child, the content spans y 300 to 700 in the
        // 1000 px tall view.
        scrollView.setPadding(0, 300, 0, 0);
        View content = new View(scrollView.getContext());
        content.setMinimumHeight(400);
        scrollView.addView(content);
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        // Measure and layout run by hand because the view is never attached to a window. Without
        // them the child would have no bounds to test against.
        scrollView.layout(0, 0, 200, 1000);

        // y 150 is in the padding, 450 is on the content and 800 is below the content, so only 450
        // is taken.
        assertFalse(scrollView.dispatchTouchEvent(down(100, 150)));
        assertTrue(scrollView.dispatchTouchEvent(down(100, 450)));
        assertFalse(scrollView.dispatchTouchEvent(down(100, 800)));
    }

    /**
     * A fresh ACTION_DOWN, so each dispatch starts its own gesture.
     */
    private static MotionEvent down(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }
}
