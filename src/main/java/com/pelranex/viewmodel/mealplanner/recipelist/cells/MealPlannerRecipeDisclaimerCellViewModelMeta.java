/*
 * Lists the disclaimer cell's three fields, icon, description label and identifier, as typed
 * property descriptors, and passes them all to the shared metadata base for the source model.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MealPlannerRecipeDisclaimerCellViewModelMeta extends SCRATCHBaseModelMeta<MealPlannerRecipeDisclaimerCellViewModelBase> {
    /**
     * The method-name strings match the base class accessors getIcon and setIcon.
     */
    public static final PropertyField<ImageViewModel> icon = new PropertyField<ImageViewModel>("icon", "getIcon", "setIcon", ImageViewModel.class);
    public static final PropertyField<LabelViewModel> descriptionLabel = new PropertyField<LabelViewModel>("descriptionLabel", "getDescriptionLabel", "setDescriptionLabel", LabelViewModel.class);
    /**
     * Typed as Object because the identifier can be any value; the implementation returns its
     * localized string key here.
     */
    public static final PropertyField<Object> identifier = new PropertyField<Object>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * All three fields, in declaration order, in an unmodifiable list shared by every instance.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(MealPlannerRecipeDisclaimerCellViewModelMeta.icon, MealPlannerRecipeDisclaimerCellViewModelMeta.descriptionLabel, MealPlannerRecipeDisclaimerCellViewModelMeta.identifier));

    /**
     * Hands the shared field list to the base class along with the source model and both flags.
     */
    public MealPlannerRecipeDisclaimerCellViewModelMeta(MealPlannerRecipeDisclaimerCellViewModelBase source, boolean useSynchronized, boolean enableUpdateHooks) {
        super(source, useSynchronized, enableUpdateHooks, propertyFields);
    }

}
