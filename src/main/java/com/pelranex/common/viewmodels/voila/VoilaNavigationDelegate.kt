/*
 * Extends the base navigation delegate with two Voila targets: SSO, which takes navigation data,
 * and store selection.
 */
package com.pelranex.common.viewmodels.voila

import com.pelranex.common.model.voila.SSONavigationData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface VoilaNavigationDelegate : BaseNavigationDelegate {

    fun navigateToVoilaSSO(ssoNavigationData: SSONavigationData)

    fun navigateToStoreSelection()
}
