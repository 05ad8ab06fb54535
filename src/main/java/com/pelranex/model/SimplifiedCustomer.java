/*
 * Read-only view of a customer record, giving contact, identity and account details as strings
 * plus a nested PropertyBag with a default substitution preference.
 */
package com.pelranex.model;

import javax.annotation.Nullable;

public interface SimplifiedCustomer {

    String accountType();

    String birthday();

    String cellNumber();

    String diets();

    String email();

    String faxExtension();

    String faxNumber();

    String fidelityCardNumber();

    String firstName();

    String gender();

    String lastConnectionStoreNumber();

    String lastName();

    String phoneExtension();

    String phoneExtensionWork();

    String phoneNumber();

    String phoneNumberWork();

    String postalCode();

    PropertyBag propertyBag();

    @Nullable
    String sceneCardNumber();

    String username();

    interface PropertyBag {

        String defaultSubstitutionPreference();

    }

}
