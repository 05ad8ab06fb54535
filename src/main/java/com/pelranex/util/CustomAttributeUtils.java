/*
 * Wraps a plain boolean in a new boolean attribute object whose type is set to the fixed
 * value-of-boolean string.
 */
package com.pelranex.util;

import com.pelranex.model.BooleanAttribute;
import com.pelranex.model.BooleanAttributeImpl;

public class CustomAttributeUtils {

    public static BooleanAttribute buildBooleanAttribute(boolean value) {
        BooleanAttributeImpl booleanAttribute = new BooleanAttributeImpl();
        booleanAttribute.setType("ValueOfBoolean");
        booleanAttribute.setValue(value);
        return booleanAttribute;
    }
}
