/*
 * Declares property descriptors for the product model and its two nested parts, each pairing a
 * property name with getter and setter names and a value type. Each meta class gathers its
 * descriptors in a fixed unmodifiable propertyFields list and passes that list, the model instance
 * and the listenable and readonly flags to SCRATCHBaseModelMeta. Names here are the Java model
 * names, not the JSON keys used by ProductMapper, so defaultPrice and isWeighted appear under
 * those names.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class ProductMeta extends SCRATCHBaseModelMeta<ProductImpl> {
    /**
     * Arguments are property name, getter name, setter name and value type; accessor names are
     * plain strings, so renaming a ProductImpl method is not caught by the compiler here.
     */
    public static final SCRATCHModelProperty<String> productId = new SCRATCHModelProperty<>("productId", "productId", "setProductId", String.class);
    public static final SCRATCHModelProperty<String> sku = new SCRATCHModelProperty<>("sku", "sku", "setSku", String.class);
    public static final SCRATCHModelProperty<Product.PropertyBag> propertyBag = new SCRATCHModelProperty<>("propertyBag", "propertyBag", "setPropertyBag", Product.PropertyBag.class);
    public static final SCRATCHModelProperty<Product.Prices> allPrices = new SCRATCHModelProperty<>("allPrices", "allPrices", "setAllPrices", Product.Prices.class);

    /**
     * Must stay below the descriptor fields: static initializers run in declaration order, so a
     * list declared earlier would capture nulls. The same holds for the other two propertyFields
     * lists.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            productId,
            sku,
            propertyBag,
            allPrices
    ));

    /**
     * Binds one ProductImpl to the shared descriptor list; the listenable and readonly flags pass
     * through unchanged to the base class.
     */
    public ProductMeta(final ProductImpl instance,
                       final boolean listenable,
                       final boolean readonly) {
        super(instance, listenable, readonly, propertyFields);
    }

    /**
     * Descriptors for PropertyBagImpl, twenty-one in all, listed again in propertyFields in the
     * same order as in PropertyBagMapper.
     */
    public static class PropertyBagMeta extends SCRATCHBaseModelMeta<ProductImpl.PropertyBagImpl> {
        public static final SCRATCHModelProperty<String> displayName = new SCRATCHModelProperty<>("displayName", "displayName", "setDisplayName", String.class);
        public static final SCRATCHModelProperty<String> fullDisplayName = new SCRATCHModelProperty<>("fullDisplayName", "fullDisplayName", "setFullDisplayName", String.class);
        public static final SCRATCHModelProperty<String> size = new SCRATCHModelProperty<>("size", "size", "setSize", String.class);
        public static final SCRATCHModelProperty<String> brandName = new SCRATCHModelProperty<>("brandName", "brandName", "setBrandName", String.class);
        public static final SCRATCHModelProperty<String> comparisonMeasure = new SCRATCHModelProperty<>("comparisonMeasure", "comparisonMeasure", "setComparisonMeasure", String.class);
        public static final SCRATCHModelProperty<BooleanAttribute> isWeighted = new SCRATCHModelProperty<>("isWeighted", "isWeighted", "setIsWeighted", BooleanAttribute.class);
        public static final SCRATCHModelProperty<String> productImageFile = new SCRATCHModelProperty<>("productImageFile", "productImageFile", "setProductImageFile", String.class);
        public static final SCRATCHModelProperty<String> madeIn = new SCRATCHModelProperty<>("madeIn", "madeIn", "setMadeIn", String.class);
        public static final SCRATCHModelProperty<BooleanAttribute> isInFlyerCurrentPeriod = new SCRATCHModelProperty<>("isInFlyerCurrentPeriod", "isInFlyerCurrentPeriod", "setIsInFlyerCurrentPeriod", BooleanAttribute.class);
        public static final SCRATCHModelProperty<BooleanAttribute> isNewProduct = new SCRATCHModelProperty<>("isNewProduct", "isNewProduct", "setIsNewProduct", BooleanAttribute.class);
        public static final SCRATCHModelProperty<BooleanAttribute> isInPromotion = new SCRATCHModelProperty<>("isInPromotion", "isInPromotion", "setIsInPromotion", BooleanAttribute.class);
        /**
         * A generic type has no class literal of its own, so the raw List class is passed and the
         * descriptor does not record the PromotionDescription element type.
         */
        public static final SCRATCHModelProperty<List<PromotionDescription>> promotionDescriptions = new SCRATCHModelProperty<>("promotionDescriptions", "promotionDescriptions", "setPromotionDescriptions", List.class);
        public static final SCRATCHModelProperty<IntegerAttribute> flyerImpactIndCurrentPeriod = new SCRATCHModelProperty<>("flyerImpactIndCurrentPeriod", "flyerImpactIndCurrentPeriod", "setFlyerImpactIndCurrentPeriod", IntegerAttribute.class);
        public static final SCRATCHModelProperty<BooleanAttribute> isNewPrice = new SCRATCHModelProperty<>("isNewPrice", "isNewPrice", "setIsNewPrice", BooleanAttribute.class);
        public static final SCRATCHModelProperty<StringArrayAttribute> categoryLevel1DisplayName = new SCRATCHModelProperty<>("categoryLevel1DisplayName", "categoryLevel1DisplayName", "setCategoryLevel1DisplayName", StringArrayAttribute.class);
        public static final SCRATCHModelProperty<StringArrayAttribute> categoryLevel2DisplayName = new SCRATCHModelProperty<>("categoryLevel2DisplayName", "categoryLevel2DisplayName", "setCategoryLevel2DisplayName", StringArrayAttribute.class);
        public static final SCRATCHModelProperty<StringArrayAttribute> categoryLevel3DisplayName = new SCRATCHModelProperty<>("categoryLevel3DisplayName", "categoryLevel3DisplayName", "setCategoryLevel3DisplayName", StringArrayAttribute.class);
        public static final SCRATCHModelProperty<StringArrayAttribute> categoryLevel1 = new SCRATCHModelProperty<>("categoryLevel1", "categoryLevel1", "setCategoryLevel1", StringArrayAttribute.class);
        public static final SCRATCHModelProperty<StringArrayAttribute> categoryLevel2 = new SCRATCHModelProperty<>("categoryLevel2", "categoryLevel2", "setCategoryLevel2", StringArrayAttribute.class);
        public static final SCRATCHModelProperty<StringArrayAttribute> categoryLevel3 = new SCRATCHModelProperty<>("categoryLevel3", "categoryLevel3", "setCategoryLevel3", StringArrayAttribute.class);
        public static final SCRATCHModelProperty<String> rawSku = new SCRATCHModelProperty<>("rawSku", "rawSku", "setRawSku", String.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
                displayName,
                fullDisplayName,
                size,
                brandName,
                comparisonMeasure,
                isWeighted,
                productImageFile,
                madeIn,
                isInFlyerCurrentPeriod,
                isNewProduct,
                isInPromotion,
                promotionDescriptions,
                flyerImpactIndCurrentPeriod,
                isNewPrice,
                categoryLevel1DisplayName,
                categoryLevel2DisplayName,
                categoryLevel3DisplayName,
                categoryLevel1,
                categoryLevel2,
                categoryLevel3,
                rawSku
        ));

        /**
         * Binds one PropertyBagImpl to the bag descriptor list, passing the flags through.
         */
        public PropertyBagMeta(final ProductImpl.PropertyBagImpl instance,
                               final boolean listenable,
                               final boolean readonly) {
            super(instance, listenable, readonly, propertyFields);
        }
    }

    /**
     * Descriptors for PricesImpl; all nine use the boxed Double type.
     */
    public static class PricesMeta extends SCRATCHBaseModelMeta<ProductImpl.PricesImpl> {
        /**
         * Spelled comparaisonMeasure here, distinct from the bag's comparisonMeasure, to match the
         * accessor names setComparaisonMeasure and comparaisonMeasure.
         */
        public static final SCRATCHModelProperty<Double> comparaisonMeasure = new SCRATCHModelProperty<>("comparaisonMeasure", "comparaisonMeasure", "setComparaisonMeasure", Double.class);
        public static final SCRATCHModelProperty<Double> defaultPrice = new SCRATCHModelProperty<>("defaultPrice", "defaultPrice", "setDefaultPrice", Double.class);
        public static final SCRATCHModelProperty<Double> regular = new SCRATCHModelProperty<>("regular", "regular", "setRegular", Double.class);
        public static final SCRATCHModelProperty<Double> regularKilo = new SCRATCHModelProperty<>("regularKilo", "regularKilo", "setRegularKilo", Double.class);
        public static final SCRATCHModelProperty<Double> regularPound = new SCRATCHModelProperty<>("regularPound", "regularPound", "setRegularPound", Double.class);
        public static final SCRATCHModelProperty<Double> sales = new SCRATCHModelProperty<>("sales", "sales", "setSales", Double.class);
        public static final SCRATCHModelProperty<Double> salesKilo = new SCRATCHModelProperty<>("salesKilo", "salesKilo", "setSalesKilo", Double.class);
        public static final SCRATCHModelProperty<Double> salesPound = new SCRATCHModelProperty<>("salesPound", "salesPound", "setSalesPound", Double.class);
        public static final SCRATCHModelProperty<Double> oldRegular = new SCRATCHModelProperty<>("oldRegular", "oldRegular", "setOldRegular", Double.class);


        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
                comparaisonMeasure,
                defaultPrice,
                regular,
                regularKilo,
                regularPound,
                sales,
                salesKilo,
                salesPound,
                oldRegular
        ));

        /**
         * Binds one PricesImpl to the price descriptor list, passing the flags through.
         */
        public PricesMeta(final ProductImpl.PricesImpl instance,
                          final boolean listenable,
                          final boolean readonly) {
            super(instance, listenable, readonly, propertyFields);
        }
    }
}
