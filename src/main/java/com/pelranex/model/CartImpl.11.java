package com.pelranex.model;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {
    boolean isShoppingCart;
    List<ProductPriceResponse> prices;
    String name;
    String billingCurrency;
    double discountTotal;
    double subTotal;
    double taxTotal;
    int itemCount;
    double merchandiseTotal;
    double total;
    double additionalFeeTotal;
    @Nonnull String scopeId;
    String created;
    String createdBy;
    String id;
    CartPropertyBag propertyBag;
    String customerId;
    String cartType;
    List<Coupon> coupons;
    @Nullable Customer customer;
    @Nonnull List<Shipment> shipments;
    double fulfillmentCost;
    double adjustmentTotal;
    String status;
    double lineItemsTotalWithoutDiscount;
    double lineItemLevelDiscount;
    double lineItemsTotal;
    double fulfillmentLevelDiscountTotal;
    double fulfillmentCostWithoutDiscount;
    double shipmentLevelDiscountTotal;
    double subTotalDiscount;
    String cultureName;
    String lastModified;
    String lastModifiedBy;
    @Nullable OrderLocation orderLocation;
    List<Payment> payments;
    @Nonnull List<ShipmentSummary> shipmentSummaries;

    /**
     * Builder whose every method mutates one CartImpl and returns this, so calls can be chained in
     * any order.
     */
    @SCRATCHBuilderCheck({})
	public static class Builder {
        // Every setter writes straight into this one object as it is called. No separate builder
        // state exists, so the last call for a field wins.
        private final CartImpl instance;

        // Starts from an empty CartImpl. Fields left unset keep whatever applyDefaults() leaves in
        // them at build time.
        public Builder() {
            instance = new CartImpl();
        }

        // Starts from a CartImpl built from an existing Cart, so each setter here overrides one
        // value taken from that cart.
        public Builder(@Nonnull Cart cart) {
            instance = new CartImpl(cart);
        }

        public Builder isShoppingCart(boolean isShoppingCart) {
            instance.setIsShoppingCart(isShoppingCart);
            return this;
        }

        public Builder prices(List<ProductPriceResponse> prices) {
            instance.setPrices(prices);
            return this;
        }
        // Copies the current list into a fresh ArrayList before appending, so the list passed to
        // prices() is never modified here. A null list is treated as empty. With two prices
        // already set, this stores a new three-element list.
        public Builder addPricesElement(@Nonnull ProductPriceResponse element) {
            List<ProductPriceResponse> currentList = new ArrayList<>();
            if (instance.prices() != null) {
                currentList.addAll(instance.prices());
            }
            currentList.add(element);
            instance.setPrices(currentList);
            return this;
        }

        public Builder name(String name) {
            instance.setName(name);
            return this;
        }

        public Builder billingCurrency(String billingCurrency) {
            instance.setBillingCurrency(billingCurrency);
            return this;
        }

        public Builder discountTotal(double discountTotal) {
            instance.setDiscountTotal(discountTotal);
            return this;
        }

        public Builder subTotal(double subTotal) {
            instance.setSubTotal(subTotal);
            return this;
        }

        public Builder taxTotal(double taxTotal) {
            instance.setTaxTotal(taxTotal);
            return this;
        }

        public Builder itemCount(int itemCount) {
            instance.setItemCount(itemCount);
            return this;
        }

        public Builder merchandiseTotal(double merchandiseTotal) {
            instance.setMerchandiseTotal(merchandiseTotal);
            return this;
        }

        public Builder total(double total) {
            instance.setTotal(total);
            return this;
        }

        public Builder additionalFeeTotal(double additionalFeeTotal) {
            instance.setAdditionalFeeTotal(additionalFeeTotal);
            return this;
        }

        // Null is not checked at runtime here. The @Nonnull annotation only documents the expected
        // contract.
        public Builder scopeId(@Nonnull String scopeId) {
            instance.setScopeId(scopeId);
            return this;
        }

        public Builder created(String created) {
            instance.setCreated(created);
            return this;
        }

        public Builder createdBy(String createdBy) {
            instance.setCreatedBy(createdBy);
            return this;
        }

        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        public Builder propertyBag(CartPropertyBag propertyBag) {
            instance.setPropertyBag(propertyBag);
            return this;
        }

        public Builder customerId(String customerId) {
            instance.setCustomerId(customerId);
            return this;
        }

        public Builder cartType(String cartType) {
            instance.setCartType(cartType);
            return this;
        }

        public Builder coupons(List<Coupon> coupons) {
            instance.setCoupons(coupons);
            return this;
        }
        // Same copy-then-append rule as addPricesElement. The list given to coupons() stays
        // untouched, and null starts an empty list.
        public Builder addCouponsElement(@Nonnull Coupon element) {
            List<Coupon> currentList = new ArrayList<>();
            if (instance.coupons() != null) {
                currentList.addAll(instance.coupons());
            }
            currentList.add(element);
            instance.setCoupons(currentList);
            return this;
        }

        public Builder customer(@Nullable Cart.Customer customer) {
            instance.setCustomer(customer);
            return this;
        }

        // The list is stored as given, with no copy at this point. Later changes to the caller's
        // list show through until an add*Element call swaps in a copy.
        public Builder shipments(@Nonnull List<Shipment> shipments) {
            instance.setShipments(shipments);
            return this;
        }
        // Copy-then-append, as for prices. The null check on shipments() guards the case where no
        // shipments have been set yet, even though the field is marked @Nonnull.
        public Builder addShipmentsElement(@Nonnull Shipment element) {
            List<Shipment> currentList = new ArrayList<>();
            if (instance.shipments() != null) {
                currentList.addAll(instance.shipments());
            }
            currentList.add(element);
            instance.setShipments(currentList);
            return this;
        }

        public Builder fulfillmentCost(double fulfillmentCost) {
            instance.setFulfillmentCost(fulfillmentCost);
            return this;
        }

        public Builder adjustmentTotal(double adjustmentTotal) {
            instance.setAdjustmentTotal(adjustmentTotal);
            return this;
        }

        public Builder status(String status) {
            instance.setStatus(status);
            return this;
        }

        public Builder lineItemsTotalWithoutDiscount(double lineItemsTotalWithoutDiscount) {
            instance.setLineItemsTotalWithoutDiscount(lineItemsTotalWithoutDiscount);
            return this;
        }

        public Builder lineItemLevelDiscount(double lineItemLevelDiscount) {
            instance.setLineItemLevelDiscount(lineItemLevelDiscount);
            return this;
        }

        public Builder lineItemsTotal(double lineItemsTotal) {
            instance.setLineItemsTotal(lineItemsTotal);
            return this;
        }

        public Builder fulfillmentLevelDiscountTotal(double fulfillmentLevelDiscountTotal) {
            instance.setFulfillmentLevelDiscountTotal(fulfillmentLevelDiscountTotal);
            return this;
        }

        public Builder fulfillmentCostWithoutDiscount(double fulfillmentCostWithoutDiscount) {
            instance.setFulfillmentCostWithoutDiscount(fulfillmentCostWithoutDiscount);
            return this;
        }

        public Builder shipmentLevelDiscountTotal(double shipmentLevelDiscountTotal) {
            instance.setShipmentLevelDiscountTotal(shipmentLevelDiscountTotal);
            return this;
        }

        public Builder subTotalDiscount(double subTotalDiscount) {
            instance.setSubTotalDiscount(subTotalDiscount);
            return this;
        }

        public Builder cultureName(String cultureName) {
            instance.setCultureName(cultureName);
            return this;
        }

        public Builder lastModified(String lastModified) {
            instance.setLastModified(lastModified);
            return this;
        }

        public Builder lastModifiedBy(String lastModifiedBy) {
            instance.setLastModifiedBy(lastModifiedBy);
            return this;
        }

        public Builder orderLocation(@Nullable OrderLocation orderLocation) {
            instance.setOrderLocation(orderLocation);
            return this;
        }

        public Builder payments(List<Payment> payments) {
            instance.setPayments(payments);
            return this;
        }
        // Copy-then-append, as for prices. A null payments list becomes a one-element list holding
        // the new payment.
        public Builder addPaymentsElement(@Nonnull Payment element) {
            List<Payment> currentList = new ArrayList<>();
            if (instance.payments() != null) {
                currentList.addAll(instance.payments());
            }
            currentList.add(element);
            instance.setPayments(currentList);
            return this;
        }

        public Builder shipmentSummaries(@Nonnull List<ShipmentSummary> shipmentSummaries) {
            instance.setShipmentSummaries(shipmentSummaries);
            return this;
        }
        // Copy-then-append, as for prices. The null guard covers a builder where
        // shipmentSummaries() has not been set yet.
        public Builder addShipmentSummariesElement(@Nonnull ShipmentSummary element) {
            List<ShipmentSummary> currentList = new ArrayList<>();
            if (instance.shipmentSummaries() != null) {
                currentList.addAll(instance.shipmentSummaries());
            }
            currentList.add(element);
            instance.setShipmentSummaries(currentList);
            return this;
        }

        // Returns whatever applyDefaults() yields on the shared instance, and the Builder holds no
        // flag that stops further calls. A later setter call on this Builder reaches the same
        // object that build() already handed out.
        public @Nonnull CartImpl build() {
        	return instance.applyDefaults();
        }
    }       
}
