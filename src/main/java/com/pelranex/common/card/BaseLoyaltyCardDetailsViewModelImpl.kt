/*
 * Holds the published "landscape reversed" orientation flag for a loyalty card details view model
 * and registers it in the property mapping so observers can find it by name. A subclass supplies
 * the starting value. The flag can then be set directly, or driven by a publisher through either
 * of the two equivalent bind methods. Its changes can also be read back as a publisher.
 */
package com.pelranex.common.card

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

abstract class BaseLoyaltyCardDetailsViewModelImpl(isOrientationLandscapeReversedInitialValue: Boolean,
                                                   cancellableManager: CancellableManager) : VMDViewModelImpl(cancellableManager), LoyaltyCardDetailsViewModel {

    private val isOrientationLandscapeReversedDelegate: VMDPublishedProperty<Boolean> by lazy {
        published(isOrientationLandscapeReversedInitialValue, this)
    }

    override var isOrientationLandscapeReversed: Boolean by isOrientationLandscapeReversedDelegate

    /**
     * Lazy so the delegate is built before it is put in the map; it adds this flag to whatever
     * entries the superclass already maps.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            this["isOrientationLandscapeReversed"] = isOrientationLandscapeReversedDelegate
        }
    }

    fun bindIsOrientationLandscapeReversed(publisher: Publisher<Boolean>) =
            updatePropertyPublisher(::isOrientationLandscapeReversed, cancellableManager, publisher)

    fun bind(isOrientationLandscapeReversed: Publisher<Boolean>) {
        updatePropertyPublisher(::isOrientationLandscapeReversed, cancellableManager, isOrientationLandscapeReversed)
    }

    fun publisherForIsOrientationLandscapeReversed() = publisherForProperty(::isOrientationLandscapeReversed)
}
