/*
 * Drives the app under the test host from one MainActivity start through screens reached from the
 * More screen. The single test sets the main, more and moreActivity fields, then runs each step
 * through chain, so a failure is recorded by the ErrorCollector and the later steps still run. The
 * steps run in the listed order on one app instance, so whatever one step leaves behind is what
 * the next one sees. Screens are driven through their view models and Robolectric shadows, with
 * waitFor and idle letting queued work run; the host is started once for the class and stopped
 * after it.
 */
package com.pelranex

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.scratch.core.event.SCRATCHPromise
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.pelranex.Screens.cell
import com.pelranex.Screens.fragment
import com.pelranex.Screens.idle
import com.pelranex.Screens.opened
import com.pelranex.Screens.tap
import com.pelranex.Screens.waitFor
import com.pelranex.account.StoreSelectorActivity
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.lists.viewmodel.detail.CartNavigationData
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.common.stores.viewmodel.StoreListContent
import com.pelranex.common.stores.viewmodel.StoreLocatorViewModelImpl
import com.pelranex.common.viewmodels.dialog.DialogResultData
import com.pelranex.home.HomeFragment
import com.pelranex.main.MainActivity
import com.pelranex.model.Cart
import com.pelranex.more.MoreActivity
import com.pelranex.more.MoreFragment
import com.pelranex.notifications.PushNotificationPreferencesActivityV2
import com.pelranex.profileupdate.ProfileUpdateActivity
import com.pelranex.profileupdate.ProfileUpdateFragment
import com.pelranex.service.shoppingcart.ShoppingCartService
import com.pelranex.shoppinglist.ShoppingCartActivity
import com.pelranex.stores.StoreLocatorActivity
import com.pelranex.stores.v2.StoreLocatorActivityV2
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ErrorCollector
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * From one start of the program: push preferences load and keep a toggle; the
 * app's version is the build config's; a profile screen set comes back through the app's
 * after-submit path; the map store locator lists stores, opens one and follows a search; the
 * cart's store selector lists the stores near its map, and the store chosen there takes the cart's lines.
 */
@RunWith(StartTest.HostRunner::class)
class SettingsStoresScreensTest {

    @get:Rule
    val errors = ErrorCollector()

    private lateinit var main: MainActivity
    private lateinit var more: MoreFragment
    private lateinit var moreActivity: MoreActivity

    @Test
    fun settingsAndStoreLocatorsWork() {
        ShadowChoreographer.setPaused(true)
        // Done before the activity is built, so the app finds a Wi-Fi network with internet
        // capability from its first check.
        online()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home fragment must be showing before its top bar's more button can be invoked.
        waitFor { main.navigator.current is HomeFragment }
        (main.navigator.current as HomeFragment).viewModel.topBarViewModel.moreButton!!.actionBlock()
        moreActivity = opened(main, MoreActivity::class.java, MoreFragment::class.java)
        more = fragment(moreActivity, MoreFragment::class.java)
        // The order matters: each step starts from the screens and data the previous one left, and
        // chain keeps one broken step from hiding the results of the others.
        chain { pushPreferencesKeepAToggle() }
        chain { theAppCarriesTheBuildsVersion() }
        chain { theMapStoreLocatorListsOpensAndSearches() }
        chain { aSubmittedProfileScreenSetReadsTheAccountAgain() }
        chain { theCartsStoreSelectorListsStoresNearItsMap() }
    }

    private fun pushPreferencesKeepAToggle() {
        fun openPush(): PushNotificationPreferencesActivityV2 {
            tap(more, "PUSH_NOTIFICATION_PREFERENCES")
            val push = opened(moreActivity, PushNotificationPreferencesActivityV2::class.java)
            // Waits only until some element has stopped loading; the assertion after the first
            // open then checks that none is still loading.
            waitFor { push.viewModel.content.elements.any { !it.isLoading } }
            return push
        }
        var push = openPush()
        assertTrue("the preferences load", push.viewModel.content.elements.none { it.isLoading })
        val wasOn = push.viewModel.content.elements.first().toggle.isOn
        // Flips the first toggle; idle(1000) gives the change time to be stored before the screen
        // closes, and reopening checks that it is read back.
        push.viewModel.content.elements.first().toggle.onValueChange(!wasOn)
        idle(1000)
        push.finish()
        push = openPush()
        assertEquals("the toggle is kept", !wasOn, push.viewModel.content.elements.first().toggle.isOn)
        push.finish()
    }

