/*
 * Pins the button builder extensions on view models: which trailing lambda is the tap action and
 * which one configures the button, and the other parameter names callers may use for the label and
 * the action. Tests run each button's actionBlock directly and check the recorded taps and the
 * built content.
 */
package com.dralanor.trikot.viewmodels

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithText
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithTextImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class VMDViewModelDSLComponentsTest {
    /**
     * An empty image resource; every content built here holds this same instance.
     */
    private val image = object : VMDImageResource {}

    @Test
    fun aTrailingLambdaAfterTheContentIsTheTapActionAndRunsOnlyOnTap() {
        val taps = mutableListOf<String>()
        val viewModel = VMDViewModelImpl(CancellableManager())
        // No action argument is named, so the trailing lambda becomes the tap action.
        val delete = viewModel.buttonWithTextImage<VMDViewModel, VMDTextImagePairContent>("Delete", image) { taps += "delete" }
        val close = viewModel.buttonWithImage(image) { taps += "close" }
        // Building the buttons runs neither action.
        assertEquals(emptyList<String>(), taps)

        delete.actionBlock()
        close.actionBlock()
        assertEquals(listOf("delete", "close"), taps)
        // The content compares by value with a pair built from the same text and image.
        assertEquals(VMDTextImagePairContent("Delete", image), delete.content)
    }

    @Test
    fun afterAnActionTheTrailingLambdaConfiguresTheButton() {
        val taps = mutableListOf<String>()
        val viewModel = VMDViewModelImpl(CancellableManager())
        // The action is passed by name, so the trailing lambda is applied to the new button
        // instead and disables it.
        val sort = viewModel.buttonWithTextImage(text = "Sort", image = image, action = { taps += "sort" }) { isEnabled = false }
        // The callers' other names for the label and the action.
        val add = viewModel.buttonWithTextImage(title = "Add", onClicked = { taps += "add" })
        val call = viewModel.buttonWithText(title = "Call", onClick = { taps += "call" })
        assertFalse(sort.isEnabled)

        sort.actionBlock()
        add.actionBlock()
        call.actionBlock()
        assertEquals(listOf("sort", "add", "call"), taps)
        assertEquals("Add", add.content.text)
        assertEquals("Call", call.content.text)
    }
}
