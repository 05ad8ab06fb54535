/*
 * One long test walks the signed-in app from the main screen through the food journey, two ricardo
 * deep links and the meal planner, with every step on the shared mainController. Robolectric
 * records started activities instead of launching them. Each new screen is therefore built from
 * the intent that main or another screen started, and results are handed back with receiveResult.
 * View models behind lazy delegates and navigation listeners are reached by reflection. Checks
 * read drawn views, both TextViews and Compose semantics, across every window the activity owns.
 * Frames are paused and the network is set online before MainActivity is built, and each later
 * step relies on the sign-in, menu and lists left by the earlier ones.
 */
package com.pelranex

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.dralanor.pilot.navigation.DefaultPilotNavigationManager
import com.dralanor.pilot.navigation.compose.PilotNavControllerNavigationListener
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.trikot.kword.KWord
import com.pelranex.Screens.cell
import com.pelranex.Screens.fragment
import com.pelranex.Screens.opened
import com.pelranex.Screens.startedIntent
import com.pelranex.Screens.tap
import com.pelranex.Screens.waitFor
import com.pelranex.common.dialog.StandardViewModelFragmentDialog
import com.pelranex.common.localization.KWordTranslation as CommonKWordTranslation
import com.pelranex.common.main.MainSection
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomePeriodCellContent
import com.pelranex.foodjourney.FJFragment
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.viewmodels.PreferenceContentItem
import com.pelranex.foodjourney.common.viewmodels.PreferenceViewModel
import com.pelranex.foodjourney.common.viewmodels.RecipeListItemContent
import com.pelranex.foodjourney.common.viewmodels.TransferToListContentItem.IngredientsSection
import com.pelranex.foodjourney.common.viewmodels.TransferToListViewModel
import com.pelranex.foodjourney.common.viewmodels.components.LoadableContent
import com.pelranex.foodjourney.common.viewmodels.main.FJMainViewModel
import com.pelranex.foodjourney.common.viewmodels.myrecipes.MyRecipesViewModel
import com.pelranex.foodjourney.common.viewmodels.recipedetails.RecipeDetailsViewModel
import com.pelranex.foodjourney.common.viewmodels.root.FJRootViewModel
import com.pelranex.home.HomeFragment
import com.pelranex.main.MainActivity
import com.pelranex.mealplanner.MealPlannerCarouselActivity
import com.pelranex.mealplanner.filters.MealPlannerCarouselPreferencesDialogFragment
import com.pelranex.mealplanner.home.MealPlannerHomeFragment
import com.pelranex.mealplanner.onboarding.MealPlannerOnboardingActivity
import com.pelranex.mealplanner.onboarding.MealPlannerOnboardingSlidesFragment
import com.pelranex.mealplanner.onboarding.TadaPresentationFragment
import com.pelranex.mealplanner.recipelist.MealPlannerRecipeListFragment
import com.pelranex.mealplanner.recipelist.MealPlannerSectionPickerDialogFragment
import com.pelranex.more.MoreActivity
import com.pelranex.more.MoreFragment
import com.pelranex.recipe.RecipeDetailActivity
import com.pelranex.shoppinglist.ShoppingListDetailFragment
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel
import com.pelranex.viewmodel.mealplanner.onboarding.MealPlannerOnboardingSlideViewModel
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * From the start, signed in: the food journey ("tada" deep link) from its onboarding and
 * preferences to the week's recipes, the menu and favourites, My recipes and two ingredients sent
 * to the shopping list that the LISTS tab opens; then a Ricardo cart sent to a list by its deep link,
 * and an unknown cart's error; then the meal planner's carousel from its recipe list's Add;
 * then its presentation's words and Skip, the carousel's drag, filter and See the recipe,
 * the plan's rows and the section picker's Last week, through drawn views.
 */
@RunWith(StartTest.HostRunner::class)
class FoodJourneyScreensTest {

    /**
     * The controller is kept, and not only the activity, so deepLink() and the result steps can
     * pause and resume main. The main getter reads it on every use.
     */
    private lateinit var mainController: ActivityController<MainActivity>
    private val main: MainActivity get() = mainController.get()

