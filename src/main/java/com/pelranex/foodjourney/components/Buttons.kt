/*
 * Compose composables that draw a PilotButton: each button reads the enabled flag and content with
 * collectAsState and uses the button's action as its click handler, so the button's state flows
 * decide enablement, label and loading. The filled family wraps a Material Button with a fixed
 * 48dp height, 12dp corners and no elevation. The outline family builds its own clickable Box and
 * hands one MutableInteractionSource to its content, so the frame and the text both invert their
 * colors while pressed. The loadable variants choose between a spinner and a label from
 * LoadableContent, and two round icon buttons handle back and home navigation.
 */
package com.pelranex.foodjourney.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.fjVoilaBlue
import com.pelranex.foodjourney.fjVoilaText
import com.pelranex.foodjourney.LocalFJColorProvider
import com.pelranex.foodjourney.LocalFJFontProvider
import com.pelranex.foodjourney.common.viewmodels.components.BackNavigationContent
import com.pelranex.foodjourney.common.viewmodels.components.IconTextContent
import com.pelranex.foodjourney.common.viewmodels.components.LoadableContent
import com.pelranex.foodjourney.common.viewmodels.components.StyledButton

/**
 * Shared by the filled and outline buttons so both families have the same corner radius.
 */
private val buttonRoundedCornerShape = RoundedCornerShape(12.dp)
/**
 * Fixed height for both button families. The primary loading spinner is sized from it: 48dp minus
 * 16dp gives 32dp.
 */
private val buttonHeight = 48.dp

@Composable
fun StyledButton.Style.toBackgroundColor() = when (this) {
    StyledButton.Style.PRIMARY -> LocalFJColorProvider.current.principal3
    StyledButton.Style.VOILA -> fjVoilaBlue
    StyledButton.Style.GHOST -> Color.Transparent
}

/**
 * Pairs with toBackgroundColor: GHOST has a transparent fill, so its text uses the primary color
 * that PRIMARY uses as its fill.
 */
@Composable
fun StyledButton.Style.toTextColor() = when (this) {
    StyledButton.Style.PRIMARY -> Color.White
    StyledButton.Style.VOILA -> fjVoilaText
    StyledButton.Style.GHOST -> LocalFJColorProvider.current.principal3
}

/**
 * Base for every filled button. The width comes from the caller's modifier, and the height is
 * always forced to buttonHeight.
 */
@Composable
fun <T> ButtonPrimary(
    button: PilotButton<T>,
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalFJColorProvider.current.principal3,
    disabledBackgroundColor: Color = LocalFJColorProvider.current.principal3_100,
    content: @Composable RowScope.() -> Unit
) {
    // Collected here so the button re-renders when the view model toggles enablement. When the
    // flag is false, Material uses disabledBackgroundColor.
    val isEnabled = button.isEnabled.collectAsState()

    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        disabledBackgroundColor = disabledBackgroundColor
    )

    // Both the resting and pressed elevation are zero, so the button stays flat and shows no
    // shadow change when tapped.
    val elevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp
    )

    Button(
        onClick = button.action,
        modifier = modifier.height(buttonHeight),
        enabled = isEnabled.value,
        shape = buttonRoundedCornerShape,
        colors = buttonColors,
        elevation = elevation,
        content = content
    )
}

/**
 * The 16dp horizontal padding keeps the label away from the rounded edges. The font comes from the
 * theme font provider, not a fixed size.
 */
@Composable
fun ButtonPrimaryTextContent(
    content: String,
    textColor: Color
) {
    Text(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = textColor,
        text = content,
        style = LocalFJFontProvider.current.labelSmall
    )
}

/**
 * The text comes first and the optional icon second, so the icon sits to the right of the label.
 * The fillMaxWidth row with Center arrangement centers the pair within the button width.
 */
@Composable
fun ButtonPrimaryIconTextContent(
    content: IconTextContent,
    textColor: Color
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        ButtonPrimaryTextContent(
            content = content.text,
            textColor = textColor
        )

        // If there is no icon, only the label is drawn. The 24dp icon is tinted with textColor so
        // it matches the label.
        content.icon?.let {
            LocalImage(
                content = it,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(textColor)
            )
        }
    }
}

