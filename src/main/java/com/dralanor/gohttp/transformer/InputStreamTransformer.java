/*
 * The stream handed out is the live response body, which GoRequest leaves open, so its reader must
 * close it.
 */
package com.dralanor.gohttp.transformer;

import java.io.InputStream;

/**
 * Hands out the body stream itself, unread, so the caller streams it.
 */
public class InputStreamTransformer implements Transformer<InputStream> {

    @Override
    public InputStream transform(InputStream body) {
        return body;
    }
}
