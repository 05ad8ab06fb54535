/*
 * Binds a recipe detail screen layout to a RecipeDetailsViewModel and to six included sub-layout
 * bindings, and keeps the views in step with observable child view models. Setting the view model,
 * or a change reported by any registered observable, ORs one bit into mDirtyFlags and asks for a
 * rebind. executeBindings then takes a snapshot of the flags and clears them. It re-reads only the
 * view model getters whose masks match the snapshot, re-registers the observables it reads, and
 * pushes the values into views and included bindings. Last, it runs each included binding's own
 * pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each reach the same six
 * included bindings, so the whole tree acts as one unit.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ObservableNestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid;
import com.dralanor.scratch.viewmodel.android.BindingAdapters;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.R;
import com.pelranex.binding.ButtonBindingAdapters;
import com.pelranex.binding.HtmlLabelBindingAdapterObject;
import com.pelranex.components.NutritionArray;
import com.pelranex.mealplanner.AddRemoveMealButtonView;
import com.pelranex.mealplanner.recipelist.CarouselCounterView;
import com.pelranex.model.mealplanner.recipe.MealPlannerActionButtonType;
import com.pelranex.recipe.QuickInfoTheme;
import com.pelranex.recipe.RecipeImageView;
import com.pelranex.shared.views.LocalWebView;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.mealplanner.MealPlannerRecipeAddRemoveButtonViewModel;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel;
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeMainIngredientViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModel;

import java.util.List;

/**
 * Each dirty bit from 0x1 to 0x800 matches the registration slot with the same index, so a change
 * in slot n sets bit 1<<n. For example, slot 4 (directionsSectionTitle) sets 0x10, and slot 10
 * (the view model itself) sets 0x400. Bit 0x4000 means "everything", and every mask tested in
 * executeBindings includes both it and 0x400.
 */
public class FragmentRecipeDetailBindingSw600dpImpl extends FragmentRecipeDetailBinding {

