/*
 * Builds a selection list dialog from an observed SelectionListDialogViewModel and shows it either
 * as a side drawer or as a bottom sheet. SelectionListDialogView assembles one column of content:
 * a back button (drawer only), a header, a lazy list of caller-drawn items, and apply and cancel
 * buttons. It hands that column to Container, which picks Drawer or BottomSheet from isDrawer.
 * Only the drawer path uses the view model's isVisible flag and cancel action, so the bottom sheet
 * shows its content whenever it is composed.
 */
package com.pelranex.product

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.PaddingValues
import com.pelranex.common.viewmodel.VMDButtonWithPlatformStyle
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerFill
import com.dralanor.compose.utils.extensions.clickable
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.LocalImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.dialog.bottomSheetRoundedCornerShape
import com.pelranex.common.products.viewmodels.dialogs.SelectionListDialogViewModel
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.neutralGrey400
import com.pelranex.common.ui.theme.greyMedium

@Composable
fun <T : VMDIdentifiableContent> SelectionListDialogView(
    selectionListViewModel: SelectionListDialogViewModel,
    itemList: List<T>,
    isDrawer: Boolean,
    itemContent: @Composable (LazyItemScope.(index: Int, item: T) -> Unit)
) {
    // observeAsState turns the view model into Compose state, so every read of viewModel.value
    // below recomposes this dialog when the model changes.
    val viewModel = selectionListViewModel.observeAsState()
    BannerTheme {
        // Keyed on viewModel.value, so the effect is relaunched, and any running launch cancelled,
        // each time the observed value changes.
        LaunchedEffect(viewModel.value) { showDialogVisibility(viewModel) }
        Container(
            isDrawer = isDrawer,
            cancelAction = viewModel.value.cancelButton.actionBlock,
            isVisible = viewModel.value.isVisible,
            content = {
                // The drawer's back button cancels, like the cancel button below.
                if (isDrawer) {
                    // Alignment.Start overrides the drawer column's CenterHorizontally alignment
                    // for this button only, pinning it to the left edge.
                    BackButton(modifier = Modifier.align(Alignment.Start), viewModel = viewModel.value.cancelButton)
                }
                Header(icon = viewModel.value.icon, title = viewModel.value.title, resetButton = viewModel.value.resetButton)
                LazyColumn(
                    modifier = if (isDrawer) Modifier.weight(1f) else Modifier,
                    contentPadding = PaddingValues(horizontal = 26.dp)
                ) {
                    // Items are keyed by identifier so rows keep their state when the list
                    // reorders; LazyColumn rejects two items with the same key, so identifiers
                    // must be unique within itemList.
                    items(itemList.size, key = { itemList[it].identifier }) { index -> itemContent(index, itemList[index]) }
                }
                VMDButtonWithPlatformStyle(
                    modifier = Modifier.padding(horizontal = 25.dp).fillMaxWidth().padding(top = 20.dp, bottom = 13.dp),
                    buttonViewModel = viewModel.value.applyButton,
                    buttonStyle = PelranexButtonStyle.ACCENT,
                    textStyle = BannerTheme.typography.titleSmall,
                    shape = RoundedCornerShape(12.dp)
                )
                VMDButtonWithPlatformStyle(
                    modifier = Modifier.padding(horizontal = 25.dp).fillMaxWidth().padding(bottom = 13.dp),
                    buttonViewModel = viewModel.value.cancelButton,
                    buttonStyle = PelranexButtonStyle.FILTER,
                    textStyle = BannerTheme.typography.titleSmall,
                    shape = RoundedCornerShape(12.dp)
                )
            }
        )
    }
}

/**
 * Draws the icon, title and an optional reset button in one row; passing a null resetButton leaves
 * the reset slot out entirely.
 */
