/*
 * Reads the language code from a dynamic property resolver each time it is asked, so it keeps no
 * cached value.
 */
package com.pelranex.context;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;

@FieldsAndParametersAreNonnullByDefault
public class LanguageProviderImpl implements LanguageProvider {

    private final DynamicItchPropertyResolver itchPropertyResolver;

    public LanguageProviderImpl(DynamicItchPropertyResolver itchPropertyResolver) {
        this.itchPropertyResolver = itchPropertyResolver;
    }

    @Override
    public String getLanguage() {
        // The cast lets a null value through but fails on a non-String value stored under
        // "language".
        return (String) itchPropertyResolver.get("language");
    }
}
