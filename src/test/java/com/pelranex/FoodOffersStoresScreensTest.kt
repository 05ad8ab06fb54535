/*
 * Drives one Robolectric run of the main screen through its bottom-bar tabs, its deep links, the
 * offers tab's navigation, the meal planner home and the store locator, and checks each screen
 * they lead to. startMain builds MainActivity and waits for its bar. Each chain then asks the
 * program to navigate, reads back the Intent main started with startedIntent, and builds that
 * activity from it with open. close pauses and stops that screen and brings main back to the front
 * with a pause and resume. mainController is the state every helper shares, so startMain must run
 * before anything else, and the chains run in the order the test calls them.
 */
package com.pelranex

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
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
import com.pelranex.Screens.TAB_ORDER
import com.pelranex.Screens.idle
import com.pelranex.Screens.onScreen
import com.pelranex.Screens.startedIntent
import com.pelranex.Screens.tabItems
import com.pelranex.Screens.tapTab
import com.pelranex.stores.StoreLocatorActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.pelranex.common.helper.RouteBuilder as CommonRouteBuilder

/**
 * Food, offers, flyer and stores: the main screen's tabs and the screens they lead to open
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

    /**
     * Set only by startMain; the main getter and every helper read it, so touching them before
     * startMain throws for an uninitialized lateinit.
     */
    private lateinit var mainController: ActivityController<MainActivity>
    private val main: MainActivity get() = mainController.get()

    @Test
    fun tabsAndTheScreensTheyLeadToOpenFromTheMainScreen() {
        // Must come first: it creates mainController and waits until the bar is ready, and the
        // later chains assume that main is already resumed.
        startMain()
        bottomBarTabsShowTheirFragments()
        deepLinksOpenFoodJourneyAndRecipes()
        offersTabOpensExploreMoreAndMassOfferDetails()
        mealPlannerHomeOpensOnboardingRecipePantryAndCarousel()
        storeLocatorOpens()
    }

    private fun bottomBarTabsShowTheirFragments() {
        // Each tap is followed at once by assertShows, which reads navigator.current, so each
        // tab's fragment must be current and resumed as soon as tapTab returns.
        tapTab(main, MainSection.GROCERY)
        assertShows(ProductCategoriesFragment::class.java)
        tapTab(main, MainSection.LISTS)
        assertShows(ListOfShoppingListsFragment::class.java)
        tapTab(main, MainSection.OFFERS)
        assertShows(OffersTabFragment::class.java)
        tapTab(main, MainSection.FLYER)
        assertShows(FlyerFragment::class.java)
    }

    private fun offersTabOpensExploreMoreAndMassOfferDetails() {
        tapTab(main, MainSection.OFFERS)
        val tab = assertShows(OffersTabFragment::class.java)
        // Runs the header button's action block directly, as a tap on it would, without going
        // through a view.
        tab.viewModel.header.exploreMoreButton.actionBlock()
        // The screen is built from the Intent the tab started, not from a fresh one, so any extras
        // the tab puts in reach the activity unchanged.
        openAndClose(OffersExploreMoreActivity::class.java, startedIntent(main, OffersExploreMoreActivity::class.java))
        // The tab's navigation method, as OffersHomeViewModelController's mass offer terms action
        // calls it.
        tab.navigateToMassOfferDetails(MassOfferDetailsNavigationData(termsAndConditions = "Terms"))
        openAndClose(MassOfferDetailsActivity::class.java, startedIntent(main, MassOfferDetailsActivity::class.java))
    }

    private fun deepLinksOpenFoodJourneyAndRecipes() {
        // GenericDeepLinkHandler's routes, as DeepLinkingControllerImpl.handleURI hands on the app
        // scheme's links (home banners, notifications).
        deepLink(SCRATCHRoute(Routes.TADA))
        // deepLink has just resumed main, so the link is handled while the delegate it sets is
        // still held.
        openAndClose(FoodJourneyActivity::class.java, startedIntent(main, FoodJourneyActivity::class.java))

        deepLink(SCRATCHRoute(Routes.RECIPE_LIST))
        val recipes = open(RecipeListActivity::class.java, startedIntent(main, RecipeListActivity::class.java))
        // single() fails the test if the activity holds no RecipeListFragment, or more than one.
        val list = recipes.get().supportFragmentManager.fragments.filterIsInstance<RecipeListFragment>().single()
        // A tap on the first recipe cell (its action goes on only when the host is online).
        val grid = list.requireView().findViewById<RecyclerView>(R.id.rv_recipe_list)
        // Waits up to 20 s for the grid to lay out a first cell, because its recipes arrive from
        // the backend.
        idle(20_000) { grid.childCount > 0 }
        grid.getChildAt(0).performClick()
        // The detail Intent is read from the recipe list activity rather than main, since the cell
        // tap started it from there.
        val detail = open(RecipeDetailActivity::class.java, startedIntent(recipes.get(), RecipeDetailActivity::class.java))
        // Its ingredients are drawn with Select all and Add to list, which sends the chosen ones.
        val ingredients = detail.get().findViewById<RecyclerView>(R.id.recipe_ingredient_container)
        idle(20_000) { ingredients.childCount > 0 }
        (ingredients.parent as ViewGroup).getChildAt(1).performClick()
        detail.get().findViewById<View>(R.id.recipe_detail_add_button).performClick()
        // A lambda, so each check searches the decor view again; the snackbar only appears after
        // the add has been handled.
        val added = { detail.get().window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_text) }
        idle(10_000) { added() != null }
        assertNotNull("the chosen ingredients are added to the list", added())
        // Screens close innermost first: the detail, then the list, and each close resumes main
        // again.
        close(detail)
        close(recipes)
    }

    private fun storeLocatorOpens() {
        deepLink(RouteBuilder.storeLocator())
        openAndClose(StoreLocatorActivity::class.java, startedIntent(main, StoreLocatorActivity::class.java))
    }

    private fun mealPlannerHomeOpensOnboardingRecipePantryAndCarousel() {
        // The old Tada home, pushed as the debug drawer's MealPlannerHomeFragment action does.
        main.pushFragment(MealPlannerHomeFragment.newInstance())
        // Gives the fragment transaction time to commit before assertShows reads
        // navigator.current.
        idle(1_000)
        val home = assertShows(MealPlannerHomeFragment::class.java)
        // Its controller's routes: the first recipe list goes through the onboarding.
        home.viewModelController.update(CommonRouteBuilder.mealPlannerRecipeList(MealPlannerPeriod.CURRENT))
        openAndClose(MealPlannerOnboardingActivity::class.java, startedIntent(main, MealPlannerOnboardingActivity::class.java))
        // The arguments "1001" and "" are passed as they are; only the opening of the detail
        // screen is checked.
        home.viewModelController.update(CommonRouteBuilder.recipeDetails("1001", "", RecipeTapSource.MealPlanner))
        openAndClose(RecipeDetailActivity::class.java, startedIntent(main, RecipeDetailActivity::class.java))
        // After the onboarding, the recipe list itself: its transfer buttons open the pantry items,
        // its recipes the carousel.
        home.viewModelController.update(CommonRouteBuilder.mealPlannerRecipeList(MealPlannerPeriod.CURRENT))
        // The same route now shows the recipe list inside main instead of starting an activity, so
        // the fragment needs time to commit before it is read.
        idle(1_000)
        val recipeList = assertShows(MealPlannerRecipeListFragment::class.java)
        // The routes go straight to the fragment's navigation methods, the same calls its transfer
        // button and recipe taps make.
        recipeList.navigateToCommonPantryItems(SCRATCHRoute("pantry_items?period=CURRENT&transferDestination=CART"))
        openAndClose(MealPlannerPantryItemsActivity::class.java, startedIntent(main, MealPlannerPantryItemsActivity::class.java))
        recipeList.navigateToCarousel(SCRATCHRoute("lists/meal_planner/carousel?period=CURRENT"))
        openAndClose(MealPlannerCarouselActivity::class.java, startedIntent(main, MealPlannerCarouselActivity::class.java))
    }

    // --- helpers: the program's start, its bottom bar, started screens ---

    /**
     * Starts the launcher screen as StartTest does; its bottom bar shows its items once the boot
     * state is Ready, which takes the backend's answers (20 s at most).
     */
    private fun startMain() {
        // setup() takes the activity through create, start and resume, so the bar can fill while
        // idle runs.
        mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The bar counts as ready once it shows as many items as TAB_ORDER has tabs.
        idle(20_000) { tabItems(main).size == TAB_ORDER.size }
        assertEquals("the bottom bar shows one item per tab", TAB_ORDER.size, tabItems(main).size)
        idle(500)
        // Empties Robolectric's queue of started activities, so that afterwards it holds only the
        // activities the chains start.
        shadowOf(main).clearNextStartedActivities()
    }

    private fun <F : Fragment> assertShows(fragmentClass: Class<F>): F {
        // navigator.current can be null; the isInstance check fails first in that case, so the !!
        // below is only reached on a fragment.
        val shown = main.navigator.current
        assertTrue("${fragmentClass.simpleName} is shown, not $shown", fragmentClass.isInstance(shown))
        assertTrue("${fragmentClass.simpleName} is resumed", shown!!.isResumed)
        // A non-null parent means the fragment's view is attached to the hierarchy, not merely
        // created.
        assertNotNull("${fragmentClass.simpleName} has its view", shown.view?.parent)
        return fragmentClass.cast(shown)
    }

    /** Opens [screen] with exactly the [intent] the program started, and checks it is on screen. */
    private fun <A : Activity> open(screen: Class<A>, intent: Intent): ActivityController<A> {
        val controller = Robolectric.buildActivity(screen, intent).setup()
        // A second of looper time lets the screen load before onScreen checks it.
        idle(1_000)
        onScreen(controller.get())
        return controller
    }

    /** Leaves the screen, and the main screen is in front again. */
    private fun close(controller: ActivityController<out Activity>) {
        // The opened screen is only paused and stopped, never destroyed, and its controller is
        // then dropped.
        controller.pause().stop()
        // Pausing and then resuming main brings it back to resumed, the state in which the next
        // chain's navigation starts.
        mainController.pause().resume()
        idle()
    }

    /**
     * The main screen's deep link. DeepLinkingControllerImpl holds the delegate that each resume
     * sets only weakly, so the link follows a resume, before a garbage collection can drop it.
     */
    private fun deepLink(route: SCRATCHRoute) {
        // The resume is what sets the delegate again, right before the link needs it.
        mainController.pause().resume()
        main.navigateToDeepLink(route)
    }

    /**
     * Used when the opened screen is only checked to appear; open and close are called separately
     * when the screen must be acted on in between.
     */
    private fun <A : Activity> openAndClose(screen: Class<A>, intent: Intent) = close(open(screen, intent))

    /**
     * The host is started once before the single test and stopped once after it, so the whole
     * class shares one start.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startHost() = StartTest.startHost()

        @AfterClass
        @JvmStatic
        fun stopHost() = StartTest.stopHost()
    }
}
