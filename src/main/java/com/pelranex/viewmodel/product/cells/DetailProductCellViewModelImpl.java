/*
 * Concrete detail cell view model. initialize() stores the context's product cell through a
 * one-field transaction, content equality is delegated to that product cell, and the identifier is
 * derived from it rather than read from the stored identifier field.
 */
package com.pelranex.viewmodel.product.cells;

import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;

import javax.annotation.Nonnull;

public class DetailProductCellViewModelImpl extends DetailProductCellViewModelBase
        implements InitializableViewModel<DetailProductCellViewModel.Context> {

    @Override
    public void initialize(DetailProductCellViewModel.Context context) {
        startTransaction()
                .productCellViewModel(context.getProductCellViewModel())
                .apply();
    }

    @Override
    public boolean hasEqualContent(@Nonnull Object object) {
        if (object instanceof DetailProductCellViewModelImpl) {
            return getProductCellViewModel().hasEqualContent(((DetailProductCellViewModelImpl) object).getProductCellViewModel());
        } else {
            return false;
        }
    }

    @Override
    public @Nonnull Object getIdentifier() {
        // The prefix keeps this identifier distinct from the wrapped cell's own; for example, a
        // product cell identifier 42 yields "mainProductDetail@42".
        return "mainProductDetail@" + getProductCellViewModel().getIdentifier();
    }
}
