/*
 * Maps each FoodJourneyImageResource constant to a composable factory that yields its Painter,
 * built either from an Android drawable id or from a Material ImageVector. enumMapBuilder visits
 * every constant of the enum and asks the exhaustive when below for that constant's factory, so
 * resourceMap holds one entry per constant. The map stores lambdas rather than painters, so
 * nothing is loaded when the map is built. A Painter is produced only when
 * FoodJourneyImageResourceProvider invokes the lambda during composition.
 */
package com.pelranex.foodjourney

import androidx.annotation.DrawableRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource

import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource

/**
 * Captures the drawable id now and defers painterResource to the call, which has to happen inside
 * a composable.
 */
private fun resource(@DrawableRes id: Int): @Composable () -> Painter = { painterResource(id) }

/**
 * rememberVectorPainter keeps the painter across recompositions of the caller, so recomposition
 * reuses it instead of building a new one.
 */
private fun imageVector(image: ImageVector): @Composable () -> Painter = { rememberVectorPainter(image) }

/**
 * Builds a map with one entry for every value of the enum [K].
 */
internal inline fun <reified K, V> enumMapBuilder(block: (K) -> V): Map<K, V> where K : Enum<K> =
    mapOf(*enumValues<K>().map { it to block(it) }.toTypedArray())

/**
 * Silences the length and branch-count warnings that this when, with one branch per constant,
 * would otherwise raise.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
internal val resourceMap =
    enumMapBuilder<FoodJourneyImageResource, @Composable () -> Painter> { imageResource ->
        when (imageResource) {
            // Each branch yields a factory, not a Painter: for example, TADA becomes a lambda
            // holding R.drawable.ic_tada that calls painterResource only when it is invoked.
            FoodJourneyImageResource.TADA -> resource(R.drawable.ic_tada)
            // TADA and TADA_WHITE point to separate drawables, so choosing the white variant means
            // choosing a different resource, not applying a tint.
            FoodJourneyImageResource.TADA_WHITE -> resource(R.drawable.ic_tada_white)
            FoodJourneyImageResource.RICARDO -> resource(R.drawable.ic_ricardo)
            FoodJourneyImageResource.ONBOARDING_TOP_IMAGE -> resource(R.drawable.tada_onboarding_top_image)
            FoodJourneyImageResource.ONBOARDING_MAIN_IMAGE -> resource(R.drawable.flyer_tada_plate)
            FoodJourneyImageResource.CALENDAR_ICON -> resource(R.drawable.ic_calendar)
            FoodJourneyImageResource.FAVORITE_ICON -> resource(R.drawable.ic_favorite)
            FoodJourneyImageResource.PREFERENCES_ICON -> resource(R.drawable.ic_preferences)
            FoodJourneyImageResource.RECIPE_PREVIEW -> resource(R.drawable.recipe_preview)
            FoodJourneyImageResource.RECIPE_PRODUCTS_PREVIEW -> resource(R.drawable.recipe_products_preview)
            FoodJourneyImageResource.LOGO_FOOD_FROM_QUEBEC -> resource(R.drawable.ic_aliments_du_quebec)
            FoodJourneyImageResource.LOGO_ORGANIC_FOOD_FROM_QUEBEC -> resource(R.drawable.ic_aliments_du_quebec_bio)
            FoodJourneyImageResource.LOGO_FOOD_PREPARED_IN_QUEBEC -> resource(R.drawable.ic_aliments_prepares_au_quebec)
            FoodJourneyImageResource.LOGO_ORGANIC_FOOD_PREPARED_IN_QUEBEC -> resource(R.drawable.ic_aliments_prepares_au_quebec_bio)
            FoodJourneyImageResource.PREP_TIME -> resource(R.drawable.fj_ic_prep_time)
            FoodJourneyImageResource.COOK_TIME -> resource(R.drawable.fj_ic_cook_time)
            FoodJourneyImageResource.FULL_TIME -> resource(R.drawable.fj_ic_full_time)
            FoodJourneyImageResource.SERVINGS -> resource(R.drawable.fj_ic_servings)
            // ADD and REMOVE come from the Material icon set instead of app drawables, so they go
            // through rememberVectorPainter.
            FoodJourneyImageResource.ADD -> imageVector(Icons.Filled.Add)
            FoodJourneyImageResource.REMOVE -> imageVector(Icons.Filled.Remove)
            FoodJourneyImageResource.ARROW_DROPDOWN -> resource(R.drawable.fj_ic_arrow_down)
            FoodJourneyImageResource.CURRENT_WEEK -> resource(R.drawable.current_week)
            FoodJourneyImageResource.NEXT_WEEK -> resource(R.drawable.next_week)
            FoodJourneyImageResource.PAST_WEEK -> resource(R.drawable.fj_ic_past_week)
            FoodJourneyImageResource.WEEKLY_OPTION_AVAILABLE -> resource(R.drawable.weekly_option_available)
            FoodJourneyImageResource.WEEKLY_OPTION_LOCKED -> resource(R.drawable.weekly_option_locked)
            FoodJourneyImageResource.RICARDO_IMAGE -> resource(R.drawable.fj_ricardo_top)
            FoodJourneyImageResource.VEGETABLE_IMAGE -> resource(R.drawable.fj_vegetable)
            FoodJourneyImageResource.TOMATO_IMAGE -> resource(R.drawable.fj_tomato)
            FoodJourneyImageResource.TOGGLE_OFF -> resource(R.drawable.fj_ic_toggle_off)
            FoodJourneyImageResource.TOGGLE_ON -> resource(R.drawable.fj_ic_toggle_on)
            // ARROW_BACK and BACK_ICON (below) are backed by different drawables, so using one in
            // place of the other changes the image.
            FoodJourneyImageResource.ARROW_BACK -> resource(R.drawable.fj_ic_arrow_back)
            FoodJourneyImageResource.BY_RICARDO -> resource(R.drawable.fj_ic_by_ricardo)
            FoodJourneyImageResource.SEE_STEPS -> resource(R.drawable.ic_see_steps)
            FoodJourneyImageResource.EMPTY_RECIPE_LIST_IMAGE -> resource(R.drawable.empty_recipe_list_image)
            FoodJourneyImageResource.EMPTY_BUTTON_DECORATION -> resource(R.drawable.empty_button_decoration)
            FoodJourneyImageResource.CURVED_ARROW -> resource(R.drawable.fj_ic_curved_arrow)
            FoodJourneyImageResource.REBATE_ICON -> resource(R.drawable.fj_ic_rebate)
            FoodJourneyImageResource.BACK_ICON -> resource(R.drawable.fj_ic_back)
            FoodJourneyImageResource.CLOSE_ICON -> resource(R.drawable.fj_ic_close)
            FoodJourneyImageResource.ALERT -> resource(R.drawable.fj_ic_alert)
            FoodJourneyImageResource.TRANSFER_CHARACTER -> resource(R.drawable.transfer_character)
            FoodJourneyImageResource.NO_INTERNET_ICON -> resource(R.drawable.offline_banner_icon)
            // Because this when is an expression, a new FoodJourneyImageResource constant without
            // a branch here fails to compile, so getValue in the provider cannot miss a key.
            FoodJourneyImageResource.PRODUCT_PREVIEW -> resource(R.drawable.product_preview)
        }
    }
