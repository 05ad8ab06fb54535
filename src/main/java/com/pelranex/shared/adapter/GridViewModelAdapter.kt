/*
 * Flattens a GridViewModel's sections into one list of cells and shows them in a RecyclerView,
 * with each cell type drawn by its own data-binding layout and view holder. Assigning grid cancels
 * the previous subscription and subscribes to the new grid's sections on the UI dispatch queue.
 * Each emission becomes a submitList call, which ListAdapter diffs with
 * ComparableViewModelDiffUtil. getItemViewType maps a cell's class to a view type constant, and
 * onCreateViewHolder and onBindViewHolder dispatch on that constant and on the holder class.
 * configureWithAdapter sizes a GridLayoutManager from the available width and uses the same
 * constants to choose how many spans each cell takes.
 */
package com.pelranex.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.pelranex.R
import com.pelranex.databinding.EmptyGridCellBinding
import com.pelranex.databinding.ItemErrorCellBinding
import com.pelranex.databinding.ItemGridSectionBinding
import com.pelranex.databinding.ItemMealPlannerRecipeCellBinding
import com.pelranex.databinding.ItemMealPlannerRecipeDisclaimerCellBinding
import com.pelranex.databinding.ItemMealRecipeImageBinding
import com.pelranex.databinding.ItemProductCellBinding
import com.pelranex.databinding.ItemProductDetailCellBinding
import com.pelranex.databinding.ItemRecipeOfTheWeekBinding
import com.pelranex.databinding.ItemRecipeRegularBinding
import com.pelranex.shared.adapter.viewholders.DetailProductViewHolder
import com.pelranex.shared.adapter.viewholders.EmptyGridCellViewHolder
import com.pelranex.shared.adapter.viewholders.ErrorCellViewHolder
import com.pelranex.shared.adapter.viewholders.GridSectionViewHolder
import com.pelranex.shared.adapter.viewholders.ItemViewHolder
import com.pelranex.shared.adapter.viewholders.MealPlannerCarouselRecipeCellViewHolder
import com.pelranex.shared.adapter.viewholders.MealPlannerRecipeListCellViewHolder
import com.pelranex.shared.adapter.viewholders.MealPlannerRecipeListDisclaimerCellViewHolder
import com.pelranex.shared.adapter.viewholders.ProductViewHolder
import com.pelranex.shared.adapter.viewholders.RecipeOfTheWeekViewHolder
import com.pelranex.shared.adapter.viewholders.RecipeRegularViewHolder
import com.pelranex.util.WatchableImageView
import com.pelranex.viewmodel.ComparableViewModel
import com.pelranex.viewmodel.components.grid.ErrorCellViewModel
import com.pelranex.viewmodel.components.grid.GridSectionViewModel
import com.pelranex.viewmodel.components.grid.GridViewModel
import com.pelranex.viewmodel.components.grid.GridViewModelMeta
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel
import com.pelranex.viewmodel.mealplanner.recipelist.cells.MealPlannerRecipeDisclaimerCellViewModel
import com.pelranex.viewmodel.mealplanner.recipelist.cells.MyMealsForPeriodRecipeCellViewModel
import com.pelranex.viewmodel.product.cells.DetailProductCellViewModel
import com.pelranex.viewmodel.product.cells.ProductCellViewModel
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel
import com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModel
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.pelranex.shared.GridSpacingItemDecoration
import kotlin.math.floor

/**
 * listenerAnimation is passed only to detail product holders. When shouldHandleSectionDividers is
 * set, an empty divider cell is placed between sections. onContentChanged runs after every
 * submitList.
 */
