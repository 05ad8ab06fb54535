/*
 * Declares the contract for the shopping cart Voila banner: a logo, an HTML description, two
 * buttons, and a setter for the navigation delegate those buttons use. It is both observable and
 * usable as a component view model.
 */
package com.pelranex.viewmodel.voila;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class CFC2VoilaShoppingCartBannerViewModel implements ObservableViewModel, ComponentViewModel {

    @Nonnull
    public abstract ImageViewModel getLogo();

    @Nonnull
    public abstract HtmlLabelViewModel getVoilaContentDescription();

    @Nonnull
    public abstract ButtonViewModel getShopOnlineAtVoilaButton();

    @Nonnull
    public abstract ButtonViewModel getChangeStoreSelectionButton();

    /**
     * Takes null, so a delegate can be cleared.
     */
    public abstract void setNavigationDelegate(@Nullable CFC2VoilaShoppingCartBannerViewModelNavigationDelegate navigationDelegate);
}
