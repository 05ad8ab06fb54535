/*
 * Runs the whole checkout for one signed-in customer in a single test. After signing in from More
 * and waiting until the cart is no longer the temporary one, it adds products through
 * ShoppingCartService. It then opens CheckoutActivity from the intent the debug drawer's button
 * started and walks through the hub, address editor and picker, store list, time slot, payment,
 * review and online payment. Screens started for a result are driven by returning, which feeds
 * their result back to the hub; screens further along the path are opened by next. Orders are
 * checked against the backend over HTTP, and the test token is cleared in finally.
 */
package com.pelranex

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.scratch.core.event.SCRATCHPromise
import com.dralanor.scratch.core.operation.SCRATCHOperationResult
import com.google.android.material.R.id.snackbar_text
import com.paysafe.customervault.CustomerVaultService
import com.pelranex.Screens.debugButton
import com.pelranex.Screens.fragment
import com.pelranex.Screens.idle
import com.pelranex.Screens.opened
import com.pelranex.Screens.startedIntent
import com.pelranex.Screens.waitFor
import com.pelranex.checkout.CheckoutActivity
import com.pelranex.checkout.ConfirmationActivity
import com.pelranex.checkout.NearestStoresForDeliveryActivity
import com.pelranex.checkout.OnlinePaymentActivity
import com.pelranex.checkout.PaymentActivity
import com.pelranex.checkout.PaymentNewCardView
import com.pelranex.checkout.PickAddressActivity
import com.pelranex.checkout.ReviewActivity
import com.pelranex.main.MainActivity
import com.pelranex.more.MoreActivity
import com.pelranex.more.MoreFragment
import com.pelranex.service.ecom.checkout.CheckoutService
import com.pelranex.service.shoppingcart.ShoppingCartService
import com.pelranex.settings.EditAddressActivity
import com.pelranex.settings.EditAddressFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL

/**
 * Signed in, one product in the cart (under the store's minimum): the hub's minimum-order popup, whose
 * X leaves checkout. Two products in the cart, the checkout hub as the debug drawer opens it: an
 * address added from its address section and picked, the store chosen among those delivering there
 * (none in Québec), a time slot reserved, online payment chosen and the review's order placed; the
 * card is refused unpaid (the payment stand-in has no token), then, with the run's own token,
 * accepted, and the confirmation shows the number of the order the backend made.
 */
@RunWith(StartTest.HostRunner::class)
class CheckoutScreensTest {

    @Test
    fun aCartIsCheckedOutFromTheHubAndPaidOnlineOnceTheCardHasAToken() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits both for the splash screen to be released and for the navigator's first fragment
        // before navigating.
        waitFor { !main.keepSplashScreenVisible && main.navigator.current != null }
        main.navigateToMore()
        val more = fragment(opened(main, MoreActivity::class.java, MoreFragment::class.java), MoreFragment::class.java)
        Screens.tap(more, "LOGIN_OR_REGISTER")
        waitFor { Screens.cell(more, "PROFILE_UPDATE") != null }

