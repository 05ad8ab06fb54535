/*
 * Defines a screen view model: an optional title, two non-null loading flags, view tracking, and
 * key/value back data.
 */
package com.pelranex.viewmodel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ScreenViewModel extends ObservableViewModel {
    @Nullable
    String getTitle();

    @Nonnull
    Boolean isLoading();

    @Nonnull
    Boolean isBlockingLoading();

    void trackScreenView();

    void handleBackData(@Nonnull String key, @Nonnull String value);
}
