/*
 * Read-only, serializable view of an address: a non-null id, nullable name, street, city, region,
 * postal, country and phone fields, preferred shipping and billing flags, and isInsideVoilaArea.
 * editableCopy returns the mutable EditableAddressViewData form.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface AddressViewData extends Serializable {

    boolean isPreferredShipping();
    boolean isPreferredBilling();
    @Nonnull String getId();
    @Nullable String getCompleteName();
    @Nullable String getLine1();
    @Nullable String getCity();
    @Nullable String getRegionCode();
    @Nullable String getPostalCode();
    @Nullable String getCountryCode();
    @Nullable String getFirstName();
    @Nullable String getLastName();
    @Nullable String getPhoneNumber();
    @Nullable String getPhoneExtension();
    boolean isInsideVoilaArea();
    @Nullable String getName();
    @Nonnull EditableAddressViewData editableCopy();
}
