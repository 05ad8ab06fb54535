/*
 * Turns meal-planner periods, single recipes or the shopping cart into UPC-and-quantity lists. It
 * then either pushes them in bulk to the cart or the favourite shopping list, or returns them as
 * product lists for display. Each path takes one value from a source observable through
 * SCRATCHPromise.fromSingle(...first()), flattens recipes into ingredients with getIngredientList,
 * and merges them per UPC with buildUpcsAndQuantitiesMap before any service is called.
 * Favourite-list paths also send ingredients that have keywords but no UPC, as keywords, in a
 * second step. The only state is the services set in the constructor.
 */
package com.pelranex.usecase.cart.impl;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.config.Configuration;
import com.pelranex.config.ConfigurationService;
import com.pelranex.config.ImageSize;
import com.pelranex.controller.viewdata.IngredientCoreViewData;
import com.pelranex.controller.viewdata.RecipeViewDataCore;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.model.ProductBasicData;
import com.pelranex.model.ProductBasicDataImpl;
import com.pelranex.model.TransferDestination;
import com.pelranex.model.UPCQuantityCoreImpl;
import com.pelranex.model.mealplanner.recipe.IngredientType;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.usecase.cart.BulkAddToCartUseCase;
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase;
import com.pelranex.usecase.mealplanner.recipelist.RecipeDetailsUseCase;
import com.pelranex.usecase.mealplanner.recipelist.RecipesForPeriodUseCase;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class BulkAddToCartUseCaseImpl implements BulkAddToCartUseCase {

    private final ShoppingCartService cartService;
    private final ShoppingListService shoppingListService;
    /**
     * Used only by bulkAddToCart, after the cart service has accepted the items.
     */
    private final AnalyticsService analyticsService;
    private final MyMealsForPeriodUseCase mealsForPeriodUseCase;
    private final RecipeDetailsUseCase recipeDetailsUseCase;
    /**
     * Used only by getAllItemsFromCart, to build product image URLs.
     */
    private final ConfigurationService configurationService;
    /**
     * Used only by addRawSkusToProducts, which needs the complete recipes of a period to fill in a
     * raw sku or price that a meal's own ingredient lacks.
     */
    private final RecipesForPeriodUseCase recipesForPeriodUseCase;

    public BulkAddToCartUseCaseImpl(final ShoppingCartService cartService,
                                    final ShoppingListService shoppingListService,
                                    final AnalyticsService analyticsService,
                                    final MyMealsForPeriodUseCase mealsForPeriodUseCase,
                                    final RecipeDetailsUseCase recipeDetailsUseCase,
                                    final ConfigurationService configurationService,
                                    final RecipesForPeriodUseCase recipesForPeriodUseCase) {
        this.cartService = cartService;
        this.shoppingListService = shoppingListService;
        this.analyticsService = analyticsService;
        this.mealsForPeriodUseCase = mealsForPeriodUseCase;
        this.recipeDetailsUseCase = recipeDetailsUseCase;
        this.configurationService = configurationService;
        this.recipesForPeriodUseCase = recipesForPeriodUseCase;
    }

    @Override
    public SCRATCHPromise<SCRATCHNoContent> addRecipeToDestination(final String recipeId, final TransferDestination destination) {
        // The empty list means every common pantry item of the recipe is left out.
        return addRecipeToDestination(recipeId, Collections.emptyList(), destination);
    }

    @Override
    public SCRATCHPromise<SCRATCHNoContent> addRecipeToDestination(final String recipeId, final List<String> excludeSkus, final TransferDestination destination) {
        // The UPC list is built first, so a failed recipe lookup rejects the whole promise before
        // any service is called.
        return upcsAndQuantitiesForRecipeId(recipeId, excludeSkus)
                .onSuccessReturn(upcQuantities -> {
                    // Returning early here also skips the keyword step below. A recipe whose only
                    // ingredients are keyword-only ones therefore adds nothing to the favourite
                    // list.
                    if(upcQuantities.isEmpty())
                        return SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
                    // Every destination other than CART goes to the favourite shopping list.
                    switch (destination) {
                        case CART:
                            return cartService.bulkAddToCart(upcQuantities)
                                    .map(cart -> SCRATCHNoContent.sharedInstance());
                        default:
                            // Keywords are added only after the product bulk add succeeds. This
                            // fetches the recipe details a second time to collect ingredients with
                            // no UPC.
                            return shoppingListService.bulkAddToFavouriteShoppingList(upcQuantities)
                                    .map(cart -> SCRATCHNoContent.sharedInstance())
                                    .onSuccessReturn(content -> bulkAddKeywordsToFavoriteList(ingredientKeywordsForRecipeId(recipeId)));
                    }
                });
    }

    @Override
    public SCRATCHPromise<SCRATCHNoContent> bulkAddMealItemsToDestination(MealPlannerPeriodCore period, TransferDestination destination) {
        // The empty list drops every common pantry item of the period's meals.
        return bulkAddMealItemsAndSkusToDestination(period, Collections.emptyList(), destination);
    }

    @Override
    public SCRATCHPromise<SCRATCHNoContent> bulkAddMealItemsAndSkusToDestination(MealPlannerPeriodCore period, List<String> excludeSkus, TransferDestination destination) {
        switch (destination) {
            case CART:
                return bulkAddToCart(period, excludeSkus);
            default:
                return bulkAddToFavouriteShoppingList(period, excludeSkus);
        }
    }

    private SCRATCHPromise<SCRATCHNoContent> bulkAddToCart(MealPlannerPeriodCore period, List<String> excludeSkus) {
        // Unlike the recipe path, this path reports the added items to analytics, but only once
        // the cart service resolves.
        return upcsAndQuantitiesForPeriod(period, excludeSkus)
                .onSuccessReturn(upcQuantities -> {
                    if(upcQuantities.isEmpty())
                        return SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
                    return cartService.bulkAddToCart(upcQuantities)
                            .onSuccessReturn(cart -> {
                                // Receives both the requested UPC quantities and the cart the
                                // service returned.
                                analyticsService.trackMealPlannerAddToCart(upcQuantities, cart);
                                return SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
                            });
                });
    }

    @Override
    public SCRATCHPromise<SCRATCHNoContent> bulkAddToFavouriteShoppingListFromCart() {
        // Reads only the first cart emission and only its first shipment's line items. Each line
        // item's sku becomes the UPC, alongside its quantity and product id.
        return SCRATCHPromise.fromSingle(cartService.shoppingCart().first()).onSuccessReturn(cart -> {
            List<UPCQuantityCoreImpl> upcQuantities = Stream.of(cart.shipments().get(0).lineItems()).map(
                    detail -> UPCQuantityCoreImpl.builder().quantity(detail.quantity()).upc(detail.sku()).productId(detail.productId()).build()
            ).toList();
            // An empty cart resolves at once, without a shopping-list request.
            if(upcQuantities.isEmpty()) {
                return SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
            }
            return shoppingListService.bulkAddToFavouriteShoppingList(upcQuantities)
                    .onSuccessReturn(favouriteList -> SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance()));
        });
    }

    private SCRATCHPromise<SCRATCHNoContent> bulkAddToFavouriteShoppingList(MealPlannerPeriodCore period, List<String> excludeSkus) {
        // The keyword step is chained on the outer promise, so it runs even when no UPC items were
        // found. This differs from addRecipeToDestination.
        return upcsAndQuantitiesForPeriod(period, excludeSkus)
                .onSuccessReturn(upcQuantities -> {
                    if(upcQuantities.isEmpty())
                        return SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
                    return shoppingListService.bulkAddToFavouriteShoppingList(upcQuantities)
                            .onSuccessReturn(cart -> SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance()));
                })
                .onSuccessReturn(content -> bulkAddKeywordsToFavoriteList(ingredientKeywordsForPeriod(period)));
    }

    @Override
    public SCRATCHPromise<List<ProductBasicData>> getAllMealItems(MealPlannerPeriodCore period, List<String> excludeSkus) {
        // Pending states are skipped, so the first settled meals state decides the result.
        return SCRATCHPromise.fromSingle(mealsForPeriodUseCase.
                mealsForPeriod(period).filter(data -> !data.isPending()).
                first()).onSuccessReturn((data) -> {

            // A failed state, or a successful one without data, rejects with the first of its
            // errors.
            if (data.isSuccess() && data.getData() != null) {
                // An empty meal list resolves with an empty product list and never queries the
                // complete recipes.
                if(data.getData().isEmpty())
                    return SCRATCHPromise.resolved(Collections.emptyList());
                List<RecipeViewDataCore> meals = Stream.of(data.getData())
                        .map(core -> (RecipeViewDataCore) core)
                        .toList();
                // The meals alone may lack a raw sku or price, so the complete recipes for the
                // same period are fetched to fill them.
                return addRawSkusToProducts(period, meals, excludeSkus);
            } else {
                return SCRATCHPromise.rejected(data.getErrors().get(0));
            }
        });
    }

    @Override
    public SCRATCHPromise<List<ProductBasicData>> getRecipeItems(String recipeId, List<String> excludeSkus) {
        // Unlike the period lookups, the first emission is taken as is, with no pending filter.
        return SCRATCHPromise.fromSingle(recipeDetailsUseCase.
                recipeDetails(recipeId).
                first()).onSuccessReturn(data -> {
            if (data.isSuccess() && data.getData() != null) {
                // An empty complete-recipe list makes findCompleteIngredient match nothing, so the
                // raw sku and price come only from the recipe's own ingredients.
                return SCRATCHPromise.resolved(buildProductList(Collections.singletonList(data.getData()), Collections.emptyList(), excludeSkus));
            } else {
                return SCRATCHPromise.rejected(data.getErrors().get(0));
            }
        });
    }


    // This method is necessary in order to get the raw skus for the meal ingredients
    private SCRATCHPromise<List<ProductBasicData>> addRawSkusToProducts(MealPlannerPeriodCore period, List<RecipeViewDataCore> recipes, List<String> excludeSkus) {
        // The success flag of this state is not checked, and its data may be null.
        // buildProductList accepts that, and then no fallback values are found.
        return SCRATCHPromise.fromSingle(recipesForPeriodUseCase
                .recipesForPeriod(period)
                .filter(data -> !data.isPending())
                .first()).onSuccessReturn(data -> SCRATCHPromise.resolved(buildProductList(recipes, data.getData(), excludeSkus)));
    }

    /**
     * Builds one product per merged UPC. For example, two ingredients with UPC A and quantities
     * 0.5 and 1.2 give one product of quantity 2 (ceil of 1.7), whose name, image, raw sku and
     * price come from the first ingredient with UPC A.
     */
    private List<ProductBasicData> buildProductList(List<RecipeViewDataCore> recipes, @Nullable List<RecipeViewDataCore> completeRecipes, List<String> excludeSkus) {
        // Collected into a list because it is searched once per UPC, and a Stream can be traversed
        // only once.
        List<IngredientCoreViewData> ingredients = getIngredientList(recipes, excludeSkus).toList();
        return Stream.of(buildUpcsAndQuantitiesMap(recipes, excludeSkus))
                .<ProductBasicData>map(upcQuantity -> {
                    Optional<IngredientCoreViewData> matchingIngredient = Stream.of(ingredients)
                            .filter(data -> upcQuantity.upc().equals(data.getUpc())).findFirst();
                    if (matchingIngredient.isPresent()) {
                        // The fallback ingredient is the first one with the same UPC in any
                        // complete recipe, or null.
                        IngredientCoreViewData completeIngredient = findCompleteIngredient(matchingIngredient.get(), completeRecipes);
                        String rawSku = findRawSku(matchingIngredient.get(), completeIngredient);
                        String price = findPrice(matchingIngredient.get(), completeIngredient);
                        return ProductBasicDataImpl.builder().
                                upc(upcQuantity.upc()).
                                rawSku(rawSku).
                                displayName(matchingIngredient.get().getDescription()).
                                quantity(upcQuantity.quantity()).
                                imageUrl(matchingIngredient.get().getImageUrl()).
                                unitPrice(getParsedPrice(price)).build();
                    }
                    // UPCs with no matching ingredient become null, and the filter below drops
                    // them.
                    return null;
                }).filter(o -> Objects.nonNull(o)).toList();
    }

    @Nullable
    private String findRawSku(@Nullable IngredientCoreViewData ingredient, @Nullable IngredientCoreViewData completeIngredient) {
        if (ingredient == null) {
            return null;
        } else if (SCRATCHStringUtils.isNotEmpty(ingredient.getRawSku())) {
            return ingredient.getRawSku();
        } else if (completeIngredient == null) {
            return null;
        } else {
            return completeIngredient.getRawSku();
        }
    }

    @Nullable
    private String findPrice(@Nullable IngredientCoreViewData ingredient, @Nullable IngredientCoreViewData completeIngredient) {
        if (ingredient == null) {
            return null;
        } else if (SCRATCHStringUtils.isNotEmpty(ingredient.getPrice())) {
            return ingredient.getPrice();
        } else if (completeIngredient == null) {
            return null;
        } else {
            return completeIngredient.getPrice();
        }
    }

    /**
     * Scans every ingredient group of every recipe in order. An ingredient whose UPC is null never
     * matches, because equals(null) is false.
     */
    private IngredientCoreViewData findCompleteIngredient(@Nullable IngredientCoreViewData ingredient, @Nullable List<RecipeViewDataCore> recipes) {
        if (ingredient == null || recipes == null) {
            return null;
        }
        return Stream.of(recipes)
                .flatMap(recipe -> Stream.of(recipe.getIngredientGroups()))
                .flatMap(group -> Stream.of(group.getIngredients()))
                .filter(recipeIngredient -> recipeIngredient.getUpc() != null && recipeIngredient.getUpc().equals(ingredient.getUpc()))
                .findFirst().orElse(null);
    }

    @Nullable
    private Double getParsedPrice(@Nullable String price) {
        if (price == null) {
            return null;
        }

        try {
            return Double.parseDouble(price);
        } catch (Exception e) {
            // Unparsable prices are treated as unknown.
        }
        return null;
    }


    @Override
    public SCRATCHPromise<List<ProductBasicData>> getAllItemsFromCart() {
        // Pairs the cart with the configuration-ready value, and first() takes one pair so that
        // the image base URL is available for every item.
        return SCRATCHPromise.fromSingle(
                new SCRATCHObservableCombinePair<>(cartService.shoppingCart(), configurationService.getConfigurationReadyObservable()).first())
                .onSuccessReturn(value -> {
                    Configuration config = value.second();
                    // Only the first shipment's line items are listed.
                    return SCRATCHPromise.resolved(Stream.of(value.first().shipments().get(0).lineItems()).<ProductBasicData>map(item -> {
                        // The medium-size base URL is concatenated with the lowercased file name.
                        // For example, a base of "img/" and a file "ABC.JPG" give "img/abc.jpg".
                        String imgPath = config.getProductImageBaseUrl(ImageSize.medium) + item.propertyBag().productImageFile().toLowerCase();
                        return
                                ProductBasicDataImpl.builder().
                                        upc(item.productId()).
                                        rawSku(null).
                                        quantity(item.quantity()).
                                        unitPrice(item.currentPrice()).
                                        displayName(item.propertyBag().fullDisplayName()).
                                        imageUrl(imgPath).build();
                    }).toList());
                });
    }


    /**
     * Shares the settled-meals lookup of getAllMealItems, but returns merged UPC quantities
     * instead of product data.
     */
    private SCRATCHPromise<List<UPCQuantityCoreImpl>> upcsAndQuantitiesForPeriod(MealPlannerPeriodCore period, List<String> excludeSkus) {
        return SCRATCHPromise.fromSingle(mealsForPeriodUseCase
                .mealsForPeriod(period)
                .filter(data -> !data.isPending())
                .first())
                .onSuccessReturn((data) -> {
                    if (data.isSuccess() && data.getData() != null) {
                        // An empty meal list yields an empty UPC list, which the callers treat as
                        // nothing to add.
                        if(data.getData().isEmpty())
                            return SCRATCHPromise.resolved(Collections.emptyList());
                        return SCRATCHPromise.resolved(
                                buildUpcsAndQuantitiesMap(Stream.of(data.getData())
                                .map(core -> (RecipeViewDataCore) core)
                                .toList(), excludeSkus));
                    }
                    return SCRATCHPromise.rejected(data.getErrors().get(0));
                });
    }

    /**
     * Resolves with the keywords of ingredients in the period's meals that have no UPC. Failure
     * handling is the same as in upcsAndQuantitiesForPeriod.
     */
    private SCRATCHPromise<List<String>> ingredientKeywordsForPeriod(MealPlannerPeriodCore period) {
        return SCRATCHPromise.fromSingle(mealsForPeriodUseCase
                .mealsForPeriod(period)
                .filter(data -> !data.isPending())
                .first())
                .onSuccessReturn((data) -> {
                    if (data.isSuccess() && data.getData() != null) {
                        if(data.getData().isEmpty())
                            return SCRATCHPromise.resolved(Collections.emptyList());
                        return ingredientKeywordsForRecipes(Stream.of(data.getData())
                                .map(core -> (RecipeViewDataCore) core)
                                .toList());
                    }
                    return SCRATCHPromise.rejected(data.getErrors().get(0));
                });
    }

    /**
     * No empty check happens here. The caller resolves early when the merged list is empty.
     */
    private SCRATCHPromise<List<UPCQuantityCoreImpl>> upcsAndQuantitiesForRecipeId(final String recipeId, List<String> excludeSkus) {
        return SCRATCHPromise.fromSingle(
                recipeDetailsUseCase.
                        recipeDetails(recipeId).
                        first()).
                onSuccessReturn(recipe -> {
                    if (recipe.isSuccess() && recipe.getData() != null) {
                        return SCRATCHPromise.
                                resolved(
                                        buildUpcsAndQuantitiesMap(Collections.singletonList(recipe.getData()),
                                                excludeSkus)
                                );
                    } else {
                        return SCRATCHPromise.rejected(recipe.getErrors().get(0));
                    }
                });
    }

    private SCRATCHPromise<List<String>> ingredientKeywordsForRecipes(final List<RecipeViewDataCore> recipes) {
        // Keeps only ingredients with a null UPC and non-null keywords. Because the list passed in
        // is empty, common pantry items are dropped here too. An ingredient with an empty-string
        // UPC is neither a keyword ingredient nor kept by buildUpcsAndQuantitiesMap.
        return SCRATCHPromise.resolved(
                getIngredientList(recipes, Collections.emptyList()).
                        filter(data -> data.getUpc() == null && data.getKeywords() != null).
                        map(IngredientCoreViewData::getKeywords).toList()
        );
    }

    /**
     * The same keyword rule as ingredientKeywordsForRecipes, applied to one recipe fetched by id
     * without a pending filter.
     */
    private SCRATCHPromise<List<String>> ingredientKeywordsForRecipeId(final String recipeId) {
        return SCRATCHPromise.fromSingle(
                recipeDetailsUseCase.
                        recipeDetails(recipeId).
                        first()).
                onSuccessReturn(details -> {
                    if (details.isSuccess() && details.getData() != null) {
                        return SCRATCHPromise.resolved(getIngredientList(Collections.singletonList(details.getData()), Collections.emptyList()).
                                filter(data -> data.getUpc() == null && data.getKeywords() != null)
                                .map(IngredientCoreViewData::getKeywords).toList());
                    } else {
                        return SCRATCHPromise.rejected(details.getErrors().get(0));
                    }
                });
    }

    /**
     * Waits for the keywords, skips all work when there are none, and otherwise adds them to the
     * favourite list found by name. If no favourite list exists, it resolves without adding
     * anything.
     */
    private SCRATCHPromise<SCRATCHNoContent> bulkAddKeywordsToFavoriteList(final SCRATCHPromise<List<String>> keywordsPromise) {
        return keywordsPromise.onSuccessReturn(keywords -> {
            if(keywords.isEmpty())
                return SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
            return SCRATCHPromise.
                    fromSingle(shoppingListService.
                            favouriteShoppingList().
                            first()).onSuccessReturn(shoppingListOptional -> {
                        if (shoppingListOptional.isPresent()) {
                            return SCRATCHPromise.
                                    fromSingle(shoppingListService.
                                            addKeywordsToShoppingList(shoppingListOptional.get().name(), keywords).
                                            first()).
                                    onSuccessReturn(result -> SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance()));
                        } else {
                            return SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
                        }
                    });
        });
    }

    /**
     * Drops ingredients with a quantity of zero or less or a null UPC, groups the rest by UPC, and
     * drops UPCs that are blank after trimming. It then sums each group's fractional quantities
     * and rounds up. For example, 0.25 and 0.5 sum to 0.75 and become 1, while 1.0 and 1.0 stay 2.
     */
    private List<UPCQuantityCoreImpl> buildUpcsAndQuantitiesMap(List<RecipeViewDataCore> recipeViewDataCoreList, List<String> excludeSkus){
        return getIngredientList(recipeViewDataCoreList, excludeSkus)
                .filter(data -> data.getUpcQuantity() > 0 && data.getUpc() != null)
                .groupBy(IngredientCoreViewData::getUpc)
                .filter(upcGroup -> !upcGroup.getKey().trim().isEmpty())
                .map(upcGroup ->
                        UPCQuantityCoreImpl.builder()
                                .upc(upcGroup.getKey())
                                .quantity((int) Math.ceil(
                                        Stream.of(upcGroup.getValue())
                                                .mapToDouble(IngredientCoreViewData::getUpcQuantity)
                                                .sum()))
                                .build())
                .toList();
    }

    // Common pantry items are left out unless their UPC is in the given list.
    private Stream<IngredientCoreViewData> getIngredientList(List<RecipeViewDataCore> recipeViewDataCoreList, List<String> excludeSkus) {
        // Lazy and single-use, so callers that scan the result more than once collect it first.
        // Ingredients of any type other than COMMON_PANTRY_ITEM pass whether or not their UPC is
        // in the list.
        return Stream.of(recipeViewDataCoreList)
                .flatMap(recipe -> Stream.of(recipe.getIngredientGroups()))
                .flatMap(ingredientGroupCoreViewData -> Stream.of(ingredientGroupCoreViewData.getIngredients()))
                .filter(data -> data.getIngredientType() != IngredientType.COMMON_PANTRY_ITEM || excludeSkus.contains(data.getUpc()));
    }
}
