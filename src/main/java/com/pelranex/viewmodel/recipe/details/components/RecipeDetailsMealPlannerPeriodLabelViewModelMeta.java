/*
 * Describes the four observable properties of the period label view model (background colour,
 * text, text colour and hidden flag) as PropertyField descriptors, and gives their list to the
 * SCRATCHBaseModelMeta base for a given instance.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.color.Color;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecipeDetailsMealPlannerPeriodLabelViewModelMeta extends SCRATCHBaseModelMeta<RecipeDetailsMealPlannerPeriodLabelViewModelBase>{

    public static final PropertyField<Color> backgroundColor = new PropertyField<>("backgroundColor", "getBackgroundColor", "setBackgroundColor", Color.class);
    public static final PropertyField<String> text = new PropertyField<>("text", "getText", "setText", String.class);
    public static final PropertyField<Color> textColor = new PropertyField<>("textColor", "getTextColor", "setTextColor", Color.class);
    /**
     * The getter name is "isHidden" rather than "getIsHidden", so the boolean accessor drops the
     * get prefix while the setter keeps the set prefix.
     */
    public static final PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * This read-only list, in declaration order, is what the base constructor receives, so a
     * descriptor declared above but left out of it is not passed to the base.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(backgroundColor,
                text,
                textColor,
                isHidden));


    /**
     * The nonnullable and requireOneChangedAfterUpdate flags are forwarded unchanged to the base,
     * together with propertyFields.
     */
    public RecipeDetailsMealPlannerPeriodLabelViewModelMeta(RecipeDetailsMealPlannerPeriodLabelViewModelBase instance, boolean nonnullable, boolean requireOneChangedAfterUpdate) {
        super(instance, nonnullable, requireOneChangedAfterUpdate, propertyFields);
    }
}
