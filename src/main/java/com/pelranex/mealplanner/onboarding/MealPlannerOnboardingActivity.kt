/*
 * Hosts the onboarding flow full-screen with no toolbar. Its first screen is a presentation
 * fragment that receives the dismissRoute field, which the extra injector fills.
 */
package com.pelranex.mealplanner.onboarding

import android.os.Bundle
import android.view.WindowManager

import androidx.fragment.app.Fragment

import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.pelranex.BaseFragmentContainerActivity

@ItchInjectable
class MealPlannerOnboardingActivity : BaseFragmentContainerActivity(
        hideToolbar = true
) {

    companion object {

        /**
         * The slides fragment passes this result code to setResult when it hands a week route
         * back.
         */
        const val ONBOARDING_ACTIVITY_RESULT = 1
        /**
         * Extra key under which that result Intent carries the route.
         */
        const val ONBOARDING_WEEK_ROUTE = "onboardingWeekRoute"
    }

    /**
     * Must be assigned before initialFragment runs, or reading it throws.
     */
    internal lateinit var dismissRoute: SCRATCHRoute

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
    override fun initialFragment(): Fragment = TadaPresentationFragment.newInstance(dismissRoute)
}
