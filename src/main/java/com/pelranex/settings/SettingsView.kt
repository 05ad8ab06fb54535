/*
 * Renders a settings screen from a SettingsViewModel: a card of setting rows, then an optional
 * quick links section whose entries can be reordered by dragging. Each composable observes its own
 * view model through observeAsState and recomposes from that state. Row composables pick a layout
 * by SettingsItemViewModel subtype and send clicks, toggles and choices back to the item's own
 * callbacks. The quick links list keeps a local copy that is reordered live during a drag and
 * reports only the final move to the view model; a later change to the view model's list
 * overwrites that copy.
 */
package com.pelranex.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerHorizontal
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.R
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.settings.viewmodel.QuickLinksItemContent
import com.pelranex.common.settings.viewmodel.QuickLinksSettingsViewModel
import com.pelranex.common.settings.viewmodel.SettingsItemViewModel
import com.pelranex.common.settings.viewmodel.SettingsViewModel
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.SpacerFill
import com.pelranex.common.settings.viewmodel.PreviewSettingsViewModel
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.preview.PreviewSmallLargeTablet
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.lightGreyText
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.reorderable
import org.burnoutcrew.reorderable.rememberReorderableLazyListState

@Composable
fun SettingsView(settingsViewModel: SettingsViewModel) {
    // Reading state.value below ties this screen to the root view model, so a new firstSection or
    // quickLinksViewModel redraws both sections.
    val state = settingsViewModel.observeAsState()

    BannerTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(BannerTheme.colors.background),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            FirstSection(state.value.firstSection)
            SpacerVertical(8.dp)
            QuickLinksSection(state.value.quickLinksViewModel)
        }
    }
}

@Composable
private fun FirstSection(model: VMDListViewModel<SettingsItemViewModel>) {
    val state = model.observeAsState()

    Card(
        modifier = Modifier
            .width(600.dp)
            .padding(16.dp),
        shape = MaterialTheme.shapes.large,
        elevation = 2.dp
    ) {
        Column(horizontalAlignment = Alignment.Start) {
            // The index is kept only to decide whether a divider follows the item.
            state.value.elements.forEachIndexed { i, item ->
                when (item) {
                    is SettingsItemViewModel.Navigation -> SettingsNavigationRow(item)
                    is SettingsItemViewModel.Dropdown -> SettingsDropdownRow(item)
                    is SettingsItemViewModel.Switch -> SettingsSwitchRow(item)
                    is SettingsItemViewModel.ValidityPeriod -> SettingsValidityPeriodRow(item)
                    else -> {}
                }

                // Dividers go only between items: three elements give dividers after indices 0 and
                // 1, and an empty list draws neither rows nor dividers.
                if (i != state.value.elements.lastIndex) {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        color = colorResource(R.color.paleGreyBackground)
                    )
                }
            }
        }
    }
}

@Composable
private fun QuickLinksSection(model: QuickLinksSettingsViewModel) {
    val state = model.observeAsState()

    // When hidden, the header and the list are both left out, not just emptied.
    if (!state.value.isHidden) {
        Column(
            modifier = Modifier.width(600.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Header(state.value)
            // The bound reference targets the model instance held in the current state, so the
            // final drag result goes to that model.
            ReorderableQuickLinks(
                state.value.quickLinksItems,
                state.value::onMoveQuickLinks
            )
        }
    }
}

@Composable
private fun ReorderableQuickLinks(
    model: VMDListViewModel<QuickLinksItemContent>,
    onMoveQuickLinks: (from: Int, to: Int) -> Unit
) {
    val state = model.observeAsState()
    val items = state.value.elements

    // Local copy reordered while dragging; resynced whenever the view model's list changes
    val data = remember { mutableStateOf(items) }
    // onMove and onDragEnd split the work: onMove edits only the local copy on each step, and
    // onDragEnd forwards a single move once the finger lifts.
    val reorderableState = rememberReorderableLazyListState(
        onMove = { from, to ->
            data.value = data.value.toMutableList().apply {
                // A fresh list is built and assigned so the state change is seen. Example: [A, B,
                // C] with from 0 and to 2 gives removeAt(0) = A, leaving [B, C], then add(2, A)
                // gives [B, C, A].
                add(to.index, removeAt(from.index))
            }
        },
        canDragOver = { _, _ ->
            true
        },
        onDragEnd = { from, to ->
            if (from != to) {
                // A drag that ends where it began sends nothing. Otherwise only the overall start
                // and end indices reach the view model, not each step.
                onMoveQuickLinks(from, to)
            }
        }
    )

    // The key is compared by equality, so a new list equal to the last one does not rerun the
    // effect. The remember above has no key, so only this effect brings in later lists.
    LaunchedEffect(key1 = items, block = {
        data.value = state.value.elements
    })

    // The reorderable modifier and listState come from the same reorderableState, which maps drag
    // positions to items of this list.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .reorderable(reorderableState),
        state = reorderableState.listState,
        contentPadding = PaddingValues(16.dp)
    ) {
        // The quickLink text is the item key for both LazyColumn and ReorderableItem, so keys must
        // be unique: LazyColumn rejects duplicate keys.
        items(
            data.value,
            key = { it.quickLink }
        ) { quickLink ->
            ReorderableItem(reorderableState, key = quickLink.quickLink) {
                // A bare Modifier is passed here; the drag gesture is attached inside
                // QuickLinkContent.
                QuickLinkContent(Modifier, quickLink, reorderableState)
            }
        }
    }
}

