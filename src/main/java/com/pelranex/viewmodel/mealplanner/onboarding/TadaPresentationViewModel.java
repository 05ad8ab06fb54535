/*
 * Declares the parts that a meal planner presentation screen must expose: two labels, a logo image
 * and two buttons, each non-null, on a screen view model whose navigation delegate is the meal
 * planner onboarding delegate.
 */
package com.pelranex.viewmodel.mealplanner.onboarding;

import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ScreenNavigationViewModel;

import javax.annotation.Nonnull;

/**
 * The type parameter fixes the delegate type, so the button actions in the implementation can call
 * onboarding navigation on it directly.
 */
public abstract class TadaPresentationViewModel extends ScreenNavigationViewModel<MealPlannerOnboardingNavigationDelegate> {
    @Nonnull
    public abstract LabelViewModel getPresentingLabel();

    @Nonnull
    public abstract ImageViewModel getTadaLogo();

    @Nonnull
    public abstract LabelViewModel getSubtitleLabel();

    @Nonnull
    public abstract ButtonViewModel getLearnMoreButton();

    @Nonnull
    public abstract ButtonViewModel getSkipButton();

}
