package com.pelranex.util.scheme;

import com.pelranex.util.CustomUriParser;

/**
 * Holds a web path that was stored during parsing.
 */
public class WebScheme implements Scheme {
    private final String url;

    /**
     * The url is kept as given; nothing here checks its format or whether it is null.
     */
    public WebScheme(String url) {
        this.url = url;
    }

    @Override
    public CustomUriParser.SchemeType getSchemeType() {
        return CustomUriParser.SchemeType.WEB;
    }

    public String getUrl() {
        return url;
    }
}
