/*
 * Describes every bindable property of the recipe details view model. Each static PropertyField
 * records the field's name, its getter and setter names as strings, and the class of its value.
 * All of them are gathered into one read-only list, and the constructor hands that list to
 * SCRATCHBaseModelMeta together with the model and two flags. A property added to the model needs
 * both a PropertyField here and an entry in propertyFields, because the base meta only receives
 * what is in that list.
 */
package com.pelranex.viewmodel.recipe.details;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.mealplanner.MealPlannerRecipeAddRemoveButtonViewModel;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeDetailsMealPlannerPeriodLabelViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeMainIngredientViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModel;
import com.pelranex.viewmodel.transfer.TransferButtonsViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * PropertyField is built as a raw type and assigned to parameterized fields, which is an unchecked
 * conversion; this annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class RecipeDetailsViewModelMeta extends SCRATCHBaseModelMeta<RecipeDetailsViewModelBase> {

    /**
     * The accessor names are plain strings, so the compiler does not tie them to the methods they
     * name; renaming a getter or setter in the model needs the matching string changed here too.
     */
    public static final PropertyField<ImageURIViewModel> mainImage = new PropertyField("mainImage", "getMainImage", "setMainImage", ImageURIViewModel.class);

    public static final PropertyField<LabelViewModel> recipeTitle = new PropertyField("recipeTitle", "getRecipeTitle", "setRecipeTitle", LabelViewModel.class);

    public static final PropertyField<LabelViewModel> typeOfDish = new PropertyField("typeOfDish", "getTypeOfDish", "setTypeOfDish", LabelViewModel.class);

    /**
     * Typed as the period label view model from the components package, whose Context decides
     * whether the label is hidden or shows a period title.
     */
    public static final PropertyField<RecipeDetailsMealPlannerPeriodLabelViewModel> mealPlannerPeriodTitle = new PropertyField("mealPlannerPeriodTitle", "getMealPlannerPeriodTitle", "setMealPlannerPeriodTitle", RecipeDetailsMealPlannerPeriodLabelViewModel.class);

    public static final PropertyField<RecipeQuickInfosViewModel> quickInfos = new PropertyField("quickInfos", "getQuickInfos", "setQuickInfos", RecipeQuickInfosViewModel.class);

    /**
     * Only the raw List.class can be passed as the value class, so the element type of this list
     * is not carried by the descriptor; the same holds for ingredientGroups.
     */
    public static final PropertyField<List<RecipeMainIngredientViewModel>> mainIngredients = new PropertyField("mainIngredients", "getMainIngredients", "setMainIngredients", List.class);

    public static final PropertyField<LabelViewModel> ingredientsSectionTitle = new PropertyField("ingredientsSectionTitle", "getIngredientsSectionTitle", "setIngredientsSectionTitle", LabelViewModel.class);

    public static final PropertyField<List<RecipeIngredientGroupViewModel>> ingredientGroups = new PropertyField("ingredientGroups", "getIngredientGroups", "setIngredientGroups", List.class);

    public static final PropertyField<LabelViewModel> directionsSectionTitle = new PropertyField("directionsSectionTitle", "getDirectionsSectionTitle", "setDirectionsSectionTitle", LabelViewModel.class);

    public static final PropertyField<HtmlLabelViewModel> directions = new PropertyField("directions", "getDirections", "setDirections", HtmlLabelViewModel.class);

    public static final PropertyField<ButtonViewModel> addItemsToListButton = new PropertyField("addItemsToListButton", "getAddItemsToListButton", "setAddItemsToListButton", ButtonViewModel.class);

    public static final PropertyField<CheckboxViewModel> selectAllButton = new PropertyField("selectAllButton", "getSelectAllButton", "setSelectAllButton", CheckboxViewModel.class);

    public static final PropertyField<RecipeNutritionalFactsSummaryViewModel> nutritionalFactsSummary = new PropertyField("nutritionalFactsSummary", "getNutritionalFactsSummary", "setNutritionalFactsSummary", RecipeNutritionalFactsSummaryViewModel.class);

    public static final PropertyField<RecipeNutritionalFactsViewModel> nutritionalFacts = new PropertyField("nutritionalFacts", "getNutritionalFacts", "setNutritionalFacts", RecipeNutritionalFactsViewModel.class);

    /**
     * Boolean properties name their getter without a "get" prefix, as in
     * areNutritionalFactsAvailable, isLoading and isBlockingLoading; the string must match that
     * form.
     */
    public static final PropertyField<Boolean> areNutritionalFactsAvailable = new PropertyField("areNutritionalFactsAvailable", "areNutritionalFactsAvailable", "setAreNutritionalFactsAvailable", Boolean.class);

    public static final PropertyField<Boolean> areNutritionalFactsExpanded = new PropertyField("areNutritionalFactsExpanded", "areNutritionalFactsExpanded", "setAreNutritionalFactsExpanded", Boolean.class);

    public static final PropertyField<ButtonViewModel> expendNutritionalFactsButton = new PropertyField("expendNutritionalFactsButton", "getExpendNutritionalFactsButton", "setExpendNutritionalFactsButton", ButtonViewModel.class);

    public static final PropertyField<ButtonViewModel> shareButton = new PropertyField("shareButton", "getShareButton", "setShareButton", ButtonViewModel.class);

    public static final PropertyField<ButtonViewModel> closeButton = new PropertyField("closeButton", "getCloseButton", "setCloseButton", ButtonViewModel.class);

    public static final PropertyField<MealPlannerRecipeAddRemoveButtonViewModel> addOrRemoveMealButton = new PropertyField("addOrRemoveMealButton", "getAddOrRemoveMealButton", "setAddOrRemoveMealButton", MealPlannerRecipeAddRemoveButtonViewModel.class);

    /**
     * Declared with ButtonViewModelBase as its value class, unlike the other buttons, which use
     * ButtonViewModel; the getter and setter must use this same type.
     */
    public static final PropertyField<ButtonViewModelBase> toggleIsFavouritedButton = new PropertyField("toggleIsFavouritedButton", "getToggleIsFavouritedButton", "setToggleIsFavouritedButton", ButtonViewModelBase.class);

    public static final PropertyField<MealPlannerCounterViewModel> counter = new PropertyField("counter", "getCounter", "setCounter", MealPlannerCounterViewModel.class);

    public static final PropertyField<TransferButtonsViewModel> transferButtons = new PropertyField("transferButtons", "getTransferButtons", "setTransferButtons", TransferButtonsViewModel.class);

    public static final PropertyField<String> title = new PropertyField("title", "getTitle", "setTitle", String.class);

    public static final PropertyField<Boolean> isLoading = new PropertyField("isLoading", "isLoading", "setIsLoading", Boolean.class);

    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);

    /**
     * Lists each declared PropertyField once, in declaration order. Arrays.asList fixes the size
     * and the unmodifiable wrapper blocks set as well, so no code can change the shared list.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            mainImage,
            recipeTitle,
            typeOfDish,
            mealPlannerPeriodTitle,
            quickInfos,
            mainIngredients,
            ingredientsSectionTitle,
            ingredientGroups,
            directionsSectionTitle,
            directions,
            addItemsToListButton,
            selectAllButton,
            nutritionalFactsSummary,
            nutritionalFacts,
            areNutritionalFactsAvailable,
            areNutritionalFactsExpanded,
            expendNutritionalFactsButton,
            shareButton,
            closeButton,
            addOrRemoveMealButton,
            toggleIsFavouritedButton,
            counter,
            transferButtons,
            title,
            isLoading,
            isBlockingLoading
    ));

    /**
     * Forwards the model and both flags unchanged and adds the shared propertyFields list; any
     * meaning the flags have is applied in SCRATCHBaseModelMeta.
     */
    public RecipeDetailsViewModelMeta(RecipeDetailsViewModelBase model, boolean validateNonnullGeneratedMethod, boolean applyDefaultsGeneratedMethod) {
        super(model, validateNonnullGeneratedMethod, applyDefaultsGeneratedMethod, propertyFields);
    }
}