open class GridViewModelAdapter(
        private val listenerAnimation: WatchableImageView.OnImageLoadedListener? = null,
        private val shouldHandleSectionDividers: Boolean = false,
        private val onContentChanged: () -> Unit = {}
) : ListAdapter<ComparableViewModel, RecyclerView.ViewHolder>(ComparableViewModelDiffUtil()) {

    open var grid: GridViewModel? = null
        set(value) {
            // The new grid is stored before the old subscription is dropped. Setting null cancels
            // the subscription and submits nothing, so the cells already shown stay on screen.
            field = value
            // Replaces subscriptionManager, so the subscribe below registers on the fresh manager
            // and the previous grid's stream no longer reaches this adapter.
            cancel()
            // Emissions are observed on the UI dispatch queue, so submitList and onContentChanged
            // run there. A null sections value is ignored and leaves the current list in place.
            value?.observeOne(GridViewModelMeta.sections)?.observeOn(UiThreadDispatchQueue.newInstance())?.subscribe(subscriptionManager) {
                if (it != null) {
                    submitCellsFromSections(it)
                }
            }
        }
    // Holds the sections subscription for the current grid. cancel swaps in a new instance each
    // time, so callers should not keep a reference to an older one.
    var subscriptionManager = SCRATCHSubscriptionManager()
        protected set
    var layoutManager: RecyclerView.LayoutManager? = null

    // Builds a new flat list on every emission. The diff util then decides which rows actually
    // change.
    private fun submitCellsFromSections(sections: List<GridSectionViewModel>) {
        val cells: ArrayList<ComparableViewModel> = ArrayList()
        if (shouldHandleSectionDividers) {
            sections.forEach { section ->
                cells.addAll(section.cells)
                // A divider goes between sections but not after the last one. For example,
                // sections [a, b], [c] and [d] give a, b, E, c, E, d. An empty section still gets
                // a divider after it unless it is last.
                if (section != sections.last()) {
                    // Every divider has the same identifier, so the diff treats any two dividers
                    // as the same item.
                    cells.add(EmptyCellViewModel())
                }
            }
        } else {
            // With dividers off, the cells of all sections are simply concatenated in section
            // order.
            sections.forEach { section -> cells.addAll(section.cells) }
        }

        submitList(cells)
    }

    override fun submitList(list: List<ComparableViewModel>?) {
        // ListAdapter computes the diff off the main thread and applies it later. The callback
        // below can therefore run before the new rows are laid out.
        super.submitList(list)
        onContentChanged()
    }

    // viewType comes from getItemViewType. Any value without a branch here throws, so a new
    // constant needs both a mapping and a creator.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_RECIPE_OF_THE_WEEK -> createRecipeOfTheWeekViewHolder(parent)
            VIEW_TYPE_GRID_SECTION -> createGridSectionViewHolder(parent)
            VIEW_TYPE_RECIPE_REGULAR -> createRecipeRegularViewHolder(parent)
            VIEW_TYPE_PRODUCT -> createProductViewHolder(parent)
            VIEW_TYPE_DETAIL_PRODUCT -> createDetailProductViewHolder(parent)
            VIEW_TYPE_ERROR_VIEW -> createErrorCellViewHolder(parent)
            VIEW_TYPE_MEAL_PLANNER_RECIPE_LIST_CELL -> createMealPlannerRecipeListCellViewHolder(parent)
            VIEW_TYPE_MEAL_PLANNER_RECIPE_LIST_DISCLAIMER_CELL -> createMealPlannerRecipeListDisclaimerCellViewHolder(parent)
            VIEW_TYPE_MEAL_PLANNER_CAROUSEL_RECIPE_CELL -> createMealPlannerCarouselRecipeCellViewHolder(parent)
            VIEW_TYPE_EMPTY_CELL -> createEmptyViewHolder(parent)
            else -> throw IllegalStateException("Unsupported view Holder type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Kotlin's when takes the first matching is-check, so if one cell class extends another,
        // the subclass must be listed above its parent. Any cell class not listed throws when the
        // adapter asks for its type.
        return when (getItem(position)) {
            is RecipeOfTheWeekViewModel -> VIEW_TYPE_RECIPE_OF_THE_WEEK
            is GridSectionCellViewModel -> VIEW_TYPE_GRID_SECTION
            is MealPlannerCarouselRecipeViewModel -> VIEW_TYPE_MEAL_PLANNER_CAROUSEL_RECIPE_CELL
            is MyMealsForPeriodRecipeCellViewModel -> VIEW_TYPE_MEAL_PLANNER_RECIPE_LIST_CELL
            is RecipeRegularViewModel -> VIEW_TYPE_RECIPE_REGULAR
            is DetailProductCellViewModel -> VIEW_TYPE_DETAIL_PRODUCT
            is ProductCellViewModel -> VIEW_TYPE_PRODUCT
            is ErrorCellViewModel -> VIEW_TYPE_ERROR_VIEW
            is MealPlannerRecipeDisclaimerCellViewModel -> VIEW_TYPE_MEAL_PLANNER_RECIPE_LIST_DISCLAIMER_CELL
            is EmptyCellViewModel -> VIEW_TYPE_EMPTY_CELL
            else -> throw IllegalStateException("Unsupported view type for: ${this.getItem(position).javaClass}")
        }
    }

    // Cancels every subscription held by the current manager and starts an empty one. The grid
    // setter depends on this running before it subscribes.
    fun cancel() {
        subscriptionManager.cancel()
        subscriptionManager = SCRATCHSubscriptionManager()
    }

    // Each holder class was created for exactly one view type, so each cast matches as long as
    // this when and getItemViewType agree. A mismatch throws ClassCastException. Empty divider
    // holders have no branch and are left unbound.
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            viewHolder is RecipeOfTheWeekViewHolder -> viewHolder.bind(item as RecipeOfTheWeekViewModel)
            viewHolder is GridSectionViewHolder -> viewHolder.bind(item as GridSectionCellViewModel)
            viewHolder is MealPlannerRecipeListCellViewHolder -> viewHolder.bind(item as MyMealsForPeriodRecipeCellViewModel)
            viewHolder is RecipeRegularViewHolder -> viewHolder.bind(item as RecipeRegularViewModel)
            viewHolder is ProductViewHolder -> viewHolder.bind(item as ProductCellViewModel)
            viewHolder is DetailProductViewHolder -> viewHolder.bind(item as DetailProductCellViewModel)
            viewHolder is ErrorCellViewHolder -> viewHolder.bind(item as ErrorCellViewModel)
            viewHolder is MealPlannerRecipeListDisclaimerCellViewHolder -> viewHolder.bind(item as MealPlannerRecipeDisclaimerCellViewModel)
            viewHolder is MealPlannerCarouselRecipeCellViewHolder -> viewHolder.bind(item as MealPlannerCarouselRecipeViewModel)
        }
    }

    // Only product and detail product holders receive the recycle callback. The other holders get
    // no notice when they are reused.
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is ProductViewHolder) {
            viewHolder.onViewRecycled()
        } else if (viewHolder is DetailProductViewHolder) {
            viewHolder.onViewRecycled()
        }
    }

    /**
     * ViewHolder Constructors
     */
    private fun createRecipeOfTheWeekViewHolder(parent: ViewGroup): RecipeOfTheWeekViewHolder {
        // Each creator inflates its layout through inflateWithDataBinding and wraps the binding in
        // the matching holder. The layout's generated binding class must match the type argument.
        val viewBinding = inflateWithDataBinding<ItemRecipeOfTheWeekBinding>(parent, R.layout.item_recipe_of_the_week)
        return RecipeOfTheWeekViewHolder(viewBinding)
    }

    private fun createGridSectionViewHolder(parent: ViewGroup): GridSectionViewHolder {
        val viewBinding = inflateWithDataBinding<ItemGridSectionBinding>(parent, R.layout.item_grid_section)
        return GridSectionViewHolder(viewBinding)
    }

    private fun createRecipeRegularViewHolder(parent: ViewGroup): RecipeRegularViewHolder {
        val viewBinding = inflateWithDataBinding<ItemRecipeRegularBinding>(parent, R.layout.item_recipe_regular)
        return RecipeRegularViewHolder(viewBinding)
    }

    private fun createProductViewHolder(parent: ViewGroup): ProductViewHolder {
        val viewBinding = inflateWithDataBinding<ItemProductCellBinding>(parent, R.layout.item_product_cell)
        return ProductViewHolder(viewBinding)
    }

    private fun createDetailProductViewHolder(parent: ViewGroup): DetailProductViewHolder {
        val viewBinding = inflateWithDataBinding<ItemProductDetailCellBinding>(parent, R.layout.item_product_detail_cell)
        // The image-loaded listener may be null. No other holder receives it.
        return DetailProductViewHolder(viewBinding, listenerAnimation)
    }

    // Declared as ItemViewHolder rather than the concrete class, which is all onCreateViewHolder
    // needs.
    private fun createErrorCellViewHolder(parent: ViewGroup): ItemViewHolder {
        val viewBinding = inflateWithDataBinding<ItemErrorCellBinding>(parent, R.layout.item_error_cell)
        return ErrorCellViewHolder(viewBinding)
    }

    private fun createMealPlannerRecipeListCellViewHolder(parent: ViewGroup): ItemViewHolder {
        val viewBinding = inflateWithDataBinding<ItemMealPlannerRecipeCellBinding>(parent, R.layout.item_meal_planner_recipe_cell)
        return MealPlannerRecipeListCellViewHolder(viewBinding)
    }

    private fun createMealPlannerRecipeListDisclaimerCellViewHolder(parent: ViewGroup): ItemViewHolder {
        val viewBinding = inflateWithDataBinding<ItemMealPlannerRecipeDisclaimerCellBinding>(parent, R.layout.item_meal_planner_recipe_disclaimer_cell)
        return MealPlannerRecipeListDisclaimerCellViewHolder(viewBinding)
    }

    private fun createMealPlannerCarouselRecipeCellViewHolder(parent: ViewGroup): ItemViewHolder {
        val viewBinding = inflateWithDataBinding<ItemMealRecipeImageBinding>(parent, R.layout.item_meal_recipe_image)
        return MealPlannerCarouselRecipeCellViewHolder(viewBinding)
    }

    private fun createEmptyViewHolder(parent: ViewGroup): EmptyGridCellViewHolder {
        val viewBinding = inflateWithDataBinding<EmptyGridCellBinding>(parent, R.layout.empty_grid_cell)
        return EmptyGridCellViewHolder(viewBinding)
    }

    /**
     * Inflates the layout with the data binding infrastructure
     *
     * @param parent The parent the layout is inflated for
     * @param layoutRes The layout id for the cell
     * @return The ViewDataBinding respecting the layoutRes passed
     */
    internal fun <T : ViewDataBinding> inflateWithDataBinding(parent: ViewGroup, layoutRes: Int): T =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutRes, parent, false)
}