    @Test
    fun recipesOfTheFoodJourneyAndARicardoCartGoToTheShoppingList() {
        // Frames advance only with the clock, so idling does not stay busy with endless frames.
        ShadowChoreographer.setPaused(true)
        // Set before MainActivity is built, so main starts on a network with internet.
        online()
        mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Until the standard dialogs draw, one that opens over the main screen is closed.
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is StandardViewModelFragmentDialog) f.dismissAllowingStateLoss()
            }
        }, true)
        // The splash must be gone and HomeFragment current, because signIn() casts
        // navigator.current to HomeFragment.
        waitFor { !main.keepSplashScreenVisible && main.navigator.current is HomeFragment }
        signIn()
        // Until the translations are in, the date format the food journey formats weeks with.
        if (KWord[KWordTranslation.FJ_DATE_FORMAT] == KWordTranslation.FJ_DATE_FORMAT.translationKey) {
            KWord.changeLocaleStrings(mapOf("fj_date_format" to "MMM d"))
        }

        deepLink("tada")
        // The tada link makes main start FoodJourneyActivity. It is built from that recorded
        // intent, and its controller is kept so it can be paused and stopped later.
        val journey = Robolectric.buildActivity(FoodJourneyActivity::class.java, startedIntent(main, FoodJourneyActivity::class.java)).setup()
        val fj = journey.get()
        // FJFragment's viewModel is a lazy delegate stored in the field viewModel$delegate.
        // Reading the Lazy's value gives the FJRootViewModel without going through the property.
        val root = (FJFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(fragment(fj, FJFragment::class.java)) as Lazy<*>).value as FJRootViewModel
        val journeyMain: FJMainViewModel = root.mainViewModel
        // The onboarding card's call to action is used while the journey reports not logged in.
        waitFor { journeyMain.isLoggedIn.value == false }
        journeyMain.onboardingViewModel.onboardingCard.value.cta.action()

        // shown() waits until the top destination's back stack entry holds a PreferenceViewModel
        // and returns it.
        val preferences = shown(journeyMain, PreferenceViewModel::class.java)
        // Flattens every selection section's items, so Vegetarian is found whichever section holds
        // it.
        fun diets() = preferences.preference.value.items.filterIsInstance<PreferenceContentItem.PreferenceSelectionSection>().flatMap { it.itemContentList }
        waitFor { diets().any { it.content.value.name == "Vegetarian" } }
        val diet = diets().first { it.content.value.name == "Vegetarian" }
        waitFor { shows(fj, diet.content.value.name) }
        assertTrue("the preferences screen draws", shows(fj, diet.content.value.name))
        // Selecting Vegetarian and confirming completes the preferences. The journey then reports
        // logged in and shows the recipe list.
        diet.action()
        preferences.preference.value.confirmButton.action()
        waitFor { journeyMain.isLoggedIn.value == true }

        val list = journeyMain.recipeListViewModel
        // Waits past the loading state until the list holds Data, the only case whose recipes can
        // be read.
        waitFor { list.recipeContent.value.recipeList is RecipeListItemContent.Data }
        val recipes = (list.recipeContent.value.recipeList as RecipeListItemContent.Data).content
        assertEquals("Spaghetti with Tomato Sauce", recipes.first().name)
        waitFor { shows(fj, recipes.first().name) }
        assertTrue("the recipe list draws", shows(fj, recipes.first().name))
        // The full list's floating button adds to the menu; My recipes' menu tab adds to favourites.
        recipes.first().floatingButtons.single().action()
        // The widget's calendar count reads 1 once the first recipe is in the menu.
        waitFor { list.myRecipesWidget.value.calendarValue == "1" }
        list.myRecipesWidget.value.action()
        val myRecipes = shown(journeyMain, MyRecipesViewModel::class.java)
        fun tabRecipes() = (myRecipes.myRecipesContent.value.recipes as? RecipeListItemContent.Data)?.content.orEmpty()
        waitFor { tabRecipes().any { it.name == recipes.first().name } }
        // The last floating button of the first recipe in My recipes is tapped.
        tabRecipes().first().floatingButtons.last().action()
        // Every segmented tab must be selected, count 1 and show the recipe, so the recipe is
        // expected in both the menu and favourites.
        for (tab in myRecipes.segmentedControl.tabs) {
            tab.action()
            waitFor { tab.content.value.isSelected && tab.content.value.number == "1" && tabRecipes().any { it.name == recipes.first().name } && shows(fj, recipes.first().name) }
            assertTrue("My recipes' ${tab.content.value.title} tab shows the recipe", tab.content.value.number == "1" && shows(fj, recipes.first().name))
        }
        // Back returns to the recipe list, where the first recipe's action opens its details.
        myRecipes.backButton.action()

        recipes.first().action()
        val details = shown(journeyMain, RecipeDetailsViewModel::class.java)
        waitFor { details.content.value.otherButtons.any { it.identifier == "button-transfer-to-list" } }
        // The transfer button is found by its identifier among the details' other buttons.
        details.content.value.otherButtons.first { it.identifier == "button-transfer-to-list" }.button.action()
        val transfer = shown(journeyMain, TransferToListViewModel::class.java)
        waitFor { transfer.content.value.items.any { it is IngredientsSection.SelectableProducts } }
        fun products() = transfer.content.value.items.filterIsInstance<IngredientsSection.SelectableProducts>().flatMap { it.list }
        // Taps the first two selectable products, idling after each so the second tap sees the
        // updated content, and keeps their names. Fewer than two products throws.
        val two = (0..1).map { products()[it].apply { action(); Screens.idle() }.content.value.name }
        // The confirm label is read from LoadableContent.Text and then tapped as drawn. The cast
        // throws while the button shows anything other than text.
        tapDrawn(fj, (transfer.confirmButton.content.value as LoadableContent.Text).text)
        waitFor { fj.isFinishing }
        // Hands main the journey's result as if FoodJourneyActivity had returned, using the intent
        // main started for a result. Pausing the journey and cycling main then lets main act on
        // it.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(fj).resultIntent)
        journey.pause().stop()
        mainController.pause().resume()
        assertListShows(two)

        // Ricardo's recipe-to-list link, from the LISTS tab's lists (a deep link to the tab reaches
        // its visible fragment only, MainActivity.selectTab; an open list does not take it).
        main.onBackPressedDispatcher.onBackPressed()
        // NOCART is a cart id the backend does not know, so the link ends in the app's transfer
        // error.
        deepLink("ricardo?list=NOCART")
        // The error text is read through KWord, so the check compares against the same translation
        // the app shows.
        val error = KWord[CommonKWordTranslation.RICARDO_TRANSFER_ERROR]
        // A device lays out the toast's container when its content grows; the host is asked to.
        Screens.waitForToast { main.findViewById<View>(R.id.toast_container)!!.requestLayout(); shows(main, error) }
        assertTrue("an unknown Ricardo cart shows the app's error", shows(main, error))
        // A known cart id. Its four ingredients must reach an open list in the LISTS tab.
        deepLink("ricardo?list=01HZRICARDOCART0001")
        assertListShows(listOf("poitrines de poulet", "riz basmati", "brocoli", "Sel et poivre"))

        // The meal planner (the debug drawer's opener), its onboarding answered, then the
        // recipe list's Add opens the carousel for the week shown, where a second recipe is planned.
        deepLink("home")
        Screens.debugButton(main, "MealPlannerHomeFragment").performClick()
        fun home() = (main.navigator.current as? MealPlannerHomeFragment)?.viewModelController?.viewModel
        waitFor { home()?.cells?.elements?.isNotEmpty() == true }
        // The first period cell starts MealPlannerOnboardingActivity from main, which is built
        // from that intent.
        home()!!.cells.elements.filterIsInstance<MealPlannerHomePeriodCellContent>().first().action()
        val onboardingIntent = startedIntent(main, MealPlannerOnboardingActivity::class.java)
        val onboarding = Robolectric.buildActivity(MealPlannerOnboardingActivity::class.java, onboardingIntent).setup().get()
        waitFor { shows(onboarding, "Introducing the meal planner") }
        assertTrue("the presentation shows its words", shows(onboarding, "Introducing the meal planner"))
        // The Skip label comes from the presentation's view model and is then tapped as drawn
        // text.
        tapText(onboarding.window.decorView, fragment(onboarding, TadaPresentationFragment::class.java).viewModel.skipButton.title!!)
        // Takes the last slides fragment added, or an empty list while none has cells.
        fun slides() = onboarding.supportFragmentManager.fragments.filterIsInstance<MealPlannerOnboardingSlidesFragment>().lastOrNull()?.viewModel?.grid?.cells.orEmpty()
        waitFor { slides().isNotEmpty() }
        (slides().last() as MealPlannerOnboardingSlideViewModel).noButton.tap!!.perform()
        waitFor { onboarding.isFinishing }
        // The onboarding's result code and intent go back to main, which then shows the meal
        // planner's recipe list.
        shadowOf(main).receiveResult(onboardingIntent, shadowOf(onboarding).resultCode, shadowOf(onboarding).resultIntent)
        waitFor { main.navigator.current is MealPlannerRecipeListFragment }
        (main.navigator.current as MealPlannerRecipeListFragment).viewModel.addButton.tap!!.perform()
        val carousel = Robolectric.buildActivity(MealPlannerCarouselActivity::class.java, startedIntent(main, MealPlannerCarouselActivity::class.java)).setup().get()
        fun planned() = carousel.viewModel.counter().count.text
        val roast = "Roast Chicken and Vegetables"
        // The counter already reads 1 from the recipe planned before. Planning the roast must
        // raise it to 2.
        waitFor { carousel.viewModel.grid.cells.any { (it as? MealPlannerCarouselRecipeViewModel)?.title?.text == roast } && planned() == "1" }
        carousel.viewModel.grid.cells.filterIsInstance<MealPlannerCarouselRecipeViewModel>().first { it.title.text == roast }.mealPlannerActionButton.tap!!.perform()
        waitFor { planned() == "2" }
        assertEquals("the carousel counts the recipe planned", "2", planned())

        // A finger's drag moves the carousel to its second recipe, its header opens the
        // filter with the current preferences, a swipe up on See the recipe opens its details.
        fun current() = carousel.findViewById<TextView>(R.id.recipe_title_container)!!.text.toString()
        val spotlight = carousel.findViewById<ViewGroup>(R.id.spotlight_container)!!
        // Up to two first-use tips are closed, each by clicking the first clickable view under the
        // spotlight, with a one-second idle between them. When none is clickable, nothing is
        // clicked.
        repeat(2) { views(spotlight).firstOrNull { it.hasOnClickListeners() }?.performClick(); Screens.idle(1000) } // its first-use tips, a tap each
        // Dragging 220 px to the left from the carousel's middle moves it on by one recipe.
        drag(carousel.findViewById<View>(R.id.carousel)!!, -220f, 0f)
        waitFor { current() == roast }
        assertEquals("the drag shows the second recipe", roast, current())
        tapText(carousel.findViewById<View>(R.id.preferences_container)!!, "Preferences")
        val filter = fragment(carousel, MealPlannerCarouselPreferencesDialogFragment::class.java).dialog!!
        // The filter opens with the checked option labelled 30 minutes or less, which is the
        // current preparation time.
        assertTrue("the filter opens with the current preparation time", views(filter.window!!.decorView).any { it is CompoundButton && it.isChecked && it.text == "30 minutes or less" })
        filter.cancel()
        // An upward drag of 300 px starting on the See the recipe text makes the carousel start
        // RecipeDetailActivity.
        drag(views(carousel.window.decorView).first { it is TextView && it.text == "See the recipe" }, 0f, -300f)
        val recipe = Robolectric.buildActivity(RecipeDetailActivity::class.java, startedIntent(carousel, RecipeDetailActivity::class.java)).setup().get()
        waitFor { shows(recipe, "Steps") }
        assertTrue("See the recipe opens its details", shows(recipe, roast))
        recipe.finish()

        // The filter's Vegetarian only is kept: reopened, it is as applied and the carousel's recipes follow it (then it is off again).
        fun dialog() = fragment(carousel, MealPlannerCarouselPreferencesDialogFragment::class.java).dialog!!
        fun carouselTitles() = carousel.viewModel.grid.cells.filterIsInstance<MealPlannerCarouselRecipeViewModel>().map { it.title.text }
        // The first pass switches Vegetarian only on, and the second switches it back off. Each
        // pass applies the filter, then reopens it to read the switch.
        for (on in listOf(true, false)) {
            tapText(carousel.findViewById<View>(R.id.preferences_container)!!, "Preferences")
            dialog().findViewById<CompoundButton>(R.id.diet_switch)!!.performClick()
            tapText(dialog().window!!.decorView, "Apply")
            // With the filter on, the roast must be absent from the carousel; with it off, the
            // roast must be back. In both cases the carousel must not be empty.
            waitFor { carouselTitles().isNotEmpty() && (roast in carouselTitles()) != on }
            tapText(carousel.findViewById<View>(R.id.preferences_container)!!, "Preferences")
            assertEquals("the filter reopens with Vegetarian only as applied", on, dialog().findViewById<CompoundButton>(R.id.diet_switch)!!.isChecked)
            assertTrue("the carousel's recipes follow it", carouselTitles().isNotEmpty() && (roast in carouselTitles()) != on)
            // Cancel closes the reopened filter without applying it again.
            dialog().cancel()
        }

        // The plan's rows (no swipe label at rest), a row's details, the header's Last week.
        carousel.findViewById<View>(R.id.close_button)!!.performClick()
        val plan = main.navigator.current as MealPlannerRecipeListFragment
        val rows = plan.requireView().findViewById<View>(R.id.rv_recipe_list)!!
        // The carousel's view model still holds its cells after closing, so its titles tell which
        // rows in the plan are recipes.
        val titles = carousel.viewModel.grid.cells.filterIsInstance<MealPlannerCarouselRecipeViewModel>().map { it.title.text }
        // Returns the first shown text view in the plan's rows whose text is a carousel title, or
        // null until the rows draw.
        fun firstRow() = views(rows).firstOrNull { it is TextView && it.isShown && it.text.toString() in titles }?.let { (it as TextView).text.toString() }
        waitFor { firstRow() != null }
        assertFalse("no swipe label at rest", plan.requireView().findViewById<View>(R.id.background_swipe_actions)!!.isShown)
        val first = firstRow()!!
        tapText(rows, first)
        val row = Robolectric.buildActivity(RecipeDetailActivity::class.java, startedIntent(main, RecipeDetailActivity::class.java)).setup().get()
        waitFor { shows(row, "Steps") }
        assertTrue("a row opens its recipe's details", shows(row, first))
        row.finish()
        tapText(plan.requireView().findViewById<View>(R.id.preferences_container)!!, "This week")
        // The section picker opens in the plan's child fragment manager, and its Last week choice
        // switches the plan shown.
        tapText(plan.childFragmentManager.fragments.filterIsInstance<MealPlannerSectionPickerDialogFragment>().single().dialog!!.window!!.decorView, "Last week")
        waitFor { shows(main, "Recipes made with last week's flyer.") }
        assertTrue("the picker's Last week shows that week's plan", shows(main, "Recipes made with last week's flyer."))
    }

    /**
     * Returns root followed by all its descendants in depth-first child order.
     */
    private fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** A finger's tap on the drawn [text] under [root]: the nearest view that takes clicks gets it. */
    private fun tapText(root: View, text: String) {
        // first throws when no shown text view has exactly this text. The loop then climbs the
        // parent chain to the nearest view with a click listener, and !! throws if there is none.
        var view: View? = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        Screens.idle(1500)
    }

    /** A finger's drag from the middle of [from] by ([dx], [dy]) px, through its window as a device routes it. */
    private fun drag(from: View, dx: Float, dy: Float) {
        // The drag starts at the view's centre in window coordinates. For a 600x300 view placed at
        // (100, 400), it starts at (400, 550), and with dx of -220 it ends at (180, 550).
        val at = IntArray(2).also { from.getLocationInWindow(it) }
        val x = at[0] + from.width / 2f
        val y = at[1] + from.height / 2f
        val t = SystemClock.uptimeMillis()
        // Nine events 16 ms apart: DOWN at step 0, MOVE at steps 1 to 7, UP at step 8. Each moves
        // k/8 of the way, and each goes to the root view so parents can intercept the gesture,
        // then is recycled.
        for (k in 0..8) {
            val action = if (k == 0) MotionEvent.ACTION_DOWN else if (k == 8) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            MotionEvent.obtain(t, t + k * 16L, action, x + dx * k / 8, y + dy * k / 8, 0).also { from.rootView.dispatchTouchEvent(it) }.recycle()
        }
        Screens.idle(1500)
    }

    /**
     * Signs in through the home top bar's More button and LOGIN_OR_REGISTER. Waiting for
     * PROFILE_UPDATE waits for the signed-in list.
     */
    private fun signIn() {
        (main.navigator.current as HomeFragment).viewModel.topBarViewModel.moreButton!!.actionBlock()
        val more = opened(main, MoreActivity::class.java, MoreFragment::class.java)
        tap(fragment(more, MoreFragment::class.java), "LOGIN_OR_REGISTER")
        waitFor { cell(fragment(more, MoreFragment::class.java), "PROFILE_UPDATE") != null }
        Screens.idle(1500)
    }

    /** Until the host is online as a device is: its network as a device's Wi-Fi with internet. */
    private fun online() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // The internet capability and the Wi-Fi transport are both added to the active network's
        // capabilities.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun deepLink(route: String) {
        // A pause and resume cycle runs main's lifecycle callbacks before the route is handed to
        // navigateToDeepLink.
        mainController.pause().resume()
        main.navigateToDeepLink(SCRATCHRoute(route))
    }

    /**
     * The LISTS tab opens a list, which holds these items as the backend the tab reads has them (until
     * the list detail's rows draw).
     */
    private fun assertListShows(items: List<String>) {
        // A list detail must be current and every item must appear in the backend's reply, which
        // is a raw substring check on the response body.
        waitFor { main.navigator.current is ShoppingListDetailFragment && items.all { lists().contains(it) } }
        assertEquals(MainSection.LISTS, main.viewModel.currentSection.section)
        assertTrue("a list is open", main.navigator.current is ShoppingListDetailFragment)
        // Each item is asserted separately, so a failure names the missing one.
        items.forEach { assertTrue("the list holds $it", lists().contains(it)) }
    }

    /** The signed-in customer's lists as the backend answers the LISTS tab. */
    private fun lists(): String {
        // The UID is taken from the account JSON in shared preferences, and the backend is asked
        // as that user through the X-Auth header.
        val account = main.getSharedPreferences("gigya_stand_in", 0).getString("account", null).orEmpty()
        // POSTs the culture name to the host's carts endpoint and returns the whole response body
        // as text.
        val connection = URL("http://127.0.0.1:8080/store/overture/carts/ThriftyFoods/all").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("X-Auth", "user-" + Regex("\"UID\":\"([^\"]+)\"").find(account)?.groupValues?.get(1))
        connection.setRequestProperty("Content-Type", "application/json")
        connection.doOutput = true
        connection.outputStream.write("{\"cultureName\":\"en-CA\"}".toByteArray())
        return connection.inputStream.bufferedReader().readText()
    }

    /** The view model of the food journey's destination on top, once it is there. */
    private fun <T : ViewModel> shown(journey: FJMainViewModel, cls: Class<T>): T {
        // Reaches the journey's NavController by reflection: first the navigation manager's
        // private listener, then the listener's navController field.
        val listener = DefaultPilotNavigationManager::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(journey.navigationManager)
        val navController = PilotNavControllerNavigationListener::class.java.getDeclaredField("navController").apply { isAccessible = true }.get(listener) as NavController
        // Searches the current back stack entry's ViewModelStore for the first view model of the
        // requested class. It stays null until the destination is on top.
        fun found() = navController.currentBackStackEntry?.viewModelStore?.let { s -> s.keys().map { s[it] }.filterIsInstance(cls).firstOrNull() }
        waitFor { found() != null }
        return found()!!
    }

    /** A text drawn in the activity's windows (a text view or Compose semantics), its dialogs included. */
    private fun shows(activity: Activity, text: String): Boolean {
        val drawn = drawnViews(activity)
        // Matches a case-insensitive substring in a shown TextView, or in the unmerged semantics
        // text of any Compose root in the activity's windows.
        return drawn.any { it is TextView && it.isShown && it.text.contains(text, ignoreCase = true) } ||
            drawn.filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
                .any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text, ignoreCase = true) } == true }
    }

    /** The views of the activity's windows, its dialogs included. */
    private fun drawnViews(activity: Activity): List<View> {
        // WindowManagerGlobal's singleton keeps mViews, the root views of every window in the
        // process. A copy is taken before it is walked.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // A view belongs to the activity when its context is the activity or wraps it through a
        // chain of ContextWrapper base contexts, as dialog contexts do.
        fun of(c: android.content.Context?): Boolean = c === activity || (c is android.content.ContextWrapper && of(c.baseContext))
        // Only attached window roots are walked, so closed dialogs are left out.
        return views.filter { it.isAttachedToWindow }.flatMap { all(it) }.filter { of(it.context) }
    }

    /** Taps, as a finger does, the activity's drawn enabled button showing [text]. */
    private fun tapDrawn(activity: Activity, text: String) {
        // Picks the last clickable, not disabled, merged node whose text equals the label exactly,
        // searching in window order and then semantics order.
        fun button() = drawnViews(activity).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .lastOrNull { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        waitFor { button() != null }
        assertNotNull("'$text' is drawn and enabled", button())
        // Invoking the node's OnClick action is what a finger's tap on it does.
        button()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startHost() = StartTest.startHost()

        @AfterClass
        @JvmStatic
        fun stopHost() = StartTest.stopHost()
    }
}
