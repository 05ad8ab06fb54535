/*
 * Drives the presentation screen shown before the meal planner onboarding slides. The constructor
 * fills the fixed content (presenting label, logo, subtitle) from localized strings and an image
 * resource. initialize then adds the two buttons, because their actions need the incoming route;
 * until it runs, those fields are unset and validateNonnull would fail. Either button records an
 * analytics event, stores the shown flag as true and asks the navigation delegate to open the
 * onboarding slides. The route it opens carries the incoming route as the redirect target and a
 * skipped flag that tells the two buttons apart.
 */
package com.pelranex.viewmodel.mealplanner.onboarding;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.routes.RouteParams;
import com.pelranex.routes.Routes;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.analytics.Screen;

@FieldsAndParametersAreNonnullByDefault
@Deprecated
public class TadaPresentationViewModelImpl extends TadaPresentationViewModelBase implements InitializableViewModel<SCRATCHRoute> {

    /**
     * Supplies the label texts for the constructor and for the button titles in initialize.
     */
    private final LocalizedStringSource stringSource;

    private final AnalyticsService analyticsService;

    /**
     * Receives the shown flag when either button is pressed.
     */
    private final SCRATCHKeyValueStorage keyValueStorage;

    public TadaPresentationViewModelImpl(
        LocalizedStringSource stringSource,
        AnalyticsService analyticsService,
        SCRATCHKeyValueStorage keyValueStorage) {
        this.stringSource = stringSource;
        this.analyticsService = analyticsService;
        this.keyValueStorage = keyValueStorage;
        // Only the three fields that do not depend on the route are set here, in one commit.
        startTransaction()
            .presentingLabel(ViewModelHelper.Label.create(stringSource.get(LocalizedString.MEAL_PLANNER_ONBOARDING_PRESENTING)))
            .tadaLogo(ViewModelHelper.Image.create(PelranexImageResource.TADA_LOGO))
            .subtitleLabel(ViewModelHelper.Label.create(stringSource.get(LocalizedString.MEAL_PLANNER_ONBOARDING_MAIN_SUBTITLE)))
            .apply();
    }

    @Override
    public void trackScreenView() {
        analyticsService.trackScreenView(Screen.MealPlannerTadaPresentation);
    }

    @Override
    public void initialize(SCRATCHRoute route) {
        // Both buttons are committed together, and each action keeps the route given here so it
        // can send the user back to it after onboarding.
        startTransaction()
            .learnMoreButton(
                ViewModelHelper.Button.create(
                    stringSource.get(LocalizedString.MEAL_PLANNER_ONBOARDING_LEARN_MORE),
                    new MoreInfoAction(this, route, keyValueStorage, analyticsService)))
            .skipButton(
                ViewModelHelper.Button.create(
                    stringSource.get(LocalizedString.MEAL_PLANNER_ONBOARDING_SKIP),
                    new SkipAction(this, route, keyValueStorage, analyticsService)
                )
            )
            .apply();
    }

    /**
     * Handles the skip button: tracks the skip, marks onboarding as shown and opens the slides
     * with the skipped flag set.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class SkipAction extends ActionImpl<TadaPresentationViewModelImpl> {
        /**
         * Holds the incoming route, which becomes the redirect target passed to the slides.
         */
        private final SCRATCHRoute skipRoute;

        private final SCRATCHKeyValueStorage keyValueStorage;

        private final AnalyticsService analyticsService;

        public SkipAction(
            TadaPresentationViewModelImpl viewModel,
            SCRATCHRoute route,
            SCRATCHKeyValueStorage keyValueStorage,
            AnalyticsService analyticsService) {
            super(viewModel);
            this.skipRoute = route;
            this.keyValueStorage = keyValueStorage;
            this.analyticsService = analyticsService;
        }

        @Override
        protected void perform(TadaPresentationViewModelImpl target) {
            MealPlannerOnboardingNavigationDelegate delegate = target.getNavigationDelegate();
            // Without a delegate the press does nothing at all: no analytics event, no storage
            // write and no navigation.
            if (delegate != null) {
                analyticsService.trackMealPlannerOnboardingSkip();
                keyValueStorage.putBoolean("mealPlannerOnboarding_shown", true);
                // The route has the onboarding path, the incoming route in persistable form as the
                // redirect parameter, and has-skipped "true"; MoreInfoAction builds the same route
                // with "false".
                delegate.navigateToMealPlannerOnboardingSlides(SCRATCHRoute.builder().addPathSegment(Routes.ONBOARDING)
                        .addParam(RouteParams.PARAM_REDIRECT_ROUTE, skipRoute.getPersistableString()).addParam(RouteParams.PARAM_HAS_SKIPPED, "true").build());
            }
        }
    }

    /**
     * Handles the learn more button in the same way as SkipAction, but tracks an onboarding begin
     * and passes has-skipped "false".
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class MoreInfoAction extends ActionImpl<TadaPresentationViewModelImpl> {
        private final SCRATCHRoute skipRoute;
        private final SCRATCHKeyValueStorage keyValueStorage;
        private final AnalyticsService analyticsService;

        public MoreInfoAction(
            TadaPresentationViewModelImpl viewModel,
            SCRATCHRoute route,
            SCRATCHKeyValueStorage keyValueStorage,
            AnalyticsService analyticsService) {
            super(viewModel);
            this.skipRoute = route;
            this.keyValueStorage = keyValueStorage;
            this.analyticsService = analyticsService;
        }

        @Override
        protected void perform(TadaPresentationViewModelImpl target) {
            MealPlannerOnboardingNavigationDelegate delegate = target.getNavigationDelegate();
            if (delegate != null) {
                analyticsService.trackMealPlannerOnboardingBegin();
                // Uses the same storage key as SkipAction, so either button sets the one shown
                // flag.
                keyValueStorage.putBoolean("mealPlannerOnboarding_shown", true);
                delegate.navigateToMealPlannerOnboardingSlides(SCRATCHRoute.builder().addPathSegment(Routes.ONBOARDING)
                        .addParam(RouteParams.PARAM_REDIRECT_ROUTE, skipRoute.getPersistableString()).addParam(RouteParams.PARAM_HAS_SKIPPED, "false").build());
            }
        }
    }
}
