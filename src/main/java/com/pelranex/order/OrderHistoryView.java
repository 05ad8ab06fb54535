/*
 * A vertical layout that hosts the order history list. It inflates its binding when XML inflation
 * finishes and shows either the list or an empty-state message depending on setHasData. It hides
 * the whole list container when setIsLoggedIn is false and forwards endless-scroll page requests
 * to an optional listener. The binding is null until onFinishInflate runs.
 */
package com.pelranex.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelranex.R;
import com.pelranex.databinding.ViewOrderHistoryBinding;
import com.pelranex.search.EndlessRecyclerOnScrollListener;
import com.pelranex.shared.TintHelper;

public class OrderHistoryView extends LinearLayout {
    ViewOrderHistoryBinding binding;
    private OrderHistoryViewListener orderHistoryViewListener;

    public OrderHistoryView(Context context) {
        super(context);
    }

    public OrderHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderHistoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OrderHistoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        binding = ViewOrderHistoryBinding.inflate(LayoutInflater.from(getContext()), this, true);

        setOrientation(LinearLayout.VERTICAL);

        setBackgroundColor(getResources().getColor(R.color.background));

        // The layout manager must be set before the scroll listener below is created, because that
        // listener is handed getLayoutManager.
        binding.orderHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The empty-state text gets a drawable tinted with the empty-view text color.
        TintHelper.addTintedCompoundDrawables(binding.orderHistoryNoResults, R.color.orderEmptyViewText, 0, R.drawable.img_empty_list, 0, 0);

        binding.orderHistoryRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(binding.orderHistoryRecyclerView.getLayoutManager(), 20) {
            @Override
            public void onLoadMore(int page) {
                // When no listener is registered, page requests are dropped rather than queued.
                if (orderHistoryViewListener != null) {
                    orderHistoryViewListener.onLoadMore(page);
                }
            }
        });
    }

    public void setOrderHistoryViewListener(OrderHistoryViewListener orderHistoryViewListener) {
        this.orderHistoryViewListener = orderHistoryViewListener;
    }

    public Toolbar getToolbar() {
        return binding.orderHistoryToolbar;
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        // Hiding the container hides both the list and the empty-state view, whatever setHasData
        // last chose.
        binding.orderHistoryRecyclerViewContainer.setVisibility(isLoggedIn ? VISIBLE : GONE);
    }

    /**
     * Exactly one of the empty-state message and the list is visible after this call.
     */
    public void setHasData(boolean hasData) {
        binding.orderHistoryNoResults.setVisibility(hasData ? GONE : VISIBLE);
        binding.orderHistoryRecyclerView.setVisibility(hasData ? VISIBLE : GONE);
    }

    public void setAdapter(OrderHistoryGroupAdapter orderHistoryGroupAdapter) {
        // Unlike OrderDetailsView, the adapter is replaced on every call, without comparing data.
        binding.orderHistoryRecyclerView.setAdapter(orderHistoryGroupAdapter);
    }

    public interface OrderHistoryViewListener {
        void onLoadMore(int page);
    }
}
