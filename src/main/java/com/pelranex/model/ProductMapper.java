/*
 * Converts Product values to and from the SCRATCH JSON tree in both directions, with nested
 * mappers for the property bag and the prices block. Reading starts at mapObject and goes through
 * toObject, which builds a ProductImpl field by field and hands the nested propertyBag and
 * allPrices nodes to PropertyBagMapper and PricesMapper. Writing starts at objectToString and goes
 * through fromObject, which fills a mutable node with the same keys. ListMapper does the same for
 * a top-level JSON array through toList and fromList. Each read and write pair must use identical
 * key strings, or a value written by one side is not found by the other.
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
import com.pelranex.model.serializer.PromotionDescriptionDeserializer;
import com.pelranex.model.serializer.PromotionDescriptionSerializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class ProductMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Product> {

    /**
     * Reads the root as a JSON object and delegates to toObject, so if getObject yields null the
     * result is a null Product.
     */
    @Override
    public Product mapObject(final SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    /**
     * Serializes through fromObject into a fresh node from the configured factory and renders it
     * with that node's toString.
     */
    @Override
    public String objectToString(final Product object) {
        return fromObject(object).toString();
    }

    /**
     * Builds a ProductImpl from one JSON object, and a null node gives null rather than an empty
     * product. Nested blocks go to the nested mappers, which also return null for a null node, so
     * if getJsonNode yields null for a block, that property is set to null.
     */
    public static Product toObject(final SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        final ProductImpl product = new ProductImpl();

        product.setProductId(jsonNode.getNullableString("productId"));
        product.setSku(jsonNode.getNullableString("sku"));
        product.setPropertyBag(PropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
        product.setAllPrices(PricesMapper.toObject(jsonNode.getJsonNode("allPrices")));

        // Runs only after every setter, so applyDefaults sees all parsed values; moved earlier,
        // the setters that follow would overwrite anything it sets.
        product.applyDefaults();
        return product;
    }

    /**
     * Maps each element by index through toObject and wraps the result as unmodifiable, so callers
     * cannot add or remove entries. A null array gives null and an empty array gives an empty
     * list. An element for which getNode yields null becomes a null entry, since toObject returns
     * null for it.
     */
    public static List<Product> toList(final SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        final List<Product> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Convenience overload that writes into a new mutable node taken from the configured JSON
     * factory.
     */
    public static SCRATCHJsonNode fromObject(final Product object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Writes the four product fields into outJsonNode and returns that same node, so a caller can
     * supply a node it already holds. The output node is validated before object is checked, so it
     * must be non-null even when object is null; in that case null is returned and the node gets
     * no writes.
     */
    public static SCRATCHJsonNode fromObject(final Product object, final SCRATCHMutableJsonNode outJsonNode) {
        Validate.notNull(outJsonNode);
        if (object == null) {
            return null;
        }

        outJsonNode.setString("productId", object.productId());
        outJsonNode.setString("sku", object.sku());
        // Nested values are serialized into their own new nodes and attached under the same keys
        // that toObject reads.
        outJsonNode.setJsonNode("propertyBag", PropertyBagMapper.fromObject(object.propertyBag()));
        outJsonNode.setJsonNode("allPrices", PricesMapper.fromObject(object.allPrices()));

        return outJsonNode;
    }

    /**
     * Serializes elements in list order into a new array; a null list gives null and an empty list
     * an empty array. A null element reaches addNode as the null that fromObject returns for it.
     */
    public static SCRATCHJsonArray fromList(final List<Product> list) {
        if (list == null) {
            return null;
        }
        final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (final Product object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Mapper for payloads whose root is a JSON array of products, reusing the outer class's toList
     * and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Product>> {
        @Override
        public List<Product> mapObject(final SCRATCHJsonRootNode rootNode) {
            return toList(rootNode.getArray());
        }

        @Override
        public String objectToString(final List<Product> list) {
            return fromList(list).toString();
        }
    }

    /**
     * Maps the product's property bag. Most keys are capitalized and several differ from the model
     * names: IsWeightedProduct fills isWeighted, IsInPromotionCurrentPeriod fills isInPromotion
     * and RawSKU fills rawSku. A key changed in toObject must also change in fromObject, or values
     * are lost on a round trip.
     */
    public static class PropertyBagMapper {
        public static Product.PropertyBag toObject(final SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            final ProductImpl.PropertyBagImpl product = new ProductImpl.PropertyBagImpl();

            product.setDisplayName(jsonNode.getNullableString("DisplayName"));
            product.setFullDisplayName(jsonNode.getNullableString("FullDisplayName"));
            product.setSize(jsonNode.getNullableString("Size"));
            product.setBrandName(jsonNode.getNullableString("BrandName"));
            product.setComparisonMeasure(jsonNode.getNullableString("ComparisonMeasure"));
            // Flags are nested nodes handed to BooleanAttributeMapper, not plain booleans read
            // directly from this node.
            product.setIsWeighted(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsWeightedProduct")));
            product.setProductImageFile(jsonNode.getNullableString("ProductImageFile"));
            product.setMadeIn(jsonNode.getNullableString("MadeIn"));
            product.setIsInFlyerCurrentPeriod(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsInFlyerCurrentPeriod")));
            product.setIsNewProduct(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsNewProduct")));
            product.setIsInPromotion(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsInPromotionCurrentPeriod")));
            // Unlike the other fields, promotion descriptions are read by a deserializer given the
            // whole bag node plus the key, so it does the lookup itself.
            product.setPromotionDescriptions(serializer_com_pelranex_model_serializer_PromotionDescriptionDeserializer.deserialize(jsonNode, "PromotionDescription"));
            // This key starts lowercase, unlike its neighbours, and lookups are by exact string.
            product.setFlyerImpactIndCurrentPeriod(IntegerAttributeMapper.toObject(jsonNode.getJsonNode("flyerImpactIndCurrentPeriod")));
            product.setIsNewPrice(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsNewPrice")));
            product.setCategoryLevel1DisplayName(StringArrayAttributeMapper.toObject(jsonNode.getJsonNode("CategoryLevel1DisplayName")));
            product.setCategoryLevel2DisplayName(StringArrayAttributeMapper.toObject(jsonNode.getJsonNode("CategoryLevel2DisplayName")));
            product.setCategoryLevel3DisplayName(StringArrayAttributeMapper.toObject(jsonNode.getJsonNode("CategoryLevel3DisplayName")));
            product.setCategoryLevel1(StringArrayAttributeMapper.toObject(jsonNode.getJsonNode("CategoryLevel1")));
            product.setCategoryLevel2(StringArrayAttributeMapper.toObject(jsonNode.getJsonNode("CategoryLevel2")));
            product.setCategoryLevel3(StringArrayAttributeMapper.toObject(jsonNode.getJsonNode("CategoryLevel3")));
            product.setRawSku(jsonNode.getNullableString("RawSKU"));

            // Called last for the same reason as in the product toObject.
            product.applyDefaults();
            return product;
        }

        /**
         * Same per-index mapping, null and empty handling and unmodifiable result as the product
         * toList.
         */
        public static List<Product.PropertyBag> toList(final SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            final List<Product.PropertyBag> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(final Product.PropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Writes the bag with the same keys toObject reads; the output-node check, the null return
         * and the same-node return match the product fromObject.
         */
        public static SCRATCHJsonNode fromObject(final Product.PropertyBag object, final SCRATCHMutableJsonNode outJsonNode) {
            Validate.notNull(outJsonNode);
            if (object == null) {
                return null;
            }

            outJsonNode.setString("DisplayName", object.displayName());
            outJsonNode.setString("FullDisplayName", object.fullDisplayName());
            outJsonNode.setString("Size", object.size());
            outJsonNode.setString("BrandName", object.brandName());
            outJsonNode.setString("ComparisonMeasure", object.comparisonMeasure());
            outJsonNode.setJsonNode("IsWeightedProduct", BooleanAttributeMapper.fromObject(object.isWeighted()));
            outJsonNode.setString("ProductImageFile", object.productImageFile());
            outJsonNode.setString("MadeIn", object.madeIn());
            outJsonNode.setJsonNode("IsInFlyerCurrentPeriod", BooleanAttributeMapper.fromObject(object.isInFlyerCurrentPeriod()));
            outJsonNode.setJsonNode("IsNewProduct", BooleanAttributeMapper.fromObject(object.isNewProduct()));
            outJsonNode.setJsonNode("IsInPromotionCurrentPeriod", BooleanAttributeMapper.fromObject(object.isInPromotion()));
            // The serializer writes into outJsonNode under the key itself, mirroring the
            // deserializer, instead of returning a node to attach.
            serializer_com_pelranex_model_serializer_PromotionDescriptionSerializer.serialize(outJsonNode, "PromotionDescription", object.promotionDescriptions());
            outJsonNode.setJsonNode("flyerImpactIndCurrentPeriod", IntegerAttributeMapper.fromObject(object.flyerImpactIndCurrentPeriod()));
            outJsonNode.setJsonNode("IsNewPrice", BooleanAttributeMapper.fromObject(object.isNewPrice()));
            outJsonNode.setJsonNode("CategoryLevel1DisplayName", StringArrayAttributeMapper.fromObject(object.categoryLevel1DisplayName()));
            outJsonNode.setJsonNode("CategoryLevel2DisplayName", StringArrayAttributeMapper.fromObject(object.categoryLevel2DisplayName()));
            outJsonNode.setJsonNode("CategoryLevel3DisplayName", StringArrayAttributeMapper.fromObject(object.categoryLevel3DisplayName()));
            outJsonNode.setJsonNode("CategoryLevel1", StringArrayAttributeMapper.fromObject(object.categoryLevel1()));
            outJsonNode.setJsonNode("CategoryLevel2", StringArrayAttributeMapper.fromObject(object.categoryLevel2()));
            outJsonNode.setJsonNode("CategoryLevel3", StringArrayAttributeMapper.fromObject(object.categoryLevel3()));
            outJsonNode.setString("RawSKU", object.rawSku());

            return outJsonNode;
        }

        public static SCRATCHJsonArray fromList(final List<Product.PropertyBag> list) {
            if (list == null) {
                return null;
            }
            final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (final Product.PropertyBag object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }

        /**
         * Serializer and deserializer are created once when the class initializes and shared by
         * every call.
         */
        private static PromotionDescriptionSerializer serializer_com_pelranex_model_serializer_PromotionDescriptionSerializer = new PromotionDescriptionSerializer();
        private static PromotionDescriptionDeserializer serializer_com_pelranex_model_serializer_PromotionDescriptionDeserializer = new PromotionDescriptionDeserializer();
    }

    /**
     * Maps the prices block, where every field is a double. The JSON key default fills
     * defaultPrice; the other keys match the model names.
     */
    public static class PricesMapper {
        public static Product.Prices toObject(final SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            final ProductImpl.PricesImpl prices = new ProductImpl.PricesImpl();

            // Prices are read with getDouble rather than a nullable getter, so an absent key is
            // handled however getDouble handles it.
            prices.setComparaisonMeasure(jsonNode.getDouble("comparaisonMeasure"));
            prices.setDefaultPrice(jsonNode.getDouble("default"));
            prices.setRegular(jsonNode.getDouble("regular"));
            prices.setRegularKilo(jsonNode.getDouble("regularKilo"));
            prices.setRegularPound(jsonNode.getDouble("regularPound"));
            prices.setSales(jsonNode.getDouble("sales"));
            prices.setSalesKilo(jsonNode.getDouble("salesKilo"));
            prices.setSalesPound(jsonNode.getDouble("salesPound"));
            prices.setOldRegular(jsonNode.getDouble("oldRegular"));

            // Applied after all nine setters, as in the other mappers.
            prices.applyDefaults();
            return prices;
        }

        public static List<Product.Prices> toList(final SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            final List<Product.Prices> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(final Product.Prices object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Each price is written with setDouble under the key toObject reads; validation and null
         * handling match the other fromObject methods.
         */
        public static SCRATCHJsonNode fromObject(final Product.Prices object, final SCRATCHMutableJsonNode outJsonNode) {
            Validate.notNull(outJsonNode);
            if (object == null) {
                return null;
            }

            outJsonNode.setDouble("comparaisonMeasure", object.comparaisonMeasure());
            // Key default, not defaultPrice, so toObject finds it again.
            outJsonNode.setDouble("default", object.defaultPrice());
            outJsonNode.setDouble("regular", object.regular());
            outJsonNode.setDouble("regularKilo", object.regularKilo());
            outJsonNode.setDouble("regularPound", object.regularPound());
            outJsonNode.setDouble("sales", object.sales());
            outJsonNode.setDouble("salesKilo", object.salesKilo());
            outJsonNode.setDouble("salesPound", object.salesPound());
            outJsonNode.setDouble("oldRegular", object.oldRegular());

            return outJsonNode;
        }

        /**
         * Serializes in list order; a null list gives null and an empty list an empty array.
         */
        public static SCRATCHJsonArray fromList(final List<Product.Prices> list) {
            if (list == null) {
                return null;
            }
            final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (final Product.Prices object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

}
