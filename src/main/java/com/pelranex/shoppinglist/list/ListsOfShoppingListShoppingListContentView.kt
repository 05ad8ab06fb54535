/*
 * Renders one row in a list of shopping lists: a card that slides sideways over two swipe action
 * buttons and shows a favourite button, the list name or an inline rename field, and a value. The
 * card's horizontal offset comes from the caller's SwipeableState, while the observed view model
 * decides whether the name is plain text or an editable field. Two effects coordinate focus: when
 * a rename field appears, the row is scrolled into view, focused and swiped back to anchor 0; when
 * the field goes away or the keyboard hides, focus is cleared. The buttons sit at zIndex 1 under
 * the card at zIndex 2, so moving the card exposes them.
 */
package com.pelranex.shoppinglist.list

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dralanor.compose.utils.extensions.clickable
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDTextField
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.lists.lists.ListOfShoppingListContent
import com.pelranex.common.lists.lists.ShoppingListViewModel
import com.pelranex.common.ui.keyboardVisibilityAsState
import com.pelranex.common.ui.theme.BannerTheme
import kotlin.math.roundToInt

/**
 * The focus and bring-into-view requesters passed in are attached to the rename field below, so
 * the effects here act on the same instances the caller holds.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun ListsOfShoppingListsShoppingListContent(
    shoppingListContent: ListOfShoppingListContent.ShoppingList,
    swipeableState: SwipeableState<Int>,
    sizeCard: Dp,
    focusManager: FocusManager,
    bringIntoViewRequester: BringIntoViewRequester,
    focusRequester: FocusRequester
) {
    val viewModel by shoppingListContent.viewModel.observeAsState<ShoppingListViewModel>()
    val isKeyboardVisible by keyboardVisibilityAsState()
    // Remembered across recompositions and updated only by the text field's onFocusChanged; the
    // effects read it so they clear focus only when this row's field actually held it.
    val hasFocus = remember { mutableStateOf(false) }

    // Runs each time keyboard visibility changes; focus is cleared only when there is no rename
    // field, this row's field had focus, and the keyboard has just been hidden.
    LaunchedEffect(isKeyboardVisible) {
        if (viewModel.nameTextField == null && hasFocus.value && !isKeyboardVisible) {
            focusManager.clearFocus()
        }
    }

    // Keyed on the nameTextField value, so it restarts whenever the field appears, disappears or
    // is replaced; each suspending call finishes before the next starts, so scrolling, focusing
    // and settling the swipe happen in that order.
    LaunchedEffect(viewModel.nameTextField) {
        viewModel.nameTextField?.let {
            bringIntoViewRequester.bringIntoView()
            focusRequester.requestFocus()
            swipeableState.animateTo(0)
        } ?: run {
            if (hasFocus.value) {
                focusManager.clearFocus()
            }
        }
    }

    // Buttons to swipe
    ShoppingListSwipeButtons(
        sizeCard,
        viewModel
    )

    // The card is drawn above the swipe buttons and moves only part of the swipe distance; tapping
    // anywhere on it invokes the content's actionBlock.
    Card(
        modifier = Modifier
            .offset {
                // The swipe offset in pixels is scaled by 0.17 and rounded, e.g. an offset of
                // 300.0 gives 51 pixels and 100.4 gives 17; the vertical offset stays 0.
                IntOffset(
                    (swipeableState.offset.value * 0.17).roundToInt(),
                    0
                )
            }
            .width(sizeCard)
            .height(66.dp)
            .zIndex(2f)
            .clickable { shoppingListContent.actionBlock.invoke() },
        shape = RoundedCornerShape(16.dp),
        backgroundColor = BannerTheme.colors.surface
    ) {
        // Horizontal padding of 16dp keeps the favourite button and the value text away from the
        // card's rounded edges.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Favourite toggle, clipped to a 48dp circle; its image comes from the button's
            // content and has no content description.
            VMDButton(
                viewModel.favouriteButton,
                Modifier
                    .size(48.dp)
                    .clip(CircleShape)
            ) { content ->
                Image(
                    painter = content.image.painterResource(),
                    contentDescription = null
                )
            }

            // Shopping list name and value
            Row(modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {

                    // Fades over 500 ms between the read-only name and the rename field whenever
                    // nameTextField switches between null and a view model; weight(1f) gives the
                    // name all the width the value text leaves.
                    Crossfade(
                        targetState = viewModel.nameTextField,
                        modifier = Modifier.weight(1f),
                        animationSpec = tween(durationMillis = 500),
                        label = "shoppingListName"
                    ) { nameTextFieldViewModel ->
                        when {
                            // No rename field, so the list name is shown as plain text.
                            nameTextFieldViewModel == null ->
                                VMDText(
                                    viewModel.name,
                                    style = BannerTheme.typography.labelMedium
                                )
                            else -> {
                                // Reads the current nameTextField rather than the Crossfade
                                // parameter, so if it has already become null while this slot is
                                // still fading out, nothing is drawn in it.
                                viewModel.nameTextField?.let {
                                    // Shifted 16dp left to offset the text field's own inner
                                    // padding; onFocusChanged feeds hasFocus, and the caller's
                                    // requesters are attached here so the effect above can focus
                                    // and reveal this field. Focused and unfocused indicators use
                                    // the surface color, leaving only the error indicator visible.
                                    VMDTextField(
                                        it,
                                        Modifier
                                            .offset(x = (-16).dp)
                                            .onFocusChanged { focusState ->
                                                hasFocus.value = focusState.hasFocus
                                            }
                                            .focusRequester(focusRequester)
                                            .bringIntoViewRequester(bringIntoViewRequester),
                                        textStyle =  BannerTheme.typography.labelMedium,
                                        singleLine = true,
                                        colors = TextFieldDefaults.textFieldColors(
                                            backgroundColor = BannerTheme.colors.surface,
                                            textColor = BannerTheme.colors.onSurface,
                                            errorIndicatorColor = BannerTheme.colors.error,
                                            cursorColor = BannerTheme.colors.accent,
                                            unfocusedIndicatorColor = BannerTheme.colors.surface,
                                            focusedIndicatorColor = BannerTheme.colors.surface
                                        )
                                    )
                                }
                            }
                        }

                    }

                // Value text placed at the row's end by SpaceBetween.
                VMDText(
                    viewModel.value,
                    style = BannerTheme.typography.captionSmallLight
                )
            }
        }
    }
}

/**
 * Lays out two buttons side by side, each half the card width, filling the row's height at zIndex
 * 1 so they stay under the card.
 */
