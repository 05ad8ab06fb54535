package com.pelranex.mealplanner;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gets the swiped row's adapter position and its view holder, with one method for each direction.
 */
public interface SwipeCallback {
    void swipeLeftCallback(int position, RecyclerView.ViewHolder viewHolder);

    void swipeRightCallback(int position, RecyclerView.ViewHolder viewHolder);
}
