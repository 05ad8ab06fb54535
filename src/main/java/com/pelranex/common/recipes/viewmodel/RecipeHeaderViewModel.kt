/*
 * Exposes a recipe header to the view layer as a title text view model plus a list of
 * text-and-image pairs for quick facts.
 */
package com.pelranex.common.recipes.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface RecipeHeaderViewModel : VMDViewModel {
    val title: VMDTextViewModel
    val quickInformationList: List<VMDTextImagePairContent>
}
