/*
 * Converts direct-match products between JSON nodes and model objects in both directions. Reading
 * goes through toObject, which fills a fresh impl from nullable JSON fields, applies defaults and
 * then validates; toList maps an array element by element. Writing goes through fromObject, which
 * writes the four fields onto a mutable node, and fromList collects those nodes into an array. The
 * outer class handles one object per root node and ListMapper handles a root array, and both
 * delegate to these static methods.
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

public class VoilaDirectMatchProductCoreMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<VoilaDirectMatchProductCore> {
    @Override
    public VoilaDirectMatchProductCore mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(VoilaDirectMatchProductCore object) {
        return fromObject(object).toString();
    }

    public static VoilaDirectMatchProductCore toObject(SCRATCHJsonNode jsonNode) {
        // A null node maps to null rather than to an object.
        if (jsonNode == null) return null;

        VoilaDirectMatchProductCoreImpl voilaDirectMatchProductCoreImpl = new VoilaDirectMatchProductCoreImpl();
        voilaDirectMatchProductCoreImpl.setUpc(jsonNode.getNullableString("upc"));
        voilaDirectMatchProductCoreImpl.setRawSku(jsonNode.getNullableString("rawSku"));
        voilaDirectMatchProductCoreImpl.setMappedId(jsonNode.getNullableString("mappedId"));
        voilaDirectMatchProductCoreImpl.setQuantity(jsonNode.getNullableInt("quantity"));

        // Defaults run before validation, so a key missing from the JSON is filled first, and
        // validateNonnull checks only what is still null afterwards.
        voilaDirectMatchProductCoreImpl.applyDefaults();

        return voilaDirectMatchProductCoreImpl.validateNonnull();

    }

    public static List<VoilaDirectMatchProductCore> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) return null;


        List<VoilaDirectMatchProductCore> list = new ArrayList<VoilaDirectMatchProductCore>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(toObject(jsonArray.getNode(i)));
        }

        // Elements keep the array order; the returned list cannot be modified, so a caller that
        // needs to change it must copy it first.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(VoilaDirectMatchProductCore object) {
        // Writes into a new mutable node taken from the configured JSON factory.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }


    public static SCRATCHJsonNode fromObject(VoilaDirectMatchProductCore object, SCRATCHMutableJsonNode mutableJsonNode) {
        // The node is checked before the object, so a null node fails even when the object is
        // null; a null object returns null and leaves the node unwritten.
        Validate.notNull(mutableJsonNode);
        if (object == null) return null;

        mutableJsonNode.setString("upc", object.getUpc());
        mutableJsonNode.setString("rawSku", object.getRawSku());
        mutableJsonNode.setString("mappedId", object.getMappedId());
        mutableJsonNode.setInt("quantity", object.getQuantity());

        return mutableJsonNode;
    }

    public static SCRATCHJsonArray fromList(List<VoilaDirectMatchProductCore> list) {
        if (list == null) return null;


        SCRATCHMutableJsonArray mutableArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (VoilaDirectMatchProductCore item : list) {
            mutableArray.addNode(fromObject(item));
        }
        return mutableArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<VoilaDirectMatchProductCore>> {

        @Override
        public List<VoilaDirectMatchProductCore> mapObject(SCRATCHJsonRootNode rootNode) {
            return VoilaDirectMatchProductCoreMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<VoilaDirectMatchProductCore> object) {
            return VoilaDirectMatchProductCoreMapper.fromList(object).toString();
        }
    }

}
