/*
 * Builds an error view model from an icon, a message and an optional retry button. Each component
 * is created once at construction with the shared `cancellableManager`. Whether the retry button
 * exists at all depends only on the title.
 */
package com.pelranex.common.viewmodels.common.impl

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.viewmodels.common.ErrorViewModel

class ErrorViewModelImpl(
    cancellableManager: CancellableManager,
    icon: VMDImageResource,
    message: String,
    retryButtonTitle: String? = null,
    retryButtonAction: (() -> Unit)? = null
) : VMDViewModelImpl(cancellableManager), ErrorViewModel {

    override val icon: VMDImageViewModelImpl =
        VMDComponents.Image.local(imageResource = icon, cancellableManager = cancellableManager)
    override val message: VMDTextViewModelImpl =
        VMDComponents.Text.withContent(
            text = message,
            cancellableManager = cancellableManager
        )
    /**
     * Null whenever `retryButtonTitle` is null, even if an action is supplied. With a title but no
     * action, the button is still created.
     */
    override val retryButton: VMDButtonViewModelImpl<VMDTextContent>? =
        retryButtonTitle?.let { actionTitle ->
            VMDComponents.Button.withText(
                text = actionTitle,
                cancellableManager = cancellableManager
            ) {
                // `setAction` runs only when `retryButtonAction` is non-null, and it receives that
                // same function.
                retryButtonAction?.run { apply { setAction(action = retryButtonAction) } }
            }
        }
}
