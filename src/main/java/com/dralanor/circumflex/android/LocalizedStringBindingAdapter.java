/*
 * Turns a LocalizedStringKey into text through a single static LocalizedStringSource that every
 * caller shares. setSource must be called before convertLocalizedString, or the conversion throws.
 */
package com.dralanor.circumflex.android;

import com.dralanor.circumflex.LocalizedStringKey;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.java.annotation.FieldsAndParametersAreNonnullByDefault;

@FieldsAndParametersAreNonnullByDefault
public class LocalizedStringBindingAdapter {
    private static LocalizedStringSource source;

    public static String convertLocalizedString(LocalizedStringKey localizedStringKey) {
        if (source == null) {
            throw new IllegalStateException("Source not defined.");
        }

        // A null key gives the empty string without reaching the source, but the source check
        // above runs first, so a null key still throws while no source is set.
        return localizedStringKey == null ? "" : source.get(localizedStringKey);
    }

    public static LocalizedStringSource getSource() {
        return source;
    }

    public static void setSource(LocalizedStringSource source) {
        LocalizedStringBindingAdapter.source = source;
    }
}
