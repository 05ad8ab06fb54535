/*
 * Converts ProductContext to and from JSON nodes, with a ListMapper for arrays of contexts.
 * Reading goes through toObject, which fills a ProductContextImpl, applies defaults and validates.
 * Writing goes through fromObject, which writes all eight fields, with enums stored by constant
 * name. The root-level mapObject and objectToString overrides delegate to these static methods.
 */
package com.pelranex.service.analytics;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.SCRATCHEnumUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.json.map.SCRATCHJsonMapperImpl;
import com.pelranex.service.ValidityPeriod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductContextMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ProductContext> {
    @Override
    public ProductContext mapObject(SCRATCHJsonRootNode root) {
        return toObject(root.getObject());
    }

    @Override
    public String objectToString(ProductContext object) {
        return fromObject(object).toString();
    }

    /**
     * Reads sectionType and addToListStyle with getString and the other scalars with nullable
     * getters. applyDefaults then fills the flags, style and categories when they are absent, and
     * validateNonnull throws if sectionType is still null.
     */
    public static ProductContext toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }
        ProductContextImpl productContext = new ProductContextImpl();
        productContext.setSectionType(SCRATCHEnumUtils.getEnum(SectionType.values(), node.getString("sectionType")));
        productContext.setSearchTerm(node.getNullableString("searchTerm"));
        productContext.setListId(node.getNullableString("listId"));
        productContext.setIsReplacingKeyword(node.getNullableBoolean("isReplacingKeyword"));
        productContext.setHideAddToCart(node.getNullableBoolean("hideAddToCart"));
        productContext.setAddToListStyle(SCRATCHEnumUtils.getEnum(ProductContext.AddToListStyle.values(), node.getString("addToListStyle")));
        productContext.setProductCategories(SCRATCHJsonMapperImpl.jsonArrayToStringList(node.getJsonArray("productCategories")));
        productContext.setValidityPeriod(SCRATCHEnumUtils.getEnum(ValidityPeriod.values(), node.getNullableString("validityPeriod")));
        productContext.applyDefaults();
        return productContext.validateNonnull();
    }

    /**
     * Maps each element through toObject in order, so a single element that fails validation
     * throws for the whole array. The result is unmodifiable, and a null array returns null.
     */
    public static List<ProductContext> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }
        List<ProductContext> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(toObject(array.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(ProductContext object) {
        SCRATCHMutableJsonNode node = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        return fromObject(object, node);
    }

    /**
     * Validates node before the null check on object, so a null node fails even when object is
     * null. sectionType and addToListStyle are dereferenced with name(), so object must have both
     * set, as validateNonnull ensures. validityPeriod is written as null when absent.
     */
    public static SCRATCHJsonNode fromObject(ProductContext object, SCRATCHMutableJsonNode node) {
        Validate.notNull(node);
        if (object == null) {
            return null;
        }
        node.setString("sectionType", object.sectionType().name());
        node.setString("searchTerm", object.searchTerm());
        node.setString("listId", object.listId());
        node.setBoolean("isReplacingKeyword", object.isReplacingKeyword());
        node.setBoolean("hideAddToCart", object.hideAddToCart());
        node.setString("addToListStyle", object.addToListStyle().name());
        node.setJsonArray("productCategories", SCRATCHJsonMapperImpl.stringListToJsonArray(object.productCategories()));
        node.setString("validityPeriod", object.validityPeriod() != null ? object.validityPeriod().name() : null);
        return node;
    }

    /**
     * Each element gets its own fresh node from fromObject(object), and a null list returns null.
     */
    public static SCRATCHJsonArray fromList(List<ProductContext> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ProductContext object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Handles a root JSON array by reusing toList and fromList, so list elements follow the same
     * read and write rules as single contexts.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ProductContext>> {
        @Override
        public List<ProductContext> mapObject(SCRATCHJsonRootNode root) {
            return ProductContextMapper.toList(root.getArray());
        }

        @Override
        public String objectToString(List<ProductContext> object) {
            return ProductContextMapper.fromList(object).toString();
        }
    }
}
