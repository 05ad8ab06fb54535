/*
 * Holds five composable lambdas in one object, each created once when the object is first used and
 * then shared by every reader.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.common.viewmodels.factory.FJViewModelFactoryPreview

@Suppress("UnusedReceiverParameter")
internal object `ComposableSingletons$MyRecipesViewKt` {
  /**
   * Runs with a lazy staggered grid item as its receiver, so it has that item's scope.
   */
  internal val lambda_1: @Composable LazyStaggeredGridItemScope.() -> Unit =
      ComposableSingletonsMyRecipesViewKt1

  /**
   * Is drawn in a Box scope and gets the image content as its argument.
   */
  internal val lambda_2: @Composable BoxScope.(PilotLocalImageContent) -> Unit =
      ComposableSingletonsMyRecipesViewKt2

  /**
   * Lambdas 3 to 5 share one type, each taking the preview factory as its only argument.
   */
  internal val lambda_3: @Composable (FJViewModelFactoryPreview) -> Unit =
      ComposableSingletonsMyRecipesViewKt3

  internal val lambda_4: @Composable (FJViewModelFactoryPreview) -> Unit =
      ComposableSingletonsMyRecipesViewKt4

  internal val lambda_5: @Composable (FJViewModelFactoryPreview) -> Unit =
      ComposableSingletonsMyRecipesViewKt5
}
