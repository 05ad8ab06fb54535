/*
 * Runs the screen where the user picks recipe ingredients to send to a shopping list, Voila or the
 * cart. One MutableStateFlow holds the current selection, and every button and the content flow
 * are derived from it. The content is also combined with product details, which are requested once
 * at construction. Ingredient toggles and select-all replace the selection list. Confirm reads the
 * selection and branches on the destination. For the list destination it performs the transfer;
 * for the other destinations it builds product data. It then hands the result to the navigation
 * callback.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.pelranex.foodjourney.common.models.Ingredient
import com.pelranex.foodjourney.common.models.TransferIngredient
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.pilot.viewmodel.viewModelScope
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.analytics.FJAnalytics
import com.pelranex.foodjourney.common.analytics.FJAnalyticsService
import com.pelranex.foodjourney.common.configuration.TransferDestination
import com.pelranex.foodjourney.common.extensions.lazilyStateIn
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.models.ProductDetails
import com.pelranex.foodjourney.common.models.isValidForCartTransfer
import com.pelranex.foodjourney.common.models.toProductData
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource
import com.pelranex.foodjourney.common.usecase.ProductUseCase
import com.pelranex.foodjourney.common.usecase.TransferUseCase
import com.pelranex.foodjourney.common.viewmodels.components.LoadableContent
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam

// Voila and the cart only accept ingredients that have a SKU or are in the flyer
private fun Ingredient.isTransferable(destination: TransferNavigationData.Destination) = when (destination) {
    // Example: an ingredient with no SKU that is not in the flyer counts for LIST but not for
    // CART.
    TransferNavigationData.Destination.VOILA, TransferNavigationData.Destination.CART -> hasSku || status.isInFlyer
    else -> true
}

/**
 * Every TransferIngredient built in this file has quantity 1, so the sum equals the selection
 * size. For example, three selected ingredients give 3.
 */
private fun List<TransferIngredient>.sum() = map { it.quantity }.sum()

