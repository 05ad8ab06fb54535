/*
 * Declares what a recipe tutorial page exposes to the view: an icon, a title, a description, a
 * swipe animation and a done button, each as its own component view model. Navigation goes through
 * the tutorial navigation delegate, whose only action is dismiss. The nested Context is a fixed
 * value holder with the page's source data: its position in the sequence, its localized texts, one
 * animation for each of two languages and its icon. A concrete page is expected to build its
 * components from such a Context.
 */
package com.pelranex.viewmodel.mealplanner.tutorials;

import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.lottie.LottieAnimation;
import com.pelranex.viewmodel.lottie.LottieAnimationViewModel;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public abstract class MealPlannerRecipeTutorialPageViewModel extends ScreenNavigationViewModel<MealPlannerRecipeTutorialNavigationDelegate> implements ObservableViewModel {
    /**
     * The only component marked nonnull here; the base class's validateNonnull checks it.
     */
    @Nonnull
    public abstract ImageViewModel getIcon();
    public abstract LabelViewModel getMainTitle();
    public abstract LabelViewModel getDescriptionLabel();
    public abstract LottieAnimationViewModel getLottieSwipeTutorialAnimation();
    public abstract ButtonViewModel getDoneButton();

    /**
     * Immutable once built: every field is final and only getters are exposed.
     */
    public static class Context {
        /**
         * Both position flags can be true at once, for a tutorial with a single page.
         */
        private final boolean isFirstPage;
        private final boolean isLastPage;
        private final LocalizedString title;
        private final LocalizedString description;
        /**
         * French and English variants are kept side by side; the getters return both, so choosing
         * one is left to the caller.
         */
        private final LottieAnimation lottieAnimationFr;
        private final LottieAnimation lottieAnimationEn;
        private final PelranexImageResource icon;

        public Context(
            boolean isFirstPage,
            boolean isLastPage,
            LocalizedString title,
            LocalizedString description,
            LottieAnimation lottieAnimationFr,
            LottieAnimation lottieAnimationEn,
            PelranexImageResource icon
        ) {
            this.isFirstPage = isFirstPage;
            this.isLastPage = isLastPage;
            this.title = title;
            this.description = description;
            this.lottieAnimationFr = lottieAnimationFr;
            this.lottieAnimationEn = lottieAnimationEn;
            this.icon = icon;
        }

        public static Context build(
            boolean isFirstPage,
            boolean isLastPage,
            @Nonnull LocalizedString title,
            @Nonnull LocalizedString description,
            @Nonnull LottieAnimation lottieAnimationFr,
            @Nonnull LottieAnimation lottieAnimationEn,
            @Nonnull PelranexImageResource icon
            ) {
            return new Context(isFirstPage, isLastPage, title, description, lottieAnimationFr, lottieAnimationEn, icon);
        }

        /**
         * Getters are named getIs…TutorialPage, not after the fields they return.
         */
        public boolean getIsFirstTutorialPage() {
            return isFirstPage;
        }

        public boolean getIsLastTutorialPage() {
            return isLastPage;
        }

        public LocalizedString getTitle() {
            return title;
        }

        public LocalizedString getDescription() {
            return description;
        }

        public LottieAnimation getLottieAnimationFr() {
            return lottieAnimationFr;
        }

        public LottieAnimation getLottieAnimationEn() {
            return lottieAnimationEn;
        }

        public PelranexImageResource getIcon() {
            return icon;
        }
    }
}
