/*
 * Builds the meal planner onboarding carousel and publishes it as one grid section through a
 * behavior subject that getSections returns. createSections puts together up to three intro slides
 * and then a diet question slide with yes and no buttons. Both buttons run SetVeggieProfile on
 * this provider. That action saves the vegetarian choice. If the route carries a period, it also
 * stores the notifications flag, sends analytics and navigates through the proxy. Navigation
 * reaches the screen only after setScreenNavigationDelegate has been given a delegate. attach
 * subscribes to nothing.
 */
package com.pelranex.viewmodel.mealplanner.onboarding;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AccountController;
import com.pelranex.core.LocalizedString;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.helper.ViewModelHelper.Button;
import com.pelranex.helper.ViewModelHelper.Image;
import com.pelranex.helper.ViewModelHelper.Label;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.service.AnalyticsService;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import static com.pelranex.core.LocalizedString.MEAL_PLANNER_ONBOARDING_DIET_NO;
import static com.pelranex.core.LocalizedString.MEAL_PLANNER_ONBOARDING_DIET_PAGE_SUBTITLE;
import static com.pelranex.core.LocalizedString.MEAL_PLANNER_ONBOARDING_DIET_PAGE_TITLE;
import static com.pelranex.core.LocalizedString.MEAL_PLANNER_ONBOARDING_DIET_YES;
import static com.pelranex.core.LocalizedString.MEAL_PLANNER_ONBOARDING_PAGE_ONE_SUBTITLE;
import static com.pelranex.core.LocalizedString.MEAL_PLANNER_ONBOARDING_PAGE_ONE_TITLE;
import static com.pelranex.core.LocalizedString.MEAL_PLANNER_ONBOARDING_PAGE_THREE_SUBTITLE;
import static com.pelranex.core.LocalizedString.MEAL_PLANNER_ONBOARDING_PAGE_THREE_TITLE;
import static com.pelranex.core.LocalizedString.MEAL_PLANNER_ONBOARDING_PAGE_TWO_SUBTITLE;
import static com.pelranex.core.LocalizedString.MEAL_PLANNER_ONBOARDING_PAGE_TWO_TITLE;

@ParametersAreNonnullByDefault
public class MealPlannerOnboardingContentProviderImpl implements MealPlannerOnboardingContentProvider {

  /**
   * SetVeggieProfile navigates through this proxy. It exists from construction, so actions built
   * before a delegate is set still have a target.
   */
  private MealPlannerOnboardingNavigationDelegateProxy navigationDelegateProxy;
  /**
   * createSections publishes the sections here. getSections hands out this same subject, so
   * subscribers also receive the results of later createSections calls.
   */
  private SCRATCHBehaviorSubject<SCRATCHStateData<List<GridSectionViewModel>>> sectionsObservable;

  private final LocalizedStringSource stringSource;
  private final AccountController accountController;
  private final AnalyticsService analyticsService;
  private final SCRATCHKeyValueStorage keyValueStorage;

  /**
   * Identifier of the single grid section. The slide identifiers below tag each cell so the four
   * slides can be told apart.
   */
  private static final String ITEMS_SECTION_IDENTIFIER = "ITEMS_SECTION_IDENTIFIER";
  private static final String FIRST_SLIDE_IDENTIFIER = "firstSlide";
  private static final String SECOND_SLIDE_IDENTIFIER = "secondSlide";
  private static final String THIRD_SLIDE_IDENTIFIER = "thirdSlide";
  private static final String VEGGIE_PROFILE_SLIDE_IDENTIFIER = "veggieProfileSlide";

  public MealPlannerOnboardingContentProviderImpl(LocalizedStringSource stringSource,
                                                  AccountController accountController,
                                                  AnalyticsService analyticsService,
                                                  SCRATCHKeyValueStorage keyValueStorage) {
    this.navigationDelegateProxy = new MealPlannerOnboardingNavigationDelegateProxy();
    this.sectionsObservable = SCRATCHObservables.behaviorSubject();

    this.stringSource = stringSource;
    this.accountController = accountController;
    this.analyticsService = analyticsService;
    this.keyValueStorage = keyValueStorage;
  }

  /**
   * The delegate is passed on to the proxy. Null is accepted, and then the proxy has no delegate
   * to forward navigation to.
   */
  @Override
  public void setScreenNavigationDelegate(final @Nullable MealPlannerOnboardingNavigationDelegate navigationDelegate) {
    navigationDelegateProxy.setNavigationDelegate(navigationDelegate);
  }

  /**
   * Takes no subscriptions. Sections appear only when createSections is called.
   */
  @Override
  public void attach(SCRATCHSubscriptionManager subscriptionManager) {
  }

  @Override
  public SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> getSections() {
    return sectionsObservable;
  }

