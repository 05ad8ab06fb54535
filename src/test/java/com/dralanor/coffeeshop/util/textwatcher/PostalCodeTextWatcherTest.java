/*
 * Checks PostalCodeTextWatcher on an EditText. Each setText passes through the watcher, which
 * rewrites the text in place before it is read back.
 */
package com.dralanor.coffeeshop.util.textwatcher;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PostalCodeTextWatcherTest {

    @Test
    public void aTypedPostalCodeIsUpperCasedWithOneSpaceBetweenItsHalves() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new PostalCodeTextWatcher(true));

        // Lower-case input is upper-cased and split after the third character, so k1a2b3 becomes
        // K1A 2B3.
        editText.setText("k1a2b3");
        assertEquals("K1A 2B3", editText.getText().toString());

        // The stray space inside the second half is dropped, leaving one space between the halves.
        editText.setText("K1A 2 B");
        assertEquals("K1A 2B", editText.getText().toString());

        // A trailing space with nothing after it is removed.
        editText.setText("K1A ");
        assertEquals("K1A", editText.getText().toString());
    }
}
