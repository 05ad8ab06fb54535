/*
 * Represents a cart and each nested part it carries as a mutable object with one setter per field.
 * The nested parts are price responses, coupons, customer, shipments with their discounts, taxes,
 * fees and line items, payments, shipment summaries, order location and property bags. Every type
 * follows one pattern: a copy constructor runs the empty constructor and then copyFrom, which
 * builds a new Impl from each nested object and a new ArrayList from each list field, so a copied
 * tree shares only immutable strings and primitive values with its source. A Builder wraps a
 * single instance and its setters write straight into it; build runs applyDefaults on that same
 * instance and returns it. equals and hashCode visit the same fields in the same order, and
 * validateNonnull reports which required fields are still null.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyString;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.carts.FulfillmentMethodImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A settable model of Cart. Getters return the stored references themselves and setters keep
 * whatever reference they are given, so a list passed in or read out stays shared with the caller.
 * Changes made to it through either side show up in this cart and in its equals and hashCode.
 *
 * Cart model whose nested ShipmentImpl can be copied, validated for required fields and filled
 * with defaults.
 *
 * Cart model that supports copying; nested types are filled through builders that set fields on a
 * single instance.
 *
 * Cart value holding id, name, status, total and a property bag, with copy support through
 * SCRATCHMutableCopyable.
 */
