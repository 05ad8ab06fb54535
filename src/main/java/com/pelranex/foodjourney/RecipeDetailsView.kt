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

@Composable
fun RecipeDetailsView(viewModel: RecipeDetailsViewModel) {
    // Both flows are collected here, outside the theme and lifecycle wrappers, so any new value
    // recomposes the content below.
    val state by viewModel.content.collectAsState()
    val bannerState by viewModel.banner.collectAsState()
    FJTheme {
        PilotLifecycleView(viewModel) {
            RecipeDetailsViewContent(state, bannerState)
        }
    }
}

@Composable
private fun ProductSection(section: RecipeDetailsContentItem.ProductsSection) {
    val colors = LocalFJColorProvider.current
    val fonts = LocalFJFontProvider.current
    // Modifier order matters: clipping first keeps the grey background inside the rounded corners,
    // and padding after the background lets the grey fill the padded area. animateContentSize
    // comes last so a change in the number or height of rows animates over 300 ms instead of
    // jumping.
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
        section.products.forEach {
            // Every row gets the section-wide isLoading flag, so all products show their loading
            // state together.
            ProductRow(button = it, isLoading = section.isLoading)
        }
    }
}

@Composable
private fun ProductRow(button: PilotButton<RecipeDetailsContentItem.ProductsSection.ProductImageContent>, isLoading: Boolean) {
    PilotButton(button) {
        // Clipping before the white background gives the row 6 dp rounded corners; the 8 dp corner
        // is passed separately to the item view.
        ProductListItemView(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(Color.White),
            it.image,
            it.rebateImage,
            it.brand,
            it.name,
            corner = 8.dp,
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
    FJPreview {
        RecipeDetailsNoteView()
    }
}

@Preview(showBackground = true)
@Composable
private fun RecipeDetailsMyMenusFromViewPreview() {
    FJPreview {
        MyMenusFromView()
    }
}