    /**
     * Records which sub-layouts are inflated into which parent slot, sized to the 26 binding slots
     * used by mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(26);
    /**
     * Maps view ids to slots for views that are looked up by id rather than bound to expressions:
     * slots 23 to 25.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root (slot 0) includes the loading layout, which gets slot 22. The other includes
        // hang off slots 3, 6, 10 and 11, and their bindings get slots 17 to 21.
        sIncludes.setIncludes(0, new String[]{"view_loading"}, new int[]{22}, new int[]{R.layout.view_loading});
        sIncludes.setIncludes(3, new String[]{"view_recipe_detail_header", "view_recipe_quick_info"}, new int[]{17, 18},
                new int[]{R.layout.view_recipe_detail_header, R.layout.view_recipe_quick_info});
        sIncludes.setIncludes(6, new String[]{"view_recipe_nutitional_facts"}, new int[]{19},
                new int[]{R.layout.view_recipe_nutitional_facts});
        sIncludes.setIncludes(10, new String[]{"view_recipe_detail_main_ingredients_with_title_section"}, new int[]{20},
                new int[]{R.layout.view_recipe_detail_main_ingredients_with_title_section});
        sIncludes.setIncludes(11, new String[]{"view_recipe_ingredient_detail"}, new int[]{21},
                new int[]{R.layout.view_recipe_ingredient_detail});
        // These slots only hold references for the superclass fields (the two guidelines and the
        // steps container), and no expression in executeBindings writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_margin_nutrition, 23);
        sViewsWithIds.put(R.id.right_margin_nutrition, 24);
        sViewsWithIds.put(R.id.preperation_steps_container, 25);
    }

    /**
     * The mboundView fields are views and included bindings that have no public name but are still
     * written to or driven in executeBindings. The number in each name is its slot index in the
     * bindings array.
     */
    @NonNull
    private final ConstraintLayout mboundView10;
    @Nullable
    private final ViewLoadingBinding mboundView22;
    @Nullable
    private final ViewRecipeDetailMainIngredientsWithTitleSectionBinding mboundView20;
    @Nullable
    private final ViewRecipeIngredientDetailBinding mboundView21;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final CarouselCounterView mboundView16;
    @NonNull
    private final LinearLayout mboundView3;
    @Nullable
    private final ViewRecipeDetailHeaderBinding mboundView17;
    @Nullable
    private final ViewRecipeQuickInfoBinding mboundView18;
    @NonNull
    private final CardView mboundView5;
    @NonNull
    private final CardView mboundView9;
    /**
     * Starts at all ones so nothing counts as clean before the constructor's invalidateAll
     * replaces the value with 0x4000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Resolves every tagged view and included binding under root into an Object array of 26 slots,
     * indexed the way sIncludes and sViewsWithIds declare them.
     */
    public FragmentRecipeDetailBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private FragmentRecipeDetailBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the count of observable registration slots (0 to 11), matching the cases in
        // onFieldChange. Each cast takes a view from its fixed slot, and the null arguments leave
        // those base fields without a view in this layout.
        super(bindingComponent, root, 12, null, (ImageView) bindings[15], (Button) bindings[14], null, (LinearLayout) bindings[11], (Guideline) bindings[23], (NutritionArray) bindings[7], (View) bindings[6], (ViewRecipeNutitionalFactsBinding) bindings[19], (LinearLayout) bindings[25], (AddRemoveMealButtonView) bindings[4], (View) bindings[0], (RecipeImageView) bindings[1], (LocalWebView) bindings[13], (ObservableNestedScrollView) bindings[2], (Guideline) bindings[24], null, null, (Button) bindings[8], null);
        // Tags are cleared once mapBindings has used them to find the views, so the layout-time
        // binding tags stay off the live views.
        this.closeButton.setTag(null);
        this.favouriteButton.setTag(null);
        this.ingredientDetailContainer.setTag(null);
        this.mboundView10 = (ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (CarouselCounterView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView17 = (ViewRecipeDetailHeaderBinding) bindings[17];
        // Registering each included binding as contained lets it be re-bound from this binding's
        // pass and inherit its lifecycle owner.
        this.setContainedBinding(this.mboundView17);
        this.mboundView18 = (ViewRecipeQuickInfoBinding) bindings[18];
        this.setContainedBinding(this.mboundView18);
        this.mboundView5 = (CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (CardView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView22 = (ViewLoadingBinding) bindings[22];
        this.setContainedBinding(this.mboundView22);
        this.mboundView20 = (ViewRecipeDetailMainIngredientsWithTitleSectionBinding) bindings[20];
        this.setContainedBinding(this.mboundView20);
        this.mboundView21 = (ViewRecipeIngredientDetailBinding) bindings[21];
        this.setContainedBinding(this.mboundView21);
        this.nutritionDetails.setTag(null);
        this.nutritionFactsContainer.setTag(null);
        this.setContainedBinding(this.nutritionSummary);
        this.recipeAddRemoveButton.setTag(null);
        this.recipeDetail.setTag(null);
        this.recipeImageContainer.setTag(null);
        this.recipePrepSteps.setTag(null);
        this.recipeScrollView.setTag(null);
        this.showAllFacts.setTag(null);
        // Attaches this binding to the root view, so it can be found again from that view later.
        this.setRootTag(root);
        // Must run last, after every field is assigned, because it calls into the included
        // bindings and schedules the first full bind.
        this.invalidateAll();
    }

    /**
     * Forces a complete rebind of this layout and every included layout on the next frame.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than ORing drops any partial bits, since 0x4000 alone already
                // matches every mask in executeBindings.
                mDirtyFlags = 0x4000L;
        }
        this.mboundView17.invalidateAll();
        this.mboundView18.invalidateAll();
        this.nutritionSummary.invalidateAll();
        this.mboundView20.invalidateAll();
        this.mboundView21.invalidateAll();
        this.mboundView22.invalidateAll();
        // The six included bindings are invalidated before the rebind is requested, so the pass
        // that executeBindingsOn triggers will redo them too.
        this.requestRebind();
    }

    /**
     * True if this binding or any included binding still has work. It checks its own flags first
     * under the same lock that writers use, then asks each included binding in turn and stops at
     * the first that reports work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        if (nutritionSummary.hasPendingBindings()) {
            return true;
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry point used when a variable is set by id. It returns false for any id other
     * than 3, 6 or 8, so the caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setMealPlannerActionButtonType((MealPlannerActionButtonType) variable);
        }
        else if (6 == variableId) {
            setTheme((QuickInfoTheme) variable);
        }
        else if (8 == variableId) {
            setViewModel((RecipeDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value. It sets no dirty bit and requests no rebind, and nothing in
     * executeBindings reads this field.
     */
    @Override
    public void setMealPlannerActionButtonType(@Nullable MealPlannerActionButtonType MealPlannerActionButtonType) {
        this.mMealPlannerActionButtonType = MealPlannerActionButtonType;
    }
    /**
     * Like the action button type, this stores the field only, with no dirty bit and no rebind.
     */
    @Override
    public void setTheme(@Nullable QuickInfoTheme Theme) {
        this.mTheme = Theme;
    }
    /**
     * Replacing the view model is the one setter that causes a rebind. Bit 0x400 is part of every
     * read mask in executeBindings, so every getter is re-read and every observable child is
     * re-registered against the new instance.
     */
    @Override
    public void setViewModel(@Nullable RecipeDetailsViewModel ViewModel) {
        // Moves the slot 10 observer from the old view model to the new one, or removes it when
        // ViewModel is null. A later property change on the model comes back through onFieldChange
        // case 10.
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Uses the same id as the view model branch in setVariable, so observers of this binding
        // learn that the variable changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Passes the owner down to all six included bindings, so any lifecycle-aware observation in
     * them follows the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView17.setLifecycleOwner(lifecycleOwner);
        this.mboundView18.setLifecycleOwner(lifecycleOwner);
        this.nutritionSummary.setLifecycleOwner(lifecycleOwner);
        this.mboundView20.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
        this.mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered in slot localFieldId reports fieldId. It hands the
     * event to the handler for that slot, which decides whether a rebind is needed. The return
     * value tells the framework whether to schedule one, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuickInfos((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelExpendNutritionalFactsButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelMainImage((com.pelranex.viewmodel.components.imageURI.ImageURIViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelToggleIsFavouritedButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase) object, fieldId);
            case 4 :
                return onChangeViewModelDirectionsSectionTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 5 :
                return onChangeNutritionSummary((com.pelranex.databinding.ViewRecipeNutitionalFactsBinding) object, fieldId);
            case 6 :
                return onChangeViewModelCounter((com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel) object, fieldId);
            case 7 :
                return onChangeTransferButtons((com.pelranex.databinding.ViewTransferButtonsBinding) object, fieldId);
            case 8 :
                return onChangeViewModelCloseButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 9 :
                return onChangeViewModelDirections((com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel) object, fieldId);
            case 10 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel) object, fieldId);
            case 11 :
                return onChangeViewModelAddOrRemoveMealButton((com.pelranex.viewmodel.mealplanner.MealPlannerRecipeAddRemoveButtonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its slot's bit only when fieldId is 0. Any other field id on that
     * observable is ignored and returns false, so it causes no rebind.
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
    private boolean onChangeViewModelExpendNutritionalFactsButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelExpendNutritionalFactsButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel ViewModelMainImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToggleIsFavouritedButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase ViewModelToggleIsFavouritedButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDirectionsSectionTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelDirectionsSectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, and slot 7 sets 0x80. Neither bit is in the 0x4f5f gate or any later
     * mask, so on their own they cause no view writes, though executeBindingsOn still runs at the
     * end.
     */
    private boolean onChangeNutritionSummary(com.pelranex.databinding.ViewRecipeNutitionalFactsBinding NutritionSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCounter(com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel ViewModelCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransferButtons(com.pelranex.databinding.ViewTransferButtonsBinding TransferButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloseButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelCloseButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDirections(com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel ViewModelDirections, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same path that setViewModel uses, which means a change notified on the whole model
     * re-reads every child getter.
     */
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddOrRemoveMealButton(com.pelranex.viewmodel.mealplanner.MealPlannerRecipeAddRemoveButtonViewModel ViewModelAddOrRemoveMealButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread when a rebind is due. Only groups whose mask overlaps the snapshotted
     * bits are recomputed, and all locals start as null or 0, so when viewModel is null every
     * child view and binding receives null, and every int-typed visibility stays 0, which is
     * VISIBLE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A change that arrives while this
        // method runs sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecipeDetailsViewModel viewModel = mViewModel;
        ButtonViewModelBase viewModelToggleIsFavouritedButton = null;
        ImageURIViewModel viewModelMainImage = null;
        ButtonViewModel viewModelExpendNutritionalFactsButton = null;
        HtmlLabelViewModel viewModelDirections = null;
        int viewModelAreNutritionalFactsAvailableViewVISIBLEViewGONE = 0;
        ButtonViewModel viewModelCloseButton = null;
        MealPlannerRecipeAddRemoveButtonViewModel viewModelAddOrRemoveMealButton = null;
        RecipeNutritionalFactsSummaryViewModel viewModelNutritionalFactsSummary = null;
        int viewModelMainIngredientsNotEmptyViewVISIBLEViewGONE = 0;
        int viewModelNutritionalFactsExpandedViewVISIBLEViewGONE = 0;
        LabelViewModel viewModelDirectionsSectionTitle = null;
        int viewModelIsLoadingViewINVISIBLEViewVISIBLE = 0;
        RecipeNutritionalFactsViewModel viewModelNutritionalFacts = null;
        java.lang.Boolean viewModelIsLoading = null;
        RecipeQuickInfosViewModel viewModelQuickInfos = null;
        MealPlannerCounterViewModel viewModelCounter = null;

        // 0x4f5f is the OR of every read mask below. For example, a snapshot of only 0x20 skips
        // all getter reads, while 0x4 passes the gate and runs only the mainImage block.
        if ((dirtyFlags & 0x4f5fL) != 0) {


            // Each mask has the form 0x4400 plus one slot bit. Example: a change on quickInfos
            // sets 0x1, 0x1 & 0x4401 is not 0, and so only quickInfos is re-read and re-bound. A
            // new view model (0x400) or invalidateAll (0x4000) matches every such mask.
            if ((dirtyFlags & 0x4401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quickInfos
                        viewModelQuickInfos = viewModel.getQuickInfos();
                    }
                // Always re-registers, even when the value is null. That moves the slot 0 observer
                // to the current child object and drops the old one, so a replaced child stops
                // driving this binding.
                updateRegistration(0, viewModelQuickInfos);
            }
            if ((dirtyFlags & 0x4402L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expendNutritionalFactsButton
                        viewModelExpendNutritionalFactsButton = viewModel.getExpendNutritionalFactsButton();
                    }
                updateRegistration(1, viewModelExpendNutritionalFactsButton);
            }
            if ((dirtyFlags & 0x4404L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mainImage
                        viewModelMainImage = viewModel.getMainImage();
                    }
                updateRegistration(2, viewModelMainImage);
            }
            if ((dirtyFlags & 0x4408L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toggleIsFavouritedButton
                        viewModelToggleIsFavouritedButton = viewModel.getToggleIsFavouritedButton();
                    }
                updateRegistration(3, viewModelToggleIsFavouritedButton);
            }
            // These values have no observable slot of their own. They are refreshed only when the
            // view model is replaced, notified as a whole, or fully invalidated, so a change
            // inside one of them alone does not reach the views.
            if ((dirtyFlags & 0x4400L) != 0) {
                java.lang.Boolean viewModelAreNutritionalFactsAvailable = null;
                List<RecipeMainIngredientViewModel> viewModelMainIngredients = null;
                java.lang.Boolean viewModelNutritionalFactsExpanded = null;

                    if (viewModel != null) {
                        // read viewModel.areNutritionalFactsAvailable
                        viewModelAreNutritionalFactsAvailable = viewModel.areNutritionalFactsAvailable();
                        // read viewModel.nutritionalFactsSummary
                        viewModelNutritionalFactsSummary = viewModel.getNutritionalFactsSummary();
                        // read viewModel.mainIngredients
                        viewModelMainIngredients = viewModel.getMainIngredients();
                        // read viewModel.nutritionalFacts
                        viewModelNutritionalFacts = viewModel.getNutritionalFacts();
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                        // read viewModel.nutritionalFactsExpanded
                        viewModelNutritionalFactsExpanded = viewModel.areNutritionalFactsExpanded();
                    }

                // safeUnbox turns a null Boolean into false, so a view model that returns null
                // shows nutrition as unavailable, collapsed and not loading.
                boolean nutritionalFactsAvailable = ViewDataBinding.safeUnbox(viewModelAreNutritionalFactsAvailable);
                boolean loading = ViewDataBinding.safeUnbox(viewModelIsLoading);
                boolean nutritionalFactsExpanded = ViewDataBinding.safeUnbox(viewModelNutritionalFactsExpanded);
                if((dirtyFlags & 0x4400L) != 0) {
                    dirtyFlags |= nutritionalFactsAvailable ? 0x100000L : 0x80000L;
                }
                if((dirtyFlags & 0x4400L) != 0) {
                    dirtyFlags |= loading ? 0x40000L : 0x20000L;
                }
                if((dirtyFlags & 0x4400L) != 0) {
                    dirtyFlags |= nutritionalFactsExpanded ? 0x400000L : 0x200000L;
                }
                // A null ingredient list counts as empty. Example: null gives a count of 0, so
                // hasMainIngredients is false and the ingredients card (slot 9) becomes GONE.
                int mainIngredientsCount = viewModelMainIngredients != null ? viewModelMainIngredients.size() : 0;

                // GONE removes the nutrition card from layout when there are no facts, while the
                // loading case below uses INVISIBLE.
                viewModelAreNutritionalFactsAvailableViewVISIBLEViewGONE = nutritionalFactsAvailable ? View.VISIBLE : View.GONE;
                // the scroll view stays in the layout but is hidden while loading
                viewModelIsLoadingViewINVISIBLEViewVISIBLE = loading ? View.INVISIBLE : View.VISIBLE;
                viewModelNutritionalFactsExpandedViewVISIBLEViewGONE = nutritionalFactsExpanded ? View.VISIBLE : View.GONE;
                boolean hasMainIngredients = mainIngredientsCount > 0;
                if((dirtyFlags & 0x4400L) != 0) {
                    dirtyFlags |= hasMainIngredients ? 0x10000L : 0x8000L;
                }
                viewModelMainIngredientsNotEmptyViewVISIBLEViewGONE = hasMainIngredients ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x4410L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.directionsSectionTitle
                        viewModelDirectionsSectionTitle = viewModel.getDirectionsSectionTitle();
                    }
                updateRegistration(4, viewModelDirectionsSectionTitle);
            }
            if ((dirtyFlags & 0x4440L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.counter
                        viewModelCounter = viewModel.getCounter();
                    }
                updateRegistration(6, viewModelCounter);
            }
            if ((dirtyFlags & 0x4500L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.closeButton
                        viewModelCloseButton = viewModel.getCloseButton();
                    }
                updateRegistration(8, viewModelCloseButton);
            }
            if ((dirtyFlags & 0x4600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.directions
                        viewModelDirections = viewModel.getDirections();
                    }
                updateRegistration(9, viewModelDirections);
            }
            // The add or remove button is re-read on its own slot bit 0x800, which is slot 11.
            if ((dirtyFlags & 0x4c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addOrRemoveMealButton
                        viewModelAddOrRemoveMealButton = viewModel.getAddOrRemoveMealButton();
                    }
                updateRegistration(11, viewModelAddOrRemoveMealButton);
            }
        }
        // Only a full invalidation sets 0x4000, so the fixed 23dp corner radius is applied once
        // after construction or invalidateAll, not on every view model change.
        if ((dirtyFlags & 0x4000L) != 0) {
            BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.closeButton, 23.0F);
        }
        // The close button and the favourite button use binding adapters from two different
        // classes, even though both are given a button view model.
        if ((dirtyFlags & 0x4500L) != 0) {
            BindingAdapters.bindButtonViewModel(this.closeButton, viewModelCloseButton);
        }
        if ((dirtyFlags & 0x4408L) != 0) {
            ButtonBindingAdapters.bindButtonViewModel(this.favouriteButton, viewModelToggleIsFavouritedButton);
        }
        // This group writes every value derived in the 0x4400 block. It runs on the same mask, so
        // the locals it reads were just computed and are never stale defaults.
        if ((dirtyFlags & 0x4400L) != 0) {
            // The loading binding gets the raw Boolean instead of the unboxed value, so a null
            // loading state reaches it as null.
            this.mboundView22.setIsLoading(viewModelIsLoading);
            // Three of the included bindings receive the whole view model, while nutritionDetails
            // and nutritionSummary receive only their sub-models.
            this.mboundView20.setViewModel(viewModel);
            this.mboundView21.setViewModel(viewModel);
            this.mboundView17.setViewModel(viewModel);
            // Slot 5 is the nutrition card and slot 9 is the main ingredients card. Their
            // visibility comes from the facts-availability flag and the non-empty ingredient list.
            this.mboundView5.setVisibility(viewModelAreNutritionalFactsAvailableViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelMainIngredientsNotEmptyViewVISIBLEViewGONE);
            this.nutritionDetails.setVisibility(viewModelNutritionalFactsExpandedViewVISIBLEViewGONE);
            this.nutritionDetails.setViewModel(viewModelNutritionalFacts);
            this.nutritionSummary.setViewModel(viewModelNutritionalFactsSummary);
            this.recipeScrollView.setVisibility(viewModelIsLoadingViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4410L) != 0) {
            BindingAdapters.bindLabelViewModel(this.mboundView12, viewModelDirectionsSectionTitle);
        }
        if ((dirtyFlags & 0x4440L) != 0) {
            this.mboundView16.setViewModel(viewModelCounter);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            this.mboundView18.setViewModel(viewModelQuickInfos);
        }
        // The add or remove button is updated only on its own slot bit or on a whole-model change,
        // so counter or image updates leave it alone.
        if ((dirtyFlags & 0x4c00L) != 0) {
            this.recipeAddRemoveButton.setViewModel(viewModelAddOrRemoveMealButton);
        }
        if ((dirtyFlags & 0x4404L) != 0) {
            RecipeImageView.setMealImage(this.recipeImageContainer, viewModelMainImage);
        }
        if ((dirtyFlags & 0x4600L) != 0) {
            HtmlLabelBindingAdapterObject.bindImageViewModel(this.recipePrepSteps, viewModelDirections);
        }
        if ((dirtyFlags & 0x4402L) != 0) {
            ButtonBindingAdapters.bindButtonViewModel(this.showAllFacts, viewModelExpendNutritionalFactsButton);
        }
        // Included bindings run their pending work after this binding has pushed new values into
        // them. That way the values set above appear in the same frame, and the call order matches
        // the order used in invalidateAll.
        executeBindingsOn(mboundView17);
        executeBindingsOn(mboundView18);
        executeBindingsOn(nutritionSummary);
        executeBindingsOn(mboundView20);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
    }
}
