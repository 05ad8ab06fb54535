/*
 * Response mapper for a root node that is a JSON array of strings. Each element is read with
 * getString in index order, so the list keeps the server's order.
 */
package com.pelranex.api.ecom.fulfillment;

import com.dralanor.scratch.core.http.SCRATCHHttpJsonResponseMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps the fulfillment method types of a store, a JSON array of names, to a list of strings; a
 * missing array maps to null.
 */
public class FulfillmentMethodTypeMapper extends SCRATCHHttpJsonResponseMapperImpl<List<String>> {
    @Override
    public List<String> mapObject(SCRATCHJsonRootNode rootNode) {
        final SCRATCHJsonArray jsonArray = rootNode.getArray();
        if (jsonArray == null) {
            return null;
        }

        // An empty array gives an empty list, not null; the list is wrapped read-only so callers
        // cannot change the mapped result.
        final List<String> types = new ArrayList<String>();
        for (int i = 0; i < jsonArray.size(); i++) {
            types.add(jsonArray.getString(i));
        }
        return Collections.unmodifiableList(types);
    }
}
