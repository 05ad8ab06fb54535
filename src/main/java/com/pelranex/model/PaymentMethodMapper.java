/*
 * Converts payment methods between JSON and PaymentMethod objects in three ways: as a body mapper
 * for a single method, through ListMapper for a body that is a JSON array, and through static
 * helpers. The nested display name goes through LocalizableStringMapper in both directions.
 * Reading builds a PaymentMethodImpl through its setters, and writing fills a JSON node key by
 * key.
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
 * Mapper for PaymentMethod; a null node maps to null.
 */
public class PaymentMethodMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<PaymentMethod> {
    /**
     * Reads the root as an object; a body whose root is an array is handled by ListMapper instead.
     */
    public PaymentMethod mapObject(SCRATCHJsonRootNode rootNode) {
        return PaymentMethodMapper.toObject(rootNode.getObject());
    }

    public String objectToString(PaymentMethod object) {
        return PaymentMethodMapper.fromObject(object).toString();
    }

    public static PaymentMethod toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        final PaymentMethodImpl to = new PaymentMethodImpl();
        to.setId(jsonNode.getNullableString("id"));
        to.setType(jsonNode.getNullableString("type"));
        to.setPaymentProviderName(jsonNode.getNullableString("paymentProviderName"));
        // The JSON keys are "default" and "enabled", not the Java names. Boolean.TRUE.equals turns
        // a missing, null or false value into false, so {"id":"p1"} reads as neither default nor
        // enabled.
        to.setIsDefault(Boolean.TRUE.equals(jsonNode.getNullableBoolean("default")));
        to.setDisplayName(LocalizableStringMapper.toObject(jsonNode.getJsonNode("displayName")));
        to.setIsEnabled(Boolean.TRUE.equals(jsonNode.getNullableBoolean("enabled")));
        // Returned as built, with no applyDefaults step, so string fields missing from the JSON
        // stay null.
        return to;
    }

    public static List<PaymentMethod> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        final List<PaymentMethod> elements = new ArrayList<PaymentMethod>();
        for (int i = 0; i < jsonArray.size(); i++) {
            elements.add(PaymentMethodMapper.toObject(jsonArray.getNode(i)));
        }
        // Callers can't add or remove methods from this list.
        return Collections.unmodifiableList(elements);
    }

    public static SCRATCHJsonNode fromObject(PaymentMethod object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(PaymentMethod object, SCRATCHMutableJsonNode to) {
        Validate.notNull(to);
        if (object == null) {
            return null;
        }

        to.setString("id", object.id());
        to.setString("type", object.type());
        to.setString("paymentProviderName", object.paymentProviderName());
        // Both flags are always written, so a method read with them missing writes back false for
        // each.
        to.setBoolean("default", object.isDefault());
        // The display name node comes from LocalizableStringMapper.fromObject, which is also
        // called when there is no display name, with null.
        to.setJsonNode("displayName", LocalizableStringMapper.fromObject(object.displayName()));
        to.setBoolean("enabled", object.isEnabled());
        return to;
    }

    public static SCRATCHJsonArray fromList(List<PaymentMethod> elements) {
        if (elements == null) {
            return null;
        }

        final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (PaymentMethod object : elements) {
            jsonArray.addNode(PaymentMethodMapper.fromObject(object));
        }
        return jsonArray;
    }

    /**
     * Body mapper for a list of payment methods; its root is read as a JSON array through
     * PaymentMethodMapper.toList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<PaymentMethod>> {
        @Override
        public List<PaymentMethod> mapObject(SCRATCHJsonRootNode rootNode) {
            return PaymentMethodMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<PaymentMethod> elements) {
            return PaymentMethodMapper.fromList(elements).toString();
        }
    }
}
