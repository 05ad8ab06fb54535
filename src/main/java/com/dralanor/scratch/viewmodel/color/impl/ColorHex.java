/*
 * Parses a hex string into the packed int that ColorInt stores, so equality, hashing and
 * getIntValue all come from the parent class.
 */
package com.dralanor.scratch.viewmodel.color.impl;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class ColorHex extends ColorInt {

    public ColorHex(String hex) {
        super(intFromHex(hex));
    }

    private static int intFromHex(String hex) {
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }

        if (hex.length() != 8 && hex.length() != 6) {
            throw new IllegalArgumentException("hex must have follow AARRGGBB or RRGGBB format. Received hex was : " + hex);
        }

        String lowerHex = hex.toLowerCase();
        // Six-digit input gets full alpha "ff", so "#336699" becomes 0xff336699; alpha and RGB are
        // parsed separately because parseInt rejects eight digits above 7fffffff.
        String alphaHex = (lowerHex.length() == 8) ? lowerHex.substring(0, 2) : "ff";
        String rgbHex = (lowerHex.length() == 8) ? lowerHex.substring(2) : lowerHex;

        int alpha = Integer.parseInt(alphaHex, 16);
        // Any non-hex character makes parseInt throw NumberFormatException.
        return (Integer.parseInt(rgbHex, 16) & 0x00ffffff) | (alpha << 24);
    }
}
