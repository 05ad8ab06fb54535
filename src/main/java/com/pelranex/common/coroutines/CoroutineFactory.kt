/*
 * Contract for creating coroutine scopes meant for background and IO work.
 */
package com.pelranex.common.coroutines

import kotlinx.coroutines.CoroutineScope

interface CoroutineFactory {
    fun buildBackgroundCoroutineScope(): CoroutineScope
    fun buildBackgroundIOCoroutineScope(): CoroutineScope
}
