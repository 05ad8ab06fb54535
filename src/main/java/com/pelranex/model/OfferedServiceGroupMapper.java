/*
 * Converts offered-service groups between the JSON tree and model objects in both directions, and
 * passes the nested services array to OfferedServiceMapper. The single-object and list methods
 * call each other for each element. ListMapper exposes the list form through the same
 * bidirectional mapper base for roots that are arrays. Null input at any level maps to null, not
 * to an empty object or array.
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

public class OfferedServiceGroupMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<OfferedServiceGroup> {
    @Override
    public OfferedServiceGroup mapObject(SCRATCHJsonRootNode rootJson) {
        return OfferedServiceGroupMapper.toObject(rootJson.getObject());
    }

    @Override
    public String objectToString(OfferedServiceGroup object) {
        return OfferedServiceGroupMapper.fromObject(object).toString();
    }

    public static OfferedServiceGroup toObject(@Nullable SCRATCHJsonNode json) {
        if (json == null) {
            return null;
        }

        final OfferedServiceGroupImpl instance = new OfferedServiceGroupImpl();
        instance.setName(json.getNullableString("name"));
        // The nested array goes through OfferedServiceMapper.toList, so each service follows that
        // mapper's rules.
        instance.setServices(OfferedServiceMapper.toList(json.getJsonArray("services")));

        // applyDefaults returns the instance unchanged, because OfferedServiceGroupImpl defines no
        // defaults.
        return instance.applyDefaults();
    }

    public static List<OfferedServiceGroup> toList(@Nullable SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        final List<OfferedServiceGroup> list = new ArrayList<>();
        // One toObject call per node, so element order follows the array; the result is
        // unmodifiable.
        for (int i = 0; i < array.size(); i++) {
            list.add(OfferedServiceGroupMapper.toObject(array.getNode(i)));
        }

        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(@Nullable OfferedServiceGroup instance) {
        // Each call gets a fresh mutable node from the configured factory.
        return fromObject(instance, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(@Nullable OfferedServiceGroup instance, SCRATCHMutableJsonNode json) {
        // Checked before the instance test, so a null node fails even for a null instance.
        Validate.notNull(json);

        if (instance == null) {
            return null;
        }

        // Both keys are set for every non-null instance: the name first, then the services array
        // produced by OfferedServiceMapper.fromList.
        json.setString("name", instance.name());
        json.setJsonArray("services", OfferedServiceMapper.fromList(instance.services()));

        return json;
    }

    public static SCRATCHJsonArray fromList(@Nullable List<OfferedServiceGroup> list) {
        if (list == null) {
            return null;
        }

        final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (OfferedServiceGroup e : list) {
            // Each element gets its own new node through the one-argument fromObject.
            array.addNode(OfferedServiceGroupMapper.fromObject(e));
        }

        return array;
    }

    /**
     * The same conversions for JSON roots that hold an array of groups.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<OfferedServiceGroup>> {
        @Override
        public List<OfferedServiceGroup> mapObject(SCRATCHJsonRootNode rootNode) {
            return OfferedServiceGroupMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<OfferedServiceGroup> object) {
            return OfferedServiceGroupMapper.fromList(object).toString();
        }
    }
}
