/*
 * Checks LoopingPagerAdapter's position arithmetic through a minimal Pages subclass whose
 * instantiateItem just returns the list item. With looping on and more than one item, the count
 * gains two extra pages that copy the opposite ends. With looping off, or with a single item,
 * positions are plain list indexes.
 */
package com.pelranex.shared.views.loopingviewpager

import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoopingPagerAdapterTest {

    private class Pages(items: List<String>, infinite: Boolean) : LoopingPagerAdapter<String>(items, infinite) {
        override fun instantiateItem(container: ViewGroup, position: Int): Any = itemList[getListPosition(position)]
    }

    @Test
    fun loopingAddsAWrapAroundCopyAtEachEnd() {
        val pages = Pages(listOf("a", "b", "c"), infinite = true)
        assertEquals(5, pages.count)
        // For a, b and c: page 0 shows c (index 2), pages 1 to 3 show a to c, and page 4 shows a
        // again.
        assertEquals(listOf(2, 0, 1, 2, 0), (0 until pages.count).map(pages::getListPosition))
    }

    @Test
    fun withoutLoopingOrWithOnePagePositionsAreListIndexes() {
        // Turning canInfinite off after construction drops the two wrap-around pages.
        val finite = Pages(listOf("a", "b", "c"), infinite = true).apply { canInfinite = false }
        assertEquals(3, finite.count)
        assertEquals(listOf(0, 1, 2), (0 until finite.count).map(finite::getListPosition))
        val single = Pages(listOf("a"), infinite = true)
        assertEquals(1, single.count)
        assertEquals(0, single.getListPosition(0))
    }
}