@SuppressWarnings("ConstantConditions")
public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {

    /**
     * Fields have package access, so code in the same package can read or write them directly and
     * bypass the setters. After the no-argument constructor, primitive fields hold false, 0 or 0.0
     * and reference fields hold null. That includes the three fields marked Nonnull, which stay
     * null until they are set, copied or defaulted.
     */
    boolean isShoppingCart;
    /**
     * May be null. applyDefaults fills it only while it is null, copyFrom replaces it with a new
     * ArrayList of ProductPriceResponseImpl copies, and equals treats two null lists as equal. An
     * empty list and a null list are not equal.
     */
    List<ProductPriceResponse> prices;
    String name;
    String billingCurrency;
    /**
     * Each double total of the cart starts at 0.0 and is stored without any range or sign check. A
     * total that was never set therefore reads 0.0, and equals cannot tell it apart from one
     * explicitly set to 0.0.
     */
    double discountTotal;
    double subTotal;
    double taxTotal;
    /**
     * Stored as given with no range check, so a negative count is kept as is. equals compares it
     * with != and hashCode adds the raw int value.
     */
    int itemCount;
    double merchandiseTotal;
    double total;
    double additionalFeeTotal;
    /**
     * Declared Nonnull, yet a cart made by the no-argument constructor holds null here until
     * setScopeId, copyFrom or applyDefaults assigns it. validateNonnull names it in its exception
     * while it is still null.
     */
    @Nonnull
    String scopeId;
    String created;
    String createdBy;
    String id;
    /**
     * Holds whichever CartPropertyBag the setter receives, with no copy. Only copyFrom wraps a
     * non-null bag in a new CartPropertyBagImpl, which gives the cart its own instance.
     */
    CartPropertyBag propertyBag;
    String customerId;
    String cartType;
    List<Coupon> coupons;
    /**
     * Nullable by contract. Neither applyDefaults nor validateNonnull looks at it, so a cart
     * returned by build can still report null from customer().
     */
    @Nullable
    Customer customer;
    /**
     * Required list. validateNonnull rejects null, applyDefaults replaces null with the provider's
     * list, and Builder.addShipmentsElement always leaves a non-null list behind.
     */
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
    /**
     * Nullable like customer. copyFrom rebuilds a non-null value as an OrderLocationImpl, and
     * equals compares it through that object's own equals.
     */
    @Nullable
    OrderLocation orderLocation;
    List<Payment> payments;
    @Nonnull
    List<ShipmentSummary> shipmentSummaries;

    //region Constructors
    public CartImpl(final Cart model) {
        // Delegating to the empty constructor first gives one place for initial values. copyFrom
        // then overwrites every field, so a null model throws NullPointerException at its first
        // accessor call, isShoppingCart(), before anything is assigned.
        this();
        copyFrom(model);
    }

    /**
     * Leaves every field at its Java default. Both the Builder and the copy constructor start from
     * here, so the defaults only appear once build calls applyDefaults.
     */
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
        // Returns the field as is. Despite the Nonnull mark, the result is null on a cart that was
        // never built and never given a scope id.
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
        // May return null. Nothing in this class ever substitutes a default customer, so callers
        // must check the result before they use it.
        return this.customer;
    }

    @Override
    @Nonnull
    public List<Shipment> shipments() {
        // Returns the live list. On a cart filled by copyFrom it is an ArrayList owned by this
        // cart; otherwise it is whatever list the setter or Builder stored.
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
        // Same live-list rule as shipments(). A Builder that only used addShipmentSummariesElement
        // hands out its own ArrayList here; one given a list through shipmentSummaries hands out
        // that caller's list.
        return this.shipmentSummaries;
    }
    //endregion

    //region Setters
    public void setIsShoppingCart(boolean isShoppingCart) {
        this.isShoppingCart = isShoppingCart;
    }

    public void setPrices(List<ProductPriceResponse> prices) {
        // Accepts null. The field reverts to a default list only when build or applyDefaults runs
        // later, not at the time of this call.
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

    public void setScopeId(@Nonnull String scopeId) {
        // The Nonnull mark is not enforced here: passing null stores null. validateNonnull later
        // reports it, or applyDefaults replaces it with the provider's string.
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
        // Stores the given bag without copying, so changes the caller makes to it show in this
        // cart. To detach the bag from the caller, use the copy constructor of the cart or of
        // CartPropertyBagImpl.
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
        // null is a valid value and clears the customer. Both equals and hashCode handle a null
        // customer, counting it as 0 in the hash.
        this.customer = customer;
    }

    public void setShipments(@Nonnull List<Shipment> shipments) {
        // Like setScopeId, the Nonnull mark is advisory. A null list stored here is exactly what
        // applyDefaults later replaces and what validateNonnull reports.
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
        // null clears the order location. equals then requires the other cart's location to be
        // null too, and hashCode adds 0 for it.
        this.orderLocation = orderLocation;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    public void setShipmentSummaries(@Nonnull List<ShipmentSummary> shipmentSummaries) {
        // Stored as given, shared with the caller. applyDefaults replaces it only if it is null.
        this.shipmentSummaries = shipmentSummaries;
    }
    //endregion

    //region Equals, hashCode, toString
    @SuppressWarnings({"SimplifiableIfStatement", "EqualsReplaceableByObjectsCall"})
    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits all thirty-seven field comparisons.
        if (this == o) return true;

        // Compares exact runtime classes rather than using instanceof. A CartImpl is therefore
        // never equal to another Cart implementation or to a subclass of CartImpl, even with
        // identical values, and equals stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast cannot fail because the class check above guarantees that o is a CartImpl.
        // Fields on both sides are then read through the Cart accessors rather than through the
        // fields.
        Cart that = (Cart) o;

        if (isShoppingCart() != that.isShoppingCart()) return false;

        // Null-safe pattern used for every reference field: if this side is non-null, its equals
        // decides; otherwise the fields match only when the other side is also null. For lists,
        // the java.util.List contract compares size and elements in order, so [a, b] and [b, a]
        // differ.
        if (prices() != null ? !prices().equals(that.prices()) : that.prices() != null) return false;

        if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;

        if (billingCurrency() != null ? !billingCurrency().equals(that.billingCurrency()) : that.billingCurrency() != null)
            return false;

        // Double.compare is used instead of == so that two NaN totals compare equal and 0.0
        // against -0.0 compares unequal. Double.compare(0.0, -0.0) returns 1, so two carts that
        // differ only in the sign of a zero discount are not equal, which matches the raw bits
        // hashed in hashCode.
        if (Double.compare(that.discountTotal(),discountTotal()) != 0) return false;

        if (Double.compare(that.subTotal(),subTotal()) != 0) return false;

        if (Double.compare(that.taxTotal(),taxTotal()) != 0) return false;

        // Plain int comparison. A count of 0 that was never set and a count explicitly set to 0
        // are indistinguishable.
        if (itemCount() != that.itemCount()) return false;

        if (Double.compare(that.merchandiseTotal(),merchandiseTotal()) != 0) return false;

        if (Double.compare(that.total(),total()) != 0) return false;

        if (Double.compare(that.additionalFeeTotal(),additionalFeeTotal()) != 0) return false;

        // The null branch still runs for scopeId despite the Nonnull mark. Two unbuilt carts with
        // null scope ids therefore compare equal on this field.
        if (scopeId() != null ? !scopeId().equals(that.scopeId()) : that.scopeId() != null) return false;

        if (created() != null ? !created().equals(that.created()) : that.created() != null) return false;

        if (createdBy() != null ? !createdBy().equals(that.createdBy()) : that.createdBy() != null) return false;

        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;

        if (propertyBag() != null ? !propertyBag().equals(that.propertyBag()) : that.propertyBag() != null)
            return false;

        if (customerId() != null ? !customerId().equals(that.customerId()) : that.customerId() != null) return false;

        if (cartType() != null ? !cartType().equals(that.cartType()) : that.cartType() != null) return false;

        if (coupons() != null ? !coupons().equals(that.coupons()) : that.coupons() != null) return false;

        // Delegates to the Customer implementation's equals. For CustomerImpl that method also
        // requires the same exact class and compares all six contact fields.
        if (customer() != null ? !customer().equals(that.customer()) : that.customer() != null) return false;

        // Each shipment is compared through its own equals. The check therefore descends into
        // ShipmentImpl fields, line items and their discounts and fees, so a difference deep in
        // one line item makes two carts unequal.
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

        // Reached only when all thirty-seven fields matched.
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with 1 or 0 for the flag. Every later field is folded in with result = 31
        // * result + fieldHash, in the same order as equals, so equal carts always hash alike. Int
        // overflow wraps silently, which does no harm to a hash value.
        int result = (isShoppingCart() ? 1 : 0);

        // Worked example: isShoppingCart true gives 1, and a null prices list gives 31 * 1 + 0 =
        // 31. Then name "ab", whose String hash is 97 * 31 + 98 = 3105, gives 31 * 31 + 3105 =
        // 4066.
        result = 31 * result + (prices() != null ? prices().hashCode() : 0);
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (billingCurrency() != null ? billingCurrency().hashCode() : 0);

        // A double is hashed the way Double.hashCode does it: take its raw bits and XOR the high
        // 32 bits into the low 32. For 1.0 the bits are 0x3FF0000000000000 and the shifted value
        // is 0x3FF00000. The int cast keeps the low half 0x3FF00000, which is 1072693248.
        long discountTotalTempLong = Double.doubleToLongBits(discountTotal());
        result = 31 * result + (int)(discountTotalTempLong ^ (discountTotalTempLong >>> 32));

        long subTotalTempLong = Double.doubleToLongBits(subTotal());
        result = 31 * result + (int)(subTotalTempLong ^ (subTotalTempLong >>> 32));

        long taxTotalTempLong = Double.doubleToLongBits(taxTotal());
        result = 31 * result + (int)(taxTotalTempLong ^ (taxTotalTempLong >>> 32));

        // The int count is added directly, so an item count of 3 contributes exactly 3 after the
        // multiply by 31.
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
        // A list hashes by the java.util.List formula over its elements, so the hash can change
        // whenever a shared list is edited. A cart used as a HashMap key must not have its lists
        // changed while it is stored in the map.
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
        // Returned as is. Negative results are normal after overflow and carry no meaning.
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the accessors. A null field prints as
        // null, and nested lists and objects print through their own toString, so the text for a
        // large cart includes every shipment, line item and property bag.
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
        // Collects the names of the required fields that are null, so that a single exception can
        // report all of them at once instead of stopping at the first.
        final List<String> nullFields = new ArrayList<String>();
        // The checks run in a fixed order. If both scopeId and shipmentSummaries are null, the
        // list is [scopeId, shipmentSummaries], with shipments absent because it was set.
        if (scopeId() == null) nullFields.add("scopeId");
        if (shipments() == null) nullFields.add("shipments");
        if (shipmentSummaries() == null) nullFields.add("shipmentSummaries");

        // The names are joined by SCRATCHStringUtils.join with a comma-and-space separator and
        // placed after the fixed prefix. Nothing in the cart changes, whether the method throws or
        // returns.
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        // Returning this lets a caller chain the check, for example
        // builder().build().validateNonnull(). build has already run applyDefaults, which assigns
        // the provider's value to each of the three checked fields that was null.
        return this;
    }

    // Replaces unset lists with empty lists and an unset scope id with an empty string.
    public CartImpl applyDefaults() {
        // Each block runs only while its field is still null. A list the caller set, including an
        // empty one, is kept and never replaced.
        if (prices() == null) {
            // Each provider call receives an init-parameter map built with no entries, and every
            // block builds its own such map.
            Map<String, Object> initParameters = SCRATCHMapBuilder
                    .<String, Object>builder()
                    .build();
            // provide is asked for List.class, and the result is stored through the setter, so it
            // becomes the list the cart returns from prices().
            setPrices(new SCRATCHDefaultProviderEmptyList().provide(List.class, initParameters));
        }
        // scopeId is the only non-list field this method defaults; its provider is asked for
        // String.class.
        if (scopeId() == null) {
            Map<String, Object> initParameters = SCRATCHMapBuilder
                    .<String, Object>builder()
                    .build();
            setScopeId(new SCRATCHDefaultProviderEmptyString().provide(String.class, initParameters));
        }
        // Coupons and payments are defaulted even though validateNonnull does not require them.
        if (coupons() == null) {
            Map<String, Object> initParameters = SCRATCHMapBuilder
                    .<String, Object>builder()
                    .build();
            setCoupons(new SCRATCHDefaultProviderEmptyList().provide(List.class, initParameters));
        }
        // shipments and shipmentSummaries, the two required lists, are both defaulted here, so
        // this method and validateNonnull cover the same required lists.
        if (shipments() == null) {
            Map<String, Object> initParameters = SCRATCHMapBuilder
                    .<String, Object>builder()
                    .build();
            setShipments(new SCRATCHDefaultProviderEmptyList().provide(List.class, initParameters));
        }
        if (payments() == null) {
            Map<String, Object> initParameters = SCRATCHMapBuilder
                    .<String, Object>builder()
                    .build();
            setPayments(new SCRATCHDefaultProviderEmptyList().provide(List.class, initParameters));
        }
        if (shipmentSummaries() == null) {
            Map<String, Object> initParameters = SCRATCHMapBuilder
                    .<String, Object>builder()
                    .build();
            setShipmentSummaries(new SCRATCHDefaultProviderEmptyList().provide(List.class, initParameters));
        }
        // Returns the same instance, which Builder.build hands to its caller. customer,
        // orderLocation, propertyBag and all scalar fields other than scopeId are never defaulted.
        return this;
    }

    @Override
    @Nonnull
    public CartImpl newCopy() {
        // Goes through the copy constructor. The result is a separate CartImpl whose lists and
        // nested objects are new instances built by copyFrom.
        return new CartImpl(this);
    }

    /**
     * Copies a price list element by element. A null list stays null, so unset and empty stay
     * distinct; null elements stay null; every other element is rebuilt as a
     * ProductPriceResponseImpl at the same position.
     */
    private List<ProductPriceResponse> deepCopyjava_util_List_com_pelranex_model_ProductPriceResponse_(
            List<ProductPriceResponse> o) {
        if (o == null) {
            return null;
        }
        // A new ArrayList is always created, so adding to or removing from the copy never changes
        // the source list, whatever list type the source was.
        List<ProductPriceResponse> l = new ArrayList<>();
        for (ProductPriceResponse i : o) {
            l.add(i == null ? null : new ProductPriceResponseImpl(i));
        }
        return l;
    }

    /**
     * Same rule for coupons, rebuilding each one as a CouponImpl. For example, a source [c1, null]
     * yields a new list [CouponImpl of c1, null].
     */
    private List<Cart.Coupon> deepCopyjava_util_List_com_pelranex_model_Cart_Coupon_(List<Cart.Coupon> o) {
        if (o == null) {
            return null;
        }
        List<Cart.Coupon> l = new ArrayList<>();
        for (Cart.Coupon i : o) {
            l.add(i == null ? null : new CouponImpl(i));
        }
        return l;
    }

    /**
     * Shipments are rebuilt through ShipmentImpl, whose copy constructor in turn rebuilds its
     * discounts, taxes, fees and line items. Copying a cart therefore walks the whole shipment
     * tree.
     */
    private List<Cart.Shipment> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_(List<Cart.Shipment> o) {
        if (o == null) {
            return null;
        }
        List<Cart.Shipment> l = new ArrayList<>();
        for (Cart.Shipment i : o) {
            l.add(i == null ? null : new ShipmentImpl(i));
        }
        return l;
    }

    /**
     * Payment copies go through PaymentImpl, whose copyFrom also rebuilds the address, the capture
     * action and the payment method.
     */
    private List<Cart.Payment> deepCopyjava_util_List_com_pelranex_model_Cart_Payment_(List<Cart.Payment> o) {
        if (o == null) {
            return null;
        }
        List<Cart.Payment> l = new ArrayList<>();
        for (Cart.Payment i : o) {
            l.add(i == null ? null : new PaymentImpl(i));
        }
        return l;
    }

    /**
     * Summaries are rebuilt as ShipmentSummaryImpl, which copies its own line-item list in turn.
     */
    private List<Cart.ShipmentSummary> deepCopyjava_util_List_com_pelranex_model_Cart_ShipmentSummary_(
            List<Cart.ShipmentSummary> o) {
        if (o == null) {
            return null;
        }
        List<Cart.ShipmentSummary> l = new ArrayList<>();
        for (Cart.ShipmentSummary i : o) {
            l.add(i == null ? null : new ShipmentSummaryImpl(i));
        }
        return l;
    }

    @Override
    public void copyFrom(@Nonnull Cart other) {
        // Overwrites every field, so calling copyFrom on an existing cart replaces all previous
        // state rather than merging into it. Strings and primitives are assigned directly because
        // they cannot be changed through this cart.
        isShoppingCart = other.isShoppingCart();
        prices = deepCopyjava_util_List_com_pelranex_model_ProductPriceResponse_(other.prices());
        name = other.name();
        billingCurrency = other.billingCurrency();
        discountTotal = other.discountTotal();
        subTotal = other.subTotal();
        taxTotal = other.taxTotal();
        itemCount = other.itemCount();
        merchandiseTotal = other.merchandiseTotal();
        total = other.total();
        additionalFeeTotal = other.additionalFeeTotal();
        // A null scopeId in the source stays null here, because copyFrom never applies defaults.
        scopeId = other.scopeId();
        created = other.created();
        createdBy = other.createdBy();
        id = other.id();
        // A non-null bag is wrapped in a new CartPropertyBagImpl, which copies its own keyword
        // list and boolean attributes.
        propertyBag = other.propertyBag() == null ? null : new CartPropertyBagImpl(other.propertyBag());
        customerId = other.customerId();
        cartType = other.cartType();
        coupons = deepCopyjava_util_List_com_pelranex_model_Cart_Coupon_(other.coupons());
        // A null customer stays null; otherwise a CustomerImpl is built from it. That copy keeps
        // any null email or phone from the source, because CustomerImpl.copyFrom does not apply
        // defaults either.
        customer = other.customer() == null ? null : new CustomerImpl(other.customer());
        shipments = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_(other.shipments());
        fulfillmentCost = other.fulfillmentCost();
        adjustmentTotal = other.adjustmentTotal();
        status = other.status();
        lineItemsTotalWithoutDiscount = other.lineItemsTotalWithoutDiscount();
        lineItemLevelDiscount = other.lineItemLevelDiscount();
        lineItemsTotal = other.lineItemsTotal();
        fulfillmentLevelDiscountTotal = other.fulfillmentLevelDiscountTotal();
        fulfillmentCostWithoutDiscount = other.fulfillmentCostWithoutDiscount();
        shipmentLevelDiscountTotal = other.shipmentLevelDiscountTotal();
        subTotalDiscount = other.subTotalDiscount();
        cultureName = other.cultureName();
        lastModified = other.lastModified();
        lastModifiedBy = other.lastModifiedBy();
        // Same null-or-copy handling for the order location, producing an OrderLocationImpl.
        orderLocation = other.orderLocation() == null ? null : new OrderLocationImpl(other.orderLocation());
        payments = deepCopyjava_util_List_com_pelranex_model_Cart_Payment_(other.payments());
        // Fields are assigned one at a time. If an accessor on the source throws partway through,
        // the cart is left partly overwritten.
        shipmentSummaries = deepCopyjava_util_List_com_pelranex_model_Cart_ShipmentSummary_(other.shipmentSummaries());
    }

    @Nonnull
    public static Builder builder() {
        // Starts a Builder over an empty CartImpl. Nothing is defaulted until build is called.
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull Cart source) {
        // Starts a Builder over a copy of source made by the copy constructor, so later builder
        // calls never reach source.
        return new Builder(source);
    }

    /**
     * Wraps only a line-item list and follows the cart's copy, validation and defaulting pattern,
     * with lineItems as its one required field.
     */
    public static class ShipmentSummaryImpl implements Cart.ShipmentSummary,
            SCRATCHMutableCopyable<Cart.ShipmentSummary> {
        @Nonnull
        List<Cart.Shipment.LineItemDetail> lineItems;

        /**
         * Runs the empty constructor, then copyFrom. A null source throws NullPointerException
         * inside copyFrom.
         */
        public ShipmentSummaryImpl(Cart.ShipmentSummary source) {
            this();
            copyFrom(source);
        }

        /**
         * Package-private, so code outside this package obtains instances only through the Builder
         * or the copy constructor.
         */
        ShipmentSummaryImpl() {
        }

        @Override
        @Nonnull
        public List<Cart.Shipment.LineItemDetail> lineItems() {
            return this.lineItems;
        }

        public void setLineItems(@Nonnull List<Cart.Shipment.LineItemDetail> lineItems) {
            this.lineItems = lineItems;
        }

        @SuppressWarnings({"all"})
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Exact class check, as in the cart's equals, so another ShipmentSummary
            // implementation is never equal to this one.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Cart.ShipmentSummary that = (Cart.ShipmentSummary) o;

            // Equality reduces to list equality on the line items, compared in order through each
            // item's equals.
            if (lineItems() != null ? !lineItems().equals(that.lineItems()) : that.lineItems() != null) {
                return false;
            }

            return true;
        }

        @SuppressWarnings({"all"})
        @Override
        public int hashCode() {
            // The hash is the list's hash, or 0 for a null list. An empty list hashes to 1 under
            // the List formula, so null and empty differ here just as they do in equals.
            int result = lineItems() != null ? lineItems().hashCode() : 0;
            return result;
        }

        @SuppressWarnings({"all"})
        @Override
        public String toString() {
            // Builds text of the form ShipmentSummary{lineItems=...}, with a null list printed as
            // null.
            final StringBuilder sb = new StringBuilder();
            sb.append("ShipmentSummary");
            sb.append("{lineItems=").append(lineItems);
            sb.append('}');
            return sb.toString();
        }

        @Nonnull
        public Cart.ShipmentSummary validateNonnull() {
            // Only lineItems is required. When it is null, the exception names that one field.
            List<String> nulls = new ArrayList<>();
            if (lineItems() == null) {
                nulls.add("lineItems");
            }
            if (!nulls.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils
                        .join(nulls, ", "));
            }
            return this;
        }

        public ShipmentSummaryImpl applyDefaults() {
            // Replaces a null list with the provider's list. A non-null list, even an empty one,
            // is kept.
            if (lineItems() == null) {
                Map<String, Object> initParameters = SCRATCHMapBuilder
                        .<String, Object>builder()
                        .build();
                setLineItems(new SCRATCHDefaultProviderEmptyList().provide(List.class, initParameters));
            }
            return this;
        }

        @Override
        @Nonnull
        public ShipmentSummaryImpl newCopy() {
            return new ShipmentSummaryImpl(this);
        }

        /**
         * Each non-null line item is rebuilt as ShipmentImpl.LineItemDetailImpl, the same class
         * ShipmentImpl uses, so copies of summaries and of shipments produce the same line-item
         * type.
         */
        private List<Cart.Shipment.LineItemDetail> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_LineItemDetail_(
                List<Cart.Shipment.LineItemDetail> o) {
            if (o == null) {
                return null;
            }
            List<Cart.Shipment.LineItemDetail> l = new ArrayList<>();
            for (Cart.Shipment.LineItemDetail i : o) {
                l.add(i == null ? null : new ShipmentImpl.LineItemDetailImpl(i));
            }
            return l;
        }

        @Override
        public void copyFrom(@Nonnull Cart.ShipmentSummary other) {
            // The only field, so this call replaces the summary's whole state.
            lineItems = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_LineItemDetail_(other.lineItems());
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull Cart.ShipmentSummary source) {
            return new Builder(source);
        }

        @SCRATCHBuilderCheck({})
        public static class Builder {
            // The single instance the builder writes into and build returns. Calling build twice
            // yields the same object, and later builder calls keep changing it.
            private final ShipmentSummaryImpl instance;

            public Builder() {
                this.instance = new ShipmentSummaryImpl();
            }

            public Builder(@Nonnull Cart.ShipmentSummary source) {
                this.instance = new ShipmentSummaryImpl(source);
            }

            public Builder lineItems(@Nonnull List<Cart.Shipment.LineItemDetail> value) {
                // Stores the caller's list itself, so later edits to that list show in the
                // summary.
                instance.setLineItems(value);
                return this;
            }

            public Builder addLineItemsElement(@Nonnull Cart.Shipment.LineItemDetail value) {
                // Copies the current items into a new list before appending, so a list passed
                // earlier to lineItems is not changed. Example: lineItems(listA) with two items,
                // then addLineItemsElement(x), leaves listA at two items while the summary holds a
                // new three-item list.
                List<Cart.Shipment.LineItemDetail> c = new ArrayList<>();
                if (instance.lineItems() != null) {
                    c.addAll(instance.lineItems());
                }
                c.add(value);
                instance.setLineItems(c);
                return this;
            }

            @Nonnull
            public ShipmentSummaryImpl build() {
                // Defaults the item list if it is unset, then returns the builder's instance.
                return instance.applyDefaults();
            }
        }
    }

    /**
     * A cart message with an id, a severity, a localizable description and its own property bag.
     * No field is required, so validation always passes.
     */
    public static class MessageImpl implements Cart.Message, SCRATCHMutableCopyable<Cart.Message> {
        String messageId;

        String severity;

        LocalizableString description;

        /**
         * Typed as Cart.Message.PropertyBag. copyFrom rebuilds it with the nested PropertyBagImpl
         * below, not with CartPropertyBagImpl.
         */
        Cart.Message.PropertyBag propertyBag;

        public MessageImpl(Cart.Message source) {
            this();
            copyFrom(source);
        }

        public MessageImpl() {
        }

        @Override
        public String messageId() {
            return this.messageId;
        }

        @Override
        public String severity() {
            return this.severity;
        }

        @Override
        public LocalizableString description() {
            return this.description;
        }

        @Override
        public Cart.Message.PropertyBag propertyBag() {
            return this.propertyBag;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public void setSeverity(String severity) {
            this.severity = severity;
        }

        public void setDescription(LocalizableString description) {
            this.description = description;
        }

        public void setPropertyBag(Cart.Message.PropertyBag propertyBag) {
            this.propertyBag = propertyBag;
        }

        @SuppressWarnings({"all"})
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Cart.Message that = (Cart.Message) o;

            // All four fields use the null-safe comparison. description and propertyBag delegate
            // to the equals of their implementations.
            if (messageId() != null ? !messageId().equals(that.messageId()) : that.messageId() != null) {
                return false;
            }
            if (severity() != null ? !severity().equals(that.severity()) : that.severity() != null) {
                return false;
            }
            if (description() != null ? !description().equals(that.description()) : that.description() != null) {
                return false;
            }
            if (propertyBag() != null ? !propertyBag().equals(that.propertyBag()) : that.propertyBag() != null) {
                return false;
            }

            return true;
        }

        @SuppressWarnings({"all"})
        @Override
        public int hashCode() {
            // Fields fold in with the multiplier 31 in declaration order, matching equals.
            int result = messageId() != null ? messageId().hashCode() : 0;
            result = 31 * result + (severity() != null ? severity().hashCode() : 0);
            result = 31 * result + (description() != null ? description().hashCode() : 0);
            result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
            return result;
        }

        @SuppressWarnings({"all"})
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("Message");
            sb.append("{messageId=").append(messageId);
            sb.append(", severity=").append(severity);
            sb.append(", description=").append(description);
            sb.append(", propertyBag=").append(propertyBag);
            sb.append('}');
            return sb.toString();
        }

        @Nonnull
        public Cart.Message validateNonnull() {
            List<String> nulls = new ArrayList<>();
            // Nothing is ever added to the list, so this branch never runs and the method always
            // returns this.
            if (!nulls.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils
                        .join(nulls, ", "));
            }
            return this;
        }

        public MessageImpl applyDefaults() {
            // Messages have no defaults, so the instance is returned unchanged.
            return this;
        }

        @Override
        @Nonnull
        public MessageImpl newCopy() {
            return new MessageImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull Cart.Message other) {
            // Strings are assigned directly; the two object fields are rebuilt below.
            messageId = other.messageId();
            severity = other.severity();
            // A non-null description becomes a new LocalizableStringImpl built from the source's
            // value.
            description = other.description() == null ? null : new LocalizableStringImpl(other.description());
            // Resolves to MessageImpl.PropertyBagImpl, the nested class below.
            propertyBag = other.propertyBag() == null ? null : new PropertyBagImpl(other.propertyBag());
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull Cart.Message source) {
            return new Builder(source);
        }

        /**
         * A message property bag with display text, coupon code and a promotion id attribute. It
         * follows the same copy, equality and builder rules as the other value types here.
         */
        public static class PropertyBagImpl implements Cart.Message.PropertyBag,
                SCRATCHMutableCopyable<Cart.Message.PropertyBag> {
            String displayText;

            String couponCode;

            GuidListAttribute promotionId;

            public PropertyBagImpl(Cart.Message.PropertyBag source) {
                this();
                copyFrom(source);
            }

            public PropertyBagImpl() {
            }

            @Override
            public String displayText() {
                return this.displayText;
            }

            @Override
            public String couponCode() {
                return this.couponCode;
            }

            @Override
            public GuidListAttribute promotionId() {
                return this.promotionId;
            }

            public void setDisplayText(String displayText) {
                this.displayText = displayText;
            }

            public void setCouponCode(String couponCode) {
                this.couponCode = couponCode;
            }

            public void setPromotionId(GuidListAttribute promotionId) {
                this.promotionId = promotionId;
            }

            @SuppressWarnings({"all"})
            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (o == null || getClass() != o.getClass()) {
                    return false;
                }
                Cart.Message.PropertyBag that = (Cart.Message.PropertyBag) o;

                // Compares display text, coupon code and promotion id in turn with the null-safe
                // pattern.
                if (displayText() != null ? !displayText().equals(that.displayText()) : that.displayText() != null) {
                    return false;
                }
                if (couponCode() != null ? !couponCode().equals(that.couponCode()) : that.couponCode() != null) {
                    return false;
                }
                if (promotionId() != null ? !promotionId().equals(that.promotionId()) : that.promotionId() != null) {
                    return false;
                }

                return true;
            }

            @SuppressWarnings({"all"})
            @Override
            public int hashCode() {
                // The hash order matches the order of checks in equals.
                int result = displayText() != null ? displayText().hashCode() : 0;
                result = 31 * result + (couponCode() != null ? couponCode().hashCode() : 0);
                result = 31 * result + (promotionId() != null ? promotionId().hashCode() : 0);
                return result;
            }

            @SuppressWarnings({"all"})
            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder();
                sb.append("PropertyBag");
                sb.append("{displayText=").append(displayText);
                sb.append(", couponCode=").append(couponCode);
                sb.append(", promotionId=").append(promotionId);
                sb.append('}');
                return sb.toString();
            }

            @Nonnull
            public Cart.Message.PropertyBag validateNonnull() {
                List<String> nulls = new ArrayList<>();
                // Never throws, since no name is ever added to the list.
                if (!nulls.isEmpty()) {
                    throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils
                            .join(nulls, ", "));
                }
                return this;
            }

            public PropertyBagImpl applyDefaults() {
                return this;
            }

            @Override
            @Nonnull
            public PropertyBagImpl newCopy() {
                return new PropertyBagImpl(this);
            }

            @Override
            public void copyFrom(@Nonnull Cart.Message.PropertyBag other) {
                displayText = other.displayText();
                couponCode = other.couponCode();
                // The promotion id attribute is the one field rebuilt, as a GuidListAttributeImpl;
                // the two strings are shared with the source.
                promotionId = other.promotionId() == null ? null : new GuidListAttributeImpl(other.promotionId());
            }

            @Nonnull
            public static Builder builder() {
                return new Builder();
            }

            @Nonnull
            public static Builder builder(@Nonnull Cart.Message.PropertyBag source) {
                return new Builder(source);
            }

            public static class Builder {
                /**
                 * The builder's only instance, created empty or as a copy of the given bag.
                 */
                private final PropertyBagImpl instance;

                public Builder() {
                    this.instance = new PropertyBagImpl();
                }

                public Builder(@Nonnull Cart.Message.PropertyBag source) {
                    this.instance = new PropertyBagImpl(source);
                }

                public Builder displayText(String value) {
                    instance.setDisplayText(value);
                    return this;
                }

                public Builder couponCode(String value) {
                    instance.setCouponCode(value);
                    return this;
                }

                public Builder promotionId(GuidListAttribute value) {
                    instance.setPromotionId(value);
                    return this;
                }

                @Nonnull
                public PropertyBagImpl build() {
                    // applyDefaults does nothing here, so build just returns the instance.
                    return instance.applyDefaults();
                }
            }
        }

        /**
         * Fills one MessageImpl. Its setters store values without copying, including the
         * description and property bag objects.
         */
        public static class Builder {
            private final MessageImpl instance;

            public Builder() {
                this.instance = new MessageImpl();
            }

            public Builder(@Nonnull Cart.Message source) {
                // Copies source first, so the builder never writes into it.
                this.instance = new MessageImpl(source);
            }

            public Builder messageId(String value) {
                instance.setMessageId(value);
                return this;
            }

            public Builder severity(String value) {
                instance.setSeverity(value);
                return this;
            }

            public Builder description(LocalizableString value) {
                instance.setDescription(value);
                return this;
            }

            public Builder propertyBag(Cart.Message.PropertyBag value) {
                instance.setPropertyBag(value);
                return this;
            }

            @Nonnull
            public MessageImpl build() {
                // Returns the same instance on every call.
                return instance.applyDefaults();
            }
        }
    }

    /**
     * Email, name and number of an order location, all nullable strings. Because the fields are
     * immutable strings, a copy needs only plain assignment.
     */
    public static class OrderLocationImpl implements OrderLocation, SCRATCHMutableCopyable<OrderLocation> {
        String email;
        String name;
        String number;

        public OrderLocationImpl(OrderLocation original) {
            this();
            // Runs copyFrom after the empty constructor. A null original throws
            // NullPointerException at its first accessor.
            copyFrom(original);
        }

        public OrderLocationImpl() {

        }

        @Override
        public String email() {
            return email;
        }

        @Override
        public String name() {
            return name;
        }

        @Override
        public String number() {
            return number;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Exact class match is required, so a different OrderLocation implementation with the
            // same values is not equal.
            if (o == null || getClass() != o.getClass()) return false;

            // The cast to OrderLocationImpl cannot fail after the exact class check.
            OrderLocation that = (OrderLocationImpl) o;

            if (email() != null ? !email().equals(that.email()) : that.email() != null) return false;
            if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
            if (number() != null ? !number().equals(that.number()) : that.number() != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Worked example: email null, name "a" (hash 97) and number null give 0, then 31 * 0 +
            // 97 = 97, then 31 * 97 + 0 = 3007.
            int result = email() != null ? email().hashCode() : 0;
            result = (31 * result) + (name() != null ? name().hashCode() : 0);
            result = (31 * result) + (number() != null ? number().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("OrderLocation{");
            stringBuilder.append("email=").append(email);
            stringBuilder.append(", name=").append(name);
            stringBuilder.append(", number=").append(number);
            stringBuilder.append("}");
            return stringBuilder.toString();
        }

        @Nonnull
        public OrderLocation validateNonnull() {
            // With no required fields, the list stays empty and the method returns this.
            List<String> nullFields = new ArrayList<>();

            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }

            return this;
        }

        @Override
        @Nonnull
        public OrderLocationImpl newCopy() {
            return new OrderLocationImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull OrderLocation original) {
            // All three strings are copied by reference, which is enough because strings cannot
            // change.
            this.email = original.email();
            this.name = original.name();
            this.number = original.number();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull OrderLocation original) {
            return new Builder(original);
        }

        @SuppressWarnings("checkstyle:hiddenfield")
        public static class Builder {
            private final OrderLocationImpl instance;

            public Builder() {
                this.instance = new OrderLocationImpl();
            }

            public Builder(@Nonnull OrderLocation original) {
                this.instance = new OrderLocationImpl(original);
            }

            @SuppressWarnings("ConstantConditions")
            public Builder email(String email) {
                instance.setEmail(email);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder name(String name) {
                instance.setName(name);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder number(String number) {
                instance.setNumber(number);
                return this;
            }

            @Nonnull
            public OrderLocationImpl build() {
                // applyDefaults returns this, so ignoring its result still returns the same
                // object.
                instance.applyDefaults();
                return instance;
            }
        }

        /**
         * Order locations have nothing to default.
         */
        public OrderLocationImpl applyDefaults() {
            return this;
        }
    }

    /**
     * Customer contact data in which email, first name, last name and phone are required while
     * middle name and type are optional. validateNonnull and applyDefaults cover exactly those
     * four required fields.
     */
    public static class CustomerImpl implements Customer, SCRATCHMutableCopyable<Customer> {
        @Nonnull
        String email;

        @Nonnull
        String firstName;

        @Nonnull
        String lastName;

        /**
         * Optional: never checked by validateNonnull and never filled by applyDefaults.
         */
        @Nullable
        String middleName;

        @Nonnull
        String phone;

        /**
         * Unannotated and, like middleName, left alone by validation and by defaults.
         */
        String type;

        public CustomerImpl(Customer original) {
            this();
            // Copies raw values, so a required field that is null in the original stays null here.
            copyFrom(original);
        }

        /**
         * Package-private constructor; code outside the package uses the Builder or the copy
         * constructor.
         */
        CustomerImpl() {
        }

        @Override
        @Nonnull
        public String email() {
            return email;
        }

        @Override
        @Nonnull
        public String firstName() {
            return firstName;
        }

        @Override
        @Nonnull
        public String lastName() {
            return lastName;
        }

        @Override
        @Nullable
        public String middleName() {
            return middleName;
        }

        @Override
        @Nonnull
        public String phone() {
            return phone;
        }

        @Override
        public String type() {
            return type;
        }

        public void setEmail(@Nonnull String email) {
            this.email = email;
        }

        public void setFirstName(@Nonnull String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(@Nonnull String lastName) {
            this.lastName = lastName;
        }

        public void setMiddleName(@Nullable String middleName) {
            this.middleName = middleName;
        }

        public void setPhone(@Nonnull String phone) {
            this.phone = phone;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            // The cast to CustomerImpl is guaranteed by the class check above. Fields are then
            // read through the Customer accessors.
            Customer customer = (CustomerImpl) o;

            // Each field, required or not, uses the null-safe check, so two customers whose emails
            // are both null compare equal on email.
            if (email() != null ? !email().equals(customer.email()) : customer.email() != null) return false;
            if (firstName() != null ? !firstName().equals(customer.firstName()) : customer.firstName() != null) return false;
            if (lastName() != null ? !lastName().equals(customer.lastName()) : customer.lastName() != null) return false;
            if (middleName() != null ? !middleName().equals(customer.middleName()) : customer.middleName() != null) return false;
            if (phone() != null ? !phone().equals(customer.phone()) : customer.phone() != null) return false;
            if (type() != null ? !type().equals(customer.type()) : customer.type() != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // The six fields are hashed in equals order, with null counting as 0.
            int result = email() != null ? email().hashCode() : 0;
            result = (31 * result) + (firstName() != null ? firstName().hashCode() : 0);
            result = (31 * result) + (lastName() != null ? lastName().hashCode() : 0);
            result = (31 * result) + (middleName() != null ? middleName().hashCode() : 0);
            result = (31 * result) + (phone() != null ? phone().hashCode() : 0);
            result = (31 * result) + (type() != null ? type().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Customer{");
            stringBuilder.append("email=").append(email);
            stringBuilder.append(", firstName=").append(firstName);
            stringBuilder.append(", lastName=").append(lastName);
            stringBuilder.append(", middleName=").append(middleName);
            stringBuilder.append(", phone=").append(phone);
            stringBuilder.append(", type=").append(type);
            stringBuilder.append("}");
            return stringBuilder.toString();
        }

        @Nonnull
        public Customer validateNonnull() {
            List<String> nullFields = new ArrayList<>();

            // These are four separate if statements that all run, not an else-if chain, so every
            // null required field is recorded. For example, a null email and phone yield [email,
            // phone].
            if (email() == null) {
                nullFields.add("email");
            } if (firstName() == null) {
                nullFields.add("firstName");
            } if (lastName() == null) {
                nullFields.add("lastName");
            } if (phone() == null) {
                nullFields.add("phone");
            }

            // Throws one exception naming every collected field. The customer is not modified.
            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }

            return this;
        }

        public CustomerImpl applyDefaults() {
            // Runs only for null fields; an empty string that is already set is kept as it is.
            if (email() == null) {
                // Each block passes an init-parameter map with no entries to the string provider.
                Map<String, Object> parameters = SCRATCHMapBuilder.<String, Object>builder().build();
                setEmail(new SCRATCHDefaultProviderEmptyString().provide(String.class, parameters));
            }
            if (firstName() == null) {
                Map<String, Object> parameters = SCRATCHMapBuilder.<String, Object>builder().build();
                setFirstName(new SCRATCHDefaultProviderEmptyString().provide(String.class, parameters));
            }
            if (lastName() == null) {
                Map<String, Object> parameters = SCRATCHMapBuilder.<String, Object>builder().build();
                setLastName(new SCRATCHDefaultProviderEmptyString().provide(String.class, parameters));
            }
            if (phone() == null) {
                Map<String, Object> parameters = SCRATCHMapBuilder.<String, Object>builder().build();
                setPhone(new SCRATCHDefaultProviderEmptyString().provide(String.class, parameters));
            }
            // Returns this; middleName and type stay as they were.
            return this;
        }

        @Override
        @Nonnull
        public CustomerImpl newCopy() {
            // Copies through the copy constructor. Copying does not default the required fields.
            return new CustomerImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull Customer original) {
            // Straight assignment of six strings; no field needs rebuilding.
            this.email = original.email();
            this.firstName = original.firstName();
            this.lastName = original.lastName();
            this.middleName = original.middleName();
            this.phone = original.phone();
            this.type = original.type();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull Customer original) {
            return new Builder(original);
        }

        @SCRATCHBuilderCheck(value = { })
        @SuppressWarnings("checkstyle:hiddenfield")
        public static class Builder {
            // The single instance shared by every call on this builder.
            private final CustomerImpl instance;

            public Builder() {
                this.instance = new CustomerImpl();
            }

            public Builder(@Nonnull Customer original) {
                this.instance = new CustomerImpl(original);
            }

            @SuppressWarnings("ConstantConditions")
            public Builder email(String email) {
                // Passes the value through unchanged, null included. build then replaces a null
                // required field with the provider's default.
                instance.setEmail(email);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder firstName(String firstName) {
                instance.setFirstName(firstName);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder lastName(String lastName) {
                instance.setLastName(lastName);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder middleName(@Nullable String middleName) {
                instance.setMiddleName(middleName);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder phone(String phone) {
                instance.setPhone(phone);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder type(String type) {
                instance.setType(type);
                return this;
            }

            @Nonnull
            public CustomerImpl build() {
                // Fills the null required fields, then returns the instance. applyDefaults returns
                // that same object, so its result is not needed.
                instance.applyDefaults();
                return instance;
            }
        }
    }

    /**
     * A coupon attached to a cart: id, mode, promotion id, code, display text, three flags and a
     * state string, none of them required.
     */
    public static class CouponImpl implements Coupon, SCRATCHMutableCopyable<Coupon> {
        String id;
        String mode;
        String promotionId;
        String couponCode;
        String displayText;
        /**
         * The three flags start false after construction and are compared and hashed as plain
         * booleans.
         */
        boolean isActive;
        boolean hasBeenConsumed;
        boolean isDeleted;
        String couponState;

        public CouponImpl(Coupon original) {
            this();
            copyFrom(original);
        }

        public CouponImpl() {

        }

        @Override
        public String id() {
            return id;
        }

        @Override
        public String mode() {
            return mode;
        }

        @Override
        public String promotionId() {
            return promotionId;
        }

        @Override
        public String couponCode() {
            return couponCode;
        }

        @Override
        public String displayText() {
            return displayText;
        }

        @Override
        public boolean isActive() {
            return isActive;
        }

        @Override
        public boolean hasBeenConsumed() {
            return hasBeenConsumed;
        }

        @Override
        public boolean isDeleted() {
            return isDeleted;
        }

        @Override
        public String couponState() {
            return couponState;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public void setIsActive(boolean isActive) {
            this.isActive = isActive;
        }

        public void setHasBeenConsumed(boolean hasBeenConsumed) {
            this.hasBeenConsumed = hasBeenConsumed;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setCouponState(String couponState) {
            this.couponState = couponState;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            // The cast is guaranteed by the class check; the comparison then runs across all nine
            // fields.
            CouponImpl coupon = (CouponImpl) o;

            if (id() != null ? !id().equals(coupon.id()) : coupon.id() != null) return false;
            if (mode() != null ? !mode().equals(coupon.mode()) : coupon.mode() != null) return false;
            if (promotionId() != null ? !promotionId().equals(coupon.promotionId()) : coupon.promotionId() != null) return false;
            if (couponCode() != null ? !couponCode().equals(coupon.couponCode()) : coupon.couponCode() != null) return false;
            if (displayText() != null ? !displayText().equals(coupon.displayText()) : coupon.displayText() != null) return false;
            // Flags compare with !=, so true against false ends equality at once.
            if (isActive() != coupon.isActive()) return false;
            if (hasBeenConsumed() != coupon.hasBeenConsumed()) return false;
            if (isDeleted() != coupon.isDeleted()) return false;
            if (couponState() != null ? !couponState().equals(coupon.couponState()) : coupon.couponState() != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = id() != null ? id().hashCode() : 0;
            result = 31 * result + (mode() != null ? mode().hashCode() : 0);
            result = 31 * result + (promotionId() != null ? promotionId().hashCode() : 0);
            result = 31 * result + (couponCode() != null ? couponCode().hashCode() : 0);
            result = 31 * result + (displayText() != null ? displayText().hashCode() : 0);
            // A true flag contributes 1 and a false flag 0 before the next multiply by 31.
            result = 31 * result + (isActive() ? 1 : 0);
            result = 31 * result + (hasBeenConsumed() ? 1 : 0);
            result = 31 * result + (isDeleted() ? 1 : 0);
            result = 31 * result + (couponState() != null ? couponState().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Coupon{");
            stringBuilder.append("id=").append(id);
            stringBuilder.append(", mode=").append(mode);
            stringBuilder.append(", promotionId=").append(promotionId);
            stringBuilder.append(", couponCode=").append(couponCode);
            stringBuilder.append(", displayText=").append(displayText);
            stringBuilder.append(", isActive=").append(isActive);
            stringBuilder.append(", hasBeenConsumed=").append(hasBeenConsumed);
            stringBuilder.append(", isDeleted=").append(isDeleted);
            stringBuilder.append(", couponState=").append(couponState);
            stringBuilder.append("}");
            return stringBuilder.toString();
        }

        @Nonnull
        public Coupon validateNonnull() {
            // Nothing is ever added to the list, so this returns this every time.
            List<String> nullFields = new ArrayList<>();

            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }

            return this;
        }

        @Override
        @Nonnull
        public CouponImpl newCopy() {
            return new CouponImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull Coupon original) {
            // All nine values are strings or booleans, so plain assignment leaves nothing shared
            // that could change.
            this.id = original.id();
            this.mode = original.mode();
            this.promotionId = original.promotionId();
            this.couponCode = original.couponCode();
            this.displayText = original.displayText();
            this.isActive = original.isActive();
            this.hasBeenConsumed = original.hasBeenConsumed();
            this.isDeleted = original.isDeleted();
            this.couponState = original.couponState();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull Coupon original) {
            return new Builder(original);
        }

        @SuppressWarnings("checkstyle:hiddenfield")
        public static class Builder {
            private final CouponImpl instance;

            public Builder() {
                this.instance = new CouponImpl();
            }

            public Builder(@Nonnull Coupon original) {
                this.instance = new CouponImpl(original);
            }

            @SuppressWarnings("ConstantConditions")
            public Builder id(String id) {
                instance.setId(id);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder mode(String mode) {
                instance.setMode(mode);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder promotionId(String promotionId) {
                instance.setPromotionId(promotionId);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder couponCode(String couponCode) {
                instance.setCouponCode(couponCode);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder displayText(String displayText) {
                instance.setDisplayText(displayText);
                return this;
            }

            public Builder isActive(boolean isActive) {
                instance.setIsActive(isActive);
                return this;
            }

            public Builder hasBeenConsumed(boolean hasBeenConsumed) {
                instance.setHasBeenConsumed(hasBeenConsumed);
                return this;
            }

            public Builder isDeleted(boolean isDeleted) {
                instance.setIsDeleted(isDeleted);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder couponState(String couponState) {
                instance.setCouponState(couponState);
                return this;
            }

            @Nonnull
            public CouponImpl build() {
                // applyDefaults does nothing for coupons, so the instance is returned as is.
                instance.applyDefaults();
                return instance;
            }
        }

        public CouponImpl applyDefaults() {
            return this;
        }
    }
    /**
     * A payment on the cart, with an address, a nested capture action and an optional payment
     * method. None of its fields is required.
     */
    public static class PaymentImpl implements Cart.Payment, SCRATCHMutableCopyable<Cart.Payment> {
        Address address;
        double amount;
        String billingAddressId;
        String created;
        String createdBy;
        String id;
        String lastModified;
        String lastModifiedBy;
        /**
         * Holds a value of the nested type defined just below; copyFrom rebuilds it as a
         * PaymentCaptureActionImpl.
         */
        Cart.Payment.PaymentCaptureAction paymentCaptureAction;
        /**
         * Nullable. copyFrom keeps null as null and otherwise builds a new PaymentMethodImpl.
         */
        @Nullable
        PaymentMethod paymentMethod;
        String paymentStatus;
        String shipmentId;
        /**
         * The capture URL and window mode of a payment, two nullable strings with the usual copy,
         * equality and builder rules.
         */
        public static class PaymentCaptureActionImpl implements Cart.Payment.PaymentCaptureAction, SCRATCHMutableCopyable<Cart.Payment.PaymentCaptureAction> {
            String paymentCaptureUrl;
            String windowMode;
            public PaymentCaptureActionImpl(Cart.Payment.PaymentCaptureAction paymentCaptureAction) {
                this();
                // A null action throws NullPointerException at the first accessor inside copyFrom.
                copyFrom(paymentCaptureAction);
            }
            public PaymentCaptureActionImpl() {
            }
            @Override
            public String paymentCaptureUrl() {
                return paymentCaptureUrl;
            }
            @Override
            public String windowMode() {
                return windowMode;
            }
            public void setPaymentCaptureUrl(String paymentCaptureUrl) {
                this.paymentCaptureUrl = paymentCaptureUrl;
            }
            public void setWindowMode(String windowMode) {
                this.windowMode = windowMode;
            }
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                // Reads both fields through the accessors after the exact class check.
                Cart.Payment.PaymentCaptureAction that = (Cart.Payment.PaymentCaptureAction) o;
                if (paymentCaptureUrl() != null ? !paymentCaptureUrl().equals(that.paymentCaptureUrl()) : that.paymentCaptureUrl() != null) return false;
                if (windowMode() != null ? !windowMode().equals(that.windowMode()) : that.windowMode() != null) return false;
                return true;
            }
            @Override
            public int hashCode() {
                int result;
                // The URL hash, then 31 times that plus the window-mode hash; a null field counts
                // as 0.
                result = paymentCaptureUrl() != null ? paymentCaptureUrl().hashCode() : 0;
                result = 31 * result + (windowMode() != null ? windowMode().hashCode() : 0);
                return result;
            }
            @Override
            public String toString() {
                // Concatenation prints a null field as null.
                return "PaymentCaptureAction{" +
                        "paymentCaptureUrl=" + paymentCaptureUrl +
                        ", windowMode=" + windowMode +
                        '}';
            }
            @Nonnull
            public Cart.Payment.PaymentCaptureAction validateNonnull() {
                final List<String> nullFieldNames = new ArrayList<String>();
                // Never throws, because no name is ever collected.
                if (!nullFieldNames.isEmpty()) {
                    throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
                }
                return this;
            }
            @Override
            @Nonnull
            public PaymentCaptureActionImpl newCopy() {
                return new PaymentCaptureActionImpl(this);
            }
            @Override
            public void copyFrom(@Nonnull Cart.Payment.PaymentCaptureAction paymentCaptureAction) {
                // Two string assignments; there are no nested objects to rebuild.
                this.paymentCaptureUrl = paymentCaptureAction.paymentCaptureUrl();
                this.windowMode = paymentCaptureAction.windowMode();
            }
            @Nonnull
            public static Builder builder() {
                return new Builder();
            }
            @Nonnull
            public static Builder builder(@Nonnull Cart.Payment.PaymentCaptureAction paymentCaptureAction) {
                return new Builder(paymentCaptureAction);
            }
            public static class Builder {
                private final PaymentCaptureActionImpl instance;
                public Builder() {
                    instance = new PaymentCaptureActionImpl();
                }
                public Builder(@Nonnull Cart.Payment.PaymentCaptureAction paymentCaptureAction) {
                    instance = new PaymentCaptureActionImpl(paymentCaptureAction);
                }
                public Builder paymentCaptureUrl(String paymentCaptureUrl) {
                    instance.setPaymentCaptureUrl(paymentCaptureUrl);
                    return this;
                }
                public Builder windowMode(String windowMode) {
                    instance.setWindowMode(windowMode);
                    return this;
                }
                @Nonnull
                public PaymentCaptureActionImpl build() {
                    // Returns the builder's instance after a no-op applyDefaults.
                    return instance.applyDefaults();
                }
            }
            public PaymentCaptureActionImpl applyDefaults() {
                return this;
            }
        }
        /**
         * Copies payment into a new instance; copyFrom rebuilds the nested objects.
         */
        public PaymentImpl(Cart.Payment payment) {
            this();
            copyFrom(payment);
        }
        public PaymentImpl() {
        }
        @Override
        public String id() {
            return id;
        }
        @Override
        public double amount() {
            return amount;
        }
        @Override
        public Address address() {
            return address;
        }
        @Override
        public String billingAddressId() {
            return billingAddressId;
        }
        @Override
        public String created() {
            return created;
        }
        @Override
        public String createdBy() {
            return createdBy;
        }
        @Override
        public String lastModified() {
            return lastModified;
        }
        @Override
        public String lastModifiedBy() {
            return lastModifiedBy;
        }
        @Override
        public Cart.Payment.PaymentCaptureAction paymentCaptureAction() {
            return paymentCaptureAction;
        }
        @Nullable
        @Override
        public PaymentMethod paymentMethod() {
            return paymentMethod;
        }
        @Override
        public String paymentStatus() {
            return paymentStatus;
        }
        @Override
        public String shipmentId() {
            return shipmentId;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setAmount(double amount) {
            this.amount = amount;
        }
        public void setAddress(Address address) {
            // Stores the address reference as given; only copyFrom builds a new AddressImpl.
            this.address = address;
        }
        public void setBillingAddressId(String billingAddressId) {
            this.billingAddressId = billingAddressId;
        }
        public void setCreated(String created) {
            this.created = created;
        }
        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }
        public void setLastModified(String lastModified) {
            this.lastModified = lastModified;
        }
        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }
        public void setPaymentCaptureAction(Cart.Payment.PaymentCaptureAction paymentCaptureAction) {
            // Stored without copying; the copy constructor is how to detach it from the caller.
            this.paymentCaptureAction = paymentCaptureAction;
        }
        public void setPaymentMethod(@Nullable PaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
        }
        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }
        public void setShipmentId(String shipmentId) {
            this.shipmentId = shipmentId;
        }
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            // The cast is guaranteed by the exact class check; all twelve fields are compared
            // after it.
            Cart.Payment that = (Cart.Payment) o;
            if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
            // amount is the only double and uses Double.compare, so two NaN amounts are equal
            // while 0.0 and -0.0 differ.
            if (Double.compare(that.amount(), amount()) != 0) return false;
            if (address() != null ? !address().equals(that.address()) : that.address() != null) return false;
            if (billingAddressId() != null ? !billingAddressId().equals(that.billingAddressId()) : that.billingAddressId() != null) return false;
            if (created() != null ? !created().equals(that.created()) : that.created() != null) return false;
            if (createdBy() != null ? !createdBy().equals(that.createdBy()) : that.createdBy() != null) return false;
            if (lastModified() != null ? !lastModified().equals(that.lastModified()) : that.lastModified() != null) return false;
            if (lastModifiedBy() != null ? !lastModifiedBy().equals(that.lastModifiedBy()) : that.lastModifiedBy() != null) return false;
            if (paymentCaptureAction() != null ? !paymentCaptureAction().equals(that.paymentCaptureAction()) : that.paymentCaptureAction() != null) return false;
            if (paymentMethod() != null ? !paymentMethod().equals(that.paymentMethod()) : that.paymentMethod() != null) return false;
            if (paymentStatus() != null ? !paymentStatus().equals(that.paymentStatus()) : that.paymentStatus() != null) return false;
            if (shipmentId() != null ? !shipmentId().equals(that.shipmentId()) : that.shipmentId() != null) return false;
            return true;
        }
        @Override
        public int hashCode() {
            int result;
            long temp;
            // The id seeds the hash, followed by the amount, in the same order as equals.
            result = id() != null ? id().hashCode() : 0;
            // Folds the amount's bits. For an amount of 1.0 this adds 1072693248 after the id hash
            // is multiplied by 31.
            temp = Double.doubleToLongBits(amount());
            result = 31 * result + (int)(temp ^ (temp >>> 32));
            result = 31 * result + (address() != null ? address().hashCode() : 0);
            result = 31 * result + (billingAddressId() != null ? billingAddressId().hashCode() : 0);
            result = 31 * result + (created() != null ? created().hashCode() : 0);
            result = 31 * result + (createdBy() != null ? createdBy().hashCode() : 0);
            result = 31 * result + (lastModified() != null ? lastModified().hashCode() : 0);
            result = 31 * result + (lastModifiedBy() != null ? lastModifiedBy().hashCode() : 0);
            result = 31 * result + (paymentCaptureAction() != null ? paymentCaptureAction().hashCode() : 0);
            result = 31 * result + (paymentMethod() != null ? paymentMethod().hashCode() : 0);
            result = 31 * result + (paymentStatus() != null ? paymentStatus().hashCode() : 0);
            result = 31 * result + (shipmentId() != null ? shipmentId().hashCode() : 0);
            return result;
        }
        @Override
        public String toString() {
            return "Payment{" +
                    "id=" + id +
                    ", amount=" + amount +
                    ", address=" + address +
                    ", billingAddressId=" + billingAddressId +
                    ", created=" + created +
                    ", createdBy=" + createdBy +
                    ", lastModified=" + lastModified +
                    ", lastModifiedBy=" + lastModifiedBy +
                    ", paymentCaptureAction=" + paymentCaptureAction +
                    ", paymentMethod=" + paymentMethod +
                    ", paymentStatus=" + paymentStatus +
                    ", shipmentId=" + shipmentId +
                    '}';
        }
        @Nonnull
        public Cart.Payment validateNonnull() {
            final List<String> nullFieldNames = new ArrayList<String>();
            // No required fields, so the method always returns this.
            if (!nullFieldNames.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
            }
            return this;
        }
        @Override
        @Nonnull
        public PaymentImpl newCopy() {
            return new PaymentImpl(this);
        }
        @Override
        public void copyFrom(@Nonnull Cart.Payment payment) {
            // Assignments follow the field order used in equals; strings and the amount are
            // assigned directly.
            this.id = payment.id();
            this.amount = payment.amount();
            // A non-null address is rebuilt as an AddressImpl.
            this.address = payment.address() == null ? null : new AddressImpl(payment.address());
            this.billingAddressId = payment.billingAddressId();
            this.created = payment.created();
            this.createdBy = payment.createdBy();
            this.lastModified = payment.lastModified();
            this.lastModifiedBy = payment.lastModifiedBy();
            // The nested capture action is rebuilt as PaymentCaptureActionImpl, the nested class
            // above.
            this.paymentCaptureAction = payment.paymentCaptureAction() == null ? null : new PaymentCaptureActionImpl(payment.paymentCaptureAction());
            // Same null-or-copy rule, with the condition written the other way round.
            this.paymentMethod = payment.paymentMethod() != null ? new PaymentMethodImpl(payment.paymentMethod()) : null;
            this.paymentStatus = payment.paymentStatus();
            this.shipmentId = payment.shipmentId();
        }
        @Nonnull
        public static Builder builder() {
            return new Builder();
        }
        @Nonnull
        public static Builder builder(@Nonnull Cart.Payment payment) {
            return new Builder(payment);
        }
        public static class Builder {
            /**
             * Builder state is a single PaymentImpl; the setters store references without copying.
             */
            private final PaymentImpl instance;
            public Builder() {
                instance = new PaymentImpl();
            }
            public Builder(@Nonnull Cart.Payment payment) {
                instance = new PaymentImpl(payment);
            }
            public Builder id(String id) {
                instance.setId(id);
                return this;
            }
            public Builder amount(double amount) {
                instance.setAmount(amount);
                return this;
            }
            public Builder address(Address address) {
                instance.setAddress(address);
                return this;
            }
            public Builder billingAddressId(String billingAddressId) {
                instance.setBillingAddressId(billingAddressId);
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
            public Builder lastModified(String lastModified) {
                instance.setLastModified(lastModified);
                return this;
            }
            public Builder lastModifiedBy(String lastModifiedBy) {
                instance.setLastModifiedBy(lastModifiedBy);
                return this;
            }
            public Builder paymentCaptureAction(Cart.Payment.PaymentCaptureAction paymentCaptureAction) {
                instance.setPaymentCaptureAction(paymentCaptureAction);
                return this;
            }
            public Builder paymentMethod(@Nullable PaymentMethod paymentMethod) {
                instance.setPaymentMethod(paymentMethod);
                return this;
            }
            public Builder paymentStatus(String paymentStatus) {
                instance.setPaymentStatus(paymentStatus);
                return this;
            }
            public Builder shipmentId(String shipmentId) {
                instance.setShipmentId(shipmentId);
                return this;
            }
            @Nonnull
            public PaymentImpl build() {
                // Returns the same instance on every call, since applyDefaults returns this.
                return instance.applyDefaults();
            }
        }
        public PaymentImpl applyDefaults() {
            return this;
        }
    }
    /**
     * Holds one shipment of a cart; fields marked Nonnull start null after the no-argument
     * constructor until their setters are called.
     *
     * Mutable shipment value. Equality, hashing and copying all cover the same set of fields, so a
     * new field must be added to equals, hashCode, toString and copyFrom together or copies will
     * stop comparing equal.
     *
     * Mutable shipment model; the discount and tax models below are its nested value types, each
     * pairing an accessor interface with setters and a builder.
     *
     * A shipment within the cart; the two scheduled-time dates and the line item list are declared
     * non-null, while address and fulfillment method may be null.
     */
    public static class ShipmentImpl implements Cart.Shipment, SCRATCHMutableCopyable<Cart.Shipment> {
        double additionalFeeAmount;
        /**
         * May be null. copyFrom rebuilds each non-null entry as an AdditionalFeesImpl.
         */
        List<Cart.Shipment.AdditionalFees> additionalFees;
        /**
         * Nullable. copyFrom copies it through AddressImpl; otherwise the reference is stored as
         * given.
         */
        @Nullable
        Address address;
        double adjustmentAmount;
        String adjustmentNote;
        double amount;
        double discountAmount;
        /**
         * Shipment-level discounts. Builder.addDiscountsElement always replaces this field with a
         * new list.
         */
        List<Cart.Shipment.Discount> discounts;
        String expectedDeliveryDate;
        String fulfillmentLocationId;
        String fulfillmentLocationType;
        /**
         * Nullable; copyFrom builds a new FulfillmentMethodImpl from a non-null value.
         */
        @Nullable
        FulfillmentMethod fulfillmentMethod;
        String fulfillmentScheduleMode;
        String fulfillmentScheduleReservationDate;
        String fulfillmentScheduleReservationNumber;
        /**
         * Marked Nonnull; it is null until its setter or copyFrom
         * assigns it.
         */
        @Nonnull
        String fulfillmentScheduledTimeBeginDate;
        /**
         * Second required schedule date: null after the empty constructor until it is set, copied
         * or defaulted.
         */
        @Nonnull
        String fulfillmentScheduledTimeEndDate;
        String id;
        /**
         * Marked Nonnull but not set by the no-argument constructor, so lineItems() returns null
         * until setLineItems is called.
         * Required like the two schedule dates: validateNonnull rejects null here and
         * applyDefaults replaces null with an empty list.
         * Declared non-null; an empty list stands for a shipment with no items.
         */
        @Nonnull
        List<Cart.Shipment.LineItemDetail> lineItems;
        String processingDate;
        String status;
        double taxTotal;
        /**
         * Optional like discounts and fees, and not defaulted by applyDefaults.
         */
        List<Cart.Shipment.Tax> taxes;
        double total;
        String trackingNumber;
        /**
         * Copy constructor. A null shipment throws NullPointerException inside copyFrom.
         */
        public ShipmentImpl(Cart.Shipment shipment) {
            this();
            copyFrom(shipment);
        }
        /**
         * Package-private, as in the other models with required fields; outside code uses the
         * Builder or the copy constructor.
         */
        ShipmentImpl() {
        }
        @Override
        public String fulfillmentLocationId() {
            return fulfillmentLocationId;
        }
        @Override
        public String fulfillmentLocationType() {
            return fulfillmentLocationType;
        }
        @Override
        public String fulfillmentScheduleMode() {
            return fulfillmentScheduleMode;
        }
        @Nullable
        @Override
        public FulfillmentMethod fulfillmentMethod() {
            return fulfillmentMethod;
        }
        @Nonnull
        @Override
        public String fulfillmentScheduledTimeBeginDate() {
            // Returns the field as is, so null is possible before any set or default despite the
            // mark.
            return fulfillmentScheduledTimeBeginDate;
        }
        @Nonnull
        @Override
        public String fulfillmentScheduledTimeEndDate() {
            return fulfillmentScheduledTimeEndDate;
        }
        @Override
        public String fulfillmentScheduleReservationDate() {
            return fulfillmentScheduleReservationDate;
        }
        @Override
        public String fulfillmentScheduleReservationNumber() {
            return fulfillmentScheduleReservationNumber;
        }
        @Override
        public String processingDate() {
            return processingDate;
        }
        @Override
        public String id() {
            return id;
        }
        @Override
        public double discountAmount() {
            return discountAmount;
        }
        @Override
        public double amount() {
            return amount;
        }
        @Override
        public double adjustmentAmount() {
            return adjustmentAmount;
        }
        @Override
        public String adjustmentNote() {
            return adjustmentNote;
        }
        @Override
        public String expectedDeliveryDate() {
            return expectedDeliveryDate;
        }
        @Override
        public double total() {
            return total;
        }
        @Override
        public List<Cart.Shipment.Discount> discounts() {
            return discounts;
        }
        @Override
        public List<Cart.Shipment.Tax> taxes() {
            return taxes;
        }
        @Override
        public List<Cart.Shipment.AdditionalFees> additionalFees() {
            return additionalFees;
        }
        @Nullable
        @Override
        public Address address() {
            return address;
        }
        @Override
        public String status() {
            return status;
        }
        @Override
        public double taxTotal() {
            return taxTotal;
        }
        @Override
        public double additionalFeeAmount() {
            return additionalFeeAmount;
        }
        @Override
        public String trackingNumber() {
            return trackingNumber;
        }
        @Nonnull
        @Override
        public List<Cart.Shipment.LineItemDetail> lineItems() {
            // Same rule: null until it is set, copied or defaulted.
            return lineItems;
        }
        public void setFulfillmentLocationId(String fulfillmentLocationId) {
            this.fulfillmentLocationId = fulfillmentLocationId;
        }
        public void setFulfillmentLocationType(String fulfillmentLocationType) {
            this.fulfillmentLocationType = fulfillmentLocationType;
        }
        public void setFulfillmentScheduleMode(String fulfillmentScheduleMode) {
            this.fulfillmentScheduleMode = fulfillmentScheduleMode;
        }
        public void setFulfillmentMethod(@Nullable FulfillmentMethod fulfillmentMethod) {
            this.fulfillmentMethod = fulfillmentMethod;
        }
        public void setFulfillmentScheduledTimeBeginDate(@Nonnull String fulfillmentScheduledTimeBeginDate) {
            // Stored as given; the Nonnull mark is not enforced here.
            this.fulfillmentScheduledTimeBeginDate = fulfillmentScheduledTimeBeginDate;
        }
        public void setFulfillmentScheduledTimeEndDate(@Nonnull String fulfillmentScheduledTimeEndDate) {
            this.fulfillmentScheduledTimeEndDate = fulfillmentScheduledTimeEndDate;
        }
        public void setFulfillmentScheduleReservationDate(String fulfillmentScheduleReservationDate) {
            this.fulfillmentScheduleReservationDate = fulfillmentScheduleReservationDate;
        }
        public void setFulfillmentScheduleReservationNumber(String fulfillmentScheduleReservationNumber) {
            this.fulfillmentScheduleReservationNumber = fulfillmentScheduleReservationNumber;
        }
        public void setProcessingDate(String processingDate) {
            this.processingDate = processingDate;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }
        public void setAmount(double amount) {
            this.amount = amount;
        }
        public void setAdjustmentAmount(double adjustmentAmount) {
            this.adjustmentAmount = adjustmentAmount;
        }
        public void setAdjustmentNote(String adjustmentNote) {
            this.adjustmentNote = adjustmentNote;
        }
        public void setExpectedDeliveryDate(String expectedDeliveryDate) {
            this.expectedDeliveryDate = expectedDeliveryDate;
        }
        public void setTotal(double total) {
            this.total = total;
        }
        public void setDiscounts(List<Cart.Shipment.Discount> discounts) {
            this.discounts = discounts;
        }
        public void setTaxes(List<Cart.Shipment.Tax> taxes) {
            this.taxes = taxes;
        }
        public void setAdditionalFees(List<Cart.Shipment.AdditionalFees> additionalFees) {
            this.additionalFees = additionalFees;
        }
        public void setAddress(@Nullable Address address) {
            this.address = address;
        }
        public void setStatus(String status) {
            this.status = status;
        }
        public void setTaxTotal(double taxTotal) {
            this.taxTotal = taxTotal;
        }
        public void setAdditionalFeeAmount(double additionalFeeAmount) {
            this.additionalFeeAmount = additionalFeeAmount;
        }
        public void setTrackingNumber(String trackingNumber) {
            this.trackingNumber = trackingNumber;
        }
        public void setLineItems(@Nonnull List<Cart.Shipment.LineItemDetail> lineItems) {
            // Keeps the caller's list, so changes to it show through lineItems() and affect equals
            // and hashCode.
            this.lineItems = lineItems;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Exact class check, so another Shipment implementation is never equal to a
            // ShipmentImpl.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            // The cast is guaranteed by the check above.
            Shipment that = (Shipment) o;

            // String fields use the null-safe compare. The location id is the first of twenty-five
            // fields checked.
            if (fulfillmentLocationId() != null ? !fulfillmentLocationId().equals(that.fulfillmentLocationId()) : that.fulfillmentLocationId() != null) {
                return false;
            }
            if (fulfillmentLocationType() != null ? !fulfillmentLocationType().equals(that.fulfillmentLocationType()) : that.fulfillmentLocationType() != null) {
                return false;
            }
            if (fulfillmentScheduleMode() != null ? !fulfillmentScheduleMode().equals(that.fulfillmentScheduleMode()) : that.fulfillmentScheduleMode() != null) {
                return false;
            }
            // Delegates to the fulfillment method's own equals.
            if (fulfillmentMethod() != null ? !fulfillmentMethod().equals(that.fulfillmentMethod()) : that.fulfillmentMethod() != null) {
                return false;
            }
            if (fulfillmentScheduledTimeBeginDate() != null ? !fulfillmentScheduledTimeBeginDate().equals(that.fulfillmentScheduledTimeBeginDate()) : that.fulfillmentScheduledTimeBeginDate() != null) {
                return false;
            }
            if (fulfillmentScheduledTimeEndDate() != null ? !fulfillmentScheduledTimeEndDate().equals(that.fulfillmentScheduledTimeEndDate()) : that.fulfillmentScheduledTimeEndDate() != null) {
                return false;
            }
            if (fulfillmentScheduleReservationDate() != null ? !fulfillmentScheduleReservationDate().equals(that.fulfillmentScheduleReservationDate()) : that.fulfillmentScheduleReservationDate() != null) {
                return false;
            }
            if (fulfillmentScheduleReservationNumber() != null ? !fulfillmentScheduleReservationNumber().equals(that.fulfillmentScheduleReservationNumber()) : that.fulfillmentScheduleReservationNumber() != null) {
                return false;
            }
            if (processingDate() != null ? !processingDate().equals(that.processingDate()) : that.processingDate() != null) {
                return false;
            }
            if (id() != null ? !id().equals(that.id()) : that.id() != null) {
                return false;
            }
            // Here Double.compare takes this side first, the reverse of the cart's equals. Whether
            // the result is zero does not depend on argument order, so the outcome is the same.
            if (Double.compare(discountAmount(), that.discountAmount()) != 0) {
                return false;
            }
            if (Double.compare(amount(), that.amount()) != 0) {
                return false;
            }
            if (Double.compare(adjustmentAmount(), that.adjustmentAmount()) != 0) {
                return false;
            }
            if (adjustmentNote() != null ? !adjustmentNote().equals(that.adjustmentNote()) : that.adjustmentNote() != null) {
                return false;
            }
            if (expectedDeliveryDate() != null ? !expectedDeliveryDate().equals(that.expectedDeliveryDate()) : that.expectedDeliveryDate() != null) {
                return false;
            }
            if (Double.compare(total(), that.total()) != 0) {
                return false;
            }
            // Lists compare element by element in order, using the DiscountImpl, TaxImpl and
            // AdditionalFeesImpl equals when the elements are of those types.
            if (discounts() != null ? !discounts().equals(that.discounts()) : that.discounts() != null) {
                return false;
            }
            if (taxes() != null ? !taxes().equals(that.taxes()) : that.taxes() != null) {
                return false;
            }
            if (additionalFees() != null ? !additionalFees().equals(that.additionalFees()) : that.additionalFees() != null) {
                return false;
            }
            if (address() != null ? !address().equals(that.address()) : that.address() != null) {
                return false;
            }
            if (status() != null ? !status().equals(that.status()) : that.status() != null) {
                return false;
            }
            if (Double.compare(taxTotal(), that.taxTotal()) != 0) {
                return false;
            }
            if (Double.compare(additionalFeeAmount(), that.additionalFeeAmount()) != 0) {
                return false;
            }
            if (trackingNumber() != null ? !trackingNumber().equals(that.trackingNumber()) : that.trackingNumber() != null) {
                return false;
            }
            // The last check. Line items are compared in order through LineItemDetailImpl.equals,
            // which covers their nested discounts, fees, product summary and property bag.
            if (lineItems() != null ? !lineItems().equals(that.lineItems()) : that.lineItems() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            // Prints fields in the order equals checks them, which is not declaration order.
            return "Shipment{" +
                    "fulfillmentLocationId=" + fulfillmentLocationId +
                    ", fulfillmentLocationType=" + fulfillmentLocationType +
                    ", fulfillmentScheduleMode=" + fulfillmentScheduleMode +
                    ", fulfillmentMethod=" + fulfillmentMethod +
                    ", fulfillmentScheduledTimeBeginDate=" + fulfillmentScheduledTimeBeginDate +
                    ", fulfillmentScheduledTimeEndDate=" + fulfillmentScheduledTimeEndDate +
                    ", fulfillmentScheduleReservationDate=" + fulfillmentScheduleReservationDate +
                    ", fulfillmentScheduleReservationNumber=" + fulfillmentScheduleReservationNumber +
                    ", processingDate=" + processingDate +
                    ", id=" + id +
                    ", discountAmount=" + discountAmount +
                    ", amount=" + amount +
                    ", adjustmentAmount=" + adjustmentAmount +
                    ", adjustmentNote=" + adjustmentNote +
                    ", expectedDeliveryDate=" + expectedDeliveryDate +
                    ", total=" + total +
                    ", discounts=" + discounts +
                    ", taxes=" + taxes +
                    ", additionalFees=" + additionalFees +
                    ", address=" + address +
                    ", status=" + status +
                    ", taxTotal=" + taxTotal +
                    ", additionalFeeAmount=" + additionalFeeAmount +
                    ", trackingNumber=" + trackingNumber +
                    ", lineItems=" + lineItems +
                    '}';
        }

        @Override
        public int hashCode() {
            // Hash fields go in equals order; each string adds its hash or 0.
            int result = fulfillmentLocationId() != null ? fulfillmentLocationId().hashCode() : 0;
            result = 31 * result + (fulfillmentLocationType() != null ? fulfillmentLocationType().hashCode() : 0);
            result = 31 * result + (fulfillmentScheduleMode() != null ? fulfillmentScheduleMode().hashCode() : 0);
            result = 31 * result + (fulfillmentMethod() != null ? fulfillmentMethod().hashCode() : 0);
            result = 31 * result + (fulfillmentScheduledTimeBeginDate() != null ? fulfillmentScheduledTimeBeginDate().hashCode() : 0);
            result = 31 * result + (fulfillmentScheduledTimeEndDate() != null ? fulfillmentScheduledTimeEndDate().hashCode() : 0);
            result = 31 * result + (fulfillmentScheduleReservationDate() != null ? fulfillmentScheduleReservationDate().hashCode() : 0);
            result = 31 * result + (fulfillmentScheduleReservationNumber() != null ? fulfillmentScheduleReservationNumber().hashCode() : 0);
            result = 31 * result + (processingDate() != null ? processingDate().hashCode() : 0);
            result = 31 * result + (id() != null ? id().hashCode() : 0);
            // One temp variable is reused for every double, and each use overwrites it before
            // folding.
            long temp;
            temp = Double.doubleToLongBits(discountAmount());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(amount());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(adjustmentAmount());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (adjustmentNote() != null ? adjustmentNote().hashCode() : 0);
            result = 31 * result + (expectedDeliveryDate() != null ? expectedDeliveryDate().hashCode() : 0);
            temp = Double.doubleToLongBits(total());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (discounts() != null ? discounts().hashCode() : 0);
            result = 31 * result + (taxes() != null ? taxes().hashCode() : 0);
            result = 31 * result + (additionalFees() != null ? additionalFees().hashCode() : 0);
            result = 31 * result + (address() != null ? address().hashCode() : 0);
            result = 31 * result + (status() != null ? status().hashCode() : 0);
            temp = Double.doubleToLongBits(taxTotal());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(additionalFeeAmount());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (trackingNumber() != null ? trackingNumber().hashCode() : 0);
            // Line items fold in last, so adding one item changes the final hash.
            result = 31 * result + (lineItems() != null ? lineItems().hashCode() : 0);
            return result;
        }

        @Nonnull
        public Shipment validateNonnull() {
            // The three required fields are checked in the order begin date, end date, line items.
            // With only the end date and the items null, the list is
            // [fulfillmentScheduledTimeEndDate, lineItems].
            List<String> nullFieldNames = new ArrayList<String>();

            if (fulfillmentScheduledTimeBeginDate() == null) {
                nullFieldNames.add("fulfillmentScheduledTimeBeginDate");
            }
            if (fulfillmentScheduledTimeEndDate() == null) {
                nullFieldNames.add("fulfillmentScheduledTimeEndDate");
            }
            if (lineItems() == null) {
                nullFieldNames.add("lineItems");
            }

            // Throws once with every name; the shipment is left unchanged.
            if (!nullFieldNames.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
            }

            return this;
        }

        public ShipmentImpl applyDefaults() {
            // Replaces each null required field with its provider default, in the same order
            // validateNonnull checks them, so afterwards validation sees all three assigned.
            if (fulfillmentScheduledTimeBeginDate() == null) {
                // The raw Map type holds an init-parameter map built with no entries.
                Map defaults = SCRATCHMapBuilder.builder().build();
                setFulfillmentScheduledTimeBeginDate(new SCRATCHDefaultProviderEmptyString().provide(String.class, defaults));
            }
            if (fulfillmentScheduledTimeEndDate() == null) {
                Map defaults = SCRATCHMapBuilder.builder().build();
                setFulfillmentScheduledTimeEndDate(new SCRATCHDefaultProviderEmptyString().provide(String.class, defaults));
            }
            if (lineItems() == null) {
                Map defaults = SCRATCHMapBuilder.builder().build();
                // The provider is called with the raw List.class, so its result is cast to the
                // line-item list type before it is stored.
                setLineItems((List<LineItemDetail>) new SCRATCHDefaultProviderEmptyList().provide(List.class, defaults));
            }

            return this;
        }

        @Nonnull
        @Override
        public ShipmentImpl newCopy() {
            // Copies through the copy constructor, which rebuilds every list and nested object.
            return new ShipmentImpl(this);
        }

        /**
         * null in gives null out. Otherwise a new list is built, with each non-null discount
         * rebuilt as a DiscountImpl and nulls kept in place.
         */
        private List<Discount> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_Discount_(List<Discount> from) {
            if (from == null) {
                return null;
            }
            List<Discount> result = new ArrayList<Discount>();
            for (Discount elem : from) {
                Discount to = elem == null ? null : new DiscountImpl(elem);
                result.add(to);
            }
            return result;
        }

        /**
         * Same pattern for taxes through TaxImpl, which also copies its own id list.
         */
        private List<Tax> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_Tax_(List<Tax> from) {
            if (from == null) {
                return null;
            }
            List<Tax> result = new ArrayList<Tax>();
            for (Tax elem : from) {
                Tax to = elem == null ? null : new TaxImpl(elem);
                result.add(to);
            }
            return result;
        }

        /**
         * Same pattern for fees, through AdditionalFeesImpl.
         */
        private List<AdditionalFees> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_AdditionalFees_(List<AdditionalFees> from) {
            if (from == null) {
                return null;
            }
            List<AdditionalFees> result = new ArrayList<AdditionalFees>();
            for (AdditionalFees elem : from) {
                AdditionalFees to = elem == null ? null : new AdditionalFeesImpl(elem);
                result.add(to);
            }
            return result;
        }

        /**
         * Same pattern for line items through LineItemDetailImpl, which copies its own discounts,
         * fees, summary and property bag.
         */
        private List<LineItemDetail> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_LineItemDetail_(List<LineItemDetail> from) {
            if (from == null) {
                return null;
            }
            List<LineItemDetail> result = new ArrayList<LineItemDetail>();
            for (LineItemDetail elem : from) {
                LineItemDetail to = elem == null ? null : new LineItemDetailImpl(elem);
                result.add(to);
            }
            return result;
        }

        @Override
        public void copyFrom(@Nonnull Shipment other) {
            // Replaces every field. Strings and doubles are assigned directly, and nested objects
            // and lists are rebuilt below.
            this.fulfillmentLocationId = other.fulfillmentLocationId();
            this.fulfillmentLocationType = other.fulfillmentLocationType();
            this.fulfillmentScheduleMode = other.fulfillmentScheduleMode();

            // A null fulfillment method stays null; otherwise a new FulfillmentMethodImpl is built
            // from it.
            this.fulfillmentMethod = other.fulfillmentMethod() == null ? null : new FulfillmentMethodImpl(other.fulfillmentMethod());
            // The required dates are copied as is, so a null in the source stays null here;
            // copyFrom does not apply defaults.
            this.fulfillmentScheduledTimeBeginDate = other.fulfillmentScheduledTimeBeginDate();
            this.fulfillmentScheduledTimeEndDate = other.fulfillmentScheduledTimeEndDate();
            this.fulfillmentScheduleReservationDate = other.fulfillmentScheduleReservationDate();
            this.fulfillmentScheduleReservationNumber = other.fulfillmentScheduleReservationNumber();

            this.processingDate = other.processingDate();
            this.id = other.id();
            this.discountAmount = other.discountAmount();
            this.amount = other.amount();
            this.adjustmentAmount = other.adjustmentAmount();
            this.adjustmentNote = other.adjustmentNote();
            this.expectedDeliveryDate = other.expectedDeliveryDate();
            this.total = other.total();

            // Each list gets its own copy, so later edits to the source's discounts, taxes or fees
            // do not reach this shipment's lists.
            this.discounts = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_Discount_(other.discounts());
            this.taxes = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_Tax_(other.taxes());
            this.additionalFees = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_AdditionalFees_(other.additionalFees());

            // The address uses the inverted form of the same null check.
            this.address = other.address() != null ? new AddressImpl(other.address()) : null;
            this.status = other.status();
            this.taxTotal = other.taxTotal();
            this.additionalFeeAmount = other.additionalFeeAmount();
            this.trackingNumber = other.trackingNumber();

            // A null item list in the source stays null, so this shipment fails validateNonnull
            // until defaults run.
            this.lineItems = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_LineItemDetail_(other.lineItems());
        }

        @Nonnull
        public static Builder builder() {
            // Builder over an empty instance; the required fields are defaulted at build.
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull Shipment initial) {
            // Builder seeded from a copy of initial.
            return new Builder(initial);
        }

        /**
         * A discount on a shipment or a line item, with an amount and eight descriptive strings.
         * Nothing is required or defaulted.
         */
        public static class DiscountImpl implements Cart.Shipment.Discount,
                SCRATCHMutableCopyable<Cart.Shipment.Discount> {
            /**
             * Starts at 0.0; compared with Double.compare and hashed by its bit pattern.
             */
            double amount;
            String campaignId;
            String campaignName;
            String description;
            String id;
            String level;
            String promotionId;
            String promotionName;
            String relatedObjectId;

            /**
             * Copies discount into this instance. A null argument throws at the first accessor.
             */
            public DiscountImpl(Cart.Shipment.Discount discount) {
                this();
                copyFrom(discount);
            }

            public DiscountImpl() {
            }

            @Override
            public double amount() {
                return this.amount;
            }

            @Override
            public String campaignId() {
                return this.campaignId;
            }

            @Override
            public String campaignName() {
                return this.campaignName;
            }

            @Override
            public String description() {
                return this.description;
            }

            @Override
            public String id() {
                return this.id;
            }

            @Override
            public String level() {
                return this.level;
            }

            @Override
            public String promotionId() {
                return this.promotionId;
            }

            @Override
            public String promotionName() {
                return this.promotionName;
            }

            @Override
            public String relatedObjectId() {
                return this.relatedObjectId;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setCampaignId(String campaignId) {
                this.campaignId = campaignId;
            }

            public void setCampaignName(String campaignName) {
                this.campaignName = campaignName;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setPromotionId(String promotionId) {
                this.promotionId = promotionId;
            }

            public void setPromotionName(String promotionName) {
                this.promotionName = promotionName;
            }

            public void setRelatedObjectId(String relatedObjectId) {
                this.relatedObjectId = relatedObjectId;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                // The cast is guaranteed after the class check; amount is compared first.
                Cart.Shipment.Discount discount = (Cart.Shipment.Discount) o;

                // Double.compare with this side first: NaN amounts equal each other, and -0.0
                // differs from 0.0.
                if (Double.compare(this.amount(), discount.amount()) != 0) return false;
                if (this.campaignId() != null ? !this.campaignId().equals(discount.campaignId()) : discount.campaignId() != null) return false;
                if (this.campaignName() != null ? !this.campaignName().equals(discount.campaignName()) : discount.campaignName() != null) return false;
                if (this.description() != null ? !this.description().equals(discount.description()) : discount.description() != null) return false;
                if (this.id() != null ? !this.id().equals(discount.id()) : discount.id() != null) return false;
                if (this.level() != null ? !this.level().equals(discount.level()) : discount.level() != null) return false;
                if (this.promotionId() != null ? !this.promotionId().equals(discount.promotionId()) : discount.promotionId() != null) return false;
                if (this.promotionName() != null ? !this.promotionName().equals(discount.promotionName()) : discount.promotionName() != null) return false;
                if (this.relatedObjectId() != null ? !this.relatedObjectId().equals(discount.relatedObjectId()) : discount.relatedObjectId() != null) return false;

                return true;
            }

            @Override
            public int hashCode() {
                // The amount's folded bits seed the hash, for example 1072693248 for 1.0. Each
                // string is then added after multiplying by 31.
                long temp = Double.doubleToLongBits(this.amount());
                int result = (int) (temp ^ (temp >>> 32));
                result = 31 * result + (this.campaignId() != null ? this.campaignId().hashCode() : 0);
                result = 31 * result + (this.campaignName() != null ? this.campaignName().hashCode() : 0);
                result = 31 * result + (this.description() != null ? this.description().hashCode() : 0);
                result = 31 * result + (this.id() != null ? this.id().hashCode() : 0);
                result = 31 * result + (this.level() != null ? this.level().hashCode() : 0);
                result = 31 * result + (this.promotionId() != null ? this.promotionId().hashCode() : 0);
                result = 31 * result + (this.promotionName() != null ? this.promotionName().hashCode() : 0);
                result = 31 * result + (this.relatedObjectId() != null ? this.relatedObjectId().hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                // A single concatenation, printing null strings as null.
                return "Discount{amount=" + this.amount + ", campaignId=" + this.campaignId + ", campaignName="
                        + this.campaignName + ", description=" + this.description + ", id=" + this.id + ", level="
                        + this.level + ", promotionId=" + this.promotionId + ", promotionName=" + this.promotionName
                        + ", relatedObjectId=" + this.relatedObjectId + "}";
            }

            // No field of this model is marked nonnull, so nothing is ever reported.
            @Nonnull
            public Cart.Shipment.Discount validateNonnull() {
                List<String> missing = new ArrayList<>();
                if (!missing.isEmpty()) {
                    throw new SCRATCHModelNullFieldException("Null nonnull fields: "
                            + SCRATCHStringUtils.join(missing, ", "));
                }
                return this;
            }

            @Override
            @Nonnull
            public DiscountImpl newCopy() {
                return new DiscountImpl(this);
            }

            @Override
            public void copyFrom(@Nonnull Cart.Shipment.Discount discount) {
                // All nine fields are a double or strings, so plain assignment leaves nothing
                // shared that could change.
                amount = discount.amount();
                campaignId = discount.campaignId();
                campaignName = discount.campaignName();
                description = discount.description();
                id = discount.id();
                level = discount.level();
                promotionId = discount.promotionId();
                promotionName = discount.promotionName();
                relatedObjectId = discount.relatedObjectId();
            }

            @Nonnull
            public static DiscountImpl.Builder builder() {
                return new DiscountImpl.Builder();
            }

            @Nonnull
            public static DiscountImpl.Builder builder(@Nonnull Cart.Shipment.Discount discount) {
                return new DiscountImpl.Builder(discount);
            }

            /**
             * Discounts have no defaults.
             */
            public DiscountImpl applyDefaults() {
                return this;
            }

            public static class Builder {
                /**
                 * The builder's only instance; build returns it without copying.
                 */
                private final DiscountImpl instance;

                public Builder() {
                    instance = new DiscountImpl();
                }

                public Builder(@Nonnull Cart.Shipment.Discount discount) {
                    this.instance = new DiscountImpl(discount);
                }

                public DiscountImpl.Builder amount(double value) {
                    this.instance.setAmount(value);
                    return this;
                }

                public DiscountImpl.Builder campaignId(String value) {
                    this.instance.setCampaignId(value);
                    return this;
                }

                public DiscountImpl.Builder campaignName(String value) {
                    this.instance.setCampaignName(value);
                    return this;
                }

                public DiscountImpl.Builder description(String value) {
                    this.instance.setDescription(value);
                    return this;
                }

                public DiscountImpl.Builder id(String value) {
                    this.instance.setId(value);
                    return this;
                }

                public DiscountImpl.Builder level(String value) {
                    this.instance.setLevel(value);
                    return this;
                }

                public DiscountImpl.Builder promotionId(String value) {
                    this.instance.setPromotionId(value);
                    return this;
                }

                public DiscountImpl.Builder promotionName(String value) {
                    this.instance.setPromotionName(value);
                    return this;
                }

                public DiscountImpl.Builder relatedObjectId(String value) {
                    this.instance.setRelatedObjectId(value);
                    return this;
                }

                @Nonnull
                public DiscountImpl build() {
                    // Returns the instance after a no-op applyDefaults.
                    return this.instance.applyDefaults();
                }
            }
        }
        /**
         * A tax line for a shipment: code, localizable display name, flags, the line item ids it
         * applies to, a percentage and amounts. Nothing is required.
         */
        public static class TaxImpl implements Cart.Shipment.Tax,
                SCRATCHMutableCopyable<Cart.Shipment.Tax> {
            String code;
            LocalizableString displayName;
            String id;
            boolean isShippingFeeTax;
            boolean isShippingTax;
            /**
             * May be null. copyFrom copies it into a new ArrayList, and the builder's
             * addLineItemIdsElement always replaces it with a new list.
             */
            List<String> lineItemIds;
            double percentage;
            double taxAmount;
            String taxCategoryId;
            String taxForShipmentId;
            double taxTotal;

            /**
             * Copies tax into this instance through copyFrom.
             */
            public TaxImpl(Cart.Shipment.Tax tax) {
                this();
                copyFrom(tax);
            }

            public TaxImpl() {
            }

            @Override
            public String code() {
                return this.code;
            }

            @Override
            public LocalizableString displayName() {
                return this.displayName;
            }

            @Override
            public String id() {
                return this.id;
            }

            @Override
            public boolean isShippingFeeTax() {
                return this.isShippingFeeTax;
            }

            @Override
            public boolean isShippingTax() {
                return this.isShippingTax;
            }

            @Override
            public List<String> lineItemIds() {
                return this.lineItemIds;
            }

            @Override
            public double percentage() {
                return this.percentage;
            }

            @Override
            public double taxAmount() {
                return this.taxAmount;
            }

            @Override
            public String taxCategoryId() {
                return this.taxCategoryId;
            }

            @Override
            public String taxForShipmentId() {
                return this.taxForShipmentId;
            }

            @Override
            public double taxTotal() {
                return this.taxTotal;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDisplayName(LocalizableString displayName) {
                this.displayName = displayName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsShippingFeeTax(boolean isShippingFeeTax) {
                this.isShippingFeeTax = isShippingFeeTax;
            }

            public void setIsShippingTax(boolean isShippingTax) {
                this.isShippingTax = isShippingTax;
            }

            public void setLineItemIds(List<String> lineItemIds) {
                // Keeps the caller's list reference.
                this.lineItemIds = lineItemIds;
            }

            public void setPercentage(double percentage) {
                this.percentage = percentage;
            }

            public void setTaxAmount(double taxAmount) {
                this.taxAmount = taxAmount;
            }

            public void setTaxCategoryId(String taxCategoryId) {
                this.taxCategoryId = taxCategoryId;
            }

            public void setTaxForShipmentId(String taxForShipmentId) {
                this.taxForShipmentId = taxForShipmentId;
            }

            public void setTaxTotal(double taxTotal) {
                this.taxTotal = taxTotal;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                // The cast is guaranteed by the class check; eleven fields are compared in
                // declaration order.
                Cart.Shipment.Tax tax = (Cart.Shipment.Tax) o;

                if (this.code() != null ? !this.code().equals(tax.code()) : tax.code() != null) return false;
                if (this.displayName() != null ? !this.displayName().equals(tax.displayName()) : tax.displayName() != null) return false;
                if (this.id() != null ? !this.id().equals(tax.id()) : tax.id() != null) return false;
                // The two flags compare directly.
                if (this.isShippingFeeTax() != tax.isShippingFeeTax()) return false;
                if (this.isShippingTax() != tax.isShippingTax()) return false;
                // Id lists compare element by element in order, so the same ids in another order
                // make two taxes unequal.
                if (this.lineItemIds() != null ? !this.lineItemIds().equals(tax.lineItemIds()) : tax.lineItemIds() != null) return false;
                // The percentage and the two amounts use Double.compare.
                if (Double.compare(this.percentage(), tax.percentage()) != 0) return false;
                if (Double.compare(this.taxAmount(), tax.taxAmount()) != 0) return false;
                if (this.taxCategoryId() != null ? !this.taxCategoryId().equals(tax.taxCategoryId()) : tax.taxCategoryId() != null) return false;
                if (this.taxForShipmentId() != null ? !this.taxForShipmentId().equals(tax.taxForShipmentId()) : tax.taxForShipmentId() != null) return false;
                if (Double.compare(this.taxTotal(), tax.taxTotal()) != 0) return false;

                return true;
            }

            @Override
            public int hashCode() {
                // The hash follows equals order, with each flag adding 1 or 0.
                int result = this.code() != null ? this.code().hashCode() : 0;
                result = 31 * result + (this.displayName() != null ? this.displayName().hashCode() : 0);
                result = 31 * result + (this.id() != null ? this.id().hashCode() : 0);
                result = 31 * result + (this.isShippingFeeTax() ? 1 : 0);
                result = 31 * result + (this.isShippingTax() ? 1 : 0);
                result = 31 * result + (this.lineItemIds() != null ? this.lineItemIds().hashCode() : 0);
                // temp is reused for each of the three doubles.
                long temp;
                temp = Double.doubleToLongBits(this.percentage());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                temp = Double.doubleToLongBits(this.taxAmount());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                result = 31 * result + (this.taxCategoryId() != null ? this.taxCategoryId().hashCode() : 0);
                result = 31 * result + (this.taxForShipmentId() != null ? this.taxForShipmentId().hashCode() : 0);
                temp = Double.doubleToLongBits(this.taxTotal());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                return result;
            }

            @Override
            public String toString() {
                return "Tax{code=" + this.code + ", displayName=" + this.displayName + ", id=" + this.id
                        + ", isShippingFeeTax=" + this.isShippingFeeTax + ", isShippingTax=" + this.isShippingTax
                        + ", lineItemIds=" + this.lineItemIds + ", percentage=" + this.percentage + ", taxAmount="
                        + this.taxAmount + ", taxCategoryId=" + this.taxCategoryId + ", taxForShipmentId="
                        + this.taxForShipmentId + ", taxTotal=" + this.taxTotal + "}";
            }

            // No field of this model is marked nonnull, so nothing is ever reported.
            @Nonnull
            public Cart.Shipment.Tax validateNonnull() {
                List<String> missing = new ArrayList<>();
                if (!missing.isEmpty()) {
                    throw new SCRATCHModelNullFieldException("Null nonnull fields: "
                            + SCRATCHStringUtils.join(missing, ", "));
                }
                return this;
            }

            @Override
            @Nonnull
            public TaxImpl newCopy() {
                return new TaxImpl(this);
            }

            /**
             * Copies the id strings into a new ArrayList. The strings themselves are shared, which
             * is enough since strings cannot change. A null list gives null, and null entries are
             * kept.
             */
            private List<String> deepCopyjava_util_List_java_lang_String_(List<String> list) {
                if (list == null) {
                    return null;
                }
                List<String> copy = new ArrayList<>();
                for (String item : list) {
                    copy.add(item);
                }
                return copy;
            }

            @Override
            public void copyFrom(@Nonnull Cart.Shipment.Tax tax) {
                code = tax.code();
                // A non-null display name is rebuilt as a LocalizableStringImpl.
                displayName = tax.displayName() == null ? null : new LocalizableStringImpl(tax.displayName());
                id = tax.id();
                isShippingFeeTax = tax.isShippingFeeTax();
                isShippingTax = tax.isShippingTax();
                // The id list is copied so that this tax owns its list.
                lineItemIds = deepCopyjava_util_List_java_lang_String_(tax.lineItemIds());
                percentage = tax.percentage();
                taxAmount = tax.taxAmount();
                taxCategoryId = tax.taxCategoryId();
                taxForShipmentId = tax.taxForShipmentId();
                taxTotal = tax.taxTotal();
            }


            @Nonnull
            public static TaxImpl.Builder builder() {
                return new TaxImpl.Builder();
            }

            @Nonnull
            public static TaxImpl.Builder builder(@Nonnull Cart.Shipment.Tax tax) {
                return new TaxImpl.Builder(tax);
            }

            public TaxImpl applyDefaults() {
                return this;
            }

            public static class Builder {
                /**
                 * The builder's single TaxImpl.
                 */
                private final TaxImpl instance;

                public Builder() {
                    instance = new TaxImpl();
                }

                public Builder(@Nonnull Cart.Shipment.Tax tax) {
                    this.instance = new TaxImpl(tax);
                }

                public TaxImpl.Builder code(String value) {
                    this.instance.setCode(value);
                    return this;
                }

                public TaxImpl.Builder displayName(LocalizableString value) {
                    this.instance.setDisplayName(value);
                    return this;
                }

                public TaxImpl.Builder id(String value) {
                    this.instance.setId(value);
                    return this;
                }

                public TaxImpl.Builder isShippingFeeTax(boolean value) {
                    this.instance.setIsShippingFeeTax(value);
                    return this;
                }

                public TaxImpl.Builder isShippingTax(boolean value) {
                    this.instance.setIsShippingTax(value);
                    return this;
                }

                public TaxImpl.Builder lineItemIds(List<String> value) {
                    // Stores the caller's list. Later addLineItemIdsElement calls copy it rather
                    // than writing into it.
                    this.instance.setLineItemIds(value);
                    return this;
                }


                public TaxImpl.Builder addLineItemIdsElement(@Nonnull String value) {
                    // Builds a new list from the current ids plus value. For example, with ["a"]
                    // set, adding "b" stores a new ["a", "b"] and leaves the earlier list
                    // unchanged.
                    List<String> item = new ArrayList<>();
                    if (this.instance.lineItemIds() != null) {
                        item.addAll(this.instance.lineItemIds());
                    }

                    item.add(value);
                    this.instance.setLineItemIds(item);
                    return this;
                }

                public TaxImpl.Builder percentage(double value) {
                    this.instance.setPercentage(value);
                    return this;
                }

                public TaxImpl.Builder taxAmount(double value) {
                    this.instance.setTaxAmount(value);
                    return this;
                }

                public TaxImpl.Builder taxCategoryId(String value) {
                    this.instance.setTaxCategoryId(value);
                    return this;
                }

                public TaxImpl.Builder taxForShipmentId(String value) {
                    this.instance.setTaxForShipmentId(value);
                    return this;
                }

                public TaxImpl.Builder taxTotal(double value) {
                    this.instance.setTaxTotal(value);
                    return this;
                }

                @Nonnull
                public TaxImpl build() {
                    // Returns the instance after a no-op applyDefaults.
                    return this.instance.applyDefaults();
                }
            }
        }

        /**
         * A fee on a shipment or a line item: amount, description, calculation rule, localizable
         * display name, id, name and a taxable flag. None is required.
         */
        public static class AdditionalFeesImpl implements AdditionalFees, SCRATCHMutableCopyable<AdditionalFees> {
            double amount;
            String description;
            String calculationRule;
            LocalizableString displayName;
            String id;
            String name;
            boolean taxable;

            /**
             * Copy constructor that runs copyFrom after the empty one.
             */
            public AdditionalFeesImpl(AdditionalFees source) {
                this();
                copyFrom(source);
            }

            public AdditionalFeesImpl() {
            }

            @Override
            public double amount(){
                return this.amount;
            }

            @Override
            public String description(){
                return this.description;
            }

            @Override
            public String calculationRule(){
                return this.calculationRule;
            }

            @Override
            public LocalizableString displayName(){
                return this.displayName;
            }

            @Override
            public String id(){
                return this.id;
            }

            @Override
            public String name(){
                return this.name;
            }

            @Override
            public boolean taxable(){
                return this.taxable;
            }

            public void setAmount(double amount){
                this.amount = amount;
            }

            public void setDescription(String description){
                this.description = description;
            }

            public void setCalculationRule(String calculationRule){
                this.calculationRule = calculationRule;
            }

            public void setDisplayName(LocalizableString displayName){
                this.displayName = displayName;
            }

            public void setId(String id){
                this.id = id;
            }

            public void setName(String name){
                this.name = name;
            }

            public void setTaxable(boolean taxable){
                this.taxable = taxable;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                // The cast is guaranteed by the class check.
                AdditionalFees that = (AdditionalFees) o;

                // The amount is compared first with Double.compare, in other-then-this argument
                // order.
                if (Double.compare(that.amount(), amount()) != 0) return false;
                if (description() != null ? !description().equals(that.description()) : that.description() != null)
                    return false;
                if (calculationRule() != null ? !calculationRule().equals(that.calculationRule()) : that.calculationRule() != null)
                    return false;
                if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null)
                    return false;
                if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
                if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
                // The final flag comparison is returned directly, so equality holds only if
                // taxable also matches.
                return taxable() == that.taxable();

            }

            @Override
            public int hashCode() {
                int result;
                long temp;
                // The amount's bits seed the hash, followed by five strings and the flag.
                temp = Double.doubleToLongBits(amount());
                result = (int) (temp ^ (temp >>> 32));
                result = 31 * result + (description() != null ? description().hashCode() : 0);
                result = 31 * result + (calculationRule() != null ? calculationRule().hashCode() : 0);
                result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
                result = 31 * result + (id() != null ? id().hashCode() : 0);
                result = 31 * result + (name() != null ? name().hashCode() : 0);
                // taxable adds 1 or 0 as the last step.
                result = 31 * result + (taxable() ? 1 : 0);
                return result;
            }

            @Override
            public String toString() {
                return "AdditionalFees{" +
                        "amount=" + amount +
                        ", description=" + description +
                        ", calculationRule=" + calculationRule +
                        ", displayName=" + displayName +
                        ", id=" + id +
                        ", name=" + name +
                        ", taxable=" + taxable +
                        '}';
            }

            @Nonnull
            public AdditionalFees validateNonnull() {
                List<String> nullFieldNames = new ArrayList<String>();

                if (!nullFieldNames.isEmpty()) {
                    throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
                }

                return this;
            }

            @Override
            @Nonnull
            public AdditionalFeesImpl newCopy() {
                return new AdditionalFeesImpl(this);
            }

            @Override
            public void copyFrom(@Nonnull AdditionalFees source) {
                this.amount = source.amount();
                this.description = source.description();
                this.calculationRule = source.calculationRule();
                // The display name is rebuilt as a LocalizableStringImpl when it is non-null; the
                // other fields are assigned directly.
                this.displayName = source.displayName() != null ? new LocalizableStringImpl(source.displayName()) : null;
                this.id = source.id();
                this.name = source.name();
                this.taxable = source.taxable();
            }

            @Nonnull
            public static AdditionalFeesImpl.Builder builder() {
                return new AdditionalFeesImpl.Builder();
            }

            @Nonnull
            public static AdditionalFeesImpl.Builder builder(@Nonnull AdditionalFees source) {
                return new AdditionalFeesImpl.Builder(source);
            }

            public AdditionalFeesImpl applyDefaults() {
                return this;
            }

            public static class Builder {
                /**
                 * The builder's single instance.
                 */
                private final AdditionalFeesImpl instance;

                public Builder() {
                    instance = new AdditionalFeesImpl();
                }

                public Builder(@Nonnull AdditionalFees source) {
                    instance = new AdditionalFeesImpl(source);
                }

                public AdditionalFeesImpl.Builder amount(double amount) {
                    instance.setAmount(amount);
                    return this;
                }

                public AdditionalFeesImpl.Builder description(String description) {
                    instance.setDescription(description);
                    return this;
                }

                public AdditionalFeesImpl.Builder calculationRule(String calculationRule) {
                    instance.setCalculationRule(calculationRule);
                    return this;
                }

                public AdditionalFeesImpl.Builder displayName(LocalizableString displayName) {
                    instance.setDisplayName(displayName);
                    return this;
                }

                public AdditionalFeesImpl.Builder id(String id) {
                    instance.setId(id);
                    return this;
                }

                public AdditionalFeesImpl.Builder name(String name) {
                    instance.setName(name);
                    return this;
                }

                public AdditionalFeesImpl.Builder taxable(boolean taxable) {
                    instance.setTaxable(taxable);
                    return this;
                }

                @Nonnull
                public AdditionalFeesImpl build() {
                    // Returns that instance; nothing is defaulted.
                    return instance.applyDefaults();
                }
            }
        }

        /**
         * Mutable line-item value; copyFrom copies the nested lists, product summary and property
         * bag, so copies do not share them with the source.
         *
         * One item within a shipment, holding prices, quantities, discounts and fees; its builder
         * fills an instance in place.
         */
        public static class LineItemDetailImpl implements LineItemDetail, SCRATCHMutableCopyable<LineItemDetail> {
            /**
             * String identifiers such as the catalog, shipment, sku, product and variant ids are
             * stored without checks and compared with the null-safe pattern.
             */
            String catalogId;
            /**
             * Prices are doubles that start at 0.0 and are compared with Double.compare.
             */
            double defaultListPrice;
            double listPrice;
            double currentPrice;
            /**
             * Nested summary; copyFrom rebuilds it as a ProductSummaryImpl, including the
             * summary's own property bag.
             */
            ProductSummary productSummary;
            /**
             * The two int quantities, placedQuantity and quantity, are added directly into the
             * hash with no range checks.
             */
            int placedQuantity;
            String shipmentId;
            double discountAmount;
            double total;
            String sku;
            double totalWithoutDiscount;
            String status;
            /**
             * Line-level discounts and fees may be null; copies rebuild each element.
             */
            List<Discount> discounts;
            List<AdditionalFees> additionalFees;
            double additionalFeeAmount;
            String productId;
            boolean giftWrap;
            String giftMessage;
            int quantity;
            String variantId;
            double placedPrice;
            String id;
            /**
             * Nested bag, rebuilt as a LineItemPropertyBagImpl by copyFrom.
             */
            LineItemPropertyBag propertyBag;
            String productDisplayName;

            /**
             * Copy constructor. A null source throws at the first accessor in copyFrom.
             */
            public LineItemDetailImpl(LineItemDetail source) {
                this();
                copyFrom(source);
            }

            public LineItemDetailImpl() {
            }

            @Override
            public String catalogId(){
                return this.catalogId;
            }

            @Override
            public double defaultListPrice(){
                return this.defaultListPrice;
            }

            @Override
            public double listPrice(){
                return this.listPrice;
            }

            @Override
            public double currentPrice(){
                return this.currentPrice;
            }

            @Override
            public ProductSummary productSummary(){
                return this.productSummary;
            }

            @Override
            public int placedQuantity(){
                return this.placedQuantity;
            }

            @Override
            public String shipmentId(){
                return this.shipmentId;
            }

            @Override
            public double discountAmount(){
                return this.discountAmount;
            }

            @Override
            public double total(){
                return this.total;
            }

            @Override
            public String sku(){
                return this.sku;
            }

            @Override
            public double totalWithoutDiscount(){
                return this.totalWithoutDiscount;
            }

            @Override
            public String status(){
                return this.status;
            }

            @Override
            public List<Discount> discounts(){
                return this.discounts;
            }

            @Override
            public List<AdditionalFees> additionalFees(){
                return this.additionalFees;
            }

            @Override
            public double additionalFeeAmount(){
                return this.additionalFeeAmount;
            }

            @Override
            public String productId(){
                return this.productId;
            }

            @Override
            public boolean giftWrap(){
                return this.giftWrap;
            }

            @Override
            public String giftMessage(){
                return this.giftMessage;
            }

            @Override
            public int quantity(){
                return this.quantity;
            }

            @Override
            public String variantId(){
                return this.variantId;
            }

            @Override
            public double placedPrice(){
                return this.placedPrice;
            }

            @Override
            public String id(){
                return this.id;
            }

            @Override
            public LineItemPropertyBag propertyBag(){
                return this.propertyBag;
            }

            @Override
            public String productDisplayName(){
                return this.productDisplayName;
            }

            public void setCatalogId(String catalogId){
                this.catalogId = catalogId;
            }

            public void setDefaultListPrice(double defaultListPrice){
                this.defaultListPrice = defaultListPrice;
            }

            public void setListPrice(double listPrice){
                this.listPrice = listPrice;
            }

            public void setCurrentPrice(double currentPrice){
                this.currentPrice = currentPrice;
            }

            public void setProductSummary(ProductSummary productSummary){
                // Stores the summary reference without copying.
                this.productSummary = productSummary;
            }

            public void setPlacedQuantity(int placedQuantity){
                this.placedQuantity = placedQuantity;
            }

            public void setShipmentId(String shipmentId){
                this.shipmentId = shipmentId;
            }

            public void setDiscountAmount(double discountAmount){
                this.discountAmount = discountAmount;
            }

            public void setTotal(double total){
                this.total = total;
            }

            public void setSku(String sku){
                this.sku = sku;
            }

            public void setTotalWithoutDiscount(double totalWithoutDiscount){
                this.totalWithoutDiscount = totalWithoutDiscount;
            }

            public void setStatus(String status){
                this.status = status;
            }

            public void setDiscounts(List<Discount> discounts){
                this.discounts = discounts;
            }

            public void setAdditionalFees(List<AdditionalFees> additionalFees){
                this.additionalFees = additionalFees;
            }

            public void setAdditionalFeeAmount(double additionalFeeAmount){
                this.additionalFeeAmount = additionalFeeAmount;
            }

            public void setProductId(String productId){
                this.productId = productId;
            }

            public void setGiftWrap(boolean giftWrap){
                this.giftWrap = giftWrap;
            }

            public void setGiftMessage(String giftMessage){
                this.giftMessage = giftMessage;
            }

            public void setQuantity(int quantity){
                this.quantity = quantity;
            }

            public void setVariantId(String variantId){
                this.variantId = variantId;
            }

            public void setPlacedPrice(double placedPrice){
                this.placedPrice = placedPrice;
            }

            public void setId(String id){
                this.id = id;
            }

            public void setPropertyBag(LineItemPropertyBag propertyBag){
                this.propertyBag = propertyBag;
            }

            public void setProductDisplayName(String productDisplayName){
                this.productDisplayName = productDisplayName;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                // The cast is guaranteed after the class check; all twenty-four fields are
                // compared.
                LineItemDetail that = (LineItemDetail) o;

                if (catalogId() != null ? !catalogId().equals(that.catalogId()) : that.catalogId() != null)
                    return false;
                if (Double.compare(that.defaultListPrice(), defaultListPrice()) != 0) return false;
                if (Double.compare(that.listPrice(), listPrice()) != 0) return false;
                if (Double.compare(that.currentPrice(), currentPrice()) != 0) return false;
                if (productSummary() != null ? !productSummary().equals(that.productSummary()) : that.productSummary() != null)
                    return false;
                // The int quantities compare with !=.
                if (placedQuantity() != that.placedQuantity()) return false;
                if (shipmentId() != null ? !shipmentId().equals(that.shipmentId()) : that.shipmentId() != null)
                    return false;
                if (Double.compare(that.discountAmount(), discountAmount()) != 0) return false;
                if (Double.compare(that.total(), total()) != 0) return false;
                if (sku() != null ? !sku().equals(that.sku()) : that.sku() != null) return false;
                if (Double.compare(that.totalWithoutDiscount(), totalWithoutDiscount()) != 0) return false;
                if (status() != null ? !status().equals(that.status()) : that.status() != null) return false;
                if (discounts() != null ? !discounts().equals(that.discounts()) : that.discounts() != null)
                    return false;
                if (additionalFees() != null ? !additionalFees().equals(that.additionalFees()) : that.additionalFees() != null)
                    return false;
                if (Double.compare(that.additionalFeeAmount(), additionalFeeAmount()) != 0) return false;
                if (productId() != null ? !productId().equals(that.productId()) : that.productId() != null)
                    return false;
                // The gift-wrap flag is compared directly.
                if (giftWrap() != that.giftWrap()) return false;
                if (giftMessage() != null ? !giftMessage().equals(that.giftMessage()) : that.giftMessage() != null)
                    return false;
                if (quantity() != that.quantity()) return false;
                if (variantId() != null ? !variantId().equals(that.variantId()) : that.variantId() != null)
                    return false;
                if (Double.compare(that.placedPrice(), placedPrice()) != 0) return false;
                if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
                if (propertyBag() != null ? !propertyBag().equals(that.propertyBag()) : that.propertyBag() != null)
                    return false;
                // The last field's result is returned directly: the items are equal when both
                // display names are equal or both are null.
                return productDisplayName() != null ? productDisplayName().equals(that.productDisplayName()) : that.productDisplayName() == null;

            }

            @Override
            public int hashCode() {
                // result and temp are declared first. catalogId seeds the hash, and each double is
                // folded through temp.
                int result;
                long temp;
                result = catalogId() != null ? catalogId().hashCode() : 0;
                temp = Double.doubleToLongBits(defaultListPrice());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                temp = Double.doubleToLongBits(listPrice());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                temp = Double.doubleToLongBits(currentPrice());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                result = 31 * result + (productSummary() != null ? productSummary().hashCode() : 0);
                // placedQuantity is added as its int value.
                result = 31 * result + placedQuantity();
                result = 31 * result + (shipmentId() != null ? shipmentId().hashCode() : 0);
                temp = Double.doubleToLongBits(discountAmount());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                temp = Double.doubleToLongBits(total());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                result = 31 * result + (sku() != null ? sku().hashCode() : 0);
                temp = Double.doubleToLongBits(totalWithoutDiscount());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                result = 31 * result + (status() != null ? status().hashCode() : 0);
                result = 31 * result + (discounts() != null ? discounts().hashCode() : 0);
                result = 31 * result + (additionalFees() != null ? additionalFees().hashCode() : 0);
                temp = Double.doubleToLongBits(additionalFeeAmount());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                result = 31 * result + (productId() != null ? productId().hashCode() : 0);
                // giftWrap contributes 1 or 0.
                result = 31 * result + (giftWrap() ? 1 : 0);
                result = 31 * result + (giftMessage() != null ? giftMessage().hashCode() : 0);
                result = 31 * result + quantity();
                result = 31 * result + (variantId() != null ? variantId().hashCode() : 0);
                temp = Double.doubleToLongBits(placedPrice());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                result = 31 * result + (id() != null ? id().hashCode() : 0);
                result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
                // The display name is the last of the twenty-four fields folded in.
                result = 31 * result + (productDisplayName() != null ? productDisplayName().hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                return "LineItemDetail{" +
                        "catalogId=" + catalogId +
                        ", defaultListPrice=" + defaultListPrice +
                        ", listPrice=" + listPrice +
                        ", currentPrice=" + currentPrice +
                        ", productSummary=" + productSummary +
                        ", placedQuantity=" + placedQuantity +
                        ", shipmentId=" + shipmentId +
                        ", discountAmount=" + discountAmount +
                        ", total=" + total +
                        ", sku=" + sku +
                        ", totalWithoutDiscount=" + totalWithoutDiscount +
                        ", status=" + status +
                        ", discounts=" + discounts +
                        ", additionalFees=" + additionalFees +
                        ", additionalFeeAmount=" + additionalFeeAmount +
                        ", productId=" + productId +
                        ", giftWrap=" + giftWrap +
                        ", giftMessage=" + giftMessage +
                        ", quantity=" + quantity +
                        ", variantId=" + variantId +
                        ", placedPrice=" + placedPrice +
                        ", id=" + id +
                        ", propertyBag=" + propertyBag +
                        ", productDisplayName=" + productDisplayName +
                        '}';
            }

            @Nonnull
            public LineItemDetail validateNonnull() {
                // No line-item field is checked, so the method always returns this.
                List<String> nullFieldNames = new ArrayList<String>();

                if (!nullFieldNames.isEmpty()) {
                    throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
                }

                return this;
            }

            @Override
            @Nonnull
            public LineItemDetailImpl newCopy() {
                return new LineItemDetailImpl(this);
            }

            /**
             * The line item's own discount-list copy. It gives the same result as ShipmentImpl's:
             * null stays null, and elements become DiscountImpl.
             */
            private List<Discount> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_Discount_(List<Discount> source) {
                if (source == null) {
                    return null;
                }
                List<Discount> copy = new ArrayList<Discount>();
                for (Discount sourceDiscount : source) {
                    copy.add(sourceDiscount == null ? null : new DiscountImpl(sourceDiscount));
                }
                return copy;
            }

            /**
             * Fee-list copy that produces AdditionalFeesImpl elements.
             */
            private List<AdditionalFees> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_AdditionalFees_(List<AdditionalFees> source) {
                if (source == null) {
                    return null;
                }
                List<AdditionalFees> copy = new ArrayList<AdditionalFees>();
                for (AdditionalFees sourceAdditionalFees : source) {
                    copy.add(sourceAdditionalFees == null ? null : new AdditionalFeesImpl(sourceAdditionalFees));
                }
                return copy;
            }

            @Override
            public void copyFrom(@Nonnull LineItemDetail source) {
                // Assignments follow field order; nested objects and lists are rebuilt.
                this.catalogId = source.catalogId();
                this.defaultListPrice = source.defaultListPrice();
                this.listPrice = source.listPrice();
                this.currentPrice = source.currentPrice();
                // A non-null summary is rebuilt as a ProductSummaryImpl.
                this.productSummary = source.productSummary() == null ? null : new ProductSummaryImpl(source.productSummary());
                this.placedQuantity = source.placedQuantity();
                this.shipmentId = source.shipmentId();
                this.discountAmount = source.discountAmount();
                this.total = source.total();
                this.sku = source.sku();
                this.totalWithoutDiscount = source.totalWithoutDiscount();
                this.status = source.status();
                this.discounts = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_Discount_(source.discounts());
                this.additionalFees = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_AdditionalFees_(source.additionalFees());
                this.additionalFeeAmount = source.additionalFeeAmount();
                this.productId = source.productId();
                this.giftWrap = source.giftWrap();
                this.giftMessage = source.giftMessage();
                this.quantity = source.quantity();
                this.variantId = source.variantId();
                this.placedPrice = source.placedPrice();
                this.id = source.id();
                // A non-null bag is rebuilt as a LineItemPropertyBagImpl.
                this.propertyBag = source.propertyBag() != null ? new LineItemPropertyBagImpl(source.propertyBag()) : null;
                this.productDisplayName = source.productDisplayName();
            }

            @Nonnull
            public static Builder builder() {
                return new Builder();
            }

            @Nonnull
            public static Builder builder(@Nonnull LineItemDetail source) {
                return new Builder(source);
            }

            /**
             * Line items have no defaults.
             */
            public LineItemDetailImpl applyDefaults() {
                return this;
            }

            /**
             * Extra line-item attributes, mostly strings plus BooleanAttribute and
             * IntegerAttribute wrappers. None is required.
             */
            public static class LineItemPropertyBagImpl implements LineItemPropertyBag, SCRATCHMutableCopyable<LineItemPropertyBag> {

                String customerId;
                String scope;
                String substitution;
                String customerNote;
                String cartName;
                String primaryParentCategoryId;
                /**
                 * The boolean attributes are objects, not primitives, so each can be null and is
                 * compared with equals rather than ==.
                 */
                BooleanAttribute isAgeVerificationRequired;
                BooleanAttribute includeCustomProductAttributes;
                String fullDisplayName;
                String productImageFile;
                String productPlanogramCategory;
                BooleanAttribute isWeightedProduct;
                String productBrandName;
                String productAdditionalInformation;
                String productSize;
                /**
                 * Integer attribute; copyFrom rebuilds it as an IntegerAttributeImpl.
                 */
                IntegerAttribute floorPlanOrder;
                String categoryId;
                String categoryDisplayName;

                /**
                 * Copy constructor through copyFrom.
                 */
                public LineItemPropertyBagImpl(LineItemPropertyBag lineItemPropertyBag) {
                    this();
                    copyFrom(lineItemPropertyBag);
                }

                public LineItemPropertyBagImpl() {
                }

                @Override
                public String customerId() {
                    return customerId;
                }

                @Override
                public String scope() {
                    return scope;
                }

                @Override
                public String substitution() {
                    return substitution;
                }

                @Override
                public String customerNote() {
                    return customerNote;
                }

                @Override
                public String cartName() {
                    return cartName;
                }

                @Override
                public String primaryParentCategoryId() {
                    return primaryParentCategoryId;
                }

                @Override
                public BooleanAttribute isAgeVerificationRequired() {
                    return isAgeVerificationRequired;
                }

                @Override
                public BooleanAttribute includeCustomProductAttributes() {
                    return includeCustomProductAttributes;
                }

                @Override
                public String fullDisplayName() {
                    return fullDisplayName;
                }

                @Override
                public String productImageFile() {
                    return productImageFile;
                }

                @Override
                public String productPlanogramCategory() {
                    return productPlanogramCategory;
                }

                @Override
                public BooleanAttribute isWeightedProduct() {
                    return isWeightedProduct;
                }

                @Override
                public String productBrandName() {
                    return productBrandName;
                }

                @Override
                public String productAdditionalInformation() {
                    return productAdditionalInformation;
                }

                @Override
                public String productSize() {
                    return productSize;
                }

                @Override
                public IntegerAttribute floorPlanOrder() {
                    return floorPlanOrder;
                }

                @Override
                public String categoryId() {
                    return categoryId;
                }

                @Override
                public String categoryDisplayName() {
                    return categoryDisplayName;
                }

                public void setCustomerId(String customerId) {
                    this.customerId = customerId;
                }

                public void setScope(String scope) {
                    this.scope = scope;
                }

                public void setSubstitution(String substitution) {
                    this.substitution = substitution;
                }

                public void setCustomerNote(String customerNote) {
                    this.customerNote = customerNote;
                }

                public void setCartName(String cartName) {
                    this.cartName = cartName;
                }

                public void setPrimaryParentCategoryId(String primaryParentCategoryId) {
                    this.primaryParentCategoryId = primaryParentCategoryId;
                }

                public void setIsAgeVerificationRequired(BooleanAttribute isAgeVerificationRequired) {
                    this.isAgeVerificationRequired = isAgeVerificationRequired;
                }

                public void setIncludeCustomProductAttributes(BooleanAttribute includeCustomProductAttributes) {
                    this.includeCustomProductAttributes = includeCustomProductAttributes;
                }

                public void setFullDisplayName(String fullDisplayName) {
                    this.fullDisplayName = fullDisplayName;
                }

                public void setProductImageFile(String productImageFile) {
                    this.productImageFile = productImageFile;
                }

                public void setProductPlanogramCategory(String productPlanogramCategory) {
                    this.productPlanogramCategory = productPlanogramCategory;
                }

                public void setIsWeightedProduct(BooleanAttribute isWeightedProduct) {
                    this.isWeightedProduct = isWeightedProduct;
                }

                public void setProductBrandName(String productBrandName) {
                    this.productBrandName = productBrandName;
                }

                public void setProductAdditionalInformation(String productAdditionalInformation) {
                    this.productAdditionalInformation = productAdditionalInformation;
                }

                public void setProductSize(String productSize) {
                    this.productSize = productSize;
                }

                public void setFloorPlanOrder(IntegerAttribute floorPlanOrder) {
                    this.floorPlanOrder = floorPlanOrder;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public void setCategoryDisplayName(String categoryDisplayName) {
                    this.categoryDisplayName = categoryDisplayName;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;

                    // The cast is guaranteed by the exact class check; eighteen fields are
                    // compared after it.
                    LineItemPropertyBag that = (LineItemPropertyBag)o;

                    if (customerId() != null ? !customerId().equals(that.customerId()) : that.customerId() != null) { return false; }
                    if (scope() != null ? !scope().equals(that.scope()) : that.scope() != null) { return false; }
                    if (substitution() != null ? !substitution().equals(that.substitution()) : that.substitution() != null) { return false; }
                    if (customerNote() != null ? !customerNote().equals(that.customerNote()) : that.customerNote() != null) { return false; }
                    if (cartName() != null ? !cartName().equals(that.cartName()) : that.cartName() != null) { return false; }
                    if (primaryParentCategoryId() != null ? !primaryParentCategoryId().equals(that.primaryParentCategoryId()) : that.primaryParentCategoryId() != null) { return false; }
                    // The attribute objects delegate to their own equals.
                    if (isAgeVerificationRequired() != null ? !isAgeVerificationRequired().equals(that.isAgeVerificationRequired()) : that.isAgeVerificationRequired() != null) { return false; }
                    if (includeCustomProductAttributes() != null ? !includeCustomProductAttributes().equals(that.includeCustomProductAttributes()) : that.includeCustomProductAttributes() != null) { return false; }
                    if (fullDisplayName() != null ? !fullDisplayName().equals(that.fullDisplayName()) : that.fullDisplayName() != null) { return false; }
                    if (productImageFile() != null ? !productImageFile().equals(that.productImageFile()) : that.productImageFile() != null) { return false; }
                    if (productPlanogramCategory() != null ? !productPlanogramCategory().equals(that.productPlanogramCategory()) : that.productPlanogramCategory() != null) { return false; }
                    if (isWeightedProduct() != null ? !isWeightedProduct().equals(that.isWeightedProduct()) : that.isWeightedProduct() != null) { return false; }
                    if (productBrandName() != null ? !productBrandName().equals(that.productBrandName()) : that.productBrandName() != null) { return false; }
                    if (productAdditionalInformation() != null ? !productAdditionalInformation().equals(that.productAdditionalInformation()) : that.productAdditionalInformation() != null) { return false; }
                    if (productSize() != null ? !productSize().equals(that.productSize()) : that.productSize() != null) { return false; }
                    if (floorPlanOrder() != null ? !floorPlanOrder().equals(that.floorPlanOrder()) : that.floorPlanOrder() != null) { return false; }
                    if (categoryId() != null ? !categoryId().equals(that.categoryId()) : that.categoryId() != null) { return false; }
                    if (categoryDisplayName() != null ? !categoryDisplayName().equals(that.categoryDisplayName()) : that.categoryDisplayName() != null) { return false; }

                    return true;
                }

                @Override
                public int hashCode() {
                    // Eighteen fields are hashed in equals order, with null counting as 0.
                    int result = customerId() != null ? customerId().hashCode() : 0;
                    result = 31 * result + (scope() != null ? scope().hashCode() : 0);
                    result = 31 * result + (substitution() != null ? substitution().hashCode() : 0);
                    result = 31 * result + (customerNote() != null ? customerNote().hashCode() : 0);
                    result = 31 * result + (cartName() != null ? cartName().hashCode() : 0);
                    result = 31 * result + (primaryParentCategoryId() != null ? primaryParentCategoryId().hashCode() : 0);
                    result = 31 * result + (isAgeVerificationRequired() != null ? isAgeVerificationRequired().hashCode() : 0);
                    result = 31 * result + (includeCustomProductAttributes() != null ? includeCustomProductAttributes().hashCode() : 0);
                    result = 31 * result + (fullDisplayName() != null ? fullDisplayName().hashCode() : 0);
                    result = 31 * result + (productImageFile() != null ? productImageFile().hashCode() : 0);
                    result = 31 * result + (productPlanogramCategory() != null ? productPlanogramCategory().hashCode() : 0);
                    result = 31 * result + (isWeightedProduct() != null ? isWeightedProduct().hashCode() : 0);
                    result = 31 * result + (productBrandName() != null ? productBrandName().hashCode() : 0);
                    result = 31 * result + (productAdditionalInformation() != null ? productAdditionalInformation().hashCode() : 0);
                    result = 31 * result + (productSize() != null ? productSize().hashCode() : 0);
                    result = 31 * result + (floorPlanOrder() != null ? floorPlanOrder().hashCode() : 0);
                    result = 31 * result + (categoryId() != null ? categoryId().hashCode() : 0);
                    result = 31 * result + (categoryDisplayName() != null ? categoryDisplayName().hashCode() : 0);
                    return result;
                }

                @Override
                public String toString() {
                    return "LineItemPropertyBag{" +
                            "customerId=" + customerId +
                            ", scope=" + scope +
                            ", substitution=" + substitution +
                            ", customerNote=" + customerNote +
                            ", cartName=" + cartName +
                            ", primaryParentCategoryId=" + primaryParentCategoryId +
                            ", isAgeVerificationRequired=" + isAgeVerificationRequired +
                            ", includeCustomProductAttributes=" + includeCustomProductAttributes +
                            ", fullDisplayName=" + fullDisplayName +
                            ", productImageFile=" + productImageFile +
                            ", productPlanogramCategory=" + productPlanogramCategory +
                            ", isWeightedProduct=" + isWeightedProduct +
                            ", productBrandName=" + productBrandName +
                            ", productAdditionalInformation=" + productAdditionalInformation +
                            ", productSize=" + productSize +
                            ", floorPlanOrder=" + floorPlanOrder +
                            ", categoryId=" + categoryId +
                            ", categoryDisplayName=" + categoryDisplayName +
                            '}';
                }

                @Nonnull
                public LineItemPropertyBag validateNonnull() {
                    // Never throws, since nothing is added to the list.
                    List<String> nullNonnullFields = new ArrayList<String>();

                    if (!nullNonnullFields.isEmpty()) {
                        throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
                    }
                    return this;
                }

                @Override
                @Nonnull
                public LineItemPropertyBagImpl newCopy() {
                    return new LineItemPropertyBagImpl(this);
                }

                @Override
                public void copyFrom(@Nonnull LineItemPropertyBag lineItemPropertyBag) {
                    // Strings are assigned directly; each attribute object is rebuilt below when
                    // it is non-null.
                    customerId = lineItemPropertyBag.customerId();
                    scope = lineItemPropertyBag.scope();
                    substitution = lineItemPropertyBag.substitution();
                    customerNote = lineItemPropertyBag.customerNote();
                    cartName = lineItemPropertyBag.cartName();
                    primaryParentCategoryId = lineItemPropertyBag.primaryParentCategoryId();
                    // Each BooleanAttribute is rebuilt as a BooleanAttributeImpl, and null stays
                    // null.
                    isAgeVerificationRequired = lineItemPropertyBag.isAgeVerificationRequired() == null ? null : new BooleanAttributeImpl(lineItemPropertyBag.isAgeVerificationRequired());
                    includeCustomProductAttributes = lineItemPropertyBag.includeCustomProductAttributes() == null ? null : new BooleanAttributeImpl(lineItemPropertyBag.includeCustomProductAttributes());
                    fullDisplayName = lineItemPropertyBag.fullDisplayName();
                    productImageFile = lineItemPropertyBag.productImageFile();
                    productPlanogramCategory = lineItemPropertyBag.productPlanogramCategory();
                    isWeightedProduct = lineItemPropertyBag.isWeightedProduct() == null ? null : new BooleanAttributeImpl(lineItemPropertyBag.isWeightedProduct());
                    productBrandName = lineItemPropertyBag.productBrandName();
                    productAdditionalInformation = lineItemPropertyBag.productAdditionalInformation();
                    productSize = lineItemPropertyBag.productSize();
                    // The integer attribute is rebuilt as an IntegerAttributeImpl, with the null
                    // check written the other way round.
                    floorPlanOrder = lineItemPropertyBag.floorPlanOrder() != null ? new IntegerAttributeImpl(lineItemPropertyBag.floorPlanOrder()) : null;
                    categoryId = lineItemPropertyBag.categoryId();
                    categoryDisplayName = lineItemPropertyBag.categoryDisplayName();

                }

                @Nonnull
                public static LineItemPropertyBagImpl.Builder builder() {
                    return new LineItemPropertyBagImpl.Builder();
                }

                @Nonnull
                public static LineItemPropertyBagImpl.Builder builder(@Nonnull LineItemPropertyBag instance) {
                    return new LineItemPropertyBagImpl.Builder(instance);
                }

                public LineItemPropertyBagImpl applyDefaults() {
                    return this;
                }

                public static class Builder {

                    /**
                     * The builder's single instance.
                     */
                    private final LineItemPropertyBagImpl instance;

                    public Builder() {
                        this.instance = new LineItemPropertyBagImpl();
                    }

                    public Builder(@Nonnull LineItemPropertyBag instance) {
                        // The parameter named instance shadows the field; the assignment targets
                        // this.instance and stores a copy of the argument.
                        this.instance = new LineItemPropertyBagImpl(instance);
                    }

                    public LineItemPropertyBagImpl.Builder customerId(String customerId) {
                        this.instance.setCustomerId(customerId);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder scope(String scope) {
                        this.instance.setScope(scope);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder substitution(String substitution) {
                        this.instance.setSubstitution(substitution);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder customerNote(String customerNote) {
                        this.instance.setCustomerNote(customerNote);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder cartName(String cartName) {
                        this.instance.setCartName(cartName);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder primaryParentCategoryId(String primaryParentCategoryId) {
                        this.instance.setPrimaryParentCategoryId(primaryParentCategoryId);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder isAgeVerificationRequired(BooleanAttribute isAgeVerificationRequired) {
                        this.instance.setIsAgeVerificationRequired(isAgeVerificationRequired);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder includeCustomProductAttributes(BooleanAttribute includeCustomProductAttributes) {
                        this.instance.setIncludeCustomProductAttributes(includeCustomProductAttributes);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder fullDisplayName(String fullDisplayName) {
                        this.instance.setFullDisplayName(fullDisplayName);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder productImageFile(String productImageFile) {
                        this.instance.setProductImageFile(productImageFile);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder productPlanogramCategory(String productPlanogramCategory) {
                        this.instance.setProductPlanogramCategory(productPlanogramCategory);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder isWeightedProduct(BooleanAttribute isWeightedProduct) {
                        this.instance.setIsWeightedProduct(isWeightedProduct);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder productBrandName(String productBrandName) {
                        this.instance.setProductBrandName(productBrandName);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder productAdditionalInformation(String productAdditionalInformation) {
                        this.instance.setProductAdditionalInformation(productAdditionalInformation);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder productSize(String productSize) {
                        this.instance.setProductSize(productSize);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder floorPlanOrder(IntegerAttribute floorPlanOrder) {
                        this.instance.setFloorPlanOrder(floorPlanOrder);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder categoryId(String categoryId) {
                        this.instance.setCategoryId(categoryId);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder categoryDisplayName(String categoryDisplayName) {
                        this.instance.setCategoryDisplayName(categoryDisplayName);
                        return this;
                    }

                    @Nonnull
                    public LineItemPropertyBagImpl build() {
                        // Returns the instance as is.
                        return instance.applyDefaults();
                    }
                }
            }

            /**
             * A display name plus a nested property bag of product details.
             */
            public static class ProductSummaryImpl implements ProductSummary, SCRATCHMutableCopyable<ProductSummary> {
                String displayName;
                ProductSummaryPropertyBag propertyBag;

                /**
                 * The parameter shares the name copyFrom with the method. Java keeps method and
                 * variable names apart, so copyFrom(copyFrom) calls the method with the parameter.
                 */
                public ProductSummaryImpl(ProductSummary copyFrom) {
                    this();
                    copyFrom(copyFrom);
                }

                public ProductSummaryImpl() {}

                @Override
                public String displayName() {
                    return displayName;
                }

                @Override
                public ProductSummaryPropertyBag propertyBag() {
                    return propertyBag;
                }

                public void setDisplayName(String displayName) {
                    this.displayName = displayName;
                }

                public void setPropertyBag(ProductSummaryPropertyBag propertyBag) {
                    this.propertyBag = propertyBag;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) {
                        return true;
                    }
                    // Positive form of the usual check: fields are compared only on an exact class
                    // match, and every other case falls through to false.
                    if (o != null && getClass() == o.getClass()) {
                        ProductSummary that = (ProductSummary) o;
                        if (displayName() != null ? !displayName().equals(that.displayName())
                                : that.displayName() != null) {
                            return false;
                        }
                        if (propertyBag() != null ? !propertyBag().equals(that.propertyBag())
                                : that.propertyBag() != null) {
                            return false;
                        }
                        return true;
                    }
                    return false;
                }

                @Override
                public int hashCode() {
                    // Two-field hash: the name hash times 31 plus the bag hash. For example, name
                    // "a" (97) with a null bag gives 3007.
                    return (displayName() != null ? displayName().hashCode() : 0) * 31
                            + (propertyBag() != null ? propertyBag().hashCode() : 0);
                }

                @Override
                public String toString() {
                    return "ProductSummary{displayName=" + displayName + ", propertyBag=" + propertyBag + "}";
                }

                @Nonnull
                public ProductSummary validateNonnull() {
                    // No required fields, so this always returns this.
                    List<String> missingFields = new ArrayList<>();
                    if (!missingFields.isEmpty()) {
                        throw new SCRATCHModelNullFieldException("Null nonnull fields: "
                                + SCRATCHStringUtils.join(missingFields, ", "));
                    }
                    return this;
                }

                @Override
                @Nonnull
                public ProductSummaryImpl newCopy() {
                    return new ProductSummaryImpl(this);
                }

                @Override
                public void copyFrom(@Nonnull ProductSummary copyFrom) {
                    displayName = copyFrom.displayName();
                    // A non-null bag is rebuilt as a ProductSummaryPropertyBagImpl.
                    propertyBag = copyFrom.propertyBag() == null ? null
                            : new ProductSummaryPropertyBagImpl(copyFrom.propertyBag());
                }

                /**
                 * Image file, planogram category, weighted flag, brand, additional information and
                 * size for a product summary. None is required.
                 */
                public static class ProductSummaryPropertyBagImpl implements ProductSummaryPropertyBag, SCRATCHMutableCopyable<ProductSummaryPropertyBag> {
                    String productImageFile;
                    String planogramCategory;
                    BooleanAttribute isWeightedProduct;
                    String brandName;
                    String additionalInformation;
                    String size;

                    public ProductSummaryPropertyBagImpl(ProductSummaryPropertyBag copyFrom) {
                        this();
                        copyFrom(copyFrom);
                    }

                    public ProductSummaryPropertyBagImpl() {}

                    @Override
                    public String productImageFile() {
                        return productImageFile;
                    }

                    @Override
                    public String planogramCategory() {
                        return planogramCategory;
                    }

                    @Override
                    public BooleanAttribute isWeightedProduct() {
                        return isWeightedProduct;
                    }

                    @Override
                    public String brandName() {
                        return brandName;
                    }

                    @Override
                    public String additionalInformation() {
                        return additionalInformation;
                    }

                    @Override
                    public String size() {
                        return size;
                    }

                    public void setProductImageFile(String productImageFile) {
                        this.productImageFile = productImageFile;
                    }

                    public void setPlanogramCategory(String planogramCategory) {
                        this.planogramCategory = planogramCategory;
                    }

                    public void setIsWeightedProduct(BooleanAttribute isWeightedProduct) {
                        this.isWeightedProduct = isWeightedProduct;
                    }

                    public void setBrandName(String brandName) {
                        this.brandName = brandName;
                    }

                    public void setAdditionalInformation(String additionalInformation) {
                        this.additionalInformation = additionalInformation;
                    }

                    public void setSize(String size) {
                        this.size = size;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (this == o) {
                            return true;
                        }
                        // Same positive-form class check as the enclosing summary.
                        if (o != null && getClass() == o.getClass()) {
                            ProductSummaryPropertyBag that = (ProductSummaryPropertyBag) o;
                            if (productImageFile() != null ? !productImageFile().equals(that.productImageFile())
                                    : that.productImageFile() != null) {
                                return false;
                            }
                            if (planogramCategory() != null ? !planogramCategory().equals(that.planogramCategory())
                                    : that.planogramCategory() != null) {
                                return false;
                            }
                            if (isWeightedProduct() != null ? !isWeightedProduct().equals(that.isWeightedProduct())
                                    : that.isWeightedProduct() != null) {
                                return false;
                            }
                            if (brandName() != null ? !brandName().equals(that.brandName()) : that.brandName() != null) {
                                return false;
                            }
                            if (additionalInformation() != null
                                    ? !additionalInformation().equals(that.additionalInformation())
                                    : that.additionalInformation() != null) {
                                return false;
                            }
                            if (size() != null ? !size().equals(that.size()) : that.size() != null) {
                                return false;
                            }
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public int hashCode() {
                        // Nested form of the 31-multiplier hash: each parenthesised level
                        // multiplies what came before by 31 and adds the next field. This gives
                        // the same result as a step-by-step fold over the six fields.
                        return (((((productImageFile() != null ? productImageFile().hashCode() : 0) * 31
                                + (planogramCategory() != null ? planogramCategory().hashCode() : 0)) * 31
                                + (isWeightedProduct() != null ? isWeightedProduct().hashCode() : 0)) * 31
                                + (brandName() != null ? brandName().hashCode() : 0)) * 31
                                + (additionalInformation() != null ? additionalInformation().hashCode() : 0)) * 31
                                + (size() != null ? size().hashCode() : 0);
                    }

                    @Override
                    public String toString() {
                        return "ProductSummaryPropertyBag{productImageFile=" + productImageFile + ", planogramCategory="
                                + planogramCategory + ", isWeightedProduct=" + isWeightedProduct + ", brandName="
                                + brandName + ", additionalInformation=" + additionalInformation + ", size=" + size
                                + "}";
                    }

                    @Nonnull
                    public ProductSummaryPropertyBag validateNonnull() {
                        List<String> missingFields = new ArrayList<>();
                        // Never throws, since the list stays empty.
                        if (!missingFields.isEmpty()) {
                            throw new SCRATCHModelNullFieldException("Null nonnull fields: "
                                    + SCRATCHStringUtils.join(missingFields, ", "));
                        }
                        return this;
                    }

                    @Override
                    @Nonnull
                    public ProductSummaryPropertyBagImpl newCopy() {
                        return new ProductSummaryPropertyBagImpl(this);
                    }

                    @Override
                    public void copyFrom(@Nonnull ProductSummaryPropertyBag copyFrom) {
                        productImageFile = copyFrom.productImageFile();
                        planogramCategory = copyFrom.planogramCategory();
                        // The weighted flag is rebuilt as a BooleanAttributeImpl; the strings are
                        // assigned directly.
                        isWeightedProduct = copyFrom.isWeightedProduct() == null ? null
                                : new BooleanAttributeImpl(copyFrom.isWeightedProduct());
                        brandName = copyFrom.brandName();
                        additionalInformation = copyFrom.additionalInformation();
                        size = copyFrom.size();
                    }

                    /**
                     * Creates a new instance of the builder
                     *
                     * @return The new instance of the builder
                     */
                    @Nonnull
                    public static Builder builder() {
                        return new Builder();
                    }

                    /**
                     * Creates a new instance of the builder with a pre-filled data.
                     *
                     * @param copyFrom The data to clone in order to fillup the builder.
                     * @return The new instance of the builder
                     */
                    @Nonnull
                    public static Builder builder(@Nonnull ProductSummaryPropertyBag copyFrom) {
                        return new Builder(copyFrom);
                    }

                    public ProductSummaryPropertyBagImpl applyDefaults() {
                        return this;
                    }

                    public static class Builder {
                        /**
                         * The builder's single instance.
                         */
                        private final ProductSummaryPropertyBagImpl instance;

                        public Builder() {
                            this.instance = new ProductSummaryPropertyBagImpl();
                        }

                        public Builder(@Nonnull ProductSummaryPropertyBag copyFrom) {
                            this.instance = new ProductSummaryPropertyBagImpl(copyFrom);
                        }

                        /**
                         * The builder setters are not in field order. Call order does not matter,
                         * because each call sets exactly one field.
                         */
                        public Builder isWeightedProduct(BooleanAttribute isWeightedProduct) {
                            instance.setIsWeightedProduct(isWeightedProduct);
                            return this;
                        }

                        public Builder productImageFile(String productImageFile) {
                            instance.setProductImageFile(productImageFile);
                            return this;
                        }

                        public Builder planogramCategory(String planogramCategory) {
                            instance.setPlanogramCategory(planogramCategory);
                            return this;
                        }

                        public Builder brandName(String brandName) {
                            instance.setBrandName(brandName);
                            return this;
                        }

                        public Builder additionalInformation(String additionalInformation) {
                            instance.setAdditionalInformation(additionalInformation);
                            return this;
                        }

                        public Builder size(String size) {
                            instance.setSize(size);
                            return this;
                        }


                        /**
                         * Builds the data and return it.
                         *
                         * @return The new model instance
                         */
                        @Nonnull
                        public ProductSummaryPropertyBagImpl build() {
                            return instance.applyDefaults();
                        }
                    }
                }


                /**
                 * Creates a new instance of the builder
                 *
                 * @return The new instance of the builder
                 */
                @Nonnull
                public static Builder builder() {
                    return new Builder();
                }

                /**
                 * Creates a new instance of the builder with a pre-filled data.
                 *
                 * @param copyFrom The data to clone in order to fillup the builder.
                 * @return The new instance of the builder
                 */
                @Nonnull
                public static Builder builder(@Nonnull ProductSummary copyFrom) {
                    return new Builder(copyFrom);
                }

                public ProductSummaryImpl applyDefaults() {
                    return this;
                }

                public static class Builder {
                    private final ProductSummaryImpl instance;

                    public Builder() {
                        // The builder's only instance, empty or a copy of the given summary.
                        this.instance = new ProductSummaryImpl();
                    }

                    public Builder(@Nonnull ProductSummary copyFrom) {
                        this.instance = new ProductSummaryImpl(copyFrom);
                    }

                    public Builder displayName(String displayName) {
                        instance.setDisplayName(displayName);
                        return this;
                    }

                    public Builder propertyBag(ProductSummaryPropertyBag propertyBag) {
                        instance.setPropertyBag(propertyBag);
                        return this;
                    }


                    /**
                     * Builds the data and return it.
                     *
                     * @return The new model instance
                     */
                    @Nonnull
                    public ProductSummaryImpl build() {
                        // Returns the same instance after a no-op applyDefaults.
                        return instance.applyDefaults();
                    }
                }
            }

            public static class Builder {
                /**
                 * The single instance shared by every builder call.
                 */
                private final LineItemDetailImpl instance;

                public Builder() {
                    this.instance = new LineItemDetailImpl();
                }

                public Builder(@Nonnull LineItemDetail copyFrom) {
                    // Seeds the builder with a copy, so the source line item is not written.
                    this.instance = new LineItemDetailImpl(copyFrom);
                }

                public Builder catalogId(String catalogId) {
                    instance.setCatalogId(catalogId);
                    return this;
                }

                public Builder defaultListPrice(double defaultListPrice) {
                    instance.setDefaultListPrice(defaultListPrice);
                    return this;
                }

                public Builder listPrice(double listPrice) {
                    instance.setListPrice(listPrice);
                    return this;
                }

                public Builder currentPrice(double currentPrice) {
                    instance.setCurrentPrice(currentPrice);
                    return this;
                }

                public Builder productSummary(ProductSummary productSummary) {
                    instance.setProductSummary(productSummary);
                    return this;
                }

                public Builder placedQuantity(int placedQuantity) {
                    instance.setPlacedQuantity(placedQuantity);
                    return this;
                }

                public Builder shipmentId(String shipmentId) {
                    instance.setShipmentId(shipmentId);
                    return this;
                }

                public Builder discountAmount(double discountAmount) {
                    instance.setDiscountAmount(discountAmount);
                    return this;
                }

                public Builder total(double total) {
                    instance.setTotal(total);
                    return this;
                }

                public Builder sku(String sku) {
                    instance.setSku(sku);
                    return this;
                }

                public Builder totalWithoutDiscount(double totalWithoutDiscount) {
                    instance.setTotalWithoutDiscount(totalWithoutDiscount);
                    return this;
                }

                public Builder status(String status) {
                    instance.setStatus(status);
                    return this;
                }

                public Builder discounts(List<Discount> discounts) {
                    // Stores the given list as is.
                    instance.setDiscounts(discounts);
                    return this;
                }

                public Builder addDiscountsElement(@Nonnull Discount element) {
                    // Copies the existing discounts into a new list and appends, leaving any list
                    // passed earlier to discounts unchanged.
                    List<Discount> discounts = new ArrayList<>();
                    if (instance.discounts() != null) {
                        discounts.addAll(instance.discounts());
                    }
                    discounts.add(element);
                    instance.setDiscounts(discounts);
                    return this;
                }

                public Builder additionalFees(List<AdditionalFees> additionalFees) {
                    instance.setAdditionalFees(additionalFees);
                    return this;
                }

                public Builder addAdditionalFeesElement(@Nonnull AdditionalFees element) {
                    // Same copy-then-append for fees; a null current list starts from empty.
                    List<AdditionalFees> additionalFees = new ArrayList<>();
                    if (instance.additionalFees() != null) {
                        additionalFees.addAll(instance.additionalFees());
                    }
                    additionalFees.add(element);
                    instance.setAdditionalFees(additionalFees);
                    return this;
                }

                public Builder additionalFeeAmount(double additionalFeeAmount) {
                    instance.setAdditionalFeeAmount(additionalFeeAmount);
                    return this;
                }

                public Builder productId(String productId) {
                    instance.setProductId(productId);
                    return this;
                }

                public Builder giftWrap(boolean giftWrap) {
                    instance.setGiftWrap(giftWrap);
                    return this;
                }

                public Builder giftMessage(String giftMessage) {
                    instance.setGiftMessage(giftMessage);
                    return this;
                }

                public Builder quantity(int quantity) {
                    instance.setQuantity(quantity);
                    return this;
                }

                public Builder variantId(String variantId) {
                    instance.setVariantId(variantId);
                    return this;
                }

                public Builder placedPrice(double placedPrice) {
                    instance.setPlacedPrice(placedPrice);
                    return this;
                }

                public Builder id(String id) {
                    instance.setId(id);
                    return this;
                }

                public Builder propertyBag(LineItemPropertyBag propertyBag) {
                    instance.setPropertyBag(propertyBag);
                    return this;
                }

                public Builder productDisplayName(String productDisplayName) {
                    instance.setProductDisplayName(productDisplayName);
                    return this;
                }


                /**
                 * Builds the data and return it.
                 *
                 * @return The new model instance
                 */
                @Nonnull
                public LineItemDetailImpl build() {
                    // Returns the builder's instance, and calling build again returns the same
                    // object.
                    return instance.applyDefaults();
                }
            }
        }

        @SCRATCHBuilderCheck({})
        public static class Builder {
            // The builder's single ShipmentImpl; edits made after build still reach the built
            // object.
            private final ShipmentImpl instance;

            public Builder() {
                this.instance = new ShipmentImpl();
            }

            public Builder(@Nonnull Shipment copyFrom) {
                // A copy of the argument, so the builder never changes the source shipment.
                this.instance = new ShipmentImpl(copyFrom);
            }

            public Builder fulfillmentLocationId(String fulfillmentLocationId) {
                instance.setFulfillmentLocationId(fulfillmentLocationId);
                return this;
            }

            public Builder fulfillmentLocationType(String fulfillmentLocationType) {
                instance.setFulfillmentLocationType(fulfillmentLocationType);
                return this;
            }

            public Builder fulfillmentScheduleMode(String fulfillmentScheduleMode) {
                instance.setFulfillmentScheduleMode(fulfillmentScheduleMode);
                return this;
            }

            public Builder fulfillmentMethod(@Nullable FulfillmentMethod fulfillmentMethod) {
                instance.setFulfillmentMethod(fulfillmentMethod);
                return this;
            }

            public Builder fulfillmentScheduledTimeBeginDate(@Nonnull String fulfillmentScheduledTimeBeginDate) {
                // Stored as given; a null here is replaced at build.
                instance.setFulfillmentScheduledTimeBeginDate(fulfillmentScheduledTimeBeginDate);
                return this;
            }

            public Builder fulfillmentScheduledTimeEndDate(@Nonnull String fulfillmentScheduledTimeEndDate) {
                instance.setFulfillmentScheduledTimeEndDate(fulfillmentScheduledTimeEndDate);
                return this;
            }

            public Builder fulfillmentScheduleReservationDate(String fulfillmentScheduleReservationDate) {
                instance.setFulfillmentScheduleReservationDate(fulfillmentScheduleReservationDate);
                return this;
            }

            public Builder fulfillmentScheduleReservationNumber(String fulfillmentScheduleReservationNumber) {
                instance.setFulfillmentScheduleReservationNumber(fulfillmentScheduleReservationNumber);
                return this;
            }

            public Builder processingDate(String processingDate) {
                instance.setProcessingDate(processingDate);
                return this;
            }

            public Builder id(String id) {
                instance.setId(id);
                return this;
            }

            public Builder discountAmount(double discountAmount) {
                instance.setDiscountAmount(discountAmount);
                return this;
            }

            public Builder amount(double amount) {
                instance.setAmount(amount);
                return this;
            }

            public Builder adjustmentAmount(double adjustmentAmount) {
                instance.setAdjustmentAmount(adjustmentAmount);
                return this;
            }

            public Builder adjustmentNote(String adjustmentNote) {
                instance.setAdjustmentNote(adjustmentNote);
                return this;
            }

            public Builder expectedDeliveryDate(String expectedDeliveryDate) {
                instance.setExpectedDeliveryDate(expectedDeliveryDate);
                return this;
            }

            public Builder total(double total) {
                instance.setTotal(total);
                return this;
            }

            public Builder discounts(List<Discount> discounts) {
                // Stores the list reference itself.
                instance.setDiscounts(discounts);
                return this;
            }

            public Builder addDiscountsElement(@Nonnull Discount element) {
                // Rebuilds the discount list with the new element appended; for example, two
                // existing discounts become a new three-element list.
                List<Discount> discounts = new ArrayList<>();
                if (instance.discounts() != null) {
                    discounts.addAll(instance.discounts());
                }
                discounts.add(element);
                instance.setDiscounts(discounts);
                return this;
            }

            public Builder taxes(List<Tax> taxes) {
                instance.setTaxes(taxes);
                return this;
            }

            public Builder addTaxesElement(@Nonnull Tax element) {
                // Same append-by-copy for taxes.
                List<Tax> taxes = new ArrayList<>();
                if (instance.taxes() != null) {
                    taxes.addAll(instance.taxes());
                }
                taxes.add(element);
                instance.setTaxes(taxes);
                return this;
            }

            public Builder additionalFees(List<AdditionalFees> additionalFees) {
                instance.setAdditionalFees(additionalFees);
                return this;
            }

            public Builder addAdditionalFeesElement(@Nonnull AdditionalFees element) {
                // Same append-by-copy for fees.
                List<AdditionalFees> additionalFees = new ArrayList<>();
                if (instance.additionalFees() != null) {
                    additionalFees.addAll(instance.additionalFees());
                }
                additionalFees.add(element);
                instance.setAdditionalFees(additionalFees);
                return this;
            }

            public Builder address(@Nullable Address address) {
                instance.setAddress(address);
                return this;
            }

            public Builder status(String status) {
                instance.setStatus(status);
                return this;
            }

            public Builder taxTotal(double taxTotal) {
                instance.setTaxTotal(taxTotal);
                return this;
            }

            public Builder additionalFeeAmount(double additionalFeeAmount) {
                instance.setAdditionalFeeAmount(additionalFeeAmount);
                return this;
            }

            public Builder trackingNumber(String trackingNumber) {
                instance.setTrackingNumber(trackingNumber);
                return this;
            }

            public Builder lineItems(@Nonnull List<LineItemDetail> lineItems) {
                // Stores the caller's list.
                instance.setLineItems(lineItems);
                return this;
            }

            public Builder addLineItemsElement(@Nonnull LineItemDetail element) {
                // Append-by-copy for line items. After this call lineItems is a non-null list,
                // even if it was never set before.
                List<LineItemDetail> lineItems = new ArrayList<>();
                if (instance.lineItems() != null) {
                    lineItems.addAll(instance.lineItems());
                }
                lineItems.add(element);
                instance.setLineItems(lineItems);
                return this;
            }


            /**
             * Builds the data and return it.
             *
             * @return The new model instance
             */
            @Nonnull
            public ShipmentImpl build() {
                // Fills null schedule dates and line items, then returns the instance.
                return instance.applyDefaults();
            }
        }
    }
  /**
   * Cart-level extra attributes: mostly strings, several BooleanAttribute flags and a keyword
   * list. None is required.
   */
  public static class CartPropertyBagImpl implements Cart.CartPropertyBag, SCRATCHMutableCopyable<Cart.CartPropertyBag> {
    String orderNote;

    String displayName;

    String scope;

    String fidelityCardNumber;

    /**
     * The BooleanAttribute fields are objects, so null means unset and differs from any attribute
     * value.
     */
    BooleanAttribute haveLineItemsBeenRemoved;

    String giftOfTheWeek;

    String giftOfTheWeekType;

    /**
     * Keyword list; copyFrom rebuilds each element as a CartKeywordImpl and keeps null as null.
     */
    List<CartKeyword> keywords;

    BooleanAttribute includesCustomProductAttributes;

    BooleanAttribute hadMultipleShipments;

    BooleanAttribute hadMultiplePayments;

    BooleanAttribute isFirstCreditCardPayment;

    String giftOfTheWeekCouponNumber;

    String giftOfTheWeekMinimalAmount;

    String communicationLanguage;

    String orderType;

    BooleanAttribute isPriorityOrder;

    String pickerId;

    BooleanAttribute isActiveShoppingList;

    /**
     * Copy constructor. A null bag throws at its first accessor in copyFrom.
     */
    public CartPropertyBagImpl(Cart.CartPropertyBag o) {
      this();
      copyFrom(o);
    }

    public CartPropertyBagImpl() {
    }

    public String orderNote() {
      return orderNote;
    }

    public String displayName() {
      return displayName;
    }

    public String scope() {
      return scope;
    }

    public String fidelityCardNumber() {
      return fidelityCardNumber;
    }

    public BooleanAttribute haveLineItemsBeenRemoved() {
      return haveLineItemsBeenRemoved;
    }

    public String giftOfTheWeek() {
      return giftOfTheWeek;
    }

    public String giftOfTheWeekType() {
      return giftOfTheWeekType;
    }

    public List<CartKeyword> keywords() {
      return keywords;
    }

    public BooleanAttribute includesCustomProductAttributes() {
      return includesCustomProductAttributes;
    }

    public BooleanAttribute hadMultipleShipments() {
      return hadMultipleShipments;
    }

    public BooleanAttribute hadMultiplePayments() {
      return hadMultiplePayments;
    }

    public BooleanAttribute isFirstCreditCardPayment() {
      return isFirstCreditCardPayment;
    }

    public String giftOfTheWeekCouponNumber() {
      return giftOfTheWeekCouponNumber;
    }

    public String giftOfTheWeekMinimalAmount() {
      return giftOfTheWeekMinimalAmount;
    }

    public String communicationLanguage() {
      return communicationLanguage;
    }

    public String orderType() {
      return orderType;
    }

    public BooleanAttribute isPriorityOrder() {
      return isPriorityOrder;
    }

    public String pickerId() {
      return pickerId;
    }

    public BooleanAttribute isActiveShoppingList() {
      return isActiveShoppingList;
    }

    public void setOrderNote(String orderNote) {
      this.orderNote = orderNote;
    }

    public void setDisplayName(String displayName) {
      this.displayName = displayName;
    }

    public void setScope(String scope) {
      this.scope = scope;
    }

    public void setFidelityCardNumber(String fidelityCardNumber) {
      this.fidelityCardNumber = fidelityCardNumber;
    }

    public void setHaveLineItemsBeenRemoved(BooleanAttribute haveLineItemsBeenRemoved) {
      this.haveLineItemsBeenRemoved = haveLineItemsBeenRemoved;
    }

    public void setGiftOfTheWeek(String giftOfTheWeek) {
      this.giftOfTheWeek = giftOfTheWeek;
    }

    public void setGiftOfTheWeekType(String giftOfTheWeekType) {
      this.giftOfTheWeekType = giftOfTheWeekType;
    }

    public void setKeywords(List<CartKeyword> keywords) {
      this.keywords = keywords;
    }

    public void setIncludesCustomProductAttributes(BooleanAttribute includesCustomProductAttributes) {
      this.includesCustomProductAttributes = includesCustomProductAttributes;
    }

    public void setHadMultipleShipments(BooleanAttribute hadMultipleShipments) {
      this.hadMultipleShipments = hadMultipleShipments;
    }

    public void setHadMultiplePayments(BooleanAttribute hadMultiplePayments) {
      this.hadMultiplePayments = hadMultiplePayments;
    }

    public void setIsFirstCreditCardPayment(BooleanAttribute isFirstCreditCardPayment) {
      this.isFirstCreditCardPayment = isFirstCreditCardPayment;
    }

    public void setGiftOfTheWeekCouponNumber(String giftOfTheWeekCouponNumber) {
      this.giftOfTheWeekCouponNumber = giftOfTheWeekCouponNumber;
    }

    public void setGiftOfTheWeekMinimalAmount(String giftOfTheWeekMinimalAmount) {
      this.giftOfTheWeekMinimalAmount = giftOfTheWeekMinimalAmount;
    }

    public void setCommunicationLanguage(String communicationLanguage) {
      this.communicationLanguage = communicationLanguage;
    }

    public void setOrderType(String orderType) {
      this.orderType = orderType;
    }

    public void setIsPriorityOrder(BooleanAttribute isPriorityOrder) {
      this.isPriorityOrder = isPriorityOrder;
    }

    public void setPickerId(String pickerId) {
      this.pickerId = pickerId;
    }

    public void setIsActiveShoppingList(BooleanAttribute isActiveShoppingList) {
      this.isActiveShoppingList = isActiveShoppingList;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      // The cast is guaranteed by the exact class check; nineteen fields are compared after it.
      Cart.CartPropertyBag that = (Cart.CartPropertyBag)o;
      if (orderNote() != null ? !orderNote().equals(that.orderNote()) : that.orderNote() != null) {
        return false;
      }
      if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null) {
        return false;
      }
      if (scope() != null ? !scope().equals(that.scope()) : that.scope() != null) {
        return false;
      }
      if (fidelityCardNumber() != null ? !fidelityCardNumber().equals(that.fidelityCardNumber()) : that.fidelityCardNumber() != null) {
        return false;
      }
      if (haveLineItemsBeenRemoved() != null ? !haveLineItemsBeenRemoved().equals(that.haveLineItemsBeenRemoved()) : that.haveLineItemsBeenRemoved() != null) {
        return false;
      }
      if (giftOfTheWeek() != null ? !giftOfTheWeek().equals(that.giftOfTheWeek()) : that.giftOfTheWeek() != null) {
        return false;
      }
      if (giftOfTheWeekType() != null ? !giftOfTheWeekType().equals(that.giftOfTheWeekType()) : that.giftOfTheWeekType() != null) {
        return false;
      }
      // Keyword lists compare in order.
      if (keywords() != null ? !keywords().equals(that.keywords()) : that.keywords() != null) {
        return false;
      }
      if (includesCustomProductAttributes() != null ? !includesCustomProductAttributes().equals(that.includesCustomProductAttributes()) : that.includesCustomProductAttributes() != null) {
        return false;
      }
      if (hadMultipleShipments() != null ? !hadMultipleShipments().equals(that.hadMultipleShipments()) : that.hadMultipleShipments() != null) {
        return false;
      }
      if (hadMultiplePayments() != null ? !hadMultiplePayments().equals(that.hadMultiplePayments()) : that.hadMultiplePayments() != null) {
        return false;
      }
      if (isFirstCreditCardPayment() != null ? !isFirstCreditCardPayment().equals(that.isFirstCreditCardPayment()) : that.isFirstCreditCardPayment() != null) {
        return false;
      }
      if (giftOfTheWeekCouponNumber() != null ? !giftOfTheWeekCouponNumber().equals(that.giftOfTheWeekCouponNumber()) : that.giftOfTheWeekCouponNumber() != null) {
        return false;
      }
      if (giftOfTheWeekMinimalAmount() != null ? !giftOfTheWeekMinimalAmount().equals(that.giftOfTheWeekMinimalAmount()) : that.giftOfTheWeekMinimalAmount() != null) {
        return false;
      }
      if (communicationLanguage() != null ? !communicationLanguage().equals(that.communicationLanguage()) : that.communicationLanguage() != null) {
        return false;
      }
      if (orderType() != null ? !orderType().equals(that.orderType()) : that.orderType() != null) {
        return false;
      }
      if (isPriorityOrder() != null ? !isPriorityOrder().equals(that.isPriorityOrder()) : that.isPriorityOrder() != null) {
        return false;
      }
      if (pickerId() != null ? !pickerId().equals(that.pickerId()) : that.pickerId() != null) {
        return false;
      }
      if (isActiveShoppingList() != null ? !isActiveShoppingList().equals(that.isActiveShoppingList()) : that.isActiveShoppingList() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result;
      // orderNote seeds the hash, and the other eighteen fields fold in with the multiplier 31.
      result = (orderNote() != null ? orderNote().hashCode() : 0);
      result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
      result = 31 * result + (scope() != null ? scope().hashCode() : 0);
      result = 31 * result + (fidelityCardNumber() != null ? fidelityCardNumber().hashCode() : 0);
      result = 31 * result + (haveLineItemsBeenRemoved() != null ? haveLineItemsBeenRemoved().hashCode() : 0);
      result = 31 * result + (giftOfTheWeek() != null ? giftOfTheWeek().hashCode() : 0);
      result = 31 * result + (giftOfTheWeekType() != null ? giftOfTheWeekType().hashCode() : 0);
      result = 31 * result + (keywords() != null ? keywords().hashCode() : 0);
      result = 31 * result + (includesCustomProductAttributes() != null ? includesCustomProductAttributes().hashCode() : 0);
      result = 31 * result + (hadMultipleShipments() != null ? hadMultipleShipments().hashCode() : 0);
      result = 31 * result + (hadMultiplePayments() != null ? hadMultiplePayments().hashCode() : 0);
      result = 31 * result + (isFirstCreditCardPayment() != null ? isFirstCreditCardPayment().hashCode() : 0);
      result = 31 * result + (giftOfTheWeekCouponNumber() != null ? giftOfTheWeekCouponNumber().hashCode() : 0);
      result = 31 * result + (giftOfTheWeekMinimalAmount() != null ? giftOfTheWeekMinimalAmount().hashCode() : 0);
      result = 31 * result + (communicationLanguage() != null ? communicationLanguage().hashCode() : 0);
      result = 31 * result + (orderType() != null ? orderType().hashCode() : 0);
      result = 31 * result + (isPriorityOrder() != null ? isPriorityOrder().hashCode() : 0);
      result = 31 * result + (pickerId() != null ? pickerId().hashCode() : 0);
      result = 31 * result + (isActiveShoppingList() != null ? isActiveShoppingList().hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      return "CartPropertyBag{" +
        "orderNote=" + orderNote +
        ", displayName=" + displayName +
        ", scope=" + scope +
        ", fidelityCardNumber=" + fidelityCardNumber +
        ", haveLineItemsBeenRemoved=" + haveLineItemsBeenRemoved +
        ", giftOfTheWeek=" + giftOfTheWeek +
        ", giftOfTheWeekType=" + giftOfTheWeekType +
        ", keywords=" + keywords +
        ", includesCustomProductAttributes=" + includesCustomProductAttributes +
        ", hadMultipleShipments=" + hadMultipleShipments +
        ", hadMultiplePayments=" + hadMultiplePayments +
        ", isFirstCreditCardPayment=" + isFirstCreditCardPayment +
        ", giftOfTheWeekCouponNumber=" + giftOfTheWeekCouponNumber +
        ", giftOfTheWeekMinimalAmount=" + giftOfTheWeekMinimalAmount +
        ", communicationLanguage=" + communicationLanguage +
        ", orderType=" + orderType +
        ", isPriorityOrder=" + isPriorityOrder +
        ", pickerId=" + pickerId +
        ", isActiveShoppingList=" + isActiveShoppingList +
      '}';
    }

    @Nonnull
    public Cart.CartPropertyBag validateNonnull() {
      List<String> missingFields = new ArrayList<String>();
      // Never throws, since no field name is added.
      if (!missingFields.isEmpty()) {
        throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
      }
      return this;
    }

    @Nonnull
    public CartPropertyBagImpl newCopy() {
      return new CartPropertyBagImpl(this);
    }

    /**
     * null gives null; otherwise a new list is built with each non-null keyword rebuilt as a
     * CartKeywordImpl.
     */
    private List<CartKeyword> deepCopyjava_util_List_com_pelranex_model_CartKeyword_(List<CartKeyword> input) {
      if (input == null) {
        return null;
      }
      List<CartKeyword> copy = new ArrayList<CartKeyword>();
      for (CartKeyword element : input) {
        copy.add(element == null ? null : new CartKeywordImpl(element));
      }
      return copy;
    }

    public void copyFrom(@Nonnull Cart.CartPropertyBag o) {
      // Strings are assigned directly; the attributes and keywords are rebuilt.
      this.orderNote = o.orderNote();
      this.displayName = o.displayName();
      this.scope = o.scope();
      this.fidelityCardNumber = o.fidelityCardNumber();
      // Each non-null BooleanAttribute becomes a new BooleanAttributeImpl.
      this.haveLineItemsBeenRemoved = o.haveLineItemsBeenRemoved() == null ? null : new BooleanAttributeImpl(o.haveLineItemsBeenRemoved());
      this.giftOfTheWeek = o.giftOfTheWeek();
      this.giftOfTheWeekType = o.giftOfTheWeekType();
      this.keywords = deepCopyjava_util_List_com_pelranex_model_CartKeyword_(o.keywords());
      this.includesCustomProductAttributes = o.includesCustomProductAttributes() == null ? null : new BooleanAttributeImpl(o.includesCustomProductAttributes());
      this.hadMultipleShipments = o.hadMultipleShipments() == null ? null : new BooleanAttributeImpl(o.hadMultipleShipments());
      this.hadMultiplePayments = o.hadMultiplePayments() == null ? null : new BooleanAttributeImpl(o.hadMultiplePayments());
      this.isFirstCreditCardPayment = o.isFirstCreditCardPayment() == null ? null : new BooleanAttributeImpl(o.isFirstCreditCardPayment());
      this.giftOfTheWeekCouponNumber = o.giftOfTheWeekCouponNumber();
      this.giftOfTheWeekMinimalAmount = o.giftOfTheWeekMinimalAmount();
      this.communicationLanguage = o.communicationLanguage();
      this.orderType = o.orderType();
      this.isPriorityOrder = o.isPriorityOrder() == null ? null : new BooleanAttributeImpl(o.isPriorityOrder());
      this.pickerId = o.pickerId();
      this.isActiveShoppingList = o.isActiveShoppingList() == null ? null : new BooleanAttributeImpl(o.isActiveShoppingList());
    }

    @Nonnull
    public static Builder builder() {
      return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull Cart.CartPropertyBag o) {
      return new Builder(o);
    }

    public CartPropertyBagImpl applyDefaults() {
      // Cart property bags have no defaults.
      return this;
    }

    public static class Builder {
      /**
       * The builder's single instance.
       */
      private final CartPropertyBagImpl instance;

      public Builder() {
        this.instance = new CartPropertyBagImpl();
      }

      public Builder(@Nonnull Cart.CartPropertyBag o) {
        this.instance = new CartPropertyBagImpl(o);
      }

      public Builder orderNote(String property) {
        instance.setOrderNote(property);
        return this;
      }

      public Builder displayName(String property) {
        instance.setDisplayName(property);
        return this;
      }

      public Builder scope(String property) {
        instance.setScope(property);
        return this;
      }

      public Builder fidelityCardNumber(String property) {
        instance.setFidelityCardNumber(property);
        return this;
      }

      public Builder haveLineItemsBeenRemoved(BooleanAttribute property) {
        instance.setHaveLineItemsBeenRemoved(property);
        return this;
      }

      public Builder giftOfTheWeek(String property) {
        instance.setGiftOfTheWeek(property);
        return this;
      }

      public Builder giftOfTheWeekType(String property) {
        instance.setGiftOfTheWeekType(property);
        return this;
      }

      public Builder keywords(List<CartKeyword> property) {
        instance.setKeywords(property);
        return this;
      }

      public Builder addKeywordsElement(@Nonnull CartKeyword keywordsElement) {
        // Copy-then-append for keywords, leaving any list given earlier to keywords unchanged.
        List<CartKeyword> list = new ArrayList<CartKeyword>();
        if (instance.keywords() != null) {
          list.addAll(instance.keywords());
        }
        list.add(keywordsElement);
        instance.setKeywords(list);
        return this;
      }

      public Builder includesCustomProductAttributes(BooleanAttribute property) {
        instance.setIncludesCustomProductAttributes(property);
        return this;
      }

      public Builder hadMultipleShipments(BooleanAttribute property) {
        instance.setHadMultipleShipments(property);
        return this;
      }

      public Builder hadMultiplePayments(BooleanAttribute property) {
        instance.setHadMultiplePayments(property);
        return this;
      }

      public Builder isFirstCreditCardPayment(BooleanAttribute property) {
        instance.setIsFirstCreditCardPayment(property);
        return this;
      }

      public Builder giftOfTheWeekCouponNumber(String property) {
        instance.setGiftOfTheWeekCouponNumber(property);
        return this;
      }

      public Builder giftOfTheWeekMinimalAmount(String property) {
        instance.setGiftOfTheWeekMinimalAmount(property);
        return this;
      }

      public Builder communicationLanguage(String property) {
        instance.setCommunicationLanguage(property);
        return this;
      }

      public Builder orderType(String property) {
        instance.setOrderType(property);
        return this;
      }

      public Builder isPriorityOrder(BooleanAttribute property) {
        instance.setIsPriorityOrder(property);
        return this;
      }

      public Builder pickerId(String property) {
        instance.setPickerId(property);
        return this;
      }

      public Builder isActiveShoppingList(BooleanAttribute property) {
        instance.setIsActiveShoppingList(property);
        return this;
      }

      @Nonnull
      public CartPropertyBagImpl build() {
        // Returns the same instance on every call.
        return instance.applyDefaults();
      }
    }
  }

    /**
     * Builds a CartImpl by writing into one instance; build fills the unset lists and scopeId and
     * returns that instance.
     */
    @SCRATCHBuilderCheck({})
	public static class Builder {
        // The one cart this builder writes, so calling build twice returns it twice.
        private final CartImpl instance;

        public Builder() {
            instance = new CartImpl();
        }

        public Builder(@Nonnull Cart cart) {
            // Copies cart into a new CartImpl first, so the builder never changes cart.
            instance = new CartImpl(cart);
        }

        public Builder isShoppingCart(boolean isShoppingCart) {
            instance.setIsShoppingCart(isShoppingCart);
            return this;
        }

        public Builder prices(List<ProductPriceResponse> prices) {
            // Stores the list reference. Later add calls copy it instead of writing into it.
            instance.setPrices(prices);
            return this;
        }
        public Builder addPricesElement(@Nonnull ProductPriceResponse element) {
            // Copies the current prices into a new list, appends element and stores the new list.
            // For example, prices(listA) with one entry, then addPricesElement(p), leaves listA at
            // one entry and the cart at two.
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

        public Builder scopeId(@Nonnull String scopeId) {
            // A null value passes through here and is replaced at build.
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
            // Stores the bag reference as given.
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
        public Builder addCouponsElement(@Nonnull Coupon element) {
            // Append-by-copy for coupons, starting from empty when unset.
            List<Coupon> currentList = new ArrayList<>();
            if (instance.coupons() != null) {
                currentList.addAll(instance.coupons());
            }
            currentList.add(element);
            instance.setCoupons(currentList);
            return this;
        }

        public Builder customer(@Nullable Cart.Customer customer) {
            // null is allowed and is not defaulted.
            instance.setCustomer(customer);
            return this;
        }

        public Builder shipments(@Nonnull List<Shipment> shipments) {
            instance.setShipments(shipments);
            return this;
        }
        public Builder addShipmentsElement(@Nonnull Shipment element) {
            // Append-by-copy for shipments.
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
        public Builder addPaymentsElement(@Nonnull Payment element) {
            // Append-by-copy for payments.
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
        public Builder addShipmentSummariesElement(@Nonnull ShipmentSummary element) {
            // Append-by-copy for shipment summaries.
            List<ShipmentSummary> currentList = new ArrayList<>();
            if (instance.shipmentSummaries() != null) {
                currentList.addAll(instance.shipmentSummaries());
            }
            currentList.add(element);
            instance.setShipmentSummaries(currentList);
            return this;
        }

        public @Nonnull CartImpl build() {
        	// Runs applyDefaults and returns the instance; it does not call validateNonnull.
        	return instance.applyDefaults();
        }
    }
}
