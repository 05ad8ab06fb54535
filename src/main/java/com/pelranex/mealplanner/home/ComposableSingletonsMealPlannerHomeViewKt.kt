/*
 * Holds two reusable composable lambdas that draw a VMDImageResource as an Image filling its
 * bounds, scaled with ContentScale.Fit. Each lambda ignores its PlaceholderState argument and sets
 * an empty contentDescription.
 */
package com.pelranex.mealplanner.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.PlaceholderState
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

internal object ComposableSingletonsMealPlannerHomeViewKt {
    /**
     * The 36dp padding shrinks the area the image is fitted into inside the full-size bounds, so
     * it draws smaller than with lambda-2.
     */
    internal val `lambda-1`: @Composable (VMDImageResource, PlaceholderState) -> Unit = { imageResource, _ ->
        Image(imageResource.painterResource(), contentDescription = "", modifier = Modifier
            .fillMaxSize()
            .padding(36.dp), contentScale = ContentScale.Fit)
    }
    /**
     * Same drawing as lambda-1 but without padding, so the image is fitted to the whole available
     * area.
     */
    internal val `lambda-2`: @Composable (VMDImageResource, PlaceholderState) -> Unit = { imageResource, _ ->
        Image(imageResource.painterResource(), contentDescription = "", modifier = Modifier
            .fillMaxSize(), contentScale = ContentScale.Fit)
    }
}
