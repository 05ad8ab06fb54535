/*
 * Drives a single page of the meal planner recipe tutorial. initialize copies the page context
 * into the icon, title, description and done-button fields in one transaction and keeps both
 * localized animations. It then subscribes to the language observable, so each emitted language
 * rebuilds the swipe animation. Tapping done goes through the navigation proxy, which
 * setNavigationDelegate keeps in step with the base class's delegate.
 */
package com.pelranex.viewmodel.mealplanner.tutorials;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.LanguageService;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.lottie.LottieAnimation;
import com.pelranex.viewmodel.lottie.LottieAnimationViewModel;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAndParametersAreNonnullByDefault
public class MealPlannerRecipeTutorialPageViewModelImpl extends MealPlannerRecipeTutorialPageViewModelBase implements InitializableViewModel<MealPlannerRecipeTutorialPageViewModel.Context> {

    private final LocalizedStringSource localizedStringSource;
    private final ViewModelComponentFactory componentFactory;
    private final LanguageService languageService;
    private final AnalyticsService analyticsService;

    /**
     * Created with the instance, so TapDoneAction never dereferences a null proxy; the delegate
     * the proxy forwards to comes from setNavigationDelegate.
     */
    private final MealPlannerRecipeTutorialNavigationDelegateProxy screenNavigationDelegateProxy = new MealPlannerRecipeTutorialNavigationDelegateProxy();

    /**
     * initialize writes both animations, and buildLottieSwipeTutorialAnimation reads them on every
     * language emission, so initialize must store them before it subscribes.
     */
    private LottieAnimation lottieAnimationFr;
    private LottieAnimation lottieAnimationEn;

    @ParametersAreNonnullByDefault
    private static class TapDoneAction extends ActionImpl<MealPlannerRecipeTutorialPageViewModelImpl> {
        public TapDoneAction(MealPlannerRecipeTutorialPageViewModelImpl viewModel) {
            super(viewModel);
        }

        @Override
        protected void perform(MealPlannerRecipeTutorialPageViewModelImpl viewModel) {
            viewModel.screenNavigationDelegateProxy.dismiss();
        }
    }

    @Override
    public void setNavigationDelegate(@Nullable MealPlannerRecipeTutorialNavigationDelegate navigationDelegate) {
        super.setNavigationDelegate(navigationDelegate);
        screenNavigationDelegateProxy.setScreenNavigationDelegate(navigationDelegate);
    }

    public MealPlannerRecipeTutorialPageViewModelImpl(LocalizedStringSource localizedStringSource,
                                                      ViewModelComponentFactory componentFactory,
                                                      LanguageService languageService,
                                                      AnalyticsService analyticsService) {
        this.localizedStringSource = localizedStringSource;
        this.componentFactory = componentFactory;
        this.languageService = languageService;
        this.analyticsService = analyticsService;
    }

    @Override
    public void initialize(MealPlannerRecipeTutorialPageViewModel.Context context) {
        boolean isFirstTutorialPage = context.getIsFirstTutorialPage();
        boolean isLastTutorialPage = context.getIsLastTutorialPage();
        LocalizedString title = context.getTitle();
        LocalizedString description = context.getDescription();
        lottieAnimationFr = context.getLottieAnimationFr();
        lottieAnimationEn = context.getLottieAnimationEn();
        PelranexImageResource iconImageResource = context.getIcon();

        // All four fields go into one transaction and are applied together. The button's boolean
        // argument is the negation of isLastTutorialPage, so it is false on the last page and true
        // on every other page.
        startTransaction()
                .icon(ViewModelHelper.Image.create(iconImageResource))
                .mainTitle(ViewModelHelper.Label.create(localizedStringSource.get(title)))
                .descriptionLabel(ViewModelHelper.Label.create(localizedStringSource.get(description)))
                .doneButton(ViewModelHelper.Button.create(localizedStringSource.get(LocalizedString.DONE), new TapDoneAction(this), !isLastTutorialPage))
                .apply();

        // Subscribes only after the transaction and the animation fields are set, using the view
        // model's subscription manager. Only the first page passes true as the auto-start flag.
        languageService.getLanguageObservable().subscribe(subscriptionManager(), this, new LanguageConsumer(isFirstTutorialPage));
    }

    @ParametersAreNonnullByDefault
    private static class LanguageConsumer implements SCRATCHConsumer2<String, MealPlannerRecipeTutorialPageViewModelImpl> {
        private final boolean startLottieAutomatically;

        public LanguageConsumer(boolean startLottieAutomatically) {
            this.startLottieAutomatically = startLottieAutomatically;
        }

        @Override
        public void accept(String language, MealPlannerRecipeTutorialPageViewModelImpl viewModel) {
            viewModel.startTransaction()
                    .lottieSwipeTutorialAnimation(viewModel.buildLottieSwipeTutorialAnimation(startLottieAutomatically, language))
                    .apply();
        }
    }

    private LottieAnimationViewModel buildLottieSwipeTutorialAnimation(boolean automaticallyStart, String language) {
        // A case-insensitive match on "fr" picks the French animation; anything else, including
        // null, falls back to English. Example: "FR" gives lottieAnimationFr, while "en" or "de"
        // gives lottieAnimationEn.
        LottieAnimation lottieAnimation = "fr".equalsIgnoreCase(language) ? lottieAnimationFr : lottieAnimationEn;
        return componentFactory.create(
                LottieAnimationViewModel.class,
                LottieAnimationViewModel.Context.build(automaticallyStart, lottieAnimation)
        );
    }

    @Override
    public void trackScreenView() {
        analyticsService.trackScreenView(Screen.MealPlannerTutorialPage);
    }
}
