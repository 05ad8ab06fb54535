/*
 * Loads the translation resources on the classpath in two ways and checks that templates get their
 * values put in. The first way goes through PelranexKword into a DefaultI18N. The second reads the
 * banner's JSON file into a JsonLocalizedStringSource, after the mock SCRATCH configuration and
 * the current banner are set so that Banner gives the file name.
 */
package com.pelranex.kword

import com.dralanor.circumflex.JsonLocalizedStringSource
import com.dralanor.scratch.java.SCRATCHMockConfiguratorJava
import com.dralanor.trikot.kword.DefaultI18N
import com.pelranex.Banner
import com.pelranex.bootstrap.Bootstrap
import com.pelranex.common.kword.PelranexKword
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.core.LocalizedString
import org.junit.Assert.assertEquals
import org.junit.Test

/** The translation files on the classpath, read as the program reads them, give texts with their values put in. */
class TranslationFilesTest {

    @Test
    fun eachSourceResolvesItsKeysAndPutsValuesIntoTheirTemplates() {
        val i18n = DefaultI18N()
        PelranexKword.setCurrentLanguage("en", Banner.THRIFTY_FOODS, i18n, I18NHelperImpl)
        assertEquals("$3.49", i18n.t(KWordTranslation.CURRENCY_VALUE, "value" to "3.49"))
        // The count 1 selects the singular form, and the value pair fills the template.
        assertEquals("1 item", i18n.t(KWordTranslation.SHOPPING_LIST_ITEMS_COUNT, 1, "value" to "1"))
        assertEquals("http://127.0.0.1:8080/pages/loyalty-privacy-policy", i18n[KWordTranslation.LOYALTY_PRIVACY_POLICY_URL])

        SCRATCHMockConfiguratorJava.setup()
        Banner.setCurrent(Banner.THRIFTY_FOODS)
        val source = JsonLocalizedStringSource()
        // The !! makes a missing resource fail at this line, before load is called.
        source.load(Bootstrap::class.java.getResourceAsStream("/${Banner.getTranslationName()}.json")!!)
        source.setCurrentLocale("en")
        // The _MANY key with "3" gives the plural text with the number put in.
        assertEquals("3 items", source.get(LocalizedString.SHOPPING_LIST_ITEMS_COUNT_MANY, "3"))
    }
}
