/*
 * Holds three preview lambdas that each render StoreListView from a ViewModelFactoryPreview,
 * passing the same two dp values. They differ only in modifier and preview state: the default
 * state at 400 dp wide, then the empty and loading states at full size.
 */
package com.pelranex.stores.v2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelranex.common.preview.PreviewState
import com.pelranex.common.preview.ViewModelFactoryPreview

// Shared single instances of the StoreListView preview lambdas
internal object `ComposableSingletons$StoreListViewKt` {
    /**
     * The !! throws if the locator built by createStoreLocator has a null storeList.
     */
    internal val `lambda-1`: @Composable (ViewModelFactoryPreview) -> Unit = { viewModelFactory ->
        StoreListView(modifier = Modifier.width(400.dp), 100.dp, 40.dp, storeListViewModel = viewModelFactory.createStoreLocator().storeList!!)
    }

    /**
     * PreviewState.EMPTY and LOADING pick which state the factory's locator shows.
     */
    internal val `lambda-2`: @Composable (ViewModelFactoryPreview) -> Unit = { viewModelFactory ->
        StoreListView(modifier = Modifier.fillMaxSize(), 100.dp, 40.dp, storeListViewModel = viewModelFactory.createStoreLocator(PreviewState.EMPTY).storeList!!)
    }

    internal val `lambda-3`: @Composable (ViewModelFactoryPreview) -> Unit = { viewModelFactory ->
        StoreListView(modifier = Modifier.fillMaxSize(), 100.dp, 40.dp, storeListViewModel = viewModelFactory.createStoreLocator(PreviewState.LOADING).storeList!!)
    }
}
