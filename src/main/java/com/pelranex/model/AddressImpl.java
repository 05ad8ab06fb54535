/*
 * Holds one address record as a mutable value object, plus a nested property bag with one field,
 * each with builders, copying, validation and default filling. Callers usually get instances from
 * Builder. Its setters write straight into one AddressImpl, and build() calls applyDefaults(),
 * which replaces each required string that is still null with a value from the default provider.
 * validateNonnull() is a separate check that throws and names every required field that is null,
 * so it fails on objects that skipped defaults and were not filled by hand. copyFrom() and the
 * copy constructors copy each field, making a new PropertyBagImpl when the source has a bag.
 * equals() and hashCode() compare and hash the same nineteen values.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Implements Address with package-private fields. The Nonnull annotations are not enforced, so the
 * no-arg constructor, the setters and the copy constructor can all leave a required field null
 * until applyDefaults() or a setter fills it.
 */
public class AddressImpl implements Address, SCRATCHMutableCopyable<Address> {
    /**
     * Nullable, and neither validateNonnull() nor applyDefaults() touches it, so a built address
     * may keep a null id.
     */
    @Nullable
    String id;

    @Nonnull
    String name;

    @Nonnull
    String city;

    @Nonnull
    String countryCode;

    @Nonnull
    String firstName;

    @Nonnull
    String lastName;

    @Nonnull
    String email;

    @Nonnull
    String postalCode;

    @Nonnull
    String phoneNumber;

    @Nonnull
    String phoneExtension;

    @Nonnull
    String regionCode;

    /**
     * Both flags start as false when never set, and neither defaults nor validation look at them.
     */
    boolean isPreferredBilling;

    boolean isPreferredShipping;

    @Nonnull
    String line1;

    /**
     * line2, notes and propertyBag, like id, stay null after applyDefaults() and are skipped by
     * validateNonnull().
     */
    @Nullable
    String line2;

    @Nullable
    String notes;

    /**
     * No range check is made on either coordinate anywhere in this class, and an unset coordinate
     * reads as 0.0.
     */
    double latitude;

    double longitude;

    @Nullable
    PropertyBag propertyBag;


    /**
     * Calls this() first and then copyFrom(), so every field comes from source, nulls included. No
     * defaults are applied, so a source with a null name yields a copy with a null name.
     */
    public AddressImpl(Address source) {
        this();
        copyFrom(source);
    }


    /**
     * Package-private, so outside the package instances come from Builder or the copy constructor.
     * Every reference field starts null, both flags false and both coordinates 0.0.
     */
    AddressImpl() {
        super();
    }


    @Nullable
    @Override
    public String id() {
        return id;
    }


    /**
     * Like every getter here, returns the stored reference directly, so a Nonnull getter can still
     * return null on an object that has not had defaults applied.
     */
    @Nonnull
    @Override
    public String name() {
        return name;
    }


    @Nonnull
    @Override
    public String city() {
        return city;
    }


    @Nonnull
    @Override
    public String countryCode() {
        return countryCode;
    }


    @Nonnull
    @Override
    public String firstName() {
        return firstName;
    }


    @Nonnull
    @Override
    public String lastName() {
        return lastName;
    }


    @Nonnull
    @Override
    public String email() {
        return email;
    }


    @Nonnull
    @Override
    public String postalCode() {
        return postalCode;
    }


    @Nonnull
    @Override
    public String phoneNumber() {
        return phoneNumber;
    }


    @Nonnull
    @Override
    public String phoneExtension() {
        return phoneExtension;
    }


    @Nonnull
    @Override
    public String regionCode() {
        return regionCode;
    }


    @Override
    public boolean isPreferredBilling() {
        return isPreferredBilling;
    }


    @Override
    public boolean isPreferredShipping() {
        return isPreferredShipping;
    }


    @Nonnull
    @Override
    public String line1() {
        return line1;
    }


    @Nullable
    @Override
    public String line2() {
        return line2;
    }


    @Nullable
    @Override
    public String notes() {
        return notes;
    }


    @Override
    public double latitude() {
        return latitude;
    }


    @Override
    public double longitude() {
        return longitude;
    }


    @Nullable
    @Override
    public PropertyBag propertyBag() {
        return propertyBag;
    }


    public void setId(@Nullable final String id) {
        this.id = id;
    }


    /**
     * Like the other setters, stores the value as given with no null check; the annotation only
     * states the expectation.
     */
    public void setName(@Nonnull final String name) {
        this.name = name;
    }


