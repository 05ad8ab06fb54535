/*
 * Adds the request Date header on top of the headers the S3 base parameter supplies. It also
 * builds a signer for the older S3 signature from the same environment and the given HMAC and
 * Base64 helpers.
 */
package com.dralanor.scratch.core.s3.http;

import com.dralanor.scratch.core.SCRATCHBase64Utils;
import com.dralanor.scratch.core.crypto.SCRATCHHmacUtils;
import com.dralanor.scratch.core.s3.SCRATCHS3Environment;
import com.dralanor.scratch.core.s3.signature.SCRATCHAWSSignatureV2;

import java.util.Map;

/**
 * Request data for S3 requests signed with the older scheme: sends the request date in the Date
 * header, the same date the signer is given.
 */
public abstract class SCRATCHS3HttpRequestParameterV2 extends SCRATCHS3HttpRequestParameter {

    protected final SCRATCHAWSSignatureV2 awsSigner;

    public SCRATCHS3HttpRequestParameterV2(SCRATCHS3Environment environment, String filename,
            SCRATCHHmacUtils hmacUtil, SCRATCHBase64Utils base64Utils) {
        super(environment, filename);
        this.awsSigner = new SCRATCHAWSSignatureV2(environment, hmacUtil, base64Utils);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();

        // put overwrites any Date from super, so exactly one Date header goes out.
        headers.put("Date", getCurrentDateFormatted());

        return headers;
    }
}
