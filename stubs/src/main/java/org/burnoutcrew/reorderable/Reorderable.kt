// Stand-in for org.burnoutcrew.composereorderable (reorderable-android), whose Android artifact no
// registry here serves. Only the members the app calls: a LazyColumn whose rows are dragged (after
// a long press, or at once from a handle) moves the row under the finger and calls onMove each time
// it passes over another row, then onDragEnd with the start and end index when released.
package org.burnoutcrew.reorderable

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex

/** A row of the list: its index and its key. */
data class ItemPosition(val index: Int, val key: Any?)

class ReorderableLazyListState(
    val listState: LazyListState,
    internal var onMove: (ItemPosition, ItemPosition) -> Unit,
    internal var canDragOver: ((draggedOver: ItemPosition, dragging: ItemPosition) -> Boolean)?,
    internal var onDragEnd: ((startIndex: Int, endIndex: Int) -> Unit)?,
) {
    /** Key of the row being dragged, or null. */
    var draggingItemKey by mutableStateOf<Any?>(null)
        private set

    /** How far the dragged row is drawn from the place the list lays it out. */
    var draggingItemOffset by mutableStateOf(0f)
        private set

    private var startIndex = -1

    internal fun startDrag(key: Any?) {
        val item = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key } ?: return
        draggingItemKey = key
        draggingItemOffset = 0f
        startIndex = item.index
    }

    /**
     * Nothing here scrolls the list when a row is dragged near its edge, unlike the library, which
     * scrolls it. Rows off screen are never found as targets.
     */
    internal fun drag(dy: Float) {
        val key = draggingItemKey ?: return
        draggingItemOffset += dy
        val items = listState.layoutInfo.visibleItemsInfo
        val current = items.firstOrNull { it.key == key } ?: return
        val middle = (current.offset + draggingItemOffset + current.size / 2f).toInt()
        val target = items.firstOrNull { it.key != key && middle in it.offset until it.offset + it.size } ?: return
        val from = ItemPosition(current.index, current.key)
        val to = ItemPosition(target.index, target.key)
        if (canDragOver?.invoke(to, from) == false) return
        onMove(from, to)
        // After the move the list lays the row out in the target's place, so the drawn offset is
        // reduced by the same distance and the row stays under the finger.
        val newOffset = if (target.index > current.index) target.offset + target.size - current.size else target.offset
        draggingItemOffset -= newOffset - current.offset
    }

    internal fun endDrag() {
        val key = draggingItemKey ?: return
        val endIndex = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }?.index ?: startIndex
        draggingItemKey = null
        draggingItemOffset = 0f
        onDragEnd?.invoke(startIndex, endIndex)
    }
}

@Composable
fun rememberReorderableLazyListState(
    onMove: (ItemPosition, ItemPosition) -> Unit,
    listState: LazyListState = rememberLazyListState(),
    canDragOver: ((draggedOver: ItemPosition, dragging: ItemPosition) -> Boolean)? = null,
    onDragEnd: ((startIndex: Int, endIndex: Int) -> Unit)? = null,
): ReorderableLazyListState {
    val state = remember(listState) { ReorderableLazyListState(listState, onMove, canDragOver, onDragEnd) }
    // The latest callbacks are used, so they may read state captured by the current composition.
    state.onMove = rememberUpdatedState(onMove).value
    state.canDragOver = rememberUpdatedState(canDragOver).value
    state.onDragEnd = rememberUpdatedState(onDragEnd).value
    return state
}

/** Marks the list that holds the reorderable rows; the drags themselves start on the rows. */
fun Modifier.reorderable(state: ReorderableLazyListState): Modifier = this

private val LocalReorderableKey = compositionLocalOf<Any?> { null }

/** The row holding this modifier is dragged after a long press on it. */
fun Modifier.detectReorderAfterLongPress(state: ReorderableLazyListState): Modifier = composed {
    val key = LocalReorderableKey.current
    pointerInput(state, key) {
        detectDragGesturesAfterLongPress(
            onDragStart = { state.startDrag(key) },
            onDragEnd = { state.endDrag() },
            onDragCancel = { state.endDrag() },
        ) { change, amount ->
            change.consume()
            state.drag(amount.y)
        }
    }
}

/** The row holding this modifier (a drag handle) is dragged as soon as it moves. */
fun Modifier.detectReorder(state: ReorderableLazyListState): Modifier = composed {
    val key = LocalReorderableKey.current
    pointerInput(state, key) {
        detectDragGestures(
            onDragStart = { state.startDrag(key) },
            onDragEnd = { state.endDrag() },
            onDragCancel = { state.endDrag() },
        ) { change, amount ->
            change.consume()
            state.drag(amount.y)
        }
    }
}

/** One row of the list, keyed like the LazyColumn item; drawn above the others while dragged. */
@Composable
fun LazyItemScope.ReorderableItem(
    reorderableState: ReorderableLazyListState,
    key: Any?,
    modifier: Modifier = Modifier,
    index: Int? = null,
    orientationLocked: Boolean = true,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    // The index argument is ignored, so a row is matched by its key alone and a row with a null
    // key never shows as dragged. The library matches by index when one is given.
    val isDragging = key != null && reorderableState.draggingItemKey == key
    Box(
        modifier
            .zIndex(if (isDragging) 1f else 0f)
            .graphicsLayer { translationY = if (isDragging) reorderableState.draggingItemOffset else 0f }
    ) {
        CompositionLocalProvider(LocalReorderableKey provides key) {
            content(isDragging)
        }
    }
}
