/*
 * Drives the meal-planner recipe carousel screen. The constructor wires the content provider to a
 * grid adapter and sets the close button and details label. initialize reads the period from the
 * route, builds the counter, preferences header and spotlight children, and rebuilds the grid
 * error view on each language change. update applies a preferences route: the prep-time category
 * goes straight to the provider, and the vegetarian diet is checked against the first profile and
 * changed only when it differs. Taps on the close button and on the counter dismiss the screen,
 * and a tap on the preferences header opens preferences with the current filters.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.context.iga.Profile;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ProfileViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.ProfileViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.model.mealplanner.recipe.Diet;
import com.pelranex.model.mealplanner.recipe.PrepTimeCategory;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.routes.RouteParams;
import com.pelranex.routes.Routes;
import com.pelranex.service.LanguageService;
import com.pelranex.service.analytics.Screen;
import com.pelranex.util.Toaster;
import com.pelranex.viewmodel.adapter.GridScreenAdapter;
import com.pelranex.viewmodel.adapter.GridScreenAdapterImpl;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.components.gridError.GridErrorViewModel;
import com.pelranex.viewmodel.mealplanner.carousel.provider.MealPlannerCarouselRecipeListContentProvider;
import com.pelranex.viewmodel.spotlight.MealPlannerCarouselSpotlightTargetedItemList;
import com.pelranex.viewmodel.spotlight.SpotlightViewModel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
@Deprecated
public class MealPlannerCarouselViewModelImpl extends MealPlannerCarouselViewModelBase
        implements InitializableViewModel<SCRATCHRoute> {

    private final MealPlannerCarouselRecipeListContentProvider contentProvider;
    private final LocalizedStringSource stringSource;
    private final LanguageService languageService;
    private final AnalyticsController analyticsController;
    private final ViewModelComponentFactory componentFactory;
    private final AccountController accountController;
    private final ApplicationContext applicationContext;

    /**
     * Created once per view model, from this instance and the content provider, and attached with
     * the same subscription manager as the provider in onAttach.
     */
    private final GridScreenAdapter gridScreenAdapter;

    public MealPlannerCarouselViewModelImpl(MealPlannerCarouselRecipeListContentProvider contentProvider,
                                            LocalizedStringSource stringSource,
                                            LanguageService languageService,
                                            AnalyticsController analyticsController,
                                            ViewModelComponentFactory componentFactory,
                                            AccountController accountController, ApplicationContext applicationContext) {
        this.contentProvider = contentProvider;
        this.stringSource = stringSource;
        this.languageService = languageService;
        this.analyticsController = analyticsController;
        this.componentFactory = componentFactory;
        this.accountController = accountController;
        this.applicationContext = applicationContext;

        this.gridScreenAdapter = new GridScreenAdapterImpl<>(this, contentProvider);

        // configure runs after applyDefaults, so its close button and details label are applied
        // last.
        applyDefaults();
        configure();
    }

    @Override
    public void initialize(SCRATCHRoute route) {
        // Fails validation when the route has no "carousel" segment, before any state is touched.
        Validate.isTrue(Routes.containsSegment("carousel", route));

        // The "period" param must be present and must match a MealPlannerPeriodCore constant name
        // exactly, or valueOf throws and nothing is configured.
        MealPlannerPeriodCore period = MealPlannerPeriodCore.valueOf(Validate.notNull(route.getParam("period")));
        contentProvider.setPeriod(period);

        // The factory result is cast to the base type because only the base offers setTapAction;
        // the abstract counter type exposes just getTapAction. The period is also passed to the
        // factory in the counter's Context.
        MealPlannerCounterViewModelBase counterViewModel = (MealPlannerCounterViewModelBase) componentFactory.create(MealPlannerCounterViewModel.class, MealPlannerCounterViewModel.Context.period(period));
        counterViewModel.setTapAction(new TapMealCounterAction(this));

        // The factory is asked for the picker interface but the result is cast to this
        // implementation, so the factory must hand back that concrete type or a ClassCastException
        // follows.
        MealPlannerCarouselPreferencesHeaderViewModelImpl preferencesViewModel = (MealPlannerCarouselPreferencesHeaderViewModelImpl) componentFactory.create(MealPlannerHeaderPickerViewModel.class);
        preferencesViewModel.setTapAction(new OpenFiltersAction(this));

        // All three children are set in one transaction together with a fresh spotlight built for
        // this carousel's targeted items.
        startTransaction()
                .counter(counterViewModel)
                .preferencesHeader(preferencesViewModel)
                .spotlight(componentFactory.create(SpotlightViewModel.class, new MealPlannerCarouselSpotlightTargetedItemList()))
                .apply();

        AttachDetachHelper.setup().with(this);

        // The consumer is static and receives this view model as its second argument on each
        // emission, rebuilding the error view in the new language.
        languageService.getLanguageObservable().subscribe(subscriptionManager(), this, new LanguageConsumer(stringSource));
    }

    @Override
    public void update(SCRATCHRoute route) {
        // Routes without this segment are ignored, so update changes nothing for them.
        if (Routes.containsSegment("carousel_apply_preferences", route)) {
            // A missing or unknown "prep_time_category" makes valueOf throw before the provider or
            // the profile is touched.
            PrepTimeCategory prepTimeCategory = PrepTimeCategory.valueOf(route.getParam("prep_time_category"));
            contentProvider.setPrepTimeCategory(prepTimeCategory);
            // Boolean.valueOf gives true only for "true" in any case; a missing param or any other
            // text means false.
            Boolean isVegetarian = Boolean.valueOf(route.getParam("is_vegetarian"));

            // Only the first profile emission is used. The prep-time change above is applied at
            // once, while the diet change finishes later and reports errors only through a toast.
            SCRATCHPromise.fromSingle(applicationContext.getProfileObservable().first())
                    .onSuccessReturn(new SwitchMapFromProfileToToggleVegetarianObservable(isVegetarian, accountController))
                    .onSuccess(new ToggleVegetarianCallbackConsumer(getNavigationDelegateWeakReference()));
        }
    }

    private void configure() {
        // Same dismiss behaviour as TapMealCounterAction, written as an anonymous action for the
        // close button.
        ActionImpl<MealPlannerCarouselViewModelImpl> action = new ActionImpl<MealPlannerCarouselViewModelImpl>(this) {
            @Override
            protected void perform(MealPlannerCarouselViewModelImpl viewModel) {
                viewModel.dismiss();
            }
        };

        startTransaction()
                .closeButton(ViewModelHelper.Button.create(PelranexImageResource.ICON_ROUNDED_CLOSE, action))
                .detailsCTA(ViewModelHelper.Label.create(stringSource.get(LocalizedString.MEAL_PLANNER_DETAILS_CTA)))
                .apply();
    }

    /**
     * When no navigation delegate is set, dismissing does nothing.
     */
    private void dismiss() {
        MealPlannerCarouselNavigationDelegate navigationDelegate = getNavigationDelegate();
        if(navigationDelegate != null) {
            navigationDelegate.dismiss();
        }
    }

    /**
     * Builds the preferences route from live state: the provider's current prep-time category name
     * and "true" or "false" for whether the profile diet is VEGETARIAN. A vegan or unset diet
     * therefore sends "false".
     */
    private void navigateToFilter() {

        MealPlannerCarouselNavigationDelegate navigationDelegate = getNavigationDelegate();
        if(navigationDelegate != null) {
            navigationDelegate.navigateToPreferences(SCRATCHRoute.builder().addPathSegment(Routes.CAROUSEL_PREFERENCES)
                    .addParam(RouteParams.PARAM_PREP_TYPE_CATEGORY, contentProvider.getPrepTimeCategory().name())
                    .addParam(RouteParams.PARAM_IS_VEGETARIAN, String.valueOf(applicationContext.getProfile().getDiet() == Diet.VEGETARIAN)).build());
        }
    }

    /**
     * Keeps the content provider's delegate in step with this one, including clearing both when
     * null is passed.
     */
    @Override
    public void setNavigationDelegate(@Nullable MealPlannerCarouselNavigationDelegate navigationDelegate) {
        super.setNavigationDelegate(navigationDelegate);
        contentProvider.setScreenNavigationDelegate(navigationDelegate);
    }

    /**
     * The base attach runs first, then the provider and the grid adapter are attached with the
     * same subscription manager.
     */
    @Override
    public void onAttach(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        super.onAttach(subscriptionManager);
        contentProvider.attach(subscriptionManager);
        gridScreenAdapter.attach(subscriptionManager);
    }

    @Override
    public void trackScreenView() {
        analyticsController.trackScreenView(Screen.MealPlannerRecipes);
    }

    @Override
    public boolean shouldShowErrorOnEmpty() {
        return true;
    }

    /**
     * Static, so it holds no implicit outer reference; ActionImpl hands the view model to perform.
     */
    private static class OpenFiltersAction extends ActionImpl<MealPlannerCarouselViewModelImpl> {

        public OpenFiltersAction(MealPlannerCarouselViewModelImpl component) {
            super(component);
        }

        @Override
        protected void perform(MealPlannerCarouselViewModelImpl viewModel) {
            viewModel.navigateToFilter();
        }
    }

    /**
     * A counter tap closes the screen just like the close button.
     */
    private static class TapMealCounterAction extends ActionImpl<MealPlannerCarouselViewModelImpl> {

        public TapMealCounterAction(MealPlannerCarouselViewModelImpl component) {
            super(component);
        }

        @Override
        protected void perform(MealPlannerCarouselViewModelImpl viewModel) {
            viewModel.dismiss();
        }
    }

    /**
     * Decides whether the account needs changing. A vegetarian profile with isVegetarian false
     * calls toggleIsVegetarian(false); a vegetarian profile with isVegetarian true resolves at
     * once with the current profile wrapped as a result, so the account controller is never
     * called.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class SwitchMapFromProfileToToggleVegetarianObservable implements SCRATCHFunction<Profile, SCRATCHPromise<CallbackResultViewData<ProfileViewData>>> {

        private final Boolean isVegetarian;
        private final AccountController accountController;

        public SwitchMapFromProfileToToggleVegetarianObservable(Boolean isVegetarian, AccountController accountController) {
            this.isVegetarian = isVegetarian;
            this.accountController = accountController;
        }

        @Override
        public SCRATCHPromise<CallbackResultViewData<ProfileViewData>> apply(Profile profile) {
            // Unboxing isVegetarian needs it non-null, which Boolean.valueOf in update always
            // provides.
            if ((profile.getDiet() == Diet.VEGETARIAN) != isVegetarian.booleanValue()) {
                return accountController.toggleIsVegetarian(isVegetarian);
            } else {
                return SCRATCHPromise.resolved(new CallbackResultViewDataImpl<>(new ProfileViewDataImpl(profile)));
            }
        }
    }

    /**
     * Holds the navigation delegate only weakly, so a pending toggle can complete after the screen
     * is gone without keeping the delegate alive.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class ToggleVegetarianCallbackConsumer implements SCRATCHConsumer<CallbackResultViewData<ProfileViewData>> {
        private final SCRATCHWeakReference<MealPlannerCarouselNavigationDelegate> navigationDelegate;

        ToggleVegetarianCallbackConsumer(SCRATCHWeakReference<MealPlannerCarouselNavigationDelegate> navigationDelegate) {
            this.navigationDelegate = navigationDelegate;
        }

        @Override
        public void accept(CallbackResultViewData<ProfileViewData> result) {
            // Successful results are ignored; only failures produce a toast.
            if (result.isSuccess() == false) {
                MealPlannerCarouselNavigationDelegate delegate = navigationDelegate.get();

                // The delegate may have been cleared or collected while the toggle ran, in which
                // case the error is dropped.
                if(delegate != null) {
                    delegate.showToastMessage(Toaster.error(result.getError().getLocalizedMessage()));
                }
            }
        }
    }

    /**
     * Owns only the string source, so the view model is passed in on each language emission rather
     * than captured.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class LanguageConsumer implements SCRATCHConsumer2<String, MealPlannerCarouselViewModelImpl> {

        private final LocalizedStringSource stringSource;

        public LanguageConsumer(LocalizedStringSource stringSource) {
            this.stringSource = stringSource;
        }

        @Override
        public void accept(@Nonnull String language, @Nonnull MealPlannerCarouselViewModelImpl component) {
            component.startTransaction().gridErrorView(buildGridErrorViewModel(language)).apply();
        }

        private GridErrorViewModel buildGridErrorViewModel(String language) {
            // "fr" picks the French error icon and any other language code picks the English one;
            // the text comes from the string source.
            return ViewModelHelper.GridError.create("fr".equals(language) ?
                            PelranexImageResource.MEAL_PLANNER_CAROUSEL_ERROR_VIEW_ICON_FR :
                            PelranexImageResource.MEAL_PLANNER_CAROUSEL_ERROR_VIEW_ICON_EN,
                    stringSource.get(LocalizedString.MEAL_PLANNER_CAROUSEL_ERROR_VIEW_TEXT),
                    false);
        }
    }
}
