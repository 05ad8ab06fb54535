/*
 * Draws the header's search icon from the header view model held in a Compose State, tinted with
 * the search bar hint colour and scaled down to fit its bounds but never enlarged.
 */
package com.pelranex.shoppinglist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.pelranex.common.lists.viewmodel.detail.ShoppingListHeaderViewModel
import com.pelranex.common.ui.theme.searchBarHint

class TopContentSearchIcon(
    private val viewModel: State<ShoppingListHeaderViewModel>
) {

    @Composable
    operator fun invoke() {
        // Reading viewModel.value during composition subscribes to that State, so replacing the
        // view model recomposes the icon with the new searchIcon.
        VMDImage(
            viewModel = viewModel.value.searchIcon,
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(Color.searchBarHint),
        )
    }

}
