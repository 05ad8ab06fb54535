/*
 * Exposes the shortcut items as an observable list. getApplicationShortcutItems is declared never
 * to return null.
 */
package com.pelranex.application;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import javax.annotation.Nonnull;

public interface ApplicationShortcutItemsProvider {

    @Nonnull
    SCRATCHObservable<List<ApplicationShortcutItem>> getApplicationShortcutItems();
}
