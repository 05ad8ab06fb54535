/*
 * Contract for deciding whether a single string value is acceptable.
 */
package com.dralanor.scratch.core.validator;

public interface SCRATCHInputValidator {

    boolean isValid(String value);
}
