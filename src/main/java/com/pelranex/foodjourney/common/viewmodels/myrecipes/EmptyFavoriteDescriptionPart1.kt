/*
 * Rich-text builder callback that appends the localized first part of the empty-favorites
 * description, looked up through the view model's i18N on each invocation.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

import com.dralanor.pilot.components.PilotRichText
import com.pelranex.foodjourney.common.localization.KWordTranslation

class EmptyFavoriteDescriptionPart1(private val viewModel: MyRecipesViewModelImpl) :
    (PilotRichText.TextBuilder) -> Unit {
    override fun invoke(builder: PilotRichText.TextBuilder): Unit = with(builder) {
        append(viewModel.i18N.get(KWordTranslation.EMPTY_FAVORITE_RECIPE_LIST_DESCRIPTION_PART_1))
    }
}
