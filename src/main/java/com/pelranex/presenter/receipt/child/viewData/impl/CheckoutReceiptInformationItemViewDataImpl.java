/*
 * Immutable holder for one receipt row, filled once through the constructor and read back through
 * the interface getters.
 */
package com.pelranex.presenter.receipt.child.viewData.impl;

import com.pelranex.presenter.receipt.child.viewData.CheckoutReceiptInformationItemViewData;

import javax.annotation.Nonnull;

public class CheckoutReceiptInformationItemViewDataImpl implements CheckoutReceiptInformationItemViewData {
    private final String title;
    private final String mainSection;
    private final String secondarySection;

    /**
     * Stores the three values as given, with no validation; secondarySection is null for rows that
     * have only a main line.
     */
    public CheckoutReceiptInformationItemViewDataImpl(String title, String mainSection, String secondarySection) {
        this.title = title;
        this.mainSection = mainSection;
        this.secondarySection = secondarySection;
    }

    @Nonnull
    @Override
    public String getTitle() {
        return title;
    }

    @Nonnull
    @Override
    public String getMainSection() {
        return mainSection;
    }

    @Nonnull
    @Override
    public String getSecondarySection() {
        return secondarySection;
    }
}
