/*
 * Unchecked exception reporting nonnull model fields that were left null, carrying only a message.
 */
package com.dralanor.scratch.model;

/**
 * Thrown by a model's validateNonnull when fields declared nonnull are null; the message names
 * them.
 */
public class SCRATCHModelNullFieldException extends RuntimeException {
    public SCRATCHModelNullFieldException(String message) {
        super(message);
    }
}