        val scope = CoreScope.get()
        val cart = scope.get(ShoppingCartService::class.java)
        var signedInCart = false
        // Each pass subscribes to the cart's first value and records whether its name is not
        // "temporary"; the block's result tells idle whether the signed-in cart has come within
        // the 30 s budget.
        idle(30_000) {
            SCRATCHPromise.fromSingle(cart.shoppingCart().first()).onSuccess { signedInCart = it.name() != "temporary" }
            idle(200)
            signedInCart
        }
        var added = 0
        // Quantity 3 of one product; added counts successful additions, and waitFor blocks until
        // the backend has confirmed it.
        cart.addProductToCart("00000_000000002100000010", 3).onSuccess { added++ }
        waitFor { added == 1 }
        // Under the store's minimum: the hub as the debug drawer opens it shows the minimum-order popup, whose X leaves checkout.
        debugButton(main, "CheckoutActivity").performClick()
        // The button only starts an intent; the hub is built by hand from that intent, and the
        // first hub is kept to check where its popup's X leads.
        val underController = Robolectric.buildActivity(CheckoutActivity::class.java, startedIntent(main, CheckoutActivity::class.java)).setup()
        idle(5000)
        val minimum = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue("no minimum-order popup", minimum?.isShowing == true)
        // With one product, the popup states the store's minimum; the exact text is compared.
        assertEquals("The minimum order at Thrifty Foods Cook Street is $40.00.", minimum!!.findViewById<TextView>(R.id.content)!!.text.toString())
        minimum.findViewById<View>(R.id.close_button)!!.performClick()
        idle(1000)
        assertTrue(!minimum.isShowing)
        // After the X, the hub must have started the main screen; startedIntent is asked for that
        // intent, whose value is not needed here.
        startedIntent(underController.get(), MainActivity::class.java)
        // The first hub is taken down before the second product is added, so only one hub is alive
        // at a time.
        underController.pause().stop().destroy()
        cart.addProductToCart("00000_000000002100000027", 2).onSuccess { added++ }
        waitFor { added == 2 }
        // What the cart screen's checkout does before the hub opens, then the hub as the debug drawer opens it.
        var initiated: SCRATCHOperationResult<*>? = null
        // The checkout is initiated through CheckoutService first, as the cart screen does before
        // opening the hub; a failure message lists the result's errors.
        SCRATCHPromise.fromSingle(scope.get(CheckoutService::class.java).initiateCheckout().first()).onSuccess { initiated = it }
        waitFor { initiated != null }
        assertTrue("${initiated!!.errors}", initiated!!.isSuccess)
        debugButton(main, "CheckoutActivity").performClick()
        val hubController = Robolectric.buildActivity(CheckoutActivity::class.java, startedIntent(main, CheckoutActivity::class.java)).setup()
        val hub = hubController.get()
        idle(5000)
        // The hub's text must include both fulfilment choices, which shows its content has loaded.
        assertTrue(texts(hub).toString(), texts(hub).containsAll(listOf("Delivery", "Pickup")))

        // An address added from the hub's address section (with none yet, its tap adds one) is the hub's; its tap then opens the picker.
        val addressSection = find(hub.findViewById(R.id.shippingAddressView)!!, TextView::class.java).first { it.isShown && it.hasOnClickListeners() }
        addressSection.performClick()
        idle(1000)
        // With no address yet, the tap starts the address editor; returning drives it and delivers
        // its result to the hub.
        returning(hubController, EditAddressActivity::class.java) { edit ->
            val form = fragment(edit, EditAddressFragment::class.java).view!!
            mapOf(R.id.et_address_name to "Home", R.id.et_first_name to "Marie", R.id.et_last_name to "Tremblay",
                R.id.et_address to "740 Burdett Ave", R.id.et_city to "Victoria", R.id.et_postal_code to "V8W 1B2",
                R.id.et_province to "British Columbia", R.id.et_country to "Canada", R.id.et_phone_number to "2505551234")
                .forEach { (id, text) -> form.findViewById<TextView>(id)!!.text = text }
            fragment(edit, EditAddressFragment::class.java).onSaveClicked()
            waitFor { edit.isFinishing }
        }
        assertTrue(texts(hub).toString(), texts(hub).any { it.contains("740 Burdett Ave") })
        // Now that the hub has an address, the same tap starts the picker instead of the editor.
        addressSection.performClick()
        idle(1000)
        returning(hubController, PickAddressActivity::class.java) { pick ->
            val rows = find(pick.window.decorView, RecyclerView::class.java).single()
            // Rows are laid out by hand, since without a measured size the RecyclerView creates no
            // view holders and findViewHolderForAdapterPosition returns null.
            layOut(rows)
            rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idle(500)
            pick.findViewById<View>(R.id.ok_button)!!.performClick()
        }
        assertTrue(texts(hub).toString(), texts(hub).any { it.contains("740 Burdett Ave") })