/**
 * These values are returned by getItemViewType and matched by both onCreateViewHolder and the span
 * lookup below. They must stay distinct, or two cell kinds would share a holder and a span size.
 */
const val VIEW_TYPE_RECIPE_OF_THE_WEEK = 0
const val VIEW_TYPE_GRID_SECTION = 1
const val VIEW_TYPE_RECIPE_REGULAR = 2
const val VIEW_TYPE_PRODUCT = 4
const val VIEW_TYPE_DETAIL_PRODUCT = 6
const val VIEW_TYPE_ERROR_VIEW = 13
const val VIEW_TYPE_MEAL_PLANNER_RECIPE_LIST_CELL = 23
const val VIEW_TYPE_MEAL_PLANNER_RECIPE_LIST_DISCLAIMER_CELL = 24
const val VIEW_TYPE_MEAL_PLANNER_CAROUSEL_RECIPE_CELL = 25
const val VIEW_TYPE_EMPTY_CELL = 35

/**
 * Turns the pixel width into column counts, one for recipe-sized cells and one for product-sized
 * cells. For example, width 1080, spacing 16, recipe minimum 300 and product minimum 150 leave
 * 1064 available. That gives floor(1064 / 316) = 3 recipe columns and floor(1064 / 166) = 6
 * product columns.
 */
