/*
 * Builds the three S3 operations with V2 request parameters. Each create method checks the factory
 * setup and makes an anonymous subclass of SCRATCHS3HttpRequestParameterV2 for the current
 * environment and filename. It then wraps that subclass in an operation together with the
 * factory's queues, request factory and header provider. Each subclass adds its method-specific
 * headers to the base ones and computes Authorization last. The Authorization value comes from the
 * method, a content type, the request path, the parameter's fixed date and the headers gathered so
 * far.
 */
package com.dralanor.scratch.core.s3.http;

import com.dralanor.scratch.core.SCRATCHBase64Utils;
import com.dralanor.scratch.core.crypto.SCRATCHHmacUtils;
import com.dralanor.scratch.core.http.SCRATCHHttpMethod;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;
import com.dralanor.scratch.core.io.SCRATCHStreamWrapper;
import com.dralanor.scratch.core.io.mapper.SCRATCHByteArrayStreamWrapperMapper;
import com.dralanor.scratch.core.s3.mapper.SCRATCHS3ResponseMapper;
import com.dralanor.scratch.core.s3.operation.SCRATCHS3HttpOperation;

import java.util.Map;

public class SCRATCHS3HttpOperationFactoryV2 extends SCRATCHS3HttpOperationFactory {

    private final SCRATCHBase64Utils base64Utils;


    public SCRATCHS3HttpOperationFactoryV2(SCRATCHHmacUtils hmacUtil, SCRATCHBase64Utils base64Utils) {
        super(hmacUtil);
        this.base64Utils = base64Utils;
    }

    @Override
    public SCRATCHS3HttpOperation<SCRATCHStreamWrapper> createGetOperation(String filename) {
        // Runs before anything else so the inherited factory state used below is checked before an
        // operation is built.
        this.validateMandatoryParameters();

        SCRATCHS3HttpRequestParameterV2 requestParameters = new SCRATCHS3HttpRequestParameterV2(environment, filename, hmacUtil, base64Utils) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = super.getHeaders();

                // GET sends no body, so the length is zero and the content type given to the
                // signer is empty.
                headers.put("Content-Length", "0");
                // Put last so the header map handed to the signer already holds Host and
                // Content-Length. A header added after this line would not be in the map the
                // signer saw.
                headers.put("Authorization", awsSigner.getAuthorizationHeader("GET", "", this.getRequestPath(), this.getCurrentDateFormatted(), headers));

                return headers;
            }
        };

        // The response body is mapped through a byte-array stream wrapper mapper, which gives the
        // caller a SCRATCHStreamWrapper.
        return new SCRATCHS3HttpOperation<SCRATCHStreamWrapper>(baseUrl, networkQueue, operationQueue, dispatchQueue,
                this.httpRequestFactory, this.httpHeaderProvider, requestParameters,
                new SCRATCHByteArrayStreamWrapperMapper());
    }

    @Override
    public SCRATCHS3HttpOperation<Boolean> createPutOperation(String filename, final String contentType,
            final SCRATCHStreamWrapper content) {
        this.validateMandatoryParameters();

        // contentType and content are final because the anonymous class captures them, and
        // getHeaders and getRequestBody read them on every call.
        final SCRATCHS3HttpRequestParameterV2 requestParameters = new SCRATCHS3HttpRequestParameterV2(environment, filename, hmacUtil, base64Utils) {

            @Override
            public SCRATCHHttpMethod getHttpMethod() {
                return SCRATCHHttpMethod.PUT;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = super.getHeaders();

                // Formats the length as a plain decimal, so a 2048-byte content gives "2048".
                headers.put("Content-Length", String.format("%1$d", content.contentLength()));
                headers.put("Content-Type", contentType);

                // The ACL comes from the environment and is set before Authorization, so it is in
                // the map passed to the signer.
                headers.put("X-Amz-Acl", environment.getAwsAcl());
                // Unlike GET and DELETE, the real content type goes to the signer, the same value
                // as the Content-Type header above.
                headers.put("Authorization", awsSigner.getAuthorizationHeader("PUT", contentType,
                        this.getRequestPath(), this.getCurrentDateFormatted(), headers));

                return headers;
            }

            @Override
            public SCRATCHHttpRequestBody getRequestBody() {
                // Sends the same content object the length was read from, and also asks the
                // builder to deduce the body length.
                return new SCRATCHHttpRequestBody.Builder().setRequestBody(content)
                        .setRequestContentType(contentType).setDeduceBodyLength(true).build();
            }
        };

        // SCRATCHS3ResponseMapper turns the response into a Boolean.
        return new SCRATCHS3HttpOperation<Boolean>(baseUrl, networkQueue, operationQueue, dispatchQueue,
                this.httpRequestFactory, this.httpHeaderProvider, requestParameters, new SCRATCHS3ResponseMapper());
    }

    @Override
    public SCRATCHS3HttpOperation<Boolean> createDeleteOperation(final String filename) {
        this.validateMandatoryParameters();

        final SCRATCHS3HttpRequestParameterV2 requestParameters = new SCRATCHS3HttpRequestParameterV2(environment, filename, hmacUtil, base64Utils) {
            @Override
            public SCRATCHHttpMethod getHttpMethod() {
                return SCRATCHHttpMethod.DELETE;
            }
            
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = super.getHeaders();

                headers.put("Content-Length", "0");
                // The empty Content-Type is set explicitly and matches the empty content type
                // given to the signer.
                headers.put("Content-Type", "");
                headers.put("Authorization", awsSigner.getAuthorizationHeader("DELETE", "", this.getRequestPath(), this.getCurrentDateFormatted(), headers));

                return headers;
            }

        };

        return new SCRATCHS3HttpOperation<Boolean>(baseUrl, networkQueue, operationQueue, dispatchQueue,
                this.httpRequestFactory, this.httpHeaderProvider, requestParameters, new SCRATCHS3ResponseMapper());
    }

}
