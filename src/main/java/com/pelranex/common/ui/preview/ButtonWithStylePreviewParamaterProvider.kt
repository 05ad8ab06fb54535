/*
 * Supplies the Compose preview tooling with text buttons in four styles, plus a fifth accent
 * button with enabled set to false to show the disabled look, so one preview renders each variant
 * in turn. Each button gets its own CancellableManager.
 */
package com.pelranex.common.ui.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.common.content.TextButtonStyleContent
import com.pelranex.common.viewmodels.factory.withStyleText

class ButtonWithStylePreviewParamaterProvider : PreviewParameterProvider<VMDButtonViewModel<TextButtonStyleContent>> {

    /**
     * sequenceOf receives already built objects, so the five buttons are created once with the
     * provider and every pass over values returns the same instances.
     */
    override val values: Sequence<VMDButtonViewModelImpl<TextButtonStyleContent>> =
        sequenceOf(
            VMDComponents.Button.withStyleText("ButtonNormal", PelranexButtonStyle.NORMAL, CancellableManager()),
            VMDComponents.Button.withStyleText("ButtonAccent", PelranexButtonStyle.ACCENT, CancellableManager()),
            VMDComponents.Button.withStyleText("ButtonNegative", PelranexButtonStyle.NEGATIVE, CancellableManager()),
            VMDComponents.Button.withStyleText("ButtonDestructive", PelranexButtonStyle.DESTRUCTIVE, CancellableManager()),
            VMDComponents.Button.withStyleText("ButtonAccentDisabled", PelranexButtonStyle.ACCENT, CancellableManager()).apply { enabled = false }
        )

    /**
     * This must stay below values, because property initialisers run in order and values would
     * still be null if count were computed first.
     */
    override val count: Int = values.count()
}
