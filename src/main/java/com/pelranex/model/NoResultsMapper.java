/*
 * Maps the empty result type to and from JSON. Reading ignores the node's contents, so any
 * non-null node gives a new empty instance. Writing adds no keys, so a non-null instance comes
 * back as the node it was given. The list methods and ListMapper apply the same per-element rule
 * to arrays, and pass null through as null at each level.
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

public class NoResultsMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<NoResults> {
    @Override
    public NoResults mapObject(SCRATCHJsonRootNode rootJson) {
        return NoResultsMapper.toObject(rootJson.getObject());
    }

    @Override
    public String objectToString(NoResults object) {
        return NoResultsMapper.fromObject(object).toString();
    }

    public static NoResults toObject(@Nullable SCRATCHJsonNode json) {
        if (json == null) {
            return null;
        }

        // No keys are read, so any fields present in the JSON are dropped.
        final NoResultsImpl instance = new NoResultsImpl();

        return instance.applyDefaults();
    }

    public static List<NoResults> toList(@Nullable SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        // Each node is mapped through toObject, and the result is wrapped as unmodifiable.
        final List<NoResults> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(NoResultsMapper.toObject(array.getNode(i)));
        }

        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(@Nullable NoResults instance) {
        // Each call gets a fresh mutable node from the configured factory.
        return fromObject(instance, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(@Nullable NoResults instance, SCRATCHMutableJsonNode json) {
        // Validated before the null-instance check, so a null node is rejected even for a null
        // instance.
        Validate.notNull(json);

        if (instance == null) {
            return null;
        }

        // The node is returned as it was passed, with nothing written into it.
        return json;
    }

    public static SCRATCHJsonArray fromList(@Nullable List<NoResults> list) {
        if (list == null) {
            return null;
        }

        // Each element gets its own new node through the one-argument fromObject.
        final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (NoResults e : list) {
            array.addNode(NoResultsMapper.fromObject(e));
        }

        return array;
    }

    /**
     * The same conversions for JSON roots that are arrays of empty results.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<NoResults>> {
        @Override
        public List<NoResults> mapObject(SCRATCHJsonRootNode rootNode) {
            return NoResultsMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<NoResults> object) {
            return NoResultsMapper.fromList(object).toString();
        }
    }
}
