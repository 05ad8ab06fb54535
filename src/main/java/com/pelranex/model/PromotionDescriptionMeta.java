/*
 * Describes the four PromotionDescriptionImpl properties to the SCRATCH model framework, giving
 * each property's name, getter name, setter name and value type, and passes that shared list to
 * the base class for each wrapped instance.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PromotionDescriptionMeta extends SCRATCHBaseModelMeta<PromotionDescriptionImpl> {

    public PromotionDescriptionMeta(PromotionDescriptionImpl obj, boolean isNonnullManaged, boolean isCopyable) {
        super(obj, isNonnullManaged, isCopyable, propertyFields);
    }

    /**
     * Each descriptor gives the property name, the getter name and the setter name, which must
     * match PromotionDescriptionImpl's methods.
     */
    public static final SCRATCHModelProperty<String> startDate = new SCRATCHModelProperty<String>("startDate", "startDate", "setStartDate", String.class);
    public static final SCRATCHModelProperty<String> endDate = new SCRATCHModelProperty<String>("endDate", "endDate", "setEndDate", String.class);
    public static final SCRATCHModelProperty<String> shortDescription = new SCRATCHModelProperty<String>("shortDescription", "shortDescription", "setShortDescription", String.class);
    public static final SCRATCHModelProperty<String> rewardType = new SCRATCHModelProperty<String>("rewardType", "rewardType", "setRewardType", String.class);

    /**
     * Must stay below the descriptors it lists: static fields initialize in source order, so
     * placed above them the list would hold nulls.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(Arrays.asList(
                    startDate,
                    endDate,
                    shortDescription,
                    rewardType
            ));
}
