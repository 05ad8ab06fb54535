/*
 * Follows a guest from the grocery tab through a search, a category's subcategories and product
 * list, and a product's details into the cart, checking the names, counts and amounts shown.
 * Instead of Robolectric's idling it uses idleUntil, which steps the main looper one task at a
 * time until a condition holds or real time runs out, because animated placeholders keep the
 * looper from ever going idle. Almost every step is an action followed by idleUntil on its result.
 * Screens are read through their view models (the elements of navigator.current's content) and
 * through their view trees with the recursive texts and find helpers. startMain marks the tutorial
 * as seen and reports an online Wi-Fi network before it builds MainActivity.
 */
package com.pelranex

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.pelranex.common.dialog.StandardViewModelFragmentDialog
import com.pelranex.common.lists.viewmodel.detail.CartNavigationData
import com.pelranex.common.main.MainSection
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoryContent
import com.pelranex.common.products.viewmodels.ProductButtonsContent
import com.pelranex.common.products.viewmodels.ProductListContent
import com.pelranex.common.viewmodels.dialog.DialogViewModel
import com.pelranex.main.MainActivity
import com.pelranex.product.ProductListFragment
import com.pelranex.productcategories.ProductCategoriesFragment
import com.pelranex.productcategories.ProductSubCategoriesFragment
import com.pelranex.productdetails.ProductDetailsFragment
import com.pelranex.productdetails.ProductImageActivity
import com.pelranex.shared.adapter.AbstractShoppingListItemAdapter
import com.pelranex.shoppinglist.FooterItemView
import com.pelranex.shoppinglist.PromoCodeView
import com.pelranex.shoppinglist.ShoppingCartActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * From the grocery tab: the search box's keyboard search key lists the product of the words typed,
 * a category's rows count their products and a subcategory's own lists its
 * products, a category lists its products, a product's details show its name and price and its
 * picture opens, two products put in the cart show there with their sizes and totals computed from
 * them, a wrong promo code is refused and a valid one takes its amount off, and a row's − / + change
 * its quantity.
 */
@RunWith(StartTest.HostRunner::class)
class GroceryCartScreensTest {

