/*
 * Describes the model properties of CustomerImpl and of its nested PropertyBagImpl for the base
 * model meta class. Each property constant pairs a name with a setter name and a value type. An
 * ordered propertyFields list hands all of these constants to SCRATCHBaseModelMeta through the
 * constructor. The property names are the Java-side names such as createdDate and
 * notificationsEnabled, not the JSON keys CustomerMapper uses such as created and
 * MobileNotificationsEnabled. The 20 customer fields and 25 bag fields listed here are the same
 * ones CustomerMapper reads and writes.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.model.mealplanner.recipe.Diet;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Meta for one CustomerImpl instance. The static constants are shared by every instance, while the
 * constructor binds them to the given object.
 */
public class CustomerMeta extends SCRATCHBaseModelMeta<CustomerImpl> {

    /**
     * Each constant repeats the property name twice, then names the setter on CustomerImpl as a
     * string and gives the value class. Because the setter is only named by a string, renaming
     * setAccountStatus in CustomerImpl would not fail compilation here.
     */
    public static final SCRATCHModelProperty<String> accountStatus = new SCRATCHModelProperty<>("accountStatus", "accountStatus",
            "setAccountStatus", String.class);

    /**
     * Named createdDate here, while CustomerMapper uses the JSON key created; lastModifiedDate
     * likewise maps to the key lastModified.
     */
    public static final SCRATCHModelProperty<String> createdDate = new SCRATCHModelProperty<>("createdDate", "createdDate",
            "setCreatedDate", String.class);

    public static final SCRATCHModelProperty<String> lastModifiedDate = new SCRATCHModelProperty<>("lastModifiedDate", "lastModifiedDate",
            "setLastModifiedDate", String.class);

    public static final SCRATCHModelProperty<String> email = new SCRATCHModelProperty<>("email", "email",
            "setEmail", String.class);

    public static final SCRATCHModelProperty<String> firstName = new SCRATCHModelProperty<>("firstName", "firstName",
            "setFirstName", String.class);

    public static final SCRATCHModelProperty<String> lastName = new SCRATCHModelProperty<>("lastName", "lastName",
            "setLastName", String.class);

    public static final SCRATCHModelProperty<String> phoneExtension = new SCRATCHModelProperty<>("phoneExtension", "phoneExtension",
            "setPhoneExtension", String.class);

    public static final SCRATCHModelProperty<String> phoneNumber = new SCRATCHModelProperty<>("phoneNumber", "phoneNumber",
            "setPhoneNumber", String.class);

    public static final SCRATCHModelProperty<String> customerType = new SCRATCHModelProperty<>("customerType", "customerType",
            "setCustomerType", String.class);

    public static final SCRATCHModelProperty<String> cellNumber = new SCRATCHModelProperty<>("cellNumber", "cellNumber",
            "setCellNumber", String.class);

    public static final SCRATCHModelProperty<String> phoneNumberWork = new SCRATCHModelProperty<>("phoneNumberWork", "phoneNumberWork",
            "setPhoneNumberWork", String.class);

    public static final SCRATCHModelProperty<String> phoneExtensionWork = new SCRATCHModelProperty<>("phoneExtensionWork", "phoneExtensionWork",
            "setPhoneExtensionWork", String.class);

    public static final SCRATCHModelProperty<String> faxNumber = new SCRATCHModelProperty<>("faxNumber", "faxNumber",
            "setFaxNumber", String.class);

    public static final SCRATCHModelProperty<String> faxExtension = new SCRATCHModelProperty<>("faxExtension", "faxExtension",
            "setFaxExtension", String.class);

    public static final SCRATCHModelProperty<String> language = new SCRATCHModelProperty<>("language", "language",
            "setLanguage", String.class);

    /**
     * The customer-level customerId is a String, unlike the IntegerAttribute customerId in
     * PropertyBagMeta. The two constants live in different classes, so the shared name does not
     * clash.
     */
    public static final SCRATCHModelProperty<String> customerId = new SCRATCHModelProperty<>("customerId", "customerId",
            "setCustomerId", String.class);

    /**
     * Typed by the Customer.PropertyBag interface, while PropertyBagMeta below describes the
     * implementation class that CustomerMapper builds.
     */
    public static final SCRATCHModelProperty<Customer.PropertyBag> propertyBag = new SCRATCHModelProperty<>("propertyBag", "propertyBag",
            "setPropertyBag", Customer.PropertyBag.class);

