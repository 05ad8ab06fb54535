/*
 * Describes the properties of ProductDetailImpl and its nested PropertyBagImpl for the model
 * framework. Each property is a static SCRATCHModelProperty built from the property name, that
 * name again, its setter name and its value type. The propertyFields lists gather these properties
 * and go to SCRATCHBaseModelMeta through the constructors, together with the tracking and
 * validation flags. These names follow the model's properties, not the JSON keys, so price here is
 * "listPrice" in the mapper.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One instance is built per ProductDetailImpl, and the constructor's flags choose whether tracking
 * and validation on set are enabled for that model.
 */
public class ProductDetailMeta extends SCRATCHBaseModelMeta<ProductDetailImpl> {
    /**
     * The arguments are the property name, the same name again, the setter name and the value
     * type.
     */
    public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>("id", "id", "setId", String.class);
    public static final SCRATCHModelProperty<ProductDetail.PropertyBag> propertyBag = new SCRATCHModelProperty<ProductDetail.PropertyBag>("propertyBag", "propertyBag", "setPropertyBag", ProductDetail.PropertyBag.class);
    /**
     * This property is named "price" after the model property, while ProductDetailMapper reads and
     * writes the JSON key "listPrice".
     */
    public static final SCRATCHModelProperty<Double> price = new SCRATCHModelProperty<Double>("price", "price", "setPrice", Double.class);
    public static final SCRATCHModelProperty<String> primaryParentCategoryId = new SCRATCHModelProperty<String>("primaryParentCategoryId", "primaryParentCategoryId", "setPrimaryParentCategoryId", String.class);
    public static final SCRATCHModelProperty<LocalizableString> displayName = new SCRATCHModelProperty<LocalizableString>("displayName", "displayName", "setDisplayName", LocalizableString.class);
    public static final SCRATCHModelProperty<Boolean> active = new SCRATCHModelProperty<Boolean>("active", "active", "setActive", Boolean.class);
    /**
     * Takes the raw List.class because a Java class literal cannot carry a type argument, so this
     * class object does not record the element type ProductPriceEntry.
     */
    public static final SCRATCHModelProperty<List<com.pelranex.model.ProductPriceEntry>> prices = new SCRATCHModelProperty<List<com.pelranex.model.ProductPriceEntry>>("prices", "prices", "setPrices", List.class);
    /**
     * Holds all seven properties in declaration order and cannot be modified. A property is passed
     * to the base meta only if it appears in this list, so a new property must be added here as
     * well as declared above.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(id, propertyBag, price, primaryParentCategoryId, displayName, active, prices));
    /**
     * Passes the shared static propertyFields list, so every instance describes the same set of
     * properties.
     */
    public ProductDetailMeta(com.pelranex.model.ProductDetailImpl model, boolean trackingEnabled, boolean validationOnSetEnabled) {
        super(model, trackingEnabled, validationOnSetEnabled, propertyFields);
    }
    /**
     * The same pattern for the nested property bag, with 15 properties matching the 15 keys that
     * PropertyBagMapper handles.
     */
    public static class PropertyBagMeta extends SCRATCHBaseModelMeta<ProductDetailImpl.PropertyBagImpl> {
        public static final SCRATCHModelProperty<LocalizedStringAttribute> size = new SCRATCHModelProperty<LocalizedStringAttribute>("size", "size", "setSize", LocalizedStringAttribute.class);
        public static final SCRATCHModelProperty<LocalizedStringAttribute> shortDescription = new SCRATCHModelProperty<LocalizedStringAttribute>("shortDescription", "shortDescription", "setShortDescription", LocalizedStringAttribute.class);
        public static final SCRATCHModelProperty<String> productImageFile = new SCRATCHModelProperty<String>("productImageFile", "productImageFile", "setProductImageFile", String.class);
        public static final SCRATCHModelProperty<LocalizedStringAttribute> brandName = new SCRATCHModelProperty<LocalizedStringAttribute>("brandName", "brandName", "setBrandName", LocalizedStringAttribute.class);
        public static final SCRATCHModelProperty<LocalizedStringAttribute> comparisonMeasure = new SCRATCHModelProperty<LocalizedStringAttribute>("comparisonMeasure", "comparisonMeasure", "setComparisonMeasure", LocalizedStringAttribute.class);
        public static final SCRATCHModelProperty<String> madeIn = new SCRATCHModelProperty<String>("madeIn", "madeIn", "setMadeIn", String.class);
        public static final SCRATCHModelProperty<BooleanAttribute> isInFlyerCurrentPeriod = new SCRATCHModelProperty<BooleanAttribute>("isInFlyerCurrentPeriod", "isInFlyerCurrentPeriod", "setIsInFlyerCurrentPeriod", BooleanAttribute.class);
        public static final SCRATCHModelProperty<BooleanAttribute> isNewProduct = new SCRATCHModelProperty<BooleanAttribute>("isNewProduct", "isNewProduct", "setIsNewProduct", BooleanAttribute.class);
        public static final SCRATCHModelProperty<BooleanAttribute> isWeightedProduct = new SCRATCHModelProperty<BooleanAttribute>("isWeightedProduct", "isWeightedProduct", "setIsWeightedProduct", BooleanAttribute.class);
        /**
         * The model name is isInPromotion, while its JSON key in PropertyBagMapper is
         * "IsInPromotionCurrentPeriod".
         */
        public static final SCRATCHModelProperty<BooleanAttribute> isInPromotion = new SCRATCHModelProperty<BooleanAttribute>("isInPromotion", "isInPromotion", "setIsInPromotion", BooleanAttribute.class);
        public static final SCRATCHModelProperty<IntegerAttribute> flyerImpactIndCurrentPeriod = new SCRATCHModelProperty<IntegerAttribute>("flyerImpactIndCurrentPeriod", "flyerImpactIndCurrentPeriod", "setFlyerImpactIndCurrentPeriod", IntegerAttribute.class);
        public static final SCRATCHModelProperty<BooleanAttribute> isNewPrice = new SCRATCHModelProperty<BooleanAttribute>("isNewPrice", "isNewPrice", "setIsNewPrice", BooleanAttribute.class);
        public static final SCRATCHModelProperty<BooleanAttribute> availableOnline = new SCRATCHModelProperty<BooleanAttribute>("availableOnline", "availableOnline", "setAvailableOnline", BooleanAttribute.class);
        public static final SCRATCHModelProperty<LocalizedStringAttribute> additionalInformation = new SCRATCHModelProperty<LocalizedStringAttribute>("additionalInformation", "additionalInformation", "setAdditionalInformation", LocalizedStringAttribute.class);
        /**
         * The model name is rawSku, while the mapper uses the JSON key "RawSKU".
         */
        public static final SCRATCHModelProperty<String> rawSku = new SCRATCHModelProperty<String>("rawSku", "rawSku", "setRawSku", String.class);
        /**
         * Lists all 15 bag properties in declaration order. A property left out of this list is
         * not passed to the base meta.
         */
        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(size, shortDescription, productImageFile, brandName, comparisonMeasure, madeIn, isInFlyerCurrentPeriod, isNewProduct, isWeightedProduct, isInPromotion, flyerImpactIndCurrentPeriod, isNewPrice, availableOnline, additionalInformation, rawSku));
        /**
         * Like the outer constructor, it passes the bag's static propertyFields together with the
         * per-instance tracking and validation flags.
         */
        public PropertyBagMeta(com.pelranex.model.ProductDetailImpl.PropertyBagImpl model, boolean trackingEnabled, boolean validationOnSetEnabled) {
            super(model, trackingEnabled, validationOnSetEnabled, propertyFields);
        }
    }
}
