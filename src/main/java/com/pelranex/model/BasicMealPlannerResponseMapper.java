/*
 * Converts BasicMealPlannerResponse to and from JSON using the capitalised keys "StatusCode" and
 * "Exception". The static toObject and fromObject handle one node, toList and fromList repeat them
 * for each element, and the instance methods plus ListMapper plug these into the HTTP mapper base
 * class for object and array roots.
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

public class BasicMealPlannerResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<BasicMealPlannerResponse> {
    @Override
    public BasicMealPlannerResponse mapObject(SCRATCHJsonRootNode rootJsonNode) {
        return toObject(rootJsonNode.getObject());
    }

    @Override
    public String objectToString(BasicMealPlannerResponse object) {
        return fromObject(object).toString();
    }

    @Nullable
    public static BasicMealPlannerResponse toObject(@Nullable SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }
        BasicMealPlannerResponseImpl instance = new BasicMealPlannerResponseImpl();
        // The status code is read with getInt and the exception with getNullableString; the result
        // goes through applyDefaults but not validateNonnull.
        instance.setStatusCode(node.getInt("StatusCode"));
        instance.setException(node.getNullableString("Exception"));
        instance.applyDefaults();
        return instance;
    }

    @Nullable
    public static List<BasicMealPlannerResponse> toList(@Nullable SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<BasicMealPlannerResponse> list = new ArrayList<BasicMealPlannerResponse>();
        // Order and size follow the array, and the returned list is unmodifiable.
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable BasicMealPlannerResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable BasicMealPlannerResponse object, @Nonnull SCRATCHMutableJsonNode node) {
        // A null node is rejected before the null-object check; a null object then returns null,
        // so objectToString needs a non-null response.
        Validate.notNull(node);
        if (object == null) {
            return null;
        }
        node.setInt("StatusCode", object.statusCode());
        // Both keys are written on every call; the exception is passed to setString even when
        // null, unlike the nullable fields in AddressMapper, which are skipped.
        node.setString("Exception", object.exception());
        return node;
    }

    @Nullable
    public static SCRATCHJsonArray fromList(@Nullable List<BasicMealPlannerResponse> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonArrayEntry = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (BasicMealPlannerResponse object : list) {
            jsonArrayEntry.addNode(fromObject(object));
        }
        return jsonArrayEntry;
    }

    /**
     * Array counterpart: reads the root with getArray and writes each element through fromObject.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<BasicMealPlannerResponse>> {
        @Override
        public List<BasicMealPlannerResponse> mapObject(SCRATCHJsonRootNode rootJsonNode) {
            return toList(rootJsonNode.getArray());
        }

        @Override
        public String objectToString(List<BasicMealPlannerResponse> object) {
            return fromList(object).toString();
        }
    }
}
