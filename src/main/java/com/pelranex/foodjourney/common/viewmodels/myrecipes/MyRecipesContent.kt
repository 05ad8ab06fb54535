/*
 * Bundles the five inputs of the My Recipes screen into one Quintuple, so they can travel as a
 * single value.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.Quintuple
import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData

import kotlin.Pair

/**
 * Fields keep parameter order: flyer-with-recipes state, recipe list state, segmented control
 * flag, selected flyer type, then selected tab, and readers must use that order.
 */
fun myRecipesContent(dataState1: DataState<Pair<FlyerViewData, List<RecipeListViewData>>, Throwable>,
                     dataState2: DataState<List<RecipeListViewData>, Throwable>,
                     hasSegmentedControl: Boolean,
                     selectedFlyerViewDataType: FlyerViewData.Type,
                     selectedTab: MyRecipesSegmentedControl.Tab) =
    Quintuple(dataState1, dataState2, hasSegmentedControl, selectedFlyerViewDataType, selectedTab)
