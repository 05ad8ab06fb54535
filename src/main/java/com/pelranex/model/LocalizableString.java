/*
 * Declares a serializable pair of strings, en and fr, whose return values are marked nonnull by
 * default for static analysis.
 */
package com.pelranex.model;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.io.Serializable;

@ReturnValuesAreNonnullByDefault
public interface LocalizableString extends Serializable
{
    public String en();
    public String fr();
}
