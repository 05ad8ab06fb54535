/*
 * Renders Compose views bound to declarative view models inside a Robolectric activity and reads
 * back what the semantics tree exposes. show sets the content, flushes pending work, finds the
 * Compose root view and returns a function that reads the current root node, so each later read
 * sees the recomposed tree. After changing a view model, tests call idle before checking the texts
 * or the click action.
 */
package com.dralanor.trikot.viewmodels

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class VMDComposeViewsTest {
    /**
     * Cancelled after each test, which ends the view model bindings that test made.
     */
    private val cancellableManager = CancellableManager()

    @After
    fun tearDown() = cancellableManager.cancel()

    @Test
    fun textViewShowsEachNewTextOfItsViewModel() {
        val title = VMDComponents.Text.withContent("Flyers", cancellableManager)
        val root = show { VMDText(title) }
        assertEquals(listOf("Flyers"), texts(root))

        title.text = "Offers"
        idle()

        assertEquals(listOf("Offers"), texts(root))
    }

    @Test
    fun buttonTapRunsTheViewModelActionOnlyWhileEnabled() {
        var taps = 0
        val button = VMDComponents.Button.withText("Add", cancellableManager) { setAction { taps++ } }
        val root = show { VMDButton(button) { content -> Text(content.text) } }

        // The enabled button exposes a click action, and invoking it runs the view model's action
        // once.
        clickAction(root)!!.invoke()
        assertEquals(1, taps)

        button.isEnabled = false
        idle()

        // The disabled node is skipped by clickAction, so no tappable node remains.
        assertNull(clickAction(root))
    }

    @Test
    fun aTextFromAnotherThreadNeverLandsAfterANewerOneSetOnTheMainThread() {
        val label = VMDComponents.Text.empty(cancellableManager)
        val source = Publishers.behaviorSubject("")
        label.bindText(source)
        // As a request's end on a worker thread, then its error handled on the main thread.
        thread { source.value = "loading" }.join()
        source.value = "error"
        // idle runs whatever is queued on the main looper, so the check also covers any delivery
        // of the older worker value that was queued.
        idle()

        assertEquals("error", label.text)
    }

    private fun show(content: @Composable () -> Unit): () -> SemanticsNode {
        // setup moves the activity through create, start and resume before the content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        idle()
        val composeRoot = findComposeRoot(activity.window.decorView)!!
        return { composeRoot.semanticsOwner.rootSemanticsNode }
    }

    private fun idle() {
        // sendApplyNotifications publishes snapshot state changes made outside composition so a
        // recomposition is scheduled, and idleFor runs the main looper for 100 ms of simulated
        // time.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Depth-first search of the view tree that returns the first view acting as a Compose root, or
     * null when there is none.
     */
    private fun findComposeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findComposeRoot(group.getChildAt(it)) } }

    /**
     * Flattens the semantics tree in pre-order, each node before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Nodes without a Text property contribute nothing; a node with several text parts contributes
     * each one.
     */
    private fun texts(root: () -> SemanticsNode) =
        nodes(root()).flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /** The tap action of the enabled clickable node, null when no node can be tapped. */
    private fun clickAction(root: () -> SemanticsNode): (() -> Unit)? =
        nodes(root()).firstOrNull { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }
            ?.let { node -> { node.config[SemanticsActions.OnClick].action!!.invoke() } }
}
