/*
 * Keeps two composable lambdas that each take a preview view-model factory, request a weekly menu
 * selector view model for one preview state, and render WeeklyMenuSelectorView with it. Each is
 * built once with a fixed key and tracking off, then cast to a function of factory, Composer and
 * Int.
 */
package com.pelranex.foodjourney

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import com.pelranex.foodjourney.common.usecase.preview.PreviewState
import com.pelranex.foodjourney.common.viewmodels.factory.FJViewModelFactoryPreview
import com.pelranex.foodjourney.common.viewmodels.recipelist.WeeklyMenuSelectorViewModel

// Preview content for the weekly menu selector in its data and loading states.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$WeeklyMenuSelectorViewKt` {

    /**
     * Requests the DATA state; a factory result of another type fails the cast when composed.
     */
    internal val lambda_1 = composableLambdaInstance(
        1593549379,
        false,
        @Composable { factory: FJViewModelFactoryPreview ->
            WeeklyMenuSelectorView(factory.createWeeklyMenuSelectorViewModel(PreviewState.DATA) as WeeklyMenuSelectorViewModel)
        }
    ) as Function3<FJViewModelFactoryPreview, Composer, Int, Unit>

    /**
     * Differs from lambda_1 only in requesting the LOADING state.
     */
    internal val lambda_2 = composableLambdaInstance(
        1678713644,
        false,
        @Composable { factory: FJViewModelFactoryPreview ->
            WeeklyMenuSelectorView(factory.createWeeklyMenuSelectorViewModel(PreviewState.LOADING) as WeeklyMenuSelectorViewModel)
        }
    ) as Function3<FJViewModelFactoryPreview, Composer, Int, Unit>
}
