/*
 * Concrete binding for the meal planner carousel layout. It resolves the layout's views into the
 * base-class fields, watches the screen view model, the current recipe and several of their
 * sub-objects for change notices, and pushes their values into views. Each setter or notice ORs a
 * bit into mDirtyFlags under a lock and asks for a rebind. executeBindings then takes and clears
 * those bits, re-reads only the values whose bits are set, moves listeners onto them, and hands
 * them to views and to three included bindings. Bit 0x1000 means a full rebind; invalidateAll sets
 * it, so the next pass runs every block.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelranex.R;

/**
 * Slot numbers below index the 19-entry array that mapBindings fills. Slot 0 is the root
 * ConstraintLayout, slots 9 to 11 hold the included layouts, and slots 12 to 18 hold views that
 * are known only by id.
 */
public class ActivityMealPlannerCarouselBindingImpl extends ActivityMealPlannerCarouselBinding  {

    /**
     * Tells mapBindings which included layouts sit under which parent slot, so it can build their
     * bindings inside this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Root slot 0 holds two includes. The subtle loading indicator goes to slot 9 and the
        // picker header to slot 10; the constructor casts these to topLoadingIndicator and
        // preferencesContainer.
        sIncludes.setIncludes(0, 
            new String[] {"layout_subtle_loading_indicator", "meal_planner_picker_header"},
            new int[] {9, 10},
            new int[] {R.layout.layout_subtle_loading_indicator,
                R.layout.meal_planner_picker_header});
        // The recipe title header is included inside the LinearLayout at slot 3 and lands in slot
        // 11 as recipeTitleContainer.
        sIncludes.setIncludes(3, 
            new String[] {"view_recipe_detail_header_title"},
            new int[] {11},
            new int[] {R.layout.view_recipe_detail_header_title});
        // Views that carry an id but no binding expression are found by id and stored at slots 12
        // to 18. For example, R.id.carousel goes to slot 12, which the constructor passes on as
        // carousel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carousel, 12);
        sViewsWithIds.put(R.id.bottom_info, 13);
        sViewsWithIds.put(R.id.meal_carousel_quick_info, 14);
        sViewsWithIds.put(R.id.meal_recipe_details_card, 15);
        sViewsWithIds.put(R.id.detail_container, 16);
        sViewsWithIds.put(R.id.detail_image, 17);
        sViewsWithIds.put(R.id.spotlight_container, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * mboundView3 and mboundView6 are bound views that have no public field. Slot 3 is the parent
     * of the title include, and slot 6 shows the details call-to-action label.
     */
    @NonNull
    private final TextView mboundView6;

