/*
 * Summarizes one Order for a list: price, date, item count, location, location label and store
 * name, each computed from the order on request. An order counts as delivery when its first
 * shipment's fulfillment method name is "Delivery". The services are transient and injected
 * through InjectableViewData, and getOrderDetailViewData passes the order, the sort field and the
 * bridge to a new OrderDetailViewDataImpl.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.OrderDetailViewData;
import com.pelranex.controller.viewdata.OrderViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.Order;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.DateFormatter;
import com.pelranex.util.DateUtil;
import com.pelranex.util.StoreUtil;

import java.util.Date;

public class OrderViewDataImpl extends InjectableViewData implements OrderViewData {
    private final Order order;
    private final ShoppingListDetailViewData.SortField sortField;
    transient DateFormatter dateFormatter;
    transient CurrencyFormatter currencyFormatter;
    transient LocalizedStringSource localizedStringSource;
    transient ApplicationContext applicationContext;
    transient VoilaAreaUseCaseBridge voilaAreaUseCaseBridge;

    /**
     * Set from the parsed creation date on first use and reused afterwards. It is not transient,
     * so a deserialized object keeps it.
     */
    private Date parsedCreationDate;

    public OrderViewDataImpl(Order order, ShoppingListDetailViewData.SortField sortField) {
        this.order = order;
        this.sortField = sortField;
    }

    @Override
    public String getPrice() {
        if (order != null && order.cart() != null) {
            return currencyFormatter.formatCurrency(order.cart().total());
        }
        return null;
    }

    @Override
    public String getDate() {
        if (order != null) {
            final Date date = getCreationDate();
            return dateFormatter.formatDate(date, DateUtil.getLocalizedSimpleFormat(applicationContext));
        }
        return null;
    }

    @Override
    public String getLocation() {
        // A delivery shows the name on its shipment address. Otherwise, or when that address is
        // null, it shows the order location name cleaned by StoreUtil with
        // StoreNumberPosition.BEFORE.
        if (isDelivery() && order.cart().shipments().get(0).address() != null) {
            return order.cart().shipments().get(0).address().name();
        } else if (order != null && order.cart() != null && order.cart().orderLocation() != null) {
            return StoreUtil.sanitizeStoreName(order.cart().orderLocation().name(), StoreUtil.StoreNumberPosition.BEFORE);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (order != null) {
            // The count comes from the order itself, not from counting cart lines; a null order
            // counts 0.
            return order.itemCount();
        }
        return 0;
    }

    @Override
    public String getLocationLabel() {
        // Any order not recognized as delivery, including one without a shipment, gets the pickup
        // label.
        if (isDelivery()) {
            return localizedStringSource.get(LocalizedString.ORDER_HISTORY_LOCATION_LABEL_DELIVERY);
        }
        return localizedStringSource.get(LocalizedString.ORDER_HISTORY_LOCATION_LABEL_PICKUP);
    }

    private boolean hasShipment() {
        return order != null && order.cart() != null &&
                order.cart().shipments() != null &&
                !order.cart().shipments().isEmpty() &&
                order.cart().shipments().get(0) != null;
    }

    private boolean isDelivery() {
        // Matches the fulfillment method name exactly against "Delivery", whereas
        // OrderDetailViewDataImpl decides by the method's type.
        return hasShipment() &&
                order.cart().shipments().get(0).fulfillmentMethod() != null &&
                "Delivery".equals(order.cart().shipments().get(0).fulfillmentMethod().name());
    }

    @Override
    public OrderDetailViewData getOrderDetailViewData() {
        // Builds a new detail object on every call, and that object injects its own services in
        // its constructor.
        return new OrderDetailViewDataImpl(order, sortField, voilaAreaUseCaseBridge);
    }

    private Date getCreationDate() {
        if (parsedCreationDate == null) {
            parsedCreationDate = dateFormatter.parseDate(order.created());
        }
        return parsedCreationDate;
    }

    @Override
    public String getStoreName() {
        if (order != null && order.cart() != null && order.cart().orderLocation() != null) {
            // Uses the order location's name when the cart and its order location are present.
            return StoreUtil.sanitizeStoreName(order.cart().orderLocation().name(), StoreUtil.StoreNumberPosition.BEFORE);
        }
        // An order without a cart or an order location gives an empty string here, while
        // getLocation returns null in that case.
        return "";
    }

}
