// Stand-in for yarolegovich's DiscreteScrollView (com.yarolegovich.discretescrollview), which no
// registry here serves. A plain working view: a horizontal RecyclerView that snaps one item to the
// centre, passes every item's distance from the centre to the item transformer, and reports scroll
// start, progress and end to its listeners.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal RecyclerView whose snap helper centres one item and whose scroll listener drives
 * everything else. On reaching idle, currentItem is read from the snapped view and listeners get
 * onScrollEnd; on leaving idle, they get onScrollStart. Each scroll step reapplies the transformer
 * and reports the current item's offset, clamped to -1 to 1 item widths, along with the neighbour
 * it moves toward. Extra layout space of offscreenItems widths on each side keeps those items
 * built.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }

    private final LinearLayoutManager layoutManager;
    private final List<ScrollStateChangeListener<ViewHolder>> listeners = new ArrayList<>();
    private SnapHelper snapHelper = new PagerSnapHelper();
    private DiscreteScrollItemTransformer itemTransformer;
    private int currentItem = 0;
    private int lastState = SCROLL_STATE_IDLE;
    private int offscreenItems = 0;
    private int flingThreshold = Integer.MAX_VALUE;
    private int itemTransitionTimeMillis = 150;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is always horizontal here, whereas the library's view can also be set
        // vertical.
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false) {
            @Override
            protected void calculateExtraLayoutSpace(@NonNull State state, @NonNull int[] extraLayoutSpace) {
                int extra = offscreenItems * getWidth();
                extraLayoutSpace[0] = extra;
                extraLayoutSpace[1] = extra;
            }
        };
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                onStateChanged(newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                onScrolledBy();
            }
        });
        addOnLayoutChangeListener((v, l, t, r, b, ol, ot, orr, ob) -> applyTransform());
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOverScrollEnabled(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void setOffscreenItems(int items) {
        offscreenItems = items;
        requestLayout();
    }

    /** Off: a fling moves one item; on: a fling may pass several items before snapping. */
    public void setSlideOnFling(boolean result) {
        snapHelper.attachToRecyclerView(null);
        snapHelper = result ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void setSlideOnFlingThreshold(int threshold) {
        flingThreshold = threshold;
    }

    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyTransform();
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewHolder> void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<T> listener) {
        listeners.add((ScrollStateChangeListener<ViewHolder>) listener);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        int limitedX = Math.max(-flingThreshold, Math.min(flingThreshold, velocityX));
        return super.fling(limitedX, velocityY);
    }

    @Override
    public void scrollToPosition(int position) {
        currentItem = position;
        super.scrollToPosition(position);
        post(() -> {
            View view = layoutManager.findViewByPosition(position);
            if (view != null) {
                int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
                if (distance != null) scrollBy(distance[0], distance[1]);
            }
        });
    }

    @Override
    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                int width = Math.max(1, getWidth());
                return (float) itemTransitionTimeMillis / width;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    private void onStateChanged(int newState) {
        if (newState == SCROLL_STATE_IDLE) {
            View snapView = snapHelper.findSnapView(layoutManager);
            if (snapView != null) currentItem = getChildAdapterPosition(snapView);
        }
        if (newState == SCROLL_STATE_IDLE || lastState == SCROLL_STATE_IDLE) {
            ViewHolder holder = findViewHolderForAdapterPosition(currentItem);
            if (holder != null) {
                for (ScrollStateChangeListener<ViewHolder> listener : new ArrayList<>(listeners)) {
                    if (newState == SCROLL_STATE_IDLE) {
                        listener.onScrollEnd(holder, currentItem);
                    } else {
                        listener.onScrollStart(holder, currentItem);
                    }
                }
            }
        }
        lastState = newState;
    }

    private void onScrolledBy() {
        applyTransform();
        View current = layoutManager.findViewByPosition(currentItem);
        Adapter<?> adapter = getAdapter();
        if (current == null || adapter == null || current.getWidth() == 0) return;
        float offset = (centerOf(current) - getWidth() / 2f) / current.getWidth();
        float position = Math.max(-1f, Math.min(1f, -offset));
        int newItem = offset < 0 ? currentItem + 1 : currentItem - 1;
        newItem = Math.max(0, Math.min(adapter.getItemCount() - 1, newItem));
        ViewHolder currentHolder = findViewHolderForAdapterPosition(currentItem);
        ViewHolder newHolder = findViewHolderForAdapterPosition(newItem);
        for (ScrollStateChangeListener<ViewHolder> listener : new ArrayList<>(listeners)) {
            listener.onScroll(position, currentItem, newItem, currentHolder, newHolder);
        }
    }

    private void applyTransform() {
        if (itemTransformer == null) return;
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() == 0) continue;
            float position = (centerOf(child) - center) / child.getWidth();
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    private static float centerOf(View view) {
        return (view.getLeft() + view.getRight()) / 2f;
    }
}
