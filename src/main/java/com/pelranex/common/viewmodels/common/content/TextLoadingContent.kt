/*
 * Holds nullable text with a loading flag that defaults to false.
 */
package com.pelranex.common.viewmodels.common.content

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent

data class TextLoadingContent(val text: String?, val isLoading: Boolean = false) : VMDContent
