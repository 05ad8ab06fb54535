/*
 * Builds the carousel preferences screen from an opening route and returns the choice through the
 * navigation delegate. initialize reads the route, creates the diet switch and the radio group,
 * and sets every field in one transaction. Tapping a radio button runs SelectPrepTimeAction, which
 * stores the category and rebuilds the buttons and the apply button. Tapping apply runs
 * ApplyAction, which reads the switch and the stored category and builds the outgoing route.
 * selectedPrepTime is the only state kept outside the field store.
 */
package com.pelranex.viewmodel.mealplanner.carousel.filters;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.core.LocalizedString;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.model.mealplanner.recipe.PrepTimeCategory;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.LabeledSwitchViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModelImpl;
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModelBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Starts from the preferences that the opening route carries ("prep_time_category",
 * "is_vegetarian"). Apply hands the chosen ones back as a "carousel_apply_preferences" route with
 * the same two parameters; it stays disabled until a preparation time is chosen, since the
 * carousel needs one.
 */
public class MealPlannerCarouselPreferencesViewModelImpl extends MealPlannerCarouselPreferencesViewModelBase implements InitializableViewModel<SCRATCHRoute> {
    /**
     * Package-private, so other classes in this package can read or build these routes with the
     * same names.
     */
    static final String APPLY_PREFERENCES_SEGMENT = "carousel_apply_preferences";
    static final String PARAM_PREP_TIME_CATEGORY = "prep_time_category";
    static final String PARAM_IS_VEGETARIAN = "is_vegetarian";

    private final LocalizedStringSource stringSource;
    private final ViewModelsFactory viewModelsFactory;
    private final ViewModelComponentFactory componentFactory;
    private final AnalyticsController analyticsController;
    private final AccountController accountController;

    /**
     * Null until the route names a known category or a radio button is tapped. While it is null,
     * apply stays disabled and applyPreferences returns without calling the delegate.
     */
    @Nullable
    private PrepTimeCategory selectedPrepTime;

    public MealPlannerCarouselPreferencesViewModelImpl(LocalizedStringSource stringSource, ViewModelsFactory viewModelsFactory,
                                                       ViewModelComponentFactory componentFactory, AnalyticsController analyticsController,
                                                       AccountController accountController) {
        this.stringSource = stringSource;
        this.viewModelsFactory = viewModelsFactory;
        this.componentFactory = componentFactory;
        this.analyticsController = analyticsController;
        this.accountController = accountController;
        // Fills isLoading and isBlockingLoading with false before initialize runs.
        applyDefaults();
    }

    @Override
    public void initialize(SCRATCHRoute route) {
        // Must run before buildRadioButtons and buildApplyButton below. Both read
        // selectedPrepTime, to pick the checked button and to set the apply button's enabled
        // state.
        selectedPrepTime = prepTimeCategory(route.getParam(PARAM_PREP_TIME_CATEGORY));
        // Boolean.valueOf gives true only for "true" in any letter case, so a missing or different
        // parameter leaves the switch off.
        LabeledSwitchViewModel diet = componentFactory.create(LabeledSwitchViewModel.class, LabeledSwitchViewModel.Context.builder()
                .withTitle(stringSource.get(LocalizedString.MEAL_PLANNER_PREFERENCES_DIET_VEGETARIAN_ONLY))
                .withSwitchOn(Boolean.valueOf(route.getParam(PARAM_IS_VEGETARIAN)))
                .withSwitchEnabled(true)
                .build());
        // Built through viewModelsFactory, not componentFactory. selectPrepTime later casts it to
        // RadioButtonGroupViewModelImpl, so the factory must return that type.
        RadioButtonGroupViewModel radioButtonGroup = viewModelsFactory.getViewModel(RadioButtonGroupViewModel.class,
                new RadioButtonGroupViewModel.Context().withRadioButtons(buildRadioButtons()));
        startTransaction()
                .title(stringSource.get(LocalizedString.MEAL_PLANNER_PREFERENCES_TITLE))
                .dietSectionTitle(ViewModelHelper.Label.create(stringSource.get(LocalizedString.MEAL_PLANNER_PREFERENCES_DIET_TITLE)))
                .dietDescription(ViewModelHelper.Label.create(stringSource.get(LocalizedString.MEAL_PLANNER_PREFERENCES_DIET_DESCRIPTION)))
                .diet(diet)
                .prepTimeSectionTitle(ViewModelHelper.Label.create(stringSource.get(LocalizedString.PREP_TIME_FILTER_SECTION_TITLE)))
                .prepTimeDescription(ViewModelHelper.Label.create(stringSource.get(LocalizedString.PREP_TIME_FILTER_SECTION_DESCRIPTION)))
                .radioButtonGroup(radioButtonGroup)
                .applyButton(buildApplyButton())
                .apply();
    }

