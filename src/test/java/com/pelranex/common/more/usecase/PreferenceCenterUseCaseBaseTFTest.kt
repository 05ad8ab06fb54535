/*
 * Checks that the preference center content built for the staging environment has exactly one
 * external-URL row among its standard sections, and that it links to that environment's dietary
 * preferences URL.
 */
package com.pelranex.common.more.usecase

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe
import com.pelranex.common.environment.Environments
import org.junit.Assert.assertEquals
import org.junit.Test

class PreferenceCenterUseCaseBaseTFTest {
    @Test
    fun theFoodInterestsRowLinksToTheEnvironmentsDietaryPreferences() {
        val environment = Environments.staging()
        var content: MoreViewData? = null
        // content is read right after subscribing, so the content must arrive during subscribe.
        PreferenceCenterUseCaseBaseTF(environment).preferenceCenterContent().subscribe(CancellableManager()) { content = it }

        val rows = content!!.sections.filterIsInstance<MoreSectionViewData.Standard>().flatMap { it.items }
        assertEquals(listOf(environment.user.dietaryPreferencesUrl), rows.filter { it.type == MoreItemViewData.Type.EXTERNAL_URL }.map { it.externalUrl })
    }
}