@Composable
private fun ShoppingListSwipeButtons(
    sizeCard: Dp,
    model: ShoppingListViewModel
) {
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .width(sizeCard)
            .zIndex(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Left half with the primary background; its content is pinned to the start and is a fifth
        // of the card wide, e.g. a 300dp card gives a 150dp button with 60dp of content.
        VMDButton(
            model.swipeRightButton,
            modifier = Modifier
                .fillMaxHeight()
                .width(sizeCard / 2)
                .background(BannerTheme.colors.primary),
            content = { content ->
                SwipeButton(
                    modifier = Modifier.align(Alignment.CenterStart).width(sizeCard / 5),
                    content = content
                )
            }
        )

        // Right half with a red background; its content is pinned to the end and is 0.17 of the
        // card wide, the same factor used for the card offset, e.g. 51dp for a 300dp card.
        VMDButton(
            model.swipeLeftButton,
            modifier = Modifier
                .fillMaxHeight()
                .width(sizeCard / 2)
                .background(Color.Red),
            content = { content ->
                SwipeButton(
                    modifier = Modifier.align(Alignment.CenterEnd).width(sizeCard * 0.17f),
                    content = content
                )
            }
        )
    }
}

/**
 * Stacks a 28dp icon above its label, both centered horizontally and drawn in the onPrimary color.
 */
@Composable
private fun SwipeButton(modifier: Modifier, content: VMDTextImagePairContent) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tinting with ColorFilter makes the icon onPrimary whatever colors the image itself has.
        Image(
            painter = content.image.painterResource(),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(28.dp),
            colorFilter = ColorFilter.tint(BannerTheme.colors.onPrimary)
        )
        // Label text from the button content, centered under the icon in the smallest label style.
        Text(
            text = content.text,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = BannerTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.labelXSmallRegular,
        )
    }
}
