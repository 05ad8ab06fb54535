/*
 * Converts Customer objects to and from JSON nodes in both directions. The static toObject and
 * toList methods read keyed values into a new CustomerImpl and its nested property bag. The static
 * fromObject and fromList methods write the same keys back out, creating fresh mutable nodes from
 * the configured JSON factory. The instance methods mapObject and objectToString adapt these
 * statics to the bidirectional HTTP mapper base type, for one customer here and for a list through
 * ListMapper. Date, boolean, integer and GUID-list values inside the bag are handled by their own
 * attribute mappers.
 */
package com.pelranex.model;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.entity.SCRATCHKeyTypeMapper;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.pelranex.model.mealplanner.recipe.Diet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Mapper for a single customer; its static methods can be called directly, and the nested mappers
 * reuse them.
 */
public class CustomerMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Customer> {

    @Override
    public Customer mapObject(final SCRATCHJsonRootNode json) {
        return toObject(json.getObject());
    }

    @Override
    public String objectToString(final Customer object) {
        return fromObject(object).toString();
    }

    /**
     * A null node returns null so optional customers pass through; otherwise each string field is
     * read with getNullableString into a new CustomerImpl.
     */
    public static Customer toObject(final SCRATCHJsonNode json) {
        if (json == null) {
            return null;
        }

        final CustomerImpl object = new CustomerImpl();
        object.setAccountStatus(json.getNullableString("accountStatus"));
        // The JSON keys created and lastModified differ from the property names createdDate and
        // lastModifiedDate; fromObject writes the same short keys, so a round trip lands on the
        // same fields.
        object.setCreatedDate(json.getNullableString("created"));
        object.setLastModifiedDate(json.getNullableString("lastModified"));
        object.setEmail(json.getNullableString("email"));
        object.setFirstName(json.getNullableString("firstName"));
        object.setLastName(json.getNullableString("lastName"));
        object.setPhoneExtension(json.getNullableString("phoneExtension"));
        object.setPhoneNumber(json.getNullableString("phoneNumber"));
        object.setCustomerType(json.getNullableString("customerType"));
        object.setCellNumber(json.getNullableString("cellNumber"));
        object.setPhoneNumberWork(json.getNullableString("phoneNumberWork"));
        object.setPhoneExtensionWork(json.getNullableString("phoneExtensionWork"));
        object.setFaxNumber(json.getNullableString("faxNumber"));
        object.setFaxExtension(json.getNullableString("faxExtension"));
        object.setLanguage(json.getNullableString("language"));
        object.setCustomerId(json.getNullableString("customerId"));
        // If getJsonNode yields null, PropertyBagMapper.toObject returns null and the customer's
        // bag is set to null.
        object.setPropertyBag(PropertyBagMapper.toObject(json.getJsonNode("propertyBag")));
        object.setScopeId(json.getNullableString("scopeId"));
        object.setUsername(json.getNullableString("username"));
        object.setId(json.getNullableString("id"));
        // applyDefaults is called only after every setter has run, so it sees the parsed values;
        // calling it earlier would let the setters above overwrite anything it fills in.
        object.applyDefaults();
        return object;
    }

