package com.pelranex.util.scheme;

import com.pelranex.util.CustomUriParser;

/**
 * A scheme parsed from a custom URI supported by our app.
 */
public interface Scheme {


    /**
     * Get the scheme type for this Scheme
     */
    CustomUriParser.SchemeType getSchemeType();

}
