/*
 * Gives the current language code as a plain string.
 */
package com.pelranex.context;

public interface LanguageProvider {

    String getLanguage();

}
