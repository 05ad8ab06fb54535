/*
 * Callback contract for screen-set events, covering screen load, submit, hide, cancel, logout, and
 * login with a CommonGigyaUser.Value.
 */
package com.pelranex.common.gigya

import com.pelranex.common.model.gigya.CommonGigyaUser

interface ScreenSetCallback {
    fun onLogout()
    fun onAfterScreenLoad(eventData: Map<String, Any?>)
    fun onAfterSubmit(eventData: Map<String, Any?>)
    fun onHide()
    fun onCanceled()
    fun onLogin(user: CommonGigyaUser.Value)
}
