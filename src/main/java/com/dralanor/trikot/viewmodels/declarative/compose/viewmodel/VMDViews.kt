/*
 * Composables that draw the component view models. Each one observes its whole view model as
 * state, so any published change recomposes it, and it passes the current values on as Compose or
 * Coil parameters. Each hides itself by alpha when the view model is hidden, unless the caller's
 * modifier already sets an alpha. User input goes back through the view model: taps run
 * actionBlock, edits call onValueChange and the return key calls onReturnKeyTap.
 */
package com.dralanor.trikot.viewmodels.declarative.compose.viewmodel

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import coil.compose.AsyncImage
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.hidden
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.isOverridingAlpha
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardAutoCapitalization
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardReturnKeyType
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardType

/** Hides the view by alpha unless the caller's modifier sets an alpha of its own. */
private fun Modifier.hiddenUnlessOverridden(isHidden: Boolean): Modifier =
    if (isOverridingAlpha()) this else hidden(isHidden)

/** Shows the view model's text, redrawn when it changes. */
@Composable
fun VMDText(
    viewModel: VMDTextViewModel,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current
) {
    // Observing the whole view model means a change to any of its published properties, not only
    // text, recomposes this Text.
    val textViewModel by viewModel.observeAsState()
    Text(
        text = textViewModel.text,
        modifier = modifier.hiddenUnlessOverridden(textViewModel.isHidden),
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = style
    )
}

/**
 * A tappable box showing the button's content through [content]; a tap runs the view model's
 * action while it is enabled and shown.
 */
@Composable
fun <C : VMDContent> VMDButton(
    viewModel: VMDButtonViewModel<C>,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.(C) -> Unit
) {
    val buttonViewModel by viewModel.observeAsState()
    // The clickable is disabled while hidden as well as while disabled, so a transparent button
    // takes no taps. The click lambda reads actionBlock at tap time; since actionBlock is not
    // published, replacing it does not recompose, but the next tap still runs the new block.
    Box(
        modifier = modifier
            .hiddenUnlessOverridden(buttonViewModel.isHidden)
            .clickable(
                enabled = buttonViewModel.isEnabled && !buttonViewModel.isHidden,
                role = Role.Button,
                onClick = { buttonViewModel.actionBlock() }
            ),
        contentAlignment = contentAlignment
    ) {
        // content receives the current content, so a change bound through bindContent redraws it.
        content(buttonViewModel.content)
    }
}

/** What stands in for a remote image: while it loads, or when it failed. */
enum class PlaceholderState {
    /**
     * VMDImage passes the current state to the placeholder composable, which can draw loading and
     * failure differently.
     */
    Loading, Error
}

/** Shows the view model's image, redrawn when it changes. */
@Composable
fun VMDImage(
    viewModel: VMDImageViewModel,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    placeholder: (@Composable (VMDImageResource, PlaceholderState) -> Unit)? = null
) {
    val imageViewModel by viewModel.observeAsState()
    // Hiding is applied here, so the descriptor overload receives a modifier that already carries
    // it.
    VMDImage(
        imageDescriptor = imageViewModel.image,
        modifier = modifier.hiddenUnlessOverridden(imageViewModel.isHidden),
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        placeholder = placeholder
    )
}

/**
 * A bundled image, or a remote one loaded from its URL with its placeholder resource shown until
 * it loads or when it fails; [placeholder] draws that resource instead when given.
 */
@Composable
fun VMDImage(
    imageDescriptor: VMDImageDescriptor,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    placeholder: (@Composable (VMDImageResource, PlaceholderState) -> Unit)? = null
) {
    // Local resources are resolved through the image provider; remote ones are loaded from the url
    // by Coil's AsyncImage.
    when (imageDescriptor) {
        is VMDImageDescriptor.Local ->
            LocalImage(imageDescriptor.imageResource, modifier, alignment, contentScale, alpha, colorFilter)

        is VMDImageDescriptor.Remote -> {
            val placeholderResource = imageDescriptor.placeholderImageResource
            if (placeholder == null) {
                // With no placeholder composable, the placeholder resource's painter is used while
                // loading, on error and as the fallback Coil shows when url is null.
                val placeholderPainter = painterResource(placeholderResource)
                AsyncImage(
                    model = imageDescriptor.url,
                    contentDescription = null,
                    modifier = modifier,
                    placeholder = placeholderPainter,
                    error = placeholderPainter,
                    fallback = placeholderPainter,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter
                )
            } else {
                // Keyed by url, so a new url resets the state to Loading; null means the image has
                // loaded and no placeholder is drawn.
                val placeholderState = remember(imageDescriptor.url) { mutableStateOf<PlaceholderState?>(PlaceholderState.Loading) }
                // The caller's modifier is applied to the Box, and the placeholder is composed
                // after the image so that it draws on top of it.
                Box(modifier, contentAlignment = alignment) {
                    // The image gets no modifier of its own and is laid out inside the Box; its
                    // callbacks keep placeholderState in step with Coil's loading.
                    AsyncImage(
                        model = imageDescriptor.url,
                        contentDescription = null,
                        alignment = alignment,
                        contentScale = contentScale,
                        alpha = alpha,
                        colorFilter = colorFilter,
                        onLoading = { placeholderState.value = PlaceholderState.Loading },
                        onSuccess = { placeholderState.value = null },
                        onError = { placeholderState.value = PlaceholderState.Error }
                    )
                    // The placeholder composable gets the descriptor's placeholder resource with
                    // the current state, and it is removed once the image succeeds.
                    placeholderState.value?.let { placeholder(placeholderResource, it) }
                }
            }
        }
    }
}

