/*
 * Reformats the field after each edit: spaces are dropped, letters upper-cased, and one space
 * inserted when more than three characters remain and separation is on.
 */
package com.dralanor.coffeeshop.util.textwatcher;

import android.text.Editable;

import java.util.Locale;

/**
 * Keeps a postal code typed in upper case, without inner spaces except, when asked, one between
 * its two three-character halves: "k1a2b3" becomes "K1A 2B3".
 */
public class PostalCodeTextWatcher extends TextWatcherAdapter {
    private final boolean separateHalves;
    private boolean formatting;

    public PostalCodeTextWatcher(boolean separateHalves) {
        this.separateHalves = separateHalves;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The replace below calls this watcher again; that inner call must not reformat.
        if (formatting) {
            return;
        }
        String compact = s.toString().replaceAll("\\s+", "").toUpperCase(Locale.ROOT);
        // Exactly three characters get no space, so "k1a" shows as "K1A"; the fourth adds it ("K1A
        // 2"). Longer input is not cut: "k1a2b3c" gives "K1A 2B3C".
        String formatted = separateHalves && compact.length() > 3
                ? compact.substring(0, 3) + " " + compact.substring(3)
                : compact;
        // Text already in final form, such as "K1A 2B3" after the inner edit, is left untouched,
        // which also ends the cycle.
        if (!formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
