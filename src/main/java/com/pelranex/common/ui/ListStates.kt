/*
 * Ties each remembered Compose scroll state to a reset trigger, so the view scrolls back to the
 * start when that trigger becomes true. Each public helper builds the state and passes its
 * animated scroll-to-start, as a remembered lambda, to one of two observeReset extensions. Those
 * extensions run the lambda from a LaunchedEffect keyed on the trigger value. The scroll starts
 * only on first composition or on a change, and only when the value is true, so a value that stays
 * true does not scroll again.
 */
package com.pelranex.common.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.pelranex.common.viewmodels.common.BaseScreenViewModel

/**
 * Utils to remember [ScrollState], [LazyListState] or [LazyGridState].
 * For each one, it's also possible to scroll to top based on a boolean trigger from a BaseScreenViewModel or a LiveData.
 */

@Composable
fun BaseScreenViewModel.observeReset(onReset: suspend () -> Unit) {
    val resetState by observeAsState(this::resetContent, resetContent)

    // The effect restarts whenever resetState changes, which cancels any scroll still running; a
    // switch from true to false cancels it without starting a new one.
    LaunchedEffect(resetState) {
        if (resetState) {
            onReset()
        }
    }
}

@Composable
private fun LiveData<Boolean>.observeReset(onReset: suspend () -> Unit) {
    val resetState by observeAsState()

    LaunchedEffect(resetState) {
        // The observed LiveData value is null until it has emitted, so the explicit true
        // comparison keeps a missing value from scrolling.
        if (resetState == true) {
            onReset()
        }
    }
}

@Composable
fun rememberLazyListStateForBaseScreen(baseScreenViewModel: BaseScreenViewModel): LazyListState {
    val lazyListState = rememberLazyListState()
    // The lambda is remembered per state instance, so the observer gets the same callback across
    // recompositions.
    baseScreenViewModel.observeReset(remember(lazyListState) { { lazyListState.animateScrollToItem(0) } })

    return lazyListState
}

@Composable
fun rememberLazyGridStateForBaseScreen(baseScreenViewModel: BaseScreenViewModel): LazyGridState {
    val lazyGridState = rememberLazyGridState()
    baseScreenViewModel.observeReset(remember(lazyGridState) { { lazyGridState.animateScrollToItem(0) } })

    return lazyGridState
}

@Composable
fun rememberScrollStateForBaseScreen(baseScreenViewModel: BaseScreenViewModel): ScrollState {
    val scrollState = rememberScrollState()
    // ScrollState scrolls by pixel offset, so 0 is the top, while the lazy states scroll to item
    // index 0.
    baseScreenViewModel.observeReset(remember(scrollState) { { scrollState.animateScrollTo(0) } })

    return scrollState
}

@Composable
fun rememberLazyGridStateForResetLiveData(resetLiveData: LiveData<Boolean>): LazyGridState {
    val lazyGridState = rememberLazyGridState()
    resetLiveData.observeReset(remember(lazyGridState) { { lazyGridState.animateScrollToItem(0) } })

    return lazyGridState
}

@Composable
fun rememberLazyListStateForResetLiveData(resetLiveData: LiveData<Boolean>): LazyListState {
    val lazyListState = rememberLazyListState()
    resetLiveData.observeReset(remember(lazyListState) { { lazyListState.animateScrollToItem(0) } })

    return lazyListState
}
