/*
 * Describes the four properties of the availability model for SCRATCHBaseModelMeta, each as a
 * property name, the names of its getter and setter, and its value type. The fixed list of these
 * descriptors goes to the base constructor together with the instance and the two validation
 * flags.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecipeListTypeAvailabilityCoreMeta extends SCRATCHBaseModelMeta<RecipeListTypeAvailabilityCoreImpl> {


    public static final SCRATCHModelProperty<RecipeListTypeCore> type = new SCRATCHModelProperty<RecipeListTypeCore>("type", "getType", "setType", RecipeListTypeCore.class);

    /**
     * The getter name is isAvailable, not getIsAvailable, matching the model's method; each of
     * these strings must track the model's real method names.
     */
    public static final SCRATCHModelProperty<Boolean> isAvailable = new SCRATCHModelProperty<Boolean>("isAvailable", "isAvailable", "setIsAvailable", Boolean.class);

    public static final SCRATCHModelProperty<Integer> remainingDaysUntilAvailable = new SCRATCHModelProperty<Integer>("remainingDaysUntilAvailable", "getRemainingDaysUntilAvailable", "setRemainingDaysUntilAvailable", Integer.class);

    public static final SCRATCHModelProperty<Double> progressToAvailable = new SCRATCHModelProperty<Double>("progressToAvailable", "getProgressToAvailable", "setProgressToAvailable", Double.class);


    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        type,
        isAvailable,
        remainingDaysUntilAvailable,
        progressToAvailable
    ));

    public RecipeListTypeAvailabilityCoreMeta(RecipeListTypeAvailabilityCoreImpl instance, boolean validateNonNull, boolean validateBuilderCheck) {
        super(instance, validateNonNull, validateBuilderCheck, propertyFields);
    }
}
