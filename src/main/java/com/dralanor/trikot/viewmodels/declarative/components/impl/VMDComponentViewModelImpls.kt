/*
 * Implements the component view models by storing each state as a published property, so a change
 * notifies observers such as observeAsState in the views. Each bind method feeds one property from
 * a publisher through updatePropertyPublisher, using the component's own cancellable manager. User
 * input arrives through onValueChange, onReturnKeyTap or actionBlock and is written back into the
 * same properties, which the views then show.
 */
package com.dralanor.trikot.viewmodels.declarative.components.impl

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDControlViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardAutoCapitalization
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardReturnKeyType
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardType
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

open class VMDControlViewModelImpl(cancellableManager: CancellableManager) :
    VMDViewModelImpl(cancellableManager), VMDControlViewModel {

    /**
     * Controls start enabled.
     */
    override var isEnabled: Boolean by published(true, this)

    /** Same as [isEnabled]. */
    var enabled: Boolean
        /**
         * The JvmName annotations are needed because the JVM setter of isEnabled is already named
         * setEnabled, and without them this property's setter would get the same name.
         */
        @JvmName("enabledValue") get() = isEnabled
        @JvmName("updateEnabled") set(value) {
            isEnabled = value
        }

    fun bindEnabled(publisher: Publisher<out Boolean>) {
        updatePropertyPublisher(::isEnabled, cancellableManager, publisher)
    }
}

open class VMDTextViewModelImpl(cancellableManager: CancellableManager) :
    VMDViewModelImpl(cancellableManager), VMDTextViewModel {

    override var text: String by published("", this)

    fun bindText(publisher: Publisher<out String>) {
        updatePropertyPublisher(::text, cancellableManager, publisher)
    }
}

open class VMDImageViewModelImpl(cancellableManager: CancellableManager) :
    VMDViewModelImpl(cancellableManager), VMDImageViewModel {

    /**
     * Defaults to a local descriptor of VMDImageResource.none until an image is set or bound.
     */
    override var image: VMDImageDescriptor by published(VMDImageDescriptor.Local(VMDImageResource.none), this)

    fun bindImage(publisher: Publisher<out VMDImageDescriptor>) {
        updatePropertyPublisher(::image, cancellableManager, publisher)
    }
}

open class VMDButtonViewModelImpl<C : VMDContent>(cancellableManager: CancellableManager, content: C) :
    VMDControlViewModelImpl(cancellableManager), VMDButtonViewModel<C> {

    override var content: C by published(content, this)

    /**
     * A no-op until set, so a tap on a fresh button does nothing.
     */
    override var actionBlock: () -> Unit = {}

    /** Same as [actionBlock]. */
    var action: () -> Unit
        get() = actionBlock
        set(value) {
            actionBlock = value
        }

    /**
     * Renamed on the JVM because the setter of the action property already compiles to setAction
     * taking a function.
     */
    @JvmName("updateAction")
    fun setAction(action: () -> Unit) {
        actionBlock = action
    }

    /** On tap, runs [action] with the last value of [publisher]; does nothing before its first value. */
    fun <T> setAction(publisher: Publisher<T>, action: (T) -> Unit) {
        // NoValue marks that the publisher has not emitted yet, which null cannot do when T is
        // nullable. A tap before any value does nothing, while a tap after an emitted null calls
        // action(null). The subscription is registered with the button's cancellable manager, and
        // the new block replaces any earlier action.
        var last: Any? = NoValue
        publisher.subscribe(cancellableManager) { last = it }
        actionBlock = {
            @Suppress("UNCHECKED_CAST")
            if (last !== NoValue) action(last as T)
        }
    }

    fun bindContent(publisher: Publisher<out C>) {
        updatePropertyPublisher(::content, cancellableManager, publisher)
    }

    private object NoValue
}

