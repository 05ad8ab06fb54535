package com.pelranex.viewmodel.adapter;

import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Responsible of binding screen contents to a screen view model.
 */
@ParametersAreNonnullByDefault
public interface GridScreenAdapter {
    /**
     * Subscriptions are tied to the given manager, so cancelling it stops the binding.
     */
    void attach(SCRATCHSubscriptionManager subscriptionManager);
}
