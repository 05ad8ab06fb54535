/*
 * Contract for turning byte arrays into Base64 text and back.
 */
package com.dralanor.scratch.core;

public interface SCRATCHBase64Utils {
    String encode(byte[] bytes);

    byte[] decode(String in);
}
