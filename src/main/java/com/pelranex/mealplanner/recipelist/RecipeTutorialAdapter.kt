/*
 * Pager adapter for the recipe tutorial pages, built on LoopingPagerAdapter with an empty initial
 * list and looping off. Each page inflates either the tutorial-page layout for a
 * MealPlannerRecipeTutorialPageViewModel or an empty placeholder for any other item.
 */
package com.pelranex.mealplanner.recipelist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dralanor.scratch.viewmodel.ViewModel
import com.pelranex.databinding.ItemEmptyBinding
import com.pelranex.databinding.ItemMealPlannerRecipeTutorialPageBinding
import com.pelranex.shared.views.loopingviewpager.LoopingPagerAdapter
import com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialPageViewModel

class RecipeTutorialAdapter : LoopingPagerAdapter<ViewModel>(listOf(), false) {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val listPosition = getListPosition(position)
        // Both looping flags are cleared every time a page is created, keeping paging linear from
        // then on.
        canInfinite = false
        infinite = false
        val item = itemList[listPosition]
        return if (item is MealPlannerRecipeTutorialPageViewModel) {
            // attachToRoot is true, so the page joins the pager container here, and the returned
            // root serves as the page's key.
            val binder = ItemMealPlannerRecipeTutorialPageBinding.inflate(LayoutInflater.from(container.context), container, true)
            binder.viewModel = item
            binder.root
        } else {
            val binder = ItemEmptyBinding.inflate(LayoutInflater.from(container.context), container, true)
            binder.executePendingBindings()
            binder.root
        }
    }
}
