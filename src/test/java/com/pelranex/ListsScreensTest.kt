/*
 * Drives one guest session through MainActivity under Robolectric. It reads screen content from
 * the view models and reaches what is drawn through Compose semantics nodes. Lists are created
 * from the LISTS header, and the Weekly list's detail gets a keyword and a product found by
 * search. Its checks, quantity change and removal are then compared against totals taken from the
 * detail use case's stream. Back on the tab, the Party list is renamed and deleted through swipe
 * buttons found by their row position, and the same activity is handed to the sign-in and toast
 * checks, so each step starts from the state the steps before it left.
 */
package com.pelranex

import android.os.SystemClock
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelranex.home.HomeFragment
import com.pelranex.more.MoreActivity
import com.pelranex.more.MoreFragment
import com.pelranex.recipe.RecipeDetailActivity
import com.pelranex.recipe.RecipeListActivity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.pelranex.Screens.tapTab
import com.pelranex.Screens.waitFor
import com.pelranex.common.dialog.StandardViewModelFragmentDialog
import com.pelranex.common.lists.lists.ListOfShoppingListContent
import com.pelranex.common.lists.lists.ListOfShoppingListViewModelImpl
import com.pelranex.common.lists.viewmodel.detail.ShoppingListContent
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailViewModelImpl
import com.pelranex.common.main.MainSection
import com.pelranex.common.products.viewmodels.ProductButtonsContent
import com.pelranex.common.products.viewmodels.ProductListContent
import com.pelranex.main.MainActivity
import com.pelranex.product.ProductListFragment
import com.pelranex.scan.ScanActivity
import com.pelranex.shoppinglist.ShoppingListDetailFragment
import com.pelranex.shoppinglist.list.ListOfShoppingListsFragment
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe
import com.pelranex.common.lists.usecase.ShoppingListDetailUseCase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowChoreographer

/**
 * The shopping lists job from the program's start (a guest): lists are created from the
 * LISTS tab, one is filled and changed on its detail screen, and the tab's drawn rows open it and,
 * with their swipe buttons, rename and delete.
 */
@RunWith(StartTest.HostRunner::class)
class ListsScreensTest {

    @Test
    fun aListIsCreatedFilledChangedRenamedAndDeleted() {
        // Pausing the Choreographer keeps frames from running by themselves, so layout happens
        // only in the pass that Screens.idle runs after each looper step.
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // tapTab indexes the items that tabItems returns, so it needs the splash to be released
        // and the bottom bar to be composed first.
        waitFor { !main.keepSplashScreenVisible && Screens.tabItems(main).isNotEmpty() }
        tapTab(main, MainSection.LISTS)
        // The cast to the Impl gives access to its content, which the row and header helpers below
        // read again on every call.
        val lists = (main.navigator.current as ListOfShoppingListsFragment).viewModel as ListOfShoppingListViewModelImpl
        fun rows() = lists.content.elements.filterIsInstance<ListOfShoppingListContent.ShoppingList>()
        fun names() = rows().map { it.viewModel.name.text }
        // A lambda rather than a value, because content.elements is replaced as the stream emits;
        // a header captured once would keep a stale button.
        val header = { lists.content.elements.filterIsInstance<ListOfShoppingListContent.Header>().first { it.identifier == "header-shopping-lists" } }
        // Tapping before the header button is enabled could do nothing, and then the first wait
        // for the create row would run until it timed out.
        waitFor { header().button?.isEnabled == true }
        // The empty name comes first so the check below shows that returning a blank field creates
        // no list. Each pass waits for the create row to appear and then to close, so the next tap
        // starts from a closed form.
        for (name in listOf("", "Weekly", "Party")) {
            header().button!!.actionBlock()
            waitFor { lists.content.elements.any { it is ListOfShoppingListContent.CreateShoppingList } }
            val field = lists.content.elements.filterIsInstance<ListOfShoppingListContent.CreateShoppingList>().first().viewModel.textField
            field.onValueChange(name)
            field.onReturnKeyTap()
            waitFor { lists.content.elements.none { it is ListOfShoppingListContent.CreateShoppingList } }
        }
        // Rows keep the order they were created in, so Weekly is first and Party is second.
        assertEquals("an empty name creates no list", listOf("Weekly", "Party"), names())
        // The tab's drawn rows: a list's card (its name) and, level with it, its swipe buttons.
        fun nodes(merged: Boolean = true) = Screens.roots(main.navigator.current!!.requireView()).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }
        // All Text values of a node, or an empty list when it has none; a merged node can carry
        // several of them.
        fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()
        // The card is the first clickable merged node whose texts include the name. A button is a
        // clickable node with that label whose top edge equals the card's, so a label repeated on
        // every row resolves to the button on this row only.
        fun drawn(name: String, button: String? = null): SemanticsNode? {
            val nodes = nodes().filter { SemanticsActions.OnClick in it.config }
            val card = nodes.firstOrNull { name in texts(it) } ?: return null
            return if (button == null) card else nodes.firstOrNull { button in texts(it) && it.boundsInRoot.top == card.boundsInRoot.top }
        }
        // Waits until the node is drawn, then calls its OnClick action directly rather than
        // sending a touch.
        fun tap(name: String, button: String? = null) {
            waitFor { drawn(name, button) != null }
            drawn(name, button)!!.config[SemanticsActions.OnClick].action!!.invoke()
        }

