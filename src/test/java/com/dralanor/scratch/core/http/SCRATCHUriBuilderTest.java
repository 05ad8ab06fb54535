/*
 * Tests SCRATCHUriBuilder encoding, SCRATCHUri keeping a trailing slash when parsed, and
 * SCRATCHURIDecoder handling of lowercase escapes.
 */
package com.dralanor.scratch.core.http;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SCRATCHUriBuilderTest {
    @Test
    public void pathSegmentsAndQueryValuesAreEncodedSoTheirDelimitersStayData() {
        String uri = new SCRATCHUriBuilder()
                .setBasePath("https://example.test/api/")
                .addPathSegment("caf\u00e9 & bar/1")
                .addQueryParameter("next", "https://x.test/a?b=c&d")
                .toString();

        // In the path segment the ampersands stay literal, while the slash, the spaces and the
        // UTF-8 bytes of é are escaped. In the query value the colon, slashes, question mark,
        // equals sign and ampersand are all escaped.
        assertEquals("https://example.test/api/caf%C3%A9%20&%20bar%2F1?next=https%3A%2F%2Fx.test%2Fa%3Fb%3Dc%26d", uri);
    }

    @Test
    public void aParsedUriKeepsItsTrailingSlash() {
        assertEquals("https://example.test/api/", SCRATCHUri.createFromString("https://example.test/api/").toString());
    }

    @Test
    public void lowercaseEscapesDecodeLikeUppercaseOnes() {
        // Lowercase hex digits must decode to the same UTF-8 bytes as their uppercase form.
        assertEquals("caf\u00e9", new SCRATCHURIDecoder().decode("caf%c3%a9"));
    }
}
