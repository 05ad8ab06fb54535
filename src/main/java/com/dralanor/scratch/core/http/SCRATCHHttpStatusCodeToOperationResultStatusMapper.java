/*
 * Translates an HTTP status code into an operation result status; implementations must never
 * return null.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.operation.SCRATCHOperationResult;

import javax.annotation.Nonnull;

import org.stjs.javascript.annotation.JSOverloadName;

public interface SCRATCHHttpStatusCodeToOperationResultStatusMapper {
    @JSOverloadName("mapStatusCodeForHttpStatusCode")
    @Nonnull
    SCRATCHOperationResult.Status mapStatusCode(int statusCode);
}
