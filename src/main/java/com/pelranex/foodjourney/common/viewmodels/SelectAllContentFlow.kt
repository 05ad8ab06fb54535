/*
 * Builds the select-all row content from the current ingredient list. Each time the ingredients
 * flow emits, the title is translated through the view model's i18N. The toggle icon is chosen by
 * asking the view model whether that list is all selected. One SelectAllContent is emitted per
 * upstream list, so the row updates with every new list.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.models.TransferIngredient
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectAllContentFlow(
    private val ingredients: Flow<List<TransferIngredient>>,
    private val viewModel: TransferToListViewModelImpl
) : Flow<SelectAllContent> {
    override suspend fun collect(collector: FlowCollector<SelectAllContent>) {
        ingredients.collect(
            collector = object : FlowCollector<List<TransferIngredient>> {
                override suspend fun emit(value: List<TransferIngredient>) {
                    collector.emit(
                        SelectAllContent(
                            title = viewModel.i18N.t(KWordTranslation.TRANSFER_TO_LIST_SELECT_ALL),
                            icon = if (viewModel.isAllSelected(value)) {
                                PilotLocalImageContent(FoodJourneyImageResource.TOGGLE_ON)
                            } else {
                                PilotLocalImageContent(FoodJourneyImageResource.TOGGLE_OFF)
                            }
                        )
                    )
                }
            }
        )
    }
}
