/*
 * Draws a 52 dp rounded search bar whose parts come from a SearchBoxViewModel: a left icon, a text
 * field and a trailing button slot each appear only when the observed state holds them. Focus
 * changes on the text field are passed to the state's optional suggestions callback. Focus is
 * cleared on the keyboard's search action and again when the keyboard closes. The clear and scan
 * buttons share one square slot, and each fades with its own hidden flag; the scan button's fill
 * and icon tint follow the current banner.
 */
package com.pelranex.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.LocalImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.keyboard.OnKeyboardClosed
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.maize
import com.pelranex.common.ui.theme.onMaize
import com.pelranex.common.ui.theme.searchBarHint
import com.pelranex.common.viewmodels.common.SearchBoxViewModel

@Composable
fun SearchBoxView(modifier: Modifier, searchBoxViewModel: SearchBoxViewModel) {
    // Delegated read, so each access below takes the latest observed state, not a snapshot taken
    // once.
    val searchBoxObservable by searchBoxViewModel.observeAsState()
    // Read here in composable scope because the onSearch lambda and the OnKeyboardClosed callback
    // are not composable and cannot read composition locals themselves.
    val localFocusManager = LocalFocusManager.current
    Row(
        modifier = modifier
            .height(52.dp)
            .clip(shape = RoundedCornerShape(16.dp))
            .background(color = BannerTheme.colors.surface),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        searchBoxObservable.leftIcon?.let { leftIcon ->
            VMDImage(
                imageDescriptor = leftIcon,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 16.dp),
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(Color.searchBarHint)
            )
        }
        // weight(1f) gives the field all width left after the icon and the square slot. A null
        // showSearchTermSuggestions makes focus changes a no-op.
        searchBoxObservable.textField?.let { textField -> SearchTextField(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .onFocusChanged { searchBoxObservable.showSearchTermSuggestions?.invoke(it.isFocused) },
            textFieldViewModel = textField,
            keyboardActions = KeyboardActions(onSearch = {
                localFocusManager.clearFocus()
            }),
        ) }
        // fillMaxHeight plus aspectRatio(1F) makes a 52 by 52 dp square. Both buttons are placed
        // in this one Box at TopStart, so they overlap if both are visible at once.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1F),
            contentAlignment = Alignment.TopStart,
        ) {
            searchBoxObservable.clearButton?.let { ClearButton(it) }
            searchBoxObservable.scanButton?.let { ScanButton(it) }
        }
    }
    // Closing the keyboard by other means than the search key also drops focus, so onFocusChanged
    // reports false to the suggestions callback.
    OnKeyboardClosed { localFocusManager.clearFocus() }
}

/**
 * With the default argument, the current content colour is provided again unchanged; only an
 * explicit contentColor alters what content sees.
 */
@Composable
fun ContentColorComponent(
    contentColor: Color = LocalContentColor.current,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        content,
    )
}

@Composable
private fun ClearButton(clearButton: VMDButtonViewModel<VMDImageContent>) {
    val buttonObservable by clearButton.observeAsState()

    // The button stays composed inside the fade and is shown only while the observed isHidden is
    // false.
    AnimatedVisibilityFade(visible = !buttonObservable.isHidden) {
        VMDButton(
            viewModel = buttonObservable,
            modifier = Modifier.fillMaxSize(),
        ) { imageContent ->
            LocalImage(
                model = imageContent.image,
                colorFilter = ColorFilter.tint(Color.searchBarHint),
            )
        }
    }
}

@Composable
private fun ScanButton(scanButton: VMDButtonViewModel<VMDImageContent>) {
    val buttonObservable by scanButton.observeAsState()
    // Unlike the clear button, this one is inset 4 dp and gets its own rounded fill, so it reads
    // as a chip inside the square slot.
    AnimatedVisibilityFade(visible = !buttonObservable.isHidden) {
        VMDButton(
            viewModel = buttonObservable,
            modifier = Modifier
                .padding(4.dp)
                .fillMaxSize()
                .clip(shape = RoundedCornerShape(16.dp))
                .background(
                    when (Banner.current.value) {
                        // The when is used as a value with no else, so it must cover every Banner;
                        // a new banner needs a branch here and in the tint below.
                        Banner.IGA -> BannerTheme.colors.accent
                        Banner.THRIFTY_FOODS -> Color.maize
                    }
                )
        ) { imageContent ->
            LocalImage(
                model = imageContent.image,
                colorFilter = ColorFilter.tint(
                    when (Banner.current.value) {
                        // Each tint pairs with the fill chosen above: onAccent over accent,
                        // onMaize over maize.
                        Banner.IGA -> BannerTheme.colors.onAccent
                        Banner.THRIFTY_FOODS -> Color.onMaize
                    }
                ),
            )
        }
    }
}
