/*
 * RecyclerView adapter that forwards every callback to a wrapped adapter and relays that adapter's
 * change notifications. The constructor copies the stable-ids flag and registers a
 * ForwardingDataSetObserver on the wrapped adapter. Each change the inner adapter reports is
 * re-notified on this wrapper with the same positions and counts, and moves are accepted only one
 * item at a time.
 */
package com.dralanor.coffeeshop.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class WrapperRecyclerAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter {

    private final T adapter;

    public WrapperRecyclerAdapter(T adapter) {
        // Set in the constructor because RecyclerView.Adapter refuses to change this flag once
        // observers are registered on it. It is copied once, so later changes on the wrapped
        // adapter are not followed.
        super.setHasStableIds(adapter.hasStableIds());
        this.adapter = adapter;
        // Without this observer, changes announced by the wrapped adapter would not reach the
        // RecyclerView attached to this wrapper.
        this.adapter.registerAdapterDataObserver(new ForwardingDataSetObserver());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unchecked because the raw wrapped adapter's holder type is unknown here; the holder came
        // from the wrapped onCreateViewHolder, so the types agree.
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        adapter.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        adapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        adapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    /**
     * Returns the same instance given to the constructor.
     */
    public T getWrappedAdapter() {
        return adapter;
    }

    /**
     * Inner (non-static) class, so each notify call lands on the enclosing wrapper.
     */
    private class ForwardingDataSetObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // notifyItemMoved moves exactly one item, so a range move of any other count cannot be
            // relayed and throws instead; a single notifyItemMoved on the wrapped adapter arrives
            // here with count 1.
            if (itemCount != 1) {
                throw new IllegalStateException("itemCount should be always 1  (actual: " + itemCount + ")");
            }
            notifyItemMoved(fromPosition, toPosition);
        }
    }
}
