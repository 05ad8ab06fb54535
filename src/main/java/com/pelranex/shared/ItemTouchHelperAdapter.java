/*
 * Contract for a RecyclerView adapter to block swipes per row and receive dismissed positions.
 */
package com.pelranex.shared;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperAdapter
{
	boolean isSwipeDisabled(RecyclerView.ViewHolder viewHolder);
	void onItemDismiss(int position, int swipeDirection);
}
