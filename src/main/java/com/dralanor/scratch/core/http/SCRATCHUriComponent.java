/*
 * Tells the encoder which URI part a string belongs to; the builder encodes query keys as QUERY
 * and query values as QUERY_PARAM.
 */
package com.dralanor.scratch.core.http;

public enum SCRATCHUriComponent {
    PATH_SEGMENT,
    QUERY,
    QUERY_PARAM
}