        // Weekly, the first row created.
        val weekly = rows().first()
        // The header's count and total, as the detail's stream gives them to it.
        var totals: Pair<Int, Double?>? = null
        // The use case takes the list's id, which is the row identifier without its
        // "shopping-list-" prefix. Each emitted state updates totals, and the subscription stays
        // active for the rest of the test, so later waits can watch the count and price change.
        GlobalContext.get().get<ShoppingListDetailUseCase>().shoppingList(weekly.identifier.removePrefix("shopping-list-"))
            .subscribe(CancellableManager()) { state -> state.value()?.let { totals = it.totalQuantity to it.totalPrice } }
        tap("Weekly")
        waitFor { main.navigator.current is ShoppingListDetailFragment }
        val detail = (main.navigator.current as ShoppingListDetailFragment).viewModel as ShoppingListDetailViewModelImpl
        fun elements() = detail.content.elements
        fun products() = elements().filterIsInstance<ShoppingListContent.Product>()
        // The first element is asserted only after loading has ended; before that the list can be
        // empty.
        waitFor { !detail.isLoading && elements().isNotEmpty() }
        assertTrue("the detail shows its total", elements().first() is ShoppingListContent.TotalEstimatedCost)

        // The Items header's drawn "Add an item", scrolled to, opens the keyword field.
        val keywords = elements().first { it.identifier == "header-keyword" } as ShoppingListContent.SectionHeader
        // Scrolls the first node offering ScrollToIndex to the header's index in the content. This
        // relies on the drawn item index matching the element index, so that the header's button
        // gets composed and receives a semantics node.
        nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(elements().indexOf(keywords))
        // The button is found by the text its content holds, and that text is drawn on the
        // clickable node.
        tap(keywords.button!!.content.text)
        waitFor { elements().any { it is ShoppingListContent.SectionAddKeyword } }
        elements().filterIsInstance<ShoppingListContent.SectionAddKeyword>().first().viewModel.addTextField.run {
            onValueChange("milk")
            onReturnKeyTap()
        }
        // A Keyword element shows that the typed "milk" was added to the list.
        waitFor { elements().any { it is ShoppingListContent.Keyword } }

        // The header's drawn icon buttons right of its search field: the clear (enabled by a text) empties it, the scanner opens the scanner.
        fun icons(): List<SemanticsNode> {
            // The topmost node that accepts SetText is the header's search field; its bounds
            // anchor the icon search.
            val field = nodes().filter { SemanticsActions.SetText in it.config }.minBy { it.boundsInRoot.top }.boundsInRoot
            // Keeps clickable nodes with no text whose vertical center lies within the field's
            // height and whose left edge is right of the field's center. The unmerged tree must
            // show an Image inside each one, and the result is sorted left to right.
            return nodes().filter { SemanticsActions.OnClick in it.config && texts(it).isEmpty() && it.boundsInRoot.center.y in field.top..field.bottom && it.boundsInRoot.left > field.center.x }
                .filter { b -> nodes(false).any { it.config.getOrNull(SemanticsProperties.Role) == Role.Image && b.boundsInRoot.contains(it.boundsInRoot.center) } }.sortedBy { it.boundsInRoot.left }
        }
        detail.header.searchTextField.onValueChange("apples")
        // Typing enables the leftmost icon (the clear), so the wait also covers a recomposition
        // that has not run yet.
        waitFor { icons().size == 3 && SemanticsProperties.Disabled !in icons()[0].config }
        // Only the two leftmost icons are bound; the count assertion still requires all three to
        // be drawn.
        val (clear, scanner) = icons().also { assertEquals("the clear, scanner and transfer drawn with their icons", 3, it.size) }
        clear.config[SemanticsActions.OnClick].action!!.invoke()
        // Clearing changes the field's text without a looper step, so it is checked at once.
        assertEquals("", detail.header.searchTextField.text)
        scanner.config[SemanticsActions.OnClick].action!!.invoke()
        // Fails unless MainActivity started an Intent for ScanActivity; the scanner screen itself
        // is never built.
        Screens.startedIntent(main, ScanActivity::class.java)

