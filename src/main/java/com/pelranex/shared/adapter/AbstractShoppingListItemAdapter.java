/*
 * Turns a list of grouped shopping-list items into a single flat list of rows and shows them in a
 * RecyclerView. Each group adds an optional category header row, an optional warning row and then
 * one row per item. onBindViewHolder dispatches by row type. Product rows are styled as checked or
 * unchecked, and left or start swipes are reported to the Listener. setData compares the old and
 * new flat lists to send per-row notifications instead of a full refresh when it can. stringSource
 * is shared state filled by the companion injector and must be set before a checked product row is
 * bound.
 */
package com.pelranex.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.coffeeshop.util.StringUtil;
import com.dralanor.scratch.viewmodel.android.BindingAdapters;
import com.pelranex.R;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListItemGroupViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.shared.ImageHelper;
import com.pelranex.shared.ItemTouchHelperAdapter;
import com.pelranex.shared.PriceUtil;
import com.pelranex.shared.views.CommentEditText;
import com.pelranex.shared.views.StrikedTextView;
import com.pelranex.util.ProductCategoryImageHelper;
import com.pelranex.util.productCategories.ProductCategoryImageMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Subclasses can swap the product card through getProductLayout. ItemTouchHelperAdapter links
 * swipe handling to isSwipeDisabled and onItemDismiss.
 */
