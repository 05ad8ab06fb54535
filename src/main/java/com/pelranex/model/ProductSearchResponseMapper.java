/*
 * Converts ProductSearchResponse values to and from SCRATCH JSON nodes under the keys startIndex,
 * totalCount, documents and facets. The static toObject and fromObject do the per-object work and
 * pass the two lists to ProductMapper and FacetMapper. toList and fromList loop over arrays with
 * them. The instance methods and the nested ListMapper wrap these for a root object or a root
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

public class ProductSearchResponseMapper
    extends SCRATCHHttpJsonBidirectionalMapperImpl<ProductSearchResponse>
{
    @Override
    public ProductSearchResponse mapObject(SCRATCHJsonRootNode jsonRootNode) {
        return toObject(jsonRootNode.getObject());
    }

    @Override
    public String objectToString(ProductSearchResponse response) {
        return fromObject(response).toString();
    }

    /**
     * A null node gives null. Otherwise a new instance is filled and returned through
     * applyDefaults, which returns it unchanged.
     */
    public static ProductSearchResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) return null;

        final ProductSearchResponseImpl response = new ProductSearchResponseImpl();
        response.setStartIndex(jsonNode.getInt("startIndex"));
        response.setTotalCount(jsonNode.getInt("totalCount"));
        response.setDocuments(ProductMapper.toList(jsonNode.getJsonArray("documents")));
        response.setFacets(FacetMapper.toList(jsonNode.getJsonArray("facets")));
        return response.applyDefaults();
    }

    public static List<ProductSearchResponse> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) return null;

        // Each array entry becomes one element in order. The returned list is unmodifiable, so
        // callers must copy it before adding to it.
        final List<ProductSearchResponse> list = new ArrayList<ProductSearchResponse>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(ProductSearchResponse response) {
        return fromObject(response, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(ProductSearchResponse response, SCRATCHMutableJsonNode mutableJsonNode) {
        // The target node is checked before the response, so passing a null node fails even when
        // the response is null. A null response returns null without touching the node.
        Validate.notNull(mutableJsonNode);

        if (response == null) return null;

        // Fields are written into the caller's node, which is also the returned value.
        final SCRATCHMutableJsonNode jsonNode = mutableJsonNode;
        jsonNode.setInt("startIndex", response.startIndex());
        jsonNode.setInt("totalCount", response.totalCount());
        jsonNode.setJsonArray("documents", ProductMapper.fromList(response.documents()));
        jsonNode.setJsonArray("facets", FacetMapper.fromList(response.facets()));
        return jsonNode;
    }

    public static SCRATCHJsonArray fromList(List<ProductSearchResponse> list) {
        if (list == null) return null;

        final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ProductSearchResponse object : list) {
            // Each element gets its own new node from the factory.
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper
        extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ProductSearchResponse>>
    {
        @Override
        public List<ProductSearchResponse> mapObject(SCRATCHJsonRootNode jsonRootNode) {
            return ProductSearchResponseMapper.toList(jsonRootNode.getArray());
        }

        @Override
        public String objectToString(List<ProductSearchResponse> dataList) {
            return ProductSearchResponseMapper.fromList(dataList).toString();
        }
    }
}
