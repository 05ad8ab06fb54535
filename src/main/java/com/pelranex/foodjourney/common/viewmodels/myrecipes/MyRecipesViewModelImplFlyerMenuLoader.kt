/*
 * For each pair of flyer-list state and requested week type, picks a flyer and forwards that
 * flyer's menu as states of flyer plus recipes. When there is no flyer to load, it forwards a
 * single error or pending state instead. The loader holds only a view model reference, for its
 * recipe list use case, and is called like a function through invoke.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.datasources.stateDataError
import com.dralanor.trikot.datasources.stateDataPending
import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.usecase.flyerForType
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData
import com.pelranex.foodjourney.common.viewmodels.RecipePage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class MyRecipesViewModelImplFlyerMenuLoader(
    private val viewModel: MyRecipesViewModelImpl
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, upstreamValue: Any?) {
        // The unchecked cast requires the upstream to emit exactly a Pair of flyer state and
        // requested flyer type; any other shape throws ClassCastException.
        val (flyerUserState, flyerType) = upstreamValue as Pair<DataState<List<FlyerViewData>, Throwable>, FlyerViewData.Type>
        // Flyers are used whenever value() returns them, whatever the state's kind; only without a
        // value does the kind choose between error and pending. For example, a request for the
        // next week with only past and current flyers loaded shows the current week.
        val flow: Flow<Any?> = flyerUserState.value()
            ?.let { flyers ->
                // Falls back to the current week's flyer when the requested one is missing
                val flyer = flyerForType(flyers, flyerType, RecipePage.MY_MENUS)
                    ?: flyerForType(flyers, FlyerViewData.Type.CURRENT, RecipePage.MY_MENUS)
                // Both lookups returned null, so there is no flyer at all and an error state is
                // emitted instead of loading recipes.
                if (flyer == null) {
                    // The error carries a new Throwable, so its message is the only detail
                    // downstream receives.
                    flowOf(stateDataError<Pair<FlyerViewData, List<RecipeListViewData>>>(Throwable("No flyer found.")))
                } else {
                    // Each recipe list is paired with the flyer it came from, because later steps
                    // need the flyer for week selection and list items.
                    viewModel.recipeListUseCase.getMyMenu(flyer).mapValue { recipes ->
                        flyer to recipes
                    }
                }
            }
            ?: if (flyerUserState is DataState.Error) {
                // No value and an error means the flyer load failed; that same error is passed
                // through rather than masked as pending.
                flowOf(stateDataError<Pair<FlyerViewData, List<RecipeListViewData>>>(flyerUserState.error))
            } else {
                // No value and no error is treated as still loading.
                flowOf(stateDataPending<Pair<FlyerViewData, List<RecipeListViewData>>>())
            }
        // emitAll keeps forwarding the menu flow until flatMapLatest cancels it for a newer
        // upstream value.
        collector.emitAll(flow)
    }
}
