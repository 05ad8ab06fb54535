/*
 * View model for the pantry-items screen, holding the header, the cell list, the confirm and skip
 * buttons, and the set of selected ingredient SKUs. bindContent must be called once after
 * construction to attach both actions. That call also derives the confirm button's enabled state
 * and label, and the cell list, from the selection. Tapping an ingredient cell toggles its SKU in
 * the selection subject. The subject's new value then rebuilds the cells and refreshes the confirm
 * button.
 */
package com.pelranex.common.mealplanner.pantryitems.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.pelranex.common.domain.mealplanner.IngredientTypeCommon
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.common.content.TextButtonStyleContent
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.factory.withStyleText
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.MealViewData
import com.pelranex.common.viewmodels.topbar.TopBarViewData
import org.reactivestreams.Publisher

class MealPlannerPantryItemsViewModelImpl(
    private val i18N: I18N,
    cancellableManager: CancellableManager,
    topBarViewData: TopBarViewData,
    navigationDelegateProvider: () -> BaseNavigationDelegate?,
) : BaseScreenViewModelImpl(topBarViewData, navigationDelegateProvider,cancellableManager), MealPlannerPantryItemsViewModel {
    override val header: MealPlannerPantryItemsHeaderViewModelImpl = MealPlannerPantryItemsHeaderViewModelImpl(i18N, cancellableManager)

    override val cells: VMDListViewModelImpl<MealPlannerPantryItemsCellContent> = VMDListViewModelImpl(cancellableManager)

    /**
     * The empty text is only a placeholder; the content bound in bindContent replaces it with the
     * item-count label.
     */
    override val confirmButton = VMDComponents.Button.withStyleText(text = "", style = PelranexButtonStyle.ACCENT, cancellableManager = cancellableManager)

    override val skipButton = VMDComponents.Button.withStyleText(text = i18N.get(KWordTranslation.SKIP).uppercase(), style = PelranexButtonStyle.NEGATIVE, cancellableManager = cancellableManager)

    /**
     * Starts as an empty list, so confirm is disabled and shows a count of 0 before any tap;
     * selectedItems exposes the subject only as a read-only Publisher.
     */
    private val internalSelectedItems = Publishers.behaviorSubject<List<String>>(emptyList())
    val selectedItems: Publisher<List<String>> = internalSelectedItems

    /**
     * Cells are recomputed from the latest meals and selection together. Each meal yields one
     * header cell plus one cell per COMMON_PANTRY_ITEM ingredient across all its groups. A meal
     * with five ingredients, two of them pantry items, produces three cells.
     */
    fun bindContent(mealList: Publisher<List<MealViewData>>, confirmAction: () -> Unit, skipAction: () -> Unit) {
        confirmButton.setAction(confirmAction)
        skipButton.setAction(skipAction)
        // Enabled only while at least one SKU is selected.
        confirmButton.bindEnabled(selectedItems.map { selectedItems -> selectedItems.isNotEmpty() })
        // The count is inserted through the item_count placeholder, for example three selected
        // SKUs give "3", and the whole label is uppercased.
        confirmButton.bindContent(selectedItems.map {
            TextButtonStyleContent(
                text = i18N.t(
                    KWordTranslation.MEAL_PLANNER_PANTRY_ITEMS_CONFIRM_BUTTON,
                    "item_count" to it.size.toString()
                ).uppercase(), buttonStyle = PelranexButtonStyle.ACCENT
            )
        })

        // Each meal contributes a recipe header followed by its common pantry ingredients
        cells.bindElements(mealList.safeCombine(internalSelectedItems).map { (mealList, selectedItems) ->
            mealList.flatMap { meal ->
                listOf<MealPlannerPantryItemsCellContent>(MealPlannerPantryItemsRecipeHeaderContentImpl(meal)) +
                        meal.ingredientGroups.flatMap { group -> group.ingredients }
                            .filter { ingredient -> ingredient.type == IngredientTypeCommon.COMMON_PANTRY_ITEM }
                            .map { ingredient ->
                                MealPlannerPantryItemsIngredientContentImpl(
                                    viewData = ingredient,
                                    selected = selectedItems.contains(ingredient.sku),
                                    tapAction = { onIngredientTapped(ingredient.sku) }
                                )
                            }
            }
        })
    }

    /**
     * Works on a copy, so the subject receives a new list. The contains check keeps each SKU at
     * most once, for example [a, b] tapping b gives [a], and tapping c gives [a, c].
     */
    private fun onIngredientTapped(sku: String) {
        val newSelection = internalSelectedItems.value?.toMutableList() ?: mutableListOf()
        if (newSelection.contains(sku)) {
            newSelection.remove(sku)
        } else {
            newSelection.add(sku)
        }
        // Setting the value emits to subscribers, which rebuilds the cells' selected flags and
        // updates the confirm button.
        internalSelectedItems.value = newSelection
    }
}
