/*
 * Declares the store locator screen: its list, details, map and search box, plus handling for a
 * tap on the user-location control.
 */
package com.pelranex.common.stores.viewmodel

import com.pelranex.common.viewmodels.common.BaseScreenViewModel

interface StoreLocatorViewModel : BaseScreenViewModel {
    val storeList: StoreListViewModel
    val storeDetails: StoreDetailsViewModel
    val map: MapViewModel
    val searchBox: StoreLocatorSearchBoxViewModel

    fun onUserLocationTapped(userLocationGrantedHandler: () -> Unit = {})
}
