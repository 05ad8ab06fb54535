package com.pelranex.model;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Cart value holding id, name, status, total and a property bag, with copy support through
 * SCRATCHMutableCopyable.
 */
public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {
    String id;
    String name;
    String status;
    double total;
    CartPropertyBag propertyBag;

    /**
     * Shipment value type with discount and fee lists; only the nested types below have their
     * methods shown here.
     */
    public static class ShipmentImpl implements Shipment, SCRATCHMutableCopyable<Shipment> {
        String id;
        String status;
        double total;
        double amount;
        double discountAmount;
        List<Discount> discounts;
        List<AdditionalFees> additionalFees;
        double additionalFeeAmount;

        /**
         * Mutable fee value with copy, equality and builder support; equality covers every field.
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
             * Builds an empty instance first, then copies every field from the source; the source
             * must not be null.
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
                // Exact class comparison, not instanceof: an AdditionalFeesImpl is never equal to
                // some other AdditionalFees implementation, even one with identical values.
                if (o == null || getClass() != o.getClass()) return false;

                AdditionalFees that = (AdditionalFees) o;

                // Double.compare treats two NaN amounts as equal and 0.0 and -0.0 as different,
                // which matches Double.doubleToLongBits in hashCode(); keep the two in step.
                if (Double.compare(that.amount(), amount()) != 0) return false;
                if (description() != null ? !description().equals(that.description()) : that.description() != null)
                    return false;
                if (calculationRule() != null ? !calculationRule().equals(that.calculationRule()) : that.calculationRule() != null)
                    return false;
                if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null)
                    return false;
                if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
                if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
                return taxable() == that.taxable();

            }

            @Override
            public int hashCode() {
                int result;
                long temp;
                // Folds the 64-bit pattern of the amount into an int by XOR of its high and low
                // halves. For example, 1.0 has bits 0x3FF0000000000000, giving 0x3FF00000 as the
                // starting value.
                temp = Double.doubleToLongBits(amount());
                // Each later field is combined as 31 * result + fieldHash; the field order here
                // must include every field compared in equals(), or equal objects could hash
                // differently.
                result = (int) (temp ^ (temp >>> 32));
                result = 31 * result + (description() != null ? description().hashCode() : 0);
                result = 31 * result + (calculationRule() != null ? calculationRule().hashCode() : 0);
                result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
                result = 31 * result + (id() != null ? id().hashCode() : 0);
                result = 31 * result + (name() != null ? name().hashCode() : 0);
                // The flag contributes 1 for true and 0 for false.
                result = 31 * result + (taxable() ? 1 : 0);
                return result;
            }

            @Override
            public String toString() {
                // Reads the fields directly instead of the getters; the display name is printed
                // through its own toString().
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
                // A null source display name stays null; otherwise a new LocalizableStringImpl is
                // built from it, so the copy does not share that object with the source.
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

            /**
             * Sets no defaults; build() returns the same instance it has been filling.
             */
            public AdditionalFeesImpl applyDefaults() {
                return this;
            }

            /**
             * Collects values through the setters and returns the same instance from build();
             * calling a setter after build() still changes the object already returned.
             */
            public static class Builder {
                private final AdditionalFeesImpl instance;

                public Builder() {
                    instance = new AdditionalFeesImpl();
                }

                /**
                 * Starts from a copy of the source, so the builder changes only the copy.
                 */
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
                    // Returns the instance the builder holds rather than a new one, so building
                    // twice gives the same object.
                    return instance.applyDefaults();
                }
            }
        }

        /**
         * Mutable line-item value; copyFrom copies the nested lists, product summary and property
         * bag, so copies do not share them with the source.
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
             * Same pattern as the fee type: an empty instance, then a full copy from a non-null
             * source.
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

            /**
             * Stores the given list itself, not a copy; later changes to that list by the caller
             * show through this item.
             */
            public void setDiscounts(List<Discount> discounts){
                this.discounts = discounts;
            }

            /**
             * Stores the caller's list without copying it, as setDiscounts does.
             */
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
                // Same exact-class rule as the fee type: only another LineItemDetailImpl can be
                // equal to this one.
                if (o == null || getClass() != o.getClass()) return false;

                LineItemDetail that = (LineItemDetail) o;

                if (catalogId() != null ? !catalogId().equals(that.catalogId()) : that.catalogId() != null)
                    return false;
                if (Double.compare(that.defaultListPrice(), defaultListPrice()) != 0) return false;
                if (Double.compare(that.listPrice(), listPrice()) != 0) return false;
                if (Double.compare(that.currentPrice(), currentPrice()) != 0) return false;
                if (productSummary() != null ? !productSummary().equals(that.productSummary()) : that.productSummary() != null)
                    return false;
                if (placedQuantity() != that.placedQuantity()) return false;
                if (shipmentId() != null ? !shipmentId().equals(that.shipmentId()) : that.shipmentId() != null)
                    return false;
                if (Double.compare(that.discountAmount(), discountAmount()) != 0) return false;
                if (Double.compare(that.total(), total()) != 0) return false;
                if (sku() != null ? !sku().equals(that.sku()) : that.sku() != null) return false;
                if (Double.compare(that.totalWithoutDiscount(), totalWithoutDiscount()) != 0) return false;
                if (status() != null ? !status().equals(that.status()) : that.status() != null) return false;
                // List equality here depends on the element types' equals(); it compares elements
                // in order, so the same discounts in a different order are not equal.
                if (discounts() != null ? !discounts().equals(that.discounts()) : that.discounts() != null)
                    return false;
                if (additionalFees() != null ? !additionalFees().equals(that.additionalFees()) : that.additionalFees() != null)
                    return false;
                if (Double.compare(that.additionalFeeAmount(), additionalFeeAmount()) != 0) return false;
                if (productId() != null ? !productId().equals(that.productId()) : that.productId() != null)
                    return false;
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
                // The last field is returned directly instead of checked, so it must stay the
                // final comparison.
                return productDisplayName() != null ? productDisplayName().equals(that.productDisplayName()) : that.productDisplayName() == null;

            }

            @Override
            public int hashCode() {
                int result;
                long temp;
                // The hash starts from the catalog id and then combines the fields in the same
                // order equals() checks them; a field added to one method must be added to the
                // other.
                result = catalogId() != null ? catalogId().hashCode() : 0;
                temp = Double.doubleToLongBits(defaultListPrice());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                temp = Double.doubleToLongBits(listPrice());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                temp = Double.doubleToLongBits(currentPrice());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                result = 31 * result + (productSummary() != null ? productSummary().hashCode() : 0);
                // Int fields are added as they are, with no bit folding.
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
                result = 31 * result + (giftWrap() ? 1 : 0);
                result = 31 * result + (giftMessage() != null ? giftMessage().hashCode() : 0);
                result = 31 * result + quantity();
                result = 31 * result + (variantId() != null ? variantId().hashCode() : 0);
                temp = Double.doubleToLongBits(placedPrice());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                result = 31 * result + (id() != null ? id().hashCode() : 0);
                result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
                result = 31 * result + (productDisplayName() != null ? productDisplayName().hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                // Nested lists and objects are printed through their own toString(), so the output
                // grows with the number of discounts and fees.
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
             * Returns null for a null list rather than an empty one, so the copy keeps the
             * difference between "no list" and "empty list", which equals() and hashCode() treat
             * as different values.
             */
            private List<Discount> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_Discount_(List<Discount> source) {
                if (source == null) {
                    return null;
                }
                List<Discount> copy = new ArrayList<Discount>();
                for (Discount sourceDiscount : source) {
                    // Null entries are kept as null in their original positions, so the copied
                    // list has the same size and order as the source and stays equal to it under
                    // List.equals().
                    copy.add(sourceDiscount == null ? null : new DiscountImpl(sourceDiscount));
                }
                return copy;
            }

            /**
             * Same contract as the discount copy: null in gives null out, null entries are kept,
             * and each non-null fee is wrapped in a new AdditionalFeesImpl.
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
                this.catalogId = source.catalogId();
                this.defaultListPrice = source.defaultListPrice();
                this.listPrice = source.listPrice();
                this.currentPrice = source.currentPrice();
                // The product summary is rebuilt through ProductSummaryImpl instead of shared, so
                // later changes to the copy's summary do not reach the source.
                this.productSummary = source.productSummary() == null ? null : new ProductSummaryImpl(source.productSummary());
                this.placedQuantity = source.placedQuantity();
                // Strings are assigned directly; they are immutable, so sharing them between
                // source and copy has no effect on either.
                this.shipmentId = source.shipmentId();
                this.discountAmount = source.discountAmount();
                this.total = source.total();
                this.sku = source.sku();
                this.totalWithoutDiscount = source.totalWithoutDiscount();
                this.status = source.status();
                // Lists are copied element by element, so adding to or removing from this item's
                // discount or fee list leaves the source's lists unchanged.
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
                // The property bag is rebuilt through LineItemPropertyBagImpl when present; null
                // stays null.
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
        }

    }

}
