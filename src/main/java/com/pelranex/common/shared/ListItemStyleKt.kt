/*
 * Assigns each list position a FIRST, MIDDLE, LAST or SINGLE style, optionally shifted by an
 * offset, and offers mapping and building helpers that pass that style to a callback with each
 * item.
 */
package com.pelranex.common.shared

/**
 * The offset is added to both index and size, as if that many items came before this list; with
 * offset 1, a one-item list yields LAST, not SINGLE.
 */
fun List<*>.listItemStyle(itemIndex: Int, indexOffset: Int = 0): ListItemStyle =
    listItemStyle(index = itemIndex + indexOffset, listSize = this.size + indexOffset)

fun <T, R> List<T>.mapWithStyle(indexOffset: Int = 0, transform: (style: ListItemStyle, item: T) -> R): List<R> =
    mapIndexed { index, item ->
        transform(this.listItemStyle(index, indexOffset), item)
    }

fun <T, R> List<T>.mapIndexedWithStyle(
    indexOffset: Int = 0,
    transform: (style: ListItemStyle, index: Int, item: T) -> R
): List<R> =
    mapIndexed { index, item ->
        transform(this.listItemStyle(index, indexOffset), index, item)
    }

fun <T> ListWithStyle(size: Int, indexOffset: Int = 0, init: (Int, ListItemStyle) -> T): List<T> =
    List(size) { it }.mapIndexedWithStyle(indexOffset) { style, index, _ ->
        init(index, style)
    }

private fun listItemStyle(index: Int, listSize: Int): ListItemStyle =
    when {
        index == 0 -> if (listSize == 1) ListItemStyle.SINGLE else ListItemStyle.FIRST
        index == listSize - 1 -> ListItemStyle.LAST
        else -> ListItemStyle.MIDDLE
    }

val ListItemStyle.needsEndSeparator: Boolean
    get() =
        this == ListItemStyle.FIRST || this == ListItemStyle.MIDDLE

val ListItemStyle.needsStartSeparator: Boolean
    get() =
        this == ListItemStyle.MIDDLE || this == ListItemStyle.LAST
