/*
 * Draws the home-screen loyalty greeting as one clickable, shadowed white row: a greeting with an
 * upper-cased first name, a filler, an amount, a hairline divider, a loyalty logo and a points
 * figure. The caller's ContainerType sets both the row's vertical padding and which private
 * greeting layout is used: stacked for NARROW, inline for WIDE. Every text reads the same
 * isLoading flag for its shimmer placeholder, so they all shimmer or all show together. Three
 * previews render the narrow, loading and wide states inside PelranexPreview, once for each banner
 * the parameter provider supplies.
 */
package com.pelranex.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material3.Text
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.pelranex.R
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.home.viewmodel.HomeLoyaltyGreetingContent
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.ui.SpacerFill
import com.pelranex.common.ui.VerticalDivider
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.preview.PreviewBannerParameterProvider
import com.pelranex.common.ui.preview.PreviewLargeTablet
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.shimmerPlaceholder
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyLight
import com.pelranex.common.ui.theme.greyText

@Composable
fun HomeLoyaltyGreetingView(
    modifier: Modifier = Modifier,
    content: HomeLoyaltyGreetingContent.Data,
    containerType: ContainerType
) {
    // Modifier order matters here. The shadow, background and click handler come before padding,
    // so they cover the full row including its padded border. The padding only insets the
    // children.
    Row(
        modifier = modifier
            .shadow(elevation = 4.dp, shape = RectangleShape)
            .fillMaxWidth()
            .background(Color.White)
            .clickableWithAction(action = content.actionBlock)
            .padding(
                horizontal = 20.dp,
                vertical = when (containerType) {
                    // This when is an expression, so it must cover every ContainerType. A new enum
                    // value will not compile until it is given a padding here. For example, NARROW
                    // gives the row 20dp left and right and 8dp top and bottom.
                    ContainerType.WIDE -> 12.dp
                    ContainerType.NARROW -> 8.dp
                }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        when (containerType) {
            ContainerType.WIDE -> {
                GreetingWide(content)
            }
            ContainerType.NARROW -> {
                GreetingNarrow(content)
            }
        }
        SpacerFill()
        // The 8dp padding on every side is added before the shimmer. This keeps the amount clear
        // of the greeting filler and of the divider that follows.
        Text(
            text = content.amount,
            modifier = Modifier
                .padding(8.dp)
                .shimmerPlaceholder(content.isLoading),
            style = BannerTheme.typography.titleLarge,
            color = BannerTheme.colors.primary,
        )
        // The height is fixed at 32dp so the divider does not stretch to the row's full height.
        VerticalDivider(
            modifier = Modifier.height(32.dp),
            color = Color.greyLight,
            thickness = Dp.Hairline
        )
        // size comes before padding, so the box is 30dp square and the 8dp on each side leaves 30
        // - 16 = 14dp of width for the logo itself.
        Image(
            painter = painterResource(id = R.drawable.logo_loyalty_no_text),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp)
                .padding(horizontal = 8.dp),
        )

        // No padding is given here, so the points sit right against the logo's 8dp trailing inset.
        Text(
            text = content.points,
            modifier = Modifier.shimmerPlaceholder(content.isLoading),
            style = BannerTheme.typography.body,
            color = BannerTheme.colors.onSurface,
        )
    }
}

@Composable
private fun GreetingNarrow(data: HomeLoyaltyGreetingContent.Data) {
    // The narrow layout stacks the greeting above the name, which saves horizontal room for the
    // amount and points.
    Column() {
        Text(
            text = data.greeting,
            modifier = Modifier.shimmerPlaceholder(data.isLoading),
            style = BannerTheme.typography.body,
            color = Color.greyText
        )
        // uppercase() is locale-invariant in Kotlin, so "Sam" always becomes "SAM" whatever the
        // device language.
        Text(
            text = data.firstName.uppercase(),
            modifier = Modifier.shimmerPlaceholder(data.isLoading),
            style = BannerTheme.typography.titleMedium,
            color = BannerTheme.colors.primary,
        )
    }
}

@Composable
private fun GreetingWide(data: HomeLoyaltyGreetingContent.Data) {
    // The wide layout keeps the greeting and name on one line. They are centered vertically
    // because they use different type styles.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = data.greeting,
            modifier = Modifier.shimmerPlaceholder(data.isLoading),
            style = BannerTheme.typography.labelMediumRegular,
            color = Color.greyText
        )

        // The 6dp horizontal padding separates the name from the greeting, as the two share a line
        // with no spacer.
        Text(
            text = data.firstName.uppercase(),
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .shimmerPlaceholder(data.isLoading),
            style = BannerTheme.typography.titleMedium,
            color = BannerTheme.colors.primary,
        )
    }
}

/**
 * This is a 320x100dp frame that exercises the NARROW branch with loaded data.
 */
@Composable
@Preview(heightDp = 100, widthDp = 320, showBackground = true)
private fun PreviewNarrow(@PreviewParameter(PreviewBannerParameterProvider::class)  banner: Banner) {
    PelranexPreview(banner) {
        HomeLoyaltyGreetingView(
            content =HomeLoyaltyGreetingContent.Data(
            greeting = "Hey",
            firstName = "Sam",
            amount = "$395.00",
            points = "35", isLoading = false), containerType = ContainerType.NARROW
        )
    }
}

/**
 * This uses the same data as the narrow preview but with isLoading true, so every text shows its
 * shimmer placeholder.
 */
@Composable
@Preview(heightDp = 100, widthDp = 320, showBackground = true)
private fun PreviewLoading(@PreviewParameter(PreviewBannerParameterProvider::class)  banner: Banner) {
    PelranexPreview(banner) {
        HomeLoyaltyGreetingView(
            content =HomeLoyaltyGreetingContent.Data(
            greeting = "Hey",
            firstName = "Sam",
            amount = "$395.00",
            points = "35",
            isLoading = true), containerType = ContainerType.NARROW
        )
    }
}

/**
 * The large-tablet preview is the only one that exercises the WIDE branch and its 12dp vertical
 * padding.
 */
@Composable
@PreviewLargeTablet
private fun PreviewWide(@PreviewParameter(PreviewBannerParameterProvider::class)  banner: Banner) {
    PelranexPreview(banner) {
        HomeLoyaltyGreetingView(
            content =HomeLoyaltyGreetingContent.Data(
            greeting = "Hey", firstName = "Sam", amount = "$395.00", points = "35", isLoading = false
        ), containerType = ContainerType.WIDE)
    }
}
