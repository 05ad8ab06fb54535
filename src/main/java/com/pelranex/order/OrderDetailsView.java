/*
 * A vertical layout that inflates its order-details binding when XML inflation finishes. It
 * exposes the toolbar and shows or hides a warning header that states the revised price, plus a
 * start time for non-delivery orders. It also shows or hides a loading indicator and installs a
 * list adapter only when the adapter's data differs from what is already shown. The binding is
 * null until onFinishInflate runs, so every other method depends on that call having happened
 * first.
 */
package com.pelranex.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.R;
import com.pelranex.controller.viewdata.OrderDetailViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.databinding.ViewOrderDetailsBinding;
import com.pelranex.shared.TintHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class OrderDetailsView extends LinearLayout {
    /**
     * The English pattern gives 12-hour time with an AM/PM marker, which formatTime lowercases,
     * for example 2:30 PM becomes "2:30pm". The French pattern gives 24-hour time, for example
     * "14:30". Both formatters are static, so all instances share them.
     */
    private static final SimpleDateFormat headerDateFormatEn = new SimpleDateFormat("h:mma", Locale.getDefault());
    private static final SimpleDateFormat headerDateFormatFr = new SimpleDateFormat("H:mm", Locale.getDefault());

    ViewOrderDetailsBinding binding;

    public OrderDetailsView(Context context) {
        super(context);
    }

    public OrderDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(LinearLayout.VERTICAL);

        // The binding is attached to this layout; it must exist before the recycler view can get
        // its layout manager below.
        binding = ViewOrderDetailsBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.orderDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public Toolbar getToolbar() {
        return binding.orderDetailsToolbar;
    }

    public void populateHeader(OrderDetailViewData orderDetailViewData, OrderInfo orderInfo, LocalizedStringSource localizedStringSource) {
        binding.orderDetailsHeader.setVisibility(VISIBLE);
        TintHelper.addTintedCompoundDrawables(binding.orderDetailsHeader, R.color.yellowWarning, R.drawable.icn_warning, 0, 0, 0);

        String headerText;
        // A delivery header gets only the revised price; every other type also gets the formatted
        // start of the time slot.
        if (orderDetailViewData.getType() == OrderDetailViewData.Type.delivery) {
            headerText = localizedStringSource.get(LocalizedString.ORDER_DETAILS_HEADER_DELIVERY, orderInfo.getRevisedPrice());
        } else {
            headerText = localizedStringSource.get(LocalizedString.ORDER_DETAILS_HEADER_PICKUP, orderInfo.getRevisedPrice(), formatTime(orderInfo));
        }

        binding.orderDetailsHeader.setText(headerText);
    }

    public void clearHeader() {
        binding.orderDetailsHeader.setVisibility(GONE);
    }

    private String formatTime(OrderInfo orderInfo) {
        // The language is read on each call rather than when the formatters were built, and "FR"
        // matches as well as "fr".
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("fr")) {
            return headerDateFormatFr.format(orderInfo.getTimeSlotStart());
        } else {
            return headerDateFormatEn.format(orderInfo.getTimeSlotStart()).toLowerCase();
        }
    }

    public void showDelayedLoadingIndicator() {
        binding.loadingIndicator.show();
    }

    public void hideLoadingIndicator() {
        binding.loadingIndicator.hide();
    }

    public void setAdapter(OrderDetailsAdapter adapter) {
        // The adapter is replaced only when none is set or when the data differs by equals, so an
        // identical reload keeps the current adapter. The cast assumes any existing adapter is an
        // OrderDetailsAdapter.
        if (binding.orderDetailsRecyclerView.getAdapter() == null || !((OrderDetailsAdapter) binding.orderDetailsRecyclerView.getAdapter()).getData().equals((adapter).getData())) {
            binding.orderDetailsRecyclerView.setAdapter(adapter);
        }
    }
}
