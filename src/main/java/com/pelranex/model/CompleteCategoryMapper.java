/*
 * Converts CompleteCategory objects to and from the SCRATCH JSON node types, for single objects
 * and for lists. Reading goes key by key into CompleteCategoryImpl.Builder, and nested values are
 * handed to LocalizableStringMapper and PropertyBagMapper. Writing reads the accessors and sets
 * the same keys on a mutable node, which is new unless the caller supplies one. The nested
 * property bag uses capitalised keys such as Item_Id and LastSynchronisationDate that differ from
 * its Java property names.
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

/**
 * Handles a body whose root is a single JSON object; ListMapper handles an array root.
 */
public class CompleteCategoryMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CompleteCategory> {

    @Override
    public CompleteCategory mapObject(SCRATCHJsonRootNode jsonRootNode) {
        return CompleteCategoryMapper.toObject(jsonRootNode.getObject());
    }

    @Override
    public String objectToString(CompleteCategory object) {
        return CompleteCategoryMapper.fromObject(object).toString();
    }

    /**
     * Returns null for a null node, so an absent nested object stays null. Strings are read with
     * getNullableString, while sequenceNumber and includeInSearch use getInt and getBoolean
     * because the builder takes primitives for them.
     */
    public static CompleteCategory toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        CompleteCategoryImpl.Builder builder = CompleteCategoryImpl.builder();
        // The value under this key is read as a nested node and converted by
        // LocalizableStringMapper.
        builder.displayName(LocalizableStringMapper.toObject(jsonNode.getJsonNode("displayName")));

        builder.definitionName(jsonNode.getNullableString("definitionName"));

        builder.created(jsonNode.getNullableString("created"));

        builder.lastModified(jsonNode.getNullableString("lastModified"));

        builder.lastModifiedBy(jsonNode.getNullableString("lastModifiedBy"));

        builder.sequenceNumber(jsonNode.getInt("sequenceNumber"));

        builder.catalogId(jsonNode.getNullableString("catalogId"));

        builder.includeInSearch(jsonNode.getBoolean("includeInSearch"));

        builder.id(jsonNode.getNullableString("id"));

        builder.propertyBag(PropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));

        return builder.build();
    }

    /**
     * Keeps array order, maps each element with toObject and wraps the result as unmodifiable, so
     * add or remove throws UnsupportedOperationException. A null array gives null, not an empty
     * list, while an empty array gives an empty list.
     */
    public static List<CompleteCategory> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<CompleteCategory> result = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            result.add(CompleteCategoryMapper.toObject(jsonArray.getNode(i)));
        }

        return Collections.unmodifiableList(result);
    }

    /**
     * Creates a new mutable node from the configured JSON factory on each call.
     */
    public static SCRATCHJsonNode fromObject(CompleteCategory object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * jsonNode goes through Validate.notNull before object is tested, so it must be supplied even
     * when object is null. A null object returns null and leaves jsonNode untouched. Keys match
     * the ones toObject reads.
     */
    public static SCRATCHJsonNode fromObject(CompleteCategory object, SCRATCHMutableJsonNode jsonNode) {
        Validate.notNull(jsonNode);

        if (object == null) {
            return null;
        }

        jsonNode.setJsonNode("displayName", LocalizableStringMapper.fromObject(object.displayName()));
        jsonNode.setString("definitionName", object.definitionName());
        jsonNode.setString("created", object.created());
        jsonNode.setString("lastModified", object.lastModified());
        jsonNode.setString("lastModifiedBy", object.lastModifiedBy());
        jsonNode.setInt("sequenceNumber", object.sequenceNumber());
        jsonNode.setString("catalogId", object.catalogId());
        jsonNode.setBoolean("includeInSearch", object.includeInSearch());
        jsonNode.setString("id", object.id());
        jsonNode.setJsonNode("propertyBag", PropertyBagMapper.fromObject(object.propertyBag()));

        return jsonNode;
    }

    /**
     * Converts each element, in list order, into its own new node through fromObject and appends
     * it; a null list gives null.
     */
    public static SCRATCHJsonArray fromList(List<CompleteCategory> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (CompleteCategory object : list) {
            jsonArray.addNode(fromObject(object));
        }

        return jsonArray;
    }

    /**
     * Has the same shape as the outer mapper, but for the nested bag and with its own key names:
     * Item_Id, ItemDiscriminator, ParentItem_Id, InternalName, LastSynchronisationDate and Level.
     */
    public static class PropertyBagMapper {

        public static CompleteCategory.PropertyBag toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            CompleteCategoryImpl.PropertyBagImpl.Builder builder = CompleteCategoryImpl.PropertyBagImpl.builder();
            builder.itemId(IntegerAttributeMapper.toObject(jsonNode.getJsonNode("Item_Id")));

            builder.itemDiscriminator(jsonNode.getNullableString("ItemDiscriminator"));

            builder.parentItemId(IntegerAttributeMapper.toObject(jsonNode.getJsonNode("ParentItem_Id")));

            builder.internalName(jsonNode.getNullableString("InternalName"));

            // The key is spelled LastSynchronisationDate while the Java property is
            // lastSynchronizationDate; fromObject writes the same spelling, so both directions
            // agree.
            builder.lastSynchronizationDate(DateAttributeMapper.toObject(jsonNode.getJsonNode("LastSynchronisationDate")));

            builder.level(IntegerAttributeMapper.toObject(jsonNode.getJsonNode("Level")));

            return builder.build();
        }

        public static List<CompleteCategory.PropertyBag> toList(SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            List<CompleteCategory.PropertyBag> result = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                result.add(PropertyBagMapper.toObject(jsonArray.getNode(i)));
            }

            return Collections.unmodifiableList(result);
        }

        public static SCRATCHJsonNode fromObject(CompleteCategory.PropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(CompleteCategory.PropertyBag object, SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);

            if (object == null) {
                return null;
            }

            jsonNode.setJsonNode("Item_Id", IntegerAttributeMapper.fromObject(object.itemId()));
            jsonNode.setString("ItemDiscriminator", object.itemDiscriminator());
            jsonNode.setJsonNode("ParentItem_Id", IntegerAttributeMapper.fromObject(object.parentItemId()));
            jsonNode.setString("InternalName", object.internalName());
            jsonNode.setJsonNode("LastSynchronisationDate", DateAttributeMapper.fromObject(object.lastSynchronizationDate()));
            jsonNode.setJsonNode("Level", IntegerAttributeMapper.fromObject(object.level()));

            return jsonNode;
        }

        public static SCRATCHJsonArray fromList(List<CompleteCategory.PropertyBag> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (CompleteCategory.PropertyBag object : list) {
                jsonArray.addNode(fromObject(object));
            }

            return jsonArray;
        }
    }

    /**
     * Expects the root to be an array and returns the unmodifiable list built by toList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<java.util.List<CompleteCategory>> {

        @Override
        public List<CompleteCategory> mapObject(SCRATCHJsonRootNode jsonRootNode) {
            return CompleteCategoryMapper.toList(jsonRootNode.getArray());
        }

        @Override
        public String objectToString(List<CompleteCategory> object) {
            return CompleteCategoryMapper.fromList(object).toString();
        }
    }
}
