/*
 * Mutable model classes for one store's detail record and its nested parts: the store itself, a
 * property bag, a fulfillment location, a location with addresses, and schedules built from
 * opening hours, opening hour exceptions and opening times. Each Impl type keeps package-private
 * fields behind interface accessors and has setters, field-by-field equals and hashCode, a text
 * toString, and a copyFrom that both the copy constructor and newCopy reach. Copies nest: copying
 * the store builds new schedule, location, fulfillment and property bag objects, and those copy
 * their lists element by element into fresh ArrayLists. Each nested Builder wraps one instance,
 * forwards fluent calls to its setters, and returns that same instance from build after
 * applyDefaults.
 */
package com.pelranex.model.overture;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.model.Address;
import com.pelranex.model.AddressImpl;
import com.pelranex.model.BooleanAttribute;
import com.pelranex.model.BooleanAttributeImpl;
import com.pelranex.model.DecimalAttribute;
import com.pelranex.model.DecimalAttributeImpl;
import com.pelranex.model.GuidListAttribute;
import com.pelranex.model.GuidListAttributeImpl;
import com.pelranex.model.LocalizableString;
import com.pelranex.model.LocalizableStringImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Top of the nesting: the store record holds three StoreSchedule values, a Location, a
 * FulfillmentLocation and a PropertyBag beside plain string fields. Through SCRATCHMutableCopyable
 * it offers newCopy and copyFrom, and those two are the only routes here that make independent
 * nested objects.
 */
public class StoreDetailOvertureImpl implements StoreDetailOverture , SCRATCHMutableCopyable<StoreDetailOverture> {

    /**
     * All thirteen fields start null and get no default anywhere in this class. equals, hashCode,
     * toString and copyFrom each accept null in every one of them, so a partly filled record is
     * valid to compare, print and copy.
     */
    LocalizableString displayName;
    String phoneNumber;
    String email;
    StoreDetailOverture.Location location;
    /**
     * The three schedules share one type, but copyFrom builds a separate StoreScheduleImpl for
     * each. If a source points storeSchedule and deliverySchedule at the same object s, the copy
     * holds two distinct objects, so changing one no longer changes the other.
     */
    StoreDetailOverture.StoreSchedule storeSchedule;
    StoreDetailOverture.StoreSchedule deliverySchedule;
    StoreDetailOverture.StoreSchedule pickUpSchedule;
    StoreDetailOverture.FulfillmentLocation fulfillmentLocation;
    /**
     * Written without the StoreDetailOverture prefix. It still resolves because this class
     * implements StoreDetailOverture and so inherits the interface's member types.
     */
    PropertyBag propertyBag;
    String scopeId;
    String id;
    String name;
    String number;

    /**
     * Creates an instance from the given model instance.
     * This will result in a deep copy of the given instance.
     *
     * @param sourceInstance the source instance
     */
    public StoreDetailOvertureImpl(final StoreDetailOverture sourceInstance) {
        // this() runs first and leaves every field null, then copyFrom assigns each field from the
        // source. A null source fails with a NullPointerException on the first accessor call
        // inside copyFrom.
        this();
        copyFrom(sourceInstance);
    }

    /**
     * The empty starting point for the no-argument Builder; every reference stays null until a
     * setter or copyFrom assigns it.
     */
    public StoreDetailOvertureImpl() {
    }

    /**
     * Returns the displayName property.
     */
    @Override
    public LocalizableString displayName(){
        // Accessors hand back the stored reference itself, not a copy. A caller that mutates a
        // returned nested object, such as a schedule's list, changes the object this record holds.
        return this.displayName;
    }

    /**
     * Returns the phoneNumber property.
     */
    @Override
    public String phoneNumber(){
        return this.phoneNumber;
    }

    /**
     * Returns the email property.
     */
    @Override
    public String email(){
        return this.email;
    }

    /**
     * Returns the location property.
     */
    @Override
    public StoreDetailOverture.Location location(){
        return this.location;
    }

    /**
     * Returns the storeSchedule property.
     */
    @Override
    public StoreDetailOverture.StoreSchedule storeSchedule(){
        return this.storeSchedule;
    }

    /**
     * Returns the deliverySchedule property.
     */
    @Override
    public StoreDetailOverture.StoreSchedule deliverySchedule(){
        return this.deliverySchedule;
    }

    /**
     * Returns the pickUpSchedule property.
     */
    @Override
    public StoreDetailOverture.StoreSchedule pickUpSchedule(){
        return this.pickUpSchedule;
    }

    /**
     * Returns the fulfillmentLocation property.
     */
    @Override
    public StoreDetailOverture.FulfillmentLocation fulfillmentLocation(){
        return this.fulfillmentLocation;
    }

    /**
     * Returns the propertyBag property.
     */
    @Override
    public StoreDetailOverture.PropertyBag propertyBag(){
        return this.propertyBag;
    }

    /**
     * Returns the scopeId property.
     */
    @Override
    public String scopeId(){
        return this.scopeId;
    }

    /**
     * Returns the id property.
     */
    @Override
    public String id(){
        return this.id;
    }

    /**
     * Returns the name property.
     */
    @Override
    public String name(){
        return this.name;
    }

    /**
     * Returns the number property.
     */
    @Override
    public String number(){
        return this.number;
    }

    /**
     * Sets the displayName property.
     */
    public void setDisplayName(final LocalizableString displayName){
        // Setters store the argument exactly as given, with no copy and no null check. The record
        // then shares that object with the caller, and passing null clears the field.
        this.displayName = displayName;
    }

    /**
     * Sets the phoneNumber property.
     */
    public void setPhoneNumber(final String phoneNumber){
        this.phoneNumber = phoneNumber;
    }

    /**
     * Sets the email property.
     */
    public void setEmail(final String email){
        this.email = email;
    }

    /**
     * Sets the location property.
     */
    public void setLocation(final StoreDetailOverture.Location location){
        // Unlike copyFrom, this keeps the caller's Location object, so later edits the caller
        // makes to that object's address list show through this record.
        this.location = location;
    }

    /**
     * Sets the storeSchedule property.
     */
    public void setStoreSchedule(final StoreDetailOverture.StoreSchedule storeSchedule){
        this.storeSchedule = storeSchedule;
    }

    /**
     * Sets the deliverySchedule property.
     */
    public void setDeliverySchedule(final StoreDetailOverture.StoreSchedule deliverySchedule){
        this.deliverySchedule = deliverySchedule;
    }

    /**
     * Sets the pickUpSchedule property.
     */
    public void setPickUpSchedule(final StoreDetailOverture.StoreSchedule pickUpSchedule){
        this.pickUpSchedule = pickUpSchedule;
    }

    /**
     * Sets the fulfillmentLocation property.
     */
    public void setFulfillmentLocation(final StoreDetailOverture.FulfillmentLocation fulfillmentLocation){
        this.fulfillmentLocation = fulfillmentLocation;
    }

    /**
     * Sets the propertyBag property.
     */
    public void setPropertyBag(final StoreDetailOverture.PropertyBag propertyBag){
        this.propertyBag = propertyBag;
    }

    /**
     * Sets the scopeId property.
     */
    public void setScopeId(final String scopeId){
        this.scopeId = scopeId;
    }

    /**
     * Sets the id property.
     */
    public void setId(final String id){
        this.id = id;
    }

    /**
     * Sets the name property.
     */
    public void setName(final String name){
        this.name = name;
    }

    /**
     * Sets the number property.
     */
    public void setNumber(final String number){
        this.number = number;
    }

