/*
 * Navigation delegate for the pantry items screen; it adds nothing to BaseNavigationDelegate.
 */
package com.pelranex.common.mealplanner.pantryitems.viewmodel

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface MealPlannerPantryItemsNavigationDelegate : BaseNavigationDelegate
