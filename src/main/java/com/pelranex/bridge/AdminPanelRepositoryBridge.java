/*
 * Exposes one observable Boolean that subscribers watch to learn whether preview mode is allowed.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import javax.annotation.Nonnull;

public interface AdminPanelRepositoryBridge {
    @Nonnull
    SCRATCHObservable<Boolean> allowPreviewMode();
}
