/*
 * Builds the recipe details screen as one state flow. It merges whether the host reports being in
 * Voila with the loading state of the recipe's product details, and on each update rebuilds the
 * section list, the steps button and the transfer buttons. The recipe, origin page, flyer and
 * navigation manager are fixed per instance and shared by every builder. Taps from the recipe card
 * launch menu or favorite changes in the view model scope, while product and steps taps record
 * analytics and then navigate.
 */
package com.pelranex.foodjourney.common.viewmodels.recipedetails

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.pilot.viewmodel.viewModelScope
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.analytics.FJAnalytics
import com.pelranex.foodjourney.common.analytics.FJAnalyticsService
import com.pelranex.foodjourney.common.configuration.HostCallback
import com.pelranex.foodjourney.common.configuration.HostDataSource
import com.pelranex.foodjourney.common.extensions.eagerlyStateIn
import com.pelranex.foodjourney.common.formatter.Formatter
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.models.ProductDetails
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource
import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.usecase.ProductUseCase
import com.pelranex.foodjourney.common.usecase.RecipeListUseCase
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData
import com.pelranex.foodjourney.common.viewmodels.RecipePage
import com.pelranex.foodjourney.common.viewmodels.components.IconTextContent
import com.pelranex.foodjourney.common.viewmodels.factory.TransferButtonFactory
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationAction
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationRoute
import com.pelranex.foodjourney.common.viewmodels.product.ProductNavigationData
import com.pelranex.foodjourney.common.viewmodels.toListItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam

