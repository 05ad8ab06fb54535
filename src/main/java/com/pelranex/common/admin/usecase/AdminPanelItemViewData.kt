/*
 * Models one row of an admin section as one of five sealed variants: input field, switch, button,
 * read-only text or picker. A `when` over them can therefore be exhaustive without an else branch.
 */
package com.pelranex.common.admin.usecase

sealed class AdminPanelItemViewData {

    data class Input(
        val type: AdminPanelItemType,
        val title: String,
        val defaultValue: String,
        val enabled: Boolean
    ) : AdminPanelItemViewData()

    data class Switch(
        val type: AdminPanelItemType,
        val text: String,
        val currentValue: Boolean
    ) : AdminPanelItemViewData()

    data class Button(
        val type: AdminPanelItemType,
        val title: String,
    ) : AdminPanelItemViewData()

    /**
     * Only Text is keyed by a free string rather than by an AdminPanelItemType.
     */
    data class Text(
        val identifier: String,
        val title: String,
        val value: String
    ) : AdminPanelItemViewData()

    /**
     * currentValue is nullable, unlike choices, so a picker can be built with no value set.
     */
    data class Picker(
        val type: AdminPanelItemType,
        val title: String,
        val currentValue: String?,
        val choices: List<String>,
        val enabled: Boolean
    ) : AdminPanelItemViewData()
}
