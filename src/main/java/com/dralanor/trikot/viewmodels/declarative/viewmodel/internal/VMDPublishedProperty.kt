/*
 * Implements published properties as delegates backed by a behavior subject that holds the current
 * value. provideDelegate runs when a class declares the property: it records the name, adopts the
 * declaring class as listener when none was given, and registers the property with that class.
 * Each later write updates the subject and then tells the listener.
 */
package com.dralanor.trikot.viewmodels.declarative.viewmodel.internal

import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimationContext
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import org.reactivestreams.Publisher
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Told by a published property each time its value changes.
 */
interface VMDPropertyChangeListener {
    fun onPropertyChange(property: VMDPublishedProperty<*>)

    /** Lets a listener know a property by its name (called when a class declares `by published(...)`). */
    fun registerProperty(name: String, property: VMDPublishedProperty<*>) {}
}

/**
 * A view model property that keeps its value, publishes each new value and tells its view model.
 * Use it as a delegate: `var title: String by published("", this)`.
 */
class VMDPublishedProperty<T>(
    defaultValue: T,
    private var propertyChangeListener: VMDPropertyChangeListener? = null
) : ReadWriteProperty<Any?, T> {
    /**
     * The subject is seeded with the default, so valuePublisher already has a value for the first
     * subscriber.
     */
    private val subject = BehaviorSubjectImpl<T>().also { it.value = defaultValue }

    /** The property's name, known once a class has declared it with `by`. */
    var name: String? = null
        private set

    /** The current value, then every new value. */
    val valuePublisher: Publisher<T> get() = subject

    /** The animation of the last change; null when it was applied at once. */
    @Volatile
    var animation: VMDAnimation? = null
        private set

    @Suppress("UNCHECKED_CAST")
    val value: T
        get() = subject.value as T

    /**
     * The animation is stored before the value is published, so code reacting to the new value
     * reads the matching animation. No comparison with the old value is made, so every call
     * notifies the listener.
     */
    fun setValue(value: T, animation: VMDAnimation?) {
        this.animation = animation
        subject.value = value
        propertyChangeListener?.onPropertyChange(this)
    }

    /**
     * Example: var title by published("") inside a VMDViewModelImpl gets the view model as its
     * listener and registers under title. A listener passed explicitly is kept, yet the property
     * still registers with the declaring class.
     */
    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): VMDPublishedProperty<T> {
        if (name == null) name = property.name
        if (propertyChangeListener == null) propertyChangeListener = thisRef as? VMDPropertyChangeListener
        (thisRef as? VMDPropertyChangeListener)?.registerProperty(property.name, this)
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Plain assignments take their animation from VMDAnimationContext at the moment of
        // writing.
        setValue(value, VMDAnimationContext.animation)
    }
}

/**
 * A published property starting at [defaultValue]; its changes are reported to
 * [propertyChangeListener], or to the view model that declares it when none is given.
 */
fun <T> published(defaultValue: T, propertyChangeListener: VMDPropertyChangeListener? = null): VMDPublishedProperty<T> =
    VMDPublishedProperty(defaultValue, propertyChangeListener)

/** A published property of [viewModel] starting at [initialValue]. */
fun <T> published(initialValue: T, viewModel: VMDViewModelImpl): VMDPublishedProperty<T> =
    VMDPublishedProperty(initialValue, viewModel)
