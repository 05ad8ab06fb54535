/*
 * Holds a customer record as twenty mutable fields, one of which is a nested PropertyBagImpl with
 * twenty-five more, and gives both types accessors, setters, field-by-field equality and hashing,
 * copying and a fluent Builder. Data comes in through setters, a Builder or copyFrom. The copy
 * constructors and newCopy all go through copyFrom, which also rebuilds the nested bag and its
 * attribute objects as new Impl instances. Each Builder wraps one instance that its calls change
 * directly, and build() returns that same instance after applyDefaults, which only fills a missing
 * diet in the bag.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEnum;
import com.pelranex.model.mealplanner.recipe.Diet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
Default implementation of {@link com.pelranex.model.Customer}, with initialization, validation and copy
method helpers.
*/
public class CustomerImpl implements com.pelranex.model.Customer, SCRATCHMutableCopyable<Customer> {
    /**
     * Fields are package-private and have no initializers, so every field starts null and stays
     * null until a setter, a Builder call or copyFrom assigns it. Code in the same package can
     * also write them directly without going through the setters.
     */
    String accountStatus;
    /**
     * createdDate and lastModifiedDate are held as plain strings and nothing here parses or orders
     * them, so equality compares their exact text.
     */
    String createdDate;
    String lastModifiedDate;
    String email;
    String firstName;
    String lastName;
    String phoneExtension;
    String phoneNumber;
    String customerType;
    String cellNumber;
    String phoneNumberWork;
    String phoneExtensionWork;
    String faxNumber;
    String faxExtension;
    String language;
    /**
     * This customerId is a String and is separate from the IntegerAttribute customerId inside
     * PropertyBagImpl; no code in this class copies one into the other, so they can hold different
     * values.
     */
    String customerId;
    /**
     * The nested bag is the only customer field with its own type and copy logic. copyFrom
     * replaces it with a new PropertyBagImpl, while setPropertyBag and Builder.propertyBag store
     * the given reference as it is.
     */
    PropertyBag propertyBag;
    String scopeId;
    String username;
    String id;
    
    /**
     * Leaves every field null. The customer's applyDefaults sets nothing, so a customer made here
     * or through builder() keeps all-null fields until they are assigned.
     */
    public CustomerImpl() {
    
    }
    
    /**
     * Builds a copy through copyFrom, so other must be non-null; a null argument fails with a
     * NullPointerException on the first accessor call. The new object gets its own PropertyBagImpl
     * when other has a bag.
     */
    public CustomerImpl(final Customer other) {
        copyFrom(other);
    }
    /**
     * Accessors return the stored references directly. Strings are immutable, so sharing them is
     * harmless, but the nested bag is returned live.
     */
    public String accountStatus() {
        return accountStatus;
    }
    public String createdDate() {
        return createdDate;
    }
    public String lastModifiedDate() {
        return lastModifiedDate;
    }
    public String email() {
        return email;
    }
    public String firstName() {
        return firstName;
    }
    public String lastName() {
        return lastName;
    }
    public String phoneExtension() {
        return phoneExtension;
    }
    public String phoneNumber() {
        return phoneNumber;
    }
    public String customerType() {
        return customerType;
    }
    public String cellNumber() {
        return cellNumber;
    }
    public String phoneNumberWork() {
        return phoneNumberWork;
    }
    public String phoneExtensionWork() {
        return phoneExtensionWork;
    }
    public String faxNumber() {
        return faxNumber;
    }
    public String faxExtension() {
        return faxExtension;
    }
    public String language() {
        return language;
    }
    public String customerId() {
        return customerId;
    }
    /**
     * Returns the live nested bag, not a copy. A caller holding a PropertyBagImpl can change this
     * customer's bag through its setters, and that also changes this customer's equals and
     * hashCode results.
     */
    public PropertyBag propertyBag() {
        return propertyBag;
    }
    public String scopeId() {
        return scopeId;
    }
    public String username() {
        return username;
    }
    public String id() {
        return id;
    }
    
    /**
     * Setters assign without checks or copying. Passing null is accepted and clears the field.
     */
    public void setAccountStatus(final String accountStatus) {
        this.accountStatus = accountStatus;
    }
    
    public void setCreatedDate(final String createdDate) {
        this.createdDate = createdDate;
    }
    
    public void setLastModifiedDate(final String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }
    
