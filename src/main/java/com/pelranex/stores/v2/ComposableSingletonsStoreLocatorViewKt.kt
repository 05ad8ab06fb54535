/*
 * Holds one preview lambda that renders StoreLocatorView with the factory's default locator view
 * model and an empty trailing lambda.
 */
package com.pelranex.stores.v2

import androidx.compose.runtime.Composable

import com.pelranex.common.preview.ViewModelFactoryPreview

// Shared single instance of the StoreLocatorView preview lambda
internal object `ComposableSingletons$StoreLocatorViewKt` {
    internal val `lambda-1`: @Composable (ViewModelFactoryPreview) -> Unit = { viewModelFactory ->
        StoreLocatorView(storeLocatorViewModel = viewModelFactory.createStoreLocator()) {}
    }
}
