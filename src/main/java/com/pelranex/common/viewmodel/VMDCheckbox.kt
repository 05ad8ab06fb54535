/*
 * Provides Compose controls for toggle-style selection: a checkbox bound to a toggle view model, a
 * tappable rounded row styled by selection state and the current banner, and an image-based round
 * checkbox. VMDCheckbox reads and writes the view model itself. ToggleStyleRow and RoundCheckbox
 * take plain booleans, so the caller holds the selection state and passes it in.
 */
package com.pelranex.common.viewmodel

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.extensions.clickable
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.LocalImage
import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.neutralGrey200
import com.pelranex.common.ui.theme.neutralGrey400

@Composable
fun VMDCheckbox(
    viewModel: VMDToggleViewModel<VMDTextImagePairContent>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors()
) {
    // The delegate observes the view model as state, so a change to isOn recomposes the Checkbox.
    val checkboxViewModel by viewModel.observeAsState()
    // The new value that Checkbox hands to onCheckedChange is ignored; the toggle flips the
    // observed isOn instead, so a tap while isOn is false sends true to onValueChange.
    Checkbox(
        checked = checkboxViewModel.isOn,
        onCheckedChange = { checkboxViewModel.onValueChange(!checkboxViewModel.isOn) },
        modifier = modifier,
        enabled = enabled,
        colors = colors
    )
}

// Full-width rounded row whose background and border reflect the selection state
@Composable
fun ToggleStyleRow(
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onTap: () -> Unit,
    content: @Composable (RowScope.() -> Unit),
) {
    // Only a selected row uses this color, which depends on the current banner: black for
    // THRIFTY_FOODS, neutralGrey400 for IGA.
    val borderColor = when (Banner.current.value) {
        Banner.THRIFTY_FOODS -> Color.Black
        Banner.IGA -> Color.neutralGrey400
    }

    // Clipping comes before the background so the highlight fill keeps the 12.dp corners. Padding
    // comes after clickable, so the whole 62.dp row, including its 24.dp side insets, takes taps.
    Row(
        modifier = modifier
            .height(62.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(if (isSelected) BannerTheme.colors.surfaceHighlight else Color.Transparent)
            .border(BorderStroke(width = 1.dp, color = if (!isSelected) Color.neutralGrey200 else borderColor), RoundedCornerShape(12.dp))
            .clickable(
                onTap
            )
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

@Composable
fun RoundCheckbox(checked: Boolean) {
    // Shows TOGGLE_ON when checked and TOGGLE_OFF otherwise, and handles no taps itself.
    LocalImage(
        if (checked) CommonImageResource.TOGGLE_ON else CommonImageResource.TOGGLE_OFF
    )
}