    public void setEmail(final String email) {
        this.email = email;
    }
    
    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }
    
    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }
    
    public void setPhoneExtension(final String phoneExtension) {
        this.phoneExtension = phoneExtension;
    }
    
    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
    
    public void setCustomerType(final String customerType) {
        this.customerType = customerType;
    }
    
    public void setCellNumber(final String cellNumber) {
        this.cellNumber = cellNumber;
    }
    
    public void setPhoneNumberWork(final String phoneNumberWork) {
        this.phoneNumberWork = phoneNumberWork;
    }
    
    public void setPhoneExtensionWork(final String phoneExtensionWork) {
        this.phoneExtensionWork = phoneExtensionWork;
    }
    
    public void setFaxNumber(final String faxNumber) {
        this.faxNumber = faxNumber;
    }
    
    public void setFaxExtension(final String faxExtension) {
        this.faxExtension = faxExtension;
    }
    
    public void setLanguage(final String language) {
        this.language = language;
    }
    
    public void setCustomerId(final String customerId) {
        this.customerId = customerId;
    }
    
    /**
     * Stores the bag reference itself, so this customer and the caller share one object, and later
     * changes by the caller show up here. copyFrom differs: it builds a new bag.
     */
    public void setPropertyBag(final PropertyBag propertyBag) {
        this.propertyBag = propertyBag;
    }
    
    public void setScopeId(final String scopeId) {
        this.scopeId = scopeId;
    }
    
    public void setUsername(final String username) {
        this.username = username;
    }
    
    public void setId(final String id) {
        this.id = id;
    }
    
    /**
     * Requires the exact same runtime class, so a CustomerImpl never equals a subclass instance or
     * another Customer implementation, even with identical values. After that check, each of the
     * twenty fields is compared null-safely through its accessor, and the method returns false at
     * the first difference.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        
        // The cast to the Customer interface cannot fail because the getClass check has already
        // matched; the other object's values are then read through its interface accessors.
        final Customer customer = (Customer) o;
        
        // Each line treats two nulls as equal and a null against a non-null value as unequal. For
        // example, accountStatus "ACTIVE" against null returns false here without reaching any
        // later field.
        if (accountStatus() != null ? !accountStatus().equals(customer.accountStatus()) : customer.accountStatus() != null) return false;
        if (createdDate() != null ? !createdDate().equals(customer.createdDate()) : customer.createdDate() != null) return false;
        if (lastModifiedDate() != null ? !lastModifiedDate().equals(customer.lastModifiedDate()) : customer.lastModifiedDate() != null) return false;
        if (email() != null ? !email().equals(customer.email()) : customer.email() != null) return false;
        if (firstName() != null ? !firstName().equals(customer.firstName()) : customer.firstName() != null) return false;
        if (lastName() != null ? !lastName().equals(customer.lastName()) : customer.lastName() != null) return false;
        if (phoneExtension() != null ? !phoneExtension().equals(customer.phoneExtension()) : customer.phoneExtension() != null) return false;
        if (phoneNumber() != null ? !phoneNumber().equals(customer.phoneNumber()) : customer.phoneNumber() != null) return false;
        if (customerType() != null ? !customerType().equals(customer.customerType()) : customer.customerType() != null) return false;
        if (cellNumber() != null ? !cellNumber().equals(customer.cellNumber()) : customer.cellNumber() != null) return false;
        if (phoneNumberWork() != null ? !phoneNumberWork().equals(customer.phoneNumberWork()) : customer.phoneNumberWork() != null) return false;
        if (phoneExtensionWork() != null ? !phoneExtensionWork().equals(customer.phoneExtensionWork()) : customer.phoneExtensionWork() != null) return false;
        if (faxNumber() != null ? !faxNumber().equals(customer.faxNumber()) : customer.faxNumber() != null) return false;
        if (faxExtension() != null ? !faxExtension().equals(customer.faxExtension()) : customer.faxExtension() != null) return false;
        if (language() != null ? !language().equals(customer.language()) : customer.language() != null) return false;
        if (customerId() != null ? !customerId().equals(customer.customerId()) : customer.customerId() != null) return false;
        // Comparing bags calls the bag's own equals, so for a PropertyBagImpl it goes through all
        // twenty-five bag fields and again requires the other bag to be exactly a PropertyBagImpl.
        if (propertyBag() != null ? !propertyBag().equals(customer.propertyBag()) : customer.propertyBag() != null) return false;
        if (scopeId() != null ? !scopeId().equals(customer.scopeId()) : customer.scopeId() != null) return false;
        if (username() != null ? !username().equals(customer.username()) : customer.username() != null) return false;
        if (id() != null ? !id().equals(customer.id()) : customer.id() != null) return false;
        
        return true;
    }
    
    /**
     * Combines the same twenty fields in the same order as equals, so equal customers hash alike.
     * Each step multiplies by 31 and adds the next field's hash, with null counting as 0 and int
     * overflow wrapping silently. Example: with only accountStatus set, with hash h, the result is
     * h times 31 to the 19th power, wrapped to 32 bits; a customer with every field null hashes to
     * 0.
     */
    @Override
    public int hashCode() {
        int result = accountStatus() != null ? accountStatus().hashCode() : 0;
        result = 31 * result + (createdDate() != null ? createdDate().hashCode() : 0);
        result = 31 * result + (lastModifiedDate() != null ? lastModifiedDate().hashCode() : 0);
        result = 31 * result + (email() != null ? email().hashCode() : 0);
        result = 31 * result + (firstName() != null ? firstName().hashCode() : 0);
        result = 31 * result + (lastName() != null ? lastName().hashCode() : 0);
        result = 31 * result + (phoneExtension() != null ? phoneExtension().hashCode() : 0);
        result = 31 * result + (phoneNumber() != null ? phoneNumber().hashCode() : 0);
        result = 31 * result + (customerType() != null ? customerType().hashCode() : 0);
        result = 31 * result + (cellNumber() != null ? cellNumber().hashCode() : 0);
        result = 31 * result + (phoneNumberWork() != null ? phoneNumberWork().hashCode() : 0);
        result = 31 * result + (phoneExtensionWork() != null ? phoneExtensionWork().hashCode() : 0);
        result = 31 * result + (faxNumber() != null ? faxNumber().hashCode() : 0);
        result = 31 * result + (faxExtension() != null ? faxExtension().hashCode() : 0);
        result = 31 * result + (language() != null ? language().hashCode() : 0);
        result = 31 * result + (customerId() != null ? customerId().hashCode() : 0);
        // Including the bag means the customer's hash changes whenever the shared bag object
        // changes. A customer used as a hash key must therefore keep its fields and its bag
        // unchanged while stored.
        result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
        result = 31 * result + (username() != null ? username().hashCode() : 0);
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        return result;
    }
    
    /**
     * Prints every field by direct field access, with the nested bag printed through its own
     * toString and null fields shown as the text null.
     */
    @Override
    public String toString() {
        return "Customer{"
                + "accountStatus=" + accountStatus
                + ", createdDate=" + createdDate
                + ", lastModifiedDate=" + lastModifiedDate
                + ", email=" + email
                + ", firstName=" + firstName
                + ", lastName=" + lastName
                + ", phoneExtension=" + phoneExtension
                + ", phoneNumber=" + phoneNumber
                + ", customerType=" + customerType
                + ", cellNumber=" + cellNumber
                + ", phoneNumberWork=" + phoneNumberWork
                + ", phoneExtensionWork=" + phoneExtensionWork
                + ", faxNumber=" + faxNumber
                + ", faxExtension=" + faxExtension
                + ", language=" + language
                + ", customerId=" + customerId
                + ", propertyBag=" + propertyBag
                + ", scopeId=" + scopeId
                + ", username=" + username
                + ", id=" + id
                + '}';
    }
    
    /**
     * Returns this after checking its list of null field names, so the call can be chained. A
     * non-empty list would be reported as one SCRATCHModelNullFieldException whose message joins
     * the names with a comma and a space.
     */
    @Nonnull
    public Customer validateNonnull() {
        final List<String> nullFields = new ArrayList<>();
        
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        
        return this;
    }
    
    /**
     * Returns a new CustomerImpl through the copy constructor, so the copy has its own field
     * storage and its own PropertyBagImpl. Strings and the bag's diet are shared references.
     */
    @Nonnull
    public CustomerImpl newCopy() {
        return new CustomerImpl(this);
    }
    
    /**
     * Overwrites all twenty fields, copying null where other has null, so this is a full replace
     * and never a merge. other must be non-null. Strings are assigned by reference, which is
     * harmless because they are immutable.
     */
    @Override
    public void copyFrom(@Nonnull final Customer other) {
        accountStatus = other.accountStatus();
        createdDate = other.createdDate();
        lastModifiedDate = other.lastModifiedDate();
        email = other.email();
        firstName = other.firstName();
        lastName = other.lastName();
        phoneExtension = other.phoneExtension();
        phoneNumber = other.phoneNumber();
        customerType = other.customerType();
        cellNumber = other.cellNumber();
        phoneNumberWork = other.phoneNumberWork();
        phoneExtensionWork = other.phoneExtensionWork();
        faxNumber = other.faxNumber();
        faxExtension = other.faxExtension();
        language = other.language();
        customerId = other.customerId();
        // Wraps the source bag in a new PropertyBagImpl so that later setter calls on one bag do
        // not reach the other. A null bag stays null rather than becoming an empty bag. The new
        // bag is copied without applyDefaults, so a null diet stays null.
        propertyBag = other.propertyBag() != null ? new PropertyBagImpl(other.propertyBag()) : null;
        scopeId = other.scopeId();
        username = other.username();
        id = other.id();
    }
    
    /**
     * Starts a Builder over a fresh CustomerImpl whose fields are all null.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * Starts a Builder over a copy of existing, so builder calls change only the copy and never
     * existing itself.
     */
    @Nonnull
    public static Builder builder(@Nonnull final Customer existing) {
        return new Builder(existing);
    }
    
    /**
     * Sets no customer field and does not reach into the nested bag, so a bag with a null diet
     * keeps it. It only returns this so that build() can return the instance in one step.
     */
    public CustomerImpl applyDefaults() {
        
        return this;
    }
    
    /**
     * Holds the customer's extra attributes: plain strings, attribute wrapper objects and a Diet.
     * It follows the outer class's pattern of accessors, setters, equality, copying and a Builder,
     * and adds the one default this code applies, a diet value when none is set.
     */
    public static class PropertyBagImpl implements PropertyBag, SCRATCHMutableCopyable<PropertyBag> {
        String accountType;
        String fidelityCardNumber;
        @Nullable
        String sceneCardNumber;
        /**
         * birthday, the BooleanAttribute fields, newsletters and customerId hold attribute objects
         * that copyFrom rebuilds through their Impl copy constructors. diet and the strings are
         * copied by reference.
         */
        DateAttribute birthday;
        String interestOther;
        String gender;
        String postalCode;
        String registrationToken;
        BooleanAttribute hasClosedItemUnavailabilityWarning;
        BooleanAttribute isFidelityCardNumberValid;
        String fidelityCardNumberValidationErrorMessage;
        String profileType;
        GuidListAttribute newsletters;
        String preferredRecipes;
        String orderStatusChangeCommunicationPreference;
        String promotionAlertCommunicationPreference;
        String associatedBrand;
        String substitutionCommunicationPreference;
        String defaultSubstitutionPreference;
        String tokenExpiration;
        String lastConnectionStoreNumber;
        String deliveryNotes;
        BooleanAttribute notificationsEnabled;
        /**
         * copyFrom copies this field through IntegerAttributeImpl, and equals compares it through
         * the attribute's own equals.
         */
        IntegerAttribute customerId;
        /**
         * diet is the only field with a default: applyDefaults fills it when it is null, so a bag
         * made by Builder.build() has its diet set from the enum provider unless one was given.
         */
        Diet diet;
        
        /**
         * Leaves every field null, diet included. Only applyDefaults, which Builder.build() calls,
         * fills diet.
         */
        public PropertyBagImpl() {
        
        }
        
        /**
         * Copies through copyFrom, so other must be non-null. The outer customer's copyFrom,
         * newCopy and Builder(existing) all use this constructor.
         */
        public PropertyBagImpl(final PropertyBag other) {
            copyFrom(other);
        }
        
        /**
         * Accessors return stored references directly. Attribute objects such as birthday or
         * newsletters are returned live, not copied.
         */
        public String accountType() {
            return accountType;
        }
        
        public String fidelityCardNumber() {
            return fidelityCardNumber;
        }
        
        @Nullable
        public String sceneCardNumber() {
            return sceneCardNumber;
        }
        
        public DateAttribute birthday() {
            return birthday;
        }
        
        public String interestOther() {
            return interestOther;
        }
        
        public String gender() {
            return gender;
        }
        
        public String postalCode() {
            return postalCode;
        }
        
        public String registrationToken() {
            return registrationToken;
        }
        
        public BooleanAttribute hasClosedItemUnavailabilityWarning() {
            return hasClosedItemUnavailabilityWarning;
        }
        
        public BooleanAttribute isFidelityCardNumberValid() {
            return isFidelityCardNumberValid;
        }
        
        public String fidelityCardNumberValidationErrorMessage() {
            return fidelityCardNumberValidationErrorMessage;
        }
        
        public String profileType() {
            return profileType;
        }
        
        public GuidListAttribute newsletters() {
            return newsletters;
        }
        
        public String preferredRecipes() {
            return preferredRecipes;
        }
        
        public String orderStatusChangeCommunicationPreference() {
            return orderStatusChangeCommunicationPreference;
        }
        
        public String promotionAlertCommunicationPreference() {
            return promotionAlertCommunicationPreference;
        }
        
        public String associatedBrand() {
            return associatedBrand;
        }
        
        public String substitutionCommunicationPreference() {
            return substitutionCommunicationPreference;
        }
        
        public String defaultSubstitutionPreference() {
            return defaultSubstitutionPreference;
        }
        
        public String tokenExpiration() {
            return tokenExpiration;
        }
        
        public String lastConnectionStoreNumber() {
            return lastConnectionStoreNumber;
        }
        
        public String deliveryNotes() {
            return deliveryNotes;
        }
        
        public BooleanAttribute notificationsEnabled() {
            return notificationsEnabled;
        }
        
        public IntegerAttribute customerId() {
            return customerId;
        }
        
        public Diet diet() {
            return diet;
        }
        
        /**
         * Setters assign without checks or copies, and passing null clears a field. For example,
         * setDiet(null) lets a later applyDefaults fill the default again.
         */
        public void setAccountType(final String accountType) {
            this.accountType = accountType;
        }
        
        public void setFidelityCardNumber(final String fidelityCardNumber) {
            this.fidelityCardNumber = fidelityCardNumber;
        }
        
        public void setSceneCardNumber(@Nullable final String sceneCardNumber) {
            this.sceneCardNumber = sceneCardNumber;
        }
        
        public void setBirthday(final DateAttribute birthday) {
            this.birthday = birthday;
        }
        
        public void setInterestOther(final String interestOther) {
            this.interestOther = interestOther;
        }
        
        public void setGender(final String gender) {
            this.gender = gender;
        }
        
        public void setPostalCode(final String postalCode) {
            this.postalCode = postalCode;
        }
        
        public void setRegistrationToken(final String registrationToken) {
            this.registrationToken = registrationToken;
        }
        
        public void setHasClosedItemUnavailabilityWarning(final BooleanAttribute hasClosedItemUnavailabilityWarning) {
            this.hasClosedItemUnavailabilityWarning = hasClosedItemUnavailabilityWarning;
        }
        
        public void setIsFidelityCardNumberValid(final BooleanAttribute isFidelityCardNumberValid) {
            this.isFidelityCardNumberValid = isFidelityCardNumberValid;
        }
        
        public void setFidelityCardNumberValidationErrorMessage(final String fidelityCardNumberValidationErrorMessage) {
            this.fidelityCardNumberValidationErrorMessage = fidelityCardNumberValidationErrorMessage;
        }
        
        public void setProfileType(final String profileType) {
            this.profileType = profileType;
        }
        
        /**
         * Keeps the given GuidListAttribute reference, so the caller and this bag share it until
         * copyFrom or newCopy makes a separate one.
         */
        public void setNewsletters(final GuidListAttribute newsletters) {
            this.newsletters = newsletters;
        }
        
        public void setPreferredRecipes(final String preferredRecipes) {
            this.preferredRecipes = preferredRecipes;
        }
        
        public void setOrderStatusChangeCommunicationPreference(final String orderStatusChangeCommunicationPreference) {
            this.orderStatusChangeCommunicationPreference = orderStatusChangeCommunicationPreference;
        }
        
        public void setPromotionAlertCommunicationPreference(final String promotionAlertCommunicationPreference) {
            this.promotionAlertCommunicationPreference = promotionAlertCommunicationPreference;
        }
        
        public void setAssociatedBrand(final String associatedBrand) {
            this.associatedBrand = associatedBrand;
        }
        
        public void setSubstitutionCommunicationPreference(final String substitutionCommunicationPreference) {
            this.substitutionCommunicationPreference = substitutionCommunicationPreference;
        }
        
        public void setDefaultSubstitutionPreference(final String defaultSubstitutionPreference) {
            this.defaultSubstitutionPreference = defaultSubstitutionPreference;
        }
        
        public void setTokenExpiration(final String tokenExpiration) {
            this.tokenExpiration = tokenExpiration;
        }
        
        public void setLastConnectionStoreNumber(final String lastConnectionStoreNumber) {
            this.lastConnectionStoreNumber = lastConnectionStoreNumber;
        }
        
        public void setDeliveryNotes(final String deliveryNotes) {
            this.deliveryNotes = deliveryNotes;
        }
        
        public void setNotificationsEnabled(final BooleanAttribute notificationsEnabled) {
            this.notificationsEnabled = notificationsEnabled;
        }
        
        public void setCustomerId(final IntegerAttribute customerId) {
            this.customerId = customerId;
        }
        
        public void setDiet(final Diet diet) {
            this.diet = diet;
        }
        
        /**
         * Matches only the exact PropertyBagImpl class, then compares all twenty-five fields
         * null-safely, stopping at the first difference. Attribute fields are compared through
         * their own equals.
         */
        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            
            // The cast cannot fail after the class check; the other bag's values are read through
            // its interface accessors.
            final PropertyBag propertyBag = (PropertyBag) o;
            
            if (accountType() != null ? !accountType().equals(propertyBag.accountType()) : propertyBag.accountType() != null) return false;
            if (fidelityCardNumber() != null ? !fidelityCardNumber().equals(propertyBag.fidelityCardNumber()) : propertyBag.fidelityCardNumber() != null) return false;
            if (sceneCardNumber() != null ? !sceneCardNumber().equals(propertyBag.sceneCardNumber()) : propertyBag.sceneCardNumber() != null) return false;
            if (birthday() != null ? !birthday().equals(propertyBag.birthday()) : propertyBag.birthday() != null) return false;
            if (interestOther() != null ? !interestOther().equals(propertyBag.interestOther()) : propertyBag.interestOther() != null) return false;
            if (gender() != null ? !gender().equals(propertyBag.gender()) : propertyBag.gender() != null) return false;
            if (postalCode() != null ? !postalCode().equals(propertyBag.postalCode()) : propertyBag.postalCode() != null) return false;
            if (registrationToken() != null ? !registrationToken().equals(propertyBag.registrationToken()) : propertyBag.registrationToken() != null) return false;
            if (hasClosedItemUnavailabilityWarning() != null ? !hasClosedItemUnavailabilityWarning().equals(propertyBag.hasClosedItemUnavailabilityWarning()) : propertyBag.hasClosedItemUnavailabilityWarning() != null) return false;
            if (isFidelityCardNumberValid() != null ? !isFidelityCardNumberValid().equals(propertyBag.isFidelityCardNumberValid()) : propertyBag.isFidelityCardNumberValid() != null) return false;
            if (fidelityCardNumberValidationErrorMessage() != null ? !fidelityCardNumberValidationErrorMessage().equals(propertyBag.fidelityCardNumberValidationErrorMessage()) : propertyBag.fidelityCardNumberValidationErrorMessage() != null) return false;
            if (profileType() != null ? !profileType().equals(propertyBag.profileType()) : propertyBag.profileType() != null) return false;
            if (newsletters() != null ? !newsletters().equals(propertyBag.newsletters()) : propertyBag.newsletters() != null) return false;
            if (preferredRecipes() != null ? !preferredRecipes().equals(propertyBag.preferredRecipes()) : propertyBag.preferredRecipes() != null) return false;
            if (orderStatusChangeCommunicationPreference() != null ? !orderStatusChangeCommunicationPreference().equals(propertyBag.orderStatusChangeCommunicationPreference()) : propertyBag.orderStatusChangeCommunicationPreference() != null) return false;
            if (promotionAlertCommunicationPreference() != null ? !promotionAlertCommunicationPreference().equals(propertyBag.promotionAlertCommunicationPreference()) : propertyBag.promotionAlertCommunicationPreference() != null) return false;
            if (associatedBrand() != null ? !associatedBrand().equals(propertyBag.associatedBrand()) : propertyBag.associatedBrand() != null) return false;
            if (substitutionCommunicationPreference() != null ? !substitutionCommunicationPreference().equals(propertyBag.substitutionCommunicationPreference()) : propertyBag.substitutionCommunicationPreference() != null) return false;
            if (defaultSubstitutionPreference() != null ? !defaultSubstitutionPreference().equals(propertyBag.defaultSubstitutionPreference()) : propertyBag.defaultSubstitutionPreference() != null) return false;
            if (tokenExpiration() != null ? !tokenExpiration().equals(propertyBag.tokenExpiration()) : propertyBag.tokenExpiration() != null) return false;
            if (lastConnectionStoreNumber() != null ? !lastConnectionStoreNumber().equals(propertyBag.lastConnectionStoreNumber()) : propertyBag.lastConnectionStoreNumber() != null) return false;
            if (deliveryNotes() != null ? !deliveryNotes().equals(propertyBag.deliveryNotes()) : propertyBag.deliveryNotes() != null) return false;
            if (notificationsEnabled() != null ? !notificationsEnabled().equals(propertyBag.notificationsEnabled()) : propertyBag.notificationsEnabled() != null) return false;
            if (customerId() != null ? !customerId().equals(propertyBag.customerId()) : propertyBag.customerId() != null) return false;
            // diet is compared with equals like the other fields. A bag whose diet was filled by
            // applyDefaults differs from an otherwise identical bag whose diet is still null.
            if (diet() != null ? !diet().equals(propertyBag.diet()) : propertyBag.diet() != null) return false;
            
            return true;
        }
        
        /**
         * Hashes the same twenty-five fields in the same order as equals, multiplying by 31 at
         * each step and counting null as 0, so equal bags hash alike. Example: a bag with only
         * diet set hashes to diet's own hash, because every earlier step leaves the result at 0; a
         * bag with every field null hashes to 0.
         */
        @Override
        public int hashCode() {
            int result = accountType() != null ? accountType().hashCode() : 0;
            result = 31 * result + (fidelityCardNumber() != null ? fidelityCardNumber().hashCode() : 0);
            result = 31 * result + (sceneCardNumber() != null ? sceneCardNumber().hashCode() : 0);
            result = 31 * result + (birthday() != null ? birthday().hashCode() : 0);
            result = 31 * result + (interestOther() != null ? interestOther().hashCode() : 0);
            result = 31 * result + (gender() != null ? gender().hashCode() : 0);
            result = 31 * result + (postalCode() != null ? postalCode().hashCode() : 0);
            result = 31 * result + (registrationToken() != null ? registrationToken().hashCode() : 0);
            result = 31 * result + (hasClosedItemUnavailabilityWarning() != null ? hasClosedItemUnavailabilityWarning().hashCode() : 0);
            result = 31 * result + (isFidelityCardNumberValid() != null ? isFidelityCardNumberValid().hashCode() : 0);
            result = 31 * result + (fidelityCardNumberValidationErrorMessage() != null ? fidelityCardNumberValidationErrorMessage().hashCode() : 0);
            result = 31 * result + (profileType() != null ? profileType().hashCode() : 0);
            result = 31 * result + (newsletters() != null ? newsletters().hashCode() : 0);
            result = 31 * result + (preferredRecipes() != null ? preferredRecipes().hashCode() : 0);
            result = 31 * result + (orderStatusChangeCommunicationPreference() != null ? orderStatusChangeCommunicationPreference().hashCode() : 0);
            result = 31 * result + (promotionAlertCommunicationPreference() != null ? promotionAlertCommunicationPreference().hashCode() : 0);
            result = 31 * result + (associatedBrand() != null ? associatedBrand().hashCode() : 0);
            result = 31 * result + (substitutionCommunicationPreference() != null ? substitutionCommunicationPreference().hashCode() : 0);
            result = 31 * result + (defaultSubstitutionPreference() != null ? defaultSubstitutionPreference().hashCode() : 0);
            result = 31 * result + (tokenExpiration() != null ? tokenExpiration().hashCode() : 0);
            result = 31 * result + (lastConnectionStoreNumber() != null ? lastConnectionStoreNumber().hashCode() : 0);
            result = 31 * result + (deliveryNotes() != null ? deliveryNotes().hashCode() : 0);
            result = 31 * result + (notificationsEnabled() != null ? notificationsEnabled().hashCode() : 0);
            result = 31 * result + (customerId() != null ? customerId().hashCode() : 0);
            result = 31 * result + (diet() != null ? diet().hashCode() : 0);
            return result;
        }
        
        /**
         * Prints all fields directly, with attributes printed through their own toString and nulls
         * shown as the text null.
         */
        @Override
        public String toString() {
            return "PropertyBag{"
                    + "accountType=" + accountType
                    + ", fidelityCardNumber=" + fidelityCardNumber
                    + ", sceneCardNumber=" + sceneCardNumber
                    + ", birthday=" + birthday
                    + ", interestOther=" + interestOther
                    + ", gender=" + gender
                    + ", postalCode=" + postalCode
                    + ", registrationToken=" + registrationToken
                    + ", hasClosedItemUnavailabilityWarning=" + hasClosedItemUnavailabilityWarning
                    + ", isFidelityCardNumberValid=" + isFidelityCardNumberValid
                    + ", fidelityCardNumberValidationErrorMessage=" + fidelityCardNumberValidationErrorMessage
                    + ", profileType=" + profileType
                    + ", newsletters=" + newsletters
                    + ", preferredRecipes=" + preferredRecipes
                    + ", orderStatusChangeCommunicationPreference=" + orderStatusChangeCommunicationPreference
                    + ", promotionAlertCommunicationPreference=" + promotionAlertCommunicationPreference
                    + ", associatedBrand=" + associatedBrand
                    + ", substitutionCommunicationPreference=" + substitutionCommunicationPreference
                    + ", defaultSubstitutionPreference=" + defaultSubstitutionPreference
                    + ", tokenExpiration=" + tokenExpiration
                    + ", lastConnectionStoreNumber=" + lastConnectionStoreNumber
                    + ", deliveryNotes=" + deliveryNotes
                    + ", notificationsEnabled=" + notificationsEnabled
                    + ", customerId=" + customerId
                    + ", diet=" + diet
                    + '}';
        }
        
        /**
         * Follows the same contract as the customer's check. It returns this for chaining when its
         * list of null field names is empty, and otherwise throws with the names joined by a comma
         * and a space.
         */
        @Nonnull
        public PropertyBag validateNonnull() {
            final List<String> nullFields = new ArrayList<>();
            
            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            
            return this;
        }
        
        /**
         * Fills only diet, and only when it is null, so a diet set earlier is never replaced. Once
         * diet is filled, repeat calls change nothing. Returns this so build() can end with it.
         */
        public PropertyBagImpl applyDefaults() {
            if (diet() == null) {
                // The raw Map holds one entry, the key value mapped to the text NONE. It is passed
                // with Diet.class to SCRATCHDefaultProviderEnum to get the Diet that is stored.
                final Map scratchMap = SCRATCHMapBuilder.builder()
                        .and("value", "NONE")
                        .build();
                this.setDiet(new SCRATCHDefaultProviderEnum().provide(Diet.class, scratchMap));
            }
            
            return this;
        }
        
        /**
         * Returns a separate PropertyBagImpl through the copy constructor, with new attribute
         * wrapper objects. No defaults are applied to the copy.
         */
        @Nonnull
        public PropertyBagImpl newCopy() {
            return new PropertyBagImpl(this);
        }
        
        /**
         * Replaces all twenty-five fields, copying nulls as nulls. Each non-null attribute field
         * gets a new Impl object built from the source's value, so the two bags hold distinct
         * wrapper objects. Strings and diet are shared references.
         */
        @Override
        public void copyFrom(@Nonnull final PropertyBag other) {
            accountType = other.accountType();
            fidelityCardNumber = other.fidelityCardNumber();
            sceneCardNumber = other.sceneCardNumber();
            // A null birthday stays null. A non-null birthday is rebuilt as a DateAttributeImpl
            // from the source, so the stored object is always that Impl type, whatever class the
            // source held.
            birthday = other.birthday() != null ? new DateAttributeImpl(other.birthday()) : null;
            interestOther = other.interestOther();
            gender = other.gender();
            postalCode = other.postalCode();
            registrationToken = other.registrationToken();
            hasClosedItemUnavailabilityWarning = other.hasClosedItemUnavailabilityWarning() != null ? new BooleanAttributeImpl(other.hasClosedItemUnavailabilityWarning()) : null;
            isFidelityCardNumberValid = other.isFidelityCardNumberValid() != null ? new BooleanAttributeImpl(other.isFidelityCardNumberValid()) : null;
            fidelityCardNumberValidationErrorMessage = other.fidelityCardNumberValidationErrorMessage();
            profileType = other.profileType();
            newsletters = other.newsletters() != null ? new GuidListAttributeImpl(other.newsletters()) : null;
            preferredRecipes = other.preferredRecipes();
            orderStatusChangeCommunicationPreference = other.orderStatusChangeCommunicationPreference();
            promotionAlertCommunicationPreference = other.promotionAlertCommunicationPreference();
            associatedBrand = other.associatedBrand();
            substitutionCommunicationPreference = other.substitutionCommunicationPreference();
            defaultSubstitutionPreference = other.defaultSubstitutionPreference();
            tokenExpiration = other.tokenExpiration();
            lastConnectionStoreNumber = other.lastConnectionStoreNumber();
            deliveryNotes = other.deliveryNotes();
            notificationsEnabled = other.notificationsEnabled() != null ? new BooleanAttributeImpl(other.notificationsEnabled()) : null;
            customerId = other.customerId() != null ? new IntegerAttributeImpl(other.customerId()) : null;
            // diet is the one non-string field taken by reference rather than rebuilt. A null diet
            // is copied as null and is not defaulted here.
            diet = other.diet();
        }
        
        /**
         * Starts a Builder over an empty bag; build() then fills diet.
         */
        @Nonnull
        public static Builder builder() {
            return new Builder();
        }
        
        /**
         * Starts a Builder over a copy of existing. build() applies defaults to that copy only and
         * leaves existing untouched.
         */
        @Nonnull
        public static Builder builder(@Nonnull final PropertyBag existing) {
            return new Builder(existing);
        }
        
        /**
         * Wraps a single PropertyBagImpl that is created in the constructor and changed by every
         * call. Each call returns this so calls can chain, and a later call for the same field
         * overwrites an earlier one.
         */
        public static class Builder {
            /**
             * The one instance this builder owns and returns from build(). It is never replaced,
             * so calls made after build() still change the object already returned.
             */
            private final PropertyBagImpl instance;
            
            public Builder() {
                instance = new PropertyBagImpl();
            }
            
            /**
             * Copies existing at construction, so changes made to existing afterwards do not reach
             * the builder.
             */
            public Builder(@Nonnull final PropertyBag existing) {
                instance = new PropertyBagImpl(existing);
            }
            
            public Builder accountType(final String accountType) {
                instance.setAccountType(accountType);
                return this;
            }
            
            public Builder fidelityCardNumber(final String fidelityCardNumber) {
                instance.setFidelityCardNumber(fidelityCardNumber);
                return this;
            }
            
            public Builder sceneCardNumber(@Nullable final String sceneCardNumber) {
                instance.setSceneCardNumber(sceneCardNumber);
                return this;
            }
            
            /**
             * Stores the given DateAttribute reference as it is; only the copy paths rebuild it.
             */
            public Builder birthday(final DateAttribute birthday) {
                instance.setBirthday(birthday);
                return this;
            }
            
            public Builder interestOther(final String interestOther) {
                instance.setInterestOther(interestOther);
                return this;
            }
            
            public Builder gender(final String gender) {
                instance.setGender(gender);
                return this;
            }
            
            public Builder postalCode(final String postalCode) {
                instance.setPostalCode(postalCode);
                return this;
            }
            
            public Builder registrationToken(final String registrationToken) {
                instance.setRegistrationToken(registrationToken);
                return this;
            }
            
            public Builder hasClosedItemUnavailabilityWarning(final BooleanAttribute hasClosedItemUnavailabilityWarning) {
                instance.setHasClosedItemUnavailabilityWarning(hasClosedItemUnavailabilityWarning);
                return this;
            }
            
            public Builder isFidelityCardNumberValid(final BooleanAttribute isFidelityCardNumberValid) {
                instance.setIsFidelityCardNumberValid(isFidelityCardNumberValid);
                return this;
            }
            
            public Builder fidelityCardNumberValidationErrorMessage(final String fidelityCardNumberValidationErrorMessage) {
                instance.setFidelityCardNumberValidationErrorMessage(fidelityCardNumberValidationErrorMessage);
                return this;
            }
            
            public Builder profileType(final String profileType) {
                instance.setProfileType(profileType);
                return this;
            }
            
            public Builder newsletters(final GuidListAttribute newsletters) {
                instance.setNewsletters(newsletters);
                return this;
            }
            
            public Builder preferredRecipes(final String preferredRecipes) {
                instance.setPreferredRecipes(preferredRecipes);
                return this;
            }
            
            public Builder orderStatusChangeCommunicationPreference(final String orderStatusChangeCommunicationPreference) {
                instance.setOrderStatusChangeCommunicationPreference(orderStatusChangeCommunicationPreference);
                return this;
            }
            
            public Builder promotionAlertCommunicationPreference(final String promotionAlertCommunicationPreference) {
                instance.setPromotionAlertCommunicationPreference(promotionAlertCommunicationPreference);
                return this;
            }
            
            public Builder associatedBrand(final String associatedBrand) {
                instance.setAssociatedBrand(associatedBrand);
                return this;
            }
            
            public Builder substitutionCommunicationPreference(final String substitutionCommunicationPreference) {
                instance.setSubstitutionCommunicationPreference(substitutionCommunicationPreference);
                return this;
            }
            
            public Builder defaultSubstitutionPreference(final String defaultSubstitutionPreference) {
                instance.setDefaultSubstitutionPreference(defaultSubstitutionPreference);
                return this;
            }
            
            public Builder tokenExpiration(final String tokenExpiration) {
                instance.setTokenExpiration(tokenExpiration);
                return this;
            }
            
            public Builder lastConnectionStoreNumber(final String lastConnectionStoreNumber) {
                instance.setLastConnectionStoreNumber(lastConnectionStoreNumber);
                return this;
            }
            
            public Builder deliveryNotes(final String deliveryNotes) {
                instance.setDeliveryNotes(deliveryNotes);
                return this;
            }
            
            public Builder notificationsEnabled(final BooleanAttribute notificationsEnabled) {
                instance.setNotificationsEnabled(notificationsEnabled);
                return this;
            }
            
            public Builder customerId(final IntegerAttribute customerId) {
                instance.setCustomerId(customerId);
                return this;
            }
            
            /**
             * A non-null diet set here is kept by build(). Passing null leaves build() to fill the
             * default.
             */
            public Builder diet(final Diet diet) {
                instance.setDiet(diet);
                return this;
            }
            
            /**
             * Runs applyDefaults on the owned instance and returns it, so calling build() twice
             * returns the same object both times.
             */
            @Nonnull
            public PropertyBagImpl build() {
                
                return instance.applyDefaults();
            }
        }
    }
    
    /**
     * Works like the bag's Builder over one CustomerImpl, but build() does not call the bag's
     * applyDefaults. A bag passed in therefore keeps whatever diet it already has, null included.
     */
    public static class Builder {
        /**
         * The owned instance: each call changes it, and build() returns it without copying.
         */
        private final CustomerImpl instance;
        
        public Builder() {
            instance = new CustomerImpl();
        }
        
        /**
         * Copies existing, including a new PropertyBagImpl for its bag, so the builder never
         * changes existing.
         */
        public Builder(@Nonnull final Customer existing) {
            instance = new CustomerImpl(existing);
        }
        
        public Builder accountStatus(final String accountStatus) {
            instance.setAccountStatus(accountStatus);
            return this;
        }
        
        public Builder createdDate(final String createdDate) {
            instance.setCreatedDate(createdDate);
            return this;
        }
        
        public Builder lastModifiedDate(final String lastModifiedDate) {
            instance.setLastModifiedDate(lastModifiedDate);
            return this;
        }
        
        public Builder email(final String email) {
            instance.setEmail(email);
            return this;
        }
        
        public Builder firstName(final String firstName) {
            instance.setFirstName(firstName);
            return this;
        }
        
        public Builder lastName(final String lastName) {
            instance.setLastName(lastName);
            return this;
        }
        
        public Builder phoneExtension(final String phoneExtension) {
            instance.setPhoneExtension(phoneExtension);
            return this;
        }
        
        public Builder phoneNumber(final String phoneNumber) {
            instance.setPhoneNumber(phoneNumber);
            return this;
        }
        
        public Builder customerType(final String customerType) {
            instance.setCustomerType(customerType);
            return this;
        }
        
        public Builder cellNumber(final String cellNumber) {
            instance.setCellNumber(cellNumber);
            return this;
        }
        
        public Builder phoneNumberWork(final String phoneNumberWork) {
            instance.setPhoneNumberWork(phoneNumberWork);
            return this;
        }
        
        public Builder phoneExtensionWork(final String phoneExtensionWork) {
            instance.setPhoneExtensionWork(phoneExtensionWork);
            return this;
        }
        
        public Builder faxNumber(final String faxNumber) {
            instance.setFaxNumber(faxNumber);
            return this;
        }
        
        public Builder faxExtension(final String faxExtension) {
            instance.setFaxExtension(faxExtension);
            return this;
        }
        
        public Builder language(final String language) {
            instance.setLanguage(language);
            return this;
        }
        
        /**
         * Sets the outer String customerId, not the IntegerAttribute customerId inside the bag.
         */
        public Builder customerId(final String customerId) {
            instance.setCustomerId(customerId);
            return this;
        }
        
        /**
         * Stores the bag reference itself, without copying it or applying defaults.
         * Builder(existing), by contrast, copies the bag.
         */
        public Builder propertyBag(final PropertyBag propertyBag) {
            instance.setPropertyBag(propertyBag);
            return this;
        }
        
        public Builder scopeId(final String scopeId) {
            instance.setScopeId(scopeId);
            return this;
        }
        
        public Builder username(final String username) {
            instance.setUsername(username);
            return this;
        }
        
        public Builder id(final String id) {
            instance.setId(id);
            return this;
        }
        
        /**
         * Returns the same instance on each call, after an applyDefaults that leaves all fields as
         * they were set. Later builder calls still change the customer that was returned.
         */
        @Nonnull
        public CustomerImpl build() {
            
            return instance.applyDefaults();
        }
    }
}