    /**
     * The exact runtime class must match, so an instance of any other StoreDetailOverture
     * implementation, or of a subclass, is never equal even when every value matches.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || (getClass() != o.getClass()))
            return false;

        // The cast cannot fail after the class check. Fields of the other object are read through
        // its accessors, the same way as on this side.
        final StoreDetailOverture that = ((StoreDetailOverture) o);

        // Each field gets the same null-aware test: both null counts as equal, exactly one null as
        // unequal, otherwise the non-null side's equals decides. Nested schedules, location and
        // bag compare through their own equals, which for lists means same size, same order and
        // pairwise equal elements.
        if (this.displayName() != null ? !this.displayName().equals(that.displayName()) : that.displayName() != null)
            return false;
        if (this.phoneNumber() != null ? !this.phoneNumber().equals(that.phoneNumber()) : that.phoneNumber() != null)
            return false;
        if (this.email() != null ? !this.email().equals(that.email()) : that.email() != null)
            return false;
        if (this.location() != null ? !this.location().equals(that.location()) : that.location() != null)
            return false;
        if (this.storeSchedule() != null ? !this.storeSchedule().equals(that.storeSchedule()) : that.storeSchedule() != null)
            return false;
        if (this.deliverySchedule() != null ? !this.deliverySchedule().equals(that.deliverySchedule()) : that.deliverySchedule() != null)
            return false;
        if (this.pickUpSchedule() != null ? !this.pickUpSchedule().equals(that.pickUpSchedule()) : that.pickUpSchedule() != null)
            return false;
        if (this.fulfillmentLocation() != null ? !this.fulfillmentLocation().equals(that.fulfillmentLocation()) : that.fulfillmentLocation() != null)
            return false;
        if (this.propertyBag() != null ? !this.propertyBag().equals(that.propertyBag()) : that.propertyBag() != null)
            return false;
        if (this.scopeId() != null ? !this.scopeId().equals(that.scopeId()) : that.scopeId() != null)
            return false;
        if (this.id() != null ? !this.id().equals(that.id()) : that.id() != null)
            return false;
        if (this.name() != null ? !this.name().equals(that.name()) : that.name() != null)
            return false;
        if (this.number() != null ? !this.number().equals(that.number()) : that.number() != null)
            return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with the multiply-by-31 scheme, using 0 for
        // null, so equal records get equal hashes. Int overflow wraps silently, as Java defines
        // it. Example: with only id set and its string hash h, two fields follow it, so the result
        // is 31*(31*h+0)+0, which is h*961.
        int result = 0;

        // The hash reads mutable fields. Changing a field after the record is used as a HashMap
        // key or placed in a HashSet leaves it filed under its old hash.
        result = 31 * result + (this.displayName() != null ? this.displayName().hashCode() : 0);
        result = 31 * result + (this.phoneNumber() != null ? this.phoneNumber().hashCode() : 0);
        result = 31 * result + (this.email() != null ? this.email().hashCode() : 0);
        result = 31 * result + (this.location() != null ? this.location().hashCode() : 0);
        result = 31 * result + (this.storeSchedule() != null ? this.storeSchedule().hashCode() : 0);
        result = 31 * result + (this.deliverySchedule() != null ? this.deliverySchedule().hashCode() : 0);
        result = 31 * result + (this.pickUpSchedule() != null ? this.pickUpSchedule().hashCode() : 0);
        result = 31 * result + (this.fulfillmentLocation() != null ? this.fulfillmentLocation().hashCode() : 0);
        result = 31 * result + (this.propertyBag() != null ? this.propertyBag().hashCode() : 0);
        result = 31 * result + (this.scopeId() != null ? this.scopeId().hashCode() : 0);
        result = 31 * result + (this.id() != null ? this.id().hashCode() : 0);
        result = 31 * result + (this.name() != null ? this.name().hashCode() : 0);
        result = 31 * result + (this.number() != null ? this.number().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Plain string concatenation, so null fields print as "null" and nested objects print
        // through their own toString. A full record therefore prints every schedule's hours,
        // exceptions and times inline. The prefix uses the interface name, not the Impl name.
        String result = "StoreDetailOverture{";
        
        result += "displayName=" + displayName;
        result += ", phoneNumber=" + phoneNumber;
        result += ", email=" + email;
        result += ", location=" + location;
        result += ", storeSchedule=" + storeSchedule;
        result += ", deliverySchedule=" + deliverySchedule;
        result += ", pickUpSchedule=" + pickUpSchedule;
        result += ", fulfillmentLocation=" + fulfillmentLocation;
        result += ", propertyBag=" + propertyBag;
        result += ", scopeId=" + scopeId;
        result += ", id=" + id;
        result += ", name=" + name;
        result += ", number=" + number;
        
        result += "}";
        
        return result;
    }

    /**
     * Throws SCRATCHModelNullFieldException, its message joining the collected names with a comma
     * and space, only when nullFields holds any name. Otherwise it returns this, so the call can
     * be chained.
     */
    @Nonnull
    public StoreDetailOverture validateNonnull() {
        final List<String> nullFields = new ArrayList<String>();
        
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        
        return this;
    }

    @Override
    @Nonnull
    public StoreDetailOvertureImpl newCopy() {
        // Goes through the copy constructor, so the result owns its own nested schedule, location,
        // fulfillment and property bag objects, and later edits to either record do not reach the
        // other's nested objects.
        return new StoreDetailOvertureImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull final StoreDetailOverture sourceInstance) {
        // Strings are assigned as references, which is enough because Java strings are immutable.
        // Each non-null nested object is rebuilt through its Impl copy constructor, and null stays
        // null. Every field is overwritten, so calling this on a filled record replaces all old
        // values and clears any field that is null in the source.
        displayName = (sourceInstance.displayName() == null ? null : new LocalizableStringImpl(sourceInstance.displayName()));
        phoneNumber = sourceInstance.phoneNumber();
        email = sourceInstance.email();
        // The source may hold any Location implementation; the copy always holds a LocationImpl
        // built from it.
        location = (sourceInstance.location() == null ? null : new LocationImpl(sourceInstance.location()));
        storeSchedule = (sourceInstance.storeSchedule() == null ? null : new StoreScheduleImpl(sourceInstance.storeSchedule()));
        deliverySchedule = (sourceInstance.deliverySchedule() == null ? null : new StoreScheduleImpl(sourceInstance.deliverySchedule()));
        pickUpSchedule = (sourceInstance.pickUpSchedule() == null ? null : new StoreScheduleImpl(sourceInstance.pickUpSchedule()));
        fulfillmentLocation = (sourceInstance.fulfillmentLocation() == null ? null : new FulfillmentLocationImpl(sourceInstance.fulfillmentLocation()));
        // The condition is written the other way round from its neighbours but works the same:
        // null gives null, anything else gives a new PropertyBagImpl.
        propertyBag = (sourceInstance.propertyBag() != null ? new PropertyBagImpl(sourceInstance.propertyBag()) : null);
        scopeId = sourceInstance.scopeId();
        id = sourceInstance.id();
        name = sourceInstance.name();
        number = sourceInstance.number();
    }

    /**
     * {@link Builder} instances may be used to create new {@link StoreDetailOverture} instances using the Builder pattern.
     */

    @Nonnull
    public static Builder builder() {
        // Starts from an empty record, so any field the caller never sets stays null in the built
        // result.
        return new Builder();
    }

    /**
     * Creates a builder instance from the given model instance.
     * This will result in a deep copy of the given instance.
     *
     * @param sourceInstance the source instance
     */
    @Nonnull
    public static Builder builder(@Nonnull final StoreDetailOverture sourceInstance) {
        // The source is copied up front through the copy constructor, so builder calls change only
        // the copy and leave the source record untouched.
        return new Builder(sourceInstance);
    }

    /**
     * Holds exactly one record for its whole life. Each fluent method sets one field on it and
     * returns the builder itself for chaining, and a later call for the same field overwrites the
     * earlier value.
     */
    public static class Builder {
        private final StoreDetailOvertureImpl instance;

        public Builder() {
            instance = new StoreDetailOvertureImpl();
        }

        public Builder(@Nonnull final StoreDetailOverture sourceInstance) {
            instance = new StoreDetailOvertureImpl(sourceInstance);
        }

        /**
         * Forwards to the setter, so the passed object is stored as is and stays shared with the
         * caller.
         */
        public Builder displayName(final LocalizableString displayName){
            instance.setDisplayName(displayName);
            return this;
        }

        public Builder phoneNumber(final String phoneNumber){
            instance.setPhoneNumber(phoneNumber);
            return this;
        }

        public Builder email(final String email){
            instance.setEmail(email);
            return this;
        }

        public Builder location(final StoreDetailOverture.Location location){
            instance.setLocation(location);
            return this;
        }

        public Builder storeSchedule(final StoreDetailOverture.StoreSchedule storeSchedule){
            instance.setStoreSchedule(storeSchedule);
            return this;
        }

        public Builder deliverySchedule(final StoreDetailOverture.StoreSchedule deliverySchedule){
            instance.setDeliverySchedule(deliverySchedule);
            return this;
        }

        public Builder pickUpSchedule(final StoreDetailOverture.StoreSchedule pickUpSchedule){
            instance.setPickUpSchedule(pickUpSchedule);
            return this;
        }

        public Builder fulfillmentLocation(final StoreDetailOverture.FulfillmentLocation fulfillmentLocation){
            instance.setFulfillmentLocation(fulfillmentLocation);
            return this;
        }

