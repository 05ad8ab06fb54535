/*
 * Shows an order's details as one RecyclerView list: a banner row at position 0, the base
 * shopping-list adapter's rows shifted down by one, and a totals footer as the last row.
 * getItemCount, getItemViewType, getItemFromShoppingItemData and the first/last/alone checks all
 * apply this same one-row offset, so changing the header or footer counts means keeping them in
 * step. Product rows reuse the base adapter's holders but are restyled by position. The banner's
 * view model is watched so the list refreshes once its hidden state first changes, and the footer
 * is rebuilt from the order's totals and fee lines on each bind.
 */
package com.pelranex.order;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.AndroidScope;
import com.pelranex.R;
import com.pelranex.controller.viewdata.OrderDetailViewData;
import com.pelranex.databinding.OrderDetailsFooterBinding;
import com.pelranex.databinding.OrderHistoryCfc2VoilaBannerBinding;
import com.pelranex.shared.adapter.AbstractShoppingListItemAdapter;
import com.pelranex.viewmodel.voila.CFC2VoilaNavigationDelegate;
import com.pelranex.viewmodel.voila.CFC2VoilaOrderHistoryBannerViewModel;
import com.pelranex.viewmodel.voila.CFC2VoilaOrderHistoryBannerViewModelMeta;

import javax.annotation.Nonnull;

public class OrderDetailsAdapter extends AbstractShoppingListItemAdapter
{
    /**
     * Extra rows wrapped around the base adapter's items, one footer at the end and one banner at
     * the start; the index arithmetic below is built on these values.
     */
    private static final int NUMBER_OF_FOOTERS = 1;
    private static final int NUMBER_OF_VOILA_HEADERS = 1;

    // View type of a product row
    private static final int TYPE_PRODUCT = 0;
    /**
     * View type ids handled here must differ from any type the base adapter returns, because
     * onCreateViewHolder and onBindViewHolder test them before falling back to super.
     */
    private static final int TYPE_FOOTER = 20;
    private static final int ORDER_HISTORY_CFC2_VOILA_BANNER = R.layout.order_history_cfc2_voila_banner;

    private static final int TYPE_HEADER_VOILA_BANNER = 60;

    private final OrderDetailViewData orderDetailViewData;

    private final ViewModelComponentFactory viewModelComponentFactory;

    private final CFC2VoilaNavigationDelegate cfc2VoilaNavigationDelegate;

    /**
     * Used only to post the full refresh when the banner's hidden state changes.
     */
    private final RecyclerView recyclerView;

    public OrderDetailsAdapter(RecyclerView recyclerView,
                               OrderDetailViewData orderDetailViewData,
                               Listener listener,
                               Context context,
                               ViewModelComponentFactory viewModelComponentFactory,
                               CFC2VoilaNavigationDelegate cfc2VoilaNavigationDelegate)
    {
        // The base adapter receives the order's item groups; injection through the application
        // scope runs last, after the final fields are assigned.
        super(orderDetailViewData.getShoppingListItemGroups(), listener, context);
        this.recyclerView = recyclerView;
        this.orderDetailViewData = orderDetailViewData;
        this.viewModelComponentFactory = viewModelComponentFactory;
        this.cfc2VoilaNavigationDelegate = cfc2VoilaNavigationDelegate;
        AndroidScope.get().inject(this);
    }

    /**
     * Replaces the base adapter's product row layout with the cardless detail layout.
     */
    @Override
    public int getProductLayout()
    {
        return (R.layout.item_shopping_list_detail_product_cardless);
    }

