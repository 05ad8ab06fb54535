/*
 * Converts one near-match product between JSON and the model, and arrays of them between JSON
 * arrays and lists. Reading runs mapObject → toObject, which copies six string keys into a new
 * Impl, fills defaults and validates. Writing runs objectToString → fromObject, which writes the
 * same six keys back. ListMapper applies the list helpers to a JSON root that is an array.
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

public class VoilaNearMatchProductCoreMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<VoilaNearMatchProductCore> {
    @Override
    public VoilaNearMatchProductCore mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(VoilaNearMatchProductCore object) {
        return fromObject(object).toString();
    }

    /**
     * A null node gives null. Each key is read as nullable, so a missing key leaves its field null
     * until applyDefaults fills it. validateNonnull must follow applyDefaults, or any missing key
     * would throw.
     */
    public static VoilaNearMatchProductCore toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }
        VoilaNearMatchProductCoreImpl object = new VoilaNearMatchProductCoreImpl();
        object.setUpc(node.getNullableString("upc"));
        object.setRawSku(node.getNullableString("rawSku"));
        object.setMappedId(node.getNullableString("mappedId"));
        object.setMappedPrice(node.getNullableString("mappedPrice"));
        object.setEnglishProductName(node.getNullableString("englishProductName"));
        object.setFrenchProductName(node.getNullableString("frenchProductName"));

        object.applyDefaults();
        return object.validateNonnull();
    }

    /**
     * Keeps element order and returns a read-only list; a null array gives null, not an empty
     * list.
     */
    public static List<VoilaNearMatchProductCore> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        List<VoilaNearMatchProductCore> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            SCRATCHJsonNode node = array.getNode(i);
            list.add(toObject(node));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(VoilaNearMatchProductCore object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The node is validated before the object, so a null node fails even for a null object. A null
     * object returns null without writing anything. Otherwise the six fields are written into the
     * caller's node under the same keys toObject reads, which keeps the round trip symmetric.
     */
    public static SCRATCHJsonNode fromObject(VoilaNearMatchProductCore object, SCRATCHMutableJsonNode node) {
        Validate.notNull(node);
        if (object == null) {
            return null;
        }
        node.setString("upc", object.getUpc());
        node.setString("rawSku", object.getRawSku());
        node.setString("mappedId", object.getMappedId());
        node.setString("mappedPrice", object.getMappedPrice());
        node.setString("englishProductName", object.getEnglishProductName());
        node.setString("frenchProductName", object.getFrenchProductName());

        return node;
    }

    /**
     * A null list gives null; each element is written to its own new node from the JSON factory,
     * in list order.
     */
    public static SCRATCHJsonArray fromList(List<VoilaNearMatchProductCore> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (VoilaNearMatchProductCore object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<VoilaNearMatchProductCore>> {
        public List<VoilaNearMatchProductCore> mapObject(SCRATCHJsonRootNode node) {
            return VoilaNearMatchProductCoreMapper.toList(node.getArray());
        }

        public String objectToString(List<VoilaNearMatchProductCore> object) {
            return VoilaNearMatchProductCoreMapper.fromList(object).toString();
        }
    }
}