        public Builder propertyBag(final StoreDetailOverture.PropertyBag propertyBag){
            instance.setPropertyBag(propertyBag);
            return this;
        }

        public Builder scopeId(final String scopeId){
            instance.setScopeId(scopeId);
            return this;
        }

        public Builder id(final String id){
            instance.setId(id);
            return this;
        }

        public Builder name(final String name){
            instance.setName(name);
            return this;
        }

        public Builder number(final String number){
            instance.setNumber(number);
            return this;
        }

        @Nonnull
        public StoreDetailOvertureImpl build() {
            // Returns the builder's own record rather than a copy, after passing it through
            // applyDefaults, which returns that same object. Calling build twice yields one
            // object, and builder calls made after build still change the record already handed
            // out.
            return instance.applyDefaults();
        }

    }

    /**
     * Called by build; it sets no field and returns this, so building adds no default values.
     */
    public StoreDetailOvertureImpl applyDefaults() {
        return this;
    }

    public static class PropertyBagImpl extends StoreDetailOverture.PropertyBag implements SCRATCHMutableCopyable<StoreDetailOverture.PropertyBag> {

        GuidListAttribute keyPersonnels;
        String offeredServices;
        String clientNumber;
        String lockerType;
        GuidListAttribute acceptedPaymentMethods;
        @Nullable DecimalAttribute rawMinimumOrderAmount;
        @Nullable BooleanAttribute internalIsServedByVoila;

        /**
         * Creates an instance from the given model instance.
         * This will result in a deep copy of the given instance.
         *
         * @param sourceInstance the source instance
         */
        public PropertyBagImpl(final StoreDetailOverture.PropertyBag sourceInstance) {
            // Same two-step start as the store record: an empty bag from this(), then copyFrom
            // fills every field from the source.
            this();
            copyFrom(sourceInstance);
        }

        public PropertyBagImpl() {
        }

        /**
         * Returns the keyPersonnels property.
         */
        @Override
        public GuidListAttribute keyPersonnels(){
            // Returns the stored attribute object itself, so changes made through it change this
            // bag.
            return this.keyPersonnels;
        }

        /**
         * Returns the offeredServices property.
         */
        @Override
        public String offeredServices(){
            return this.offeredServices;
        }

        /**
         * Returns the clientNumber property.
         */
        @Override
        public String clientNumber(){
            return this.clientNumber;
        }

        /**
         * Returns the lockerType property.
         */
        @Override
        public String lockerType(){
            return this.lockerType;
        }

        /**
         * Returns the acceptedPaymentMethods property.
         */
        @Override
        public GuidListAttribute acceptedPaymentMethods(){
            return this.acceptedPaymentMethods;
        }

        /**
         * Returns the rawMinimumOrderAmount property.
         */
        @Override
        @Nullable
        public DecimalAttribute rawMinimumOrderAmount(){
            // The @Nullable on the accessor tells callers to check the result for null before use.
            return this.rawMinimumOrderAmount;
        }

        /**
         * Returns the internalIsServedByVoila property.
         */
        @Override
        @Nullable
        public BooleanAttribute internalIsServedByVoila(){
            return this.internalIsServedByVoila;
        }

        /**
         * Sets the keyPersonnels property.
         */
        public void setKeyPersonnels(final GuidListAttribute keyPersonnels){
            // Stores the caller's attribute object without copying, so the bag and the caller
            // share it.
            this.keyPersonnels = keyPersonnels;
        }

        /**
         * Sets the offeredServices property.
         */
        public void setOfferedServices(final String offeredServices){
            this.offeredServices = offeredServices;
        }

        /**
         * Sets the clientNumber property.
         */
        public void setClientNumber(final String clientNumber){
            this.clientNumber = clientNumber;
        }

        /**
         * Sets the lockerType property.
         */
        public void setLockerType(final String lockerType){
            this.lockerType = lockerType;
        }

        /**
         * Sets the acceptedPaymentMethods property.
         */
        public void setAcceptedPaymentMethods(final GuidListAttribute acceptedPaymentMethods){
            this.acceptedPaymentMethods = acceptedPaymentMethods;
        }

        /**
         * Sets the rawMinimumOrderAmount property.
         */
        public void setRawMinimumOrderAmount(@Nullable final DecimalAttribute rawMinimumOrderAmount){
            this.rawMinimumOrderAmount = rawMinimumOrderAmount;
        }

        /**
         * Sets the internalIsServedByVoila property.
         */
        public void setInternalIsServedByVoila(@Nullable final BooleanAttribute internalIsServedByVoila){
            this.internalIsServedByVoila = internalIsServedByVoila;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o)
                return true;
            if (o == null || (getClass() != o.getClass()))
                return false;

            // The cast is to the PropertyBag type and cannot fail after the class check.
            final StoreDetailOverture.PropertyBag that = ((StoreDetailOverture.PropertyBag) o);

            // Same null-aware test per field as in the store record. The attribute types compare
            // through their own equals, so two bags match only when each of the seven slots is
            // null on both sides or equal on both.
            if (this.keyPersonnels() != null ? !this.keyPersonnels().equals(that.keyPersonnels()) : that.keyPersonnels() != null)
                return false;
            if (this.offeredServices() != null ? !this.offeredServices().equals(that.offeredServices()) : that.offeredServices() != null)
                return false;
            if (this.clientNumber() != null ? !this.clientNumber().equals(that.clientNumber()) : that.clientNumber() != null)
                return false;
            if (this.lockerType() != null ? !this.lockerType().equals(that.lockerType()) : that.lockerType() != null)
                return false;
            if (this.acceptedPaymentMethods() != null ? !this.acceptedPaymentMethods().equals(that.acceptedPaymentMethods()) : that.acceptedPaymentMethods() != null)
                return false;
            if (this.rawMinimumOrderAmount() != null ? !this.rawMinimumOrderAmount().equals(that.rawMinimumOrderAmount()) : that.rawMinimumOrderAmount() != null)
                return false;
            if (this.internalIsServedByVoila() != null ? !this.internalIsServedByVoila().equals(that.internalIsServedByVoila()) : that.internalIsServedByVoila() != null)
                return false;
            
            return true;
        }

        @Override
        public int hashCode() {
            // Seven fields folded by 31 in field order. All null gives 0. If only the last field,
            // the boolean attribute with hash b, is set, the result is exactly b, because nothing
            // multiplies it afterwards.
            int result = 0;

            result = 31 * result + (this.keyPersonnels() != null ? this.keyPersonnels().hashCode() : 0);
            result = 31 * result + (this.offeredServices() != null ? this.offeredServices().hashCode() : 0);
            result = 31 * result + (this.clientNumber() != null ? this.clientNumber().hashCode() : 0);
            result = 31 * result + (this.lockerType() != null ? this.lockerType().hashCode() : 0);
            result = 31 * result + (this.acceptedPaymentMethods() != null ? this.acceptedPaymentMethods().hashCode() : 0);
            result = 31 * result + (this.rawMinimumOrderAmount() != null ? this.rawMinimumOrderAmount().hashCode() : 0);
            result = 31 * result + (this.internalIsServedByVoila() != null ? this.internalIsServedByVoila().hashCode() : 0);

            return result;
        }

        @Override
        public String toString() {
            // Fields print in declaration order; attribute objects print through their own
            // toString, and null prints as "null".
            String result = "PropertyBag{";
            
            result += "keyPersonnels=" + keyPersonnels;
            result += ", offeredServices=" + offeredServices;
            result += ", clientNumber=" + clientNumber;
            result += ", lockerType=" + lockerType;
            result += ", acceptedPaymentMethods=" + acceptedPaymentMethods;
            result += ", rawMinimumOrderAmount=" + rawMinimumOrderAmount;
            result += ", internalIsServedByVoila=" + internalIsServedByVoila;
            
            result += "}";
            
            return result;
        }

        @Nonnull
        public StoreDetailOverture.PropertyBag validateNonnull() {
            final List<String> nullFields = new ArrayList<String>();
            
            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            
            return this;
        }

