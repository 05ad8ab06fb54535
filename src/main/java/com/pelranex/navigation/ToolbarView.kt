/*
 * Renders a 56dp Compose top bar from the state observed on a TopBarViewModel. ToolbarView picks a
 * leading back button or logo, puts a single-line title in the space that is left, and then adds
 * up to four optional action buttons. DefaultActionButton and CartActionButton draw nothing when
 * their model is null. The cart button also lays an item-count badge over its icon, colored by the
 * current Banner. Two previews run PreviewContent, which stacks five toolbar variants for each
 * banner.
 */
package com.pelranex.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.R
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.preview.ViewModelFactoryPreview
import com.pelranex.common.ui.VMDIconButton
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodels.topbar.ShoppingCartButtonContent
import com.pelranex.common.viewmodels.topbar.TopBarContext
import com.pelranex.common.viewmodels.topbar.TopBarTitle
import com.pelranex.common.viewmodels.topbar.TopBarViewModel

@Composable
fun ToolbarView(
    showUpButton: Boolean = true,
    topBarViewModel: TopBarViewModel,
    backgroundColor: Color = BannerTheme.colors.primary,
    contentColor: Color = BannerTheme.colors.onPrimary
) {
    val viewModel by topBarViewModel.observeAsState()
    val iconPadding = 20.dp

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(backgroundColor)
            .padding(PaddingValues(end = 4.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = viewModel.title.actionBlock
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The IconButton already gives the back icon its own spacing, so a title next to it needs
        // none. With no up button, the logo or title starts 16dp in from the edge.
        val titlePaddingStart = if (showUpButton) 0.dp else 16.dp
        // This is an if/else-if, so showUpButton wins: a Logo title shows no logo while the back
        // button is shown. When neither branch applies, nothing is drawn before the title area.
        if (showUpButton)
            IconButton(onClick = { viewModel.onBackButtonTapped() }) {
                Icon(painterResource(R.drawable.ic_back), null, Modifier.padding(iconPadding))
            }
        else if (viewModel.title is TopBarTitle.Logo) {
            Image(
                painterResource(R.drawable.ic_logo_home),
                null,
                contentScale = ContentScale.Inside,
                modifier = Modifier
                    .padding(start = titlePaddingStart)
                    .heightIn(min = 48.dp)
                    .widthIn(min = 48.dp)
            )
        }
        // weight(1f) lets this Box take all the width left between the leading item and the action
        // buttons. That keeps the actions at the end even when no title text is drawn, as in the
        // Logo case.
        Box(modifier = Modifier.fillMaxHeight().weight(1f), contentAlignment = Alignment.CenterStart) {
            val title = viewModel.title
            if (title is TopBarTitle.Title) {
                Box(modifier = Modifier.padding(start = titlePaddingStart).height(48.dp), contentAlignment = Alignment.TopStart) {
                    // A single line with an ellipsis cuts off long titles, so they cannot push the
                    // action buttons off the bar.
                    Text(
                        title.title,
                        modifier = Modifier.align(Alignment.CenterStart),
                        color = contentColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = BannerTheme.typography.toolbarTitle
                    )
                }
            }
        }
        // The call order fixes the left-to-right order of the actions, and any null button is
        // skipped so the rest close up.
        DefaultActionButton(viewModel.cardButton)
        DefaultActionButton(viewModel.shareButton)
        DefaultActionButton(viewModel.moreButton)
        CartActionButton(viewModel.shoppingCartButton)
    }
}

@Composable
private fun DefaultActionButton(model: VMDButtonViewModel<VMDImageContent>?) {
    // A null model draws nothing, so the toolbar can pass absent buttons without checking them
    // first.
    model?.also {
        VMDIconButton(viewModel = it) {
            Icon(painter = painterResource(it.image), null, Modifier.padding(20.dp))
        }
    }
}

@Composable
private fun CartActionButton(model: VMDButtonViewModel<ShoppingCartButtonContent>?) {
    model?.also {
        // The badge fill depends on the active banner: IGA uses accent and Thrifty Foods uses
        // secondaryVariant.
        val circleColor = when (Banner.current.value) {
            Banner.IGA -> BannerTheme.colors.accent
            Banner.THRIFTY_FOODS -> BannerTheme.colors.secondaryVariant
        }
        VMDIconButton(viewModel = it) { content ->
            Box(contentAlignment = Alignment.TopStart) {
                Image(painter = painterResource(content.image), contentDescription = null)
                // A null itemCount leaves the bare icon. Otherwise an 18dp-tall pill sits 10dp
                // right of and 6dp above the icon's top-start corner. Its 10dp corner radius is
                // more than half the height, so both ends are fully round. The 4dp side padding
                // lets it widen for longer counts.
                content.itemCount?.also {
                    Box(
                        modifier = Modifier
                            .offset(x = 10.dp, y = (-6).dp)
                            .height(18.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(circleColor)
                            .padding(horizontal = 4.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Here it is the itemCount text, which shadows the button model from the
                        // outer also.
                        Text(
                            it,
                            modifier = Modifier.align(Alignment.Center),
                            color = BannerTheme.colors.onPrimary,
                            style = BannerTheme.typography.labelXSmall
                        )
                    }
                }
            }
        }
    }
}

/**
 * This and PreviewTF render the same content under each banner, so themes and badge colors can be
 * compared.
 */
@Preview("IGA")
@Composable
private fun PreviewIga() {
    PelranexPreview(banner = Banner.IGA) {
        PreviewContent(it)
    }
}

@Preview("Thrifty Foods")
@Composable
private fun PreviewTF() {
    PelranexPreview(banner = Banner.THRIFTY_FOODS) {
        PreviewContent(it)
    }
}

@Composable
internal fun PreviewContent(preview: ViewModelFactoryPreview) {
    // The five variants are: the default model without an up button; a "Grocery" title with and
    // without an up button; the shopping-list context with a third argument of true; and the
    // products context with loyaltyCard set.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ToolbarView(showUpButton = false, topBarViewModel = preview.topBarViewModel())
        ToolbarView(showUpButton = true, topBarViewModel = preview.topBarViewModel("Grocery"))
        ToolbarView(showUpButton = false, topBarViewModel = preview.topBarViewModel("Grocery"))
        ToolbarView(
            showUpButton = true,
            topBarViewModel = preview.topBarViewModel("Grocery", true, TopBarContext.SHOPPING_LIST)
        )
        ToolbarView(showUpButton = true, topBarViewModel = preview.topBarViewModel(loyaltyCard = true, context = TopBarContext.PRODUCTS))
    }
}
