/*
 * Maps a list item's position style to a Compose shape so that stacked items read as one block:
 * only the outer edges of the group get 6dp corners, and inner seams stay square.
 */
package com.pelranex.extensions

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.pelranex.common.shared.ListItemStyle

val ListItemStyle.shape: Shape
    get() = when (this) {
        ListItemStyle.FIRST -> RoundedCornerShape(
            topStart = 6.dp,
            topEnd = 6.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        )
        ListItemStyle.MIDDLE -> RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        )
        ListItemStyle.LAST -> RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomEnd = 6.dp,
            bottomStart = 6.dp
        )
        // A lone item is both the top and the bottom of its group, so all four corners are
        // rounded.
        ListItemStyle.SINGLE -> RoundedCornerShape(
            topStart = 6.dp,
            topEnd = 6.dp,
            bottomEnd = 6.dp,
            bottomStart = 6.dp
        )
    }
