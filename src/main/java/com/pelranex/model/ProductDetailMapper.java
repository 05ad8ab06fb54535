/*
 * Converts product details between JSON nodes and ProductDetail models in both directions,
 * including the nested property bag. Parsing goes through toObject, which fills a
 * ProductDetailImpl field by field, hands nested objects and arrays to other mappers, and calls
 * applyDefaults last. Serializing goes through fromObject, which writes the same JSON keys back,
 * so a parsed product serializes under the keys it was read from. Any key these methods do not
 * read is dropped. The HTTP entry points, mapObject and objectToString, only delegate to these
 * static helpers, and ListMapper reuses them for arrays of products.
 */
package com.pelranex.model;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The framework calls mapObject and objectToString. Both forward to the static helpers, so other
 * mappers can convert a ProductDetail that sits inside a larger document without creating an
 * instance of this class.
 */
public class ProductDetailMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ProductDetail> {
    @Override
    public com.pelranex.model.ProductDetail mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }
    @Override
    public String objectToString(com.pelranex.model.ProductDetail model) {
        return fromObject(model).toString();
    }
    /**
     * A null node returns null rather than an empty product, so an absent nested object stays null
     * in the parent model. Each setter runs before applyDefaults, so the defaults see every value
     * that was parsed.
     */
    public static com.pelranex.model.ProductDetail toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        ProductDetailImpl productDetail = new ProductDetailImpl();
        
        productDetail.setId(jsonNode.getNullableString("id"));
        
        productDetail.setPropertyBag(ProductDetailMapper.PropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
        
        // The JSON key "listPrice" fills the model's price property, and fromObject writes it back
        // under the same key.
        productDetail.setPrice(jsonNode.getDouble("listPrice"));
        
        productDetail.setPrimaryParentCategoryId(jsonNode.getNullableString("primaryParentCategoryId"));
        
        productDetail.setDisplayName(LocalizableStringMapper.toObject(jsonNode.getJsonNode("displayName")));
        
        productDetail.setActive(jsonNode.getBoolean("active"));
        
        productDetail.setPrices(com.pelranex.model.ProductPriceEntryMapper.toList(jsonNode.getJsonArray("prices")));
        productDetail.applyDefaults();
        return productDetail;
    }
    /**
     * A null array gives null, not an empty list, and an empty array gives an empty list. The
     * items keep their index order, and the list is read-only, so calling add on it throws
     * UnsupportedOperationException.
     */
    public static List<com.pelranex.model.ProductDetail> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<com.pelranex.model.ProductDetail> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }
    /**
     * Creates an empty mutable node from the configured JSON factory and fills it with the
     * two-argument overload.
     */
    public static SCRATCHJsonNode fromObject(ProductDetail model) {
        return fromObject(model, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }
    /**
     * Writes into the caller's node and returns that same node, so a caller can fill a node it
     * already holds. The node is validated before the model is checked for null, so a null target
     * is rejected even when the model is null.
     */
    public static SCRATCHJsonNode fromObject(ProductDetail model, SCRATCHMutableJsonNode jsonNode) {
        Validate.notNull(jsonNode);
        if (model == null) {
            return null;
        }
        jsonNode.setString("id", model.id());
        
        jsonNode.setJsonNode("propertyBag", PropertyBagMapper.fromObject(model.propertyBag()));
        
        // Written under "listPrice" to match toObject, so a product survives a parse-and-serialize
        // round trip.
        jsonNode.setDouble("listPrice", model.price());
        
        jsonNode.setString("primaryParentCategoryId", model.primaryParentCategoryId());
        
        jsonNode.setJsonNode("displayName", LocalizableStringMapper.fromObject(model.displayName()));
        
        jsonNode.setBoolean("active", model.active());
        
        jsonNode.setJsonArray("prices", com.pelranex.model.ProductPriceEntryMapper.fromList(model.prices()));
        return jsonNode;
    }
    /**
     * A null list gives null. Each product is serialized into its own fresh node and added in list
     * order.
     */
    public static SCRATCHJsonArray fromList(List<ProductDetail> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (com.pelranex.model.ProductDetail product : list) {
            jsonArray.addNode(fromObject(product));
        }
        return jsonArray;
    }
    /**
     * Applies the same read, default and write pattern to the nested property bag. It reads and
     * writes 15 keys, all capitalized except "flyerImpactIndCurrentPeriod". Text-like values go
     * through LocalizedStringAttributeMapper, flags through BooleanAttributeMapper and the one
     * numeric indicator through IntegerAttributeMapper.
     */
    public static class PropertyBagMapper {
        public static com.pelranex.model.ProductDetail.PropertyBag toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }
            ProductDetailImpl.PropertyBagImpl propertyBag = new ProductDetailImpl.PropertyBagImpl();
            
            propertyBag.setSize(LocalizedStringAttributeMapper.toObject(jsonNode.getJsonNode("Size")));
            
            propertyBag.setShortDescription(LocalizedStringAttributeMapper.toObject(jsonNode.getJsonNode("ShortDescription")));
            
            propertyBag.setProductImageFile(jsonNode.getNullableString("ProductImageFile"));
            
            propertyBag.setBrandName(LocalizedStringAttributeMapper.toObject(jsonNode.getJsonNode("BrandName")));
            
            propertyBag.setComparisonMeasure(LocalizedStringAttributeMapper.toObject(jsonNode.getJsonNode("ComparisonMeasure")));
            
            propertyBag.setMadeIn(jsonNode.getNullableString("MadeIn"));
            
            propertyBag.setIsInFlyerCurrentPeriod(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsInFlyerCurrentPeriod")));
            
            propertyBag.setIsNewProduct(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsNewProduct")));
            
            propertyBag.setIsWeightedProduct(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsWeightedProduct")));
            
            // The JSON key "IsInPromotionCurrentPeriod" fills the model's isInPromotion property,
            // and the writer uses the same key.
            propertyBag.setIsInPromotion(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsInPromotionCurrentPeriod")));
            
            propertyBag.setFlyerImpactIndCurrentPeriod(IntegerAttributeMapper.toObject(jsonNode.getJsonNode("flyerImpactIndCurrentPeriod")));
            
            propertyBag.setIsNewPrice(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsNewPrice")));
            
            propertyBag.setAvailableOnline(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("AvailableOnline")));
            
            propertyBag.setAdditionalInformation(LocalizedStringAttributeMapper.toObject(jsonNode.getJsonNode("AdditionalInformation")));
            
            propertyBag.setRawSku(jsonNode.getNullableString("RawSKU"));
            // Called only after all 15 setters so that the defaults apply to a fully parsed bag.
            propertyBag.applyDefaults();
            return propertyBag;
        }
        public static List<com.pelranex.model.ProductDetail.PropertyBag> toList(SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }
            List<com.pelranex.model.ProductDetail.PropertyBag> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }
        public static SCRATCHJsonNode fromObject(com.pelranex.model.ProductDetail.PropertyBag model) {
            return fromObject(model, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }
        /**
         * The same contract as the outer fromObject: the target node is required, a null bag
         * returns null, and the filled node that was passed in is returned.
         */
        public static SCRATCHJsonNode fromObject(com.pelranex.model.ProductDetail.PropertyBag model, SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (model == null) {
                return null;
            }
            jsonNode.setJsonNode("Size", LocalizedStringAttributeMapper.fromObject(model.size()));
            
            jsonNode.setJsonNode("ShortDescription", LocalizedStringAttributeMapper.fromObject(model.shortDescription()));
            
            jsonNode.setString("ProductImageFile", model.productImageFile());
            
            jsonNode.setJsonNode("BrandName", LocalizedStringAttributeMapper.fromObject(model.brandName()));
            
            jsonNode.setJsonNode("ComparisonMeasure", LocalizedStringAttributeMapper.fromObject(model.comparisonMeasure()));
            
            jsonNode.setString("MadeIn", model.madeIn());
            
            jsonNode.setJsonNode("IsInFlyerCurrentPeriod", BooleanAttributeMapper.fromObject(model.isInFlyerCurrentPeriod()));
            
            jsonNode.setJsonNode("IsNewProduct", BooleanAttributeMapper.fromObject(model.isNewProduct()));
            
            jsonNode.setJsonNode("IsWeightedProduct", BooleanAttributeMapper.fromObject(model.isWeightedProduct()));
            
            // The model property isInPromotion is written back under the longer key that toObject
            // reads.
            jsonNode.setJsonNode("IsInPromotionCurrentPeriod", BooleanAttributeMapper.fromObject(model.isInPromotion()));
            
            jsonNode.setJsonNode("flyerImpactIndCurrentPeriod", IntegerAttributeMapper.fromObject(model.flyerImpactIndCurrentPeriod()));
            
            jsonNode.setJsonNode("IsNewPrice", BooleanAttributeMapper.fromObject(model.isNewPrice()));
            
            jsonNode.setJsonNode("AvailableOnline", BooleanAttributeMapper.fromObject(model.availableOnline()));
            
            jsonNode.setJsonNode("AdditionalInformation", LocalizedStringAttributeMapper.fromObject(model.additionalInformation()));
            
            jsonNode.setString("RawSKU", model.rawSku());
            return jsonNode;
        }
        public static SCRATCHJsonArray fromList(List<ProductDetail.PropertyBag> list) {
            if (list == null) {
                return null;
            }
            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (com.pelranex.model.ProductDetail.PropertyBag propertyBag : list) {
                jsonArray.addNode(fromObject(propertyBag));
            }
            return jsonArray;
        }
    }
    /**
     * Treats the response root as an array and converts it through the outer static toList and
     * fromList, so every element follows the single-product rules.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<com.pelranex.model.ProductDetail>> {
        @Override
        public List<com.pelranex.model.ProductDetail> mapObject(SCRATCHJsonRootNode rootNode) {
            return ProductDetailMapper.toList(rootNode.getArray());
        }
        @Override
        public String objectToString(List<com.pelranex.model.ProductDetail> list) {
            return ProductDetailMapper.fromList(list).toString();
        }
    }
}
