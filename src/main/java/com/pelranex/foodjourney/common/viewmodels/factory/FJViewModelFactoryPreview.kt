/*
 * Builds the screen view models wired to preview use cases and a stub host data source. Every view
 * model created by one factory instance shares the same navigation manager, formatter and flyers
 * use case. Recipe list, product and favorite reminder use cases are built fresh on each call.
 * Most creators take a PreviewState, which is passed into the preview use cases they build. No
 * creator depends on another having been called first.
 */
package com.pelranex.foodjourney.common.viewmodels.factory

import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.configuration.HostCallback
import com.pelranex.foodjourney.common.formatter.Formatter
import com.pelranex.foodjourney.common.formatter.FormatterImpl
import com.pelranex.foodjourney.common.usecase.FavoriteReminderUseCase
import com.pelranex.foodjourney.common.usecase.FlyersUseCase
import com.pelranex.foodjourney.common.usecase.currentFlyer
import com.pelranex.foodjourney.common.usecase.preview.FavoriteReminderUseCasePreview
import com.pelranex.foodjourney.common.usecase.preview.FlyersUseCasePreview
import com.pelranex.foodjourney.common.usecase.preview.PreferenceUseCasePreview
import com.pelranex.foodjourney.common.usecase.preview.PreviewState
import com.pelranex.foodjourney.common.usecase.preview.ProductUseCasePreview
import com.pelranex.foodjourney.common.usecase.preview.RecipeListUseCasePreview
import com.pelranex.foodjourney.common.usecase.preview.TransferUseCasePreview
import com.pelranex.foodjourney.common.viewmodels.PreferenceViewModel
import com.pelranex.foodjourney.common.viewmodels.PreferenceViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.PreferenceViewType
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData
import com.pelranex.foodjourney.common.viewmodels.RecipePage
import com.pelranex.foodjourney.common.viewmodels.TadaOnboardingViewModel
import com.pelranex.foodjourney.common.viewmodels.TadaOnboardingViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.TransferNavigationData
import com.pelranex.foodjourney.common.viewmodels.TransferToListViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.myrecipes.MyRecipesViewModel
import com.pelranex.foodjourney.common.viewmodels.myrecipes.MyRecipesViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.product.ProductDetailsViewModel
import com.pelranex.foodjourney.common.viewmodels.product.ProductDetailsViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.product.ProductNavigationData
import com.pelranex.foodjourney.common.viewmodels.recipedetails.RecipeDetailsViewModel
import com.pelranex.foodjourney.common.viewmodels.recipedetails.RecipeDetailsViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.recipelist.RecipeListViewModel
import com.pelranex.foodjourney.common.viewmodels.recipelist.RecipeListViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.recipelist.WeeklyMenuSelectorViewModelImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOf

