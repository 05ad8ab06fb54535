package com.pelranex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.pelranex.flyer.detail.FenrolorFlyerActivity
import com.pelranex.common.flyer.viewmodel.FlyerCellContent
import com.pelranex.common.main.MainSection
import com.pelranex.common.more.viewmodel.MoreCellContent
import com.pelranex.common.more.viewmodel.MoreCellContentType
import com.pelranex.flyer.FlyerFragment
import com.pelranex.home.HomeFragment
import com.pelranex.main.MainActivity
import com.pelranex.more.MoreActivity
import com.pelranex.more.MoreFragment
import com.pelranex.stores.v2.StoreLocatorActivityV2
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ErrorCollector
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Issue 12, flyer and store locator: the FLYER tab's flyer cell opens the flyer with exactly the
 * Intent the program started, and the flyer must be on screen; More's store locator item starts the
 * map store locator.
 */
@RunWith(StartTest.HostRunner::class)
class FlyerStoreOfferScreensTest {

    /** Failures of each chain, so one broken screen does not hide the others. */
    @get:Rule
    val errors = ErrorCollector()

    private lateinit var main: MainActivity

    /** The application starts once per JVM, so every chain runs from one start of the program. */
    @Test
    fun theFlyerTabOpensTheFlyerAndMoreStartsTheStoreLocator() {
        // Frames come with the clock, as on a device: endless frames would keep idleFor busy.
        ShadowChoreographer.setPaused(true)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { tabItems().size == TAB_ORDER.size }
        assertEquals("the bottom bar shows one item per tab", TAB_ORDER.size, tabItems().size)
        idle()
        shadowOf(main).clearNextStartedActivities()
        chain { flyerTabOpensTheFlyer() }
        chain { moreOpensTheStoreLocator() }
    }

    private fun flyerTabOpensTheFlyer() {
        tapTab(MainSection.FLYER)
        val flyer = main.navigator.current as FlyerFragment
        // The store's promoted flyer (FlyerViewModelImpl.buildFlyerSection) and its cell's tap.
        waitFor { flyerCell(flyer) != null }
        val cell = flyerCell(flyer)
        assertNotNull("the flyer tab shows the store's flyer", cell)
        cell!!.actionBlock()
        onScreen(open(startedIntent(main, FenrolorFlyerActivity::class.java), FenrolorFlyerActivity::class.java))
    }

    private fun moreOpensTheStoreLocator() {
        tapTab(MainSection.HOME)
        (main.navigator.current as HomeFragment).viewModel.topBarViewModel.moreButton!!.actionBlock()
        val moreActivity = onScreen(open(startedIntent(main, MoreActivity::class.java), MoreActivity::class.java), MoreFragment::class.java)
        val more = fragment(moreActivity, MoreFragment::class.java)
        // BaseActivity.navigateToStoreLocator starts the map screen. It is not opened here: its
        // Google map needs Play Services' maps module (CameraUpdateFactory is not initialized
        // under Robolectric, and the uncaught error ends the process through Crashlytics).
        tap(more, "STORE_LOCATOR")
        startedIntent(moreActivity, StoreLocatorActivityV2::class.java)
    }

    private fun chain(steps: () -> Unit) = errors.checkSucceeds { steps() }

    // --- helpers: the bottom bar, More's cells, started screens ---

    private fun flyerCell(flyer: FlyerFragment): FlyerCellContent.Flyer? =
        flyer.viewModel.content.elements.filterIsInstance<FlyerCellContent.Flyer>().firstOrNull()

    /** The items of the main screen's bottom bar (the Compose NavigationBarView), left to right. */
    private fun tabItems(): List<SemanticsNode> {
        val bar = main.binding.bottomBar.getChildAt(0) as ViewGroup
        val root = bar.getChildAt(0) as? ViewRootForTest ?: return emptyList()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { SemanticsActions.OnClick in it.config }
            .sortedBy { it.boundsInRoot.left }
    }

    private fun tapTab(section: MainSection) {
        tabItems()[TAB_ORDER.indexOf(section)].config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { main.viewModel.currentSection.section == section && main.navigator.current?.isResumed == true }
        assertEquals(section, main.viewModel.currentSection.section)
    }

    private fun cell(more: MoreFragment, type: String): MoreCellContent? =
        more.viewModel.content.elements.flatMap { it.items }
            .firstOrNull { it.type == MoreCellContentType.STANDARD && it.identifier == type }

    private fun tap(more: MoreFragment, type: String) {
        waitFor { cell(more, type) != null }
        val cell = cell(more, type)
        assertNotNull("the More screen lists $type", cell)
        cell!!.moreCellContentStandard.action()
        idle()
    }

    private fun startedIntent(from: Activity, cls: Class<*>): Intent {
        val shadow = shadowOf(from)
        var intent: Intent? = null
        waitFor {
            do intent = shadow.nextStartedActivity while (intent != null && intent!!.component?.className != cls.name)
            intent != null
        }
        assertNotNull("${from.javaClass.simpleName} started ${cls.simpleName}", intent)
        return intent!!
    }

    private fun <T : Activity> open(intent: Intent, cls: Class<T>): T {
        val screen = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return screen
    }

    private fun <T : Activity> onScreen(screen: T, shows: Class<out Fragment>? = null): T {
        val name = screen.javaClass.simpleName
        assertEquals("$name is resumed", Lifecycle.State.RESUMED, (screen as FragmentActivity).lifecycle.currentState)
        assertFalse("$name is not finishing", screen.isFinishing)
        assertTrue("$name shows its content", screen.findViewById<ViewGroup>(android.R.id.content)!!.childCount > 0)
        shows?.let { assertNotNull("$name shows ${it.simpleName}", fragment(screen, it).view) }
        return screen
    }

    private fun <F : Fragment> fragment(screen: Activity, cls: Class<F>): F {
        val found = (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance(cls).lastOrNull()
        assertNotNull("${screen.javaClass.simpleName} holds ${cls.simpleName}", found)
        return found!!
    }

    private fun idle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Runs the main looper until [done], for 20 s at most (the backend's answers come on other threads). */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    companion object {
        /** The order of the bottom bar's items (NavigationBarView). */
        private val TAB_ORDER = listOf(MainSection.HOME, MainSection.GROCERY, MainSection.LISTS, MainSection.OFFERS, MainSection.FLYER)

        @BeforeClass
        @JvmStatic
        fun startHost() = StartTest.startHost()

        @AfterClass
        @JvmStatic
        fun stopHost() = StartTest.stopHost()
    }
}
