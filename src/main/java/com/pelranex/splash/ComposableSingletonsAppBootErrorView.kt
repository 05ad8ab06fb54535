/*
 * Composable preview content rendering AppBootError with the state returned by the factory's
 * appBootError().
 */
package com.pelranex.splash

import androidx.compose.runtime.Composable
import com.pelranex.common.preview.ViewModelFactoryPreview

internal val appBootErrorPreviewContent: @Composable (ViewModelFactoryPreview) -> Unit =
    { previewFactory ->
        AppBootError(previewFactory.appBootError())
    }
