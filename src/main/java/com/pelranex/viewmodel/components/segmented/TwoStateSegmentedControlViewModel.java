/*
 * Contract for a two-segment control: two non-null labels and a non-null selected index that
 * callers can also set.
 */
package com.pelranex.viewmodel.components.segmented;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import javax.annotation.Nonnull;

public interface TwoStateSegmentedControlViewModel extends ComponentViewModel {

    @Nonnull
    String getFirstItemLabel();

    @Nonnull
    String getSecondItemLabel();

    @Nonnull
    Integer getSelectedItemIndex();
    void setSelectedItemIndex(Integer index);

}
