/*
 * Holds one shared composable lambda with an empty body, so calling it draws nothing.
 */
package com.pelranex.foodjourney

import androidx.compose.runtime.Composable

@Suppress("UnusedReceiverParameter")
internal object `ComposableSingletons$ProductListItemViewKt` {
  internal val lambda_1: @Composable () -> Unit = {}
}
