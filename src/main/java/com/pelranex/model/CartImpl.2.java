package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

    @Nonnull
    String scopeId;

    String created;

    String createdBy;

    String id;

    Cart.CartPropertyBag propertyBag;

    String customerId;

    String cartType;

    List<Cart.Coupon> coupons;

    @Nullable
    Cart.Customer customer;

    @Nonnull
    List<Cart.Shipment> shipments;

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
    Cart.OrderLocation orderLocation;

    List<Cart.Payment> payments;

    @Nonnull
    List<Cart.ShipmentSummary> shipmentSummaries;

    // Replaces unset lists with empty lists and an unset scope id with an empty string.
    public CartImpl applyDefaults() {
        // Only fields that are still null are filled, so values already set are never replaced.
        // Fields not listed here, such as name, customer or orderLocation, may remain null after
        // this call.
        if (prices() == null) {
            // The default providers are given an empty parameter map; each call builds a new map
            // and a new empty value, so carts never share a default list.
            Map<String, Object> initParameters = SCRATCHMapBuilder
                    .<String, Object>builder()
                    .build();
            setPrices(new SCRATCHDefaultProviderEmptyList().provide(List.class, initParameters));
        }
        if (scopeId() == null) {
            Map<String, Object> initParameters = SCRATCHMapBuilder
                    .<String, Object>builder()
                    .build();
            setScopeId(new SCRATCHDefaultProviderEmptyString().provide(String.class, initParameters));
        }
        if (coupons() == null) {
            Map<String, Object> initParameters = SCRATCHMapBuilder
                    .<String, Object>builder()
                    .build();
            setCoupons(new SCRATCHDefaultProviderEmptyList().provide(List.class, initParameters));
        }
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
        return this;
    }

    @Override
    @Nonnull
    public CartImpl newCopy() {
        // The copy is independent of this cart: nested models and lists are rebuilt by copyFrom,
        // so changing one cart's shipments or payments does not show up in the other.
        return new CartImpl(this);
    }

    /**
     * Returns null for a null list so copyFrom keeps "unset" distinct from "empty". Null elements
     * are kept in place, order is preserved, and the result is always a new ArrayList whatever
     * list type the source used.
     */
    private List<ProductPriceResponse> deepCopyjava_util_List_com_pelranex_model_ProductPriceResponse_(
            List<ProductPriceResponse> o) {
        if (o == null) {
            return null;
        }
        List<ProductPriceResponse> l = new ArrayList<>();
        for (ProductPriceResponse i : o) {
            l.add(i == null ? null : new ProductPriceResponseImpl(i));
        }
        return l;
    }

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
        // Every field is overwritten, including with null, so a cart copied from one with unset
        // lists ends up with unset lists too. Defaults are not applied here; call applyDefaults
        // afterwards if the @Nonnull fields must be filled.
        isShoppingCart = other.isShoppingCart();
        // Lists are rebuilt element by element, while strings and primitives are assigned directly
        // because they cannot be changed in place.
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
        scopeId = other.scopeId();
        created = other.created();
        createdBy = other.createdBy();
        id = other.id();
        // Single nested models are copied through their Impl copy constructors, and a null source
        // value stays null rather than becoming an empty object.
        propertyBag = other.propertyBag() == null ? null : new CartPropertyBagImpl(other.propertyBag());
        customerId = other.customerId();
        cartType = other.cartType();
        coupons = deepCopyjava_util_List_com_pelranex_model_Cart_Coupon_(other.coupons());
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
        orderLocation = other.orderLocation() == null ? null : new OrderLocationImpl(other.orderLocation());
        payments = deepCopyjava_util_List_com_pelranex_model_Cart_Payment_(other.payments());
        shipmentSummaries = deepCopyjava_util_List_com_pelranex_model_Cart_ShipmentSummary_(other.shipmentSummaries());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull Cart source) {
        return new Builder(source);
    }

    public static class ShipmentSummaryImpl implements Cart.ShipmentSummary,
            SCRATCHMutableCopyable<Cart.ShipmentSummary> {
        @Nonnull
        List<Cart.Shipment.LineItemDetail> lineItems;

        /**
         * Runs the no-argument constructor first, then deep-copies every field from the source.
         */
        public ShipmentSummaryImpl(Cart.ShipmentSummary source) {
            this();
            copyFrom(source);
        }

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
            // Comparing exact classes means a ShipmentSummaryImpl never equals another
            // implementation of Cart.ShipmentSummary, even when it holds the same line items.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Cart.ShipmentSummary that = (Cart.ShipmentSummary) o;

            // Null and non-null line item lists are unequal, and two null lists are equal. An
            // empty list and a null list therefore differ, which is why applyDefaults matters
            // before comparing.
            if (lineItems() != null ? !lineItems().equals(that.lineItems()) : that.lineItems() != null) {
                return false;
            }

            return true;
        }

        @SuppressWarnings({"all"})
        @Override
        public int hashCode() {
            // Uses the same single field as equals, so two summaries that compare equal always
            // hash the same.
            int result = lineItems() != null ? lineItems().hashCode() : 0;
            return result;
        }

        @SuppressWarnings({"all"})
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("ShipmentSummary");
            sb.append("{lineItems=").append(lineItems);
            sb.append('}');
            return sb.toString();
        }

        @Nonnull
        public Cart.ShipmentSummary validateNonnull() {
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

        /**
         * Sets lineItems to a new empty list only when it is null; an existing list, empty or not,
         * is kept.
         */
        public ShipmentSummaryImpl applyDefaults() {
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
         * Each detail is copied as a ShipmentImpl.LineItemDetailImpl, and null entries stay null.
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

        /**
         * The empty check list means build never rejects a missing field; lineItems is filled by
         * applyDefaults instead.
         */
        @SCRATCHBuilderCheck({})
        public static class Builder {
            private final ShipmentSummaryImpl instance;

            public Builder() {
                this.instance = new ShipmentSummaryImpl();
            }

            // Starts from a deep copy, so building never changes the source summary.
            public Builder(@Nonnull Cart.ShipmentSummary source) {
                this.instance = new ShipmentSummaryImpl(source);
            }

            // Stores the given list itself rather than a copy, so later changes the caller makes
            // to that list show up in the summary.
            public Builder lineItems(@Nonnull List<Cart.Shipment.LineItemDetail> value) {
                instance.setLineItems(value);
                return this;
            }

            // Builds a fresh list on every call rather than appending in place, so a list passed
            // to lineItems is never modified. Adding n elements this way copies the list n times.
            public Builder addLineItemsElement(@Nonnull Cart.Shipment.LineItemDetail value) {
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
                // Returns the builder's own instance, not a copy; calling builder methods after
                // build changes the object already returned.
                return instance.applyDefaults();
            }
        }
    }

    public static class MessageImpl implements Cart.Message, SCRATCHMutableCopyable<Cart.Message> {
        String messageId;

        String severity;

        LocalizableString description;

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
            // Standard 31-based combination with 0 for null. For example, with only messageId "a"
            // set, the result is "a".hashCode() multiplied by 31 three times.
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

        /**
         * The list of null fields is always empty, so this always returns this without throwing.
         */
        @Nonnull
        public Cart.Message validateNonnull() {
            List<String> nulls = new ArrayList<>();
            if (!nulls.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils
                        .join(nulls, ", "));
            }
            return this;
        }

        /**
         * Nothing to default: all fields are nullable.
         */
        public MessageImpl applyDefaults() {
            return this;
        }

        @Override
        @Nonnull
        public MessageImpl newCopy() {
            return new MessageImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull Cart.Message other) {
            messageId = other.messageId();
            severity = other.severity();
            // description and propertyBag are deep-copied; messageId and severity are strings and
            // are shared.
            description = other.description() == null ? null : new LocalizableStringImpl(other.description());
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
                // promotionId is copied as a new GuidListAttributeImpl, so the copy does not share
                // it with the source.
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
                    // applyDefaults changes nothing here, so build just returns the instance being
                    // built.
                    return instance.applyDefaults();
                }
            }
        }

        public static class Builder {
            private final MessageImpl instance;

            public Builder() {
                this.instance = new MessageImpl();
            }

            public Builder(@Nonnull Cart.Message source) {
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
                // Returns the same MessageImpl the builder keeps changing; make a new builder for
                // each separate message.
                return instance.applyDefaults();
            }
        }
    }
}
