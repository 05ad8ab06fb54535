/*
 * Runs an item action against a parent held through a SCRATCHWeakReference: perform(item) fetches
 * the parent and calls the protected two-argument hook with it, or does nothing at all when get()
 * returns null.
 */
package com.pelranex.viewmodel.components;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

import javax.annotation.Nonnull;

public abstract class ItemActionImpl<ItemType, ParentType> implements ItemAction<ItemType> {
    private final SCRATCHWeakReference<ParentType> weakParent;

    public ItemActionImpl(ParentType parent) {
        this.weakParent = new SCRATCHWeakReference<>(parent);
    }

    @Override
    public void perform(ItemType item) {
        ParentType parent = weakParent.get();

        if(parent != null) {
            perform(parent, item);
        }
    }

    protected abstract void perform(@Nonnull ParentType parent, ItemType item);
}
