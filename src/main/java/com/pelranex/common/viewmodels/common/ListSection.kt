/*
 * A GroupedContent whose items are exactly the given elements; its style defaults to NONE.
 */
package com.pelranex.common.viewmodels.common

class ListSection<C : ComparableContent>(
    override val identifier: String,
    val elements: List<C>,
    override val style: GroupedContentStyle = GroupedContentStyle.NONE
) : GroupedContent<C>() {
    override val items: List<C> = elements
}
