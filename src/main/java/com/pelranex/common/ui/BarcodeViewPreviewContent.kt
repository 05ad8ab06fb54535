/*
 * Preview lambda that ignores its ViewModelFactoryPreview argument and draws a full-width
 * BarcodeView of a fixed sample value.
 */
package com.pelranex.common.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelranex.common.preview.ViewModelFactoryPreview

val barcodeViewPreviewContent: @Composable (ViewModelFactoryPreview) -> Unit = { BarcodeView(Modifier.fillMaxWidth(), "1234567890") }
