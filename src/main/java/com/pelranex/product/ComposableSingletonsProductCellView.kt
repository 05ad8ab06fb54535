/*
 * Holds single shared composable lambdas for the product cell: three slot renderers that switch
 * between a spinner and an image or text based on loading content, and preview bodies that draw
 * ProductCellView at a fixed 200 dp width from a preview factory. Each value is built once with
 * composableLambdaInstance and kept in an object, so callers reuse the same instance on every
 * recomposition instead of creating a new lambda. The slot renderers ignore their BoxScope
 * receiver and draw only from the content argument.
 */
package com.pelranex.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.pelranex.common.preview.ViewModelFactoryPreview
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodels.common.content.ImageLoadingContent
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent

/**
 * composableLambdaInstance returns a generic composable lambda, so the cast to a concrete
 * FunctionN type cannot be checked at runtime because of type erasure; the suppression covers
 * those casts.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ProductCellViewKt` {

    /**
     * White renderer for dark backgrounds: Loading shows a spinner scaled down to 60%, ImageText
     * shows its parts in a row, and any other ImageTextLoadingContent draws nothing. The Composer
     * and Int slots in the function type are the composition parameters that every composable
     * receives.
     */
    val `lambda-1`: Function4<BoxScope, ImageTextLoadingContent, Composer, Int, Unit> = composableLambdaInstance(-974656397, false) @Composable { _: BoxScope, content: ImageTextLoadingContent ->
        if (content == ImageTextLoadingContent.Loading) {
            CircularProgressIndicator(
                modifier = Modifier.scale(0.6f),
                color = Color.White
            )
        } else if (content is ImageTextLoadingContent.ImageText) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Image and text are both optional, and a null part is skipped. The 8 dp gap
                // therefore appears only when both parts are present, and the row is empty when
                // both are null.
                content.image?.let { image ->
                    Image(
                        painter = painterResource(image),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
                content.text?.let {
                    Text(it, color = Color.White, style = BannerTheme.typography.captionLargeLight)
                }
            }
        }
    } as Function4<BoxScope, ImageTextLoadingContent, Composer, Int, Unit>

    /**
     * Renderer in the neutral theme color that lays the text over the icon instead of beside it.
     * Loading and missing parts are handled the same way as in lambda-1.
     */
    val `lambda-2`: Function4<BoxScope, ImageTextLoadingContent, Composer, Int, Unit> = composableLambdaInstance(494305165, false) @Composable { _: BoxScope, content: ImageTextLoadingContent ->
        if (content == ImageTextLoadingContent.Loading) {
            CircularProgressIndicator(
                modifier = Modifier.scale(0.6f),
                color = BannerTheme.colors.primaryNeutral
            )
        } else if (content is ImageTextLoadingContent.ImageText) {
            Box(contentAlignment = Alignment.TopStart) {
                // The text is declared before the image, so inside the Box the image paints on top
                // where the two overlap. The text is centered, then moved 1.5 dp right and 8 dp
                // up; absoluteOffset does not mirror this shift for right-to-left layouts.
                content.text?.let {
                    Text(
                        it,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .absoluteOffset(x = 1.5.dp, y = (-8).dp),
                        style = BannerTheme.typography.captionSmall
                    )
                }
                content.image?.let { image ->
                    Image(
                        painter = painterResource(image),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(BannerTheme.colors.primaryNeutral)
                    )
                }
            }
        }
    } as Function4<BoxScope, ImageTextLoadingContent, Composer, Int, Unit>

    /**
     * Image-only renderer. Unlike ImageText, the Image variant's image is read without a null
     * check, so an Image state always draws its icon, tinted white.
     */
    val `lambda-3`: Function4<BoxScope, ImageLoadingContent, Composer, Int, Unit> = composableLambdaInstance(1049994551, false) @Composable { _: BoxScope, content: ImageLoadingContent ->
        if (content == ImageLoadingContent.Loading) {
            CircularProgressIndicator(
                modifier = Modifier.scale(0.6f),
                color = Color.White
            )
        } else if (content is ImageLoadingContent.Image) {
            Image(
                painter = painterResource(content.image),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    } as Function4<BoxScope, ImageLoadingContent, Composer, Int, Unit>

    /**
     * Preview body for the default cell state. The factory supplies the content, and the width is
     * fixed at 200 dp so every preview is drawn at the same size.
     */
    val `lambda-4`: Function3<ViewModelFactoryPreview, Composer, Int, Unit> = composableLambdaInstance(655319635, false) @Composable { factory: ViewModelFactoryPreview ->
        ProductCellView(
            modifier = Modifier.width(200.dp),
            content = factory.productCellContent()
        )
    } as Function3<ViewModelFactoryPreview, Composer, Int, Unit>

    /**
     * Preview of the ON_SALE state.
     */
    val `lambda-5`: Function3<ViewModelFactoryPreview, Composer, Int, Unit> = composableLambdaInstance(-1272683564, false) @Composable { factory: ViewModelFactoryPreview ->
        ProductCellView(
            modifier = Modifier.width(200.dp),
            content = factory.productCellContent(ViewModelFactoryPreview.ProductCellContentPreviewState.ON_SALE)
        )
    } as Function3<ViewModelFactoryPreview, Composer, Int, Unit>

    /**
     * Preview of the REGULAR_LOADING state.
     */
    val `lambda-6`: Function3<ViewModelFactoryPreview, Composer, Int, Unit> = composableLambdaInstance(1144321083, false) @Composable { factory: ViewModelFactoryPreview ->
        ProductCellView(
            modifier = Modifier.width(200.dp),
            content = factory.productCellContent(ViewModelFactoryPreview.ProductCellContentPreviewState.REGULAR_LOADING)
        )
    } as Function3<ViewModelFactoryPreview, Composer, Int, Unit>

    /**
     * Preview of the CHOOSE state.
     */
    val `lambda-7`: Function3<ViewModelFactoryPreview, Composer, Int, Unit> = composableLambdaInstance(1919145604, false) @Composable { factory: ViewModelFactoryPreview ->
        ProductCellView(
            modifier = Modifier.width(200.dp),
            content = factory.productCellContent(ViewModelFactoryPreview.ProductCellContentPreviewState.CHOOSE)
        )
    } as Function3<ViewModelFactoryPreview, Composer, Int, Unit>

    /**
     * Preview of the CHOOSE_LOADING state.
     */
    val `lambda-8`: Function3<ViewModelFactoryPreview, Composer, Int, Unit> = composableLambdaInstance(1020237546, false) @Composable { factory: ViewModelFactoryPreview ->
        ProductCellView(
            modifier = Modifier.width(200.dp),
            content = factory.productCellContent(ViewModelFactoryPreview.ProductCellContentPreviewState.CHOOSE_LOADING)
        )
    } as Function3<ViewModelFactoryPreview, Composer, Int, Unit>

    /**
     * Draws the same default-state cell as lambda-4.
     */
    val `lambda-9`: Function3<ViewModelFactoryPreview, Composer, Int, Unit> = composableLambdaInstance(1902267028, false) @Composable { factory: ViewModelFactoryPreview ->
        ProductCellView(
            modifier = Modifier.width(200.dp),
            content = factory.productCellContent()
        )
    } as Function3<ViewModelFactoryPreview, Composer, Int, Unit>

    /**
     * Draws the same ON_SALE cell as lambda-5.
     */
    val `lambda-10`: Function3<ViewModelFactoryPreview, Composer, Int, Unit> = composableLambdaInstance(-725660877, false) @Composable { factory: ViewModelFactoryPreview ->
        ProductCellView(
            modifier = Modifier.width(200.dp),
            content = factory.productCellContent(ViewModelFactoryPreview.ProductCellContentPreviewState.ON_SALE)
        )
    } as Function3<ViewModelFactoryPreview, Composer, Int, Unit>
}
