/*
 * Describes the nineteen properties of a store model to the framework's base meta class. Each
 * constant gives one property's key, accessor name, set-prefixed mutator name and value class. The
 * constructor hands the model and the fixed property list to the superclass. The class holds no
 * instance fields of its own.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StoreMeta extends SCRATCHBaseModelMeta<StoreImpl> {
    /**
     * The first string is the property key and the second the accessor name; they are identical in
     * every constant here. The third is the accessor name with a set prefix and a capitalized
     * first letter, e.g. isOnlineCommerceEnabled becomes setIsOnlineCommerceEnabled.
     */
    public static final SCRATCHModelProperty<String> phoneNumber = new SCRATCHModelProperty<>("phoneNumber", "phoneNumber", "setPhoneNumber", String.class);
    public static final SCRATCHModelProperty<String> postalCode = new SCRATCHModelProperty<>("postalCode", "postalCode", "setPostalCode", String.class);
    public static final SCRATCHModelProperty<String> region = new SCRATCHModelProperty<>("region", "region", "setRegion", String.class);
    public static final SCRATCHModelProperty<String> addressLine1 = new SCRATCHModelProperty<>("addressLine1", "addressLine1", "setAddressLine1", String.class);
    public static final SCRATCHModelProperty<String> addressLine2 = new SCRATCHModelProperty<>("addressLine2", "addressLine2", "setAddressLine2", String.class);
    public static final SCRATCHModelProperty<String> city = new SCRATCHModelProperty<>("city", "city", "setCity", String.class);
    public static final SCRATCHModelProperty<Double> latitude = new SCRATCHModelProperty<>("latitude", "latitude", "setLatitude", Double.class);
    public static final SCRATCHModelProperty<Double> longitude = new SCRATCHModelProperty<>("longitude", "longitude", "setLongitude", Double.class);
    public static final SCRATCHModelProperty<String> bannerType = new SCRATCHModelProperty<>("bannerType", "bannerType", "setBannerType", String.class);
    public static final SCRATCHModelProperty<Double> distanceToUser = new SCRATCHModelProperty<>("distanceToUser", "distanceToUser", "setDistanceToUser", Double.class);
    public static final SCRATCHModelProperty<Boolean> isOnlineCommerceEnabled = new SCRATCHModelProperty<>("isOnlineCommerceEnabled", "isOnlineCommerceEnabled", "setIsOnlineCommerceEnabled", Boolean.class);
    public static final SCRATCHModelProperty<Boolean> supportDelivery = new SCRATCHModelProperty<>("supportDelivery", "supportDelivery", "setSupportDelivery", Boolean.class);
    public static final SCRATCHModelProperty<Boolean> isServedByVoila = new SCRATCHModelProperty<>("isServedByVoila", "isServedByVoila", "setIsServedByVoila", Boolean.class);
    public static final SCRATCHModelProperty<Boolean> supportPickUp = new SCRATCHModelProperty<>("supportPickUp", "supportPickUp", "setSupportPickUp", Boolean.class);
    public static final SCRATCHModelProperty<String> lockerType = new SCRATCHModelProperty<>("lockerType", "lockerType", "setLockerType", String.class);
    public static final SCRATCHModelProperty<String> scopeId = new SCRATCHModelProperty<>("scopeId", "scopeId", "setScopeId", String.class);
    public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>("id", "id", "setId", String.class);
    public static final SCRATCHModelProperty<String> name = new SCRATCHModelProperty<>("name", "name", "setName", String.class);
    public static final SCRATCHModelProperty<String> number = new SCRATCHModelProperty<>("number", "number", "setNumber", String.class);

    /**
     * Static fields initialize in textual order, so every constant named here must be declared
     * above the list; one moved below it would still be null when the list is built. A new
     * property must be added both as a constant and to this list, because only the list reaches
     * the superclass. The unmodifiable wrapper makes any add or remove on it throw
     * UnsupportedOperationException.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            phoneNumber,
            postalCode,
            region,
            addressLine1,
            addressLine2,
            city,
            latitude,
            longitude,
            bannerType,
            distanceToUser,
            isOnlineCommerceEnabled,
            supportDelivery,
            isServedByVoila,
            supportPickUp,
            lockerType,
            scopeId,
            id,
            name,
            number));

    /**
     * Every instance passes the same static list, so all StoreMeta objects share one property set;
     * model, locked and includeUnknownFields are forwarded unchanged.
     */
    public StoreMeta(StoreImpl model, boolean locked, boolean includeUnknownFields) {
        super(model, locked, includeUnknownFields, propertyFields);
    }
}
