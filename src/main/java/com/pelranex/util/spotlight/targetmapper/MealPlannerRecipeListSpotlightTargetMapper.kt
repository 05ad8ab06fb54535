/*
 * Points the spotlight at a favourite button inside the recipe list, whatever target is passed in.
 */
package com.pelranex.util.spotlight.targetmapper

import android.view.View
import com.pelranex.R
import com.pelranex.databinding.FragmentMealPlannerRecipeListBinding
import com.pelranex.util.spotlight.AlignedTarget
import com.pelranex.util.spotlight.MappedTarget
import com.pelranex.viewmodel.spotlight.SpotlightTargetedItemList
import com.takusemba.spotlight.shape.RoundedRectangle

object MealPlannerRecipeListSpotlightTargetMapper :
    SpotlightTargetMapperCore<FragmentMealPlannerRecipeListBinding> {

    override fun getMappedTarget(
        target: SpotlightTargetedItemList.SpotlightTargetedItem,
        binding: FragmentMealPlannerRecipeListBinding
    ): MappedTarget? {
        // findViewById returns the first favourite_button below the recycler view, or null when no
        // row is bound yet. That null lets showSpotlight retry later.
        return binding.rvRecipeList
            .findViewById<View?>(R.id.favourite_button)
            ?.let {
                // Uses the width for both sides and half of it as the corner radius. For example,
                // a width of 96 gives a 96 by 96 shape with radius 48, which is a circle.
                val size = it.width.toFloat()
                MappedTarget(
                    viewToHighlight = it,
                    viewToPoint = it,
                    alignmentX = AlignedTarget.AlignmentX.END,
                    shape = RoundedRectangle(size, size, size / 2f),
                    alignmentY = AlignedTarget.AlignmentY.BELOW
                )
            }
    }
}
