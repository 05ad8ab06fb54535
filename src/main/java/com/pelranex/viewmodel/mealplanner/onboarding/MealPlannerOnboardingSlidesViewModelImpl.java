/*
 * Backs the meal planner onboarding slides screen: a grid adapter shows the sections that a
 * content provider builds from the incoming route. The constructor wires the adapter to this view
 * model and the provider, then applies field defaults. initialize builds the sections and sets up
 * attach handling, setNavigationDelegate passes the delegate to the provider as well, and onAttach
 * starts the adapter with the view model's subscription manager. Screen views are reported through
 * the analytics controller.
 */
package com.pelranex.viewmodel.mealplanner.onboarding;

import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.adapter.GridScreenAdapter;
import com.pelranex.viewmodel.adapter.GridScreenAdapterImpl;
import com.pelranex.viewmodel.attach.AttachDetachHelper;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class MealPlannerOnboardingSlidesViewModelImpl extends MealPlannerOnboardingSlidesViewModelBase implements InitializableViewModel<SCRATCHRoute> {
    private final GridScreenAdapter gridScreenAdapter;
    private final MealPlannerOnboardingContentProvider contentProvider;
    private final AnalyticsController analyticsController;

    public MealPlannerOnboardingSlidesViewModelImpl(MealPlannerOnboardingContentProvider contentProvider, AnalyticsController analyticsController) {
        // The adapter gets both this view model and the provider, so the sections the provider
        // creates later are shown through this view model's grid fields.
        gridScreenAdapter = new GridScreenAdapterImpl<>(this, contentProvider);
        this.contentProvider = contentProvider;
        this.analyticsController = analyticsController;
        applyDefaults();
    }

    @Override
    public void initialize(SCRATCHRoute route) {
        // Boolean.valueOf gives true only for "true" in any letter case, so a missing has_skipped
        // parameter (null) or "false" counts as not skipped.
        contentProvider.createSections(new SCRATCHRoute(route.getParam("redirect_route")), Boolean.valueOf(route.getParam("has_skipped")));
        AttachDetachHelper.setup().with(this);
    }

    @Override
    public void setNavigationDelegate(@Nullable MealPlannerOnboardingNavigationDelegate navigationDelegate) {
        super.setNavigationDelegate(navigationDelegate);
        // The provider gets the same delegate, null included, so the screens it builds navigate
        // the same way this view model does.
        contentProvider.setScreenNavigationDelegate(navigationDelegate);
    }

    @Override
    public void onAttach(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        super.onAttach(subscriptionManager);
        // The adapter shares the view model's subscription manager rather than owning one.
        gridScreenAdapter.attach(subscriptionManager);
    }

    @Override
    public void trackScreenView() {
        analyticsController.trackScreenView(Screen.MealPlannerOnboarding);
    }
}
