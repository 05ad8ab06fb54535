/*
 * Declares the abstract detail-page cell view model, whose one required value is the product cell
 * view model it wraps, and an immutable Context that carries that value into initialization. The
 * Context can only be made through its Builder, and build() copies whatever was set, so a product
 * cell that was never set reaches the Context as null.
 */
package com.pelranex.viewmodel.product.cells;

import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nonnull;

public abstract class DetailProductCellViewModel extends ComparableViewModel implements ObservableViewModel {

    @javax.annotation.Nonnull
    abstract public ProductCellViewModel getProductCellViewModel();

    public static class Context {
        private final ProductCellViewModel productCellViewModel;

        private Context(Builder builder) {
            productCellViewModel = builder.productCellViewModel;
        }

        public ProductCellViewModel getProductCellViewModel() {
            return productCellViewModel;
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Mutable staging object whose with-method returns the same builder so calls chain; the
         * private constructor means instances come only from Context.builder().
         */
        public static final class Builder {
            private ProductCellViewModel productCellViewModel;

            private Builder() {
            }

            public Builder withProductCellViewModel(ProductCellViewModel productCellViewModel) {
                this.productCellViewModel = productCellViewModel;
                return this;
            }

            public Context build() {
                return new Context(this);
            }
        }
    }

}
