package com.pelranex.api.ecom.payment.online;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.pelranex.model.payment.SavedCardMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Maps the saved-cards reply to and from JSON; a reply without a "cards" array fails to map.
 */
public class GetSavedCardsResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetSavedCardsResponse> {

    public GetSavedCardsResponse mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    public String objectToString(GetSavedCardsResponse object) {
        return fromObject(object).toString();
    }

    /**
     * Converts a JSON node to a model object
     *
     * @param node the JSON node to convert
     * @return the JSON node as an object, null if node is null
     */
    @Nullable
    public static GetSavedCardsResponse toObject(@Nullable SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        final GetSavedCardsResponseImpl object = new GetSavedCardsResponseImpl();

        // A missing or null "cards" array gives a null list, which the next line rejects.
        object.setCards(SavedCardMapper.toList(node.getJsonArray("cards")));

        // Defaults run first so they can fill cards before the null check throws
        // SCRATCHModelNullFieldException.
        return object.applyDefaults().validateNonnull();
    }

    /**
     * Converts a JSON array to a list of model objects
     *
     * @param array the JSON array to convert
     * @return the JSON array as a list of objects, null if array is null
     */
    @Nullable
    public static List<GetSavedCardsResponse> toList(@Nullable SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        final List<GetSavedCardsResponse> retVal = new ArrayList<GetSavedCardsResponse>();
        for (int i = 0; i < array.size(); i++) {
            // One bad element throws and aborts the whole list; a null node becomes a null entry.
            retVal.add(toObject(array.getNode(i)));
        }

        return Collections.unmodifiableList(retVal);
    }

    /**
     * Converts a model object into a JSON node
     *
     * @param object the object to convert
     * @return the object as a JSON node, null if object is null
     */
    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable GetSavedCardsResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Converts a model object into a JSON node
     *
     * @param object     the object to convert
     * @param parentNode the mutable node that receives the properties of the model object
     * @return the object as a JSON node, null if object is null
     */
    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable GetSavedCardsResponse object, @Nonnull SCRATCHMutableJsonNode parentNode) {
        // parentNode is checked first, so it must be non-null even when object is null.
        Validate.notNull(parentNode);

        if (object == null) {
            return null;
        }

        // Cards are written through SavedCardMapper, so the card JSON shape is set there.
        parentNode.setJsonArray("cards", SavedCardMapper.fromList(object.cards()));

        return parentNode;
    }

    /**
     * Converts a list of model object into a JSON array
     *
     * @param list the list of objects to convert
     * @return the list of objects as a JSON array, null if list is null
     */
    @Nullable
    public static SCRATCHJsonArray fromList(@Nullable List<GetSavedCardsResponse> list) {
        if (list == null) {
            return null;
        }

        final SCRATCHMutableJsonArray retVal = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (GetSavedCardsResponse object : list) {
            retVal.addNode(fromObject(object));
        }

        return retVal;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetSavedCardsResponse>> {

        public List<GetSavedCardsResponse> mapObject(SCRATCHJsonRootNode rootNode) {
            return GetSavedCardsResponseMapper.toList(rootNode.getArray());
        }

        public String objectToString(List<GetSavedCardsResponse> object) {
            // A null list makes fromList return null, and toString on that result throws.
            return GetSavedCardsResponseMapper.fromList(object).toString();
        }
    }
}