    @Nullable
    private static PrepTimeCategory prepTimeCategory(@Nullable String name) {
        // Matches the enum constant name exactly, letter case included. "FIFTEEN_OR_LESS" gives
        // that constant, while "fifteen_or_less", an unknown name or null gives null. A null name
        // causes no error, since equals(null) is simply false.
        for (PrepTimeCategory category : PrepTimeCategory.values()) {
            if (category.name().equals(name)) {
                return category;
            }
        }
        return null;
    }

    private List<RadioButtonViewModelBase> buildRadioButtons() {
        List<RadioButtonViewModelBase> radioButtons = new ArrayList<>();
        // One button per PrepTimeCategory, in declaration order. Only the button equal to
        // selectedPrepTime is checked, and each button carries its own action bound to its
        // category.
        for (PrepTimeCategory category : PrepTimeCategory.values()) {
            radioButtons.add(ViewModelHelper.RadioButton.create(title(category), category == selectedPrepTime, new SelectPrepTimeAction(this, category)));
        }
        return radioButtons;
    }

    private String title(PrepTimeCategory category) {
        // FIFTEEN_OR_LESS gets the 15-minute label, and every other category gets the 30-minute
        // label.
        return stringSource.get(category == PrepTimeCategory.FIFTEEN_OR_LESS
                ? LocalizedString.PREP_TIME_CATEGORY_15_LESS_LONG
                : LocalizedString.PREP_TIME_CATEGORY_30_LESS_LONG);
    }

    private com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase buildApplyButton() {
        // Creates a new button on each call. The fourth argument is true only when a preparation
        // time is selected.
        return ViewModelHelper.Button.create(stringSource.get(LocalizedString.ACTION_APPLY), null, false, selectedPrepTime != null,
                new ApplyAction(this));
    }

    void selectPrepTime(PrepTimeCategory category) {
        // Stores the choice first, because what follows is rebuilt from it. All radio buttons are
        // recreated at once so the old check clears, and the apply button is rebuilt so it turns
        // enabled.
        selectedPrepTime = category;
        ((RadioButtonGroupViewModelImpl) getRadioButtonGroup()).update(new RadioButtonGroupViewModel.Context().withRadioButtons(buildRadioButtons()));
        // setApplyButton writes the new button directly, outside a transaction.
        setApplyButton(buildApplyButton());
    }

    void applyPreferences() {
        MealPlannerCarouselPreferencesNavigationDelegate navigationDelegate = getNavigationDelegate();
        // Without a chosen category or a navigation delegate, nothing happens and no route is
        // sent.
        if (selectedPrepTime == null || navigationDelegate == null) {
            return;
        }
        // The route has the single segment APPLY_PREFERENCES_SEGMENT; its parameters are added
        // next.
        SCRATCHRoute route = new SCRATCHRoute(Collections.singletonList(APPLY_PREFERENCES_SEGMENT), new HashMap<String, String>());
        route.addParam(PARAM_PREP_TIME_CATEGORY, selectedPrepTime.name());
        // The switch is read at apply time, so toggles made after initialize count.
        // Boolean.TRUE.equals turns a null isOn into "false" rather than throwing.
        route.addParam(PARAM_IS_VEGETARIAN, String.valueOf(Boolean.TRUE.equals(getDiet().getSwitchControl().isOn())));
        navigationDelegate.applyPreferences(route);
    }

    @Override
    public void trackScreenView() {
        analyticsController.trackScreenView(Screen.MealPlannerCarouselPreferences);
    }

    /**
     * A static nested class, so the parent arrives through ActionImpl and is handed back to
     * perform instead of being captured. Each instance holds one category.
     */
    private static class SelectPrepTimeAction extends ActionImpl<MealPlannerCarouselPreferencesViewModelImpl> {
        private final PrepTimeCategory category;

        SelectPrepTimeAction(MealPlannerCarouselPreferencesViewModelImpl parent, PrepTimeCategory category) {
            super(parent);
            this.category = category;
        }

        @Override
        protected void perform(MealPlannerCarouselPreferencesViewModelImpl parent) {
            parent.selectPrepTime(category);
        }
    }

    /**
     * Follows the same pattern as SelectPrepTimeAction but holds no state of its own. The disabled
     * apply button and the null check in applyPreferences both stop an apply with no category.
     */
    private static class ApplyAction extends ActionImpl<MealPlannerCarouselPreferencesViewModelImpl> {
        ApplyAction(MealPlannerCarouselPreferencesViewModelImpl parent) {
            super(parent);
        }

        @Override
        protected void perform(MealPlannerCarouselPreferencesViewModelImpl parent) {
            parent.applyPreferences();
        }
    }
}
