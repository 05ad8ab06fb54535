/*
 * Shows a recipe tutorial as a swipeable dialog. onCreateView binds the layout, and bindPager
 * feeds the view model's tutorial pages into a ViewPager adapter and a dot indicator. Page
 * selections then flow back to the view model through onPageSelected. onStart sizes the window for
 * the device: full width at the bottom on phones, a fixed width on tablets. Any dismissal asks the
 * injected AutomaticEventDisplayer to show the next event.
 */
package com.pelranex.mealplanner.recipelist

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.viewmodel.ViewModel
import com.pelranex.R
import com.pelranex.databinding.FragmentMealPlannerRecipeTutorialContainerBinding
import com.pelranex.shared.DeviceUtil
import com.pelranex.shared.views.ViewPagerIndicator
import com.pelranex.util.DialogFragmentViewModel
import com.pelranex.viewmodel.components.pager.PageContainerViewModel
import com.pelranex.viewmodel.components.pager.PageContainerViewModelMeta
import com.pelranex.viewmodel.mealplanner.recipelist.AutomaticEventDisplayer
import com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialNavigationDelegate
import com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialViewModel
import com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialViewModelImpl
import com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialViewModelMeta

/**
 * Passed to DimenUtils.getDensityPixels in setDialogTablet to set the tablet window width.
 */
private const val DIALOG_WINDOW_WIDTH = 520

/**
 * The fragment is both its own navigation delegate and the pager's page change listener, so the
 * view model's navigation requests and swipe events are handled here.
 */
@ItchInjectable
class RecipeTutorialDialogFragment(private val displayAutomaticEventController: AutomaticEventDisplayer) :
    DialogFragmentViewModel<MealPlannerRecipeTutorialViewModel, MealPlannerRecipeTutorialNavigationDelegate>(),
    MealPlannerRecipeTutorialNavigationDelegate, ViewPager.OnPageChangeListener {

    companion object {
        const val fragmentTag = "recipeSwipeTutorial"
    }

    /**
     * Assigned in onCreateView; onPageSelected reads it, which is safe because the listener is
     * registered only after this is set.
     */
    private lateinit var binding: FragmentMealPlannerRecipeTutorialContainerBinding

    /**
     * The factory result is cast to the concrete implementation, so any other type returned by the
     * factory would throw ClassCastException here.
     */
    override fun createViewModel(): MealPlannerRecipeTutorialViewModel = componentFactory.create(
        MealPlannerRecipeTutorialViewModel::class.java
    ) as MealPlannerRecipeTutorialViewModelImpl

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ): View {

        // attachToParent is true, so the inflated layout is added to container whenever container
        // is non-null.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_meal_planner_recipe_tutorial_container,
            container,
            true
        )

        // Gives the layout's binding expressions access to the view model.
        binding.viewModel = viewModel

        val pager = binding.swipeTutorials
        val tutorialsPagerIndicator = binding.tutorialsPagerIndicator
        bindPager(pager, tutorialsPagerIndicator, subscriptionManager)

        // Removes the window's own background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    private fun bindPager(
        viewPager: ViewPager,
        pagerIndicator: ViewPagerIndicator,
        subscriptionManager: SCRATCHSubscriptionManager
    ) {
        // Without a context the adapter and both subscriptions are skipped, but the current
        // position is still reported to the view model below.
        context?.let {
            val adapter = RecipeTutorialAdapter()
            viewPager.adapter = adapter
            viewPager.currentItem = 0
            viewPager.addOnPageChangeListener(this)

            // Two nested subscriptions, both delivered on the UI thread: each tutorial container
            // that is emitted gets its own subscription to its pages, registered with the same
            // subscription manager.
            viewModel.observeOne(MealPlannerRecipeTutorialViewModelMeta.tutorialContainer)
                .observeOn(UiThreadDispatchQueue.newInstance())
                .subscribe(
                    subscriptionManager,
                    object : SCRATCHObserver<PageContainerViewModel?>() {
                        override fun onNext(tutorialPages: PageContainerViewModel?) {
                            if (tutorialPages != null) {
                                tutorialPages
                                    ?.observeOne(PageContainerViewModelMeta.pages)
                                    ?.observeOn(UiThreadDispatchQueue.newInstance())
                                    ?.subscribe(
                                        subscriptionManager,
                                        object : SCRATCHObserver<List<ViewModel>?>() {
                                            override fun onNext(value: List<ViewModel>?) {
                                                value?.let {
                                                    // Each emitted list replaces the adapter's pages and
                                                    // rebuilds the dots with the first one selected; for
                                                    // example, three pages give three dots with dot 0
                                                    // highlighted. A null list changes nothing.
                                                    adapter.setItemList(it)
                                                    pagerIndicator.setUpViewPageIndicator(it.size)
                                                    pagerIndicator.setDotPosition(0)
                                                }
                                            }

                                        })
                            }

                        }

                    }
                )
        }
        // Reports the starting page (0 once the adapter is set) before any swipe happens.
        viewModel.onPositionUpdated(viewPager.currentItem)
    }

    override fun onStart(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onStart(subscriptionManager)

        // A null context falls into the tablet branch, because the null check comes first.
        context.let {
            if (it == null || DeviceUtil.isTablet(it)) {
                setDialogTablet()
            } else {
                setDialogPhone()
            }
        }
    }

    private fun setStyle() {
        context?.let {
            if (DeviceUtil.isTablet(it)) {
                setStyle(
                    DialogFragment.STYLE_NO_FRAME,
                    R.style.ShortFadeInAnimationDialog
                )
            } else {
                setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.SlowSlideInAnimationDialog
                )
            }
        }
    }

    /**
     * Docks the dialog at the bottom, full screen width and as tall as its content. Decor padding
     * is cleared so the content reaches the screen edges.
     */
    private fun setDialogPhone() {
        dialog?.window?.setGravity(Gravity.BOTTOM)
        val params = dialog?.window?.attributes
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT

        // The edited attributes are written back because the window applies layout changes only
        // when attributes are assigned.
        dialog?.window?.attributes = params
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    }

    /**
     * Fixes the width while leaving gravity at the window's default; the height still wraps the
     * content.
     */
    private fun setDialogTablet() {
        val params = dialog?.window?.attributes
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.width = DimenUtils.getDensityPixels(context, DIALOG_WINDOW_WIDTH)

        dialog?.window?.attributes = params
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path, including the dismiss override below, so the next
        // automatic event follows this tutorial.
        displayAutomaticEventController.displayNextEventIfNeeded()
    }

    override fun dismiss() {
        // Closes the dialog window directly. DialogFragment listens to its dialog, so onDismiss
        // above still runs.
        dialog?.dismiss()
    }

    /**
     * Required by OnPageChangeListener; only page selection is acted on.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Keeps the indicator dots and the view model in step with swipes and programmatic page
        // changes.
        binding.tutorialsPagerIndicator.setDotPosition(position)
        viewModel.onPositionUpdated(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }


}
