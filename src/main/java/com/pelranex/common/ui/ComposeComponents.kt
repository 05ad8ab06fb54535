/*
 * Composables that bind declarative view models to Material widgets: an error card, a loading
 * spinner with its preview, a fade-only visibility wrapper and an icon button. The
 * view-model-backed components read their view model through observeAsState, so they recompose
 * when its properties change. Visibility follows isHidden, either through the hidden modifier or
 * by leaving the widget out. The functions share no state; each caller supplies its own view model
 * and modifier.
 */
package com.pelranex.common.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.SpacerHorizontal
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.hidden
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.isOverridingAlpha
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.viewmodels.common.ErrorViewModel

@Composable
fun VMErrorCard(modifier: Modifier = Modifier, errorViewModel: ErrorViewModel) {
    val viewModel by errorViewModel.observeAsState()
    // isHidden is observed separately, seeded with its current value. A change to it reaches the
    // card's hidden modifier, and the card itself stays in composition.
    val isHidden by viewModel.observeAsState(viewModel::isHidden, viewModel.isHidden)

    Card(modifier = modifier.hidden(isHidden), backgroundColor = MaterialTheme.colors.surface, elevation = 3.dp) {
        Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Icon and message are each optional and skipped when null, but the 12dp spacer
                // between them is always laid out.
                viewModel.icon?.let { VMDImage(it) }
                SpacerHorizontal(12.dp)
                viewModel.message?.let { VMDText(it, color = MaterialTheme.colors.primary, style = MaterialTheme.typography.body1) }
            }
            SpacerVertical(16.dp)
            // The retry button is optional; when it is null the card shows only the icon and
            // message, followed by the 16dp spacer. It is read from the errorViewModel passed in,
            // not from the observed state.
            errorViewModel.retryButton?.let {
                // Clip comes before background in the chain, so the primary colour is painted
                // inside the large shape's outline.
                VMDButton(it, modifier = Modifier.fillMaxWidth().height(48.dp).clip(MaterialTheme.shapes.large).background(MaterialTheme.colors.primary)) { content ->
                    Text(content.text)
                }
            }
        }
    }
}

/**
 * VMLoadingView displays a spiner.
 * @param viewModel The viewModel responsible of displaying or not the spiner.
 * @param modifier the modifier to be applied on the CircularProgressIndicator.
 */
@Composable
fun VMLoadingView(
    modifier: Modifier = Modifier,
    viewModel: VMDViewModel
) {
    val isHidden by viewModel.observeAsState(viewModel::isHidden, viewModel.isHidden)
    // Unlike the card, the spinner is left out of composition entirely while hidden, so it takes
    // no space.
    if (!isHidden) {
        CircularProgressIndicator(modifier = modifier)
    }
}

@Preview
@Composable
fun PreviewLoadingView() {
    InitializePreviewer()
    // The preview builds a standalone VMDViewModelImpl with its own CancellableManager and shows
    // it at a fixed 60 by 60 dp.
    VMLoadingView(Modifier.size(60.dp, 60.dp), VMDViewModelImpl(CancellableManager()))
}

@Composable
fun AnimatedVisibilityFade(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn(),
    content: @Composable() AnimatedVisibilityScope.() -> Unit
) {
    // Only the enter transition can be changed by callers; the exit is always fadeOut.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = enter,
        exit = fadeOut(),
        content = content
    )
}

@Composable
fun <C : VMDContent> VMDIconButton(
    modifier: Modifier = Modifier,
    viewModel: VMDButtonViewModel<C>,
    content: @Composable (C) -> Unit
) {
    // The property list passed to observeAsState holds isHidden only when the modifier overrides
    // alpha, and is empty otherwise.
    val buttonViewModel by viewModel.observeAsState(
        if (modifier.isOverridingAlpha()) listOf(viewModel::isHidden) else emptyList()
    )

    // A hidden button is also disabled, because enabled requires both isEnabled and not isHidden.
    // So it cannot be clicked even while the hidden modifier leaves it in the layout.
    IconButton(
        onClick = viewModel.actionBlock,
        modifier = modifier.hidden(buttonViewModel.isHidden),
        enabled = buttonViewModel.isEnabled && !buttonViewModel.isHidden
    ) {
        // The content lambda receives the observed view model's content, so it recomposes when
        // that content changes.
        content(buttonViewModel.content)
    }
}
