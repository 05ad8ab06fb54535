/*
 * Presents one Order as detail view data. The items come from a ShoppingListDetailViewDataImpl
 * built on the order's cart, while the title, subtotal, total, fee lines, fulfillment type and
 * postal code are read directly from the order. The services are transient and injected through
 * InjectableViewData, so only the order and the item view data are serialized. Fee lines, the type
 * and the pickup postal code read only the cart's first shipment.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.OrderDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemGroupViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.Order;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.store.StoreService;
import com.pelranex.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;

public class OrderDetailViewDataImpl extends InjectableViewData implements OrderDetailViewData {
    private final Order order;
    private final ShoppingListDetailViewDataImpl shoppingListDetailViewData;
    transient DateFormatter dateFormatter;
    transient CurrencyFormatter currencyFormatter;
    transient LocalizedStringSource localizedStringSource;
    transient ApplicationContext applicationContext;
    transient StoreService storeService;

    public OrderDetailViewDataImpl(Order order, ShoppingListDetailViewData.SortField sortField, VoilaAreaUseCaseBridge voilaAreaUseCaseBridge) {
        this.order = order;
        // Passes two new empty lists, so each detail object starts with lists of its own rather
        // than shared ones.
        shoppingListDetailViewData = new ShoppingListDetailViewDataImpl(order.cart(), sortField, new ArrayList<>(), new ArrayList<>(), voilaAreaUseCaseBridge);
    }

    @Override
    public List<ShoppingListItemGroupViewData> getShoppingListItemGroups() {
        List<ShoppingListItemViewData> displayableShoppingListItems = shoppingListDetailViewData.getDisplayableShoppingListItems();
        // Wraps all displayable items in one group whose three string arguments are empty, so the
        // view shows a single list. castToSuperType widens the element type to the interface.
        return SCRATCHCollectionUtils.castToSuperType(Collections.singletonList(new ShoppingListItemGroupViewDataImpl("",
                "",
                "",
                displayableShoppingListItems)));
    }

    @Override
    public String getShareableVersion() {
        return shoppingListDetailViewData.getShareableVersion();
    }

    @Override
    public String getTitle() {
        if (order != null) {
            // Parses the created string with the injected DateFormatter and reformats it with the
            // localized order pattern from the application context. A null order gives a null
            // title.
            Date date = dateFormatter.parseDate(order.created());
            return dateFormatter.formatDate(date, DateUtil.getLocalizedOrderFormat(applicationContext));
        }
        return null;
    }

    @Override
    public String getSubTotal() {
        if (order != null && order.cart() != null) {
            return currencyFormatter.formatCurrency(order.cart().subTotal());
        }
        return null;
    }

    @Override
    public List<FeeLineViewData> getFeeList() {
        // Builds the lines in a fixed order: GST and PST taxes in their list order, then
        // PreparationFee, a nonzero fulfillment cost, summed deposits and finally a nonzero
        // adjustment. An order without a usable first shipment gives an empty list.
        List<FeeLineViewData> result = new ArrayList<>();
        if (order != null && order.cart() != null &&
                order.cart().shipments() != null &&
                !order.cart().shipments().isEmpty() &&
                order.cart().shipments().get(0) != null) {
            if (order.cart().shipments().get(0).taxes() != null) {
                for (Cart.Shipment.Tax tax : order.cart().shipments().get(0).taxes()) {
                    // Tax codes other than GST and PST add no line. A repeated code adds one line
                    // for each entry.
                    if ("GST".equals(tax.code())) {
                        result.add(new FeeLineViewDataImpl(localizedStringSource.get(LocalizedString.ORDER_HISTORY_GST), tax.taxTotal()));
                    }
                    if ("PST".equals(tax.code())) {
                        result.add(new FeeLineViewDataImpl(localizedStringSource.get(LocalizedString.ORDER_HISTORY_PST), tax.taxTotal()));
                    }
                }
            }
            if (order.cart().shipments().get(0).additionalFees() != null) {
                for (Cart.Shipment.AdditionalFees additionalFees : order.cart().shipments().get(0).additionalFees()) {
                    if ("PreparationFee".equals(additionalFees.name())) {
                        result.add(new FeeLineViewDataImpl(localizedStringSource.get(LocalizedString.ORDER_HISTORY_ASSEMBLY_FEES), additionalFees.amount()));
                    }
                }
            }
            // A fulfillment cost of exactly 0.0 adds no line.
            if (order.cart().fulfillmentCost() != 0.0) {
                result.add(new FeeLineViewDataImpl(localizedStringSource.get(LocalizedString.ORDER_HISTORY_DELIVERY_FEES), order.cart().fulfillmentCost()));
            }
            if (order.cart().shipments().get(0).lineItems() != null) {
                double depositTotal = 0.0;
                for (Cart.Shipment.LineItemDetail lineItem : order.cart().shipments().get(0).lineItems()) {
                    if (lineItem.additionalFees() != null) {
                        for (Cart.Shipment.AdditionalFees additionalFees : lineItem.additionalFees()) {
                            if ("Deposit".equals(additionalFees.name())) {
                                // Each deposit is multiplied by its line quantity. For example, a
                                // 0.10 deposit on quantity 6 and a 0.25 deposit on quantity 2 sum
                                // to 1.10, which is shown as one line.
                                depositTotal += additionalFees.amount() * lineItem.quantity();
                            }
                        }
                    }
                }
                if (depositTotal != 0.0) {
                    result.add(new FeeLineViewDataImpl(localizedStringSource.get(LocalizedString.ORDER_HISTORY_DEPOSIT_FEES), depositTotal));
                }
            }
            // The adjustment keeps its own sign and is shown whenever it is nonzero.
            if (order.cart().adjustmentTotal() != 0.0) {
                result.add(new FeeLineViewDataImpl(localizedStringSource.get(LocalizedString.ORDER_HISTORY_ADJUSTMENT), order.cart().adjustmentTotal()));
            }
        }
        return result;
    }

    @Override
    public String getTotal() {
        return currencyFormatter.formatCurrency(this.order.cart().total());
    }

    @Override
    public Type getType() {
        // A missing cart, shipment or fulfillment method falls back to delivery. Only a
        // first-shipment type of exactly "PickUp" gives pickup.
        if (order != null && order.cart() != null &&
                order.cart().shipments() != null &&
                !order.cart().shipments().isEmpty() &&
                order.cart().shipments().get(0) != null &&
                order.cart().shipments().get(0).fulfillmentMethod() != null) {
            return "PickUp".equals(order.cart().shipments().get(0).fulfillmentMethod().type()) ? Type.pickup : Type.delivery;
        }
        return Type.delivery;
    }

    public Cart getCart() {
        if (order != null) {
            return order.cart();
        }
        return null;
    }

    @Nonnull
    @Override
    public SCRATCHPromise<String> getPostalCode() {
        // Pickup resolves at once with the postal code of the first shipment's address. Delivery
        // looks up the store numbered by the order's scopeId and takes the postal code of that
        // store's first address, mapping a missing store, location or address to an empty string.
        if (getType() == Type.pickup) {
            if (order != null) {
                Cart cart = order.cart();
                if (cart != null && !cart.shipments().isEmpty() && cart.shipments().get(0) != null) {
                    if (cart.shipments().get(0).address() != null) {
                        return SCRATCHPromise.resolved(cart.shipments().get(0).address().postalCode());
                    }
                }
            }
        } else if (getType() == Type.delivery) {
            final String storeNumber = order.scopeId();
            return SCRATCHPromise.fromSingle(storeService.getStoreByNumber(storeNumber).map(result -> {
                if (result.getSuccessValue() != null && result.getSuccessValue().location() != null
                        && result.getSuccessValue().location().addresses() != null
                        && !result.getSuccessValue().location().addresses().isEmpty()) {
                    return result.getSuccessValue().location().addresses().get(0).postalCode();
                }
                return "";
            }).first());
        }
        // Reached when pickup data has no cart, shipment or address; it returns an already
        // resolved empty string.
        return SCRATCHPromise.resolved("");
    }

    /**
     * A single labelled fee. The amount stays a double and is formatted with currencyFormatter
     * only when getValue is called.
     */
    public static class FeeLineViewDataImpl extends InjectableViewData implements OrderDetailViewData.FeeLineViewData {
        private final String label;
        private final double value;
        transient CurrencyFormatter currencyFormatter;

        public FeeLineViewDataImpl(String label, double value) {
            this.label = label;
            this.value = value;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getValue() {
            return currencyFormatter.formatCurrency(value);
        }
    }

}
