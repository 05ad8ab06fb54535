/*
 * Shows a meal planner recipe list. The view model is built from the route in the fragment
 * arguments, bound into a data-bound layout, and its grid is pushed into a RecyclerView adapter.
 * The grid, swipe-enabled and blocking-loading values are observed on the UI thread and tied to
 * the subscription manager passed into each lifecycle callback. The fragment is also the view
 * model's navigation delegate, opening the carousel, details, cart, tutorial, picker and themed
 * alerts. As swipe callback, it turns swipes on meal cells into delete or toggle-cooked taps on
 * the cell's view model.
 */
package com.pelranex.mealplanner.recipelist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.android.factory.LifecycleAwareViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.ViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.WrapperViewModelComponentFactory
import com.pelranex.BaseViewModelFragment
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.common.lists.viewmodel.detail.CartNavigationData
import com.pelranex.common.main.viewmodel.LegacyScreen
import com.pelranex.controller.viewdata.ThemedPopupViewData
import com.pelranex.databinding.FragmentMealPlannerRecipeListBinding
import com.pelranex.databinding.ItemGridSectionBinding
import com.pelranex.mealplanner.SwipeActionTouchHelperCallback
import com.pelranex.mealplanner.SwipeCallback
import com.pelranex.popup.CustomDialog
import com.pelranex.shared.adapter.GridViewModelAdapter
import com.pelranex.shared.adapter.VIEW_TYPE_GRID_SECTION
import com.pelranex.shared.adapter.configureWithAdapter
import com.pelranex.shared.adapter.viewholders.GridSectionViewHolder
import com.pelranex.shared.adapter.viewholders.MealPlannerRecipeListCellViewHolder
import com.pelranex.util.spotlight.targetmapper.MealPlannerRecipeListSpotlightTargetMapper
import com.pelranex.viewmodel.ComparableViewModel
import com.pelranex.viewmodel.components.grid.GridViewModel
import com.pelranex.viewmodel.mealplanner.recipelist.MealPlannerRecipeListNavigationDelegate
import com.pelranex.viewmodel.mealplanner.recipelist.MealPlannerRecipeListViewModel
import com.pelranex.viewmodel.mealplanner.recipelist.MealPlannerRecipeListViewModelMeta
import com.pelranex.viewmodel.mealplanner.recipelist.cells.MyMealsForPeriodRecipeCellViewModelImpl
import org.jetbrains.anko.runOnUiThread

