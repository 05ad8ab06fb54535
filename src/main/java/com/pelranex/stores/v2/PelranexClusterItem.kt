/*
 * Wraps one MapPinContent for the clustering library: the position and title come from the pin,
 * and no snippet or z-index is given.
 */
package com.pelranex.stores.v2

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.pelranex.common.stores.viewmodel.MapPinContent

/**
 * One store pin on the clustered map: placed at the pin's coordinates and titled with the store
 * name; the pin content is kept so a tap can run its actions.
 */
class PelranexClusterItem(val mapPinContent: MapPinContent) : ClusterItem {
    /**
     * Converted from the pin's coordinates on each call.
     */
    override fun getPosition(): LatLng = mapPinContent.coordinates.getAsLatLng()

    override fun getTitle(): String = mapPinContent.name

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null
}