        @Override
        @Nonnull
        public PropertyBagImpl newCopy() {
            // A new PropertyBagImpl filled through copyFrom, so each attribute object in the
            // result is a new Impl instance.
            return new PropertyBagImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull final StoreDetailOverture.PropertyBag sourceInstance) {
            // Each non-null GUID list, decimal and boolean attribute is rebuilt through its Impl
            // copy constructor, so the copy holds attribute objects distinct from the source's.
            // The three strings are shared, which immutability allows.
            keyPersonnels = (sourceInstance.keyPersonnels() == null ? null : new GuidListAttributeImpl(sourceInstance.keyPersonnels()));
            offeredServices = sourceInstance.offeredServices();
            clientNumber = sourceInstance.clientNumber();
            lockerType = sourceInstance.lockerType();
            acceptedPaymentMethods = (sourceInstance.acceptedPaymentMethods() == null ? null : new GuidListAttributeImpl(sourceInstance.acceptedPaymentMethods()));
            rawMinimumOrderAmount = (sourceInstance.rawMinimumOrderAmount() == null ? null : new DecimalAttributeImpl(sourceInstance.rawMinimumOrderAmount()));
            internalIsServedByVoila = (sourceInstance.internalIsServedByVoila() != null ? new BooleanAttributeImpl(sourceInstance.internalIsServedByVoila()) : null);
        }

        /**
         * {@link Builder} instances may be used to create new {@link StoreDetailOverture.PropertyBag} instances using the Builder pattern.
         */

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        /**
         * Creates a builder instance from the given model instance.
         * This will result in a deep copy of the given instance.
         *
         * @param sourceInstance the source instance
         */
        @Nonnull
        public static Builder builder(@Nonnull final StoreDetailOverture.PropertyBag sourceInstance) {
            return new Builder(sourceInstance);
        }

        /**
         * Same single-instance pattern as the store builder: one bag, fluent setters, and build
         * handing back that bag.
         */
        public static class Builder {
            private final PropertyBagImpl instance;

            public Builder() {
                // The empty bag, every field null until set.
                instance = new PropertyBagImpl();
            }

            public Builder(@Nonnull final StoreDetailOverture.PropertyBag sourceInstance) {
                instance = new PropertyBagImpl(sourceInstance);
            }

            /**
             * Stores the attribute object without copying it.
             */
            public Builder keyPersonnels(final GuidListAttribute keyPersonnels){
                instance.setKeyPersonnels(keyPersonnels);
                return this;
            }

            public Builder offeredServices(final String offeredServices){
                instance.setOfferedServices(offeredServices);
                return this;
            }

            public Builder clientNumber(final String clientNumber){
                instance.setClientNumber(clientNumber);
                return this;
            }

            public Builder lockerType(final String lockerType){
                instance.setLockerType(lockerType);
                return this;
            }

            public Builder acceptedPaymentMethods(final GuidListAttribute acceptedPaymentMethods){
                instance.setAcceptedPaymentMethods(acceptedPaymentMethods);
                return this;
            }

            /**
             * null is accepted here as for every other field; it clears the value.
             */
            public Builder rawMinimumOrderAmount(@Nullable final DecimalAttribute rawMinimumOrderAmount){
                instance.setRawMinimumOrderAmount(rawMinimumOrderAmount);
                return this;
            }

            public Builder internalIsServedByVoila(@Nullable final BooleanAttribute internalIsServedByVoila){
                instance.setInternalIsServedByVoila(internalIsServedByVoila);
                return this;
            }

            @Nonnull
            public PropertyBagImpl build() {
                // The returned bag is the builder's own instance, so later builder calls still
                // change it.
                return instance.applyDefaults();
            }

        }

