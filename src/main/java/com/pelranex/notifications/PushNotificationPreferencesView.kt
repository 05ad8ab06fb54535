/*
 * Renders a push notification preferences screen in Compose: a toolbar, then a lazy list of
 * preference rows, with an optional error card above the list. The screen observes its view model
 * and passes the top bar, list content and error view models down to child views. Each row
 * observes its own toggle and sends switch changes back through the toggle state's onValueChange.
 * While an item is loading, its label and caption show a shimmer placeholder, and its switch is
 * disabled and dimmed.
 */
package com.pelranex.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyColumn
import com.pelranex.common.notifications.viewmodel.PushNotificationPreferenceItemContent
import com.pelranex.common.notifications.viewmodel.PushNotificationPreferencesViewModel
import com.pelranex.common.ui.VMErrorCard
import com.pelranex.common.ui.rememberLazyListStateForBaseScreen
import com.pelranex.common.ui.shimmerPlaceholder
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.navigation.ToolbarView

@Composable
public fun PushNotificationPreferencesView(pushNotificationPreferencesViewModel: PushNotificationPreferencesViewModel) {
    // Each later read of viewState.value takes the current observed state, so the toolbar, list
    // and error card all come from the same source.
    val viewState = pushNotificationPreferencesViewModel.observeAsState()
    val listState = rememberLazyListStateForBaseScreen(pushNotificationPreferencesViewModel)

    BannerTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            ToolbarView(topBarViewModel = viewState.value.topBarViewModel)

            // weight(1f) gives this Box the height left under the toolbar, so the list fills the
            // rest of the column instead of running past it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(BannerTheme.colors.background),
                contentAlignment = Alignment.TopStart
            ) {
                // Each item in the content view model is drawn by ItemView, with 16dp padding
                // around the list and 24dp between rows.
                VMDLazyColumn(
                    viewModel = viewState.value.content,
                    modifier = Modifier.fillMaxWidth(),
                    state = listState,
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp)
                ) { itemViewModel: PushNotificationPreferenceItemContent ->
                    ItemView(content = itemViewModel)
                }
                // Box stacks its children in order, so the error card is drawn over the list and
                // centred in it, and only while errorViewModel is non-null.
                viewState.value.errorViewModel?.let {
                    VMErrorCard(
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .align(Alignment.Center)
                            .wrapContentWidth(),
                        errorViewModel = it
                    )
                }
            }
        }
    }
}

@Composable
internal fun ItemView(content: PushNotificationPreferenceItemContent) {
    // The switch's checked value comes from this observed toggle state, while the label text is
    // read straight from content.toggle.
    val viewState = content.toggle.observeAsState()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = content.toggle.label.text,
                modifier = Modifier.weight(1f).shimmerPlaceholder(content.isLoading),
                color = BannerTheme.colors.onBackground,
                style = BannerTheme.typography.labelMedium
            )
            // The switch keeps no state of its own: checked follows isOn, and onCheckedChange only
            // forwards the new value, so the switch changes only once the toggle state reports the
            // change. While loading, it is both disabled and drawn at half alpha.
            Switch(
                checked = viewState.value.isOn,
                onCheckedChange = { viewState.value.onValueChange(it) },
                enabled = !content.isLoading,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = BannerTheme.colors.accent
                ),
                modifier = Modifier.alpha(
                    if (content.isLoading) 0.5f else 1f
                )
            )
        }
        // The caption sits below the label and switch row at full width and uses the same loading
        // shimmer as the label.
        Text(
            text = content.caption,
            modifier = Modifier.fillMaxWidth().shimmerPlaceholder(content.isLoading),
            color = BannerTheme.colors.onBackground,
            style = BannerTheme.typography.body
        )
    }
}
