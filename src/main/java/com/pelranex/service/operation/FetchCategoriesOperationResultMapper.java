/*
 * Converts category fetch results to and from JSON. Each result is an object with "rootCategories"
 * and "completeCategories" arrays, whose elements go through CategoryMapper and
 * CompleteCategoryMapper. The static methods do the work; the two instance methods adapt them to
 * the HTTP bidirectional mapper, and ListMapper does the same for a JSON array of results. A null
 * node, object or list returns null at each level rather than an empty value.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.pelranex.model.CategoryMapper;
import com.pelranex.model.CompleteCategoryMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FetchCategoriesOperationResultMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<FetchCategoriesOperationResult> {

    @Override
    public FetchCategoriesOperationResult mapObject(SCRATCHJsonRootNode jsonRootNode) {
        return toObject(jsonRootNode.getObject());
    }

    @Override
    public String objectToString(FetchCategoriesOperationResult object) {
        return fromObject(object).toString();
    }

    /**
     * The result passes through applyDefaults like one built with the builder.
     */
    public static FetchCategoriesOperationResult toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        FetchCategoriesOperationResultImpl result = new FetchCategoriesOperationResultImpl();

        result.setRootCategories(CategoryMapper.toList(jsonNode.getJsonArray("rootCategories")));
        result.setCompleteCategories(CompleteCategoryMapper.toList(jsonNode.getJsonArray("completeCategories")));

        return result.applyDefaults();
    }

    public static List<FetchCategoriesOperationResult> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<FetchCategoriesOperationResult> result = new ArrayList<FetchCategoriesOperationResult>();
        // Each array node is mapped in index order, and the list is wrapped so callers cannot
        // change it. For example, an array of two nodes gives an unmodifiable list of size 2.
        for (int i = 0; i < jsonArray.size(); i++) {
            result.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(result);
    }

    public static SCRATCHJsonNode fromObject(FetchCategoriesOperationResult object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The target node is checked before the object, so a null target fails even when the object is
     * null. A null object returns null, not the empty target.
     */
    public static SCRATCHJsonNode fromObject(FetchCategoriesOperationResult object, SCRATCHMutableJsonNode result) {
        Validate.notNull(result);
        if (object == null) {
            return null;
        }

        result.setJsonArray("rootCategories", CategoryMapper.fromList(object.getRootCategories()));
        result.setJsonArray("completeCategories", CompleteCategoryMapper.fromList(object.getCompleteCategories()));

        return result;
    }

    public static SCRATCHJsonArray fromList(List<FetchCategoriesOperationResult> objects) {
        if (objects == null) {
            return null;
        }
        // Each result is written into its own new mutable node created by the single-argument
        // fromObject.
        SCRATCHMutableJsonArray result = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (FetchCategoriesOperationResult nextObject : objects) {
            result.addNode(fromObject(nextObject));
        }
        return result;
    }

    /**
     * Maps a JSON array root to an unmodifiable list of results and back, by delegating to the
     * static list methods.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<FetchCategoriesOperationResult>> {
        @Override
        public List<FetchCategoriesOperationResult> mapObject(SCRATCHJsonRootNode jsonRootNode) {
            return FetchCategoriesOperationResultMapper.toList(jsonRootNode.getArray());
        }

        @Override
        public String objectToString(List<FetchCategoriesOperationResult> object) {
            return FetchCategoriesOperationResultMapper.fromList(object).toString();
        }
    }
}
