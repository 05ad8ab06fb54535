/*
 * Drives MainActivity on the test host through three dialog flows and a network check, all from
 * one setup in one test. The test builds MainActivity, waits for the bottom bar, then calls the
 * private chains in a fixed order: the promotion chain runs while the user is still a guest, the
 * list deletion runs next, and the scan chain runs last because it signs the user in. The
 * companion starts the host and posts the game document before any test runs. The semantics and
 * texts helpers read what Compose drew inside each dialog's window.
 */
package com.pelranex

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.pelranex.Screens.cell
import com.pelranex.Screens.fragment
import com.pelranex.Screens.idle
import com.pelranex.Screens.opened
import com.pelranex.Screens.startedIntent
import com.pelranex.Screens.tabItems
import com.pelranex.Screens.tap
import com.pelranex.Screens.tapTab
import com.pelranex.Screens.waitFor
import com.pelranex.bannerpromotion.BannerPromotionLoginDialogFragmentFloating
import com.pelranex.bannerpromotion.BannerPromotionMainDialogFragment
import com.pelranex.common.dialog.StandardViewModelFragmentDialog
import com.pelranex.common.lists.lists.ListOfShoppingListContent
import com.pelranex.common.main.MainSection
import com.pelranex.home.HomeFragment
import com.pelranex.main.MainActivity
import com.pelranex.more.MoreActivity
import com.pelranex.more.MoreFragment
import com.pelranex.scan.ScanActivity
import com.pelranex.shoppinglist.list.ListOfShoppingListsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.HttpURLConnection
import java.net.URL
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * On StartTest's host, which is online as a device on Wi-Fi, the program's
 * standard dialog is drawn in the banner theme and its buttons do what its view model says, the
 * scan screen shows its success popup only after a signed-in coupon scan (a guest's is refused), and
 * fragments know whether the host is online.
 */
@RunWith(StartTest.HostRunner::class)
class DialogsScreensTest {

    @Test
    fun dialogsShowWhenAskedOnAnOnlineHost() {
        // setup() takes the activity through create, start and resume, and idle() then waits up to
        // 20 seconds for the bottom bar to fill, which means one item per tab.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(20_000) { tabItems(main).size == Screens.TAB_ORDER.size }
        val home = main.navigator.current as HomeFragment
        // The host reports a Wi-Fi network with internet from the start, so the first fragment
        // reads as reachable before any change is made.
        assertTrue("a fragment knows the host is online from the start", home.isReachable)
        wonGamePromotionOpensItself(main)
        deleteListDialogDeletesTheList(main)
        scanShowsItsSuccessPopupOnlyAfterASignedInScan(main, home)

        // The active network's capabilities are replaced by ones with the Wi-Fi transport but
        // without NET_CAPABILITY_INTERNET, and idle() lets the fragment's network callback run
        // before the assertion reads it.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val noInternet = ShadowNetworkCapabilities.newInstance()
        shadowOf(noInternet).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, noInternet)
        idle()
        assertFalse("a fragment knows the host went offline", home.isReachable)
    }

    /**
     * Creates a list named Party through the header's button, then deletes it through the swipe
     * action's standard dialog, checking that the dialog draws four texts and that its first
     * button removes the list.
     */
    private fun deleteListDialogDeletesTheList(main: MainActivity) {
        tapTab(main, MainSection.LISTS)
        val lists = (main.navigator.current as ListOfShoppingListsFragment).viewModel
        // Both names() and the header lambda read lists.content again on each call, so every
        // waitFor sees the elements the view model holds at that moment rather than a stale
        // snapshot.
        fun names() = lists.content.elements.filterIsInstance<ListOfShoppingListContent.ShoppingList>().map { it.viewModel.name.text }
        val header = { lists.content.elements.filterIsInstance<ListOfShoppingListContent.Header>().firstOrNull { it.identifier == "header-shopping-lists" } }
        // The header button is tapped only once it is enabled. If the header is missing, the safe
        // calls yield null and the wait keeps going.
        waitFor { header()?.button?.isEnabled == true }
        header()!!.button!!.actionBlock()
        // The header button's action adds a CreateShoppingList row; its text field takes the new
        // name.
        waitFor { lists.content.elements.any { it is ListOfShoppingListContent.CreateShoppingList } }
        val name = lists.content.elements.filterIsInstance<ListOfShoppingListContent.CreateShoppingList>().first().viewModel.textField
        (name as VMDTextFieldViewModel).onValueChange("Party")
        name.onReturnKeyTap()
        waitFor { "Party" in names() }

        // The swipe-left button's action on the Party row opens the standard dialog that asks
        // before deleting.
        lists.content.elements.filterIsInstance<ListOfShoppingListContent.ShoppingList>().first { it.viewModel.name.text == "Party" }
            .viewModel.swipeLeftButton.actionBlock()
        // drawn() is empty until exactly one StandardViewModelFragmentDialog has a window with
        // composed content: singleOrNull gives null for zero or several dialogs, and
        // semantics(null) returns an empty list.
        fun drawn() = semantics(main.supportFragmentManager.fragments.filterIsInstance<StandardViewModelFragmentDialog>().singleOrNull()?.dialog?.window?.decorView)
        waitFor { drawn().isNotEmpty() }
        val drawn = drawn()
        // Each text-bearing node adds its texts to the count: the title, the message and the two
        // button labels make 4.
        assertEquals("the dialog draws its title, message and two buttons", 4, drawn.flatMap { texts(it) }.size)
        // The first clickable node with text, in semantics order, is the dialog's first button.
        // Calling its OnClick action is what a tap would do.
        drawn.first { SemanticsActions.OnClick in it.config && texts(it).isNotEmpty() }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { "Party" !in names() }
        assertFalse("its first button (yes) deletes the list", "Party" in names())
    }

    /** The CMS holds a game won last night (see [publishWonGame]): the main screen opens its promotion once idle. */
    private fun wonGamePromotionOpensItself(main: MainActivity) {
        // dialogs() reads the fragment manager again on each call, so it sees dialogs that are
        // added or removed between waits.
        fun dialogs() = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        tapTab(main, MainSection.GROCERY)
        waitFor { dialogs().isNotEmpty() }
        dialogs().single().dismiss() // the loyalty program's sheet comes first
        waitFor { dialogs().singleOrNull() is BannerPromotionMainDialogFragment }
        // The promotion's window is searched for Compose roots. Its subtitle, button label and
        // validity text give 3 texts.
        val drawn = semantics(dialogs().single().dialog?.window?.decorView)
        assertEquals("the promotion draws its subtitle, button and validity", 3, drawn.flatMap { texts(it) }.size)
        // The only clickable node with text is the SEE THE PROMOTIONS button. For a guest, its
        // click replaces the promotion with the sign-in invitation.
        drawn.first { SemanticsActions.OnClick in it.config && texts(it).isNotEmpty() }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { dialogs().singleOrNull() is BannerPromotionLoginDialogFragmentFloating }
        assertTrue("a guest's SEE THE PROMOTIONS opens the sign-in invitation", dialogs().single() is BannerPromotionLoginDialogFragmentFloating)
        // The invitation is dismissed so the next chain starts with no dialog over the main
        // screen.
        dialogs().single().dismiss()
    }

    /**
     * Opens the scan screen twice with the same coupon payload: as a guest the scan only raises a
     * snackbar, and after signing in through More the same scan shows the success popup, whose
     * close button finishes the screen.
     */
    private fun scanShowsItsSuccessPopupOnlyAfterASignedInScan(main: MainActivity, home: HomeFragment) {
        // A one-element JSON array with a sku and a coupon code; onContentScanned is given it as
        // if the camera had read it.
        val coupon = """[{"sku":"00000_000000006400000102","coupon":"WELCOME10"}]"""
        val guest = openScan(main, home)
        assertFalse("no success popup before a scan", popupShown(guest))
        guest.scanPresenter.onContentScanned(coupon)
        // The snackbar's text view appears only once the refusal has been handled, so checking the
        // popup after this point is meaningful.
        waitFor { guest.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null }
        assertFalse("a guest's coupon is refused without the popup", popupShown(guest))

        // More's LOGIN_OR_REGISTER signs in, and the PROFILE_UPDATE cell appears only in the
        // signed-in list, so waiting for it waits for the sign-in.
        home.viewModel.topBarViewModel.moreButton!!.actionBlock()
        val more = fragment(opened(main, MoreActivity::class.java, MoreFragment::class.java), MoreFragment::class.java)
        tap(more, "LOGIN_OR_REGISTER")
        waitFor { cell(more, "PROFILE_UPDATE") != null }
        // A fresh ScanActivity is built, so this scan runs with the signed-in account.
        val scan = openScan(main, home)
        scan.scanPresenter.onContentScanned(coupon)
        waitFor { popupShown(scan) }
        assertTrue("a signed-in coupon scan shows the success popup", popupShown(scan))
        scan.findViewById<View>(R.id.close_button)!!.performClick()
        // performClick runs the close button's listener synchronously, so isFinishing can be read
        // straight after.
        assertTrue("its close button ends the scan screen", scan.isFinishing)
    }

    /**
     * The scan button only asks main to start ScanActivity, and Robolectric records that intent
     * instead of launching it. The activity is therefore built from the recorded intent, run to
     * resumed, and idled before it is returned.
     */
    private fun openScan(main: MainActivity, home: HomeFragment): ScanActivity {
        home.viewModel.searchBox.scanButton!!.actionBlock()
        return Robolectric.buildActivity(ScanActivity::class.java, startedIntent(main, ScanActivity::class.java)).setup().get().also { idle() }
    }

    /**
     * The close button is always in the layout (the !! holds on every call). isShown is true only
     * when it and all its ancestors are visible, which is how the popup being open is detected.
     */
    private fun popupShown(scan: ScanActivity) = scan.findViewById<View>(R.id.close_button)!!.isShown

    /**
     * Descends the view tree until it reaches Compose roots and collects their merged nodes, so a
     * button's label merges into the button's node. A null view or a non-group leaf yields an
     * empty list.
     */
    private fun semantics(view: View?): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { semantics(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The Text property holds a list of annotated strings. Nodes without it give an empty list, so
     * flatMap over texts counts only drawn strings.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startHost() {
            // The host must be running before publishWonGame, because the document is posted to
            // the host's backend.
            StartTest.startHost()
            publishWonGame()
        }

        /** The CMS's editor publishes last night's game, won, with its promotion open until tomorrow. */
        private fun publishWonGame() {
            // The xx pattern letter writes the offset without a colon, for example +0000 in UTC.
            val time = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")
            // The game starts 20 hours ago. The post-game window therefore runs from 17 hours ago
            // (game plus 3 hours) to 28 hours from now (game plus two days), so the present falls
            // inside it.
            val game = OffsetDateTime.now(ZoneOffset.UTC).minusHours(20)
            val document = """{"id":"chgamepromotion-1","type":"chgamepromotion","lang":"en-CA","data":{"is_victory":true,""" +
                """"game_start_time":"${time.format(game)}","pre_game_start_time":"${time.format(game.minusDays(2))}",""" +
                """"pre_game_end_time":"${time.format(game)}","post_game_start_time":"${time.format(game.plusHours(3))}",""" +
                """"post_game_end_time":"${time.format(game.plusDays(2))}"}}"""
            // The document is POSTed to the host's document endpoint. Asserting a 200 response
            // makes a failed publish stop the class in its setup instead of surfacing later as a
            // missing dialog.
            val publish = URL("http://127.0.0.1:8080/store/prismic/api/v2/documents").openConnection() as HttpURLConnection
            publish.requestMethod = "POST"
            publish.doOutput = true
            publish.outputStream.use { it.write(document.toByteArray()) }
            assertEquals(200, publish.responseCode)
        }

        @AfterClass
        @JvmStatic
        fun stopHost() = StartTest.stopHost()
    }
}
