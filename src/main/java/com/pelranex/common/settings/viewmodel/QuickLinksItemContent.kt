/*
 * One quick-link row, holding the identifier VMDIdentifiableContent requires, the link label and a
 * position style.
 */
package com.pelranex.common.settings.viewmodel

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.pelranex.common.shared.ListItemStyle

data class QuickLinksItemContent(
    override val identifier: String,
    val quickLink: String,
    val style: ListItemStyle,
) : VMDIdentifiableContent
