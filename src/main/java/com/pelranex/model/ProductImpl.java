/*
 * Holds a product record made of an id, a sku, a bag of descriptive properties and a set of
 * prices, as mutable objects that implement the Product, PropertyBag and Prices read interfaces.
 * The three classes share one pattern: fields read through accessors and written through setters,
 * value equality and hashing over every field, a copyFrom that fills all fields from any
 * implementation of the interface, and a Builder that wraps one instance and returns it from
 * build. Copies made through a copy constructor, newCopy or builder(other) duplicate the nested
 * bag, prices, attributes and promotion descriptions. Setters and builder methods store the
 * reference they are given, without copying it.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Mutable Product that can be filled by setters, by copyFrom or through its Builder; the nested
 * property bag and prices are duplicated whenever a copy is made, but not when they are set
 * directly.
 */
public class ProductImpl implements Product, SCRATCHMutableCopyable<Product> {

    /**
     * Fields have package access, so code in the same package can read or assign them without
     * going through the setters; the no-argument constructor leaves all four null.
     */
    String productId;



    String sku;



    /**
     * Holds whatever PropertyBag implementation a setter or builder supplied, but after copyFrom
     * it is always a PropertyBagImpl or null.
     */
    PropertyBag propertyBag;



    /**
     * Like propertyBag: any Prices implementation when set directly, a PricesImpl or null after
     * copyFrom.
     */
    Prices allPrices;


    /**
     * Leaves every field null; the Builder uses it, and the copy constructor runs it before
     * copying.
     */
    public ProductImpl() {
    }

    /**
     * Copy constructor: other must not be null because copyFrom reads its accessors at once; the
     * new product gets its own nested bag and prices rather than sharing those of the source.
     */
    public ProductImpl(Product product) {
        this();

        copyFrom(product);
    }


    @Override
    public String productId() {
        return this.productId;
    }

    @Override
    public String sku() {
        return this.sku;
    }

    @Override
    public PropertyBag propertyBag() {
        return this.propertyBag;
    }

    @Override
    public Prices allPrices() {
        return this.allPrices;
    }


    /**
     * Setters assign the value as given, with no validation, so null is allowed for every field.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Stores the caller's bag itself, so later changes made to that bag show through this product
     * and change what equals and hashCode return for it.
     */
    public void setPropertyBag(PropertyBag propertyBag) {
        this.propertyBag = propertyBag;
    }

    public void setAllPrices(Prices allPrices) {
        this.allPrices = allPrices;
    }


