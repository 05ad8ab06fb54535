/*
 * Converts between SimplifiedCustomer objects and SCRATCH JSON nodes in both directions, for a
 * single customer, a list of customers, and the nested property bag. Reading runs from a root node
 * through toObject, which fills a fresh SimplifiedCustomerImpl field by field and passes the
 * nested node to PropertyBagMapper. Writing runs through fromObject, which copies each accessor
 * value into a mutable node. The outer mapper and ListMapper connect these static helpers to the
 * HTTP mapper base class, and each static helper maps a null input to null.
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

public class SimplifiedCustomerMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<SimplifiedCustomer> {
    @Override
    public SimplifiedCustomer mapObject(SCRATCHJsonRootNode node) {
        // Takes the object held by the root node and maps it with toObject.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(SimplifiedCustomer object) {
        // Serializes by building a new node through fromObject and returning the node's string
        // form.
        return fromObject(object).toString();
    }

    /**
     * Fills a new SimplifiedCustomerImpl one JSON key at a time, using keys that match the field
     * names except for the scene card number.
     */
    public static SimplifiedCustomer toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        SimplifiedCustomerImpl object = new SimplifiedCustomerImpl();
        object.setAccountType(jsonNode.getNullableString("accountType"));
        object.setBirthday(jsonNode.getNullableString("birthday"));
        object.setCellNumber(jsonNode.getNullableString("cellNumber"));
        object.setEmail(jsonNode.getNullableString("email"));
        object.setFaxExtension(jsonNode.getNullableString("faxExtension"));
        object.setFaxNumber(jsonNode.getNullableString("faxNumber"));
        object.setFidelityCardNumber(jsonNode.getNullableString("fidelityCardNumber"));
        object.setFirstName(jsonNode.getNullableString("firstName"));
        object.setGender(jsonNode.getNullableString("gender"));
        object.setLastConnectionStoreNumber(jsonNode.getNullableString("lastConnectionStoreNumber"));
        object.setLastName(jsonNode.getNullableString("lastName"));
        object.setPhoneExtension(jsonNode.getNullableString("phoneExtension"));
        object.setPhoneExtensionWork(jsonNode.getNullableString("phoneExtensionWork"));
        object.setPhoneNumber(jsonNode.getNullableString("phoneNumber"));
        object.setPhoneNumberWork(jsonNode.getNullableString("phoneNumberWork"));
        object.setPostalCode(jsonNode.getNullableString("postalCode"));
        object.setUsername(jsonNode.getNullableString("username"));
        object.setDiets(jsonNode.getNullableString("diets"));
        // This JSON key starts with an upper-case S, unlike the other keys. fromObject writes the
        // same key, so reading and writing stay in agreement.
        object.setSceneCardNumber(jsonNode.getNullableString("SceneCardNumber"));
        // When getJsonNode yields null, PropertyBagMapper.toObject returns null, so the customer's
        // bag is null.
        object.setPropertyBag(PropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
        // applyDefaults returns this same object and sets no field, so ignoring its result loses
        // nothing.
        object.applyDefaults();
        return object;
    }

    /**
     * Maps one customer per index, keeping the array's order, and returns an unmodifiable list. If
     * an index yields a null node, that position holds null in the list.
     */
    public static List<SimplifiedCustomer> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<SimplifiedCustomer> objects = new ArrayList<SimplifiedCustomer>();
        for (int i = 0; i < jsonArray.size(); i++) {
            objects.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(objects);
    }

    public static SCRATCHJsonNode fromObject(SimplifiedCustomer object) {
        // Writes into a fresh mutable node taken from the configured JSON factory.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(SimplifiedCustomer object, SCRATCHMutableJsonNode jsonNode) {
        // jsonNode is validated before object is examined.
        Validate.notNull(jsonNode);
        if (object == null) {
            return null;
        }
        jsonNode.setString("accountType", object.accountType());
        jsonNode.setString("birthday", object.birthday());
        jsonNode.setString("cellNumber", object.cellNumber());
        jsonNode.setString("email", object.email());
        jsonNode.setString("faxExtension", object.faxExtension());
        jsonNode.setString("faxNumber", object.faxNumber());
        jsonNode.setString("fidelityCardNumber", object.fidelityCardNumber());
        jsonNode.setString("firstName", object.firstName());
        jsonNode.setString("gender", object.gender());
        jsonNode.setString("lastConnectionStoreNumber", object.lastConnectionStoreNumber());
        jsonNode.setString("lastName", object.lastName());
        jsonNode.setString("phoneExtension", object.phoneExtension());
        jsonNode.setString("phoneExtensionWork", object.phoneExtensionWork());
        jsonNode.setString("phoneNumber", object.phoneNumber());
        jsonNode.setString("phoneNumberWork", object.phoneNumberWork());
        jsonNode.setString("postalCode", object.postalCode());
        jsonNode.setString("username", object.username());
        jsonNode.setString("diets", object.diets());
        // When sceneCardNumber is null, the key is left out rather than written. The other string
        // keys are passed to setString whatever their value.
        if(object.sceneCardNumber() != null){
            jsonNode.setString("SceneCardNumber", object.sceneCardNumber());
        }
        // PropertyBagMapper.fromObject returns null for a null bag, and that result is what gets
        // passed to setJsonNode.
        jsonNode.setJsonNode("propertyBag", PropertyBagMapper.fromObject(object.propertyBag()));
        return jsonNode;
    }

    /**
     * Serializes each element into its own new node, in list order. Unlike toList, the array it
     * returns remains mutable.
     */
    public static SCRATCHJsonArray fromList(List<SimplifiedCustomer> objects) {
        if (objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray jsonNodes = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (SimplifiedCustomer object : objects) {
            jsonNodes.addNode(fromObject(object));
        }
        return jsonNodes;
    }

    /**
     * Same conversion as the outer mapper, but it expects the root node to hold an array of
     * customers.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<SimplifiedCustomer>> {

        @Override
        public List<SimplifiedCustomer> mapObject(SCRATCHJsonRootNode node) {
            return SimplifiedCustomerMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<SimplifiedCustomer> object) {
            return SimplifiedCustomerMapper.fromList(object).toString();
        }
    }

    /**
     * Static helpers for the nested bag, with the same null handling as the customer helpers. Its
     * only key starts with an upper-case D, and both the read and write paths use that same key.
     */
    public static class PropertyBagMapper {
        public static SimplifiedCustomer.PropertyBag toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }
            SimplifiedCustomerImpl.PropertyBagImpl object = new SimplifiedCustomerImpl.PropertyBagImpl();
            object.setDefaultSubstitutionPreference(jsonNode.getNullableString("DefaultSubstitutionPreference"));
            object.applyDefaults();
            return object;
        }

        public static List<SimplifiedCustomer.PropertyBag> toList(SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }
            List<SimplifiedCustomer.PropertyBag> objects = new ArrayList<SimplifiedCustomer.PropertyBag>();
            for (int i = 0; i < jsonArray.size(); i++) {
                objects.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(objects);
        }

        public static SCRATCHJsonNode fromObject(SimplifiedCustomer.PropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(SimplifiedCustomer.PropertyBag object, SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (object == null) {
                return null;
            }
            jsonNode.setString("DefaultSubstitutionPreference", object.defaultSubstitutionPreference());
            return jsonNode;
        }

        /**
         * Each bag gets its own fresh node from the factory. The array it returns remains mutable.
         */
        public static SCRATCHJsonArray fromList(List<SimplifiedCustomer.PropertyBag> objects) {
            if (objects == null) {
                return null;
            }

            SCRATCHMutableJsonArray jsonNodes = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (SimplifiedCustomer.PropertyBag object : objects) {
                jsonNodes.addNode(fromObject(object));
            }
            return jsonNodes;
        }
    }
}
