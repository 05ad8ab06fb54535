/*
 * Draws a single-line search field bound to a VMDTextFieldViewModel, styled with BannerTheme fonts
 * and colors. The view model is read as Compose state, and the field sits inside a MaterialTheme
 * override.
 */
package com.pelranex.common.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.searchBarHint

@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    textFieldViewModel: VMDTextFieldViewModel,
    keyboardActions: KeyboardActions = KeyboardActions(),
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    // Reading the view model through this delegated state makes the function recompose whenever
    // the observed view model emits a change.
    val viewModel: VMDTextFieldViewModel by textFieldViewModel.observeAsState()

    // Only primary is replaced, in a copy of the current colors; every other Material color is
    // inherited unchanged.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            primary = BannerTheme.colors.secondary
        )
    ) {
        // The focused and unfocused indicators both use the surface color, so the underline does
        // not change on focus. Only the error state gets its own indicator color. The transparent
        // background lets the parent's surface show through.
        VMDTemporaryTextField(
            modifier = modifier,
            viewModel = viewModel,
            textStyle = BannerTheme.typography.labelSmallRegular,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            placeholder = {
                Text(
                    textFieldViewModel.placeholder,
                    style = BannerTheme.typography.labelSmallRegular,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            singleLine = true,
            keyboardActions = keyboardActions,
            colors = TextFieldDefaults.textFieldColors(
                textColor = BannerTheme.colors.onSurface,
                backgroundColor = Color.Transparent,
                cursorColor = BannerTheme.colors.primary,
                focusedIndicatorColor = BannerTheme.colors.surface,
                unfocusedIndicatorColor = BannerTheme.colors.surface,
                errorIndicatorColor = BannerTheme.colors.error,
                placeholderColor = Color.searchBarHint
            )
        )
    }
}
