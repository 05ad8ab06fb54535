/*
 * Builds the whole checkout availability summary from an item count, a total and a changes model.
 * The constructor localizes the count, formats the total, and wraps each removed item and each
 * price change in its own child view data. Every string and list is fixed at construction, so
 * later reads need neither injected service. Both transient services must be present before the
 * constructor body runs.
 */
package com.pelranex.presenter.productavailability.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.productavailability.CartProductsAvailabilityChanges;
import com.pelranex.model.productavailability.CartProductsAvailabilityItemRemoved;
import com.pelranex.model.productavailability.CartProductsAvailabilityPriceChanged;
import com.pelranex.presenter.productavailability.viewdata.CheckoutProductsAvailabilityItemRemovedViewData;
import com.pelranex.presenter.productavailability.viewdata.CheckoutProductsAvailabilityPriceChangedViewData;
import com.pelranex.presenter.productavailability.viewdata.CheckoutProductsAvailabilityViewData;
import com.pelranex.service.CurrencyFormatter;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CheckoutProductsAvailabilityViewDataImpl extends InjectableViewData implements CheckoutProductsAvailabilityViewData {
    transient LocalizedStringSource localizedStringSource;
    /**
     * Both services are transient and are read only during construction; a deserialized copy keeps
     * its computed strings and lists but carries null services.
     */
    transient CurrencyFormatter currencyFormatter;

    private final String itemCount;
    private final String total;
    private final List<CheckoutProductsAvailabilityItemRemovedViewData> itemsRemoved;
    private final List<CheckoutProductsAvailabilityPriceChangedViewData> priceChanges;

    public CheckoutProductsAvailabilityViewDataImpl(int itemCount, double total, CartProductsAvailabilityChanges changes) {
        this.itemCount = makeLocalizedItemCount(itemCount);
        // Uses currencyFormatter here and localizedStringSource in the line above, so both must
        // already be injected when the body starts, or it throws NullPointerException.
        this.total = currencyFormatter.formatCurrency(total);
        // Each child object is built with new inside the helpers below, so each child needs its
        // own currency formatter injected by the same route as this object.
        itemsRemoved = makeItemsRemovedViewDataList(changes.itemsRemoved());
        priceChanges = makePriceChangesViewDataList(changes.priceChanged());
    }

    @Override
    @Nonnull
    public String getItemCount() {
        return itemCount;
    }

    @Override
    @Nonnull
    public String getTotal() {
        return total;
    }

    @Override
    @Nonnull
    public List<CheckoutProductsAvailabilityItemRemovedViewData> getItemsRemoved() {
        return itemsRemoved;
    }

    @Override
    @Nonnull
    public List<CheckoutProductsAvailabilityPriceChangedViewData> getPriceChanges() {
        return priceChanges;
    }

    /**
     * Picks the plural form from the exact count. For example, 0 selects the ZERO string, 1
     * selects ONE, and 5 selects MANY. Any other value, including a negative one, also falls to
     * MANY.
     */
    private String makeLocalizedItemCount(int itemCount) {
        final LocalizedString localizedString;

        if (itemCount == 0) {
            localizedString = LocalizedString.SHOPPING_LIST_ITEMS_COUNT_ZERO;
        } else if (itemCount == 1) {
            localizedString = LocalizedString.SHOPPING_LIST_ITEMS_COUNT_ONE;
        } else {
            localizedString = LocalizedString.SHOPPING_LIST_ITEMS_COUNT_MANY;
        }

        // The count is also passed as a text argument, so with 5 the chosen string receives "5" to
        // place into its text.
        return localizedStringSource.get(localizedString, String.valueOf(itemCount));
    }

    private List<CheckoutProductsAvailabilityItemRemovedViewData> makeItemsRemovedViewDataList(List<CartProductsAvailabilityItemRemoved> items) {
        // The result of nullSafe is what gets iterated and sized, so a null source list is not
        // iterated directly. The new list is sized to the source and keeps the source order.
        final List<CartProductsAvailabilityItemRemoved> safeItemsRemoved = SCRATCHCollectionUtils.nullSafe(items);
        final List<CheckoutProductsAvailabilityItemRemovedViewData> viewDataList = new ArrayList<>(safeItemsRemoved.size());

        for (CartProductsAvailabilityItemRemoved itemReomved : safeItemsRemoved) {
            viewDataList.add(new CheckoutProductsAvailabilityItemRemovedViewDataImpl(itemReomved));
        }

        return viewDataList;
    }

    private List<CheckoutProductsAvailabilityPriceChangedViewData> makePriceChangesViewDataList(List<CartProductsAvailabilityPriceChanged> priceChanges) {
        // Mirrors the removed-items helper: the price changes are passed through nullSafe, then
        // wrapped one by one in source order.
        final List<CartProductsAvailabilityPriceChanged> safePriceChanges = SCRATCHCollectionUtils.nullSafe(priceChanges);
        final List<CheckoutProductsAvailabilityPriceChangedViewData> viewDataList = new ArrayList<>(safePriceChanges.size());

        for (CartProductsAvailabilityPriceChanged priceChanged : safePriceChanges) {
            viewDataList.add(new CheckoutProductsAvailabilityPriceChangedViewDataImpl(priceChanged));
        }

        return viewDataList;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The two lists take part in equality through List.equals, so element order matters and
        // each element is compared with the child classes' own equals.
        if (o == null || getClass() != o.getClass()) return false;

        CheckoutProductsAvailabilityViewDataImpl that = (CheckoutProductsAvailabilityViewDataImpl) o;

        if (!itemCount.equals(that.itemCount)) return false;
        if (!total.equals(that.total)) return false;
        if (!itemsRemoved.equals(that.itemsRemoved)) return false;
        if (!priceChanges.equals(that.priceChanges)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, so objects that are equal always
        // produce equal hash codes.
        int result = itemCount.hashCode();
        result = 31 * result + total.hashCode();
        result = 31 * result + itemsRemoved.hashCode();
        result = 31 * result + priceChanges.hashCode();
        return result;
    }
}
