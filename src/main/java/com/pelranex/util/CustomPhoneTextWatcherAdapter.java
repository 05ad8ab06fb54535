package com.pelranex.util;

import android.text.Editable;
import android.widget.EditText;

import com.dralanor.coffeeshop.util.textwatcher.TextWatcherAdapter;

public class CustomPhoneTextWatcherAdapter extends TextWatcherAdapter {
    private final EditText textView;
    private boolean isEditing;
    private boolean isDeleting;

    /**
     * Create a {@link TextWatcherAdapter} which automatically formats a phone number.
     *
     * @param textView The {@link EditText} being watched.
     */
    public CustomPhoneTextWatcherAdapter(EditText textView) {
        this.textView = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        super.beforeTextChanged(s, start, count, after);

        // Fewer inserted than removed characters marks this change as a deletion, which skips
        // reformatting.
        if (after < count) {
            isDeleting = true;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // isEditing blocks the re-entry caused by setText, which calls this watcher again.
        if (!isEditing && !isDeleting) {
            isEditing = true;
            textView.setText(PhoneNumberUtil.formatDisplayedPhoneNumber(PhoneNumberUtil.stripNonNumberChars(s.toString())));
            textView.setSelection(textView.length()); // Set the cursor to the end of the String
            isEditing = false;
        }

        // When a deletion brings the number back to ten digits, the extension label is trimmed
        // off.
        if (!isEditing && isDeleting && PhoneNumberUtil.stripNonNumberChars(s.toString().replace("ext: ", "")).length() == 10) {
            isEditing = true;
            textView.setText(s.toString().replace(" ext: ", ""));
            textView.setSelection(textView.length()); // Set the cursor to the end of the String
            isEditing = false;
        }

        // Reset every time so that only the change just made counts as a deletion.
        isDeleting = false;
    }
}
