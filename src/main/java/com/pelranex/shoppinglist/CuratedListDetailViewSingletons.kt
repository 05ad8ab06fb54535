/*
 * Holds composable lambdas as fields of one singleton object, each exposed as a static JVM field
 * by @JvmField, so every caller shares the same instance. One lambda maps each CuratedListContent
 * variant to its row composable. Several draw a VMDImageContent image at a fixed size, with or
 * without a theme tint, and one builds CuratedListDetailView from a preview factory. The fields
 * hold no mutable state and can be read in any order.
 */
package com.pelranex.shoppinglist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.common.lists.curatedlist.CuratedListContent
import com.pelranex.common.preview.ViewModelFactoryPreview
import com.pelranex.common.ui.theme.BannerTheme

/**
 * Silences the TestFunctionName inspection for every member of this object.
 */
@Suppress("TestFunctionName")
internal object CuratedListDetailViewSingletons {
    /**
     * Dispatches on the runtime type of each list item, sending the four listed subtypes to their
     * own composables; any other CuratedListContent falls into the else branch and emits nothing
     * for that item.
     */
    @JvmField
    val listItemContent: @Composable() LazyItemScope.(content: CuratedListContent) -> Unit = @Composable { content ->
        when (content) {
            is CuratedListContent.TotalEstimatedCost -> TotalEstimatedCostContent(content)
            is CuratedListContent.Error -> ErrorContent(content)
            is CuratedListContent.Product -> ProductContent(content)
            is CuratedListContent.TransferSection -> TransferSectionContent(content)
            else -> {}
        }
    }

    /**
     * Fixes the width at 25dp and lets FillWidth scale the height to keep the aspect ratio, so a
     * 50x30 source draws as 25x15. The tint repaints the opaque pixels in the theme's onSurface
     * colour.
     */
    @JvmField
    val onSurfaceTintedImage: @Composable() BoxScope.(imageContent: VMDImageContent) -> Unit = @Composable { imageContent ->
        Image(
            painter = painterResource(imageContent.image),
            contentDescription = "",
            modifier = Modifier.width(25.dp),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(BannerTheme.colors.onSurface),
        )
    }

    /**
     * Same 25dp FillWidth sizing as onSurfaceTintedImage but untinted, so the image keeps its own colours.
     */
    @JvmField
    val lambda_3: @Composable() BoxScope.(imageContent: VMDImageContent) -> Unit = @Composable { imageContent ->
        Image(
            painter = painterResource(imageContent.image),
            contentDescription = "",
            modifier = Modifier.width(25.dp),
            contentScale = ContentScale.FillWidth,
        )
    }

    /**
     * Sets both width and height to 20dp, and FillBounds stretches the image to that square
     * without keeping its aspect ratio. For example, a 40x20 source is scaled by 0.5 across and
     * 1.0 down.
     */
    @JvmField
    val lambda_4: @Composable() BoxScope.(imageContent: VMDImageContent) -> Unit = @Composable { imageContent ->
        Image(
            painter = painterResource(imageContent.image),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.FillBounds,
        )
    }

    /**
     * Uses the same untinted 25dp-wide FillWidth sizing as lambda_3.
     */
    @JvmField
    val lambda_5: @Composable() BoxScope.(imageContent: VMDImageContent) -> Unit = @Composable { imageContent ->
        Image(
            painter = painterResource(imageContent.image),
            contentDescription = "",
            modifier = Modifier.width(25.dp),
            contentScale = ContentScale.FillWidth,
        )
    }

    /**
     * Uses the same 20dp square with FillBounds stretching as lambda_4, also untinted.
     */
    @JvmField
    val lambda_6: @Composable() BoxScope.(imageContent: VMDImageContent) -> Unit = @Composable { imageContent ->
        Image(
            painter = painterResource(imageContent.image),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.FillBounds,
        )
    }

    /**
     * Builds the detail view from the view model returned by the preview factory's
     * createCuratedListDetail, so the view shows that factory's data.
     */
    @JvmField
    val previewContent: @Composable() (viewModelFactory: ViewModelFactoryPreview) -> Unit = @Composable { viewModelFactory ->
        CuratedListDetailView(viewModelFactory.createCuratedListDetail())
    }
}
