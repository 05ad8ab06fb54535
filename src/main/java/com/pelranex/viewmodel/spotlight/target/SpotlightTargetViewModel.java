/*
 * Declares the contract for a spotlight target modal: a title label, an HTML description label and
 * the targeted item, all declared nonnull and observable through ObservableViewModel.
 */
package com.pelranex.viewmodel.spotlight.target;

import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;
import com.pelranex.viewmodel.spotlight.SpotlightTargetedItemList;

import javax.annotation.Nonnull;

public abstract class SpotlightTargetViewModel implements ObservableViewModel {
    @Nonnull
    public abstract LabelViewModel getModalTitle();

    @Nonnull
    public abstract HtmlLabelViewModel getModalDescription();

    @Nonnull
    public abstract SpotlightTargetedItemList.SpotlightTargetedItem getSpotlightTargetedItem();
}
