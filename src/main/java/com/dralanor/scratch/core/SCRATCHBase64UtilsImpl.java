/*
 * Encodes and decodes Base64 by hand with the CODES alphabet, mapping each group of three bytes to
 * four characters and back. A final group of one or two bytes is padded with '='.
 */
package com.dralanor.scratch.core;

public class SCRATCHBase64UtilsImpl implements SCRATCHBase64Utils {
    /**
     * '=' sits at index 64, which lets decode() tell padding apart from the 64 data symbols.
     */
    private static final String CODES = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";

    @Override
    public byte[] decode(String in) {

        if (in.length() % 4 == 0) {
            int index = 0;
            // Three bytes per four characters, minus one byte per padding character: an
            // 8-character input with '=' at index 6 gives 8*3/4 - (8-6) = 4 bytes.
            byte[] out = new byte[(in.length() * 3 / 4) - (in.indexOf('=') > 0 ? (in.length() - in.indexOf('=')) : 0)];

            char[] chars = in.toCharArray();

            for (int x = 0; x < chars.length; x += 4) {
                int[] vals = {CODES.indexOf(chars[x]), CODES.indexOf(chars[x + 1]), CODES.indexOf(chars[x + 2]), CODES.indexOf(chars[x + 3])};
                out[index++] = (byte) ((vals[0] << 2) | (vals[1] >> 4));

                // Padding in the third or fourth slot gives index 64, so the bytes it would have
                // produced are skipped.
                if (vals[2] < 64) {
                    out[index++] = (byte) ((vals[1] << 4) | (vals[2] >> 2));
                    if (vals[3] < 64) {
                        out[index++] = (byte) ((vals[2] << 6) | vals[3]);
                    }
                }
            }
            return out;
        } else {
            throw new IllegalArgumentException("Invalid base64 input");
        }
    }

    @Override
    public String encode(byte[] in) {
        // Only an initial capacity; the builder grows as needed.
        StringBuilder out = new StringBuilder((in.length * 4 / 3));
        int b;
        for (int x = 0; x < in.length; x += 3) {
            // Masking happens on the int value, so negative bytes carry no sign bits into the
            // index. The single byte 0x4D gives 19 ('T'), then (0x4D & 0x03) << 4 = 16 ('Q'), plus
            // "==" for the missing bytes, giving "TQ==".
            b = (in[x] & 0xFC) >> 2;
            out.append(CODES.charAt(b));
            b = (in[x] & 0x03) << 4;

            if (x + 1 < in.length) {
                b |= (in[x + 1] & 0xF0) >> 4;
                out.append(CODES.charAt(b));
                b = (in[x + 1] & 0x0F) << 2;

                if (x + 2 < in.length) {
                    b |= (in[x + 2] & 0xC0) >> 6;
                    out.append(CODES.charAt(b));
                    b = in[x + 2] & 0x3F;
                    out.append(CODES.charAt(b));
                } else {
                    out.append(CODES.charAt(b));
                    out.append('=');
                }
            } else {
                out.append(CODES.charAt(b));
                out.append("==");
            }
        }

        return out.toString();
    }
}
