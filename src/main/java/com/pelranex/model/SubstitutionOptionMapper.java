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
 * Maps SubstitutionOption to and from JSON, using the keys "value" and "displayName".
 */
public class SubstitutionOptionMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<SubstitutionOption> {

    @Override
    public SubstitutionOption mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(SubstitutionOption object) {
        return fromObject(object).toString();
    }

    /**
     * Returns the object representation of a {@link SubstitutionOption} JSON node.
     * @param node the JSON node.
     * @return the object representation.
     */
    public static SubstitutionOption toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        SubstitutionOptionImpl value = new SubstitutionOptionImpl();
        // getNullableString can return null here. Those nulls are caught below by validateNonnull.
        value.setValue(node.getNullableString("value"));
        value.setDisplayName(node.getNullableString("displayName"));
        value.applyDefaults();
        // Throws SCRATCHModelNullFieldException if either key is missing, so a returned object
        // always has both fields set.
        value.validateNonnull();
        return value;
    }

    /**
     * Returns a list of object representations of a {@link SubstitutionOption} JSON array.
     * @param array the JSON array.
     * @return the list of object representations.
     */
    public static List<SubstitutionOption> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        // A single bad element makes the whole list fail through toObject's exception. The
        // returned list is unmodifiable.
        List<SubstitutionOption> result = new ArrayList<SubstitutionOption>();
        for (int i = 0; i < array.size(); i++) {
            result.add(toObject(array.getNode(i)));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Returns the JSON node representation of a {@link SubstitutionOption} object.
     * @param value the object representation.
     * @return the JSON node representation.
     */
    public static SCRATCHJsonNode fromObject(SubstitutionOption value) {
        return fromObject(value, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Converts to the JSON node representation of a {@link SubstitutionOption} object.
     * @param value the object representation.
     * @param node the JSON node to populate.
     * @return the JSON node representation.
     */
    public static SCRATCHJsonNode fromObject(SubstitutionOption value, SCRATCHMutableJsonNode node) {
        // The target node must not be null, even when value is null.
        Validate.notNull(node);
        if (value == null) {
            return null;
        }

        node.setString("value", value.value());
        node.setString("displayName", value.displayName());
        return node;
    }

    /**
     * Returns the JSON array representation of a list of {@link SubstitutionOption} objects.
     * @param value the list of object representations.
     * @return the JSON array representation.
     */
    public static SCRATCHJsonArray fromList(List<SubstitutionOption> value) {
        if (value == null) {
            return null;
        }

        // A null element in the list becomes a null node.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (SubstitutionOption item : value) {
            array.addNode(fromObject(item));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<SubstitutionOption>> {

        @Override
        public List<SubstitutionOption> mapObject(SCRATCHJsonRootNode node) {
            return SubstitutionOptionMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<SubstitutionOption> object) {
            // Throws NullPointerException when the list is null.
            return SubstitutionOptionMapper.fromList(object).toString();
        }
    }

}
