/*
 * Lists the HTTP verbs a request parameter can carry.
 */
package com.dralanor.scratch.core.http;

public enum SCRATCHHttpMethod {
    GET,
    POST,
    DELETE,
    PUT,
    PATCH,
    HEAD
}
