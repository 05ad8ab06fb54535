/*
 * Converts between GigyaUser objects and SCRATCH JSON trees in both directions, for single users,
 * lists of users and the nested loyalty record. Reading goes from a node to a GigyaUserImpl
 * through toObject, which fills each field from the key of the same name, hands the loyalty
 * sub-node to LoyaltyMapper and then applies defaults. Writing goes the other way through
 * fromObject into a mutable node. The two instance methods and ListMapper adapt these static
 * helpers to the HTTP mapper base class, using the root node's object or its array.
 */
package com.pelranex.service.gigya;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.SCRATCHEnumUtils;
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

public class GigyaUserMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GigyaUser> {
    /**
     * Reads the root as a JSON object and delegates to toObject; ListMapper handles roots that are
     * arrays.
     */
    @Override
    public GigyaUser mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    /**
     * Builds a fresh node with fromObject and renders it with the node's own toString.
     */
    @Override
    public String objectToString(GigyaUser gigyaUser) {
        return fromObject(gigyaUser).toString();
    }

    /**
     * A null node gives null. Otherwise each key is read with a getter whose type matches the
     * boxed setter type (String, Long, Integer, Boolean), so a value the getter returns as null
     * stays null until applyDefaults runs.
     */
    public static GigyaUser toObject(final SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }
        GigyaUserImpl object = new GigyaUserImpl();

        object.setIdentifier(node.getNullableString("identifier"));
        object.setIdentifierSignature(node.getNullableString("identifierSignature"));
        object.setIdentifierSignatureTimestamp(node.getNullableLong("identifierSignatureTimestamp"));
        object.setCustomerId(node.getNullableString("customerId"));
        object.setFirstName(node.getNullableString("firstName"));
        object.setLastName(node.getNullableString("lastName"));
        object.setEmail(node.getNullableString("email"));
        object.setLoginProvider(node.getNullableString("loginProvider"));
        object.setAirMilesNumber(node.getNullableString("airMilesNumber"));
        object.setPostalCode(node.getNullableString("postalCode"));
        object.setCreatedTimestamp(node.getNullableLong("createdTimestamp"));
        object.setPreferredStoreNumber(node.getNullableInt("preferredStoreNumber"));
        object.setVoilaPostalCodeChecked(node.getNullableBoolean("voilaPostalCodeChecked"));
        object.setVoilaInServiceArea(node.getNullableBoolean("voilaInServiceArea"));
        // Like the other fields, this reads with getNullableString. The text must match an enum constant
        // name, because fromObject writes name().
        object.setAccountDeletionStatus(SCRATCHEnumUtils.getEnum(AccountDeletionStatus.values(), node.getNullableString("accountDeletionStatus")));
        // When getJsonNode gives null, LoyaltyMapper.toObject returns null and the user has no
        // loyalty record.
        object.setLoyalty(LoyaltyMapper.toObject(node.getJsonNode("loyalty")));

        // Runs after every setter so defaults see the values just read from JSON; unlike
        // LoyaltyMapper.toObject, the user is returned without a validateNonnull call.
        object.applyDefaults();

