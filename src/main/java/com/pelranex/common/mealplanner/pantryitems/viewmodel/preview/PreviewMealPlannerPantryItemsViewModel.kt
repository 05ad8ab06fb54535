/*
 * Supplies a preview-only pantry items screen where every property is built once from fixed text,
 * so the screen can render without a use case or data source. The list mixes two recipe header
 * cells with three ingredient cells, built by the two private helpers, and the nested header class
 * supplies the three fixed texts shown above the list. Both buttons come from the shared
 * text-button factory with this view model's cancellableManager, and the top bar is taken from the
 * shared preview components.
 */
package com.pelranex.common.mealplanner.pantryitems.viewmodel.preview

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.domain.mealplanner.IngredientTypeCommon
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsCellContent
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsHeaderViewModel
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsIngredientContentImpl
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsRecipeHeaderContentImpl
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsViewModel
import com.pelranex.common.preview.PreviewComponents
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.common.content.TextButtonStyleContent
import com.pelranex.common.viewmodels.factory.withStyleText
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.IngredientViewData
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.MealViewData
import com.pelranex.common.viewmodels.preview.previewListViewModel
import com.pelranex.common.viewmodels.topbar.TopBarViewModelImpl

class PreviewMealPlannerPantryItemsViewModel : VMDViewModelImpl(CancellableManager()), MealPlannerPantryItemsViewModel {
    override val resetContent: Boolean = false
    override val header: PreviewMealPlannerPantryItemsHeaderViewModelImpl = PreviewMealPlannerPantryItemsHeaderViewModelImpl()

    /**
     * Cell order is display order, so each ingredient follows the recipe header it belongs to.
     * Exactly one of the three ingredients, the curry powder, is selected, which matches the fixed
     * "(1)" in the confirm label; changing the selections here does not update that label.
     */
    override val cells: VMDListViewModel<MealPlannerPantryItemsCellContent> = previewListViewModel(
        listOf<MealPlannerPantryItemsCellContent>(
            contentRecipeHeader("SALMON DRAGON BOWL FROM TROIS FOIS PAR JOUR"),
            contentIngredient("15 mL (1 tbsp.) vegetable oil", false),
            contentIngredient("15 mL (1 tbsp.) yellow curry powder", true),
            contentRecipeHeader("Greek-style tofu & kale Croquettes in pitas"),
            contentIngredient("2 mL (1/2 tsp.) dried oregano", false)
        )
    )

    override val confirmButton: VMDButtonViewModelImpl<TextButtonStyleContent> = VMDComponents.Button.withStyleText(
        "CONFIRM PANTRY ITEMS (1)",
        PelranexButtonStyle.ACCENT,
        cancellableManager
    )

    override val skipButton: VMDButtonViewModelImpl<TextButtonStyleContent> = VMDComponents.Button.withStyleText("SKIP", PelranexButtonStyle.NEGATIVE, cancellableManager)

    override val topBarViewModel: TopBarViewModelImpl = PreviewComponents.topBarPreview

    /**
     * Overrides only the image, so previews show a local placeholder instead of a remote picture.
     * The meal data carries the title, an empty string and an empty list.
     */
    private fun contentRecipeHeader(title: String) = object : MealPlannerPantryItemsRecipeHeaderContentImpl(MealViewData(title, "", emptyList())) {
        override val image: VMDImageDescriptor = VMDImageDescriptor.Local(CommonImageResource.PLACEHOLDER_RECIPE_BIG)
    }

    /**
     * The description string is reused for the first, third and fifth fields of the ingredient
     * data, and every ingredient is typed as a common pantry item. isSelected goes both into that
     * data and to the cell itself, and the empty trailing lambda is a callback that does nothing
     * in the preview.
     */
    private fun contentIngredient(description: String, isSelected: Boolean) = MealPlannerPantryItemsIngredientContentImpl(
        IngredientViewData(
            description,
            isSelected,
            description,
            IngredientTypeCommon.COMMON_PANTRY_ITEM,
            description
        ),
        isSelected
    ) {}

    /**
     * Builds its own CancellableManager, separate from the outer view model's, and ties its three
     * texts to that manager.
     */
    class PreviewMealPlannerPantryItemsHeaderViewModelImpl : VMDViewModelImpl(CancellableManager()), MealPlannerPantryItemsHeaderViewModel {
        override val bubbleTitle = VMDComponents.Text.withContent("ONE LAST STEP!", cancellableManager)
        override val bubbleSubtitle = VMDComponents.Text.withContent("You might have these in your pantry.", cancellableManager)
        override val description = VMDComponents.Text.withContent("If you want these ingredients, just check the boxes below to add them to your list or skip. Other ingredients were already added.", cancellableManager)
    }
}
