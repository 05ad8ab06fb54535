/*
 * Describes the tutorial view model's properties to the SCRATCH model layer. Each PropertyField
 * pairs a property name with its getter name, setter name and value type, and propertyFields
 * passes the whole set to the base meta together with the observable and validating flags.
 */
package com.pelranex.viewmodel.mealplanner.tutorials;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.viewmodel.components.pager.PageContainerViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MealPlannerRecipeTutorialViewModelMeta extends SCRATCHBaseModelMeta<MealPlannerRecipeTutorialViewModelBase> {

	public static final PropertyField<ImageViewModel> icon = new PropertyField<>("icon", "getIcon", "setIcon", ImageViewModel.class);
	public static final PropertyField<PageContainerViewModel> tutorialContainer = new PropertyField<>("tutorialContainer", "getTutorialContainer", "setTutorialContainer", PageContainerViewModel.class);
	public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
	/**
	 * The getter name here is isLoading rather than a get-prefixed name, and isBlockingLoading
	 * follows the same pattern.
	 */
	public static final PropertyField<Boolean> isLoading = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);
	public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);

	/**
	 * Wrapped as unmodifiable, so this shared static list cannot be changed through any meta
	 * instance.
	 */
	public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(icon, tutorialContainer, title, isLoading, isBlockingLoading));

	public MealPlannerRecipeTutorialViewModelMeta(MealPlannerRecipeTutorialViewModelBase viewModel, boolean observable, boolean validating) {
		super(viewModel, observable, validating, propertyFields);
	}
}
