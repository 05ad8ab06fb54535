/*
 * Shows an onboarding screen whose four plate images slide in from off-screen with staggered,
 * overshooting animations each time it resumes, and carries out the view model's navigation
 * requests. A route given to newInstance is stored in the fragment arguments and handed to the
 * view model when the base class asks for one. The fragment itself acts as the view model's
 * navigation delegate, either pushing the slides fragment or finishing the activity with a result.
 * The binding is created in onCreateView and read by each later lifecycle method, so those must
 * run after it.
 */
package com.pelranex.mealplanner.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.pelranex.BaseViewModelFragment
import com.pelranex.R
import com.pelranex.common.main.viewmodel.LegacyScreen
import com.pelranex.databinding.FragmentTadaPresentationBinding
import com.pelranex.viewmodel.mealplanner.onboarding.MealPlannerOnboardingNavigationDelegate
import com.pelranex.viewmodel.mealplanner.onboarding.TadaPresentationViewModel

@ItchInjectable
class TadaPresentationFragment : BaseViewModelFragment<TadaPresentationViewModel, MealPlannerOnboardingNavigationDelegate>(), MealPlannerOnboardingNavigationDelegate {

    companion object {

        private const val DISMISS_ROUTE = "dismissRoute"

        /**
         * The route is stored with putSerializable so it stays in the arguments bundle when the
         * fragment is recreated; createViewModel reads it back under the same key.
         */
        fun newInstance(dismissRoute: SCRATCHRoute) = TadaPresentationFragment().apply {
            arguments = Bundle().apply {
                putSerializable(DISMISS_ROUTE, dismissRoute)
            }
        }
    }

    private lateinit var binding: FragmentTadaPresentationBinding

    override val legacyScreen = LegacyScreen.Undefined

    /**
     * If the fragment has no arguments, null is passed to the factory in place of the route.
     */
    override fun createViewModel(): TadaPresentationViewModel =
            componentFactory.create(TadaPresentationViewModel::class.java, arguments?.getSerializable(DISMISS_ROUTE))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager): View {
        binding = FragmentTadaPresentationBinding.inflate(inflater)
        // Setting the view model lets the layout's data-binding expressions read from it.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)

        binding.topPlate.translationY = -1.0f * binding.topPlate.height
        binding.leftPlate.translationX = -1.0f * binding.leftPlate.width
        binding.rightPlate.translationX = 1.0f * binding.rightPlate.width
        binding.bottomPlate.translationX = 1.0f * binding.bottomPlate.width
    }

    override fun onResume(subscriptionManager: SCRATCHSubscriptionManager) {
        // Move the plates off-screen before animating them back in
        binding.topPlate.translationY = (-1.0f * binding.topPlate.drawable.intrinsicHeight)
        // Horizontal offsets here are also taken from the drawable's intrinsic height: a left
        // plate whose drawable is 200 px tall starts at translationX -200.
        binding.leftPlate.translationX = (-1.0f * binding.leftPlate.drawable.intrinsicHeight)
        binding.rightPlate.translationX = (1.0f * binding.rightPlate.drawable.intrinsicHeight)
        binding.bottomPlate.translationX = (1.0f * binding.bottomPlate.drawable.intrinsicHeight)

        // Because positions are reset before the animations start, every resume replays the
        // entrance from off-screen.
        super.onResume(subscriptionManager)

        // With delays of 300, 400, 500 and 700 ms and a 400 ms duration, the top plate reaches its
        // end position at about 700 ms and the right plate at about 1100 ms.
        animatePlateImage(binding.topPlate, 300, resources.getDimension(R.dimen.meal_planner_onboarding_top_plate_start_translation_x), resources.getDimension(R.dimen.meal_planner_onboarding_top_plate_end_translation_y))
        animatePlateImage(binding.bottomPlate, 400, resources.getDimension(R.dimen.meal_planner_onboarding_bottom_plate_end_translation_x), resources.getDimension(R.dimen.meal_planner_onboarding_bottom_plate_start_translation_y))
        animatePlateImage(binding.leftPlate, 500, resources.getDimension(R.dimen.meal_planner_onboarding_left_plate_end_translation_x), resources.getDimension(R.dimen.meal_planner_onboarding_left_plate_start_translation_y))
        animatePlateImage(binding.rightPlate, 700, resources.getDimension(R.dimen.meal_planner_onboarding_right_plate_end_translation_x), resources.getDimension(R.dimen.meal_planner_onboarding_right_plate_start_translation_y))
    }

    /**
     * Every call in this class passes dimension values, so the 0 defaults are not used. Rotation
     * is also animated back to 0, undoing any rotation the view has.
     */
    private fun animatePlateImage(view: View, startDelay: Long, endTranslationX: Float = 0.0f, endTranslationY: Float = 0.0f) {
        view.animate()
                .setDuration(400)
                .translationX(endTranslationX)
                .translationY(endTranslationY)
                .rotation(0.0f)
                .setStartDelay(startDelay)
                .setInterpolator(OvershootInterpolator())
                .start()
    }

    override fun navigateToMealPlannerOnboardingSlides(route: SCRATCHRoute) {
        // Pushes the slides screen for the given route on top of this one.
        pushFragment(MealPlannerOnboardingSlidesFragment.newInstance(route))
    }

    override fun navigateToMealsList(route: SCRATCHRoute) {
        // The key ONBOARDING_WEEK_ROUTE and result code ONBOARDING_ACTIVITY_RESULT must match what
        // the calling activity reads from the result.
        val returnIntent = Intent().apply { putExtra(MealPlannerOnboardingActivity.ONBOARDING_WEEK_ROUTE, route) }
        // When no activity is attached, no result is set and nothing is finished.
        baseActivity?.let { activity ->
            activity.setResult(MealPlannerOnboardingActivity.ONBOARDING_ACTIVITY_RESULT, returnIntent)
            activity.finish()
        }
    }
}
