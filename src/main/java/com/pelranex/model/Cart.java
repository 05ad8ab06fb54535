/*
 * Models a serializable shopping cart whose fields are abstract accessors that a concrete subclass
 * supplies. Concrete helpers derive convenience values from those accessors. Several helpers look
 * only at the first shipment or first payment: shipping and billing address, payment method,
 * fulfilment method, online payment and age verification. Others read flags or strings from the
 * cart property bag and fall back to false, an empty note or a no-coupon sentinel when the bag or
 * value is missing. Nested interfaces describe the pieces a cart holds: property bags, customer,
 * order location, payments, shipments with line items, taxes, discounts, fees, coupons and
 * messages.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.Constants;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.util.payment.PaymentUtil;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class Cart implements Serializable {

    public abstract List<ProductPriceResponse> prices();

    public abstract String id();

    public abstract boolean isShoppingCart();

    public abstract String cartType();

    public abstract double subTotal();

    public abstract double adjustmentTotal();

    public abstract double subTotalDiscount();

    public abstract double discountTotal();

    public abstract double taxTotal();

    public abstract double additionalFeeTotal();

    public abstract double merchandiseTotal();

    public abstract double fulfillmentCost();

    public abstract double fulfillmentCostWithoutDiscount();

    /**
     * Reads the bag's isActiveShoppingList flag through its value(); a missing bag or a missing
     * attribute both count as false.
     */
    public boolean isFavourite() {
        if (propertyBag() != null && propertyBag().isActiveShoppingList() != null) {
            return propertyBag().isActiveShoppingList().value();
        }
        return false;
    }

    @Nonnull
    public abstract String scopeId();

    public abstract String customerId();

    @Nullable
    public abstract Customer customer();

    public abstract String status();

    public abstract String name();

    public abstract String cultureName();

    public abstract String billingCurrency();

    /**
     * Only the first shipment's line items are inspected, and the loop returns true at the first
     * item whose bag flag is set. For example, items [no bag, flag false, flag true] return true
     * on the third, while the same flagged item in a second shipment is never seen.
     */
    public boolean isAgeVerificationRequired() {
        // shipments() is null-checked here even though the accessor is marked nonnull, so a
        // subclass that breaks that contract still yields false.
        if (shipments() != null && SCRATCHCollectionUtils.isNotEmpty(shipments())) {
            Shipment shippment = shipments().get(0);
            if (shippment.lineItems() == null || SCRATCHCollectionUtils.isNullOrEmpty(shippment.lineItems())) {
                return false;
            }
            for (Shipment.LineItemDetail lineItem : shippment.lineItems()) {
                // Each link of the chain is null-checked, so a line item with no bag or no flag
                // attribute counts as not requiring verification.
                if (lineItem.propertyBag() != null && lineItem.propertyBag().isAgeVerificationRequired() != null && lineItem.propertyBag().isAgeVerificationRequired().value()) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    @Nonnull
    public abstract List<Shipment> shipments();

    @Nonnull
    public abstract List<ShipmentSummary> shipmentSummaries();

    @Nullable
    public abstract OrderLocation orderLocation();

    /**
     * Uses the first shipment only, and returns null when there are no shipments or when that
     * shipment has no address.
     */
    @Nullable
    public Address getShippingAddress(){
        if (SCRATCHCollectionUtils.isNotEmpty(shipments())) {
            return shipments().get(0).address();
        }
        return null;
    }

    /**
     * The billing address comes from the first payment only; later payments are ignored.
     */
    @Nullable
    public Address getBillingAddress(){
        if (SCRATCHCollectionUtils.isNotEmpty(payments())) {
            return payments().get(0).address();
        }
        return null;
    }

    /**
     * Can be null even with payments present, because Payment.paymentMethod is nullable.
     */
    @Nullable
    public PaymentMethod getPaymentMethod(){
        if (SCRATCHCollectionUtils.isNotEmpty(payments())) {
            return payments().get(0).paymentMethod();
        }
        return null;
    }

    /**
     * Like the shipping address, this reads the first shipment only and may be null when that
     * shipment has no method.
     */
    @Nullable
    public com.pelranex.model.carts.FulfillmentMethod getFulfillmentMethod(){
        if (SCRATCHCollectionUtils.isNotEmpty(shipments())) {
            return shipments().get(0).fulfillmentMethod();
        }
        return null;
    }

    public abstract double lineItemLevelDiscount();

    public abstract double shipmentLevelDiscountTotal();

    public abstract double fulfillmentLevelDiscountTotal();

    public abstract double total();

    public abstract String createdBy();

    public abstract List<Payment> payments();

    public abstract String lastModifiedBy();

    public abstract String created();

    public abstract String lastModified();

    public abstract double lineItemsTotal();

    public abstract double lineItemsTotalWithoutDiscount();

    public abstract List<Coupon> coupons();

    public abstract int itemCount();

    public abstract CartPropertyBag propertyBag();

    /**
     * Returns "" only when the bag itself is missing; if the bag exists, its note is returned as
     * is and may be null.
     */
    public String orderNote() {
        return this.propertyBag() == null ? "" : this.propertyBag().orderNote();
    }

    /**
     * Parses the bag's coupon string. For example, "12" gives 12, while "abc" or a null string
     * make Integer.parseInt throw NumberFormatException, which maps to the no-coupon sentinel. A
     * parsed value that equals the sentinel is indistinguishable from no coupon.
     */
    public int giftCouponNumber() {
        if (propertyBag() != null) {
            try {
                return Integer.parseInt(propertyBag().giftOfTheWeekCouponNumber());
            } catch (NumberFormatException nfe) {
                return Constants.NO_GIFTS_COUPON_NUMBER;
            }
        }
        return Constants.NO_GIFTS_COUPON_NUMBER;
    }

    /**
     * Depends entirely on giftCouponNumber, so it is false whenever the bag is missing or its
     * coupon string does not parse.
     */
    public boolean hasGift() {
        return giftCouponNumber() != Constants.NO_GIFTS_COUPON_NUMBER;
    }

    public boolean hasShipment() {
        return shipments() != null && SCRATCHCollectionUtils.isNotEmpty(shipments());
    }

    public boolean hasPayment() {
        return payments() != null && SCRATCHCollectionUtils.isNotEmpty(payments());
    }

    /**
     * Hands the first payment's method, which may be null, to PaymentUtil; with no payments the
     * answer is false without calling it.
     */
    public boolean  isPaymentOnline(){
        if (SCRATCHCollectionUtils.isNotEmpty(payments())) {
            return PaymentUtil.isPaymentOnline(payments().get(0).paymentMethod());
        }

        return false;
    }

    /**
     * Unlike hasPayment, this does not look at the payments list; it reads only the bag's flag,
     * and false is the fallback.
     */
    public boolean isFirstCreditCardPayment() {
        if (propertyBag() != null && propertyBag().isFirstCreditCardPayment() != null) {
            return propertyBag().isFirstCreditCardPayment().value();
        } else return false;
    }

    /**
     * Flags are BooleanAttribute wrappers that may themselves be null, so the cart helpers check
     * the attribute before calling value().
     */
    public interface CartPropertyBag extends Serializable {
        BooleanAttribute isFirstCreditCardPayment();

        String orderNote();

        BooleanAttribute haveLineItemsBeenRemoved();

        String displayName();

        BooleanAttribute isActiveShoppingList();

        BooleanAttribute hadMultipleShipments();

        BooleanAttribute hadMultiplePayments();

        BooleanAttribute includesCustomProductAttributes();

        String fidelityCardNumber();

        String communicationLanguage();

        BooleanAttribute isPriorityOrder();

        List<CartKeyword> keywords();

        String giftOfTheWeekCouponNumber();

        String giftOfTheWeek();

        String orderType();

        String giftOfTheWeekMinimalAmount();

        String pickerId();

        String giftOfTheWeekType();

        String scope();
    }

    public interface OrderLocation extends Serializable {
        String name();

        String number();

        String email();
    }

    /**
     * Groups line items per shipment summary, and the list is declared nonnull.
     */
    public interface ShipmentSummary extends Serializable {
        @Nonnull
        List<Shipment.LineItemDetail> lineItems();
    }

    public interface Customer extends Serializable {
        @Nonnull
        String firstName();

        @Nonnull
        String lastName();

        @Nonnull
        String phone();

        @Nullable
        String middleName();

        @Nonnull
        String email();

        String type();

    }

    public interface Payment extends Serializable {
        String billingAddressId();

        String id();

        String lastModifiedBy();

        double amount();

        String lastModified();

        @Nullable
        PaymentMethod paymentMethod();

        String paymentStatus();

        String shipmentId();

        String created();

        String createdBy();

        Address address();

        PaymentCaptureAction paymentCaptureAction();

        interface PaymentCaptureAction extends Serializable {
            String paymentCaptureUrl();

            String windowMode();
        }
    }

    /**
     * Only the first element of shipments() feeds the cart's address, fulfilment method and
     * age-verification helpers.
     */
    public interface Shipment extends Serializable {
        double adjustmentAmount();

        String adjustmentNote();

        @Nullable
        Address address();

        String expectedDeliveryDate();

        double discountAmount();

        List<Discount> discounts();

        @Nonnull
        String fulfillmentScheduledTimeBeginDate();

        @Nonnull
        String fulfillmentScheduledTimeEndDate();

        double taxTotal();

        String trackingNumber();

        String fulfillmentLocationType();

        double amount();

        double total();

        String id();

        @Nullable
        com.pelranex.model.carts.FulfillmentMethod fulfillmentMethod();

        String fulfillmentLocationId();

        String fulfillmentScheduleMode();

        List<Tax> taxes();

        double additionalFeeAmount();

        String status();

        @Nonnull
        List<LineItemDetail> lineItems();

        List<AdditionalFees> additionalFees();

        String fulfillmentScheduleReservationDate();

        String processingDate();

        String fulfillmentScheduleReservationNumber();

        /**
         * Its property bag carries the isAgeVerificationRequired flag that
         * Cart.isAgeVerificationRequired scans.
         */
        interface LineItemDetail extends Serializable {
            double total();

            String catalogId();

            List<Discount> discounts();

            double additionalFeeAmount();

            List<AdditionalFees> additionalFees();

            String giftMessage();

            String productId();

            int quantity();

            String status();

            String productDisplayName();

            String variantId();

            String id();

            int placedQuantity();

            double currentPrice();

            String shipmentId();

            double placedPrice();

            boolean giftWrap();

            double listPrice();

            double defaultListPrice();

            double totalWithoutDiscount();

            LineItemPropertyBag propertyBag();

            String sku();

            double discountAmount();

            ProductSummary productSummary();

            interface LineItemPropertyBag extends Serializable {
                String scope();

                String customerNote();

                String cartName();

                String categoryDisplayName();

                String categoryId();

                String productPlanogramCategory();

                String productBrandName();

                String customerId();

                String fullDisplayName();

                String productAdditionalInformation();

                String productSize();

                String productImageFile();

                String primaryParentCategoryId();

                String substitution();

                IntegerAttribute floorPlanOrder();

                BooleanAttribute includeCustomProductAttributes();

                BooleanAttribute isWeightedProduct();

                BooleanAttribute isAgeVerificationRequired();

            }

            interface ProductSummary extends Serializable {
                String displayName();

                ProductSummaryPropertyBag propertyBag();

                interface ProductSummaryPropertyBag extends Serializable {
                    String additionalInformation();

                    String brandName();

                    BooleanAttribute isWeightedProduct();

                    String planogramCategory();

                    String productImageFile();

                    String size();
                }
            }
        }

        interface Tax extends Serializable {
            String taxCategoryId();

            String taxForShipmentId();

            List<String> lineItemIds();

            String id();

            String code();

            double percentage();

            boolean isShippingFeeTax();

            boolean isShippingTax();

            double taxTotal();

            LocalizableString displayName();

            double taxAmount();
        }

        interface Discount extends Serializable {
            String level();

            String promotionId();

            double amount();

            String id();

            String relatedObjectId();

            String promotionName();

            String description();

            String campaignId();

            String campaignName();
        }

        interface AdditionalFees extends Serializable {
            String calculationRule();

            String name();

            String id();

            boolean taxable();

            String description();

            LocalizableString displayName();

            double amount();
        }
    }

    public interface Coupon extends Serializable {
        boolean hasBeenConsumed();

        String mode();

        String couponCode();

        String couponState();

        String displayText();

        boolean isActive();

        boolean isDeleted();

        String id();

        String promotionId();
    }

    /**
     * Its property bag pairs a coupon code with promotion ids and display text.
     */
    public interface Message extends Serializable {
        String messageId();

        PropertyBag propertyBag();

        String severity();

        LocalizableString description();

        interface PropertyBag extends Serializable {
            String couponCode();

            GuidListAttribute promotionId();

            String displayText();
        }
    }
}
