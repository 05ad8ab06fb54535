/*
 * Percent-encodes a string byte by byte after converting it to UTF-8, and chooses per URI
 * component which punctuation stays literal. encode walks the bytes once. It asks isAllowed
 * whether a byte stands for a character the component may keep, and otherwise writes the byte as
 * "%" and two hex digits. isHexDigit lets an existing escape through.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.SCRATCHCharsets;

/**
 * Percent-encodes text for one part of a URI (RFC 3986), as UTF-8 with upper-case hex digits.
 * Letters, digits and "-._~" are never encoded; each component keeps only the delimiters that
 * cannot end it: a path segment keeps "!$&'()*+,;=:@", a query keeps "!$'()*,;:@/?", and a query
 * parameter key or value keeps none, so a URL given as a value stays one value. An escape already
 * in the text ("%" and two hex digits) is kept as it is, so encoding an encoded value (a route's
 * parameter that its builder encoded, when the route is persisted) does not escape it twice.
 */
public final class SCRATCHURIEncoder {
    private static final String PATH_SEGMENT_ALLOWED = "!$&'()*+,;=:@";
    private static final String QUERY_ALLOWED = "!$'()*,;:@/?";
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private SCRATCHURIEncoder() {
    }

    public static String encode(String text, SCRATCHUriComponent component) {
        // Null and empty input are returned unchanged.
        if (text == null || text.isEmpty()) {
            return text;
        }
        final StringBuilder encoded = new StringBuilder(text.length());
        final byte[] bytes = text.getBytes(SCRATCHCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            final byte b = bytes[i];
            // Masking gives 0..255. Bytes 0x80 and above occur only inside multi-byte UTF-8
            // sequences and never match an allowed character, so they are always escaped: "é" (C3
            // A9) becomes "%C3%A9".
            final char c = (char) (b & 0xFF);
            // The "%" of a valid escape is copied, and its two digits then pass as allowed
            // characters on the next two turns, so "%2F" stays "%2F". A "%" not followed by two
            // hex digits is encoded: "%zz" becomes "%25zz".
            if (isAllowed(c, component) || (c == '%' && i + 2 < bytes.length && isHexDigit(bytes[i + 1]) && isHexDigit(bytes[i + 2]))) {
                encoded.append(c);
            } else {
                // Shifting a signed byte sign-extends, hence the masks: 0xC3 gives indices 12 and
                // 3, so "%C3".
                encoded.append('%').append(HEX_DIGITS[(b >> 4) & 0xF]).append(HEX_DIGITS[b & 0xF]);
            }
        }
        return encoded.toString();
    }

    private static boolean isHexDigit(byte b) {
        return Character.digit((char) (b & 0xFF), 16) >= 0;
    }

    private static boolean isAllowed(char c, SCRATCHUriComponent component) {
        // Unreserved characters pass for every component, including those the switch does not
        // name.
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-._~".indexOf(c) >= 0) {
            return true;
        }
        switch (component) {
            case PATH_SEGMENT:
                return PATH_SEGMENT_ALLOWED.indexOf(c) >= 0;
            case QUERY:
                return QUERY_ALLOWED.indexOf(c) >= 0;
            // Any other component keeps no delimiter, so "a b/c" becomes "a%20b%2Fc".
            default:
                return false;
        }
    }
}
