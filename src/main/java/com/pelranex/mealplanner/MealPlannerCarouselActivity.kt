/*
 * Shows meal-planner recipes in a DiscreteScrollView carousel, binds the recipe at the carousel
 * center to the layout, and opens that recipe on a cell tap or an upward fling on the detail
 * views. onCreate builds the view model from the route extra, configures the carousel and
 * subscribes to the grid. Each grid's cells feed MealPlannerCarouselAdapter, which submits them,
 * restores or resets the current index and binds the current recipe. Two scroll listeners share
 * the carousel: the adapter tracks which cell is current, while MealPlannerScrollListener fades
 * and slides the title, info and add button with the scroll offset. A spotlight subscription is
 * deferred to doOnPreDrawWhenMeasured, and the current index is saved across recreation.
 */
package com.pelranex.mealplanner

import android.app.Activity
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dralanor.coffeeshop.extensions.doOnPreDrawWhenMeasured
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.databinding.ActivityMealPlannerCarouselBinding
import com.pelranex.mealplanner.filters.MealPlannerCarouselPreferencesDialogFragment
import com.pelranex.service.AnalyticsService
import com.pelranex.shared.adapter.GridViewModelAdapter
import com.pelranex.shared.adapter.viewholders.ItemViewHolder
import com.pelranex.util.BaseUpdatableViewModelActivity
import com.pelranex.util.spotlight.SpotlightUtil
import com.pelranex.util.spotlight.targetmapper.MealPlannerCarouselSpotlightTargetMapper
import com.pelranex.viewmodel.ComparableViewModel
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.components.grid.GridViewModel
import com.pelranex.viewmodel.components.grid.GridViewModelMeta
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselNavigationDelegate
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselViewModel
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselViewModelMeta
import com.pelranex.viewmodel.spotlight.SpotlightViewModel
import com.pelranex.viewmodel.spotlight.SpotlightViewModelMeta
import com.pelranex.viewmodel.spotlight.target.SpotlightTargetViewModel
import com.yarolegovich.discretescrollview.DiscreteScrollView
import javax.inject.Inject
import kotlin.math.abs

@ItchInjectable
class MealPlannerCarouselActivity : BaseUpdatableViewModelActivity<MealPlannerCarouselViewModel>(), MealPlannerCarouselNavigationDelegate {
    companion object {
        /**
         * Minimum vertical distance, in pixels, between the fling's start and end events for an
         * upward swipe on the detail section.
         */
        const val SWIPE_THRESHOLD = 100
        /**
         * Minimum vertical fling velocity, in pixels per second, for the same swipe.
         */
        const val SWIPE_VELOCITY_THRESHOLD = 100
        /**
         * Duration in milliseconds of the fade and slide-in of the content views whenever a
         * non-empty cell list arrives.
         */
        const val VIEW_APPEAR_ANIMATION_DURATION = 500L;
        /**
         * Bundle key for the carousel's centered item, written in onSaveInstanceState and read in
         * onCreate.
         */
        const val CURRENT_RECIPE_INDEX = "currentRecipeIndex"
    }

