/*
 * Groups admin items under a titled section whose identifier fulfils the VMDIdentifiableContent
 * contract.
 */
package com.pelranex.common.admin.usecase

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

data class AdminPanelSectionViewData(
    override val identifier: String,
    val title: String,
    val items: List<AdminPanelItemViewData>
): VMDIdentifiableContent