    @Override
    public boolean equals(Object other) {
        // Identity shortcut; it also makes a product equal to itself even when fields hold nested
        // objects.
        if (this == other) {
            return true;
        }
        // Comparing getClass means only objects of exactly this class can match; another Product
        // implementation or a subclass holding the same values is unequal, which keeps equals
        // symmetric.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        // The cast cannot fail after the class check; reading through accessors keeps the
        // comparison on the same values that hashCode folds.
        final Product that = (Product) other;
        // Each field check treats two nulls as equal and a null against a non-null as unequal
        // before calling equals on the non-null side, so a null field never causes a
        // NullPointerException at this level.
        if (productId() != null ? !productId().equals(that.productId()) : that.productId() != null) {
            return false;
        }
        if (sku() != null ? !sku().equals(that.sku()) : that.sku() != null) {
            return false;
        }
        // Nested values are compared with their own equals rather than by identity, so a product
        // and a copy made through copyFrom, which holds new nested objects, can still be equal.
        if (propertyBag() != null ? !propertyBag().equals(that.propertyBag()) : that.propertyBag() != null) {
            return false;
        }
        if (allPrices() != null ? !allPrices().equals(that.allPrices()) : that.allPrices() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four fields left to right as result = 31 * result + fieldHash, with 0 for a
        // null field, over the same fields equals compares, so equal products hash alike. Example:
        // productId "A" with the rest null gives 65, then 2015, 62465 and 1936415; larger values
        // wrap around in int arithmetic.
        int result = productId() != null ? productId().hashCode() : 0;
        result = 31 * result + (sku() != null ? sku().hashCode() : 0);
        result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
        result = 31 * result + (allPrices() != null ? allPrices().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly; concatenation prints a null field as null and prints the
        // nested bag and prices through their own toString.
        return "Product{" +
                "productId=" + productId +
                ", sku=" + sku +
                ", propertyBag=" + propertyBag +
                ", allPrices=" + allPrices +
                '}';
    }

    @Nonnull
    public Product validateNonnull() {
        final List<String> nullProperties = new ArrayList<String>();



        if (!nullProperties.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullProperties, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public ProductImpl newCopy() {
        // The result goes through the copy constructor, so its nested bag and prices are new
        // objects and changing them does not reach this product.
        return new ProductImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull Product other) {
        // Strings are immutable, so sharing the references is enough here.
        this.productId = other.productId();
        this.sku = other.sku();
        // Whatever class other uses, the nested values are rebuilt through the implementation copy
        // constructors, so this product owns its own PropertyBagImpl and PricesImpl afterwards; a
        // null nested value stays null instead of being wrapped.
        this.propertyBag = other.propertyBag() != null ? new PropertyBagImpl(other.propertyBag()) : null;
        this.allPrices = other.allPrices() != null ? new PricesImpl(other.allPrices()) : null;
    }

    /**
     * Create a new builder instance.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Create a new builder instance as a copy from the instance passed as parameter.
     *
     * @param other Instance on which the attributes will be copied from.
     */
    @Nonnull
    public static Builder builder(@Nonnull Product other) {
        // The builder starts from a deep copy of other, so nothing done through it ever changes
        // other.
        return new Builder(other);
    }


    /**
     * Sets no field; it returns the same instance, which is why build hands back the very object
     * the builder has been filling.
     */
    public ProductImpl applyDefaults() {
        return this;
    }



    /**
     * Wraps one ProductImpl created when the builder is made and fills it in place. build returns
     * that instance, not a copy, so calling a builder method after build still changes the product
     * already returned, and two calls to build return the same object.
     */
    public static class Builder {
        private final ProductImpl instance;

        public Builder() {
            this.instance = new ProductImpl();
        }

        public Builder(@Nonnull Product other) {
            this.instance = new ProductImpl(other);
        }

        /**
         * Each method sets one field on the wrapped instance and returns this builder for
         * chaining; the value is stored as given, and null is accepted.
         */
        public Builder productId(String productId) {
            this.instance.setProductId(productId);
            return this;
        }

        public Builder sku(String sku) {
            this.instance.setSku(sku);
            return this;
        }

        /**
         * Unlike builder(other), this keeps the caller's bag object, so the built product and the
         * caller share it.
         */
        public Builder propertyBag(PropertyBag propertyBag) {
            this.instance.setPropertyBag(propertyBag);
            return this;
        }

        public Builder allPrices(Prices allPrices) {
            this.instance.setAllPrices(allPrices);
            return this;
        }


        @Nonnull
        public ProductImpl build() {
            return this.instance.applyDefaults();
        }
    }


    /**
     * Mutable bag of a product's descriptive values: plain text fields, flags and indicators held
     * in attribute objects, a list of promotion descriptions, and three levels each of
     * categoryLevelN and categoryLevelNDisplayName values. It follows the same setter, copy and
     * builder rules as the enclosing class.
     */
    public static class PropertyBagImpl implements PropertyBag, SCRATCHMutableCopyable<PropertyBag> {

        String displayName;



        String fullDisplayName;



        String size;



        String brandName;



        String comparisonMeasure;



        /**
         * Attribute fields hold objects rather than primitives, so each one can be null; copyFrom
         * duplicates them through the matching implementation copy constructors.
         */
        BooleanAttribute isWeighted;



        String productImageFile;



        String madeIn;



        BooleanAttribute isInFlyerCurrentPeriod;



        BooleanAttribute isNewProduct;



        BooleanAttribute isInPromotion;



        /**
         * Can be null and can hold null elements; deepCopyPromotionDescriptions keeps both when
         * the bag is copied.
         */
        List<PromotionDescription> promotionDescriptions;



        IntegerAttribute flyerImpactIndCurrentPeriod;



        BooleanAttribute isNewPrice;



        StringArrayAttribute categoryLevel1DisplayName;



        StringArrayAttribute categoryLevel2DisplayName;



        StringArrayAttribute categoryLevel3DisplayName;



        StringArrayAttribute categoryLevel1;



        StringArrayAttribute categoryLevel2;



        StringArrayAttribute categoryLevel3;



        String rawSku;


        /**
         * Leaves every field null.
         */
        public PropertyBagImpl() {
        }

        /**
         * Copy constructor; propertyBag must not be null, and the new bag shares no attribute
         * objects, list or list elements with it.
         */
        public PropertyBagImpl(PropertyBag propertyBag) {
            this();

            copyFrom(propertyBag);
        }


        @Override
        public String displayName() {
            return this.displayName;
        }

        @Override
        public String fullDisplayName() {
            return this.fullDisplayName;
        }

        @Override
        public String size() {
            return this.size;
        }

        @Override
        public String brandName() {
            return this.brandName;
        }

        @Override
        public String comparisonMeasure() {
            return this.comparisonMeasure;
        }

        @Override
        public BooleanAttribute isWeighted() {
            return this.isWeighted;
        }

        @Override
        public String productImageFile() {
            return this.productImageFile;
        }

        @Override
        public String madeIn() {
            return this.madeIn;
        }

        @Override
        public BooleanAttribute isInFlyerCurrentPeriod() {
            return this.isInFlyerCurrentPeriod;
        }

        @Override
        public BooleanAttribute isNewProduct() {
            return this.isNewProduct;
        }

        @Override
        public BooleanAttribute isInPromotion() {
            return this.isInPromotion;
        }

        @Override
        public List<PromotionDescription> promotionDescriptions() {
            // Returns the stored list itself, not a copy, so any change a caller makes through it
            // alters this bag and its hash code.
            return this.promotionDescriptions;
        }

        @Override
        public IntegerAttribute flyerImpactIndCurrentPeriod() {
            return this.flyerImpactIndCurrentPeriod;
        }

        @Override
        public BooleanAttribute isNewPrice() {
            return this.isNewPrice;
        }

        @Override
        public StringArrayAttribute categoryLevel1DisplayName() {
            return this.categoryLevel1DisplayName;
        }

        @Override
        public StringArrayAttribute categoryLevel2DisplayName() {
            return this.categoryLevel2DisplayName;
        }

        @Override
        public StringArrayAttribute categoryLevel3DisplayName() {
            return this.categoryLevel3DisplayName;
        }

        @Override
        public StringArrayAttribute categoryLevel1() {
            return this.categoryLevel1;
        }

        @Override
        public StringArrayAttribute categoryLevel2() {
            return this.categoryLevel2;
        }

        @Override
        public StringArrayAttribute categoryLevel3() {
            return this.categoryLevel3;
        }

        @Override
        public String rawSku() {
            return this.rawSku;
        }


        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setFullDisplayName(String fullDisplayName) {
            this.fullDisplayName = fullDisplayName;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setComparisonMeasure(String comparisonMeasure) {
            this.comparisonMeasure = comparisonMeasure;
        }

        public void setIsWeighted(BooleanAttribute isWeighted) {
            this.isWeighted = isWeighted;
        }

        public void setProductImageFile(String productImageFile) {
            this.productImageFile = productImageFile;
        }

        public void setMadeIn(String madeIn) {
            this.madeIn = madeIn;
        }

        public void setIsInFlyerCurrentPeriod(BooleanAttribute isInFlyerCurrentPeriod) {
            this.isInFlyerCurrentPeriod = isInFlyerCurrentPeriod;
        }

        public void setIsNewProduct(BooleanAttribute isNewProduct) {
            this.isNewProduct = isNewProduct;
        }

        public void setIsInPromotion(BooleanAttribute isInPromotion) {
            this.isInPromotion = isInPromotion;
        }

        /**
         * Stores the caller's list itself; later changes to that list show through this bag.
         */
        public void setPromotionDescriptions(List<PromotionDescription> promotionDescriptions) {
            this.promotionDescriptions = promotionDescriptions;
        }

        public void setFlyerImpactIndCurrentPeriod(IntegerAttribute flyerImpactIndCurrentPeriod) {
            this.flyerImpactIndCurrentPeriod = flyerImpactIndCurrentPeriod;
        }

        public void setIsNewPrice(BooleanAttribute isNewPrice) {
            this.isNewPrice = isNewPrice;
        }

        public void setCategoryLevel1DisplayName(StringArrayAttribute categoryLevel1DisplayName) {
            this.categoryLevel1DisplayName = categoryLevel1DisplayName;
        }

        public void setCategoryLevel2DisplayName(StringArrayAttribute categoryLevel2DisplayName) {
            this.categoryLevel2DisplayName = categoryLevel2DisplayName;
        }

        public void setCategoryLevel3DisplayName(StringArrayAttribute categoryLevel3DisplayName) {
            this.categoryLevel3DisplayName = categoryLevel3DisplayName;
        }

        public void setCategoryLevel1(StringArrayAttribute categoryLevel1) {
            this.categoryLevel1 = categoryLevel1;
        }

        public void setCategoryLevel2(StringArrayAttribute categoryLevel2) {
            this.categoryLevel2 = categoryLevel2;
        }

        public void setCategoryLevel3(StringArrayAttribute categoryLevel3) {
            this.categoryLevel3 = categoryLevel3;
        }

        public void setRawSku(String rawSku) {
            this.rawSku = rawSku;
        }


        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Only another instance of exactly this class can be equal, for the same symmetry
            // reason as in the enclosing class.
            if (other == null || getClass() != other.getClass()) {
                return false;
            }

            // Each of the following checks treats two nulls as equal and a null against a value as
            // unequal, field by field in declaration order.
            final PropertyBag that = (PropertyBag) other;
            if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null) {
                return false;
            }
            if (fullDisplayName() != null ? !fullDisplayName().equals(that.fullDisplayName()) : that.fullDisplayName() != null) {
                return false;
            }
            if (size() != null ? !size().equals(that.size()) : that.size() != null) {
                return false;
            }
            if (brandName() != null ? !brandName().equals(that.brandName()) : that.brandName() != null) {
                return false;
            }
            if (comparisonMeasure() != null ? !comparisonMeasure().equals(that.comparisonMeasure()) : that.comparisonMeasure() != null) {
                return false;
            }
            if (isWeighted() != null ? !isWeighted().equals(that.isWeighted()) : that.isWeighted() != null) {
                return false;
            }
            if (productImageFile() != null ? !productImageFile().equals(that.productImageFile()) : that.productImageFile() != null) {
                return false;
            }
            if (madeIn() != null ? !madeIn().equals(that.madeIn()) : that.madeIn() != null) {
                return false;
            }
            if (isInFlyerCurrentPeriod() != null ? !isInFlyerCurrentPeriod().equals(that.isInFlyerCurrentPeriod()) : that.isInFlyerCurrentPeriod() != null) {
                return false;
            }
            if (isNewProduct() != null ? !isNewProduct().equals(that.isNewProduct()) : that.isNewProduct() != null) {
                return false;
            }
            if (isInPromotion() != null ? !isInPromotion().equals(that.isInPromotion()) : that.isInPromotion() != null) {
                return false;
            }
            // List equality goes by position, so the same promotion descriptions in a different
            // order make two bags unequal.
            if (promotionDescriptions() != null ? !promotionDescriptions().equals(that.promotionDescriptions()) : that.promotionDescriptions() != null) {
                return false;
            }
            if (flyerImpactIndCurrentPeriod() != null ? !flyerImpactIndCurrentPeriod().equals(that.flyerImpactIndCurrentPeriod()) : that.flyerImpactIndCurrentPeriod() != null) {
                return false;
            }
            if (isNewPrice() != null ? !isNewPrice().equals(that.isNewPrice()) : that.isNewPrice() != null) {
                return false;
            }
            if (categoryLevel1DisplayName() != null ? !categoryLevel1DisplayName().equals(that.categoryLevel1DisplayName()) : that.categoryLevel1DisplayName() != null) {
                return false;
            }
            if (categoryLevel2DisplayName() != null ? !categoryLevel2DisplayName().equals(that.categoryLevel2DisplayName()) : that.categoryLevel2DisplayName() != null) {
                return false;
            }
            if (categoryLevel3DisplayName() != null ? !categoryLevel3DisplayName().equals(that.categoryLevel3DisplayName()) : that.categoryLevel3DisplayName() != null) {
                return false;
            }
            if (categoryLevel1() != null ? !categoryLevel1().equals(that.categoryLevel1()) : that.categoryLevel1() != null) {
                return false;
            }
            if (categoryLevel2() != null ? !categoryLevel2().equals(that.categoryLevel2()) : that.categoryLevel2() != null) {
                return false;
            }
            if (categoryLevel3() != null ? !categoryLevel3().equals(that.categoryLevel3()) : that.categoryLevel3() != null) {
                return false;
            }
            if (rawSku() != null ? !rawSku().equals(that.rawSku()) : that.rawSku() != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Folds the same 21 fields that equals compares, in the same order, with the 31
            // multiplier and 0 for null; a bag whose fields are all null therefore hashes to 0.
            int result = displayName() != null ? displayName().hashCode() : 0;
            result = 31 * result + (fullDisplayName() != null ? fullDisplayName().hashCode() : 0);
            result = 31 * result + (size() != null ? size().hashCode() : 0);
            result = 31 * result + (brandName() != null ? brandName().hashCode() : 0);
            result = 31 * result + (comparisonMeasure() != null ? comparisonMeasure().hashCode() : 0);
            result = 31 * result + (isWeighted() != null ? isWeighted().hashCode() : 0);
            result = 31 * result + (productImageFile() != null ? productImageFile().hashCode() : 0);
            result = 31 * result + (madeIn() != null ? madeIn().hashCode() : 0);
            result = 31 * result + (isInFlyerCurrentPeriod() != null ? isInFlyerCurrentPeriod().hashCode() : 0);
            result = 31 * result + (isNewProduct() != null ? isNewProduct().hashCode() : 0);
            result = 31 * result + (isInPromotion() != null ? isInPromotion().hashCode() : 0);
            result = 31 * result + (promotionDescriptions() != null ? promotionDescriptions().hashCode() : 0);
            result = 31 * result + (flyerImpactIndCurrentPeriod() != null ? flyerImpactIndCurrentPeriod().hashCode() : 0);
            result = 31 * result + (isNewPrice() != null ? isNewPrice().hashCode() : 0);
            result = 31 * result + (categoryLevel1DisplayName() != null ? categoryLevel1DisplayName().hashCode() : 0);
            result = 31 * result + (categoryLevel2DisplayName() != null ? categoryLevel2DisplayName().hashCode() : 0);
            result = 31 * result + (categoryLevel3DisplayName() != null ? categoryLevel3DisplayName().hashCode() : 0);
            result = 31 * result + (categoryLevel1() != null ? categoryLevel1().hashCode() : 0);
            result = 31 * result + (categoryLevel2() != null ? categoryLevel2().hashCode() : 0);
            result = 31 * result + (categoryLevel3() != null ? categoryLevel3().hashCode() : 0);
            result = 31 * result + (rawSku() != null ? rawSku().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Reads fields directly; nested attributes and the list print through their own
            // toString, and nulls print as null.
            return "PropertyBag{" +
                    "displayName=" + displayName +
                    ", fullDisplayName=" + fullDisplayName +
                    ", size=" + size +
                    ", brandName=" + brandName +
                    ", comparisonMeasure=" + comparisonMeasure +
                    ", isWeighted=" + isWeighted +
                    ", productImageFile=" + productImageFile +
                    ", madeIn=" + madeIn +
                    ", isInFlyerCurrentPeriod=" + isInFlyerCurrentPeriod +
                    ", isNewProduct=" + isNewProduct +
                    ", isInPromotion=" + isInPromotion +
                    ", promotionDescriptions=" + promotionDescriptions +
                    ", flyerImpactIndCurrentPeriod=" + flyerImpactIndCurrentPeriod +
                    ", isNewPrice=" + isNewPrice +
                    ", categoryLevel1DisplayName=" + categoryLevel1DisplayName +
                    ", categoryLevel2DisplayName=" + categoryLevel2DisplayName +
                    ", categoryLevel3DisplayName=" + categoryLevel3DisplayName +
                    ", categoryLevel1=" + categoryLevel1 +
                    ", categoryLevel2=" + categoryLevel2 +
                    ", categoryLevel3=" + categoryLevel3 +
                    ", rawSku=" + rawSku +
                    '}';
        }

        @Nonnull
        public PropertyBag validateNonnull() {
            final List<String> nullProperties = new ArrayList<String>();



            if (!nullProperties.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullProperties, ", "));
            }

            return this;
        }

        @Override
        @Nonnull
        public PropertyBagImpl newCopy() {
            // The copy has new attribute objects and a new promotion list, so changes to it do not
            // reach this bag.
            return new PropertyBagImpl(this);
        }

        /**
         * Returns null for a null list; otherwise builds a new ArrayList in the same order where
         * each non-null element is replaced by a PromotionDescriptionImpl built from it. An empty
         * list yields a new empty list. Example: [a, null, b] becomes [copy of a, null, copy of
         * b].
         */
        private List<PromotionDescription> deepCopyPromotionDescriptions(List<PromotionDescription> promotionDescriptions) {
            if (promotionDescriptions == null) { return null; }
            List<PromotionDescription> promotionDescriptionsCopy = new ArrayList<PromotionDescription>();
            for (PromotionDescription item : promotionDescriptions) {
                // A null element is kept as null rather than skipped, so positions and list length
                // match the source.
                promotionDescriptionsCopy.add(item != null ? new PromotionDescriptionImpl(item) : null);
            }
            return promotionDescriptionsCopy;
        }

        @Override
        public void copyFrom(@Nonnull PropertyBag other) {
            this.displayName = other.displayName();
            this.fullDisplayName = other.fullDisplayName();
            this.size = other.size();
            this.brandName = other.brandName();
            this.comparisonMeasure = other.comparisonMeasure();
            // A null attribute stays null; a present one is rebuilt as the implementation class,
            // whatever class other used.
            this.isWeighted = other.isWeighted() != null ? new BooleanAttributeImpl(other.isWeighted()) : null;
            this.productImageFile = other.productImageFile();
            this.madeIn = other.madeIn();
            this.isInFlyerCurrentPeriod = other.isInFlyerCurrentPeriod() != null ? new BooleanAttributeImpl(other.isInFlyerCurrentPeriod()) : null;
            this.isNewProduct = other.isNewProduct() != null ? new BooleanAttributeImpl(other.isNewProduct()) : null;
            this.isInPromotion = other.isInPromotion() != null ? new BooleanAttributeImpl(other.isInPromotion()) : null;
            // Goes through the deep copy so that the new bag shares neither the list nor its
            // elements with other.
            this.promotionDescriptions = deepCopyPromotionDescriptions(other.promotionDescriptions());
            this.flyerImpactIndCurrentPeriod = other.flyerImpactIndCurrentPeriod() != null ? new IntegerAttributeImpl(other.flyerImpactIndCurrentPeriod()) : null;
            this.isNewPrice = other.isNewPrice() != null ? new BooleanAttributeImpl(other.isNewPrice()) : null;
            this.categoryLevel1DisplayName = other.categoryLevel1DisplayName() != null ? new StringArrayAttributeImpl(other.categoryLevel1DisplayName()) : null;
            this.categoryLevel2DisplayName = other.categoryLevel2DisplayName() != null ? new StringArrayAttributeImpl(other.categoryLevel2DisplayName()) : null;
            this.categoryLevel3DisplayName = other.categoryLevel3DisplayName() != null ? new StringArrayAttributeImpl(other.categoryLevel3DisplayName()) : null;
            this.categoryLevel1 = other.categoryLevel1() != null ? new StringArrayAttributeImpl(other.categoryLevel1()) : null;
            this.categoryLevel2 = other.categoryLevel2() != null ? new StringArrayAttributeImpl(other.categoryLevel2()) : null;
            this.categoryLevel3 = other.categoryLevel3() != null ? new StringArrayAttributeImpl(other.categoryLevel3()) : null;
            this.rawSku = other.rawSku();
        }

        /**
         * Create a new builder instance.
         */
        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        /**
         * Create a new builder instance as a copy from the instance passed as parameter.
         *
         * @param other Instance on which the attributes will be copied from.
         */
        @Nonnull
        public static Builder builder(@Nonnull PropertyBag other) {
            // The builder starts from a deep copy, so other is never changed through it.
            return new Builder(other);
        }


        /**
         * Sets no field and returns the same instance, so build returns the object being filled.
         */
        public PropertyBagImpl applyDefaults() {
            return this;
        }



        /**
         * Wraps one PropertyBagImpl and fills it in place; as with the product builder, build
         * returns that same instance, so later builder calls still change it.
         */
        public static class Builder {
            private final PropertyBagImpl instance;

            public Builder() {
                this.instance = new PropertyBagImpl();
            }

            public Builder(@Nonnull PropertyBag other) {
                this.instance = new PropertyBagImpl(other);
            }

            public Builder displayName(String displayName) {
                this.instance.setDisplayName(displayName);
                return this;
            }

            public Builder fullDisplayName(String fullDisplayName) {
                this.instance.setFullDisplayName(fullDisplayName);
                return this;
            }

            public Builder size(String size) {
                this.instance.setSize(size);
                return this;
            }

            public Builder brandName(String brandName) {
                this.instance.setBrandName(brandName);
                return this;
            }

            public Builder comparisonMeasure(String comparisonMeasure) {
                this.instance.setComparisonMeasure(comparisonMeasure);
                return this;
            }

            public Builder isWeighted(BooleanAttribute isWeighted) {
                this.instance.setIsWeighted(isWeighted);
                return this;
            }

            public Builder productImageFile(String productImageFile) {
                this.instance.setProductImageFile(productImageFile);
                return this;
            }

            public Builder madeIn(String madeIn) {
                this.instance.setMadeIn(madeIn);
                return this;
            }

            public Builder isInFlyerCurrentPeriod(BooleanAttribute isInFlyerCurrentPeriod) {
                this.instance.setIsInFlyerCurrentPeriod(isInFlyerCurrentPeriod);
                return this;
            }

            public Builder isNewProduct(BooleanAttribute isNewProduct) {
                this.instance.setIsNewProduct(isNewProduct);
                return this;
            }

            public Builder isInPromotion(BooleanAttribute isInPromotion) {
                this.instance.setIsInPromotion(isInPromotion);
                return this;
            }

            /**
             * Replaces the whole list with the caller's reference; elements added earlier through
             * addPromotionDescriptionsElement are dropped.
             */
            public Builder promotionDescriptions(List<PromotionDescription> promotionDescriptions) {
                this.instance.setPromotionDescriptions(promotionDescriptions);
                return this;
            }

            /**
             * Appends one element by building a new list each time rather than adding to the
             * current one, so a list passed earlier to promotionDescriptions is never modified,
             * and a list that cannot be modified still works as the starting point. Example:
             * current [a], add b gives a new list [a, b] while the earlier list still holds only
             * [a].
             */
            public Builder addPromotionDescriptionsElement(@Nonnull PromotionDescription promotionDescriptionsElement) {
                List<PromotionDescription> promotionDescriptions = new ArrayList<PromotionDescription>();
                // A null current list counts as empty, so the first add on a fresh builder gives a
                // one-element list.
                if (this.instance.promotionDescriptions() != null) promotionDescriptions.addAll(this.instance.promotionDescriptions());
                promotionDescriptions.add(promotionDescriptionsElement);
                // Each call copies all existing elements, so adding n elements one at a time costs
                // time proportional to n squared.
                this.instance.setPromotionDescriptions(promotionDescriptions);
                return this;
            }

            public Builder flyerImpactIndCurrentPeriod(IntegerAttribute flyerImpactIndCurrentPeriod) {
                this.instance.setFlyerImpactIndCurrentPeriod(flyerImpactIndCurrentPeriod);
                return this;
            }

            public Builder isNewPrice(BooleanAttribute isNewPrice) {
                this.instance.setIsNewPrice(isNewPrice);
                return this;
            }

            public Builder categoryLevel1DisplayName(StringArrayAttribute categoryLevel1DisplayName) {
                this.instance.setCategoryLevel1DisplayName(categoryLevel1DisplayName);
                return this;
            }

            public Builder categoryLevel2DisplayName(StringArrayAttribute categoryLevel2DisplayName) {
                this.instance.setCategoryLevel2DisplayName(categoryLevel2DisplayName);
                return this;
            }

            public Builder categoryLevel3DisplayName(StringArrayAttribute categoryLevel3DisplayName) {
                this.instance.setCategoryLevel3DisplayName(categoryLevel3DisplayName);
                return this;
            }

            public Builder categoryLevel1(StringArrayAttribute categoryLevel1) {
                this.instance.setCategoryLevel1(categoryLevel1);
                return this;
            }

            public Builder categoryLevel2(StringArrayAttribute categoryLevel2) {
                this.instance.setCategoryLevel2(categoryLevel2);
                return this;
            }

            public Builder categoryLevel3(StringArrayAttribute categoryLevel3) {
                this.instance.setCategoryLevel3(categoryLevel3);
                return this;
            }

            public Builder rawSku(String rawSku) {
                this.instance.setRawSku(rawSku);
                return this;
            }


            @Nonnull
            public PropertyBagImpl build() {
                return this.instance.applyDefaults();
            }
        }
    }


    /**
     * Mutable set of nine price values held as primitive doubles; unlike in the other two classes
     * no field can be null, and a field never set reads as 0.0.
     */
    public static class PricesImpl implements Prices, SCRATCHMutableCopyable<Prices> {

        double comparaisonMeasure;



        double defaultPrice;



        double regular;



        double regularKilo;



        double regularPound;



        double sales;



        double salesKilo;



        double salesPound;



        double oldRegular;


        /**
         * Leaves all nine values at 0.0, so a built PricesImpl with nothing set is equal to any
         * other in that state.
         */
        public PricesImpl() {
        }

        /**
         * Copy constructor; prices must not be null because copyFrom reads its accessors at once.
         */
        public PricesImpl(Prices prices) {
            this();

            copyFrom(prices);
        }


        @Override
        public double comparaisonMeasure() {
            return this.comparaisonMeasure;
        }

        @Override
        public double defaultPrice() {
            return this.defaultPrice;
        }

        @Override
        public double regular() {
            return this.regular;
        }

        @Override
        public double regularKilo() {
            return this.regularKilo;
        }

        @Override
        public double regularPound() {
            return this.regularPound;
        }

        @Override
        public double sales() {
            return this.sales;
        }

        @Override
        public double salesKilo() {
            return this.salesKilo;
        }

        @Override
        public double salesPound() {
            return this.salesPound;
        }

        @Override
        public double oldRegular() {
            return this.oldRegular;
        }


        public void setComparaisonMeasure(double comparaisonMeasure) {
            this.comparaisonMeasure = comparaisonMeasure;
        }

        public void setDefaultPrice(double defaultPrice) {
            this.defaultPrice = defaultPrice;
        }

        public void setRegular(double regular) {
            this.regular = regular;
        }

        public void setRegularKilo(double regularKilo) {
            this.regularKilo = regularKilo;
        }

        public void setRegularPound(double regularPound) {
            this.regularPound = regularPound;
        }

        public void setSales(double sales) {
            this.sales = sales;
        }

        public void setSalesKilo(double salesKilo) {
            this.salesKilo = salesKilo;
        }

        public void setSalesPound(double salesPound) {
            this.salesPound = salesPound;
        }

        public void setOldRegular(double oldRegular) {
            this.oldRegular = oldRegular;
        }


        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }

            final Prices that = (Prices) other;
            // Double.compare is used instead of == so that NaN counts as equal to NaN and 0.0
            // counts as different from -0.0; hashCode follows the same rules, keeping the two
            // consistent.
            if (Double.compare(comparaisonMeasure(), that.comparaisonMeasure()) != 0) {
                return false;
            }
            if (Double.compare(defaultPrice(), that.defaultPrice()) != 0) {
                return false;
            }
            if (Double.compare(regular(), that.regular()) != 0) {
                return false;
            }
            if (Double.compare(regularKilo(), that.regularKilo()) != 0) {
                return false;
            }
            if (Double.compare(regularPound(), that.regularPound()) != 0) {
                return false;
            }
            if (Double.compare(sales(), that.sales()) != 0) {
                return false;
            }
            if (Double.compare(salesKilo(), that.salesKilo()) != 0) {
                return false;
            }
            if (Double.compare(salesPound(), that.salesPound()) != 0) {
                return false;
            }
            if (Double.compare(oldRegular(), that.oldRegular()) != 0) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Each value is turned into its 64-bit pattern by doubleToLongBits and folded to an
            // int by XOR of the high and low halves, the same scheme as Double.hashCode. Example:
            // 1.0 has bits 0x3FF0000000000000 and folds to 1072693248, while 0.0 folds to 0, so a
            // PricesImpl with all values at 0.0 hashes to 0.
            long temp;
            int result;

            temp = Double.doubleToLongBits(comparaisonMeasure());
            // The first value starts the result directly; each later value is added after
            // multiplying the running result by 31.
            result = (int) (temp ^ (temp >>> 32));

            temp = Double.doubleToLongBits(defaultPrice());
            result = 31 * result + (int) (temp ^ (temp >>> 32));

            temp = Double.doubleToLongBits(regular());
            result = 31 * result + (int) (temp ^ (temp >>> 32));

            temp = Double.doubleToLongBits(regularKilo());
            result = 31 * result + (int) (temp ^ (temp >>> 32));

            temp = Double.doubleToLongBits(regularPound());
            result = 31 * result + (int) (temp ^ (temp >>> 32));

            temp = Double.doubleToLongBits(sales());
            result = 31 * result + (int) (temp ^ (temp >>> 32));

            temp = Double.doubleToLongBits(salesKilo());
            result = 31 * result + (int) (temp ^ (temp >>> 32));

            temp = Double.doubleToLongBits(salesPound());
            result = 31 * result + (int) (temp ^ (temp >>> 32));

            temp = Double.doubleToLongBits(oldRegular());
            result = 31 * result + (int) (temp ^ (temp >>> 32));

            return result;
        }

        @Override
        public String toString() {
            // Reads fields directly; doubles print in Java's default form, for example 0.0 for an
            // unset value.
            return "Prices{" +
                    "comparaisonMeasure=" + comparaisonMeasure +
                    ", defaultPrice=" + defaultPrice +
                    ", regular=" + regular +
                    ", regularKilo=" + regularKilo +
                    ", regularPound=" + regularPound +
                    ", sales=" + sales +
                    ", salesKilo=" + salesKilo +
                    ", salesPound=" + salesPound +
                    ", oldRegular=" + oldRegular +
                    '}';
        }

        @Nonnull
        public Prices validateNonnull() {
            final List<String> nullProperties = new ArrayList<String>();



            if (!nullProperties.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullProperties, ", "));
            }

            return this;
        }