  /**
   * Cells are added in display order. With skipOnBoarding false the list is firstSlide,
   * secondSlide, thirdSlide, veggieProfileSlide, four cells in all. With true only
   * veggieProfileSlide is added, so the diet question is always present.
   */
  @Override
  public void createSections(SCRATCHRoute scratchRoute, Boolean skipOnBoarding) {
    List<ComparableViewModel> itemsViewModel = new ArrayList<>();
    // skipOnBoarding is a Boolean that is unboxed here, so a null value throws
    // NullPointerException.
    if (!skipOnBoarding) {
      itemsViewModel.add(buildSlide(
          PelranexImageResource.MEAL_PLANNER_ONBOARDING_SAVINGS,
          MEAL_PLANNER_ONBOARDING_PAGE_ONE_TITLE,
          MEAL_PLANNER_ONBOARDING_PAGE_ONE_SUBTITLE,
          FIRST_SLIDE_IDENTIFIER
      ));
      itemsViewModel.add(buildSlide(
          PelranexImageResource.MEAL_PLANNER_ONBOARDING_CART,
          MEAL_PLANNER_ONBOARDING_PAGE_TWO_TITLE,
          MEAL_PLANNER_ONBOARDING_PAGE_TWO_SUBTITLE,
          SECOND_SLIDE_IDENTIFIER
      ));
      itemsViewModel.add(buildSlide(
          PelranexImageResource.MEAL_PLANNER_ONBOARDING_DISCOVER,
          MEAL_PLANNER_ONBOARDING_PAGE_THREE_TITLE,
          MEAL_PLANNER_ONBOARDING_PAGE_THREE_SUBTITLE,
          THIRD_SLIDE_IDENTIFIER
      ));
    }
    // The two actions share the same route. Only the Boolean differs: true for the yes button and
    // false for the no button.
    itemsViewModel.add(buildProfileSlide(
        PelranexImageResource.MEAL_PLANNER_ONBOARDING_VEGGIE,
        MEAL_PLANNER_ONBOARDING_DIET_PAGE_TITLE,
        MEAL_PLANNER_ONBOARDING_DIET_PAGE_SUBTITLE,
        VEGGIE_PROFILE_SLIDE_IDENTIFIER,
        new SetVeggieProfile(this, true, scratchRoute),
        new SetVeggieProfile(this, false, scratchRoute)
    ));

    // All cells go into one ITEMS section. singletonList returns a fixed-size list, so no section
    // can be added to it later.
    List<GridSectionViewModel> sections = Collections.singletonList(GridSectionViewModelBase.builder()
        .identifier(ITEMS_SECTION_IDENTIFIER)
        .cells(itemsViewModel)
        .type(GridSectionViewModel.Type.ITEMS)
        .build());
    // Each call emits a success state carrying the complete section list, not just the changes
    // since the last call.
    sectionsObservable.notifyEvent(SCRATCHStateData.createSuccess(sections));
  }

  /**
   * Title and subtitle are resolved through stringSource here. Both buttons start hidden. The
   * intro slides keep them that way, and only buildProfileSlide replaces them.
   */
  private MealPlannerOnboardingSlideViewModelBase buildSlide(PelranexImageResource image,
                                                             LocalizedString title,
                                                             LocalizedString subtitle,
                                                             String identifier) {
    return MealPlannerOnboardingSlideViewModelBase.builder()
        .image(Image.create(image))
        .titleLabel(Label.create(stringSource.get(title)))
        .subtitleLabel(Label.create(stringSource.get(subtitle)))
        .yesButton(Button.createHidden())
        .noButton(Button.createHidden())
        .identifier(identifier)
        .build();
  }

  /**
   * Starts from a plain slide built by buildSlide, then swaps its hidden buttons for titled yes
   * and no buttons wired to the given actions.
   */
  private MealPlannerOnboardingSlideViewModelBase buildProfileSlide(PelranexImageResource image,
                                                                    LocalizedString title,
                                                                    LocalizedString subtitle,
                                                                    String identifier,
                                                                    Action yesButtonAction,
                                                                    Action noButtonAction) {

    MealPlannerOnboardingSlideViewModelBase profilSlide = buildSlide(image, title, subtitle, identifier);

    ButtonViewModelBase yesButton = Button.create(stringSource.get(MEAL_PLANNER_ONBOARDING_DIET_YES), yesButtonAction);
    ButtonViewModelBase noButton = Button.create(stringSource.get(MEAL_PLANNER_ONBOARDING_DIET_NO), noButtonAction);

    // Both button changes go through one transaction that takes effect on apply(). The same
    // profilSlide instance is then returned.
    profilSlide.startTransaction()
        .yesButton(yesButton)
        .noButton(noButton)
        .apply();
    return profilSlide;
  }

  /**
   * Always stores true under mealPlannerNotifications, whatever was stored before, so calling it
   * twice has the same effect as calling it once.
   */
  private void toggleMealPlannerNotifications() {
    keyValueStorage.putBoolean("mealPlannerNotifications", true);
  }

  @FieldsAndParametersAreNonnullByDefault
  private static class SetVeggieProfile extends ActionImpl<MealPlannerOnboardingContentProviderImpl> {

    private final Boolean isVegetarian;
    private final SCRATCHRoute redirectRoute;

    public SetVeggieProfile(final MealPlannerOnboardingContentProviderImpl dataSource, Boolean isVegetarian, SCRATCHRoute redirectRoute) {
      super(dataSource);
      this.isVegetarian = isVegetarian;
      this.redirectRoute = redirectRoute;
    }

    @Override
    protected void perform(MealPlannerOnboardingContentProviderImpl dataSource) {
      // The vegetarian choice is saved before the route check, so it is recorded even when the
      // action stops early below.
      dataSource.accountController.toggleIsVegetarian(isVegetarian);
      String selectedPeriodString = redirectRoute.getParam("period");

      // Without a period param the action ends here. No notification flag is stored, no analytics
      // are sent and no navigation happens.
      if (selectedPeriodString == null) {
        return;
      }

      // Steps run in this order: notification flag, completion event, the open event with the
      // period converted by valueOf, and navigation last.
      dataSource.toggleMealPlannerNotifications();
      dataSource.analyticsService.trackMealPlannerOnboardingCompleted();
      dataSource.analyticsService.trackOpenMealPlanner(MealPlannerPeriodCore.valueOf(selectedPeriodString));
      // The call goes through the proxy. If no delegate has been set, the proxy drops it and the
      // screen does not change.
      dataSource.navigationDelegateProxy.navigateToMealsList(redirectRoute);
    }
  }
}
