/*
 * Converts availability records between JSON nodes and RecipeListTypeAvailabilityCore objects in
 * both directions, one at a time or as lists. Reading builds an impl from the node's fields, fills
 * absent optional values through applyDefaults(), and then lets validateNonnull() reject the
 * result if type is still null. Writing emits the same four keys, with type written as the enum
 * constant's name so that it reads back by name. ListMapper routes whole JSON arrays through
 * toList and fromList.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.SCRATCHEnumUtils;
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

public class RecipeListTypeAvailabilityCoreMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RecipeListTypeAvailabilityCore> {
    @Override
    public RecipeListTypeAvailabilityCore mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(RecipeListTypeAvailabilityCore object) {
        return fromObject(object).toString();
    }

    /**
     * A null node maps to null rather than failing; a missing isAvailable,
     * remainingDaysUntilAvailable or progressToAvailable comes back as null from the nullable
     * getters and is defaulted below.
     */
    public static RecipeListTypeAvailabilityCore toObject(SCRATCHJsonNode objectNode) {
        if (objectNode == null) {
            return null;
        }

        RecipeListTypeAvailabilityCoreImpl impl = new RecipeListTypeAvailabilityCoreImpl();
        impl.setType(SCRATCHEnumUtils.getEnum(RecipeListTypeCore.values(), objectNode.getString("type")));
        impl.setIsAvailable(objectNode.getNullableBoolean("isAvailable"));
        impl.setRemainingDaysUntilAvailable(objectNode.getNullableInt("remainingDaysUntilAvailable"));
        impl.setProgressToAvailable(objectNode.getNullableDouble("progressToAvailable"));
        // Defaults must be applied before validation, otherwise an absent optional key would make
        // validateNonnull() throw; type has no default, so a null type still throws
        // SCRATCHModelNullFieldException.
        impl.applyDefaults();
        return impl.validateNonnull();
    }

    public static List<RecipeListTypeAvailabilityCore> toList(SCRATCHJsonArray arrayNode) {
        if (arrayNode == null) {
            return null;
        }

        List<RecipeListTypeAvailabilityCore> objects = new ArrayList<RecipeListTypeAvailabilityCore>();
        for (int i = 0; i < arrayNode.size(); i++) {
            objects.add(toObject(arrayNode.getNode(i)));
        }

        // The returned list is read-only, and its order follows the array indices.
        return Collections.unmodifiableList(objects);
    }

    public static SCRATCHJsonNode fromObject(RecipeListTypeAvailabilityCore object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }
    
    public static SCRATCHJsonNode fromObject(RecipeListTypeAvailabilityCore object, SCRATCHMutableJsonNode objectNode) {
        // The node is checked before the null-object test, so a null node fails even when object
        // is null.
        Validate.notNull(objectNode);
        if (object == null) {
            return null;
        }

        // Writes type as name(), the form toObject() reads back, so the object must carry a
        // non-null type, as validateNonnull() ensures for mapped objects.
        objectNode.setString("type", object.getType().name());
        objectNode.setBoolean("isAvailable", object.isAvailable());
        objectNode.setInt("remainingDaysUntilAvailable", object.getRemainingDaysUntilAvailable());
        objectNode.setDouble("progressToAvailable", object.getProgressToAvailable());
        return objectNode;
    }

    public static SCRATCHJsonArray fromList(List<RecipeListTypeAvailabilityCore> objects) {
        if (objects == null) {
            return null;
        }

        // Each element becomes a new node from the configured JSON factory and is added in list
        // order.
        SCRATCHMutableJsonArray arrayNode = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (RecipeListTypeAvailabilityCore object : objects) {
            arrayNode.addNode(fromObject(object));
        }
        return arrayNode;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RecipeListTypeAvailabilityCore>> {
        @Override
        public List<RecipeListTypeAvailabilityCore> mapObject(SCRATCHJsonRootNode rootNode) {
            return toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<RecipeListTypeAvailabilityCore> object) {
            return fromList(object).toString();
        }
    }
}
