/*
 * Starts the map with empty pins, no search marker, location off and the banner's default framing.
 * It then mirrors the location-permission flow into the location flag. It also recentres once on
 * the user's first location. Both the view callback and the background coroutine write the same
 * inherited position, so whichever assigns last wins.
 */
package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.stores.model.MapCoordinates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asPublisher

class MapViewModelImpl(
    cancellableManager: CancellableManager,
    locationPermissionGranted: Flow<Boolean>,
    userLocation: Flow<MapCoordinates?>,
    coroutineFactory: CoroutineFactory
) : BaseMapViewModelImpl(
    pinListInitialValue = emptyList(),
    positionInitialValue = defaultMapPosition,
    locationEnabledInitialValue = false,
    searchMarkerInitialValue = SearchMarker.NotSet,
    cancellableManager = cancellableManager
), MapViewModel {

    private val coroutineScope = coroutineFactory.buildBackgroundCoroutineScope()

    /**
     * Storing the framing the view reports keeps later reads of position in step with where the
     * user moved the map.
     */
    override val onPositionChanged: (MapPosition) -> Unit = { position ->
        this.position = position
    }

    init {
        bindLocationEnabled(locationPermissionGranted.asPublisher())

        // Center the map on the user's first known location, if any
        coroutineScope.launch {
            // With no predicate, firstOrNull suspends until the first emission. An empty flow or a
            // null first location skips let, so the default framing stays.
            userLocation.firstOrNull()?.let { mapCoordinates ->
                position = MapPosition.Zoom(
                    coordinates = mapCoordinates,
                    zoomLevel = defaultZoomLevel
                )
            }
        }
    }
}
