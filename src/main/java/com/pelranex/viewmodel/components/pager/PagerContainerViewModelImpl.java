/*
 * Concrete pager view model built through a Builder that stages pages in one field transaction,
 * then fills defaults and applies it. Content comparison always reports unequal.
 */
package com.pelranex.viewmodel.components.pager;

import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.ViewModel;

import java.util.List;

import javax.annotation.Nonnull;

public class PagerContainerViewModelImpl extends PagerViewModelBase
{
    public static class Builder
    {
        private final PagerContainerViewModelImpl instance = new PagerContainerViewModelImpl();
        /**
         * Opened at construction, so each put is staged until build applies it.
         */
        private final FieldsTransaction transaction = instance.updateFields();

        public Builder pages(List<ViewModel> pages)
        {
            transaction.put(PagerViewModelMeta.pages, pages);
            return this;
        }

        public PagerContainerViewModelImpl build()
        {
            // Defaults fill only fields still null in the transaction, so pages set through the
            // builder are kept.
            instance.applyDefaults(transaction);
            transaction.apply();
            return instance;
        }
    }

    @Override
    public boolean hasEqualContent(@Nonnull Object other)
    {
        return false;
    }

    public static Builder builder()
    {
        return new Builder();
    }
}