    /**
     * Maps each node by index through toObject and wraps the result read-only. For example, an
     * array of 3 nodes gives an unmodifiable list of 3 customers, and calling add on that list
     * throws UnsupportedOperationException. A null array gives null, and an empty array gives an
     * empty list.
     */
    public static List<Customer> toList(final SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        final List<Customer> objects = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            objects.add(toObject(array.getNode(i)));
        }
        return Collections.unmodifiableList(objects);
    }

    public static SCRATCHJsonNode fromObject(final Customer object) {
        // Convenience overload that writes into a new mutable node taken from the configured
        // factory.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Fills the caller's node in place and returns that same node, so the caller can add extra
     * keys before or after. The node is checked before the object null test, so that check runs
     * even when object is null. A null object returns null without writing anything.
     */
    public static SCRATCHJsonNode fromObject(final Customer object, final SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("accountStatus", object.accountStatus());
        json.setString("created", object.createdDate());
        json.setString("lastModified", object.lastModifiedDate());
        json.setString("email", object.email());
        json.setString("firstName", object.firstName());
        json.setString("lastName", object.lastName());
        json.setString("phoneExtension", object.phoneExtension());
        json.setString("phoneNumber", object.phoneNumber());
        json.setString("customerType", object.customerType());
        json.setString("cellNumber", object.cellNumber());
        json.setString("phoneNumberWork", object.phoneNumberWork());
        json.setString("phoneExtensionWork", object.phoneExtensionWork());
        json.setString("faxNumber", object.faxNumber());
        json.setString("faxExtension", object.faxExtension());
        json.setString("language", object.language());
        json.setString("customerId", object.customerId());
        // The bag is serialized into its own new node by PropertyBagMapper and attached under the
        // propertyBag key.
        json.setJsonNode("propertyBag", PropertyBagMapper.fromObject(object.propertyBag()));
        json.setString("scopeId", object.scopeId());
        json.setString("username", object.username());
        json.setString("id", object.id());
        return json;
    }

    /**
     * Serializes each customer in list order into a new mutable array, giving each its own fresh
     * node; a null list gives null.
     */
    public static SCRATCHJsonArray fromList(final List<Customer> list) {
        if (list == null) {
            return null;
        }

        final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (final Customer customer : list) {
            array.addNode(fromObject(customer));
        }
        return array;
    }

    /**
     * Same pattern for the nested property bag, whose JSON keys are capitalized, unlike the
     * camel-case keys of the customer itself.
     */
    public static class PropertyBagMapper {
        public static Customer.PropertyBag toObject(final SCRATCHJsonNode json) {
            if (json == null) {
                return null;
            }

            final CustomerImpl.PropertyBagImpl object = new CustomerImpl.PropertyBagImpl();
            object.setAccountType(json.getNullableString("AccountType"));
            object.setFidelityCardNumber(json.getNullableString("FidelityCardNumber"));
            object.setSceneCardNumber(json.getNullableString("SceneCardNumber"));
            // Birthday, the two flag keys, Newsletters, MobileNotificationsEnabled and Customer_Id
            // are read as nested nodes through attribute mappers; every other key is a plain
            // string.
            object.setBirthday(DateAttributeMapper.toObject(json.getJsonNode("Birthday")));
            object.setInterestOther(json.getNullableString("InterestOther"));
            object.setGender(json.getNullableString("Gender"));
            object.setPostalCode(json.getNullableString("PostalCode"));
            object.setRegistrationToken(json.getNullableString("RegistrationToken"));
            object.setHasClosedItemUnavailabilityWarning(BooleanAttributeMapper.toObject(json.getJsonNode("HasClosedItemUnavailabilityWarning")));
            object.setIsFidelityCardNumberValid(BooleanAttributeMapper.toObject(json.getJsonNode("IsFidelityCardNumberValid")));
            object.setFidelityCardNumberValidationErrorMessage(json.getNullableString("FidelityCardNumberValidationErrorMessage"));
            object.setProfileType(json.getNullableString("ProfileType"));
            object.setNewsletters(GuidListAttributeMapper.toObject(json.getJsonNode("Newsletters")));
            object.setPreferredRecipes(json.getNullableString("PreferredRecipes"));
            object.setOrderStatusChangeCommunicationPreference(json.getNullableString("OrderStatusChangeCommunicationPreference"));
            object.setPromotionAlertCommunicationPreference(json.getNullableString("PromotionAlertCommunicationPreference"));
            object.setAssociatedBrand(json.getNullableString("AssociatedBrand"));
            object.setSubstitutionCommunicationPreference(json.getNullableString("SubstitutionCommunicationPreference"));
            object.setDefaultSubstitutionPreference(json.getNullableString("DefaultSubstitutionPreference"));
            object.setTokenExpiration(json.getNullableString("TokenExpiration"));
            object.setLastConnectionStoreNumber(json.getNullableString("LastConnectionStoreNumber"));
            object.setDeliveryNotes(json.getNullableString("DeliveryNotes"));
            // The key MobileNotificationsEnabled feeds notificationsEnabled. Customer_Id feeds the
            // bag's integer customerId, which is separate from the customer's string customerId.
            object.setNotificationsEnabled(BooleanAttributeMapper.toObject(json.getJsonNode("MobileNotificationsEnabled")));
            object.setCustomerId(IntegerAttributeMapper.toObject(json.getJsonNode("Customer_Id")));
            // Diets is read with getString, not getNullableString. It is turned into a Diet
            // constant by SCRATCHKeyTypeMapper.fromKey over all Diet values, with null as the last
            // argument. fromObject writes back diet().getKey(), so the value round-trips through
            // the enum's key.
            object.setDiet(SCRATCHKeyTypeMapper.fromKey(json.getString("Diets"), Diet.values(), null));
            object.applyDefaults();
            return object;
        }

        /**
         * Same read-only, index-ordered list building as the customer toList, with null in giving
         * null out.
         */
        public static List<Customer.PropertyBag> toList(final SCRATCHJsonArray array) {
            if (array == null) {
                return null;
            }

            final List<Customer.PropertyBag> objects = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                objects.add(toObject(array.getNode(i)));
            }
            return Collections.unmodifiableList(objects);
        }

        public static SCRATCHJsonNode fromObject(final Customer.PropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Writes the capitalized keys into the given node. As with the customer, the node is
         * checked before the object null test.
         */
        public static SCRATCHJsonNode fromObject(final Customer.PropertyBag object, final SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("AccountType", object.accountType());
            json.setString("FidelityCardNumber", object.fidelityCardNumber());
            // SceneCardNumber is the only key skipped when its value is null, so a bag without one
            // produces JSON with no SceneCardNumber key. Every other null string is still passed
            // to setString.
            if (object.sceneCardNumber() != null) {
               json.setString("SceneCardNumber", object.sceneCardNumber());
            }
            json.setJsonNode("Birthday", DateAttributeMapper.fromObject(object.birthday()));
            json.setString("InterestOther", object.interestOther());
            json.setString("Gender", object.gender());
            json.setString("PostalCode", object.postalCode());
            json.setString("RegistrationToken", object.registrationToken());
            json.setJsonNode("HasClosedItemUnavailabilityWarning", BooleanAttributeMapper.fromObject(object.hasClosedItemUnavailabilityWarning()));
            json.setJsonNode("IsFidelityCardNumberValid", BooleanAttributeMapper.fromObject(object.isFidelityCardNumberValid()));
            json.setString("FidelityCardNumberValidationErrorMessage", object.fidelityCardNumberValidationErrorMessage());
            json.setString("ProfileType", object.profileType());
            json.setJsonNode("Newsletters", GuidListAttributeMapper.fromObject(object.newsletters()));
            json.setString("PreferredRecipes", object.preferredRecipes());
            json.setString("OrderStatusChangeCommunicationPreference", object.orderStatusChangeCommunicationPreference());
            json.setString("PromotionAlertCommunicationPreference", object.promotionAlertCommunicationPreference());
            json.setString("AssociatedBrand", object.associatedBrand());
            json.setString("SubstitutionCommunicationPreference", object.substitutionCommunicationPreference());
            json.setString("DefaultSubstitutionPreference", object.defaultSubstitutionPreference());
            json.setString("TokenExpiration", object.tokenExpiration());
            json.setString("LastConnectionStoreNumber", object.lastConnectionStoreNumber());
            json.setString("DeliveryNotes", object.deliveryNotes());
            json.setJsonNode("MobileNotificationsEnabled", BooleanAttributeMapper.fromObject(object.notificationsEnabled()));
            json.setJsonNode("Customer_Id", IntegerAttributeMapper.fromObject(object.customerId()));
            // A null diet writes null under Diets; otherwise the enum's key is written, which is
            // the form toObject reads back.
            json.setString("Diets", object.diet() != null ? object.diet().getKey() : null);

            return json;
        }

        /**
         * Serializes each bag in list order into a new array; a null list gives null.
         */
        public static SCRATCHJsonArray fromList(final List<Customer.PropertyBag> list) {
            if (list == null) {
                return null;
            }

            final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (final Customer.PropertyBag customerPropertyBag : list) {
                array.addNode(fromObject(customerPropertyBag));
            }
            return array;
        }
    }

    /**
     * Adapter for a JSON array of customers at the root, reusing the outer class's static list
     * methods.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Customer>> {

        @Override
        public List<Customer> mapObject(final SCRATCHJsonRootNode json) {
            // The root is read as an array, and each element goes through CustomerMapper.toObject.
            return CustomerMapper.toList(json.getArray());
        }

        @Override
        public String objectToString(final List<Customer> object) {
            // The text is the toString of the array built by fromList.
            return CustomerMapper.fromList(object).toString();
        }
    }
}
