/*
 * Describes a customer account through read-only accessors: identifiers, type and status, contact
 * fields, language and two date strings, plus a nested PropertyBag of extra profile settings.
 * Every outer accessor returns a String except propertyBag.
 */
package com.pelranex.model;

import com.pelranex.model.mealplanner.recipe.Diet;

import javax.annotation.Nullable;

public interface Customer {

    String id();

    String customerId();

    String scopeId();

    String customerType();

    String accountStatus();

    Customer.PropertyBag propertyBag();

    String username();

    String firstName();

    String lastName();

    String email();

    String phoneNumber();

    String phoneExtension();

    String faxNumber();

    String faxExtension();

    String phoneNumberWork();

    String phoneExtensionWork();

    String cellNumber();

    String language();

    String createdDate();

    String lastModifiedDate();




    public interface PropertyBag {

        DateAttribute birthday();

        String gender();

        String profileType();

        String associatedBrand();

        String accountType();

        String interestOther();

        String preferredRecipes();

        String fidelityCardNumber();

        String deliveryNotes();

        String postalCode();

        String defaultSubstitutionPreference();

        String lastConnectionStoreNumber();

        String tokenExpiration();

        String registrationToken();

        @Nullable
        String sceneCardNumber();

        BooleanAttribute notificationsEnabled();

        Diet diet();

        /**
         * This is not the same accessor as the outer customerId(), which returns a String; this
         * one returns an IntegerAttribute.
         */
        IntegerAttribute customerId();

        String substitutionCommunicationPreference();

        String orderStatusChangeCommunicationPreference();

        String promotionAlertCommunicationPreference();

        BooleanAttribute isFidelityCardNumberValid();

        BooleanAttribute hasClosedItemUnavailabilityWarning();

        String fidelityCardNumberValidationErrorMessage();

        GuidListAttribute newsletters();

    }

}
