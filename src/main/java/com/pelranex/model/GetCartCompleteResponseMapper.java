/*
 * Converts GetCartCompleteResponse to and from SCRATCH JSON, and hands the nested shoppingList to
 * CartMapper in both directions. The instance overrides serve the HTTP mapper base class by
 * calling the static toObject and fromObject. ListMapper does the same for JSON arrays through
 * toList and fromList. A null node, object, array or list given to the static converters comes
 * back as null rather than as an empty value.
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

public class GetCartCompleteResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetCartCompleteResponse> {
    @Override
    public GetCartCompleteResponse mapObject(SCRATCHJsonRootNode data) {
        return GetCartCompleteResponseMapper.toObject(data.getObject());
    }

    @Override
    public String objectToString(GetCartCompleteResponse object) {
        // object must be non-null: fromObject returns null for a null object, and toString() is
        // then called on that result.
        return GetCartCompleteResponseMapper.fromObject(object).toString();
    }

    public static GetCartCompleteResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        GetCartCompleteResponseImpl impl = new GetCartCompleteResponseImpl();
        
        // The nested node goes to CartMapper unchanged, and whatever it returns is stored as the
        // shoppingList field.
        impl.setShoppingList(CartMapper.toObject(jsonNode.getJsonNode("shoppingList")));
        return impl.applyDefaults();
    }

    public static List<GetCartCompleteResponse> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<GetCartCompleteResponse> entries = new ArrayList<>();
        // Keeps array order, one entry per element. An element whose node is null becomes a null
        // entry, and an empty array gives an empty list.
        for (int i = 0; i < jsonArray.size(); i++) {
            entries.add(toObject(jsonArray.getNode(i)));
        }

        // Wrapped unmodifiable, so callers cannot add, remove or replace entries of the mapped
        // list.
        return Collections.unmodifiableList(entries);
    }

    public static SCRATCHJsonNode fromObject(GetCartCompleteResponse object) {
        // Uses a fresh mutable node from the configured JSON factory as the container.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(GetCartCompleteResponse object, SCRATCHMutableJsonNode container) {
        // The container check runs before the null-object check, so it applies even when object is
        // null.
        Validate.notNull(container);
        if (object == null) {
            return null;
        }
        // Written under the same key that toObject reads, so a round trip keeps the cart. The
        // filled container is returned.
        container.setJsonNode("shoppingList", CartMapper.fromObject(object.shoppingList()));
        return container;
    }

    public static SCRATCHJsonArray fromList(List<GetCartCompleteResponse> object) {
        if (object == null) {
            return null;
        }
        SCRATCHMutableJsonArray result = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (GetCartCompleteResponse value : object) {
            // Each element gets its own fresh node, and a null element passes a null node to
            // addNode.
            result.addNode(GetCartCompleteResponseMapper.fromObject(value));
        }

        return result;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetCartCompleteResponse>> {

        @Override
        public List<GetCartCompleteResponse> mapObject(SCRATCHJsonRootNode data) {
            return GetCartCompleteResponseMapper.toList(data.getArray());
        }
        @Override
        public String objectToString(List<GetCartCompleteResponse> object) {
            // fromList returns null for a null list, so this needs a non-null list before
            // toString() is called.
            return GetCartCompleteResponseMapper.fromList(object).toString();
        }
    }
}