/**
 * String overload. The label flow is collected inside the content lambda, so a text change is read
 * within the button's content scope.
 */
@Composable
fun ButtonPrimary(
    button: PilotButton<String>,
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalFJColorProvider.current.principal3,
    disabledBackgroundColor: Color = LocalFJColorProvider.current.principal3_100,
    textColor: Color = Color.White
) {
    ButtonPrimary(
        button = button,
        modifier = modifier,
        backgroundColor = backgroundColor,
        disabledBackgroundColor = disabledBackgroundColor
    ) {
        val textContent by button.content.collectAsState()

        ButtonPrimaryTextContent(content = textContent, textColor = textColor)
    }
}

/**
 * The same filled button, but its content flow can switch between a spinner and a label, for
 * example while a request is running.
 */
@Composable
fun LoadableButtonPrimary(
    button: PilotButton<LoadableContent>,
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalFJColorProvider.current.principal3,
    disabledBackgroundColor: Color = LocalFJColorProvider.current.principal3_100,
    textColor: Color = Color.White
) {
    ButtonPrimary(
        button = button,
        modifier = modifier,
        backgroundColor = backgroundColor,
        disabledBackgroundColor = disabledBackgroundColor
    ) {
        val content by button.content.collectAsState()
        // A delegated property cannot be smart-cast, so it is copied into a local val. This lets
        // the Text branch read localContent.text.
        val localContent = content

        when (localContent) {
            is LoadableContent.Loading -> {
                // Sized to 32dp (48dp minus 16dp) so the spinner fits inside the button, and
                // tinted with the label color.
                CircularProgressIndicator(
                    modifier = Modifier.size(buttonHeight - 16.dp),
                    color = textColor
                )
            }

            is LoadableContent.Text -> {
                ButtonPrimaryTextContent(content = localContent.text, textColor = textColor)
            }

            else -> {
            }
        }
    }
}

/**
 * Base for every outline button. The content lambda receives the same interaction source the Box
 * clicks with, so children can follow the press state.
 */
@Composable
private fun <T> ButtonOutline(
    button: PilotButton<T>,
    modifier: Modifier = Modifier,
    foregroundColor: Color = LocalFJColorProvider.current.principal2,
    backgroundColor: Color = Color.Transparent,
    content: @Composable BoxScope.(MutableInteractionSource) -> Unit
) {
    // Remembered so the same source survives recomposition. A new one each time would lose the
    // pressed state mid-gesture.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isEnabled = button.isEnabled.collectAsState()

    // While pressed, the fill becomes the border color. Since indication is null below, this fill
    // swap is the only press feedback.
    val finalBackgroundColor = if (isPressed) foregroundColor else backgroundColor

    // The border is drawn before the background, using the same shape for both. The role semantics
    // make the Box announce itself as a button, like the Material Button does.
    Box(
        modifier = modifier
            .height(buttonHeight)
            .border(1.dp, foregroundColor, buttonRoundedCornerShape)
            .background(finalBackgroundColor, buttonRoundedCornerShape)
            .semantics { role = Role.Button }
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = isEnabled.value,
                onClick = button.action
            ),
        contentAlignment = Alignment.Center,
        content = { content(interactionSource) }
    )
}

/**
 * Reads the interaction source passed down from ButtonOutline and switches to white text while
 * pressed, so the label stays readable on the foreground-colored fill.
 */
@Composable
private fun ButtonOutlineTextContent(
    modifier: Modifier = Modifier,
    content: String,
    foregroundColor: Color,
    interactionSource: MutableInteractionSource
) {
    val isPressed by interactionSource.collectIsPressedAsState()
    val textColor = if (isPressed) Color.White else foregroundColor

    // The color is set both on Text and in the style. The font is a fixed 16sp ExtraBold instead
    // of a value from the theme font provider.
    Text(
        modifier = modifier,
        color = textColor,
        text = content,
        style = TextStyle(
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.ExtraBold
        )
    )
}

/**
 * textPadding is applied only to this String variant. The loadable outline variant passes no
 * padding modifier to its text.
 */
