/*
 * Describes each GigyaUser field as a SCRATCHModelProperty so that generic code in
 * SCRATCHBaseModelMeta can work on GigyaUserImpl without field-specific code. Each property holds
 * a key name, a second name that matches the accessor GigyaUserMapper calls, the setter name and
 * the boxed value type. The static propertyFields list gathers them and is the only property data
 * the constructor passes to the base class. LoyaltyMeta repeats the pattern for the nested loyalty
 * record.
 */
package com.pelranex.service.gigya;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Meta object including properties to be used in reflection-based algorithms on
 * {@link GigyaUser} class
 */
public class GigyaUserMeta extends SCRATCHBaseModelMeta<GigyaUserImpl> {


    /**
     * The method names are plain strings, so the compiler does not catch a renamed GigyaUserImpl
     * method; "setIdentifier" is the same setter GigyaUserMapper.toObject calls.
     */
    public static final SCRATCHModelProperty<String> identifier = new SCRATCHModelProperty<String>("identifier", "identifier", "setIdentifier", String.class);

    public static final SCRATCHModelProperty<String> identifierSignature = new SCRATCHModelProperty<String>("identifierSignature", "identifierSignature", "setIdentifierSignature", String.class);

    /**
     * The numeric and flag properties use the boxed Long, Integer and Boolean types, which can
     * hold null, matching the nullable getters the mapper reads them with.
     */
    public static final SCRATCHModelProperty<Long> identifierSignatureTimestamp = new SCRATCHModelProperty<Long>("identifierSignatureTimestamp", "identifierSignatureTimestamp", "setIdentifierSignatureTimestamp", Long.class);

    public static final SCRATCHModelProperty<String> customerId = new SCRATCHModelProperty<String>("customerId", "customerId", "setCustomerId", String.class);

    public static final SCRATCHModelProperty<String> firstName = new SCRATCHModelProperty<String>("firstName", "firstName", "setFirstName", String.class);

    public static final SCRATCHModelProperty<String> lastName = new SCRATCHModelProperty<String>("lastName", "lastName", "setLastName", String.class);

    public static final SCRATCHModelProperty<String> email = new SCRATCHModelProperty<String>("email", "email", "setEmail", String.class);

    public static final SCRATCHModelProperty<String> loginProvider = new SCRATCHModelProperty<String>("loginProvider", "loginProvider", "setLoginProvider", String.class);

    public static final SCRATCHModelProperty<String> airMilesNumber = new SCRATCHModelProperty<String>("airMilesNumber", "airMilesNumber", "setAirMilesNumber", String.class);

    public static final SCRATCHModelProperty<String> postalCode = new SCRATCHModelProperty<String>("postalCode", "postalCode", "setPostalCode", String.class);

    public static final SCRATCHModelProperty<Long> createdTimestamp = new SCRATCHModelProperty<Long>("createdTimestamp", "createdTimestamp", "setCreatedTimestamp", Long.class);

    public static final SCRATCHModelProperty<Integer> preferredStoreNumber = new SCRATCHModelProperty<Integer>("preferredStoreNumber", "preferredStoreNumber", "setPreferredStoreNumber", Integer.class);

    public static final SCRATCHModelProperty<Boolean> voilaPostalCodeChecked = new SCRATCHModelProperty<Boolean>("voilaPostalCodeChecked", "voilaPostalCodeChecked", "setVoilaPostalCodeChecked", Boolean.class);

    public static final SCRATCHModelProperty<Boolean> voilaInServiceArea = new SCRATCHModelProperty<Boolean>("voilaInServiceArea", "voilaInServiceArea", "setVoilaInServiceArea", Boolean.class);

    /**
     * Typed by the enum class itself, while the mapper stores the constant's name as JSON text.
     */
    public static final SCRATCHModelProperty<AccountDeletionStatus> accountDeletionStatus = new SCRATCHModelProperty<AccountDeletionStatus>("accountDeletionStatus", "accountDeletionStatus", "setAccountDeletionStatus", AccountDeletionStatus.class);

    /**
     * Typed by the GigyaUser.Loyalty interface, whereas LoyaltyMeta works on
     * GigyaUserImpl.LoyaltyImpl.
     */
    public static final SCRATCHModelProperty<GigyaUser.Loyalty> loyalty = new SCRATCHModelProperty<GigyaUser.Loyalty>("loyalty", "loyalty", "setLoyalty", GigyaUser.Loyalty.class);


    /**
     * Lists all 16 properties in the order GigyaUserMapper.toObject sets them; a property declared
     * above but left out of this list is never passed to the base class. The list is static and
     * unmodifiable, and every GigyaUserMeta shares it.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            identifier, identifierSignature, identifierSignatureTimestamp, customerId, firstName, lastName, email, loginProvider, airMilesNumber, postalCode, createdTimestamp, preferredStoreNumber, voilaPostalCodeChecked, voilaInServiceArea, accountDeletionStatus, loyalty));

    /**
     * Forwards both flags unchanged along with the shared property list; SCRATCHBaseModelMeta
     * decides what they do.
     */
    public GigyaUserMeta(GigyaUserImpl object, boolean applyDefaults, boolean validate) {
        super(object, applyDefaults, validate, propertyFields);
    }

    /**
     * Metadata for the loyalty record, built the same way over four properties.
     */
    public static class LoyaltyMeta extends SCRATCHBaseModelMeta<GigyaUserImpl.LoyaltyImpl> {

        public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>("id", "id", "setId", String.class);

        public static final SCRATCHModelProperty<String> enrollmentStatus = new SCRATCHModelProperty<String>("enrollmentStatus", "enrollmentStatus", "setEnrollmentStatus", String.class);

        public static final SCRATCHModelProperty<Boolean> linkedStatus = new SCRATCHModelProperty<Boolean>("linkedStatus", "linkedStatus", "setLinkedStatus", Boolean.class);

        public static final SCRATCHModelProperty<String> cardNumber = new SCRATCHModelProperty<String>("cardNumber", "cardNumber", "setCardNumber", String.class);


        /**
         * Holds the four loyalty properties in the order LoyaltyMapper.toObject sets them.
         */
        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(id, enrollmentStatus, linkedStatus, cardNumber));

        /**
         * Passes the flags and the loyalty property list to the base class, as GigyaUserMeta does.
         */
        public LoyaltyMeta(GigyaUserImpl.LoyaltyImpl object, boolean applyDefaults, boolean validate) {
            super(object, applyDefaults, validate, propertyFields);
        }

    }
}