@Factory
class RecipeDetailsViewModelImpl(
    private val i18N: I18N,
    private val formatter: Formatter,
    private val recipeListUseCase: RecipeListUseCase,
    private val hostDataSource: HostDataSource,
    private val hostCallback: HostCallback,
    private val productUseCase: ProductUseCase,
    @InjectedParam private val recipeListViewData: RecipeListViewData,
    @InjectedParam private val fromPage: RecipePage,
    @InjectedParam private val flyerViewData: FlyerViewData,
    @InjectedParam private val navigationManager: NavigationManager,
) : RecipeDetailsViewModel(i18N) {

    /**
     * Shared by the list, Voila and cart buttons so all three carry the RECIPE origin.
     */
    private val transferButtonFactory = TransferButtonFactory(
        i18N,
        navigationManager,
        hostCallback,
        TransferButtonFactory.Origin.RECIPE
    )

    /**
     * combine emits nothing until both sources have emitted once; until then the screen shows the
     * initial value below, which has no sections and no transfer buttons.
     */
    override val content: StateFlow<RecipeDetailsContent> = combine(
        hostDataSource.isInVoila,
        recipeProducts()
    ) { isInVoila, recipeProductState ->

        val items = buildList {
            add(makeSponsor())
            add(makeRecipeDetails())
            // Both sections can appear together: a recipe with two ingredients that have a SKU and
            // one that does not gets the products section and the other-ingredients section.
            if (recipeListViewData.ingredients.any { it.hasSku }) add(makeProductSection(recipeProductState))
            if (recipeListViewData.ingredients.any { !it.hasSku }) add(makeOtherIngredients())
        }

        val button = makeStepsButton()

        // The list button is always first; the second button depends on isInVoila and changes
        // whenever the host flow emits.
        val transferButtons = listOf(
            transferButtonFactory.list(listOf(recipeListViewData), recipeListViewData.name),
            if (isInVoila) {
                transferButtonFactory.voila(listOf(recipeListViewData), recipeListViewData.name)
            } else {
                transferButtonFactory.cart(listOf(recipeListViewData), recipeListViewData.name)
            }
        )

        RecipeDetailsContent(
            items = items,
            stepsButton = button,
            otherButtons = transferButtons
        )
    }.eagerlyStateIn(
        scope = viewModelScope,
        initialValue = RecipeDetailsContent(
            items = emptyList(),
            stepsButton = makeStepsButton(),
            otherButtons = emptyList(),
        )
    )

    /**
     * Picks the use case call from the button type and then from the state stored on the recipe.
     * Any other type or state does nothing. The call runs in viewModelScope with the inherited
     * coroutineExceptionHandler.
     */
    private fun saveRecipe(recipe: RecipeListViewData, type: RecipeListViewData.ButtonType) {
        viewModelScope.launch(coroutineExceptionHandler) {
            when (type) {
                RecipeListViewData.ButtonType.MENU -> when (recipe.menuState) {
                    RecipeListViewData.ButtonState.ADD -> recipeListUseCase.removeFromMenu(recipe, flyerViewData)
                    RecipeListViewData.ButtonState.REMOVE -> recipeListUseCase.addToMenu(recipe, flyerViewData)
                    else -> Unit
                }

                RecipeListViewData.ButtonType.FAVORITE -> when (recipe.favoriteState) {
                    RecipeListViewData.ButtonState.ADD -> recipeListUseCase.removeFromFavorites(recipe)
                    RecipeListViewData.ButtonState.REMOVE -> recipeListUseCase.addToFavorites(recipe)
                    else -> Unit
                }

                else -> Unit
            }
        }
    }

    private fun makeSponsor(): RecipeDetailsContentItem.Sponsor {
        return RecipeDetailsContentItem.Sponsor(
            image = PilotLocalImageContent(FoodJourneyImageResource.BY_RICARDO)
        )
    }

    /**
     * isDetails = true selects the details form of the list item. A tap shows the banner first and
     * then launches the save.
     */
    private fun makeRecipeDetails() = RecipeDetailsContentItem.RecipeDetails(
        recipeListItem = recipeListViewData.toListItem(
            i18N,
            fromPage,
            navigationManager,
            isDetails = true,
            formatter = formatter,
            flyerViewData = flyerViewData,
            buttonAction = { newState, type ->
                showBanner(type, newState)
                saveRecipe(recipeListViewData, type)
            }
        )
    )

    /**
     * Only ingredients with a non-blank productSku become product tiles. The loaded product
     * details only add the brand and the rebate flag.
     */
    private fun makeProductSection(rebateProductsState: DataState<List<ProductDetails>, Throwable>): RecipeDetailsContentItem.ProductsSection {
        val title = i18N.get(KWordTranslation.RECIPE_DETAILS_PRODUCTS)
        // Loading shows only while the state is Pending and has no data yet, so cached products
        // stay on screen during a refresh.
        val isLoading = !rebateProductsState.hasData() && rebateProductsState is DataState.Pending

        val products = recipeListViewData.ingredients.mapNotNull { ingredient ->
            ingredient.productSku.takeIf { !it.isNullOrBlank() }?.let {
                // Matches on productId, not on SKU. If no loaded product matches, or the data is
                // missing, the tile falls back to the ingredient's own fields.
                val rebateProduct = rebateProductsState.value?.firstOrNull { it.id == ingredient.productId }
                PilotButton(
                    MutableStateFlow(
                        RecipeDetailsContentItem.ProductsSection.ProductImageContent(
                            id = ingredient.id,
                            image = PilotRemoteImage(
                                ingredient.image,
                                FoodJourneyImageResource.RECIPE_PRODUCTS_PREVIEW
                            ),
                            brand = rebateProduct?.brand.takeIf { it?.isNotBlank() == true },
                            name = ingredient.articleName,
                            hasRebate = if (rebateProduct != null) {
                                rebateProduct.isInPromotion
                            } else {
                                ingredient.status.isInFlyer
                            }
                        )
                    ),
                    action = {
                        FJAnalyticsService.trackEvent(FJAnalytics.seeRecipeProduct(ingredient.articleName))
                        navigationManager.push(
                            NavigationRoute.ProductDetails(ProductNavigationData.fromIngredient(ingredient), fromPage)
                        )
                    }
                )
            }
        }

        return RecipeDetailsContentItem.ProductsSection(
            title = title,
            products = products.sortedBy { it.content.value.rebateImage == null },
            isLoading = isLoading
        )
    }

    private fun makeOtherIngredients(): RecipeDetailsContentItem.OtherIngredientsSection {
        val title = i18N.get(KWordTranslation.RECIPE_DETAILS_OTHER_INGREDIENTS)

        // Joins the ingredients that have no SKU, separated by ", ". For example, titles "Salt"
        // and blank with articleName "Pepper" give "Salt, Pepper".
        val ingredients = recipeListViewData.ingredients.filter { !it.hasSku }.joinToString(", ") {
            it.title.takeIf { !it.isNullOrBlank() } ?: it.articleName
        }
        return RecipeDetailsContentItem.OtherIngredientsSection(
            title = title,
            ingredients = ingredients,
        )
    }

    /**
     * Builds a new button on every call. It is used both for the initial state and on each combine
     * emission.
     */
    private fun makeStepsButton(): PilotButton<IconTextContent> {
        return PilotButton(
            content = MutableStateFlow(
                IconTextContent(
                    icon = PilotLocalImageContent(FoodJourneyImageResource.SEE_STEPS),
                    text = i18N.get(KWordTranslation.SEE_STEPS)
                )
            ),
            action = {
                FJAnalyticsService.trackEvent(FJAnalytics.seeRecipeSteps(recipeListViewData.name))
                val url = recipeListViewData.recipeUrl
                FJAnalyticsService.trackEvent(FJAnalytics.click(url))
                navigationManager.handleAction(NavigationAction.OpenExternalBrowser(url))
            }
        )
    }

    /**
     * Blank productIds are dropped before the request. Several ingredients that share an id each
     * still match the same returned product.
     */
    private fun recipeProducts(): Flow<DataState<List<ProductDetails>, Throwable>> {
        return productUseCase.getProductsDetails(recipeListViewData.ingredients.map { it.productId }.filter { it.isNotBlank() })
    }
}
