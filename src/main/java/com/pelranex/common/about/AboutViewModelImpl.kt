/*
 * About screen view model that shows the logo and translated text and turns taps on the version
 * label into access to the admin panel. Each tap increments a counter, and a subscription reacts
 * whenever the count reaches a multiple of the required tap count. It either opens the admin panel
 * at once or shows a numeric input dialog. The dialog's answer returns through handleBackData
 * under the dialog id, and a valid code then opens the admin panel.
 */
package com.pelranex.common.about

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardType
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.dialog.InputDialogNavigationData
import com.pelranex.common.viewmodels.dialog.InputDialogResultData
import com.pelranex.common.viewmodels.topbar.TopBarContext
import com.pelranex.common.viewmodels.topbar.TopBarUseCase

class AboutViewModelImpl(
    i18N: I18N,
    cancellableManager: CancellableManager,
    private val aboutUseCase: AboutUseCase,
    topBarUseCase: TopBarUseCase,
    private val navigationDelegateProvider: () -> AboutNavigationDelegate?
) : AboutViewModel,
    BaseScreenViewModelImpl(
        topBarUseCase.getTopBar(i18N.get(KWordTranslation.SECTION_TITLE_ABOUT).uppercase(), TopBarContext.MORE),
        navigationDelegateProvider,
        cancellableManager
    ) {

    override val logo = VMDComponents.Image.local(CommonImageResource.ABOUT_LOGO, cancellableManager)
    override val text = aboutUseCase.aboutContent().text

    private val codeDialogId = "adminPanelCode"
    /**
     * Running tap count, never reset. With 7 required, taps 7, 14, 21 and so on each trigger, and
     * with 1 required every tap does.
     */
    private val versionTapCounter = Publishers.behaviorSubject(0)

    init {
        // The subscription is tied to cancellableManager, so it ends when that manager is
        // cancelled.
        versionTapCounter.filter { it % aboutUseCase.numberOfTapRequiredForAdminPanel == 0 }.subscribe(cancellableManager) {
            if (aboutUseCase.shouldAskAdminPanelAccessCode) {
                navigationDelegateProvider()?.showInputDialog(
                    InputDialogNavigationData(
                        dialogId = codeDialogId,
                        title = i18N.get(KWordTranslation.DEBUG_CODE_DIALOG_TITLE),
                        keyboardType = VMDKeyboardType.Number
                    )
                )
            } else {
                navigationDelegateProvider()?.navigateToAdminPanel()
            }
        }
    }

    override fun onVersionTapped() {
        versionTapCounter.value = ((versionTapCounter.value ?: 0) + 1)
    }

    override fun handleBackData(resultKey: String, resultSerializedData: String) {
        // Keeps the interface's default back-data handling before checking for the code dialog's
        // result.
        super<AboutViewModel>.handleBackData(resultKey, resultSerializedData)

        if (resultKey == codeDialogId) {
            val result = InputDialogResultData.fromJson(resultSerializedData)

            if (aboutUseCase.isAdminPanelAccessCodeValid(result.value)) {
                navigationDelegateProvider()?.navigateToAdminPanel()
            }
        }
    }
}
