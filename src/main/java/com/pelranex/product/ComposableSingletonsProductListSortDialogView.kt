package com.pelranex.product

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerFill
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductSortListItem
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.neutralGrey200
import com.pelranex.common.viewmodel.ToggleStyleRow

/**
 * Row for one sort option, backed by the observed item content. Index 0 gets no top padding;
 * every later row is spaced 16 dp from the previous one.
 */
internal val productSortListItemContent: @Composable LazyItemScope.(Int, ProductSortListItem) -> Unit = { index, item ->
        val state = item.content.observeAsState()
        ToggleStyleRow(
            isSelected = state.value.isSelected,
            modifier = Modifier.padding(top = if (index == 0) 0.dp else 16.dp),
            onTap = { state.value.actionBlock.invoke() },
            content = {
                Text(text = state.value.text, color = BannerTheme.colors.onBackground, style = BannerTheme.typography.valueLargeRegularCondensed)
                SpacerFill()
                RadioButton(
                    selected = state.value.isSelected,
                    onClick = { state.value.actionBlock.invoke() },
                    modifier = Modifier.size(26.dp),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = BannerTheme.colors.accent,
                        unselectedColor = Color.neutralGrey200
                    )
                )
            }
        )
}
