/*
 * Builds an S3 signature version 2 Authorization header. getAuthorizationHeader assembles the
 * canonical string, getSignature signs it with HMAC-SHA1 keyed by the environment's secret and
 * Base64-encodes the result, and getAuthorization puts the scheme and access key in front.
 */
package com.dralanor.scratch.core.s3.signature;

import com.dralanor.scratch.core.SCRATCHBase64Utils;
import com.dralanor.scratch.core.crypto.SCRATCHHmacUtils;
import com.dralanor.scratch.core.crypto.SCRATCHHmacUtilsType;
import com.dralanor.scratch.core.s3.SCRATCHS3Environment;

import java.util.Locale;
import java.util.Map;

public class SCRATCHAWSSignatureV2 extends SCRATCHAWSSignature {

    public static final String AWS_SCHEME = "AWS";
    public static final String AMZ_IDENTIFIER = "amz";

    private final SCRATCHBase64Utils base64Utils;


    public SCRATCHAWSSignatureV2(SCRATCHS3Environment environment,
                                 SCRATCHHmacUtils hmacUtil,
                                 SCRATCHBase64Utils base64Utils) {
        super(environment, hmacUtil);
        this.base64Utils = base64Utils;
    }

    public String getAuthorizationHeader(String method, String contentType, String canonicalizedResource,
                                         String date, Map<String, String> amzHeaders) {

        String canonicalizedHeaderString = getCanonicalizedAmzHeaders(amzHeaders);

        // The Content-MD5 line is always empty, and the header block gets its newline only when it
        // is non-empty. For example, GET, "text/plain", date D, no amz headers and "/bucket/key"
        // give "GET\n\ntext/plain\nD\n/bucket/key".
        String canonicalAwsString = new StringBuilder(method)
                .append("\n")
                .append("\n") // empty Content-MD5
                .append(contentType)
                .append("\n")
                .append(date)
                .append("\n")
                .append(canonicalizedHeaderString.length() > 0 ? canonicalizedHeaderString + "\n" : "")
                .append(canonicalizedResource)
                .toString();

        return getAuthorization(canonicalAwsString);
    }

    private String getAuthorization(String canonicalAwsString) {
        String signedSignature = getSignature(canonicalAwsString);
        // The result has the form "AWS key:signature", with one space after the scheme.
        return AWS_SCHEME + " " + this.environment.getAwsKey() + ":" + signedSignature;
    }

    String getSignature(String canonicalAwsString) {
        byte[] signature = hmacUtil.sign(this.environment.getAwsSecret(), canonicalAwsString, SCRATCHHmacUtilsType.SHA1);
        return this.base64Utils.encode(signature);
    }

    /**
     * Keeps every key that contains "amz" anywhere once lower-cased. Both key and value are
     * lower-cased and entries follow the map's iteration order with no separator between them, so
     * {X-Amz-Date=Mon} gives "x-amz-date:mon". A null value for a matching key throws a
     * NullPointerException.
     */
    String getCanonicalizedAmzHeaders(Map<String, String> amzHeaders) {
        StringBuilder headersString = new StringBuilder();
        for (String key : amzHeaders.keySet()) {
            if (key.toLowerCase(Locale.ENGLISH).contains(AMZ_IDENTIFIER)) {
                String value = amzHeaders.get(key);
                headersString.append(new StringBuilder().append(key.toLowerCase(Locale.ENGLISH))
                        .append(":")
                        .append(value.toLowerCase(Locale.ENGLISH))
                        .toString());
            }
        }
        return headersString.toString();
    }
}
