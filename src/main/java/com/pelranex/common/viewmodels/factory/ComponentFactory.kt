/*
 * Extension builders on the Button and Toggle companions that create declarative view models with
 * project-specific content types. Each builder wraps its arguments in a content object, constructs
 * the view model with the given cancellable manager, then runs an optional receiver lambda on it
 * before returning it, so the lambda sees the content already set. withContent differs: it accepts
 * any VMDContent and assigns a plain action lambda instead of running a receiver closure.
 */
package com.pelranex.common.viewmodels.factory

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDToggleViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextButtonStyleContent
import com.pelranex.common.viewmodels.common.content.TextLoadingContent

/**
 * Pairs the label with a PelranexButtonStyle in one content object; the closure runs with the view
 * model as receiver, so callers can set properties such as its action inline, and the empty
 * default leaves the view model as constructed.
 */
fun VMDComponents.Button.Companion.withStyleText(
    text: String,
    style: PelranexButtonStyle,
    cancellableManager: CancellableManager,
    closure: VMDButtonViewModelImpl<TextButtonStyleContent>.() -> Unit = {}
): VMDButtonViewModelImpl<TextButtonStyleContent> {
    val viewModel = VMDButtonViewModelImpl(
        cancellableManager = cancellableManager,
        content = TextButtonStyleContent(
            text = text,
            buttonStyle = style,
        )
    )
    // The closure runs after construction, so any property it sets replaces what the constructor
    // set.
    closure(viewModel)
    return viewModel
}

/**
 * Text and loading flag go into TextLoadingContent together at creation.
 */
fun VMDComponents.Button.Companion.withTextLoading(
    text: String,
    isLoading: Boolean,
    cancellableManager: CancellableManager,
    closure: VMDButtonViewModelImpl<TextLoadingContent>.() -> Unit = {}
): VMDButtonViewModelImpl<TextLoadingContent> {
    val viewModel = VMDButtonViewModelImpl(
        cancellableManager = cancellableManager,
        content = TextLoadingContent(
            text = text, isLoading = isLoading
        )
    )
    closure(viewModel)
    return viewModel
}

/**
 * T is carried through to the returned view model's type parameter, so callers keep their concrete
 * content type; the action defaults to an empty lambda and is assigned after construction.
 */
fun <T : VMDContent> VMDComponents.Button.Companion.withContent(
    content: T,
    cancellableManager: CancellableManager,
    action: () -> Unit = {}
): VMDButtonViewModelImpl<T> {
    val viewModel = VMDButtonViewModelImpl(cancellableManager = cancellableManager, content = content)
    viewModel.action = action
    return viewModel
}

/**
 * With the default empty attribute list, the button carries only the plain text inside
 * AttributedTextContent.
 */
fun VMDComponents.Button.Companion.withAttributedText(
    text: String,
    attributes: List<TextAttribute> = listOf(),
    cancellableManager: CancellableManager,
    closure: VMDButtonViewModelImpl<AttributedTextContent>.() -> Unit = {}
): VMDButtonViewModelImpl<AttributedTextContent> {
    val viewModel = VMDButtonViewModelImpl(
        cancellableManager = cancellableManager,
        content = AttributedTextContent(
            text = text, attributes = attributes
        )
    )
    closure(viewModel)
    return viewModel
}

/**
 * Toggle counterpart of the button builders, pairing text with an image resource in
 * VMDTextImagePairContent.
 */
fun VMDComponents.Toggle.Companion.withTextImage(
    text: String,
    image: VMDImageResource,
    cancellableManager: CancellableManager,
    closure: VMDToggleViewModelImpl<VMDTextImagePairContent>.() -> Unit = {}
): VMDToggleViewModelImpl<VMDTextImagePairContent> {
    val viewModel = VMDToggleViewModelImpl(
        cancellableManager = cancellableManager,
        content = VMDTextImagePairContent(
            text = text, image = image
        )
    )
    closure(viewModel)
    return viewModel
}
