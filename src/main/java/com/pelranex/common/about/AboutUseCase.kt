/*
 * Contract for the About screen's text and the admin panel tap and access-code rules.
 */
package com.pelranex.common.about

interface AboutUseCase {
    fun aboutContent(): AboutViewData
    val shouldAskAdminPanelAccessCode: Boolean
    val numberOfTapRequiredForAdminPanel: Int
    fun isAdminPanelAccessCodeValid(code: String): Boolean
}
