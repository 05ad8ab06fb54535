/*
 * Names the panel positions of the store locator, from expanded to hidden.
 */
package com.pelranex.common.stores.viewmodel

enum class StoreLocatorContentState {
    EXPANDED,
    MID,
    COLLAPSED,
    HIDDEN,
}
