/*
 * Converts between this product record and the SCRATCH JSON node types, one object or a list at a
 * time. It plugs both directions into the HTTP mapper base class through mapObject and
 * objectToString. Reading goes through toObject for each node, which applies defaults and then
 * runs a null check that throws SCRATCHModelNullFieldException for any field still null. Writing
 * goes through fromObject, which sets the same four keys. The static methods return null for null
 * input instead of failing, except for the target node of the two-argument fromObject.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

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

public class VoilaNotMatchedProductCoreMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<VoilaNotMatchedProductCore> {
    @Override
    public VoilaNotMatchedProductCore mapObject(SCRATCHJsonRootNode response) {
        return toObject(response.getObject());
    }

    @Override
    public String objectToString(VoilaNotMatchedProductCore object) {
        return fromObject(object).toString();
    }


    /**
     * Missing keys arrive as null from getNullableString and are then replaced by applyDefaults,
     * so validateNonnull throws only for a field whose default is also null.
     */
    public static VoilaNotMatchedProductCore toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        VoilaNotMatchedProductCoreImpl result = new VoilaNotMatchedProductCoreImpl();
        result.setUpc(jsonNode.getNullableString("upc"));
        result.setRawSku(jsonNode.getNullableString("rawSku"));
        result.setSourcePrice(jsonNode.getNullableString("sourcePrice"));
        result.setDisplayName(jsonNode.getNullableString("displayName"));
        result.applyDefaults();
        return result.validateNonnull();
    }

    /**
     * Keeps the array order and converts each node through toObject, so a null node becomes a null
     * element; the returned list cannot be modified.
     */
    public static List<VoilaNotMatchedProductCore> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<VoilaNotMatchedProductCore> result = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            result.add(toObject(jsonArray.getNode(i)));
        }

        return Collections.unmodifiableList(result);
    }

    public static SCRATCHJsonNode fromObject(VoilaNotMatchedProductCore object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Checks jsonNode before object, so a null target fails even when object is null; otherwise it
     * writes the four keys into the given node and returns that same node.
     */
    public static SCRATCHJsonNode fromObject(VoilaNotMatchedProductCore object, SCRATCHMutableJsonNode jsonNode) {
        Validate.notNull(jsonNode);

        if (object == null) {
            return null;
        }

        jsonNode.setString("upc", object.getUpc());
        jsonNode.setString("rawSku", object.getRawSku());
        jsonNode.setString("sourcePrice", object.getSourcePrice());
        jsonNode.setString("displayName", object.getDisplayName());
        return jsonNode;
    }

    public static SCRATCHJsonArray fromList(List<VoilaNotMatchedProductCore> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (VoilaNotMatchedProductCore object : list) {
            jsonArray.addNode(fromObject(object));
        }
        return jsonArray;
    }

    /**
     * Same mapping for a response whose root is a JSON array, going through toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<VoilaNotMatchedProductCore>> {
        @Override
        public List<VoilaNotMatchedProductCore> mapObject(SCRATCHJsonRootNode response) {
            return VoilaNotMatchedProductCoreMapper.toList(response.getArray());
        }

        @Override
        public String objectToString(List<VoilaNotMatchedProductCore> object) {
            return VoilaNotMatchedProductCoreMapper.fromList(object).toString();
        }

    }

}
