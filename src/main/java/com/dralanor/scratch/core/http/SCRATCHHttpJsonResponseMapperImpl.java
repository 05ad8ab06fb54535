/*
 * Maps a whole HTTP response by handing its parsed JSON body to the node-based mapObject.
 */
package com.dralanor.scratch.core.http;

public abstract class SCRATCHHttpJsonResponseMapperImpl<T> implements SCRATCHHttpResponseMapper<T>, SCRATCHHttpJsonResponseMapper<T> {
    @Override
    public T mapObject(SCRATCHHttpResponse httpResponse) {
        return mapObject(httpResponse.getJsonBody());
    }
}
