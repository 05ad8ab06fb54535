/*
 * Turns a URI string into a Scheme object: a URI whose scheme matches the current banner name is
 * read as an app link, a URI whose scheme starts with http becomes a web link, and anything else,
 * including null or malformed input, yields an invalid scheme. App links resolve only for the
 * recipes authority.
 */
package com.pelranex.util;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.Banner;
import com.pelranex.util.scheme.InvalidScheme;
import com.pelranex.util.scheme.RecipeScheme;
import com.pelranex.util.scheme.Scheme;
import com.pelranex.util.scheme.WebScheme;

import java.net.URI;
import java.net.URISyntaxException;

public abstract class CustomUriParser {
    private static final String TAG = CustomUriParser.class.getName();
    private static final String WEB_SCHEME = "http";
    private static final String RECIPE_SCHEME = "recipes";

    public enum SchemeType {
        @SuppressWarnings("unused") WEB, @SuppressWarnings("unused") RECIPE, INVALID
    }

    public static Scheme parse(String scheme) {
        if (scheme == null) {
            return new InvalidScheme();
        }
        try {
            URI schemeURI = new URI(scheme);

            if (!SCRATCHStringUtils.isNullOrEmpty(scheme) && schemeURI.getScheme() != null) {
                // The banner name is lowercased but the URI scheme is not, so an app link must use
                // a lowercase scheme to match.
                if (schemeURI.getScheme().equals(Banner.getCurrent().toLowerCase())) {
                    return parseCustomUri(schemeURI);
                } else if (schemeURI.getScheme().startsWith(WEB_SCHEME)) {
                    return new WebScheme(scheme);
                }
            }
        } catch (URISyntaxException e) {
            SCRATCHLogger.e(TAG, "Error while parsing the custom scheme");
        }

        return new InvalidScheme();
    }

    private static Scheme parseCustomUri(URI schemeURI) {
        if (schemeURI.getPath() != null && schemeURI.getPath().startsWith("/")) {
            String[] paths = schemeURI.getPath().substring(1).split("/");
            // For example, a path of /123/x under the recipes authority splits into 123 and x, and
            // 123 becomes the recipe argument.
            if (schemeURI.getAuthority() != null && schemeURI.getAuthority().equals(RECIPE_SCHEME) && paths.length > 0) {
                return new RecipeScheme(paths[0]);
            }
        }
        return new InvalidScheme();
    }
}
