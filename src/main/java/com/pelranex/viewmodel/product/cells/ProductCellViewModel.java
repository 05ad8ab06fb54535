/*
 * Declares the abstract product cell view model: a tappable, comparable, observable set of child
 * view models for name, brand, format, prices, images, action buttons, quantity pickers and the
 * Voila button, plus an optional navigation delegate. Its Context bundles the product information,
 * the analytics product context and the Voila match result used to initialize a concrete cell. The
 * Context is built through a Builder that can start empty or from an existing Context.
 */
package com.pelranex.viewmodel.product.cells;

import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.bridge.VoilaProductDetailMatchResult;
import com.pelranex.service.analytics.ProductContext;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel;
import com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel;
import com.pelranex.viewmodel.product.ProductInformation;
import com.pelranex.viewmodel.product.ProductPriceLabelViewModel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class ProductCellViewModel extends ComparableViewModel implements ObservableViewModel, TappableViewModel {

    /**
     * Nullable, since a cell may have no navigation delegate, so callers must check it before
     * calling through. Of the child getters, only getPromotionBannerImage is marked nonnull; the
     * others carry no annotation.
     */
    @Nullable
    abstract public ProductCellNavigationDelegate getNavigationDelegate();
    abstract public LabelViewModel getDisplayName();
    abstract public LabelViewModel getBrand();
    abstract public LabelViewModel getFormat();
    abstract public LabelViewModel getRegularPrice();
    abstract public LabelViewModel getAvailableInStoreOnly();
    abstract public ProductActionButtonViewModel getAddToListsButton();
    abstract public ProductActionButtonViewModel getAddToCartButton();
    abstract public ImageViewModel getMadeInImage();
    abstract public ImageURIViewModel getImage();
    abstract public ImageURIViewModel getLargeImage();
    abstract public LabelViewModel getComparisonPrice();
    abstract public LabelViewModel getPriceValidityPeriod();
    abstract public ProductPriceLabelViewModel getCurrentPrice();
    abstract public QuantityPickerViewModel getQuantityPickerCart();
    abstract public QuantityPickerViewModel getQuantityPickerList();
    abstract public ButtonViewModel getVoilaButton();
    @javax.annotation.Nonnull
    abstract public ImageViewModel getPromotionBannerImage();

    /**
     * Immutable once built, since all three fields are final and have only getters. build()
     * performs no checks, so any value left unset on the builder arrives as null.
     */
    public static class Context {

        private final ProductInformation productInformation;
        private final ProductContext productContext;
        private final VoilaProductDetailMatchResult voilaProductDetailMatchResult;

        private Context(Builder builder) {
            this.productInformation = builder.productInformation;
            this.productContext = builder.productContext;
            this.voilaProductDetailMatchResult = builder.voilaProductDetailMatchResult;
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Copies all three values from an existing Context into a new Builder, so a caller can
         * change one value and build a modified copy; for example,
         * builder(ctx).withProductContext(other).build() keeps ctx's product information and match
         * result.
         */
        public static ProductCellViewModel.Context.Builder builder(Context context) {
            Builder builder = new Builder();
            builder.productInformation = context.getProductInformation();
            builder.productContext = context.getProductContext();
            builder.voilaProductDetailMatchResult = context.getVoilaProductDetailMatchResult();
            return builder;
        }

        public ProductInformation getProductInformation() {
            return productInformation;
        }

        public ProductContext getProductContext() {
            return productContext;
        }

        public VoilaProductDetailMatchResult getVoilaProductDetailMatchResult() {
            return voilaProductDetailMatchResult;
        }

        public static final class Builder {
            private ProductInformation productInformation;
            private ProductContext productContext;
            /**
             * Unlike the other two builder fields, this one is public, so it can be set directly
             * as well as through withVoilaProductDetailMatchResult. The explicit null changes
             * nothing, because reference fields default to null anyway.
             */
            public VoilaProductDetailMatchResult voilaProductDetailMatchResult = null;

            private Builder() {
            }

            public Builder withProductInformation(ProductInformation productInformation) {
                this.productInformation = productInformation;
                return this;
            }

            public Builder withProductContext(ProductContext productContext) {
                this.productContext = productContext;
                return this;
            }

            public Builder withVoilaProductDetailMatchResult(VoilaProductDetailMatchResult voilaProductDetailMatchResult) {
                this.voilaProductDetailMatchResult = voilaProductDetailMatchResult;
                return this;
            }

            public Context build() {
                return new Context(this);
            }
        }
    }

}
