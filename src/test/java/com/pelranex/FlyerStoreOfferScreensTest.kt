/*
 * Runs three screen chains from one cold start of MainActivity opened by a link intent. Each chain
 * goes through chain(), so an assertion failure is recorded by the ErrorCollector and the
 * remaining chains still run. The chains share the main field set by the test. They run in order:
 * flyer, store locator, then the offer chain, which signs in and links a card. Each step taps a
 * view model's action or a view, then uses opened() and fragment() to reach the screen that the
 * tap started. The helpers at the end find the first flyer cell, the first offer, the SFMC contact
 * key and the More screen.
 */
package com.pelranex

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.fenrolor.sfml.views.SourceImageView
import com.pelranex.flyer.detail.FenrolorFlyerActivity
import com.pelranex.common.flyer.viewmodel.FlyerCellContent
import com.pelranex.common.main.MainSection
import com.pelranex.common.offers.viewmodel.cells.OfferContent
import com.pelranex.common.service.SFMCSDKWrapper
import com.pelranex.flyer.FlyerFragment
import com.pelranex.home.HomeFragment
import com.pelranex.loyalty.LoyaltyCardLinkingFragment
import com.pelranex.loyalty.LoyaltyCodeVerificationFragment
import com.pelranex.loyalty.LoyaltyLinkCardActivity
import com.pelranex.main.MainActivity
import com.pelranex.more.MoreActivity
import com.pelranex.more.MoreFragment
import com.pelranex.offers.OfferDetailsActivity
import com.pelranex.offers.OffersTabFragment
import com.pelranex.productdetails.ProductDetailsActivity
import com.pelranex.stores.StoreActivity
import com.pelranex.Screens.TAB_ORDER
import com.pelranex.Screens.cell
import com.pelranex.Screens.debugButton
import com.pelranex.Screens.fragment
import com.pelranex.Screens.idle
import com.pelranex.Screens.opened
import com.pelranex.Screens.tabItems
import com.pelranex.Screens.tap
import com.pelranex.Screens.tapTab
import com.pelranex.Screens.waitFor
import com.pelranex.stores.v2.StoreLocatorActivityV2
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ErrorCollector
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Flyer, stores and offers: each screen opens with exactly the Intent the program started
 * and must be on screen. The program starts from the link thriftyfoods://offers, which shows the
 * OFFERS tab. The FLYER tab's flyer cell opens the flyer, whose item opens its product;
 * More's store locator item opens the map store locator, whose debug drawer opens a store; signed
 * in (with Marketing Cloud's contact key) with a linked card, the OFFERS tab's header brackets the
 * card's points with its milestones and its offer opens its details.
 */
@RunWith(StartTest.HostRunner::class)
class FlyerStoreOfferScreensTest {

    /** Failures of each chain, so one broken screen does not hide the others. */
    @get:Rule
    val errors = ErrorCollector()

    /**
     * Set once in the test before any chain runs. The chains and openMore() all read it.
     */
    private lateinit var main: MainActivity

    /** The application starts once per JVM, so every chain runs from one start of the program. */
    @Test
    fun flyerStoresAndOffersOpenFromTheProgramsNavigation() {
        // Frames come with the clock, as on a device: endless frames would keep idleFor busy.
        ShadowChoreographer.setPaused(true)
        // A cold start from a link (the app not running yet): Branch's session start hands it back.
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("thriftyfoods://offers"))).setup().get()
        // The bottom bar has one item per entry of TAB_ORDER once the main screen has finished
        // building it.
        waitFor { tabItems(main).size == TAB_ORDER.size }
        assertEquals("the bottom bar shows one item per tab", TAB_ORDER.size, tabItems(main).size)
        // Link routing is checked inside a chain, so a wrong tab is recorded without stopping the
        // other chains.
        chain {
            waitFor { main.viewModel.currentSection.section == MainSection.OFFERS }
            assertEquals("the link opens the OFFERS tab", MainSection.OFFERS, main.viewModel.currentSection.section)
        }
        idle()
        // The shadow's queue of started activities is emptied after start-up. This way, the
        // intents the chains look at come only from their own taps.
        shadowOf(main).clearNextStartedActivities()
        chain { flyerTabOpensTheFlyer() }
        chain { moreOpensTheStoreLocatorAndAStore() }
        chain { aLinkedCardsOfferOpensItsDetails() }
    }

    /**
     * Opens the FLYER tab and its first flyer cell, then taps near the top left of the flyer's
     * first page and expects that item's product screen.
     */
    private fun flyerTabOpensTheFlyer() {
        tapTab(main, MainSection.FLYER)
        val flyer = main.navigator.current as FlyerFragment
        // The store's promoted flyer (FlyerViewModelImpl.buildFlyerSection) and its cell's tap.
        waitFor { flyerCell(flyer) != null }
        val cell = flyerCell(flyer)
        assertNotNull("the flyer tab shows the store's flyer", cell)
        // The cell's action starts FenrolorFlyerActivity from main, and opened() returns that
        // activity.
        cell!!.actionBlock()
        val flyerScreen = opened(main, FenrolorFlyerActivity::class.java)
        // The flyer's pages (the backend's storefront markup); a tap on the first page's first item
        // (at its top left, partners.json) opens that item's product.
        waitFor { pages(flyerScreen.window.decorView).isNotEmpty() }
        val page = pages(flyerScreen.window.decorView).firstOrNull()
        assertNotNull("the flyer shows its pages", page)
        // A tap is sent as an ACTION_DOWN and an ACTION_UP at the same point, 50 ms apart, sharing
        // one down time. On a 1080x1920 page the point is (270, 192), a quarter of the width
        // across and a tenth of the height down.
        val time = SystemClock.uptimeMillis()
        page!!.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, page.width / 4f, page.height / 10f, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, page.width / 4f, page.height / 10f, 0))
        // Only the opening of ProductDetailsActivity from the flyer screen is awaited; the product
        // screen itself is not inspected.
        opened(flyerScreen, ProductDetailsActivity::class.java)
    }

    /**
     * Depth-first search in child order for SourceImageView pages. A match is returned without
     * looking into its children, and a view that is neither a page nor a group contributes
     * nothing.
     */
    private fun pages(view: View): List<SourceImageView> =
        (view as? SourceImageView)?.let { listOf(it) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { pages(group.getChildAt(it)) } }
            ?: emptyList()

    /**
     * Goes from More's STORE_LOCATOR cell to StoreLocatorActivityV2, then uses that screen's debug
     * drawer to open StoreActivity.
     */
    private fun moreOpensTheStoreLocatorAndAStore() {
        val moreActivity = openMore()
        // BaseActivity.navigateToStoreLocator starts the map screen (its map stays blank on the host).
        tap(fragment(moreActivity, MoreFragment::class.java), "STORE_LOCATOR")
        // Each opened() call is given the activity that started the next screen, because that is
        // where the started intent is recorded.
        val locator = opened(moreActivity, StoreLocatorActivityV2::class.java)
        // The locators' store rows come once a map's camera settles, which needs a map: the debug
        // drawer's store action opens a store instead.
        debugButton(locator, "StoreActivity").performClick()
        opened(locator, StoreActivity::class.java)
    }

    /**
     * Signs in, links the member card with its code, then checks the OFFERS tab's offers and
     * points header and opens the first offer's details.
     */
    private fun aLinkedCardsOfferOpensItsDetails() {
        // Signed in through More's login item (the backend's member data: loyalty.json).
        val more = fragment(openMore(), MoreFragment::class.java)
        tap(more, "LOGIN_OR_REGISTER")
        waitFor { cell(more, "PROFILE_UPDATE") != null }
        assertNotNull("signed in, More lists the profile", cell(more, "PROFILE_UPDATE"))
        // Marketing Cloud's contact key comes from the signed-in account (SFMCServiceV2.getContactKey).
        waitFor { !contactKey().isNullOrEmpty() }
        assertTrue("signed in, Marketing Cloud has the account's contact key", !contactKey().isNullOrEmpty())
        // The OFFERS tab's button links a card (OffersHomeViewModelController.onLinkCard).
        tapTab(main, MainSection.OFFERS)
        val offers = main.navigator.current as OffersTabFragment
        // The bottom button is tapped only once it is shown, since it stays hidden until the tab
        // has loaded.
        waitFor { !offers.viewModel.bottomButton.isHidden }
        offers.viewModel.bottomButton.actionBlock()
        val linking = opened(main, LoyaltyLinkCardActivity::class.java)
        val card = fragment(linking, LoyaltyCardLinkingFragment::class.java).viewModel
        // The card number is typed into the number field, and firstButton submits it to start
        // linking.
        card.numberSection.textInput.textField.onValueChange(CARD_NUMBER)
        card.firstButton.actionBlock()
        // Linked, the screen asks for the code sent for the card.
        waitFor { linking.supportFragmentManager.fragments.any { it is LoyaltyCodeVerificationFragment && it.isResumed } }
        val code = fragment(linking, LoyaltyCodeVerificationFragment::class.java).viewModel
        code.codeSection.codeInput.onValueChange(VERIFICATION_CODE)
        code.firstButton.actionBlock()
        // The linking activity finishes itself once the code is accepted.
        waitFor { linking.isFinishing }
        assertTrue("the code verification ends the linking", linking.isFinishing)
        // The card's offers are listed; a tap opens its details.
        waitFor { offer(offers) != null }
        val offer = offer(offers)
        assertNotNull("the OFFERS tab lists the card's offers", offer)
        // The header's milestones (points) bracket the card's balance.
        val bar = offers.viewModel.header.progressBar
        // Holds when the balance is positive and lies between the first milestone (inclusive) and
        // the last milestone (exclusive). For milestones 0, 500, 1000, a balance of 320 holds,
        // while 1000 or 0 fails.
        fun bracketed() = bar.points > 0 && bar.milestones.isNotEmpty() && bar.milestones.first().points <= bar.points && bar.points < bar.milestones.last().points
        waitFor { bracketed() }
        assertTrue("the header's milestones bracket the balance", bracketed())
        // The offer's action starts OfferDetailsActivity from main.
        offer!!.action()
        val details = opened(main, OfferDetailsActivity::class.java)
        waitFor { details.viewModel.pages.elements.isNotEmpty() }
        // The first page's offer title must equal the title of the offer that was tapped.
        assertEquals("the details show the tapped offer", offer.title, details.viewModel.pages.elements.firstOrNull()?.offerContent?.title)
    }

    /**
     * checkSucceeds runs the steps and records any Throwable in errors instead of rethrowing it,
     * so the test goes on to the next chain.
     */
    private fun chain(steps: () -> Unit) = errors.checkSucceeds { steps() }

    /**
     * The SFMCSDKWrapper registered in Koin is fetched, and runBlocking waits for its contact key
     * on the test thread.
     */
    private fun contactKey(): String? = runBlocking { KoinJavaComponent.get<SFMCSDKWrapper>(SFMCSDKWrapper::class.java).getContactKey() }

    /** The home top bar's More button. */
    private fun openMore(): MoreActivity {
        // Switching to HOME first makes navigator.current the HomeFragment, whose top bar holds
        // the More button.
        tapTab(main, MainSection.HOME)
        (main.navigator.current as HomeFragment).viewModel.topBarViewModel.moreButton!!.actionBlock()
        return opened(main, MoreActivity::class.java, MoreFragment::class.java)
    }

    // --- what the chains look for ---

    private fun offer(offers: OffersTabFragment): OfferContent? =
        (offers.viewModel.featuredOffers.items.elements + offers.viewModel.personalizedOffers.items.elements).firstOrNull()

    /**
     * The first Flyer element among the tab's cells, or null while the content has not loaded.
     */
    private fun flyerCell(flyer: FlyerFragment): FlyerCellContent.Flyer? =
        flyer.viewModel.content.elements.filterIsInstance<FlyerCellContent.Flyer>().firstOrNull()

    companion object {
        /** A member's card in the backend's loyalty.json, without the card prefix the screen shows, and its code. */
        private const val CARD_NUMBER = "3012345677"
        // Typed into the verification step after CARD_NUMBER is submitted.
        private const val VERIFICATION_CODE = "482913"

        @BeforeClass
        @JvmStatic
        fun startHost() = StartTest.startHost()

        @AfterClass
        @JvmStatic
        fun stopHost() = StartTest.stopHost()
    }
}
