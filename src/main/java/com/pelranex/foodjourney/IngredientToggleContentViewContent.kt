/*
 * Draws the toggle icon from the current ingredient toggle state, inset 16 dp from the row's end
 * and sized at 24 dp.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelranex.foodjourney.common.viewmodels.IngredientToggleContent
import com.pelranex.foodjourney.components.LocalImage

/** The toggle at the end of an ingredient row: on when the ingredient is selected for transfer. */
@Composable
internal fun IngredientToggleContentViewContent(state: State<IngredientToggleContent>) {
    // Reading state.value during composition subscribes this composable, so a new icon redraws
    // when the state changes. Padding is applied first, so the 24 dp size is the icon inside it.
    LocalImage(
        content = state.value.icon,
        modifier = Modifier.padding(end = 16.dp).size(24.dp),
    )
}
