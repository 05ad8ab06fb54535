/*
 * Draws one keyword tile that can be swiped horizontally between anchors while sitting in a
 * reorderable list. The constructor captures the shape, sizes, swipe state and item, and each
 * invoke inside a box scope lays out a shadowed, clipped box whose content is KeywordContent,
 * handing it the same swipe state, the drag flag and the focus callback.
 */
package com.pelranex.shoppinglist

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.swipeable
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.pelranex.common.lists.viewmodel.detail.ShoppingListContent

import org.burnoutcrew.reorderable.ReorderableLazyListState

/**
 * The anchors map pixel offsets to the integer states of swipeableStateKeyword. The item must be a
 * ShoppingListContent.Keyword, because invoke casts it and any other subtype throws.
 * hideAddNewKeyword runs when the keyword content gains focus.
 */
class SwipeableKeywordItem(
    private val shapeOfTile: Shape,
    private val maxWidth: Dp,
    private val swipeableStateKeyword: SwipeableState<Int>,
    private val anchors: Map<Float, Int>,
    private val item: ShoppingListContent,
    private val state: ReorderableLazyListState,
    private val sizeCard: Dp,
    private val hideAddNewKeyword: () -> Unit,
) {

    /**
     * Receives the box scope explicitly, as a ReorderableItem row content does.
     */
    @Composable
    operator fun invoke(boxScope: BoxScope, isDragging: Boolean) {
        // The passed scope becomes the receiver here, but the Box below uses none of its scoped
        // modifiers.
        boxScope.apply {
            // Padding is applied first, so the 1 dp top gap lies outside the shadowed, clipped
            // tile. The swipe uses SwipeThreshold, so a drag past 30 percent of the distance
            // between two anchors settles on the next one. The height follows the content's
            // minimum intrinsic height.
            Box(
                modifier = Modifier
                    .padding(top = 1.dp)
                    .shadow(elevation = 3.dp, shape = shapeOfTile, clip = true)
                    .clip(shapeOfTile)
                    .width(maxWidth)
                    .swipeable(
                        state = swipeableStateKeyword,
                        anchors = anchors,
                        orientation = Orientation.Horizontal,
                        thresholds = SwipeThreshold
                    )
                    .height(IntrinsicSize.Min),
                contentAlignment = Alignment.TopStart,
                content = {
                    KeywordContent(
                        keywordViewModel = (item as ShoppingListContent.Keyword).viewModel,
                        state = state,
                        swipeableState = swipeableStateKeyword,
                        sizeCard = sizeCard,
                        isDragging = isDragging,
                        onFocusGained = hideAddNewKeyword
                    )
                },
            )
        }
    }
}
