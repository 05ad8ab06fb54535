/*
 * Shows one sort option as text in the accent colour when it equals the sort menu view model's
 * current choice, and in the primary colour otherwise.
 */
package com.pelranex.shoppinglist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.pelranex.common.lists.viewmodel.detail.component.ShoppingListSortMenuViewModel
import com.pelranex.common.ui.theme.BannerTheme

class SortButtonChoiceItem(
    private val choice: String,
    private val sortMenuViewModel: ShoppingListSortMenuViewModel
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The match compares string content, so every option whose label equals currentChoice is
        // highlighted.
        Text(
            text = choice,
            color = if (sortMenuViewModel.currentChoice == choice) BannerTheme.colors.accentLight else BannerTheme.colors.primary
        )
    }
}
