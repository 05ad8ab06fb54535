/*
 * Supplies the AnimatedContent transition for String content, running contentEnterTransition and
 * contentExitTransition together whenever the content changes.
 */
package com.pelranex.loyalty

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.togetherWith

internal class ContentChangeTransition : (AnimatedContentTransitionScope<String>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<String>) =
        contentEnterTransition togetherWith contentExitTransition
}
