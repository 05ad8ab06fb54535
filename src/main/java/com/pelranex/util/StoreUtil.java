/*
 * Cleans store names and turns a detailed store record into a Store. sanitizeStoreName drops the
 * store number on one side of a hyphen. makeStoreFromDetail copies the identity fields and the
 * locker type, plus the first address of the record's location when there is one.
 */
package com.pelranex.util;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.model.Address;
import com.pelranex.model.Store;
import com.pelranex.model.StoreImpl;
import com.pelranex.model.overture.StoreDetailOverture;

public class StoreUtil {

    /**
     * Splits at the first hyphen only and trims the part it keeps. BEFORE means the number comes
     * first, so "12 - Main St" gives "Main St". AFTER, or a null position, keeps the left part, so
     * "Main St - 12" gives "Main St". A name without a hyphen comes back untrimmed, and a null
     * name stays null.
     */
    public static String sanitizeStoreName(String name, StoreNumberPosition position) {
        if (name == null) {
            return null;
        }
        int index = name.indexOf('-');
        if (index != -1) {
            if (position == StoreNumberPosition.BEFORE) {
                return name.substring(index + 1).trim();
            } else {
                return name.substring(0, index).trim();
            }
        }
        return name;
    }

    public enum StoreNumberPosition {
        BEFORE,
        AFTER,
    }

    public static Store makeStoreFromDetail(StoreDetailOverture storeDetail) {
        Address address = null;

        if (storeDetail.location() != null && SCRATCHCollectionUtils.isNotEmpty(storeDetail.location().addresses())) {
            address = storeDetail.location().addresses().get(0);
        }

        // Online commerce is marked enabled for every store built here, whatever the record
        // contains.
        StoreImpl store = StoreImpl.builder()
                                   .id(storeDetail.id())
                                   .number(storeDetail.number())
                                   .name(storeDetail.name())
                                   .phoneNumber(storeDetail.phoneNumber())
                                   .isOnlineCommerceEnabled(true)
                                   .build();

        if (storeDetail.propertyBag() != null) {
            store.setLockerType(storeDetail.propertyBag().lockerType());
        }

        // With no location, or with an empty address list, all address and coordinate fields stay
        // unset.
        if (address != null) {
            store.setAddressLine1(address.line1());
            store.setAddressLine2(address.line2());
            store.setPostalCode(address.postalCode());
            store.setCity(address.city());
            store.setRegion(address.regionCode());
            store.setLatitude(address.latitude());
            store.setLongitude(address.longitude());
        }

        return store;
    }
}
