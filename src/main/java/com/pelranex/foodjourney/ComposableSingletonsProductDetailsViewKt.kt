/*
 * Holds one shared composable lambda that renders ProductDetailsView with the preview factory's
 * default product details state.
 */
package com.pelranex.foodjourney

import androidx.compose.runtime.Composable
import com.pelranex.foodjourney.common.viewmodels.factory.FJViewModelFactoryPreview

@Suppress("UnusedReceiverParameter")
internal object `ComposableSingletons$ProductDetailsViewKt` {
  internal val lambda_1: @Composable (FJViewModelFactoryPreview) -> Unit = {
      ProductDetailsView(
        viewState = it.createProductDetails(),
      )
  }
}
