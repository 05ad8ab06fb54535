package com.pelranex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.pelranex.common.main.MainSection
import com.pelranex.common.offers.viewmodel.details.MassOfferDetailsNavigationData
import com.pelranex.common.recipes.viewmodel.RecipeTapSource
import com.pelranex.flyer.FlyerFragment
import com.pelranex.main.MainActivity
import com.pelranex.mealplanner.MealPlannerCarouselActivity
import com.pelranex.mealplanner.home.MealPlannerHomeFragment
import com.pelranex.mealplanner.onboarding.MealPlannerOnboardingActivity
import com.pelranex.mealplanner.pantry.MealPlannerPantryItemsActivity
import com.pelranex.mealplanner.recipelist.MealPlannerRecipeListFragment
import com.pelranex.offers.MassOfferDetailsActivity
import com.pelranex.offers.OfferDetailsActivity
import com.pelranex.offers.OffersTabFragment
import com.pelranex.offers.exploremore.OffersExploreMoreActivity
import com.pelranex.productcategories.ProductCategoriesFragment
import com.pelranex.recipe.RecipeDetailActivity
import com.pelranex.recipe.RecipeListActivity
import com.pelranex.recipe.RecipeListFragment
import com.pelranex.routes.RouteBuilder
import com.pelranex.routes.Routes
import com.pelranex.shoppinglist.list.ListOfShoppingListsFragment
import com.pelranex.stores.StoreLocatorActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import com.pelranex.common.helper.RouteBuilder as CommonRouteBuilder

/**
 * Issue 12, food, offers, flyer and stores: the main screen's tabs and the screens they lead to open
 * from the program's own navigation (the main screen's bottom bar, the tabs' navigation methods,
 * the main screen's deep links). Each screen is created from exactly the Intent the program
 * started and must be on screen.
 *
 * One test: the program's start leaves state behind that a second Application in the same
 * Robolectric sandbox can't take (CoreScope's one-shot bootstrap registrations), so the chains run
 * one after another from one start, the main screen coming back to the front after each.
 */
@RunWith(StartTest.HostRunner::class)
class FoodOffersStoresScreensTest {

    private lateinit var mainController: ActivityController<MainActivity>
    private val main: MainActivity get() = mainController.get()

    @Test
    fun tabsAndTheScreensTheyLeadToOpenFromTheMainScreen() {
        startMain()
        bottomBarTabsShowTheirFragments()
        deepLinksOpenFoodJourneyAndRecipes()
        offersTabOpensExploreMoreAndMassOfferDetails()
        mealPlannerHomeOpensOnboardingRecipePantryAndCarousel()
        storeLocatorOpens()
    }

    private fun bottomBarTabsShowTheirFragments() {
        tapTab(MainSection.GROCERY)
        assertShows(ProductCategoriesFragment::class.java)
        tapTab(MainSection.LISTS)
        assertShows(ListOfShoppingListsFragment::class.java)
        tapTab(MainSection.OFFERS)
        assertShows(OffersTabFragment::class.java)
        tapTab(MainSection.FLYER)
        assertShows(FlyerFragment::class.java)
    }

    private fun offersTabOpensExploreMoreAndMassOfferDetails() {
        tapTab(MainSection.OFFERS)
        val tab = assertShows(OffersTabFragment::class.java)
        tab.viewModel.header.exploreMoreButton.actionBlock()
        openAndClose(OffersExploreMoreActivity::class.java, main.started(OffersExploreMoreActivity::class.java))
        // The tab's navigation method, as OffersHomeViewModelController's mass offer terms action
        // calls it.
        tab.navigateToMassOfferDetails(MassOfferDetailsNavigationData(termsAndConditions = "Terms"))
        openAndClose(MassOfferDetailsActivity::class.java, main.started(MassOfferDetailsActivity::class.java))
    }

    private fun deepLinksOpenFoodJourneyAndRecipes() {
        // GenericDeepLinkHandler's routes, as DeepLinkingControllerImpl.handleURI hands on the app
        // scheme's links (home banners, notifications).
        deepLink(SCRATCHRoute(Routes.TADA))
        openAndClose(FoodJourneyActivity::class.java, main.started(FoodJourneyActivity::class.java))

        deepLink(SCRATCHRoute(Routes.RECIPE_LIST))
        val recipes = open(RecipeListActivity::class.java, main.started(RecipeListActivity::class.java))
        val list = recipes.get().supportFragmentManager.fragments.filterIsInstance<RecipeListFragment>().single()
        list.navigateToRecipeDetails(RouteBuilder.recipeDetails("1001", "", com.pelranex.service.analytics.RecipeTapSource.Recipes), null)
        openAndClose(RecipeDetailActivity::class.java, recipes.get().started(RecipeDetailActivity::class.java))
        close(recipes)
    }

    private fun storeLocatorOpens() {
        deepLink(RouteBuilder.storeLocator())
        openAndClose(StoreLocatorActivity::class.java, main.started(StoreLocatorActivity::class.java))
    }

