/*
 * Builds a two-page swipe tutorial for meal planner recipes and keeps its header arrow and Lottie
 * animations in step with the page shown. The constructor fills the pager container and the icon
 * in one transaction. Each page is given the shared navigation proxy, and setNavigationDelegate
 * later points that proxy at the screen's delegate, so pages built first still reach it.
 * onPositionUpdated drives both the icon swap and the animation handoff, and previousPage
 * remembers whose animation must be stopped.
 */
package com.pelranex.viewmodel.mealplanner.tutorials;

import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.pager.PageContainerViewModel;
import com.pelranex.viewmodel.components.pager.PagerContainerViewModelImpl;
import com.pelranex.viewmodel.lottie.LottieAnimation;
import com.pelranex.viewmodel.lottie.LottieAnimationViewModel;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class MealPlannerRecipeTutorialViewModelImpl extends MealPlannerRecipeTutorialViewModelBase {

    /**
     * Both pages hold this proxy instead of a delegate, so replacing the screen delegate only
     * needs the proxy updated, not the pages.
     */
    protected final MealPlannerRecipeTutorialNavigationDelegateProxy screenNavigationDelegateProxy = new MealPlannerRecipeTutorialNavigationDelegateProxy();

    private final ViewModelComponentFactory viewModelComponentFactory;

    private final AnalyticsService analyticsService;

    /**
     * Index of the page whose animation was last handed off to; it starts at 0, the left page's
     * index.
     */
    private int previousPage;

    public MealPlannerRecipeTutorialViewModelImpl(ViewModelComponentFactory viewModelComponentFactory, AnalyticsService analyticsService) {
        this.viewModelComponentFactory = viewModelComponentFactory;
        this.analyticsService = analyticsService;
        this.previousPage = 0;
        // Both fields are put into one transaction and committed by apply(). The icon starts as
        // the left arrow, the same one updateHeaderIcon picks for position 0.
        this.startTransaction()
                .tutorialContainer(buildSwipeTutorialContainer())
                .icon(ViewModelHelper.Image.create(PelranexImageResource.MEAL_PLANNER_RECIPE_SWIPE_LEFT_TUTORIAL_ARROW_ICON))
                .apply();
    }

    private PageContainerViewModel buildSwipeTutorialContainer() {
        return PagerContainerViewModelImpl.builder()
                .pages(buildSwipeTutorialPages())
                .build();
    }

    private List<ViewModel> buildSwipeTutorialPages() {
        // The two boolean flags are swapped between the pages (true, false here; false, true for
        // the right page). Each page also gets a French and an English animation and its own arrow
        // icon.
        MealPlannerRecipeTutorialPageViewModel leftTutorialPage = viewModelComponentFactory.create(
                MealPlannerRecipeTutorialPageViewModel.class,
                MealPlannerRecipeTutorialPageViewModel.Context.build(
                        true,
                        false,
                        LocalizedString.MEAL_PLANNER_RECIPE_SWIPE_LEFT_TUTORIAL_TITLE,
                        LocalizedString.MEAL_PLANNER_RECIPE_SWIPE_LEFT_TUTORIAL_DESCRIPTION,
                        LottieAnimation.SWIPE_DELETE_TUTORIAL_FR, LottieAnimation.SWIPE_DELETE_TUTORIAL_EN,
                        PelranexImageResource.MEAL_PLANNER_RECIPE_SWIPE_LEFT_TUTORIAL_ARROW_ICON));
        leftTutorialPage.setNavigationDelegate(screenNavigationDelegateProxy);

        MealPlannerRecipeTutorialPageViewModel rightTutorialPage = viewModelComponentFactory.create(
                MealPlannerRecipeTutorialPageViewModel.class,
                MealPlannerRecipeTutorialPageViewModel.Context.build(
                        false,
                        true,
                        LocalizedString.MEAL_PLANNER_RECIPE_SWIPE_RIGHT_TUTORIAL_TITLE,
                        LocalizedString.MEAL_PLANNER_RECIPE_SWIPE_RIGHT_TUTORIAL_DESCRIPTION,
                        LottieAnimation.SWIPE_COOKED_TUTORIAL_FR, LottieAnimation.SWIPE_COOKED_TUTORIAL_EN,
                        PelranexImageResource.MEAL_PLANNER_RECIPE_SWIPE_RIGHT_TUTORIAL_ARROW_ICON));
        rightTutorialPage.setNavigationDelegate(screenNavigationDelegateProxy);

        // Order matters: index 0 is the left-swipe page and index 1 the right-swipe page, which
        // the icon choice and the animation lookup by position rely on.
        return Arrays.asList(leftTutorialPage, rightTutorialPage);
    }

    @Override
    public void setNavigationDelegate(@Nullable MealPlannerRecipeTutorialNavigationDelegate navigationDelegate) {
        // Stores the delegate on this view model and forwards the same value, possibly null, to
        // the proxy the pages already hold.
        super.setNavigationDelegate(navigationDelegate);
        screenNavigationDelegateProxy.setScreenNavigationDelegate(navigationDelegate);
    }

    @Override
    public void onPositionUpdated(int yPosition) {
        updateHeaderIcon(yPosition);
        handleLottieAnimation(yPosition);
    }

    private void updateHeaderIcon(int yPosition) {
        // Only position 0 maps to the left arrow; every other position, including 1, shows the
        // right arrow.
        PelranexImageResource icon = yPosition == 0 ? PelranexImageResource.MEAL_PLANNER_RECIPE_SWIPE_LEFT_TUTORIAL_ARROW_ICON :
                PelranexImageResource.MEAL_PLANNER_RECIPE_SWIPE_RIGHT_TUTORIAL_ARROW_ICON;
        // The icon is marked visible on every update, whatever its hidden state was before.
        ViewModelHelper.Image.update(getIcon())
                .imageResource(icon)
                .isHidden(false)
                .apply();
    }

    private void handleLottieAnimation(int yPosition) {
        List<ViewModel> tutorialPages = getTutorialContainer().getPages();

        // Runs only when the position changed and a page exists there. For example, moving from 0
        // to 1 with two pages stops page 0's animation and plays page 1's. A repeated 1, or a
        // position of 2, does nothing and leaves previousPage unchanged.
        if (previousPage != yPosition && !tutorialPages.isEmpty() && tutorialPages.size() > yPosition) {
            stopAndResetPreviousLottieAnimation(tutorialPages);
            startCurrentLottieAnimation(yPosition, tutorialPages);

            // Updated only after the handoff, so the next change stops the animation that was just
            // started.
            previousPage = yPosition;
        }
    }

    private void stopAndResetPreviousLottieAnimation(List<ViewModel> tutorialPages) {
        // The cast relies on every page being a MealPlannerRecipeTutorialPageViewModel, which
        // holds for the two pages built above.
        LottieAnimationViewModel previousLottieSwipeTutorialAnimation =
            ((MealPlannerRecipeTutorialPageViewModel) tutorialPages.get(previousPage)).getLottieSwipeTutorialAnimation();

        if (previousLottieSwipeTutorialAnimation != null) {
            previousLottieSwipeTutorialAnimation.stop();
            // Rewinding to progress 0 after stopping means that returning to this page plays its
            // animation from the start.
            previousLottieSwipeTutorialAnimation.setProgressTo(0f);
        }
    }

    private void startCurrentLottieAnimation(int yPosition, List<ViewModel> tutorialPages) {
        LottieAnimationViewModel currentLottieSwipeTutorialAnimation =
                ((MealPlannerRecipeTutorialPageViewModel) tutorialPages.get(yPosition)).getLottieSwipeTutorialAnimation();

        // A page without an animation is skipped, just as on the stop side.
        if (currentLottieSwipeTutorialAnimation != null) {
            currentLottieSwipeTutorialAnimation.play();
        }
    }

    @Override
    public void trackScreenView() {
        // Reports this view under the MealPlannerTutorials screen.
        analyticsService.trackScreenView(Screen.MealPlannerTutorials);
    }
}
