/*
 * Holds the state of one home recipe card: a loading flag, the image, the recipe header view model
 * and the action to run when the card is tapped.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.recipes.viewmodel.RecipeHeaderViewModel
import com.pelranex.common.viewmodels.common.LoadableContent

data class HomeRecipeItemContent(
    override val isLoading: Boolean,
    val actionBlock: () -> Unit,
    val image: VMDImageDescriptor,
    val information: RecipeHeaderViewModel,
) : LoadableContent
