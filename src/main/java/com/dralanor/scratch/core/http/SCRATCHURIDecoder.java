/*
 * Percent-decodes a URI string into UTF-8 text. Each %XY triple becomes one byte and every other
 * char becomes one byte too, and the whole byte array is then decoded as UTF-8, so a sequence such
 * as %C3%A9 rebuilds a single two-byte character.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.SCRATCHCharsets;

import org.stjs.javascript.annotation.STJSBridge;

@STJSBridge
public final class SCRATCHURIDecoder {

    public String decode(String encodedURI) {
        if(encodedURI == null || encodedURI.isEmpty()) {
            return encodedURI;
        }

        // Each input char yields at most one byte, so the input length bounds the buffer.
        final byte[] decodedBytes = new byte[encodedURI.length()];
        int decodedCharIndex = 0;
        int encodedCharIndex = 0;
        while(encodedCharIndex < encodedURI.length()) {
            final char nextChar = readNextChar(encodedURI, encodedCharIndex++);
            if(nextChar != '%') {
                appendChar(decodedBytes, decodedCharIndex++, nextChar);
            } else {
                // A '%' near the end reads '\0' for any missing digit, which counts as 0; for
                // example "a%4" decodes the digits '4' and '\0' to 0x40, giving "a@".
                final char digit1 = readNextChar(encodedURI, encodedCharIndex++);
                final char digit2 = readNextChar(encodedURI, encodedCharIndex++);
                final char decodedChar = convertToChar(digit1, digit2);
                appendChar(decodedBytes, decodedCharIndex++, decodedChar);
            }
        }

        // Only the first decodedCharIndex bytes were filled, so the rest of the buffer is left
        // out.
        return new String(decodedBytes, 0, decodedCharIndex, SCRATCHCharsets.UTF_8);
    }

    private static void appendChar(byte[] bytes, int bytesIndex, char decodedChar) {
        // Keeps only the low byte of the char
        bytes[bytesIndex] = (byte) decodedChar;
    }

    private static char readNextChar(String encodedURI, int encodedCharIndex) {
        return encodedCharIndex < encodedURI.length() ? encodedURI.charAt(encodedCharIndex) : '\0';
    }

    private static char convertToChar(char digit1, char digit2) {
        // Example: '2' and 'F' give (2 << 4) + 15 = 47, the char '/'.
        return (char) ((getHexValueForChar(digit1) << 4) + getHexValueForChar(digit2));
    }

    private static int getHexValueForChar(char digit) {
        if(digit >= '0' && digit <= '9') {
            return digit - '0';
        } else if(digit >= 'A' && digit <= 'F') {
            return digit - 'A' + 10;
        } else if(digit >= 'a' && digit <= 'f') {
            return digit - 'a' + 10;
        }

        // Any char that is not a hex digit, including the '\0' padding, counts as 0.
        return 0;
    }
}
