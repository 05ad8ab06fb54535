/*
 * Mutable value class that holds a customer's contact, account and card details as strings, plus
 * one nested property bag that follows the same pattern with a single field. An instance is filled
 * in one of three ways: through its setters, through copyFrom (which the copy constructor, newCopy
 * and the copying Builder all use), or through a Builder that wraps one instance and returns it
 * from build. equals, hashCode and toString each walk the same twenty fields in declaration order,
 * and equals and hashCode treat a null field as matching only another null. validateNonnull and
 * applyDefaults hand back the instance unchanged.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class SimplifiedCustomerImpl implements SimplifiedCustomer, SCRATCHMutableCopyable<SimplifiedCustomer> {
    /**
     * The fields are package-private, so classes in this package can read or write them directly
     * without going through the setters. Nothing here rejects null for any of them.
     */
    String accountType;
    String birthday;
    String cellNumber;
    String email;
    String faxExtension;
    String faxNumber;
    String fidelityCardNumber;
    String firstName;
    String gender;
    String lastConnectionStoreNumber;
    String lastName;
    String phoneExtension;
    String phoneExtensionWork;
    String phoneNumber;
    String phoneNumberWork;
    String postalCode;
    String username;
    String diets;
    @Nullable
    String sceneCardNumber;
    /**
     * copyFrom stores a fresh PropertyBagImpl copy here. setPropertyBag and Builder.propertyBag
     * store the reference they are given, so a bag passed that way stays shared with the caller.
     */
    PropertyBag propertyBag;

    /**
     * Runs the empty constructor first and then copies every field. copyFrom calls accessors on
     * wrappedInstance, so a null argument fails with a NullPointerException at the first accessor.
     */
    public SimplifiedCustomerImpl(SimplifiedCustomer wrappedInstance) {
        this();
        copyFrom(wrappedInstance);
    }

    /**
     * Every field starts as null.
     */
    public SimplifiedCustomerImpl() {
    }

    public String accountType() {
        return accountType;
    }

    public String birthday() {
        return birthday;
    }

    public String cellNumber() {
        return cellNumber;
    }

    public String email() {
        return email;
    }

    public String faxExtension() {
        return faxExtension;
    }

    public String faxNumber() {
        return faxNumber;
    }

    public String fidelityCardNumber() {
        return fidelityCardNumber;
    }

    public String firstName() {
        return firstName;
    }

    public String gender() {
        return gender;
    }

    public String lastConnectionStoreNumber() {
        return lastConnectionStoreNumber;
    }

    public String lastName() {
        return lastName;
    }

    public String phoneExtension() {
        return phoneExtension;
    }

    public String phoneExtensionWork() {
        return phoneExtensionWork;
    }

    public String phoneNumber() {
        return phoneNumber;
    }

    public String phoneNumberWork() {
        return phoneNumberWork;
    }

    public String postalCode() {
        return postalCode;
    }

    public String username() {
        return username;
    }

    public String diets() {
        return diets;
    }

    @Nullable
    public String sceneCardNumber() {
        return sceneCardNumber;
    }

    public PropertyBag propertyBag() {
        return propertyBag;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCellNumber(String cellNumber) {
        this.cellNumber = cellNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFaxExtension(String faxExtension) {
        this.faxExtension = faxExtension;
    }

    public void setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
    }

    public void setFidelityCardNumber(String fidelityCardNumber) {
        this.fidelityCardNumber = fidelityCardNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastConnectionStoreNumber(String lastConnectionStoreNumber) {
        this.lastConnectionStoreNumber = lastConnectionStoreNumber;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoneExtension(String phoneExtension) {
        this.phoneExtension = phoneExtension;
    }

    public void setPhoneExtensionWork(String phoneExtensionWork) {
        this.phoneExtensionWork = phoneExtensionWork;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneNumberWork(String phoneNumberWork) {
        this.phoneNumberWork = phoneNumberWork;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setDiets(String diets) {
        this.diets = diets;
    }

    public void setSceneCardNumber(@Nullable String sceneCardNumber) {
        this.sceneCardNumber = sceneCardNumber;
    }

    /**
     * Stores the given bag as is, without copying, so later changes to that bag show through this
     * customer.
     */
    public void setPropertyBag(PropertyBag propertyBag) {
        this.propertyBag = propertyBag;
    }

    /**
     * Only another SimplifiedCustomerImpl can compare equal, because of the getClass test. An
     * instance of any other SimplifiedCustomer implementation is unequal even when every field
     * matches. Fields are read through the accessors on both sides.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SimplifiedCustomer that = (SimplifiedCustomer) o;

        // Each line applies the same null-safe rule: a non-null value must equal the other side's
        // value, and a null value matches only a null. For example, null vs "X" returns false, and
        // null vs null moves on to the next field.
        if (accountType() != null ? !accountType().equals(that.accountType()) : that.accountType() != null)
            return false;
        if (birthday() != null ? !birthday().equals(that.birthday()) : that.birthday() != null) return false;
        if (cellNumber() != null ? !cellNumber().equals(that.cellNumber()) : that.cellNumber() != null) return false;
        if (email() != null ? !email().equals(that.email()) : that.email() != null) return false;
        if (faxExtension() != null ? !faxExtension().equals(that.faxExtension()) : that.faxExtension() != null) return false;
        if (faxNumber() != null ? !faxNumber().equals(that.faxNumber()) : that.faxNumber() != null) return false;
        if (fidelityCardNumber() != null ? !fidelityCardNumber().equals(that.fidelityCardNumber()) : that.fidelityCardNumber() != null)
            return false;
        if (firstName() != null ? !firstName().equals(that.firstName()) : that.firstName() != null) return false;
        if (gender() != null ? !gender().equals(that.gender()) : that.gender() != null) return false;
        if (lastConnectionStoreNumber() != null ? !lastConnectionStoreNumber().equals(that.lastConnectionStoreNumber()) : that.lastConnectionStoreNumber() != null)
            return false;
        if (lastName() != null ? !lastName().equals(that.lastName()) : that.lastName() != null) return false;
        if (phoneExtension() != null ? !phoneExtension().equals(that.phoneExtension()) : that.phoneExtension() != null)
            return false;
        if (phoneExtensionWork() != null ? !phoneExtensionWork().equals(that.phoneExtensionWork()) : that.phoneExtensionWork() != null)
            return false;
        if (phoneNumber() != null ? !phoneNumber().equals(that.phoneNumber()) : that.phoneNumber() != null) return false;
        if (phoneNumberWork() != null ? !phoneNumberWork().equals(that.phoneNumberWork()) : that.phoneNumberWork() != null)
            return false;
        if (postalCode() != null ? !postalCode().equals(that.postalCode()) : that.postalCode() != null) return false;
        if (username() != null ? !username().equals(that.username()) : that.username() != null) return false;
        if (diets() != null ? !diets().equals(that.diets()) : that.diets() != null) return false;
        if (sceneCardNumber() != null ? !sceneCardNumber().equals(that.sceneCardNumber()) : that.sceneCardNumber() != null) return false;
        // The property bags are compared with the bag's own equals. For PropertyBagImpl, that
        // compares defaultSubstitutionPreference.
        return propertyBag() != null ? propertyBag().equals(that.propertyBag()) : that.propertyBag() == null;
    }

    /**
     * Builds an order-dependent hash over the same twenty fields that equals compares, with null
     * counting as 0, so equal objects always hash alike. For example, with accountType "A" (hash
     * 65) and a null birthday, the value after two steps is 31 * 65 + 0 = 2015. The int arithmetic
     * wraps around on overflow.
     */
    public int hashCode() {
        int __result = accountType() != null ? accountType().hashCode() : 0;
        __result = 31 * __result + (birthday() != null ? birthday().hashCode() : 0);
        __result = 31 * __result + (cellNumber() != null ? cellNumber().hashCode() : 0);
        __result = 31 * __result + (email() != null ? email().hashCode() : 0);
        __result = 31 * __result + (faxExtension() != null ? faxExtension().hashCode() : 0);
        __result = 31 * __result + (faxNumber() != null ? faxNumber().hashCode() : 0);
        __result = 31 * __result + (fidelityCardNumber() != null ? fidelityCardNumber().hashCode() : 0);
        __result = 31 * __result + (firstName() != null ? firstName().hashCode() : 0);
        __result = 31 * __result + (gender() != null ? gender().hashCode() : 0);
        __result = 31 * __result + (lastConnectionStoreNumber() != null ? lastConnectionStoreNumber().hashCode() : 0);
        __result = 31 * __result + (lastName() != null ? lastName().hashCode() : 0);
        __result = 31 * __result + (phoneExtension() != null ? phoneExtension().hashCode() : 0);
        __result = 31 * __result + (phoneExtensionWork() != null ? phoneExtensionWork().hashCode() : 0);
        __result = 31 * __result + (phoneNumber() != null ? phoneNumber().hashCode() : 0);
        __result = 31 * __result + (phoneNumberWork() != null ? phoneNumberWork().hashCode() : 0);
        __result = 31 * __result + (postalCode() != null ? postalCode().hashCode() : 0);
        __result = 31 * __result + (username() != null ? username().hashCode() : 0);
        __result = 31 * __result + (diets() != null ? diets().hashCode() : 0);
        __result = 31 * __result + (sceneCardNumber() != null ? sceneCardNumber().hashCode() : 0);
        __result = 31 * __result + (propertyBag() != null ? propertyBag().hashCode() : 0);
        return __result;
    }

    /**
     * Reads the fields directly rather than through the accessors. StringBuilder.append prints a
     * null field as the text "null". The bag is rendered by its own toString, for example
     * "propertyBag=PropertyBag{defaultSubstitutionPreference=x}".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("SimplifiedCustomer{");
        sb.append("accountType=").append(accountType);
        sb.append(", birthday=").append(birthday);
        sb.append(", cellNumber=").append(cellNumber);
        sb.append(", email=").append(email);
        sb.append(", faxExtension=").append(faxExtension);
        sb.append(", faxNumber=").append(faxNumber);
        sb.append(", fidelityCardNumber=").append(fidelityCardNumber);
        sb.append(", firstName=").append(firstName);
        sb.append(", gender=").append(gender);
        sb.append(", lastConnectionStoreNumber=").append(lastConnectionStoreNumber);
        sb.append(", lastName=").append(lastName);
        sb.append(", phoneExtension=").append(phoneExtension);
        sb.append(", phoneExtensionWork=").append(phoneExtensionWork);
        sb.append(", phoneNumber=").append(phoneNumber);
        sb.append(", phoneNumberWork=").append(phoneNumberWork);
        sb.append(", postalCode=").append(postalCode);
        sb.append(", username=").append(username);
        sb.append(", diets=").append(diets);
        sb.append(", sceneCardNumber=").append(sceneCardNumber);
        sb.append(", propertyBag=").append(propertyBag);
        sb.append("}");
        return sb.toString();
    }

    /**
     * No field of this type is added to the list, so the list stays empty and the method always
     * returns this without throwing.
     */
    @Nonnull
    public SimplifiedCustomer validateNonnull() {
        List<String> __nullFields = new ArrayList<String>();

        if (!__nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(__nullFields, ", "));
        }
        return this;
    }

    /**
     * Returns an independent instance with the same field values. The property bag is copied as
     * well, so changing the copy's bag leaves this one untouched.
     */
    @Nonnull
    public SimplifiedCustomerImpl newCopy() {
        return new SimplifiedCustomerImpl(this);
    }

    /**
     * Overwrites all twenty fields, including setting a field to null when the source's field is
     * null. Strings are shared, which is harmless because they are immutable. Only the property
     * bag is deep-copied.
     */
    public void copyFrom(@Nonnull SimplifiedCustomer wrappedInstance) {
        accountType = wrappedInstance.accountType();
        birthday = wrappedInstance.birthday();
        cellNumber = wrappedInstance.cellNumber();
        email = wrappedInstance.email();
        faxExtension = wrappedInstance.faxExtension();
        faxNumber = wrappedInstance.faxNumber();
        fidelityCardNumber = wrappedInstance.fidelityCardNumber();
        firstName = wrappedInstance.firstName();
        gender = wrappedInstance.gender();
        lastConnectionStoreNumber = wrappedInstance.lastConnectionStoreNumber();
        lastName = wrappedInstance.lastName();
        phoneExtension = wrappedInstance.phoneExtension();
        phoneExtensionWork = wrappedInstance.phoneExtensionWork();
        phoneNumber = wrappedInstance.phoneNumber();
        phoneNumberWork = wrappedInstance.phoneNumberWork();
        postalCode = wrappedInstance.postalCode();
        username = wrappedInstance.username();
        diets = wrappedInstance.diets();
        sceneCardNumber = wrappedInstance.sceneCardNumber();
        // The null check is needed because the PropertyBagImpl copy constructor calls accessors on
        // its argument and would fail on null.
        propertyBag = wrappedInstance.propertyBag() == null ? null : new PropertyBagImpl(wrappedInstance.propertyBag());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder starts from a copy of wrappedInstance, so calls on the builder never change the
     * source object.
     */
    @Nonnull
    public static Builder builder(@Nonnull SimplifiedCustomer wrappedInstance) {
        return new Builder(wrappedInstance);
    }

    /**
     * Sets no defaults and returns this same object. Both Builder.build and the mapper call it
     * before handing an instance out.
     */
    public SimplifiedCustomerImpl applyDefaults() {
        return this;
    }

    /**
     * Holds the single defaultSubstitutionPreference string. It uses the same copy, equality,
     * builder and validation pattern as the outer class.
     */
    public static class PropertyBagImpl implements PropertyBag, SCRATCHMutableCopyable<PropertyBag> {
        String defaultSubstitutionPreference;

        /**
         * Copies wrappedInstance through copyFrom. A null argument fails at its first accessor
         * call.
         */
        public PropertyBagImpl(PropertyBag wrappedInstance) {
            this();
            copyFrom(wrappedInstance);
        }

        public PropertyBagImpl() {
        }

        public String defaultSubstitutionPreference() {
            return defaultSubstitutionPreference;
        }

        public void setDefaultSubstitutionPreference(String defaultSubstitutionPreference) {
            this.defaultSubstitutionPreference = defaultSubstitutionPreference;
        }

        /**
         * Like the outer equals, this requires the exact same class, and a null preference matches
         * only a null.
         */
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PropertyBag that = (PropertyBag) o;

            if (defaultSubstitutionPreference() != null ? !defaultSubstitutionPreference().equals(that.defaultSubstitutionPreference()) : that.defaultSubstitutionPreference() != null)
                return false;

            return true;
        }

        /**
         * Equal to the preference string's own hash, or 0 when it is null. For example, "A" gives
         * 65.
         */
        public int hashCode() {
            int __result = defaultSubstitutionPreference() != null ? defaultSubstitutionPreference().hashCode() : 0;
            return __result;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("PropertyBag{");
            sb.append("defaultSubstitutionPreference=").append(defaultSubstitutionPreference);
            sb.append("}");
            return sb.toString();
        }

        /**
         * No required field is listed, so this always returns this.
         */
        @Nonnull
        public PropertyBag validateNonnull() {
            List<String> __nullFields = new ArrayList<String>();

            if (!__nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(__nullFields, ", "));
            }
            return this;
        }

        /**
         * The copy shares only the immutable preference string.
         */
        @Nonnull
        public PropertyBagImpl newCopy() {
            return new PropertyBagImpl(this);
        }

        public void copyFrom(@Nonnull PropertyBag wrappedInstance) {
            defaultSubstitutionPreference = wrappedInstance.defaultSubstitutionPreference();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull PropertyBag wrappedInstance) {
            return new Builder(wrappedInstance);
        }

        public PropertyBagImpl applyDefaults() {
            return this;
        }

        /**
         * Wraps one PropertyBagImpl that is created up front. Each call writes into that instance
         * and returns the builder for chaining.
         */
        public static class Builder {
            private final PropertyBagImpl instance;

            public Builder() {
                instance = new PropertyBagImpl();
            }

            public Builder(@Nonnull PropertyBag wrappedInstance) {
                instance = new PropertyBagImpl(wrappedInstance);
            }

            public Builder defaultSubstitutionPreference(String defaultSubstitutionPreference) {
                instance.setDefaultSubstitutionPreference(defaultSubstitutionPreference);
                return this;
            }

            /**
             * Returns the wrapped instance itself, not a copy. Calling build twice gives the same
             * object, and later builder calls still change an object already handed out.
             */
            @Nonnull
            public PropertyBagImpl build() {
                return instance.applyDefaults();
            }
        }
    }

    /**
     * Wraps one SimplifiedCustomerImpl that is created up front. Each named method calls the
     * matching setter on it and returns the builder, so the calls can be chained in any order.
     */
    public static class Builder {
        private final SimplifiedCustomerImpl instance;

        public Builder() {
            instance = new SimplifiedCustomerImpl();
        }

        public Builder(@Nonnull SimplifiedCustomer wrappedInstance) {
            instance = new SimplifiedCustomerImpl(wrappedInstance);
        }

        public Builder accountType(String accountType) {
            instance.setAccountType(accountType);
            return this;
        }

        public Builder birthday(String birthday) {
            instance.setBirthday(birthday);
            return this;
        }

        public Builder cellNumber(String cellNumber) {
            instance.setCellNumber(cellNumber);
            return this;
        }

        public Builder email(String email) {
            instance.setEmail(email);
            return this;
        }

        public Builder faxExtension(String faxExtension) {
            instance.setFaxExtension(faxExtension);
            return this;
        }

        public Builder faxNumber(String faxNumber) {
            instance.setFaxNumber(faxNumber);
            return this;
        }

        public Builder fidelityCardNumber(String fidelityCardNumber) {
            instance.setFidelityCardNumber(fidelityCardNumber);
            return this;
        }

        public Builder firstName(String firstName) {
            instance.setFirstName(firstName);
            return this;
        }

        public Builder gender(String gender) {
            instance.setGender(gender);
            return this;
        }

        public Builder lastConnectionStoreNumber(String lastConnectionStoreNumber) {
            instance.setLastConnectionStoreNumber(lastConnectionStoreNumber);
            return this;
        }

        public Builder lastName(String lastName) {
            instance.setLastName(lastName);
            return this;
        }

        public Builder phoneExtension(String phoneExtension) {
            instance.setPhoneExtension(phoneExtension);
            return this;
        }

        public Builder phoneExtensionWork(String phoneExtensionWork) {
            instance.setPhoneExtensionWork(phoneExtensionWork);
            return this;
        }

        public Builder phoneNumber(String phoneNumber) {
            instance.setPhoneNumber(phoneNumber);
            return this;
        }

        public Builder phoneNumberWork(String phoneNumberWork) {
            instance.setPhoneNumberWork(phoneNumberWork);
            return this;
        }

        public Builder postalCode(String postalCode) {
            instance.setPostalCode(postalCode);
            return this;
        }

        public Builder username(String username) {
            instance.setUsername(username);
            return this;
        }

        public Builder diets(String diets) {
            instance.setDiets(diets);
            return this;
        }

        public Builder sceneCardNumber(@Nullable String sceneCardNumber) {
            instance.setSceneCardNumber(sceneCardNumber);
            return this;
        }

        /**
         * Stores the given bag reference without copying, unlike the builder(wrappedInstance)
         * path, which copies the bag.
         */
        public Builder propertyBag(PropertyBag propertyBag) {
            instance.setPropertyBag(propertyBag);
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy. Repeated build calls return the same
         * object, and any builder call made afterwards changes that object too.
         */
        @Nonnull
        public SimplifiedCustomerImpl build() {
            return instance.applyDefaults();
        }
    }
}