        return object;
    }

    /**
     * Maps each element by index, keeping order: an array of three nodes yields a three-element
     * list. A null array gives null, an empty array gives an empty list, and the returned list
     * cannot be modified.
     */
    public static List<GigyaUser> toList(final SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<GigyaUser> object = new ArrayList<GigyaUser>();
        for (int i = 0; i < jsonArray.size(); i++) {
            object.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(object);
    }

    /**
     * Allocates a new mutable node from the configured JSON factory on each call.
     */
    public static SCRATCHJsonNode fromObject(final GigyaUser object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The node is validated before the object is checked for null, so a null node fails even when
     * the user is null. For a null user the given node is left untouched and null is returned;
     * otherwise the fields are written into the caller's node, which is also the return value.
     */
    public static SCRATCHJsonNode fromObject(final GigyaUser object, SCRATCHMutableJsonNode node) {
        Validate.notNull(node);

        if (object == null) {
            return null;
        }

        node.setString("identifier", object.identifier());
        node.setString("identifierSignature", object.identifierSignature());
        node.setLong("identifierSignatureTimestamp", object.identifierSignatureTimestamp());
        node.setString("customerId", object.customerId());
        node.setString("firstName", object.firstName());
        node.setString("lastName", object.lastName());
        node.setString("email", object.email());
        node.setString("loginProvider", object.loginProvider());
        node.setString("airMilesNumber", object.airMilesNumber());
        node.setString("postalCode", object.postalCode());
        node.setLong("createdTimestamp", object.createdTimestamp());
        node.setInt("preferredStoreNumber", object.preferredStoreNumber());
        node.setBoolean("voilaPostalCodeChecked", object.voilaPostalCodeChecked());
        node.setBoolean("voilaInServiceArea", object.voilaInServiceArea());
        // Writes the enum constant's name() so that toObject can look it up again; a null status
        // is written as null.
        node.setString("accountDeletionStatus", object.accountDeletionStatus() != null ? object.accountDeletionStatus().name() : null);
        // The loyalty record is built in a new node of its own, not in the node passed to this
        // method.
        node.setJsonNode("loyalty", LoyaltyMapper.fromObject(object.loyalty()));
        return node;
    }

    /**
     * Serializes each user in list order into a new array; a null list gives null.
     */
    public static SCRATCHJsonArray fromList(List<GigyaUser> object) {
        if (object == null) {
            return null;
        }

        final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (GigyaUser item : object) {
            jsonArray.addNode(fromObject(item));
        }
        return jsonArray;
    }

    /**
     * Does the same mapping for responses whose root is a JSON array of users.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GigyaUser>> {
        @Override
        public List<GigyaUser> mapObject(SCRATCHJsonRootNode rootNode) {
            return GigyaUserMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<GigyaUser> object) {
            return GigyaUserMapper.fromList(object).toString();
        }
    }

    /**
     * Static helpers for the nested loyalty record, mirroring the outer mapper with four keys: id,
     * enrollmentStatus, linkedStatus and cardNumber.
     */
    public static class LoyaltyMapper {
        @SuppressWarnings("checkstyle:methodlength")
        public static GigyaUser.Loyalty toObject(final SCRATCHJsonNode node) {
            if (node == null) {
                return null;
            }
            GigyaUserImpl.LoyaltyImpl object = new GigyaUserImpl.LoyaltyImpl();

            object.setId(node.getNullableString("id"));
            object.setEnrollmentStatus(node.getNullableString("enrollmentStatus"));
            object.setLinkedStatus(node.getNullableBoolean("linkedStatus"));
            object.setCardNumber(node.getNullableString("cardNumber"));

            object.applyDefaults();

            // Defaults are applied first, so validateNonnull checks the record with its defaults
            // already in place.
            return object.validateNonnull();
        }

        /**
         * Keeps index order and returns an unmodifiable list, like GigyaUserMapper.toList; a null
         * array gives null.
         */
        public static List<GigyaUser.Loyalty> toList(final SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }
            List<GigyaUser.Loyalty> object = new ArrayList<GigyaUser.Loyalty>();
            for (int i = 0; i < jsonArray.size(); i++) {
                object.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(object);
        }

        public static SCRATCHJsonNode fromObject(final GigyaUser.Loyalty object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Validates the node before the null check, as the outer mapper does, and returns the
         * caller's node after writing the four keys.
         */
        public static SCRATCHJsonNode fromObject(final GigyaUser.Loyalty object, SCRATCHMutableJsonNode node) {
            Validate.notNull(node);

            if (object == null) {
                return null;
            }

            node.setString("id", object.id());
            node.setString("enrollmentStatus", object.enrollmentStatus());
            node.setBoolean("linkedStatus", object.linkedStatus());
            node.setString("cardNumber", object.cardNumber());
            return node;
        }

        public static SCRATCHJsonArray fromList(List<GigyaUser.Loyalty> object) {
            if (object == null) {
                return null;
            }

            final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (GigyaUser.Loyalty item : object) {
                jsonArray.addNode(fromObject(item));
            }
            return jsonArray;
        }
    }
}
