/*
 * Describes the store locator search box: its icon, optional placeholder and searched text, and
 * onSearchResult, which receives the coordinates and term of a finished search.
 */
package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.stores.model.MapCoordinates

interface StoreLocatorSearchBoxViewModel : VMDViewModel {
    val image: CommonImageResource
    val placeHolderText: String?
    val searchedText: String?

    fun onSearchResult(mapCoordinates: MapCoordinates?, searchTerm: String?)
}