public abstract class AbstractShoppingListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Package-private so the injector in this package can assign it. It stays null until injection
     * and is read only when binding a checked product.
     */
    LocalizedStringSource stringSource;

    /**
     * Flat row list built by unwrapGroups, and null when constructed with null groups. Positions
     * passed to every lookup index straight into this list.
     */
    protected List<ShoppingListItemWrapper> data;
    public Context context;

    protected static final int TYPE_PRODUCT = 0;
    protected static final int TYPE_CATEGORY_HEADER = 2;
    protected static final int TYPE_WARNING = 3;


    public AbstractShoppingListItemAdapter(List<ShoppingListItemGroupViewData> data, Listener listener, Context context) {
        // The groups are flattened once here. Later changes go through setData, which flattens
        // again.
        this.data = unwrapGroups(data);
        this.listener = listener;
        this.context = context;
    }

    @Nonnull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_PRODUCT) {
            View v = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    getProductLayout(),
                    parent,
                    false).getRoot();
            final ProductViewHolder productHolder = new ProductViewHolder(v);
            holder = productHolder;
            holder.itemView.setOnClickListener(view -> {
                // The position is read when the click happens, not when the holder is created,
                // because holders are recycled across rows. It is NO_POSITION while the row is
                // being removed or a layout is pending, and the click is then ignored.
                if (listener != null && productHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onShoppingListItemViewDataClicked(
                            getItemFromShoppingItemData(productHolder.getAdapterPosition()).shoppingListItemViewData,
                            productHolder.image);
                }
            });
        } else if (viewType == TYPE_CATEGORY_HEADER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_shopping_list_detail_product_category_header, parent, false);
            holder = new CategoryHeaderViewHolder(v);
        } else if (viewType == TYPE_WARNING) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_shopping_list_detail_warning, parent, false);
            holder = new WarningViewHolder(v);
        } else {
            // Only the three TYPE_ constants reach here from getItemViewType, so any other value
            // points to a subclass returning its own type.
            throw new IllegalStateException("Unknown type " + viewType);
        }
        return holder;

    }

    @Override
    public boolean isSwipeDisabled(RecyclerView.ViewHolder viewHolder) {
        // Category headers and warnings refuse swipes; only product rows can be swiped away.
        return viewHolder instanceof CategoryHeaderViewHolder || viewHolder instanceof WarningViewHolder;
    }

    /**
     * Product layout used by onCreateViewHolder. Subclasses override it, and views missing from
     * their layout come back null in ProductViewHolder.
     */
    public int getProductLayout() {
        return R.layout.item_shopping_cart_detail_product_card;
    }

    @Override
    public void onBindViewHolder(@Nonnull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the row, so the holder cast in each bind method matches what
        // onCreateViewHolder built for the same type.
        int type = this.getItemViewType(position);
        switch (type) {
            case TYPE_PRODUCT:
                bindProduct(holder, position);
                break;
            case TYPE_CATEGORY_HEADER:
                bindCategoryHeader(holder, position);
                break;
            case TYPE_WARNING:
                bindWarning(holder, position);
                break;
        }
    }

    private void bindProduct(RecyclerView.ViewHolder holder, int position) {
        ShoppingListItemWrapper wrapper = getItemFromShoppingItemData(position);
        ShoppingListItemViewData data = wrapper.shoppingListItemViewData;
        ProductViewData viewData = data.getProductViewData();
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        // Shows the small placeholder drawable until the product's small image loads, or instead
        // of it.
        ImageHelper.loadImage(viewData.getSmallImageUrl(), R.drawable.icn_placeholder_photo_small, productViewHolder.image,
                productViewHolder.image.getContext());

        productViewHolder.name.setText(viewData.getAlternateFullDisplayName());
        productViewHolder.format.setText(viewData.getSize());

        productViewHolder.itemCount.setText(String.valueOf(data.getProductViewData().getItemCount()));

        // Both branches reset every styled view, because a recycled holder may still carry the
        // alpha, text or enabled state of the last row it showed.
        if (data.isChecked()) {
            updateProductChecked(productViewHolder);
        } else {
            updateProductUnchecked(productViewHolder, viewData);
        }

        // The price views are nullable because some product layouts omit them. PriceUtil receives
        // both the plain and the struck-through view.
        if (productViewHolder.price != null) {
            PriceUtil.INSTANCE.populatePriceTextViewWithPrice(productViewHolder.price, productViewHolder.priceStriked, viewData);
        }
        if (productViewHolder.subtotal != null) {
            PriceUtil.INSTANCE.populateSubtotalTextViewWithPrice(productViewHolder.subtotal, productViewHolder.subtotalStriked, viewData);
        }
        // The elevation depends on the checked flag and is set on every bind for the same
        // recycling reason.
        setElevation(data, productViewHolder.itemView);
    }

    private void bindCategoryHeader(RecyclerView.ViewHolder holder, int position) {
        CategoryHeaderViewHolder headerHolder = (CategoryHeaderViewHolder) holder;
        // The height is forced back to WRAP_CONTENT on each bind, so the header sizes to its text
        // whatever height this recycled view had before.
        ViewGroup.LayoutParams layoutParams = headerHolder.headerRoot.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        headerHolder.headerRoot.setLayoutParams(layoutParams);
        headerHolder.text.setText(getItemFromShoppingItemData(position).headerName);
        // The header's category id is mapped to a category key, and that key is then mapped to a
        // drawable resource.
        headerHolder.image.setImageResource(ProductCategoryImageHelper.Companion.getCategoryImage(ProductCategoryImageMapper.getCategoryImage(getItemFromShoppingItemData(position).headerId)));
    }

    private void bindWarning(RecyclerView.ViewHolder holder, int position) {
        WarningViewHolder warningViewHolder = (WarningViewHolder) holder;
        warningViewHolder.text.setText(getItemFromShoppingItemData(position).getWarning());
        // The warning icon goes through the shared binding adapter, not a direct setImageResource
        // call.
        BindingAdapters.bindImageResource(warningViewHolder.image, getItemFromShoppingItemData(position).getWarningIcon());
    }

    private void updateProductChecked(ProductViewHolder holder) {
        if (holder.ivDone != null) {
            holder.ivDone.setVisibility(View.VISIBLE);
            // The checkmark is made visible first and then faded in with an animation.
            holder.ivDone.animate().alpha(1);
        }

        // A checked row fades its product details to 40% opacity. Its brand line is replaced by a
        // localized "checked" label in the checked colour.
        setProductCellAlpha(holder, 0.4f);
        holder.brandName.setText(stringSource.get(LocalizedString.SHOPPING_LIST_ITEM_CHECKED));
        holder.brandName.setTextColor(ContextCompat.getColor(context, R.color.listItemChecked));
        setViewAlphaAndEnabled(holder.substitutionOption, 0.4f, false);
        setViewAlpha(holder.commentLabel, 0.4f);
        setViewAlphaAndEnabled(holder.comment, 0.4f, false);
    }

    private void updateProductUnchecked(ProductViewHolder holder, ProductViewData product) {
        if (holder.ivDone != null) {
            // Alpha is reset to 0 at once, with no animation, so a later check can fade the
            // checkmark in from zero again.
            holder.ivDone.setAlpha(0);
            holder.ivDone.setVisibility(View.INVISIBLE);
        }

        setProductCellAlpha(holder, 1f);
        holder.brandName.setText(product.getBrandName());
        holder.brandName.setTextColor(ContextCompat.getColor(context, R.color.productCellBrand));
        setViewAlphaAndEnabled(holder.substitutionOption, 1f, true);
        setViewAlpha(holder.commentLabel, 1f);
        setViewAlphaAndEnabled(holder.comment, 1f, true);
    }

    private void setProductCellAlpha(ProductViewHolder holder, float alpha) {
        setViewAlpha(holder.quantityButton, alpha);
        setViewAlpha(holder.image, alpha);
        setViewAlpha(holder.name, alpha);
        setViewAlpha(holder.format, alpha);
        setViewAlpha(holder.priceLabel, alpha);
        setViewAlpha(holder.price, alpha);
        setViewAlpha(holder.subtotalLabel, alpha);
        setViewAlpha(holder.subtotal, alpha);
        setViewAlpha(holder.priceStriked, alpha);
    }

    /**
     * The alpha is animated, not set at once, so switching between checked and unchecked fades
     * smoothly.
     */
    private void setViewAlpha(@Nullable View view, float alpha) {
        if (view != null) {
            view.animate().alpha(alpha);
        }
    }

    /**
     * Disabling the spinner and comment field on checked rows blocks edits as well as dimming
     * them.
     */
    private void setViewAlphaAndEnabled(@Nullable View view, float alpha, boolean enabled) {
        if (view != null) {
            view.animate().alpha(alpha);
            view.setEnabled(enabled);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are tested first. A wrapper built from a group name is a header even when it has
        // no view data.
        ShoppingListItemWrapper wrapper = getItemFromShoppingItemData(position);
        if (wrapper.isHeader()) {
            return TYPE_CATEGORY_HEADER;
        } else if (wrapper.hasWarning()) {
            return TYPE_WARNING;
        } else {
            return TYPE_PRODUCT;
        }
    }

    public ShoppingListItemWrapper getItemFromShoppingItemData(int position) {
        // A negative position records the current stack trace as a Crashlytics custom key.
        // data.get still throws IndexOutOfBoundsException right after, so the trace is attached to
        // that crash report.
        if (position < 0) {
            FirebaseCrashlytics.getInstance().setCustomKey("AbstractShoppingListItemAdapterOutOfBoundsStacktrace", Arrays.toString(Thread.currentThread().getStackTrace()));
        }
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    //<editor-fold desc="Data management">
    public void setData(List<ShoppingListItemGroupViewData> data, boolean reload) {
        // A missing previous list or an explicit reload skips the diff and redraws everything.
        if (this.data == null || reload) {
            this.data = unwrapGroups(data);
            notifyDataSetChanged();
        } else {
            // The old rows are copied before this.data is replaced, so the three passes below
            // compare the two lists.
            List<ShoppingListItemWrapper> previousData = new ArrayList<>(this.data);
            this.data = unwrapGroups(data);
            // An empty new list falls back to a full refresh.
            if (this.data.isEmpty()) {
                notifyDataSetChanged();
            } else {
                // First we remove the items that have been removed
                for (int i = 0; i < previousData.size(); i++) {
                    // Removal test: an old row counts as removed when no new row is equal to it
                    // under ShoppingListItemWrapper.equals.
                    if (getItemPositionInList(previousData.get(i), this.data) == -1) {
                        notifyItemRemoved(i + 1);
                    }
                }
                // Then we add the new items
                if (this.data.size() > previousData.size()) {
                    for (int i = 0; i < this.data.size(); i++) {
                        if (getItemPositionInList(this.data.get(i), previousData) == -1) {
                            notifyItemInserted(i + 1);
                        }
                    }
                }
                // Finally we notify of changes on the remaining product rows whose content differs
                for (int i = 0; i < this.data.size(); i++) {
                    ShoppingListItemWrapper newItem = this.data.get(i);
                    // indexOf uses the same equals, so a product is matched to its old row through
                    // ShoppingListItemViewData equality. Headers match by name.
                    int j = previousData.indexOf(newItem);
                    // Header and warning rows are skipped here, so only product rows are checked
                    // for changed content.
                    if (j != -1 && !newItem.isHeader() && !newItem.hasWarning()) {
                        ShoppingListItemViewData oldData = previousData.get(j).shoppingListItemViewData;
                        ShoppingListItemViewData newData = newItem.shoppingListItemViewData;
                        // Equal rows whose content changed (isContentDifferent) are rebound in
                        // place rather than removed and reinserted.
                        if (oldData.isContentDifferent(newData)) {
                            notifyItemChanged(i + 1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear scan using equals. It returns the first matching index, or -1 when none matches, so
     * duplicate rows always resolve to their first occurrence.
     */
    protected int getItemPositionInList(ShoppingListItemWrapper item, List<ShoppingListItemWrapper> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(item)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onItemDismiss(int position, int swipeDirection) {
        // A dismiss arriving while the list is null or empty does nothing and skips the lookup
        // that would throw.
        if (data == null || data.isEmpty()) {
            return;
        }

        ShoppingListItemWrapper data = getItemFromShoppingItemData(position);
        // Only LEFT or START swipes on non-header rows are reported. The row is not removed here,
        // so the listener has to update the list, for example through setData.
        if (data != null && !data.isHeader()
                && (ItemTouchHelper.LEFT == swipeDirection || ItemTouchHelper.START == swipeDirection)) {
            if (listener != null) {
                listener.onShoppingListItemViewRemoved(getItemFromShoppingItemData(position).shoppingListItemViewData, position);
            }
        }
    }

    private void setElevation(ShoppingListItemViewData data, View view) {
        if (view instanceof CardView) {
            // Checked cards lie flat at zero elevation. Unchecked cards use
            // default_card_elevation, converted to pixels. Non-CardView roots are left unchanged.
            view.setElevation(data.isChecked() ? 0 : context.getResources().getDimensionPixelSize(R.dimen.default_card_elevation));
        }
    }

    /**
     * Example: a group named "Dairy" with a warning and two items gives header, warning, item,
     * item. A null or empty name adds no header, and an empty warning adds no warning row. A null
     * input returns null, not an empty list.
     */
    private List<ShoppingListItemWrapper> unwrapGroups(List<ShoppingListItemGroupViewData> groups) {
        if (groups == null) {
            return null;
        }
        List<ShoppingListItemWrapper> result = new ArrayList<>();
        for (ShoppingListItemGroupViewData group : groups) {
            if (!StringUtil.isNullOrEmpty(group.getName())) {
                result.add(new ShoppingListItemWrapper(group.getName(), group.getCategoryId()));
            }
            if (!StringUtil.isNullOrEmpty(group.getWarning())) {
                result.add(new ShoppingListItemWrapper(group.getWarning(), group.getWarningIcon()));
            }
            for (ShoppingListItemViewData data : group.getShoppingListItems()) {
                result.add(new ShoppingListItemWrapper(data));
            }
        }
        return result;
    }

    //</editor-fold>

    private final Listener listener;

    /**
     * The click callback also gets the row's product image view. The removal callback gets the
     * adapter position of the swiped row.
     */
    public interface Listener {
        void onShoppingListItemViewDataClicked(ShoppingListItemViewData data, ImageView cellProductImage);

        void onShoppingListItemViewRemoved(ShoppingListItemViewData data, int position);
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView brandName;
        public TextView format;
        public @Nullable
        TextView priceLabel;
        public @Nullable
        TextView price;
        public @Nullable
        StrikedTextView priceStriked;
        public TextView itemCount;
        public @Nullable
        ImageView ivDone;
        public ViewGroup quantityContainer;
        public @Nullable
        TextView subtotalLabel;
        public @Nullable
        TextView subtotal;
        public @Nullable
        StrikedTextView subtotalStriked;
        public View quantityButton;
        public View increase;
        public View decrease;
        public TextView quantity;
        public ImageView quantityButtonBackground;
        public @Nullable
        View cartAdditions;
        public @Nullable
        Spinner substitutionOption;
        public @Nullable
        TextView commentLabel;
        public @Nullable
        CommentEditText comment;
        public View separator;

        public ProductViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.item_image);
            name = v.findViewById(R.id.item_name);
            brandName = v.findViewById(R.id.item_brand_name);
            format = v.findViewById(R.id.item_format);
            priceLabel = v.findViewById(R.id.item_unit_price_label);
            price = v.findViewById(R.id.item_unit_price);
            priceStriked = v.findViewById(R.id.item_unit_price_striked);
            itemCount = v.findViewById(R.id.item_count);
            ivDone = v.findViewById(R.id.item_image_done);
            quantityContainer = v.findViewById(R.id.quantity_container);
            subtotalLabel = v.findViewById(R.id.item_subtotal_label);
            subtotal = v.findViewById(R.id.item_subtotal);
            subtotalStriked = v.findViewById(R.id.item_subtotal_striked);
            quantityButton = v.findViewById(R.id.quantity_button);
            increase = v.findViewById(R.id.increase);
            decrease = v.findViewById(R.id.decrease);
            quantity = v.findViewById(R.id.quantity);
            quantityButtonBackground = v.findViewById(R.id.quantity_button_background);
            cartAdditions = v.findViewById(R.id.cart_additions);
            substitutionOption = v.findViewById(R.id.substitution_option);
            commentLabel = v.findViewById(R.id.item_comment_label);
            comment = v.findViewById(R.id.comment);
            separator = v.findViewById(R.id.item_shopping_list_row_line);
        }
    }

    /**
     * headerRoot is the view whose height bindCategoryHeader resets to WRAP_CONTENT on every bind.
     */
    public static class CategoryHeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        View headerRoot;
        TextView text;
        public CategoryHeaderViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.category_icon);
            headerRoot = v.findViewById(R.id.headerRoot);
            text = v.findViewById(R.id.category_name);
        }
    }

    /**
     * Looks up the same category_icon and category_name ids as the header holder, inside the
     * warning layout.
     */
    public static class WarningViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView text;

        public WarningViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.category_icon);
            text = v.findViewById(R.id.category_name);
        }
    }

    /**
     * Each constructor sets one role: header (name and id), warning (text and icon) or product
     * (view data). The other fields stay null.
     */
    public static class ShoppingListItemWrapper {
        String headerName;
        private String warning;
        private PelranexImageResource warningIcon;
        String headerId;
        public ShoppingListItemViewData shoppingListItemViewData;

        public ShoppingListItemWrapper(String warning, PelranexImageResource warningIcon) {
            this.warning = warning;
            this.warningIcon = warningIcon;
        }

        public ShoppingListItemWrapper(String headerName, String headerId) {
            this.headerName = headerName;
            this.headerId = headerId;
        }

        public ShoppingListItemWrapper(ShoppingListItemViewData shoppingListViewData) {
            this.shoppingListItemViewData = shoppingListViewData;
        }

        /**
         * Decided by the header name alone, so the constructors are what keep the three roles
         * apart.
         */
        boolean isHeader() {
            return headerName != null;
        }

        public boolean hasWarning() {
            return warning != null && !StringUtil.isNullOrEmpty(warning);
        }

        public String getWarning() {
            return warning;
        }

        public PelranexImageResource getWarningIcon() {
            return warningIcon;
        }

        /**
         * Two headers compare by name alone, ignoring headerId. Two non-headers compare by their
         * view data. A header never equals a non-header.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ShoppingListItemWrapper that = (ShoppingListItemWrapper) o;

            if (this.isHeader() && that.isHeader()) {
                return headerName != null ? headerName.equals(that.headerName) : that.headerName == null;
            } else if (!this.isHeader() && !that.isHeader()) {
                return shoppingListItemViewData != null ?
                        shoppingListItemViewData.equals(that.shoppingListItemViewData) :
                        that.shoppingListItemViewData == null;
            } else {
                return false;
            }
        }

        /**
         * Matches equals: a header hashes by its name, and a product hashes by its view data
         * because its name is null.
         */
        @Override
        public int hashCode() {
            int result = headerName != null ? headerName.hashCode() : 0;
            result = 31 * result + (shoppingListItemViewData != null ? shoppingListItemViewData.hashCode() : 0);
            return result;
        }
    }
}