@Composable
fun ButtonOutline(
    button: PilotButton<String>,
    modifier: Modifier = Modifier,
    foregroundColor: Color = LocalFJColorProvider.current.principal2,
    backgroundColor: Color = Color.Transparent,
    textPadding: Dp = 16.dp
) {
    ButtonOutline(
        button = button,
        modifier = modifier,
        foregroundColor = foregroundColor,
        backgroundColor = backgroundColor
    ) { interactionSource ->
        val text by button.content.collectAsState()

        ButtonOutlineTextContent(
            modifier = Modifier.padding(horizontal = textPadding),
            content = text,
            foregroundColor = foregroundColor,
            interactionSource = interactionSource
        )
    }
}

/**
 * Outline counterpart of LoadableButtonPrimary. It uses the same press-inverting frame, and its
 * content flow switches between a spinner and a label.
 */
@Composable
fun LoadableButtonOutline(
    button: PilotButton<LoadableContent>,
    modifier: Modifier = Modifier,
    foregroundColor: Color = LocalFJColorProvider.current.principal2,
    backgroundColor: Color = Color.Transparent
) {
    ButtonOutline(
        button = button,
        modifier = modifier,
        foregroundColor = foregroundColor,
        backgroundColor = backgroundColor
    ) { interactionSource ->
        val content by button.content.collectAsState()

        // Binding the value in the when subject allows the smart-cast to LoadableContent.Text. Any
        // other subtype renders an empty frame.
        when (val localContent = content) {
            is LoadableContent.Loading -> {
                // Uses the indicator's default size and color, not the 32dp text-colored spinner
                // of the filled variant.
                CircularProgressIndicator()
            }

            is LoadableContent.Text -> {
                ButtonOutlineTextContent(
                    content = localContent.text,
                    foregroundColor = foregroundColor,
                    interactionSource = interactionSource
                )
            }

            else -> {
            }
        }
    }
}

/**
 * A 40dp white circle holding a 16dp icon tinted black. The icon content comes from the button's
 * flow, so the view model can swap it.
 */
@Composable
fun ButtonBack(button: PilotButton<PilotLocalImageContent>, modifier: Modifier = Modifier) {
    val isEnabled = button.isEnabled.collectAsState()

    // Clipping before background and clickable keeps the white fill and the click ripple inside
    // the circle. The border repeats CircleShape because it is drawn separately.
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(Color.White)
            .border(0.5.dp, LocalFJColorProvider.current.neutralGrey400, CircleShape)
            .semantics { role = Role.Button }
            .clickable(
                enabled = isEnabled.value,
                onClick = button.action
            ),
        contentAlignment = Alignment.Center
    ) {
        val content by button.content.collectAsState()

        LocalImage(
            content = content,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(Color.Black)
        )
    }
}

/**
 * Icon-plus-label navigation control. The whole row is one click target, and BackNavigationContent
 * supplies both the icon and the text.
 */
@Composable
fun HomeNavigation(button: PilotButton<BackNavigationContent>, modifier: Modifier = Modifier) {
    val isEnabled = button.isEnabled.collectAsState()

    // The padding comes after clickable, so the 6dp end padding stays inside the tappable area.
    Box(
        modifier = modifier
            .semantics { role = Role.Button }
            .clickable(
                enabled = isEnabled.value,
                onClick = button.action
            )
            .padding(end = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        val content by button.content.collectAsState()
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // TopStart alignment is overridden by the image's own align(Center), so the 16dp icon
            // is centered in the 40dp circle.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .border(1.dp, LocalFJColorProvider.current.neutralGrey400, CircleShape)
                    .background(Color.White, CircleShape),
                contentAlignment = Alignment.TopStart
            ) {
                LocalImage(
                    content = content.icon,
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.Center),
                    colorFilter = ColorFilter.tint(LocalFJColorProvider.current.principal2)
                )
            }
            // The label is always black in the theme's valueSmall style, and it sits 6dp from the
            // circle because of the row's spacedBy.
            Text(
                text = content.text,
                color = Color.Black,
                style = LocalFJFontProvider.current.valueSmall
            )

        }

    }
}