@ItchInjectable
class MealPlannerRecipeListFragment :
    BaseViewModelFragment<MealPlannerRecipeListViewModel, MealPlannerRecipeListNavigationDelegate>(),
    MealPlannerRecipeListNavigationDelegate, SwipeCallback {

    private lateinit var binding: FragmentMealPlannerRecipeListBinding
    /**
     * Created on first access, which must come after onCreateView has assigned binding, or the
     * lateinit read throws; setupRecyclerView and the swipe callbacks are the accessors.
     */
    private val recipeGridListAdapter by lazy { MealPlannerRecipeListAdapter(binding.rvRecipeList) }

    /**
     * Request code for the carousel activity, matched again in onActivityResult.
     */
    private val NAVIGATE_TO_CAROUSEL_ENDED = 1

    companion object {
        private const val ROUTE = "route"
        private const val REDIRECTION_ROUTE = "redirection_route"

        /**
         * createViewModel reads the route back with get and a cast to String, so a fragment built
         * without this factory, or with no route argument, fails that cast.
         */
        fun newInstance(route: String, redirectionRoute: String? = null) =
            MealPlannerRecipeListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ROUTE, route)
                    putString(REDIRECTION_ROUTE, redirectionRoute)
                }
            }
    }
    /**
     * Keeps the RecyclerView so it can scroll to the top when a list first fills in.
     */
    class MealPlannerRecipeListAdapter(
        private val recyclerView: RecyclerView
    ) : GridViewModelAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                // Section headers get their own holder, which only restyles the title; every other
                // view type falls through to the base adapter.
                VIEW_TYPE_GRID_SECTION -> MealsGridSectionViewHolder(inflateWithDataBinding(
                    parent, R.layout.item_grid_section))
                else -> super.onCreateViewHolder(parent, viewType)
            }
        }

        class MealsGridSectionViewHolder(binding: ItemGridSectionBinding) : GridSectionViewHolder(binding) {
            init {
                binding.tvGridSectionTitle.setTextAppearance(R.style.Text_Title_Medium)
            }
        }

        override fun submitList(list: List<ComparableViewModel>?) {
            // The count is read before super replaces the list. For example, going from 0 or 1
            // items to 12 scrolls to the top, while going from 5 to 12 keeps the current position.
            // The scroll is posted so it runs after this call returns, not in the middle of
            // submitting.
            val hadAtMostOneItem = itemCount < 2
            super.submitList(list)
            if(hadAtMostOneItem) {
                recyclerView.post { recyclerView.smoothScrollToPosition(0) }
            }
        }
    }

    override val legacyScreen: LegacyScreen = LegacyScreen.MealPlannerRecipeList

    override fun createViewModel(): MealPlannerRecipeListViewModel {
        val route = SCRATCHRoute(arguments?.get(ROUTE) as String)
        val lifecycle = lifecycle
        val viewModelProvider = ViewModelProviders.of(
            this,
            WrapperViewModelComponentFactory(
                componentFactory,
                MealPlannerRecipeListViewModel::class.java,
                lifecycle,
                route
            )
        )
        // Used as the provider key, so the same wrapper, and with it the same view model, is
        // returned while the fragment's ViewModelStore lives; the empty string only applies to a
        // class with no canonical name.
        val name = MealPlannerRecipeListViewModel::class.java.canonicalName ?: ""
        // With a lifecycle, the lifecycle-aware wrapper is fetched and told to observe it.
        // Otherwise a plain wrapper is used. Both branches unwrap and cast to the recipe list view
        // model.
        return lifecycle?.let {
            viewModelProvider.get(
                name, LifecycleAwareViewModelWrapper::class.java
            ).also { it.observeLifecycle(lifecycle) }.viewModel() as MealPlannerRecipeListViewModel
        } ?: viewModelProvider.get(name, ViewModelWrapper::class.java)
            .viewModel() as MealPlannerRecipeListViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager): View {
        // Assigns binding, which the lazy adapter, the loading overlay, the spotlight setup and
        // the swipe callback all read later.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_meal_planner_recipe_list, container, false)
        binding.viewModel = viewModel
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)
        setupRecyclerView(subscriptionManager)
        setupLoadingState(subscriptionManager)
    }

    private fun setupLoadingState(subscriptionManager: SCRATCHSubscriptionManager) {
        viewModel.observeOne(MealPlannerRecipeListViewModelMeta.isBlockingLoading).observeOn(
            UiThreadDispatchQueue.newInstance()
        ).subscribe(subscriptionManager, object : SCRATCHObserver<Boolean>(){
            override fun onNext(value: Boolean?) {
                // Null emissions are skipped, so the overlay keeps its last visibility.
                if (value != null) {
                    binding.blockingLoading.visibility = if(value) View.VISIBLE else View.GONE
                }
            }
        })
    }

    override fun onStart(subscriptionManager: SCRATCHSubscriptionManager){
        super.onStart(subscriptionManager)
        // Spotlight is set up on every start, using the subscription manager for that start. The
        // mapper resolves spotlight targets to views inside this binding.
        setupSpotlight(
            binding.root,
            binding.spotlightContainer,
            MealPlannerRecipeListViewModelMeta.spotlight,
            subscriptionManager
        ) {
            MealPlannerRecipeListSpotlightTargetMapper.getMappedTarget(it, binding)
        }
    }

    private fun setupRecyclerView(subscriptionManager: SCRATCHSubscriptionManager) {
        // With no context, nothing is configured: no adapter, no grid subscription and no swipe
        // handling.
        val context = context ?: return
        // The grid subscription is made inside the block given to configureWithAdapter, so when it
        // starts depends on that helper.
        binding.rvRecipeList.configureWithAdapter(context, DimenUtils.getScreenWidth(context), recipeGridListAdapter){
            subscribeToRecipeList(
                subscriptionManager
            )
        }

        // The callback starts with its own canSwipe value until the view model emits. Null
        // emissions leave it unchanged.
        val swipeCallback = SwipeActionTouchHelperCallback(this, binding)
        viewModel.observeOne(MealPlannerRecipeListViewModelMeta.areSwipeActionsEnabled)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(subscriptionManager, object : SCRATCHObserver<Boolean>() {
                override fun onNext(value: Boolean?) {
                    if (value != null) {
                        swipeCallback.canSwipe = value
                    }
                }
            })

        val touchHelper = ItemTouchHelper(swipeCallback)
        touchHelper.attachToRecyclerView(binding.rvRecipeList)

    }

    private fun subscribeToRecipeList(subscriptionManager: SCRATCHSubscriptionManager) {
        viewModel.observeOne(MealPlannerRecipeListViewModelMeta.grid)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(subscriptionManager, object : SCRATCHObserver<GridViewModel>() {
                override fun onNext(value: GridViewModel?) {
                    if (value != null) {
                        // Each non-null grid replaces the adapter's grid; nulls are ignored.
                        recipeGridListAdapter.grid = value
                    }
                }
            })
    }

    override fun navigateToCarousel(route: SCRATCHRoute) {
        // Uses a request code so the return is reported to onActivityResult.
        startActivityForResult(Henson.with(activity)
            .gotoMealPlannerCarouselActivity()
            .route(route.persistableString)
            .build(), NAVIGATE_TO_CAROUSEL_ENDED)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == NAVIGATE_TO_CAROUSEL_ENDED) {
            // Runs whatever the result code is, even when the carousel was cancelled.
            viewModel.displayNextEventIfNeeded()
        }
    }

    override fun navigateToCart() {
        baseActivity?.navigateToShoppingCart(CartNavigationData())
    }

    override fun navigateToRecipeTutorial() {
        // The tutorial dialog gets this fragment's view model instance directly.
        RecipeTutorialDialogFragment(viewModel).show(childFragmentManager, RecipeTutorialDialogFragment.fragmentTag)
    }

    override fun showThemedAlert(themedPopupViewData: ThemedPopupViewData) {
        // Wrapped so the view model may call this delegate from any thread.
        requireContext().runOnUiThread {
            createCustomDialogWithNavigation(this).apply {
                // The first and third callbacks dismiss the dialog, and the second does nothing.
                // The last asks the view model for its next event, as returning from the carousel
                // does.
                show(
                    themedPopupViewData,
                    {
                        dismiss()
                    },
                    {
                    },
                    {
                        dismiss()
                    },
                    {
                        viewModel.displayNextEventIfNeeded()
                    }
                )
            }
        }
    }

    override fun navigateToRecipeListPicker(route: SCRATCHRoute) {
        val fragment = MealPlannerSectionPickerDialogFragment.newInstance(route).apply {
            // The full-width style is set before show so it applies when the dialog is created.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWidthDialog)
        }

        fragment.show(childFragmentManager, MealPlannerSectionPickerDialogFragment.fragmentTag)
    }

    private fun createCustomDialogWithNavigation(context: Context): CustomDialog =
        CustomDialog(context, R.style.ShortFadeAnimationCustomDialog)

    override fun navigateToRecipeDetails(route: SCRATCHRoute) {
        startActivity(
            Henson.with(activity as Context)
                .gotoRecipeDetailActivity()
                .route(route.persistableString.replace("{","").replace("}",""))
                .build()
        )
    }

    override fun swipeLeftCallback(position: Int, viewHolder: RecyclerView.ViewHolder) {
        // Only meal cells of MyMealsForPeriodRecipeCellViewModelImpl react. A swipe on any other
        // holder or view model does nothing here, and position is unused.
        if (viewHolder is MealPlannerRecipeListCellViewHolder) {
            val recipeCellViewModel = viewHolder.binding.viewModel
            if(recipeCellViewModel is MyMealsForPeriodRecipeCellViewModelImpl) {
                viewHolder.binding.viewModel?.deleteButton?.tap?.perform()
            }
        }
    }

    override fun swipeRightCallback(position: Int, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is MealPlannerRecipeListCellViewHolder) {
            val recipeCellViewModel = viewHolder.binding.viewModel
            if(recipeCellViewModel is MyMealsForPeriodRecipeCellViewModelImpl) {
                // Toggling happens through the cell's button tap, so the same logic as a manual
                // tap runs.
                viewHolder.binding.viewModel?.toggleIsCookedButton?.tap?.perform()
                // The notifies rebind the swiped row, so the item view ItemTouchHelper moved aside
                // is drawn back in place with its updated state.
                recipeGridListAdapter.notifyItemChanged(position)
                recipeGridListAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun reset() {
        // Called by the base class to bring the list back to its first item.
        binding.rvRecipeList.smoothScrollToPosition(0)
    }
}
