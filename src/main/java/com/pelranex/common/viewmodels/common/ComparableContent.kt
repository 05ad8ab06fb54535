/*
 * Identifiable content that can also report whether another item's content is unchanged.
 */
package com.pelranex.common.viewmodels.common

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

abstract class ComparableContent : VMDIdentifiableContent {
    abstract fun isContentTheSame(content: ComparableContent): Boolean
}