    /**
     * Set from the required "route" intent extra by the ExtraInjector's inject method; it must be
     * assigned before onCreate builds the view model, or reading the lateinit throws.
     */
    lateinit var route: String

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Assigned first in onCreate; the spotlight target mapper also reads views from it.
     */
    internal lateinit var binding: ActivityMealPlannerCarouselBinding

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_meal_planner_carousel)
        viewModel = componentFactory.create(MealPlannerCarouselViewModel::class.java, SCRATCHRoute(this.route))
        // Navigation requests from the view model come back to this activity's
        // MealPlannerCarouselNavigationDelegate methods.
        viewModel.navigationDelegate = this
        binding.viewModel = viewModel

        // Starts the adapter at the index saved by onSaveInstanceState, or 0 on a fresh start;
        // updateCarouselRecipes scrolls there once the list holds that many cells.
        val carouselAdapter = MealPlannerCarouselAdapter(savedInstanceState?.getInt(CURRENT_RECIPE_INDEX) ?: 0)

        // The adapter is attached to the carousel before the grid subscription below can hand it a
        // grid.
        setupCarousel(carouselAdapter)

        viewModel.attach()
        viewModel.navigationDelegate = this

        // Each emitted grid replaces the adapter's grid, which then subscribes to that grid's
        // cells; null emissions keep the previous grid.
        viewModel.observeOne(MealPlannerCarouselViewModelMeta.grid)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(subscriptionManager, object : SCRATCHObserver<GridViewModel>() {
                override fun onNext(value: GridViewModel?) {
                    if (value != null) {
                        carouselAdapter.grid = value
                    }
                }
            })

        // Each view gets its own listener and gesture detector, so an upward fling starting on
        // either one opens the current recipe.
        binding.detailContainer.setOnTouchListener(DetailSectionTouchListener(this))
        binding.mealRecipeDetailsCard.setOnTouchListener(DetailSectionTouchListener(this))

        setupSpotlight(subscriptionManager, viewModel)
    }

    /**
     * Draws edge to edge with a white status bar; the light-appearance flags give the system bars
     * dark icons so they stay visible on white.
     */
    override fun setupSystemBars(windowInsetsController: WindowInsetsControllerCompat) {
        setupEdgeToEdge()
        updateStatusBarColor(resColor(R.color.white))
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true
    }

    /**
     * A color resource id, not a resolved color value.
     */
    override val navigationBarColor: Int get() = R.color.white


    /**
     * Turns vertical flings on a detail view into opening the current recipe; taps and other
     * gestures do nothing.
     */
    inner class DetailSectionTouchListener(activity: Activity): View.OnTouchListener {
        inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
            /**
             * Claiming the down event is required, because a view whose touch listener returns
             * false for ACTION_DOWN receives no further events of that gesture, and onFling would
             * never fire.
             */
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onFling(e1: MotionEvent?,
                                 e2: MotionEvent,
                                 velocityX: Float,
                                 velocityY: Float): Boolean {
                var result = false
                // With no start event, the start y counts as 0. Example: start y 500 and end y 350
                // give diffY -150, which passes the 100 distance check; with velocityY -800 the
                // velocity check passes too, and the negative sign marks an upward swipe.
                val diffY = e2.y - (e1?.y ?: 0F)

                if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    result = true
                    // Downward flings past the thresholds are still reported as handled but
                    // trigger nothing.
                    if (diffY < 0) {
                        onSwipeUp()
                    }
                }
                return result
            }
        }

        private val gestureDetector = GestureDetector(activity, GestureListener())

        /**
         * Returns the detector's result, so the down event is always consumed because onDown
         * returns true.
         */
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(event)
        }

        fun onSwipeUp() {
            openCurrentRecipe()
        }

    }

    /**
     * Each spotlight emission adds a new subscription to that spotlight's targets on the same
     * subscription manager. Nothing is subscribed until doOnPreDrawWhenMeasured runs its callback.
     */
    private fun setupSpotlight(subscriptionManager: SCRATCHSubscriptionManager, viewModel: MealPlannerCarouselViewModel) {
        binding.root.doOnPreDrawWhenMeasured {
            viewModel.observeOne(MealPlannerCarouselViewModelMeta.spotlight)
                .observeOn(UiThreadDispatchQueue.newInstance())
                .subscribe(subscriptionManager, object : SCRATCHObserver<SpotlightViewModel>() {
                    override fun onNext(value: SpotlightViewModel?) {
                        if (value != null) {
                            value.observeOne(SpotlightViewModelMeta.targets)
                                .observeOn(UiThreadDispatchQueue.newInstance())
                                .subscribe(subscriptionManager, object : SCRATCHObserver<List<SpotlightTargetViewModel>>() {
                                    override fun onNext(value: List<SpotlightTargetViewModel>?) {
                                        if (!value.isNullOrEmpty()) {
                                            // mapNotNull drops each target for which buildTarget
                                            // returns null.
                                            val targets = value
                                                .mapNotNull {
                                                    SpotlightUtil.buildTarget(
                                                        MealPlannerCarouselSpotlightTargetMapper.getMappedTarget(it.spotlightTargetedItem, binding),
                                                        SpotlightUtil.buildOverlay(this@MealPlannerCarouselActivity, it),
                                                        this@MealPlannerCarouselActivity
                                                    )
                                                }

                                            // The spotlight starts only when at least one target
                                            // survives the mapping; a null or empty target list
                                            // shows nothing.
                                            if (targets.isNotEmpty()) {
                                                SpotlightUtil.buildSpotlight(viewModel.spotlight(), targets, binding.spotlightContainer, this@MealPlannerCarouselActivity)
                                                    .start()
                                            }
                                        }

                                    }
                                })
                        }
                    }
                })
        }
    }

    /**
     * Keeps two offscreen items and enables slide on fling with a threshold of 7000. Item
     * transitions take 100 ms, and items away from the center scale down to 0.8 and fade to 0.75
     * alpha.
     */
    private fun setupCarousel(carouselAdapter: MealPlannerCarouselAdapter) {
        binding.carousel.setOverScrollEnabled(true)
        binding.carousel.setOffscreenItems(2)
        binding.carousel.setSlideOnFling(true)
        binding.carousel.setSlideOnFlingThreshold(7000)
        binding.carousel.setItemTransitionTimeMillis(100)
        binding.carousel.setItemTransformer(
            MealImageTransformer.Builder()
                .setMinScale(0.8f)
                .setMinAlpha(0.75f)
                .build()
        )
        binding.carousel.setAdapter(carouselAdapter)
        // The adapter listens to scrolling to track the current recipe, while the second listener
        // animates the overlay views.
        binding.carousel.addScrollStateChangeListener(carouselAdapter)
        binding.carousel.addScrollStateChangeListener(MealPlannerScrollListener())
        // This scrolls to the first item on creation. A restored index moves the carousel to its
        // recipe once the cells arrive.
        binding.carousel.scrollToPosition(0);

        (binding.carousel.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    /**
     * currentItemPosition is the index of the cell treated as current. It starts from the restored
     * value and is updated by onScroll and scrollCarouselToFirstRecipe.
     */
    inner class MealPlannerCarouselAdapter(private var currentItemPosition: Int) : GridViewModelAdapter(),
        DiscreteScrollView.ScrollStateChangeListener<ItemViewHolder> {

        override var grid: GridViewModel? = null
            set(value) {
                field = value
                // cancel() runs before subscribing to the new grid's cells; a null grid only
                // stores null and subscribes to nothing.
                cancel()
                value?.let {
                    value.observeOne(GridViewModelMeta.cells)
                        .observeOn(UiThreadDispatchQueue.newInstance())
                        .subscribe(subscriptionManager, object : SCRATCHObserver<List<ComparableViewModel>>() {
                            // Each non-null cell list is submitted first and then reveals the
                            // content views; null lists are ignored.
                            override fun onNext(value: List<ComparableViewModel>?) {
                                if (value != null) {
                                    updateCarouselRecipes(value)
                                    updateVisibleViews(value)
                                }
                            }
                        })
                }
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder = super.onCreateViewHolder(parent, viewType)

            // Clicking any cell opens the recipe currently bound to the layout, which is the one
            // onScroll last chose, not necessarily the clicked cell.
            viewHolder.itemView.setOnClickListener {
                openCurrentRecipe()
            }

            return viewHolder
        }

        /**
         * An empty list returns early and leaves the views at their current alpha and translation.
         * Otherwise the carousel fades in over 1000 ms, and the content views return to
         * translation 0 and full alpha over 500 ms.
         */
        private fun updateVisibleViews(gridCells: List<ComparableViewModel>) {
            if (gridCells.isEmpty())
                return

            binding.carousel.animate()
                .setDuration(1000)
                .setInterpolator(AccelerateInterpolator())
                .alpha(1.0F)
                .start()

            animateContentViews(binding.addButton)
            animateContentViews(binding.recipeInfo)
            animateContentViews(binding.recipeTitleContainer.root)
            binding.detailContainer.animate()
                .alpha(1F)
                .setDuration(VIEW_APPEAR_ANIMATION_DURATION)
                .start()
        }

        private fun animateContentViews(view: View){
            view.animate()
                .translationY(0F)
                .alpha(1F)
                .setDuration(VIEW_APPEAR_ANIMATION_DURATION)
                .start()
        }

        override fun onScroll(position: Float, currentIndex: Int, newIndex: Int, currentHolder: ItemViewHolder?, newCurrent: ItemViewHolder?) {
            // position is the offset between currentIndex and newIndex, so the current cell
            // switches once the offset passes half: position -0.3 keeps currentIndex, and 0.7
            // selects newIndex.
            currentItemPosition = if (Math.abs(position) < 0.5) currentIndex else newIndex
            val recipeViewModel = getItem(currentItemPosition) as ComparableViewModel

            // Only recipe cells change the bound recipe; any other cell type leaves the previous
            // recipe shown.
            if (recipeViewModel is MealPlannerCarouselRecipeViewModel) {
                updateCurrentRecipe(recipeViewModel)
            }
        }

        override fun onScrollStart(holder: ItemViewHolder, adapterPosition: Int) {
        }

        override fun onScrollEnd(holder: ItemViewHolder, adapterPosition: Int) {
        }

        /**
         * Submits the cells, then picks the scroll target: a changed cell list sends the carousel
         * back to the first recipe after a delay, and a saved index that fits the list binds that
         * recipe and scrolls to it at once.
         */
        private fun updateCarouselRecipes(gridCells: List<ComparableViewModel>) {
            submitList(gridCells)

            // Scroll carousel to first position when recipes are available and carousel cells doesn't match grid cells
            if (gridCells.isNotEmpty() && itemCount > 0 && carouselCellsHasChanged(gridCells)) {
                scrollCarouselToFirstRecipe(gridCells)
            }


            // Example: a restored index of 3 with 5 cells binds cell 3 and moves the carousel
            // there; with 3 cells the index is out of range and nothing is restored.
            if (currentItemPosition >= 0 && gridCells.size > currentItemPosition) {
                val recipeViewModel = gridCells[currentItemPosition]

                if (recipeViewModel is MealPlannerCarouselRecipeViewModel)
                {
                    updateCurrentRecipe(recipeViewModel)
                }

                if (binding.carousel.currentItem != currentItemPosition) {
                    binding.carousel.scrollToPosition(currentItemPosition)
                }
            }
        }

        /**
         * Compares identifiers in order against the cells the adapter currently holds. A different
         * size counts as changed without comparing, and the same identifiers in another order also
         * count as changed.
         */
        private fun carouselCellsHasChanged(gridCells: List<ComparableViewModel>) =
            if (gridCells.size == itemCount) {
                gridCells.map { it.identifier } != (0 until itemCount).map { (getItem(it) as ComparableViewModel).identifier }
            }
            else {
                true
            }

        private fun scrollCarouselToFirstRecipe(gridCells: List<ComparableViewModel>) {
            // Runs 200 ms later and only if the adapter still has items at that point. It resets
            // the index to 0 and binds the first cell, which must be a
            // MealPlannerCarouselRecipeViewModel because the cast throws otherwise.
            binding.carousel.postDelayed(
                {
                    if (itemCount > 0) {
                        currentItemPosition = 0

                        val recipeViewModel = gridCells[0] as MealPlannerCarouselRecipeViewModel
                        updateCurrentRecipe(recipeViewModel)

                        binding.carousel.smoothScrollToPosition(0);
                    }
                }, 200
            )
        }

        /**
         * Rebinds only when the view model differs, and tracks a recipe view only when the
         * identifier differs too. A refreshed view model for the same recipe therefore replaces
         * the binding without a second trackViewRecipe call.
         */
        private fun updateCurrentRecipe(currentRecipe: MealPlannerCarouselRecipeViewModel) {
            if (binding.currentRecipe != currentRecipe) {
                if (binding.currentRecipe?.identifier != currentRecipe.identifier) {
                    currentRecipe.trackViewRecipe()
                }
                binding.currentRecipe = currentRecipe
            }
        }

    }

    override fun showDialog(dialogViewModel: DialogViewModel) {
    }

    override fun showToastMessage(toastMessage: ToastMessage) {
    }

    /**
     * Leaving the carousel goes through the normal back handling.
     */
    override fun dismiss() {
        onBackPressed()
    }

    override fun navigateToPreferences(route: SCRATCHRoute) {
        // The dialog receives the route as its persistable string and is shown with the
        // FullWidthDialog style.
        val prepTimeFragment = MealPlannerCarouselPreferencesDialogFragment.newInstance(route.getPersistableString())
        prepTimeFragment.setStyle(DialogFragment.STYLE_NORMAL, com.pelranex.R.style.FullWidthDialog)
        prepTimeFragment.show(supportFragmentManager, MealPlannerCarouselPreferencesDialogFragment.fragmentTag)
    }

    override fun navigateToRecipeDetails(route: SCRATCHRoute, item: Any?)  {
        // Does nothing until a recipe is bound; otherwise starts the recipe detail activity with
        // the route's persistable string stripped of every brace character.
        if (binding.currentRecipe != null) {
            startActivity(
                Henson
                    .with(this)
                    .gotoRecipeDetailActivity()
                    .route(route.getPersistableString().replace("{", "").replace("}", ""))
                    .build()
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the carousel's centered item, which onCreate passes to the new adapter.
        outState.putInt(CURRENT_RECIPE_INDEX, binding.carousel.currentItem)
        super.onSaveInstanceState(outState)
    }

    /**
     * Slides and fades the title, info and add button out as the carousel leaves an item and back
     * in as it settles on the next. The windows are staggered over the offset from onScroll:
     * button 0.0 to 0.6, info 0.2 to 0.8, title 0.4 to 1.0.
     */
    inner class MealPlannerScrollListener : DiscreteScrollView.ScrollStateChangeListener<ItemViewHolder> {
        private val titleAnimationStartTime = 0.4F
        private val infoAnimationStartTime = 0.2F
        private val buttonAnimationStartTime = 0.0F
        private val animationDuration = 0.6F
        /**
         * Full downward translation, reached at the end of each view's window.
         */
        private val elementTranslation = resources.getDimension(R.dimen.meal_planner_carousel_element_transition)
        val invisible = 0.0F
        val visible = 1.0F

        /**
         * The offset folds into a triangle, so position 0.25 and position 0.75 both map to 0.5.
         * The views fade out in the first half of a swipe and back in during the second.
         */
        override fun onScroll(position: Float, currentIndex: Int, newIndex: Int, currentHolder: ItemViewHolder?, newCurrent: ItemViewHolder?) {
            // 0 while an item is settled, 1 halfway between two items
            val offscreenAnimationCarouselPosition = if (abs(position) < 0.5)  abs(position) * 2 else 1 - (abs(position) - 0.5F) * 2

            moveViewForCarouselPosition(offscreenAnimationCarouselPosition, titleAnimationStartTime, binding.recipeTitleContainer.root)
            moveViewForCarouselPosition(offscreenAnimationCarouselPosition, infoAnimationStartTime, binding.recipeInfo)
            moveViewForCarouselPosition(offscreenAnimationCarouselPosition, buttonAnimationStartTime, binding.addButton)
        }

        /**
         * Inside the window the view moves linearly. For info, starting at 0.2 and lasting 0.6, an
         * offset of 0.5 gives (0.5 - 0.2) / 0.6 = 0.5: half the translation and alpha 0.5. Past
         * the window the view is fully moved and hidden, and before it the view is at rest and
         * visible. Exactly at a window edge no branch matches, so the view keeps its last values.
         */
        private fun moveViewForCarouselPosition(carouselPosition: Float, animationStartTime: Float, view: View) {
            if (carouselPosition > animationStartTime && carouselPosition < (animationStartTime + animationDuration)) {
                val animationPosition = (carouselPosition - animationStartTime) / animationDuration

                view.translationY = elementTranslation * animationPosition
                view.alpha = visible - animationPosition
            }

            if (carouselPosition > (animationStartTime + animationDuration)) {
                view.translationY = elementTranslation
                view.alpha = invisible
            }

            if (carouselPosition < animationStartTime) {
                view.translationY = invisible
                view.alpha = visible
            }
        }

        /**
         * The detail section disappears as soon as scrolling starts. onScrollEnd restores it and
         * makes the other three views fully opaque, whatever the last onScroll offset left.
         */
        override fun onScrollStart(holder: ItemViewHolder, adapterPosition: Int) {
            binding.detailContainer.alpha = invisible
        }

        override fun onScrollEnd(holder: ItemViewHolder, adapterPosition: Int) {
            binding.recipeTitleContainer.root.alpha = visible
            binding.recipeInfo.alpha = visible
            binding.addButton.alpha = visible
            binding.detailContainer.alpha = visible
        }
    }

    /**
     * Does nothing when no recipe is bound; both the swipe listener and cell clicks end here.
     */
    private fun openCurrentRecipe() {
        binding.currentRecipe?.tapAction?.perform(null)
    }
}
