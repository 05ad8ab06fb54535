/*
 * Compose modifier helpers for list and card UI: click handling with a ripple, optionally
 * debounced to one accepted click per second, padding on three sides, a shimmering loading
 * placeholder, conditional chaining and shadowed, clipped list items. Each helper returns a new
 * chain built on the receiver, so they can be combined in any order.
 */
package com.pelranex.common.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.pelranex.common.shared.ListItemStyle
import com.pelranex.common.ui.theme.lightGrey
import com.pelranex.extensions.shape

@SuppressLint("ModifierFactoryUnreferencedReceiver")
fun Modifier.clickableWithAction(action: (() -> Unit)?): Modifier =
    if (action != null) {
        // composed lets remember keep one interaction source per call site; a null action returns
        // the receiver unchanged, so no click handling or ripple is added.
        composed {
            val interactionSource = remember { MutableInteractionSource() }
            clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = action
            )
        }
    } else {
        this
    }


@SuppressLint("ModifierFactoryExtensionFunction")
fun Modifier.clickableDebouncedAction(
    action: (() -> Unit)?
): Modifier = composed {
    // The timestamp starts at 0, so the first click always passes because the current time is far
    // more than 1000 ms past it.
    val lastClickTimestamp = remember { mutableLongStateOf(0L) }

    // Early return for the non-action case
    if (action == null) return@composed this

    composed {
        val interactionSource = remember { MutableInteractionSource() }
        // The lambda is rebuilt only when the action or the timestamp state changes.
        val debouncedClickAction = remember(lastClickTimestamp, 1000L, action) {
            {
                val currentTime = System.currentTimeMillis()
                // Ignored clicks leave the stamp alone, so the window counts from the last
                // accepted click: accepted at 5000, a click at 5800 is dropped and one at 6000
                // runs.
                if (currentTime - lastClickTimestamp.longValue >= 1000L) {
                    lastClickTimestamp.longValue = currentTime
                    action()
                }
                Unit
            }
        }
        this.clickable(
            interactionSource = interactionSource,
            indication = ripple(),
            onClick = debouncedClickAction
        )
    }
}


/**
 * Each of these four helpers pads three sides with one value and leaves the named-out side, here
 * the bottom, at zero.
 */
fun Modifier.paddingHorizontalTop(value: Dp): Modifier =
    this.padding(start = value, top = value, end = value)


fun Modifier.paddingHorizontalBottom(value: Dp): Modifier =
    this.padding(start = value, end = value, bottom = value)

fun Modifier.paddingVerticalStart(value: Dp): Modifier =
    this.padding(start = value, top = value, bottom = value)

fun Modifier.paddingVerticalEnd(value: Dp): Modifier =
    this.padding(end = value, top = value, bottom = value)

/**
 * The grey box with a white shimmer covers the content only while isLoading is true.
 */
fun Modifier.shimmerPlaceholder(
    isLoading: Boolean,
    color: Color = Color.lightGrey
): Modifier =
    this.placeholder(
        visible = isLoading,
        color = color,
        shape = RoundedCornerShape(3.dp),
        highlight = PlaceholderHighlight.shimmer(highlightColor = Color.White)
    )


/**
 * Conditionally applies a modifier to the current modifier
 */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier {
    // The lambda runs on a fresh Modifier, so its elements are appended after the receiver's chain
    // rather than replacing it.
    return if (condition) this.then(Modifier.modifier()) else this
}




@SuppressLint("ModifierFactoryExtensionFunction")
fun Modifier.listItemStyle(
    listItemStyle: ListItemStyle,
    elevation: Dp = 3.dp,
): Modifier {
    // The shadow and the clip use the same shape from the list item style, so the elevation
    // outline matches the clipped content.
    val shape = listItemStyle.shape
    return this
        .shadow(
            elevation = elevation,
            shape = shape,
            clip = true
        )
        .clip(shape = shape)
}