        // A product from the header's search, chosen on the results and back on the list.
        detail.header.searchTextField.onValueChange("apples")
        // The return key runs the search and opens the results as a ProductListFragment in the
        // main navigator.
        detail.header.searchTextField.onReturnKeyTap()
        waitFor { main.navigator.current is ProductListFragment }
        val results = (main.navigator.current as ProductListFragment).viewModel
        // Rows can show a loading state first; the wait lets their buttons be filled in before one
        // is chosen.
        waitFor { results.content.elements.any { it is ProductListContent.Product && !it.content.isLoading } }
        val apples = results.content.elements.filterIsInstance<ProductListContent.Product>().first()
        (apples.content.buttons as ProductButtonsContent.Choose).chooseButton.actionBlock()
        // Two seconds of wall time let the choice reach the backend before leaving the results.
        Screens.idle(2000)
        main.onBackPressed()
        waitFor { main.navigator.current is ShoppingListDetailFragment && products().isNotEmpty() }
        // A count of 2 means the milk keyword plus one apple; totals comes from the stream
        // subscribed above.
        waitFor { totals?.first == 2 }
        assertEquals("a keyword and one apple", 2, totals?.first)
        // The price of one apple, the base for the doubled total checked later.
        val oneApple = totals!!.second!!

        // Elements are fetched again after each change because the content list is replaced on
        // every emission.
        val keyword = elements().filterIsInstance<ShoppingListContent.Keyword>().first()
        // The swipe-left action of a keyword row marks it checked, and the count does not change.
        keyword.viewModel.swipeLeftButton.actionBlock()
        waitFor { elements().filterIsInstance<ShoppingListContent.Keyword>().first().viewModel.isChecked }

        products().first().viewModel.run {
            // The quantity button shows the stepper, and one increment takes the apple from 1 to
            // 2.
            quantityButton.actionBlock()
            stepper.incrementButton.actionBlock()
        }
        // 3 is the keyword plus two apples.
        waitFor { totals?.first == 3 }
        assertEquals("2", products().first().viewModel.stepper.textValue.text)
        // If one apple costs p, the total must be 2p; for example, 2.49 becomes 4.98, within
        // 0.001.
        assertEquals(2 * oneApple, totals!!.second!!, 0.001)

        // Swipe-right removes the product; only the keyword is left.
        products().first().viewModel.swipeRightButton.actionBlock()
        waitFor { products().isEmpty() }
        waitFor { totals?.first == 1 }
        // The keyword still counts for 1 but carries no price, so the total goes back to 0.0.
        assertEquals(1 to 0.0, totals)

