/*
 * Shows a flat list of orders, binding each OrderViewData's date, location label, location, item
 * count, price and store name into a row. Row taps are reported to an optional
 * OrderHistoryListener. The list is kept as passed in and read directly by getItemCount and
 * onBindViewHolder.
 */
package com.pelranex.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.controller.viewdata.OrderViewData;
import com.pelranex.databinding.OrderHistoryRowBinding;

import java.util.List;

import javax.annotation.Nonnull;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.OrderViewHolder> {
    private final List<OrderViewData> data;
    /**
     * May stay null, in which case taps are ignored.
     */
    private OrderHistoryListener orderHistoryListener;

    public OrderHistoryAdapter(List<OrderViewData> data) {
        this.data = data;
    }

    public void setOrderHistoryListener(OrderHistoryListener orderHistoryListener) {
        this.orderHistoryListener = orderHistoryListener;
    }

    @Nonnull
    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderHistoryRowBinding binding = OrderHistoryRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        final OrderViewHolder holder = new OrderViewHolder(binding);

        // The listener is attached once per holder, and the position is looked up at click time,
        // so a recycled holder reports the order it currently shows.
        holder.binding.getRoot().setOnClickListener(view -> {
            // getAdapterPosition can be NO_POSITION (-1) during layout changes, which would make
            // get throw, so such a click is ignored.
            int position = holder.getAdapterPosition();
            if (orderHistoryListener != null && position != RecyclerView.NO_POSITION) {
                orderHistoryListener.onOrderClicked(data.get(position));
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        OrderViewData orderViewData = data.get(position);

        holder.binding.orderHistoryRowDate.setText(orderViewData.getDate());
        holder.binding.orderHistoryRowLocationLabel.setText(orderViewData.getLocationLabel());
        holder.binding.orderHistoryRowLocation.setText(orderViewData.getLocation());
        // The count is converted to a String because passing an int to setText would be treated as
        // a resource id.
        holder.binding.orderHistoryRowItemCount.setText(String.valueOf(orderViewData.getItemCount()));
        holder.binding.orderHistoryRowPrice.setText(orderViewData.getPrice());
        holder.binding.orderHistoryStoreName.setText(orderViewData.getStoreName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        OrderHistoryRowBinding binding;

        public OrderViewHolder(OrderHistoryRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
