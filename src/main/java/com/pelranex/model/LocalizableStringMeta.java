/*
 * Registers the en and fr properties of LocalizableStringImpl with SCRATCHBaseModelMeta, each
 * naming its getter and its setter, setEn and setFr.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
public class LocalizableStringMeta extends SCRATCHBaseModelMeta<LocalizableStringImpl>
{
    public static final SCRATCHModelProperty<String> en = new SCRATCHModelProperty<>("en", "en", "setEn", String.class);
    public static final SCRATCHModelProperty<String> fr = new SCRATCHModelProperty<>("fr", "fr", "setFr", String.class);

    /**
     * Fixed order, en then fr, passed unchanged to the base constructor along with the two flags.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            en,fr));

    public LocalizableStringMeta(final LocalizableStringImpl model, final boolean setValuesNull, final boolean nullOnNoValue)
    {
        super(model, setValuesNull, nullOnNoValue, propertyFields);
    }
}
