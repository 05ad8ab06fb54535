package com.pelranex.foodjourney

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelranex.foodjourney.common.viewmodels.components.TadaLogoComponent
import com.pelranex.foodjourney.common.viewmodels.factory.FJViewModelFactoryPreview

/**
 * Both previews render the same view at two widths, 138.dp for TadaLogoComponent(true) and 90.dp
 * for TadaLogoComponent(false), so each flag value shows up at its own size.
 */
internal object `ComposableSingletons$TadaComponentViewKt` {
    // Creates a preview to see how the logo looks like
    internal val lambda_1: @Composable (FJViewModelFactoryPreview) -> Unit = { _ ->
        TadaComponentView(modifier = Modifier.width(138.dp), viewModel = TadaLogoComponent(true))
    }

    // Creates a preview to see how the logo looks like
    internal val lambda_2: @Composable (FJViewModelFactoryPreview) -> Unit = { _ ->
        TadaComponentView(modifier = Modifier.width(90.dp), viewModel = TadaLogoComponent(false))
    }
}
