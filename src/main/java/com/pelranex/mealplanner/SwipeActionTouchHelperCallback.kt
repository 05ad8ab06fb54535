/*
 * Drives swipe actions on meal planner recipe rows. A right swipe shows a cooked panel and a left
 * swipe shows a delete panel, both in a shared background view taken from the fragment binding.
 * onChildDraw sizes and positions that background under the moving row and switches its color and
 * panels when the direction changes. onSwiped passes the result to SwipeCallback and resets the
 * look half a second later. The flags swipingRight, swipeBgNeedsResize and animating carry state
 * between draw calls, and clearView hides the background when a gesture ends.
 */
package com.pelranex.mealplanner

import android.graphics.Canvas
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.coffeeshop.util.view.ViewHelper
import com.pelranex.R
import com.pelranex.databinding.FragmentMealPlannerRecipeListBinding
import com.pelranex.resources.PelranexImageResource
import com.pelranex.shared.adapter.viewholders.MealPlannerRecipeListCellViewHolder
import com.pelranex.viewmodel.mealplanner.recipelist.cells.MyMealsForPeriodRecipeCellViewModelImpl

class SwipeActionTouchHelperCallback(private val swipeCallback: SwipeCallback,
                                     binding: FragmentMealPlannerRecipeListBinding) : ItemTouchHelper.Callback() {

    /**
     * Records which look the background has, so colors and panels switch only when the direction
     * flips, not on every frame.
     */
    private var swipingRight: Boolean = false
    /**
     * Set back to true at gesture end or at zero offset, so the background height is measured once
     * per swipe.
     */
    private var swipeBgNeedsResize = true
    /**
     * True while the full-width fade-out runs; during it, draw calls leave the background's alpha
     * and visibility alone.
     */
    private var animating: Boolean = false
    /**
     * Swiping stays off until the owner sets this to true, because ItemTouchHelper checks
     * isItemViewSwipeEnabled.
     */
    var canSwipe: Boolean = false
    private val backgroundSwipeActions: View = binding.backgroundSwipeActions
    private val clCooked: View = binding.clSwipeCooked
    private val ivCooked: View = binding.ivCooked
    private val clDelete: View = binding.clSwipeDelete

    init {
        setInitialState()
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return canSwipe
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        swipeBgNeedsResize = true
        backgroundSwipeActions.visibility = View.INVISIBLE
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // START is handled the same as LEFT.
        if (ItemTouchHelper.LEFT == direction || ItemTouchHelper.START == direction) {
            swipeCallback.swipeLeftCallback(position, viewHolder)
        } else if (ItemTouchHelper.RIGHT == direction) {
            swipeCallback.swipeRightCallback(position, viewHolder)
        }
        // The reset waits 500 ms, the same length as the fade-out in onChildDraw.
        viewHolder.itemView.postDelayed({ setInitialState() }, 500)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Only recipe list cells can be swiped, in either direction; every other holder gets no
        // movement flags.
        return when (viewHolder) {
            is MealPlannerRecipeListCellViewHolder -> makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
            else -> 0
        }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float,
                             dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        //depending on the swipe distance to the left or to the right
        //show/hide the icons and change the color of the background
        if (swipeBgNeedsResize) {
            // The background height is the row height less an 8dp top margin, converted to pixels
            // for the screen density.
            val recyclerViewItemTopMargin = DimenUtils.getDensityPixels(recyclerView.context, 8)
            ViewHelper.setViewHeight(backgroundSwipeActions, viewHolder.itemView.height - recyclerViewItemTopMargin)
            swipeBgNeedsResize = false
        }

        if (dX > 0) {
            // On the first frame of a right swipe, or when coming back from the left, the
            // background takes the done color and shows the cooked panel with an icon matching the
            // meal's cooked state.
            if (!swipingRight) {
                swipingRight = true
                setCookedIcon(viewHolder)
                backgroundSwipeActions.setBackgroundColor(ContextCompat.getColor(backgroundSwipeActions.context, R.color.colorDone))
                 clCooked.visibility = View.VISIBLE
                 clDelete.visibility = View.INVISIBLE
            }
            if (!animating) {
                backgroundSwipeActions.alpha = 1f
                backgroundSwipeActions.visibility = View.VISIBLE
            }
        } else if (dX < 0) {
            // This branch acts only after a right swipe, because the initial state already shows
            // the delete look with the redSave color.
            if (swipingRight) {
                swipingRight = false
                backgroundSwipeActions.setBackgroundColor(ContextCompat.getColor(backgroundSwipeActions.context, R.color.redSave))
                clCooked.visibility = View.INVISIBLE
                 clDelete.visibility = View.VISIBLE
            }
            if (!animating) {
                backgroundSwipeActions.alpha = 1f
                backgroundSwipeActions.visibility = View.VISIBLE
            }
        }
        // At zero offset the row is back in place, so the background is hidden unless it is fading
        // and will be measured again on the next swipe.
        if (dX == 0f) {
            if (!animating) {
                backgroundSwipeActions.visibility = View.INVISIBLE
            }
            swipeBgNeedsResize = true
        }

        //fade out the background when the view is swiped full length to the right
        if (dX == DimenUtils.getRealScreenWidth(backgroundSwipeActions.context).toFloat() && !animating) {
            //don't respond to actions and animate away
            backgroundSwipeActions.animate()
                    .alpha(0f)
                    .withEndAction {
                        // Clearing the flag lets later draw calls control alpha and visibility
                        // again.
                        animating = false
                        //after the animation, let the background be resized again
                        swipeBgNeedsResize = true
                    }
                    .setDuration(500)
            // Set right after scheduling the fade so later frames at full width do not start it
            // again.
            animating = true
        }
        //place the background at the item top plus 4dp and the top margin of the background container.
        backgroundSwipeActions.y = viewHolder.itemView.top.toFloat() +
                DimenUtils.getDensityPixels(backgroundSwipeActions.context, 4).toFloat() +
                backgroundSwipeActions.context.resources.getDimension(R.dimen.meal_planner_background_swipe_action_top_margin)
        // The superclass call moves the row itself by dX and dY; the code above only updates the
        // background behind it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    private fun setCookedIcon(viewHolder: RecyclerView.ViewHolder) {
        // The icon is set only for an image view inside a recipe list cell whose view model is
        // MyMealsForPeriodRecipeCellViewModelImpl; any other case keeps the current icon.
        if (ivCooked is AppCompatImageView && viewHolder is MealPlannerRecipeListCellViewHolder) {
            if (viewHolder.binding.viewModel is MyMealsForPeriodRecipeCellViewModelImpl) {
                val viewModel = viewHolder.binding.viewModel

                val mealCookedIcon =
                        if (viewModel?.toggleIsCookedButton?.imageResource == PelranexImageResource.MEAL_PLANNER_COOKED_CHECKED) {
                            R.drawable.ic_cooked_circle
                        } else {
                            R.drawable.ic_uncooked_circle
                        }
                val drawable = ContextCompat.getDrawable(ivCooked.context, mealCookedIcon)
                ivCooked.setImageDrawable(drawable)
            }
        }
    }

    /**
     * Returns to the delete look with swipingRight false, so a first left swipe needs no change
     * and a first right swipe triggers the switch; init also calls this.
     */
    private fun setInitialState() {
        swipingRight = false
        animating = false
        backgroundSwipeActions.setBackgroundColor(ContextCompat.getColor(backgroundSwipeActions.context, R.color.redSave))
        clCooked.visibility = View.INVISIBLE
        clDelete.visibility = View.VISIBLE
    }
}
