/*
 * Resolves translation keys against one swappable map of strings. Lookups fall back to the key's
 * own text, placeholders are replaced argument by argument, and the counted form tries a suffixed
 * key before the plain one.
 */
package com.dralanor.trikot.kword

/** A translation key; [translationKey] is the key looked up in the translations. */
interface KWordKey {
    val translationKey: String
}

/** Something that supplies the translated strings of a locale, by key. */
interface KWordSource {
    val strings: Map<String, String>
}

interface I18N {
    operator fun get(key: KWordKey): String

    fun t(key: KWordKey): String

    /** The translation with each `{{name}}` placeholder replaced by its argument. */
    fun t(key: KWordKey, vararg arguments: Pair<String, String>): String

    /**
     * The translation chosen by [count] (the key suffixed with `_count`, such as `_0` or `_1`,
     * when the translations have it), with its placeholders replaced.
     */
    fun t(key: KWordKey, count: Int, vararg arguments: Pair<String, String>): String

    fun changeLocaleStrings(source: KWordSource)

    fun changeLocaleStrings(strings: Map<String, String>)
}

/**
 * Looks keys up in the strings of the current locale; a missing key gives the key itself.
 */
open class DefaultI18N : I18N {
    /**
     * The map is volatile and replaced whole, so readers on any thread see either the old map or
     * the new one.
     */
    @Volatile
    private var strings: Map<String, String> = emptyMap()

    override fun changeLocaleStrings(source: KWordSource) = changeLocaleStrings(source.strings)

    override fun changeLocaleStrings(strings: Map<String, String>) {
        // toMap copies the caller's map, so the caller's later changes do not show here.
        this.strings = strings.toMap()
    }

    override fun get(key: KWordKey): String = strings[key.translationKey] ?: key.translationKey

    override fun t(key: KWordKey): String = get(key)

    override fun t(key: KWordKey, vararg arguments: Pair<String, String>): String =
        replacePlaceholders(get(key), arguments)

    override fun t(key: KWordKey, count: Int, vararg arguments: Pair<String, String>): String {
        // For key "items" and count 2, this tries "items_2", then the plain translation, then
        // "items" itself.
        val text = strings["${key.translationKey}_$count"] ?: get(key)
        return replacePlaceholders(text, arguments)
    }

    private fun replacePlaceholders(text: String, arguments: Array<out Pair<String, String>>): String =
        arguments.fold(text) { result, (name, value) -> result.replace("{{$name}}", value) }
}

/** The application's translations. */
object KWord : DefaultI18N()
