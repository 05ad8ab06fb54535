/*
 * Describes a dialog: identifier, texts, image resource name, ordered buttons, a dismiss flag and
 * extra string pairs; each button carries an action id, title and style.
 */
package com.pelranex.bridge;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public interface DialogNavigationDataCore {
    @Nonnull String dialogId();
    @Nonnull String title();
    @Nonnull String message();
    @Nonnull String imageResourceName();
    @Nonnull List<DialogButtonNavigationDataCore> buttons();
    /**
     * Boxed Boolean, but annotated non-null, so it must still be true or false.
     */
    @Nonnull Boolean handleActionAfterDismiss();
    @Nonnull Map<String, String> extraData();

    interface DialogButtonNavigationDataCore {
        @Nonnull String actionId();
        @Nonnull String title();
        @Nonnull ButtonStyleCore buttonStyle();
    }
}
