/*
 * Shows a dialog where the user picks meal planner carousel preferences from radio button groups,
 * then hands the chosen route back to the hosting activity. newInstance stores a route string in
 * the arguments. createViewModel reads that string to build the view model through a wrapper
 * factory. onCreateView binds the layout, registers this fragment as the view model's navigation
 * delegate and feeds radio groups into a FilterAdapter. onStart sizes the window, and
 * applyPreferences forwards a route to MealPlannerCarouselActivity and closes the dialog.
 */
package com.pelranex.mealplanner.filters

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.android.factory.LifecycleAwareViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.ViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.WrapperViewModelComponentFactory
import com.pelranex.R
import com.pelranex.databinding.FragmentMealPlannerCarouselPreferencesDialogBinding
import com.pelranex.mealplanner.MealPlannerCarouselActivity
import com.pelranex.search.FilterAdapter
import com.pelranex.shared.DeviceUtil
import com.pelranex.util.DialogFragmentViewModel
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel
import com.pelranex.viewmodel.mealplanner.carousel.filters.MealPlannerCarouselPreferencesNavigationDelegate
import com.pelranex.viewmodel.mealplanner.carousel.filters.MealPlannerCarouselPreferencesViewModel
import com.pelranex.viewmodel.mealplanner.carousel.filters.MealPlannerCarouselPreferencesViewModelMeta

/**
 * newInstance writes the route under this key and createViewModel reads it back, so both must use
 * the same key.
 */
private const val PREP_TIME_DIALOG_ROUTE = "prepTimeDialogRoute"

/**
 * Passed to DimenUtils.getDensityPixels to set the window width when the dialog is not laid out
 * full width.
 */
private const val DIALOG_WINDOW_WIDTH = 375

@ItchInjectable
class MealPlannerCarouselPreferencesDialogFragment : DialogFragmentViewModel<MealPlannerCarouselPreferencesViewModel, MealPlannerCarouselPreferencesNavigationDelegate>(), MealPlannerCarouselPreferencesNavigationDelegate {

    private lateinit var binding: FragmentMealPlannerCarouselPreferencesDialogBinding

    override fun createViewModel(): MealPlannerCarouselPreferencesViewModel {
        // If the fragment was not built with newInstance, the argument is null and the cast to
        // String throws.
        val viewModelProvider = ViewModelProviders.of(
                this,
                WrapperViewModelComponentFactory(componentFactory,
                        MealPlannerCarouselPreferencesViewModel::class.java,
                        lifecycle,
                        SCRATCHRoute(arguments?.get(PREP_TIME_DIALOG_ROUTE) as String))
        )

        val viewModelName = MealPlannerCarouselPreferencesViewModel::class.java.canonicalName ?: ""
        // With a lifecycle present, the lifecycle-aware wrapper is fetched and made to observe it;
        // otherwise a plain wrapper is fetched. Both are keyed by the view model's class name.
        return lifecycle?.let {
            val lifecycleAwareWrapper = viewModelProvider[viewModelName, LifecycleAwareViewModelWrapper::class.java]
            lifecycleAwareWrapper.observeLifecycle(it)
            lifecycleAwareWrapper.viewModel() as MealPlannerCarouselPreferencesViewModel
        } ?: run {
            val wrapper = viewModelProvider[viewModelName, ViewModelWrapper::class.java]
            wrapper.viewModel() as MealPlannerCarouselPreferencesViewModel
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?,
                              subscriptionManager: SCRATCHSubscriptionManager): View {
        // binding must be assigned before setUpRadioButtons, which reads binding.filtersList.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_meal_planner_carousel_preferences_dialog, container, false)
        binding.viewModel = viewModel
        // The view model calls applyPreferences through this delegate.
        viewModel.navigationDelegate = this
        setUpRadioButtons(subscriptionManager)
        return binding.root
    }

    override fun onStart(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onStart(subscriptionManager)
        val context = context
        // When context is null, the else branch runs and the fixed-width layout is used.
        if (context != null && !DeviceUtil.isTablet(context)) {
            setUpDialogFullWidth()
        } else {
            setUpDialogMiddleOfScreen()
        }
    }

    private fun setUpDialogFullWidth() {
        // Bottom gravity, MATCH_PARENT width and zero decor padding together stretch the dialog
        // across the bottom edge of the screen.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        val windowAttributes = dialog?.window?.attributes
        windowAttributes?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        windowAttributes?.width = LinearLayout.LayoutParams.MATCH_PARENT
        // The changed attributes are assigned back to the window so that they take effect.
        dialog?.window?.attributes = windowAttributes
        dialog?.window?.decorView?.setPadding(0,0,0,0)
    }

    private fun setUpDialogMiddleOfScreen() {
        val windowAttributes = dialog?.window?.attributes
        windowAttributes?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        windowAttributes?.width = DimenUtils.getDensityPixels(context, DIALOG_WINDOW_WIDTH)
        dialog?.window?.attributes = windowAttributes
    }

    /**
     * The subscription is tied to the manager passed in from onCreateView, so it ends when that
     * manager ends.
     */
    private fun setUpRadioButtons(subscriptionManager: SCRATCHSubscriptionManager) {
        val filterAdapter = FilterAdapter()
        binding.filtersList.adapter = filterAdapter

        // Pushes each non-null radio button group to the adapter on the UI thread
        viewModel.observeOne(MealPlannerCarouselPreferencesViewModelMeta.radioButtonGroup)
                .observeOn(UiThreadDispatchQueue.newInstance())
                .subscribe(
                        subscriptionManager,
                        object : SCRATCHObserver<RadioButtonGroupViewModel?>() {
                            override fun onNext(value: RadioButtonGroupViewModel?) {
                                // A null group is ignored, which leaves the adapter showing its
                                // previous group.
                                value?.let { viewModel ->
                                    filterAdapter.radioGroupViewModel = viewModel
                                }
                            }
                        })
    }

    /**
     * If the activity is not a MealPlannerCarouselActivity, the safe cast drops the route, but the
     * dialog is still dismissed.
     */
    override fun applyPreferences(route: SCRATCHRoute) {
        (activity as? MealPlannerCarouselActivity)?.viewModel?.update(route)
        dismiss()
    }

    companion object {
        /**
         * Tag under which callers can show or look up this dialog.
         */
        const val fragmentTag = "prepTimeFilterDialog"

        fun newInstance(route: String): MealPlannerCarouselPreferencesDialogFragment {
            val prepTimeFilterDialog = MealPlannerCarouselPreferencesDialogFragment()

            val args = Bundle()
            // The route is stored with putSerializable, and createViewModel reads it back as a
            // String.
            args.putSerializable(PREP_TIME_DIALOG_ROUTE, route)
            prepTimeFilterDialog.arguments = args

            return prepTimeFilterDialog
        }
    }
}