        @Override
        @Nonnull
        public PricesImpl newCopy() {
            // Since every field is a primitive, the copy is fully independent of this object.
            return new PricesImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull Prices other) {
            this.comparaisonMeasure = other.comparaisonMeasure();
            this.defaultPrice = other.defaultPrice();
            this.regular = other.regular();
            this.regularKilo = other.regularKilo();
            this.regularPound = other.regularPound();
            this.sales = other.sales();
            this.salesKilo = other.salesKilo();
            this.salesPound = other.salesPound();
            this.oldRegular = other.oldRegular();
        }

        /**
         * Create a new builder instance.
         */
        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        /**
         * Create a new builder instance as a copy from the instance passed as parameter.
         *
         * @param other Instance on which the attributes will be copied from.
         */
        @Nonnull
        public static Builder builder(@Nonnull Prices other) {
            // The builder starts from a copy, so other is never changed through it.
            return new Builder(other);
        }


        /**
         * Sets no field and returns the same instance, so build returns the object being filled.
         */
        public PricesImpl applyDefaults() {
            return this;
        }



        /**
         * Wraps one PricesImpl and fills it in place; build returns that same instance, so later
         * builder calls still change it.
         */
        public static class Builder {
            private final PricesImpl instance;

            public Builder() {
                this.instance = new PricesImpl();
            }

