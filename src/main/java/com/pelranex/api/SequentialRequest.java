package com.pelranex.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Qualifies the bindings of the requests that must run one after the other (the cart calls).
 */
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD, ElementType.TYPE})
public @interface SequentialRequest {
}
