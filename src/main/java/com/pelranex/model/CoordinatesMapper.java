/*
 * Converts Coordinates models to and from scratch JSON nodes, using the keys "latitude" and
 * "longitude" as doubles. The instance methods map a single root object and the nested ListMapper
 * maps a root array, both through the same static toObject, toList, fromObject and fromList.
 * Reading fills a fresh CoordinatesImpl through its setters and applies defaults; writing sets
 * both doubles on a mutable node, by default one made by the configured JSON factory. Null input
 * gives null at each static entry point.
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

public class CoordinatesMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Coordinates> {

    @Override
    public Coordinates mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(Coordinates object) {
        // Needs a non-null object: fromObject returns null for null, and toString on that would
        // throw.
        return fromObject(object).toString();
    }


    @Nullable
    public static Coordinates toObject(@Nullable SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        CoordinatesImpl model = new CoordinatesImpl();

        // The model's fields are primitive, so neither coordinate can be null after reading.
        model.setLatitude(node.getDouble("latitude"));
        model.setLongitude(node.getDouble("longitude"));

        return model.applyDefaults();
    }

    public static List<Coordinates> toList(@Nullable SCRATCHJsonArray arrayNode) {
        if (arrayNode == null) {
            return null;
        }

        List<Coordinates> items = new ArrayList<>();
        // One entry per array element in index order, wrapped read-only below.
        for (int i = 0; i < arrayNode.size(); i++) {
            Coordinates item = toObject(arrayNode.getNode(i));
            items.add(item);
        }

        return Collections.unmodifiableList(items);
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Coordinates>> {

        @Override
        public List<Coordinates> mapObject(SCRATCHJsonRootNode rootNode) {
            return toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<Coordinates> object) {
            return fromList(object).toString();
        }

    }

    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable Coordinates object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable Coordinates object, @Nonnull SCRATCHMutableJsonNode writer) {
        // The writer is checked first, so the check happens even for a null object.
        Validate.notNull(writer);
        if (object == null) {
            return null;
        }

        writer.setDouble("latitude", object.latitude());
        writer.setDouble("longitude", object.longitude());
        return writer;
    }

    @Nullable
    public static SCRATCHJsonArray fromList(@Nullable List<Coordinates> objects) {
        if (objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        // A null entry in the list reaches fromObject, which returns null, and that null is what
        // addNode receives.
        for (Coordinates object : objects) {
            array.addNode(fromObject(object));
        }

        return array;
    }

}
