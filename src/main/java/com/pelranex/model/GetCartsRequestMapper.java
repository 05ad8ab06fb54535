/*
 * Maps GetCartsRequest to and from SCRATCH JSON through the single cultureName string key. The
 * HTTP mapper overrides call the static toObject and fromObject, and ListMapper applies toList and
 * fromList to arrays. The static converters return null for null input, and lists keep the array's
 * order.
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

public class GetCartsRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetCartsRequest> {
    @Override
    public GetCartsRequest mapObject(SCRATCHJsonRootNode data) {
        return GetCartsRequestMapper.toObject(data.getObject());
    }

    @Override
    public String objectToString(GetCartsRequest object) {
        // Needs a non-null object: fromObject gives null for null, and toString() is then called
        // on it.
        return GetCartsRequestMapper.fromObject(object).toString();
    }

    public static GetCartsRequest toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        GetCartsRequestImpl impl = new GetCartsRequestImpl();
        
        // Read with getNullableString and stored as given, with no default filled in by
        // applyDefaults.
        impl.setCultureName(jsonNode.getNullableString("cultureName"));
        return impl.applyDefaults();
    }

    public static List<GetCartsRequest> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<GetCartsRequest> entries = new ArrayList<>();
        // One entry per element in array order. A null element node gives a null entry, and an
        // empty array gives an empty list.
        for (int i = 0; i < jsonArray.size(); i++) {
            entries.add(toObject(jsonArray.getNode(i)));
        }

        return Collections.unmodifiableList(entries);
    }

    public static SCRATCHJsonNode fromObject(GetCartsRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(GetCartsRequest object, SCRATCHMutableJsonNode container) {
        // The container check comes first, so it runs even when the object is null.
        Validate.notNull(container);
        if (object == null) {
            return null;
        }
        // Uses the key that toObject reads, so a round trip preserves the name. A null name is
        // passed to setString as null.
        container.setString("cultureName", object.cultureName());
        return container;
    }

    public static SCRATCHJsonArray fromList(List<GetCartsRequest> object) {
        if (object == null) {
            return null;
        }
        SCRATCHMutableJsonArray result = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (GetCartsRequest value : object) {
            // A null element passes a null node to addNode.
            result.addNode(GetCartsRequestMapper.fromObject(value));
        }

        return result;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetCartsRequest>> {

        @Override
        public List<GetCartsRequest> mapObject(SCRATCHJsonRootNode data) {
            return GetCartsRequestMapper.toList(data.getArray());
        }
        @Override
        public String objectToString(List<GetCartsRequest> object) {
            // fromList returns null for a null list, so the list must be non-null here.
            return GetCartsRequestMapper.fromList(object).toString();
        }
    }
}
