/*
 * Abstract product detail view model. It adds a promotional banner, view and close offer buttons,
 * a product image with its tap action, a made-in image and an incentive animation flag to
 * grid-based screen navigation. Field storage is left to subclasses.
 */
package com.pelranex.viewmodel.product.detail;

import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.viewmodel.GridScreenNavigationViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;

import javax.annotation.Nonnull;

/**
 * The viewmodel to represent Product Detail screen
 */
public abstract class ProductDetailViewModel extends GridScreenNavigationViewModel<ProductDetailNavigationDelegate> {

    public abstract void setIsImageHidden(boolean isImageHidden);

    @Nonnull
    public abstract PromotionalBannerViewModel getPromotionalBanner();

    @Nonnull
    public abstract ButtonViewModel getCloseOfferButton();

    @Nonnull
    public abstract ButtonViewModel getViewOfferButton();

    public abstract ImageURIViewModel getImage();

    public abstract ItemAction getDidTapImage();

    public abstract ImageViewModel getMadeInImage();

    /**
     * Boxed, so it can hold null despite the annotation;
     * ProductDetailViewModelBase.validateNonnull checks for that.
     */
    @Nonnull
    public abstract Boolean isIncentiveAnimationEnabled();
}
