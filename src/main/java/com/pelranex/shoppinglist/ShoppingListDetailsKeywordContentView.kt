/*
 * Draws one keyword row of a shopping list detail screen from a ShoppingListKeywordViewModel whose
 * state is observed and re-read on recomposition. KeywordContent draws SwipeButtons first, then a
 * Card drawn above them that follows a fraction of the swipe offset and lifts while dragging. The
 * row holds a reorder handle, an editable text field with a struck-through value over it, and
 * clear and swap buttons. Each child observes its own view model and hides on its isHidden flag.
 * Focus changes go back to the view model and out through onFocusGained.
 */
package com.pelranex.shoppinglist

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDTextField
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.lists.viewmodel.detail.items.ShoppingListKeywordViewModel
import com.pelranex.common.ui.AnimatedVisibilityFade
import com.pelranex.common.ui.theme.BannerTheme
import kotlin.math.roundToInt
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorder
import org.burnoutcrew.reorderable.detectReorderAfterLongPress

/**
 * The same ReorderableLazyListState feeds both the long-press drag on the whole row and the
 * immediate drag on the handle. sizeCard fixes the card width.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun KeywordContent(
    keywordViewModel: ShoppingListKeywordViewModel,
    state: ReorderableLazyListState,
    swipeableState: SwipeableState<Int>,
    sizeCard: Dp,
    isDragging: Boolean,
    onFocusGained: () -> Unit,
) {
    val viewModelState = keywordViewModel.observeAsState()
    val focusManager = LocalFocusManager.current
    val isChecked = viewModelState.value.isChecked

    // Close any open swipe whenever the checked state changes
    LaunchedEffect(isChecked) {
        // LaunchedEffect also runs on first composition, so the row starts closed. A change of
        // isChecked cancels a running animation and restarts it toward anchor 0.
        swipeableState.animateTo(0)
    }

    // Emitted before the card, and the card's zIndex of 2 keeps it painted above these buttons
    // wherever they overlap.
    SwipeButtons(
        sizeCard = sizeCard,
        viewModel = viewModelState.value
    )

    Card(
        modifier = Modifier
            .offset {
                // The card moves by a fifth of the swipe offset: an offset of -150 px gives x =
                // -30. The lambda form reads the offset during layout, so each swipe frame needs
                // no recomposition of this function.
                IntOffset(
                    x = (swipeableState.offset.value * 0.2).roundToInt(),
                    y = 0,
                )
            }
            .width(sizeCard)
            .zIndex(2f),
        shape = RectangleShape,
        elevation = animateDpAsState(targetValue = if (isDragging) 16.dp else 0.dp).value
    ) {
        // A long press anywhere on the row starts a reorder drag. The handle in ReorderIcon starts
        // one at once through detectReorder.
        Row(
            modifier = Modifier
                .detectReorderAfterLongPress(state)
                .background(BannerTheme.colors.surface),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(48.dp)
            ) {
                ReorderIcon(viewModelState.value.reorderIcon, state)
            }

            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterStart
            ) {
                // The -16 dp offset pulls the field left toward the handle column. Any keyboard
                // action clears focus, which reaches onFocusChanged below as a loss of focus.
                VMDTextField(
                    viewModel = viewModelState.value.textField,
                    modifier = Modifier
                        .fillMaxSize()
                        .offset(x = (-16).dp)
                        .onFocusChanged {
                            // The view model is told of both gaining and losing focus, but the
                            // caller's callback fires only on gain.
                            viewModelState.value.onTextFieldFocused(it.isFocused)
                            if (it.isFocused) {
                                onFocusGained()
                            }
                        },
                    textStyle = BannerTheme.typography.textfieldLabelSmall,
                    placeholderTextStyle = BannerTheme.typography.textfieldLabelSmall,
                    keyboardActions = KeyboardActions(
                        onAny = {
                            focusManager.clearFocus()
                        }
                    ),
                    maxLines = 2,
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = BannerTheme.colors.primaryNeutral,
                        backgroundColor = BannerTheme.colors.surface,
                        focusedIndicatorColor = BannerTheme.colors.surface,
                        unfocusedIndicatorColor = BannerTheme.colors.surface,
                        errorIndicatorColor = BannerTheme.colors.error,
                    )
                )
                // Box stacks its children, so the struck-through value is painted over the text
                // field at the same start alignment. The value's own hidden flag decides whether
                // it shows.
                Value(viewModelState.value.value)
            }

            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(48.dp),
                contentAlignment = Alignment.Center
            ) {
                // The clear and swap buttons share one centred 48 dp slot. Each fades by its own
                // view model's isHidden, so the view models decide which one is visible.
                ClearTextButton(viewModelState.value.clearTextButton)

                SwapButton(viewModelState.value.swapButton)
            }
        }
    }
}

/**
 * When hidden, nothing is emitted and there is no fade, unlike the icon and buttons. The
 * line-through is merged into the theme's style, so the other style attributes stay as they are.
 */
@Composable
private fun Value(model: VMDTextViewModel) {
    val viewModelState = model.observeAsState()
    if (!viewModelState.value.isHidden)
        VMDText(
            viewModel = viewModelState.value,
            color = BannerTheme.colors.primaryNeutral,
            style = BannerTheme.typography.labelSmallRegular.merge(
                TextStyle(textDecoration = TextDecoration.LineThrough)
            ),
            maxLines = 2
        )
}

/**
 * The image carries detectReorder, so dragging the handle reorders without the long press that the
 * rest of the row needs.
 */
@Composable
private fun ReorderIcon(
    model: VMDImageViewModel,
    state: ReorderableLazyListState
) {
    val viewModelState = model.observeAsState()
    AnimatedVisibilityFade(
        visible = !viewModelState.value.isHidden
    ) {
        VMDImage(
            viewModel = viewModelState.value,
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(BannerTheme.colors.primaryNeutral),
            modifier = Modifier
                .fillMaxHeight()
                .width(48.dp)
                .detectReorder(state)
        )
    }
}

/**
 * The 8 dp start padding sits inside the 48 dp size, so the button's content area narrows to 40 dp
 * wide. The image comes from the button content's local image.
 */
@Composable
private fun ClearTextButton(
    model: VMDButtonViewModel<VMDImageContent>,
) {
    val viewModelState = model.observeAsState()
    AnimatedVisibilityFade(
        visible = !viewModelState.value.isHidden
    ) {
        VMDButton(
            viewModel = viewModelState.value,
            modifier = Modifier
                .size(48.dp)
                .padding(start = 8.dp),
        ) { content ->
            VMDImage(imageDescriptor = VMDImageDescriptor.Local(content.image))
        }
    }
}

/**
 * Same as ClearTextButton but without padding, so it fills the full 48 dp square of the shared
 * slot.
 */
@Composable
private fun SwapButton(
    model: VMDButtonViewModel<VMDImageContent>,
) {
    val viewModelState = model.observeAsState()
    AnimatedVisibilityFade(
        visible = !viewModelState.value.isHidden
    ) {
        VMDButton(
            viewModel = viewModelState.value,
            modifier = Modifier.size(48.dp)
        ) { content ->
            VMDImage(imageDescriptor = VMDImageDescriptor.Local(content.image))
        }
    }
}
