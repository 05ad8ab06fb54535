/*
 * Declares the three PropertyField descriptors of the ingredient group view model.
 * RecipeIngredientGroupViewModelBase uses them as keys for getField, updateField and transaction
 * puts, and their list is passed to SCRATCHBaseModelMeta.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecipeIngredientGroupViewModelMeta extends SCRATCHBaseModelMeta<RecipeIngredientGroupViewModelBase> {

    public static final PropertyField<LabelViewModel> title = new PropertyField<LabelViewModel>("title", "getTitle", "setTitle", LabelViewModel.class);
    /**
     * Both list fields are registered with the raw List.class, so the element types appear only in
     * the generic declarations, not in the class object passed here.
     */
    public static final PropertyField<List<RecipeIngredientViewModel>> ingredientCheckboxes = new PropertyField<List<RecipeIngredientViewModel>>("ingredientCheckboxes", "getIngredientCheckboxes", "setIngredientCheckboxes", List.class);
    public static final PropertyField<List<HtmlLabelViewModel>> ingredientLabels = new PropertyField<List<HtmlLabelViewModel>>("ingredientLabels", "getIngredientLabels", "setIngredientLabels", List.class);
    /**
     * Read-only list of every descriptor, in declaration order, as given to the base constructor.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(title,
                ingredientCheckboxes,
                ingredientLabels));

    /**
     * The instance and both flags are forwarded unchanged to the base, together with
     * propertyFields.
     */
    public RecipeIngredientGroupViewModelMeta(RecipeIngredientGroupViewModelBase instance, boolean nonnullable, boolean requireOneChangedAfterUpdate) {
        super(instance, nonnullable, requireOneChangedAfterUpdate, propertyFields);
    }
}
