/*
 * Adapts the shopping-list creation dialog callbacks so the listener holds its parent only weakly.
 * Each callback fetches the parent and, if it is still reachable, forwards to an abstract overload
 * that receives it.
 */
package com.pelranex.controller.viewdata;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.controller.ShoppingListCreationDialogListener;

import javax.annotation.Nonnull;

public abstract class ShoppingListCreationDialogListenerWithWeakParent<ParentType> implements ShoppingListCreationDialogListener {
    /**
     * Held weakly so that a pending dialog callback does not keep the parent from being collected.
     */
    private final SCRATCHWeakReference<ParentType> weakParent;

    protected ShoppingListCreationDialogListenerWithWeakParent(ParentType parent) {
        super();
        weakParent = new SCRATCHWeakReference<>(parent);
    }

    @Override
    public void onShoppingListCreated(@Nonnull ShoppingListViewData shoppingList) {
        // Once the parent has been collected, the event is dropped silently and no subclass method
        // runs; the same rule holds for cancellation.
        final ParentType parent = weakParent.get();
        if (parent != null) {
            onShoppingListCreated(shoppingList, parent);
        }
    }

    @Override
    public void onDialogCanceled() {
        final ParentType parent = weakParent.get();
        if (parent != null) {
            onDialogCanceled(parent);
        }
    }

    public abstract void onDialogCanceled(ParentType parent);

    public abstract void onShoppingListCreated(@Nonnull ShoppingListViewData shoppingList, ParentType parent);
}
