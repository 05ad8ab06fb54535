/*
 * Supplies a new LocalizableStringImpl on each call and ignores the requested type and parameters.
 * Building the object runs applyDefaults, so en and fr both receive their defaults.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.init.SCRATCHDefaultProvider;

import java.util.Map;

public class LocalizableStringDefaultProvider implements SCRATCHDefaultProvider<LocalizableString>
{
    @Override
    public <T extends LocalizableString> LocalizableString provide(final Class<T> type, final Map<String, Object> parameters)
    {
        return LocalizableStringImpl.builder().build();
    }
}
