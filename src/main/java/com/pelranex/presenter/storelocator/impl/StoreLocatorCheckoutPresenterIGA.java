/*
 * Provides the checkout flavour of the store-locator presenter. It adds no behaviour of its own
 * and hands its four dependencies unchanged to the base presenter, so its checkout role depends
 * only on which UpdateStoreStrategy is injected.
 */
package com.pelranex.presenter.storelocator.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.presenter.storelocator.UpdateStoreStrategy;
import com.pelranex.service.AnalyticsService;

public class StoreLocatorCheckoutPresenterIGA extends StoreLocatorPresenterIGA {

    public StoreLocatorCheckoutPresenterIGA(UpdateStoreStrategy updateStoreStrategy,
                                            LocalizedStringSource localizedStringSource,
                                            AnalyticsService analyticsService,
                                            SCRATCHDispatchQueue dispatchQueue) {
        // Arguments go through in the order the base constructor declares them.
        super(updateStoreStrategy, localizedStringSource, analyticsService, dispatchQueue);
    }
}
