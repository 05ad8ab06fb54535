/*
 * Keeps composable lambdas as stored values so toolbar code can pass fixed content. They cover a
 * back-arrow icon, an image taken from a view-model image content, and two preview bodies.
 */
package com.pelranex.navigation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.R
import com.pelranex.common.preview.ViewModelFactoryPreview

@Suppress(
    "FunctionNaming",
    "LongParameterList",
    "LongMethod",
    "MaxLineLength",
    "ktlint:standard:indent",
    "ktlint:standard:max-line-length",
    "ktlint:standard:parameter-wrapping",
)
object ComposableSingletonsToolbarView {
  /**
   * The icon is decorative: a null contentDescription keeps accessibility services from announcing
   * it.
   */
  internal val lambda1: @Composable () -> Unit =
      {
        Image(painter = painterResource(id = R.drawable.md_nav_back), contentDescription = null)
      }

  /**
   * The painter is resolved from the content's image each time this lambda composes.
   */
  internal val lambda2: @Composable (VMDImageContent) -> Unit =
      { it: VMDImageContent ->
        Image(
            painter = it.image.painterResource(),
            contentDescription = null
        )
      }

  /**
   * lambda3 and lambda4 have identical bodies; each forwards the preview factory to
   * PreviewContent.
   */
  internal val lambda3: @Composable (ViewModelFactoryPreview) -> Unit =
      { it: ViewModelFactoryPreview ->
        PreviewContent(it)
      }

  internal val lambda4: @Composable (ViewModelFactoryPreview) -> Unit =
      { it: ViewModelFactoryPreview ->
        PreviewContent(it)
      }
}
