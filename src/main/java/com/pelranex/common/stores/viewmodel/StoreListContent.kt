/*
 * Defines the row types a store list can show: a section header, a store entry and an empty-state
 * message. Each row carries an identifier, a loading flag and a style that places it within its
 * group.
 */
package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.shared.ListItemStyle
import com.pelranex.common.viewmodels.common.LoadableContent

interface StoreListContent : VMDIdentifiableContent, LoadableContent {
    val listItemStyle: ListItemStyle

    data class SectionTitle(
        override val identifier: String,
        override val isLoading: Boolean = false,
        override val listItemStyle: ListItemStyle,
        val title: String
    ) : StoreListContent

    /**
     * A store row carries display strings, an optional distance and icon, and the action to run
     * when it is tapped.
     */
    data class Store(
        override val identifier: String,
        override val isLoading: Boolean = false,
        override val listItemStyle: ListItemStyle,
        val name: String,
        val addressLine1: String,
        val addressLine2: String,
        val distance: String? = null,
        val icon: VMDImageDescriptor? = null,
        val actionBlock: () -> Unit
    ) : StoreListContent

    data class Empty(
        override val identifier: String,
        val message: String,
        override val listItemStyle: ListItemStyle
    ) : StoreListContent {
        /**
         * An Empty row is never in a loading state, so the flag is fixed here rather than taken as
         * a constructor parameter.
         */
        override val isLoading: Boolean = false
    }
}
