/*
 * Converts between the recipe summary response model and JSON nodes in both directions, and hands
 * each element of the recipes array to RecipeSummaryOvertureMapper. toObject and toList read JSON,
 * and fromObject and fromList write it. The instance methods and ListMapper adapt these static
 * helpers to the HTTP mapper base class, for a single root object or a root array. A null source
 * passed to toObject, toList, fromObject or fromList yields null rather than an empty result.
 */
package com.pelranex.model.overture;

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

public class RecipeSummaryResponseOvertureMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RecipeSummaryResponseOverture> {
    public RecipeSummaryResponseOvertureMapper() {
        super();
    }

    public RecipeSummaryResponseOverture mapObject(SCRATCHJsonRootNode node) {
        return RecipeSummaryResponseOvertureMapper.toObject(node.getObject());
    }

    /**
     * Expects a non-null response, because fromObject returns null for null and toString is then
     * called on that result.
     */
    public String objectToString(RecipeSummaryResponseOverture response) {
        return RecipeSummaryResponseOvertureMapper.fromObject(response).toString();
    }

    public static RecipeSummaryResponseOverture toObject(SCRATCHJsonNode node) {
        if(node == null) {
            return null;
        }
        RecipeSummaryResponseOvertureImpl response = new RecipeSummaryResponseOvertureImpl();
        response.setRecipes(RecipeSummaryOvertureMapper.toList(node.getJsonArray("recipes")));
        // The return value can be ignored because applyDefaults returns this same instance. Unlike
        // the store container mapper, no validateNonnull step follows the parse.
        response.applyDefaults();
        return response;
    }

    public static List<RecipeSummaryResponseOverture> toList(SCRATCHJsonArray array) {
        if(array == null) {
            return null;
        }
        List<RecipeSummaryResponseOverture> responses = new ArrayList<>();
        for(int i = 0; i < array.size(); ++i) {
            responses.add(RecipeSummaryResponseOvertureMapper.toObject(array.getNode(i)));
        }

        // Wrapped as unmodifiable, so callers cannot add to or remove from the parsed list. A null
        // node at any index becomes a null entry.
        return Collections.unmodifiableList(responses);
    }

    public static SCRATCHJsonNode fromObject(RecipeSummaryResponseOverture response) {
        return RecipeSummaryResponseOvertureMapper.fromObject(response, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(RecipeSummaryResponseOverture response, SCRATCHMutableJsonNode node) {
        // Checked before the null response test, so a null target node fails even when response is
        // null.
        Validate.notNull(node);
        if(response == null) {
            return null;
        }
        node.setJsonArray("recipes", RecipeSummaryOvertureMapper.fromList(response.recipes()));
        return node;
    }

    public static SCRATCHJsonArray fromList(List<RecipeSummaryResponseOverture> responses) {
        if(responses == null) {
            return null;
        }
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for(RecipeSummaryResponseOverture response : responses) {
            // A null element maps to a null node, which is passed to addNode as is.
            array.addNode(RecipeSummaryResponseOvertureMapper.fromObject(response));
        }

        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RecipeSummaryResponseOverture>> {
        public ListMapper() {
            super();
        }

        public List<RecipeSummaryResponseOverture> mapObject(SCRATCHJsonRootNode node) {
            return RecipeSummaryResponseOvertureMapper.toList(node.getArray());
        }

        public String objectToString(List<RecipeSummaryResponseOverture> responses) {
            return RecipeSummaryResponseOvertureMapper.fromList(responses).toString();
        }
    }

}
