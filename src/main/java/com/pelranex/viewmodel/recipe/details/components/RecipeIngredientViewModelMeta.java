/*
 * Declares the checkbox and keywords PropertyField descriptors that RecipeIngredientViewModelBase
 * uses as field keys, and passes the pair to SCRATCHBaseModelMeta.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecipeIngredientViewModelMeta extends SCRATCHBaseModelMeta<RecipeIngredientViewModelBase> {

    public static final PropertyField<CheckboxViewModel> checkbox = new PropertyField<CheckboxViewModel>("checkbox", "getCheckbox", "setCheckbox", CheckboxViewModel.class);
    public static final PropertyField<String> keywords = new PropertyField<String>("keywords", "getKeywords", "setKeywords", String.class);
    /**
     * Read-only and in declaration order; a new descriptor must be added here as well as declared,
     * or it is not passed to the base.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(checkbox,
                keywords));

    /**
     * The instance and both flags are forwarded unchanged to the base, together with
     * propertyFields.
     */
    public RecipeIngredientViewModelMeta(RecipeIngredientViewModelBase instance, boolean nonnullable, boolean requireOneChangedAfterUpdate) {
        super(instance, nonnullable, requireOneChangedAfterUpdate, propertyFields);
    }
}
