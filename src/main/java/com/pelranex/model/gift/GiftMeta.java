/*
 * Lists the eight Gift properties for the SCRATCH base model meta, each with its property name,
 * accessor name, setter name and value type. The fixed list goes to the base class together with
 * an instance and two flags.
 */
package com.pelranex.model.gift;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GiftMeta extends SCRATCHBaseModelMeta<GiftImpl> {

    public static final SCRATCHModelProperty<String> imageUrl = new SCRATCHModelProperty<String>("imageUrl", "imageUrl", "setImageUrl", String.class);

    public static final SCRATCHModelProperty<String> displayName = new SCRATCHModelProperty<String>("displayName", "displayName", "setDisplayName", String.class);

    public static final SCRATCHModelProperty<String> key = new SCRATCHModelProperty<String>("key", "key", "setKey", String.class);

    public static final SCRATCHModelProperty<String> type = new SCRATCHModelProperty<String>("type", "type", "setType", String.class);

    /**
     * Primitive fields are described by their boxed types, Integer, Boolean and Double, because a
     * generic type argument cannot be primitive.
     */
    public static final SCRATCHModelProperty<Integer> couponNumber = new SCRATCHModelProperty<Integer>("couponNumber", "couponNumber", "setCouponNumber", Integer.class);

    public static final SCRATCHModelProperty<Boolean> isWeighted = new SCRATCHModelProperty<Boolean>("isWeighted", "isWeighted", "setIsWeighted", Boolean.class);

    public static final SCRATCHModelProperty<Boolean> isEligible = new SCRATCHModelProperty<Boolean>("isEligible", "isEligible", "setIsEligible", Boolean.class);

    public static final SCRATCHModelProperty<Double> minimalAmountRequired = new SCRATCHModelProperty<Double>("minimalAmountRequired", "minimalAmountRequired", "setMinimalAmountRequired", Double.class);

    /**
     * Declared after the constants, so static initialization order gives it the already-built
     * objects. A constant left out of this list is never passed to the base class.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(imageUrl, displayName, key, type, couponNumber, isWeighted, isEligible, minimalAmountRequired));

    /**
     * Every meta instance shares this one static list, and both flags are passed to the base class
     * unchanged.
     */
    public GiftMeta(GiftImpl instance, boolean nullChecksEnabled, boolean defaultsEnabled) {
        super(instance, nullChecksEnabled, defaultsEnabled, propertyFields);
    }
}
