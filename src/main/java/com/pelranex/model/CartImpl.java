package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A settable model of Cart. Getters return the stored references themselves and setters keep
 * whatever reference they are given, so a list passed in or read out stays shared with the caller.
 * Changes made to it through either side show up in this cart and in its equals and hashCode.
 */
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
    @Nonnull
    String scopeId;
    String created;
    String createdBy;
    String id;
    CartPropertyBag propertyBag;
    String customerId;
    String cartType;
    List<Coupon> coupons;
    @Nullable
    Customer customer;
    @Nonnull
    List<Shipment> shipments;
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
    @Nullable
    OrderLocation orderLocation;
    List<Payment> payments;
    @Nonnull
    List<ShipmentSummary> shipmentSummaries;

    //region Constructors
    public CartImpl(final Cart model) {
        // Delegates to the no-argument constructor first so any initialisation placed there runs
        // before copyFrom fills the fields from the model.
        this();
        copyFrom(model);
    }

    public CartImpl() {}
    //endregion

    //region Getters
    @Override
    public boolean isShoppingCart() {
        return this.isShoppingCart;
    }

    @Override
    public List<ProductPriceResponse> prices() {
        return this.prices;
    }

    @Override
    public String name() {
        return this.name;
    }

    @Override
    public String billingCurrency() {
        return this.billingCurrency;
    }

    @Override
    public double discountTotal() {
        return this.discountTotal;
    }

    @Override
    public double subTotal() {
        return this.subTotal;
    }

    @Override
    public double taxTotal() {
        return this.taxTotal;
    }

    @Override
    public int itemCount() {
        return this.itemCount;
    }

    @Override
    public double merchandiseTotal() {
        return this.merchandiseTotal;
    }

    @Override
    public double total() {
        return this.total;
    }

    @Override
    public double additionalFeeTotal() {
        return this.additionalFeeTotal;
    }

    @Override
    @Nonnull
    public String scopeId() {
        return this.scopeId;
    }

    @Override
    public String created() {
        return this.created;
    }

    @Override
    public String createdBy() {
        return this.createdBy;
    }

    @Override
    public String id() {
        return this.id;
    }

    @Override
    public CartPropertyBag propertyBag() {
        return this.propertyBag;
    }

    @Override
    public String customerId() {
        return this.customerId;
    }

    @Override
    public String cartType() {
        return this.cartType;
    }

    @Override
    public List<Coupon> coupons() {
        return this.coupons;
    }

    @Override
    @Nullable
    public Customer customer() {
        return this.customer;
    }

    @Override
    @Nonnull
    public List<Shipment> shipments() {
        return this.shipments;
    }

    @Override
    public double fulfillmentCost() {
        return this.fulfillmentCost;
    }

    @Override
    public double adjustmentTotal() {
        return this.adjustmentTotal;
    }

    @Override
    public String status() {
        return this.status;
    }

    @Override
    public double lineItemsTotalWithoutDiscount() {
        return this.lineItemsTotalWithoutDiscount;
    }

    @Override
    public double lineItemLevelDiscount() {
        return this.lineItemLevelDiscount;
    }

    @Override
    public double lineItemsTotal() {
        return this.lineItemsTotal;
    }

    @Override
    public double fulfillmentLevelDiscountTotal() {
        return this.fulfillmentLevelDiscountTotal;
    }

    @Override
    public double fulfillmentCostWithoutDiscount() {
        return this.fulfillmentCostWithoutDiscount;
    }

    @Override
    public double shipmentLevelDiscountTotal() {
        return this.shipmentLevelDiscountTotal;
    }

    @Override
    public double subTotalDiscount() {
        return this.subTotalDiscount;
    }

    @Override
    public String cultureName() {
        return this.cultureName;
    }

    @Override
    public String lastModified() {
        return this.lastModified;
    }

    @Override
    public String lastModifiedBy() {
        return this.lastModifiedBy;
    }

    @Override
    @Nullable
    public OrderLocation orderLocation() {
        return this.orderLocation;
    }

    @Override
    public List<Payment> payments() {
        return this.payments;
    }

    @Override
    @Nonnull
    public List<ShipmentSummary> shipmentSummaries() {
        return this.shipmentSummaries;
    }
    //endregion

    //region Setters
    public void setIsShoppingCart(boolean isShoppingCart) {
        this.isShoppingCart = isShoppingCart;
    }

    /**
     * The caller's list is kept as is, so later changes to it by the caller alter this cart's
     * prices, equals result and hash code.
     */
    public void setPrices(List<ProductPriceResponse> prices) {
        this.prices = prices;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBillingCurrency(String billingCurrency) {
        this.billingCurrency = billingCurrency;
    }

    public void setDiscountTotal(double discountTotal) {
        this.discountTotal = discountTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setTaxTotal(double taxTotal) {
        this.taxTotal = taxTotal;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setMerchandiseTotal(double merchandiseTotal) {
        this.merchandiseTotal = merchandiseTotal;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setAdditionalFeeTotal(double additionalFeeTotal) {
        this.additionalFeeTotal = additionalFeeTotal;
    }

    /**
     * The argument is stored without a null check; a null passed here surfaces only when
     * validateNonnull is called.
     */
    public void setScopeId(@Nonnull String scopeId) {
        this.scopeId = scopeId;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPropertyBag(CartPropertyBag propertyBag) {
        this.propertyBag = propertyBag;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public void setCustomer(@Nullable Customer customer) {
        this.customer = customer;
    }

    /**
     * Stored as given; passing null is detected later by validateNonnull, not here.
     */
    public void setShipments(@Nonnull List<Shipment> shipments) {
        this.shipments = shipments;
    }

    public void setFulfillmentCost(double fulfillmentCost) {
        this.fulfillmentCost = fulfillmentCost;
    }

    public void setAdjustmentTotal(double adjustmentTotal) {
        this.adjustmentTotal = adjustmentTotal;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLineItemsTotalWithoutDiscount(double lineItemsTotalWithoutDiscount) {
        this.lineItemsTotalWithoutDiscount = lineItemsTotalWithoutDiscount;
    }

    public void setLineItemLevelDiscount(double lineItemLevelDiscount) {
        this.lineItemLevelDiscount = lineItemLevelDiscount;
    }

    public void setLineItemsTotal(double lineItemsTotal) {
        this.lineItemsTotal = lineItemsTotal;
    }

    public void setFulfillmentLevelDiscountTotal(double fulfillmentLevelDiscountTotal) {
        this.fulfillmentLevelDiscountTotal = fulfillmentLevelDiscountTotal;
    }

    public void setFulfillmentCostWithoutDiscount(double fulfillmentCostWithoutDiscount) {
        this.fulfillmentCostWithoutDiscount = fulfillmentCostWithoutDiscount;
    }

    public void setShipmentLevelDiscountTotal(double shipmentLevelDiscountTotal) {
        this.shipmentLevelDiscountTotal = shipmentLevelDiscountTotal;
    }

    public void setSubTotalDiscount(double subTotalDiscount) {
        this.subTotalDiscount = subTotalDiscount;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setOrderLocation(@Nullable OrderLocation orderLocation) {
        this.orderLocation = orderLocation;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    public void setShipmentSummaries(@Nonnull List<ShipmentSummary> shipmentSummaries) {
        this.shipmentSummaries = shipmentSummaries;
    }
    //endregion

    //region Equals, hashCode, toString
    @SuppressWarnings({"SimplifiableIfStatement", "EqualsReplaceableByObjectsCall"})
    @Override
    public boolean equals(Object o) {
        // Same-instance shortcut; it skips comparing roughly forty fields when both sides are the
        // same object.
        if (this == o) return true;

        // getClass() rather than instanceof means a CartImpl only ever equals another CartImpl.
        // Any other Cart subtype holding identical values compares unequal. This keeps equals
        // symmetric, but a Cart built by another class will not match one built here.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast is to Cart and every field is read through its accessor, not directly. An
        // overridden getter in a subclass therefore takes part in the comparison the same way it
        // does in hashCode.
        Cart that = (Cart) o;

        // Fields are compared in declaration order and the first difference returns false.
        // Reference fields use a null-safe equals, so two null values count as equal.
        if (isShoppingCart() != that.isShoppingCart()) return false;

        if (prices() != null ? !prices().equals(that.prices()) : that.prices() != null) return false;

        if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;

        if (billingCurrency() != null ? !billingCurrency().equals(that.billingCurrency()) : that.billingCurrency() != null)
            return false;

        // Double.compare is used instead of == so that equals agrees with hashCode. NaN equals NaN
        // here, while 0.0 and -0.0 differ. A cart whose discountTotal is 0.0 is not equal to one
        // holding -0.0, even though 0.0 == -0.0 is true.
        if (Double.compare(that.discountTotal(),discountTotal()) != 0) return false;

        if (Double.compare(that.subTotal(),subTotal()) != 0) return false;

        if (Double.compare(that.taxTotal(),taxTotal()) != 0) return false;

        // itemCount is an int and is compared with plain inequality; no special float handling is
        // needed.
        if (itemCount() != that.itemCount()) return false;

        if (Double.compare(that.merchandiseTotal(),merchandiseTotal()) != 0) return false;

        if (Double.compare(that.total(),total()) != 0) return false;

        if (Double.compare(that.additionalFeeTotal(),additionalFeeTotal()) != 0) return false;

        if (scopeId() != null ? !scopeId().equals(that.scopeId()) : that.scopeId() != null) return false;

        if (created() != null ? !created().equals(that.created()) : that.created() != null) return false;

        if (createdBy() != null ? !createdBy().equals(that.createdBy()) : that.createdBy() != null) return false;

        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;

        if (propertyBag() != null ? !propertyBag().equals(that.propertyBag()) : that.propertyBag() != null)
            return false;

        if (customerId() != null ? !customerId().equals(that.customerId()) : that.customerId() != null) return false;

        if (cartType() != null ? !cartType().equals(that.cartType()) : that.cartType() != null) return false;

        if (coupons() != null ? !coupons().equals(that.coupons()) : that.coupons() != null) return false;

        if (customer() != null ? !customer().equals(that.customer()) : that.customer() != null) return false;

        if (shipments() != null ? !shipments().equals(that.shipments()) : that.shipments() != null) return false;

        if (Double.compare(that.fulfillmentCost(),fulfillmentCost()) != 0) return false;

        if (Double.compare(that.adjustmentTotal(),adjustmentTotal()) != 0) return false;

        if (status() != null ? !status().equals(that.status()) : that.status() != null) return false;

        if (Double.compare(that.lineItemsTotalWithoutDiscount(),lineItemsTotalWithoutDiscount()) != 0) return false;

        if (Double.compare(that.lineItemLevelDiscount(),lineItemLevelDiscount()) != 0) return false;

        if (Double.compare(that.lineItemsTotal(),lineItemsTotal()) != 0) return false;

        if (Double.compare(that.fulfillmentLevelDiscountTotal(),fulfillmentLevelDiscountTotal()) != 0) return false;

        if (Double.compare(that.fulfillmentCostWithoutDiscount(),fulfillmentCostWithoutDiscount()) != 0) return false;

        if (Double.compare(that.shipmentLevelDiscountTotal(),shipmentLevelDiscountTotal()) != 0) return false;

        if (Double.compare(that.subTotalDiscount(),subTotalDiscount()) != 0) return false;

        if (cultureName() != null ? !cultureName().equals(that.cultureName()) : that.cultureName() != null) return false;

        if (lastModified() != null ? !lastModified().equals(that.lastModified()) : that.lastModified() != null) return false;

        if (lastModifiedBy() != null ? !lastModifiedBy().equals(that.lastModifiedBy()) : that.lastModifiedBy() != null) return false;

        if (orderLocation() != null ? !orderLocation().equals(that.orderLocation()) : that.orderLocation() != null) return false;

        if (payments() != null ? !payments().equals(that.payments()) : that.payments() != null) return false;

        if (shipmentSummaries() != null ? !shipmentSummaries().equals(that.shipmentSummaries()) : that.shipmentSummaries() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // This mixes in the same fields, in the same order, that equals compares. Any field added
        // to or removed from one method must be changed in the other, or equal carts could produce
        // different hash codes. Each step multiplies by 31 and wraps on int overflow, which is
        // expected.
        int result = (isShoppingCart() ? 1 : 0);

        // A null list or reference contributes 0, matching equals, which treats two nulls as
        // equal.
        result = 31 * result + (prices() != null ? prices().hashCode() : 0);
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (billingCurrency() != null ? billingCurrency().hashCode() : 0);

        // A double is hashed from its raw 64 bits folded into 32 by XOR of the high and low
        // halves, matching Double.hashCode. For 1.0 the bits are 0x3FF0000000000000, giving
        // 0x3FF00000 before it is mixed into the result.
        long discountTotalTempLong = Double.doubleToLongBits(discountTotal());
        result = 31 * result + (int)(discountTotalTempLong ^ (discountTotalTempLong >>> 32));

        long subTotalTempLong = Double.doubleToLongBits(subTotal());
        result = 31 * result + (int)(subTotalTempLong ^ (subTotalTempLong >>> 32));

        long taxTotalTempLong = Double.doubleToLongBits(taxTotal());
        result = 31 * result + (int)(taxTotalTempLong ^ (taxTotalTempLong >>> 32));

        // itemCount is already an int, so it is added directly without any bit folding.
        result = 31 * result + itemCount();

        long merchandiseTotalTempLong = Double.doubleToLongBits(merchandiseTotal());
        result = 31 * result + (int)(merchandiseTotalTempLong ^ (merchandiseTotalTempLong >>> 32));

        long totalTempLong = Double.doubleToLongBits(total());
        result = 31 * result + (int)(totalTempLong ^ (totalTempLong >>> 32));

        long additionalFeeTotalTempLong = Double.doubleToLongBits(additionalFeeTotal());
        result = 31 * result + (int)(additionalFeeTotalTempLong ^ (additionalFeeTotalTempLong >>> 32));

        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
        result = 31 * result + (created() != null ? created().hashCode() : 0);
        result = 31 * result + (createdBy() != null ? createdBy().hashCode() : 0);
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
        result = 31 * result + (customerId() != null ? customerId().hashCode() : 0);
        result = 31 * result + (cartType() != null ? cartType().hashCode() : 0);
        result = 31 * result + (coupons() != null ? coupons().hashCode() : 0);
        result = 31 * result + (customer() != null ? customer().hashCode() : 0);
        result = 31 * result + (shipments() != null ? shipments().hashCode() : 0);

        long fulfillmentCostTempLong = Double.doubleToLongBits(fulfillmentCost());
        result = 31 * result + (int)(fulfillmentCostTempLong ^ (fulfillmentCostTempLong >>> 32));

        long adjustmentTotalTempLong = Double.doubleToLongBits(adjustmentTotal());
        result = 31 * result + (int)(adjustmentTotalTempLong ^ (adjustmentTotalTempLong >>> 32));

        result = 31 * result + (status() != null ? status().hashCode() : 0);

        long lineItemsTotalWithoutDiscountLong = Double.doubleToLongBits(lineItemsTotalWithoutDiscount());
        result = 31 * result + (int)(lineItemsTotalWithoutDiscountLong ^ (lineItemsTotalWithoutDiscountLong >>> 32));

        long lineItemLevelDiscountLong = Double.doubleToLongBits(lineItemLevelDiscount());
        result = 31 * result + (int)(lineItemLevelDiscountLong ^ (lineItemLevelDiscountLong >>> 32));

        long lineItemsTotalLong = Double.doubleToLongBits(lineItemsTotal());
        result = 31 * result + (int)(lineItemsTotalLong ^ (lineItemsTotalLong >>> 32));

        long fulfillmentLevelDiscountTotalLong = Double.doubleToLongBits(fulfillmentLevelDiscountTotal());
        result = 31 * result + (int)(fulfillmentLevelDiscountTotalLong ^ (fulfillmentLevelDiscountTotalLong >>> 32));

        long fulfillmentCostWithoutDiscountLong = Double.doubleToLongBits(fulfillmentCostWithoutDiscount());
        result = 31 * result + (int)(fulfillmentCostWithoutDiscountLong ^ (fulfillmentCostWithoutDiscountLong >>> 32));

        long shipmentLevelDiscountTotalLong = Double.doubleToLongBits(shipmentLevelDiscountTotal());
        result = 31 * result + (int)(shipmentLevelDiscountTotalLong ^ (shipmentLevelDiscountTotalLong >>> 32));

        long subTotalDiscountLong = Double.doubleToLongBits(subTotalDiscount());
        result = 31 * result + (int)(subTotalDiscountLong ^ (subTotalDiscountLong >>> 32));

        result = 31 * result + (cultureName() != null ? cultureName().hashCode() : 0);
        result = 31 * result + (lastModified() != null ? lastModified().hashCode() : 0);
        result = 31 * result + (lastModifiedBy() != null ? lastModifiedBy().hashCode() : 0);
        result = 31 * result + (orderLocation() != null ? orderLocation().hashCode() : 0);
        result = 31 * result + (payments() != null ? payments().hashCode() : 0);
        result = 31 * result + (shipmentSummaries() != null ? shipmentSummaries().hashCode() : 0);
        // Two carts that are equal by equals always get the same value here. The reverse does not
        // hold: different carts can share a hash code.
        return result;
    }

    @Override
    public String toString() {
        // Builds the text from the fields directly rather than the getters. A subclass that
        // overrides a getter will see the stored value printed here, not the overridden one.
        // Nested objects print through their own toString, and null prints as "null".
        return "Cart{" +
                "isShoppingCart=" + isShoppingCart +
                ", prices=" + prices +
                ", name=" + name +
                ", billingCurrency=" + billingCurrency +
                ", discountTotal=" + discountTotal +
                ", subTotal=" + subTotal +
                ", taxTotal=" + taxTotal +
                ", itemCount=" + itemCount +
                ", merchandiseTotal=" + merchandiseTotal +
                ", total=" + total +
                ", additionalFeeTotal=" + additionalFeeTotal +
                ", scopeId=" + scopeId +
                ", created=" + created +
                ", createdBy=" + createdBy +
                ", id=" + id +
                ", propertyBag=" + propertyBag +
                ", customerId=" + customerId +
                ", cartType=" + cartType +
                ", coupons=" + coupons +
                ", customer=" + customer +
                ", shipments=" + shipments +
                ", fulfillmentCost=" + fulfillmentCost +
                ", adjustmentTotal=" + adjustmentTotal +
                ", status=" + status +
                ", lineItemsTotalWithoutDiscount=" + lineItemsTotalWithoutDiscount +
                ", lineItemLevelDiscount=" + lineItemLevelDiscount +
                ", lineItemsTotal=" + lineItemsTotal +
                ", fulfillmentLevelDiscountTotal=" + fulfillmentLevelDiscountTotal +
                ", fulfillmentCostWithoutDiscount=" + fulfillmentCostWithoutDiscount +
                ", shipmentLevelDiscountTotal=" + shipmentLevelDiscountTotal +
                ", subTotalDiscount=" + subTotalDiscount +
                ", cultureName=" + cultureName +
                ", lastModified=" + lastModified +
                ", lastModifiedBy=" + lastModifiedBy +
                ", orderLocation=" + orderLocation +
                ", payments=" + payments +
                ", shipmentSummaries=" + shipmentSummaries +
                '}';
    }
    //endregion

    @Nonnull
    public Cart validateNonnull() {
        // Every missing required field is collected before anything is thrown, so one failure
        // reports all of them at once rather than only the first one found. Only scopeId,
        // shipments and shipmentSummaries are checked here; every other field may stay null or
        // zero and the cart still passes.
        final List<String> nullFields = new ArrayList<String>();
        if (scopeId() == null) nullFields.add("scopeId");
        if (shipments() == null) nullFields.add("shipments");
        if (shipmentSummaries() == null) nullFields.add("shipmentSummaries");

        if (!nullFields.isEmpty()) {
            // The message lists the missing names in check order, joined by ", ". With scopeId and
            // shipmentSummaries both null it reads "Null nonnull fields: scopeId,
            // shipmentSummaries". On success the same instance is returned, so a call can be
            // chained right after the setters.
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }
}
