/*
 * Gives preview tooling four preview states, data, empty, error and loading, in that order, so one
 * preview renders once per state.
 */
package com.pelranex.common.ui.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.pelranex.common.preview.PreviewState

class PreviewStateParameterProvider : PreviewParameterProvider<PreviewState> {
    override val values: Sequence<PreviewState> = sequenceOf(PreviewState.DATA, PreviewState.EMPTY, PreviewState.ERROR, PreviewState.LOADING)
}