    /**
     * Fills the slot array from the inflated tree before delegating, because the base constructor
     * takes the views as arguments and Java allows no statements ahead of this().
     */
    public ActivityMealPlannerCarouselBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMealPlannerCarouselBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 12 is the number of observable slots, matching localFieldIds 0 to 11 used by
        // updateRegistration and onFieldChange. A cast fails with ClassCastException if the layout
        // puts a different view type at a slot.
        super(bindingComponent, root, 12
            , (com.pelranex.mealplanner.AddRemoveMealButtonView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[8]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[12]
            , (com.pelranex.mealplanner.recipelist.CarouselCounterView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.pelranex.grid.GridErrorView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (com.pelranex.databinding.MealPlannerPickerHeaderBinding) bindings[10]
            , (com.pelranex.recipe.QuickInfoView) bindings[4]
            , (com.pelranex.databinding.ViewRecipeDetailHeaderTitleBinding) bindings[11]
            , (android.widget.FrameLayout) bindings[18]
            , (com.pelranex.databinding.LayoutSubtleLoadingIndicatorBinding) bindings[9]
            );
        // mapBindings locates bound views through their binding tags; once the slot array is
        // built, those tags are cleared.
        this.addButton.setTag(null);
        this.brandedLoading.setTag(null);
        this.carouselCounter.setTag(null);
        this.closeButton.setTag(null);
        this.errorView.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mealPlannerCarouselContainer.setTag(null);
        // Attaches each included binding to this parent, so it belongs to this binding tree
        // instead of standing alone.
        setContainedBinding(this.preferencesContainer);
        this.recipeInfo.setTag(null);
        setContainedBinding(this.recipeTitleContainer);
        setContainedBinding(this.topLoadingIndicator);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing into them: 0x1000 alone selects every block in
     * executeBindings, because each mask there contains that bit. The included bindings are
     * invalidated too, so the same pass redraws them fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        topLoadingIndicator.invalidateAll();
        preferencesContainer.invalidateAll();
        recipeTitleContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any of its three included bindings has dirty state. The lock
     * guards only the read of this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topLoadingIndicator.hasPendingBindings()) {
            return true;
        }
        if (preferencesContainer.hasPendingBindings()) {
            return true;
        }
        if (recipeTitleContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 1 goes to setCurrentRecipe and 8 goes to setViewModel, the same
     * ids passed to notifyPropertyChanged. Any other id returns false and changes nothing, and a
     * value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setCurrentRecipe((com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel) variable);
        } else if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the recipe in slot 1 so its notices reach onChangeCurrentRecipe, then marks bit
     * 0x2. That bit appears in the masks for the add button, quick infos and title, so only those
     * are refreshed. A null recipe still marks the bit and passes null to those views.
     */
    @Override
    public void setCurrentRecipe(@Nullable final com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel currentRecipe) {
        updateRegistration(1, currentRecipe);
        this.mCurrentRecipe = currentRecipe;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Follows the same steps as setCurrentRecipe, using slot 8 and bit 0x100. Every mask derived
     * from viewModel includes 0x100, so a new model re-reads the counter, close button, loading
     * state, grid error, preferences header and details label.
     */
    @Override
    public void setViewModel(@Nullable final com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselViewModel viewModel) {
        updateRegistration(8, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Hands the same lifecycle owner to the three included bindings as to this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topLoadingIndicator.setLifecycleOwner(lifecycleOwner);
        this.preferencesContainer.setLifecycleOwner(lifecycleOwner);
        this.recipeTitleContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notice from the object registered in a slot to that slot's handler; the slot
     * numbers match the updateRegistration calls. A true result makes the base class request a
     * rebind, and false ignores the notice.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCounter((com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel) object, fieldId);
            case 1 :
                return onChangeCurrentRecipe((com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel) object, fieldId);
            case 2 :
                return onChangePreferencesContainer((com.pelranex.databinding.MealPlannerPickerHeaderBinding) object, fieldId);
            case 3 :
                return onChangeViewModelCloseButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 4 :
                return onChangeCurrentRecipeTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 5 :
                return onChangeTopLoadingIndicator((com.pelranex.databinding.LayoutSubtleLoadingIndicatorBinding) object, fieldId);
            case 6 :
                return onChangeRecipeTitleContainer((com.pelranex.databinding.ViewRecipeDetailHeaderTitleBinding) object, fieldId);
            case 7 :
                return onChangeViewModelGridErrorView((com.pelranex.viewmodel.components.gridError.GridErrorViewModel) object, fieldId);
            case 8 :
                return onChangeViewModel((com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselViewModel) object, fieldId);
            case 9 :
                return onChangeViewModelPreferencesHeader((com.pelranex.viewmodel.mealplanner.carousel.MealPlannerHeaderPickerViewModel) object, fieldId);
            case 10 :
                return onChangeViewModelDetailsCTA((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 11 :
                return onChangeCurrentRecipeQuickInfos((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and every one below react only to field id 0, the id sent when a whole object
     * reports a change, by setting their own bit. A notice about an individual property returns
     * false, so it triggers no rebind here.
     */
    private boolean onChangeViewModelCounter(com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel ViewModelCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentRecipe(com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel CurrentRecipe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferencesContainer(com.pelranex.databinding.MealPlannerPickerHeaderBinding PreferencesContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloseButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelCloseButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentRecipeTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel CurrentRecipeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopLoadingIndicator(com.pelranex.databinding.LayoutSubtleLoadingIndicatorBinding TopLoadingIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipeTitleContainer(com.pelranex.databinding.ViewRecipeDetailHeaderTitleBinding RecipeTitleContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGridErrorView(com.pelranex.viewmodel.components.gridError.GridErrorViewModel ViewModelGridErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreferencesHeader(com.pelranex.viewmodel.mealplanner.carousel.MealPlannerHeaderPickerViewModel ViewModelPreferencesHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailsCTA(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelDetailsCTA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentRecipeQuickInfos(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel CurrentRecipeQuickInfos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each source value at most once per pass and writes only to views whose mask shares a
     * bit with the pending flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel currentRecipe = mCurrentRecipe;
        com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselViewModel viewModel = mViewModel;
        com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel viewModelCounter = null;
        com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel currentRecipeQuickInfos = null;
        java.lang.Boolean viewModelIsLoading = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel currentRecipeTitle = null;
        com.pelranex.viewmodel.components.gridError.GridErrorViewModel viewModelGridErrorView = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelCloseButton = null;
        com.pelranex.viewmodel.mealplanner.carousel.MealPlannerHeaderPickerViewModel viewModelPreferencesHeader = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelDetailsCTA = null;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;

        // Worked case: a whole-object notice from the counter sets 0x1, which matches 0x1789 and
        // 0x1101, so only counter is re-read and handed to carouselCounter. A new view model sets
        // 0x100, which matches all six inner masks.
        if ((dirtyFlags & 0x1789L) != 0) {

                if ((dirtyFlags & 0x1101L) != 0) {
                        // read viewModel.counter
                        viewModelCounter = (viewModel != null) ? viewModel.counter() : null;
                        // Re-registering slot 0 with the value just read moves the listener to the
                        // current counter, so a counter the view model no longer returns stops
                        // marking 0x1.
                        updateRegistration(0, viewModelCounter);
                }
                if ((dirtyFlags & 0x1108L) != 0) {
                        // read viewModel.closeButton
                        viewModelCloseButton = (viewModel != null) ? viewModel.closeButton() : null;
                        updateRegistration(3, viewModelCloseButton);
                }
                // isLoading has no slot of its own. It is re-read only when the view model is
                // replaced, notifies as a whole, or a full rebind runs.
                if ((dirtyFlags & 0x1100L) != 0) {
                        // read viewModel.isLoading


                        if (viewModel != null) {
                            // A null view model leaves viewModelIsLoading null; safeUnbox then
                            // yields false, so brandedLoading becomes GONE instead of the code
                            // throwing.
                            viewModelIsLoading = viewModel.isLoading();
                        }

                        // read safeUnbox(viewModel.isLoading)
                        boolean viewModelIsLoadingJavaLangBooleanFalse = false;
                        // read safeUnbox(viewModel.isLoading)
                        viewModelIsLoadingJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading);
                    if((dirtyFlags & 0x1100L) != 0) {
                        if(viewModelIsLoadingJavaLangBooleanFalse) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read safeUnbox(viewModel.isLoading) ? View.VISIBLE : View.GONE
                        viewModelIsLoadingViewGONEViewVISIBLE = (viewModelIsLoadingJavaLangBooleanFalse) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x1180L) != 0) {
                        // read viewModel.gridErrorView
                        viewModelGridErrorView = (viewModel != null) ? viewModel.getGridErrorView() : null;
                        updateRegistration(7, viewModelGridErrorView);
                }
                if ((dirtyFlags & 0x1300L) != 0) {
                        // read viewModel.preferencesHeader
                        viewModelPreferencesHeader = (viewModel != null) ? viewModel.preferencesHeader() : null;
                        updateRegistration(9, viewModelPreferencesHeader);
                }
                if ((dirtyFlags & 0x1500L) != 0) {
                        // read viewModel.detailsCTA
                        viewModelDetailsCTA = (viewModel != null) ? viewModel.detailsCTA() : null;
                        updateRegistration(10, viewModelDetailsCTA);
                }
        }
        // Quick infos and title hang off currentRecipe, so they are re-read when the recipe is
        // replaced (0x2) or when they notify themselves. A null recipe leaves both null.
        if ((dirtyFlags & 0x1802L) != 0) {

                if (currentRecipe != null) {
                        // read currentRecipe.quickInfos
                        currentRecipeQuickInfos = currentRecipe.getQuickInfos();
                }
                // Runs outside the null check, so a null value still replaces the slot 11
                // registration and drops the listener on the previous recipe's quick infos.
                updateRegistration(11, currentRecipeQuickInfos);
        }
        if ((dirtyFlags & 0x1012L) != 0) {

                if (currentRecipe != null) {
                        // read currentRecipe.title
                        currentRecipeTitle = currentRecipe.getTitle();
                }
                updateRegistration(4, currentRecipeTitle);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            // addButton takes the whole recipe model, so it refreshes on a new recipe or a full
            // rebind but not on notices from the title or quick infos.
            this.addButton.setViewModel(currentRecipe);
        }
        // The corner radii in dp depend on no variable, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x1000L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.brandedLoading, 30.0f);
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.closeButton, 23.0f);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            this.brandedLoading.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
            // The loading indicator gets the raw Boolean, which may be null, while brandedLoading
            // uses the unboxed value.
            this.topLoadingIndicator.setIsLoading(viewModelIsLoading);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.carouselCounter.setViewModel(viewModelCounter);
        }
        if ((dirtyFlags & 0x1108L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindButtonViewModel(this.closeButton, viewModelCloseButton);
        }
        if ((dirtyFlags & 0x1180L) != 0) {
            this.errorView.setViewModel(viewModelGridErrorView);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.mboundView6, viewModelDetailsCTA);
        }
        if ((dirtyFlags & 0x1300L) != 0) {
            this.preferencesContainer.setViewModel(viewModelPreferencesHeader);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.recipeInfo.setViewModel(currentRecipeQuickInfos);
        }
        if ((dirtyFlags & 0x1012L) != 0) {
            this.recipeTitleContainer.setViewModel(currentRecipeTitle);
        }
        // The included bindings run last, so they bind the view models set on them earlier in this
        // same pass.
        executeBindingsOn(topLoadingIndicator);
        executeBindingsOn(preferencesContainer);
        executeBindingsOn(recipeTitleContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.counter
        flag 1 (0x2L): currentRecipe
        flag 2 (0x4L): preferencesContainer
        flag 3 (0x8L): viewModel.closeButton
        flag 4 (0x10L): currentRecipeTitle
        flag 5 (0x20L): topLoadingIndicator
        flag 6 (0x40L): recipeTitleContainer
        flag 7 (0x80L): viewModel.gridErrorView
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): viewModel.preferencesHeader
        flag 10 (0x400L): viewModel.detailsCTA
        flag 11 (0x800L): currentRecipeQuickInfos
        flag 12 (0x1000L): null
        flag 13 (0x2000L): safeUnbox(viewModel.isLoading) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): safeUnbox(viewModel.isLoading) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
