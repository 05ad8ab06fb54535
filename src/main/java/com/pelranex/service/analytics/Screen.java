/*
 * Lists 25 screen identifiers, as plain constants with no attached values or behaviour, covering
 * checkout, meal planner, flyer, order, product, recipe, scanning, cart, store and tutorial
 * screens.
 */
package com.pelranex.service.analytics;

public enum Screen {
    CheckoutOnlinePayment,
    CheckoutOrderConfirmation,
    CheckoutPayment,
    CheckoutReview,
    CheckoutShipment,
    FlyerPages,
    MealPlannerCarouselPreferences,
    MealPlannerOnboarding,
    MealPlannerPeriodRecipes,
    MealPlannerRecipes,
    MealPlannerSectionPicker,
    MealPlannerTadaPresentation,
    MealPlannerTutorialPage,
    MealPlannerTutorials,
    MoreFlyers,
    OrderDetail,
    OrderHistory,
    ProductDetail,
    RecipeDetail,
    Recipes,
    Scanning,
    ShoppingCart,
    StoreDetail,
    StoreLocator,
    Tutorial
}
