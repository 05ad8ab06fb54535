/*
 * Builds the dialog's view model from the navigation data it is given and sends the result back
 * through the navigation delegate. Each action button, the close button and the platform back
 * press all call navigateBack on the delegate with the dialog id, a JSON-encoded DialogResultData
 * and the handleActionAfterDismiss flag. The close and back paths send an empty action id.
 */
package com.pelranex.common.viewmodels.dialog

import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.analytics.Screen
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.common.viewmodels.factory.withStyleText
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam

@Factory
class DialogViewModelController(
    @InjectedParam private val navigationData: DialogNavigationData,
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<DialogViewModel, BaseNavigationDelegate>(Screen.GenericDialog, analyticsUseCase) {

    override val viewModel: DialogViewModel = object : DialogViewModel, VMDViewModelImpl(cancellableManager) {
        // The title is upper-cased before display, and with no title in the data this property
        // stays null.
        override val title = navigationData.title?.let { content ->
            VMDComponents.Text.withContent(content.uppercase(), cancellableManager)
        }
        override val message = navigationData.message?.let { content ->
            VMDComponents.Text.withContent(content, cancellableManager)
        }

        // One button per entry, in the data's order, and each sends its own actionId together with
        // the dialog's shared extraData.
        override val buttons = navigationData.buttons.map { buttonData  ->
            VMDComponents.Button.withStyleText(buttonData.title, buttonData.buttonStyle, cancellableManager) {
                setAction {
                    // With no navigation delegate attached, the safe call makes the tap do
                    // nothing.
                    navigationDelegate?.navigateBack(
                        navigationData.dialogId,
                        DialogResultData(
                            buttonData.actionId,
                            navigationData.extraData
                        ).toJson(),
                        navigationData.handleActionAfterDismiss
                    )
                }
            }
        }

        override val titleImage = VMDComponents.Image.local(navigationData.imageResource, cancellableManager)

        override val closeButton = VMDComponents.Button.withImage(CommonImageResource.CLOSE_X_ICON, cancellableManager) {
            setAction {
                navigateBack()
            }
        }
    }

    // Dismisses the dialog without a selected action
    private fun navigateBack() {
        navigationDelegate?.navigateBack(
            navigationData.dialogId,
            DialogResultData(
                "",
                navigationData.extraData
            ).toJson(),
            navigationData.handleActionAfterDismiss
        )
    }

    /**
     * Returning true marks the back press as handled once the dismissal has been sent.
     */
    override fun onPlatformBackPressed(): Boolean {
        navigateBack()
        return true
    }
}
