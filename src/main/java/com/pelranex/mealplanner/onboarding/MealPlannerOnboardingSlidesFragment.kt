/*
 * Shows the onboarding slides in a looping ViewPager with a dot indicator. The dismiss route
 * travels through the fragment arguments into the view model. The view model's grid is observed,
 * and each grid's cells then refill the adapter and size the dots. Page selection moves the dot.
 * navigateToMealsList returns a week route to the caller in a result Intent and finishes the host
 * activity.
 */
package com.pelranex.mealplanner.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.pelranex.BaseViewModelFragment
import com.pelranex.R
import com.pelranex.common.main.viewmodel.LegacyScreen
import com.pelranex.databinding.FragmentMealPlannerOnboardingSlidesBinding
import com.pelranex.shared.views.ViewPagerIndicator
import com.pelranex.viewmodel.ComparableViewModel
import com.pelranex.viewmodel.components.grid.GridViewModel
import com.pelranex.viewmodel.components.grid.GridViewModelMeta
import com.pelranex.viewmodel.mealplanner.onboarding.MealPlannerOnboardingNavigationDelegate
import com.pelranex.viewmodel.mealplanner.onboarding.MealPlannerOnboardingSlidesViewModel
import com.pelranex.viewmodel.mealplanner.onboarding.MealPlannerOnboardingSlidesViewModelMeta

@ItchInjectable
class MealPlannerOnboardingSlidesFragment : BaseViewModelFragment<MealPlannerOnboardingSlidesViewModel, MealPlannerOnboardingNavigationDelegate>(), ViewPager.OnPageChangeListener, MealPlannerOnboardingNavigationDelegate {

    companion object {

        private const val DISMISS_ROUTE = "dismissRoute"

        /**
         * The route is stored as a Serializable argument, so it is kept with the arguments when
         * the fragment is recreated.
         */
        fun newInstance(dismissRoute: SCRATCHRoute): MealPlannerOnboardingSlidesFragment {
            val fragment = MealPlannerOnboardingSlidesFragment()

            val bundle = Bundle()
            bundle.putSerializable(DISMISS_ROUTE, dismissRoute)
            fragment.arguments = bundle

            return fragment
        }
    }

    override val legacyScreen: LegacyScreen
        get() = LegacyScreen.Undefined

    private lateinit var binding: FragmentMealPlannerOnboardingSlidesBinding

    /**
     * The route read back from the arguments is handed untyped to the component factory; if there
     * are no arguments, null is passed instead.
     */
    override fun createViewModel(): MealPlannerOnboardingSlidesViewModel = componentFactory.create(MealPlannerOnboardingSlidesViewModel::class.java, arguments?.getSerializable(DISMISS_ROUTE))

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)

        // Colours the host window's navigation bar; when no activity is attached, nothing changes.
        activity?.window?.navigationBarColor = resColor(R.color.background)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?,
                              subscriptionManager: SCRATCHSubscriptionManager): View {

        binding = FragmentMealPlannerOnboardingSlidesBinding.inflate(inflater)

        setupViewPager(binding.viewPager, binding.dotsIndicator, subscriptionManager)

        return binding.root
    }

    private fun setupViewPager(viewPager: ViewPager, pagerIndicator: ViewPagerIndicator, subscriptionManager: SCRATCHSubscriptionManager) {

        // Without a context, the adapter, the page listener and the observers are never set up,
        // yet the indicator below is still reset.
        context?.let {
            val adapter = MealPlannerOnboardingAdapter()

            viewPager.adapter = adapter
            viewPager.currentItem = 0
            viewPager.addOnPageChangeListener(this)

            // Each emitted grid adds a new cells subscription under the same subscription manager.
            // Both stages deliver on the UI thread, where the adapter and the indicator views are
            // changed.
            viewModel.observeOne(MealPlannerOnboardingSlidesViewModelMeta.grid)
                    .observeOn(UiThreadDispatchQueue.newInstance())
                    .subscribe(subscriptionManager, object : SCRATCHObserver<GridViewModel?>() {
                        override fun onNext(value: GridViewModel?) {
                            value?.let { gridViewModel ->
                                gridViewModel.observeOne(GridViewModelMeta.cells)
                                        .observeOn(UiThreadDispatchQueue.newInstance())
                                        .subscribe(subscriptionManager, object : SCRATCHObserver<List<ComparableViewModel>?>() {
                                            override fun onNext(value: List<ComparableViewModel>?) {
                                                value?.let { viewModels ->
                                                    adapter.setItemList(viewModels)
                                                    if (viewModels.isNotEmpty()) {
                                                        pagerIndicator.setUpViewPageIndicator(viewModels.size)
                                                    }
                                                }
                                            }
                                        })
                            }
                        }
                    })
        }
        // Starts the dots on page 0 to match the currentItem set above.
        pagerIndicator.setDotPosition(0)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Keeps the dots in step with the selected page; the other two listener callbacks are left
     * empty.
     */
    override fun onPageSelected(position: Int) {
        binding.dotsIndicator.setDotPosition(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Puts the route in the result Intent under ONBOARDING_WEEK_ROUTE with result code
     * ONBOARDING_ACTIVITY_RESULT, then finishes the activity. With no base activity, no result is
     * sent.
     */
    override fun navigateToMealsList(route: SCRATCHRoute) {
        val intent = Intent()
        intent.putExtra(MealPlannerOnboardingActivity.ONBOARDING_WEEK_ROUTE, route)
        baseActivity?.apply {
            setResult(MealPlannerOnboardingActivity.ONBOARDING_ACTIVITY_RESULT, intent)
            finish()
        }
    }

    /**
     * Left empty, so requests to open the slides have no effect here.
     */
    override fun navigateToMealPlannerOnboardingSlides(route: SCRATCHRoute) {
    }
}
