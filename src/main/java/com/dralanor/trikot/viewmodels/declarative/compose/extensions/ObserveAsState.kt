/*
 * Turns view-model changes into Compose state. Every observer builds a PublisherState inside
 * remember, which subscribes as soon as it is created and cancels its own manager when the
 * composition forgets or abandons it. The remember keys therefore decide when a new subscription
 * replaces the old one.
 */
package com.dralanor.trikot.viewmodels.declarative.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0

/**
 * The view model as state: readers recompose whenever one of its published properties changes,
 * except those in [excludedProperties].
 */
@Composable
fun <VM : VMDViewModel> VM.observeAsState(excludedProperties: List<KProperty<*>> = emptyList()): State<VM> {
    // Properties are matched by name. The name set is also a remember key, so a different
    // exclusion list starts a new subscription.
    val excludedNames = excludedProperties.map { it.name }.toSet()
    val viewModel = this
    return remember(viewModel, excludedNames) {
        // The state holds the same view model object every time, so only a never-equal policy
        // makes each assignment count as a change.
        PublisherState(viewModel, neverEqualPolicy = true) { cancellableManager, state ->
            viewModel.propertyDidChange.subscribe(cancellableManager) { property ->
                if (property.name !in excludedNames) state.value = viewModel
            }
        }
    }.state
}

/** The value of one published property of this view model, as state. */
@Composable
@JvmName("observePropertyAsState")
fun <VM : VMDViewModel, T> VM.observeAsState(property: KProperty0<T>, initial: T = property.get()): State<T> =
    observeAsState(this, property, initial)

/**
 * Keyed by view model and property name, so initial is read only when the state is first created
 * and a later, different initial is ignored.
 */
@Composable
fun <VM : VMDViewModel, T> observeAsState(viewModel: VM, property: KProperty0<T>, initial: T = property.get()): State<T> =
    remember(viewModel, property.name) {
        // With the default structural policy, an emitted value equal to the current one causes no
        // recomposition.
        PublisherState(initial, neverEqualPolicy = false) { cancellableManager, state ->
            viewModel.publisherForProperty(property).subscribe(cancellableManager) { state.value = it }
        }
    }.state

/** A property's value mapped for display, with the animation its last change asked for. */
class VMDAnimatedPropertyValue<S>(val value: S, val animation: VMDAnimation?)

/**
 * The value of [property] mapped by [valueMapping], with the animation of its last change: feed
 * [VMDAnimatedPropertyValue.value] to an `animate*AsState` with [animationSpec].
 */
@Composable
fun <VM : VMDViewModel, T, S> VM.observeAnimatedPropertyAsState(
    property: KProperty0<T>,
    value: T = property.get(),
    valueMapping: (T) -> S
): State<VMDAnimatedPropertyValue<S>> {
    val viewModel = this
    val raw = remember(viewModel, property.name) {
        PublisherState<Pair<T, VMDAnimation?>>(value to null, neverEqualPolicy = false) { cancellableManager, state ->
            val published = viewModel.propertyMapping[property.name]
            // The property's entry in propertyMapping is looked up once, but its animation is read
            // on each emission, which pairs every value with the animation of that change. A
            // property with no entry gets null.
            viewModel.publisherForProperty(property).subscribe(cancellableManager) {
                state.value = it to published?.animation
            }
        }
    }.state
    /**
     * Keeps the latest valueMapping without making a new derived state each time the caller passes
     * a new lambda.
     */
    val mapping = rememberUpdatedState(valueMapping)
    return remember(raw) {
        derivedStateOf { VMDAnimatedPropertyValue(mapping.value(raw.value.first), raw.value.second) }
    }
}

/** Keeps [state] up to date from a subscription made at once and cancelled when the composition forgets it. */
private class PublisherState<T>(
    initial: T,
    neverEqualPolicy: Boolean,
    subscribe: (CancellableManager, MutableState<T>) -> Unit
) : RememberObserver {
    private val cancellableManager = CancellableManager()
    val state: MutableState<T> = if (neverEqualPolicy) mutableStateOf(initial, neverEqualPolicy()) else mutableStateOf(initial)

    init {
        // Subscribing here rather than in onRemembered means values can arrive before the
        // composition commits; onAbandoned cancels the subscription if it never commits.
        subscribe(cancellableManager, state)
    }

    override fun onRemembered() {}

    override fun onForgotten() = cancellableManager.cancel()

    override fun onAbandoned() = cancellableManager.cancel()
}
