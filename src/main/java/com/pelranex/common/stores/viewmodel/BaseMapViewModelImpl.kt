/*
 * Holds a map screen's state as four published properties: pins, position, location-enabled flag
 * and search marker, each seeded from a constructor value. Each property delegates to a lazily
 * created VMDPublishedProperty. The same delegate objects are registered under string keys in
 * propertyMapping, so name-based lookups reach the same state as the Kotlin accessors. The bind
 * methods attach a Publisher to a property using this view model's cancellableManager, and the
 * publisherFor methods expose each property as a Publisher.
 */
package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

abstract class BaseMapViewModelImpl(pinListInitialValue: List<MapPinContent>, positionInitialValue: MapPosition, locationEnabledInitialValue: Boolean, searchMarkerInitialValue: SearchMarker, cancellableManager: CancellableManager) : VMDViewModelImpl(cancellableManager), MapViewModel {
    /**
     * by lazy defers published(pinListInitialValue, this) until first read, whether through
     * pinList or through propertyMapping; both paths then share this one instance, as do the three
     * delegates below.
     */
    private val pinListDelegate: VMDPublishedProperty<List<MapPinContent>> by lazy { published(pinListInitialValue, this) }
    private val positionDelegate: VMDPublishedProperty<MapPosition> by lazy { published(positionInitialValue, this) }
    private val locationEnabledDelegate: VMDPublishedProperty<Boolean> by lazy { published(locationEnabledInitialValue, this) }
    private val searchMarkerDelegate: VMDPublishedProperty<SearchMarker> by lazy { published(searchMarkerInitialValue, this) }
    override var pinList: List<MapPinContent> by pinListDelegate
    override var position: MapPosition by positionDelegate
    override var locationEnabled: Boolean by locationEnabledDelegate
    override var searchMarker: SearchMarker by searchMarkerDelegate
    // Inherited mapping extended with this class's published properties
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        // Copies the inherited map and then puts four entries, so a parent with three unrelated
        // keys yields seven; a parent key with one of these names is overwritten by put.
        super.propertyMapping.toMutableMap().apply {
            put("pinList", pinListDelegate)
            put("position", positionDelegate)
            put("locationEnabled", locationEnabledDelegate)
            put("searchMarker", searchMarkerDelegate)
        }
    }
    /**
     * Each single bind method attaches one property; bind below attaches all four in declaration
     * order with the same cancellableManager.
     */
    fun bindPinList(publisher: Publisher<List<MapPinContent>>) = updatePropertyPublisher(::pinList, cancellableManager, publisher)
    fun bindPosition(publisher: Publisher<MapPosition>) = updatePropertyPublisher(::position, cancellableManager, publisher)
    fun bindLocationEnabled(publisher: Publisher<Boolean>) = updatePropertyPublisher(::locationEnabled, cancellableManager, publisher)
    fun bindSearchMarker(publisher: Publisher<SearchMarker>) = updatePropertyPublisher(::searchMarker, cancellableManager, publisher)
    fun bind(pinList: Publisher<List<MapPinContent>>, position: Publisher<MapPosition>, locationEnabled: Publisher<Boolean>, searchMarker: Publisher<SearchMarker>) {
        updatePropertyPublisher(this::pinList, cancellableManager, pinList)
        updatePropertyPublisher(this::position, cancellableManager, position)
        updatePropertyPublisher(this::locationEnabled, cancellableManager, locationEnabled)
        updatePropertyPublisher(this::searchMarker, cancellableManager, searchMarker)
    }
    /**
     * Each publisherFor method wraps the matching property through publisherForProperty and needs
     * no prior bind call.
     */
    fun publisherForPinList() = publisherForProperty(::pinList)
    fun publisherForPosition() = publisherForProperty(::position)
    fun publisherForLocationEnabled() = publisherForProperty(::locationEnabled)
    fun publisherForSearchMarker() = publisherForProperty(::searchMarker)
}
