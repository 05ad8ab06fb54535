/*
 * Holds one store record for delivery as a mutable object: identifier, number, name, distance,
 * fee, an address and a phone number, with nested mutable types for the address and the phone
 * number. Values arrive through setters, through a fluent Builder that writes into a single
 * instance, or through copyFrom. copyFrom duplicates the nested address and phone objects, so a
 * copy shares no mutable parts with its source. equals and hashCode use the same seven values in
 * the same order, so equal objects give equal hashes, and each nested type repeats this pattern
 * over its own fields.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Implements both the read-only model interface and the copy contract; any field may be null,
 * since neither construction nor the setters reject null.
 */
public class NearestStoreForDeliveryImpl
        implements NearestStoreForDelivery, SCRATCHMutableCopyable<NearestStoreForDelivery> {

    /**
     * Stored by reference when set through the setter or the Builder, but replaced with a fresh
     * AddressImpl copy when filled by copyFrom.
     */
    NearestStoreForDelivery.Address addressMain;
    String deliveryFee;
    String id;
    String name;
    String number;
    /**
     * Boxed, so an absent distance is held as null and stays distinct from 0.0.
     */
    Double distanceInKm;

    /**
     * Like addressMain, this is shared by reference through the setter and copied into a new
     * PhoneNumberHomeImpl by copyFrom.
     */
    NearestStoreForDelivery.PhoneNumberHome phoneNumberHome;

    /**
     * Creates a deep copy.
     */
    public NearestStoreForDeliveryImpl(NearestStoreForDelivery source) {
        // The no-argument constructor leaves every field null, and copyFrom then overwrites all
        // seven. source must not be null, because copyFrom calls its accessors directly.
        this();
        copyFrom(source);
    }

    public NearestStoreForDeliveryImpl() {
    }

    public String id() {
        return id;
    }

    public String number() {
        return number;
    }

    public Double distanceInKm() {
        return distanceInKm;
    }

    public String name() {
        return name;
    }

    public NearestStoreForDelivery.Address addressMain() {
        return addressMain;
    }

    public String deliveryFee() {
        return deliveryFee;
    }

    public NearestStoreForDelivery.PhoneNumberHome phoneNumberHome() {
        return phoneNumberHome;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setDistanceInKm(Double distanceInKm) {
        this.distanceInKm = distanceInKm;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddressMain(NearestStoreForDelivery.Address addressMain) {
        this.addressMain = addressMain;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setPhoneNumberHome(NearestStoreForDelivery.PhoneNumberHome phoneNumberHome) {
        this.phoneNumberHome = phoneNumberHome;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means an instance of another NearestStoreForDelivery implementation
        // never equals this one, even with the same values, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        NearestStoreForDelivery that = (NearestStoreForDelivery) o;

        // Each field is compared null-safely: two nulls match, a null against a value fails, and
        // otherwise the field's own equals decides, so the nested address and phone use their own
        // equality.
        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
        if (number() != null ? !number().equals(that.number()) : that.number() != null) return false;
        if (distanceInKm() != null ? !distanceInKm().equals(that.distanceInKm()) : that.distanceInKm() != null) return false;
        if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
        if (addressMain() != null ? !addressMain().equals(that.addressMain()) : that.addressMain() != null)
            return false;
        if (deliveryFee() != null ? !deliveryFee().equals(that.deliveryFee()) : that.deliveryFee() != null)
            return false;
        if (phoneNumberHome() != null ? !phoneNumberHome().equals(that.phoneNumberHome()) : that.phoneNumberHome() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals checks them, multiplying the running value by
        // 31 before adding each hash, with null counting as 0. When every field is null the result
        // is 0, and int overflow simply wraps.
        int result = id() != null ? id().hashCode() : 0;
        result = 31 * result + (number() != null ? number().hashCode() : 0);
        result = 31 * result + (distanceInKm() != null ? distanceInKm().hashCode() : 0);
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (addressMain() != null ? addressMain().hashCode() : 0);
        result = 31 * result + (deliveryFee() != null ? deliveryFee().hashCode() : 0);
        result = 31 * result + (phoneNumberHome() != null ? phoneNumberHome().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "NearestStoreForDelivery{"
                + "id=" + id
                + ", number=" + number
                + ", distanceInKm=" + distanceInKm
                + ", name=" + name
                + ", addressMain=" + addressMain
                + ", deliveryFee=" + deliveryFee
                + ", phoneNumberHome=" + phoneNumberHome
                + "}";
    }

    @Nonnull
    public NearestStoreForDelivery validateNonnull() {
        // Nothing is added to this list, so the branch below is not taken and the call returns
        // this unchanged.
        List<String> nullFields = new ArrayList<>();

        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Nonnull
    @Override
    public NearestStoreForDeliveryImpl newCopy() {
        // Goes through the copying constructor, so the result gets its own address and phone
        // objects.
        return new NearestStoreForDeliveryImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull NearestStoreForDelivery source) {
        // Strings and the Double are immutable and can be shared; only the two nested objects
        // below need new instances.
        this.id = source.id();
        this.number = source.number();
        this.distanceInKm = source.distanceInKm();
        this.name = source.name();
        // A null nested value stays null rather than becoming an empty AddressImpl, so a source
        // without an address yields a copy without one.
        this.addressMain = source.addressMain() == null ? null : new AddressImpl(source.addressMain());
        this.deliveryFee = source.deliveryFee();
        this.phoneNumberHome = source.phoneNumberHome() == null ? null : new PhoneNumberHomeImpl(source.phoneNumberHome());

    }

    @Nonnull
    public static Builder builder() {
        // Starts from an empty instance whose fields are all null.
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull NearestStoreForDelivery source) {
        // Starts from a deep copy of source, so builder calls change the copy and never source.
        return new Builder(source);
    }

    /**
     * Sets no defaults and returns this, so build() and the mapper can call it as a last step
     * without changing any field.
     */
    public NearestStoreForDeliveryImpl applyDefaults() {
        return this;
    }

    /**
     * Follows the same copy, equality and builder pattern as the outer type, over a single number
     * field.
     */
    public static class PhoneNumberHomeImpl implements NearestStoreForDelivery.PhoneNumberHome, SCRATCHMutableCopyable<NearestStoreForDelivery.PhoneNumberHome> {
        String number;

        /**
         * Creates a deep copy.
         */
        public PhoneNumberHomeImpl(NearestStoreForDelivery.PhoneNumberHome source) {
            this();
            copyFrom(source);
        }

        public PhoneNumberHomeImpl() {
        }

        public String number() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // This is the same exact-class check as the outer equals, so only another
            // PhoneNumberHomeImpl can match.
            if (o == null || getClass() != o.getClass()) return false;

            NearestStoreForDelivery.PhoneNumberHome that = (NearestStoreForDelivery.PhoneNumberHome) o;

            if (number() != null ? !number().equals(that.number()) : that.number() != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // With one field, the hash is that string's hash, or 0 when the number is null.
            int result = number() != null ? number().hashCode() : 0;

            return result;
        }

        @Override
        public String toString() {
            return "PhoneNumberHome{"
                    + "number=" + number
                    + "}";
        }

        @Nonnull
        public NearestStoreForDelivery.PhoneNumberHome validateNonnull() {
            List<String> nullFields = new ArrayList<>();

            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }

            return this;
        }

        @Nonnull
        @Override
        public PhoneNumberHomeImpl newCopy() {
            // The new instance holds the same number string; since String is immutable, that is a
            // full copy.
            return new PhoneNumberHomeImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull NearestStoreForDelivery.PhoneNumberHome source) {
            this.number = source.number();

        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull NearestStoreForDelivery.PhoneNumberHome source) {
            return new Builder(source);
        }

        public PhoneNumberHomeImpl applyDefaults() {
            return this;
        }

        public static class Builder {
            /**
             * The builder owns one instance for its whole life. Every setter call mutates that
             * instance and build() returns the same object, so a setter called after build()
             * changes an object already handed out.
             */
            private final PhoneNumberHomeImpl instance;

            public Builder() {
                this.instance = new PhoneNumberHomeImpl();
            }

            public Builder(@Nonnull NearestStoreForDelivery.PhoneNumberHome source) {
                this.instance = new PhoneNumberHomeImpl(source);
            }

            public Builder number(String number) {
                instance.setNumber(number);
                return this;
            }

            @Nonnull
            public PhoneNumberHomeImpl build() {
                return instance.applyDefaults();
            }
        }
    }

    /**
     * Holds an address as five strings; with no nested objects, copyFrom copies every field
     * directly.
     */
    public static class AddressImpl implements NearestStoreForDelivery.Address, SCRATCHMutableCopyable<NearestStoreForDelivery.Address> {
        String city;
        String displayPostalCode;
        String line;
        String postalCode;
        String province;

        /**
         * Creates a deep copy.
         */
        public AddressImpl(NearestStoreForDelivery.Address source) {
            this();
            copyFrom(source);
        }

        public AddressImpl() {
        }

        public String line() {
            return line;
        }

        public String postalCode() {
            return postalCode;
        }

        public String displayPostalCode() {
            return displayPostalCode;
        }

        public String city() {
            return city;
        }

        public String province() {
            return province;
        }

        public void setLine(String line) {
            this.line = line;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public void setDisplayPostalCode(String displayPostalCode) {
            this.displayPostalCode = displayPostalCode;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // This is an exact-class check, so an Address from another implementation never
            // matches.
            if (o == null || getClass() != o.getClass()) return false;

            NearestStoreForDelivery.Address address = (NearestStoreForDelivery.Address) o;

            if (line() != null ? !line().equals(address.line()) : address.line() != null) return false;
            if (postalCode() != null ? !postalCode().equals(address.postalCode()) : address.postalCode() != null)
                return false;
            if (displayPostalCode() != null ? !displayPostalCode().equals(address.displayPostalCode()) : address.displayPostalCode() != null)
                return false;
            if (city() != null ? !city().equals(address.city()) : address.city() != null) return false;
            if (province() != null ? !province().equals(address.province()) : address.province() != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Example: with only province set to "x", the four earlier terms are 0 and 31 times 0
            // stays 0, so the result is "x".hashCode(), which is 120.
            int result = line() != null ? line().hashCode() : 0;
            result = 31 * result + (postalCode() != null ? postalCode().hashCode() : 0);
            result = 31 * result + (displayPostalCode() != null ? displayPostalCode().hashCode() : 0);
            result = 31 * result + (city() != null ? city().hashCode() : 0);
            result = 31 * result + (province() != null ? province().hashCode() : 0);

            return result;
        }

        @Override
        public String toString() {
            return "Address{"
                    + "line=" + line
                    + ", postalCode=" + postalCode
                    + ", displayPostalCode=" + displayPostalCode
                    + ", city=" + city
                    + ", province=" + province
                    + "}";
        }

        @Nonnull
        public NearestStoreForDelivery.Address validateNonnull() {
            // As in the outer type, nothing is added to this list, so the call returns this.
            List<String> nullFields = new ArrayList<>();

            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }

            return this;
        }

        @Nonnull
        @Override
        public AddressImpl newCopy() {
            return new AddressImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull NearestStoreForDelivery.Address source) {
            // All five fields are immutable strings, so sharing them gives an independent copy.
            this.line = source.line();
            this.postalCode = source.postalCode();
            this.displayPostalCode = source.displayPostalCode();
            this.city = source.city();
            this.province = source.province();

        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull NearestStoreForDelivery.Address source) {
            return new Builder(source);
        }

        public AddressImpl applyDefaults() {
            return this;
        }

        public static class Builder {
            /**
             * The same single-instance rule as the phone builder applies: build() returns the
             * object the setters wrote to, not a snapshot.
             */
            private final AddressImpl instance;

            public Builder() {
                this.instance = new AddressImpl();
            }

            public Builder(@Nonnull NearestStoreForDelivery.Address source) {
                this.instance = new AddressImpl(source);
            }

            public Builder line(String line) {
                instance.setLine(line);
                return this;
            }

            public Builder postalCode(String postalCode) {
                instance.setPostalCode(postalCode);
                return this;
            }

            public Builder displayPostalCode(String displayPostalCode) {
                instance.setDisplayPostalCode(displayPostalCode);
                return this;
            }

            public Builder city(String city) {
                instance.setCity(city);
                return this;
            }

            public Builder province(String province) {
                instance.setProvince(province);
                return this;
            }

            @Nonnull
            public AddressImpl build() {
                return instance.applyDefaults();
            }
        }
    }

    public static class Builder {
        /**
         * Wraps one outer instance. The addressMain and phoneNumberHome given to it are stored by
         * reference, not copied, so later changes to those objects show through the built result.
         */
        private final NearestStoreForDeliveryImpl instance;

        public Builder() {
            this.instance = new NearestStoreForDeliveryImpl();
        }

        public Builder(@Nonnull NearestStoreForDelivery source) {
            // Copies source deeply before any setter runs, so editing a record through
            // builder(source) leaves source untouched.
            this.instance = new NearestStoreForDeliveryImpl(source);
        }

        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        public Builder number(String number) {
            instance.setNumber(number);
            return this;
        }

        public Builder distanceInKm(Double distanceInKm) {
            instance.setDistanceInKm(distanceInKm);
            return this;
        }

        public Builder name(String name) {
            instance.setName(name);
            return this;
        }

        public Builder addressMain(NearestStoreForDelivery.Address addressMain) {
            instance.setAddressMain(addressMain);
            return this;
        }

        public Builder deliveryFee(String deliveryFee) {
            instance.setDeliveryFee(deliveryFee);
            return this;
        }

        public Builder phoneNumberHome(NearestStoreForDelivery.PhoneNumberHome phoneNumberHome) {
            instance.setPhoneNumberHome(phoneNumberHome);
            return this;
        }

        @Nonnull
        public NearestStoreForDeliveryImpl build() {
            // Returns the same instance on every call, so a second build() gives back the object
            // already built.
            return instance.applyDefaults();
        }
    }
}
