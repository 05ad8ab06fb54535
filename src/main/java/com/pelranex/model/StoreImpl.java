/*
 * Mutable Store implementation that keeps each of the nineteen values in its own field. Values are
 * set through setters, a fluent Builder or copyFrom, and are compared, hashed and printed field by
 * field. The copy constructor and newCopy both go through copyFrom, which reads another Store only
 * through its accessors, so any Store subclass can be copied. Builder wraps one instance from the
 * start and hands that same instance back from build after applyDefaults, which returns it
 * unchanged.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class StoreImpl extends Store implements SCRATCHMutableCopyable<Store> {

    /**
     * Fields are package-private and keep Java defaults until set: null for strings, 0.0 for
     * doubles and false for booleans. Adding a field means updating equals, hashCode, toString,
     * copyFrom, the Builder and StoreMapper as well.
     */
    String phoneNumber;
    String postalCode;
    String region;
    String addressLine1;
    String addressLine2;
    String city;
    double latitude;
    double longitude;
    String bannerType;
    double distanceToUser;
    boolean isOnlineCommerceEnabled;
    boolean supportDelivery;
    boolean isServedByVoila;
    boolean supportPickUp;
    String lockerType;
    String scopeId;
    String id;
    String name;
    String number;

    /**
     * Leaves every field at its default; StoreMapper.toObject starts from here and fills each
     * field with a setter.
     */
    public StoreImpl() {
    }

    /**
     * The store must not be null, since copyFrom calls its accessors. All fields are Strings or
     * primitives, so the copy shares nothing that can be changed later.
     */
    public StoreImpl(Store store) {
        this();
        copyFrom(store);
    }

    @Override
    public String phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String postalCode() {
        return postalCode;
    }

    @Override
    public String region() {
        return region;
    }

    @Override
    public String addressLine1() {
        return addressLine1;
    }

    @Override
    public String addressLine2() {
        return addressLine2;
    }

    @Override
    public String city() {
        return city;
    }

    @Override
    public double latitude() {
        return latitude;
    }

    @Override
    public double longitude() {
        return longitude;
    }

    @Override
    public String bannerType() {
        return bannerType;
    }

    @Override
    public double distanceToUser() {
        return distanceToUser;
    }

    @Override
    public boolean isOnlineCommerceEnabled() {
        return isOnlineCommerceEnabled;
    }

    @Override
    public boolean supportDelivery() {
        return supportDelivery;
    }

    @Override
    public boolean isServedByVoila() {
        return isServedByVoila;
    }

    @Override
    public boolean supportPickUp() {
        return supportPickUp;
    }

    @Override
    public String lockerType() {
        return lockerType;
    }

    @Override
    public String scopeId() {
        return scopeId;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String number() {
        return number;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public void setDistanceToUser(double distanceToUser) {
        this.distanceToUser = distanceToUser;
    }

    public void setIsOnlineCommerceEnabled(boolean isOnlineCommerceEnabled) {
        this.isOnlineCommerceEnabled = isOnlineCommerceEnabled;
    }

    public void setSupportDelivery(boolean supportDelivery) {
        this.supportDelivery = supportDelivery;
    }

    public void setIsServedByVoila(boolean isServedByVoila) {
        this.isServedByVoila = isServedByVoila;
    }

    public void setSupportPickUp(boolean supportPickUp) {
        this.supportPickUp = supportPickUp;
    }

    public void setLockerType(String lockerType) {
        this.lockerType = lockerType;
    }

    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Compares all nineteen values through the accessors, in the same order hashCode uses them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a StoreImpl never equals another Store
        // subclass with identical values, and a subclass of StoreImpl never equals a plain
        // StoreImpl.
        if (o == null || getClass() != o.getClass()) return false;

        // The class check above guarantees that o is a StoreImpl, so this cast cannot fail;
        // reading it as a Store keeps the comparisons on accessors.
        Store that = (Store) o;

        // Strings are compared so that two nulls count as equal and one null as unequal. The
        // comparison is case-sensitive, so lockerType "public" and "Public" differ here even
        // though isVLocker treats both alike.
        if (phoneNumber() != null ? !phoneNumber().equals(that.phoneNumber()) : that.phoneNumber() != null) return false;
        if (postalCode() != null ? !postalCode().equals(that.postalCode()) : that.postalCode() != null) return false;
        if (region() != null ? !region().equals(that.region()) : that.region() != null) return false;
        if (addressLine1() != null ? !addressLine1().equals(that.addressLine1()) : that.addressLine1() != null) return false;
        if (addressLine2() != null ? !addressLine2().equals(that.addressLine2()) : that.addressLine2() != null) return false;
        if (city() != null ? !city().equals(that.city()) : that.city() != null) return false;
        // Double.compare keeps equals consistent with hashCode: NaN equals NaN, and 0.0 differs
        // from -0.0, matching their distinct bit patterns.
        if (Double.compare(latitude(), that.latitude()) != 0) return false;
        if (Double.compare(longitude(), that.longitude()) != 0) return false;
        if (bannerType() != null ? !bannerType().equals(that.bannerType()) : that.bannerType() != null) return false;
        if (Double.compare(distanceToUser(), that.distanceToUser()) != 0) return false;
        if (isOnlineCommerceEnabled() != that.isOnlineCommerceEnabled()) return false;
        if (supportDelivery() != that.supportDelivery()) return false;
        if (isServedByVoila() != that.isServedByVoila()) return false;
        if (supportPickUp() != that.supportPickUp()) return false;
        if (lockerType() != null ? !lockerType().equals(that.lockerType()) : that.lockerType() != null) return false;
        if (scopeId() != null ? !scopeId().equals(that.scopeId()) : that.scopeId() != null) return false;
        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
        if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
        if (number() != null ? !number().equals(that.number()) : that.number() != null) return false;
        return true;
    }

    /**
     * Folds the same nineteen values as equals, multiplying by 31 at each step. A store with every
     * field null, zero or false hashes to 0, since each step computes 31 * 0 + 0.
     */
    @Override
    public int hashCode() {
        int result = phoneNumber() != null ? phoneNumber().hashCode() : 0;
        result = 31 * result + (postalCode() != null ? postalCode().hashCode() : 0);
        result = 31 * result + (region() != null ? region().hashCode() : 0);
        result = 31 * result + (addressLine1() != null ? addressLine1().hashCode() : 0);
        result = 31 * result + (addressLine2() != null ? addressLine2().hashCode() : 0);
        result = 31 * result + (city() != null ? city().hashCode() : 0);
        // Each double is folded by XORing the high and low 32 bits of its bit pattern. So 0.0
        // contributes 0, while -0.0, whose only set bit is the sign, contributes
        // Integer.MIN_VALUE.
        long temp = Double.doubleToLongBits(latitude());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (bannerType() != null ? bannerType().hashCode() : 0);
        temp = Double.doubleToLongBits(distanceToUser());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // Booleans add 1 for true and 0 for false at their position in the fold.
        result = 31 * result + (isOnlineCommerceEnabled() ? 1 : 0);
        result = 31 * result + (supportDelivery() ? 1 : 0);
        result = 31 * result + (isServedByVoila() ? 1 : 0);
        result = 31 * result + (supportPickUp() ? 1 : 0);
        result = 31 * result + (lockerType() != null ? lockerType().hashCode() : 0);
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (number() != null ? number().hashCode() : 0);
        return result;
    }

    /**
     * Reads the fields directly instead of the accessors and prints null strings as "null"; the
     * label is Store even for this implementation class.
     */
    @Override
    public String toString() {
        return "Store{"
                + "phoneNumber=" + phoneNumber
                + ", postalCode=" + postalCode
                + ", region=" + region
                + ", addressLine1=" + addressLine1
                + ", addressLine2=" + addressLine2
                + ", city=" + city
                + ", latitude=" + latitude
                + ", longitude=" + longitude
                + ", bannerType=" + bannerType
                + ", distanceToUser=" + distanceToUser
                + ", isOnlineCommerceEnabled=" + isOnlineCommerceEnabled
                + ", supportDelivery=" + supportDelivery
                + ", isServedByVoila=" + isServedByVoila
                + ", supportPickUp=" + supportPickUp
                + ", lockerType=" + lockerType
                + ", scopeId=" + scopeId
                + ", id=" + id
                + ", name=" + name
                + ", number=" + number
                + "}";
    }

    /**
     * Returns this same instance, allowing chains such as builder().build().validateNonnull().
     */
    @Nonnull
    public Store validateNonnull() {
        // Store has no nonnull fields, so nothing is ever collected here.
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * Makes an independent copy through the copy constructor, so later setter calls on either
     * object do not affect the other.
     */
    @Override
    @Nonnull
    public StoreImpl newCopy() {
        return new StoreImpl(this);
    }

    /**
     * Overwrites every one of the nineteen fields, null values from other included, so nothing
     * from the previous state survives. A null other fails on its first accessor call.
     */
    @Override
    public void copyFrom(@Nonnull Store other) {
        phoneNumber = other.phoneNumber();
        postalCode = other.postalCode();
        region = other.region();
        addressLine1 = other.addressLine1();
        addressLine2 = other.addressLine2();
        city = other.city();
        latitude = other.latitude();
        longitude = other.longitude();
        bannerType = other.bannerType();
        distanceToUser = other.distanceToUser();
        isOnlineCommerceEnabled = other.isOnlineCommerceEnabled();
        supportDelivery = other.supportDelivery();
        isServedByVoila = other.isServedByVoila();
        supportPickUp = other.supportPickUp();
        lockerType = other.lockerType();
        scopeId = other.scopeId();
        id = other.id();
        name = other.name();
        number = other.number();
    }

    /**
     * Starts from an all-default store.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts from a copy of store, so builder calls change the copy and never the given store.
     */
    @Nonnull
    public static Builder builder(@Nonnull Store store) {
        return new Builder(store);
    }

    /**
     * Hook run by build and by StoreMapper.toObject; it sets nothing and returns this same
     * instance.
     */
    public StoreImpl applyDefaults() {
        return this;
    }

    /**
     * Each setter writes straight into the one StoreImpl created in the constructor and returns
     * the builder for chaining.
     */
    public static class Builder {
        private final StoreImpl instance;

        public Builder() {
            instance = new StoreImpl();
        }

        public Builder(@Nonnull Store store) {
            instance = new StoreImpl(store);
        }

        /**
         * Builder setters accept any value, including null for strings, and apply no validation.
         */
        public Builder phoneNumber(String value) {
            instance.setPhoneNumber(value);
            return this;
        }

        public Builder postalCode(String value) {
            instance.setPostalCode(value);
            return this;
        }

        public Builder region(String value) {
            instance.setRegion(value);
            return this;
        }

        public Builder addressLine1(String value) {
            instance.setAddressLine1(value);
            return this;
        }

        public Builder addressLine2(String value) {
            instance.setAddressLine2(value);
            return this;
        }

        public Builder city(String value) {
            instance.setCity(value);
            return this;
        }

        public Builder latitude(double value) {
            instance.setLatitude(value);
            return this;
        }

        public Builder longitude(double value) {
            instance.setLongitude(value);
            return this;
        }

        public Builder bannerType(String value) {
            instance.setBannerType(value);
            return this;
        }

        public Builder distanceToUser(double value) {
            instance.setDistanceToUser(value);
            return this;
        }

        public Builder isOnlineCommerceEnabled(boolean value) {
            instance.setIsOnlineCommerceEnabled(value);
            return this;
        }

        public Builder supportDelivery(boolean value) {
            instance.setSupportDelivery(value);
            return this;
        }

        public Builder isServedByVoila(boolean value) {
            instance.setIsServedByVoila(value);
            return this;
        }

        public Builder supportPickUp(boolean value) {
            instance.setSupportPickUp(value);
            return this;
        }

        public Builder lockerType(String value) {
            instance.setLockerType(value);
            return this;
        }

        public Builder scopeId(String value) {
            instance.setScopeId(value);
            return this;
        }

        public Builder id(String value) {
            instance.setId(value);
            return this;
        }

        public Builder name(String value) {
            instance.setName(value);
            return this;
        }

        public Builder number(String value) {
            instance.setNumber(value);
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy. Calling build twice yields the
         * same object, and later builder calls keep changing a store already handed out.
         */
        @Nonnull
        public StoreImpl build() {
            return instance.applyDefaults();
        }
    }
}
