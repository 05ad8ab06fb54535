/*
 * Converts the container of direct, near and unmatched product lists between JSON and model
 * objects. Reading runs mapObject → toObject, which passes each of three named arrays to its
 * per-kind mapper, then applies defaults and validates. Writing runs objectToString → fromObject,
 * which writes the three lists back under the same keys. ListMapper reuses toList and fromList for
 * a JSON root that is an array.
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

public class VoilaDirectNearAndNotMatchedProductsCoreMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<VoilaDirectNearAndNotMatchedProductsCore> {
    @Override
    public VoilaDirectNearAndNotMatchedProductsCore mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(VoilaDirectNearAndNotMatchedProductsCore object) {
        return fromObject(object).toString();
    }

    /**
     * A null node gives null; otherwise a fresh Impl is filled, so no state is shared between
     * calls.
     */
    public static VoilaDirectNearAndNotMatchedProductsCore toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }
        VoilaDirectNearAndNotMatchedProductsCoreImpl object = new VoilaDirectNearAndNotMatchedProductsCoreImpl();
        object.setDirectMatchProducts(VoilaDirectMatchProductCoreMapper.toList(node.getJsonArray("directMatchProducts")));
        object.setNearMatchProducts(VoilaNearMatchProductCoreMapper.toList(node.getJsonArray("nearMatchProducts")));
        object.setNoMatchProducts(VoilaNotMatchedProductCoreMapper.toList(node.getJsonArray("noMatchProducts")));

        // applyDefaults runs before validateNonnull, the same order
        // VoilaNearMatchProductCoreMapper uses. In that mapper, reversing the order would make any
        // missing key throw.
        object.applyDefaults();
        return object.validateNonnull();
    }

    /**
     * Keeps order, so list element i comes from node i. A null array gives null, not an empty
     * list, and the returned list is read-only.
     */
    public static List<VoilaDirectNearAndNotMatchedProductsCore> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        List<VoilaDirectNearAndNotMatchedProductsCore> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            SCRATCHJsonNode node = array.getNode(i);
            list.add(toObject(node));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(VoilaDirectNearAndNotMatchedProductsCore object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The node is checked before the object, so a null node fails even when the object is null. A
     * null object returns null and leaves the node untouched; otherwise the three arrays are
     * written into the caller's node, which is then returned.
     */
    public static SCRATCHJsonNode fromObject(VoilaDirectNearAndNotMatchedProductsCore object, SCRATCHMutableJsonNode node) {
        Validate.notNull(node);
        if (object == null) {
            return null;
        }
        node.setJsonArray("directMatchProducts", VoilaDirectMatchProductCoreMapper.fromList(object.getDirectMatchProducts()));
        node.setJsonArray("nearMatchProducts", VoilaNearMatchProductCoreMapper.fromList(object.getNearMatchProducts()));
        node.setJsonArray("noMatchProducts", VoilaNotMatchedProductCoreMapper.fromList(object.getNoMatchProducts()));

        return node;
    }

    /**
     * A null list gives null; each element gets its own new node from the JSON factory, in list
     * order.
     */
    public static SCRATCHJsonArray fromList(List<VoilaDirectNearAndNotMatchedProductsCore> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (VoilaDirectNearAndNotMatchedProductsCore object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Handles payloads whose root is a JSON array of these containers.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<VoilaDirectNearAndNotMatchedProductsCore>> {
        @Override
        public List<VoilaDirectNearAndNotMatchedProductsCore> mapObject(SCRATCHJsonRootNode node) {
            return VoilaDirectNearAndNotMatchedProductsCoreMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<VoilaDirectNearAndNotMatchedProductsCore> object) {
            return VoilaDirectNearAndNotMatchedProductsCoreMapper.fromList(object).toString();
        }
    }
}
