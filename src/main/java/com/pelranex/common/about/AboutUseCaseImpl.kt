/*
 * Builds the About text from the ABOUT translation and sets the admin panel rules from the
 * device's debug flag. Outside debug it needs 7 taps plus an access code, and in debug 1 tap and
 * no code.
 */
package com.pelranex.common.about

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.bridge.DeviceServiceBridge
import com.pelranex.common.localization.KWordTranslation
import org.koin.core.annotation.Factory

@Factory
class AboutUseCaseImpl(private val i18N: I18N, deviceServiceBridge: DeviceServiceBridge) : AboutUseCase {
    override fun aboutContent() = AboutViewData(i18N.get(KWordTranslation.ABOUT))
    private val adminPanelAccessCode = "8572"
    override val shouldAskAdminPanelAccessCode = !deviceServiceBridge.isDebug()
    override val numberOfTapRequiredForAdminPanel = if (!deviceServiceBridge.isDebug()) 7 else 1

    /**
     * Plain string equality, so the entered value must match exactly, with no trimming.
     */
    override fun isAdminPanelAccessCodeValid(code: String): Boolean = code == adminPanelAccessCode
}
