/*
 * Round-trips a map through SCRATCHJsonMapSerializer and checks what comes back: the key order
 * survives, and a list value is read back as a SCRATCHJsonArray rather than as a List. The mock
 * configurator is set up before each test.
 */
package com.dralanor.scratch.model.mapping.json;

import static org.junit.Assert.assertEquals;

import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.java.SCRATCHMockConfiguratorJava;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class SCRATCHJsonMapSerializerTest {
    @Before
    public void setUp() {
        SCRATCHMockConfiguratorJava.setup();
    }

    @Test
    public void anIterableValueComesBackAsAnArrayAfterARoundTrip() {
        SCRATCHJsonMapSerializer serializer = new SCRATCHJsonMapSerializer();
        // LinkedHashMap fixes the insertion order, name then tags, which the first assertion
        // compares against.
        Map<CharSequence, Object> map = new LinkedHashMap<>();
        map.put("name", "cart");
        map.put("tags", Arrays.<Object>asList("fresh", "bio"));

        Map<CharSequence, Object> read = serializer.deserializeNode(serializer.serializeMap(map));

        assertEquals(Arrays.asList("name", "tags"), Arrays.asList(read.keySet().toArray()));
        // The cast throws ClassCastException if the value came back as any other type, failing the
        // test at this point.
        SCRATCHJsonArray tags = (SCRATCHJsonArray) read.get("tags");
        assertEquals(2, tags.size());
        assertEquals("fresh", tags.getString(0));
        assertEquals("bio", tags.getString(1));
    }
}
