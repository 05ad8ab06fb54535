/*
 * Three outcomes for a field check: undefined, valid or error.
 */
package com.pelranex.service;

public enum FieldVerificationType {
    UNDEFINED, VALID, ERROR
}
