/*
 * Bridges view-model types to Compose. It hides views by alpha, checks whether a modifier chain
 * already sets an alpha, turns a VMDAnimation into an AnimationSpec and resolves an image resource
 * to a Painter through the configured image provider.
 */
package com.dralanor.trikot.viewmodels.declarative.compose.extensions

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.LocalContext
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimationEasing
import com.dralanor.trikot.viewmodels.declarative.configuration.TrikotViewModelDeclarative
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/** Transparent when [isHidden]; the element keeps its place in the layout. */
fun Modifier.hidden(isHidden: Boolean): Modifier = if (isHidden) alpha(0f) else this

/** Whether this modifier sets an alpha of its own, in which case a hidden view leaves alpha alone. */
fun Modifier.isOverridingAlpha(): Boolean = any { element ->
    val inspectable = element as? InspectableValue ?: return@any false
    // Only elements that expose inspector information are recognized; any other element counts as
    // setting no alpha.
    inspectable.nameFallback == "alpha" || inspectable.inspectableElements.any { it.name == "alpha" }
}

/** How to animate to [VMDAnimatedPropertyValue.value]: its tween, or at once when it has none. */
fun <S> VMDAnimatedPropertyValue<S>.animationSpec(): AnimationSpec<S> {
    val animation = animation ?: return snap()
    // The when is exhaustive over the sealed easing, so a new easing fails to compile until it
    // gets a branch here.
    val easing = when (animation.easing) {
        VMDAnimationEasing.Standard.EaseInEaseOut -> FastOutSlowInEasing
    }
    // Converted to whole milliseconds, so the default 300 ms tween becomes tween(300) and any
    // fraction of a millisecond is dropped.
    return tween(durationMillis = animation.duration.inWholeMilliseconds.toInt(), easing = easing)
}

/** The drawable that the app's image provider maps [imageResource] to; nothing when it maps none. */
@Composable
fun painterResource(imageResource: VMDImageResource?): Painter {
    val context = LocalContext.current
    val id = imageResource?.let { TrikotViewModelDeclarative.imageProvider.resourceIdForResource(it, context) }
    // Zero is not a valid Android resource id, so it is treated like a missing one and drawn as
    // transparent.
    return if (id != null && id != 0) androidx.compose.ui.res.painterResource(id) else ColorPainter(Color.Transparent)
}

@Composable
@JvmName("painterResourceOf")
fun VMDImageResource?.painterResource(): Painter = painterResource(this)