        main.onBackPressed()
        waitFor { main.navigator.current is ListOfShoppingListsFragment }
        // The captured view model is still used after the rename, so this relies on the row
        // keeping the same instance.
        val party = rows().first { it.viewModel.name.text == "Party" }.viewModel
        // The swipe-right button on Party's row opens its name field, which is why nameTextField
        // is awaited.
        tap("Party", party.swipeRightButton.content.text)
        waitFor { party.nameTextField != null }
        party.nameTextField!!.onValueChange("Picnic")
        party.nameTextField!!.onReturnKeyTap()
        waitFor { "Picnic" in names() }
        // The swipe-left button, found on the row now drawn as Picnic, asks for confirmation in a
        // dialog.
        tap("Picnic", party.swipeLeftButton.content.text)
        waitFor { main.supportFragmentManager.fragments.any { it is StandardViewModelFragmentDialog } }
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<StandardViewModelFragmentDialog>().first()
        // The dialog's first button confirms the deletion.
        dialog.viewModelController.viewModel.buttons.first().actionBlock()
        waitFor { "Picnic" !in names() }
        assertEquals(listOf("Weekly"), names())
        // Goes on with the same activity and with Weekly as the guest's only list.
        afterSignInTheGuestsListShowsAtOnceAndToastsAndTextsReadRight(main)
    }

    /**
     * On from the lists above (a guest with one list): Ricardo's link with no list twice
     * draws its error toast each time; after signing in, LISTS shows the guest's list at once; a
     * recipe's ingredients added again say they are in the list.
     */
    private fun afterSignInTheGuestsListShowsAtOnceAndToastsAndTextsReadRight(main: MainActivity) {
        // The container sits in MainActivity's layout; toasts are drawn by Compose inside it.
        val container = main.findViewById<View>(R.id.toast_container)!!
        // Unmerged nodes are read so that each Text of the toast is collected separately.
        fun toast() = Screens.roots(container).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // Each toast shows and is cleared (its 4 s). A device lays out the container when its
        // content grows; the host's layout pass does not resize it, so it is asked to.
        repeat(2) {
            // This deep link finds no list to use, so its transfer fails and the error toast is
            // shown.
            main.navigateToDeepLink("ricardo")
            // requestLayout is called on each poll because the host's own layout pass does not
            // resize the container.
            Screens.waitForToast { container.requestLayout(); toast().isNotEmpty() }
            assertEquals("drawn each time", listOf("The recipe could not be transferred."), toast())
            // Its handler clears it after 4 s of the main looper's clock, which is not the wall
            // clock here; an equal toast shown before that would change nothing.
            val cleared = SystemClock.uptimeMillis() + 5000
            // Lets up to 60 s of wall time pass until the looper's clock is 5 s past the toast, so
            // its 4 s clear has run before the second link. For example, a toast at uptime U is
            // waited out until U+5000.
            Screens.idle(60_000) { SystemClock.uptimeMillis() >= cleared }
        }
        // Returns an empty list whenever the current fragment is not the lists fragment, so the
        // wait on it keeps polling across the tab switch. Each entry is a list's name and value
        // joined by ": ".
        fun listed(): List<String> = ((main.navigator.current as? ListOfShoppingListsFragment)?.viewModel as? ListOfShoppingListViewModelImpl)?.content?.elements
            ?.filterIsInstance<ListOfShoppingListContent.ShoppingList>()?.map { it.viewModel.name.text + ": " + it.viewModel.value.text }.orEmpty()
        // Taken while the lists tab from the first test is still shown, before signing in.
        val guests = listed()
        tapTab(main, MainSection.HOME)
        (main.navigator.current as HomeFragment).viewModel.topBarViewModel.moreButton!!.actionBlock()
        // Opens the MoreActivity that the top bar's more button started and checks that it shows
        // MoreFragment.
        val more = Screens.opened(main, MoreActivity::class.java, MoreFragment::class.java)
        Screens.tap(Screens.fragment(more, MoreFragment::class.java), "LOGIN_OR_REGISTER")
        // The PROFILE_UPDATE cell is listed only once the sign-in has completed.
        waitFor { Screens.cell(Screens.fragment(more, MoreFragment::class.java), "PROFILE_UPDATE") != null }
        more.finish()
        // Three seconds let MainActivity resume after MoreActivity finishes.
        Screens.idle(3000)
        tapTab(main, MainSection.LISTS)
        waitFor { listed().isNotEmpty() }
        // The wait ends as soon as any list is shown, so the comparison checks that the first
        // content shown already equals the guest's lists.
        assertEquals("the migrated list, with no pull to refresh", guests, listed())

        main.navigateToDeepLink("recipe_list")
        // The deep link starts RecipeListActivity from MainActivity, and it is built with that
        // Intent.
        val recipes = Screens.open(Screens.startedIntent(main, RecipeListActivity::class.java), RecipeListActivity::class.java)
        val grid = recipes.findViewById<RecyclerView>(R.id.rv_recipe_list)!!
        waitFor { grid.childCount > 0 }
        // Opens the first recipe in the grid.
        grid.getChildAt(0).performClick()
        val recipe = Screens.open(Screens.startedIntent(recipes, RecipeDetailActivity::class.java), RecipeDetailActivity::class.java)
        val ingredients = recipe.findViewById<RecyclerView>(R.id.recipe_ingredient_container)!!
        waitFor { ingredients.childCount > 0 }
        (ingredients.parent as ViewGroup).getChildAt(1).performClick()
        // Null until a snackbar has been shown in the recipe window.
        fun snackbar() = recipe.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        recipe.findViewById<View>(R.id.recipe_detail_add_button)!!.performClick()
        // The first add puts the ingredients in the list.
        waitFor { snackbar() == "The ingredients were added to your list." }
        recipe.findViewById<View>(R.id.recipe_detail_add_button)!!.performClick()
        // The second add replaces the success text, and the wait ends when the text changes.
        waitFor { snackbar() != "The ingredients were added to your list." }
        assertEquals("The selected ingredients are already in your list.", snackbar())
    }

    companion object {
        /**
         * The host is started once for the class and stopped after its tests.
         */
        @BeforeClass @JvmStatic fun up() = StartTest.startHost()
        @AfterClass @JvmStatic fun down() = StartTest.stopHost()
    }
}
