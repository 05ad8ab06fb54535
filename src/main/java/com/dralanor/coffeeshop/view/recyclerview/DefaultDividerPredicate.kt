package com.dralanor.coffeeshop.view.recyclerview

/**
 * Default predicate for `SpaceItemDecoration` will enable dividers on every items
 */
val DefaultDividerPredicate = { _: Int -> true }
