/*
 * Drives swipe-to-delete for list rows and positions a shared red background view under the row
 * being swiped. Swiping starts only toward START and only when the adapter allows it, and
 * long-press drag is disabled. Drawing resizes the background to the row, shows it while dX is
 * negative, and fades it out once the row is a full screen width away. A finished swipe is
 * forwarded to the adapter, and the background colour and icon are restored 500 ms later. The
 * flags swipeBgNeedsResize and animating keep the resize from repeating and keep the fade from
 * being overridden.
 */
package com.pelranex.shoppinglist;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dralanor.coffeeshop.util.screen.DimenUtils;
import com.pelranex.R;
import com.pelranex.shared.ItemTouchHelperAdapter;

import javax.annotation.Nonnull;

/**
 * An implementation of {@link ItemTouchHelper.Callback} that enables swipe-to-dismiss and draws
 * a delete background behind the swiped item. Dismissals are forwarded to an
 * {@link ItemTouchHelperAdapter}.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter adapter;
    private final View swipeBg;
    private final View ivDelete;
    /**
     * Starts true so that the first draw sizes the background, and it is reset whenever a row is
     * cleared, returns to rest or finishes fading.
     */
    private boolean swipeBgNeedsResize = true;
    /**
     * True while the fade-out runs, which stops the draw code from making the background visible
     * or hiding it during the fade.
     */
    private boolean animating;
    private boolean isMoving;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter, View swipeBg) {
        this.swipeBg = swipeBg;
        this.adapter = adapter;
        // The delete icon must be a child of swipeBg, and its colour and icon are set up
        // immediately.
        ivDelete = swipeBg.findViewById(R.id.iv_delete);
        setInitialState();
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Returning false leaves only swipes as gestures.
        return false;
    }

    @Override
    public int getMovementFlags(@Nonnull RecyclerView recyclerView,
                                @Nonnull RecyclerView.ViewHolder viewHolder) {
        // Rows the adapter marks as not swipeable get no drag or swipe flags.
        if (adapter.isSwipeDisabled(viewHolder)) {
            return makeMovementFlags(0, 0);
        }

        // Only START is allowed, which is a left swipe in a left-to-right layout, so dX is
        // negative while swiping.
        final int swipeFlags = ItemTouchHelper.START;
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(@Nonnull RecyclerView recyclerView,
                          @Nonnull RecyclerView.ViewHolder source,
                          @Nonnull RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void clearView(@Nonnull RecyclerView recyclerView, @Nonnull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (isMoving) {
            isMoving = false;
        }
        // The next row may have a different height, so the next draw resizes again.
        swipeBgNeedsResize = true;
    }

    @Override
    public void onSwiped(@Nonnull RecyclerView.ViewHolder viewHolder, int direction) {
        isMoving = false;
        adapter.onItemDismiss(viewHolder.getAdapterPosition(), direction);
        // Restores the colour and icon after 500 ms, the same length as the fade, and this also
        // clears animating.
        viewHolder.itemView.postDelayed(this::setInitialState, 500);
    }

    @Override
    public void onChildDraw(@Nonnull Canvas c, @Nonnull RecyclerView recyclerView,
                            @Nonnull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (swipeBgNeedsResize) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) swipeBg.getLayoutParams();
            // Fits the background to the row, 8 dp shorter than it. For example, a 200 px row on a
            // density-2 screen gives 200 - 16 = 184 px.
            params.height = viewHolder.itemView.getHeight() - DimenUtils.getDensityPixels(recyclerView.getContext(), 8);
            swipeBg.setLayoutParams(params);
            swipeBgNeedsResize = false;
        }

        // The background shows only for leftward movement, and a running fade is not made opaque
        // again.
        if (dX < 0) {
            swipeBg.setBackgroundColor(swipeBg.getContext().getResources().getColor(R.color.redSave));
            ivDelete.setVisibility(View.VISIBLE);
            if (!animating) {
                swipeBg.setAlpha(1.0f);
                swipeBg.setVisibility(View.VISIBLE);
            }
        }

        // At rest the background is hidden unless a fade is running, and it is sized again on the
        // next swipe.
        if (dX == 0) {
            if (!animating) {
                swipeBg.setVisibility(View.INVISIBLE);
            }
            swipeBgNeedsResize = true;
        }

        // The fade is triggered only when dX exactly equals minus the screen width, that is, when the
        // row is fully off screen.
        if (dX == -DimenUtils.getRealScreenWidth(swipeBg.getContext())) {
            if (!animating) {
                // The background fades to transparent over 500 ms, and the end action clears
                // animating and requests a new resize.
                swipeBg.animate()
                        .alpha(0f)
                        .withEndAction(() -> {
                            animating = false;
                            swipeBgNeedsResize = true;
                        })
                        .setDuration(500);
                animating = true;
            }
        }

        // Aligns the background with the row's top, offset by 4 dp plus the swipe_bg_top_margin
        // dimension, on every frame so it follows scrolling.
        swipeBg.setY(viewHolder.itemView.getTop() + DimenUtils.getDensityPixels(swipeBg.getContext(), 4)
                + swipeBg.getContext().getResources().getDimension(R.dimen.swipe_bg_top_margin));

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    private void setInitialState() {
        animating = false;
        // Resets the background to the red colour and shows the icon, but leaves alpha and
        // visibility as they are.
        swipeBg.setBackgroundColor(swipeBg.getContext().getResources().getColor(R.color.redSave));
        ivDelete.setVisibility(View.VISIBLE);
    }
}