            public Builder(@Nonnull Prices other) {
                this.instance = new PricesImpl(other);
            }

            /**
             * Each method stores one double on the wrapped instance and returns this builder for
             * chaining; any double, including NaN or a negative value, is accepted as is.
             */
            public Builder comparaisonMeasure(double comparaisonMeasure) {
                this.instance.setComparaisonMeasure(comparaisonMeasure);
                return this;
            }

            public Builder defaultPrice(double defaultPrice) {
                this.instance.setDefaultPrice(defaultPrice);
                return this;
            }

            public Builder regular(double regular) {
                this.instance.setRegular(regular);
                return this;
            }

            public Builder regularKilo(double regularKilo) {
                this.instance.setRegularKilo(regularKilo);
                return this;
            }

            public Builder regularPound(double regularPound) {
                this.instance.setRegularPound(regularPound);
                return this;
            }

            public Builder sales(double sales) {
                this.instance.setSales(sales);
                return this;
            }

            public Builder salesKilo(double salesKilo) {
                this.instance.setSalesKilo(salesKilo);
                return this;
            }

            public Builder salesPound(double salesPound) {
                this.instance.setSalesPound(salesPound);
                return this;
            }

            public Builder oldRegular(double oldRegular) {
                this.instance.setOldRegular(oldRegular);
                return this;
            }


            @Nonnull
            public PricesImpl build() {
                return this.instance.applyDefaults();
            }
        }
    }
}
