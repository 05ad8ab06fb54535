/*
 * Converts PromotedProduct values to and from SCRATCH JSON nodes under the keys sku and coupon.
 * toObject and fromObject handle one object, and toList and fromList apply them across arrays.
 * mapObject, objectToString and the nested ListMapper expose these for a root object or a root
 * array.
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

public class PromotedProductMapper
    extends SCRATCHHttpJsonBidirectionalMapperImpl<PromotedProduct>
{
    @Override
    public PromotedProduct mapObject(SCRATCHJsonRootNode jsonRootNode) {
        return toObject(jsonRootNode.getObject());
    }

    @Override
    public String objectToString(PromotedProduct promotedProduct) {
        return fromObject(promotedProduct).toString();
    }

    public static PromotedProduct toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) return null;

        final PromotedProductImpl promotedProduct = new PromotedProductImpl();
        // Both keys are read with getNullableString. The result is handed back through
        // applyDefaults, which returns it unchanged.
        promotedProduct.setSku(jsonNode.getNullableString("sku"));
        promotedProduct.setCoupon(jsonNode.getNullableString("coupon"));
        return promotedProduct.applyDefaults();
    }

    public static List<PromotedProduct> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) return null;

        final List<PromotedProduct> list = new ArrayList<PromotedProduct>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(toObject(jsonArray.getNode(i)));
        }
        // Entries keep array order, and the list is unmodifiable.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(PromotedProduct promotedProduct) {
        return fromObject(promotedProduct, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(PromotedProduct promotedProduct, SCRATCHMutableJsonNode mutableJsonNode) {
        // The node is checked before the product, so a null node fails even for a null product. A
        // null product returns null and leaves the node untouched.
        Validate.notNull(mutableJsonNode);

        if (promotedProduct == null) return null;

        // Writes into and returns the caller's node rather than a new one, so the caller sees both
        // fields set on it.
        final SCRATCHMutableJsonNode jsonNode = mutableJsonNode;
        jsonNode.setString("sku", promotedProduct.sku());
        jsonNode.setString("coupon", promotedProduct.coupon());
        return jsonNode;
    }

    public static SCRATCHJsonArray fromList(List<PromotedProduct> list) {
        if (list == null) return null;

        // Each element is converted with its own fresh node and appended in list order.
        final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (PromotedProduct object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper
        extends SCRATCHHttpJsonBidirectionalMapperImpl<List<PromotedProduct>>
    {
        @Override
        public List<PromotedProduct> mapObject(SCRATCHJsonRootNode jsonRootNode) {
            return PromotedProductMapper.toList(jsonRootNode.getArray());
        }

        @Override
        public String objectToString(List<PromotedProduct> dataList) {
            return PromotedProductMapper.fromList(dataList).toString();
        }
    }
}
