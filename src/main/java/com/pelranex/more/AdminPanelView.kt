/*
 * Renders an admin panel in Compose by observing a view model's list of sections and drawing every
 * item of every section as a row in one lazy column. Each item variant (text, button, input,
 * switch, picker) is drawn by its own private composable, which reads that item's view-model state
 * and sends user actions back to it. The switch and picker rows observe their own state, so
 * toggling or expanding recomposes just that row. A preview entry point feeds the same view a
 * preview view model.
 */
package com.pelranex.more

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDTextField
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.R
import com.pelranex.common.admin.viewmodel.AdminPanelItemViewModel
import com.pelranex.common.admin.viewmodel.AdminPanelSectionViewModel
import com.pelranex.common.admin.viewmodel.AdminPanelViewModel
import com.pelranex.common.admin.viewmodel.PreviewAdminPanelViewModel
import com.pelranex.common.ui.SpacerFill
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.theme.BannerTheme

private val MAX_WIDTH = 600.dp

@Composable
fun AdminPanelView(viewModel: AdminPanelViewModel) {
    // The delegate starts from the current elements and updates whenever the sections emit, so
    // adding or removing sections recomposes the column.
    val sections: List<AdminPanelSectionViewModel> by
        viewModel.sections.observeAsState(viewModel.sections::elements, viewModel.sections.elements)

    BannerTheme {
        LazyColumn(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Sections are flattened with no header or divider between them, and each section's
            // item list is read directly here rather than observed.
            sections.forEach { section ->
                items(section.items.elements) { item ->
                    when (item) {
                        is AdminPanelItemViewModel.Text -> AdminPanelText(item)
                        is AdminPanelItemViewModel.Button -> AdminPanelButton(item)
                        is AdminPanelItemViewModel.Input -> AdminPanelInput(item)
                        is AdminPanelItemViewModel.Switch -> AdminPanelSwitch(item)
                        is AdminPanelItemViewModel.Picker -> AdminPanelPicker(item)
                    }
                }
            }
        }
    }
}

@Composable
private fun AdminPanelText(text: AdminPanelItemViewModel.Text) {
    // The whole row is the tap target for the item's action, and it is at least 48dp tall even
    // when both texts are short.
    Row(
        Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp)
            .clickableWithAction(action = text.action)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VMDText(text.title)
        SpacerFill()
        // SpacerFill pushes the value to the far end, and End alignment keeps wrapped lines flush
        // right.
        VMDText(
            text.value, modifier = Modifier.padding(vertical = 10.dp),
            textAlign = TextAlign.End,
            style = BannerTheme.typography.titleSmall,
        )
    }
}


@Composable
private fun AdminPanelButton(button: AdminPanelItemViewModel.Button) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The clip comes before the background, so the accent fill follows the 4dp rounded
        // corners. In the other order it would paint a square.
        VMDButton(
            button.button, modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(BannerTheme.colors.accent)
        ) {
            // The content lambda receives the button's content and shows only its text.
            Text(it.text)
        }
    }
}

@Composable
private fun AdminPanelInput(input: AdminPanelItemViewModel.Input) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VMDText(input.title)
        SpacerFill()
        // The focused and unfocused indicators use the surface color, which hides the underline.
        // Only the error state shows a visible indicator.
        VMDTextField(
            input.textField,
            textStyle = BannerTheme.typography.valueLargeBold.copy(textAlign = TextAlign.End),
            colors = TextFieldDefaults.textFieldColors(
                textColor = BannerTheme.colors.onSurface,
                backgroundColor = BannerTheme.colors.surface,
                focusedIndicatorColor = BannerTheme.colors.surface,
                unfocusedIndicatorColor = BannerTheme.colors.surface,
                errorIndicatorColor = BannerTheme.colors.error,
            ),
        )
    }
}

@Composable
private fun AdminPanelSwitch(switchItem: AdminPanelItemViewModel.Switch) {
    // Observing the toggle makes changes to isOn recompose this row.
    val switch by switchItem.toggle.observeAsState()
    // A tap anywhere on the row flips the value through the same onValueChange the Switch uses, so
    // both paths update the view model identically.
    Row(
        Modifier.fillMaxWidth().clickableWithAction { -> switch.onValueChange(!switch.isOn) }
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label text is read once rather than observed, unlike the toggle's on state.
        Text(switchItem.toggle.label.text)
        SpacerFill()
        Switch(
            checked = switch.isOn,
            onCheckedChange = switch::onValueChange,
            colors = SwitchDefaults.colors(checkedThumbColor = BannerTheme.colors.accent),
        )
    }
}

@Composable
private fun AdminPanelPicker(picker: AdminPanelItemViewModel.Picker) {
    // Observing isExpanded lets the view model open and close the menu.
    val isExpanded by picker.observeAsState(picker::isExpanded, picker.isExpanded)
    // A row tap only asks to expand. The menu closes through onDismissRequest with
    // onExpanded(false).
    Row(
        Modifier
            .fillMaxWidth()
            .height(48.dp).clickableWithAction {
            -> picker.onExpanded(true)
        }
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Label(picker.title)
        SpacerFill()
        VMDText(picker.value)
        // Wrapping the icon and menu in one Box anchors the dropdown to the arrow icon rather than
        // to the whole row.
        Box(contentAlignment = Alignment.TopStart) {
            // The empty content description leaves the icon without a spoken label.
            Image(painterResource(R.drawable.ic_more_double_arrow), "")
            DropdownMenu(isExpanded, onDismissRequest = { picker.onExpanded(false) }) {
                picker.choices.forEach {
                    // Selecting a choice only reports it through onValueChanged. This click does
                    // not call onExpanded(false) itself.
                    DropdownMenuItem(onClick = { picker.onValueChanged(it) }) {
                        Text(it)
                    }
                }
            }
        }
    }
}

@Composable
private fun Label(title: VMDTextViewModel) {
    VMDText(
        viewModel = title,
        color = BannerTheme.colors.onSurface,
        style = BannerTheme.typography.labelMedium
    )
}

@Composable
fun PreviewAdminPanel() {
    AdminPanelView(viewModel = PreviewAdminPanelViewModel())
}
