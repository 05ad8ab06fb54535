/*
 * A mutable bean for the Code, Message, RequestId and Resource elements of an S3 error response,
 * filled through its setters.
 */
package com.dralanor.scratch.core.s3.operation;

/**
 * The fields of an S3 XML error body; a field the body lacks stays null.
 */
public class SCRATCHS3Error {

    /**
     * Code is the machine-readable error name; Message is the text meant for people.
     */
    private String code;
    private String message;
    private String requestId;
    private String resource;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }
}
