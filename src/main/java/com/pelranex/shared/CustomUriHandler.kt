/*
 * Sends a custom link to either a web page or a recipe detail screen. handle parses the string
 * with CustomUriParser, casts the result to the scheme class matching its type, and dispatches on
 * that type. Web links try a Chrome custom tab first, then a generic browser intent, and only log
 * an error if neither can start. All other scheme types are ignored.
 */
package com.pelranex.shared

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.browser.customtabs.CustomTabsIntent
import com.dralanor.coffeeshop.util.IntentUtil
import com.pelranex.ActivityHelper
import com.pelranex.BaseActivity
import com.pelranex.service.analytics.RecipeTapSource
import com.pelranex.util.CustomUriParser
import com.pelranex.util.scheme.RecipeScheme
import com.pelranex.util.scheme.Scheme
import com.pelranex.util.scheme.WebScheme

object CustomUriHandler {

    private const val chromePackageName = "com.android.chrome"
    private val TAG = CustomUriHandler::class.java.name

    fun handle(activity: BaseActivity, customLink: String?, imageView: ImageView? = null,
               root: View? = null, source: RecipeTapSource) {
        val scheme = CustomUriParser.parse(customLink)

        when (scheme.schemeType) {
            CustomUriParser.SchemeType.WEB -> {
                // The cast relies on the parser returning a WebScheme whenever the type is WEB,
                // and a mismatch would throw ClassCastException. The RECIPE branch has the same
                // dependency on RecipeScheme.
                scheme as WebScheme
                startWebBrowserActivity(activity, scheme.url)
            }
            CustomUriParser.SchemeType.RECIPE -> {
                scheme as RecipeScheme
                ActivityHelper.startRecipeDetails(activity, scheme.recipeId, source, imageView, root, null)
            }
            else -> {}
        }
    }

    fun startWebBrowserActivity(context: Context, url: String) {
        val defaultBrowser = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
        val customTabIntent: CustomTabsIntent

        try {
            customTabIntent = CustomTabsIntent.Builder().enableUrlBarHiding().build()
            // Pinning the intent to Chrome makes launchUrl throw ActivityNotFoundException when
            // Chrome is missing, and that exception triggers the fallback below.
            customTabIntent.intent.setPackage(chromePackageName)
            customTabIntent.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            try {
                // This is the fallback to any browser through IntentUtil. If it also throws
                // ActivityNotFoundException, the error is logged and the link is dropped.
                IntentUtil.sendBrowserIntent(context, url)
            } catch (e: ActivityNotFoundException) {
                //Handle no browser app
                Log.e(TAG, "Cannot start Custom Web View Activity", e)
            }
        }
    }
}
