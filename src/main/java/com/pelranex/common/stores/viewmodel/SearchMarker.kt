/*
 * Either holds the coordinates of a search result's marker or marks that none is set.
 */
package com.pelranex.common.stores.viewmodel

import com.pelranex.common.stores.model.MapCoordinates

sealed interface SearchMarker {
    data class Value(
        val mapCoordinates: MapCoordinates
    ) : SearchMarker

    data object NotSet : SearchMarker
}
