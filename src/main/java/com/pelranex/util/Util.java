/*
 * Maps a boolean to the English words "Yes" or "No".
 */
package com.pelranex.util;

public class Util {
    public static String yesOrNo(boolean yes) {
        return yes ? "Yes" : "No";
    }
}
