/*
 * Declares the six typed field keys that MealPlannerOnboardingSlideViewModelBase uses to read and
 * write its values, each naming its property, its getter, its setter and its value type. The keys
 * are also gathered, in declaration order, into an unmodifiable list that the constructor passes
 * to SCRATCHBaseModelMeta together with an instance and two check flags.
 */
package com.pelranex.viewmodel.mealplanner.onboarding;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MealPlannerOnboardingSlideViewModelMeta extends SCRATCHBaseModelMeta<MealPlannerOnboardingSlideViewModelBase> {
	
	
	/**
	 * The getter and setter names are plain strings, so renaming getImage or setImage in
	 * MealPlannerOnboardingSlideViewModelBase does not update them; keep them in step by hand.
	 */
	public static final PropertyField<ImageViewModel> image = new PropertyField<>("image", "getImage", "setImage", ImageViewModel.class);
	public static final PropertyField<LabelViewModel> titleLabel = new PropertyField<>("titleLabel", "getTitleLabel", "setTitleLabel", LabelViewModel.class);
	public static final PropertyField<LabelViewModel> subtitleLabel = new PropertyField<>("subtitleLabel", "getSubtitleLabel", "setSubtitleLabel", LabelViewModel.class);
	public static final PropertyField<ButtonViewModel> yesButton = new PropertyField<>("yesButton", "getYesButton", "setYesButton", ButtonViewModel.class);
	public static final PropertyField<ButtonViewModel> noButton = new PropertyField<>("noButton", "getNoButton", "setNoButton", ButtonViewModel.class);
	/**
	 * Typed as Object, so any value fits this key; validateNonnull checks only that it is not
	 * null.
	 */
	public static final PropertyField<Object> identifier = new PropertyField<>("identifier", "getIdentifier", "setIdentifier", Object.class);
	
	/**
	 * Wrapped as unmodifiable so callers cannot add or drop keys; the order follows the
	 * declarations above.
	 */
	public static final List<? extends PropertyField> propertyFields =  Collections.unmodifiableList(
		Arrays.asList(
			new PropertyField[]{image, titleLabel, subtitleLabel, yesButton, noButton, identifier}
		)
	);

    /**
     * Both flags and the full key list are forwarded to SCRATCHBaseModelMeta unchanged.
     */
    public MealPlannerOnboardingSlideViewModelMeta(MealPlannerOnboardingSlideViewModelBase instance, boolean checkNonnull, boolean checkBuilder) {
        super(instance, checkNonnull, checkBuilder, propertyFields);
    }
    
}
