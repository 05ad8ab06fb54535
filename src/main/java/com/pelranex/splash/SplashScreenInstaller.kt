/*
 * Installs the AndroidX splash screen on MainActivity and holds it while keepSplashScreenVisible
 * is true. On pre-Android 13 devices with the oversize-icon flag, an exit animation swaps in the
 * logo, then polls before removing the splash.
 */
package com.pelranex.splash

import android.os.Build
import android.widget.ImageView
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import com.dralanor.coffeeshop.extensions.resBool
import com.dralanor.coffeeshop.extensions.resDrawable
import com.dralanor.coffeeshop.extensions.setWidth
import com.pelranex.R
import com.pelranex.main.MainActivity

fun MainActivity.setupSplashScreen() {
    val splashScreen = installSplashScreen()
    // The oversize path runs only when the resource flag is set and the SDK is below API 33.
    // Otherwise the keep-on-screen condition alone holds the splash.
    if (resBool(R.bool.splashScreenIconIsOversize) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        setupOversizeIconHack(splashScreen)
    } else {
        splashScreen.setKeepOnScreenCondition { keepSplashScreenVisible }
    }
}

private fun MainActivity.setupOversizeIconHack(splashScreen: SplashScreen) {
    // Setting an exit listener hands removal to this code, so the splash stays until
    // dismissIfReady calls remove().
    splashScreen.setOnExitAnimationListener { splashScreenViewProvider ->
        (splashScreenViewProvider.iconView as? ImageView)?.let { iconView ->
            iconView.animate()
                .alpha(0f)
                .setDuration(200)
                .withEndAction {
                    val logoDrawable = iconView.resDrawable(R.drawable.logo_splash)
                    iconView.setImageDrawable(logoDrawable)
                    iconView.background = null
                    // Width falls back to zero if the logo drawable cannot be loaded.
                    iconView.setWidth(logoDrawable?.intrinsicWidth ?: 0)
                    iconView.animate()
                        .alpha(1f)
                        .setDuration(200)
                        .withEndAction { dismissIfReady(splashScreenViewProvider) }
                        .start()
                }
                .start()
        }
    }
}

fun MainActivity.dismissIfReady(splashScreenViewProvider: SplashScreenViewProvider) {
    // Reposts itself every 500 ms until keepSplashScreenVisible turns false, and only then removes
    // the splash view.
    splashScreenViewProvider.view.postDelayed(
        {
            if (keepSplashScreenVisible) {
                dismissIfReady(splashScreenViewProvider)
            } else {
                splashScreenViewProvider.remove()
            }
        },
        500,
    )
}
