/*
 * Holds a product record as a mutable value object with a nested mutable property bag, each
 * offering getters, setters, value equality, a copy path and a fluent builder. All copying runs
 * through copyFrom: the copy constructors, newCopy and builder(source) call it, and it rebuilds
 * the bag, the display name and each price entry as new implementation objects while sharing
 * strings and primitives. Builders wrap one instance, forward each call to the matching setter and
 * return that same instance from build after applyDefaults, which returns it unchanged. Equality
 * and hashing read every field through the accessors in one fixed order, so the two methods agree.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Mutable ProductDetail whose fields start at Java defaults (null, 0.0, false) and change only
 * through the setters, copyFrom or a Builder.
 */
@SuppressWarnings({ "ConstantConditions", "RedundantIfStatement" })
public class ProductDetailImpl implements ProductDetail, SCRATCHMutableCopyable<ProductDetail> {
    boolean active;
    LocalizableString displayName;
    String id;
    double price;
    // A null list and an empty list are distinct states: equals treats them as unequal, and
    // deepCopyPrices keeps null as null rather than producing an empty list.
    List<ProductPriceEntry> prices;
    String primaryParentCategoryId;
    PropertyBag propertyBag;
    // Runs the no-argument constructor and then copyFrom, so the new object gets its own bag,
    // display-name and price-entry objects instead of the references held by other; other must not
    // be null, because copyFrom calls its accessors at once.
    public ProductDetailImpl(@Nonnull final ProductDetail other) {
        this();
        ProductDetailImpl.this.copyFrom(other);
    }
    public ProductDetailImpl() {
    }
    // Accessors hand back the stored references directly, so a caller holding the returned list or
    // bag can change this object's state.
    @Nullable
    @Override
    public String id() {
        return id;
    }
    @Nullable
    @Override
    public PropertyBag propertyBag() {
        return propertyBag;
    }
    @Override
    public double price() {
        return price;
    }
    @Nullable
    @Override
    public String primaryParentCategoryId() {
        return primaryParentCategoryId;
    }
    @Nullable
    @Override
    public LocalizableString displayName() {
        return displayName;
    }
    @Override
    public boolean active() {
        return active;
    }
    @Nullable
    @Override
    public List<ProductPriceEntry> prices() {
        return prices;
    }
    // Setters store the given reference as is, unlike copyFrom; a list passed to setPrices stays
    // shared with the caller, and later changes to that list show up here.
    public void setId(final String value) {
        this.id = value;
    }
    public void setPropertyBag(final PropertyBag value) {
        this.propertyBag = value;
    }
    public void setPrice(final double value) {
        this.price = value;
    }
    public void setPrimaryParentCategoryId(final String value) {
        this.primaryParentCategoryId = value;
    }
    public void setDisplayName(final LocalizableString value) {
        this.displayName = value;
    }
    public void setActive(final boolean value) {
        this.active = value;
    }
    public void setPrices(final List<ProductPriceEntry> value) {
        this.prices = value;
    }
    @Override
    public boolean equals(final Object o) {
        if(this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance equals only an object of exactly
        // the same class, never another ProductDetail implementation with matching values; this
        // keeps the relation symmetric.
        if(o == null || getClass() != o.getClass()) {
            return false;
        }
        final ProductDetail that = (ProductDetail)o;
        // Each reference field uses the same null-aware pattern: two nulls match, null against
        // non-null fails, otherwise the field's own equals decides.
        if(id() != null ? !id().equals(that.id()) : that.id() != null) {
            return false;
        }
        if(propertyBag() != null ? !propertyBag().equals(that.propertyBag()) : that.propertyBag() != null) {
            return false;
        }
        // Double.compare instead of == makes NaN match NaN and makes 0.0 differ from -0.0, which
        // agrees with the bit-based hash; for example prices 0.0 and -0.0 compare unequal here
        // even though 0.0 == -0.0 is true.
        if(Double.compare(price(), that.price()) !=  0) {
            return false;
        }
        if(primaryParentCategoryId() != null ? !primaryParentCategoryId().equals(that.primaryParentCategoryId()) : that.primaryParentCategoryId() != null) {
            return false;
        }
        if(displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null) {
            return false;
        }
        if(active() != that.active()) {
            return false;
        }
        // List equality goes element by element in order, so the same entries in a different order
        // make two products unequal.
        if(prices() != null ? !prices().equals(that.prices()) : that.prices() != null) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // Combines fields with the multiplier 31 in the same order equals checks them; null fields
        // and false add 0, so an object with every field at its default hashes to 0.
        int result = id() != null ? id().hashCode() : 0;
        result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
        // Folds price's 64-bit pattern into 32 bits by XORing its halves; for 1.0 the bits are
        // 0x3FF0000000000000, so the high half 0x3FF00000 XOR the low half 0 gives 1072693248.
        final long temporaryPrice = Double.doubleToLongBits(price());
        result = 31 * result + (int)(temporaryPrice ^ (temporaryPrice >>> 32));
        result = 31 * result + (primaryParentCategoryId() != null ? primaryParentCategoryId().hashCode() : 0);
        result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
        result = 31 * result + (active() ? 1 : 0);
        result = 31 * result + (prices() != null ? prices().hashCode() : 0);
        return result;
    }
    @Override
    public String toString() {
        // Reads the fields directly rather than through accessors; concatenation prints a null
        // field as "null", and the bag and entries appear through their own toString.
        return "ProductDetail{" +
            "id=" + id +
            ", propertyBag=" + propertyBag +
            ", price=" + price +
            ", primaryParentCategoryId=" + primaryParentCategoryId +
            ", displayName=" + displayName +
            ", active=" + active +
            ", prices=" + prices +
        "}";
    }
    @Nonnull
    public ProductDetail validateNonnull() {
        final List<String> nullFields = new ArrayList<String>();
        if(!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return ProductDetailImpl.this;
    }
    @Nonnull
    @Override
    public ProductDetailImpl newCopy() {
        // Goes through the copy constructor, so the copy gets new bag, display-name and entry
        // objects and later setter calls on either object leave the other's fields alone.
        return new ProductDetailImpl(ProductDetailImpl.this);
    }
    // Keeps a null list as null and a null element as null at the same index, and builds a new
    // ProductPriceEntryImpl from every other entry, so size and order match; for [a, null, b] it
    // returns [copy of a, null, copy of b].
    private List<ProductPriceEntry> deepCopyPrices(final List<ProductPriceEntry> original) {
        if(original == null) {
            return null;
        }
        final List<ProductPriceEntry> copy = new ArrayList<ProductPriceEntry>();
        for(ProductPriceEntry item : original) {
            copy.add(item != null ? new ProductPriceEntryImpl(item) : null);
        }
        return copy;
    }
    @Override
    public void copyFrom(@Nonnull final ProductDetail other) {
        // Overwrites every field, discarding prior state; strings and primitives are assigned
        // directly because String is immutable, while the bag, display name and price list are
        // replaced by newly built objects.
        this.id = other.id();
        // The null checks keep an absent bag or display name absent instead of handing null to the
        // wrapping constructors.
        this.propertyBag = other.propertyBag() != null ? new PropertyBagImpl(other.propertyBag()) : null;
        this.price = other.price();
        this.primaryParentCategoryId = other.primaryParentCategoryId();
        this.displayName = other.displayName() != null ? new LocalizableStringImpl(other.displayName()) : null;
        this.active = other.active();
        this.prices = deepCopyPrices(other.prices());
    }
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }
    @Nonnull
    public static Builder builder(@Nonnull final ProductDetail response) {
        return new Builder(response);
    }
    // Wraps a single ProductDetailImpl and returns the builder from each setter call for chaining;
    // build returns that same instance rather than a copy, so calls made on the builder after
    // build still change the object already returned.
    public static class Builder {
        private final ProductDetailImpl instance;
        public Builder() {
            instance = new ProductDetailImpl();
        }
        public Builder(@Nonnull final ProductDetail instance) {
            this.instance = new ProductDetailImpl(instance);
        }
        public Builder id(final String value) {
            instance.setId(value);
            return this;
        }
        public Builder propertyBag(final PropertyBag value) {
            instance.setPropertyBag(value);
            return this;
        }
        public Builder price(final double value) {
            instance.setPrice(value);
            return this;
        }
        public Builder primaryParentCategoryId(final String value) {
            instance.setPrimaryParentCategoryId(value);
            return this;
        }
        public Builder displayName(final LocalizableString value) {
            instance.setDisplayName(value);
            return this;
        }
        public Builder active(final boolean value) {
            instance.setActive(value);
            return this;
        }
        public Builder prices(final List<ProductPriceEntry> value) {
            instance.setPrices(value);
            return this;
        }
        /**
         * Builds a fresh list from the current one plus value instead of appending in place, so a
         * list passed earlier to prices(...) is never modified; with no list yet it starts from
         * empty, so the first call yields a one-element list.
         */
        public Builder addPricesElement(@Nonnull final ProductPriceEntry value) {
            final List<ProductPriceEntry> newList = new ArrayList<ProductPriceEntry>();
            if(instance.prices() != null) {
                newList.addAll(instance.prices());
            }
            newList.add(value);
            instance.setPrices(newList);
            return this;
        }
        @Nonnull
        public ProductDetailImpl build() {
            // Returns the instance the builder has been filling, after applyDefaults, which leaves
            // it as it is.
            return instance.applyDefaults();
        }
    }
    // Called by Builder.build; it sets no field and returns this.
    public ProductDetailImpl applyDefaults() {
        return ProductDetailImpl.this;
    }
    // Mutable PropertyBag with fifteen optional attributes, set, compared, hashed and copied the
    // same way as the outer class; the outer copyFrom relies on this copy constructor to copy a
    // product's bag.
    public static class PropertyBagImpl implements PropertyBag, SCRATCHMutableCopyable<PropertyBag> {
        LocalizedStringAttribute additionalInformation;
        BooleanAttribute availableOnline;
        LocalizedStringAttribute brandName;
        @Nullable
        LocalizedStringAttribute comparisonMeasure;
        IntegerAttribute flyerImpactIndCurrentPeriod;
        BooleanAttribute isInFlyerCurrentPeriod;
        BooleanAttribute isInPromotion;
        BooleanAttribute isNewPrice;
        BooleanAttribute isNewProduct;
        BooleanAttribute isWeightedProduct;
        String madeIn;
        String productImageFile;
        String rawSku;
        LocalizedStringAttribute shortDescription;
        LocalizedStringAttribute size;
        /**
         * No-argument constructor first, then copyFrom, which rebuilds each attribute object from
         * other; other must not be null.
         */
        public PropertyBagImpl(@Nonnull final PropertyBag other) {
            this();
            PropertyBagImpl.this.copyFrom(other);
        }
        public PropertyBagImpl() {
        }
        /**
         * Returns the stored attribute reference, not a copy.
         */
        @Nullable
        @Override
        public LocalizedStringAttribute size() {
            return size;
        }
        @Nullable
        @Override
        public LocalizedStringAttribute shortDescription() {
            return shortDescription;
        }
        @Nullable
        @Override
        public String productImageFile() {
            return productImageFile;
        }
        @Nullable
        @Override
        public LocalizedStringAttribute brandName() {
            return brandName;
        }
        @Nullable
        @Override
        public LocalizedStringAttribute comparisonMeasure() {
            return comparisonMeasure;
        }
        @Nullable
        @Override
        public String madeIn() {
            return madeIn;
        }
        @Nullable
        @Override
        public BooleanAttribute isInFlyerCurrentPeriod() {
            return isInFlyerCurrentPeriod;
        }
        @Nullable
        @Override
        public BooleanAttribute isNewProduct() {
            return isNewProduct;
        }
        @Nullable
        @Override
        public BooleanAttribute isWeightedProduct() {
            return isWeightedProduct;
        }
        @Nullable
        @Override
        public BooleanAttribute isInPromotion() {
            return isInPromotion;
        }
        @Nullable
        @Override
        public IntegerAttribute flyerImpactIndCurrentPeriod() {
            return flyerImpactIndCurrentPeriod;
        }
        @Nullable
        @Override
        public BooleanAttribute isNewPrice() {
            return isNewPrice;
        }
        @Nullable
        @Override
        public BooleanAttribute availableOnline() {
            return availableOnline;
        }
        @Nullable
        @Override
        public LocalizedStringAttribute additionalInformation() {
            return additionalInformation;
        }
        @Nullable
        @Override
        public String rawSku() {
            return rawSku;
        }
        /**
         * Each setter stores the given reference without copying it.
         */
        public void setSize(final LocalizedStringAttribute value) {
            this.size = value;
        }
        public void setShortDescription(final LocalizedStringAttribute value) {
            this.shortDescription = value;
        }
        public void setProductImageFile(final String value) {
            this.productImageFile = value;
        }
        public void setBrandName(final LocalizedStringAttribute value) {
            this.brandName = value;
        }
        public void setComparisonMeasure(@Nullable final LocalizedStringAttribute value) {
            this.comparisonMeasure = value;
        }
        public void setMadeIn(final String value) {
            this.madeIn = value;
        }
        public void setIsInFlyerCurrentPeriod(final BooleanAttribute value) {
            this.isInFlyerCurrentPeriod = value;
        }
        public void setIsNewProduct(final BooleanAttribute value) {
            this.isNewProduct = value;
        }
        public void setIsWeightedProduct(final BooleanAttribute value) {
            this.isWeightedProduct = value;
        }
        public void setIsInPromotion(final BooleanAttribute value) {
            this.isInPromotion = value;
        }
        public void setFlyerImpactIndCurrentPeriod(final IntegerAttribute value) {
            this.flyerImpactIndCurrentPeriod = value;
        }
        public void setIsNewPrice(final BooleanAttribute value) {
            this.isNewPrice = value;
        }
        public void setAvailableOnline(final BooleanAttribute value) {
            this.availableOnline = value;
        }
        public void setAdditionalInformation(final LocalizedStringAttribute value) {
            this.additionalInformation = value;
        }
        public void setRawSku(final String value) {
            this.rawSku = value;
        }
        @Override
        public boolean equals(final Object o) {
            if(this == o) {
                return true;
            }
            // Same exact-class rule as the outer equals: a different PropertyBag implementation
            // with the same values is never equal.
            if(o == null || getClass() != o.getClass()) {
                return false;
            }
            final PropertyBag that = (PropertyBag)o;
            // Compares all fifteen attributes with the null-aware pattern, from size through
            // rawSku in the same order hashCode uses.
            if(size() != null ? !size().equals(that.size()) : that.size() != null) {
                return false;
            }
            if(shortDescription() != null ? !shortDescription().equals(that.shortDescription()) : that.shortDescription() != null) {
                return false;
            }
            if(productImageFile() != null ? !productImageFile().equals(that.productImageFile()) : that.productImageFile() != null) {
                return false;
            }
            if(brandName() != null ? !brandName().equals(that.brandName()) : that.brandName() != null) {
                return false;
            }
            if(comparisonMeasure() != null ? !comparisonMeasure().equals(that.comparisonMeasure()) : that.comparisonMeasure() != null) {
                return false;
            }
            if(madeIn() != null ? !madeIn().equals(that.madeIn()) : that.madeIn() != null) {
                return false;
            }
            if(isInFlyerCurrentPeriod() != null ? !isInFlyerCurrentPeriod().equals(that.isInFlyerCurrentPeriod()) : that.isInFlyerCurrentPeriod() != null) {
                return false;
            }
            if(isNewProduct() != null ? !isNewProduct().equals(that.isNewProduct()) : that.isNewProduct() != null) {
                return false;
            }
            if(isWeightedProduct() != null ? !isWeightedProduct().equals(that.isWeightedProduct()) : that.isWeightedProduct() != null) {
                return false;
            }
            if(isInPromotion() != null ? !isInPromotion().equals(that.isInPromotion()) : that.isInPromotion() != null) {
                return false;
            }
            if(flyerImpactIndCurrentPeriod() != null ? !flyerImpactIndCurrentPeriod().equals(that.flyerImpactIndCurrentPeriod()) : that.flyerImpactIndCurrentPeriod() != null) {
                return false;
            }
            if(isNewPrice() != null ? !isNewPrice().equals(that.isNewPrice()) : that.isNewPrice() != null) {
                return false;
            }
            if(availableOnline() != null ? !availableOnline().equals(that.availableOnline()) : that.availableOnline() != null) {
                return false;
            }
            if(additionalInformation() != null ? !additionalInformation().equals(that.additionalInformation()) : that.additionalInformation() != null) {
                return false;
            }
            if(rawSku() != null ? !rawSku().equals(that.rawSku()) : that.rawSku() != null) {
                return false;
            }
            return true;
        }
        @Override
        public int hashCode() {
            // An all-null bag hashes to 0; a bag with only rawSku set hashes to rawSku's own hash,
            // since every earlier term is 0 and rawSku is added last without a further multiply.
            int result = size() != null ? size().hashCode() : 0;
            result = 31 * result + (shortDescription() != null ? shortDescription().hashCode() : 0);
            result = 31 * result + (productImageFile() != null ? productImageFile().hashCode() : 0);
            result = 31 * result + (brandName() != null ? brandName().hashCode() : 0);
            result = 31 * result + (comparisonMeasure() != null ? comparisonMeasure().hashCode() : 0);
            result = 31 * result + (madeIn() != null ? madeIn().hashCode() : 0);
            result = 31 * result + (isInFlyerCurrentPeriod() != null ? isInFlyerCurrentPeriod().hashCode() : 0);
            result = 31 * result + (isNewProduct() != null ? isNewProduct().hashCode() : 0);
            result = 31 * result + (isWeightedProduct() != null ? isWeightedProduct().hashCode() : 0);
            result = 31 * result + (isInPromotion() != null ? isInPromotion().hashCode() : 0);
            result = 31 * result + (flyerImpactIndCurrentPeriod() != null ? flyerImpactIndCurrentPeriod().hashCode() : 0);
            result = 31 * result + (isNewPrice() != null ? isNewPrice().hashCode() : 0);
            result = 31 * result + (availableOnline() != null ? availableOnline().hashCode() : 0);
            result = 31 * result + (additionalInformation() != null ? additionalInformation().hashCode() : 0);
            result = 31 * result + (rawSku() != null ? rawSku().hashCode() : 0);
            return result;
        }
        @Override
        public String toString() {
            // Reads the fields directly; null attributes print as "null".
            return "PropertyBag{" +
                "size=" + size +
                ", shortDescription=" + shortDescription +
                ", productImageFile=" + productImageFile +
                ", brandName=" + brandName +
                ", comparisonMeasure=" + comparisonMeasure +
                ", madeIn=" + madeIn +
                ", isInFlyerCurrentPeriod=" + isInFlyerCurrentPeriod +
                ", isNewProduct=" + isNewProduct +
                ", isWeightedProduct=" + isWeightedProduct +
                ", isInPromotion=" + isInPromotion +
                ", flyerImpactIndCurrentPeriod=" + flyerImpactIndCurrentPeriod +
                ", isNewPrice=" + isNewPrice +
                ", availableOnline=" + availableOnline +
                ", additionalInformation=" + additionalInformation +
                ", rawSku=" + rawSku +
            "}";
        }
        @Nonnull
        public PropertyBag validateNonnull() {
            final List<String> nullFields = new ArrayList<String>();
            if(!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return PropertyBagImpl.this;
        }
        @Nonnull
        @Override
        public PropertyBagImpl newCopy() {
            // Builds the copy through the copy constructor, so its attribute objects are new
            // instances rather than this bag's references.
            return new PropertyBagImpl(PropertyBagImpl.this);
        }
        @Override
        public void copyFrom(@Nonnull final PropertyBag other) {
            // Attribute objects are rebuilt through their implementation copy constructors, with
            // null kept as null; the three plain strings productImageFile, madeIn and rawSku are
            // shared, which is harmless because strings cannot change.
            this.size = other.size() != null ? new LocalizedStringAttributeImpl(other.size()) : null;
            this.shortDescription = other.shortDescription() != null ? new LocalizedStringAttributeImpl(other.shortDescription()) : null;
            this.productImageFile = other.productImageFile();
            this.brandName = other.brandName() != null ? new LocalizedStringAttributeImpl(other.brandName()) : null;
            this.comparisonMeasure = other.comparisonMeasure() != null ? new LocalizedStringAttributeImpl(other.comparisonMeasure()) : null;
            this.madeIn = other.madeIn();
            this.isInFlyerCurrentPeriod = other.isInFlyerCurrentPeriod() != null ? new BooleanAttributeImpl(other.isInFlyerCurrentPeriod()) : null;
            this.isNewProduct = other.isNewProduct() != null ? new BooleanAttributeImpl(other.isNewProduct()) : null;
            this.isWeightedProduct = other.isWeightedProduct() != null ? new BooleanAttributeImpl(other.isWeightedProduct()) : null;
            this.isInPromotion = other.isInPromotion() != null ? new BooleanAttributeImpl(other.isInPromotion()) : null;
            this.flyerImpactIndCurrentPeriod = other.flyerImpactIndCurrentPeriod() != null ? new IntegerAttributeImpl(other.flyerImpactIndCurrentPeriod()) : null;
            this.isNewPrice = other.isNewPrice() != null ? new BooleanAttributeImpl(other.isNewPrice()) : null;
            this.availableOnline = other.availableOnline() != null ? new BooleanAttributeImpl(other.availableOnline()) : null;
            this.additionalInformation = other.additionalInformation() != null ? new LocalizedStringAttributeImpl(other.additionalInformation()) : null;
            this.rawSku = other.rawSku();
        }
        @Nonnull
        public static Builder builder() {
            return new Builder();
        }
        @Nonnull
        public static Builder builder(@Nonnull final PropertyBag response) {
            return new Builder(response);
        }
        /**
         * Wraps one PropertyBagImpl and returns the builder from each call for chaining; build
         * returns that same instance, so further builder calls still change it.
         */
        public static class Builder {
            private final PropertyBagImpl instance;
            public Builder() {
                instance = new PropertyBagImpl();
            }
            public Builder(@Nonnull final PropertyBag instance) {
                this.instance = new PropertyBagImpl(instance);
            }
            public Builder size(final LocalizedStringAttribute value) {
                instance.setSize(value);
                return this;
            }
            public Builder shortDescription(final LocalizedStringAttribute value) {
                instance.setShortDescription(value);
                return this;
            }
            public Builder productImageFile(final String value) {
                instance.setProductImageFile(value);
                return this;
            }
            public Builder brandName(final LocalizedStringAttribute value) {
                instance.setBrandName(value);
                return this;
            }
            public Builder comparisonMeasure(@Nullable final LocalizedStringAttribute value) {
                instance.setComparisonMeasure(value);
                return this;
            }
            public Builder madeIn(final String value) {
                instance.setMadeIn(value);
                return this;
            }
            public Builder isInFlyerCurrentPeriod(final BooleanAttribute value) {
                instance.setIsInFlyerCurrentPeriod(value);
                return this;
            }
            public Builder isNewProduct(final BooleanAttribute value) {
                instance.setIsNewProduct(value);
                return this;
            }
            public Builder isWeightedProduct(final BooleanAttribute value) {
                instance.setIsWeightedProduct(value);
                return this;
            }
            public Builder isInPromotion(final BooleanAttribute value) {
                instance.setIsInPromotion(value);
                return this;
            }
            public Builder flyerImpactIndCurrentPeriod(final IntegerAttribute value) {
                instance.setFlyerImpactIndCurrentPeriod(value);
                return this;
            }
            public Builder isNewPrice(final BooleanAttribute value) {
                instance.setIsNewPrice(value);
                return this;
            }
            public Builder availableOnline(final BooleanAttribute value) {
                instance.setAvailableOnline(value);
                return this;
            }
            public Builder additionalInformation(final LocalizedStringAttribute value) {
                instance.setAdditionalInformation(value);
                return this;
            }
            public Builder rawSku(final String value) {
                instance.setRawSku(value);
                return this;
            }
            @Nonnull
            public PropertyBagImpl build() {
                // Returns the filled instance after applyDefaults, which leaves it as it is.
                return instance.applyDefaults();
            }
        }
        /**
         * Called by Builder.build; sets nothing and returns this.
         */
        public PropertyBagImpl applyDefaults() {
            return PropertyBagImpl.this;
        }
    }
}
