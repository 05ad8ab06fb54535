/*
 * Keeps the raw response body next to the HTTP code and message and parses it as an S3 XML error
 * only on request. getS3Error returns null for null or empty content and otherwise parses the body
 * again on every call.
 */
package com.dralanor.scratch.core.s3.operation;

import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.s3.mapper.SCRATCHS3ErrorMapper;

public class SCRATCHS3HttpError extends SCRATCHError {

    private final SCRATCHS3ErrorMapper errorMapper;
    private final String content;

    public SCRATCHS3HttpError(int code, String message, String content) {
        super(code, message);
        this.content = content;
        this.errorMapper = new  SCRATCHS3ErrorMapper();
    }

    public  SCRATCHS3Error getS3Error() {
        SCRATCHS3Error error = null;
        if (content != null && content.length() > 0) {
            error = errorMapper.mapXmlError(content);
        }

        return error;
    }
}
