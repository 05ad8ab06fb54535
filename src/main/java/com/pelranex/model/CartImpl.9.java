package com.pelranex.model;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.model.carts.FulfillmentMethod;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Cart model that supports copying; nested types are filled through builders that set fields on a
 * single instance.
 */
public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {
    CartPropertyBag propertyBag;
    String id;
    String status;
    double taxTotal;
    double total;

    /**
     * A shipment within the cart; the two scheduled-time dates and the line item list are declared
     * non-null, while address and fulfillment method may be null.
     */
    public static class ShipmentImpl implements Shipment, SCRATCHMutableCopyable<Shipment> {
        @Nonnull
        String fulfillmentScheduledTimeBeginDate;
        @Nonnull
        String fulfillmentScheduledTimeEndDate;
        String fulfillmentScheduleMode;
        String fulfillmentLocationType;
        String fulfillmentLocationId;
        String fulfillmentScheduleReservationDate;
        String fulfillmentScheduleReservationNumber;
        String id;
        double amount;
        double adjustmentAmount;
        double discountAmount;
        String adjustmentNote;
        double total;
        String status;
        double taxTotal;
        double additionalFeeAmount;
        String trackingNumber;
        String expectedDeliveryDate;
        @Nullable
        FulfillmentMethod fulfillmentMethod;
        @Nullable
        Address address;
        List<Discount> discounts;
        List<Tax> taxes;
        List<AdditionalFees> additionalFees;
        String processingDate;

        /**
         * Declared non-null; an empty list stands for a shipment with no items.
         */
        @Nonnull
        List<LineItemDetail> lineItems;

        /**
         * One item within a shipment, holding prices, quantities, discounts and fees; its builder
         * fills an instance in place.
         */
        public static class LineItemDetailImpl implements LineItemDetail, SCRATCHMutableCopyable<LineItemDetail> {
            String catalogId;
            double defaultListPrice;
            double listPrice;
            double currentPrice;
            ProductSummary productSummary;
            int placedQuantity;
            String shipmentId;
            double discountAmount;
            double total;
            String sku;
            double totalWithoutDiscount;
            String status;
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
            LineItemPropertyBag propertyBag;
            String productDisplayName;

            /**
             * Product name and attributes attached to a line item; both fields may be null.
             */
            public static class ProductSummaryImpl implements ProductSummary, SCRATCHMutableCopyable<ProductSummary> {
                String displayName;
                ProductSummaryPropertyBag propertyBag;

                /**
                 * Builds a copy by starting from the empty constructor and then copying each
                 * field, so a copy never shares the nested property bag with its source.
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
                    if (o != null && getClass() == o.getClass()) {
                        ProductSummary that = (ProductSummary) o;
                        // Null-aware comparison: two null names count as equal, and a null name
                        // never equals a set one.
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
                    // Combines field hashes with a factor of 31, using 0 for a null field, so the
                    // hash agrees with equals; for example a null name and a bag hashing to 7 give
                    // 0 * 31 + 7 = 7.
                    return (displayName() != null ? displayName().hashCode() : 0) * 31
                            + (propertyBag() != null ? propertyBag().hashCode() : 0);
                }

                @Override
                public String toString() {
                    // Reads fields directly rather than through the accessors, so output matches
                    // what equals compares only while the accessors return the fields unchanged.
                    return "ProductSummary{displayName=" + displayName + ", propertyBag=" + propertyBag + "}";
                }

                /**
                 * Checks that every field marked non-null is set; ProductSummary has no such
                 * field, so the instance is returned unchanged.
                 */
                @Nonnull
                public ProductSummary validateNonnull() {
                    List<String> missingFields = new ArrayList<>();
                    // The list is created empty and nothing is added, so this branch never throws
                    // and the method always returns this; a field that must be non-null would have
                    // to append its name here before the check.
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

                /**
                 * Overwrites every field of this instance from copyFrom; copyFrom must not be
                 * null, and any field it leaves null becomes null here too.
                 */
                @Override
                public void copyFrom(@Nonnull ProductSummary copyFrom) {
                    // The display name is a String and is shared by reference, which is harmless
                    // because strings are immutable.
                    displayName = copyFrom.displayName();
                    // The property bag is copied into a new instance rather than shared, so later
                    // setter calls on the copy do not change the source bag, and the reverse; a
                    // null bag stays null.
                    propertyBag = copyFrom.propertyBag() == null ? null
                            : new ProductSummaryPropertyBagImpl(copyFrom.propertyBag());
                }

                /**
                 * Product display attributes; every field may be null, and only isWeightedProduct
                 * is copied deeply when an instance is duplicated.
                 */
                public static class ProductSummaryPropertyBagImpl implements ProductSummaryPropertyBag, SCRATCHMutableCopyable<ProductSummaryPropertyBag> {
                    String productImageFile;
                    String planogramCategory;
                    BooleanAttribute isWeightedProduct;
                    String brandName;
                    String additionalInformation;
                    String size;

                    /**
                     * Copies every field from the source through copyFrom, so the new bag does not
                     * share the isWeightedProduct object with it.
                     */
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
                        // Only an object of exactly this class can be equal; a subclass or another
                        // ProductSummaryPropertyBag implementation with the same values is not.
                        if (o != null && getClass() == o.getClass()) {
                            ProductSummaryPropertyBag that = (ProductSummaryPropertyBag) o;
                            // Each field is compared with the same null rule: both null is a
                            // match, exactly one null is a mismatch, otherwise equals decides.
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
                        // Folds the six field hashes in declaration order with a factor of 31, a
                        // null field adding 0; reordering the terms changes hash values but keeps
                        // them consistent with equals as long as all six stay in.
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
                        // The missing-field list is never filled, so this never throws; the bag
                        // has no required field.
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
                        // String fields are assigned directly, since strings are immutable and
                        // sharing them is harmless.
                        productImageFile = copyFrom.productImageFile();
                        planogramCategory = copyFrom.planogramCategory();
                        // The weighted-product attribute is wrapped in a new BooleanAttributeImpl
                        // so the copy can be changed independently; null is preserved as null.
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

                    /**
                     * No field has a default, so the instance is returned as it is; the builder
                     * relies on this to finish building.
                     */
                    public ProductSummaryPropertyBagImpl applyDefaults() {
                        return this;
                    }

                    public static class Builder {
                        /**
                         * The builder sets values on this single instance and build returns that
                         * same object, so further builder calls after build still change the built
                         * value.
                         */
                        private final ProductSummaryPropertyBagImpl instance;

                        public Builder() {
                            this.instance = new ProductSummaryPropertyBagImpl();
                        }

                        public Builder(@Nonnull ProductSummaryPropertyBag copyFrom) {
                            this.instance = new ProductSummaryPropertyBagImpl(copyFrom);
                        }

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
                            // Returns the builder's own instance rather than a copy, so reusing
                            // the builder alters objects already built.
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

                /**
                 * No defaults exist for ProductSummary, so this returns the instance unchanged.
                 */
                public ProductSummaryImpl applyDefaults() {
                    return this;
                }

                public static class Builder {
                    /**
                     * Held for the builder's whole life and handed out by build, so the built
                     * object and the builder share state.
                     */
                    private final ProductSummaryImpl instance;

                    public Builder() {
                        this.instance = new ProductSummaryImpl();
                    }

                    public Builder(@Nonnull ProductSummary copyFrom) {
                        // Starts from a copy of the given summary, so changes made through this
                        // builder do not reach copyFrom.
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
                        // Returns the builder's instance itself; call build once per builder when
                        // independent objects are needed.
                        return instance.applyDefaults();
                    }
                }
            }

            public static class Builder {
                /**
                 * Every setter writes straight into this one instance, which build then hands back
                 * without copying.
                 */
                private final LineItemDetailImpl instance;

                public Builder() {
                    this.instance = new LineItemDetailImpl();
                }

                public Builder(@Nonnull LineItemDetail copyFrom) {
                    // The copy constructor is used so that the builder never changes the
                    // LineItemDetail it was seeded from.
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
                    instance.setDiscounts(discounts);
                    return this;
                }

                public Builder addDiscountsElement(@Nonnull Discount element) {
                    // A fresh list is built on each call instead of appending to the current one,
                    // so a list passed in through discounts is never modified; the cost is a full
                    // copy per added element.
                    List<Discount> discounts = new ArrayList<>();
                    // A null current list is treated as empty, so the first added element gives a
                    // one-element list.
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
                    // Same copy-then-append rule as for discounts, leaving any caller-supplied fee
                    // list untouched; a null list starts empty.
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
                    // Returns the shared instance; a later builder call still changes it.
                    return instance.applyDefaults();
                }
            }
        }

        /**
         * The empty set passed here declares no builder fields as required, even though the two
         * scheduled-time dates are marked non-null.
         */
        @SCRATCHBuilderCheck({})
        public static class Builder {
            // The single instance that every setter fills and that build returns without copying.
            private final ShipmentImpl instance;

            public Builder() {
                this.instance = new ShipmentImpl();
            }

            public Builder(@Nonnull Shipment copyFrom) {
                // Seeding through the copy constructor keeps the source Shipment from being
                // changed by this builder.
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

            // The begin date is declared non-null; passing null breaks that contract even though
            // nothing here rejects it.
            public Builder fulfillmentScheduledTimeBeginDate(@Nonnull String fulfillmentScheduledTimeBeginDate) {
                instance.setFulfillmentScheduledTimeBeginDate(fulfillmentScheduledTimeBeginDate);
                return this;
            }

            // Like the begin date, the end date is declared non-null and is stored without a
            // check.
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
                instance.setDiscounts(discounts);
                return this;
            }

            public Builder addDiscountsElement(@Nonnull Discount element) {
                // Copies the current discounts into a new list before appending, so a list given
                // earlier to discounts is never mutated; null is treated as empty.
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
                // Same copy-then-append rule for taxes; a caller's list stays unchanged and a null
                // list starts empty.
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
                // Fees are appended to a new copy, never to the list already stored.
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

            // lineItems is declared non-null on the shipment, so pass an empty list rather than
            // null when there are none.
            public Builder lineItems(@Nonnull List<LineItemDetail> lineItems) {
                instance.setLineItems(lineItems);
                return this;
            }

            public Builder addLineItemsElement(@Nonnull LineItemDetail element) {
                // Copies the existing line items before adding, so a list supplied through
                // lineItems is not modified; a null list is treated as empty and yields a
                // one-element list.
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
                // Returns the builder's own instance after defaults, not a copy, so the builder
                // should not be reused once the shipment is handed out.
                return instance.applyDefaults();
            }
        }
    }
}