@Composable
fun Header(
    icon: VMDImageDescriptor,
    title: VMDTextViewModel,
    resetButton: VMDButtonViewModel<VMDTextContent>? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(bottom = 22.dp)
            .padding(horizontal = 26.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The same 24dp rounded shape is used for both clip and border, so the 1dp outline follows
        // the clipped corners of the 45 by 35dp icon frame.
        Box(
            modifier = Modifier.padding(end = 13.dp)
                .size(width = 45.dp, height = 35.dp).clip(RoundedCornerShape(24.dp))
                .border(BorderStroke(1.dp, Color.neutralGrey400), RoundedCornerShape(24.dp))
        ) {
            VMDImage(
                imageDescriptor = icon,
                modifier = Modifier.align(Alignment.Center)
            )
        }

        VMDText(
            modifier = Modifier.align(Alignment.CenterVertically),
            viewModel = title,
            style = BannerTheme.typography.valueLargeRegularCondensed,
            color = BannerTheme.colors.onBackground
        )

        SpacerFill()

        resetButton?.let {
            VMDButton(
                modifier = Modifier.height(48.dp).padding(horizontal = 8.dp).align(Alignment.CenterVertically),
                viewModel = it
            ) { content ->
                Text(text = content.text)
            }
        }
    }
}

/**
 * The modifier reaches both variants, but cancelAction and isVisible are forwarded only when
 * isDrawer is true.
 */
@Composable
private fun Container(
    modifier: Modifier = Modifier,
    cancelAction: () -> Unit,
    isVisible: Boolean,
    isDrawer: Boolean,
    content: @Composable ColumnScope.() -> Unit
) {
    if (isDrawer) {
        Drawer(modifier, cancelAction, isVisible, content)
    } else {
        BottomSheet(modifier, content)
    }
}

/**
 * A full-width surface column with rounded top clipping and a drag-handle bar above the caller's
 * content, which is laid out left-aligned.
 */
@Composable
private fun BottomSheet(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(bottomSheetRoundedCornerShape(false))
            .background(BannerTheme.colors.surface),
        horizontalAlignment = Alignment.Start
    ) {
        // RoundedCornerShape(100) is a percentage, so the 120 by 5dp bar gets fully rounded ends.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp, bottom = 26.dp)
                .size(width = 120.dp, height = 5.dp)
                .clip(RoundedCornerShape(100))
                .background(Color.greyMedium)
        )
        content()
    }
}

@Composable
private fun Drawer(
    modifier: Modifier = Modifier,
    cancelAction: () -> Unit,
    isVisible: Boolean,
    content: @Composable ColumnScope.() -> Unit
) {
    // Layers a full-screen tap area under the sliding panel; later children of a Box draw on top,
    // so the panel covers that area where they overlap.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Keyed on Unit, the gesture block starts once and keeps the cancelAction captured in that
        // first composition, even if a later recomposition passes a new lambda.
        AnimatedVisibility(isVisible, enter = fadeIn(tween(150)), exit = fadeOut(tween(150))) {
            Box(
                Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) { detectDrawerTaps(cancelAction) }
            )
        }

        Row(
            verticalAlignment = Alignment.Top,
        ) {
            SpacerFill()

            // The panel's slide uses the same 150ms tween as the background fade, so both finish
            // together on show and hide.
            AnimatedVisibility(
                isVisible,
                enter = slideInHorizontally(tween(150), DrawerIndexIdentity),
                exit = slideOutHorizontally(tween(150), DrawerIndexIdentityCopy)
            ) {
                // fillMaxHeight comes before size(340.dp), so the 340dp height is coerced to the
                // already fixed full height. The panel ends up 340dp wide and screen-tall. The
                // empty pointerInput makes the panel a hit target, so taps on its blank areas stop
                // there instead of reaching the layer behind.
                Column(
                    modifier = modifier
                        .fillMaxHeight()
                        .size(340.dp)
                        .background(BannerTheme.colors.surface)
                        .pointerInput(Unit) {},
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    content()
                }
            }
        }
    }
}

/**
 * A circular 40dp back button that runs the view model's actionBlock directly when tapped.
 */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    viewModel: VMDButtonViewModelImpl<VMDTextContent>
) {
    // The outer paddings sit outside the 40dp circle. Clipping before clickable keeps the press
    // feedback circular, and the inner 12dp padding leaves 40 - 2 × 12 = 16dp, exactly the arrow's
    // size.
    Box(
        modifier = modifier
            .padding(start = 26.dp)
            .padding(vertical = 18.dp)
            .size(40.dp)
            .clip(CircleShape)
            .border(BorderStroke(1.dp, Color.neutralGrey400), CircleShape)
            .clip(CircleShape)
            .clickable(viewModel.actionBlock)
            .padding(12.dp),
    ) {
        LocalImage(
            CommonImageResource.BACK_ARROW,
            Modifier.size(16.dp)
        )
    }
}
