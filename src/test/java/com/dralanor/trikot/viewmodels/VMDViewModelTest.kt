/*
 * Checks the published properties of declarative view models: binding a publisher to a property,
 * the change notices sent, the animation kept with each change, and how toggle and text field
 * components handle user input.
 */
package com.dralanor.trikot.viewmodels

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import com.dralanor.trikot.viewmodels.declarative.animation.withAnimation
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class VMDViewModelTest {
    private class CounterViewModel(cancellableManager: CancellableManager) : VMDViewModelImpl(cancellableManager) {
        /**
         * The published delegate starts count at 0 and registers it in propertyMapping under
         * "count".
         */
        var count: Int by published(0, this)
        val label = VMDComponents.Text.empty(cancellableManager)
    }

    @Test
    fun boundPublisherFeedsThePropertyUntilCancelled() {
        val bindings = CancellableManager()
        val viewModel = CounterViewModel(CancellableManager())
        val source = Publishers.behaviorSubject(1)
        val seen = mutableListOf<Int>()
        val changed = mutableListOf<String?>()
        // The property's publisher emits the current 0 at once and then each later value.
        viewModel.publisherForProperty(viewModel::count).subscribe(CancellableManager()) { seen += it }
        viewModel.propertyDidChange.subscribe(CancellableManager()) { changed += it.name }

        // Only cancelling bindings ends this binding. Traced: the bind sets 1, the next update
        // sets 2, and the 3 set after cancel is ignored, so seen is 0, 1, 2 and two change notices
        // name "count".
        viewModel.updatePropertyPublisher(viewModel::count, bindings, source)
        source.value = 2
        bindings.cancel()
        source.value = 3

        assertEquals(2, viewModel.count)
        assertEquals(listOf(0, 1, 2), seen)
        assertEquals(listOf("count", "count"), changed)
    }

    @Test
    fun changesCarryTheAnimationTheyWereMadeWith() {
        val viewModel = CounterViewModel(CancellableManager())
        val tween = VMDAnimation.Tween()

        // A change made inside withAnimation stores that animation with the property.
        withAnimation(tween) { viewModel.count = 1 }
        assertSame(tween, viewModel.propertyMapping.getValue("count").animation)

        // A plain assignment clears the stored animation back to null.
        viewModel.count = 2
        assertNull(viewModel.propertyMapping.getValue("count").animation)

        // A reference bound to a child view model reaches the child's property.
        with(viewModel) {
            // Inside with(viewModel), the reference bound to label updates the child's own
            // isHidden, and each emitted pair sets the value together with its animation.
            label::isHidden.updateAnimatedPropertyPublisher(cancellableManager, Publishers.just(true to tween))
        }
        assertEquals(true, viewModel.label.isHidden)
        assertSame(tween, viewModel.label.propertyMapping.getValue("isHidden").animation)
    }

    @Test
    fun disabledToggleIgnoresTheUser() {
        val toggle = VMDComponents.Toggle.withText("Promotions", false, CancellableManager())

        toggle.onValueChange(true)
        toggle.isEnabled = false
        // The toggle is disabled by now, so this input is ignored and isOn stays true.
        toggle.onValueChange(false)

        assertEquals(true, toggle.isOn)
    }

    @Test
    fun textFieldTakesTheUserTextAndRunsItsReturnKeyActions() {
        val textField = VMDComponents.TextField.withPlaceholder("Search", CancellableManager())
        val searches = mutableListOf<String>()
        // The action reads the field's text at tap time, so it sees the text the user entered
        // before tapping.
        textField.addReturnKeyTapAction { searches += textField.text }

        textField.onValueChange("milk")
        textField.onReturnKeyTap()

        assertEquals(listOf("milk"), searches)
    }
}
