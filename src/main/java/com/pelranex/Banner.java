/*
 * Stores the current banner as static process-wide state and derives per-banner settings from it:
 * languages, translation resource name and custom URL scheme. getTranslationName and
 * getCustomScheme need setCurrent to have been called first, since both dereference current.
 */
package com.pelranex;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class Banner {
    private static final String TRANSLATIONS = "generated_translations";

    public static final String IGA = "IGA";
    public static final String THRIFTY_FOODS = "THRIFTY_FOODS";

    private static String current;

    private Banner(){
    }

    public static void setCurrent(@Nonnull String current) {
        Banner.current = current;
    }

    public static String getCurrent() {
        return current;
    }

    public static List<String> getAvailableLanguages(){
        // Only IGA offers English and French; any other or unset banner gets English only.
        if(IGA.equals(getCurrent())){
            return Arrays.asList(Constants.ENGLISH_CODE, Constants.FRENCH_CODE);
        }
        return Collections.singletonList(Constants.ENGLISH_CODE);
    }

    public static String getTranslationName(){
        // THRIFTY_FOODS becomes "generated_translations_thriftyfoods": the banner is lowercased
        // and its underscores removed.
        return TRANSLATIONS + "_" + getCurrent().toLowerCase().replaceAll("_","");
    }

    public static String getCustomScheme(){
        switch (getCurrent()){
            case IGA:
                return "iga";
            case THRIFTY_FOODS:
                return "thriftyfoods";
            default:
                return "";
        }
    }
}
