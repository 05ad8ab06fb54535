/*
 * Flattens named order groups into one list of alternating entries, each header followed by its
 * group. A header entry carries a group name and renders as capitalized text. A group entry
 * carries a list of orders that a nested OrderHistoryAdapter renders in its own vertical
 * RecyclerView. addItems appends new groups or merges orders into an existing group with the same
 * name, and clear empties everything. The view type of each position is derived from whether its
 * entry has a group name, and tap events are passed down to each nested adapter.
 */
package com.pelranex.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.R;
import com.pelranex.controller.viewdata.OrderGroupViewData;
import com.pelranex.controller.viewdata.OrderViewData;
import com.pelranex.databinding.OrderHistoryGroupCardRowBinding;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class OrderHistoryGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GROUP = 1;

    /**
     * addItems keeps the invariant that each header at index j is followed by its group entry at
     * j+1.
     */
    private final List<DataHolder> data = new ArrayList<>();
    private OrderHistoryListener orderHistoryListener;

    public OrderHistoryGroupAdapter() {
    }

    public void setOrderHistoryListener(OrderHistoryListener orderHistoryListener) {
        this.orderHistoryListener = orderHistoryListener;
    }

    @Nonnull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_history_group_header_row, parent, false));
        } else {
            GroupViewHolder groupViewHolder = new GroupViewHolder(OrderHistoryGroupCardRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            // The nested list gets its layout manager once, at creation; its adapter is set at
            // bind time.
            groupViewHolder.binding.orderHistoryGroupRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));

            return groupViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@Nonnull RecyclerView.ViewHolder holder, int position) {
        DataHolder item = data.get(position);

        if (getItemViewType(position) == TYPE_HEADER) {
            ((HeaderViewHolder) holder).text.setText(SCRATCHStringUtils.capitalize(item.groupName));
        } else {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            // A fresh nested adapter is built on every bind around the entry's list, so it
            // reflects orders merged into that list and the current listener.
            OrderHistoryAdapter adapter = new OrderHistoryAdapter(item.data);
            adapter.setOrderHistoryListener(orderHistoryListener);

            groupViewHolder.binding.orderHistoryGroupRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided only by whether groupName is set, matching which DataHolder
        // constructor built the entry.
        if (data.get(position).groupName != null) {
            return TYPE_HEADER;
        } else {
            return TYPE_GROUP;
        }
    }

    /**
     * Example: with entries [header "march", group of 2] and input [{march, 1 order}, {april, 3
     * orders}], the march order is appended to the existing group, making 3, and april adds a new
     * header and group, giving 4 entries.
     */
    public void addItems(List<OrderGroupViewData> dataList) {
        nextGroup:
        for (int i = 0; i < dataList.size(); i++) {
            OrderGroupViewData orderGroupViewData = dataList.get(i);

            // An existing group with the same name receives the orders instead of a new header
            for (int j = 0; j < data.size(); j++) {
                DataHolder header = data.get(j);

                if (header.groupName != null && header.groupName.equals(orderGroupViewData.getGroupName())) {
                    // The matching header's following entry is its group, per the pairing
                    // invariant, and it receives the incoming orders in place.
                    if (data.get(j + 1) != null) {
                        data.get(j + 1).data.addAll(orderGroupViewData.getOrderViewDataList());
                        // The jump skips the rest of this input group's handling, so no duplicate
                        // header is added.
                        continue nextGroup;
                    }
                }
            }

            DataHolder headerDataHolder = new DataHolder(orderGroupViewData.getGroupName());

            data.add(headerDataHolder);
            data.add(new DataHolder(orderGroupViewData.getOrderViewDataList()));
        }

        // A full refresh is used because merging can change existing entries as well as append new
        // ones.
        notifyDataSetChanged();
    }


    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Exactly one field is set, depending on the constructor used: groupName for a header, data
     * for a group.
     */
    private static class DataHolder {
        String groupName;
        List<OrderViewData> data;

        public DataHolder(String groupName) {
            this.groupName = groupName;
        }

        public DataHolder(List<OrderViewData> data) {
            this.data = data;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            // The header layout's root must itself be a TextView, or this cast fails.
            this.text = (TextView) itemView;
        }
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        private final OrderHistoryGroupCardRowBinding binding;

        public GroupViewHolder(OrderHistoryGroupCardRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