    public void setCity(@Nonnull final String city) {
        this.city = city;
    }


    public void setCountryCode(@Nonnull final String countryCode) {
        this.countryCode = countryCode;
    }


    public void setFirstName(@Nonnull final String firstName) {
        this.firstName = firstName;
    }


    public void setLastName(@Nonnull final String lastName) {
        this.lastName = lastName;
    }


    public void setEmail(@Nonnull final String email) {
        this.email = email;
    }


    public void setPostalCode(@Nonnull final String postalCode) {
        this.postalCode = postalCode;
    }


    public void setPhoneNumber(@Nonnull final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }


    public void setPhoneExtension(@Nonnull final String phoneExtension) {
        this.phoneExtension = phoneExtension;
    }


    public void setRegionCode(@Nonnull final String regionCode) {
        this.regionCode = regionCode;
    }


    public void setIsPreferredBilling(final boolean isPreferredBilling) {
        this.isPreferredBilling = isPreferredBilling;
    }


    public void setIsPreferredShipping(final boolean isPreferredShipping) {
        this.isPreferredShipping = isPreferredShipping;
    }


    public void setLine1(@Nonnull final String line1) {
        this.line1 = line1;
    }


    public void setLine2(@Nullable final String line2) {
        this.line2 = line2;
    }


    public void setNotes(@Nullable final String notes) {
        this.notes = notes;
    }


    public void setLatitude(final double latitude) {
        this.latitude = latitude;
    }


    public void setLongitude(final double longitude) {
        this.longitude = longitude;
    }


    public void setPropertyBag(@Nullable final PropertyBag propertyBag) {
        this.propertyBag = propertyBag;
    }


    /**
     * Uses getClass() rather than instanceof, so only an object of exactly this class can be
     * equal. A subclass or another Address implementation with the same values gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Address that = (Address) o;

        // Each reference field is compared in a null-safe way, because required fields can still
        // be null before defaults are applied; two nulls count as equal.
        if (id() != null ? !id().equals(that.id()) : that.id() != null) {
            return false;
        }

        if (name() != null ? !name().equals(that.name()) : that.name() != null) {
            return false;
        }

        if (city() != null ? !city().equals(that.city()) : that.city() != null) {
            return false;
        }

        if (countryCode() != null ? !countryCode().equals(that.countryCode()) : that.countryCode() != null) {
            return false;
        }

        if (firstName() != null ? !firstName().equals(that.firstName()) : that.firstName() != null) {
            return false;
        }

        if (lastName() != null ? !lastName().equals(that.lastName()) : that.lastName() != null) {
            return false;
        }

        if (email() != null ? !email().equals(that.email()) : that.email() != null) {
            return false;
        }

        if (postalCode() != null ? !postalCode().equals(that.postalCode()) : that.postalCode() != null) {
            return false;
        }

        if (phoneNumber() != null ? !phoneNumber().equals(that.phoneNumber()) : that.phoneNumber() != null) {
            return false;
        }

        if (phoneExtension() != null ? !phoneExtension().equals(that.phoneExtension()) : that.phoneExtension() != null) {
            return false;
        }

        if (regionCode() != null ? !regionCode().equals(that.regionCode()) : that.regionCode() != null) {
            return false;
        }

        if (isPreferredBilling() != that.isPreferredBilling()) {
            return false;
        }

        if (isPreferredShipping() != that.isPreferredShipping()) {
            return false;
        }

        if (line1() != null ? !line1().equals(that.line1()) : that.line1() != null) {
            return false;
        }

        if (line2() != null ? !line2().equals(that.line2()) : that.line2() != null) {
            return false;
        }

        if (notes() != null ? !notes().equals(that.notes()) : that.notes() != null) {
            return false;
        }

        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
        // which matches the doubleToLongBits hashing in hashCode().
        if (Double.compare(latitude(), that.latitude()) != 0) {
            return false;
        }
        if (Double.compare(longitude(), that.longitude()) != 0) {
            return false;
        }

        // Delegates to the bag's own equals(); for PropertyBagImpl that compares only addressId.
        if (propertyBag() != null ? !propertyBag().equals(that.propertyBag()) : that.propertyBag() != null) {
            return false;
        }

        return true;
    }


    /**
     * Folds the same fields in the same order as equals(), multiplying by 31 at each step, so
     * equal objects hash equally. A null reference or a false flag adds 0 and a true flag adds 1.
     * Example: an object whose fields are all null, false or 0.0 hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = id() != null ? id().hashCode() : 0;
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (city() != null ? city().hashCode() : 0);
        result = 31 * result + (countryCode() != null ? countryCode().hashCode() : 0);
        result = 31 * result + (firstName() != null ? firstName().hashCode() : 0);
        result = 31 * result + (lastName() != null ? lastName().hashCode() : 0);
        result = 31 * result + (email() != null ? email().hashCode() : 0);
        result = 31 * result + (postalCode() != null ? postalCode().hashCode() : 0);
        result = 31 * result + (phoneNumber() != null ? phoneNumber().hashCode() : 0);
        result = 31 * result + (phoneExtension() != null ? phoneExtension().hashCode() : 0);
        result = 31 * result + (regionCode() != null ? regionCode().hashCode() : 0);
        result = 31 * result + (isPreferredBilling() ? 1 : 0);
        result = 31 * result + (isPreferredShipping() ? 1 : 0);
        result = 31 * result + (line1() != null ? line1().hashCode() : 0);
        result = 31 * result + (line2() != null ? line2().hashCode() : 0);
        result = 31 * result + (notes() != null ? notes().hashCode() : 0);
        long temp;
        temp = Double.doubleToLongBits(latitude());
        // XORs the high and low 32 bits of the double's bit pattern into one int. For 0.0 all bits
        // are zero, so the term is 0. For -0.0 the sign bit is set, so the term is non-zero, in
        // line with Double.compare treating the two as different.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
        return result;
    }


    /**
     * Reads the fields directly, so any null value prints as the text null.
     */
    @Override
    public String toString() {
        return "Address{" +
               "id=" + id +
               ", name=" + name +
               ", city=" + city +
               ", countryCode=" + countryCode +
               ", firstName=" + firstName +
               ", lastName=" + lastName +
               ", email=" + email +
               ", postalCode=" + postalCode +
               ", phoneNumber=" + phoneNumber +
               ", phoneExtension=" + phoneExtension +
               ", regionCode=" + regionCode +
               ", isPreferredBilling=" + isPreferredBilling +
               ", isPreferredShipping=" + isPreferredShipping +
               ", line1=" + line1 +
               ", line2=" + line2 +
               ", notes=" + notes +
               ", latitude=" + latitude +
               ", longitude=" + longitude +
               ", propertyBag=" + propertyBag +
               '}';
    }