fun RecyclerView.configureWithAdapter(context: Context, width: Int, gridListAdapter: GridViewModelAdapter, onConfigured: (() -> Unit)? = null) {
    adapter = gridListAdapter
    val spacing = resources.getDimension(R.dimen.grid_spacing)
    val availableWidth = width - spacing

    // Math.max keeps at least one column when the width is smaller than one cell plus spacing,
    // including zero or negative widths.
    val orientationColumnNumber = Math.max(1, floor(availableWidth / (resources.getDimension(R.dimen.recipe_cell_min_width) + spacing)).toInt())
    val productCellColumnNumber = Math.max(1, floor(availableWidth / (resources.getDimension(R.dimen.product_cell_min_width) + spacing)).toInt())
    // Multiplying the two column counts lets both divide the span total exactly. In the example
    // above, 3 * 6 = 18 spans, so recipe cells take 18 / 3 = 6 spans and product cells take 18 / 6
    // = 3 spans.
    val totalSpanCount = orientationColumnNumber * productCellColumnNumber
    val recipeAndFlyerCellRealSpanCount = totalSpanCount / orientationColumnNumber
    val productCellRealSpanCount = totalSpanCount / productCellColumnNumber
    // Repeated configuration, for instance after a width change, drops the previous spacing
    // decoration so spacing does not stack. This happens only when exactly one decoration is
    // present.
    if (itemDecorationCount == 1) removeItemDecorationAt(0)

    val simpleItemAnimator = itemAnimator as? SimpleItemAnimator
    simpleItemAnimator?.run {
        // Turning off change animations stops rows updated by a diff from cross-fading when they
        // are rebound.
        supportsChangeAnimations = false
    }

    // The decoration receives the same two column counts, so its spacing lines up with the spans
    // computed above.
    addItemDecoration(GridSpacingItemDecoration(orientationColumnNumber, productCellColumnNumber, spacing.toInt()))
    val layoutManager = GridLayoutManager(context, totalSpanCount)
    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // The span size follows the adapter's view type at each position. Error, meal planner,
        // divider and any other types fall into the else branch and fill a whole row, so a divider
        // always starts a new row.
        override fun getSpanSize(position: Int): Int = when (gridListAdapter.getItemViewType(position)) {
            VIEW_TYPE_RECIPE_OF_THE_WEEK, VIEW_TYPE_GRID_SECTION, VIEW_TYPE_DETAIL_PRODUCT -> totalSpanCount
            VIEW_TYPE_RECIPE_REGULAR -> recipeAndFlyerCellRealSpanCount
            VIEW_TYPE_PRODUCT -> productCellRealSpanCount
            else -> totalSpanCount
        }
    }
    layoutManager.isItemPrefetchEnabled = true
    // This sets the RecyclerView's own layoutManager property, not the adapter field of the same
    // name.
    this.layoutManager = layoutManager
    // Runs only after the adapter, decoration and layout manager are all in place.
    onConfigured?.invoke()
}
