/*
 * Converts GetFavoriteStoreResponse to and from SCRATCH JSON using the one storeId string key. The
 * HTTP mapper overrides delegate to the static toObject and fromObject. ListMapper applies toList
 * and fromList to arrays, in element order. Each static converter returns null when given a null
 * node, object, array or list.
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

public class GetFavoriteStoreResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetFavoriteStoreResponse> {
    @Override
    public GetFavoriteStoreResponse mapObject(SCRATCHJsonRootNode data) {
        return GetFavoriteStoreResponseMapper.toObject(data.getObject());
    }

    @Override
    public String objectToString(GetFavoriteStoreResponse object) {
        // object must be non-null, since fromObject returns null for it and toString() is then
        // called on the result.
        return GetFavoriteStoreResponseMapper.fromObject(object).toString();
    }

    public static GetFavoriteStoreResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        GetFavoriteStoreResponseImpl impl = new GetFavoriteStoreResponseImpl();
        
        // Read as a nullable string, so storeId may stay null, and applyDefaults does not replace
        // it.
        impl.setStoreId(jsonNode.getNullableString("storeId"));
        return impl.applyDefaults();
    }

    public static List<GetFavoriteStoreResponse> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<GetFavoriteStoreResponse> entries = new ArrayList<>();
        // Maps each element in order, so three nodes give three entries. A null element node
        // yields a null entry, and an empty array yields an empty list.
        for (int i = 0; i < jsonArray.size(); i++) {
            entries.add(toObject(jsonArray.getNode(i)));
        }

        // Returned unmodifiable, so the mapped list cannot be changed by callers.
        return Collections.unmodifiableList(entries);
    }

    public static SCRATCHJsonNode fromObject(GetFavoriteStoreResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(GetFavoriteStoreResponse object, SCRATCHMutableJsonNode container) {
        // The container is checked before the object's null test, so the check runs for a null
        // object too.
        Validate.notNull(container);
        if (object == null) {
            return null;
        }
        // Same key as toObject, so storeId survives a round trip. A null id is handed to setString
        // as null.
        container.setString("storeId", object.storeId());
        return container;
    }

    public static SCRATCHJsonArray fromList(List<GetFavoriteStoreResponse> object) {
        if (object == null) {
            return null;
        }
        SCRATCHMutableJsonArray result = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (GetFavoriteStoreResponse value : object) {
            // Every element gets a fresh node, and a null element adds a null node.
            result.addNode(GetFavoriteStoreResponseMapper.fromObject(value));
        }

        return result;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetFavoriteStoreResponse>> {

        @Override
        public List<GetFavoriteStoreResponse> mapObject(SCRATCHJsonRootNode data) {
            return GetFavoriteStoreResponseMapper.toList(data.getArray());
        }
        @Override
        public String objectToString(List<GetFavoriteStoreResponse> object) {
            // A null list makes fromList return null, so this needs a non-null list.
            return GetFavoriteStoreResponseMapper.fromList(object).toString();
        }
    }
}