    /**
     * Checks the eleven required strings and collects every null one before throwing, so a single
     * exception names them all in declaration order. For example, a null city and email give the
     * message Null nonnull fields: city, email. Returns this on success, so it can be chained
     * after build().
     */
    @Nonnull
    public Address validateNonnull() {
        final List<String> nullFields = new ArrayList<String>();
        if (name() == null) {
            nullFields.add("name");
        }
        if (city() == null) {
            nullFields.add("city");
        }
        if (countryCode() == null) {
            nullFields.add("countryCode");
        }
        if (firstName() == null) {
            nullFields.add("firstName");
        }
        if (lastName() == null) {
            nullFields.add("lastName");
        }
        if (email() == null) {
            nullFields.add("email");
        }
        if (postalCode() == null) {
            nullFields.add("postalCode");
        }
        if (phoneNumber() == null) {
            nullFields.add("phoneNumber");
        }
        if (phoneExtension() == null) {
            nullFields.add("phoneExtension");
        }
        if (regionCode() == null) {
            nullFields.add("regionCode");
        }
        if (line1() == null) {
            nullFields.add("line1");
        }
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }


    /**
     * Fills only fields that are still null, so values already set through the builder or setters
     * are kept. Covers the same eleven fields that validateNonnull() checks. Returns this, which
     * lets Builder.build() return its result directly.
     */
    public AddressImpl applyDefaults() {
        if (name() == null) {
            // Each branch builds its own empty map and its own provider instance just for that one
            // field.
            final Map defaultMap = SCRATCHMapBuilder.builder().build();
            setName(new SCRATCHDefaultProviderEmptyString().provide(String.class, defaultMap));
        }
        if (city() == null) {
            final Map defaultMap = SCRATCHMapBuilder.builder().build();
            setCity(new SCRATCHDefaultProviderEmptyString().provide(String.class, defaultMap));
        }
        if (countryCode() == null) {
            final Map defaultMap = SCRATCHMapBuilder.builder().build();
            setCountryCode(new SCRATCHDefaultProviderEmptyString().provide(String.class, defaultMap));
        }
        if (firstName() == null) {
            final Map defaultMap = SCRATCHMapBuilder.builder().build();
            setFirstName(new SCRATCHDefaultProviderEmptyString().provide(String.class, defaultMap));
        }
        if (lastName() == null) {
            final Map defaultMap = SCRATCHMapBuilder.builder().build();
            setLastName(new SCRATCHDefaultProviderEmptyString().provide(String.class, defaultMap));
        }
        if (email() == null) {
            final Map defaultMap = SCRATCHMapBuilder.builder().build();
            setEmail(new SCRATCHDefaultProviderEmptyString().provide(String.class, defaultMap));
        }
        if (postalCode() == null) {
            final Map defaultMap = SCRATCHMapBuilder.builder().build();
            setPostalCode(new SCRATCHDefaultProviderEmptyString().provide(String.class, defaultMap));
        }
        if (phoneNumber() == null) {
            final Map defaultMap = SCRATCHMapBuilder.builder().build();
            setPhoneNumber(new SCRATCHDefaultProviderEmptyString().provide(String.class, defaultMap));
        }
        if (phoneExtension() == null) {
            final Map defaultMap = SCRATCHMapBuilder.builder().build();
            setPhoneExtension(new SCRATCHDefaultProviderEmptyString().provide(String.class, defaultMap));
        }
        if (regionCode() == null) {
            final Map defaultMap = SCRATCHMapBuilder.builder().build();
            setRegionCode(new SCRATCHDefaultProviderEmptyString().provide(String.class, defaultMap));
        }
        if (line1() == null) {
            final Map defaultMap = SCRATCHMapBuilder.builder().build();
            setLine1(new SCRATCHDefaultProviderEmptyString().provide(String.class, defaultMap));
        }
        return this;
    }


