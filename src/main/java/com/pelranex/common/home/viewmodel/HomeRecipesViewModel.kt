/*
 * Defines what the home recipes section exposes to the UI: title and subtitle text view models, a
 * header button with text content, and the recipe cards as pages.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.viewmodels.common.BaseViewModel

interface HomeRecipesViewModel : BaseViewModel
{
    val title: VMDTextViewModel
    val subTitle: VMDTextViewModel
    val headerButton: VMDButtonViewModel<VMDTextContent>
    // Each page keeps its own isLoading flag.
    val pages: List<HomeRecipeItemContent>
}
