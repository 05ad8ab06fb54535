/*
 * Mutable form of AddressViewData that adds setters and validity checks. Nine fields each have
 * their own validity flag, and isValid is a separate overall flag. The phone extension has a
 * setter but no check, the id has no setter, and isNew is its own flag.
 */
package com.pelranex.controller.viewdata;

public interface EditableAddressViewData extends AddressViewData {
    boolean isFirstNameValid();

    boolean isLastNameValid();

    boolean isPhoneNumberValid();

    boolean isLine1Valid();

    boolean isCityValid();

    boolean isPostalCodeValid();

    boolean isRegionCodeValid();

    boolean isAddressNameValid();

    boolean isCountryCodeValid();

    boolean isNew();

    boolean isValid();

    void setFirstName(final String firstName);

    void setLastName(final String lastName);

    void setPhoneNumber(final String phoneNumber);

    void setPhoneExtension(final String phoneExtension);

    void setLine1(final String line1);

    void setCity(final String city);

    void setRegionCode(final String regionCode);

    void setName(final String name);

    void setPostalCode(final String postalCode);

    void setCountryCode(final String countryCode);

    void setIsPreferredShipping(final boolean isPreferred);

    void setIsPreferredBilling(final boolean isPreferred);
}
