/*
 * Implements the view model. Published properties register themselves by name when declared and
 * report each change, which is re-emitted on propertyDidChange. The binding methods subscribe to a
 * publisher, hop to the UI queue and write the latest values into a published property. That
 * property is found by name, either on this view model or on the bound receiver of a property
 * reference. The DSL builders reach this view model's cancellable manager through vmd.
 */
package com.dralanor.trikot.viewmodels.declarative.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.PublishSubjectImpl
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import com.dralanor.trikot.viewmodels.declarative.utilities.VMDDispatchQueues
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPropertyChangeListener
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KProperty

open class VMDViewModelImpl(override val cancellableManager: CancellableManager) :
    VMDViewModel, VMDViewModelDSL, VMDPropertyChangeListener {

    /**
     * The first registration of a name wins (putIfAbsent), so a later property with the same name
     * never replaces it.
     */
    private val declaredProperties = ConcurrentHashMap<String, VMDPublishedProperty<*>>()
    private val changes = PublishSubjectImpl<VMDPublishedProperty<*>>()

    override val propertyDidChange: Publisher<VMDPublishedProperty<*>> get() = changes

    /**
     * Returns a fresh copy on each read, so callers cannot change the registry.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>>
        get() = HashMap(declaredProperties)

    /**
     * Declaring the property with by registers it under isHidden during construction, through the
     * delegate's provideDelegate.
     */
    override var isHidden: Boolean by published(false, this)

    /** This view model, to build its components with the DSL: `vmd.text("...")`. */
    val vmd: VMDViewModelDSL get() = this

    /**
     * Without the JvmName, this would clash on the JVM with setHidden, the setter generated for
     * isHidden.
     */
    @JvmName("updateHidden")
    fun setHidden(hidden: Boolean) {
        isHidden = hidden
    }

    fun bindHidden(shouldHide: Publisher<out Boolean>) {
        updatePropertyPublisher(::isHidden, cancellableManager, shouldHide)
    }

    fun bindHiddenAnimated(hiddenPublisher: Publisher<out Pair<Boolean, VMDAnimation?>>) {
        updateAnimatedPropertyPublisher(::isHidden, cancellableManager, hiddenPublisher)
    }

    override fun registerProperty(name: String, property: VMDPublishedProperty<*>) {
        declaredProperties.putIfAbsent(name, property)
    }

    override fun onPropertyChange(property: VMDPublishedProperty<*>) {
        changes.value = property
    }

    override fun <V> publisherForProperty(property: KProperty<V>): Publisher<V> {
        @Suppress("UNCHECKED_CAST")
        return ownerOf(property).publishedProperty(property).valuePublisher as Publisher<V>
    }

    /**
     * The JvmName keeps this extension from clashing on the JVM with the member of the same name,
     * which has the same parameters once the receiver becomes one.
     */
    @JvmName("publisherOf")
    fun <V> KProperty<V>.publisherForProperty(): Publisher<V> = this@VMDViewModelImpl.publisherForProperty(this)

    /**
     * Writes each value of [publisher] into [property] until [cancellableManager] is cancelled, on
     * the UI queue: the views bound to the property are changed on the main thread only. A value
     * that a newer one overtook on its way (posted from another thread while the newer one was
     * written at once on the main thread) is dropped.
     */
    fun <V> updatePropertyPublisher(property: KProperty<V>, cancellableManager: CancellableManager, publisher: Publisher<out V>) {
        updateAnimatedPropertyPublisher(property, cancellableManager, publisher.map { it to null })
    }

    /** Like [updatePropertyPublisher], each value carrying the animation to show it with. */
    fun <V> updateAnimatedPropertyPublisher(
        property: KProperty<V>,
        cancellableManager: CancellableManager,
        publisher: Publisher<out Pair<V, VMDAnimation?>>
    ) {
        val published = publishedPropertyFor(property)
        val latest = AtomicLong()
        // Each value is numbered on arrival and written only if no later value was numbered before
        // it reached the UI queue. Example: A is numbered 1 on a background thread and posted; B
        // is numbered 2 on the main thread and written at once; when A runs, latest is 2, so A is
        // skipped. The counter belongs to this binding alone, so separate bindings never skip each
        // other's values.
        publisher.map { it to latest.incrementAndGet() }.observeOn(VMDDispatchQueues.uiQueue).subscribe(cancellableManager) { (change, emission) ->
            if (emission == latest.get()) published.setValue(change.first, change.second)
        }
    }

    @JvmName("updatePropertyPublisherOf")
    fun <V> KProperty<V>.updatePropertyPublisher(cancellableManager: CancellableManager, publisher: Publisher<out V>) =
        this@VMDViewModelImpl.updatePropertyPublisher(this, cancellableManager, publisher)

    @JvmName("updateAnimatedPropertyPublisherOf")
    fun <V> KProperty<V>.updateAnimatedPropertyPublisher(
        cancellableManager: CancellableManager,
        publisher: Publisher<out Pair<V, VMDAnimation?>>
    ) = this@VMDViewModelImpl.updateAnimatedPropertyPublisher(this, cancellableManager, publisher)

    @Suppress("UNCHECKED_CAST")
    private fun <V> publishedPropertyFor(property: KProperty<V>): VMDPublishedProperty<V> =
        ownerOf(property).publishedProperty(property) as VMDPublishedProperty<V>

    /** The view model a bound reference such as `other::isHidden` points into; this one otherwise. */
    private fun ownerOf(property: KProperty<*>): VMDViewModelImpl =
        ((property as? CallableReference)?.boundReceiver as? VMDViewModelImpl) ?: this

    /**
     * Lookup is by name only; a name that no published property registered ends in
     * IllegalArgumentException.
     */
    internal fun publishedProperty(property: KProperty<*>): VMDPublishedProperty<*> =
        propertyMapping[property.name] ?: declaredProperties[property.name]
            ?: throw IllegalArgumentException("${property.name} is not a published property of ${this::class.simpleName}")
}
