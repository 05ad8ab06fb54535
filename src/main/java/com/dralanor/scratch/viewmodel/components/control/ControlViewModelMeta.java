/*
 * Declares the static field descriptors isEnabled and isHidden that ControlViewModelBase uses for
 * every read and write. A meta instance passes the control view model, the two flags and the list
 * of both descriptors to SCRATCHBaseModelMeta.
 */
package com.dralanor.scratch.viewmodel.components.control;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ControlViewModelMeta extends SCRATCHBaseModelMeta<ControlViewModelBase> {

    public static final PropertyField<Boolean> isEnabled = new PropertyField<>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);

    public static final PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Unmodifiable list in declaration order, isEnabled then isHidden, shared by every meta
     * instance.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            isEnabled,
            isHidden
    ));

    public ControlViewModelMeta(ControlViewModelBase controlViewModelBase, boolean useSnakeCasePropertyDate, boolean validateNullable) {
        super(controlViewModelBase, useSnakeCasePropertyDate, validateNullable, propertyFields);
    }
}
