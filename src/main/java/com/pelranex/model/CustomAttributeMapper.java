/*
 * Converts CustomAttribute models to and from scratch JSON nodes, storing the type under the key
 * "__type", not "type". The instance methods map a single root object and the nested ListMapper
 * maps a root array, both through the static toObject, toList, fromObject and fromList. Reading
 * fills a fresh CustomAttributeImpl and applies defaults; writing sets the one string on a mutable
 * node, by default one from the configured JSON factory. Each static method returns null for null
 * input.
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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CustomAttributeMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CustomAttribute> {

    @Override
    public CustomAttribute mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(CustomAttribute object) {
        // Needs a non-null object, since fromObject returns null for null and toString on that
        // would throw.
        return fromObject(object).toString();
    }


    @Nullable
    public static CustomAttribute toObject(@Nullable SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        CustomAttributeImpl model = new CustomAttributeImpl();

        // Read as a nullable string, so the type may end up null.
        model.setType(node.getNullableString("__type"));

        return model.applyDefaults();
    }

    public static List<CustomAttribute> toList(@Nullable SCRATCHJsonArray arrayNode) {
        if (arrayNode == null) {
            return null;
        }

        List<CustomAttribute> items = new ArrayList<>();
        // Keeps index order and one entry per element; the result is wrapped read-only.
        for (int i = 0; i < arrayNode.size(); i++) {
            CustomAttribute item = toObject(arrayNode.getNode(i));
            items.add(item);
        }

        return Collections.unmodifiableList(items);
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CustomAttribute>> {

        @Override
        public List<CustomAttribute> mapObject(SCRATCHJsonRootNode rootNode) {
            return toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<CustomAttribute> object) {
            return fromList(object).toString();
        }

    }

    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable CustomAttribute object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable CustomAttribute object, @Nonnull SCRATCHMutableJsonNode writer) {
        // Checked before the null test on object, so it applies even when nothing is written.
        Validate.notNull(writer);
        if (object == null) {
            return null;
        }

        // The key must match the one toObject reads, or a written attribute would not read back.
        writer.setString("__type", object.type());
        return writer;
    }

    @Nullable
    public static SCRATCHJsonArray fromList(@Nullable List<CustomAttribute> objects) {
        if (objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (CustomAttribute object : objects) {
            array.addNode(fromObject(object));
        }

        return array;
    }

}
