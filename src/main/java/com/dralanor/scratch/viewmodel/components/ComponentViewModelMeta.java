/*
 * Declares the static isHidden field descriptor that ComponentViewModelBase reads and writes
 * through its delegate. A meta instance hands the list of all descriptors, together with the two
 * flags, to SCRATCHBaseModelMeta for one view model.
 */
package com.dralanor.scratch.viewmodel.components;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ComponentViewModelMeta extends SCRATCHBaseModelMeta<ComponentViewModelBase> {

    public static final PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Unmodifiable, so the shared static list cannot be changed through any meta instance.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            isHidden
    ));

    public ComponentViewModelMeta(ComponentViewModelBase componentViewModelBase, boolean useSnakeCasePropertyDate, boolean validateNullable) {
        super(componentViewModelBase, useSnakeCasePropertyDate, validateNullable, propertyFields);
    }
}
