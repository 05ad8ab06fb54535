/*
 * Provides the helpers the screen tests share on StartTest's host. idle advances Robolectric's
 * main looper in fixed clock steps while sleeping wall time so backend threads can answer, and
 * after each step it measures and lays out every attached Compose root because no draw pass
 * happens. waitFor and waitForToast are idle with a condition and a 20 s wall limit. A screen the
 * program started is reached by taking its Intent from the starting activity's shadow, building
 * the activity with that Intent and checking it with onScreen.
 */
package com.pelranex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.pelranex.common.main.MainSection
import com.pelranex.common.more.viewmodel.MoreCellContent
import com.pelranex.common.more.viewmodel.MoreCellContentType
import com.pelranex.debug.buildActivityActions
import com.pelranex.main.MainActivity
import com.pelranex.more.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the *ScreensTest classes share, on StartTest's host: the main looper run with the clock,
 * the Intents the program started, a screen opened with exactly that Intent and checked on screen,
 * the main screen's bottom bar and the More screen's cells.
 */
object Screens {
    /** The order of the main screen's bottom bar items (NavigationBarView). */
    val TAB_ORDER = listOf(MainSection.HOME, MainSection.GROCERY, MainSection.LISTS, MainSection.OFFERS, MainSection.FLYER)

    /**
     * Runs the main looper for about [millis] of wall time, or until [until] (the backend answers on other threads),
     * [step] ms of the looper's clock at a time.
     */
    fun idle(millis: Long = 300, step: Long = 100, until: () -> Boolean = { false }) {
        // The deadline is wall time. The loop runs at least once, and because each pass adds step
        // ms to the looper's clock but sleeps only 20 ms, the looper's clock runs ahead of the
        // wall clock.
        val deadline = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            layOut()
            // The short sleep gives other threads time to post their answers before the next step.
            Thread.sleep(20)
        } while (!until() && System.currentTimeMillis() < deadline)
    }

    /**
     * The layout of a device's draw pass: Robolectric does not mark windows visible, so no view draws,
     * and Compose lays out a change that cannot resize its window (a food journey destination) on that pass.
     */
    private fun layOut() {
        // Reads the window list of WindowManagerGlobal through reflection, because that class is
        // not public. toList copies it so that windows added during layout do not change the list
        // being walked.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        // Only attached windows are laid out; each Compose root found in them is measured and
        // placed.
        windows.filter { it.isAttachedToWindow }.flatMap { roots(it) }.forEach { it.measureAndLayoutForTest() }
    }

    /** The Compose roots in [view]'s tree. */
    fun roots(view: View): List<ViewRootForTest> = listOfNotNull(view as? ViewRootForTest) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())

    /** Runs the main looper until [done], for 20 s at most. */
    fun waitFor(done: () -> Boolean) = idle(20_000, until = done)

    /**
     * [waitFor] with the looper's clock no faster than the wall clock: a toast's text shows after 0.9 s of the wall
     * clock, and its handler clears it after 4 s of the looper's.
     */
    fun waitForToast(done: () -> Boolean) = idle(20_000, step = 10, until = done)

    /** The Intent for [cls] that [from] started (screens started on the way, like a first-use tutorial, are passed over). */
    fun startedIntent(from: Activity, cls: Class<*>): Intent {
        // nextStartedActivity removes the Intent from the shadow's queue, so every Intent read
        // here is consumed.
        val shadow = shadowOf(from)
        var intent: Intent? = null
        waitFor {
            // Drops started Intents for other classes until one matches or the queue is empty;
            // those that are dropped cannot be taken again.
            do intent = shadow.nextStartedActivity while (intent != null && intent!!.component?.className != cls.name)
            intent != null
        }
        // Reached with null only when no matching Intent came within 20 s.
        assertNotNull("${from.javaClass.simpleName} started ${cls.simpleName}", intent)
        return intent!!
    }

    fun <T : Activity> open(intent: Intent, cls: Class<T>): T {
        // setup takes the activity to resumed, and idle then lets its first loads run.
        val screen = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return screen
    }

    /** The screen is resumed, not finishing, shows its content and, when given, its fragment's view. */
    fun <T : Activity> onScreen(screen: T, shows: Class<out Fragment>? = null): T {
        val name = screen.javaClass.simpleName
        // Screens that finish or redirect at once fail here instead of later.
        assertEquals("$name is resumed", Lifecycle.State.RESUMED, (screen as FragmentActivity).lifecycle.currentState)
        assertFalse("$name is not finishing", screen.isFinishing)
        assertTrue("$name shows its content", screen.findViewById<ViewGroup>(android.R.id.content)!!.childCount > 0)
        shows?.let { assertNotNull("$name shows ${it.simpleName}", fragment(screen, it).view) }
        return screen
    }

    /** Takes the Intent the program started for [cls] and opens the screen with it. */
    fun <T : Activity> opened(from: Activity, cls: Class<T>, shows: Class<out Fragment>? = null): T =
        onScreen(open(startedIntent(from, cls), cls), shows)

    fun <F : Fragment> fragment(screen: Activity, cls: Class<F>): F {
        // lastOrNull picks the most recently added fragment of that class.
        val found = (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance(cls).lastOrNull()
        assertNotNull("${screen.javaClass.simpleName} holds ${cls.simpleName}", found)
        return found!!
    }

    /** The items of the main screen's bottom bar (the Compose NavigationBarView), left to right. */
    fun tabItems(main: MainActivity): List<SemanticsNode> {
        // The bar view's first child contains the Compose root, which is missing until the bar has
        // been composed; in that case the result is empty.
        val bar = main.binding.bottomBar.getChildAt(0) as ViewGroup
        val root = bar.getChildAt(0) as? ViewRootForTest ?: return emptyList()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { SemanticsActions.OnClick in it.config }
            .sortedBy { it.boundsInRoot.left }
    }

    /** Taps the tab's item of the main screen's bottom bar; its fragment is then resumed. */
    fun tapTab(main: MainActivity, section: MainSection) {
        // The item's position comes from TAB_ORDER. The wait then requires both the view model's
        // section and a resumed fragment, since either can lag behind the other.
        tabItems(main)[TAB_ORDER.indexOf(section)].config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { main.viewModel.currentSection.section == section && main.navigator.current?.isResumed == true }
        assertEquals(section, main.viewModel.currentSection.section)
    }

    /** The debug drawer's button for a screen (debug/DebugDrawerBuilderActivityActionBuilder). */
    fun debugButton(activity: AppCompatActivity, name: String): View {
        // Builds the debug drawer's views here and finds the button by its exact text; first fails
        // when no button has that text.
        val buttons = buildActivityActions(activity).onCreateView(LayoutInflater.from(activity), FrameLayout(activity)) as ViewGroup
        return (0 until buttons.childCount).map { buttons.getChildAt(it) }.first { (it as? Button)?.text == name }
    }

    /**
     * Flattens every section's items and matches only STANDARD cells by identifier.
     */
    fun cell(more: MoreFragment, type: String): MoreCellContent? =
        more.viewModel.content.elements.flatMap { it.items }
            .firstOrNull { it.type == MoreCellContentType.STANDARD && it.identifier == type }

    /** Taps the More screen's cell of [type] once it is listed. */
    fun tap(more: MoreFragment, type: String) {
        // Cells come from the view model's stream, so the wait covers a list that is still being
        // filled.
        waitFor { cell(more, type) != null }
        val cell = cell(more, type)
        assertNotNull("the More screen lists $type", cell)
        cell!!.moreCellContentStandard.action()
        // Lets the cell's action run before returning.
        idle()
    }
}
