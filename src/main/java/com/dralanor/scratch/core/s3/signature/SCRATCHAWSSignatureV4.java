/*
 * Builds an AWS signature version 4 Authorization header. getAuthorizationHeader formats the query
 * parameters and headers and combines them with the method, URI and payload hash into the
 * canonical request. It hashes that request into the string to sign along with the date stamp and
 * credential scope, then signs the result with a key derived from the secret, short date, region
 * and service. A single headers map supplies both the header lines and the signed names, so the
 * two always list the same headers in the same sorted order.
 */
package com.dralanor.scratch.core.s3.signature;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.crypto.SCRATCHBinaryUtils;
import com.dralanor.scratch.core.crypto.SCRATCHDigestTypes;
import com.dralanor.scratch.core.crypto.SCRATCHDigestUtils;
import com.dralanor.scratch.core.crypto.SCRATCHHmacUtils;
import com.dralanor.scratch.core.crypto.SCRATCHHmacUtilsType;
import com.dralanor.scratch.core.http.SCRATCHURIEncoder;
import com.dralanor.scratch.core.http.SCRATCHUriComponent;
import com.dralanor.scratch.core.s3.SCRATCHS3Environment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SCRATCHAWSSignatureV4 extends SCRATCHAWSSignature {

    private static final String AWS_SCHEME = "AWS4";
    private static final String AWS_ALGORITHM = "HMAC-SHA256";
    private static final String AWS_REQUEST = "aws4_request";

    public SCRATCHAWSSignatureV4(SCRATCHS3Environment environment,
                                 SCRATCHHmacUtils hmacUtil) {
        super(environment, hmacUtil);
    }

    public String getAuthorizationHeader(String httpRequestMethod,
                                         String canonicalUri,
                                         Map<String, Object> params,
                                         String dateStamp,
                                         String shortDate,
                                         String hashedRequestPayload,
                                         Map<String, String> headers) {
        // With short date D, region R and service S the scope is "D/R/S/aws4_request", and it is
        // used in both the Credential part and the string to sign.
        String scope = shortDate + "/" + this.environment.getAwsRegion() + "/" + this.environment.getAwsService() + "/" + AWS_REQUEST;
        String requestParams = getFormattedParams(params.entrySet());
        String canonicalizedHeaderString = getCanonicalizedHeaderString(headers);
        String canonicalizedHeaderNames = getCanonicalizedHeaderNames(headers);

        String authorizationCredentials = "Credential=" + this.environment.getAwsKey() + "/" + scope;
        String authorizationHeaders  = "SignedHeaders=" + canonicalizedHeaderNames;

        String stringToSign = getStringToSign(dateStamp, scope, getCanonicalRequest(httpRequestMethod,
                canonicalUri,
                requestParams,
                canonicalizedHeaderString ,
                canonicalizedHeaderNames,
                hashedRequestPayload));

        String authorizationSignature = "Signature=" + getSignature(stringToSign, shortDate);

        // The result has the form "AWS4-HMAC-SHA256 Credential=key/scope,
        // SignedHeaders=host;x-amz-date, Signature=hex".
        return AWS_SCHEME + "-" + AWS_ALGORITHM + " " + authorizationCredentials + ", " + authorizationHeaders + ", " + authorizationSignature;

    }

    /**
     * The lines are the algorithm name, dateStamp, the scope and the SHA-256 digest of the
     * canonical request, with no trailing newline.
     */
    String getStringToSign(String dateStamp, String scope, String canonicalRequest) {
        return new StringBuilder(AWS_SCHEME + "-" + AWS_ALGORITHM).append("\n")
                .append(dateStamp)
                .append("\n")
                .append(scope)
                .append("\n")
                .append(SCRATCHDigestUtils.getDigest(SCRATCHDigestTypes.SHA256, canonicalRequest))
                .toString();
    }

    /**
     * Signs with HMAC-SHA256 under the derived key, then hex-encodes the result.
     */
    String getSignature(String stringToSign, String shortDate) {
        byte[] derivedKey = getDerivedKey(shortDate);
        byte[] signature = this.hmacUtil.sign(derivedKey, stringToSign, SCRATCHHmacUtilsType.SHA256);
        return SCRATCHBinaryUtils.toHex(signature);
    }

    /**
     * Each step uses the previous HMAC output as its key: "AWS4" plus the secret signs shortDate,
     * that result signs the region, that one signs the service, and that one signs "aws4_request".
     * The key depends only on shortDate and the environment, so requests that share a shortDate
     * get the same key.
     */
    byte[] getDerivedKey(String shortDate) {
        String key = AWS_SCHEME + this.environment.getAwsSecret();
        byte[] kdate = this.hmacUtil.sign(key, shortDate, SCRATCHHmacUtilsType.SHA256);
        byte[] kregion = this.hmacUtil.sign(kdate, this.environment.getAwsRegion(), SCRATCHHmacUtilsType.SHA256);
        byte[] kservice = this.hmacUtil.sign(kregion, this.environment.getAwsService(), SCRATCHHmacUtilsType.SHA256);

        return this.hmacUtil.sign(kservice, AWS_REQUEST, SCRATCHHmacUtilsType.SHA256);
    }

    /**
     * Parameters stay in the map's iteration order and are not sorted here. Keys and values are
     * encoded as query components and joined with "&". A null value writes the key alone, so
     * prefix=a then marker=null gives "prefix=a&marker", and an empty map gives an empty line.
     */
    private String getFormattedParams(Collection<Map.Entry<String, Object>> params) {
        StringBuilder paramsBuilder = new StringBuilder();
        for (Map.Entry<String, Object> param : params) {
            if (paramsBuilder.length() > 0) {
                paramsBuilder.append("&");
            }

            paramsBuilder.append(SCRATCHURIEncoder.encode(param.getKey(), SCRATCHUriComponent.QUERY_PARAM));
            if (param.getValue() != null) {
                paramsBuilder.append("=");
                paramsBuilder.append(SCRATCHURIEncoder.encode(param.getValue().toString(), SCRATCHUriComponent.QUERY_PARAM));
            }
        }

        return paramsBuilder.toString();
    }

    /**
     * Lower-cased names in case-insensitive sorted order, joined by ";", so Host and x-amz-date
     * give "host;x-amz-date".
     */
    private String getCanonicalizedHeaderNames(Map<String, String> headers) {
        StringBuilder headersList = new StringBuilder();
        for (String headerKey : getSortedHeaderNames(headers)) {
            if (headersList.length() > 0) {
                headersList.append(";");
            }

            headersList.append(headerKey.toLowerCase());
        }

        return headersList.toString();
    }

    /**
     * Writes one "name:value" line per header in the same order as the signed names, joined by
     * "\n" with no trailing newline. Runs of whitespace in names and values collapse to a single
     * space, but ends are not trimmed.
     */
    private String getCanonicalizedHeaderString(Map<String, String> headers) {
        StringBuilder headersString = new StringBuilder();
        for (String headerName : getSortedHeaderNames(headers)) {
            if (headersString.length() > 0) {
                headersString.append("\n");
            }

            headersString.append(headerName.toLowerCase().replaceAll("\\s+", " "))
                    .append(":")
                    .append(headers.get(headerName).replaceAll("\\s+", " "));
        }

        return headersString.toString();
    }

    String getCanonicalRequest(String httpRequestMethod,
                               String canonicalUri, 
                               String queryParams, 
                               String canonicalizedHeaderString,
                               String canonicalizedHeaderNames,
                               String hashedRequestPayload) {
        // The payload hash is checked for null and emptiness before anything is built.
        Validate.notNull(hashedRequestPayload);
        Validate.notEmpty(hashedRequestPayload);

        // The extra "\n" after the header block ends the last header line and leaves the blank
        // line that comes before the signed names.
        String canonicalRequest = new StringBuilder(httpRequestMethod)
                .append("\n")
                .append(canonicalUri)
                .append("\n")
                .append(queryParams)
                .append("\n")
                .append(canonicalizedHeaderString)
                .append("\n")
                .append("\n") // a blank line
                .append(canonicalizedHeaderNames)
                .append("\n")
                .append(hashedRequestPayload)
                .toString();


        return canonicalRequest;
    }

    /**
     * Copies the keys into a new list so sorting leaves the caller's map alone. Keys that differ
     * only in case keep the map's order, because Collections.sort is stable.
     */
    private List<String> getSortedHeaderNames(Map<String, String> headers) {
        List<String> headerNames = new ArrayList<String>();
        headerNames.addAll(headers.keySet());
        Collections.sort(headerNames, String.CASE_INSENSITIVE_ORDER);
        return headerNames;
    }
}