    private fun theAppCarriesTheBuildsVersion() {
        val app = RuntimeEnvironment.getApplication()
        // The version name the package manager reports must be the build config's.
        assertEquals(BuildConfig.VERSION_NAME, app.packageManager.getPackageInfo(app.packageName, 0).versionName)
    }

    private fun theMapStoreLocatorListsOpensAndSearches() {
        tap(more, "STORE_LOCATOR")
        val locator = opened(moreActivity, StoreLocatorActivityV2::class.java)
        // The user refuses the location the screen asks for: the stores near the default position.
        waitFor { shadowOf(locator).lastRequestedPermission != null }
        val asked = shadowOf(locator).lastRequestedPermission
        locator.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // Only store rows that have finished loading count, so other row types and loading
        // placeholders are left out.
        fun stores() = locator.viewModel.storeList.content.elements.filterIsInstance<StoreListContent.Store>().filter { !it.isLoading }
        waitFor { stores().isNotEmpty() }
        assertEquals("the favourite store comes first", "Thrifty Foods Cook Street", stores().firstOrNull()?.name)
        // Opening the first row fills the store details pane; back then closes it before the
        // search.
        stores().first().actionBlock()
        waitFor { locator.viewModel.storeDetails.content.elements.any { !it.isLoading } }
        assertTrue("a row opens its store's details", locator.viewModel.storeDetails.content.elements.isNotEmpty())
        locator.viewModel.storeDetails.onPlatformBackPressed()
        // The search box starts the place autocomplete; the place chosen there comes back.
        StoreLocatorActivityV2::class.java.getDeclaredMethod("onSearchClicked", com.google.android.gms.maps.model.LatLngBounds::class.java)
            .apply { isAccessible = true }.invoke(locator, null)
        // The reflective call invokes the private onSearchClicked with null bounds, which starts
        // the autocomplete activity for a result; its intent is taken here so a result can be
        // returned to it.
        val search = shadowOf(locator).nextStartedActivityForResult
        // A place with only a display name and coordinates, enough for the list to be ordered
        // around it.
        val place = Place.builder().setDisplayName("Sainte-Foy").setLocation(LatLng(46.7711, -71.2906)).build()
        // The place is returned under the extra key the Places autocomplete result is read from.
        shadowOf(locator).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("places/selected_place", place))
        // IGA Sainte-Foy, which the list names by what follows the store number's dash ("8412 - IGA Sainte-Foy").
        waitFor { stores().getOrNull(1)?.name == "IGA Sainte-Foy" }
        // Index 1: the favourite stays at index 0, and the store nearest the chosen place follows
        // it.
        assertEquals("after the favourite, the store nearest the place", "IGA Sainte-Foy", stores().getOrNull(1)?.name)
        // The refused location's dialog: its settings button opens the app's settings, where location is allowed.
        locator.viewModel.handleBackData(StoreLocatorViewModelImpl.permissionNotGrantedDialogId, DialogResultData(StoreLocatorViewModelImpl.goToSettingsButtonId).toJson())
        // Answering the permission dialog with its settings button must start the system screen
        // for this app's details.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(locator).nextStartedActivity?.action)
        locator.finish()
    }

    private fun aSubmittedProfileScreenSetReadsTheAccountAgain() {
        tap(more, "LOGIN_OR_REGISTER")
        waitFor { cell(more, "PROFILE_UPDATE") != null }
        // Lets the work started by the tap run before the account is changed behind the app's
        // back.
        idle(1500)
        // The service's copy of the account changes: only a fresh read brings it to the app.
        val gigya = Class.forName("com.gigya.android.sdk.Gigya").getDeclaredField("instance").apply { isAccessible = true }.get(null)
        val account = gigya.javaClass.getDeclaredField("account").apply { isAccessible = true }
        // The account goes through Gson as a JSON tree so its profile can be replaced by one
        // holding only the new first name, then is read back into the account's own class and set
        // on the singleton.
        val fields = com.google.gson.Gson().toJsonTree(account.get(gigya)).asJsonObject
        fields.add("profile", com.google.gson.JsonParser.parseString("{\"firstName\":\"Renamed\"}"))
        account.set(gigya, com.google.gson.Gson().fromJson(fields, account.get(gigya).javaClass))
        tap(more, "PROFILE_UPDATE")
        val profile = fragment(opened(moreActivity, ProfileUpdateActivity::class.java, ProfileUpdateFragment::class.java), ProfileUpdateFragment::class.java)
        waitFor { profile.viewModel.content.elements.isNotEmpty() }
        // Running the MODIFY_ACCOUNT cell's action goes through the after-submit path; the
        // repository's user then shows Renamed only if the account is read again rather than taken
        // from the app's copy.
        profile.viewModel.content.elements.flatMap { it.items }.first { it.identifier == "MODIFY_ACCOUNT" }.moreCellContentStandard.action()
        val user = KoinJavaComponent.get<GigyaRepository>(GigyaRepository::class.java).user()
        waitFor { (user.value as? CommonGigyaUser.Value)?.firstName == "Renamed" }
        assertEquals("Renamed", (user.value as? CommonGigyaUser.Value)?.firstName)
    }

    private fun theCartsStoreSelectorListsStoresNearItsMap() {
        // Basmati rice x2 in the signed-in customer's cart, at the banner's featured store.
        val carts = CoreScope.get().get(ShoppingCartService::class.java)
        // Reads the service's cart once, as the first value of its stream through a promise;
        // returns null if it has not settled after idle(200).
        fun appCart(): Cart? { var cart: Cart? = null; SCRATCHPromise.fromSingle(carts.shoppingCart().first()).onSuccess { cart = it }; idle(200); return cart }
        // Polls until the service's cart is the one named Default.
        waitFor { appCart()?.name() == "Default" }
        var added = false
        // Adds two of one product; waitFor holds until the add's promise succeeds.
        carts.addProductToCart("00000_000000006400000133", 2).onSuccess { added = true }
        waitFor { added }
        main.navigateToShoppingCart(CartNavigationData())
        val cart = opened(main, ShoppingCartActivity::class.java)
        idle(3000)
        // Phone and tablet layouts bind different views, so whichever exists is used; its footer
        // action opens the store selector.
        cart.binding.included.let { it.shoppingListDetailContent ?: it.shoppingListDetailContentTablet }!!
            .shoppingListDetailPresenter!!.footerPresenter!!.performAction()
        val selector = opened(cart, StoreSelectorActivity::class.java)
        selector.binding.storeSelectorChooseStore.performClick()
        val locator = opened(selector, StoreLocatorActivity::class.java)
        // The older locator's store list, reached through the selector's choose-store button.
        val list = locator.findViewById<RecyclerView>(R.id.store_list)!!
        // The header, then the stores near the map's camera (Montreal): IGA Plateau and IGA Verdun.
        waitFor { (list.adapter?.itemCount ?: 0) == 3 }
        assertEquals(3, list.adapter?.itemCount)
        // No store is chosen here, so no row offers Voila's "Shop online" / "Shop in store".
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        idle(500)
        // isShown is true only when the view and all its ancestors are visible, so a button hidden
        // in its row does not count.
        assertTrue((0 until list.childCount).map { list.getChildAt(it) }.none {
            it.findViewById<View>(R.id.shop_online_at_voila_button)?.isShown == true || it.findViewById<View>(R.id.shop_in_store_button)?.isShown == true })
        // IGA Verdun chosen: the cart goes with its line to that store.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        locator.findViewById<View>(R.id.next_button)!!.performClick()
        // Waits until the cart's scope becomes the chosen store's number, then checks that its
        // line kept the product and the quantity of two.
        waitFor { appCart()?.scopeId() == "8305" }
        assertEquals("8305 [00000_000000006400000133 x2]", appCart()!!.let { c -> c.scopeId() + " " + c.shipments()[0].lineItems().map { "${it.productId()} x${it.quantity()}" } })
    }

    /**
     * checkSucceeds records a thrown failure in the collector instead of ending the test.
     */
    private fun chain(steps: () -> Unit) = errors.checkSucceeds { steps() }

    /** The device's network is online, as on a device with Wi-Fi. */
    private fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // The capabilities are set on the network the connectivity shadow reports as active.
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        // Callbacks registered before this call are told of the new capabilities directly, so
        // listeners that already exist also see the network online.
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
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
