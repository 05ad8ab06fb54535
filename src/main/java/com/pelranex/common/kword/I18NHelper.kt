package com.pelranex.common.kword

/**
 * Platform hook that loads a translation file from the given path and returns its contents as a
 * single string, or null when there is none.
 */
interface I18NHelper {
    fun loadTranslationFile(path: String): String?
}
