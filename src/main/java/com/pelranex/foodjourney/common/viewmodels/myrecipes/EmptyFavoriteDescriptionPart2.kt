/*
 * Rich-text builder callback that appends the localized second part of the empty-favorites
 * description, read from i18N on each call rather than cached.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

import com.dralanor.pilot.components.PilotRichText
import com.pelranex.foodjourney.common.localization.KWordTranslation

class EmptyFavoriteDescriptionPart2(private val viewModel: MyRecipesViewModelImpl) :
    (PilotRichText.TextBuilder) -> Unit {
    override fun invoke(builder: PilotRichText.TextBuilder): Unit = with(builder) {
        append(viewModel.i18N.get(KWordTranslation.EMPTY_FAVORITE_RECIPE_LIST_DESCRIPTION_PART_2))
    }
}
