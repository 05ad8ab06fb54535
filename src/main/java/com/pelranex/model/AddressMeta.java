/*
 * Describes the Address model's properties for SCRATCH's model-meta base class. Each static
 * SCRATCHModelProperty holds a property name, two method names and a value type; the method names
 * match the accessors and setters that AddressMapper calls, for example name and setName.
 * propertyFields collects the properties in a fixed order and hands them, with the proxied
 * AddressImpl, to the SCRATCHBaseModelMeta constructor. PropertyBagMeta does the same for the
 * nested bag, which has the single property addressId.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AddressMeta extends SCRATCHBaseModelMeta<AddressImpl> {
    /**
     * These names follow the Java model, not the JSON: name is "name" here, although AddressMapper
     * reads and writes it as "addressName".
     */
    public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>("id", "id", "setId", String.class);
    public static final SCRATCHModelProperty<String> name = new SCRATCHModelProperty<String>("name", "name", "setName", String.class);
    public static final SCRATCHModelProperty<String> city = new SCRATCHModelProperty<String>("city", "city", "setCity", String.class);
    public static final SCRATCHModelProperty<String> countryCode = new SCRATCHModelProperty<String>("countryCode", "countryCode", "setCountryCode", String.class);
    public static final SCRATCHModelProperty<String> firstName = new SCRATCHModelProperty<String>("firstName", "firstName", "setFirstName", String.class);
    public static final SCRATCHModelProperty<String> lastName = new SCRATCHModelProperty<String>("lastName", "lastName", "setLastName", String.class);
    public static final SCRATCHModelProperty<String> email = new SCRATCHModelProperty<String>("email", "email", "setEmail", String.class);
    public static final SCRATCHModelProperty<String> postalCode = new SCRATCHModelProperty<String>("postalCode", "postalCode", "setPostalCode", String.class);
    public static final SCRATCHModelProperty<String> phoneNumber = new SCRATCHModelProperty<String>("phoneNumber", "phoneNumber", "setPhoneNumber", String.class);
    public static final SCRATCHModelProperty<String> phoneExtension = new SCRATCHModelProperty<String>("phoneExtension", "phoneExtension", "setPhoneExtension", String.class);
    public static final SCRATCHModelProperty<String> regionCode = new SCRATCHModelProperty<String>("regionCode", "regionCode", "setRegionCode", String.class);
    /**
     * The flags and coordinates are declared with the boxed Boolean.class and Double.class; a new
     * property needs its value class given the same way.
     */
    public static final SCRATCHModelProperty<Boolean> isPreferredBilling = new SCRATCHModelProperty<Boolean>("isPreferredBilling", "isPreferredBilling", "setIsPreferredBilling", Boolean.class);
    public static final SCRATCHModelProperty<Boolean> isPreferredShipping = new SCRATCHModelProperty<Boolean>("isPreferredShipping", "isPreferredShipping", "setIsPreferredShipping", Boolean.class);
    public static final SCRATCHModelProperty<String> line1 = new SCRATCHModelProperty<String>("line1", "line1", "setLine1", String.class);
    public static final SCRATCHModelProperty<String> line2 = new SCRATCHModelProperty<String>("line2", "line2", "setLine2", String.class);
    public static final SCRATCHModelProperty<String> notes = new SCRATCHModelProperty<String>("notes", "notes", "setNotes", String.class);
    public static final SCRATCHModelProperty<Double> latitude = new SCRATCHModelProperty<Double>("latitude", "latitude", "setLatitude", Double.class);
    public static final SCRATCHModelProperty<Double> longitude = new SCRATCHModelProperty<Double>("longitude", "longitude", "setLongitude", Double.class);
    /**
     * The nested bag is declared by its interface type Address.PropertyBag, while PropertyBagMeta
     * below is typed on the implementation class.
     */
    public static final SCRATCHModelProperty<Address.PropertyBag> propertyBag = new SCRATCHModelProperty<Address.PropertyBag>("propertyBag", "propertyBag", "setPropertyBag", Address.PropertyBag.class);

    /**
     * Holds all 19 properties above in declaration order, in an unmodifiable list shared by every
     * AddressMeta; a new property must also be listed here to reach the base class.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            id,
            name,
            city,
            countryCode,
            firstName,
            lastName,
            email,
            postalCode,
            phoneNumber,
            phoneExtension,
            regionCode,
            isPreferredBilling,
            isPreferredShipping,
            line1,
            line2,
            notes,
            latitude,
            longitude,
            propertyBag
    ));

    /**
     * Wraps one AddressImpl; both flags are passed unchanged to SCRATCHBaseModelMeta, together
     * with propertyFields.
     */
    public AddressMeta(AddressImpl proxiedObject, boolean clearOnGet, boolean showHiddenBlanks) {
        super(proxiedObject, clearOnGet, showHiddenBlanks, propertyFields);
    }

    /**
     * Meta for the nested bag; its list holds one property, addressId, whose JSON key in
     * AddressMapper is "Address_Id".
     */
    public static class PropertyBagMeta extends SCRATCHBaseModelMeta<AddressImpl.PropertyBagImpl> {
        public static final SCRATCHModelProperty<IntegerAttribute> addressId = new SCRATCHModelProperty<IntegerAttribute>("addressId", "addressId", "setAddressId", IntegerAttribute.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
                addressId
        ));

        public PropertyBagMeta(AddressImpl.PropertyBagImpl proxiedObject, boolean clearOnGet, boolean showHiddenBlanks) {
            super(proxiedObject, clearOnGet, showHiddenBlanks, propertyFields);
        }
    }
}
