/*
 * Exposes map state for a view to render, and a callback through which the view reports each new
 * framing.
 */
package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface MapViewModel : VMDViewModel {
    val locationEnabled: Boolean
    val position: MapPosition
    val pinList: List<MapPinContent>
    val searchMarker: SearchMarker
    val onPositionChanged: (MapPosition) -> Unit
}