    @Nonnull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@Nonnull ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder view;
        if (viewType == TYPE_FOOTER)
        {
            // Inflates the footer's data-binding layout without attaching it, since RecyclerView
            // attaches a holder's root view itself.
            OrderDetailsFooterBinding orderHistoryCfcVoilaBannerBinding =
                    OrderDetailsFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            view = new FooterViewHolder(orderHistoryCfcVoilaBannerBinding);
        }
        else if (viewType == TYPE_PRODUCT)
        {
            view = buildProductViewHolder(parent, viewType);
        }
        else if (viewType == TYPE_HEADER_VOILA_BANNER)
        {
            view = buildCFC2VoilaOrderBannerViewHolder(parent);
        }
        else
        {
            view = super.onCreateViewHolder(parent, viewType);
        }
        return view;
    }

    @Nonnull
    private ProductViewHolder buildProductViewHolder(ViewGroup parent, int viewType)
    {
        // Casts super's holder for this type and clears the item-count background, so the base
        // adapter must build a ProductViewHolder for TYPE_PRODUCT.
        ProductViewHolder productViewHolder = (ProductViewHolder) super.onCreateViewHolder(parent, viewType);
        productViewHolder.itemCount.setBackground(null);
        return productViewHolder;
    }

    @Nonnull
    private CFC2VoilaOrderBannerViewHolder buildCFC2VoilaOrderBannerViewHolder(ViewGroup parent)
    {
        CFC2VoilaOrderHistoryBannerViewModel
                bannerViewModel = buildVoilaOrderBannerViewModel();

        CFC2VoilaOrderBannerViewHolder orderHistoryBanner =
                new CFC2VoilaOrderBannerViewHolder((OrderHistoryCfc2VoilaBannerBinding) inflateWithDataBinding(parent,
                                                                                                               ORDER_HISTORY_CFC2_VOILA_BANNER),
                                                   bannerViewModel);

        // Captures the current hidden state, then waits for the first emitted value that differs
        // from it; that single change triggers a full refresh, so the banner row is rebound and
        // resized by bindVisibilityInRecyclerView. Later changes are not watched, since first()
        // ends the stream after one value. The refresh is posted to the RecyclerView so
        // notifyDataSetChanged runs in a later message rather than inside the emission, which may
        // arrive while the list is laying out.
        Boolean initialValueIsBeingHidden = bannerViewModel.isHidden();
        bannerViewModel.observeOne(CFC2VoilaOrderHistoryBannerViewModelMeta.isHidden)
                .filter(isBeingHidden -> isBeingHidden != initialValueIsBeingHidden)
                .first()
                .subscribe(new SCRATCHSubscriptionManager(),
                           isBeingHidden -> recyclerView.post(() -> notifyDataSetChanged()));

        return orderHistoryBanner;
    }

    /**
     * Inflates any data-binding layout against the parent without attaching it; callers cast the
     * result to the binding class of that layout.
     */
    private ViewDataBinding inflateWithDataBinding(ViewGroup parent, int layoutId)
    {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(@Nonnull RecyclerView.ViewHolder holder, int position)
    {
        if (getItemViewType(position) == TYPE_FOOTER)
        {
            bindFooterViewHolderToData((FooterViewHolder) holder);
        }
        else if (getItemViewType(position) == TYPE_PRODUCT)
        {
            // Runs the base bind first so the text style, quantity background and row background
            // set below are applied last.
            super.onBindViewHolder(holder, position);
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            productViewHolder.itemCount.setTextColor(ContextCompat.getColor(context, R.color.onBackground));
            // The single-argument setTextSize is in scaled pixels (sp).
            productViewHolder.itemCount.setTextSize(20);
            productViewHolder.quantityButtonBackground.setImageDrawable(ContextCompat.getDrawable(context, R.color.white));
            // cartAdditions can be null, so it is hidden only when present.
            if (productViewHolder.cartAdditions != null)
            {
                productViewHolder.cartAdditions.setVisibility(View.GONE);
            }
            // A product row gets top corners rounded when it is first after the banner, bottom
            // corners rounded (and its separator hidden) when it is last before the footer, and
            // plain otherwise; a lone product overrides this to fully rounded. Example: with 3
            // base rows getItemCount is 5, so position 1 is top-rounded, 2 plain and 3
            // bottom-rounded; with 1 base row getItemCount is 3 and position 1 is fully rounded.
            Drawable backgroundDrawable;
            if (isItemLastInList(position))
            {
                productViewHolder.separator.setVisibility(View.GONE);
                backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.background_white_bottom_rounded);
            }
            else
            {
                backgroundDrawable = isItemFirstInList(position)
                        ? ContextCompat.getDrawable(context, R.drawable.background_white_top_rounded)
                        : ContextCompat.getDrawable(context, R.drawable.background_white_rectangle);

            }
            backgroundDrawable = isItemAloneInList()
                    ? ContextCompat.getDrawable(context, R.drawable.background_white_rounded)
                    : backgroundDrawable;
            productViewHolder.itemView.setBackground(backgroundDrawable);
        }
        else if (getItemViewType(position) == TYPE_HEADER_VOILA_BANNER)
        {
            ((CFC2VoilaOrderBannerViewHolder) holder).bind();
        }
        else
        {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Fills the footer from the order data; removing old fee rows first matters because a recycled
     * footer holder may still hold rows from an earlier bind, which would otherwise be shown
     * twice.
     */
    private void bindFooterViewHolderToData(FooterViewHolder footerViewHolder)
    {
        footerViewHolder.binding.orderDetailsFooterTotal.setText(orderDetailViewData.getTotal());
        footerViewHolder.binding.orderDetailsFooterSubTotal.setText(orderDetailViewData.getSubTotal());
        footerViewHolder.binding.orderDetailsFooterAdditionalFeesContainer.removeAllViews();
        // One row is inflated per fee line, its label and value set, and then added to the
        // container by hand.
        for (OrderDetailViewData.FeeLineViewData feeLineViewData : orderDetailViewData.getFeeList())
        {
            View additionalFeeRow = LayoutInflater.from(footerViewHolder.itemView.getContext()).inflate(
                    R.layout.order_details_footer_additional_fee_row,
                    footerViewHolder.binding.orderDetailsFooterAdditionalFeesContainer,
                    false);
            TextView additionalFeeLabel = additionalFeeRow.findViewById(R.id.order_details_footer_additional_fee_label);
            TextView additionalFeeValue = additionalFeeRow.findViewById(R.id.order_details_footer_additional_fee_value);
            additionalFeeLabel.setText(feeLineViewData.getLabel());
            additionalFeeValue.setText(feeLineViewData.getValue());

            footerViewHolder.binding.orderDetailsFooterAdditionalFeesContainer.addView(additionalFeeRow);
        }

        // With no fee lines the whole additional-fees card is hidden.
        if (footerViewHolder.binding.orderDetailsFooterAdditionalFeesContainer.getChildCount() == 0)
        {
            footerViewHolder.binding.cvAdditionalFeesContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public ShoppingListItemWrapper getItemFromShoppingItemData(int adapterPosition)
    {
        // Maps an adapter position to the base adapter's index by removing the banner row, so
        // adapter position 3 becomes 2; position 0 is passed through unchanged rather than
        // becoming -1.
        int position = adapterPosition > 0 ? adapterPosition - NUMBER_OF_VOILA_HEADERS : adapterPosition;
        return super.getItemFromShoppingItemData(position);
    }

    /**
     * Holds the banner binding and the view model built with it; the view model lives as long as
     * the holder, so every rebind reuses the same one.
     */
    public static class CFC2VoilaOrderBannerViewHolder extends RecyclerView.ViewHolder
    {
        private final OrderHistoryCfc2VoilaBannerBinding binding;
        private final CFC2VoilaOrderHistoryBannerViewModel viewModel;

        public CFC2VoilaOrderBannerViewHolder(OrderHistoryCfc2VoilaBannerBinding binding,
                                              CFC2VoilaOrderHistoryBannerViewModel viewModel)
        {
            super(binding.getRoot());
            this.binding = binding;
            this.viewModel = viewModel;
        }

        /**
         * Binds the view model to the layout and then sizes the row from its current hidden state;
         * it runs on each bind of position 0, including the one after the posted refresh.
         */
        public void bind()
        {
            binding.setViewModel(viewModel);
            bindVisibilityInRecyclerView(viewModel);
        }

        /**
         * Hiding sets the row GONE and also collapses it to zero height with no padding so it
         * takes no space in the list; showing restores wrap-content height, full width and a
         * 3-pixel bottom padding. setLayoutParams at the end applies the changed params.
         */
        private void bindVisibilityInRecyclerView(CFC2VoilaOrderHistoryBannerViewModel viewModel)
        {
            itemView.setVisibility(viewModel.isHidden() ? View.GONE : View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (viewModel.isHidden())
            {
                layoutParams.height = 0;
                itemView.setPadding(0, 0, 0, 0);
            }
            else
            {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setPadding(0, 0, 0, 3);
            }
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Creates the banner view model from the factory with a context built from this order's data,
     * then attaches the navigation delegate before the holder gets it.
     */
    private CFC2VoilaOrderHistoryBannerViewModel buildVoilaOrderBannerViewModel()
    {
        CFC2VoilaOrderHistoryBannerViewModel orderHistoryBannerViewModel =
                viewModelComponentFactory.create(
                        CFC2VoilaOrderHistoryBannerViewModel.class,
                        CFC2VoilaOrderHistoryBannerViewModel.Context.orderDetailViewData(orderDetailViewData));

        orderHistoryBannerViewModel.setNavigationDelegate(cfc2VoilaNavigationDelegate);
        return orderHistoryBannerViewModel;
    }

    /**
     * True for the last row before the footer: with getItemCount 5 that is position 3.
     */
    private boolean isItemLastInList(int position)
    {
        return (getItemCount() - NUMBER_OF_FOOTERS - 1) == position;
    }

    /**
     * True when at most one base row exists: a getItemCount of 3 or less means 0 or 1 base rows.
     */
    private boolean isItemAloneInList()
    {
        return (getItemCount() <= NUMBER_OF_VOILA_HEADERS + NUMBER_OF_FOOTERS + 1);
    }

    public OrderDetailViewData getData()
    {
        return orderDetailViewData;
    }

    @Override
    public int getItemCount()
    {
        // Adds the banner and footer rows to the base count, so 3 base rows give 5.
        return super.getItemCount() + NUMBER_OF_FOOTERS + NUMBER_OF_VOILA_HEADERS;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Position 0 is the banner and position getItemCount()-1 the footer; any other position is
        // asked of the base adapter shifted back by one, so adapter position 1 is base position 0.
        return position == 0
                ? TYPE_HEADER_VOILA_BANNER
                : position == getItemCount() - NUMBER_OF_FOOTERS
                        ? TYPE_FOOTER
                        : super.getItemViewType(position - NUMBER_OF_VOILA_HEADERS);
    }

    private boolean isItemFirstInList(int position)
    {
        // The first product row sits just after the banner, at position 1.
        return position == NUMBER_OF_VOILA_HEADERS;
    }

    /**
     * Keeps the footer binding in a package-visible field so the adapter can fill it directly.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder
    {
        OrderDetailsFooterBinding binding;

        public FooterViewHolder(OrderDetailsFooterBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
