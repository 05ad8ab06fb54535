/*
 * Describes the page view model's properties to the SCRATCH meta base. Each PropertyField pairs a
 * field name with its getter name, setter name and value type, and propertyFields lists all eight
 * in a fixed order. The constructor hands the implementation, its two flags and that list to
 * SCRATCHBaseModelMeta.
 */
package com.pelranex.viewmodel.mealplanner.tutorials;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.lottie.LottieAnimationViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MealPlannerRecipeTutorialPageViewModelMeta extends SCRATCHBaseModelMeta<MealPlannerRecipeTutorialPageViewModelBase> {
    public static final PropertyField<ButtonViewModel> doneButton = new PropertyField<ButtonViewModel>("doneButton", "getDoneButton", "setDoneButton", ButtonViewModel.class);
    public static final PropertyField<LabelViewModel> mainTitle = new PropertyField<LabelViewModel>("mainTitle", "getMainTitle", "setMainTitle", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> descriptionLabel = new PropertyField<LabelViewModel>("descriptionLabel", "getDescriptionLabel", "setDescriptionLabel", LabelViewModel.class);
    public static final PropertyField<LottieAnimationViewModel> lottieSwipeTutorialAnimation = new PropertyField<LottieAnimationViewModel>("lottieSwipeTutorialAnimation", "getLottieSwipeTutorialAnimation", "setLottieSwipeTutorialAnimation", LottieAnimationViewModel.class);
    public static final PropertyField<ImageViewModel> icon = new PropertyField<ImageViewModel>("icon", "getIcon", "setIcon", ImageViewModel.class);
    public static final PropertyField<String> title = new PropertyField<String>("title", "getTitle", "setTitle", String.class);

    /**
     * The two boolean flags use isLoading and isBlockingLoading as getter names rather than a get
     * prefix, so these strings must match those accessors exactly.
     */
    public static final PropertyField<Boolean> isLoading = new PropertyField<Boolean>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<Boolean>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
    /**
     * An unmodifiable view in declaration order. A new property needs both a field above and an
     * entry here, or the meta base never receives it.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
                doneButton, 
                mainTitle, 
                descriptionLabel, 
                lottieSwipeTutorialAnimation, 
                icon, 
                title, 
                isLoading, 
                isBlockingLoading));


    /**
     * Both flags pass through unchanged to the base, together with the shared static list.
     */
    public MealPlannerRecipeTutorialPageViewModelMeta(MealPlannerRecipeTutorialPageViewModelBase impl, boolean defaultsEnabled, boolean validateOnUpdates) {
        super(impl, defaultsEnabled, validateOnUpdates, propertyFields);
    }
}
