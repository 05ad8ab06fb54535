/*
 * Builds the display model for one shopping-list detail screen from a cart. The line items of the
 * cart's first shipment become item view data, and each item's checked flag is read from key-value
 * storage. Pending non-move changes are then applied, and the result is returned flat, grouped by
 * the current sort field, summed into a total, or rendered as shareable text. Item lists are
 * rebuilt on every call rather than cached, so each call sees current storage. The transient
 * collaborators are set by the companion injector and must be present before any list-building
 * method runs.
 */
package com.pelranex.controller.viewdata.impl;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.config.ConfigurationService;
import com.pelranex.controller.viewdata.CouponViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailSortFieldViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemGroupViewData;
import com.pelranex.controller.viewdata.ShoppingListItemProductViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.ProductPriceV1;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.undo.Change;
import com.pelranex.undo.ChangeSetManager;
import com.pelranex.util.CartUtil;
import com.pelranex.util.ProductUtil;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ShoppingListDetailViewDataImpl extends InjectableViewData implements ShoppingListDetailViewData {

    /**
     * Transient collaborators are left out of serialization and are assigned by
     * ShoppingListDetailViewDataImpl_ItchInjector, not by the constructor.
     */
    transient CurrencyFormatter currencyFormatter;
    transient LocalizedStringSource localizedStringSource;
    transient SCRATCHKeyValueStorage keyValueStorage;
    transient ConfigurationService configurationService;
    /**
     * Assigned in the constructor and assigned again from the scope by the injector, so whichever
     * runs last wins.
     */
    @Nonnull
    transient VoilaAreaUseCaseBridge voilaAreaUseCaseBridge;

    private final Cart cart;

    private final List<ShoppingListDetailSortFieldViewData> sortFieldList;
    private final SortField currentSortField;
    /**
     * Edits overlaid on the cart's items; MOVE entries are kept here but filtered out whenever
     * items are built for display.
     */
    private final List<Change<ShoppingListItemViewData>> changes;

    public ShoppingListDetailViewDataImpl(@Nullable Cart cart,
                                          SortField sortField,
                                          List<ShoppingListDetailSortFieldViewData> shoppingListDetailSortFieldViewDataList,
                                          List<Change<ShoppingListItemViewData>> shoppingListChangeList,
                                          VoilaAreaUseCaseBridge voilaAreaUseCaseBridge) {
        this.voilaAreaUseCaseBridge = voilaAreaUseCaseBridge;
        // A null cart is rejected here, so after construction cart is never null.
        if (cart == null) {
            throw new IllegalArgumentException("Should never create a ShoppingListDetailViewDataImpl with a null cart");
        }
        this.cart = cart;
        this.sortFieldList = shoppingListDetailSortFieldViewDataList;
        this.currentSortField = sortField;
        // Copied so later edits to the caller's list do not alter this view data; the sort-field
        // list above is kept as the caller's instance.
        this.changes = new ArrayList<>(shoppingListChangeList);
    }

    public Cart getCart() {
        return cart;
    }

    public int getItemCount() {
        // Counts over the whole cart through CartUtil; the pending changes are not applied to this
        // number.
        return CartUtil.getCartItemCount(cart);
    }

    /**
     * A shopping cart reports its own total. Any other cart with a non-empty price list sums the
     * first shipment's items without the pending changes, and null is returned when neither case
     * yields a total.
     */
    public Double getRawTotalCost() {
        if (cart != null && cart.isShoppingCart()) {
            return cart.total();
        } else if (cart != null && cart.prices() != null && !cart.prices().isEmpty()) {

            // We want to sum up the sum of the items
            List<ShoppingListItemViewData> shoppingListItems = getProductListItems(getLineItems());
            if (!shoppingListItems.isEmpty()) {
                double total = 0d;
                for (ShoppingListItemViewData shoppingListItem : shoppingListItems) {
                    // Sales price wins and regular price is the fallback, multiplied by the item
                    // count: for example, sales 2.50 x 3 plus regular-only 4.00 x 1 gives 11.50.
                    // Items with neither price add nothing.
                    Double price = shoppingListItem.getProductViewData().getRawSalesPrice();
                    if (price == null) {
                        price = shoppingListItem.getProductViewData().getRawRegularPrice();
                    }

                    if (price != null) {
                        total += price * shoppingListItem.getProductViewData().getItemCount();
                    }
                }
                // An empty item list skips this branch and falls through to null, not 0.
                return total;
            }
        }

        return null;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<Boolean> isSelectedFavoriteStoreInsideVoilaArea() {
        // Repeated equal availability values are dropped before mapping. True means the
        // availability type is FAVORITE_STORE_POSTAL_CODE.
        return voilaAreaUseCaseBridge.availabilityForUserFavouriteStoreOrUserPostalCodeIfDefault()
                .distinctUntilChanged()
                .map(availabilityCore -> availabilityCore.getType() == VoilaAvailabilityTypeCore.FAVORITE_STORE_POSTAL_CODE);
    }

    @Override
    @Nonnull
    public List<ShoppingListItemViewData> getShoppingListItems() {

        return getDisplayableShoppingListItems();
    }

    @Override
    @Nonnull
    public List<ShoppingListItemProductViewData> getShoppingListItemProducts() {
        // Same items and order as getShoppingListItems, reduced to their product view data.
        return Stream.of(getDisplayableShoppingListItems())
                .map(ShoppingListItemViewData::getProductViewData)
                .toList();
    }

    @Override
    @Nonnull
    public List<ShoppingListItemGroupViewData> getShoppingListItemGroups() {
        // AtoZ and StoreLayout each yield at most one group holding every item, while Categories
        // yields one group per category name.
        switch (getSortField().getAssociatedSortField()) {
            case AtoZ:
                return getShoppingListItemsSortedAlphabetically();

            case StoreLayout:
                return getShoppingListItemsSortedByStoreLayout();

            case Categories:
                return getShoppingListItemsSortedByCategories();
        }

        // Any other sort value yields an empty list.
        return Collections.emptyList();
    }

    @Override
    @Nonnull
    public List<ProductViewData> getProducts() {
        List<ProductViewData> productViewDataList = new ArrayList<>();
        // Rebuilds the displayable items, so storage is read again on each call.
        for (ShoppingListItemViewData shoppingListItemViewData : getShoppingListItems()) {
            productViewDataList.add(shoppingListItemViewData.getProductViewData());
        }
        return productViewDataList;
    }

    @Override
    @Nonnull
    public String getShareableVersion() {

        // Each item becomes "name, brand, size (xN)", with empty brand or size skipped. For
        // example, a product named Milk with brand Farm, no size and count 2 renders "Milk, Farm
        // (x2)".
        StringBuilder stringBuilder = new StringBuilder();

        for (ShoppingListItemViewData shoppingListItemViewData : getShoppingListItems()) {

            stringBuilder.append(shoppingListItemViewData.getProductViewData().getFullDisplayName());

            if (!SCRATCHStringUtils.isNullOrEmpty(shoppingListItemViewData.getProductViewData().getBrandName())) {
                stringBuilder.append(", ");
                stringBuilder.append(shoppingListItemViewData.getProductViewData().getBrandName());
            }

            if (!SCRATCHStringUtils.isNullOrEmpty(shoppingListItemViewData.getProductViewData().getSize())) {
                stringBuilder.append(", ");
                stringBuilder.append(shoppingListItemViewData.getProductViewData().getSize());
            }

            addItemCount(stringBuilder, shoppingListItemViewData);

            // Two separators leave a blank line between items and after the last one; no items
            // gives an empty string.
            stringBuilder.append(System.getProperty("line.separator"));
            stringBuilder.append(System.getProperty("line.separator"));
        }

        return stringBuilder.toString();
    }

    @Nonnull
    @Override
    public ShoppingListDetailSortFieldViewData getSortField() {
        // A new wrapper is built on every call from the stored sort field.
        return new ShoppingListDetailSortFieldViewDataImpl(currentSortField);
    }

    @Nonnull
    @Override
    public List<ShoppingListDetailSortFieldViewData> getAvailableSortFields() {
        // Returns the stored list itself, not a copy.
        return sortFieldList;
    }

    @Nullable
    @Override
    public CouponViewData getCoupon() {
        // A cart with no active coupon yields null.
        Cart.Coupon coupon = CartUtil.getActiveCoupon(cart);
        if (coupon != null) {
            return new CouponViewDataImpl(coupon);
        }

        return null;
    }

    private void addItemCount(StringBuilder stringBuilder, ShoppingListItemViewData shoppingListItemViewData) {
        // A count of 1 or less adds nothing.
        if (shoppingListItemViewData.getProductViewData().getItemCount() > 1) {
            stringBuilder.append(" (x");
            stringBuilder.append(shoppingListItemViewData.getProductViewData().getItemCount());
            stringBuilder.append(")");
        }
    }

    public List<Change<ShoppingListItemViewData>> getChanges() {
        return changes;
    }

    private List<Cart.Shipment.LineItemDetail> getLineItems() {
        // Only the line items of the first shipment are used
        if (cart != null && cart.shipments() != null && !cart.shipments().isEmpty()
                && cart.shipments().get(0) != null && cart.shipments().get(0).lineItems() != null) {
            // A copy is returned so callers can sort or change it without touching the cart. Any
            // null or empty link in the chain gives the immutable empty list instead.
            return new ArrayList<>(cart.shipments().get(0).lineItems());
        }

        return Collections.emptyList();
    }

    /**
     * Builds one product item per line item, pairing the price derived from the cart with the
     * stored checked flag.
     */
    private List<ShoppingListItemViewData> getProductListItems(List<Cart.Shipment.LineItemDetail> lineItems) {
        List<ShoppingListItemViewData> shoppingListItemViewDataList = new ArrayList<>();
        for (Cart.Shipment.LineItemDetail lineItemDetail : lineItems) {
            ProductPriceV1 productPrice = ProductUtil.createProductPriceFromLineItemDetail(cart, lineItemDetail);
            String storageKey = getItemCheckStorageKey(lineItemDetail.productId());
            // A product never checked, or one with no stored entry, reads as unchecked.
            boolean isChecked = keyValueStorage.getBoolean(storageKey, false);

            ShoppingListItemViewData shoppingListItemProductViewData = new ShoppingListItemProductViewDataImpl(lineItemDetail, productPrice, cart, isChecked);
            shoppingListItemViewDataList.add(shoppingListItemProductViewData);
        }
        return shoppingListItemViewDataList;
    }

    private String getItemCheckStorageKey(String productId) {
        // The key combines the cart name and product id: cart "Weekly" with product "123" gives
        // "Weekly_123", so the same product is checked separately in each list.
        return cart.name() + "_" + productId;
    }

    /**
     * Picks the zero, one or many localized form by count, passing the count as its text argument.
     */
    private String getShoppingListItemCountString(int itemCount) {
        if (itemCount == 0) {
            return localizedStringSource.get(LocalizedString.SHOPPING_LIST_ITEMS_COUNT_ZERO, String.valueOf(itemCount));
        }

        if (itemCount == 1) {
            return localizedStringSource.get(LocalizedString.SHOPPING_LIST_ITEMS_COUNT_ONE, String.valueOf(itemCount));
        }

        return localizedStringSource.get(LocalizedString.SHOPPING_LIST_ITEMS_COUNT_MANY, String.valueOf(itemCount));
    }

    /**
     * Sorts by alternate full display name using the null-first, case-insensitive comparator
     * below.
     */
    private List<ShoppingListItemGroupViewData> getShoppingListItemsSortedAlphabetically() {
        List<ShoppingListItemGroupViewData> shoppingListItemGroupViewDataList = new ArrayList<>();
        ShoppingListItemGroupViewData allProductsGroup = getItemGroup(new ShoppingListItemViewDataComparator() {
            @Override
            public String getStringToCompare(ShoppingListItemViewData shoppingListItemViewData) {
                return shoppingListItemViewData.getProductViewData().getAlternateFullDisplayName();
            }
        });

        // An empty list produces no group at all, not an empty group.
        if (!SCRATCHCollectionUtils.isNullOrEmpty(allProductsGroup.getShoppingListItems())) {
            shoppingListItemGroupViewDataList.add(allProductsGroup);
        }

        return shoppingListItemGroupViewDataList;
    }

    private List<ShoppingListItemGroupViewData> getShoppingListItemsSortedByStoreLayout() {
        List<ShoppingListItemGroupViewData> shoppingListItemGroupViewDataList = new ArrayList<>();
        // Orders items by floor plan order through the store-layout comparator.
        ShoppingListItemGroupViewData allProductsGroup = getItemGroup(new CartStoreLayoutProductViewDataComparator());

        if (!SCRATCHCollectionUtils.isNullOrEmpty(allProductsGroup.getShoppingListItems())) {
            shoppingListItemGroupViewDataList.add(allProductsGroup);
        }

        return shoppingListItemGroupViewDataList;
    }

    /**
     * Groups items by category display name, sorts each group by full display name, then orders
     * the groups by name.
     */
    private List<ShoppingListItemGroupViewData> getShoppingListItemsSortedByCategories() {
        Map<String, List<ShoppingListItemViewData>> shoppingListItemListByCategory = new HashMap<>();
        Map<String, String> categoryIdByCategoryName = new HashMap<>();
        for (ShoppingListItemViewData shoppingListItemViewData : getDisplayableShoppingListItems()) {
            // Items that are not product items are skipped and appear in no group.
            if (shoppingListItemViewData instanceof ShoppingListItemProductViewDataImpl) {
                ShoppingListItemProductViewDataImpl shoppingListItemProductViewData = (ShoppingListItemProductViewDataImpl) shoppingListItemViewData;
                Cart.Shipment.LineItemDetail.LineItemPropertyBag propertyBag = shoppingListItemProductViewData.getLineItemDetail().propertyBag();
                // A missing property bag gives a null name; HashMap accepts a null key, so all
                // such items share one group.
                String categoryName = propertyBag != null ? propertyBag.categoryDisplayName() : null;
                if (!shoppingListItemListByCategory.containsKey(categoryName)) {
                    shoppingListItemListByCategory.put(categoryName, new ArrayList<>());
                    // The category id comes from the first item seen with each name, and later
                    // items with the same name do not change it.
                    categoryIdByCategoryName.put(categoryName, propertyBag != null ? propertyBag.categoryId() : null);
                }
                shoppingListItemListByCategory.get(categoryName).add(shoppingListItemViewData);
            }
        }

        List<ShoppingListItemGroupViewData> shoppingListItemGroupViewDataList = new ArrayList<>();
        for (Map.Entry<String, List<ShoppingListItemViewData>> entry : shoppingListItemListByCategory.entrySet()) {
            List<ShoppingListItemViewData> shoppingListItemList = entry.getValue();
            // This sort uses the full display name, while the A-to-Z grouping uses the alternate
            // one.
            Collections.sort(shoppingListItemList, new ShoppingListItemViewDataComparator() {
                @Override
                public String getStringToCompare(ShoppingListItemViewData shoppingListItemViewData) {
                    return shoppingListItemViewData.getProductViewData().getFullDisplayName();
                }
            });

            shoppingListItemGroupViewDataList.add(new ShoppingListItemGroupViewDataImpl(entry.getKey(), categoryIdByCategoryName.get(entry.getKey()), "", shoppingListItemList));
        }

        // Uses the groups' compareTo, so the HashMap's iteration order does not affect the result.
        Collections.sort(shoppingListItemGroupViewDataList);

        return shoppingListItemGroupViewDataList;
    }

    /**
     * A null comparator keeps the displayable order. The single group gets the localized header as
     * its name, "allProducts" as its id and an empty warning.
     */
    private ShoppingListItemGroupViewData getItemGroup(Comparator comparator) {
        List<ShoppingListItemViewData> shoppingListItems = getDisplayableShoppingListItems();

        if (comparator != null) {
            // Sorts in place, which is safe because getDisplayableShoppingListItems returns a new
            // list each time.
            Collections.sort(shoppingListItems, comparator);
        }

        return new ShoppingListItemGroupViewDataImpl(localizedStringSource.get(LocalizedString.SHOPPING_LIST_DETAIL_PRODUCT_HEADER), "allProducts", "", shoppingListItems);
    }

    /**
     * Rebuilds the items from the first shipment and storage on each call, then overlays every
     * change except MOVE.
     */
    protected List<ShoppingListItemViewData> getDisplayableShoppingListItems() {
        List<ShoppingListItemViewData> shoppingListItemViewDataList = new ArrayList<>();
        List<Change<ShoppingListItemViewData>> shoppingListChangeList = new ArrayList<>();
        // Filter to remove Move type of change since we don't want to display it
        for (Change<ShoppingListItemViewData> shoppingListItemViewDataChange : changes) {
            if (shoppingListItemViewDataChange.getType() != Change.ChangeType.MOVE) {
                shoppingListChangeList.add(shoppingListItemViewDataChange);
            }
        }
        shoppingListItemViewDataList.addAll(getProductListItems(getLineItems()));

        // The returned list is whatever ChangeSetManager.applyChanges produces from the fresh
        // items and the filtered changes.
        return ChangeSetManager.applyChanges(shoppingListItemViewDataList, shoppingListChangeList);
    }

    /**
     * Comparator for 'ShoppingListItemViewData'
     *
     * @category comparator
     */
    private static abstract class ShoppingListItemViewDataComparator implements Comparator<ShoppingListItemViewData> {
        /**
         * Returns a {@code String} to compare between two shopping list items
         *
         * @param shoppingListItemViewData The shoppingListItemViewData to compare
         * @return the String to compare
         */
        public abstract String getStringToCompare(ShoppingListItemViewData shoppingListItemViewData);

        /**
         * A null string sorts before a non-null one. Otherwise the comparison uses primary
         * strength, so "apple" and "Apple" compare as 0, and Collections.sort, being stable, keeps
         * them in their existing order.
         */
        @Override
        public int compare(ShoppingListItemViewData shoppingListItemViewData, ShoppingListItemViewData anotherShoppingListItemViewData) {
            String firstString = getStringToCompare(shoppingListItemViewData);
            String secondString = getStringToCompare(anotherShoppingListItemViewData);
            if (firstString == null || secondString == null) {
                return ShoppingListItemViewDataComparator.compareNullStrings(firstString, secondString);
            }
            // A new Collator for the default locale is created on every comparison.
            Collator textComparator = Collator.getInstance();
            textComparator.setStrength(Collator.PRIMARY);
            return textComparator.compare(firstString, secondString);
        }

        /**
         * Two nulls compare as equal.
         */
        private static int compareNullStrings(String first, String second) {
            if (first == null && second != null) {
                return -1;
            } else if (second == null && first != null) {
                return 1;
            }
            return 0;
        }
    }

    private static class CartStoreLayoutProductViewDataComparator implements Comparator<ShoppingListItemViewData>, Serializable {
        @Override
        public int compare(ShoppingListItemViewData shoppingListItemViewData, ShoppingListItemViewData anotherShoppingListItemViewData) {

            // Items without a floor plan order come first
            float shoppingListItemViewDataFloorPlanOrder = 0;
            // Every item compared must be a ShoppingListItemProductViewDataImpl, or this cast
            // throws ClassCastException.
            ShoppingListItemProductViewDataImpl shoppingListItemProductViewData = (ShoppingListItemProductViewDataImpl) shoppingListItemViewData;
            if (shoppingListItemProductViewData.getLineItemDetail().propertyBag() != null && shoppingListItemProductViewData.getLineItemDetail().propertyBag().floorPlanOrder() != null) {
                // When a floor plan order is present, this one category id is given the fixed
                // order 11.9 instead of its own value. Such an item sorts after an item with order
                // 11 and before one with order 12.
                if (shoppingListItemProductViewData.getLineItemDetail().propertyBag().categoryId().equals("32-00-00")) {
                    shoppingListItemViewDataFloorPlanOrder = 11.9f;
                } else {
                    shoppingListItemViewDataFloorPlanOrder = shoppingListItemProductViewData.getLineItemDetail().propertyBag().floorPlanOrder().value();
                }
            }

            float anotherShoppingListItemViewDataFloorPlanOrder = 0;
            ShoppingListItemProductViewDataImpl anotherShoppingListItemProductViewData = (ShoppingListItemProductViewDataImpl) anotherShoppingListItemViewData;
            if (anotherShoppingListItemProductViewData.getLineItemDetail().propertyBag() != null && anotherShoppingListItemProductViewData.getLineItemDetail().propertyBag().floorPlanOrder() != null) {
                if (anotherShoppingListItemProductViewData.getLineItemDetail().propertyBag().categoryId().equals("32-00-00")) {
                    anotherShoppingListItemViewDataFloorPlanOrder = 11.9f;
                } else {
                    anotherShoppingListItemViewDataFloorPlanOrder = anotherShoppingListItemProductViewData.getLineItemDetail().propertyBag().floorPlanOrder().value();
                }
            }

            // Equal orders return 0, so a stable sort keeps their existing relative order.
            return Float.compare(shoppingListItemViewDataFloorPlanOrder, anotherShoppingListItemViewDataFloorPlanOrder);
        }
    }
}
