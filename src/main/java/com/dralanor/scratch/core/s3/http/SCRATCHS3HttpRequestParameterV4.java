/*
 * Adds the X-Amz-Date header to the base headers. It formats the parameter's currentDate in the
 * two UTC forms Signature Version 4 needs, a full timestamp and a day stamp. Both come from the
 * one currentDate, so the header, the signature and the credential scope describe the same moment.
 */
package com.dralanor.scratch.core.s3.http;

import com.dralanor.scratch.core.crypto.SCRATCHHmacUtils;
import com.dralanor.scratch.core.s3.SCRATCHS3Environment;
import com.dralanor.scratch.core.s3.signature.SCRATCHAWSSignatureV4;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Request data for S3 requests signed with Signature Version 4: sends the request time in the
 * X-Amz-Date header, the same time the signer is given.
 */
public abstract class SCRATCHS3HttpRequestParameterV4 extends SCRATCHS3HttpRequestParameter {

    protected final SCRATCHAWSSignatureV4 awsSigner;

    public SCRATCHS3HttpRequestParameterV4(SCRATCHS3Environment environment, String filename,
            SCRATCHHmacUtils hmacUtil) {
        super(environment, filename);
        this.awsSigner = new SCRATCHAWSSignatureV4(environment, hmacUtil);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();

        headers.put("X-Amz-Date", getCurrentDateTimeFormatted());

        return headers;
    }

    /**
     * The request time in UTC, for example "20130524T000000Z".
     */
    protected String getCurrentDateTimeFormatted() {
        return formatUtc("yyyyMMdd'T'HHmmss'Z'");
    }

    /**
     * The request day in UTC, for example "20130524", as used in the credential scope.
     */
    protected String getDateStampFormatted() {
        return formatUtc("yyyyMMdd");
    }

    private String formatUtc(String pattern) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. Locale.US
        // keeps the digits and pattern output ASCII whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Without UTC the default zone would shift the result: 23:30 at UTC-5 must be written as
        // 04:30 of the next day.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(currentDate);
    }
}
