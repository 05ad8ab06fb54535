package com.pelranex.shared.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.pelranex.R
import com.pelranex.shared.GridSpacingItemDecoration
import kotlin.math.floor

const val VIEW_TYPE_RECIPE_OF_THE_WEEK = 0
const val VIEW_TYPE_GRID_SECTION = 1
const val VIEW_TYPE_RECIPE_REGULAR = 2
const val VIEW_TYPE_PRODUCT = 4
const val VIEW_TYPE_DETAIL_PRODUCT = 6
const val VIEW_TYPE_ERROR_VIEW = 13
const val VIEW_TYPE_MEAL_PLANNER_RECIPE_LIST_CELL = 23
const val VIEW_TYPE_MEAL_PLANNER_RECIPE_LIST_DISCLAIMER_CELL = 24
const val VIEW_TYPE_MEAL_PLANNER_CAROUSEL_RECIPE_CELL = 25
const val VIEW_TYPE_EMPTY_CELL = 35

fun RecyclerView.configureWithAdapter(context: Context, width: Int, gridListAdapter: GridViewModelAdapter, onConfigured: (() -> Unit)? = null) {
    adapter = gridListAdapter
    val spacing = resources.getDimension(R.dimen.grid_spacing)
    val availableWidth = width - spacing

    // Column counts come from the width that fits one minimum cell plus its spacing, floored and
    // kept at least 1. Example: 1000 available over 300+20 gives 3 recipe columns.
    val orientationColumnNumber = Math.max(1, floor(availableWidth / (resources.getDimension(R.dimen.recipe_cell_min_width) + spacing)).toInt())
    val productCellColumnNumber = Math.max(1, floor(availableWidth / (resources.getDimension(R.dimen.product_cell_min_width) + spacing)).toInt())
    // The product of both column counts lets recipe cells and product cells each divide the row
    // evenly. Example: 3 recipe by 4 product columns gives 12 spans, so a recipe takes 4 and a
    // product takes 3.
    val totalSpanCount = orientationColumnNumber * productCellColumnNumber
    val recipeAndFlyerCellRealSpanCount = totalSpanCount / orientationColumnNumber
    val productCellRealSpanCount = totalSpanCount / productCellColumnNumber
    // Only one decoration is expected here, so removing it before adding a new one keeps spacing
    // from stacking when this runs again.
    if (itemDecorationCount == 1) removeItemDecorationAt(0)

    val simpleItemAnimator = itemAnimator as? SimpleItemAnimator
    simpleItemAnimator?.run {
        // Turning off change animations stops rebinding from cross-fading the cell.
        supportsChangeAnimations = false
    }

    addItemDecoration(GridSpacingItemDecoration(orientationColumnNumber, productCellColumnNumber, spacing.toInt()))
    val layoutManager = GridLayoutManager(context, totalSpanCount)
    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = when (gridListAdapter.getItemViewType(position)) {
            VIEW_TYPE_RECIPE_OF_THE_WEEK, VIEW_TYPE_GRID_SECTION, VIEW_TYPE_DETAIL_PRODUCT -> totalSpanCount
            VIEW_TYPE_RECIPE_REGULAR -> recipeAndFlyerCellRealSpanCount
            VIEW_TYPE_PRODUCT -> productCellRealSpanCount
            else -> totalSpanCount
        }
    }
    layoutManager.isItemPrefetchEnabled = true
    this.layoutManager = layoutManager
    onConfigured?.invoke()
}