    public static final SCRATCHModelProperty<String> scopeId = new SCRATCHModelProperty<>("scopeId", "scopeId",
            "setScopeId", String.class);

    public static final SCRATCHModelProperty<String> username = new SCRATCHModelProperty<>("username", "username",
            "setUsername", String.class);

    public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>("id", "id",
            "setId", String.class);

    /**
     * Lists all 20 constants in declaration order, read-only: Arrays.asList fixes the size, and
     * the unmodifiable wrapper also blocks set. It must stay below the constants, because static
     * fields initialize in text order and a list placed earlier would capture nulls.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(
            Arrays.asList(
                    accountStatus,
                    createdDate,
                    lastModifiedDate,
                    email,
                    firstName,
                    lastName,
                    phoneExtension,
                    phoneNumber,
                    customerType,
                    cellNumber,
                    phoneNumberWork,
                    phoneExtensionWork,
                    faxNumber,
                    faxExtension,
                    language,
                    customerId,
                    propertyBag,
                    scopeId,
                    username,
                    id));

    /**
     * Passes the object and both flags through unchanged, together with the shared propertyFields
     * list, so every CustomerMeta works from the same 20 properties.
     */
    public CustomerMeta(CustomerImpl object, boolean ignoreDefaultValues, boolean wrapMutatingMethods) {
        super(object, ignoreDefaultValues, wrapMutatingMethods, propertyFields);
    }

    /**
     * Same arrangement for the nested bag implementation, describing 25 properties.
     */
    public static class PropertyBagMeta extends SCRATCHBaseModelMeta<CustomerImpl.PropertyBagImpl> {

        /**
         * The setter names match the PropertyBagImpl setters that PropertyBagMapper calls, as
         * strings checked only at run time.
         */
        public static final SCRATCHModelProperty<String> accountType = new SCRATCHModelProperty<>("accountType", "accountType",
                "setAccountType", String.class);

        public static final SCRATCHModelProperty<String> fidelityCardNumber = new SCRATCHModelProperty<>("fidelityCardNumber", "fidelityCardNumber",
                "setFidelityCardNumber", String.class);

        /**
         * sceneCardNumber is an ordinary String property here, although PropertyBagMapper writes
         * its key only when the value is non-null.
         */
        public static final SCRATCHModelProperty<String> sceneCardNumber = new SCRATCHModelProperty<>("sceneCardNumber", "sceneCardNumber",
                "setSceneCardNumber", String.class);

        /**
         * birthday, the two flags, newsletters, notificationsEnabled and customerId use attribute
         * wrapper types rather than String. These match the attribute mappers PropertyBagMapper
         * applies to the same keys.
         */
        public static final SCRATCHModelProperty<DateAttribute> birthday = new SCRATCHModelProperty<>("birthday", "birthday",
                "setBirthday", DateAttribute.class);

        public static final SCRATCHModelProperty<String> interestOther = new SCRATCHModelProperty<>("interestOther", "interestOther",
                "setInterestOther", String.class);

        public static final SCRATCHModelProperty<String> gender = new SCRATCHModelProperty<>("gender", "gender",
                "setGender", String.class);

        public static final SCRATCHModelProperty<String> postalCode = new SCRATCHModelProperty<>("postalCode", "postalCode",
                "setPostalCode", String.class);

        public static final SCRATCHModelProperty<String> registrationToken = new SCRATCHModelProperty<>("registrationToken", "registrationToken",
                "setRegistrationToken", String.class);

        public static final SCRATCHModelProperty<BooleanAttribute> hasClosedItemUnavailabilityWarning = new SCRATCHModelProperty<>("hasClosedItemUnavailabilityWarning", "hasClosedItemUnavailabilityWarning",
                "setHasClosedItemUnavailabilityWarning", BooleanAttribute.class);

        public static final SCRATCHModelProperty<BooleanAttribute> isFidelityCardNumberValid = new SCRATCHModelProperty<>("isFidelityCardNumberValid", "isFidelityCardNumberValid",
                "setIsFidelityCardNumberValid", BooleanAttribute.class);

        public static final SCRATCHModelProperty<String> fidelityCardNumberValidationErrorMessage = new SCRATCHModelProperty<>("fidelityCardNumberValidationErrorMessage", "fidelityCardNumberValidationErrorMessage",
                "setFidelityCardNumberValidationErrorMessage", String.class);

