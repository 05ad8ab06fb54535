/*
 * Looks up configuration values by string key in a map given at construction, and returns null for
 * a key the map lacks. Image base URLs use a key built from an ImageSize and a language. The
 * one-argument form takes the language from applicationContext, so that field must be set before
 * the call. Because the field is transient, Java serialization does not keep it. Equality and hash
 * code depend only on the map.
 */
package com.pelranex.config;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.impl.InjectableViewData;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * Use this class to centralise access to configuration elements.
 *
 */

@Deprecated
public class Configuration extends InjectableViewData implements Serializable{

    private static final String TAG = Configuration.class.getName();

    private final Map<String, Object> configurationMap;

    public Configuration(Map<String, Object> configurationMap) {
        this.configurationMap = configurationMap;
    }

    transient ApplicationContext applicationContext;

    public String getProductImageBaseUrl(ImageSize size, String language) {
        // For medium and language "en", the key is "medium" + "ProductImages" + capitalize("en") +
        // "Path".
        String key = imageSizeToKeyElement(size) + "ProductImages" + SCRATCHStringUtils.capitalize(language) + "Path";
        if (configurationMap.containsKey(key)) {
            return (String) configurationMap.get(key);
        } else {
            // A missing image key is logged as a warning, while the other getters return null
            // without logging.
            SCRATCHLogger.w(TAG, "There is no configuration element for key = " + key);
            return null;
        }
    }

    public String getProductImageBaseUrl(ImageSize size) {
        return getProductImageBaseUrl(size, applicationContext.getLanguage());
    }

    public String getFeaturedStore() {
        return returnStringOrNull("featuredStore");
    }

    public String getDefaultCartName() {
        return returnStringOrNull("defaultCartName");
    }

    public String getScopeId() {
        return returnStringOrNull("scopeId");
    }

    /**
     * Checks containsKey first, so a key present with a null value and an absent key both give
     * null.
     */
    private String returnStringOrNull(String key) {
        if (configurationMap.containsKey(key)) {
            return (String) configurationMap.get(key);
        } else {
            return null;
        }
    }

    private String imageSizeToKeyElement(ImageSize size) {
        switch (size) {
            case small:
                return "small";
            case medium:
                return "medium";
            case large:
                return "large";
            default:
                return null;
        }
    }

    @Override
    public boolean equals(Object object) {
        // Uses instanceof, so a subclass instance with an equal map also compares equal.
        if (object instanceof Configuration) {
            return this.configurationMap.equals(((Configuration)object).configurationMap);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(configurationMap);
    }
}
