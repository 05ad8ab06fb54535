package com.dralanor.scratch.core.operation;

import java.io.Serializable;
import java.util.Map;

/**
 * This value is returned from an {@link SCRATCHOperation} inside an {@link SCRATCHOperationResult}
 * if the operation failed.
 */
public interface SCRATCHOperationError extends Serializable {
    /**
     * @return The value that groups logically errors with other errors.
     */
    String getDomain();

    /**
     * @return The specific value for this error compared to other errors within the
     * current domain.
     */
    int getCode();

    /**
     * @return The human-readable message specific to this error.
     */
    String getMessage();

    /**
     * @return Additional data about the error. Can be an empty map.
     */
    Map<Object, Object> getUserData();
}
