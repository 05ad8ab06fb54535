/*
 * Converts Address models to and from the SCRATCH JSON tree in both directions. Reading builds an
 * AddressImpl field by field from JSON keys and hands the nested propertyBag object to
 * PropertyBagMapper; it then applies defaults and the non-null check. Writing copies each field
 * back onto a mutable node. The static toObject/fromObject pairs do the work, and the instance
 * mapObject/objectToString methods and ListMapper plug them into the HTTP mapper base class for
 * object and array roots. Most JSON keys match the accessor names; the exceptions are name, which
 * travels under "addressName", and the bag's id, which travels under "Address_Id".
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

public class AddressMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Address> {
    @Override
    public Address mapObject(SCRATCHJsonRootNode rootJsonNode) {
        // The root is read as a JSON object; array roots go through ListMapper instead.
        return toObject(rootJsonNode.getObject());
    }

    @Override
    public String objectToString(Address object) {
        // Needs a non-null address: fromObject returns null for null input, and toString is then
        // called on that result.
        return fromObject(object).toString();
    }

    @Nullable
    public static Address toObject(@Nullable SCRATCHJsonNode node) {
        // A null node yields null rather than an empty AddressImpl, so callers must handle a null
        // result.
        if (node == null) {
            return null;
        }
        AddressImpl instance = new AddressImpl();
        instance.setId(node.getNullableString("id"));
        // The model's name field is stored under the JSON key "addressName", not "name";
        // fromObject writes it back under the same key.
        instance.setName(node.getNullableString("addressName"));
        instance.setCity(node.getNullableString("city"));
        instance.setCountryCode(node.getNullableString("countryCode"));
        instance.setFirstName(node.getNullableString("firstName"));
        instance.setLastName(node.getNullableString("lastName"));
        instance.setEmail(node.getNullableString("email"));
        instance.setPostalCode(node.getNullableString("postalCode"));
        instance.setPhoneNumber(node.getNullableString("phoneNumber"));
        instance.setPhoneExtension(node.getNullableString("phoneExtension"));
        instance.setRegionCode(node.getNullableString("regionCode"));
        // The flags and coordinates are read with getBoolean and getDouble rather than nullable
        // getters, matching fromObject, which writes them on every call.
        instance.setIsPreferredBilling(node.getBoolean("isPreferredBilling"));
        instance.setIsPreferredShipping(node.getBoolean("isPreferredShipping"));
        instance.setLine1(node.getNullableString("line1"));
        instance.setLine2(node.getNullableString("line2"));
        instance.setNotes(node.getNullableString("notes"));
        instance.setLatitude(node.getDouble("latitude"));
        instance.setLongitude(node.getDouble("longitude"));
        // The nested bag is delegated to PropertyBagMapper; a null result from getJsonNode leaves
        // propertyBag null.
        instance.setPropertyBag(PropertyBagMapper.toObject(node.getJsonNode("propertyBag")));
        // Defaults are applied before validateNonnull, so any field that applyDefaults fills is
        // already set when the non-null check runs; the method returns whatever validateNonnull
        // returns.
        instance.applyDefaults();
        return instance.validateNonnull();
    }

    @Nullable
    public static List<Address> toList(@Nullable SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<Address> list = new ArrayList<Address>();
        // Each element is mapped in order, so the result has the same size and order as the array;
        // an element node that is null becomes a null entry.
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(toObject(jsonArray.getNode(i)));
        }
        // The list is wrapped as unmodifiable, so callers that need to edit it must copy it first.
        return Collections.unmodifiableList(list);
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable Address object) {
        // Writes into a fresh mutable node obtained from the configured JSON factory.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable Address object, @Nonnull SCRATCHMutableJsonNode node) {
        // The node is checked before the null-object test, so a null node fails even when the
        // address is null; otherwise the caller's node is filled in place and returned.
        Validate.notNull(node);
        if (object == null) {
            return null;
        }
        // Null strings are skipped, so their keys are absent from the output rather than present
        // with null values; toObject reads them back with getNullableString.
        if (object.id() != null) {
            node.setString("id", object.id());
        }
        if (object.name() != null) {
            node.setString("addressName", object.name());
        }
        if (object.city() != null) {
            node.setString("city", object.city());
        }
        if (object.countryCode() != null) {
            node.setString("countryCode", object.countryCode());
        }
        if (object.firstName() != null) {
            node.setString("firstName", object.firstName());
        }
        if (object.lastName() != null) {
            node.setString("lastName", object.lastName());
        }
        if (object.email() != null) {
            node.setString("email", object.email());
        }
        if (object.postalCode() != null) {
            node.setString("postalCode", object.postalCode());
        }
        if (object.phoneNumber() != null) {
            node.setString("phoneNumber", object.phoneNumber());
        }
        if (object.phoneExtension() != null) {
            node.setString("phoneExtension", object.phoneExtension());
        }
        if (object.regionCode() != null) {
            node.setString("regionCode", object.regionCode());
        }
        // The two flags here and the two coordinates below are written unconditionally, so every
        // output carries these four keys.
        node.setBoolean("isPreferredBilling", object.isPreferredBilling());
        node.setBoolean("isPreferredShipping", object.isPreferredShipping());
        if (object.line1() != null) {
            node.setString("line1", object.line1());
        }
        if (object.line2() != null) {
            node.setString("line2", object.line2());
        }
        if (object.notes() != null) {
            node.setString("notes", object.notes());
        }
        node.setDouble("latitude", object.latitude());
        node.setDouble("longitude", object.longitude());
        // The bag is written only when present, and PropertyBagMapper builds a fresh node for it.
        if (object.propertyBag() != null) {
            node.setJsonNode("propertyBag", PropertyBagMapper.fromObject(object.propertyBag()));
        }
        return node;
    }

    @Nullable
    public static SCRATCHJsonArray fromList(@Nullable List<Address> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonArrayEntry = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Address object : list) {
            // Each address goes through the single-argument fromObject, so every element gets its
            // own node; a null list entry passes null to addNode.
            jsonArrayEntry.addNode(fromObject(object));
        }
        return jsonArrayEntry;
    }

    /**
     * Array counterpart of the outer mapper: the root is read with getArray, and each element goes
     * through toList or fromList; objectToString needs a non-null list for the same reason as the
     * single-object version.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Address>> {
        @Override
        public List<Address> mapObject(SCRATCHJsonRootNode rootJsonNode) {
            return toList(rootJsonNode.getArray());
        }

        @Override
        public String objectToString(List<Address> object) {
            return fromList(object).toString();
        }
    }

    /**
     * Maps the nested property bag, whose only field is addressId, stored under the JSON key
     * "Address_Id" and converted through IntegerAttributeMapper.
     */
    public static class PropertyBagMapper {
        @Nullable
        public static Address.PropertyBag toObject(@Nullable SCRATCHJsonNode node) {
            if (node == null) {
                return null;
            }
            AddressImpl.PropertyBagImpl instance = new AddressImpl.PropertyBagImpl();
            instance.setAddressId(IntegerAttributeMapper.toObject(node.getJsonNode("Address_Id")));
            // Unlike Address.toObject, the bag is returned after applyDefaults without a
            // validateNonnull call.
            instance.applyDefaults();
            return instance;
        }

        @Nullable
        public static List<Address.PropertyBag> toList(@Nullable SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }
            List<Address.PropertyBag> list = new ArrayList<Address.PropertyBag>();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        @Nullable
        public static SCRATCHJsonNode fromObject(@Nullable Address.PropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        @Nullable
        public static SCRATCHJsonNode fromObject(@Nullable Address.PropertyBag object, @Nonnull SCRATCHMutableJsonNode node) {
            Validate.notNull(node);
            if (object == null) {
                return null;
            }
            // A null addressId writes nothing, so the returned node gains no keys from this call.
            if (object.addressId() != null) {
                node.setJsonNode("Address_Id", IntegerAttributeMapper.fromObject(object.addressId()));
            }
            return node;
        }

        @Nullable
        public static SCRATCHJsonArray fromList(@Nullable List<Address.PropertyBag> list) {
            if (list == null) {
                return null;
            }
            SCRATCHMutableJsonArray jsonArrayEntry = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Address.PropertyBag object : list) {
                jsonArrayEntry.addNode(fromObject(object));
            }
            return jsonArrayEntry;
        }

    }
}
