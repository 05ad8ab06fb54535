/*
 * Checks replaceKey on a lazy reference list built from keys: a key that is present is swapped at
 * its own position, and replacing a key that is not there adds nothing.
 */
package com.dralanor.scratch.model.mapping.jsonapi.impl;

import static org.junit.Assert.assertEquals;

import com.dralanor.scratch.model.mapping.jsonapi.JsonApiKey;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiLazyRefList;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsonApiLazyRefListFromKeysTest {
    @Test
    public void replaceKeyKeepsThePositionAndAddsNothingForAnAbsentKey() {
        JsonApiKey<Object> first = new JsonApiKeyImpl<>("products", "1");
        JsonApiKey<Object> second = new JsonApiKeyImpl<>("products", "2");
        JsonApiKey<Object> replacement = new JsonApiKeyImpl<>("products", "9");
        // Arrays.asList gives a fixed-size list; the ArrayList copy can be changed in place.
        List<JsonApiKey<Object>> keys = new ArrayList<>(Arrays.asList(first, second));
        JsonApiLazyRefList<Object> list = JsonApiLazyRefListFromKeys.refFromKeys(keys);

        list.replaceKey(first, replacement);
        list.replaceKey(new JsonApiKeyImpl<>("products", "404"), new JsonApiKeyImpl<>("products", "5"));

        // Expected: the replacement where first was, second untouched, and no key 5 from the call
        // made with a key that is absent.
        assertEquals(Arrays.asList(replacement, second), list.keys());
    }
}
