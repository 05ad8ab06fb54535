/*
 * Converts GetProductsByIdsResponse objects to and from the framework's JSON nodes, with one
 * nested mapper per model level that mirrors the nesting in GetProductsByIdsResponseImpl. Reading
 * starts at the root object and goes into the "products" array, then each summary's "id" string
 * and "propertyBag" object, and finally the bag's "RawSKU" string. Writing sets the same keys
 * along the same path. At every level, null input maps to null, and lists read from JSON come back
 * unmodifiable. ListMapper applies the same conversions to a top-level JSON array of responses.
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

public class GetProductsByIdsResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetProductsByIdsResponse> {

    @Override
    public GetProductsByIdsResponse mapObject(SCRATCHJsonRootNode root) {
        return GetProductsByIdsResponseMapper.toObject(root.getObject());
    }

    @Override
    public String objectToString(GetProductsByIdsResponse object) {
        return GetProductsByIdsResponseMapper.fromObject(object).toString();
    }

    public static GetProductsByIdsResponse toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        final GetProductsByIdsResponseImpl object = new GetProductsByIdsResponseImpl();

        // The summaries list comes back unmodifiable from ProductSummaryMapper.toList, so code
        // that needs to change it must work on a copy or use the Builder's addProductsElement,
        // which copies first.
        object.setProducts(GetProductsByIdsResponseMapper.ProductSummaryMapper.toList(node.getJsonArray("products")));

        return object.applyDefaults();
    }

    /**
     * Keeps the array's order and length; a null node in the array gives a null entry, because
     * toObject returns null for it.
     */
    public static List<GetProductsByIdsResponse> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        final List<GetProductsByIdsResponse> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(toObject(array.getNode(i)));
        }
        // Wrapped as unmodifiable, so the parsed result cannot be appended to in place.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(GetProductsByIdsResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Fills the given node and returns that same node. node is checked before object, so a null
     * node fails even when object is null; a null object returns null and leaves the node
     * untouched.
     */
    public static SCRATCHJsonNode fromObject(GetProductsByIdsResponse object, SCRATCHMutableJsonNode node) {
        Validate.notNull(node);
        if (object == null) {
            return null;
        }

        // fromList returns null for a null products list, and that null is passed to setJsonArray
        // as it is.
        node.setJsonArray("products", GetProductsByIdsResponseMapper.ProductSummaryMapper.fromList(object.products()));

        return node;
    }

    /**
     * Each element is written into a fresh node from the configured JSON factory, in the same
     * order as the list.
     */
    public static SCRATCHJsonArray fromList(List<GetProductsByIdsResponse> list) {
        if (list == null) {
            return null;
        }

        final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (GetProductsByIdsResponse object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetProductsByIdsResponse>> {

        @Override
        public List<GetProductsByIdsResponse> mapObject(SCRATCHJsonRootNode root) {
            // Reads the root as an array and maps each element with the single-response toObject.
            return GetProductsByIdsResponseMapper.toList(root.getArray());
        }

        @Override
        public String objectToString(List<GetProductsByIdsResponse> object) {
            return GetProductsByIdsResponseMapper.fromList(object).toString();
        }
    }

    public static class ProductSummaryMapper {

        public static GetProductsByIdsResponse.ProductSummary toObject(SCRATCHJsonNode node) {
            if (node == null) {
                return null;
            }

            final GetProductsByIdsResponseImpl.ProductSummaryImpl object = new GetProductsByIdsResponseImpl.ProductSummaryImpl();

            object.setId(node.getNullableString("id"));
            // The nested object under "propertyBag" goes through ProductPropertyBagMapper, which
            // returns null for a null node and so leaves the bag null.
            object.setPropertyBag(GetProductsByIdsResponseMapper.ProductSummaryMapper.ProductPropertyBagMapper.toObject(node.getJsonNode("propertyBag")));

            return object.applyDefaults();
        }

        public static List<GetProductsByIdsResponse.ProductSummary> toList(SCRATCHJsonArray array) {
            if (array == null) {
                return null;
            }

            final List<GetProductsByIdsResponse.ProductSummary> list = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                list.add(toObject(array.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(GetProductsByIdsResponse.ProductSummary object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(GetProductsByIdsResponse.ProductSummary object, SCRATCHMutableJsonNode node) {
            Validate.notNull(node);
            if (object == null) {
                return null;
            }

            // These are the same keys toObject reads, so the two directions stay symmetric.
            node.setString("id", object.id());
            node.setJsonNode("propertyBag", GetProductsByIdsResponseMapper.ProductSummaryMapper.ProductPropertyBagMapper.fromObject(object.propertyBag()));

            return node;
        }

        public static SCRATCHJsonArray fromList(List<GetProductsByIdsResponse.ProductSummary> list) {
            if (list == null) {
                return null;
            }

            final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (GetProductsByIdsResponse.ProductSummary object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }

        public static class ProductPropertyBagMapper {

            public static GetProductsByIdsResponse.ProductSummary.ProductPropertyBag toObject(SCRATCHJsonNode node) {
                if (node == null) {
                    return null;
                }

                final GetProductsByIdsResponseImpl.ProductSummaryImpl.ProductPropertyBagImpl object = new GetProductsByIdsResponseImpl.ProductSummaryImpl.ProductPropertyBagImpl();

                // The JSON key is "RawSKU", not the Java property name rawSku; both directions use
                // this spelling, so changing it on one side alone would break reading back what
                // was written.
                object.setRawSku(node.getNullableString("RawSKU"));

                return object.applyDefaults();
            }

            public static List<GetProductsByIdsResponse.ProductSummary.ProductPropertyBag> toList(SCRATCHJsonArray array) {
                if (array == null) {
                    return null;
                }

                final List<GetProductsByIdsResponse.ProductSummary.ProductPropertyBag> list = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    list.add(toObject(array.getNode(i)));
                }
                return Collections.unmodifiableList(list);
            }

            public static SCRATCHJsonNode fromObject(GetProductsByIdsResponse.ProductSummary.ProductPropertyBag object) {
                return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
            }

            public static SCRATCHJsonNode fromObject(GetProductsByIdsResponse.ProductSummary.ProductPropertyBag object, SCRATCHMutableJsonNode node) {
                Validate.notNull(node);
                if (object == null) {
                    return null;
                }

                node.setString("RawSKU", object.rawSku());

                return node;
            }

            public static SCRATCHJsonArray fromList(List<GetProductsByIdsResponse.ProductSummary.ProductPropertyBag> list) {
                if (list == null) {
                    return null;
                }

                final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
                for (GetProductsByIdsResponse.ProductSummary.ProductPropertyBag object : list) {
                    array.addNode(fromObject(object));
                }
                return array;
            }
        }
    }
}
