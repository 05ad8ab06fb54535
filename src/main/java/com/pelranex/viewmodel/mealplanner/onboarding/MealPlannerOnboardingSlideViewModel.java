/*
 * Base for one onboarding carousel slide. Subclasses supply five non-null parts: title, subtitle,
 * image and the yes and no buttons. hasEqualContent decides content equality using null-safe
 * comparisons of what is shown on screen: the two label texts, the image resource and the two
 * button titles. Slide identifiers are not compared, so two slides with different identifiers but
 * the same texts, image and button titles count as equal.
 */
package com.pelranex.viewmodel.mealplanner.onboarding;

import com.dralanor.scratch.core.SCRATCHObjectUtils;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public abstract class MealPlannerOnboardingSlideViewModel extends ComparableViewModel implements ObservableViewModel {

    @Override
    public boolean hasEqualContent(@Nonnull Object object) {
        // Any object that is not a slide view model compares as different.
        if (object instanceof MealPlannerOnboardingSlideViewModel) {
            MealPlannerOnboardingSlideViewModel other = (MealPlannerOnboardingSlideViewModel) object;
            // All five comparisons must match. The && stops at the first one that differs, so the
            // later getters are not called.
            return SCRATCHObjectUtils.nullSafeObjectEquals(getTitleLabel().getText(), other.getTitleLabel().getText()) &&
                SCRATCHObjectUtils.nullSafeObjectEquals(getSubtitleLabel().getText(), other.getSubtitleLabel().getText()) &&
                SCRATCHObjectUtils.nullSafeObjectEquals(getImage().getImageResource(), other.getImage().getImageResource()) &&
                SCRATCHObjectUtils.nullSafeObjectEquals(getYesButton().getTitle(), other.getYesButton().getTitle()) &&
                SCRATCHObjectUtils.nullSafeObjectEquals(getNoButton().getTitle(), other.getNoButton().getTitle());

        }
        return false;
    }

    @Nonnull
    public abstract LabelViewModel getTitleLabel();

    @Nonnull
    public abstract LabelViewModel getSubtitleLabel();

    @Nonnull
    public abstract ButtonViewModel getYesButton();

    @Nonnull
    public abstract ButtonViewModel getNoButton();

    @Nonnull
    public abstract ImageViewModel getImage();
}