@Factory
class TransferToListViewModelImpl(
    internal val i18N: I18N,
    private val transferUseCase: TransferUseCase,
    private val productUseCase: ProductUseCase,
    @InjectedParam private val navigationData: TransferNavigationData,
    @InjectedParam override val navigationManager: NavigationManager,
) : TransferToListViewModel(i18N) {

    // This is only set true while a LIST transfer runs in onConfirm. It drives the confirm
    // button's content, the confirm button's enabled state and the cancel button's enabled state.
    private val isLoading = MutableStateFlow(false)
    // Holds the current selection. It is always replaced with a new list rather than mutated in
    // place.
    private val ingredientsToTransfer = MutableStateFlow<List<TransferIngredient>>(emptyList())

    // Requested once, when the view model is constructed. Only ingredients with a SKU contribute
    // product ids, and distinct() ensures a product shared by several recipes is asked for only
    // once.
    private val productDetailsById = ProductDetailsByIdFlow(
        productUseCase.getProductsDetails(
            productIds = navigationData.recipes
                .flatMap { recipeData ->
                    recipeData.ingredients
                        .filter { ingredient -> ingredient.hasSku }
                        .map { ingredient -> ingredient.productId }
                }
                .distinct()
        )
    )

    // Built once and reused both in the initial content and in every emission. The back button
    // pops the navigation stack.
    private val header = TransferToListContentHeader(
        backButton = PilotButton(
            content = MutableStateFlow(
                PilotLocalImageContent(FoodJourneyImageResource.ARROW_BACK)
            ),
            action = {
                navigationManager.pop()
            }
        ),
        title = i18N.get(KWordTranslation.TRANSFER_TO_LIST_TITLE)
    )

    // Re-emits whenever the selection or the product details change, and rebuilds the whole list
    // each time. The order is the introduction, then the title, then each recipe's rows. Until the
    // first combination arrives, only the header is shown.
    override val content: StateFlow<TransferToListContent> = combine(
        ingredientsToTransfer,
        productDetailsById
    ) { ingredients, products ->
        TransferToListContent(
            header = header,
            items = listOf(
                TransferToListContentItem.IntroductionSection(
                    message = i18N.get(KWordTranslation.TRANSFER_INTRODUCTION_MESSAGE),
                    image = PilotLocalImageContent(FoodJourneyImageResource.TRANSFER_CHARACTER),
                    disclaimer = when (navigationData.destination) {
                        // The when is used as an expression without an else, so adding a
                        // destination forces a decision here.
                        TransferNavigationData.Destination.VOILA -> i18N.get(KWordTranslation.TRANSFER_INTRODUCTION_VOILA_DISCLAIMER)
                        TransferNavigationData.Destination.CART -> i18N.get(KWordTranslation.TRANSFER_INTRODUCTION_CART_DISCLAIMER)
                        // The list destination shows no disclaimer.
                        TransferNavigationData.Destination.LIST -> null
                    }
                ),
                TransferToListContentItem.TitleSection(
                    title = i18N.t(
                        KWordTranslation.TRANSFER_TO_LIST_MY_RECIPES_SECTION_TITLE,
                        navigationData.recipes.size
                    ),
                    recipesCount = navigationData.recipes.size.toString()
                ),
            ) + toTransferToListContentItem(navigationData.recipes, ingredients, products)
        )
    }.lazilyStateIn(viewModelScope, initialValue = TransferToListContent(header = header, items = emptyList()))

    // Tapping runs onSelectAll. Until the derived flow produces a value, the button shows the
    // toggle-off icon.
    override val selectAllButton = PilotButton(
        content = SelectAllContentFlow(ingredientsToTransfer, this)
            .lazilyStateIn(
                viewModelScope,
                initialValue = SelectAllContent(
                    title = i18N.t(KWordTranslation.TRANSFER_TO_LIST_SELECT_ALL),
                    icon = PilotLocalImageContent(FoodJourneyImageResource.TOGGLE_OFF)
                )
            ),
        action = ::onSelectAll
    )

    // The count in the label comes from the summed quantities. For example, two selected
    // ingredients give a label with 2.
    override val confirmButton = PilotButton(
        content = isLoading.combine(
            ingredientsToTransfer
        ) { isLoading, ingredients ->
            when {
                // While a transfer runs, the label is replaced by the loading state.
                isLoading -> LoadableContent.Loading
                else -> LoadableContent.Text(
                    text = i18N.t(
                        KWordTranslation.TRANSFER_TO_LIST_CONFIRM_BUTTON,
                        ingredients.sum()
                    )
                )
            }
        }.lazilyStateIn(
            viewModelScope,
            initialValue = LoadableContent.Text(
                i18N.t(KWordTranslation.TRANSFER_TO_LIST_CONFIRM_BUTTON, 0)
            )
        ),
        action = ::onConfirm,
        enabled = isLoading.combine(
            ingredientsToTransfer,
        ) { isLoading, ingredientsToTransfer ->
            !isLoading && ingredientsToTransfer.isNotEmpty()
        }.lazilyStateIn(viewModelScope, initialValue = false)
    )

    // The cancel button is disabled while a transfer is loading. Its label never changes.
    override val cancelButton = PilotButton(
        content = MutableStateFlow(
            i18N.t(KWordTranslation.TRANSFER_TO_LIST_CANCEL_BUTTON)
        ),
        action = ::onSkip,
        enabled = IsNotLoadingFlow(isLoading)
            .lazilyStateIn(viewModelScope, initialValue = true)
    )

    override fun onAppear(coroutineScope: CoroutineScope) {
        super.onAppear(coroutineScope)
        // Sends a screen-view event on every appearance, not only the first.
        FJAnalyticsService.trackEvent(FJAnalytics.screenView("transfer_to_list"))
    }

    // Compares counts only, not identities. For example, two recipes with 3 and 2 transferable
    // ingredients give 5, so a 5-entry selection counts as all selected. For LIST, every
    // ingredient is transferable.
    internal fun isAllSelected(ingredients: List<TransferIngredient>): Boolean {
        val totalTransferableIngredientsCount = navigationData.recipes.sumOf { recipeData ->
            recipeData
                .ingredients
                .filter { ingredient -> ingredient.isTransferable(navigationData.destination) }
                .size
        }
        return totalTransferableIngredientsCount == ingredients.size
    }

    internal fun onSelectAll() {
        // When everything is selected, tapping clears the selection. Otherwise any partial
        // selection is replaced by the full transferable set, each entry with quantity 1.
        if (isAllSelected(ingredientsToTransfer.value)) {
            ingredientsToTransfer.value = emptyList()
        } else {
            ingredientsToTransfer.value = navigationData.recipes.flatMap { recipeData ->
                recipeData.ingredients
                    .filter { ingredient -> ingredient.isTransferable(navigationData.destination) }
                    .map { ingredient ->
                        TransferIngredient(
                            recipeId = recipeData.id,
                            quantity = 1,
                            ingredient = ingredient
                        )
                    }
            }
        }
    }

    internal fun onConfirm() {
        // Runs in the view model scope with the inherited exception handler, so the UI thread is
        // not blocked during the transfer.
        viewModelScope.launch(coroutineExceptionHandler) {
            // Takes a snapshot of the selection at the moment of confirming.
            val selectedIngredients = ingredientsToTransfer.first()

            // Null means nothing was transferred, and the callback is then skipped.
            val transferDestination: TransferDestination? = when (navigationData.destination) {
                TransferNavigationData.Destination.LIST -> {
                    // Loading is on only for the duration of the call. A failure shows an error
                    // and yields null. The finally block resets loading on both success and
                    // failure.
                    try {
                        isLoading.value = true
                        transferUseCase.transferToList(
                            ingredients = selectedIngredients.map { it.ingredient }
                        )

                        TransferDestination.ShoppingList
                    } catch (e: Exception) {
                        showError(i18N.get(KWordTranslation.TRANSFER_TO_LIST_ERROR))
                        null
                    } finally {
                        isLoading.value = false
                    }
                }

                // Voila pops this screen before the callback runs. No loading state is shown.
                TransferNavigationData.Destination.VOILA -> {
                    navigationManager.pop()
                    TransferDestination.Voila(
                        selectedIngredients.toProductData()
                    )
                }

                // Cart does not pop the screen. Only products that pass isValidForCartTransfer are
                // sent.
                TransferNavigationData.Destination.CART -> {
                    TransferDestination.Cart(
                        selectedIngredients.toProductData()
                            .filter { product -> product.isValidForCartTransfer() }
                    )
                }
            }
            // Tracked for every destination, including a failed list transfer, using the selection
            // size.
            FJAnalyticsService.trackEvent(
                FJAnalytics.confirmTransferSelection(selectedIngredients.size)
            )
            // The caller is only notified when a destination was produced.
            if (transferDestination != null) {
                navigationData.callback.invoke(transferDestination)
            }
        }
    }

    internal fun onSkip() {
        // Skipping tracks an event and pops the screen without invoking the navigation callback.
        FJAnalyticsService.trackEvent(FJAnalytics.skipTransferSelection())
        navigationManager.pop()
    }

    private fun toTransferToListContentItem(
        recipes: List<RecipeListViewData>,
        ingredientsToTransfer: List<TransferIngredient>,
        productsDetails: DataState<Map<String, ProductDetails>, Throwable>,
    ): List<TransferToListContentItem> {
        // Each recipe contributes a header row with the identifier "recipe-<id>", followed by its
        // ingredient sections. A missing image URL becomes an empty string, with a preview
        // placeholder resource.
        return recipes.flatMap { recipe ->
            listOf(
                TransferToListContentItem.Recipe(
                    image = PilotRemoteImage(recipe.imageUrl.orEmpty(), FoodJourneyImageResource.RECIPE_PREVIEW),
                    name = recipe.name,
                    identifier = "recipe-${recipe.id}"
                )
            ) + toTransferToListContentItem(
                recipeData = recipe,
                transferIngredients = ingredientsToTransfer,
                products = productsDetails
            )
        }
    }

    private fun toTransferToListContentItem(
        recipeData: RecipeListViewData,
        transferIngredients: List<TransferIngredient>,
        products: DataState<Map<String, ProductDetails>, Throwable>,
    ): List<TransferToListContentItem.IngredientsSection> {
        // Flyer and SKU ingredients are always selectable, and they carry flyer wording and an
        // image.
        val ingredientsToUseMyFlyer = recipeData.ingredients
            .filter { ingredient -> ingredient.status.isInFlyer || ingredient.hasSku }
            .map {
                toggleIngredient(recipeData, it, transferIngredients, products)
            }

        // This filter is the exact complement of the one above, so every ingredient falls into
        // exactly one of the two groups.
        val ingredientsToBuy = recipeData.ingredients
            .filterNot { ingredient -> ingredient.status.isInFlyer || ingredient.hasSku }

        // listOfNotNull drops absent sections, keeping the order flyer, others, empty. Example:
        // with CART, a recipe with 2 SKU ingredients and 1 plain one yields SelectableProducts of
        // 2 and OtherProducts of 1.
        return listOfNotNull(
            if (ingredientsToUseMyFlyer.isEmpty()) null else TransferToListContentItem.IngredientsSection.SelectableProducts(
                title = i18N.t(
                    KWordTranslation.TRANSFER_TO_LIST_MY_FLYERS_ITEMS_SECTION_TITLE,
                    ingredientsToUseMyFlyer.size
                ),
                list = ingredientsToUseMyFlyer,
                identifier = "transfer-products-flyer-${recipeData.id}"
            ),
            if (ingredientsToBuy.isEmpty()) null else when (navigationData.destination) {
                // For the list destination, the other ingredients can also be selected, but their
                // toggles have no image.
                TransferNavigationData.Destination.LIST -> TransferToListContentItem.IngredientsSection.SelectableProducts(
                    title = i18N.t(
                        KWordTranslation.TRANSFER_TO_LIST_MY_OTHER_INGREDIENTS_SECTION_TITLE,
                        ingredientsToBuy.size
                    ),
                    list = ingredientsToBuy.map { ingredient ->
                        toggleIngredient(
                            recipeData,
                            ingredient,
                            transferIngredients,
                            products,
                            showUserMyFlyersWording = false,
                        )
                    },
                    identifier = "transfer-products-others-${recipeData.id}"
                )

                // For Voila and the cart, the other ingredients are listed by name only. This
                // matches isTransferable, which excludes them from selection.
                TransferNavigationData.Destination.VOILA, TransferNavigationData.Destination.CART -> TransferToListContentItem.IngredientsSection.OtherProducts(
                    title = i18N.t(
                        KWordTranslation.TRANSFER_TO_LIST_MY_OTHER_INGREDIENTS_SECTION_TITLE,
                        ingredientsToBuy.size
                    ),
                    list = ingredientsToBuy.map { ingredient -> ingredient.articleName },
                    identifier = "transfer-products-others-${recipeData.id}"
                )
            },
            if (ingredientsToUseMyFlyer.isEmpty() && ingredientsToBuy.isEmpty()) {
                // Because the two groups are complementary, this section appears only when the
                // recipe has no ingredients at all.
                TransferToListContentItem.IngredientsSection.Empty(
                    icon = PilotLocalImageContent(FoodJourneyImageResource.ALERT),
                    message = i18N.t(KWordTranslation.TRANSFER_TO_LIST_EMPTY_INGREDIENTS_MESSAGE),
                    identifier = "transfer-products-empty-${recipeData.id}"
                )
            } else null
        )
    }

    // Builds a toggle as a fixed snapshot. Both the checked state and the list that the action
    // edits are captured at build time. The action derives the new selection from that captured
    // list, not from the current value, which relies on the content flow rebuilding every toggle
    // after each selection change.
    private fun toggleIngredient(
        recipeData: RecipeListViewData,
        ingredient: Ingredient,
        transferIngredients: List<TransferIngredient>,
        products: DataState<Map<String, ProductDetails>, Throwable>,
        showUserMyFlyersWording: Boolean = true,
    ): PilotButton<IngredientToggleContent> {
        // Selection is keyed on recipe id plus ingredient id, so the same ingredient in two
        // recipes is selected independently.
        val checked = transferIngredients.any {
            it.recipeId == recipeData.id && it.ingredient.id == ingredient.id
        }

        // Product details are only used once the DataState holds a value. Before that, the product
        // is null.
        val product = products.value()
            ?.let { map -> map[ingredient.productId] }

        val articleName = ingredient.articleName
        // A blank brand is treated as no brand.
        val brand = product
            ?.brand
            ?.takeIf { it.isNotBlank() }

        // The image appears only on rows with flyer wording. The list destination's
        // other-ingredients section passes false and gets none.
        val image = if (showUserMyFlyersWording) {
            PilotRemoteImage(ingredient.image, FoodJourneyImageResource.RECIPE_PRODUCTS_PREVIEW)
        } else {
            null
        }

        // The promotion flag from loaded product details wins. Without a product, the ingredient's
        // flyer status is used instead.
        val isSaleOnSale = product?.isInPromotion ?: ingredient.status.isInFlyer
        // Only rows with flyer wording show a loading indicator, and only while the product
        // details report pending.
        val isLoadingOnSale = showUserMyFlyersWording && products.isPending(false)

        return PilotButton(
            content = MutableStateFlow(
                IngredientToggleContent(
                    name = articleName,
                    brand = brand,
                    image = image,
                    hasRebate = isSaleOnSale,
                    isLoading = isLoadingOnSale,
                    style = when {
                        checked -> IngredientToggleContent.Style.SELECTED
                        else -> IngredientToggleContent.Style.UNSELECTED
                    }
                )
            ),
            action = {
                ingredientsToTransfer.value = if (checked) {
                    // Unchecking removes the matching recipe and ingredient entry from the
                    // captured list.
                    transferIngredients
                        .filterNot { it.recipeId == recipeData.id && it.ingredient.id == ingredient.id }
                } else {
                    // Checking appends a new entry with quantity 1 to a copy of the captured list.
                    transferIngredients.toMutableList()
                        .apply {
                            add(
                                TransferIngredient(
                                    recipeId = recipeData.id,
                                    quantity = 1,
                                    ingredient = ingredient
                                )
                            )
                        }
                }
            }
        )
    }
}
