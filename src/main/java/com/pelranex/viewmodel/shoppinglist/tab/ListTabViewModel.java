/*
 * Abstract view model for the Lists screen tab, exposing the segmented control that switches tabs
 * and the tab content currently shown; both accessors promise non-null values.
 */
package com.pelranex.viewmodel.shoppinglist.tab;

import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.UpdatableViewModel;
import com.pelranex.viewmodel.components.segmented.TwoStateSegmentedControlViewModel;

import javax.annotation.Nonnull;

public abstract class ListTabViewModel extends ScreenNavigationViewModel<ListTabNavigationDelegate> implements UpdatableViewModel {

    @Nonnull
    public abstract TwoStateSegmentedControlViewModel getSegmentedControlViewModel();

    @Nonnull
    public abstract ListTabContent getContent();
}
