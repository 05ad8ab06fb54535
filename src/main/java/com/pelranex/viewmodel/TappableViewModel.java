/*
 * Marks a view model that exposes an action to run on tap, or null for none.
 */
package com.pelranex.viewmodel;

import com.pelranex.viewmodel.components.ItemAction;

import javax.annotation.Nullable;

public interface TappableViewModel {
    @Nullable
    ItemAction getTapAction();
}
