/*
 * Signs in through More, fills the signed-in user's Default cart through ShoppingCartService and
 * places the order through OrderService. It then opens order history and the order's details and
 * compares the texts they show. The services come from CoreScope, and their promises complete on
 * other threads, so each result is stored in a local variable that waitFor polls. Both screens are
 * laid out by hand at 1080x2400 before they are read, and the expected dates are built from
 * today's date.
 */
package com.pelranex

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.scratch.core.event.SCRATCHPromise
import com.pelranex.Screens.cell
import com.pelranex.Screens.fragment
import com.pelranex.Screens.idle
import com.pelranex.Screens.opened
import com.pelranex.Screens.tap
import com.pelranex.Screens.waitFor
import com.pelranex.home.HomeFragment
import com.pelranex.main.MainActivity
import com.pelranex.model.Cart
import com.pelranex.model.Order
import com.pelranex.more.MoreActivity
import com.pelranex.more.MoreFragment
import com.pelranex.order.OrderDetailsActivity
import com.pelranex.order.OrderHistoryActivity
import com.pelranex.service.ecom.checkout.OrderService
import com.pelranex.service.shoppingcart.ShoppingCartService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Signed in, two products in the cart are ordered through the app's own order service (the review
 * screen's call); More's order history then lists the order (date, items, total, store) and its
 * row opens the details with its items and totals.
 */
@RunWith(StartTest.HostRunner::class)
class OrderHistoryScreensTest {

    @Test
    fun aPlacedOrderIsListedInTheHistoryAndItsDetailsShowItsItemsAndTotals() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // HomeFragment is cast below, so the navigator must hold a fragment first.
        waitFor { main.navigator.current != null }
        (main.navigator.current as HomeFragment).viewModel.topBarViewModel.moreButton!!.actionBlock()
        val moreActivity = opened(main, MoreActivity::class.java, MoreFragment::class.java)
        val more = fragment(moreActivity, MoreFragment::class.java)
        tap(more, "LOGIN_OR_REGISTER")
        // The PROFILE_UPDATE cell appears once the sign-in is done, so the cart that follows
        // belongs to the signed-in user.
        waitFor { cell(more, "PROFILE_UPDATE") != null }

        val scope = CoreScope.get()
        val carts = scope.get(ShoppingCartService::class.java)
        var cart: Cart? = null
        // Each poll makes a new promise from the stream's first value. The wait ends once a cart
        // named "Default" has been received.
        waitFor { SCRATCHPromise.fromSingle(carts.shoppingCart().first()).onSuccess { cart = it }; cart?.name() == "Default" }
        var added = 0
        // Each add is awaited before the next one, so the two items reach the cart in this order;
        // the history's count of 3 is 2 plus 1.
        carts.addProductToCart("00000_000000002100000010", 2).onSuccess { added++ }
        waitFor { added == 1 }
        carts.addProductToCart("00000_000000002100000027", 1).onSuccess { added++ }
        waitFor { added == 2 }
        var order: Order? = null
        // Completes checkout on the cart filled above, as the review screen's call would.
        scope.get(OrderService::class.java).completeCheckout().onSuccess { order = it }
        waitFor { order != null }

        tap(more, "ORDER_HISTORY")
        val history = opened(moreActivity, OrderHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.order_history_recycler_view)!!
        // The history window is laid out on every poll because nothing else measures it here; the
        // row exists once its price view does.
        waitFor { layOut(history.window.decorView); list.findViewById<View>(R.id.order_history_row_price) != null }
        // The price view's grandparent is the row that responds to a click.
        val row = list.findViewById<View>(R.id.order_history_row_price)!!.parent.parent as View
        val today = Date()
        // The list's first child is a section title and not an order row.
        assertEquals("Latest order", (list.getChildAt(0) as TextView).text)
        assertEquals(listOf(SimpleDateFormat("MM/dd/yy", Locale.ENGLISH).format(today), "3", "$39.61", "Thrifty Foods Cook Street"),
            listOf(R.id.order_history_row_date, R.id.order_history_row_item_count, R.id.order_history_row_price,
                R.id.order_history_store_name).map { list.findViewById<TextView>(it)!!.text.toString() })

        row.performClick()
        val details = opened(history, OrderDetailsActivity::class.java)
        // Gives the details screen time to load the order before its views are laid out and read.
        idle(2000)
        layOut(details.window.decorView)
        // The details title uses the long date format, for example "March, 5 2024".
        assertEquals(SimpleDateFormat("MMMM, d yyyy", Locale.ENGLISH).format(today), details.supportActionBar!!.title)
        // texts walks the tree in order, so the item names and counts alternate, followed by the
        // subtotal and the total.
        assertEquals(listOf("Boneless Chicken Breasts", "2", "Lean Ground Beef", "1", "$39.61", "$39.61"),
            texts(details.window.decorView).filter { it.first in setOf(R.id.item_name, R.id.item_count, R.id.order_details_footer_sub_total,
                R.id.order_details_footer_total) }.map { it.second })
    }

    /**
     * Measures and lays out the tree at a fixed 1080x2400 size, which gives RecyclerViews their
     * children.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 2400)
    }

    /**
     * Walks the tree depth first. A TextView counts only when it is shown and its text is not
     * blank, and other leaf views give nothing.
     */
    private fun texts(view: View): List<Pair<Int, String>> = when (view) {
        is TextView -> listOf(view.id to view.text.toString()).filter { view.isShown && it.second.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /**
         * The host is shared by the whole class and is started once and stopped once.
         */
        @BeforeClass
        @JvmStatic
        fun startHost() = StartTest.startHost()

        @AfterClass
        @JvmStatic
        fun stopHost() = StartTest.stopHost()
    }
}