    /**
     * Goes through the copy constructor, so the result gets its own PropertyBagImpl while sharing
     * the String values, which are immutable.
     */
    @Nonnull
    @Override
    public AddressImpl newCopy() {
        return new AddressImpl(this);
    }


    /**
     * Overwrites every field of this object, writing nulls where the source has them, and applies
     * no defaults. Strings and primitives are assigned directly.
     */
    @Override
    public void copyFrom(@Nonnull final Address source) {
        this.id = source.id();
        this.name = source.name();
        this.city = source.city();
        this.countryCode = source.countryCode();
        this.firstName = source.firstName();
        this.lastName = source.lastName();
        this.email = source.email();
        this.postalCode = source.postalCode();
        this.phoneNumber = source.phoneNumber();
        this.phoneExtension = source.phoneExtension();
        this.regionCode = source.regionCode();
        this.isPreferredBilling = source.isPreferredBilling();
        this.isPreferredShipping = source.isPreferredShipping();
        this.line1 = source.line1();
        this.line2 = source.line2();
        this.notes = source.notes();
        this.latitude = source.latitude();
        this.longitude = source.longitude();
        // A null source bag stays null rather than becoming an empty bag. Otherwise the copy gets
        // a new PropertyBagImpl, so later setAddressId calls on it do not reach the source's bag.
        this.propertyBag = source.propertyBag() == null ? null : new PropertyBagImpl(source.propertyBag());
    }


    /**
     * Starts from the package-private constructor, so every field begins unset.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Seeds the builder with a copy of source made by the copy constructor, so later builder calls
     * change only that copy.
     */
    @Nonnull
    public static Builder builder(@Nonnull final Address source) {
        return new Builder(source);
    }

