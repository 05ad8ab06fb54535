/*
 * Pairs button label text with a PelranexButtonStyle as one content value.
 */
package com.pelranex.common.viewmodels.common.content

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.pelranex.common.viewmodels.common.PelranexButtonStyle

data class TextButtonStyleContent(val text: String, val buttonStyle: PelranexButtonStyle) : VMDContent
