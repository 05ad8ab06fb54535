/*
 * Gives all three TextWatcher callbacks empty bodies; PostalCodeTextWatcher builds on it and
 * overrides afterTextChanged alone.
 */
package com.dralanor.coffeeshop.util.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A {@link TextWatcher} that does nothing, so subclasses override only the steps they need.
 */
public class TextWatcherAdapter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