        // The store: the hub asks to change it (its popup's button), then lists the stores delivering there; Cook Street is picked.
        hub.findViewById<View>(R.id.no_store_button)!!.performClick()
        idle(1000)
        // The no-store button opens a popup whose primary action is "Change"; its click starts the
        // list of stores that deliver to the address.
        val change = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.primary_action_button)!!
        assertEquals("Change", change.text.toString())
        change.performClick()
        idle(1000)
        returning(hubController, NearestStoresForDeliveryActivity::class.java) { stores ->
            val rows = find(stores.window.decorView, RecyclerView::class.java).single()
            // The store list fills asynchronously, so the adapter is polled before the empty
            // message and the listed stores are checked.
            waitFor { rows.adapter!!.itemCount > 0 }
            assertTrue(texts(stores).toString(), texts(stores).none { it.startsWith("No store delivers") })
            layOut(rows)
            // "\nQC, " matches a Québec province line in a store's address, so none of the listed
            // stores may be in Québec.
            assertTrue(texts(stores).toString(), texts(stores).any { it.contains("Thrifty Foods Cook Street") } && texts(stores).none { it.contains("\nQC, ") })
            rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idle(500)
            stores.findViewById<View>(R.id.ok_button)!!.performClick()
        }
        // After the pick, the hub shows the chosen store's address line.
        assertTrue(texts(hub).toString(), texts(hub).contains("475 Cook Street V8V 3X7, Victoria"))

        // A time slot: the finger's touch on the hour picker, then its last hour picked in its list (row 0 is the prompt):
        // the first may start, and no longer be reserved, while the run goes on.
        val hours = find(hub.findViewById(R.id.timeslotView)!!, Spinner::class.java).single()
        // More than one entry is needed because row 0 is the prompt, not an hour.
        waitFor { (hours.adapter?.count ?: 0) > 1 }
        val now = SystemClock.uptimeMillis()
        // A down and then a cancel at the same instant give the spinner a touch without a click,
        // so no popup opens before setSelection.
        hours.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        hours.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 1f, 1f, 0))
        // Picks the last entry: with 5 entries, position 4 is chosen.
        hours.setSelection(hours.adapter.count - 1)
        waitFor { hub.presenter.timeSlotsPresenter.isTimeSlotSelected }
        // The presenter's flag, not just the spinner's position, shows the slot was reserved.
        assertTrue(hub.presenter.timeSlotsPresenter.isTimeSlotSelected)
        assertTrue(texts(hub).toString(), texts(hub).none { it.contains("could not be loaded") })

        // The footer's action moves the hub on to payment; next then opens the started
        // PaymentActivity with the hub sent to the back.
        hub.presenter.shoppingCartFooterPresenter.performAction()
        val payment = next(hubController, PaymentActivity::class.java)
        // Payment type 0 is selected and the disclaimer's acceptance toggled before the footer's
        // action, which leads to the review.
        payment.get().presenter.paymentTypesPresenter.selectPaymentType(0)
        payment.get().presenter.checkoutPaymentDisclaimerPresenter.toggleModalitiesAcceptance()
        idle(2000)
        payment.get().presenter.shoppingCartFooterPresenter.performAction()
        val review = next(payment, ReviewActivity::class.java)
        // The review must show the store and the cart's total for the two products.
        assertTrue(texts(review.get()).toString(), texts(review.get()).containsAll(listOf("Thrifty Foods", "$75.02")))
        review.get().presenter.shoppingCartFooterPresenter.performAction()
        val pay = next(review, OnlinePaymentActivity::class.java).get()
        // The card form is a single PaymentNewCardView in the online payment screen; its fields
        // are filled by id.
        val card = find(pay.window.decorView, PaymentNewCardView::class.java).single()
        mapOf(R.id.input_card_holder_name to "Marie Tremblay", R.id.input_card_number to "4111111111111111",
            R.id.input_expiration_date to "12/29", R.id.input_cvv to "123")
            .forEach { (id, text) -> card.findViewById<TextView>(id)!!.text = text }
        pay.presenter.walletPresenter.setAcceptTermsAndConditionsChecked(true)

        // No token from the payment stand-in: unpaid, the app's message, no order.
        pay.presenter.shoppingCartFooterPresenter.performAction()
        var message: CharSequence? = null
        waitFor { message = pay.window.decorView.findViewById<TextView>(snackbar_text)?.text; message != null }
        assertEquals("The payment could not be made.", message.toString())
        // totalCount is read from the raw JSON, so for ..."totalCount":0,... the text between the
        // colon and the next comma is "0".
        assertEquals("0", backend("orders/ThriftyFoods/findComplete").substringAfter("\"totalCount\":").substringBefore(','))

        // The token is set only for the second attempt, and finally clears it even when an assert
        // fails, so later code sees no test token.
        CustomerVaultService.setTokenForTest("tok-checkout-screens")
        try {
            pay.presenter.shoppingCartFooterPresenter.performAction()
            // The confirmation is built from the intent the payment screen started after the paid
            // order.
            val confirmation = Robolectric.buildActivity(ConfirmationActivity::class.java, startedIntent(pay, ConfirmationActivity::class.java)).setup().get()
            idle(3000)
            // The order number comes from the backend's completed orders, and the confirmation
            // must show it.
            val number = Regex("\"orderNumber\":\"([^\"]+)\"").find(backend("orders/ThriftyFoods/findComplete"))!!.groupValues[1]
            assertTrue("$number in ${texts(confirmation)}", texts(confirmation).any { it.contains(number) })
        } finally {
            CustomerVaultService.setTokenForTest(null)
        }
    }

    /** Opens the screen [from] started for [cls] as a device does: [from] goes to the back (paused, stopped). */
    private fun <T : Activity> next(from: ActivityController<*>, cls: Class<T>): ActivityController<T> {
        // The intent is read before from is paused, then from goes to the back before the new
        // screen is built; the 5 s idle lets that screen load.
        val intent = startedIntent(from.get(), cls)
        from.pause().stop()
        val screen = Robolectric.buildActivity(cls, intent).setup()
        idle(5000)
        return screen
    }

    /** Opens the screen [from] started for [cls] over it as a device does ([from] paused, stopped), does [pick] there and hands its result back to [from] as it comes back. */
    private fun <T : Activity> returning(from: ActivityController<*>, cls: Class<T>, pick: (T) -> Unit) {
        val intent: Intent = startedIntent(from.get(), cls)
        // Order as on a device: from pauses, the new screen comes up, and only then does from
        // stop.
        from.pause()
        val screen = Robolectric.buildActivity(cls, intent).setup().get()
        from.stop()
        idle(3000)
        pick(screen)
        idle(5000)
        // receiveResult hands the screen's result code and data to from's onActivityResult for the
        // request that intent was started with.
        shadowOf(from.get()).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Restart and resume bring from back to the front, so it reacts to the result and
        // refreshes.
        from.restart().resume()
        idle(5000)
    }

    private fun layOut(list: RecyclerView) {
        // Exact specs of 1080 by 1800 pixels give the list a fixed size, so it binds as many rows
        // as fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1800)
        idle()
    }

    /** A call to the backend stand-in as the signed-in customer (the sign-in stand-in's account). */
    private fun backend(path: String): String {
        // The account JSON saved by sign-in supplies the UID; the header sent is "user-" followed
        // by that UID.
        val account = RuntimeEnvironment.getApplication().getSharedPreferences("gigya_stand_in", 0).getString("account", "")!!
        val connection = URL("http://127.0.0.1:8080/store/overture/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        // The !! fails the call if the saved account has no UID, which happens when nobody is
        // signed in.
        connection.setRequestProperty("X-Auth", "user-" + Regex("\"UID\":\"([^\"]+)\"").find(account)!!.groupValues[1])
        connection.setRequestProperty("Content-Type", "application/json")
        connection.doOutput = true
        // The backend is called with POST and an empty JSON object as the body; the whole response
        // is returned as UTF-8 text.
        connection.outputStream.use { it.write("{}".toByteArray()) }
        return connection.inputStream.readBytes().toString(Charsets.UTF_8)
    }

    /**
     * Collects the visible, non-blank texts of the whole window depth-first, so dialogs are not
     * included, only the activity's own window.
     */
    private fun texts(screen: Activity): List<String> = find(screen.window.decorView, TextView::class.java)
        .filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    private fun <T : View> find(view: View, cls: Class<T>): List<T> =
        listOfNotNull(cls.takeIf { it.isInstance(view) }?.cast(view)) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { find(view.getChildAt(it), cls) } else emptyList())

    companion object {
        @BeforeClass
        @JvmStatic
        fun startHost() {
            // Any uncaught exception in a thread without its own handler is printed as one line on
            // stderr.
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("Uncaught in ${thread.name}: $error") }
            StartTest.startHost()
        }

        @AfterClass
        @JvmStatic
        fun stopHost() = StartTest.stopHost()
    }
}
