/*
 * Converts a whole HTTP response into a value of the target type.
 */
package com.dralanor.scratch.core.http;

import org.stjs.javascript.annotation.JSOverloadName;

public interface SCRATCHHttpResponseMapper<T> {
    @JSOverloadName("mapObjectForHttpResponse")
    T mapObject(SCRATCHHttpResponse response);
}
