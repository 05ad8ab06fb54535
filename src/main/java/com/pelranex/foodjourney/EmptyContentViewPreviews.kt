/*
 * Defines two preview lambdas that render EmptyContentView from hand-built EmptyContent models: a
 * no-recipes case with a title, rich-text hint and image, and an error case with a decorated "Try
 * again" button whose action does nothing. Both accept an FJViewModelFactoryPreview but ignore it
 * and build their models directly.
 */
package com.pelranex.foodjourney

import androidx.compose.runtime.Composable

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotRichText
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource
import com.pelranex.foodjourney.common.viewmodels.custom.ButtonWithDecoration
import com.pelranex.foodjourney.common.viewmodels.custom.EmptyContent
import com.pelranex.foodjourney.common.viewmodels.factory.FJViewModelFactoryPreview

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * No actionButton is passed here, so EmptyContent's default for that parameter applies.
 */
val previewEmptyContentNoRecipes: @Composable (FJViewModelFactoryPreview) -> Unit = {
    EmptyContentView(viewModel = EmptyContent(
        title = "There seem to be no recipes this week",
        description = PilotRichText.Builder().apply {
            appendText { append("To add a recipe as your favorite, look for the\u00a0\u2764\ufe0f\u00a0icon in your meal plan") }
        }.toRichText(),
        image = PilotLocalImageContent(FoodJourneyImageResource.EMPTY_RECIPE_LIST_IMAGE)
    ))
}

/**
 * The button label comes from a fixed MutableStateFlow exposed read-only through asStateFlow, so
 * it stays "Try again" for the whole preview.
 */
val previewEmptyContentError: @Composable (FJViewModelFactoryPreview) -> Unit = {
    EmptyContentView(viewModel = EmptyContent(
            title = "Oops, Something went wrong",
            description = PilotRichText.Builder().apply {
                // This text block appends nothing, so the error description has no text.
                appendText { }
            }.toRichText(),
            image = PilotLocalImageContent(FoodJourneyImageResource.EMPTY_RECIPE_LIST_IMAGE),
            actionButton = ButtonWithDecoration(
                button = PilotButton(
                    content = MutableStateFlow("Try again").asStateFlow(),
                    action = { }
                ),
                decoration = PilotLocalImageContent(FoodJourneyImageResource.EMPTY_BUTTON_DECORATION)
            )
        )
    )
}
