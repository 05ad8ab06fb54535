/*
 * Gives the current language both as a direct string and as an observable for changes.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import javax.annotation.Nonnull;

public interface LanguageService {

    String getLanguage();

    @Nonnull
    SCRATCHObservable<String> getLanguageObservable();
}
