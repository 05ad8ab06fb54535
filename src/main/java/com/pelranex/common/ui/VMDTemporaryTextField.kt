/*
 * Keeps cursor and selection in a remembered TextFieldValue while the view model owns the text. A
 * keystroke updates the local copy and forwards new text; the observed state then recomposes this
 * function, and any text mismatch resets the local copy. Keyboard type and return key are mapped
 * from the view model's enums.
 */
package com.pelranex.common.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.hidden
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardReturnKeyType
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardType

/**
 * A text field bound to [viewModel] that keeps its own copy of the text with the cursor and
 * selection while the user types; each edit goes to the view model, and a text the view model
 * changes on its own (for example cleared) replaces the copy, with the cursor at its end. The
 * return key runs the view model's return action, then the caller's [keyboardActions] for that key.
 */
@Composable
fun VMDTemporaryTextField(
    viewModel: VMDTextFieldViewModel,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    singleLine: Boolean = false,
    keyboardActions: KeyboardActions? = null,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
) {
    // Reading this delegate subscribes the function, so every view model change recomposes it.
    val textFieldViewModel by viewModel.observeAsState()
    // Initialized once; the cursor starts after the last character, e.g. text abc gives a
    // collapsed selection at 3.
    var localValue by remember { mutableStateOf(TextFieldValue(textFieldViewModel.text, TextRange(textFieldViewModel.text.length))) }
    // Only the text is compared, so selection changes never trigger a reset. If the view model
    // stores a text other than the typed one, the local copy is replaced and the cursor moves to
    // the end.
    if (localValue.text != textFieldViewModel.text) {
        localValue = TextFieldValue(textFieldViewModel.text, TextRange(textFieldViewModel.text.length))
    }
    // The local value is updated first so the cursor moves at once; the view model is called only
    // when the text changed, not on cursor or selection moves.
    TextField(
        value = localValue,
        onValueChange = {
            localValue = it
            if (it.text != textFieldViewModel.text) textFieldViewModel.onValueChange(it.text)
        },
        modifier = modifier.hidden(textFieldViewModel.isHidden),
        enabled = textFieldViewModel.isEnabled,
        textStyle = textStyle,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        keyboardOptions = KeyboardOptions(
            keyboardType = textFieldViewModel.keyboardType.toKeyboardType(),
            imeAction = when (textFieldViewModel.keyboardReturnKeyType) {
                // The when has no else, so a new return key type won't compile until mapped here.
                VMDKeyboardReturnKeyType.Done -> ImeAction.Done
                VMDKeyboardReturnKeyType.Search -> ImeAction.Search
            }
        ),
        keyboardActions = KeyboardActions {
            // The view model's action runs first; the caller then gets onSearch for the Search
            // key, onDone otherwise, and nothing when no actions were given.
            textFieldViewModel.onReturnKeyTap()
            (if (textFieldViewModel.keyboardReturnKeyType == VMDKeyboardReturnKeyType.Search) keyboardActions?.onSearch else keyboardActions?.onDone)?.invoke(this)
        },
        singleLine = singleLine,
        colors = colors,
    )
}

/**
 * One-to-one mapping; Default becomes Text and URL becomes Uri.
 */
private fun VMDKeyboardType.toKeyboardType(): KeyboardType = when (this) {
    VMDKeyboardType.Default -> KeyboardType.Text
    VMDKeyboardType.Ascii -> KeyboardType.Ascii
    VMDKeyboardType.Number -> KeyboardType.Number
    VMDKeyboardType.NumberPassword -> KeyboardType.NumberPassword
    VMDKeyboardType.Phone -> KeyboardType.Phone
    VMDKeyboardType.URL -> KeyboardType.Uri
    VMDKeyboardType.Email -> KeyboardType.Email
    VMDKeyboardType.Password -> KeyboardType.Password
}
