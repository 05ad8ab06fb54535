/*
 * Converts PaymentProvider values to and from SCRATCH JSON nodes, both as single objects and as
 * arrays. Reading goes from mapObject to toObject, which fills a new PaymentProviderImpl from the
 * "id" and "name" keys, applies defaults and runs the non-null check; toList repeats that for each
 * array element. Writing goes from objectToString to fromObject, which sets the same two keys on a
 * mutable node, and fromList builds one node per element. The nested ListMapper exposes the list
 * forms through the same bidirectional mapper base.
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
 * Generated Mapper for PaymentProvider.
 *
 */
public class PaymentProviderMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<PaymentProvider> {
    /**
     * Expects the root to hold a JSON object; if getObject() yields null, toObject returns null.
     */
    public PaymentProvider mapObject(SCRATCHJsonRootNode rootNode) {
        return PaymentProviderMapper.toObject(rootNode.getObject());
    }

    public String objectToString(PaymentProvider object) {
        return PaymentProviderMapper.fromObject(object).toString();
    }

    public static PaymentProvider toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        final PaymentProviderImpl to = new PaymentProviderImpl();
        to.setId(jsonNode.getNullableString( "id"));
        to.setName(jsonNode.getNullableString( "name"));

        // Defaults are applied before validation so that a field filled by a default counts as set
        // when the non-null check runs.
        to.applyDefaults();
        return to.validateNonnull();
    }

    public static List<PaymentProvider> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        final List<PaymentProvider> elements = new ArrayList<PaymentProvider>();
        for (int i = 0; i < jsonArray.size(); i++) {
            elements.add(PaymentProviderMapper.toObject(jsonArray.getNode(i)));
        }
        // The returned list is read-only, so callers that need to add elements must copy it first.
        return Collections.unmodifiableList(elements);
    }

    public static SCRATCHJsonNode fromObject(PaymentProvider object) {
        // Each call starts from a new node from the configured JSON factory, so separate calls do
        // not write into one node.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(PaymentProvider object, SCRATCHMutableJsonNode to) {
        // The target is checked before the object's null test, so this check runs even when the
        // result would be null.
        Validate.notNull(to);
        if (object == null) {
            return null;
        }

        to.setString("id", object.id());
        to.setString("name", object.name());
        return to;
    }

    public static SCRATCHJsonArray fromList(List<PaymentProvider> elements) {
        if (elements == null) {
            return null;
        }

        final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (PaymentProvider object : elements) {
            jsonArray.addNode(PaymentProviderMapper.fromObject(object));
        }
        return jsonArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<PaymentProvider>> {
        @Override
        public List<PaymentProvider> mapObject(SCRATCHJsonRootNode rootNode) {
            return PaymentProviderMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<PaymentProvider> elements) {
            return PaymentProviderMapper.fromList(elements).toString();
        }
    }
}