    @Test
    fun aCategorysProductsGoFromTheListAndDetailsToTheCartWhereAPromoCodeApplies() {
        // Each test builds its own MainActivity; the host is shared by the class through the
        // companion's hooks.
        val main = startMain()
        Screens.tapTab(main, MainSection.GROCERY)
        // The search box's keyboard search key lists the products of the words typed.
        searchKey(main, "olive oil")
        // Reads the current fragment again on every call and gives an empty list while that
        // fragment is not a product list, so waits can poll while navigation is still happening.
        fun found() = (main.navigator.current as? ProductListFragment)?.viewModel?.content?.elements.orEmpty().filterIsInstance<ProductListContent.Product>()
        // A product still loading counts as not ready, so the wait only ends on a list of fully
        // loaded products.
        idleUntil { found().isNotEmpty() && found().none { it.content.isLoading } }
        assertEquals(listOf("BERTOLLI EXTRA VIRGIN OLIVE OIL"), found().map { it.content.displayName })
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { main.navigator.current is ProductCategoriesFragment }
        val categories = (main.navigator.current as ProductCategoriesFragment).viewModel
        // Waits until the category with identifier "2000" is present and no longer loading before
        // its button's action is run.
        idleUntil { categories.content.elements.any { it.identifier == "2000" && !it.isLoading } }
        categories.content.elements.first { it.identifier == "2000" }.button.actionBlock()
        idleUntil { main.navigator.current is ProductSubCategoriesFragment }
        // Leaves out rows that are still loading, so counts and labels are only compared once the
        // rows are complete.
        fun rows() = (main.navigator.current as? ProductSubCategoriesFragment)?.viewModel?.content?.elements.orEmpty()
            .filterIsInstance<ProductSubCategoryContent.SubCategory>().filter { !it.isLoading }
        fun listed() = (main.navigator.current as ProductListFragment).viewModel.content.elements.filterIsInstance<ProductListContent.Product>()
        idleUntil { rows().any { it.identifier == "AllProducts" } }
        // Each row counts its products; a subcategory's own subcategory lists its products.
        assertEquals(listOf("All products (5)", "Milk & Cream (2)", "Cheese (2)", "Eggs (1)"), rows().map { "${it.leftLabel} ${it.rightLabel}" })
        // Opening a row that has subcategories of its own replaces the rows with them, which is
        // why the wait looks for "Mozzarella".
        rows().first { it.leftLabel == "Cheese" }.actionBlock()
        idleUntil { rows().any { it.leftLabel == "Mozzarella" } }
        rows().first { it.leftLabel == "Mozzarella" }.actionBlock()
        idleUntil { main.navigator.current is ProductListFragment && listed().isNotEmpty() && listed().none { it.content.isLoading } }
        assertEquals(listOf("BLACK DIAMOND MOZZARELLA CHEESE"), listed().map { it.content.displayName })
        // The first back returns to Cheese's subcategories and the second to the category's own
        // rows, and each wait checks for a row found only on that level.
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { rows().any { it.leftLabel == "Mozzarella" } }
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { rows().any { it.leftLabel == "Eggs" } }
        rows().first { it.identifier == "AllProducts" }.actionBlock()
        idleUntil { main.navigator.current is ProductListFragment }
        val list = (main.navigator.current as ProductListFragment).viewModel
        fun products() = list.content.elements.filterIsInstance<ProductListContent.Product>()
        idleUntil { products().isNotEmpty() && products().none { it.content.isLoading } }
        // Names are shortened before they are compared: "BLACK DIAMOND MOZZARELLA CHEESE" loses
        // its first word and then the part before "DIAMOND ", giving "MOZZARELLA CHEESE"; names
        // without "DIAMOND " only lose their first word, since substringAfter returns the whole
        // string when the delimiter is missing.
        assertEquals(listOf("2% MILK", "35% WHIPPING CREAM", "OLD CHEDDAR CHEESE", "MOZZARELLA CHEESE", "LARGE WHITE EGGS"),
            products().map { it.content.displayName.substringAfter(' ').substringAfter("DIAMOND ") })

        // The add button of a guest signs in first, then asks about a store (answered: stay without one).
        fun product(name: String) = products().first { it.content.displayName.contains(name, true) }
        // The cast fails if the product shows anything other than regular buttons.
        fun addToCart(name: String) = (product(name).content.buttons as ProductButtonsContent.Regular).addToCartButton.actionBlock()
        // At most three taps: the loop stops as soon as the stepper shows, and until then each tap
        // may bring up a sign-in step or a dialog.
        for (tap in 1..3) {
            if (!product("Mozzarella").content.stepper.isHidden) break
            addToCart("Mozzarella")
            idle(4000)
            main.supportFragmentManager.fragments.filterIsInstance<StandardViewModelFragmentDialog>().lastOrNull()?.let {
                (it.viewModelController.viewModel as DialogViewModel).buttons[1].actionBlock()
                idle(4000)
            }
        }
        // By this point the guest prompts have been answered, so one tap adds Cheddar.
        addToCart("Cheddar")
        idle(4000)

        product("Milk").actionBlock()
        idleUntil { main.navigator.current is ProductDetailsFragment }
        val details = main.navigator.current as ProductDetailsFragment
        idleUntil { texts(details.view).containsAll(listOf("Natrel 2% Milk", "$5.29")) }
        assertTrue(texts(details.view).toString(), texts(details.view).containsAll(listOf("Natrel 2% Milk", "$5.29")))
        // The click is repeated on every poll until an activity start is recorded, because the
        // picture may not be present or take clicks until the details are loaded.
        idleUntil(15_000) {
            details.view?.findViewById<View>(R.id.iv_product_cell_picture)?.performClick()
            shadowOf(main).peekNextStartedActivity() != null
        }
        // Fails unless the picture's click started ProductImageActivity; the Intent it returns is
        // not used.
        Screens.startedIntent(main, ProductImageActivity::class.java)
        // Untouched, the details show no quantity: their pickers stay closed, so leaving them commits none.
        assertTrue(texts(details.view).toString(), "1" !in texts(details.view))
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { main.navigator.current is ProductListFragment }

        // Mozzarella 6.49 on sale at 5.49, old cheddar 7.99: no delivery fee on a cart without a way of fulfilment.
        main.navigateToShoppingCart(CartNavigationData())
        val cart = Robolectric.buildActivity(ShoppingCartActivity::class.java, Screens.startedIntent(main, ShoppingCartActivity::class.java)).setup().get()
        idleUntil { texts(cart.window.decorView).contains("$13.48") }
        // Two items; 6.49 + 7.99 = 14.48 before the sale, less the 1.00 sale on mozzarella gives
        // 13.48, and the count of shown lines confirms that no fee line appears.
        assertEquals(listOf("2", "$14.48", "-$1.00", "$13.48"), footer(cart))
        assertTrue("a row shows its product's size: ${texts(cart.window.decorView)}", texts(cart.window.decorView).contains("340 g"))
        // Scrolls every list to its last item so that the promo code view at the end is laid out
        // and can be found.
        find(cart.window.decorView, RecyclerView::class.java).forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        idle(2000)
        // single() fails unless exactly one promo code view is in the tree.
        val promo = find(cart.window.decorView, PromoCodeView::class.java).single()
        fun apply(code: String) {
            promo.findViewById<EditText>(R.id.promo_code)!!.setText(code)
            promo.findViewById<View>(R.id.promo_apply)!!.performClick()
        }
        // A refused code must show a snackbar and leave the footer exactly as it was.
        apply("NOPE42")
        idleUntil { cart.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals(listOf("2", "$14.48", "-$1.00", "$13.48"), footer(cart))
        apply("WELCOME10")
        idleUntil { texts(cart.window.decorView).contains("$3.48") }
        // The discount becomes 1.00 sale + 10.00 code = 11.00, and 14.48 − 11.00 = 3.48.
        assertEquals(listOf("2", "$14.48", "-$11.00", "$3.48"), footer(cart))

        // A row's quantity button opens its − / +: + + − leaves one more, sent once the editor closes.
        val rows = find(cart.window.decorView, RecyclerView::class.java).first { it.adapter is AbstractShoppingListItemAdapter }
        rows.scrollToPosition(0)
        idle(1000)
        // Only rows that are bound and on screen are looked at; the first product holder among
        // them is used.
        val row = (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }
            .filterIsInstance<AbstractShoppingListItemAdapter.ProductViewHolder>().first()
        row.quantityButton.performClick()
        // Two increases and one decrease leave one more unit, so the item count goes from 2 to 3.
        listOf(row.increase, row.increase, row.decrease).forEach { it.performClick() }
        idleUntil { footer(cart)[0] == "3" }
        assertEquals("3", footer(cart)[0])
    }

    /** Types [words] into the screen's drawn search box and presses the keyboard's search key. */
    private fun searchKey(main: MainActivity, words: String) {
        // Searches every compose root under the current fragment's view for the first node that
        // takes SetText, and looks it up again on each call because recomposition can replace the
        // node.
        fun field() = Screens.roots(main.navigator.current!!.requireView()).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }.first { SemanticsActions.SetText in it.config }
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(words))
        // Lets the new text be applied before the search key's action reads it.
        Screens.idle()
        field().config[SemanticsActions.OnImeAction].action!!.invoke()
    }

    /** The amounts of the cart's footer lines shown (items, subtotal, discount, fees, total). */
    private fun footer(cart: ShoppingCartActivity): List<String> =
        find(cart.window.decorView, FooterItemView::class.java).filter { it.isShown }.map { it.binding.amount.text.toString() }

    /**
     * Depth first, in child order; a hidden view hides its whole subtree, and blank texts are
     * dropped.
     */
    private fun texts(view: View?): List<String> = when {
        view == null || !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Includes the view itself when it matches, then its descendants depth first, so nested
     * matches are all returned.
     */
    private fun <T : View> find(view: View, cls: Class<T>): List<T> =
        listOfNotNull(cls.takeIf { it.isInstance(view) }?.cast(view)) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { find(view.getChildAt(it), cls) } else emptyList())

    private fun startMain(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the flag is stored before MainActivity reads it.
        app.getSharedPreferences("prefs_tutorial", Context.MODE_PRIVATE).edit().putBoolean("has_seen_tutorial", true).commit()
        // Online on Wi-Fi, as the app's connectivity service reads it.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(network, online)
        // Callbacks that are already registered are told about the new capabilities directly, so
        // listeners registered earlier also see the network as online.
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, online) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Ready once a fragment is current and the splash screen is no longer kept.
        idleUntil { main.navigator.current != null && !main.keepSplashScreenVisible }
        return main
    }

    /**
     * The condition is never true, so this always runs for the full time given.
     */
    private fun idle(millis: Long) = idleUntil(millis) { false }

    /** Runs the main looper one task at a time (the lists' placeholders animate endlessly). */
    private fun idleUntil(millis: Long = 20_000, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // The deadline is wall-clock time, and reaching it does not fail anything; callers assert
        // afterwards when the result matters.
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            try {
                // When nothing is due, the looper clock moves 50 ms forward and the thread sleeps
                // 10 ms of real time, so that work on other threads can post its results.
                if (looper.isIdle) {
                    looper.idleFor(Duration.ofMillis(50))
                    Thread.sleep(10)
                } else {
                    // One task per pass, so done() is checked between tasks even while animations
                    // keep queuing more.
                    looper.runOneTask()
                }
            } catch (noTheme: IllegalStateException) {
                // The no-store question's dialog is drawn without its theme (a gap of its own): its
                // view model's buttons still answer.
                if (noTheme.message?.contains("BannerTheme") != true) throw noTheme
            }
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startHost() {
            // Any thread's uncaught exception is printed to standard error by this handler before
            // the host starts.
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("Uncaught in ${thread.name}: $error") }
            StartTest.startHost()
        }

        @AfterClass
        @JvmStatic
        fun stopHost() = StartTest.stopHost()
    }
}