@Composable
private fun QuickLinkContent(
    modifier: Modifier,
    content: QuickLinksItemContent,
    state: ReorderableLazyListState
) {
    // The Card builds its own Modifier with a fixed 48dp height, and the modifier parameter is
    // applied only to the inner Row.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .zIndex(2f)
            .height(48.dp),
        shape = RectangleShape
    ) {
        // A drag starts only after a long press on the row, so short touches can still scroll the
        // list.
        Row(
            modifier = modifier
                .detectReorderAfterLongPress(state)
                .background(BannerTheme.colors.surface)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The reorder icon is decorative, so its contentDescription is empty.
            Image(
                painter = painterResource(CommonImageResource.REORDER_ICON),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .height(16.dp)
            )

            SpacerHorizontal(10.dp)

            // The shown label is the raw quickLink string, the same value used as the item key.
            Text(
                text = content.quickLink,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 16.dp),
                color = MaterialTheme.colors.onBackground,
                style = BannerTheme.typography.labelMedium,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun Header(model: QuickLinksSettingsViewModel) {

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        VMDText(
            model.title,
            color = BannerTheme.colors.primary,
            style = BannerTheme.typography.titleMedium,
            textAlign = TextAlign.Center
        )

        SpacerVertical(16.dp)

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon is tinted the same grey as the subtitle beside it.
            Image(
                painter = painterResource(model.icon.imageResource),
                contentDescription = "",
                modifier = Modifier.size(22.dp),
                colorFilter = ColorFilter.tint(Color.lightGreyText)
            )

            SpacerHorizontal(8.dp)

            VMDText(
                model.subtitle,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = Color.lightGreyText,
                style = BannerTheme.typography.captionSmall,
                textAlign = TextAlign.Start
            )
        }
    }
}

@Composable
private fun SettingsNavigationRow(navigation: SettingsItemViewModel.Navigation) {
    // The whole 48dp row, not just the arrow, runs navigation.action on click.
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .clickableWithAction(navigation.action)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Label(navigation.title)

        SpacerFill()

        Arrow()
    }
}

@Composable
private fun SettingsDropdownRow(dropdown: SettingsItemViewModel.Dropdown) {
    // Observing through the property reference, seeded with the current value, keeps the menu's
    // expanded flag in step with the view model.
    val isExpanded by dropdown.observeAsState(dropdown::isExpanded, initial = dropdown.isExpanded)

    // A click anywhere on the row asks the view model to expand; the menu opens only once
    // isExpanded turns true.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickableWithAction { dropdown.onExpand(true) }
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Label(dropdown.title)

        SpacerFill()

        VMDText(dropdown.currentChoice)

        // The Box anchors the DropdownMenu at the arrow image, so the menu opens from that spot.
        Box(contentAlignment = Alignment.TopStart) {
            Image(
                painter = painterResource(R.drawable.ic_more_double_arrow),
                contentDescription = ""
            )

            DropdownMenu(
                expanded = isExpanded,
                onDismissRequest = { dropdown.onExpand(false) }
            ) {
                // Each item reports its choice string through onValueChange. This handler does not
                // call onExpand(false), and the menu closes only when isExpanded turns false.
                dropdown.choiceList.forEach { choice ->

                    DropdownMenuItem(
                        onClick = { dropdown.onValueChange(choice) },
                        content = { Text(text = choice) }
                    )
                }
            }
        }
    }
}

@Composable
private fun SettingsSwitchRow(switchItem: SettingsItemViewModel.Switch) {
    val state = switchItem.toggle.observeAsState()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithAction {
                // The row click sends the inverse of the current value: with isOn true it calls
                // onValueChange(false). The Switch routes its own changes to the same callback.
                with(state.value) {
                    onValueChange(!isOn)
                }
            }
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // With weight(1f) the label takes the width the Switch leaves. This row has no fixed
        // height, so the vertical padding sets it and long labels can wrap.
        Text(
            text = state.value.label.text,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 10.dp),
            style = BannerTheme.typography.labelMedium
        )

        // checked comes only from the view model, so the Switch moves only after onValueChange
        // leads to a new isOn.
        Switch(
            checked = state.value.isOn,
            onCheckedChange = { state.value.onValueChange(it) },
            colors = SwitchDefaults.colors(
                checkedThumbColor = BannerTheme.colors.accent
            )
        )
    }
}

@Composable
private fun SettingsValidityPeriodRow(period: SettingsItemViewModel.ValidityPeriod) {
    // Laid out like the navigation row, but the current choice is shown between the spacer and the
    // arrow.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickableWithAction(period.action)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Label(period.title)

        SpacerFill()

        VMDText(period.currentChoice)

        Arrow()
    }
}

/**
 * Shared title style for the settings rows, so they match in color and type.
 */
@Composable
private fun Label(model: VMDTextViewModel) {
    VMDText(
        model,
        color = BannerTheme.colors.onSurface,
        style = BannerTheme.typography.labelMedium
    )
}

@Composable
private fun Arrow() {
    // The chevron is tinted with the accent color.
    Image(
        painter = painterResource(R.drawable.ic_more_arrow),
        contentDescription = "",
        colorFilter = ColorFilter.tint(BannerTheme.colors.accent)
    )
}

@PreviewSmallLargeTablet
@Composable
fun PreviewSettingsView() {
    PelranexPreview {
        // Feeds the real screen a preview view model so the layout can be seen without live data.
        SettingsView(PreviewSettingsViewModel())
    }
}