open class VMDToggleViewModelImpl<C : VMDContent>(cancellableManager: CancellableManager, content: C) :
    VMDControlViewModelImpl(cancellableManager), VMDToggleViewModel<C> {

    /**
     * Toggles start off.
     */
    override var isOn: Boolean by published(false, this)

    override var label: C by published(content, this)

    override fun onValueChange(isOn: Boolean) {
        // Ignores user changes while disabled: with isEnabled false, onValueChange(true) leaves
        // isOn false. Setting isOn directly or through bindIsOn is not gated.
        if (isEnabled) this.isOn = isOn
    }

    fun bindIsOn(publisher: Publisher<out Boolean>) {
        updatePropertyPublisher(::isOn, cancellableManager, publisher)
    }

    fun bindContent(publisher: Publisher<out C>) {
        // bindContent feeds label, which holds the toggle's content.
        updatePropertyPublisher(::label, cancellableManager, publisher)
    }
}

open class VMDTextFieldViewModelImpl(cancellableManager: CancellableManager) :
    VMDControlViewModelImpl(cancellableManager), VMDTextFieldViewModel {

    override var text: String by published("", this)
    override var placeholder: String by published("", this)
    override var keyboardType: VMDKeyboardType by published(VMDKeyboardType.Default, this)
    override var keyboardReturnKeyType: VMDKeyboardReturnKeyType by published(VMDKeyboardReturnKeyType.Done, this)
    override var autoCapitalization: VMDKeyboardAutoCapitalization by published(VMDKeyboardAutoCapitalization.None, this)
    override var autoCorrect: Boolean by published(true, this)

    /** Reformats what the user types before it is kept; null keeps it as typed. */
    var formatText: ((String) -> String)? = null

    /**
     * Run in the order they were added.
     */
    private val returnKeyTapActions = mutableListOf<() -> Unit>()

    override fun onValueChange(text: String) {
        // With formatText = { it.uppercase() }, typing "ab" stores "AB"; with formatText null the
        // text is stored as typed.
        this.text = formatText?.invoke(text) ?: text
    }

    override fun onReturnKeyTap() {
        // Iterates over a copy, so an action that adds another during the loop causes no
        // concurrent modification error; the new action first runs on the next tap.
        returnKeyTapActions.toList().forEach { it() }
    }

    fun addReturnKeyTapAction(action: () -> Unit) {
        returnKeyTapActions.add(action)
    }

    /**
     * Renamed on the JVM because the setter of the text property already compiles to setText.
     */
    @JvmName("updateText")
    fun setText(text: String) {
        this.text = text
    }

    fun bindText(publisher: Publisher<out String>) {
        updatePropertyPublisher(::text, cancellableManager, publisher)
    }
}

open class VMDListViewModelImpl<E : VMDIdentifiableContent>(
    cancellableManager: CancellableManager,
    elements: List<E> = emptyList()
) : VMDViewModelImpl(cancellableManager), VMDListViewModel<E> {

    /**
     * Starts from the constructor's list, which is empty by default.
     */
    override var elements: List<E> by published(elements, this)

    /**
     * Renamed on the JVM because the setter of the elements property already compiles to
     * setElements.
     */
    @JvmName("updateElements")
    fun setElements(elements: List<E>) {
        this.elements = elements
    }

    fun bindElements(publisher: Publisher<out List<E>>) {
        updatePropertyPublisher(::elements, cancellableManager, publisher)
    }

    fun bindElementsAnimated(publisher: Publisher<out Pair<List<E>, VMDAnimation?>>) {
        // Each emission carries the new list and the animation for that change; a null animation
        // means the list is applied at once.
        updateAnimatedPropertyPublisher(::elements, cancellableManager, publisher)
    }
}

open class VMDLoadingViewModelImpl(cancellableManager: CancellableManager) :
    VMDViewModelImpl(cancellableManager), VMDLoadingViewModel {

    override var isLoading: Boolean by published(false, this)

    fun bindIsLoading(publisher: Publisher<out Boolean>) {
        updatePropertyPublisher(::isLoading, cancellableManager, publisher)
    }
}
