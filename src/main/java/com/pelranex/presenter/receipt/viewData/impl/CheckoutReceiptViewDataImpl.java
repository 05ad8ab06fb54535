/*
 * Builds all receipt text eagerly in the constructor from an order snapshot and an already
 * resolved province name: first the success banner, then four information rows appended in a fixed
 * order. Localized strings, the date formatter and the application context come from injected
 * transient fields, which are read during construction and so must be set by the time the
 * constructor body runs. Only plain strings are kept afterwards, so the getters just return stored
 * results.
 */
package com.pelranex.presenter.receipt.viewData.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Address;
import com.pelranex.presenter.receipt.child.viewData.CheckoutReceiptInformationItemViewData;
import com.pelranex.presenter.receipt.child.viewData.CheckoutReceiptSuccessItemViewData;
import com.pelranex.presenter.receipt.child.viewData.impl.CheckoutReceiptInformationItemViewDataImpl;
import com.pelranex.presenter.receipt.child.viewData.impl.CheckoutReceiptSuccessItemViewDataImpl;
import com.pelranex.presenter.receipt.viewData.CheckoutReceiptViewData;
import com.pelranex.presenter.receipt.viewData.OrderConfirmationViewData;
import com.pelranex.service.DateFormatter;
import com.pelranex.util.TimeSlotUtil;
import com.pelranex.util.fulfillmentMethods.FulfillmentMethodUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CheckoutReceiptViewDataImpl extends InjectableViewData implements CheckoutReceiptViewData {
    /**
     * Package-private so the injector in this package can assign them; transient so they stay out
     * of serialization, which leaves the already built strings unaffected.
     */
    transient DateFormatter dateFormatter;
    transient LocalizedStringSource localizedStringSource;
    transient ApplicationContext applicationContext;

    private final List<CheckoutReceiptInformationItemViewData> receiptInformationItems = new ArrayList<>();
    private final OrderConfirmationViewData order;
    private final DecimalFormat format;
    private CheckoutReceiptSuccessItemViewData receiptSuccessItem;
    /**
     * Region name resolved by the presenter, used here in place of anything read from the address.
     */
    private final String shippingAddressProvince;

    public CheckoutReceiptViewDataImpl(OrderConfirmationViewData order, String shippingAddressProvince) {
        this.order = order;
        // Pattern "# $" gives an ungrouped integer part followed by a literal " $" suffix;
        // fraction digits are set later in getEstimatedTotal.
        format = new DecimalFormat("# $");
        this.shippingAddressProvince = shippingAddressProvince;
        getConfirmationMessage();
        fetchReceiptInformation();
    }

    @Nonnull
    @Override
    public CheckoutReceiptSuccessItemViewData getReceiptSuccessItemViewData() {
        return receiptSuccessItem;
    }

    @Nonnull
    @Override
    public List<CheckoutReceiptInformationItemViewData> getReceiptInformationItemViewData() {
        // Returns the internal list itself, so changes made by a caller are seen by this object.
        return receiptInformationItems;
    }

    private String getStoreName() {
        return applicationContext.getProfile().getFavoriteStoreName();
    }

    private CheckoutReceiptInformationItemViewData getConfirmationNumber() {
        return new CheckoutReceiptInformationItemViewDataImpl(
                localizedStringSource.get(LocalizedString.CHECKOUT_RECEIPT_CONFIRMATION_NUMBER_TITLE),
                order.getOrderNumber(),
                null);
    }

    private CheckoutReceiptInformationItemViewData getEstimatedTotal() {
        // Round the total to two decimals
        double roundedTotal = Math.round(order.getTotal() * 100.0) / 100.0;
        // Raising the minimum to 2 also lifts the pattern's maximum of 0 fraction digits, so 20.0
        // formats as "20.00 $", using the default locale's decimal separator.
        format.setMinimumFractionDigits(2);
        String estimatedTotal = format.format(roundedTotal);
        return new CheckoutReceiptInformationItemViewDataImpl(
                localizedStringSource.get(LocalizedString.CHECKOUT_RECEIPT_ESTIMATED_TOTAL_TITLE),
                estimatedTotal,
                null);
    }

    private CheckoutReceiptInformationItemViewData getDeliveryAddress() {
        // Pick-up orders get the pickup title, and every other fulfillment method gets the
        // delivery title.
        String title = FulfillmentMethodUtils.isPickUp(order.getFulfillmentMethod())
                ? localizedStringSource.get(LocalizedString.CHECKOUT_RECEIPT_PICKUP_ADDRESS_TITLE)
                : localizedStringSource.get(LocalizedString.CHECKOUT_RECEIPT_DELIVERY_ADDRESS_TITLE);

        Address address = order.getAddress();
        String mainSection = address.name();
        StringBuilder addressBuilder = new StringBuilder();
        // Secondary text is line1, an optional line2, then "city, province, postal code", with
        // every line except the last ending in a newline; line2 is skipped when null.
        addressBuilder.append(address.line1()).append("\n");
        if (address.line2() != null) {
            addressBuilder.append(address.line2()).append("\n");
        }
        addressBuilder.append(address.city()).append(", ").append(shippingAddressProvince).append(", ").append(address.postalCode());
        String secondarySection = addressBuilder.toString();

        return new CheckoutReceiptInformationItemViewDataImpl(
                title,
                mainSection,
                secondarySection);
    }

    private CheckoutReceiptInformationItemViewData getDeliverySchedule() {
        // The begin and end dates are formatted through TimeSlotUtil with the injected context and
        // formatter, passing a newline as the final argument.
        String mainSection = TimeSlotUtil.formatTimeSlot(
                localizedStringSource,
                applicationContext,
                order.getFulfillmentBeginDate(), order.getFulfillmentEndDate(),
                dateFormatter,
                "\n"
        );

        return new CheckoutReceiptInformationItemViewDataImpl(
                localizedStringSource.get(LocalizedString.CHECKOUT_RECEIPT_DELIVERY_SCHEDULE_TITLE),
                mainSection,
                null);
    }

    private void getConfirmationMessage() {
        String orderNumber = order.getOrderNumber();
        String storeName = getStoreName();
        // The localized success message is filled with the order number and the profile's favorite
        // store name, and both values are also kept separately in the banner.
        String formattedMessage = localizedStringSource.get(LocalizedString.CHECKOUT_RECEIPT_SUCCESS_MESSAGE, orderNumber, storeName);
        this.receiptSuccessItem = new CheckoutReceiptSuccessItemViewDataImpl(
                formattedMessage,
                orderNumber,
                storeName
        );
    }

    private void fetchReceiptInformation() {

        // The append order fixes the list order: confirmation number, estimated total, address,
        // schedule.
        receiptInformationItems.add(getConfirmationNumber());
        receiptInformationItems.add(getEstimatedTotal());
        receiptInformationItems.add(getDeliveryAddress());
        receiptInformationItems.add(getDeliverySchedule());
    }
}
