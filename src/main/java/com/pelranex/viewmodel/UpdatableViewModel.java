package com.pelranex.viewmodel;

import com.dralanor.scratch.core.route.SCRATCHRoute;

import javax.annotation.Nonnull;

/**
 * Implemented by view models whose state is refreshed in place from a route rather than rebuilt.
 */
public interface UpdatableViewModel {
    /**
     * Updates the view model state with the data contained in the provided {@link SCRATCHRoute}.
     *
     * @param route The {@link SCRATCHRoute} containing the updated data for the view model.
     */
    void update(@Nonnull SCRATCHRoute route);
}
