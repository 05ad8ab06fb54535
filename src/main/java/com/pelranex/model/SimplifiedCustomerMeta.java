/*
 * Declares the property descriptors for a customer model and for its nested property bag. Each
 * fixed list goes to the base meta class along with the backing implementation and the read-only
 * and strict flags. Each descriptor repeats the property name in its first two arguments, then
 * gives its setter name and value type. The outer list holds nineteen String properties followed
 * by the bag, and the inner list holds one String property. Both lists are built once, when the
 * class is loaded, and cannot be modified afterwards.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SimplifiedCustomerMeta extends SCRATCHBaseModelMeta<SimplifiedCustomerImpl> {
    /**
     * The setter name is always "set" plus the property name with its first letter capitalised, as
     * accountType becomes setAccountType. A new property must follow that pattern and also be
     * added to propertyFields, or the base class is never given it.
     */
    public static final SCRATCHModelProperty<String> accountType = new SCRATCHModelProperty("accountType", "accountType", "setAccountType", String.class);
    public static final SCRATCHModelProperty<String> birthday = new SCRATCHModelProperty("birthday", "birthday", "setBirthday", String.class);
    public static final SCRATCHModelProperty<String> cellNumber = new SCRATCHModelProperty("cellNumber", "cellNumber", "setCellNumber", String.class);
    public static final SCRATCHModelProperty<String> email = new SCRATCHModelProperty("email", "email", "setEmail", String.class);
    public static final SCRATCHModelProperty<String> faxExtension = new SCRATCHModelProperty("faxExtension", "faxExtension", "setFaxExtension", String.class);
    public static final SCRATCHModelProperty<String> faxNumber = new SCRATCHModelProperty("faxNumber", "faxNumber", "setFaxNumber", String.class);
    public static final SCRATCHModelProperty<String> fidelityCardNumber = new SCRATCHModelProperty("fidelityCardNumber", "fidelityCardNumber", "setFidelityCardNumber", String.class);
    public static final SCRATCHModelProperty<String> firstName = new SCRATCHModelProperty("firstName", "firstName", "setFirstName", String.class);
    public static final SCRATCHModelProperty<String> gender = new SCRATCHModelProperty("gender", "gender", "setGender", String.class);
    public static final SCRATCHModelProperty<String> lastConnectionStoreNumber = new SCRATCHModelProperty("lastConnectionStoreNumber", "lastConnectionStoreNumber", "setLastConnectionStoreNumber", String.class);
    public static final SCRATCHModelProperty<String> lastName = new SCRATCHModelProperty("lastName", "lastName", "setLastName", String.class);
    public static final SCRATCHModelProperty<String> phoneExtension = new SCRATCHModelProperty("phoneExtension", "phoneExtension", "setPhoneExtension", String.class);
    public static final SCRATCHModelProperty<String> phoneExtensionWork = new SCRATCHModelProperty("phoneExtensionWork", "phoneExtensionWork", "setPhoneExtensionWork", String.class);
    public static final SCRATCHModelProperty<String> phoneNumber = new SCRATCHModelProperty("phoneNumber", "phoneNumber", "setPhoneNumber", String.class);
    public static final SCRATCHModelProperty<String> phoneNumberWork = new SCRATCHModelProperty("phoneNumberWork", "phoneNumberWork", "setPhoneNumberWork", String.class);
    public static final SCRATCHModelProperty<String> postalCode = new SCRATCHModelProperty("postalCode", "postalCode", "setPostalCode", String.class);
    public static final SCRATCHModelProperty<String> username = new SCRATCHModelProperty("username", "username", "setUsername", String.class);
    public static final SCRATCHModelProperty<String> diets = new SCRATCHModelProperty("diets", "diets", "setDiets", String.class);
    public static final SCRATCHModelProperty<String> sceneCardNumber = new SCRATCHModelProperty("sceneCardNumber", "sceneCardNumber", "setSceneCardNumber", String.class);
    /**
     * This is the only descriptor whose type is not String. Its value is the nested bag, whose own
     * property is described by PropertyBagMeta below.
     */
    public static final SCRATCHModelProperty<SimplifiedCustomer.PropertyBag> propertyBag = new SCRATCHModelProperty("propertyBag", "propertyBag", "setPropertyBag", SimplifiedCustomer.PropertyBag.class);
    /**
     * Holds twenty entries in declaration order. Static fields initialise in textual order, so
     * every descriptor above already exists when this list is built. The unmodifiable wrapper
     * stops callers from changing the shared list.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(Arrays.asList(new SCRATCHModelProperty[]{
                accountType,
                birthday,
                cellNumber,
                email,
                faxExtension,
                faxNumber,
                fidelityCardNumber,
                firstName,
                gender,
                lastConnectionStoreNumber,
                lastName,
                phoneExtension,
                phoneExtensionWork,
                phoneNumber,
                phoneNumberWork,
                postalCode,
                username,
                diets,
                sceneCardNumber,
                propertyBag}));

    /**
     * Every customer meta gets the same shared list, so only the wrapped implementation and the
     * two flags differ between instances.
     */
    public SimplifiedCustomerMeta(SimplifiedCustomerImpl impl, boolean isReadOnly, boolean isStrict) {
        super(impl, isReadOnly, isStrict, propertyFields);
    }

    /**
     * Follows the same pattern for the nested bag, which takes its own implementation and its own
     * read-only and strict flags.
     */
    public static class PropertyBagMeta extends SCRATCHBaseModelMeta<SimplifiedCustomerImpl.PropertyBagImpl> {
        public static final SCRATCHModelProperty<String> defaultSubstitutionPreference = new SCRATCHModelProperty("defaultSubstitutionPreference", "defaultSubstitutionPreference", "setDefaultSubstitutionPreference", String.class);
        /**
         * Shadows the outer propertyFields, so inside this class the name refers to this one-entry
         * list, which the constructor below passes.
         */
        public static final List<? extends SCRATCHModelProperty> propertyFields =
                Collections.unmodifiableList(Arrays.asList(new SCRATCHModelProperty[]{
                    defaultSubstitutionPreference}));

        public PropertyBagMeta(SimplifiedCustomerImpl.PropertyBagImpl impl, boolean isReadOnly, boolean isStrict) {
            super(impl, isReadOnly, isStrict, propertyFields);
        }

    }
    
}
