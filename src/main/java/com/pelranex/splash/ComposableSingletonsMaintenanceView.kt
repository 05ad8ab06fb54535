/*
 * Composable preview content rendering MaintenanceView with the state the preview factory's
 * maintenance() builds for PreviewState.EMPTY.
 */
package com.pelranex.splash

import androidx.compose.runtime.Composable
import com.pelranex.common.preview.PreviewState
import com.pelranex.common.preview.ViewModelFactoryPreview

internal val maintenancePreviewContent: @Composable (ViewModelFactoryPreview) -> Unit =
    { previewFactory ->
        MaintenanceView(previewFactory.maintenance(PreviewState.EMPTY))
    }
