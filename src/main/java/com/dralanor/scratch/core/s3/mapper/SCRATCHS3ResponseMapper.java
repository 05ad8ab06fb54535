/*
 * Maps a response to true only for status 200; any other code, even another 2xx such as 204, gives
 * false.
 */
package com.dralanor.scratch.core.s3.mapper;

import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.dralanor.scratch.core.http.SCRATCHHttpResponseMapper;

public class SCRATCHS3ResponseMapper implements SCRATCHHttpResponseMapper<Boolean> {

    @Override
    public Boolean mapObject(SCRATCHHttpResponse response) {
        return response.getStatusCode() == 200;
    }
}
