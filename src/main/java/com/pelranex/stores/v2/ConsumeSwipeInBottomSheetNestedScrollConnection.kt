/*
 * Nested scroll hooks that pass a list's scroll and fling deltas through an
 * AnchoredDraggableState, before or after the list uses them. Each hook returns what the sheet
 * took, so the list gets only the rest. Only user input moves the sheet during scrolling.
 */
package com.pelranex.stores.v2

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Lets a list inside the sheet move the sheet first: an upward scroll drags the sheet up until it
 * is fully open before the list scrolls, and a downward scroll the list leaves over drags the
 * sheet down. Flings settle the sheet on an anchor.
 */
internal class ConsumeSwipeInBottomSheetNestedScrollConnection<T>(
    private val state: AnchoredDraggableState<T>
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        // Negative y is an upward scroll. dispatchRawDelta returns the part the sheet used before
        // reaching its anchor bounds; of -30 it may take -10 and leave -20 to the list.
        return if (delta < 0 && source == NestedScrollSource.UserInput) {
            Offset(0f, state.dispatchRawDelta(delta))
        } else {
            Offset.Zero
        }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (source == NestedScrollSource.UserInput) {
            // Receives the leftover in either direction, so pulling down with the list at its top
            // moves the sheet down.
            Offset(0f, state.dispatchRawDelta(available.y))
        } else {
            Offset.Zero
        }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val velocity = available.y
        // minPosition is the topmost anchor. An upward fling while the sheet sits below it settles
        // the sheet and consumes the whole velocity, so the list does not fling.
        return if (velocity < 0 && state.offset > state.anchors.minPosition()) {
            state.settle(velocity)
            available
        } else {
            Velocity.Zero
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Always settles the sheet on an anchor with the leftover velocity and reports all of that
        // velocity as consumed.
        state.settle(available.y)
        return available
    }
}
