/*
 * Describes one notification preference row: a labelled toggle, a caption string and a loading
 * flag.
 */
package com.pelranex.common.notifications.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.viewmodels.common.LoadableContent

data class PushNotificationPreferenceItemContent(
    val toggle: VMDToggleViewModel<VMDTextContent>,
    val caption: String,
    override val isLoading: Boolean
) : VMDIdentifiableContent, LoadableContent {
    /**
     * Identity comes from the toggle label's text, so rows with equal labels share an identifier.
     */
    override val identifier = toggle.label.text
}