        /**
         * Called by build; it changes nothing and returns this.
         */
        public PropertyBagImpl applyDefaults() {
            return this;
        }

    }

    /**
     * A primitive delivery flag and a time zone string. Because the flag is primitive it is never
     * null and reads false until set, both here and in an instance made by the no-argument
     * Builder.
     */
    public static class FulfillmentLocationImpl implements StoreDetailOverture.FulfillmentLocation, SCRATCHMutableCopyable<StoreDetailOverture.FulfillmentLocation> {

        boolean supportDelivery;
        String timeZone;

        /**
         * Creates an instance from the given model instance.
         * This will result in a deep copy of the given instance.
         *
         * @param sourceInstance the source instance
         */
        public FulfillmentLocationImpl(final StoreDetailOverture.FulfillmentLocation sourceInstance) {
            // Starts empty, then copies both fields from the source.
            this();
            copyFrom(sourceInstance);
        }

        public FulfillmentLocationImpl() {
        }

        /**
         * Returns the supportDelivery property.
         */
        @Override
        public boolean supportDelivery(){
            // Returns the primitive directly; there is no null case for this field.
            return this.supportDelivery;
        }

        /**
         * Returns the timeZone property.
         */
        @Override
        public String timeZone(){
            return this.timeZone;
        }

        /**
         * Sets the supportDelivery property.
         */
        public void setSupportDelivery(final boolean supportDelivery){
            // Replaces the flag; false is also the value a fresh instance starts with.
            this.supportDelivery = supportDelivery;
        }

        /**
         * Sets the timeZone property.
         */
        public void setTimeZone(final String timeZone){
            // Stored as given; nothing here parses or checks the string.
            this.timeZone = timeZone;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o)
                return true;
            if (o == null || (getClass() != o.getClass()))
                return false;

            final StoreDetailOverture.FulfillmentLocation that = ((StoreDetailOverture.FulfillmentLocation) o);

            // The primitive flag compares with != since primitives have no equals; the time zone
            // uses the null-aware test.
            if (this.supportDelivery() != that.supportDelivery())
                return false;
            if (this.timeZone() != null ? !this.timeZone().equals(that.timeZone()) : that.timeZone() != null)
                return false;
            
            return true;
        }

        @Override
        public int hashCode() {
            // Two fields folded by 31: the flag counts as 1 or 0. Example: flag true and timeZone
            // null gives 31*(31*0+1)+0, which is 31. Flag false with a time zone of hash t gives
            // exactly t.
            int result = 0;

            result = 31 * result + (this.supportDelivery() ? 1 : 0);
            result = 31 * result + (this.timeZone() != null ? this.timeZone().hashCode() : 0);

            return result;
        }

        @Override
        public String toString() {
            // Prints the flag as true or false and the time zone as text or "null".
            String result = "FulfillmentLocation{";
            
            result += "supportDelivery=" + supportDelivery;
            result += ", timeZone=" + timeZone;
            
            result += "}";
            
            return result;
        }

        @Nonnull
        public StoreDetailOverture.FulfillmentLocation validateNonnull() {
            final List<String> nullFields = new ArrayList<String>();
            
            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            
            return this;
        }

        @Override
        @Nonnull
        public FulfillmentLocationImpl newCopy() {
            // The copy is fully separate, since both fields are a primitive and an immutable
            // string.
            return new FulfillmentLocationImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull final StoreDetailOverture.FulfillmentLocation sourceInstance) {
            // Plain assignment is enough here: a boolean value and an immutable string leave
            // nothing shared that could change.
            supportDelivery = sourceInstance.supportDelivery();
            timeZone = sourceInstance.timeZone();
        }

        /**
         * {@link Builder} instances may be used to create new {@link StoreDetailOverture.FulfillmentLocation} instances using the Builder pattern.
         */

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        /**
         * Creates a builder instance from the given model instance.
         * This will result in a deep copy of the given instance.
         *
         * @param sourceInstance the source instance
         */
        @Nonnull
        public static Builder builder(@Nonnull final StoreDetailOverture.FulfillmentLocation sourceInstance) {
            return new Builder(sourceInstance);
        }

        /**
         * One instance per builder; setters forward to it and build returns it.
         */
        public static class Builder {
            private final FulfillmentLocationImpl instance;

            public Builder() {
                instance = new FulfillmentLocationImpl();
            }

            public Builder(@Nonnull final StoreDetailOverture.FulfillmentLocation sourceInstance) {
                instance = new FulfillmentLocationImpl(sourceInstance);
            }

            /**
             * Takes a primitive, so this field cannot be cleared to null, only set to true or
             * false.
             */
            public Builder supportDelivery(final boolean supportDelivery){
                instance.setSupportDelivery(supportDelivery);
                return this;
            }

            public Builder timeZone(final String timeZone){
                instance.setTimeZone(timeZone);
                return this;
            }

            @Nonnull
            public FulfillmentLocationImpl build() {
                // Returns the builder's own instance after applyDefaults, not a copy.
                return instance.applyDefaults();
            }

        }

        /**
         * Called by build; it returns this and sets nothing.
         */
        public FulfillmentLocationImpl applyDefaults() {
            return this;
        }

    }

    /**
     * Wraps one list of addresses. The list may be null, empty or hold null entries, and copying
     * keeps each of those shapes: null stays null, empty becomes a new empty list, and null
     * entries stay null.
     */
    public static class LocationImpl implements StoreDetailOverture.Location, SCRATCHMutableCopyable<StoreDetailOverture.Location> {

        List<Address> addresses;

        /**
         * Creates an instance from the given model instance.
         * This will result in a deep copy of the given instance.
         *
         * @param sourceInstance the source instance
         */
        public LocationImpl(final StoreDetailOverture.Location sourceInstance) {
            // Starts empty, then copyFrom copies the address list item by item.
            this();
            copyFrom(sourceInstance);
        }

        public LocationImpl() {
        }

        /**
         * Returns the addresses property.
         */
        @Override
        public List<Address> addresses(){
            // Returns the live list, so adding or removing through the result changes this
            // location.
            return this.addresses;
        }

        /**
         * Sets the addresses property.
         */
        public void setAddresses(final List<Address> addresses){
            // Keeps the caller's list object, so the location and the caller share later edits to
            // it.
            this.addresses = addresses;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o)
                return true;
            if (o == null || (getClass() != o.getClass()))
                return false;

            final StoreDetailOverture.Location that = ((StoreDetailOverture.Location) o);

            // Uses List.equals: same size and pairwise equal addresses in the same order. Example:
            // [a, b] and [b, a] are unequal, and a null list is unequal to an empty one.
            if (this.addresses() != null ? !this.addresses().equals(that.addresses()) : that.addresses() != null)
                return false;
            
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;

            // With one field the fold reduces to the list's own hashCode, or 0 for null. An empty
            // list hashes to 1 under the List contract, so null and empty hash differently,
            // matching equals.
            result = 31 * result + (this.addresses() != null ? this.addresses().hashCode() : 0);

            return result;
        }

        @Override
        public String toString() {
            String result = "Location{";
            
            // Prints the list through its toString, each address through its own.
            result += "addresses=" + addresses;
            
            result += "}";
            
            return result;
        }

        @Nonnull
        public StoreDetailOverture.Location validateNonnull() {
            final List<String> nullFields = new ArrayList<String>();
            
            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            
            return this;
        }

        @Override
        @Nonnull
        public LocationImpl newCopy() {
            // The copy holds a new list with new address objects, so edits to either location's
            // list leave the other alone.
            return new LocationImpl(this);
        }

        /**
         * Returns null for null; otherwise a new list of the same size and order, each non-null
         * address rebuilt as an AddressImpl and each null entry kept. Example: [a, null, b] gives
         * [AddressImpl(a), null, AddressImpl(b)], and the source list is only read.
         */
        private List<Address> deepCopyjava_util_List_com_pelranex_model_Address_(List<Address> source) {
            if (source == null) {
                return null;
            }
            // A fresh ArrayList whatever the source type, so the copy can be modified even when
            // the source list could not.
            List<Address> target = new ArrayList<Address>();
            for (Address item : source) {
                target.add(item == null ? null : new AddressImpl(item));
            }
            return target;
        }

        @Override
        public void copyFrom(@Nonnull final StoreDetailOverture.Location sourceInstance) {
            // The whole field is replaced by the copy, so the old list object is dropped, not
            // cleared.
            addresses = deepCopyjava_util_List_com_pelranex_model_Address_(sourceInstance.addresses());
        }

        /**
         * {@link Builder} instances may be used to create new {@link StoreDetailOverture.Location} instances using the Builder pattern.
         */

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        /**
         * Creates a builder instance from the given model instance.
         * This will result in a deep copy of the given instance.
         *
         * @param sourceInstance the source instance
         */
        @Nonnull
        public static Builder builder(@Nonnull final StoreDetailOverture.Location sourceInstance) {
            return new Builder(sourceInstance);
        }

        /**
         * One location per builder, handed back from build as is.
         */
        public static class Builder {
            private final LocationImpl instance;

            public Builder() {
                instance = new LocationImpl();
            }

            public Builder(@Nonnull final StoreDetailOverture.Location sourceInstance) {
                instance = new LocationImpl(sourceInstance);
            }

            /**
             * Stores the caller's list without copying; later addAddressesElement calls do not
             * modify it, because they swap in a new list.
             */
            public Builder addresses(final List<Address> addresses){
                instance.setAddresses(addresses);
                return this;
            }

            /**
             * Each call builds a new list from the current one plus the element and swaps it in,
             * so each add costs time in proportion to the list's size. Example: after addresses(L)
             * with L holding [a], adding b leaves L as [a] and the location holds a new list [a,
             * b].
             */
            public Builder addAddressesElement(@Nonnull final Address addressesElement){
                final List<Address> elementList = new ArrayList<Address>();
                // A null current list counts as empty, so the first add yields a one-element list.
                if (instance.addresses() != null) {
                    elementList.addAll(instance.addresses());
                }
                elementList.add(addressesElement);
                instance.setAddresses(elementList);
                return this;
            }

            @Nonnull
            public LocationImpl build() {
                // Returns the builder's own location after applyDefaults, not a copy.
                return instance.applyDefaults();
            }

        }

        /**
         * Called by build; returns this with no change.
         */
        public LocationImpl applyDefaults() {
            return this;
        }

    }

    /**
     * A begin and an end time, both kept as plain strings. Nothing here parses them or compares
     * one with the other.
     */
    public static class OpeningTimeImpl implements StoreDetailOverture.OpeningTime, SCRATCHMutableCopyable<StoreDetailOverture.OpeningTime> {

        String beginingTime;
        String endingTime;

        /**
         * Creates an instance from the given model instance.
         * This will result in a deep copy of the given instance.
         *
         * @param sourceInstance the source instance
         */
        public OpeningTimeImpl(final StoreDetailOverture.OpeningTime sourceInstance) {
            // Starts empty, then copies both strings from the source.
            this();
            copyFrom(sourceInstance);
        }

        public OpeningTimeImpl() {
        }

        /**
         * Returns the beginingTime property.
         */
        @Override
        public String beginingTime(){
            // Returns the stored string; immutability means the caller cannot change it through
            // this.
            return this.beginingTime;
        }

        /**
         * Returns the endingTime property.
         */
        @Override
        public String endingTime(){
            return this.endingTime;
        }

        /**
         * Sets the beginingTime property.
         */
        public void setBeginingTime(final String beginingTime){
            this.beginingTime = beginingTime;
        }

        /**
         * Sets the endingTime property.
         */
        public void setEndingTime(final String endingTime){
            this.endingTime = endingTime;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o)
                return true;
            if (o == null || (getClass() != o.getClass()))
                return false;

            final StoreDetailOverture.OpeningTime that = ((StoreDetailOverture.OpeningTime) o);

            // Times compare as text, so two different spellings of the same moment are unequal.
            if (this.beginingTime() != null ? !this.beginingTime().equals(that.beginingTime()) : that.beginingTime() != null)
                return false;
            if (this.endingTime() != null ? !this.endingTime().equals(that.endingTime()) : that.endingTime() != null)
                return false;
            
            return true;
        }

        @Override
        public int hashCode() {
            // Two string fields folded by 31. Both null gives 0; only endingTime set, with hash e,
            // gives exactly e, since it is last.
            int result = 0;

            result = 31 * result + (this.beginingTime() != null ? this.beginingTime().hashCode() : 0);
            result = 31 * result + (this.endingTime() != null ? this.endingTime().hashCode() : 0);

            return result;
        }

        @Override
        public String toString() {
            // Prints both strings, or "null" for either that is unset.
            String result = "OpeningTime{";
            
            result += "beginingTime=" + beginingTime;
            result += ", endingTime=" + endingTime;
            
            result += "}";
            
            return result;
        }

        @Nonnull
        public StoreDetailOverture.OpeningTime validateNonnull() {
            final List<String> nullFields = new ArrayList<String>();
            
            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            
            return this;
        }

        @Override
        @Nonnull
        public OpeningTimeImpl newCopy() {
            // The copy shares only immutable strings with the source, so it is fully independent.
            return new OpeningTimeImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull final StoreDetailOverture.OpeningTime sourceInstance) {
            // Direct assignment suffices because both fields are strings.
            beginingTime = sourceInstance.beginingTime();
            endingTime = sourceInstance.endingTime();
        }

        /**
         * {@link Builder} instances may be used to create new {@link StoreDetailOverture.OpeningTime} instances using the Builder pattern.
         */

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        /**
         * Creates a builder instance from the given model instance.
         * This will result in a deep copy of the given instance.
         *
         * @param sourceInstance the source instance
         */
        @Nonnull
        public static Builder builder(@Nonnull final StoreDetailOverture.OpeningTime sourceInstance) {
            return new Builder(sourceInstance);
        }

        /**
         * One opening time per builder, returned from build as is.
         */
        public static class Builder {
            private final OpeningTimeImpl instance;

            public Builder() {
                instance = new OpeningTimeImpl();
            }

            public Builder(@Nonnull final StoreDetailOverture.OpeningTime sourceInstance) {
                instance = new OpeningTimeImpl(sourceInstance);
            }

            /**
             * Stored as given, with no format check.
             */
            public Builder beginingTime(final String beginingTime){
                instance.setBeginingTime(beginingTime);
                return this;
            }

            public Builder endingTime(final String endingTime){
                instance.setEndingTime(endingTime);
                return this;
            }

            @Nonnull
            public OpeningTimeImpl build() {
                // Returns the builder's own instance after applyDefaults.
                return instance.applyDefaults();
            }

        }

        /**
         * Called by build; returns this unchanged.
         */
        public OpeningTimeImpl applyDefaults() {
            return this;
        }

    }

    /**
     * One named entry of the schedule's exception list: start and end dates as strings, two
     * primitive flags and an optional OpeningTime. Nothing here relates the dates to each other or
     * the flags to the time.
     */
    public static class OpeningHourExceptionImpl implements StoreDetailOverture.OpeningHourException, SCRATCHMutableCopyable<StoreDetailOverture.OpeningHourException> {

        String name;
        String startDate;
        String endDate;
        /**
         * Both flags are primitives, so they are never null and read false until set.
         */
        boolean isClosed;
        boolean isRecurrent;
        /**
         * The only nested object here, and the only field that copyFrom rebuilds rather than
         * assigns.
         */
        StoreDetailOverture.OpeningTime openingTime;

        /**
         * Creates an instance from the given model instance.
         * This will result in a deep copy of the given instance.
         *
         * @param sourceInstance the source instance
         */
        public OpeningHourExceptionImpl(final StoreDetailOverture.OpeningHourException sourceInstance) {
            // Starts empty, then copyFrom copies the fields and rebuilds the nested time.
            this();
            copyFrom(sourceInstance);
        }

        public OpeningHourExceptionImpl() {
        }

        /**
         * Returns the name property.
         */
        @Override
        public String name(){
            return this.name;
        }

        /**
         * Returns the startDate property.
         */
        @Override
        public String startDate(){
            return this.startDate;
        }

        /**
         * Returns the endDate property.
         */
        @Override
        public String endDate(){
            return this.endDate;
        }

        /**
         * Returns the isClosed property.
         */
        @Override
        public boolean isClosed(){
            // Returns the primitive; an instance whose flag was never set gives false.
            return this.isClosed;
        }

        /**
         * Returns the isRecurrent property.
         */
        @Override
        public boolean isRecurrent(){
            return this.isRecurrent;
        }

        /**
         * Returns the openingTime property.
         */
        @Override
        public StoreDetailOverture.OpeningTime openingTime(){
            // Returns the nested time itself, so changes through it change this entry.
            return this.openingTime;
        }

        /**
         * Sets the name property.
         */
        public void setName(final String name){
            this.name = name;
        }

        /**
         * Sets the startDate property.
         */
        public void setStartDate(final String startDate){
            this.startDate = startDate;
        }

        /**
         * Sets the endDate property.
         */
        public void setEndDate(final String endDate){
            this.endDate = endDate;
        }

        /**
         * Sets the isClosed property.
         */
        public void setIsClosed(final boolean isClosed){
            this.isClosed = isClosed;
        }

        /**
         * Sets the isRecurrent property.
         */
        public void setIsRecurrent(final boolean isRecurrent){
            this.isRecurrent = isRecurrent;
        }

        /**
         * Sets the openingTime property.
         */
        public void setOpeningTime(final StoreDetailOverture.OpeningTime openingTime){
            // Stores the caller's object without copying, unlike copyFrom.
            this.openingTime = openingTime;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o)
                return true;
            if (o == null || (getClass() != o.getClass()))
                return false;

            // The cast cannot fail after the class check.
            final StoreDetailOverture.OpeningHourException that = ((StoreDetailOverture.OpeningHourException) o);

            // Fields compare in declaration order: strings and the nested time with the null-aware
            // test, the two flags with !=.
            if (this.name() != null ? !this.name().equals(that.name()) : that.name() != null)
                return false;
            if (this.startDate() != null ? !this.startDate().equals(that.startDate()) : that.startDate() != null)
                return false;
            if (this.endDate() != null ? !this.endDate().equals(that.endDate()) : that.endDate() != null)
                return false;
            if (this.isClosed() != that.isClosed())
                return false;
            if (this.isRecurrent() != that.isRecurrent())
                return false;
            if (this.openingTime() != null ? !this.openingTime().equals(that.openingTime()) : that.openingTime() != null)
                return false;
            
            return true;
        }

        @Override
        public int hashCode() {
            // Six fields folded by 31, flags as 1 or 0. Example: only isClosed true, everything
            // else null or false: it reaches 1 at isClosed, then 31 at isRecurrent, then 961 at
            // openingTime.
            int result = 0;

            result = 31 * result + (this.name() != null ? this.name().hashCode() : 0);
            result = 31 * result + (this.startDate() != null ? this.startDate().hashCode() : 0);
            result = 31 * result + (this.endDate() != null ? this.endDate().hashCode() : 0);
            result = 31 * result + (this.isClosed() ? 1 : 0);
            result = 31 * result + (this.isRecurrent() ? 1 : 0);
            result = 31 * result + (this.openingTime() != null ? this.openingTime().hashCode() : 0);

            return result;
        }

        @Override
        public String toString() {
            // Prints the nested time inline through its toString, or "null" if unset.
            String result = "OpeningHourException{";
            
            result += "name=" + name;
            result += ", startDate=" + startDate;
            result += ", endDate=" + endDate;
            result += ", isClosed=" + isClosed;
            result += ", isRecurrent=" + isRecurrent;
            result += ", openingTime=" + openingTime;
            
            result += "}";
            
            return result;
        }

        @Nonnull
        public StoreDetailOverture.OpeningHourException validateNonnull() {
            final List<String> nullFields = new ArrayList<String>();
            
            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            
            return this;
        }

        @Override
        @Nonnull
        public OpeningHourExceptionImpl newCopy() {
            // The copy gets its own OpeningTimeImpl, so editing its time leaves the source's
            // untouched.
            return new OpeningHourExceptionImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull final StoreDetailOverture.OpeningHourException sourceInstance) {
            // Strings and booleans assign directly, since neither can change under the copy.
            name = sourceInstance.name();
            startDate = sourceInstance.startDate();
            endDate = sourceInstance.endDate();
            isClosed = sourceInstance.isClosed();
            isRecurrent = sourceInstance.isRecurrent();
            // The nested time becomes a new OpeningTimeImpl built from the source's, or stays
            // null.
            openingTime = (sourceInstance.openingTime() == null ? null : new OpeningTimeImpl(sourceInstance.openingTime()));
        }

        /**
         * {@link Builder} instances may be used to create new {@link StoreDetailOverture.OpeningHourException} instances using the Builder pattern.
         */

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        /**
         * Creates a builder instance from the given model instance.
         * This will result in a deep copy of the given instance.
         *
         * @param sourceInstance the source instance
         */
        @Nonnull
        public static Builder builder(@Nonnull final StoreDetailOverture.OpeningHourException sourceInstance) {
            return new Builder(sourceInstance);
        }

        /**
         * One exception entry per builder; build returns it as is.
         */
        public static class Builder {
            private final OpeningHourExceptionImpl instance;

            public Builder() {
                instance = new OpeningHourExceptionImpl();
            }

            public Builder(@Nonnull final StoreDetailOverture.OpeningHourException sourceInstance) {
                instance = new OpeningHourExceptionImpl(sourceInstance);
            }

            public Builder name(final String name){
                instance.setName(name);
                return this;
            }

            public Builder startDate(final String startDate){
                instance.setStartDate(startDate);
                return this;
            }

            public Builder endDate(final String endDate){
                instance.setEndDate(endDate);
                return this;
            }

            /**
             * Takes a primitive, so the flag can be set true or false but never cleared to null.
             */
            public Builder isClosed(final boolean isClosed){
                instance.setIsClosed(isClosed);
                return this;
            }

            public Builder isRecurrent(final boolean isRecurrent){
                instance.setIsRecurrent(isRecurrent);
                return this;
            }

            /**
             * Stores the caller's OpeningTime without copying it.
             */
            public Builder openingTime(final StoreDetailOverture.OpeningTime openingTime){
                instance.setOpeningTime(openingTime);
                return this;
            }

            @Nonnull
            public OpeningHourExceptionImpl build() {
                // Returns the builder's own instance after applyDefaults.
                return instance.applyDefaults();
            }

        }

        /**
         * Called by build; returns this with no change.
         */
        public OpeningHourExceptionImpl applyDefaults() {
            return this;
        }

    }

    /**
     * One entry of a schedule's regular hours: a day string, two primitive flags and a list of
     * opening times. Nothing here ties the flags to the list, so, for example, isClosed true
     * beside a non-empty list is kept exactly as given.
     */
    public static class OpeningHourImpl implements StoreDetailOverture.OpeningHour, SCRATCHMutableCopyable<StoreDetailOverture.OpeningHour> {

        String day;
        boolean isClosed;
        boolean isOpenedAllDay;
        /**
         * May be null, empty or hold null entries; copying keeps that shape.
         */
        List<StoreDetailOverture.OpeningTime> openingTimes;

        /**
         * Creates an instance from the given model instance.
         * This will result in a deep copy of the given instance.
         *
         * @param sourceInstance the source instance
         */
        public OpeningHourImpl(final StoreDetailOverture.OpeningHour sourceInstance) {
            // Starts empty, then copyFrom copies the day and flags and rebuilds the time list.
            this();
            copyFrom(sourceInstance);
        }

        public OpeningHourImpl() {
        }

        /**
         * Returns the day property.
         */
        @Override
        public String day(){
            return this.day;
        }

        /**
         * Returns the isClosed property.
         */
        @Override
        public boolean isClosed(){
            return this.isClosed;
        }

        /**
         * Returns the isOpenedAllDay property.
         */
        @Override
        public boolean isOpenedAllDay(){
            return this.isOpenedAllDay;
        }

        /**
         * Returns the openingTimes property.
         */
        @Override
        public List<StoreDetailOverture.OpeningTime> openingTimes(){
            // Returns the live list, so edits through it change this entry.
            return this.openingTimes;
        }

        /**
         * Sets the day property.
         */
        public void setDay(final String day){
            this.day = day;
        }

        /**
         * Sets the isClosed property.
         */
        public void setIsClosed(final boolean isClosed){
            this.isClosed = isClosed;
        }

        /**
         * Sets the isOpenedAllDay property.
         */
        public void setIsOpenedAllDay(final boolean isOpenedAllDay){
            this.isOpenedAllDay = isOpenedAllDay;
        }

        /**
         * Sets the openingTimes property.
         */
        public void setOpeningTimes(final List<StoreDetailOverture.OpeningTime> openingTimes){
            // Keeps the caller's list object; the entry and the caller share it.
            this.openingTimes = openingTimes;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o)
                return true;
            if (o == null || (getClass() != o.getClass()))
                return false;

            // The cast cannot fail after the class check.
            final StoreDetailOverture.OpeningHour that = ((StoreDetailOverture.OpeningHour) o);

            if (this.day() != null ? !this.day().equals(that.day()) : that.day() != null)
                return false;
            if (this.isClosed() != that.isClosed())
                return false;
            if (this.isOpenedAllDay() != that.isOpenedAllDay())
                return false;
            // The list compares with List.equals, element by element in order, through
            // OpeningTimeImpl's equals for each element.
            if (this.openingTimes() != null ? !this.openingTimes().equals(that.openingTimes()) : that.openingTimes() != null)
                return false;
            
            return true;
        }

        @Override
        public int hashCode() {
            // Example with day null, isClosed true, isOpenedAllDay false and no list: 0 after day,
            // 1 after isClosed, 31 after isOpenedAllDay, 961 after openingTimes.
            int result = 0;

            result = 31 * result + (this.day() != null ? this.day().hashCode() : 0);
            result = 31 * result + (this.isClosed() ? 1 : 0);
            result = 31 * result + (this.isOpenedAllDay() ? 1 : 0);
            result = 31 * result + (this.openingTimes() != null ? this.openingTimes().hashCode() : 0);

            return result;
        }

        @Override
        public String toString() {
            // Prints each opening time inline through its own toString.
            String result = "OpeningHour{";
            
            result += "day=" + day;
            result += ", isClosed=" + isClosed;
            result += ", isOpenedAllDay=" + isOpenedAllDay;
            result += ", openingTimes=" + openingTimes;
            
            result += "}";
            
            return result;
        }

        @Nonnull
        public StoreDetailOverture.OpeningHour validateNonnull() {
            final List<String> nullFields = new ArrayList<String>();
            
            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            
            return this;
        }

        @Override
        @Nonnull
        public OpeningHourImpl newCopy() {
            // The copy owns a new list of new OpeningTimeImpl objects.
            return new OpeningHourImpl(this);
        }

        /**
         * Null gives null; otherwise a new ArrayList of the same length and order, each non-null
         * time rebuilt as an OpeningTimeImpl and each null kept as null. The source list is only
         * read.
         */
        private List<StoreDetailOverture.OpeningTime> deepCopyjava_util_List_com_pelranex_model_overture_StoreDetailOverture_OpeningTime_(List<StoreDetailOverture.OpeningTime> source) {
            if (source == null) {
                return null;
            }
            List<StoreDetailOverture.OpeningTime> target = new ArrayList<StoreDetailOverture.OpeningTime>();
            for (StoreDetailOverture.OpeningTime item : source) {
                target.add(item == null ? null : new OpeningTimeImpl(item));
            }
            return target;
        }

        @Override
        public void copyFrom(@Nonnull final StoreDetailOverture.OpeningHour sourceInstance) {
            // The day string and both flags assign directly; only the list needs rebuilding.
            day = sourceInstance.day();
            isClosed = sourceInstance.isClosed();
            isOpenedAllDay = sourceInstance.isOpenedAllDay();
            openingTimes = deepCopyjava_util_List_com_pelranex_model_overture_StoreDetailOverture_OpeningTime_(sourceInstance.openingTimes());
        }

        /**
         * {@link Builder} instances may be used to create new {@link StoreDetailOverture.OpeningHour} instances using the Builder pattern.
         */

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        /**
         * Creates a builder instance from the given model instance.
         * This will result in a deep copy of the given instance.
         *
         * @param sourceInstance the source instance
         */
        @Nonnull
        public static Builder builder(@Nonnull final StoreDetailOverture.OpeningHour sourceInstance) {
            return new Builder(sourceInstance);
        }

        /**
         * One entry per builder; build returns that entry.
         */
        public static class Builder {
            private final OpeningHourImpl instance;

            public Builder() {
                instance = new OpeningHourImpl();
            }

            public Builder(@Nonnull final StoreDetailOverture.OpeningHour sourceInstance) {
                instance = new OpeningHourImpl(sourceInstance);
            }

            public Builder day(final String day){
                instance.setDay(day);
                return this;
            }

            public Builder isClosed(final boolean isClosed){
                instance.setIsClosed(isClosed);
                return this;
            }

            public Builder isOpenedAllDay(final boolean isOpenedAllDay){
                instance.setIsOpenedAllDay(isOpenedAllDay);
                return this;
            }

            /**
             * Stores the caller's list; later add calls swap in a new list instead of modifying
             * it.
             */
            public Builder openingTimes(final List<StoreDetailOverture.OpeningTime> openingTimes){
                instance.setOpeningTimes(openingTimes);
                return this;
            }

            /**
             * Copies the current list, or starts empty when it is null, appends the element and
             * swaps the new list in, so a list passed earlier to openingTimes stays unchanged.
             * Example: two adds on a fresh builder leave a two-element list.
             */
            public Builder addOpeningTimesElement(@Nonnull final StoreDetailOverture.OpeningTime openingTimesElement){
                final List<StoreDetailOverture.OpeningTime> elementList = new ArrayList<StoreDetailOverture.OpeningTime>();
                if (instance.openingTimes() != null) {
                    elementList.addAll(instance.openingTimes());
                }
                elementList.add(openingTimesElement);
                instance.setOpeningTimes(elementList);
                return this;
            }

            @Nonnull
            public OpeningHourImpl build() {
                // Returns the builder's own instance after applyDefaults.
                return instance.applyDefaults();
            }

        }

        /**
         * Called by build; returns this.
         */
        public OpeningHourImpl applyDefaults() {
            return this;
        }

    }

    /**
     * Two independent lists, regular opening hours and opening hour exceptions. Either may be
     * null, and equals, hashCode and copying treat each on its own.
     */
    public static class StoreScheduleImpl implements StoreDetailOverture.StoreSchedule, SCRATCHMutableCopyable<StoreDetailOverture.StoreSchedule> {

        List<StoreDetailOverture.OpeningHour> openingHours;
        List<StoreDetailOverture.OpeningHourException> openingHourExceptions;

        /**
         * Creates an instance from the given model instance.
         * This will result in a deep copy of the given instance.
         *
         * @param sourceInstance the source instance
         */
        public StoreScheduleImpl(final StoreDetailOverture.StoreSchedule sourceInstance) {
            // Starts empty, then copyFrom rebuilds both lists.
            this();
            copyFrom(sourceInstance);
        }

        public StoreScheduleImpl() {
        }

        /**
         * Returns the openingHours property.
         */
        @Override
        public List<StoreDetailOverture.OpeningHour> openingHours(){
            // Returns the live list, so edits through it change this schedule.
            return this.openingHours;
        }

        /**
         * Returns the openingHourExceptions property.
         */
        @Override
        public List<StoreDetailOverture.OpeningHourException> openingHourExceptions(){
            return this.openingHourExceptions;
        }

        /**
         * Sets the openingHours property.
         */
        public void setOpeningHours(final List<StoreDetailOverture.OpeningHour> openingHours){
            // Keeps the caller's list object, shared from then on.
            this.openingHours = openingHours;
        }

        /**
         * Sets the openingHourExceptions property.
         */
        public void setOpeningHourExceptions(final List<StoreDetailOverture.OpeningHourException> openingHourExceptions){
            this.openingHourExceptions = openingHourExceptions;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o)
                return true;
            if (o == null || (getClass() != o.getClass()))
                return false;

            final StoreDetailOverture.StoreSchedule that = ((StoreDetailOverture.StoreSchedule) o);

            // Each list compares with List.equals, so the same hours in a different order make two
            // schedules unequal.
            if (this.openingHours() != null ? !this.openingHours().equals(that.openingHours()) : that.openingHours() != null)
                return false;
            if (this.openingHourExceptions() != null ? !this.openingHourExceptions().equals(that.openingHourExceptions()) : that.openingHourExceptions() != null)
                return false;
            
            return true;
        }

        @Override
        public int hashCode() {
            // Example: openingHours null and an empty exception list gives 31*0+1, which is 1,
            // because an empty list hashes to 1.
            int result = 0;

            result = 31 * result + (this.openingHours() != null ? this.openingHours().hashCode() : 0);
            result = 31 * result + (this.openingHourExceptions() != null ? this.openingHourExceptions().hashCode() : 0);

            return result;
        }

        @Override
        public String toString() {
            String result = "StoreSchedule{";
            
            // Prints both lists inline with every nested hour, exception and time.
            result += "openingHours=" + openingHours;
            result += ", openingHourExceptions=" + openingHourExceptions;
            
            result += "}";
            
            return result;
        }

        @Nonnull
        public StoreDetailOverture.StoreSchedule validateNonnull() {
            final List<String> nullFields = new ArrayList<String>();
            
            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            
            return this;
        }

        @Override
        @Nonnull
        public StoreScheduleImpl newCopy() {
            // The copy owns new lists, and through them new hour, exception and time objects.
            return new StoreScheduleImpl(this);
        }

        /**
         * Null gives null; otherwise each non-null hour becomes an OpeningHourImpl, which in turn
         * copies its time list, so a schedule copy shares no hour or time object with the source.
         * Null entries are kept in place.
         */
        private List<StoreDetailOverture.OpeningHour> deepCopyjava_util_List_com_pelranex_model_overture_StoreDetailOverture_OpeningHour_(List<StoreDetailOverture.OpeningHour> source) {
            if (source == null) {
                return null;
            }
            List<StoreDetailOverture.OpeningHour> target = new ArrayList<StoreDetailOverture.OpeningHour>();
            for (StoreDetailOverture.OpeningHour item : source) {
                target.add(item == null ? null : new OpeningHourImpl(item));
            }
            return target;
        }

        /**
         * Same pattern for exceptions: each non-null entry becomes an OpeningHourExceptionImpl,
         * which rebuilds its own nested time.
         */
        private List<StoreDetailOverture.OpeningHourException> deepCopyjava_util_List_com_pelranex_model_overture_StoreDetailOverture_OpeningHourException_(List<StoreDetailOverture.OpeningHourException> source) {
            if (source == null) {
                return null;
            }
            List<StoreDetailOverture.OpeningHourException> target = new ArrayList<StoreDetailOverture.OpeningHourException>();
            for (StoreDetailOverture.OpeningHourException item : source) {
                target.add(item == null ? null : new OpeningHourExceptionImpl(item));
            }
            return target;
        }

        @Override
        public void copyFrom(@Nonnull final StoreDetailOverture.StoreSchedule sourceInstance) {
            // The two lists are copied one after the other, and neither step reads the other list.
            openingHours = deepCopyjava_util_List_com_pelranex_model_overture_StoreDetailOverture_OpeningHour_(sourceInstance.openingHours());
            openingHourExceptions = deepCopyjava_util_List_com_pelranex_model_overture_StoreDetailOverture_OpeningHourException_(sourceInstance.openingHourExceptions());
        }

        /**
         * {@link Builder} instances may be used to create new {@link StoreDetailOverture.StoreSchedule} instances using the Builder pattern.
         */

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        /**
         * Creates a builder instance from the given model instance.
         * This will result in a deep copy of the given instance.
         *
         * @param sourceInstance the source instance
         */
        @Nonnull
        public static Builder builder(@Nonnull final StoreDetailOverture.StoreSchedule sourceInstance) {
            return new Builder(sourceInstance);
        }

        /**
         * One schedule per builder; build returns that schedule.
         */
        public static class Builder {
            private final StoreScheduleImpl instance;

            public Builder() {
                instance = new StoreScheduleImpl();
            }

            public Builder(@Nonnull final StoreDetailOverture.StoreSchedule sourceInstance) {
                instance = new StoreScheduleImpl(sourceInstance);
            }

            /**
             * Stores the caller's list without copying it.
             */
            public Builder openingHours(final List<StoreDetailOverture.OpeningHour> openingHours){
                instance.setOpeningHours(openingHours);
                return this;
            }

            /**
             * Copies the current hours, or starts empty when they are null, appends one entry and
             * swaps the new list in. Example: after openingHours(L) with L holding [m], adding t
             * leaves L as [m] and the schedule holds [m, t].
             */
            public Builder addOpeningHoursElement(@Nonnull final StoreDetailOverture.OpeningHour openingHoursElement){
                final List<StoreDetailOverture.OpeningHour> elementList = new ArrayList<StoreDetailOverture.OpeningHour>();
                if (instance.openingHours() != null) {
                    elementList.addAll(instance.openingHours());
                }
                elementList.add(openingHoursElement);
                instance.setOpeningHours(elementList);
                return this;
            }

            /**
             * Stores the caller's list without copying it.
             */
            public Builder openingHourExceptions(final List<StoreDetailOverture.OpeningHourException> openingHourExceptions){
                instance.setOpeningHourExceptions(openingHourExceptions);
                return this;
            }

            /**
             * Same copy-append-swap as for hours, applied to the exception list, so an earlier
             * list passed in stays unchanged.
             */
            public Builder addOpeningHourExceptionsElement(@Nonnull final StoreDetailOverture.OpeningHourException openingHourExceptionsElement){
                final List<StoreDetailOverture.OpeningHourException> elementList = new ArrayList<StoreDetailOverture.OpeningHourException>();
                if (instance.openingHourExceptions() != null) {
                    elementList.addAll(instance.openingHourExceptions());
                }
                elementList.add(openingHourExceptionsElement);
                instance.setOpeningHourExceptions(elementList);
                return this;
            }

            @Nonnull
            public StoreScheduleImpl build() {
                // Returns the builder's own schedule after applyDefaults, so later builder calls
                // still change it.
                return instance.applyDefaults();
            }

        }

        /**
         * Called by build; it sets nothing and returns this.
         */
        public StoreScheduleImpl applyDefaults() {
            return this;
        }

    }

}