/** A bundled image, through the app's image provider. */
@Composable
fun LocalImage(
    model: VMDImageResource?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    contentDescription: String? = null
) {
    // A null model, or one the provider maps to no id, draws nothing visible, because
    // painterResource then returns a transparent painter.
    Image(painterResource(model), contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
}

/** A column of the list's elements, keyed by their identifiers, redrawn when the list changes. */
@Composable
fun <E : VMDIdentifiableContent> VMDLazyColumn(
    viewModel: VMDListViewModel<E>,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    content: @Composable LazyItemScope.(E) -> Unit
) {
    // Any published change of the list view model, not only a change to elements, recomposes the
    // column.
    val listViewModel by viewModel.observeAsState()
    LazyColumn(
        modifier = modifier.hiddenUnlessOverridden(listViewModel.isHidden),
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        flingBehavior = flingBehavior
    ) {
        // Items are keyed by identifier, so identifiers must be unique within the list, as
        // LazyColumn requires of keys. The keys also let it keep item state and scroll position
        // when elements move.
        items(listViewModel.elements, key = { it.identifier }) { element -> content(element) }
    }
}

/**
 * An editable field showing the view model's text, placeholder and keyboard settings; edits and
 * the return key go back to the view model.
 */
@Composable
fun VMDTextField(
    viewModel: VMDTextFieldViewModel,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholderTextStyle: TextStyle = textStyle,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    keyboardActions: KeyboardActions? = null,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors()
) {
    // Observed whole, so a change to the keyboard type or the placeholder also recomposes the
    // field.
    val textFieldViewModel by viewModel.observeAsState()
    // The field shows the view model's text, not what was typed: each edit goes to onValueChange,
    // so a formatted or refused edit shows up at the next recomposition. A keyboardActions
    // argument replaces the default entirely, and then onReturnKeyTap is not called.
    TextField(
        value = textFieldViewModel.text,
        onValueChange = { textFieldViewModel.onValueChange(it) },
        modifier = modifier.hiddenUnlessOverridden(textFieldViewModel.isHidden),
        enabled = textFieldViewModel.isEnabled,
        textStyle = textStyle,
        placeholder = { Text(textFieldViewModel.placeholder, style = placeholderTextStyle) },
        keyboardOptions = KeyboardOptions(
            capitalization = textFieldViewModel.autoCapitalization.toKeyboardCapitalization(),
            autoCorrectEnabled = textFieldViewModel.autoCorrect,
            keyboardType = textFieldViewModel.keyboardType.toKeyboardType(),
            imeAction = textFieldViewModel.keyboardReturnKeyType.toImeAction()
        ),
        keyboardActions = keyboardActions ?: KeyboardActions { textFieldViewModel.onReturnKeyTap() },
        singleLine = singleLine,
        maxLines = maxLines,
        colors = colors
    )
}

/**
 * Default maps to KeyboardType.Text and URL to KeyboardType.Uri; each of the others maps to the
 * entry of the same name.
 */
private fun VMDKeyboardType.toKeyboardType() = when (this) {
    VMDKeyboardType.Default -> KeyboardType.Text
    VMDKeyboardType.Ascii -> KeyboardType.Ascii
    VMDKeyboardType.Number -> KeyboardType.Number
    VMDKeyboardType.NumberPassword -> KeyboardType.NumberPassword
    VMDKeyboardType.Phone -> KeyboardType.Phone
    VMDKeyboardType.URL -> KeyboardType.Uri
    VMDKeyboardType.Email -> KeyboardType.Email
    VMDKeyboardType.Password -> KeyboardType.Password
}

/**
 * Only Done and Search exist; a new return key type needs a branch here before it compiles.
 */
private fun VMDKeyboardReturnKeyType.toImeAction() = when (this) {
    VMDKeyboardReturnKeyType.Done -> ImeAction.Done
    VMDKeyboardReturnKeyType.Search -> ImeAction.Search
}

/**
 * None is the only capitalization, so it is the only mapping.
 */
private fun VMDKeyboardAutoCapitalization.toKeyboardCapitalization() = when (this) {
    VMDKeyboardAutoCapitalization.None -> KeyboardCapitalization.None
}
