/*
 * Renders a product details screen in Compose from a view model that exposes two state flows, one
 * for a banner and one for the content. ProductDetailsView collects both and picks one of three
 * bodies from the content's type: a shimmering placeholder while loading, an image and message on
 * error, or the product layout. The banner is drawn over the bottom of the content. The product
 * layout shows its optional text fields, then price rows whose presence and colour depend on which
 * prices are set.
 */
package com.pelranex.foodjourney

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerFill
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.pilot.components.ui.PilotLifecycleView
import com.dralanor.pilot.components.ui.coil.PilotRemoteImage
import com.pelranex.foodjourney.common.viewmodels.product.ProductDetailsViewModel
import com.pelranex.foodjourney.common.viewmodels.product.ProductViewData
import com.pelranex.foodjourney.common.viewmodels.product.imageResource
import com.pelranex.foodjourney.components.AnimatedBannerView
import com.pelranex.foodjourney.components.FJTheme
import com.pelranex.foodjourney.components.LocalImage

@Composable
fun ProductDetailsView(viewModel: ProductDetailsViewModel) {
    // collectAsState recomposes the screen each time either flow emits a new value.
    val banner by viewModel.banner.collectAsState()
    val content by viewModel.content.collectAsState()
    FJTheme {
        PilotLifecycleView(viewModel) {
            Box {
                // animateContentSize animates height changes when the body switches, for example
                // from the 300dp placeholder to the taller product layout. The minimum height
                // keeps the column at least 550dp tall even for short bodies.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(horizontal = 20.dp)
                        .padding(top = 6.dp, bottom = 40.dp)
                        .defaultMinSize(minHeight = 550.dp)
                        .animateContentSize(),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    SpacerVertical(4.dp)
                    // Binding content to a local val lets the when smart-cast it in each branch,
                    // because a delegated property such as content cannot be smart-cast.
                    when (val value = content) {
                        is ProductViewData.Loading -> ProductDetailsLoadingView()
                        is ProductViewData.Error -> ProductDetailsErrorView(value)
                        is ProductViewData.Product -> ProductDetailsDataView(value)
                    }
                }
                // The banner comes after the Column in the same Box, so it draws on top of the
                // content, anchored 12dp above the bottom edge.
                AnimatedBannerView(
                    banner, Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 12.dp)
                )
            }
        }
    }
}

@Composable
fun ProductDetailsDataView(content: ProductViewData.Product) {
    // The madeInType image is placed after the product image in this Box, so it overlays the
    // image's top-left corner at 72dp high.
    Box(
        modifier = Modifier.fillMaxWidth().height(300.dp),
        contentAlignment = Alignment.TopStart
    ) {
        PilotRemoteImage(
            content.image,
            Modifier.fillMaxWidth().height(300.dp),
            contentScale = ContentScale.Fit
        )
        content.madeInType?.let {
            val resource = it.imageResource
            LocalImage(
                resource,
                modifier = Modifier.height(72.dp),
                contentScale = ContentScale.Inside
            )
        }
    }
    // These functions emit into the caller's Column, so the parent's 10dp spacing separates every
    // child. A null brand, name or format leaves out its Text, so no gap appears for it.
    content.brand?.let {
        Text(it, style = LocalFJFontProvider.current.valueSmallRegular)
    }
    content.name?.let {
        Text(it, style = LocalFJFontProvider.current.labelSmall)
    }
    content.format?.let {
        Text(it, style = LocalFJFontProvider.current.valueSmallMedium)
    }
    Divider()
    // An empty main price hides both the price and its divider. The price uses principal3 when a
    // secondary price exists and principal2 otherwise.
    if (content.prices.mainPrice.isNotEmpty()) {
        Text(
            content.prices.mainPrice,
            color = if (content.prices.secondaryPrice != null) LocalFJColorProvider.current.principal3
                else LocalFJColorProvider.current.principal2,

            style = LocalFJFontProvider.current.labelSmall
        )
        Divider()
    }

    // The comparison row appears only when comparisonPrice is non-empty. A secondary price, if
    // present, is shown struck through before it, with SpacerFill between them.
    if (content.prices.comparisonPrice.isNotEmpty()) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            content.prices.secondaryPrice?.let {
                Text(
                    it,
                    textDecoration = TextDecoration.LineThrough,
                    style = LocalFJFontProvider.current.valueSmallMedium
                )
                SpacerFill()
            }
            Text(
                content.prices.comparisonPrice,
                style = LocalFJFontProvider.current.valueSmallRegular
            )

        }
        Divider()
    }
    content.validityPeriod?.let {
        Text(
            it,
            color = LocalFJColorProvider.current.principal2,
            style = LocalFJFontProvider.current.valueSmallRegular
        )
    }
}

@Composable
fun ProductDetailsErrorView(content: ProductViewData.Error) {
    Box(
        modifier = Modifier.fillMaxWidth().height(300.dp),
        contentAlignment = Alignment.TopStart
    ) {
        LocalImage(
            content.image,
            modifier = Modifier.fillMaxWidth().height(300.dp),
            contentScale = ContentScale.Inside
        )
    }
    Text(content.message, style = LocalFJFontProvider.current.valueLargeRegular)
}

@Composable
fun ProductDetailsLoadingView() {
    // The placeholder matches the 300dp height of the image box it stands in for, so the layout
    // shifts less when content arrives.
    Box(
        Modifier
            .fillMaxWidth()
            .height(300.dp)
            .shimmer()
    )
}

@Composable
@Preview
private fun ProductDetailsViewPreview() {
    FJPreview {
        ProductDetailsView(it.createProductDetails())
    }
}
