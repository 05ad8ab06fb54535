/*
 * Walks through the shop's screens in one test, opening each one with the intent that its opener
 * actually started, so the navigation between screens is what gets exercised. nextStarted drains
 * an opener's started intents and picks the one for the wanted class. open builds that activity,
 * keeps its controller and checks that it is resumed with content. act, debugAction, open,
 * nextStarted and idleUntil never throw: they append to failures, and the test asserts that the
 * list is empty only at its end, so one broken screen does not hide the later ones. A null screen
 * or intent is passed along, and the steps after it skip or note it.
 */
package com.pelranex

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.pelranex.account.StoreSelectorActivity
import com.pelranex.checkout.CheckoutActivity
import com.pelranex.checkout.ConfirmationActivity
import com.pelranex.checkout.NearestStoresForDeliveryActivity
import com.pelranex.checkout.OnlinePaymentActivity
import com.pelranex.checkout.PaymentActivity
import com.pelranex.checkout.PickAddressActivity
import com.pelranex.checkout.ReviewActivity
import com.pelranex.common.lists.lists.CuratedListDetailNavigationData
import com.pelranex.common.lists.viewmodel.detail.CartNavigationData
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailNavigationData
import com.pelranex.core.LocalizedString
import com.pelranex.main.MainActivity
import com.pelranex.more.MoreActivity
import com.pelranex.more.MoreFragment
import com.pelranex.navigation.Navigator
import com.pelranex.order.OrderDetailsActivity
import com.pelranex.order.OrderHistoryActivity
import com.pelranex.productdetails.ProductDetailsActivity
import com.pelranex.productdetails.ProductImageActivity
import com.pelranex.scan.ScanActivity
import com.pelranex.shoppinglist.CuratedListDetailActivity
import com.pelranex.shoppinglist.ShoppingCartActivity
import com.pelranex.shoppinglist.WebBrowserActivity
import com.pelranex.shoppinglist.list.ShoppingListDetailsActivity
import com.pelranex.stores.StoreLocatorActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The shop's screens (cart, checkout, orders, lists, product details, scan) open from the
 * program's own navigation, starting at the main screen, each with the intent its opener started.
 */
@RunWith(StartTest.HostRunner::class)
class ShopScreensTest {