    /**
     * Wraps one AddressImpl and writes each call straight into it. Every setter returns this for
     * chaining and accepts null; build() then replaces a null in any required field.
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {
        private final AddressImpl instance;

        public Builder() {
            instance = new AddressImpl();
        }

        public Builder(@Nonnull final Address source) {
            instance = new AddressImpl(source);
        }

        public Builder id(@Nullable String id) {
            instance.setId(id);
            return this;
        }

        public Builder name(String name) {
            instance.setName(name);
            return this;
        }

        public Builder city(String city) {
            instance.setCity(city);
            return this;
        }

        public Builder countryCode(String countryCode) {
            instance.setCountryCode(countryCode);
            return this;
        }

        public Builder firstName(String firstName) {
            instance.setFirstName(firstName);
            return this;
        }

        public Builder lastName(String lastName) {
            instance.setLastName(lastName);
            return this;
        }

        public Builder email(String email) {
            instance.setEmail(email);
            return this;
        }

        public Builder postalCode(String postalCode) {
            instance.setPostalCode(postalCode);
            return this;
        }

        public Builder phoneNumber(String phoneNumber) {
            instance.setPhoneNumber(phoneNumber);
            return this;
        }

        public Builder phoneExtension(String phoneExtension) {
            instance.setPhoneExtension(phoneExtension);
            return this;
        }

        public Builder regionCode(String regionCode) {
            instance.setRegionCode(regionCode);
            return this;
        }

        public Builder isPreferredBilling(boolean isPreferredBilling) {
            instance.setIsPreferredBilling(isPreferredBilling);
            return this;
        }

        public Builder isPreferredShipping(boolean isPreferredShipping) {
            instance.setIsPreferredShipping(isPreferredShipping);
            return this;
        }

        public Builder line1(String line1) {
            instance.setLine1(line1);
            return this;
        }

        public Builder line2(@Nullable String line2) {
            instance.setLine2(line2);
            return this;
        }

        public Builder notes(@Nullable String notes) {
            instance.setNotes(notes);
            return this;
        }

        public Builder latitude(double latitude) {
            instance.setLatitude(latitude);
            return this;
        }

        public Builder longitude(double longitude) {
            instance.setLongitude(longitude);
            return this;
        }

        public Builder propertyBag(@Nullable PropertyBag propertyBag) {
            instance.setPropertyBag(propertyBag);
            return this;
        }

        // Returns the builder's own instance after applyDefaults(), not a copy. Calling build()
        // twice gives the same object, and setter calls made after build() change that object.
        @Nonnull
        public AddressImpl build() {
            return instance.applyDefaults();
        }
    }


    /**
     * Holds one nullable addressId attribute and follows the same pattern as AddressImpl: a copy
     * constructor, a builder, equality that needs the exact class, and a copyFrom that makes a new
     * IntegerAttributeImpl.
     */
    public static class PropertyBagImpl implements PropertyBag, SCRATCHMutableCopyable<PropertyBag> {
        @Nullable
        IntegerAttribute addressId;

        /**
         * Runs this() and then copyFrom(), so the new bag gets its own IntegerAttributeImpl when
         * source has an addressId.
         */
        public PropertyBagImpl(PropertyBag source) {
            this();
            copyFrom(source);
        }

        public PropertyBagImpl() {
            super();
        }

        @Nullable
        @Override
        public IntegerAttribute addressId() {
            return addressId;
        }

        public void setAddressId(@Nullable final IntegerAttribute addressId) {
            this.addressId = addressId;
        }

        /**
         * Uses the same exact-class check as AddressImpl.equals(); two bags whose addressId is
         * null are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            PropertyBag that = (PropertyBag) o;

            if (addressId() != null ? !addressId().equals(that.addressId()) : that.addressId() != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // The hash is just the addressId hash, or 0 when it is null, which stays consistent
            // with equals().
            int result = addressId() != null ? addressId().hashCode() : 0;
            return result;
        }

        @Override
        public String toString() {
            return "PropertyBag{" +
                   "addressId=" + addressId +
                   '}';
        }

        /**
         * The bag has no required fields, so the list stays empty, this never throws, and it
         * returns this.
         */
        @Nonnull
        public PropertyBag validateNonnull() {
            final List<String> nullFields = new ArrayList<String>();
            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        @Nonnull
        @Override
        public PropertyBagImpl newCopy() {
            return new PropertyBagImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull final PropertyBag source) {
            // Makes a new IntegerAttributeImpl from the source's attribute instead of sharing the
            // reference; a null attribute stays null.
            this.addressId = source.addressId() == null ? null : new IntegerAttributeImpl(source.addressId());
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull final PropertyBag source) {
            return new Builder(source);
        }

        /**
         * Works like the outer Builder: one bag instance, changed in place by each call.
         */
        public static class Builder {
            private final PropertyBagImpl instance;

            public Builder() {
                instance = new PropertyBagImpl();
            }

            public Builder(@Nonnull final PropertyBag source) {
                instance = new PropertyBagImpl(source);
            }

            public Builder addressId(@Nullable IntegerAttribute addressId) {
                instance.setAddressId(addressId);
                return this;
            }

            /**
             * applyDefaults() on the bag changes nothing, so this returns the builder's own
             * instance as it stands.
             */
            @Nonnull
            public PropertyBagImpl build() {
                return instance.applyDefaults();
            }
        }

        /**
         * Has nothing to fill, since addressId is nullable; returns this so build() can return its
         * result.
         */
        public PropertyBagImpl applyDefaults() {
            return this;
        }
    }
}
