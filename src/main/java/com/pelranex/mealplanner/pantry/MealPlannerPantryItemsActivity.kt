/*
 * Hosts the pantry-items screen as a Compose activity that is also its own navigation delegate.
 * Optional navigation data goes into the launching Intent as JSON through toJson, and is parsed
 * back with fromJson when the view-model controller is first needed. The screen itself is
 * MealPlannerPantryItemsView, drawn over the activity's viewModel.
 */
package com.pelranex.mealplanner.pantry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.PelranexViewModelActivity
import com.pelranex.common.addNavigationData
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsNavigationData
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsNavigationDelegate
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsViewModel
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsViewModelController
import com.pelranex.extensions.getViewModelController

@ItchInjectable
class MealPlannerPantryItemsActivity : PelranexViewModelActivity<MealPlannerPantryItemsViewModelController, MealPlannerPantryItemsViewModel, MealPlannerPantryItemsNavigationDelegate>(),
    MealPlannerPantryItemsNavigationDelegate {
    companion object {
        fun intent(
            context: Context,
            navigationData: MealPlannerPantryItemsNavigationData? = null
        ): Intent {
            return Intent(context, MealPlannerPantryItemsActivity::class.java).apply {
                // When navigationData is null no extra is added, so the Intent carries only the
                // target class.
                if (navigationData != null) {
                    this.addNavigationData(navigationData.toJson())
                }
            }
        }
    }

    /**
     * Lazy, so the Intent's navigation data is read on first access, after the activity has its
     * Intent, rather than at construction; missing data passes null to the controller lookup.
     */
    override val viewModelController by lazy {
        getViewModelController(
            MealPlannerPantryItemsViewModelController::class,
            getNavigationData()?.let { MealPlannerPantryItemsNavigationData.fromJson(it) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The Compose tree is the whole screen, so no XML layout is inflated for this activity.
        setContent {
            MealPlannerPantryItemsView(this.viewModel)
        }
    }
}
