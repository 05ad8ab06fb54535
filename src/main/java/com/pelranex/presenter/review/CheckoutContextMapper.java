/*
 * Converts CheckoutContext to and from the SCRATCH JSON tree, delegating the single initialCart
 * field to CartMapper. Reading builds a CheckoutContextImpl through its setter and then
 * applyDefaults. Writing fills a mutable node from the context's accessor. The instance methods
 * and ListMapper adapt these static single-object and list conversions to the bidirectional HTTP
 * mapper base class.
 */
package com.pelranex.presenter.review;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.pelranex.model.CartMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class CheckoutContextMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CheckoutContext> {

    public CheckoutContext mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    public  String objectToString(CheckoutContext item) {
        // item must be non-null: fromObject returns null for a null item, and toString() is then
        // called on that result.
        return fromObject(item).toString();
    }

    public static CheckoutContext toObject(SCRATCHJsonNode jsonNode) {
        // A missing node maps to null rather than to an empty context.
        if (jsonNode == null) {
            return null;
        }

        CheckoutContextImpl object = new CheckoutContextImpl();
        // The "initialCart" key must match the key fromObject writes, so a round trip restores the
        // cart. Whatever CartMapper returns for an absent key is stored as is.
        object.setInitialCart(CartMapper.toObject(jsonNode.getJsonNode("initialCart")));


        return object.applyDefaults();
    }

    public static List<CheckoutContext> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<CheckoutContext> list = new ArrayList<CheckoutContext>();

        // Each element is mapped on its own, so a null node becomes a null entry. The returned
        // list is read-only.
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(CheckoutContext object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(CheckoutContext object, SCRATCHMutableJsonNode jsonNode) {
        // The target node is checked before the null object check. A null object then returns null
        // and leaves the node untouched.
        Validate.notNull(jsonNode);
        if (object == null) {
            return null;
        }


        // The key name must stay in step with toObject's "initialCart" lookup for round trips to
        // work.
        jsonNode.setJsonNode("initialCart", CartMapper.fromObject(object.initialCart()));


        return jsonNode;
    }

    public static SCRATCHJsonArray fromList(List<CheckoutContext> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (CheckoutContext item : list) {
            // Each item gets its own fresh node through the one-argument fromObject. A null item
            // adds the null that fromObject returns for it.
            array.addNode(fromObject(item));
        }
        return array;
    }

    /**
     * List form of the mapper, for payloads whose root is a JSON array.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CheckoutContext>> {

        public List<CheckoutContext> mapObject(SCRATCHJsonRootNode rootNode) {
            return toList(rootNode.getArray());
        }

        public  String objectToString(List<CheckoutContext> item) {
            return fromList(item).toString();
        }
    }

}
