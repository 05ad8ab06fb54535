/*
 * Maps each tab to a fixed screen name, wraps it with FJAnalytics.screenView and hands the event
 * to FJAnalyticsService. As a singleton collector it holds no state and can serve every
 * collection.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

import com.pelranex.foodjourney.common.analytics.FJAnalytics
import com.pelranex.foodjourney.common.analytics.FJAnalyticsService

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends one screen-view analytics event per emitted tab, so each tab switch is tracked as a
 * separate screen.
 */
object MyRecipesViewModelImplTabScreenViewTracker: FlowCollector<MyRecipesSegmentedControl.Tab> {
    /**
     * Every emission is tracked, so the same tab emitted twice sends two events.
     */
    override suspend fun emit(tab: MyRecipesSegmentedControl.Tab) {
        FJAnalyticsService.trackEvent(
            FJAnalytics.screenView(
                when (tab) {
                    // The when has no else branch, so adding a Tab value fails compilation until
                    // it gets an event name.
                    MyRecipesSegmentedControl.Tab.MY_RECIPES -> {
                        "my_menu_tab"
                    }
                    MyRecipesSegmentedControl.Tab.MY_FAVORITES -> {
                        "favorites_tab"
                    }
                }
            )
        )
    }
}