        public static final SCRATCHModelProperty<String> profileType = new SCRATCHModelProperty<>("profileType", "profileType",
                "setProfileType", String.class);

        public static final SCRATCHModelProperty<GuidListAttribute> newsletters = new SCRATCHModelProperty<>("newsletters", "newsletters",
                "setNewsletters", GuidListAttribute.class);

        public static final SCRATCHModelProperty<String> preferredRecipes = new SCRATCHModelProperty<>("preferredRecipes", "preferredRecipes",
                "setPreferredRecipes", String.class);

        public static final SCRATCHModelProperty<String> orderStatusChangeCommunicationPreference = new SCRATCHModelProperty<>("orderStatusChangeCommunicationPreference", "orderStatusChangeCommunicationPreference",
                "setOrderStatusChangeCommunicationPreference", String.class);

        public static final SCRATCHModelProperty<String> promotionAlertCommunicationPreference = new SCRATCHModelProperty<>("promotionAlertCommunicationPreference", "promotionAlertCommunicationPreference",
                "setPromotionAlertCommunicationPreference", String.class);

        public static final SCRATCHModelProperty<String> associatedBrand = new SCRATCHModelProperty<>("associatedBrand", "associatedBrand",
                "setAssociatedBrand", String.class);

        public static final SCRATCHModelProperty<String> substitutionCommunicationPreference = new SCRATCHModelProperty<>("substitutionCommunicationPreference", "substitutionCommunicationPreference",
                "setSubstitutionCommunicationPreference", String.class);

        public static final SCRATCHModelProperty<String> defaultSubstitutionPreference = new SCRATCHModelProperty<>("defaultSubstitutionPreference", "defaultSubstitutionPreference",
                "setDefaultSubstitutionPreference", String.class);

        public static final SCRATCHModelProperty<String> tokenExpiration = new SCRATCHModelProperty<>("tokenExpiration", "tokenExpiration",
                "setTokenExpiration", String.class);

        public static final SCRATCHModelProperty<String> lastConnectionStoreNumber = new SCRATCHModelProperty<>("lastConnectionStoreNumber", "lastConnectionStoreNumber",
                "setLastConnectionStoreNumber", String.class);

        public static final SCRATCHModelProperty<String> deliveryNotes = new SCRATCHModelProperty<>("deliveryNotes", "deliveryNotes",
                "setDeliveryNotes", String.class);

        /**
         * Named notificationsEnabled here, while the JSON key is MobileNotificationsEnabled.
         */
        public static final SCRATCHModelProperty<BooleanAttribute> notificationsEnabled = new SCRATCHModelProperty<>("notificationsEnabled", "notificationsEnabled",
                "setNotificationsEnabled", BooleanAttribute.class);

        public static final SCRATCHModelProperty<IntegerAttribute> customerId = new SCRATCHModelProperty<>("customerId", "customerId",
                "setCustomerId", IntegerAttribute.class);

        /**
         * Holds the Diet enum itself; its JSON form is the enum key stored under Diets.
         */
        public static final SCRATCHModelProperty<Diet> diet = new SCRATCHModelProperty<>("diet", "diet",
                "setDiet", Diet.class);

        /**
         * Lists 25 entries in declaration order. As in the outer class, this list must follow the
         * constants it names, or it would capture nulls.
         */
        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(
                Arrays.asList(
                        accountType,
                        fidelityCardNumber,
                        sceneCardNumber,
                        birthday,
                        interestOther,
                        gender,
                        postalCode,
                        registrationToken,
                        hasClosedItemUnavailabilityWarning,
                        isFidelityCardNumberValid,
                        fidelityCardNumberValidationErrorMessage,
                        profileType,
                        newsletters,
                        preferredRecipes,
                        orderStatusChangeCommunicationPreference,
                        promotionAlertCommunicationPreference,
                        associatedBrand,
                        substitutionCommunicationPreference,
                        defaultSubstitutionPreference,
                        tokenExpiration,
                        lastConnectionStoreNumber,
                        deliveryNotes,
                        notificationsEnabled,
                        customerId,
                        diet
                )
        );

        /**
         * Forwards the bag object and both flags unchanged with the shared list of 25 properties.
         */
        public PropertyBagMeta(CustomerImpl.PropertyBagImpl object, boolean ignoreDefaultValues, boolean wrapMutatingMethods) {
            super(object, ignoreDefaultValues, wrapMutatingMethods, propertyFields);
        }
    }
}
