/*
 * Binds a tablet "recipe of the week" card to a RecipeOfTheWeekViewModel and a QuickInfoTheme. The
 * card is a CardView holding an image, a title, a see-recipe button and an included quick-info
 * layout. Setters and observer callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits, rereads only the view-model children whose bits are
 * set, moves each observer registration to the new child, and pushes the values into the views
 * through binding adapters. The included quick-info binding is treated as a child: invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to it, so both bindings
 * update together.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class ItemRecipeOfTheWeekContentTabletBindingImpl extends ItemRecipeOfTheWeekContentTabletBinding  {

    /**
     * The one included layout: the view at bindings index 2 (a ConstraintLayout) hosts
     * view_recipe_quick_info, whose binding is stored at index 5 of the seven-entry bindings
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag; the separator image is placed at index 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"view_recipe_quick_info"},
            new int[] {5},
            new int[] {R.layout.view_recipe_quick_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 6);
    }
    /**
     * The root CardView at bindings index 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills a 7-slot array, which the private
     * constructor then unpacks by index.
     */
    public ItemRecipeOfTheWeekContentTabletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRecipeOfTheWeekContentTabletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observer slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[4]
            , (com.pelranex.components.AspectRatioImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.pelranex.databinding.ViewRecipeQuickInfoBinding) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag frees the view's tag once mapBindings has used it to place the view in
        // the array.
        this.btnRecipeOfTheWeekSeeRecipe.setTag(null);
        this.ivRecipeOfTheWeekImage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.recipeOfTheWeekOverlay.setTag(null);
        // Registers the included quick-info binding as a child, so it rebinds together with this
        // binding.
        setContainedBinding(this.recipeOfTheWeekQuickInfo);
        this.tvRecipeOfTheWeekTitle.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full bind, and it comes last so that every field above is already assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns the catch-all bit 0x80 rather than OR-ing it in. Every mask tested in
     * executeBindings contains 0x80, so the next pass rereads and rebinds everything. The child is
     * invalidated as well so its views refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        recipeOfTheWeekQuickInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or the included child still has work; the lock guards only the
     * read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recipeOfTheWeekQuickInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter by variable id: 4 routes to the theme and 8 to the view model. Any other id
     * returns false and changes nothing, and a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setQuickInfoTheme((com.pelranex.recipe.QuickInfoTheme) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The theme is stored but not observed (there is no updateRegistration), so changes inside it
     * go unseen; only calling this setter again marks bit 0x40.
     */
    @Override
    public void setQuickInfoTheme(@Nullable com.pelranex.recipe.QuickInfoTheme QuickInfoTheme) {
        this.mQuickInfoTheme = QuickInfoTheme;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Observer slot 4 now follows the new view model, and null drops the old listener; its
     * notifications set 0x10 through onChangeViewModel. Example: setting it marks 0x10, which is
     * in masks 0x91, 0x92, 0x94 and 0xb0. The next pass therefore rereads quickInfos, title, image
     * and seeRecipeButton, but does not reapply the theme (mask 0xc0).
     */
    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel ViewModel) {
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the included binding observes LiveData with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recipeOfTheWeekQuickInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observer slot localFieldId to the handler for that object. The return
     * value tells the caller whether a rebind is needed, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuickInfos((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelImage((com.pelranex.viewmodel.components.imageURI.ImageURIViewModel) object, fieldId);
            case 3 :
                return onChangeRecipeOfTheWeekQuickInfo((com.pelranex.databinding.ViewRecipeQuickInfoBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelSeeRecipeButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, this reacts only to field id 0: it marks one dirty bit and returns
     * true. Notifications with any other field id return false and trigger no rebind.
     */
    private boolean onChangeViewModelQuickInfos(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel ViewModelQuickInfos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipeOfTheWeekQuickInfo(com.pelranex.databinding.ViewRecipeQuickInfoBinding RecipeOfTheWeekQuickInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeeRecipeButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelSeeRecipeButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so a change that arrives while binding sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.recipe.QuickInfoTheme quickInfoTheme = mQuickInfoTheme;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;
        com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelSeeRecipeButton = null;
        com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel viewModelQuickInfos = null;
        com.pelranex.viewmodel.components.imageURI.ImageURIViewModel viewModelImage = null;

        // 0xb7 is the union of the bits that force a reread of view-model children (flags 0, 1, 2,
        // 4, 5 and 7). A theme-only change (0x40) skips this whole block.
        if ((dirtyFlags & 0xb7L) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {

                // With a null view model each child stays null; updateRegistration then drops the
                // old listener and the adapter receives null.
                if (viewModel != null) {
                    // read viewModel.quickInfos
                    viewModelQuickInfos = viewModel.getQuickInfos();
                }
                // Moves observer slot 0 to the current quickInfos object, so its later changes set
                // 0x1.
                updateRegistration(0, viewModelQuickInfos);
            }

            if ((dirtyFlags & 0x92L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(1, viewModelTitle);
            }

            if ((dirtyFlags & 0x94L) != 0) {

                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
                updateRegistration(2, viewModelImage);
            }

            // 0xb0 covers viewModel, seeRecipeButton and the catch-all bit. Example: a button
            // notification sets only 0x20, so only this read and the button adapter below run.
            if ((dirtyFlags & 0xb0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seeRecipeButton
                    viewModelSeeRecipeButton = viewModel.getSeeRecipeButton();
                }
                updateRegistration(5, viewModelSeeRecipeButton);
            }
        }
        // Adapters run after all reads, each gated by the same mask as its read, so a view is
        // touched only when its source may have changed.
        if ((dirtyFlags & 0xb0L) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.btnRecipeOfTheWeekSeeRecipe, viewModelSeeRecipeButton);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            com.pelranex.binding.ImageURLBindingAdapterObject.bindImageViewModel(this.ivRecipeOfTheWeekImage, viewModelImage);
        }
        // 0xc0 fires on a theme change (0x40) or a full invalidation (0x80).
        if ((dirtyFlags & 0xc0L) != 0) {

            this.recipeOfTheWeekQuickInfo.setTheme(quickInfoTheme);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.recipeOfTheWeekQuickInfo.setViewModel(viewModelQuickInfos);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvRecipeOfTheWeekTitle, viewModelTitle);
        }
        // Flushes the child's pending bindings now, after its theme and view model were set above,
        // so the included layout is current within the same pass.
        executeBindingsOn(recipeOfTheWeekQuickInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.quickInfos
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.image
        flag 3 (0x8L): recipeOfTheWeekQuickInfo
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.seeRecipeButton
        flag 6 (0x40L): quickInfoTheme
        flag 7 (0x80L): null
    flag mapping end*/
}
