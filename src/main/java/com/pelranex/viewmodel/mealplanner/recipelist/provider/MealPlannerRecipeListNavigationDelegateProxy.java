/*
 * Forwards every meal-planner recipe-list navigation request to a screen-level delegate held
 * through a weak reference, so this proxy never keeps that delegate alive. setNavigationDelegate
 * registers the delegate with the base proxy and also stores it here. Each navigation method reads
 * the reference once into a local, then calls the same method on it only if it is still reachable.
 * If no delegate was set, or it has been collected, the request is silently dropped.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.provider;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.model.ProductBasicData;
import com.pelranex.viewmodel.ScreenNavigationDelegateProxy;
import com.pelranex.viewmodel.mealplanner.recipelist.MealPlannerRecipeListNavigationDelegate;
import com.pelranex.viewmodel.transfer.TransferButtonsNavigationDelegate;

import java.util.List;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class MealPlannerRecipeListNavigationDelegateProxy extends ScreenNavigationDelegateProxy<MealPlannerRecipeListNavigationDelegate> implements MealPlannerRecipeListNavigationDelegate {
    /**
     * Starts as an empty reference, so navigation calls made before setNavigationDelegate are
     * ignored rather than failing on null.
     */
    private SCRATCHWeakReference<MealPlannerRecipeListNavigationDelegate> navigationDelegate = new SCRATCHWeakReference<>();

    /**
     * Passing null is allowed: the base proxy is updated and this field becomes an empty
     * reference, which turns every later navigation call into a no-op.
     */
    @Override
    public void setNavigationDelegate(@Nullable MealPlannerRecipeListNavigationDelegate navigationDelegate) {
        // The base proxy needs the delegate for its own calls; the assignment below only covers
        // the methods declared in this class.
        super.setNavigationDelegate(navigationDelegate);
        this.navigationDelegate = new SCRATCHWeakReference<>(navigationDelegate);
    }
    
    @Override
    public void navigateToCarousel(SCRATCHRoute route) {
        // Read into a local once, so the delegate cannot be collected between the null check and
        // the call.
        MealPlannerRecipeListNavigationDelegate target = navigationDelegate.get();
        if (target != null) {
            target.navigateToCarousel(route);
        }
    }

    @Override
    public void navigateToRecipeDetails(SCRATCHRoute route) {
        MealPlannerRecipeListNavigationDelegate target = navigationDelegate.get();
        if (target != null) {
            target.navigateToRecipeDetails(route);
        }
    }

    /**
     * Carries the route unchanged to the target, like the carousel, details and list-picker
     * methods.
     */
    @Override
    public void navigateToCommonPantryItems(SCRATCHRoute route) {
        MealPlannerRecipeListNavigationDelegate target = navigationDelegate.get();
        if (target != null) {
            target.navigateToCommonPantryItems(route);
        }
    }

    @Override
    public void navigateToRecipeTutorial() {
        MealPlannerRecipeListNavigationDelegate target = navigationDelegate.get();
        if (target != null) {
            target.navigateToRecipeTutorial();
        }
    }

    @Override
    public void navigateToCart() {
        MealPlannerRecipeListNavigationDelegate target = navigationDelegate.get();
        if (target != null) {
            target.navigateToCart();
        }
    }

    /**
     * The shopping list view data is handed over as given, with no copy.
     */
    @Override
    public void navigateToShoppingList(ShoppingListViewData shoppingListViewData) {
        MealPlannerRecipeListNavigationDelegate target = navigationDelegate.get();
        if (target != null) {
            target.navigateToShoppingList(shoppingListViewData);
        }
    }

    @Override
    public void showThemedAlert(ThemedPopupViewData themedPopupViewData) {
        MealPlannerRecipeListNavigationDelegate target = navigationDelegate.get();
        if (target != null) {
            target.showThemedAlert(themedPopupViewData);
        }
    }

    @Override
    public void navigateToRecipeListPicker(SCRATCHRoute route) {
        MealPlannerRecipeListNavigationDelegate target = navigationDelegate.get();
        if (target != null) {
            target.navigateToRecipeListPicker(route);
        }
    }

    /**
     * All three arguments, including the product list, are passed through unchanged.
     */
    @Override
    public void navigateToVoilaTransfer(VoilaAvailabilityTypeCore availabilityType, String transferButtonExternalLink, List<ProductBasicData> products) {
        MealPlannerRecipeListNavigationDelegate target = navigationDelegate.get();
        if (target != null) {
            target.navigateToVoilaTransfer(availabilityType, transferButtonExternalLink, products);
        }
    }

    /**
     * The local is typed as TransferButtonsNavigationDelegate, which compiles only because the
     * recipe-list delegate type is assignable to it.
     */
    @Override
    public void navigateToVoilaDialog(VoilaAvailabilityTypeCore availabilityType) {
        TransferButtonsNavigationDelegate target = navigationDelegate.get();
        if (target != null) {
            target.navigateToVoilaDialog(availabilityType);
        }
    }
}
