/*
 * Defines how one product filter option is drawn inside a lazy list, driven by the item's observed
 * content.
 */
package com.pelranex.product

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerFill
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductFilterListItem
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodel.RoundCheckbox
import com.pelranex.common.viewmodel.ToggleStyleRow

/**
 * observeAsState recomposes the row whenever the item's content changes. A tap sends the negation
 * of the current isOn to onValueChange, and the round checkbox only mirrors isOn. The first row
 * (index 0) gets no top padding, and every later row gets 16 dp.
 */
internal val productFilterListItemContent: @Composable LazyItemScope.(Int, ProductFilterListItem) -> Unit = { index, item ->
        val state = item.content.observeAsState()
        ToggleStyleRow(
            isSelected = state.value.isOn,
            modifier = Modifier.padding(top = if (index == 0) 0.dp else 16.dp),
            onTap = { state.value.onValueChange(!state.value.isOn) },
            content = {
                Text(
                    text = state.value.label.text,
                    color = BannerTheme.colors.onBackground,
                    style = BannerTheme.typography.valueLargeRegularCondensed
                )
                SpacerFill()
                RoundCheckbox(state.value.isOn)
            }
        )
}
