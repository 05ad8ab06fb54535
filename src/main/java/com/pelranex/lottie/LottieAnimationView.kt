/*
 * Plays a raw-resource Lottie animation once in Compose, limited to the given clip range and
 * playback speed. The composition loads asynchronously, and its current value is passed through on
 * each recomposition. Progress is supplied as a lambda, so the animated state is read inside
 * LottieAnimation rather than here.
 */
package com.pelranex.lottie

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Suppress("LongParameterList")
@Composable
fun LottieAnimationView(
    lottieResourceId: Int,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    clipSpec: LottieClipSpec,
    speed: Float = 1f,
) {
    val lottieComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(lottieResourceId))
    // Playback is fixed to playing with a single iteration. It runs once after the composition
    // loads and stops at the end of the clip.
    val progressState = animateLottieCompositionAsState(
        composition = lottieComposition.value,
        isPlaying = true,
        iterations = 1,
        clipSpec = clipSpec,
        speed = speed,
    )

    LottieAnimation(
        modifier = modifier,
        composition = lottieComposition.value,
        progress = { progressState.value },
        contentScale = contentScale,
    )
}
