/*
 * Describes the kinds of section the More screen list can hold: item groups with an identifier,
 * titles, update and version rows, and a placeholder.
 */
package com.pelranex.common.more.usecase

import com.pelranex.common.localization.KWordTranslation

sealed class MoreSectionViewData {
    data class Standard(val identifier: String, val items: List<MoreItemViewData>) : MoreSectionViewData()
    data class SectionTitle(val title: KWordTranslation) : MoreSectionViewData()
    data object ApplicationUpdate : MoreSectionViewData()
    data object ApplicationVersion : MoreSectionViewData()
    /**
     * Placeholder section that MoreUseCaseIGA.buildSections removes before the list is emitted.
     */
    data object Empty : MoreSectionViewData()
}
