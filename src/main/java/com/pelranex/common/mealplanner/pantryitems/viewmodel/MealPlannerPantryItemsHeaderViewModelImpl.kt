/*
 * Builds the header texts once, at construction, from localized strings looked up through I18N.
 * Each text component shares the given cancellable manager with the view model itself. No text
 * updates after that.
 */
package com.pelranex.common.mealplanner.pantryitems.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.localization.KWordTranslation

class MealPlannerPantryItemsHeaderViewModelImpl(
    i18N: I18N,
    cancellableManager: CancellableManager
) : MealPlannerPantryItemsHeaderViewModel, VMDViewModelImpl(cancellableManager) {
    /**
     * Only the bubble title is uppercased; the subtitle and description keep the case of their
     * translations.
     */
    override val bubbleTitle = VMDComponents.Text.withContent(i18N.get(KWordTranslation.MEAL_PLANNER_PANTRY_ITEMS_BUBBLE_TITLE).uppercase(), cancellableManager)
    override val bubbleSubtitle = VMDComponents.Text.withContent(i18N.get(KWordTranslation.MEAL_PLANNER_PANTRY_ITEMS_BUBBLE_SUBTITLE), cancellableManager)
    override val description = VMDComponents.Text.withContent(i18N.get(KWordTranslation.MEAL_PLANNER_PANTRY_ITEMS_DESCRIPTION), cancellableManager)
}
