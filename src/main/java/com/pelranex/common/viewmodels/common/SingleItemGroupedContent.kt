/*
 * A GroupedContent whose identifier, style and items are all supplied directly.
 */
package com.pelranex.common.viewmodels.common

class SingleItemGroupedContent<C : ComparableContent>(
    override val identifier: String,
    override val style: GroupedContentStyle,
    override val items: List<C>
) : GroupedContent<C>()
