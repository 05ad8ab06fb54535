package com.pelranex.util.scheme;

import com.pelranex.util.CustomUriParser;

/**
 * Null object used when no matching URI scheme could be found.
 */
public class InvalidScheme implements Scheme {

    @Override
    public CustomUriParser.SchemeType getSchemeType() {
        // Callers branch on the type rather than on null, so an unmatched URI still yields a
        // usable object.
        return CustomUriParser.SchemeType.INVALID;
    }
}
