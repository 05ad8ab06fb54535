/*
 * Holds composable lambdas for preference previews: one draws a string, and four render
 * PreferenceView with view states built by the preview factory.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.pelranex.foodjourney.common.usecase.preview.PreviewState
import com.pelranex.foodjourney.common.viewmodels.factory.FJViewModelFactoryPreview

@Suppress("UnusedReceiverParameter")
internal object `ComposableSingletons$PreferenceViewKt` {
  /**
   * Reads the color from LocalFJColorProvider during composition, so the text follows whichever
   * provider is in scope.
   */
  internal val lambda_1: @Composable BoxScope.(String) -> Unit = { content ->
      Text(text = content,
          color = LocalFJColorProvider.current.principal3
      )
  }

  /**
   * Lambdas 2 and 5 use the factory's default state, while 3 and 4 pass LOADING and ERROR.
   */
  internal val lambda_2: @Composable (FJViewModelFactoryPreview) -> Unit = {
      PreferenceView(
          viewState = it.createPreference()
      )
  }

  internal val lambda_3: @Composable (FJViewModelFactoryPreview) -> Unit = {
      PreferenceView(
          viewState = it.createPreference(PreviewState.LOADING)
      )
  }

  internal val lambda_4: @Composable (FJViewModelFactoryPreview) -> Unit = {
      PreferenceView(
          viewState = it.createPreference(PreviewState.ERROR)
      )
  }

  internal val lambda_5: @Composable (FJViewModelFactoryPreview) -> Unit = {
      PreferenceView(
          viewState = it.createPreference()
      )
  }
}
