/*
 * Resolves the meal planner carousel's two spotlight items to views in its binding.
 */
package com.pelranex.util.spotlight.targetmapper

import com.pelranex.databinding.ActivityMealPlannerCarouselBinding
import com.pelranex.util.spotlight.AlignedTarget
import com.pelranex.util.spotlight.MappedTarget
import com.pelranex.viewmodel.spotlight.MealPlannerCarouselSpotlightTargetedItemList
import com.pelranex.viewmodel.spotlight.SpotlightTargetedItemList

object MealPlannerCarouselSpotlightTargetMapper : SpotlightTargetMapperCore<ActivityMealPlannerCarouselBinding> {

    override fun getMappedTarget(
        target: SpotlightTargetedItemList.SpotlightTargetedItem,
        binding: ActivityMealPlannerCarouselBinding
    ): MappedTarget {
        // Casts target to the carousel Item type, so passing an item of any other kind throws.
        // Each case returns a non-null target that highlights and points at the same view.
        return when (target as MealPlannerCarouselSpotlightTargetedItemList.Item) {
            // The preferences container root is highlighted with the pointer centered
            // horizontally.
            MealPlannerCarouselSpotlightTargetedItemList.Item.PREFERENCES -> MappedTarget(
                viewToHighlight = binding.preferencesContainer.root,
                viewToPoint = binding.preferencesContainer.root,
                alignmentX = AlignedTarget.AlignmentX.CENTER
            )
            // The carousel counter is highlighted with the pointer aligned to its end edge.
            MealPlannerCarouselSpotlightTargetedItemList.Item.COUNTER -> MappedTarget(
                viewToHighlight = binding.carouselCounter,
                viewToPoint = binding.carouselCounter,
                alignmentX = AlignedTarget.AlignmentX.END
            )
        }
    }
}
