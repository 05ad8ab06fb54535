/*
 * Converts ApplicationShortcutItem to and from SCRATCH JSON nodes, for a single item or a list.
 * mapObject and objectToString are the entry points used through the
 * SCRATCHHttpJsonBidirectionalMapperImpl contract, and ListMapper does the same for lists. Each of
 * these delegates to the static toObject/toList and fromObject/fromList helpers. Reading builds an
 * ApplicationShortcutItemImpl and validates it; writing fills a fresh mutable node with the item's
 * three fields.
 */
package com.pelranex.application;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.SCRATCHEnumUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.pelranex.resources.PelranexImageResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ApplicationShortcutItemMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ApplicationShortcutItem> {
    @Override
    public ApplicationShortcutItem mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    /**
     * Requires a non-null object, since fromObject returns null for null input and toString is
     * then called on that result.
     */
    @Override
    public String objectToString(ApplicationShortcutItem object) {
        return fromObject(object).toString();
    }

    /**
     * Returns null for a null node. Although route and title are read as nullable, the
     * validateNonnull call at the end throws SCRATCHModelNullFieldException when any of the three
     * values is missing.
     */
    @Nullable
    public static ApplicationShortcutItem toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        final ApplicationShortcutItemImpl instance = new ApplicationShortcutItemImpl();

        instance.setRoute(jsonNode.getNullableString("route"));
        instance.setTitle(jsonNode.getNullableString("title"));
        // Uses getString, unlike the two fields above, and matches the text against the enum names
        // in PelranexImageResource.
        instance.setImageResource(SCRATCHEnumUtils.getEnum(PelranexImageResource.values(), jsonNode.getString("imageResource")));

        return instance.applyDefaults().validateNonnull();
    }

    /**
     * Returns null for a null array. Each element goes through toObject, so one invalid element
     * throws for the whole list. The result is unmodifiable and keeps the array order.
     */
    @Nullable
    public static List<ApplicationShortcutItem> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        final List<ApplicationShortcutItem> result = new ArrayList<>();
        for (int index = 0; index < jsonArray.size(); index++) {
            result.add(toObject(jsonArray.getNode(index)));
        }
        return Collections.unmodifiableList(result);
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(ApplicationShortcutItem object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The node is checked before the object. A null jsonNode therefore fails even when object is
     * null, while a null object with a valid node returns null and leaves the node untouched.
     */
    @Nullable
    public static SCRATCHJsonNode fromObject(ApplicationShortcutItem object, @Nonnull SCRATCHMutableJsonNode jsonNode) {
        Validate.notNull(jsonNode);

        if (object == null) {
            return null;
        }

        jsonNode.setString("route", object.route());
        jsonNode.setString("title", object.title());
        // The enum's name() is written, which is the same text toObject matches on read, so a
        // round trip keeps the constant. imageResource must be non-null here because name() is
        // called on it.
        jsonNode.setString("imageResource", object.imageResource().name());

        return jsonNode;
    }

    /**
     * Returns null for a null list. Each item goes through fromObject, so a null item passes a
     * null node to addNode.
     */
    @Nullable
    public static SCRATCHJsonArray fromList(List<ApplicationShortcutItem> list) {
        if (list == null) {
            return null;
        }
        
        final SCRATCHMutableJsonArray mutableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ApplicationShortcutItem item : list) {
            mutableJsonArray.addNode(fromObject(item));
        }
        
        return mutableJsonArray; 
    }
    
    /**
     * List variant of the outer mapper. It expects a JSON array at the root, and objectToString
     * requires a non-null list because fromList returns null for null.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ApplicationShortcutItem>> {

        @Override
        public List<ApplicationShortcutItem> mapObject(SCRATCHJsonRootNode rootNode) {
            return ApplicationShortcutItemMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<ApplicationShortcutItem> object) {
            return ApplicationShortcutItemMapper.fromList(object).toString();
        }
    }
}