    /** What failed on the way: each screen is still tried, and the test fails at its end. */
    private val failures = mutableListOf<String>()
    /**
     * The simple name of the last screen open tried, so that a failure on the looper can say which
     * screen it came after.
     */
    private var shown: String? = null
    /**
     * Controllers by activity, kept so a screen's lifecycle can be driven later, as with the
     * cart's pause and resume around its result.
     */
    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    @Test
    fun shopScreensOpenFromTheProgramsNavigation() {
        val main = startMain()
        // The top bar's cart button (TopBarViewModelImpl) calls this navigation of the screen.
        main.navigateToShoppingCart(CartNavigationData())
        // Returns null, with a noted failure, when the cart was not started or failed to build;
        // every later use of cart is null-safe.
        val cart = open(ShoppingCartActivity::class.java, nextStarted(main, ShoppingCartActivity::class.java))

        // The cart's checkout button runs its footer presenter's action, which waits for the
        // store, the configuration and the cart and checks them. A guest's store is the featured
        // one, so it first asks for a store (ShoppingListDetailPresenterOverture
        // .validateFavoriteStoreBeforeCheckout -> ShoppingListDetailAdapter.navigateToStoreSelectorCore);
        // the store locator's choice (StoreLocatorActivityDelegate.leave) answers RESULT_OK, the
        // selector passes it on, and the cart starts checkout when it is back in front
        // (ShoppingCartActivity.doOnResume -> startCheckout).
        val content = cart?.binding?.included?.let { it.shoppingListDetailContent ?: it.shoppingListDetailContentTablet }
        act("the cart's checkout button") { content?.shoppingListDetailPresenter?.footerPresenter?.performAction() }
        // Removes every intent the cart has started so far, so later checks on the cart see only
        // newer starts.
        val selectorIntent = nextStarted(cart, StoreSelectorActivity::class.java)
        val selector = open(StoreSelectorActivity::class.java, selectorIntent)
        act("the store selector's choose") { selector?.binding?.storeSelectorChooseStore?.performClick() }
        val locatorIntent = nextStarted(selector, StoreLocatorActivity::class.java)
        // The message expected from the cart, read from its own localized strings, so the
        // comparison does not depend on the language.
        val expectedMessage = cart?.localizedStringSource?.get(LocalizedString.CALLBACK_ERROR_AUTOLOGIN_URL)
        var message: String? = null
        act("the chosen store's return to the cart") {
            if (selector != null && locatorIntent != null && cart != null && selectorIntent != null) {
                // The locator's answer is RESULT_OK with no data; the selector reacts by
                // finishing, which the next line checks.
                shadowOf(selector).receiveResult(locatorIntent, Activity.RESULT_OK, null)
                assertTrue("the store selector closes with the chosen store", selector.isFinishing)
                val cartController = controllers.getValue(cart)
                // The cart is paused while the selector's result code and data are delivered, then
                // resumed, as on a device where the cart was behind the selector; its resume is
                // where checkout starts.
                cartController.pause()
                shadowOf(cart).receiveResult(selectorIntent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
                cartController.resume()
                // The cart's answer (checked below) shows for a few seconds: it is taken while shown.
                idleUntil(10_000) { snackbarText(cart) == expectedMessage }
                message = snackbarText(cart)
            }
        }
        // This banner's checkout is the web one (FeatureSetServiceTFS: no native checkout), reached
        // through the signed-in user's SSO; a guest has none, so the cart says so and stays.
        act("the guest's checkout message") {
            assertEquals(expectedMessage, message)
            // nextStartedActivity removes and returns the cart's next started intent, so null
            // means the cart started nothing after its selector result.
            assertNull("the cart opens nothing for a guest", cart?.let { shadowOf(it).nextStartedActivity })
        }
        // Native checkout (the IGA banner's) opens from the debug drawer's checkout action.
        debugAction(cart ?: main, "CheckoutActivity")
        val checkout = open(CheckoutActivity::class.java, nextStarted(cart ?: main, CheckoutActivity::class.java))
        // Each checkout navigation starts a screen that is then opened from checkout's started
        // intents; when checkout is null, the call and the open are skipped and the failure is
        // noted.
        act("checkout's address section") { checkout?.navigateToAddressListScreen(null) }
        open(PickAddressActivity::class.java, nextStarted(checkout, PickAddressActivity::class.java))
        act("checkout's nearest stores") { checkout?.navigateToNearestStoreList() }
        open(NearestStoresForDeliveryActivity::class.java, nextStarted(checkout, NearestStoresForDeliveryActivity::class.java))
        act("checkout's continue to payment") { checkout?.navigateToCheckoutPayment() }
        val payment = open(PaymentActivity::class.java, nextStarted(checkout, PaymentActivity::class.java))

        // Review, online payment and confirmation take the checkout context and the order that
        // the checkout presenters build; the debug drawer's actions build them with a dummy cart.
        debugAction(payment, "ReviewActivity")
        val review = open(ReviewActivity::class.java, nextStarted(payment, ReviewActivity::class.java))
        debugAction(review, "OnlinePaymentActivity")
        open(OnlinePaymentActivity::class.java, nextStarted(review, OnlinePaymentActivity::class.java))
        debugAction(review, "ConfirmationActivity")
        open(ConfirmationActivity::class.java, nextStarted(review, ConfirmationActivity::class.java))
        // The payment wallet's terms link (PaymentWalletView) opens the web page.
        debugAction(payment, "WebBrowserActivity")
        open(WebBrowserActivity::class.java, nextStarted(payment, WebBrowserActivity::class.java))

        // More -> online order history.
        act("the main screen's More") { main.navigateToMore() }
        val more = open(MoreActivity::class.java, nextStarted(main, MoreActivity::class.java))
        act("More's order history") { (more?.navigator?.current as? MoreFragment)?.navigateToOnlineOrderHistory() }
        val history = open(OrderHistoryActivity::class.java, nextStarted(more, OrderHistoryActivity::class.java))
        debugAction(history, "OrderDetailsActivity")
        open(OrderDetailsActivity::class.java, nextStarted(history, OrderDetailsActivity::class.java))

        // Lists: a curated list (ListOfShoppingListsFragment) and a shopping list (RecipeDetailFragment).
        main.startActivity(CuratedListDetailActivity.intent(main, CuratedListDetailNavigationData("curated-en-1")))
        open(CuratedListDetailActivity::class.java, nextStarted(main, CuratedListDetailActivity::class.java))
        main.startActivity(ShoppingListDetailsActivity.intent(main, ShoppingListDetailNavigationData("list-1", "Groceries", 0)))
        open(ShoppingListDetailsActivity::class.java, nextStarted(main, ShoppingListDetailsActivity::class.java))

        // Home's scan action; the barcode that the camera decodes goes to the scan presenter
        // (ScanActivity's CustomCaptureManager callback), the found product comes back as the
        // scan's result and the main screen shows its details, whose picture zooms in on a tap.
        Navigator.navigateToScanner(main)
        val scanIntent = nextStarted(main, ScanActivity::class.java)
        val scan = open(ScanActivity::class.java, scanIntent)
        // The decoded barcode is handed straight to the presenter, which finds the product and
        // finishes the scan with it as the result.
        scan?.scanPresenter?.onContentScanned("000000004011")
        // isFinishing != false is also true when scan is null, so a missing scan screen ends the
        // wait at once.
        idleUntil(10_000) { scan?.isFinishing != false }
        if (scan != null && scanIntent != null) {
            // Gives main the scan's result code and data for the same intent, which makes main
            // start the product details.
            shadowOf(main).receiveResult(scanIntent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        }
        val details = open(ProductDetailsActivity::class.java, nextStarted(main, ProductDetailsActivity::class.java))
        // On a phone the details draw the product's picture in their grid's first cell; its tap zooms
        // in once that picture has loaded (the one the zoom starts from).
        act("the product picture's tap") {
            // The tap is repeated on every looper pass, since it does nothing until the picture
            // has loaded. peek leaves the started intent in the queue for nextStarted to take.
            idleUntil(15_000) {
                details?.findViewById<View>(R.id.iv_detail_product_cell_picture)?.performClick()
                details == null || shadowOf(details).peekNextStartedActivity() != null
            }
        }
        open(ProductImageActivity::class.java, nextStarted(details, ProductImageActivity::class.java))
        // All noted failures, one per line, make up the assertion's message.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    private fun snackbarText(screen: Activity?): String? =
        screen?.window?.decorView?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** Runs one of the program's own actions and lets the main looper run after it. */
    private fun act(what: String, action: () -> Unit) {
        // Any Throwable is noted and printed, not rethrown, and the main looper runs for 1.5 s
        // afterwards either way.
        try {
            action()
        } catch (failure: Throwable) {
            failures += "$what: $failure"
            failure.printStackTrace()
        }
        idle(1500)
    }

    /** Taps the debug drawer's button for a screen (debug/DebugDrawerBuilderActivityActionBuilder). */
    private fun debugAction(activity: AppCompatActivity?, name: String) {
        // Nothing to tap when the screen did not open.
        activity ?: return
        val button = Screens.debugButton(activity, name)
        try {
            // A missing button or a failing click is noted under the screen it was meant to open.
            button.performClick()
            idle(300)
        } catch (failure: Throwable) {
            failures += "$name (from ${activity.javaClass.simpleName}'s action): $failure"
            failure.printStackTrace()
        }
    }

    private fun startMain(): MainActivity {
        // The device is online on Wi-Fi, as the app's connectivity service reads it (Robolectric's
        // default network has no internet capability); its callbacks hear of it as on a device.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(network, online)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, online) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Uses idleUntil's default limit of 20 s of wall time.
        idleUntil { activity.navigator.current != null }
        assertNotNull("the main screen shows its tab", activity.navigator.current)
        return activity
    }

    /** The intent for [screen] that [from] started; null (noted) when it started none. */
    private fun nextStarted(from: Activity?, screen: Class<out Activity>): Intent? {
        // Screens the program shows on the way (a first-use tutorial) are passed over.
        val started = generateSequence { from?.let { shadowOf(it).nextStartedActivity } }.toList()
        // The last match is taken, so a screen started twice gives its newer intent.
        val intent = started.lastOrNull { it.component?.className == screen.name }
        if (intent == null) {
            failures += "${screen.simpleName}: not started by ${from?.javaClass?.simpleName} (started: ${started.map { it.component?.shortClassName }})"
        }
        return intent
    }

    /**
     * Opens the screen with the intent its opener started and checks that it is on screen: built,
     * resumed, not finishing, its content set. A screen that fails is noted (the test fails at its
     * end) and the chain goes on from it where it could be built.
     */
    private fun <A : Activity> open(screen: Class<A>, intent: Intent?): A? {
        // The missing intent was already noted by nextStarted, so nothing more is added.
        if (intent == null) return null
        shown = screen.simpleName
        var activity: A? = null
        try {
            // The activity is taken from the controller before setup, so it is kept and returned
            // even when setup throws.
            val controller = Robolectric.buildActivity(screen, intent)
            activity = controller.get()
            controllers[activity] = controller
            // setup drives the activity through create, start, post-create, resume and visible,
            // each with the given intent.
            controller.setup()
            idle(1500)
            assertFalse("${screen.simpleName} stays open", activity.isFinishing)
            assertTrue("${screen.simpleName} is resumed", (activity as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            // An empty content frame, meaning setContentView never ran, fails here.
            assertNotNull("${screen.simpleName} shows its content", activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0))
        } catch (failure: Throwable) {
            failures += "${screen.simpleName}: $failure"
            failure.printStackTrace()
        }
        // Null only when buildActivity itself threw; a screen that failed a check is still
        // returned, so the chain goes on from it.
        return activity
    }

    /**
     * Runs the main looper for about [millis] of wall time, one task at a time, so that a screen's
     * endless animation (placeholders) cannot hold the test in one idle call.
     */
    private fun idle(millis: Long) = idleUntil(millis) { false }

    /**
     * Done is tried before each step. When the looper has nothing due, it advances 50 ms of looper
     * time and sleeps 10 ms so that background threads can post; otherwise it runs a single task.
     * For example, idle(1500) on an idle looper makes about 1.5 s / 10 ms passes at most, each
     * moving the clock by 50 ms.
     */
    private fun idleUntil(millis: Long = 20_000, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            try {
                if (looper.isIdle) {
                    looper.idleFor(Duration.ofMillis(50))
                    Thread.sleep(10)
                } else {
                    looper.runOneTask()
                }
            } catch (failure: Throwable) {
                // A failing task is noted and the loop goes on, so one crash does not end the wait
                // early.
                failures += "on the main looper after ${shown ?: "the main screen"}: $failure"
                failure.printStackTrace()
            }
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startHost() {
            // A crash on one of the SDKs' background threads (Google Analytics' measurement
            // thread fails bytecode verification here) is reported here; without a default
            // handler Crashlytics, which chains to it, ends the whole JVM.
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("Uncaught in ${thread.name}: $error")
            }
            // The shared host setup runs after the handler is in place, so crashes during it are
            // printed as well.
            StartTest.startHost()
        }

        @AfterClass
        @JvmStatic
        fun stopHost() = StartTest.stopHost()
    }
}
