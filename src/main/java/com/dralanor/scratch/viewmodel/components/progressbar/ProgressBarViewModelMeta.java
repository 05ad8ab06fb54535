/*
 * Declares the two PropertyField keys ProgressBarViewModelBase uses, each naming the field, its
 * getter and setter, and its value type. propertyFields keeps them in a fixed, unmodifiable order
 * and is passed to SCRATCHBaseModelMeta with the two strategy flags.
 */
package com.dralanor.scratch.viewmodel.components.progressbar;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProgressBarViewModelMeta extends SCRATCHBaseModelMeta<ProgressBarViewModelBase> {
    public static final PropertyField<Double> progress =
        new PropertyField<Double>("progress", "getProgress", "setProgress", Double.class);
    /**
     * Uses "isHidden" as the getter name, matching the Boolean accessor instead of a get-prefixed
     * one.
     */
    public static final PropertyField<Boolean> isHidden =
        new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);


    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(progress, isHidden));

    public ProgressBarViewModelMeta(final ProgressBarViewModelBase model, final boolean ignoreTransients, final boolean immutableStrategy) {
        super(model, ignoreTransients, immutableStrategy, propertyFields);
    }
}
