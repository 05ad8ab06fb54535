/*
 * Holds the S3 environment and the HMAC helper for the version 2 and version 4 signers, which read
 * the key, secret, region and service from that environment.
 */
package com.dralanor.scratch.core.s3.signature;

import com.dralanor.scratch.core.crypto.SCRATCHHmacUtils;
import com.dralanor.scratch.core.s3.SCRATCHS3Environment;

public abstract class SCRATCHAWSSignature {

    protected SCRATCHHmacUtils hmacUtil;
    protected SCRATCHS3Environment environment;

    public SCRATCHAWSSignature(SCRATCHS3Environment environment,
                               SCRATCHHmacUtils hmacUtil) {
        this.environment = environment;
        this.hmacUtil = hmacUtil;
    }
}
