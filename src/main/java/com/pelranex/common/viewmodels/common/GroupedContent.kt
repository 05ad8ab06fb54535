/*
 * Identifiable content holding a list of comparable items and a grouping style for display.
 */
package com.pelranex.common.viewmodels.common

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

abstract class GroupedContent<C : ComparableContent> : VMDIdentifiableContent {
    abstract val items: List<C>
    abstract val style: GroupedContentStyle
}
