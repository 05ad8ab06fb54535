/*
 * Declares a CustomAttribute whose value is a LocalizableString.
 */
package com.pelranex.model;

public interface LocalizedStringAttribute extends CustomAttribute
{
    public LocalizableString value();
}