    private fun mealPlannerHomeOpensOnboardingRecipePantryAndCarousel() {
        // The old Tada home, pushed as the debug drawer's MealPlannerHomeFragment action does.
        main.pushFragment(MealPlannerHomeFragment.newInstance())
        idle(1_000)
        val home = assertShows(MealPlannerHomeFragment::class.java)
        // Its controller's routes: the first recipe list goes through the onboarding.
        home.viewModelController.update(CommonRouteBuilder.mealPlannerRecipeList(MealPlannerPeriod.CURRENT))
        openAndClose(MealPlannerOnboardingActivity::class.java, main.started(MealPlannerOnboardingActivity::class.java))
        home.viewModelController.update(CommonRouteBuilder.recipeDetails("1001", "", RecipeTapSource.MealPlanner))
        openAndClose(RecipeDetailActivity::class.java, main.started(RecipeDetailActivity::class.java))
        // After the onboarding, the recipe list itself: its transfer buttons open the pantry items,
        // its recipes the carousel.
        home.viewModelController.update(CommonRouteBuilder.mealPlannerRecipeList(MealPlannerPeriod.CURRENT))
        idle(1_000)
        val recipeList = assertShows(MealPlannerRecipeListFragment::class.java)
        recipeList.navigateToCommonPantryItems(SCRATCHRoute("pantry_items?period=CURRENT&transferDestination=CART"))
        openAndClose(MealPlannerPantryItemsActivity::class.java, main.started(MealPlannerPantryItemsActivity::class.java))
        recipeList.navigateToCarousel(SCRATCHRoute("lists/meal_planner/carousel?period=CURRENT"))
        openAndClose(MealPlannerCarouselActivity::class.java, main.started(MealPlannerCarouselActivity::class.java))
    }

    // --- helpers: the program's start, its bottom bar, started screens ---

    private fun idle(millis: Long = 300, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (!until() && System.currentTimeMillis() < deadline)
    }

    /**
     * Starts the launcher screen as StartTest does; its bottom bar shows its items once the boot
     * state is Ready, which takes the backend's answers (20 s at most).
     */
    private fun startMain() {
        mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(20_000) { tabItems().size == TAB_ORDER.size }
        assertEquals("the bottom bar shows one item per tab", TAB_ORDER.size, tabItems().size)
        idle(500)
        shadowOf(main).clearNextStartedActivities()
    }

    /** The items of the main screen's bottom bar (the Compose NavigationBarView), left to right. */
    private fun tabItems(): List<SemanticsNode> {
        val bar = main.binding.bottomBar.getChildAt(0) as ViewGroup
        val root = bar.getChildAt(0) as? ViewRootForTest ?: return emptyList()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { SemanticsActions.OnClick in it.config }
            .sortedBy { it.boundsInRoot.left }
    }

    /** Taps the tab's item of the main screen's bottom bar. */
    private fun tapTab(section: MainSection) {
        tabItems()[TAB_ORDER.indexOf(section)].config[SemanticsActions.OnClick].action!!.invoke()
        idle(2_000) { main.viewModel.currentSection.section == section && main.navigator.current?.isResumed == true }
        assertEquals(section, main.viewModel.currentSection.section)
    }

    private fun <F : Fragment> assertShows(fragmentClass: Class<F>): F {
        val shown = main.navigator.current
        assertTrue("${fragmentClass.simpleName} is shown, not $shown", fragmentClass.isInstance(shown))
        assertTrue("${fragmentClass.simpleName} is resumed", shown!!.isResumed)
        assertNotNull("${fragmentClass.simpleName} has its view", shown.view?.parent)
        return fragmentClass.cast(shown)
    }

    /** The Intent the screen started last; it must name [screen]. */
    private fun Activity.started(screen: Class<out Activity>): Intent {
        idle()
        val intent = shadowOf(this).nextStartedActivity
        assertNotNull("${javaClass.simpleName} started ${screen.simpleName}", intent)
        assertEquals(screen.name, intent.component?.className)
        return intent
    }

    /** Opens [screen] with exactly the [intent] the program started, and checks it is on screen. */
    private fun <A : Activity> open(screen: Class<A>, intent: Intent): ActivityController<A> {
        val controller = Robolectric.buildActivity(screen, intent).setup()
        idle(1_000)
        val activity = controller.get()
        assertFalse("${screen.simpleName} stays open", activity.isFinishing)
        assertEquals(Lifecycle.State.RESUMED, (activity as FragmentActivity).lifecycle.currentState)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertTrue("${screen.simpleName} shows its content", content.childCount > 0)
        return controller
    }

    /** Leaves the screen, and the main screen is in front again. */
    private fun close(controller: ActivityController<out Activity>) {
        controller.pause().stop()
        mainController.pause().resume()
        idle()
    }

    /**
     * The main screen's deep link. DeepLinkingControllerImpl holds the delegate that each resume
     * sets only weakly, so the link follows a resume, before a garbage collection can drop it.
     */
    private fun deepLink(route: SCRATCHRoute) {
        mainController.pause().resume()
        main.navigateToDeepLink(route)
    }

    private fun <A : Activity> openAndClose(screen: Class<A>, intent: Intent) = close(open(screen, intent))

    companion object {
        /** The order of the bottom bar's items (NavigationBarView). */
        private val TAB_ORDER = listOf(MainSection.HOME, MainSection.GROCERY, MainSection.LISTS, MainSection.OFFERS, MainSection.FLYER)

        @BeforeClass
        @JvmStatic
        fun startHost() = StartTest.startHost()

        @AfterClass
        @JvmStatic
        fun stopHost() = StartTest.stopHost()
    }
}
