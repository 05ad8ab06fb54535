/*
 * Renders a recipe details screen in Compose from a RecipeDetailsViewModel. The entry composable
 * collects the view model's content and banner flows as state and passes both to a stateless
 * content composable, wrapped in the app theme and a lifecycle view. The content is one lazy list:
 * content items chosen by item type, then a steps button, then styled extra buttons, with the
 * banner overlaid at the bottom. Product sections show each product as a row inside its own
 * PilotButton, and every row shares the section's loading flag. Two previews build the screen from
 * preview data, one of them with the my-menus source page.
 */
package com.pelranex.foodjourney

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.ui.PilotButton
import com.dralanor.pilot.components.ui.PilotLifecycleView
import com.pelranex.foodjourney.common.viewmodels.recipedetails.RecipeDetailsContentItem
import com.pelranex.foodjourney.common.viewmodels.recipedetails.RecipeDetailsViewModel
import com.pelranex.foodjourney.components.FJTheme
import com.pelranex.foodjourney.common.viewmodels.RecipePage
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import com.pelranex.foodjourney.common.banner.FJBanner
import com.pelranex.foodjourney.common.viewmodels.components.StyledButton
import com.pelranex.foodjourney.common.viewmodels.recipedetails.RecipeDetailsContent
import com.pelranex.foodjourney.components.AnimatedBannerView
import com.pelranex.foodjourney.components.ButtonOutline
import com.pelranex.foodjourney.components.ButtonPrimary
import com.pelranex.foodjourney.components.ButtonPrimaryIconTextContent
import com.pelranex.foodjourney.components.LocalImage
import com.pelranex.foodjourney.components.toBackgroundColor
import com.pelranex.foodjourney.components.toTextColor

@Composable
fun RecipeDetailsView(viewModel: RecipeDetailsViewModel) {
    // Collecting here means each new content or banner value recomposes the screen, and the
    // content composable below never touches the view model.
    val state by viewModel.content.collectAsState()
    val bannerState by viewModel.banner.collectAsState()
    FJTheme {
        PilotLifecycleView(viewModel) {
            RecipeDetailsViewContent(state, bannerState)
        }
    }
}

/**
 * The items in order (sponsor, recipe card, products, other ingredients), then the steps button and
 * the transfer buttons; the banner overlays the bottom.
 */
@Composable
private fun RecipeDetailsViewContent(state: RecipeDetailsContent, bannerState: FJBanner?) {
    // The Box lets the banner draw over the list instead of taking space in it. The list fills the
    // whole box, so the banner can cover its last rows.
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = defaultScreenHorizontalPadding(), vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // No key is given, so rows are tracked by their position in state.items.
            items(state.items) { item ->
                when (item) {
                    is RecipeDetailsContentItem.Sponsor -> LocalImage(item.image)
                    is RecipeDetailsContentItem.RecipeDetails -> RecipeListItemView(item.recipeListItem)
                    is RecipeDetailsContentItem.ProductsSection -> ProductSection(item)
                    is RecipeDetailsContentItem.OtherIngredientsSection -> OtherIngredientsView(item)
                }
            }
            item {
                ButtonPrimary(state.stepsButton, Modifier.fillMaxWidth()) {
                    // The button's content is its own flow, collected inside this item, so only
                    // the steps button recomposes when that content changes.
                    val content by state.stepsButton.content.collectAsState()
                    ButtonPrimaryIconTextContent(content = content, textColor = Color.White)
                }
            }
            items(state.otherButtons) { button ->
                when (button.style) {
                    // PRIMARY and VOILA share the filled button and differ only in the colours
                    // their style maps to. GHOST gets an outline button with default colours. The
                    // when has no else branch, so any new Style value needs a branch here.
                    StyledButton.Style.PRIMARY,
                    StyledButton.Style.VOILA -> ButtonPrimary(
                        button = button.button,
                        modifier = Modifier.fillMaxWidth(),
                        backgroundColor = button.style.toBackgroundColor(),
                        textColor = button.style.toTextColor()
                    )
                    StyledButton.Style.GHOST -> ButtonOutline(button = button.button, modifier = Modifier.fillMaxWidth())
                }
            }
        }
        // The banner is declared after the list so it is drawn on top. A null bannerState is
        // passed through unchanged.
        AnimatedBannerView(bannerState, Modifier.align(Alignment.BottomCenter))
    }
}

@Composable
private fun ProductSection(section: RecipeDetailsContentItem.ProductsSection) {
    val colors = LocalFJColorProvider.current
    val fonts = LocalFJFontProvider.current
    // Modifier order matters here. Clip comes before background, so the grey fill stays inside the
    // 12dp corners. Padding comes after background, so the 14dp inset sits inside the fill.
    // animateContentSize runs last and animates size changes over 300 ms.
    Column(modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(12.dp))
        .border(1.dp, color = colors.neutralGrey200, RoundedCornerShape(12.dp))
        .background(colors.neutralGray)
        .padding(14.dp)
        .animateContentSize(animationSpec = tween(300)),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = section.title,
            color = Color.Black,
            style = fonts.valueSmall
        )
        // Every product row receives the same section-wide isLoading value.
        section.products.forEach {
            ProductRow(button = it, isLoading = section.isLoading)
        }
    }
}

@Composable
private fun ProductRow(button: PilotButton<RecipeDetailsContentItem.ProductsSection.ProductImageContent>, isLoading: Boolean) {
    // PilotButton hands its content value to the lambda as it. Image, rebate image, brand and name
    // are passed positionally after the modifier. The white background is clipped to 6dp corners,
    // while an 8dp shape is passed to ProductListItemView separately.
    PilotButton(button) {
        ProductListItemView(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(Color.White),
            it.image,
            it.rebateImage,
            it.brand,
            it.name,
            shape = RoundedCornerShape(8.dp),
            isLoading = isLoading
        )
    }
}

@Composable
private fun OtherIngredientsView(section: RecipeDetailsContentItem.OtherIngredientsSection) {
    val fonts = LocalFJFontProvider.current
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = section.title,
            color = Color.Black,
            style = fonts.valueSmall
        )
        // The ingredients arrive as one string, shown in the smaller regular style under the
        // title.
        Text(
            text = section.ingredients,
            color = Color.Black,
            style = fonts.labelSmallRegular
        )
    }
}


@Preview(showBackground = true)
@Composable
private fun RecipeDetailsViewPreview() {
    // FJPreview supplies the factory used as it to build a preview view model.
    FJPreview {
        RecipeDetailsView(it.createRecipeDetails())
    }
}

@Preview(showBackground = true)
@Composable
private fun RecipeDetailsMyMenusFromViewPreview() {
    FJPreview {
        // This preview builds the view model with the source page set to MY_MENUS.
        RecipeDetailsView(it.createRecipeDetails(sourcePage = RecipePage.MY_MENUS))
    }
}
