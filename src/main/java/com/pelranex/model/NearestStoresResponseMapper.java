/*
 * Converts the stores response between the JSON tree and model objects in both directions, and
 * hands each store element to StoreMapper. mapObject reads a root object, and objectToString
 * serialises through fromObject. The list methods apply the same per-element conversion to arrays.
 * ListMapper plugs them into the same bidirectional mapper base for roots that are arrays. Null
 * input gives null at every level, not an empty object or array.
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

import javax.annotation.Nullable;

@SuppressWarnings("UseBulkOperation")
public class NearestStoresResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<NearestStoresResponse> {
    @Override
    public NearestStoresResponse mapObject(SCRATCHJsonRootNode rootJson) {
        return NearestStoresResponseMapper.toObject(rootJson.getObject());
    }

    @Override
    public String objectToString(NearestStoresResponse object) {
        return NearestStoresResponseMapper.fromObject(object).toString();
    }

    public static NearestStoresResponse toObject(@Nullable SCRATCHJsonNode json) {
        if (json == null) {
            return null;
        }

        final NearestStoresResponseImpl instance = new NearestStoresResponseImpl();
        instance.setStores(StoreMapper.toList(json.getJsonArray("stores")));

        // applyDefaults returns the instance unchanged, because NearestStoresResponseImpl defines
        // no defaults.
        return instance.applyDefaults();
    }

    public static List<NearestStoresResponse> toList(@Nullable SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        final List<NearestStoresResponse> list = new ArrayList<>();
        // Each node goes through toObject, so element order follows the array. The result is
        // unmodifiable, unlike the lists built by the Impl's builder.
        for (int i = 0; i < array.size(); i++) {
            list.add(NearestStoresResponseMapper.toObject(array.getNode(i)));
        }

        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(@Nullable NearestStoresResponse instance) {
        // Each call gets a fresh mutable node from the configured factory, so separate results
        // share no node.
        return fromObject(instance, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(@Nullable NearestStoresResponse instance, SCRATCHMutableJsonNode json) {
        // Checked before the null-instance test, so a null target node fails even when instance is
        // null.
        Validate.notNull(json);

        if (instance == null) {
            // Returns null rather than the untouched node, so callers can't count on getting back
            // the node they passed in.
            return null;
        }

        json.setJsonArray("stores", StoreMapper.fromList(instance.stores()));

        return json;
    }

    public static SCRATCHJsonArray fromList(@Nullable List<NearestStoresResponse> list) {
        if (list == null) {
            return null;
        }

        final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (NearestStoresResponse e : list) {
            // Each element gets its own new node through the one-argument fromObject.
            array.addNode(NearestStoresResponseMapper.fromObject(e));
        }

        return array;
    }

    /**
     * The same conversions for a JSON root that is an array of responses rather than a single
     * object.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<NearestStoresResponse>> {
        @Override
        public List<NearestStoresResponse> mapObject(SCRATCHJsonRootNode rootNode) {
            return NearestStoresResponseMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<NearestStoresResponse> object) {
            return NearestStoresResponseMapper.fromList(object).toString();
        }
    }
}
