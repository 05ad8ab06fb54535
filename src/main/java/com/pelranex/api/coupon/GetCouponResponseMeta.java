/*
 * Describes the nine coupon response properties to the SCRATCH model base, so that
 * GetCouponResponseImpl can be handled through property objects as well as direct calls. Each
 * static property pairs its name strings with the value type, and propertyFields gathers all nine
 * in a fixed, unmodifiable order that the constructor hands to the base together with the instance
 * and its two flags.
 */
package com.pelranex.api.coupon;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetCouponResponseMeta extends SCRATCHBaseModelMeta<GetCouponResponseImpl> {
    /**
     * The strings follow the accessor and setter names that GetCouponResponseMapper calls, such as
     * id() and setId, so keep them in step with those methods when a property is renamed.
     */
    public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>("id", "id", "setId", String.class);
    public static final SCRATCHModelProperty<String> mode = new SCRATCHModelProperty<>("mode", "mode", "setMode", String.class);
    public static final SCRATCHModelProperty<String> promotionId = new SCRATCHModelProperty<>("promotionId", "promotionId", "setPromotionId", String.class);
    public static final SCRATCHModelProperty<String> couponCode = new SCRATCHModelProperty<>("couponCode", "couponCode", "setCouponCode", String.class);
    public static final SCRATCHModelProperty<String> displayText = new SCRATCHModelProperty<>("displayText", "displayText", "setDisplayText", String.class);
    public static final SCRATCHModelProperty<Boolean> isActive = new SCRATCHModelProperty<>("isActive", "isActive", "setIsActive", Boolean.class);
    public static final SCRATCHModelProperty<Boolean> hasBeenConsumed = new SCRATCHModelProperty<>("hasBeenConsumed", "hasBeenConsumed", "setHasBeenConsumed", Boolean.class);
    public static final SCRATCHModelProperty<Boolean> isDeleted = new SCRATCHModelProperty<>("isDeleted", "isDeleted", "setIsDeleted", Boolean.class);
    public static final SCRATCHModelProperty<String> couponState = new SCRATCHModelProperty<>("couponState", "couponState", "setCouponState", String.class);
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            id,
            mode,
            promotionId,
            couponCode,
            displayText,
            isActive,
            hasBeenConsumed,
            isDeleted,
            couponState));

    /**
     * Passes the instance and both flags through unchanged, so every instance is described by the
     * same nine properties.
     */
    public GetCouponResponseMeta(GetCouponResponseImpl instance, boolean isNewInstance, boolean copyChangedFields) {
        super(instance, isNewInstance, copyChangedFields, propertyFields);
    }
}
