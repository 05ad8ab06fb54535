/*
 * Describes the model properties of a nearest-store-for-delivery record, and of its nested phone
 * and address parts, so that the base meta class can work with the implementation objects through
 * a fixed property list. Each property is built from two identical name strings, a setter-style
 * method name and a value class. Each meta class gathers its properties into a static unmodifiable
 * list. It hands that list, with the target instance and the mutable and strict flags, to the base
 * constructor. The three meta classes share nothing but these static constants.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NearestStoreForDeliveryMeta extends SCRATCHBaseModelMeta<NearestStoreForDeliveryImpl> {
    public final static SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>("id", "id", "setId", String.class);
    public final static SCRATCHModelProperty<String> number = new SCRATCHModelProperty<>("number", "number", "setNumber", String.class);
    public final static SCRATCHModelProperty<Double> distanceInKm = new SCRATCHModelProperty<>("distanceInKm", "distanceInKm", "setDistanceInKm", Double.class);
    public final static SCRATCHModelProperty<String> name = new SCRATCHModelProperty<>("name", "name", "setName", String.class);
    /**
     * Typed by the nested Address interface, not by the AddressImpl class that AddressMeta below
     * targets.
     */
    public final static SCRATCHModelProperty<NearestStoreForDelivery.Address> addressMain = new SCRATCHModelProperty<>("addressMain", "addressMain", "setAddressMain", NearestStoreForDelivery.Address.class);
    /**
     * Held as a String, unlike distanceInKm, which uses the boxed Double class.
     */
    public final static SCRATCHModelProperty<String> deliveryFee = new SCRATCHModelProperty<>("deliveryFee", "deliveryFee", "setDeliveryFee", String.class);
    public final static SCRATCHModelProperty<NearestStoreForDelivery.PhoneNumberHome> phoneNumberHome = new SCRATCHModelProperty<>("phoneNumberHome", "phoneNumberHome", "setPhoneNumberHome", NearestStoreForDelivery.PhoneNumberHome.class);

    /**
     * Keeps the declaration order of the seven properties, and the wrapper stops callers from
     * adding or removing entries.
     */
    public final static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(id, number, distanceInKm, name, addressMain, deliveryFee, phoneNumberHome));

    public NearestStoreForDeliveryMeta(NearestStoreForDeliveryImpl impl, boolean mutable, boolean strict) {
        // The instance and both flags pass straight to the base class; this constructor adds no
        // checks of its own.
        super(impl, mutable, strict, propertyFields);
    }

    /**
     * Describes the phone part with one property. Its static field named number is separate from
     * the outer class's number, because each lives in its own class scope.
     */
    public static class PhoneNumberHomeMeta extends SCRATCHBaseModelMeta<NearestStoreForDeliveryImpl.PhoneNumberHomeImpl> {
        public final static SCRATCHModelProperty<String> number = new SCRATCHModelProperty<>("number", "number", "setNumber", String.class);

        public final static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(number));

        public PhoneNumberHomeMeta(NearestStoreForDeliveryImpl.PhoneNumberHomeImpl impl, boolean mutable, boolean strict) {
            super(impl, mutable, strict, propertyFields);
        }
    }

    /**
     * Describes the address part with five String properties. postalCode and displayPostalCode are
     * kept as distinct properties.
     */
    public static class AddressMeta extends SCRATCHBaseModelMeta<NearestStoreForDeliveryImpl.AddressImpl> {
        public final static SCRATCHModelProperty<String> line = new SCRATCHModelProperty<>("line", "line", "setLine", String.class);
        public final static SCRATCHModelProperty<String> postalCode = new SCRATCHModelProperty<>("postalCode", "postalCode", "setPostalCode", String.class);
        public final static SCRATCHModelProperty<String> displayPostalCode = new SCRATCHModelProperty<>("displayPostalCode", "displayPostalCode", "setDisplayPostalCode", String.class);
        public final static SCRATCHModelProperty<String> city = new SCRATCHModelProperty<>("city", "city", "setCity", String.class);
        public final static SCRATCHModelProperty<String> province = new SCRATCHModelProperty<>("province", "province", "setProvince", String.class);

        public final static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(line, postalCode, displayPostalCode, city, province));

        public AddressMeta(NearestStoreForDeliveryImpl.AddressImpl impl, boolean mutable, boolean strict) {
            super(impl, mutable, strict, propertyFields);
        }
    }

}
