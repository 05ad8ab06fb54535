/*
 * Abstract read-only view of a store. It adds address, position, service flags and locker data to
 * the id, name and number from StoreDetail, and derives the locker kind from lockerType.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;

import java.io.Serializable;

public abstract class Store implements Serializable, StoreDetail {

    private static final String VLOCKER_PUBLIC = "Public";
    private static final String VLOCKER_PRIVATE = "Private";

    abstract public String phoneNumber();

    abstract public String postalCode();

    abstract public String region();

    abstract public String addressLine1();

    abstract public String addressLine2();

    abstract public String city();

    abstract public double latitude();

    abstract public double longitude();

    abstract public String bannerType();

    abstract public double distanceToUser();

    abstract public boolean isOnlineCommerceEnabled();

    abstract public boolean supportDelivery();

    abstract public boolean isServedByVoila();

    abstract public boolean supportPickUp();

    abstract public String lockerType();

    abstract public String scopeId();

    /**
     * The check ignores case, so "PUBLIC" or "private" give true, while null, empty or other text
     * such as "Shared" give false. The empty check comes first so equalsIgnoreCase is never called
     * on null.
     */
    public boolean isVLocker() {
        return !SCRATCHStringUtils.isNullOrEmpty(lockerType()) && (lockerType().equalsIgnoreCase(VLOCKER_PUBLIC) || isPrivateVLocker());
    }

    /**
     * Applies the same check for "Private" alone, so a private locker also counts as a locker in
     * isVLocker.
     */
    public boolean isPrivateVLocker() {
        return !SCRATCHStringUtils.isNullOrEmpty(lockerType()) && lockerType().equalsIgnoreCase(VLOCKER_PRIVATE);
    }
}