class FJViewModelFactoryPreview(
    private val i18N: I18N,
) {
    /**
     * One navigation manager is shared by all created view models. Its scope runs on the main
     * dispatcher, executing at once when already on the main thread, and the SupervisorJob keeps
     * one failing child coroutine from cancelling the others.
     */
    private val navigationManager =
        NavigationManager(CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()))
    private val formatter: Formatter = FormatterImpl(i18N)
    /**
     * This shared preference use case serves the recipe list and the preference sheet.
     * createPreference and the weekly menu selector build their own instead.
     */
    private val preferenceUseCase = PreferenceUseCasePreview()
    /**
     * This shared flyers use case is built without a PreviewState. Only the weekly menu selector
     * gets one built from the caller's state.
     */
    private val flyersUseCase: FlyersUseCase = FlyersUseCasePreview()

    /**
     * Each call returns a new instance, so each view model gets its own recipe list use case.
     */
    private fun recipeListUseCase(previewState: PreviewState) = RecipeListUseCasePreview(previewState)
    private fun productUseCase() = ProductUseCasePreview()
    /**
     * showReminder is passed straight through; createMyRecipes defaults it to true.
     */
    private fun favoriteReminderUseCase(showReminder: Boolean): FavoriteReminderUseCase = FavoriteReminderUseCasePreview(showReminder)

    /**
     * isLoggedIn is wrapped in a flow that emits the given value once and completes. The empty
     * lambda makes the view model's callback a no-op.
     */
    fun createTadaOnboarding(isLoggedIn: Boolean): TadaOnboardingViewModel = TadaOnboardingViewModelImpl(
        i18N,
        HostDataSourcePreview(isLoggedIn = flowOf(isLoggedIn)),
        {},
        navigationManager
    )

    /**
     * The default HostDataSourcePreview is used, so this screen sees isLoggedIn as true.
     */
    fun createRecipeList(previewState: PreviewState = PreviewState.DATA): RecipeListViewModel = RecipeListViewModelImpl(
        recipeListUseCase = recipeListUseCase(previewState),
        preferenceUseCase = preferenceUseCase,
        flyersUseCase = flyersUseCase,
        formatter = formatter,
        i18N = i18N,
        hostDataSource = HostDataSourcePreview(),
        navigationManager = navigationManager
    )

    /**
     * The HostCallback object itself is passed, together with a reminder use case built from
     * showReminder.
     */
    fun createMyRecipes(previewState: PreviewState = PreviewState.DATA, showReminder: Boolean = true): MyRecipesViewModel = MyRecipesViewModelImpl(
        i18N = i18N,
        formatter = formatter,
        flyersUseCase = flyersUseCase,
        recipeListUseCase = recipeListUseCase(previewState),
        favoriteReminderUseCase = favoriteReminderUseCase(showReminder),
        hostCallback = HostCallback,
        hostDataSource = HostDataSourcePreview(),
        navigationManager = navigationManager
    )

    /**
     * This builds its own preference use case from previewState, so the onboarding screen follows
     * the requested state. createPreferenceSheet below always uses the shared use case built
     * without one.
     */
    fun createPreference(previewState: PreviewState = PreviewState.DATA): PreferenceViewModel = PreferenceViewModelImpl(
        i18N = i18N,
        preferenceUseCase = PreferenceUseCasePreview(previewState),
        flyersUseCase = flyersUseCase,
        callback = { },
        type = PreferenceViewType.ONBOARDING,
        navigationManager = navigationManager
    )

    fun createPreferenceSheet(): PreferenceViewModel = PreferenceViewModelImpl(
        i18N = i18N,
        preferenceUseCase = preferenceUseCase,
        flyersUseCase = flyersUseCase,
        callback = { },
        type = PreferenceViewType.SHEET,
        navigationManager = navigationManager
    )

    /**
     * Internal to the module. It pairs a flyers use case built from previewState with a fresh
     * preference use case and fixes the source page to MY_MENUS.
     */
    internal fun createWeeklyMenuSelectorViewModel(previewState: PreviewState): WeeklyMenuSelectorViewModelImpl = WeeklyMenuSelectorViewModelImpl(
        i18N = i18N,
        flyersUseCase = FlyersUseCasePreview(previewState),
        preferenceUseCase = PreferenceUseCasePreview(),
        formatter = formatter,
        navigationManager = navigationManager,
        fromPage = RecipePage.MY_MENUS
    )

    /**
     * The screen is seeded with the first preview recipe and the current preview flyer. first()
     * throws NoSuchElementException on an empty list, and !! throws NullPointerException if
     * currentFlyer() returns null. previewState reaches only the recipe list use case, not the
     * seeded recipe.
     */
    fun createRecipeDetails(sourcePage: RecipePage = RecipePage.FULL_LIST, previewState: PreviewState = PreviewState.DATA): RecipeDetailsViewModel =
        RecipeDetailsViewModelImpl(
            i18N = i18N,
            formatter = formatter,
            recipeListUseCase = recipeListUseCase(previewState),
            hostDataSource = HostDataSourcePreview(),
            hostCallback = HostCallback,
            productUseCase = productUseCase(),
            recipeListViewData = RecipeListUseCasePreview.recipeListPreview().first(),
            fromPage = sourcePage,
            flyerViewData = FlyersUseCasePreview.previewFlyers.currentFlyer()!!,
            navigationManager = navigationManager
        )

    /**
     * There is no PreviewState here, and unlike the other creators no navigation manager is
     * passed.
     */
    fun createProductDetails(): ProductDetailsViewModel = ProductDetailsViewModelImpl(
        i18N = i18N,
        productUseCase = productUseCase(),
        flyersUseCase = flyersUseCase,
        navigationData = ProductNavigationData(
            productId = "",
            imageUrl = ""
        )
    )

    /**
     * This returns the concrete Impl type. The recipes to transfer come from previewState and go
     * to the CART destination with a no-op callback.
     */
    fun createTransferToList(previewState: PreviewState = PreviewState.DATA): TransferToListViewModelImpl = TransferToListViewModelImpl(
        i18N = i18N,
        transferUseCase = TransferUseCasePreview(),
        productUseCase = productUseCase(),
        navigationData = TransferNavigationData(
            recipes = when (previewState) {
                // Only EMPTY picks recipes without ingredients; DATA and every other state get the
                // full preview list. Both lists use a REMOVE menu button and an ADD favorite
                // button.
                PreviewState.EMPTY -> RecipeListUseCasePreview.someRecipeWithoutIngredient(
                    menuState = RecipeListViewData.ButtonState.REMOVE,
                    favoriteState = RecipeListViewData.ButtonState.ADD
                )
                else -> RecipeListUseCasePreview.recipeListPreview(
                    menuState = RecipeListViewData.ButtonState.REMOVE,
                    favoriteState = RecipeListViewData.ButtonState.ADD
                )
            },
            destination = TransferNavigationData.Destination.CART,
            callback = { }
        ),
        navigationManager = navigationManager
    )
}
