package com.pelranex.api.ecom.payment.online;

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

/**
 * Maps a GetSavedCardsRequest to and from JSON; every field is an optional string, so no field is
 * checked for null after reading.
 */
public class GetSavedCardsRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetSavedCardsRequest> {

    public GetSavedCardsRequest mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    public String objectToString(GetSavedCardsRequest object) {
        return fromObject(object).toString();
    }

    /**
     * Converts a JSON node to a model object
     *
     * @param node the JSON node to convert
     * @return the JSON node as an object, null if node is null
     */
    @Nullable
    public static GetSavedCardsRequest toObject(@Nullable SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        final GetSavedCardsRequestImpl object = new GetSavedCardsRequestImpl();

        // A missing key reads as null rather than failing, so a partial request still maps.
        object.setCartName(node.getNullableString("cartName"));
        object.setCustomerId(node.getNullableString("customerId"));
        object.setPaymentProviderName(node.getNullableString("paymentProviderName"));
        object.setScopeId(node.getNullableString("scopeId"));

        // Defaults are applied after every field is set, so a default can fill a null that came
        // from a missing key.
        object.applyDefaults();
        return object;
    }

    /**
     * Converts a JSON array to a list of model objects
     *
     * @param array the JSON array to convert
     * @return the JSON array as a list of objects, null if array is null
     */
    @Nullable
    public static List<GetSavedCardsRequest> toList(@Nullable SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        final List<GetSavedCardsRequest> retVal = new ArrayList<GetSavedCardsRequest>();
        for (int i = 0; i < array.size(); i++) {
            // A null element in the array becomes a null entry in the list, so the list length
            // always equals the array size.
            retVal.add(toObject(array.getNode(i)));
        }

        // The result cannot be changed; callers that need to edit it must copy it first.
        return Collections.unmodifiableList(retVal);
    }

    /**
     * Converts a model object into a JSON node
     *
     * @param object the object to convert
     * @return the object as a JSON node, null if object is null
     */
    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable GetSavedCardsRequest object) {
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
    public static SCRATCHJsonNode fromObject(@Nullable GetSavedCardsRequest object, @Nonnull SCRATCHMutableJsonNode parentNode) {
        // parentNode is checked before object, so a null node fails even when the object is null.
        Validate.notNull(parentNode);

        if (object == null) {
            return null;
        }

        // Each key is written even when its value is null; how a null string is stored depends on
        // the node.
        parentNode.setString("cartName", object.cartName());
        parentNode.setString("customerId", object.customerId());
        parentNode.setString("paymentProviderName", object.paymentProviderName());
        parentNode.setString("scopeId", object.scopeId());

        return parentNode;
    }

    /**
     * Converts a list of model object into a JSON array
     *
     * @param list the list of objects to convert
     * @return the list of objects as a JSON array, null if list is null
     */
    @Nullable
    public static SCRATCHJsonArray fromList(@Nullable List<GetSavedCardsRequest> list) {
        if (list == null) {
            return null;
        }

        final SCRATCHMutableJsonArray retVal = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (GetSavedCardsRequest object : list) {
            // A null element yields a null node added to the array, so positions line up with the
            // list.
            retVal.addNode(fromObject(object));
        }

        return retVal;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetSavedCardsRequest>> {

        public List<GetSavedCardsRequest> mapObject(SCRATCHJsonRootNode rootNode) {
            return GetSavedCardsRequestMapper.toList(rootNode.getArray());
        }

        public String objectToString(List<GetSavedCardsRequest> object) {
            // A null list makes fromList return null, and toString on that result then throws.
            return GetSavedCardsRequestMapper.fromList(object).toString();
        }
    }
}
