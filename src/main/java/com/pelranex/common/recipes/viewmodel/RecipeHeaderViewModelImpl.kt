/*
 * Builds a recipe header from a title and up to three optional quick facts. The title is
 * uppercased once, at construction. Preparation and cooking times go through getText, which
 * appends a unit translated by the injected I18N. Portions are shown without a unit. The list
 * keeps a fixed order: preparation, cooking, portions.
 */
package com.pelranex.common.recipes.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.text
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource

class RecipeHeaderViewModelImpl(
    private val i18N: I18N,
    cancellableManager: CancellableManager,
    title: String,
    preparationTime: String? = null,
    cookingTime: String? = null,
    portions: String? = null
) : VMDViewModelImpl(cancellableManager), RecipeHeaderViewModel {

    override val title = text(title.uppercase())
    /**
     * A null input yields a null element, which filterNotNull removes, so the list holds zero to
     * three entries. For example, passing only portions = "4" gives one entry with the text "4".
     */
    override val quickInformationList: List<VMDTextImagePairContent> = listOf(
        preparationTime?.let {
            VMDTextImagePairContent(
                text = getText(preparationTime, KWordTranslation.RECIPE_PREP_TIME_UNIT),
                image = CommonImageResource.ICON_PREP_TIME
            )
        },
        cookingTime?.let {
            VMDTextImagePairContent(
                text = getText(cookingTime, KWordTranslation.RECIPE_COOKING_TIME_UNIT),
                image = CommonImageResource.ICON_COOKING_TIME
            )
        },
        portions?.let {
            VMDTextImagePairContent(
                text = portions.ifEmpty { DEFAULT_QUANTITY_VALUE },
                image = CommonImageResource.ICON_SERVINGS
            )
        }
    ).filterNotNull()

    private fun getText(value: String, key: KWordTranslation): String =
        if (value == DEFAULT_QUANTITY_VALUE || value == "") {
            DEFAULT_QUANTITY_VALUE
        } else {
            "$value ${i18N.get(key)}".uppercase()
        }

    companion object {
        private const val DEFAULT_QUANTITY_VALUE = "-"
    }
}
