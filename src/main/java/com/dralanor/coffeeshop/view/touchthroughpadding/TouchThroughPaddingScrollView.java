/*
 * Filters only the first event of each gesture: dispatchTouchEvent returns false for a down
 * outside the content, which leaves the whole gesture to the views behind.
 */
package com.dralanor.coffeeshop.view.touchthroughpadding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A scroll view whose padding lets touches through to the views behind it: a gesture that starts
 * outside the scrolled content is not taken, so what lies under the padding gets it. Content that
 * has scrolled into the padding still takes its touches.
 */
public class TouchThroughPaddingScrollView extends ScrollView {

    public TouchThroughPaddingScrollView(Context context) {
        super(context);
    }

    public TouchThroughPaddingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchThroughPaddingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !isOverContent(event)) {
            // Declining the down means this view gets no later event of that gesture.
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isOverContent(MotionEvent event) {
        if (getChildCount() == 0) {
            return false;
        }
        View content = getChildAt(0);
        // The event is in view coordinates and the child's bounds are in scrolled coordinates,
        // hence the scroll offsets. With a child at top 200 and a touch at y 100, the touch passes
        // through; after scrolling by 150 it lands at 250 and hits the content. Right and bottom
        // edges are exclusive.
        float x = event.getX() + getScrollX();
        float y = event.getY() + getScrollY();
        return x >= content.getLeft() && x < content.getRight() && y >= content.getTop() && y < content.getBottom();
    }
}
