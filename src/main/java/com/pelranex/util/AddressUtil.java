/*
 * Static helpers for addresses. They split and join region codes of the form country-region, build
 * a person's display name, and find a region's display name in a lookup list. They also pick a
 * preferred or matching address from a list and copy an address without its id. The list lookups
 * return null when nothing matches or the list is null or empty.
 */
package com.pelranex.util;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.LookUpValueListViewData;
import com.pelranex.controller.viewdata.LookUpValueViewData;
import com.pelranex.model.Address;
import com.pelranex.model.AddressImpl;

import java.util.List;

import javax.annotation.Nullable;

public class AddressUtil {

    @Nullable
    public static String extractRegion(@Nullable String regionCode) {
        if (regionCode != null) {
            String[] countryRegionCode = regionCode.split("-");
            if (countryRegionCode.length > 1) {
                return countryRegionCode[1];
            } else {
                return countryRegionCode[0];
            }
        }
        return null;
    }

    @Nullable
    public static String completeRegionCode(@Nullable String country, @Nullable String region) {
        if (country != null && !country.isEmpty() && region != null && !region.isEmpty()) {
            return country + "-" + region;
        } else if (country != null && !country.isEmpty()) {
            return country;
        } else if (region != null && !region.isEmpty()) {
            return region;
        }
        return null;
    }

    /**
     * Null and empty names both count as missing. With both present they are joined by one space,
     * otherwise the one present is returned, and null when neither is.
     */
    public static String getPersonCompleteName(Address address) {
        if (!SCRATCHStringUtils.isNullOrEmpty(address.firstName()) && !SCRATCHStringUtils.isNullOrEmpty(address.lastName())) {
            return address.firstName() + " " + address.lastName();
        } else if (!SCRATCHStringUtils.isNullOrEmpty(address.firstName())) {
            return address.firstName();
        } else if (!SCRATCHStringUtils.isNullOrEmpty(address.lastName())) {
            return address.lastName();
        }
        return null;
    }

    /**
     * Returns the display name of the first lookup value whose value equals the region part of the
     * address's region code. For example, a code of CA-ON matches a lookup value of ON. A null
     * address or an empty value list gives null.
     */
    public static String getRegionName(Address address, LookUpValueListViewData lookUpValueList) {
        if (address != null && !SCRATCHCollectionUtils.isNullOrEmpty(lookUpValueList.getValues())) {
            for (LookUpValueViewData lookUpValue : lookUpValueList.getValues()) {
                // A null regionCode makes extractRegion return null, so it counts as no match.
                if (address.regionCode() != null && AddressUtil.extractRegion(address.regionCode()).equals(lookUpValue.getValue())) {
                    return lookUpValue.getDisplayName();
                }
            }
        }
        return null;
    }

    @Nullable
    public static Address getPreferredShippingAddress(@Nullable List<Address> addresses) {
        if (!SCRATCHCollectionUtils.isNullOrEmpty(addresses)) {
            for (Address address : addresses) {
                if (address != null && address.isPreferredShipping()) {
                    return address;
                }
            }
        }
        return null;
    }

    @Nullable
    public static Address getPreferredBillingAddress(@Nullable List<Address> addresses) {
        if (!SCRATCHCollectionUtils.isNullOrEmpty(addresses)) {
            for (Address address : addresses) {
                if (address != null && address.isPreferredBilling()) {
                    return address;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first address whose id equals the given one; a null or empty list gives null.
     */
    public static Address getAddressWithId(String addressId, List<Address> addresses) {
        if (!SCRATCHCollectionUtils.isNullOrEmpty(addresses)) {
            for (Address address : addresses) {
                if (address.id().equals(addressId)) {
                    return address;
                }
            }
        }
        return null;
    }

    /**
     * Same first-match search as getAddressWithId, comparing address names instead of ids.
     */
    public static Address getAddressWithName(String addressName, List<Address> addresses) {
        if (!SCRATCHCollectionUtils.isNullOrEmpty(addresses)) {
            for (Address address : addresses) {
                if (address.name().equals(addressName)) {
                    return address;
                }
            }
        }
        return null;
    }

    @Nullable
    public static Address getNullSafeAddressCopyWithoutId(@Nullable Address address) {
        if (address == null) {
            return null;
        }

        AddressImpl mutableAddress = new AddressImpl(address);
        mutableAddress.setId(null);

        return mutableAddress;
    }
}
