/*
 * Called once per response below status 400; an IOException thrown here is handled as a
 * communication error.
 */
package com.dralanor.gohttp.transformer;

import java.io.IOException;
import java.io.InputStream;

/**
 * Turns the body stream of a successful response into the value the response hands out.
 */
public interface Transformer<T> {
    T transform(InputStream body) throws IOException;
}
